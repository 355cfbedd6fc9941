/*
 * Each test starts the game one or more times through Hote and checks the current screen in the
 * static GestMoteurs.moteur, along with game state in GestNiveau and Parametrage. A player's saved
 * state is arranged by writing shared preferences directly, and these persist across the new Hote
 * instances created within a test, so a restart sees what earlier steps saved. Private fields are
 * read with Hote.champ. The helpers fleche, tenir and rouges turn a held finger, a held key or
 * screen pixels into values the asserts can compare.
 */
package moteurs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.zalveza.hypter.full.Hote;
import com.zenvalin.dymix.Vector2;

import consts.ConstantesTechniques;
import consts.ConstantesTextes;

import metier.GestNiveau;
import metier.Niveau;
import metier.Objet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioManager;

import utils.Musique;
import utils.Parametrage;
import utils.StringUtils;

/**
 * Les travaux du jeu, joues depuis le demarrage de Hypter comme le ferait un joueur.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HypterTest
{
	private static SharedPreferences preferences(String pNom)
	{
		// The application's private preferences, the same store the game reads, so a test can seed
		// or inspect saved settings.
		return RuntimeEnvironment.getApplication().getSharedPreferences(pNom, Context.MODE_PRIVATE);
	}

	/** Un demarrage apres le premier : le logo, une tape, le menu */
	private static Hote demarrer()
	{
		// Needs options to be saved already; otherwise a launch opens the language and music
		// screen instead of the logo.
		return new Hote().images(1).taper(160, 240).images(1);
	}

	/** Les options enregistrees d'un joueur qui a deja fait le tutorial */
	private static void options(int pHud)
	{
		// Writes language 0 under "l", the HUD index under "h", and true under "t".
		preferences("options").edit().putInt("l", 0).putInt("h", pHud).putBoolean("t", true).commit();
	}

	private static long timer() throws Exception
	{
		// Reads the private timer of the running MoteurJeu, so the current screen must be a game.
		return (Long) Hote.champ(MoteurJeu.class, GestMoteurs.moteur, "timer");
	}

	@Test
	public void premierDemarrageDemandeLangueEtMusiqueLesSuivantsMontrentLeLogo() throws Exception
	{
		// With no saved options, the first launch asks for language and music; choices 1 and then
		// 0 store l = 1 and m = true.
		Hote hote = new Hote().images(1);
		assertTrue(GestMoteurs.moteur instanceof MoteurLangueMusique);
		hote.choisir(1).choisir(0);
		assertTrue(GestMoteurs.moteur instanceof MoteurMenu);
		assertEquals(1, preferences("options").getInt("l", -1));
		assertTrue(preferences("options").getBoolean("m", false));

		hote = new Hote().images(1);
		assertTrue(GestMoteurs.moteur instanceof MoteurLancement);
		// On the logo, the corner pixel is white and the centre is not.
		assertEquals(Color.WHITE, hote.pixel(5, 5));
		assertNotEquals(Color.WHITE, hote.pixel(160, 240));
		hote.taper(160, 240);
		assertTrue(GestMoteurs.moteur instanceof MoteurMenu);

		// Without any tap, 101 frames also reach the menu.
		new Hote().images(101);
		assertTrue(GestMoteurs.moteur instanceof MoteurMenu);
	}

	@Test
	public void menuDonneLesInstructionsMeneAuxEcransEtRetourQuitte() throws Exception
	{
		Hote hote = new Hote().menu();
		MoteurMenu menu = (MoteurMenu) GestMoteurs.moteur;
		// Each press of choice 3 shows the next instruction, and a fourth press clears the
		// message.
		for (String[] instruction : new String[][] {ConstantesTextes.INSTRUCTION_1, ConstantesTextes.INSTRUCTION_2, ConstantesTextes.INSTRUCTION_3})
		{
			hote.choisir(3);
			assertEquals(Parametrage.getTexte(instruction), menu.message);
		}
		hote.choisir(3);
		assertNull(menu.message);

		hote.choisir(1);
		assertTrue(GestMoteurs.moteur instanceof MoteurPieces);
		hote.touche(KeyEvent.KEYCODE_BACK).choisir(2);
		assertTrue(GestMoteurs.moteur instanceof MoteurOptions);
		hote.touche(KeyEvent.KEYCODE_BACK).touche(KeyEvent.KEYCODE_BACK);
		// Back returns to the menu from rooms and from options, and back from the menu opens the
		// exit screen.
		assertTrue(GestMoteurs.moteur instanceof MoteurSortie);
	}

	/** Le pixel de la fleche au-dessus de l'helicoptere de l'apercu, doigt pose en (pX, pY) */
	private static int fleche(Hote pHote, float pX, float pY)
	{
		pHote.doigt(MotionEvent.ACTION_DOWN, pX, pY).images(1);
		// Read while the finger is still down; it is lifted afterwards so the next call starts
		// with no touch.
		int pixel = pHote.pixel(160, 226);
		pHote.doigt(MotionEvent.ACTION_UP, pX, pY).images(1);
		return pixel;
	}

	@Test
	public void optionsChangentLangueMusiqueEtHudEtSontGardees() throws Exception
	{
		Hote hote = new Hote().menu().choisir(2);
		hote.choisir(0);
		assertEquals(1, Parametrage.indexLangue);
		// Two more presses return to 1, so the language option alternates between two values.
		hote.choisir(0).choisir(0);
		assertEquals(1, Parametrage.indexLangue);

		// Turning music on starts the player; two more toggles leave it on.
		hote.choisir(1);
		assertTrue(((MediaPlayer) Hote.champ(Musique.class, null, "musique")).isPlaying());
		hote.choisir(1).choisir(1);
		assertTrue(Parametrage.musiqueActivee);

		// les HUD en tour, l'apercu repond a chacun : la fleche vers le haut apparait
		int sansFleche = hote.pixel(160, 226);
		assertNotEquals(sansFleche, fleche(hote, 160, 380));
		hote.choisir(2);
		assertEquals(1, Parametrage.hud);
		assertNotEquals(sansFleche, fleche(hote, 56, 340));
		hote.choisir(2);
		assertNotEquals(sansFleche, fleche(hote, 159, 372));
		hote.choisir(2).choisir(2);
		assertEquals(0, Parametrage.hud);
		// Leaves hud at 2, the value expected after the restart below.
		hote.choisir(2).choisir(2);

		// Resetting the globals means the asserts after the restart show values reloaded from
		// preferences.
		Parametrage.indexLangue = 0;
		Parametrage.musiqueActivee = false;
		Parametrage.hud = 0;
		demarrer();
		assertEquals(1, Parametrage.indexLangue);
		assertTrue(Parametrage.musiqueActivee);
		assertEquals(2, Parametrage.hud);
	}

	@Test
	public void piecesOuvertesParLesMedaillesDeLaPrecedente() throws Exception
	{
		Hote hote = new Hote().menu().choisir(1);
		MoteurPieces pieces = (MoteurPieces) GestMoteurs.moteur;
		// With no medals, only the first and last of six rooms are open.
		assertArrayEquals(new boolean[] {true, false, false, false, false, true}, pieces.accessibles);
		hote.choisir(1);
		assertEquals(Parametrage.getTexte(ConstantesTextes.PIECE_INACCESSIBLE), pieces.message);
		// A second choice of the locked room clears the message and stays on the rooms screen.
		hote.choisir(1);
		assertNull(pieces.message);
		assertTrue(GestMoteurs.moteur instanceof MoteurPieces);

		// The rooms screen is left and entered again so that it re-reads these medals; with them,
		// the second room opens.
		preferences("cuisine").edit().putInt("niv.medaille.0", 1).putInt("niv.medaille.1", 3).putInt("niv.medaille.3", 2).commit();
		hote.touche(KeyEvent.KEYCODE_BACK).choisir(1);
		pieces = (MoteurPieces) GestMoteurs.moteur;
		assertArrayEquals(new boolean[] {true, true, false, false, false, true}, pieces.accessibles);
		hote.choisir(1);
		assertTrue(GestMoteurs.moteur instanceof MoteurNiveaux);
		assertEquals(ConstantesTechniques.SALLEDEBAIN, GestNiveau.piece.indicePiece);
	}

	@Test
	public void niveauxDUnePieceProposentLeTutorialOuRappellentLeMeilleurTemps() throws Exception
	{
		// le tout premier niveau joue : le tutorial est propose, oui le demarre
		Hote hote = new Hote().menu().choisir(1).choisir(0);
		MoteurNiveaux niveaux = (MoteurNiveaux) GestMoteurs.moteur;
		// Entries are labelled with Niveau.getNomNiveau(0, index).
		assertEquals(Parametrage.getTexte(Niveau.getNomNiveau(0, 3)), niveaux.choix[3]);
		hote.choisir(0);
		assertEquals(Parametrage.getTexte(ConstantesTextes.CONFIRM_TUTO), niveaux.message);
		hote.taper(240, 360);
		assertEquals(ConstantesTechniques.NIVEAU_TUTO, GestNiveau.nomNiveau);

		// non demarre le niveau
		preferences("options").edit().putBoolean("t", false).commit();
		hote = demarrer().choisir(1).choisir(0).choisir(0).taper(80, 360);
		assertTrue(GestMoteurs.moteur instanceof MoteurJeu);
		assertEquals("/cui1.hyp", GestNiveau.nomNiveau);

		// un niveau deja joue : meilleur temps et temps de la medaille suivante, puis une tape le demarre
		preferences("cuisine").edit().putInt("niv.medaille.1", 1).putLong("niv.temps.1", 31500).putLong("niv.cible.1", 24000).commit();
		hote = demarrer().choisir(1).choisir(0);
		niveaux = (MoteurNiveaux) GestMoteurs.moteur;
		hote.choisir(1);
		assertEquals(Parametrage.getTexte(ConstantesTextes.MEILLEUR_TEMPS) + " : 0:31\"500\n"
				+ Parametrage.getTexte(ConstantesTextes.MEDAILLE_SUIVANTE) + " : 0:24\"000", niveaux.message);
		hote.choisir(1);
		assertEquals("/cui3.hyp", GestNiveau.nomNiveau);

		options(0);
		// With "t" true, back from the level list returns to the rooms.
		hote = demarrer().choisir(1).choisir(0).touche(KeyEvent.KEYCODE_BACK);
		assertTrue(GestMoteurs.moteur instanceof MoteurPieces);
	}

	@Test
	public void chaqueHudFaitMonterAvancerTournerEtTreuiller() throws Exception
	{
		// monter, aller a droite, treuil bas et haut : doigts ou touches de chaque HUD
		float[][] commandes = {{160, 380}, {250, 468}, {42, 349}, {278, 349}, {56, 340}, {300, 424}, {180, 348}, {267, 348},
				{159, 372}, {255, 430}, {42, 349}, {278, 349}, {0, KeyEvent.KEYCODE_DPAD_UP}, {0, KeyEvent.KEYCODE_DPAD_RIGHT}, {42, 349}, {278, 349}};
		for (int hud = 0; hud < 4; hud++)
		{
			options(hud);
			Hote hote = demarrer().choisir(0).images(3).ok();
			Vector2 depart = GestNiveau.niveau.helico.proxy.getPosition_shiftedRight();
			tenir(hote, commandes[hud * 4], 20);
			Vector2 monte = GestNiveau.niveau.helico.proxy.getPosition_shiftedRight();
			assertTrue("hud " + hud, monte.y < depart.y - 10);
			// Orientation 1 after climbing and 0 after moving right.
			assertEquals(1, GestNiveau.niveau.helico.proxy.orientation);
			tenir(hote, commandes[hud * 4 + 1], 10);
			assertTrue("hud " + hud, GestNiveau.niveau.helico.proxy.getPosition_shiftedRight().x > monte.x + 5);
			assertEquals(0, GestNiveau.niveau.helico.proxy.orientation);
			hote.taper(commandes[hud * 4 + 2][0], commandes[hud * 4 + 2][1]);
			assertTrue(GestNiveau.niveau.helico.treuil.estDeploye());
			hote.taper(commandes[hud * 4 + 3][0], commandes[hud * 4 + 3][1]);
			assertFalse(GestNiveau.niveau.helico.treuil.estDeploye());
		}
	}

	/** Tient une commande pNombre images : un doigt pose en (x, y), ou la touche y quand x est 0 */
	private static void tenir(Hote pHote, float[] pCommande, int pNombre)
	{
		// An x of 0 selects the key path, with the key code in the second value.
		if (pCommande[0] == 0)
		{
			pHote.activite.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, (int) pCommande[1]));
			pHote.images(pNombre).activite.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, (int) pCommande[1]));
		}
		else
		{
			pHote.doigt(MotionEvent.ACTION_DOWN, pCommande[0], pCommande[1]).images(pNombre).doigt(MotionEvent.ACTION_UP, pCommande[0], pCommande[1]);
		}
	}

	@Test
	public void finDeNiveauDonneMedailleTempsRecordEtSauvePerdreLeRejoue() throws Exception
	{
		options(0);
		// Flying over the pad and then down onto it ends the level.
		Hote hote = demarrer().choisir(1).choisir(0).choisir(0).voler(560, 150).voler(560, 300);
		assertTrue(GestMoteurs.moteur instanceof MoteurFinNiveau);
		Niveau niveau = GestNiveau.niveau;
		long temps = GestNiveau.piece.temps[0];
		// Strict thresholds: a time below tempsOr gives 3, below tempsArgent gives 2, below
		// tempsBronze gives 1, and anything else gives 0.
		int medaille = temps < niveau.tempsOr ? 3 : temps < niveau.tempsArgent ? 2 : temps < niveau.tempsBronze ? 1 : 0;
		assertTrue(medaille > 0);
		assertEquals(medaille, preferences("cuisine").getInt("niv.medaille.0", 0));
		assertEquals(temps, preferences("cuisine").getLong("niv.temps.0", -1));
		// The saved target is -1 after gold, tempsOr after silver, and tempsArgent otherwise.
		assertEquals(medaille == 3 ? -1 : medaille == 2 ? niveau.tempsOr : niveau.tempsArgent, preferences("cuisine").getLong("niv.cible.0", 0));
		assertEquals(Parametrage.getTexte(ConstantesTextes.NOUVEAU_RECORD), Hote.champ(MoteurFinNiveau.class, GestMoteurs.moteur, "texte"));
		assertEquals(StringUtils.convertitTemps(temps, true), Hote.champ(MoteurFinNiveau.class, GestMoteurs.moteur, "temps"));
		hote.lacher().images(1);
		assertTrue(GestMoteurs.moteur instanceof MoteurNiveaux);

		// perdu contre le verre brise, au sol : le niveau recommence
		hote.choisir(0).choisir(0);
		MoteurJeu jeu = Hote.jeu();
		// Flying down to (330, 280) loses. On a loss, the end screen has a null time, and a tap
		// starts a new game on the same level.
		hote.voler(330, 280).images(1);
		assertTrue(GestMoteurs.moteur instanceof MoteurFinNiveau);
		assertNull(Hote.champ(MoteurFinNiveau.class, GestMoteurs.moteur, "temps"));
		hote.taper(160, 240);
		assertTrue(GestMoteurs.moteur instanceof MoteurJeu);
		assertNotSame(jeu, GestMoteurs.moteur);
		assertEquals("/cui1.hyp", GestNiveau.nomNiveau);
	}

	@Test
	public void pauseRecommenceQuitteOuReprendLeChronoOuIlEtait() throws Exception
	{
		options(0);
		Hote hote = demarrer().choisir(1).choisir(0).choisir(0).images(20);
		long avant = timer();
		// While paused, 40 frames leave the timer unchanged. After resuming, 20 frames add 1000 ±
		// 100 ms, which is about 50 ms per frame.
		hote.touche(KeyEvent.KEYCODE_MENU).images(40);
		assertEquals(avant, timer());
		hote.touche(KeyEvent.KEYCODE_BACK).images(20);
		assertTrue(Math.abs(timer() - avant - 1000) <= 100);

		MoteurJeu jeu = Hote.jeu();
		// From the pause menu, (160, 404) restarts with a new game and (160, 458) quits to the
		// level list.
		hote.touche(KeyEvent.KEYCODE_MENU).taper(160, 404).images(2);
		assertTrue(GestMoteurs.moteur instanceof MoteurJeu);
		assertNotSame(jeu, GestMoteurs.moteur);

		hote.touche(KeyEvent.KEYCODE_MENU).taper(160, 458).images(2);
		assertTrue(GestMoteurs.moteur instanceof MoteurNiveaux);

		// Menu choice 0 starts a game that is entered straight from the main menu; quitting it
		// goes back to the main menu.
		hote.touche(KeyEvent.KEYCODE_BACK).touche(KeyEvent.KEYCODE_BACK).choisir(0).images(3).ok();
		hote.touche(KeyEvent.KEYCODE_MENU).taper(160, 458).images(2);
		assertTrue(GestMoteurs.moteur instanceof MoteurMenu);
	}

	@Test
	public void tutorialJusquALAtterrissage() throws Exception
	{
		Hote hote = new Hote().menu().choisir(0).images(3);
		assertEquals(Parametrage.getTexte(ConstantesTextes.TUTO1), Hote.jeu().message);
		hote.ok().voler(200, 230);
		assertEquals(Parametrage.getTexte(ConstantesTextes.TUTO2), Hote.jeu().message);

		// le treuil attrape la caisse et l'emporte
		hote.ok().voler(200, 240).lacher().taper(42, 349).taper(42, 349).taper(42, 349).images(10);
		Objet caisse = GestNiveau.niveau.objets[1];
		assertTrue(GestNiveau.niveau.helico.estAccroche(caisse));
		hote.voler(300, 180);
		assertTrue(caisse.getPosition_shiftedRight().x > 250);
		hote.lacher().taper(278, 349);

		// la barre ferme la piste, l'interrupteur vert l'ouvre
		hote.voler(560, 200).voler(560, 300);
		assertEquals(Parametrage.getTexte(ConstantesTextes.TUTO3), Hote.jeu().message);
		hote.ok().voler(560, 150).voler(338, 50);
		assertEquals(Parametrage.getTexte(ConstantesTextes.TUTO4), Hote.jeu().message);
		// The switch removes objets[2] from the level.
		assertFalse(GestNiveau.niveau.objets[2].present);

		hote.ok().voler(560, 200).voler(560, 300);
		assertTrue(GestMoteurs.moteur instanceof MoteurFinNiveau);
		hote.lacher().images(1);
		// Finishing this game returns to the main menu rather than to the level list.
		assertTrue(GestMoteurs.moteur instanceof MoteurMenu);
	}

	/** L'hote Android regle le volume du flux de musique quand on appuie sur les touches de volume */
	@Implements(AudioManager.class)
	public static class ShadowVolume extends ShadowAudioManager
	{
		/**
		 * Sends adjustVolume to STREAM_MUSIC so that a volume key press shows up in
		 * getStreamVolume.
		 */
		@Implementation
		protected void adjustVolume(int pDirection, int pFlags)
		{
			adjustStreamVolume(AudioManager.STREAM_MUSIC, pDirection, pFlags);
		}
	}

	@Test
	@Config(shadows = ShadowVolume.class)
	public void touchesDeVolumeAvecLaMusiqueEtEspaceDessineLesFormes() throws Exception
	{
		Hote hote = new Hote().menu();
		AudioManager audio = (AudioManager) hote.activite.getSystemService(Context.AUDIO_SERVICE);
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
		hote.touche(KeyEvent.KEYCODE_VOLUME_UP);
		// On the menu, volume up leaves the level at 5. After toggling music in options, up gives
		// 6 and two downs give 4.
		assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		hote.choisir(2).choisir(1).touche(KeyEvent.KEYCODE_VOLUME_UP);
		assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		hote.touche(KeyEvent.KEYCODE_VOLUME_DOWN).touche(KeyEvent.KEYCODE_VOLUME_DOWN);
		assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

		hote.touche(KeyEvent.KEYCODE_BACK).choisir(0).images(3).ok().images(1);
		// Space toggles the drawing of collision shapes: the first press adds more than 20 red
		// pixels, and the second restores the exact count.
		int rouges = rouges(hote);
		hote.touche(KeyEvent.KEYCODE_SPACE);
		assertTrue(rouges(hote) > rouges + 20);
		hote.touche(KeyEvent.KEYCODE_SPACE);
		assertEquals(rouges, rouges(hote));
	}

	/** Les pixels rouges de la carte : les formes de collision */
	private static int rouges(Hote pHote)
	{
		// Scans x from 0 to 319 and y from 20 to 319, counting pixels with red above 180 and green
		// and blue below 80.
		int nombre = 0;
		for (int x = 0; x < 320; x++)
		{
			for (int y = 20; y < 320; y++)
			{
				int pixel = pHote.pixel(x, y);
				nombre += Color.red(pixel) > 180 && Color.green(pixel) < 80 && Color.blue(pixel) < 80 ? 1 : 0;
			}
		}
		return nombre;
	}
}
