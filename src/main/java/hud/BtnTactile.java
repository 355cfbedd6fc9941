/*
 * Fixed-size touch button centred on a point, drawn from a bitmap or as a bordered rounded
 * rectangle, with an optional label. onTouchEvent follows a press that begins inside the
 * rectangle. It brightens the background while the finger stays over the button, and reports it as
 * triggered when the finger is lifted inside.
 */
package hud;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import consts.ConstantesInt;
import consts.Ressources;

import j2me.Graphics;

public class BtnTactile extends ElementHudAbstract implements ConstantesInt
{
	public static final int LARGEUR_BOUTON = 68;
	public static final int HAUTEUR_BOUTON = 47;

	private static final float ARRONDI = 6;

	public String texte;
	public boolean actionne = false;
	private boolean appuye = false;

	private Bitmap imgBtn = null;
	private Paint paint;

	public BtnTactile(int pX, int pY)
	{
		super(pX, pY, HAUTEUR_BOUTON, LARGEUR_BOUTON, 0, 0);
	}

	public BtnTactile(int pX, int pY, int pIdImage)
	{
		super(pX, pY, HAUTEUR_BOUTON, LARGEUR_BOUTON, 0, 0);
		// Only this constructor creates paint, which is why onTouchEvent skips paint.setAlpha when
		// no image was given.
		paint = new Paint(Paint.FILTER_BITMAP_FLAG);
		paint.setAlpha(ALPHA_FOND_MIN);
		imgBtn = Ressources.getBitmap(pIdImage);
	}

	@Override
	public void dessiner(Graphics pGraphics)
	{
		Canvas canvas = Graphics.canvas;

		if (imgBtn != null)
		{
			pGraphics.drawBmp(imgBtn, null, rectangleBase, 0, 0, paint);
		}
		else
		{
			paintFond.setColor(couleurRectangleBase);
			paintFond.setAlpha(alphaFond);
			canvas.drawRoundRect(rectangleBase, ARRONDI, ARRONDI, paintFond);
			canvas.drawRoundRect(rectangleBase, ARRONDI, ARRONDI, paintBord);
		}

		if (texte != null)
		{
			// The label is centred horizontally by subtracting half its measured width from the
			// centre x.
			Ressources.FONTE_PETITE.drawString(pGraphics, texte, (int) (getCentreX() - (Ressources.FONTE_PETITE.getLargeur(texte) / 2)), (int) (getCentreY() - 9));
		}
	}

	@Override
	public void mettreAJour()
	{
	}

	@Override
	public boolean onTouchEvent(MotionEvent pEvent, int pCamX)
	{
		float x = pEvent.getX() + pCamX;
		float y = pEvent.getY();

		switch (pEvent.getAction())
		{
			case MotionEvent.ACTION_DOWN:

				if (rectangleBase.contains(x, y))
				{
					alphaFond = ALPHA_FOND_MAX;
					appuye = true;
					actionne = false;
				}
				break;
			case MotionEvent.ACTION_MOVE:

				if (appuye)
				{
					alphaFond = rectangleBase.contains(x, y) ? ALPHA_FOND_MAX : ALPHA_FOND_MIN;
				}
				break;

			case MotionEvent.ACTION_UP:

				// A release counts only if the press also started inside. actionne then stays
				// true, and is returned on later events, until a new press inside or a release
				// outside clears it.
				if (rectangleBase.contains(x, y) && appuye)
				{
					actionne = true;
				}
				else
				{
					appuye = false;
					actionne = false;
				}

				alphaFond = ALPHA_FOND_MIN;
				break;
		}

		if (imgBtn != null)
		{
			paint.setAlpha(alphaFond);
		}

		return actionne;
	}
}
