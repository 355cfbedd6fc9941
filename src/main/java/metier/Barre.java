/*
 * Draws a level bar in orange by outlining its collision polygon, and only while the bar is
 * present.
 */
package metier;

import consts.Couleurs;

import j2me.Graphics;

/**
 * Barre du niveau, dessinee par son polygone de collision.
 */
public class Barre extends Objet
{
	protected Barre(String pSource, int pX, int pY, String pNom, boolean pPresent, int pForceX, int pForceY,
			boolean pMortel, int pAngleInit, int pVitesseMax)
	{
		super(pSource, pX, pY, pNom, pPresent, pForceX, pForceY, pMortel, pAngleInit, pVitesseMax, false);
	}

	@Override
	public void dessiner(Graphics pGraphics)
	{
		if (present)
		{
			pGraphics.setColor(Couleurs.ORANGE);
			// The outline uses the body's position and orientation, so the drawn bar follows the
			// physics body as it moves and rotates.
			getCollisionProxy().draw(pGraphics, getPosition_shiftedRight(), getOrientation());
		}
	}
}
