/*
 * A physical game object that joins a physics body to an animated sprite. creerObjet picks a
 * subclass from the source prefix, and the constructor loads the model, builds the sprite and any
 * intelligence from it. init must then place the body in a world. Each mettreAJour syncs angle and
 * sprite, applies the constant force while under the speed cap, brings back delayed collision
 * triggers, runs the intelligence and puts a still body to sleep. Collision callbacks play trigger
 * scripts through GestNiveau and can mark the helicopter dead.
 */
package metier;

import com.zenvalin.dymix.CollisionProxy;
import com.zenvalin.dymix.DynamicObject;
import com.zenvalin.dymix.DynamicWorld;
import com.zenvalin.dymix.MathUtils;
import com.zenvalin.dymix.PhysicalObject;
import com.zenvalin.dymix.Vector2;

import consts.Couleurs;
import consts.Ressources;

import j2me.Graphics;
import j2me.Sprite;

import java.util.Stack;
import java.util.Vector;

import metier.intl.Intelligence;

import utils.Parametrage;
import utils.StringUtils;

public class Objet extends DynamicObject
{
	private static final int EPSILON_ANGLE = 36602; // 2 degres en virgule fixe
	private static final int DEGRES_360 = 360;
	/**
	 * Both thresholds are in the engine's raw velocity units, as returned by getLinearVelocity and
	 * getAngularVelocity_shifted.
	 */
	private static final int EPSILON_VIT_VERT = 10;
	private static final int DELTA_VITESSE_ANGULAIRE = 100;
	/**
	 * Capacity of the waiting arrays: no more than this many consumed triggers may be waiting at
	 * once.
	 */
	private static final int NB_MAX_SCRIPTS_ATTENTE = 10;
	/**
	 * A consumed trigger waits this many updates: its timer goes 20, 19, ... 0 and it is restored
	 * on the 21st mettreAJour after the collision.
	 */
	private static final int DELAI_ATTENTE = 20;
	public static final String PREFIX_ATTERISSAGE = "/at";
	public static final String PREFIX_BARRE = "/br";

	/** couples (declencheur, script) joues lors d'une collision avec le declencheur */
	public Vector<Couple> collisions;
	public Sprite sprite;
	public Sprite effetSpecial;
	public String nom;
	/** empêche la mise à jour si sa valeur est <code>false</code> */
	public boolean present;
	public int xInit;
	public int yInit;

	/** définit si l'objet doit tuer l'hélicoptère lorsque ce dernier entre en collision */
	public boolean mortel;
	public ModeleObjet modele;

	public Vector2 force;
	public Intelligence intelligence;
	public final boolean sensibleEffets;
	private final int angleInit;

	private final int vitesseMax;

	/**
	 * The first nbScriptsAttente slots of the two parallel arrays hold the live waiting entries; a
	 * slot holds the same trigger in both arrays.
	 */
	private int nbScriptsAttente;
	private Couple[] collisionsAttente;
	private int[] timersAttente;

	protected Objet(String pSource, int pX, int pY, String pNom, boolean pPresent, int pForceX, int pForceY,
			boolean pMortel, int pAngleInit, int pVitesseMax, boolean pSensibleEffets)
	{
		super();

		nom = pNom;

		collisions = new Vector<>();
		present = pPresent;
		mortel = pMortel;

		nbScriptsAttente = 0;
		collisionsAttente = new Couple[NB_MAX_SCRIPTS_ATTENTE];
		timersAttente = new int[NB_MAX_SCRIPTS_ATTENTE];

		angleInit = pAngleInit;
		sensibleEffets = pSensibleEffets;

		force = new Vector2(pForceX, pForceY);

		// Converts the integer force to the engine's fixed-point form, as init does for the start
		// position.
		force.shiftLeft();

		xInit = pX;
		yInit = pY;

		vitesseMax = pVitesseMax;

		// The model is loaded before initSprite and the intelligence, since both read from it.
		modele = new ModeleObjet(pSource);

		initSprite(pX, pY);

		if (!StringUtils.nullOuVide(modele.intelligence))
		{
			intelligence = Intelligence.creerIntelligence(this, modele.intelligence);
		}
	}

	/**
	 * Centres the sprite on (pX, pY) and starts its first frame sequence.
	 */
	protected void initSprite(int pX, int pY)
	{
		sprite = new Sprite(Ressources.getImage(modele.image), modele.largeurFrame, modele.hauteurFrame);
		sprite.setPosition(pX - (sprite.getWidth() / 2), pY - (sprite.getHeight() / 2));
		sprite.setFrameSequence( modele.sequence0 );
	}

	/**
	 * Subclasses are chosen by source prefix; pSensible reaches only plain objects, as the two
	 * subclasses take no such argument.
	 */
	public static Objet creerObjet(String pSource, int pX, int pY, String pNom, boolean pPresent, int pForceX,
			int pForceY, boolean pMortel, int pAngle, int pVitesseMax, boolean pSensible)
	{
		final Objet retour;

		if (pSource.startsWith( PREFIX_ATTERISSAGE ))
		{
			retour = new Atterissage(pSource, pX, pY, pNom, pPresent, pForceX, pForceY, pMortel, pAngle, pVitesseMax);
		}
		else if (pSource.startsWith( PREFIX_BARRE ))
		{
			retour = new Barre(pSource, pX, pY, pNom, pPresent, pForceX, pForceY, pMortel, pAngle, pVitesseMax);
		}
		else
		{
			retour = new Objet(pSource, pX, pY, pNom, pPresent, pForceX, pForceY, pMortel, pAngle, pVitesseMax, pSensible);
		}

		return retour;
	}

	public final void init(DynamicWorld pMonde)
	{
		try
		{
			// Friction, bounce and density are shifted to fixed point and divided by 10, so model
			// values are tenths: a friction of 5 becomes 0.5.
			initBody(pMonde, new CollisionProxy(modele.points, true), MathUtils.shiftLeft(modele.friction) / 10,
					MathUtils.shiftLeft(modele.rebond) / 10, MathUtils.shiftLeft(modele.densite) / 10, true);
			// Degrees become fixed-point radians; the product is done in long so angleInit times
			// TWO_PI cannot overflow int.
			spawnBody(new Vector2(xInit, yInit).shiftLeft(), (int) ((long) angleInit * MathUtils.TWO_PI / DEGRES_360));
			// The body starts asleep. If any step throws, the error is printed and the object
			// stays without a working body.
			forceSleep();
			recomputeBoundingBox();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public void mettreAJour()
	{
		if (present)
		{
			mettreAJourAngle();
			mettreAJourSprite();

			// The force is skipped only on updates where the cap is already exceeded, so speed can
			// still drift just above vitesseMax.
			if (!vitesseMaxAtteinte())
			{
				addForce(force);
			}

			mettreAJourScriptsAttente();

			if (intelligence != null)
			{
				intelligence.mettreAJour();
			}

			if (!isAsleep() && vitesseNegligeable() && (force == null))
			{
				forceSleep();
			}
		}
	}

	/**
	 * Still means both linear components are strictly under 10 and the angular speed is at most
	 * 100: (9, -9) with 100 counts as still, (10, 0) does not.
	 */
	protected boolean vitesseNegligeable()
	{
		final boolean vitLinNegligeable;
		final boolean vitAngNegligeable;

		if ((Math.abs(getLinearVelocity().y) < EPSILON_VIT_VERT) && (Math.abs(getLinearVelocity().x) < EPSILON_VIT_VERT))
		{
			vitLinNegligeable = true;
		}
		else
		{
			vitLinNegligeable = false;
		}

		if (Math.abs(getAngularVelocity_shifted()) <= DELTA_VITESSE_ANGULAIRE)
		{
			vitAngNegligeable = true;
		}
		else
		{
			vitAngNegligeable = false;
		}

		final boolean quiescent = vitLinNegligeable && vitAngNegligeable;

		return quiescent;
	}

	/**
	 * The draw position is shifted back from fixed point to pixels, the sprite is centred on it
	 * and advanced one frame per update.
	 */
	protected void mettreAJourSprite()
	{
		updateDrawData();
		final Vector2 pos = getDrawPosition();

		int y = MathUtils.shiftRight( pos.y );

		int x = MathUtils.shiftRight( pos.x );

		sprite.setPosition(x - (sprite.getWidth() / 2), y - (sprite.getHeight() / 2));

		sprite.nextFrame();

		if (effetSpecial != null)
		{
			effetSpecial.setPosition(x - (effetSpecial.getWidth() / 2), y - (effetSpecial.getHeight() / 2));
			effetSpecial.nextFrame();
		}
	}

	/**
	 * A vitesseMax of 0 means no cap. Otherwise either component above it counts: with a cap of
	 * 50, a velocity of (30, -60) is over it.
	 */
	private boolean vitesseMaxAtteinte()
	{
		final Vector2 linearVelocity = getLinearVelocity();
		final int vHoriz = Math.abs(linearVelocity.x);
		final int vVert = Math.abs(linearVelocity.y);

		return ((vitesseMax != 0) && ((vHoriz > vitesseMax) || (vVert > vitesseMax)));
	}

	/**
	 * Rotating models copy the body angle to the sprite in degrees; others are snapped back to
	 * angle 0 once tilted past EPSILON_ANGLE.
	 */
	protected void mettreAJourAngle()
	{
		if (modele.rotation)
		{
			sprite.angle = MathUtils.shiftRight( MathUtils.radToDeg( getAngle_shifted() ) );
		}
		else if (!estAPlat())
		{
			setAngle_shifted(0);
		}
	}

	/**
	 * Entries whose timer reached 0 go back into collisions and can fire again; the others count
	 * down by one.
	 */
	private void mettreAJourScriptsAttente()
	{
		Stack<Integer> aSupprimer = null;

		for (int i = 0; i < nbScriptsAttente; i++)
		{
			final Couple collision = collisionsAttente[i];
			final int timer = timersAttente[i];

			if (timer == 0)
			{
				collisions.addElement(collision);

				if (aSupprimer == null)
				{
					aSupprimer = new Stack<Integer>();
				}

				aSupprimer.push(new Integer(i));
			}
			else
			{
				timersAttente[i] = timer - 1;
			}
		}

		// les indices sont depiles du plus grand au plus petit : on remplace par le dernier element
		while ((aSupprimer != null) && !aSupprimer.isEmpty())
		{
			// Because larger marked indices are removed first, the last entry moved into a freed
			// slot is never one still waiting for removal.
			final int index = aSupprimer.pop().intValue();
			nbScriptsAttente--;
			collisionsAttente[index] = collisionsAttente[nbScriptsAttente];
			timersAttente[index] = timersAttente[nbScriptsAttente];
		}
	}

	public void dessiner(Graphics pGraphics)
	{
		if (present)
		{
			sprite.paint(pGraphics);

			if (effetSpecial != null)
			{
				effetSpecial.paint(pGraphics);
			}

			if (Parametrage.dessinerFormes)
			{
				pGraphics.setColor(Couleurs.ROUGE);
				getCollisionProxy().draw(pGraphics, getPosition_shiftedRight(), getOrientation());
			}
		}
	}

	/**
	 * The intelligence sees the collision before the engine's default decides whether to respond.
	 */
	@Override
	protected boolean notifyBeforeCollisionResponse(PhysicalObject pOther, int pNormal_x, int pNormal_y, int pMTD)
	{
		if (intelligence != null)
		{
			intelligence.avantCollision(pOther);
		}

		return super.notifyBeforeCollisionResponse(pOther, pNormal_x, pNormal_y, pMTD);
	}

	/**
	 * A "helico" trigger matches the OrientProxy, and any other trigger matches an Objet with that
	 * nom. A matched pair always leaves collisions. It is queued for return only when jouerScript
	 * returns true; otherwise it is gone for good.
	 */
	@Override
	protected void notifyAfterCollisionResponse(PhysicalObject pOther, int[][] pCollPoints1, int[][] pCollPoints2, int pNumPoints)
	{
		if (!collisions.isEmpty())
		{
			final Stack<Couple> aSupprimer = new Stack<Couple>();

			for (int i = 0; i < collisions.size(); i++)
			{
				final Couple collision = collisions.elementAt(i);
				final String declencheur = collision.element1;
				final String script = collision.element2;

				if ((pOther instanceof OrientProxy) && declencheur.equals("helico"))
				{
					// ajout à la liste d'attente
					if (GestNiveau.jouerScript(script))
					{
						collisionsAttente[nbScriptsAttente] = collision;
						timersAttente[nbScriptsAttente] = DELAI_ATTENTE;
						nbScriptsAttente++;
					}

					aSupprimer.push(collision);
				}
				else if ((pOther instanceof Objet) && declencheur.equals(((Objet) pOther).nom))
				{
					// ajout à la liste d'attente, la collision est reactivee apres le delai
					if (GestNiveau.jouerScript(script))
					{
						collisionsAttente[nbScriptsAttente] = collision;
						timersAttente[nbScriptsAttente] = DELAI_ATTENTE;
						nbScriptsAttente++;
					}

					aSupprimer.push(collision);
				}
			}

			// Removal waits until the loop ends because removeElement shifts the Vector and would
			// make the loop skip entries.
			while (!aSupprimer.isEmpty())
			{
				collisions.removeElement(aSupprimer.pop());
			}
		}

		// l'hélicoptère meurt si cet objet est mortel
		if (mortel && (pOther instanceof OrientProxy))
		{
			GestNiveau.niveau.mortHelico = true;
		}
	}

	/**
	 * Flat means within EPSILON_ANGLE of 0 or of TWO_PI, so a tilt of 1 degree counts as flat.
	 */
	public final boolean estAPlat()
	{
		final boolean retour;
		final int angle = getAngle_shifted();

		retour = (((MathUtils.TWO_PI - EPSILON_ANGLE) < angle) || (angle < EPSILON_ANGLE));

		return retour;
	}
}
