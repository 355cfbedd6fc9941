package hud;

import android.graphics.Canvas;
import android.view.MotionEvent;

import consts.ConstantesInt;

import j2me.Graphics;

/**
 * A lever whose cursor, the remarkable rectangle, slides along a vertical or horizontal gauge.
 * getFacteurForce gives the signed offset from the rest position as a fraction of the allowed
 * travel.
 */
public class Leviers extends ElementHudAbstract implements ConstantesInt
{
	public static final int ORIENT_JAUGE_VERT = 0;
	public static final int ORIENT_JAUGE_HORI = 1;

	public static final int POSITION_CURSEUR_MIN = 0;
	public static final int POSITION_CURSEUR_MED = 1;
	public static final int POSITION_CURSEUR_MAX = 2;

	public static final int LARGEUR_FACE = 20;
	private static final float ARRONDI_REMAR = 5;

	private int positionInitCurseur;
	private int orientationJauge;
	/**
	 * Used by setPosition to shift the horizontal cursor by how far the lever has moved since
	 * construction.
	 */
	private int xInit;

	private float valeurPositionInitiale;
	private float valeurDistanceMax;
	/** coordonnees du rectangle remarquable */
	private float xCurseur, yCurseur;

	private boolean deplacementCurseur;

	public Leviers(int pX, int pY, int pOrientation, int pPositionCurseur, int pHauteurRectangleBase, int pLargeurRectangleBase, int pHauteurCoteRectangleRemarquable, int pLargeurCoteRectangleRemarquable)
	{

		super(pX, pY, pHauteurRectangleBase, pLargeurRectangleBase, pHauteurCoteRectangleRemarquable, pLargeurCoteRectangleRemarquable);

		xInit = pX;
		this.positionInitCurseur = pPositionCurseur;
		this.orientationJauge = pOrientation;

		// Must run after orientation and start position are stored, because it switches on both.
		initPositionCurseur(pX, pY);
	}

	/**
	 * Mise en place des grandeurs en fonction de la position du rectangle remarquable.
	 * 
	 * @param pX
	 *            coordonnees x du curseur
	 * @param pY
	 *            coordonnees y du curseur
	 */
	public void initPositionCurseur(int pX, int pY)
	{
		// Only the coordinate along the gauge axis is overridden below. This sets xCurseur and
		// yCurseur but does not move rectangleRemarquable; setPosition does that.
		xCurseur = rectangleRemarquable.left;
		yCurseur = rectangleRemarquable.top;

		switch (orientationJauge)
		{
			case ORIENT_JAUGE_VERT:
				switch (positionInitCurseur)
				{
					case POSITION_CURSEUR_MIN:
						// Cursor starts at the bottom. Example: base height 100, cursor height 20,
						// pY 200. The cursor top is 230, the travel is 80, and the rest centre is
						// 240.
						yCurseur = pY + getDemiHauteurRectangleBase() - getDemiHauteurRectangleRemarquable() * 2;
						valeurDistanceMax = getDemiHauteurRectangleBase() * 2 - getDemiHauteurRectangleRemarquable() * 2;
						valeurPositionInitiale = pY + getDemiHauteurRectangleBase() - getDemiHauteurRectangleRemarquable();
						break;
					case POSITION_CURSEUR_MED:

						yCurseur = pY - getDemiHauteurRectangleRemarquable();
						// From the middle the cursor can move either way, so the travel is half:
						// 50 - 10 = 40 in the example above.
						valeurDistanceMax = getDemiHauteurRectangleBase() - getDemiHauteurRectangleRemarquable();
						valeurPositionInitiale = pY;
						break;
					case POSITION_CURSEUR_MAX:
						yCurseur = pY - getDemiHauteurRectangleBase();
						valeurDistanceMax = getDemiHauteurRectangleBase() * 2 - getDemiHauteurRectangleRemarquable() * 2;
						valeurPositionInitiale = pY - getDemiHauteurRectangleBase() + getDemiHauteurRectangleRemarquable();
						break;

				}
				break;

			case ORIENT_JAUGE_HORI:

				switch (positionInitCurseur)
				{
					case POSITION_CURSEUR_MIN:

						xCurseur = pX - getDemiLargeurRectangleBase();
						valeurDistanceMax = getDemiLargeurRectangleBase() * 2 - getDemiLargeurRectangleRemarquable() * 2;
						valeurPositionInitiale = pX - getDemiLargeurRectangleBase() + getDemiLargeurRectangleRemarquable();

					break;

					case POSITION_CURSEUR_MED:
						xCurseur = pX - getDemiLargeurRectangleRemarquable();
						valeurDistanceMax = getDemiLargeurRectangleBase() - getDemiLargeurRectangleRemarquable();
						valeurPositionInitiale = pX;
					break;

					case POSITION_CURSEUR_MAX:

						xCurseur = pX + getDemiLargeurRectangleBase() - getDemiLargeurRectangleRemarquable() * 2;
						valeurDistanceMax = getDemiLargeurRectangleBase() * 2 - getDemiLargeurRectangleRemarquable() * 2;
						valeurPositionInitiale = pX + getDemiLargeurRectangleBase() - getDemiLargeurRectangleRemarquable();

					break;
				}
				break;

		}

	}

	@Override
	public final void mettreAJour()
	{

	}

	@Override
	public final void dessiner(Graphics pGraphics)
	{
		Canvas canvas = Graphics.canvas;

		paintFond.setColor(couleurRectangleRemarquable);
		// The cursor is drawn at twice the background alpha, capped at 255: 80 becomes 160, and
		// 240 becomes 255. Only the cursor is drawn.
		paintFond.setAlpha(Math.min(alphaFond * 2, 255));
		canvas.drawRoundRect(rectangleRemarquable, ARRONDI_REMAR, ARRONDI_REMAR, paintFond);

	}

	@Override
	public void setPosition(int pX, int pY)
	{
		rectangleBase.offsetTo(pX - getDemiLargeurRectangleBase(), pY - getDemiHauteurRectangleBase());

		switch (orientationJauge)
		{
			case ORIENT_JAUGE_VERT:
				rectangleRemarquable.offsetTo(rectangleBase.centerX() - getDemiLargeurRectangleRemarquable(), yCurseur);

				break;
			case ORIENT_JAUGE_HORI:
				// xCurseur is stored without the camera offset, so the lever's displacement from
				// xInit is added back here.
				rectangleRemarquable.offsetTo(xCurseur + pX - xInit, rectangleBase.centerY() - getDemiHauteurRectangleRemarquable());

				break;
		}
	}

	/**
	 * @return position initiale du curseur en x
	 */
	public final float getPosInitX()
	{
		float retour = 0;

		switch (orientationJauge)
		{
			// cas front
			case ORIENT_JAUGE_VERT:
				retour = rectangleBase.centerX();
				break;
			// cas des trottoirs
			case ORIENT_JAUGE_HORI:
				retour = valeurPositionInitiale;

				break;
		}

		return retour;

	}

	/**
	 * @return position initiale du curseur en y
	 */
	public float getPosInitY()
	{

		float retour = 0;

		switch (orientationJauge)
		{

		// cas front
			case ORIENT_JAUGE_VERT:
				retour = valeurPositionInitiale;
				break;

			// cas des trottoirs
			case ORIENT_JAUGE_HORI:
				retour = rectangleBase.centerY();
				break;
		}

		return retour;
	}

	@Override
	public boolean onTouchEvent(MotionEvent pEvent, int pCamX)
	{
		float x = pEvent.getX() + pCamX;
		float y = pEvent.getY();

		boolean retour = true;

		// Si on touche en dehors de la zone mais qu'on déplace le curseur
		if (!rectangleBase.contains(x, y))
		{
			alphaFond = ALPHA_FOND_MIN;

			switch (orientationJauge)
			{
				case ORIENT_JAUGE_VERT:

					// changement par rapport à la position initiale, et non par rapport à celle du curseur
					deplacerCurseur(x, valeurPositionInitiale, pCamX);
					break;
				case ORIENT_JAUGE_HORI:
					// changement par rapport à la position initiale, et non par rapport à celle du curseur
					deplacerCurseur(valeurPositionInitiale + pCamX, y, pCamX);
					break;
			}
			retour = false;
		}
		else
		{

			switch (pEvent.getAction())
			{
				case MotionEvent.ACTION_DOWN:
					alphaFond = ALPHA_FOND_MAX;
					deplacementCurseur = true;
					deplacerCurseur(x, y, pCamX);
					break;

				case MotionEvent.ACTION_MOVE:

					if (deplacementCurseur)
					{
						alphaFond = ALPHA_FOND_MAX;
						deplacerCurseur(x, y, pCamX);
					}
					else retour = false;

					break;

				case MotionEvent.ACTION_UP:
					// On release the cursor snaps back to the rest position.
					deplacementCurseur = false;
					switch (orientationJauge)
					{
						case ORIENT_JAUGE_VERT:

							// changement par rapport à la position initiale, et non par rapport à celle du curseur
							deplacerCurseur(x, valeurPositionInitiale, pCamX);
							break;
						case ORIENT_JAUGE_HORI:
							// changement par rapport à la position initiale, et non par rapport à celle du curseur
							deplacerCurseur(valeurPositionInitiale + pCamX, y, pCamX);
							break;
					}
					alphaFond = ALPHA_FOND_MIN;

					break;
			}
		}

		return retour;
	}

	/**
	 * Méthode permettant de déplacer le bouton auxiliaire en fonction de sa position sur l'axe x et y
	 * 
	 * @param x
	 *            abscisse du curseur
	 * @param y
	 *            ordonnée du curseur
	 * @param pCamX
	 *            distance à laquelle la caméra se trouve du décor
	 */
	private void deplacerCurseur(float x, float y, int pCamX)
	{
		// This updates only xCurseur and yCurseur. rectangleRemarquable follows them only when
		// setPosition is next called.
		xCurseur = rectangleRemarquable.left;
		yCurseur = rectangleRemarquable.top;

		switch (orientationJauge)
		{
			case ORIENT_JAUGE_VERT:

				// plus bas
				if (y > rectangleBase.bottom - getDemiHauteurRectangleRemarquable())
				{
					yCurseur = rectangleBase.bottom - getDemiHauteurRectangleRemarquable() * 2;
				}
				// plus haut
				else if (y < rectangleBase.top + getDemiHauteurRectangleRemarquable())
				{
					yCurseur = rectangleBase.top;
				}
				else yCurseur = y - getDemiHauteurRectangleRemarquable();

			break;

			case ORIENT_JAUGE_HORI:
				// le curseur se déplace vers la droite
				if (x > rectangleBase.right - getDemiLargeurRectangleRemarquable())
				{
					// pCamX is subtracted so the stored x matches the unshifted coordinates used
					// by setPosition.
					xCurseur = rectangleBase.right - getDemiLargeurRectangleRemarquable() * 2 - pCamX;
				}
				// le curseur se déplace vers la gauche
				else if (x < rectangleBase.left + getDemiLargeurRectangleRemarquable())
				{
					xCurseur = rectangleBase.left - pCamX;
				}
				else if (x >= valeurPositionInitiale + pCamX - 10 && x <= valeurPositionInitiale + pCamX + 10)
				{
					xCurseur = valeurPositionInitiale - getDemiLargeurRectangleRemarquable();
				}
				else xCurseur = x - getDemiLargeurRectangleRemarquable() - pCamX;
				break;

		}
	}

	/**
	 * @return -1*valeurDeplacement/valeurDéplacementMax.
	 *         On imprime un -1 dans la formule car il faut que le x soit placé à droite et le y plus haut
	 */
	public float getFacteurForce()
	{
		float valeurDeplacement = 0;

		switch (orientationJauge)
		{
		// cas front
			case ORIENT_JAUGE_VERT:
				valeurDeplacement = yCurseur + getDemiHauteurRectangleRemarquable() - getPosInitY();
				break;
			// cas des trottoirs
			case ORIENT_JAUGE_HORI:
				valeurDeplacement = xCurseur + getDemiLargeurRectangleRemarquable() - getPosInitX();
				break;
		}

		// Upward moves give a positive value and rightward moves a negative one. In the vertical
		// example, a cursor centred at 180 against a rest of 240 gives 60/80 = 0.75.
		// valeurDistanceMax must be non-zero, or float division yields NaN or infinity.
		return -1f * valeurDeplacement / valeurDistanceMax;
	}

}
