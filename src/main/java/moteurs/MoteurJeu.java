/*
 * Runs one level of play. Each frame, mettreAJour picks one of three paths: a frozen screen with a
 * message and an OK button, the pause overlay, or the live loop that advances the clock, level
 * scripts, input, physics, drawing and the end-of-level test. The constructor builds the physics
 * world for the level already held in GestNiveau and reads the target medal from its piece.
 * Elapsed time is measured from tempsDebutNiveau, which is moved forward whenever play resumes so
 * that message and pause time are not counted. Ending sets action and parametres and raises
 * quitter, after which mettreAJour returns false.
 */
package moteurs;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.KeyEvent;
import android.view.MotionEvent;

import cmds.Commandes;
import cmds.CommandesAbstract;

import com.zenvalin.dymix.DynamicWorld;
import com.zenvalin.dymix.MathUtils;
import com.zenvalin.dymix.Vector2;
import com.zalveza.hypter.full.R;

import consts.ConstantesTechniques;
import consts.ConstantesTextes;
import consts.Ressources;

import hud.BtnTactile;

import j2me.Graphics;
import j2me.Sprite;

import java.util.Hashtable;

import metier.Atterissage;
import metier.Factory;
import metier.GestNiveau;
import metier.Niveau;
import metier.Piece;

import utils.Fonte;
import utils.Parametrage;
import utils.StringUtils;

public class MoteurJeu extends Moteur {
	
	private static final int ALPHA_FOND_CHRONOS = 100;
	private static final int ALPHA_BORDURE = 255;
	private static final int ALPHA_FOND_MIN = 200;
	
	private static final float LARGEUR_BORDURE = 2f;
	private static final int MARGE = 3;
	private static final int ARRONDI_CHRONOS = 2;
	private static final int ARRONDI = 6;
	private static final int MAX_OBJETS = 30;
	private static final int MAX_JOINTS = 30;
	private static final int MAX_BORDURES = 40;
	private static final int IMAGE_CHRONO = R.drawable.c;
	private static final int MILLE = 1000;
	private static final int MARGE_TEXTE = 20;
	private static final RectF RECT = new RectF();
	
	/**
	 * Gravity for the physics world; its vertical component goes through MathUtils.shiftLeft, the
	 * counterpart of the getPosition_shiftedRight reads used for the helicopter.
	 */
	public final static Vector2 GRAVITE = new Vector2(0, MathUtils.shiftLeft(25));
	
	/**
	 * Each of the four chronometer images is repeated three times, so the icon changes image once
	 * every three nextFrame calls, that is every three drawn frames.
	 */
	private static final int[] SEQUENCE_CHRONO = new int[] {0, 0, 0, 1, 1, 1, 2, 2, 2, 3, 3, 3};
	
	private static final int Y_BTNOK = ConstantesTechniques.SCREEN_HEIGHT * 3 / 4; 
	private static final int X_BTNOK = ConstantesTechniques.SCREEN_WIDTH / 2;
	
	private final Fonte fonte;
	private final MoteurPause moteurPause;
	private boolean pause;
	private int action;
	private boolean quitter;
	private long timer;
	private String temps;
	private long dernierTemps;
	private long tempsDebutNiveau;
	private final Sprite chronometre;
	private final Sprite medailleCible;
	private int cible;
	private final Commandes commandes;
	private final Paint paintCadreFond;
	private final Paint paintBordure;
	private final Paint paintChronos;
	private String tempsCible;
	private int camX;
	/**
	 * While message is non-null, play is frozen and the text is shown; compteurAffMessage counts
	 * frames down, and the OK button appears when it reaches zero.
	 */
	public String message;
	public int compteurAffMessage;
	public String nomNiveau;
	private BtnTactile btnOk;
	
	/**
	 * Constructeur du moteur de jeu.
	 */
	public MoteurJeu() {
		fonte = Ressources.FONTE_PETITE;
		pause = false;
		quitter = false;
		moteurPause = new MoteurPause();
		
		timer = 0L;
		// Starting at -1000 makes the first mettreAJourTimer call, with timer near 0, pass the
		// timer - dernierTemps >= 1000 test and fill temps at once.
		dernierTemps = -1L * MILLE;
		tempsDebutNiveau = System.currentTimeMillis();
		chronometre = new Sprite(Ressources.getImage(IMAGE_CHRONO), 16, 16);
		chronometre.setFrameSequence(SEQUENCE_CHRONO);
		
		// With no piece there is no target medal and tempsCible stays empty; niveau is only read
		// in the three medal cases.
		Piece piece = GestNiveau.piece;
		if (piece == null) {
			cible = Piece.INDICE_VIDE;
		}
		else {
			cible = piece.getMedailleCible(GestNiveau.indiceNiveau);
		}

		medailleCible = new Sprite(Ressources.getImage(Piece.IMAGE_MEDAILLES), LARGEUR_MEDAILLE, LARGEUR_MEDAILLE);
		medailleCible.setFrame(cible);
		
		Niveau niveau = GestNiveau.niveau;
		switch (cible) {
			case Piece.INDICE_VIDE:
				tempsCible = "";
				break;
			case Piece.INDICE_BRONZE:
				tempsCible = StringUtils.convertitTemps(niveau.tempsBronze, false);
				break;
			case Piece.INDICE_ARGENT:
				tempsCible = StringUtils.convertitTemps(niveau.tempsArgent, false);
				break;
			case Piece.INDICE_OR:
				tempsCible = StringUtils.convertitTemps(niveau.tempsOr, false);
				break;
		}
		
		// Errors while setting up the world are only printed; construction goes on and niveau.init
		// still receives the world.
		DynamicWorld monde = new DynamicWorld();
		try {
			monde.init(DynamicWorld.BP_UNIFORM_GRID, -1, -1, -1);
			monde.initUniformGrid(15, MAP_LARGEUR, MAP_HAUTEUR, MAX_OBJETS, MAX_BORDURES, MAX_JOINTS);
			monde.setGravity(GRAVITE);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		
		niveau.init(monde);
		GestNiveau.initScripts();
		
		commandes = CommandesAbstract.creerCommandes(Parametrage.hud);
		
		paintCadreFond = new Paint();
		paintBordure = new Paint();
		paintChronos = new Paint();
		
		paintBordure.setStyle(Paint.Style.STROKE);
		paintBordure.setStrokeWidth(LARGEUR_BORDURE);
		
		paintCadreFond.setColor(Color.BLACK);
		paintBordure.setColor(BORDURE_CADRE_MESSAGE);
		paintChronos.setColor(Color.BLACK);
		
		paintCadreFond.setAlpha(ALPHA_FOND_MIN);
		paintBordure.setAlpha(ALPHA_BORDURE);
		paintChronos.setAlpha(ALPHA_FOND_CHRONOS);
	}
	
	/**
	 * @return l'action demandée
	 */
	@Override
	public final int getAction() {
		return action;
	}
	
	private void nettoyer(Graphics pGraphics) {
		pGraphics.setColor(Color.BLACK);
		pGraphics.fillRect(0, 0, ConstantesTechniques.SCREEN_WIDTH, ConstantesTechniques.SCREEN_HEIGHT);
	}

	@Override
	public final boolean mettreAJour(Graphics pGraphics) {
		// Returning false once quitter is raised lets the caller read getAction and parametres.
		if (quitter) {
			return false;
		}
		else if (message != null) {
			dessinerTout(pGraphics);
			dessinerMessage(pGraphics);
			
			// The counter keeps going below zero after the button appears; the key and touch
			// handlers accept dismissal only once it is at or below zero.
			compteurAffMessage--;
			
			// Exact equality creates the button once, on the frame the counter reaches zero.
			if (compteurAffMessage == 0) {
				btnOk = new BtnTactile(X_BTNOK, Y_BTNOK);
				btnOk.texte = Parametrage.getTexte(ConstantesTextes.OK);
				btnOk.couleurRectangleBase = Color.BLACK;
			}
			
			if (btnOk != null) {
				btnOk.mettreAJour();
				// The button is moved by camX each frame because dessinerTout translates all
				// drawing by -camX.
				btnOk.setPosition(camX + X_BTNOK, Y_BTNOK);
				btnOk.dessiner(pGraphics);
				
				if (btnOk.actionne) {
					revenirMessage();
				}
			}
			
			return true;
		}
		else if (pause) {
			dessinerTout(pGraphics);
			gererPause(pGraphics);
			return true;
		}
		else {
			// The end test runs last, so a victory or crash is judged on the positions that were
			// just computed and drawn.
			mettreAJourTimer();
			GestNiveau.mettreAJour();
			commandes.mettreAJour();
			mettreAJourPhysique();
			dessinerTout(pGraphics);
			gererFinNiveau();
			
			return true;
		}
	}
	
	private void dessinerMessage(Graphics pGraphics) {
		// The text wraps to the screen width minus MARGE_TEXTE on each side and is centred
		// vertically from its wrapped height; the frame extends MARGE_TEXTE / 2 (10 pixels) beyond
		// the text on every side.
		int largeurEnveloppe = ConstantesTechniques.SCREEN_WIDTH - MARGE_TEXTE * 2;
		int x = ConstantesTechniques.SCREEN_WIDTH / 2 - largeurEnveloppe / 2;
		x += camX;
		int h = Ressources.FONTE_PETITE.getHauteur(message, largeurEnveloppe);
		int y = ConstantesTechniques.SCREEN_HEIGHT / 2 - h / 2;
		
		RECT.left = x - MARGE_TEXTE / 2;
		RECT.top = y - MARGE_TEXTE / 2;
		RECT.right = RECT.left + largeurEnveloppe + MARGE_TEXTE;
		RECT.bottom = RECT.top + h + MARGE_TEXTE;
		Graphics.canvas.drawRoundRect(RECT, ARRONDI, ARRONDI, paintCadreFond);
		Graphics.canvas.drawRoundRect(RECT, ARRONDI, ARRONDI, paintBordure);
		
		Ressources.FONTE_PETITE.drawString(pGraphics, message, x, y, largeurEnveloppe);
	}

	private void mettreAJourTimer() {
		if (pause) {
			return;
		}
		
		// timer is wall-clock time since tempsDebutNiveau, so paused periods are left out only by
		// moving that start point.
		timer = System.currentTimeMillis() - tempsDebutNiveau;
		
		// temps is reformatted once per elapsed second: with dernierTemps at 3000, the text
		// changes only when timer reaches 4000 or more.
		if (timer - dernierTemps >= MILLE) {
			dernierTemps = timer;
			temps = StringUtils.convertitTemps(timer, false);
		}
	}

	/**
	 * Gestion de la fin du niveau : victoire / defaite (si hors cadre ou perdu)
	 */
	private void gererFinNiveau() {
		Niveau niveau = GestNiveau.niveau;
		
		Vector2 pos = niveau.helico.proxy.getPosition_shiftedRight();
		
		// Leaving the map on any side counts as a crash.
		if (pos.x < 0 || pos.y < 0)
			niveau.mortHelico = true;
		if (pos.x > MAP_LARGEUR || pos.y > MAP_HAUTEUR)
			niveau.mortHelico = true;

		Atterissage atterissage = niveau.getAtterissage();
		if (atterissage != null && atterissage.estFinNiveau()) {
			niveau.victoire = true;
		}
		
		if (niveau.victoire) {
			gererSauvegarde();
			
			// Each faster threshold overrides the previous one: with bronze 60000, argent 45000,
			// or 30000 and timer 40000, the result is argent; slower than every threshold, it
			// stays INDICE_VIDE.
			int indiceMedaille = Piece.INDICE_VIDE;
			if (timer < niveau.tempsBronze)
				indiceMedaille = Piece.INDICE_BRONZE;
			if (timer < niveau.tempsArgent)
				indiceMedaille = Piece.INDICE_ARGENT;
			if (timer < niveau.tempsOr)
				indiceMedaille = Piece.INDICE_OR;
				
			parametres = new Hashtable<>();
			parametres.put(ConstantesTechniques.PRM_INDICE_MEDAILLE, new Integer(indiceMedaille));
			parametres.put(ConstantesTechniques.PRM_TEMPS, new Long(timer));
			action = GestMoteurs.ACTION_FIN_NIVEAU;
			quitter = true;
		}
		// Tested after victory, so if both flags are set the crash values of -1 replace the
		// victory parameters; the level is reloaded so that a replay starts from its initial
		// state.
		if (niveau.mortHelico) {
			GestNiveau.niveau = Factory.charger(GestNiveau.nomNiveau);
			parametres = new Hashtable<>();
			parametres.put(ConstantesTechniques.PRM_INDICE_MEDAILLE, new Integer(-1));
			parametres.put(ConstantesTechniques.PRM_TEMPS, new Long(-1L));
			action = GestMoteurs.ACTION_FIN_NIVEAU;
			quitter = true;
		}
	}

	private void gererSauvegarde() {
		Piece piece = GestNiveau.piece;
		if (piece != null) {
			int indiceNiveau = GestNiveau.indiceNiveau;
			Niveau niveau = GestNiveau.niveau;
			
			boolean sauver = false;
			// A record is stored when it beats the saved time or when no time is saved yet; the
			// medal is only written when a threshold is beaten, so a time slower than bronze keeps
			// the existing medal.
			if (timer < piece.temps[indiceNiveau] || piece.temps[indiceNiveau] == Piece.TEMPS_NULL) {
				piece.temps[indiceNiveau] = timer;
				sauver = true;
				
				if (timer < niveau.tempsBronze)
					piece.medailles[indiceNiveau] = Piece.INDICE_BRONZE;
				if (timer < niveau.tempsArgent)
					piece.medailles[indiceNiveau] = Piece.INDICE_ARGENT;
				if (timer < niveau.tempsOr)
					piece.medailles[indiceNiveau] = Piece.INDICE_OR;
			}
			
			if (sauver) {
				// The target is read after the medal update, so cible receives the threshold of
				// the next medal to earn, or TEMPS_NULL when getMedailleCible reports none.
				switch (piece.getMedailleCible(indiceNiveau)) {
					case Piece.INDICE_BRONZE : 
						piece.cible[indiceNiveau] = niveau.tempsBronze;
						break;
					case Piece.INDICE_ARGENT : 
						piece.cible[indiceNiveau] = niveau.tempsArgent;
						break;
					case Piece.INDICE_OR : 
						piece.cible[indiceNiveau] = niveau.tempsOr;
						break;
					default :
						piece.cible[indiceNiveau] = Piece.TEMPS_NULL;
				}
				
				piece.sauvegarderPiece();
			}
		}
	}

	private void gererPause(Graphics pGraphics) {
		// moteurPause draws its overlay at camX; only when it returns true is its action read.
		if (moteurPause.mettreAJour(pGraphics, camX, 0)) {
			switch (moteurPause.getAction()) {
				case MoteurPause.ACTION_RECOMMENCER :
					quitter = true;
					GestNiveau.niveau = Factory.charger(GestNiveau.nomNiveau);
					action = GestMoteurs.ACTION_JEU;
					return;
				case MoteurPause.ACTION_QUITTER :
					quitter = true;
					// With no piece, as for the tutorial, quitting returns to the menu instead of
					// the level list.
					if (GestNiveau.piece == null) {
						action = GestMoteurs.ACTION_MENU;
					}
					else {
						action = GestMoteurs.ACTION_NIVEAUX;
					}
					return;
				case MoteurPause.ACTION_RETOUR : 
					pause = !pause;
					// Restarting the clock from the stored timer leaves the pause time out of the
					// level time.
					tempsDebutNiveau = System.currentTimeMillis() - timer;
					moteurPause.releaseAction();
					return;
			}
		}
	}
	
	private void dessinerTout(Graphics pGraphics) {
		nettoyer(pGraphics);
		
		Niveau niveau = GestNiveau.niveau;
		
		Vector2 pos = niveau.helico.proxy.getPosition_shiftedRight();
		// The camera centres on the helicopter and is clamped to [0, MAP_LARGEUR - SCREEN_WIDTH]:
		// with a 480 screen and a 1200 map, x 100 gives -140 then 0, and x 1100 gives 860 then
		// 720.
		camX = pos.x - ConstantesTechniques.SCREEN_WIDTH / 2;
		int maxCamX = MAP_LARGEUR - ConstantesTechniques.SCREEN_WIDTH;
		camX = camX < 0 ? 0 : camX > maxCamX ? maxCamX : camX;
		pGraphics.translate(-camX, 0);
		
		niveau.dessinerBackground(pGraphics);
		niveau.dessinerInterrupteurs(pGraphics);
		niveau.dessinerAireAtterrissage(pGraphics);
		niveau.dessinerObjets(pGraphics);
		niveau.helico.dessiner(pGraphics);
		niveau.dessinerEffets(pGraphics);
		niveau.dessinerForeground(pGraphics);
		niveau.dessinerBordures(pGraphics);
		
		dessinerChrono(pGraphics);
		
		// The HUD bitmap is drawn at camX to cancel the translation and at MAP_HAUTEUR, just below
		// the map area.
		if (Ressources.getHud() != null)
			Graphics.canvas.drawBitmap(Ressources.getHud(), camX, MAP_HAUTEUR, null);
		
		commandes.dessiner(pGraphics, camX);
	}

	private void dessinerChrono(Graphics pGraphics) {
		if (pause) { 
			return;
		}
		
		RECT.left = camX;
		RECT.top = 0;
		// Background width is the icon plus the time text plus two margins.
		RECT.right = RECT.left + chronometre.getWidth() + fonte.getLargeur(temps) + MARGE + MARGE;
		RECT.bottom = RECT.top + Math.max(chronometre.getHeight(), fonte.getHauteur()) + MARGE;	
		Graphics.canvas.drawRoundRect(RECT, ARRONDI_CHRONOS, ARRONDI_CHRONOS, paintChronos);

		chronometre.setPosition(camX, 0);
		chronometre.nextFrame();
		chronometre.paint(pGraphics);
		
		fonte.drawString(pGraphics, temps, chronometre.getWidth() + MARGE + camX, 0);
		
		if (cible != Piece.INDICE_VIDE) {
			int largeurTempsCible = fonte.getLargeur(tempsCible);
			// The target time is right-aligned just before the medal icon, which sits against the
			// right edge of the visible screen.
			int xTempsCible = ConstantesTechniques.SCREEN_WIDTH - largeurTempsCible - MARGE - LARGEUR_MEDAILLE + camX;			
			
			RECT.left = xTempsCible - MARGE;
			RECT.top = 0;
			RECT.right = ConstantesTechniques.SCREEN_WIDTH + camX;
			RECT.bottom = RECT.top + Math.max(medailleCible.getHeight(), fonte.getHauteur()) + MARGE;

			Graphics.canvas.drawRoundRect(RECT, ARRONDI_CHRONOS, ARRONDI_CHRONOS, paintChronos);
			
			medailleCible.setPosition(ConstantesTechniques.SCREEN_WIDTH - LARGEUR_MEDAILLE + camX, 0);
			medailleCible.paint(pGraphics);
			
			fonte.drawString(pGraphics, tempsCible, xTempsCible, 0);
		}
	}

	private void mettreAJourPhysique() {
		Niveau niveau = GestNiveau.niveau;
		niveau.mettreAJourObjets();
		niveau.mettreAJourInterrupteurs(niveau.helico);
		niveau.mettreAJourEffets(niveau.helico);
		// The force factors are applied first, then the orientation (-1 means no change), then the
		// winch; down is chosen when both winch commands are active.
		niveau.helico.gererDeplacementTactile(commandes.getFacteurForceX(), commandes.getFacteurForceY());

		int orientation = commandes.getOrientation();
		if (orientation != -1) {
			niveau.helico.changerOrientation(orientation);
		}
		
		if (commandes.treuillerBas()) {
			niveau.helico.treuil.treuillerBas();
		}
		else if (commandes.treuillerHaut()) {
			niveau.helico.treuil.treuillerHaut();
		}
		
		// The helicopter updates before the world step, so that step includes this frame's forces.
		niveau.helico.mettreAJour();
		niveau.mettreAJourMonde();
	}

	@Override
	public final void keyPressed(int pKeyCode) {
		// Once the OK button exists, any key dismisses the message.
		if (message != null && compteurAffMessage <= 0) {
			revenirMessage();
		}
		else if (pause) {
			moteurPause.keyPressed(pKeyCode);
		}
		else {
			switch (pKeyCode) {
				case KeyEvent.KEYCODE_DPAD_RIGHT :
					// Right gives -1 and left +1 on the X force factor; keyReleased sets them back
					// to 0.
					commandes.setFacteurForceX(-1.0F);
					break;
				case KeyEvent.KEYCODE_DPAD_LEFT :
					commandes.setFacteurForceX(1.0F);
					break;
				case KeyEvent.KEYCODE_DPAD_UP :
					commandes.setFacteurForceY(1.0F);
					break;				
				case KeyEvent.KEYCODE_MENU :
					// From live play, MENU only enters pause; while paused, keys go to
					// moteurPause, and leaving through ACTION_RETOUR also corrects the clock.
					pause = !pause;
					break;
				case KeyEvent.KEYCODE_SPACE :
					Parametrage.dessinerFormes = !Parametrage.dessinerFormes;
					break;
			}
		}
	}
	
	@Override
	public void onTouchEvent(MotionEvent pEvent) {
		// Touches are ignored once the level is ending.
		if (quitter) {
			return;
		}
		
		if (message != null && compteurAffMessage <= 0) {
			if (btnOk != null) {
				btnOk.onTouchEvent(pEvent, camX);
			}
		}
		else if (pause) {
			moteurPause.onTouchEvent(pEvent);
		}
		else {
			commandes.onTouchEvent(pEvent, camX);
		}
	}

	private void revenirMessage() {
		btnOk = null;
		message = null;
		// If timer was 12000 when the message appeared, tempsDebutNiveau becomes now - 12000, so
		// the clock resumes at 12000 however long the message stayed.
		tempsDebutNiveau = System.currentTimeMillis() - timer;
	}
	
	@Override
	public final void keyReleased(int pKeyCode) {
		// Releases are handled whatever the screen state, so a key released during a message or a
		// pause does not leave a force applied.
		switch (pKeyCode) {
			case KeyEvent.KEYCODE_DPAD_RIGHT :
				commandes.setFacteurForceX(0);
				break;
			case KeyEvent.KEYCODE_DPAD_LEFT :
				commandes.setFacteurForceX(0);
				break;
			case KeyEvent.KEYCODE_DPAD_UP :
				commandes.setFacteurForceY(0);
				break;		
		}
	}
}
