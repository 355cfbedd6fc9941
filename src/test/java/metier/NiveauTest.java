/*
 * Builds small levels by hand and steps them frame by frame to check scripts, switches, effects,
 * borders and the landing pad. Each test calls niveau(...) to fill a fresh level, optionally
 * script(...) to register scripts on it, then demarrer() to build a new physics world and
 * initialise the level and its scripts, and then image() or images() to advance it. The fields
 * niveau and monde always hold the latest setup, so one test can run several setups one after
 * another.
 */
package metier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zenvalin.dymix.DynamicWorld;
import com.zenvalin.dymix.MathUtils;
import com.zenvalin.dymix.Vector2;

import consts.Ressources;

import java.util.Arrays;

import moteurs.MoteurJeu;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Un niveau monte comme MoteurJeu le fait, image apres image : scripts, interrupteurs, effets, bordures et piste.
 */
@RunWith(RobolectricTestRunner.class)
public class NiveauTest
{
	/**
	 * Current level; script() writes into whichever level niveau() built last, so it must be
	 * called after niveau().
	 */
	private Niveau niveau;
	/**
	 * Recreated by each demarrer(), so a second setup in the same test starts from an empty world.
	 */
	private DynamicWorld monde;

	@Before
	public void preparer()
	{
		// interrupteur() and the wind effect call Ressources.getImage, so resources must be loaded
		// before any test builds its level.
		Ressources.init(RuntimeEnvironment.getApplication());
	}

	/** La piste au sol en x = 500, deux caisses, sensible et insensible, et l'helicoptere en (pX, pY) */
	private Niveau niveau(int pX, int pY, Effet... pEffets)
	{
		// A new instance on each call, so nothing from an earlier setup in the same test carries
		// over.
		niveau = new Niveau();
		niveau.map = Map.creerMap("cui");
		niveau.xInit = pX;
		niveau.yInit = pY;
		niveau.orientation = 2;
		// Index 0 is the pad, which indiceAtt = 0 below points to; indices 1 and 2 are the boxes
		// that tests read by position, and the last constructor argument is the only one that
		// differs between them.
		niveau.objets = new Objet[] {Objet.creerObjet("/at1.o", 500, 298, "piste", true, 0, 0, false, 0, 0, false),
				Objet.creerObjet("/cub.o", 200, 289, "sensible", true, 0, 0, false, 0, 0, true),
				Objet.creerObjet("/cub.o", 260, 289, "insensible", true, 0, 0, false, 0, 0, false)};
		niveau.indiceAtt = 0;
		niveau.effets = pEffets;
		niveau.bordures = new Bordure[0];
		niveau.jointures = new Couple[0];
		return niveau;
	}

	/**
	 * With a script name, attaches a collision pair ("helico", script) so that contact with the
	 * helicopter plays that script; with null, the effect plays no script, as for the wind.
	 */
	private static Effet effet(Effet pEffet, String pNom, String pScript)
	{
		pEffet.nom = pNom;
		if (pScript != null)
		{
			pEffet.collisions.addElement(new Couple("helico", pScript));
		}
		return pEffet;
	}

	private static Effet interrupteur(int pX, int pY, String pScript)
	{
		// A 17 by 17 switch image with the single frame 0, placed at (pX, pY).
		return effet(new Interrupteur(Ressources.getImage("/i1.png"), 17, 17, new int[] {0}, pX, pY), "interrupteur", pScript);
	}

	/** Un script qui deplace la caisse insensible de 10 pixels a droite, ou de pLignes */
	private void script(String pNom, boolean pEternel, String[]... pLignes)
	{
		Script script = new Script();
		script.nom = pNom;
		script.cible = "insensible";
		script.eternel = pEternel;
		// With no lines given, one default line is used: script("une", false) gets the single line
		// translation 10 0.
		for (String[] ligne : pLignes.length == 0 ? new String[][] {{"translation", "10", "0"}} : pLignes)
		{
			LigneScript l = new LigneScript();
			l.type = ligne[0];
			l.valeur1 = ligne[1];
			// Two-entry lines such as presence false get a null second value.
			l.valeur2 = ligne.length > 2 ? ligne[2] : null;
			script.lignes.addElement(l);
		}
		niveau.scripts.put(pNom, script);
	}

	private void demarrer() throws Exception
	{
		monde = new DynamicWorld();
		monde.init((byte) 0, -1, -1, -1);
		monde.initUniformGrid(15, 640, 320, 30, 40, 30);
		monde.setGravity(MoteurJeu.GRAVITE);
		// Order matters: the level is handed to GestNiveau first, then initialised in the new
		// world, and only then are its scripts set up.
		GestNiveau.niveau = niveau;
		niveau.init(monde);
		GestNiveau.initScripts();
	}

	/** Une image de MoteurJeu, sans commande ; vrai si le niveau est fini a la piste */
	private boolean image(float pForceX, float pForceY)
	{
		// Each frame runs in the same order: scripts, objects, switches, effects, touch force on
		// the helicopter, helicopter update, then the world step. Zero forces mean no player
		// input.
		GestNiveau.mettreAJour();
		niveau.mettreAJourObjets();
		niveau.mettreAJourInterrupteurs(niveau.helico);
		niveau.mettreAJourEffets(niveau.helico);
		niveau.helico.gererDeplacementTactile(pForceX, pForceY);
		niveau.helico.mettreAJour();
		niveau.mettreAJourMonde();
		return niveau.getAtterissage().estFinNiveau();
	}

	private void images(int pNombre)
	{
		for (int i = 0; i < pNombre; i++)
		{
			image(0, 0);
		}
	}

	private int xInsensible()
	{
		// The box starts at x 260, so a value of 270 means one 10-pixel translation was played.
		return niveau.objets[2].getPosition_shiftedRight().x;
	}

	@Test
	public void interrupteurJoueSonScriptUneFoisParContactEtLEterneLApresLeDelai() throws Exception
	{
		// Both switches sit at the helicopter's start. One holds a one-shot script that moves the
		// box 10 pixels right; the other holds an eternal script that moves it 1 pixel up each
		// time it plays.
		niveau(100, 290, interrupteur(92, 282, "une"), interrupteur(92, 282, "eternel"));
		script("une", false);
		script("eternel", true, new String[] {"translation", "0", "-1"});
		demarrer();
		images(40);
		// 260 + 10 after 40 frames of contact: the one-shot script ran exactly once.
		assertEquals(270, xInsensible());
		int hauteur = niveau.objets[2].getPosition_shiftedRight().y;

		// loin de l'interrupteur, rien ne joue plus
		niveau.helico.proxy.changePosition(new Vector2(100, 100).shiftLeft());
		images(15);
		int y = niveau.objets[2].getPosition_shiftedRight().y;
		// The box started at y 289, so this means the eternal script lifted it at least 3 pixels
		// while in contact.
		assertTrue(289 - hauteur >= 3);
		images(40);
		// After 40 more frames away from the switches, y changes by at most 1 pixel, so the
		// eternal script is no longer repeating.
		assertEquals(y, niveau.objets[2].getPosition_shiftedRight().y, 1);
		assertEquals(270, xInsensible());
	}

	@Test
	public void lignesDeScriptChangentLeNiveau() throws Exception
	{
		niveau(100, 150);
		script("retirer", false, new String[] {"presence", "false"});
		script("remettre", false, new String[] {"presence", "true"});
		script("gagner", false, new String[] {"victoire", ""});
		script("perdre", false, new String[] {"gameover", ""});
		demarrer();
		Objet caisse = niveau.objets[2];

		// jouerScript only queues the script; its effect is checked after frames have run.
		GestNiveau.jouerScript("retirer");
		images(2);
		assertFalse(caisse.present);
		// Removal takes the box out of the world's dynamic objects as well as marking it absent.
		assertFalse(Arrays.asList(monde._dynamicObjects).contains(caisse));
		GestNiveau.jouerScript("remettre");
		images(2);
		assertTrue(Arrays.asList(monde._dynamicObjects).contains(caisse));

		assertFalse(niveau.victoire || niveau.mortHelico);
		// Both scripts are queued in the same frame, and both flags end up set; neither cancels
		// the other.
		GestNiveau.jouerScript("gagner");
		GestNiveau.jouerScript("perdre");
		images(1);
		assertTrue(niveau.victoire && niveau.mortHelico);
	}

	@Test
	public void scriptVisantLHelicoEtObjetTresIncline() throws Exception
	{
		niveau(100, 150);
		// Same sensitive box, now created at an angle of 330 degrees.
		niveau.objets[1] = Objet.creerObjet("/cub.o", 200, 289, "sensible", true, 0, 0, false, 330, 0, true);
		script("pousser", false);
		script("surHelico", false, new String[] {"script", "helico", "pousser"});
		niveau.scripts.get("surHelico").cible = "helico";
		demarrer();
		// The expected angle converts 330 degrees using the world's TWO_PI, with a tolerance of
		// 20000.
		assertEquals(330 * (long) MathUtils.TWO_PI / 360, niveau.objets[1].getAngle_shifted(), 20000);

		// l'helicoptere n'a pas de scripts de collision : la ligne est ignoree
		GestNiveau.jouerScript("surHelico");
		GestNiveau.mettreAJour();
		// Playing "pousser" directly moves the box once, so a total of 270 shows that the line in
		// "surHelico" added nothing.
		GestNiveau.jouerScript("pousser");
		GestNiveau.mettreAJour();
		assertEquals(270, xInsensible());
	}

	@Test
	public void effetPousseHelicoEtObjetSensiblePasLInsensible() throws Exception
	{
		// A 150 by 50 zone at (120, 260) with three frames and no script; it pushes nothing until
		// a force is set.
		Effet vent = effet(new Effet(Ressources.getImage("/air2.png"), 150, 50, new int[] {0, 1, 2}, 120, 260), "vent", null);
		niveau(150, 290, vent);
		demarrer();
		// 20 frames let the helicopter settle before its reference position is taken.
		images(20);
		Vector2 helico = niveau.helico.proxy.getPosition_shiftedRight();

		// A negative y force pushes upward, converted to world units with shiftLeft.
		vent.force = new Vector2(0, MathUtils.shiftLeft(-300));
		images(10);
		assertTrue(niveau.helico.proxy.getPosition_shiftedRight().y < helico.y - 5);
		assertTrue(niveau.objets[1].getPosition_shiftedRight().y < 280);
		// The insensitive box stays at its starting y of 289 while the helicopter and the
		// sensitive box rise.
		assertEquals(289, niveau.objets[2].getPosition_shiftedRight().y);
	}

	@Test
	public void bordureMortelleTueLesAutresNon() throws Exception
	{
		// Control case with no borders: the same drop does not kill.
		niveau(100, 250);
		demarrer();
		images(40);
		assertFalse(niveau.mortHelico);

		niveau(100, 250);
		// A 40 by 10 outline of four points under the helicopter, with the third constructor
		// argument true.
		Bordure pics = new Bordure(80, 270, true);
		pics.points.addElement(new Vector2(0, 0));
		pics.points.addElement(new Vector2(40, 0));
		pics.points.addElement(new Vector2(40, 10));
		pics.points.addElement(new Vector2(0, 10));
		niveau.bordures = new Bordure[] {pics};
		demarrer();
		images(40);
		assertTrue(niveau.mortHelico);
	}

	@Test
	public void atterrissageFiniApresLaTenueEntierementSurLaPisteEtImmobileSurElle() throws Exception
	{
		niveau(500, 285);
		demarrer();
		int images = 0;
		// Counts frames until the pad reports the end, capped at 100 so that a failing landing
		// cannot loop forever. From y 285, the landing must finish within 10 to 29 frames.
		while (!image(0, 0) && images < 100)
		{
			images++;
		}
		assertTrue(images >= 10 && images < 30);

		// a moitie hors de la piste
		niveau(520, 285);
		demarrer();
		for (int i = 0; i < 60; i++)
		{
			assertFalse(image(0, 0));
		}

		// pose mais glissant d'un bord a l'autre de la piste
		niveau(500, 285);
		demarrer();
		images(5);
		for (int i = 0; i < 40; i++)
		{
			// (i + 1) % 4 < 2 gives the pattern -1, 1, 1, -1 and then repeats, so the helicopter
			// slides both ways. It stays within 3 pixels of 500, yet the level never finishes.
			assertFalse(image((i + 1) % 4 < 2 ? -1 : 1, 0));
			assertTrue(Math.abs(niveau.helico.proxy.getPosition_shiftedRight().x - 500) < 3);
		}

		// sur une piste posee sur une caisse, qui s'enfonce et rebondit avec lui : il est immobile par rapport a elle
		niveau(500, 247);
		// The pad is replaced by another model at y 261, resting on a box placed under it at x
		// 500; the helicopter starts above it at y 247.
		niveau.objets[0] = Objet.creerObjet("/at4.o", 500, 261, "piste", true, 0, 0, false, 0, 0, false);
		niveau.objets[1] = Objet.creerObjet("/cub.o", 500, 289, "caisse", true, 0, 0, false, 0, 0, false);
		demarrer();
		images = 0;
		while (!image(0, 0) && images < 100)
		{
			images++;
		}
		// Here the only requirement is that the landing finishes within the 100-frame cap.
		assertTrue(images < 100);
	}
}
