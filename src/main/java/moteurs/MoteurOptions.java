/*
 * Options screen with three entries (language, music and control scheme) and a live preview in
 * which a helicopter sprite, a direction arrow and a winch cable react to the selected controls.
 * Each validerChoix changes one global setting in Parametrage and saves the options. When the
 * scheme changes, it also replaces commandes with a new instance from
 * CommandesAbstract.creerCommandes. onTouchEvent passes each touch to both the list and commandes
 * and turns the command state into arrow angle, cable length and helicopter orientation.
 * mettreAJour then draws the frame, the helicopter and the controls on each pass.
 */
package moteurs;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.view.MotionEvent;

import cmds.Commandes;
import cmds.CommandesAbstract;

import com.zalveza.hypter.full.R;

import consts.ConstantesTechniques;
import consts.ConstantesTextes;
import consts.Ressources;

import j2me.Graphics;
import j2me.Sprite;

import metier.Helico;
import metier.OrientProxy;

import utils.GestSauvegardes;
import utils.Musique;
import utils.Parametrage;

public class MoteurOptions extends MoteurChoix {

	/**
	 * The arrow is drawn in a 22.5 by 22.5 box, rotated by angleFleche.
	 */
	private static final float HAUTEUR_FLECHE = 22.5f;

	private static final float LARGEUR_FLECHE = 22.5f;

	private static final int NB_CHOIX = 3;

	/**
	 * Width of the helicopter as placed on screen, used to position the sprite, the side arrows
	 * and the cable around the centre line.
	 */
	private static final float LARGEUR_HELICO_SCALED = 45f;
	/**
	 * The preview frame is 105 by 120 and starts at y 200, so it spans y 200 to 320 around the
	 * sprite placed at y 238.
	 */
	private static final float HAUTEUR_CADRE = 120f;
	private static final float LARGEUR_CADRE = 105f;
	private static final int ALPHA_CADRE = 125;
	private static final int INDEX_LANGUE = 0;
	private static final int INDEX_MUSIQUE = 1;
	private static final int INDEX_HUD = 2;
	/**
	 * Each cable link is drawn as a 4.5 by 12 outline.
	 */
	private static final float HAUTEUR_MAILLON = 12f;
	private static final float LARGEUR_MAILLON = 4.5f;
	/**
	 * Cap on visible links: each winch-down touch event adds one, up to three.
	 */
	public static final int MAX_ELTS_MAILLON = 3;
	private static final int ANGLE_45 = 45;
	private static final int ANGLE_315 = 315;
	private static final int ANGLE_90 = 90;
	private static final int ANGLE_270 = 270;
	private static final int ANGLE_0 = 0;
	/**
	 * Scale given to the helicopter sprite before each paint.
	 */
	private static final float FACTEUR_RESIZE = 1.5f;

	private int action;

	private Bitmap direction;

	private Sprite helico;

	private boolean flecheVisible;

	private int nbMaillons;

	/**
	 * 0 is left profile, 1 face and 2 right profile; it is compared before the sprite is changed,
	 * so the frame sequence is only reset on a real change.
	 */
	private int orientationHelico;

	/**
	 * One of the five angle constants, read only while flecheVisible is true.
	 */
	private int angleFleche;

	/**
	 * Replaced whenever the HUD setting changes, so the preview always uses the chosen scheme.
	 */
	private Commandes commandes;

	/**
	 * Constructeur
	 */
	public MoteurOptions() {
		this.init();

		this.commandes = CommandesAbstract.creerCommandes(Parametrage.hud);
		initHelico();

	}

	private void initHelico() {

		this.helico = new Sprite(Ressources.getImage(R.drawable.h), Helico.LARGEUR_FRAME, Helico.LARGEUR_FRAME);
		// (int) 45f / 2 is 22, so the sprite's left edge is 22 pixels left of the screen centre.
		this.helico.setPosition(ConstantesTechniques.SCREEN_WIDTH / 2 - (int)LARGEUR_HELICO_SCALED / 2, 238);
		this.helico.setFrameSequence(OrientProxy.FRAME_SEQUENCE_FACE);
		this.orientationHelico = 1;

		this.direction = Ressources.getBitmap(R.drawable.fleche);
		this.nbMaillons = 0;
		this.flecheVisible = false;
		this.angleFleche = ANGLE_0;
	}

	@Override
	protected final String[] getChoix() {
		// Slots are fixed by the INDEX_ constants, so entries appear as language, music, HUD
		// whatever order they are filled in.
		final String[] retour = new String[NB_CHOIX];

		if (Parametrage.musiqueActivee) {
			retour[INDEX_MUSIQUE] = Parametrage.getTexte(ConstantesTextes.MUSIQUE) + " ON";
		} else {
			retour[INDEX_MUSIQUE] = Parametrage.getTexte(ConstantesTextes.MUSIQUE) + " OFF";
		}
		retour[INDEX_LANGUE] = Parametrage.getTexte(ConstantesTextes.LANGUE)
				+ ConstantesTextes.NOMS_LANGUES[Parametrage.indexLangue];
		retour[INDEX_HUD] = Parametrage.getTexte(ConstantesTextes.HUD) + getNomHudCourant();

		this.rectanglesSelection = this.getRectanglesSelection(0, retour);

		return retour;
	}

	private String getNomHudCourant() {
		String retour;
		switch (Parametrage.hud) {
		case Parametrage.HUD_MANCHE:
			retour = Parametrage.getTexte(ConstantesTextes.HUD_MANCHE);
			break;
		case Parametrage.HUD_LEVIERS:
			retour = Parametrage.getTexte(ConstantesTextes.HUD_LEVIERS);
			break;
		case Parametrage.HUD_FLECHES:
			retour = Parametrage.getTexte(ConstantesTextes.HUD_FLECHES);
			break;
		case Parametrage.HUD_PAD_PHYSIQUE:
			retour = Parametrage.getTexte(ConstantesTextes.HUD_PAD_PHYSIQUE);
			break;
		default:
			retour = null;
			break;
		}
		return retour;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see moteurs.MoteurChoix#mettreAJour(j2me.Graphics)
	 */
	@Override
	public boolean mettreAJour(final Graphics pGraphics) {
		boolean retour = super.mettreAJour(pGraphics);

		// dessine le cadre de l'hélico
		dessinerHelico(pGraphics);

		// mise à jour des touches controls
		this.commandes.mettreAJour();
		// The HUD image is optional; when present it is drawn at MAP_HAUTEUR before the controls,
		// so the controls appear on top of it.
		Bitmap hud = Ressources.getHud();
		if (hud != null) {
			Graphics.canvas.drawBitmap(hud, 0, MAP_HAUTEUR, null);
		}
		this.commandes.dessiner(pGraphics, 0);

		return retour;
	}

	private void dessinerHelico(final Graphics pGraphics) {
		pGraphics.setColor(Color.BLACK);
		// The fill uses alpha 125 so the background shows through the frame.
		pGraphics.setAlpha(ALPHA_CADRE);
		final RectF cadre = new RectF(ConstantesTechniques.SCREEN_WIDTH / 2 - LARGEUR_CADRE / 2, 200f,
				ConstantesTechniques.SCREEN_WIDTH / 2 + LARGEUR_CADRE / 2, 200f + HAUTEUR_CADRE);
		pGraphics.fillRect(cadre.left, cadre.top, cadre.width(), cadre.height());
		pGraphics.setColor(ORANGE);
		pGraphics.drawRect(cadre.left, cadre.top, cadre.width(), cadre.height());

		// dessine l'hélico
		this.helico.facteurResize=FACTEUR_RESIZE;
		this.helico.paint(pGraphics);

		// Advances the animation one frame per drawn pass, so the sprite animates even with no
		// input.
		this.helico.nextFrame();

		if (this.flecheVisible) {
			final RectF rectFleche;

			// Placement per angle: 0 is centred above the helicopter's top, 45 above its right
			// edge, 90 to its right and centred in the frame height, 270 to its left the same way,
			// 315 above its left edge. For 90 the top is 200 + (120 - 22.5) / 2 = 248.75 and the
			// bottom 320 - 48.75 = 271.25.
			switch (this.angleFleche) {
			case ANGLE_0:
				rectFleche = new RectF(ConstantesTechniques.SCREEN_WIDTH / 2 - LARGEUR_FLECHE / 2,
						this.helico.getY() - HAUTEUR_FLECHE, ConstantesTechniques.SCREEN_WIDTH / 2
								+ LARGEUR_FLECHE / 2, this.helico.getY());

				break;

			case ANGLE_45:
				rectFleche = new RectF(ConstantesTechniques.SCREEN_WIDTH / 2 + LARGEUR_HELICO_SCALED / 2,
						this.helico.getY() - HAUTEUR_FLECHE, ConstantesTechniques.SCREEN_WIDTH / 2
								+ LARGEUR_HELICO_SCALED / 2 + LARGEUR_FLECHE, this.helico.getY());
				break;

			case ANGLE_90:
				rectFleche = new RectF(ConstantesTechniques.SCREEN_WIDTH / 2 + LARGEUR_HELICO_SCALED / 2,
						200f + (HAUTEUR_CADRE - LARGEUR_FLECHE) / 2,
						ConstantesTechniques.SCREEN_WIDTH / 2 + LARGEUR_HELICO_SCALED / 2 + LARGEUR_FLECHE,
						200f + HAUTEUR_CADRE - (HAUTEUR_CADRE - LARGEUR_FLECHE) / 2);

				break;

			case ANGLE_270:
				rectFleche = new RectF(ConstantesTechniques.SCREEN_WIDTH / 2 - LARGEUR_HELICO_SCALED / 2
						- LARGEUR_FLECHE, 200f + (HAUTEUR_CADRE - LARGEUR_FLECHE) / 2,
						ConstantesTechniques.SCREEN_WIDTH / 2 - LARGEUR_HELICO_SCALED / 2, 200f
								+ HAUTEUR_CADRE - (HAUTEUR_CADRE - LARGEUR_FLECHE) / 2);
				break;

			case ANGLE_315:
				rectFleche = new RectF(ConstantesTechniques.SCREEN_WIDTH / 2 - LARGEUR_HELICO_SCALED / 2
						- LARGEUR_FLECHE, this.helico.getY() - HAUTEUR_FLECHE,
						ConstantesTechniques.SCREEN_WIDTH / 2 - LARGEUR_HELICO_SCALED / 2, this.helico.getY());

				break;
			// Same box as ANGLE_0.
			default:
				rectFleche = new RectF(ConstantesTechniques.SCREEN_WIDTH / 2 - LARGEUR_FLECHE / 2,
						this.helico.getY() - HAUTEUR_FLECHE, ConstantesTechniques.SCREEN_WIDTH / 2
								+ LARGEUR_FLECHE / 2, this.helico.getY());
			}

			pGraphics.drawBmp(this.direction, null, rectFleche, 0, this.angleFleche, null);
		}

		// dessine le cable du treuil
		int ordonnee = 1;
		// Links stack downward from helico y + 22.5 + 12. ordonnee starts at 1 and grows by 13,
		// because += casts the float sum back to int, so three links sit at offsets 1, 14 and 27
		// with a one-pixel gap.
		for (int i = 0; i < this.nbMaillons; i++) {
			pGraphics.setColor(ORANGE);
			pGraphics.drawRect(ConstantesTechniques.SCREEN_WIDTH / 2 - LARGEUR_MAILLON / 2, this.helico.getY()
					+ LARGEUR_HELICO_SCALED / 2 + HAUTEUR_MAILLON + ordonnee, LARGEUR_MAILLON, HAUTEUR_MAILLON);
			ordonnee += HAUTEUR_MAILLON + 1;
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see moteurs.MoteurChoix#onTouchEvent(android.view.MotionEvent)
	 */
	@Override
	public void onTouchEvent(final MotionEvent pEvent) {
		// The list sees the event first, then the controls, so both get every event.
		super.onTouchEvent(pEvent);
		this.commandes.onTouchEvent(pEvent, 0);

		if (this.commandes.treuillerBas()) {
			// Grows once per touch event, not per frame, and never past MAX_ELTS_MAILLON.
			this.nbMaillons = Math.min(MAX_ELTS_MAILLON, this.nbMaillons + 1);
		}

		if (this.commandes.treuillerHaut()) {

			this.nbMaillons = 0;
		}

		// Diagonals are tested before single axes. A positive Y force with negative X picks 45,
		// drawn up-right. Positive X alone picks 270, drawn on the left, and negative X alone
		// picks 90, drawn on the right. With no force the arrow is hidden.
		if (this.commandes.getFacteurForceY() > 0 && this.commandes.getFacteurForceX() < 0) {
			this.angleFleche = ANGLE_45;
			this.flecheVisible = true;
		} else if (this.commandes.getFacteurForceY() > 0 && this.commandes.getFacteurForceX() > 0) {
			this.angleFleche = ANGLE_315;
			this.flecheVisible = true;
		} else if (this.commandes.getFacteurForceY() > 0) {
			this.angleFleche = ANGLE_0;
			this.flecheVisible = true;
		} else if (this.commandes.getFacteurForceX() > 0) {
			this.angleFleche = ANGLE_270;
			this.flecheVisible = true;
		} else if (this.commandes.getFacteurForceX() < 0) {
			this.angleFleche = ANGLE_90;
			this.flecheVisible = true;
		} else {
			this.flecheVisible = false;
		}

		// Values outside 0 to 2 leave the sprite unchanged. Left profile uses transform 2 and
		// right profile transform 0 on the same profile sequence, and the position is set again
		// each time.
		switch (this.commandes.getOrientation()) {
		case 0:
			// profil gauche
			if (this.orientationHelico != 0) {
				this.orientationHelico = 0;
				this.helico.setFrameSequence(OrientProxy.FRAME_SEQUENCE_PROFIL);
				this.helico.setTransform(2);
				this.helico.setPosition(ConstantesTechniques.SCREEN_WIDTH / 2 - (int) LARGEUR_HELICO_SCALED / 2, 238);
			}
			break;
		case 1:
			// face
			if (this.orientationHelico != 1) {
				this.orientationHelico = 1;
				this.helico.setFrameSequence(OrientProxy.FRAME_SEQUENCE_FACE);
				this.helico.setTransform(0);
				this.helico.setPosition(ConstantesTechniques.SCREEN_WIDTH / 2 - (int) LARGEUR_HELICO_SCALED / 2, 238);
			}
			break;
		case 2:
			// profil droit
			if (this.orientationHelico != 2) {
				this.orientationHelico = 2;
				this.helico.setFrameSequence(OrientProxy.FRAME_SEQUENCE_PROFIL);
				this.helico.setTransform(0);
				this.helico.setPosition(ConstantesTechniques.SCREEN_WIDTH / 2 - (int) LARGEUR_HELICO_SCALED / 2, 238);
			}
			break;

		default:
			break;
		}

		// Checked last, so releasing the finger always hides the arrow and turns the sprite back
		// to face, overriding what the command state set above.
		if (pEvent.getAction() == MotionEvent.ACTION_UP) {

			this.flecheVisible = false;

			// si sa position est différente de face,
			// alors l'autogyre tend à se redresser face à la caméra
			if (this.orientationHelico != 1) {
				this.orientationHelico = 1;
				this.helico.setFrameSequence(OrientProxy.FRAME_SEQUENCE_FACE);
				this.helico.setTransform(0);
				this.helico.setPosition(ConstantesTechniques.SCREEN_WIDTH / 2 - (int) LARGEUR_HELICO_SCALED / 2, 238);
			}

		}

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see moteurs.MoteurChoix#validerChoix(java.lang.String, int)
	 */
	@Override
	protected final boolean validerChoix(final String pChoix, final int pIndice) {

		// Each entry is a cycle or toggle: any tap moves its setting to the next value.
		switch (pIndice) {
		case INDEX_LANGUE:
			Parametrage.indexLangue = getProchaineLangue();

			break;
		case INDEX_MUSIQUE:
			Parametrage.musiqueActivee = !Parametrage.musiqueActivee;

			if (Parametrage.musiqueActivee) {
				// Music starts or stops at once, not on leaving the screen.
				Musique.lancerMusique();
			} else {
				Musique.arreterMusique();
			}

			break;
		case INDEX_HUD:
			Parametrage.hud = getProchainHud();
			// New commandes so the preview and the controls drawn below follow the new scheme.
			this.commandes = CommandesAbstract.creerCommandes(Parametrage.hud);
			break;

		default:
			break;
		}

		// Saved after every change, so leaving by any path keeps it.
		GestSauvegardes.sauverOptions();

		// init runs again and indice is put back on the entry just changed, so the selection stays
		// on it.
		this.init();
		this.indice = pIndice;

		return true;
	}

	/**
	 * Cycles MANCHE, LEVIERS, FLECHES, PAD_PHYSIQUE, then back to MANCHE; an unknown value gives
	 * -1.
	 */
	private byte getProchainHud() {
		byte retour;
		switch (Parametrage.hud) {
		case Parametrage.HUD_MANCHE:
			retour = Parametrage.HUD_LEVIERS;
			break;
		case Parametrage.HUD_LEVIERS:
			retour = Parametrage.HUD_FLECHES;
			break;
		case Parametrage.HUD_FLECHES:
			retour = Parametrage.HUD_PAD_PHYSIQUE;
			break;
		case Parametrage.HUD_PAD_PHYSIQUE:
			retour = Parametrage.HUD_MANCHE;
			break;
		default:
			retour = -1;
			break;
		}
		return retour;
	}

	/**
	 * Wraps to 0 after the last language: with three languages, index 2 gives 0.
	 */
	private final int getProchaineLangue() {
		int retour = Parametrage.indexLangue;
		if (retour < ConstantesTextes.NOMS_LANGUES.length - 1) {
			retour++;
		} else {
			retour = 0;
		}

		return retour;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see moteurs.MoteurChoix#getBackground()
	 */
	@Override
	protected final Sprite getBackground() {

		return new Sprite(Ressources.getImage(R.drawable.backgroundsecondaire));
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see moteurs.MoteurChoix#commandeDroite()
	 */
	@Override
	protected final boolean commandeDroite() {
		// Back always leaves for the main menu; this screen has no message to close first.
		this.action = GestMoteurs.ACTION_MENU;
		return false;
	}

	@Override
	public int getAction() {
		return this.action;
	}

}
