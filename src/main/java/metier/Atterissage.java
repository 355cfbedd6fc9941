package metier;

import com.zenvalin.dymix.PhysicalObject;
import com.zenvalin.dymix.Vector2;

/**
 * Piste d'atterrissage : le niveau est fini quand l'hélicoptère s'y est pose.
 */
public class Atterissage extends Objet
{
	/** nombre d'images pendant lesquelles l'hélicoptère doit rester pose (une demi-seconde) */
	private static final int DUREE_POSE = 10;
	/**
	 * vitesse négligeable, comme pour la souris : au repos sur la piste, la réponse à la collision
	 * laisse à l'hélicoptère quelques dizaines, au-dessus du seuil de sommeil des objets
	 */
	private static final int EPSILON_VITESSE = 100;

	/** l'hélicoptère a touche la piste depuis la derniere verification */
	private boolean contact;
	private int compteurPose;

	protected Atterissage(String pSource, int pX, int pY, String pNom, boolean pPresent, int pForceX, int pForceY,
			boolean pMortel, int pAngleInit, int pVitesseMax)
	{
		super(pSource, pX, pY, pNom, pPresent, pForceX, pForceY, pMortel, pAngleInit, pVitesseMax, false);
	}

	@Override
	protected void notifyAfterCollisionResponse(PhysicalObject pOther, int[][] pCollPoints1, int[][] pCollPoints2, int pNumPoints)
	{
		super.notifyAfterCollisionResponse(pOther, pCollPoints1, pCollPoints2, pNumPoints);

		if (pOther instanceof OrientProxy)
		{
			contact = true;
		}
	}

	/**
	 * L'hélicoptère doit toucher la piste, tenir entièrement dans la zone verte et être presque immobile sur elle,
	 * pendant une courte durée. Son assiette est tenue par OrientProxy : seule sa vitesse compte.
	 */
	public final boolean estFinNiveau()
	{
		final OrientProxy proxy = GestNiveau.niveau.helico.proxy;

		if (contact && dansZone(proxy) && immobile(proxy))
		{
			compteurPose++;
		}
		else
		{
			compteurPose = 0;
		}

		contact = false;

		return compteurPose >= DUREE_POSE;
	}

	// les boites englobantes des corps dynamiques suivent leur polygone tourne
	private boolean dansZone(OrientProxy pProxy)
	{
		final int[] boiteHelico = pProxy.getBoundingBox();
		final int[] boitePiste = getBoundingBox();

		return (boiteHelico[0] >= boitePiste[0]) && (boiteHelico[2] <= boitePiste[2]);
	}

	// par rapport à la piste, qu'un train ou une chaîne peut porter
	private boolean immobile(OrientProxy pProxy)
	{
		final Vector2 vitesse = pProxy.getLinearVelocity().minus(getLinearVelocity());

		return (Math.abs(vitesse.x) < EPSILON_VITESSE) && (Math.abs(vitesse.y) < EPSILON_VITESSE);
	}
}
