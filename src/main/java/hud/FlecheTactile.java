/*
 * Arrow control drawn as a bitmap rotated by a fixed angle inside a rectangle centred on a point.
 * Each touch event recomputes a strength factor from finger pressure and maps it onto the arrow's
 * opacity. Callers read the factor through getFacteurForce, while onTouchEvent itself always
 * returns false.
 */
package hud;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.zalveza.hypter.full.R;

import consts.ConstantesInt;
import consts.Couleurs;
import consts.Ressources;

import j2me.Graphics;

public class FlecheTactile implements ConstantesInt, Couleurs
{
	private static final int ALPHA_MIN = 125;
	private static final int ALPHA_MAX = 255;
	private static final float PRESSION_MAX = 0.6f;

	private Bitmap imgFleche;
	private RectF rectDestination;
	private int angle;
	private Paint paint;

	private float facteurForce;

	public FlecheTactile(float pX, float pY, int pLargeurCoteRectangleDestination, int pHauteurCoteRectangleDestination, int pAngle)
	{
		// Halving happens in integer arithmetic before conversion, so an odd size loses a pixel: a
		// width of 45 gives a half of 22 and a rectangle 44 wide.
		float gauche = pX - pLargeurCoteRectangleDestination / 2;
		float haut = pY - pHauteurCoteRectangleDestination / 2;

		float droite = pX + pLargeurCoteRectangleDestination / 2;
		float bas = pY + pHauteurCoteRectangleDestination / 2;

		rectDestination = new RectF(gauche, haut, droite, bas);

		angle = pAngle;

		paint = new Paint(Paint.FILTER_BITMAP_FLAG);
		paint.setAlpha(ALPHA_MIN);

		// On charge l'image de la flèche
		imgFleche = Ressources.getBitmap(R.drawable.fleche);
	}

	// --------------------------------------------------------------------------------------------
	public void dessiner(Graphics pGraphics)
	{
		pGraphics.drawBmp(imgFleche, null, rectDestination, 0, angle, paint);
	}

	// --------------------------------------------------------------------------------------------
	public void mettreAJour()
	{

	}

	// --------------------------------------------------------------------------------------------
	public boolean onTouchEvent(MotionEvent pEvent, int pCamX)
	{
		float x = pEvent.getX() + pCamX;
		float y = pEvent.getY();

		boolean retour = false;

		// Starts at zero and minimum alpha, so a touch outside the arrow, a release or any other
		// action resets both the stored factor and the opacity.
		float facteurForce = 0;
		int alpha = ALPHA_MIN;

		// On contrôle que l'utilisateur a bien appuyé sur la flèche
		if (rectDestination.contains(x, y))
		{
			int action = pEvent.getAction();

			if ((action == MotionEvent.ACTION_DOWN) || action == MotionEvent.ACTION_MOVE)
			{
				// on calcul le facteur correspondant à l'impulsion force
				facteurForce = Math.min(1, pEvent.getPressure() / PRESSION_MAX);

				// Pressure is divided by 0.6 and capped at 1, so 0.6 or more gives full strength.
				// For a pressure of 0.3 the factor is 0.5 and the alpha is 125 + 0.5 × 130 = 190.
				alpha = ((int) (facteurForce * (ALPHA_MAX - ALPHA_MIN)) + ALPHA_MIN);
			}
		}

		this.facteurForce = facteurForce;
		paint.setAlpha(alpha);

		return retour;
	}

	// --------------------------------------------------------------------------------------------
	public void setPosition(float pX, float pY)
	{
		// Half the current width and height, so the arrow keeps its size and is only recentred on
		// the new point.
		float largeur = (rectDestination.right - rectDestination.left) / 2;
		float hauteur = (rectDestination.bottom - rectDestination.top) / 2;
		rectDestination.offsetTo(pX - largeur, pY - hauteur);
	}

	public float getFacteurForce()
	{
		return facteurForce;
	}
}
