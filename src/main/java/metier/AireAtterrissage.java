package metier;

import j2me.Image;
import j2me.Sprite;

/**
 * Panneau au-dessus de la piste d'atterrissage.
 */
public class AireAtterrissage extends Effet
{
	public AireAtterrissage(Image pImage, int pLargeurFrame, int pHauteurFrame, int[] pSequence, int pX, int pY)
	{
		super(pImage, pLargeurFrame, pHauteurFrame, pSequence, pX, pY);
	}

	// Le panneau suit la piste, que les scripts peuvent deplacer
	public void mettreAJour(Helico pHelico, Atterissage pAtterissage)
	{
		if (pAtterissage != null)
		{
			final Sprite piste = pAtterissage.sprite;
			setPosition(piste.getX() + (piste.getWidth() / 2) - (getWidth() / 2), piste.getY() - getHeight());
		}

		nextFrame();
	}
}
