/*
 * Holds one level's map, borders, objects, effects, joints and scripts, and ties them to a physics
 * world. The objets, bordures, effets and jointures arrays are read without null checks, so they
 * must be filled before init. init gives the objects and borders their bodies, optionally appends
 * four frame borders, builds the joints and creates the helicopter at its start position. After
 * that, each frame runs the object and effect updates and mettreAJourMonde, then the dessiner
 * methods draw in layers. changerPresenceObjet adds or removes an object and its joints during
 * play.
 */
package metier;

import com.zenvalin.dymix.DynamicWorld;
import com.zenvalin.dymix.Joint;
import com.zenvalin.dymix.PhysicalObject;
import com.zenvalin.dymix.Vector2;

import consts.ConstantesInt;
import consts.ConstantesTechniques;
import consts.ConstantesTextes;
import consts.Couleurs;

import j2me.Graphics;

import java.util.Hashtable;
import java.util.Stack;

import utils.Parametrage;
import utils.StringUtils;

/**
 * MAP_LARGEUR and MAP_HAUTEUR, used unqualified in initBorduresAuto, come through ConstantesInt.
 */
public class Niveau implements ConstantesInt
{
	public Map map;
	public Bordure[] bordures;
	public Objet[] objets;
	public Effet[] effets;
	public Couple[] jointures;
	public Hashtable<String, Script> scripts = new Hashtable<>();
	public Helico helico;
	public int xInit;
	public int yInit;
	public int orientation;
	public boolean victoire;
	public long tempsOr;
	public long tempsArgent;
	public long tempsBronze;
	public boolean mortHelico = false;
	// gere l'ajout automatique des bordures de l'image
	public boolean bordureAuto = true;
	/* indiceAtt est synchronise avec l'ajout de l'objet "atterissage" dans le tableau des objets */
	public int indiceAtt;

	/**
	 * Set only by init; mettreAJourMonde and changerPresenceObjet dereference it, so they need
	 * init to have run first.
	 */
	private DynamicWorld monde;

	/**
	 * Number of world steps run by each call to mettreAJourMonde.
	 */
	public static final int NB_TICK_PHYSIQUE = 2;

	public Niveau()
	{
		super();

		mortHelico = false;
		victoire = false;
		indiceAtt = -1;
	}

	/**
	 * Objects get their bodies before the joints are built, because initJointures joins those
	 * bodies. Absent objects are skipped here, and initJointures then skips any joint that touches
	 * one.
	 */
	public final void init(DynamicWorld pMonde)
	{
		monde = pMonde;

		for (int i = 0; i < objets.length; i++)
		{
			final Objet objet = objets[i];
			if (objet.present)
			{
				objet.init(pMonde);
			}
		}

		// Appending the frame borders before the border loop means those four are initialised
		// along with the level's own borders.
		initBorduresAuto();
		for (int i = 0; i < bordures.length; i++)
		{
			bordures[i].init(pMonde);
		}

		initJointures();

		helico = new Helico(monde, xInit, yInit, orientation);
	}

	/**
	 * Grows bordures by four and appends thin rectangles on the left, top, bottom and right edges
	 * of the map. Each border's points are relative to its constructor position: the bottom one
	 * sits at (0, MAP_HAUTEUR) with points reaching -16, giving a 16-unit strip. The side and top
	 * strips are 1 unit thick. Each call appends four more while bordureAuto stays true.
	 */
	private void initBorduresAuto()
	{
		if (bordureAuto)
		{
			int cptBordures;

			final Bordure[] tmp = bordures;
			bordures = new Bordure[ tmp.length + 4 ];
			System.arraycopy( tmp, 0, bordures, 0, tmp.length );

			// The level's own borders keep their indices, so numeric names in jointures still
			// point to them; the frame borders take indices tmp.length to tmp.length + 3.
			cptBordures = tmp.length;

			{// bordure de gauche
				final Bordure bordure = new Bordure( 0, 0, false );

				bordure.points.addElement( new Vector2( 0, 0 ) );
				bordure.points.addElement( new Vector2( 1, 0 ) );
				bordure.points.addElement( new Vector2( 1, MAP_HAUTEUR ) );
				bordure.points.addElement( new Vector2( 0, MAP_HAUTEUR ) );

				bordures[ cptBordures++ ] = bordure;
			}
			{// bordure du haut
				final Bordure bordure = new Bordure( 0, 0, false );

				bordure.points.addElement( new Vector2( 0, 0 ) );
				bordure.points.addElement( new Vector2( 0, 1 ) );
				bordure.points.addElement( new Vector2( MAP_LARGEUR, 1 ) );
				bordure.points.addElement( new Vector2( MAP_LARGEUR, 0 ) );

				bordures[ cptBordures++ ] = bordure;
			}
			{// bordure du bas
				final Bordure bordure = new Bordure( 0, MAP_HAUTEUR, false );
				bordure.points.addElement( new Vector2( 0, 0 ) );
				bordure.points.addElement( new Vector2( 0, -16 ) );
				bordure.points.addElement( new Vector2( MAP_LARGEUR, -16 ) );
				bordure.points.addElement( new Vector2( MAP_LARGEUR, 0 ) );

				bordures[ cptBordures++ ] = bordure;
			}
			{// bordure de droite
				final Bordure bordure = new Bordure( MAP_LARGEUR, 0, false );

				bordure.points.addElement( new Vector2( 0, 0 ) );
				bordure.points.addElement( new Vector2( -1, 0 ) );
				bordure.points.addElement( new Vector2( -1, MAP_HAUTEUR ) );
				bordure.points.addElement( new Vector2( 0, MAP_HAUTEUR ) );

				bordures[ cptBordures++ ] = bordure;
			}
		}
	}

	/**
	 * A failed addJoint is printed and that joint is skipped, while the remaining pairs are still
	 * processed.
	 */
	private void initJointures()
	{
		for (int i = 0; i < jointures.length; i++)
		{
			final Couple jointure = jointures[i];
			final PhysicalObject elt1 = getObjetPhysique(jointure.element1);
			final PhysicalObject elt2 = getObjetPhysique(jointure.element2);

			// Reads as "neither end is an absent Objet"; borders are never excluded here.
			if (!((elt1 instanceof Objet) && !((Objet) elt1).present || (elt2 instanceof Objet) && !((Objet) elt2).present))
			{
				final Vector2 posJoint;

				// Two objects are joined at the midpoint of their positions; otherwise the joint
				// sits on the first element's position.
				if ((elt1 instanceof Objet) && (elt2 instanceof Objet))
				{
					posJoint = getMilieu(elt1, elt2);
				}
				else// pour une bordure (objet avec une masse infinie)
				{
					posJoint = elt1.getPosition();
				}

				try
				{
					monde.addJoint( new Joint( elt1, elt2, posJoint ) );
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Resolves a joint end name. Null or empty gives null, a numeric name is an index into
	 * bordures, and any other name gives the first object whose nom equals it, or null if none
	 * does. For example "2" gives bordures[2] and "caisse" gives the first object named caisse. An
	 * index outside bordures throws ArrayIndexOutOfBoundsException.
	 */
	private PhysicalObject getObjetPhysique(String pNom)
	{
		final PhysicalObject phy;

		if (StringUtils.nullOuVide(pNom))
		{
			phy = null;
		}
		else
		{
			int indice = -1;

			try
			{
				indice = Integer.parseInt(pNom);
			}
			catch (NumberFormatException e)
			{
			}

			// -1 also marks "not a number", so the literal name "-1" is searched among object
			// names rather than used as an index.
			if (indice == -1)
			{
				PhysicalObject physique = null;

				for (int i = 0; (i < objets.length) && (physique == null); i++)
				{
					if (objets[i].nom.equals(pNom))
					{
						physique = objets[i];
					}
				}

				phy = physique;
			}
			else
			{
				phy = bordures[indice];
			}
		}

		return phy;
	}

	/**
	 * Objet.mettreAJour returns without work for absent objects, so no presence test is needed
	 * here.
	 */
	public final void mettreAJourObjets()
	{
		for (int i = 0; i < objets.length; i++)
		{
			objets[i].mettreAJour();
		}
	}

	public void mettreAJourInterrupteurs(Helico pHelico)
	{
		for (int i = 0; i < effets.length; i++)
		{
			final Effet effet = effets[i];

			if (effet instanceof Interrupteur)
			{
				effet.mettreAJour(pHelico, objets);
			}
		}
	}

	/**
	 * Landing areas receive the landing object from getAtterissage; every other effect takes the
	 * general branch with the object array.
	 */
	public void mettreAJourEffets(Helico pHelico)
	{
		for (int i = 0; i < effets.length; i++)
		{
			final Effet effet = effets[i];

			if (effet instanceof AireAtterrissage)
			{
				((AireAtterrissage) effet).mettreAJour(pHelico, getAtterissage());
			}
			else if (effet instanceof Effet)
			{
				effet.mettreAJour(pHelico, objets);
			}
		}
	}

	/**
	 * -1 means the level has no landing object; otherwise the cast requires objets[indiceAtt] to
	 * be an Atterissage.
	 */
	public final Atterissage getAtterissage()
	{
		return ((indiceAtt == -1) ? null : (Atterissage) objets[indiceAtt]);
	}

	public final void dessinerBackground(Graphics pGraphics)
	{
		map.dessinerBackground(pGraphics);
	}

	public final void dessinerObjets(Graphics pGraphics)
	{
		for (int i = 0; i < objets.length; i++)
		{
			objets[i].dessiner(pGraphics);
		}
	}

	/**
	 * Together with dessinerAireAtterrissage and dessinerEffets, this splits the effects into
	 * three disjoint groups, so the caller can place each group in its own drawing layer.
	 */
	public final void dessinerInterrupteurs(Graphics pGraphics)
	{
		for (int i = 0; i < effets.length; i++)
		{
			final Effet effet = effets[i];

			if (effet instanceof Interrupteur)
			{
				effet.dessiner(pGraphics);
			}
		}
	}

	public final void dessinerAireAtterrissage(Graphics pGraphics)
	{
		for (int i = 0; i < effets.length; i++)
		{
			final Effet effet = effets[i];

			if (effet instanceof AireAtterrissage)
			{
				effet.dessiner(pGraphics);
			}
		}
	}

	/**
	 * Draws only the effects that are neither landing areas nor switches, which the two methods
	 * above handle.
	 */
	public final void dessinerEffets(Graphics pGraphics)
	{
		for (int i = 0; i < effets.length; i++)
		{
			final Effet effet = effets[i];

			if (!(effet instanceof AireAtterrissage) && !(effet instanceof Interrupteur))
			{
				effet.dessiner(pGraphics);
			}
		}
	}

	/**
	 * Border outlines appear only when shape drawing is switched on, in light green.
	 */
	public final void dessinerBordures(Graphics pGraphics)
	{
		if (Parametrage.dessinerFormes)
		{
			pGraphics.setColor(Couleurs.VERT_CLAIR);
			for (int i = 0; i < bordures.length; i++)
			{
				final Bordure bordure = bordures[i];
				bordure.getCollisionProxy().draw(pGraphics, bordure.getPosition_shiftedRight(), bordure.getOrientation());
			}
		}
	}

	public final void dessinerForeground(Graphics pGraphics)
	{
		map.dessinerForeground(pGraphics);
	}

	/**
	 * If a step throws, the remaining steps of this call are dropped; the next call starts again
	 * from the first step.
	 */
	public final void mettreAJourMonde()
	{
		for (int i = 0; i < NB_TICK_PHYSIQUE; i++)
		{
			try
			{
				monde.tick();
			}
			catch (Exception e)
			{
				e.printStackTrace();
				break;
			}
		}
	}

	/**
	 *
	 * @param pCible 
	 * <br>
	 * présent à true = recréer les joints
	 * <br>
	 * présent à false = retirer les joints
	 */
	public void changerPresenceObjet(Objet pCible, boolean pPresence)
	{
		// The flag is set before anything else, so the object counts as present or absent during
		// the joint work below.
		pCible.present = pPresence;

		// Revival re-creates the body, then rebuilds only the joints whose other end is a present
		// object or a border.
		if (pPresence)
		{
			// recréation de l'objet
			pCible.init(monde);

			// Reconstruit les joints
			for (int i = 0; i < jointures.length; i++)
			{
				final Couple jointure = jointures[i];
				PhysicalObject phyObj = null;
				boolean inverse = false;

				// element1 is tested first, so a pair naming the target on both sides is handled
				// as if the target were element1.
				if (jointure.element1.equals(pCible.nom))
				{
					phyObj = getObjetPhysique(jointure.element2);
					inverse = false;
				}
				else if (jointure.element2.equals(pCible.nom))
				{
					phyObj = getObjetPhysique(jointure.element1);
					inverse = true;
				}

				if ((phyObj != null)
						&& (((phyObj instanceof Objet) && ((Objet) phyObj).present) || (phyObj instanceof Bordure)))
				{
					// Créé le joint
					final Vector2 posJoint;
					// Mirrors initJointures, which uses the first element's position for a border
					// joint: the border's position when the target was element2, the target's own
					// position when it was element1.
					if (phyObj instanceof Objet)
					{
						posJoint = getMilieu(pCible, phyObj);
					}
					else if (inverse)
					{
						posJoint = phyObj.getPosition();
					}
					else
					{
						posJoint = pCible.getPosition();
					}

					try
					{
						monde.addJoint( new Joint( pCible, phyObj, posJoint ) );
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
				}
			}
		}
		else
		{
			// Supprimer les joints de l'objet disparu
			final Stack<Joint> supprimer = new Stack<>();
			// Matching joints are gathered first and removed after the scan, so the scan over
			// monde.joints is not running while removeJoint changes the world's joints.
			for (int i = 0; i < monde.getJointsLen(); i++)
			{
				final Joint joint = monde.joints[i];

				if (joint.obj1.equals(pCible) || joint.obj2.equals(pCible))
				{
					supprimer.push(joint);
				}
			}
			while (!supprimer.empty())
			{
				monde.removeJoint(supprimer.pop());
			}

			try
			{
				// The body is removed only after its joints, so no joint is left pointing at it.
				pCible.despawnBody();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}

	/**
	 * Integer midpoint of two positions, truncated: (10, 4) and (20, 7) give (15, 5).
	 */
	private static Vector2 getMilieu(PhysicalObject pElt1, PhysicalObject pElt2)
	{
		final Vector2 pos2 = pElt2.getPosition();
		final Vector2 pos1 = pElt1.getPosition();

		return new Vector2((pos2.x + pos1.x) / 2, (pos2.y + pos1.y) / 2);
	}

	/**
	 * Maps a room constant and a level index to that level's text array in ConstantesTextes. Each
	 * room has levels 0 to 3 except GRENIER, which has 0 to 2. Any other pair returns null, which
	 * callers have to handle.
	 */
	public final static String[] getNomNiveau(int pIndicePiece, int pIndiceNiveau)
	{
		final String[] retour;

		switch (pIndicePiece)
		{
		case ConstantesTechniques.CUISINE:
			switch (pIndiceNiveau)
			{
			case 0:
				retour = ConstantesTextes.CUISINE_1;
				break;
			case 1:
				retour = ConstantesTextes.CUISINE_2;
				break;
			case 2:
				retour = ConstantesTextes.CUISINE_3;
				break;
			case 3:
				retour = ConstantesTextes.CUISINE_4;
				break;

			default:
				retour = null;
				break;
			}
			break;

			case ConstantesTechniques.SALLEDEBAIN:
				switch (pIndiceNiveau)
				{
				case 0:
					retour = ConstantesTextes.SALLEDEBAIN_1;
					break;
				case 1:
					retour = ConstantesTextes.SALLEDEBAIN_2;
					break;
				case 2:
					retour = ConstantesTextes.SALLEDEBAIN_3;
					break;
				case 3:
					retour = ConstantesTextes.SALLEDEBAIN_4;
					break;

				default:
					retour = null;
					break;
				}
				break;

				case ConstantesTechniques.JARDIN:
					switch (pIndiceNiveau)
					{
					case 0:
						retour = ConstantesTextes.JARDIN_1;
						break;
					case 1:
						retour = ConstantesTextes.JARDIN_2;
						break;
					case 2:
						retour = ConstantesTextes.JARDIN_3;
						break;
					case 3:
						retour = ConstantesTextes.JARDIN_4;
						break;

					default:
						retour = null;
						break;
					}
					break;

					case ConstantesTechniques.SALON:
						switch (pIndiceNiveau)
						{
						case 0:
							retour = ConstantesTextes.SALON_1;
							break;
						case 1:
							retour = ConstantesTextes.SALON_2;
							break;
						case 2:
							retour = ConstantesTextes.SALON_3;
							break;
						case 3:
							retour = ConstantesTextes.SALON_4;
							break;

						default:
							retour = null;
							break;
						}
						break;

						case ConstantesTechniques.CHAMBRE:
							switch (pIndiceNiveau)
							{
							case 0:
								retour = ConstantesTextes.CHAMBRE_1;
								break;
							case 1:
								retour = ConstantesTextes.CHAMBRE_2;
								break;
							case 2:
								retour = ConstantesTextes.CHAMBRE_3;
								break;
							case 3:
								retour = ConstantesTextes.CHAMBRE_4;
								break;

							default:
								retour = null;
								break;
							}
							break;

							case ConstantesTechniques.GRENIER:
								switch (pIndiceNiveau)
								{
								case 0:
									retour = ConstantesTextes.GRENIER_1;
									break;
								case 1:
									retour = ConstantesTextes.GRENIER_2;
									break;
								case 2:
									retour = ConstantesTextes.GRENIER_3;
									break;

								default:
									retour = null;
									break;
								}
								break;

								default:
									retour = null;
									break;
		}

		return retour;
	}
}
