/*
 * Circular touch zone that tracks a finger's offset from its centre. onTouchEvent stores that
 * offset and its distance, raises background opacity with the distance, and reports whether the
 * finger is within the radius. dessiner shows a vertical band of the disc and, while the finger is
 * inside, a dot and a line from the centre to it.
 */
package hud;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import j2me.Graphics;

public class ZoneControle extends ElementHudAbstract
{
	public static final int RAYON_ZONE_CONTROLE = 122;

	public static final int LARGEUR_FACE = 40;

	/** coordonnees du point dans la zone */
	public float doigtX = -1, doigtY = -1;

	/** distance du point centrale */
	public double distanceDoigtCentre = RAYON_ZONE_CONTROLE + 1;

	protected Paint paintPoint;

	public ZoneControle(int pX, int pY)
	{
		// The base square is the disc's bounding box, 244 by 244, and the second rectangle is a
		// strip 40 wide of the same height.
		super(pX, pY, RAYON_ZONE_CONTROLE * 2, RAYON_ZONE_CONTROLE * 2, RAYON_ZONE_CONTROLE * 2, LARGEUR_FACE);

		this.paintPoint = new Paint();
		// The colour is copied once here, so later changes to couleurRectangleBase do not reach
		// the dot.
		paintPoint.setColor(couleurRectangleBase);

	}

	@Override
	public final void dessiner(Graphics pGraphics)
	{
		Canvas canvas = Graphics.canvas;

		canvas.save();

		// Clipping to the strip means the full disc drawn next shows only its central vertical
		// band.
		canvas.clipRect(rectangleRemarquable);
		paintFond.setColor(couleurRectangleRemarquable);
		paintFond.setAlpha(alphaFond);
		canvas.drawArc(rectangleBase, 180, 360, true, paintFond);

		canvas.restore();

		if (distanceDoigtCentre <= RAYON_ZONE_CONTROLE)
		{
			canvas.drawCircle(doigtX + rectangleBase.centerX(), doigtY + rectangleBase.centerY(), 5, paintPoint);

			canvas.drawLine(rectangleBase.centerX(), rectangleBase.centerY(), doigtX + rectangleBase.centerX(), doigtY + rectangleBase.centerY(), paintBord);
		}

	}

	@Override
	public boolean onTouchEvent(MotionEvent pEvent, int pCamX)
	{
		float x = pEvent.getX() + pCamX;
		float y = pEvent.getY();

		boolean dansZoneControle;

		switch (pEvent.getAction())
		{
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_MOVE:
				float ecartX = Math.abs(rectangleBase.centerX() - x);
				float ecartY = Math.abs(rectangleBase.centerY() - y);
				double distanceCarre = ecartX * ecartX + ecartY * ecartY;

				distanceDoigtCentre = Math.sqrt(distanceCarre);

				doigtX = x - rectangleBase.centerX();
				doigtY = y - rectangleBase.centerY();

				dansZoneControle = (distanceDoigtCentre <= RAYON_ZONE_CONTROLE);

				// On contrôle que l'utilisateur a bien appuyé sur le sctick
				if (dansZoneControle)
				{
					// Opacity grows linearly from 80 at the centre to 240 at the edge. A finger 61
					// away gives 80 + 61 × 160 / 122 = 160.
					int temp = ((int) (distanceDoigtCentre * (ALPHA_FOND_MAX - ALPHA_FOND_MIN) / RAYON_ZONE_CONTROLE));
					alphaFond = temp + ALPHA_FOND_MIN;
				}
				else alphaFond = ALPHA_FOND_MIN;

				break;
			case MotionEvent.ACTION_UP:
				// One past the radius, so dessiner stops drawing the dot and line after release,
				// just as before the first touch.
				distanceDoigtCentre = RAYON_ZONE_CONTROLE + 1;
				alphaFond = ALPHA_FOND_MIN;

				dansZoneControle = false;
			break;

			default:
				dansZoneControle = false;
			break;
		}

		return dansZoneControle;
	}

	@Override
	public final void mettreAJour()
	{

	}

}
