/*
 * Shows the levels of the current room (GestNiveau.piece) as a list with a medal on each row. A
 * tap on a level gives a best-time message, a demo notice, a one-time tutorial prompt or a level
 * launch. Starting a level or the tutorial writes the chosen level into GestNiveau's static
 * fields, loads it with Factory.charger and sets action to ACTION_JEU, while commandeDroite sets
 * ACTION_PIECES instead. While the tutorial prompt is up, attendConfirm sends touches only to the
 * yes/no buttons, and mettreAJour reads their state on each pass.
 */
package moteurs;

import android.graphics.Color;
import android.view.MotionEvent;

import com.zalveza.hypter.full.R;

import consts.ConstantesTechniques;
import consts.ConstantesTextes;
import consts.Ressources;

import hud.BtnTactile;

import j2me.Graphics;
import j2me.Sprite;

import metier.Factory;
import metier.GestNiveau;
import metier.Niveau;
import metier.Piece;

import utils.GestSauvegardes;
import utils.Parametrage;
import utils.StringUtils;

public class MoteurNiveaux extends MoteurChoix {

	/**
	 * Yes sits at three quarters of the width and no at one quarter, both at three quarters of the
	 * screen height.
	 */
	private final static int X_BOUTON_OUI = ConstantesTechniques.SCREEN_WIDTH * 3 / 4;
	private final static int X_BOUTON_NON = ConstantesTechniques.SCREEN_WIDTH / 4;
	private final static int Y_BOUTONS = ConstantesTechniques.SCREEN_HEIGHT * 3 / 4;

	private final BtnTactile btnOui, btnNon;

	/**
	 * Action réalisée à la fermeture du moteur.
	 */
	private int action;
	/**
	 * Set when the tutorial prompt is shown and not reset here, because either answer starts a
	 * level and sets action.
	 */
	private boolean attendConfirm;

	/**
	 * One sprite shared by all rows; dessinerChoix switches its frame before each paint.
	 */
	private Sprite medaille;

	public MoteurNiveaux() {
		init();

		// -1 means there is no level to restore, which is what demarrerTuto leaves behind, so the
		// selection stays as init left it.
		if (GestNiveau.indiceNiveau != -1) {
			this.indice = GestNiveau.indiceNiveau;
		}

		this.attendConfirm = false;
		btnNon = new BtnTactile(X_BOUTON_NON, Y_BOUTONS);
		btnNon.texte = Parametrage.getTexte(ConstantesTextes.NON);
		btnNon.couleurRectangleBase = Color.BLACK;
		btnOui = new BtnTactile(X_BOUTON_OUI, Y_BOUTONS);
		btnOui.texte = Parametrage.getTexte(ConstantesTextes.OUI);
		btnOui.couleurRectangleBase = Color.BLACK;
	}

	@Override
	protected final boolean commandeDroite() {
		boolean retour;
		// The back command first closes an open message and keeps the screen (true); only with no
		// message does it set ACTION_PIECES and return false.
		if (message == null) {
			this.action = GestMoteurs.ACTION_PIECES;
			retour = false;
		} else {
			message = null;
			retour = true;
		}

		return retour;

	}

	@Override
	protected final Sprite getBackground() {
		Sprite retour;
		switch (GestNiveau.piece.indicePiece) {
		case ConstantesTechniques.CUISINE:
			retour = new Sprite(Ressources.getImage(R.drawable.backcuisine));
			break;
		case ConstantesTechniques.SALLEDEBAIN:
			retour = new Sprite(Ressources.getImage(R.drawable.backsalledebain));
			break;
		case ConstantesTechniques.JARDIN:
			retour = new Sprite(Ressources.getImage(R.drawable.backjardin));
			break;
		case ConstantesTechniques.SALON:
			retour = new Sprite(Ressources.getImage(R.drawable.backsalon));
			break;
		case ConstantesTechniques.CHAMBRE:
			retour = new Sprite(Ressources.getImage(R.drawable.backchambre));
			break;
		case ConstantesTechniques.GRENIER:
			retour = new Sprite(Ressources.getImage(R.drawable.backgrenier));
			break;
		// A room index outside the six cases gives no background.
		default:
			retour = null;
		}

		return retour;
	}

	@Override
	protected final String[] getChoix() {
		String[] retour;
		final String[] niveaux;
		// Each medal frame is a LARGEUR_MEDAILLE square cut from the medal sheet.
		this.medaille = new Sprite(Ressources.getImage(Piece.IMAGE_MEDAILLES), LARGEUR_MEDAILLE, LARGEUR_MEDAILLE);

		final Piece piece = GestNiveau.piece;

		niveaux = piece.niveaux;
		retour = new String[niveaux.length];

		for (int i = 0; i < niveaux.length; i++) {
			// One label per level in piece.niveaux, looked up by room index and position rather
			// than by level file name.
			retour[i] = Parametrage.getTexte(Niveau.getNomNiveau(piece.indicePiece, i));
		}

		this.rectanglesSelection = this.getRectanglesSelection(0, retour);

		return retour;
	}

	@Override
	protected final boolean validerChoix(final String pChoix, final int pIndice) {
		boolean retour;
		if (this.accessibles[pIndice]) {
			if (this.message == null) {
				final Piece piece = GestNiveau.piece;
				// No recorded time: play at once, unless the tutorial prompt has never been shown.
				if (piece.temps[pIndice] == Piece.TEMPS_NULL) {
					if (Parametrage.tutoFait) {
						retour = demarrerNiveau(pIndice);
					} else {
						// The flag is saved before the player answers, so the prompt appears only
						// once even if they decline.
						Parametrage.tutoFait = true;
						GestSauvegardes.sauverOptions();
						this.attendConfirm = true;
						this.message = Parametrage.getTexte(ConstantesTextes.CONFIRM_TUTO);
						retour = true;
					}
				} else {
					// Builds "<best-time label> : <time>", plus "\n<next-medal label> : <target>"
					// when a target remains; the next tap, with the message still set, starts the
					// level.
					final StringBuffer buf = new StringBuffer(Parametrage.getTexte(ConstantesTextes.MEILLEUR_TEMPS));
					buf.append(' ').append(':').append(' ')
							.append(StringUtils.convertitTemps(piece.temps[pIndice], true));

					// si medaille objectif
					if (piece.cible[pIndice] != Piece.TEMPS_NULL) {
						buf.append('\n').append(Parametrage.getTexte(ConstantesTextes.MEDAILLE_SUIVANTE)).append(' ')
								.append(':').append(' ').append(StringUtils.convertitTemps(piece.cible[pIndice], true));
					}

					this.message = buf.toString();
					retour = true;
				}

			} else {
				// A second tap while a message is open launches the level.
				retour = demarrerNiveau(pIndice);
			}

		} else {
			// A locked level toggles the demo notice on and off with each tap.
			if (this.message == null) {
				this.message = Parametrage.getTexte(ConstantesTextes.TXT_DEMO);
			} else {
				this.message = null;
			}
			retour = true;
		}

		return retour;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see moteurs.MoteurChoix#getAccessibles()
	 */
	@Override
	protected boolean[] getAccessibles() {
		return super.getAccessibles();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see moteurs.MoteurChoix#onTouchEvent(android.view.MotionEvent)
	 */
	@Override
	public void onTouchEvent(final MotionEvent pEvent) {
		// List handling is skipped so a tap cannot select another level while the prompt is open.
		if (this.attendConfirm) {
			this.btnNon.onTouchEvent(pEvent, 0);
			this.btnOui.onTouchEvent(pEvent, 0);
		} else {
			super.onTouchEvent(pEvent);
		}

	}

	/**
	 * Stores indiceNiveau so that the constructor can restore this selection when the screen is
	 * built again.
	 */
	private boolean demarrerNiveau(final int pIndice) {
		GestNiveau.indiceNiveau = pIndice;
		GestNiveau.nomNiveau = GestNiveau.piece.niveaux[pIndice];
		GestNiveau.niveau = Factory.charger(GestNiveau.nomNiveau);
		this.action = GestMoteurs.ACTION_JEU;
		return false;

	}

	@Override
	public final int getAction() {
		return this.action;
	}

	@Override
	public boolean mettreAJour(Graphics pGraphics) {
		// The buttons are drawn after super so they appear over the list and the message.
		boolean retour = super.mettreAJour(pGraphics);

		if (this.attendConfirm) {
			this.btnNon.mettreAJour();
			this.btnOui.mettreAJour();
			this.btnNon.dessiner(pGraphics);
			this.btnOui.dessiner(pGraphics);

			if (this.btnNon.actionne) {
				// No skips the tutorial; premierElement + indice is the row's position in choix,
				// the same offset dessinerChoix uses.
				retour = demarrerNiveau(this.premierElement + this.indice);
			} else if (this.btnOui.actionne) {
				retour = demarrerTuto();
			} else {
				// Keeps the screen while neither button has fired.
				retour = true;
			}
		}
		return retour;
	}

	private boolean demarrerTuto() {
		GestNiveau.indiceNiveau = -1;
		// Clears the room and the index because the tutorial level belongs to no room.
		GestNiveau.piece = null;
		GestNiveau.nomNiveau = ConstantesTechniques.NIVEAU_TUTO;
		GestNiveau.niveau = Factory.charger(ConstantesTechniques.NIVEAU_TUTO);
		this.action = GestMoteurs.ACTION_JEU;
		return false;

	}

	@Override
	protected final void dessinerChoix(final Graphics pGraphics) {
		final int largeur = ConstantesTechniques.SCREEN_WIDTH;

		String texte;
		// Text wraps in the width left after the left margin, the medal column and a gap.
		final int largeurEnveloppe = largeur - MARGE_BORD - LARGEUR_MEDAILLE - MARGE;

		for (int i = 0; i < this.nbElements; i++) {
			texte = this.choix[this.premierElement + i];

			dessinerSelection(pGraphics, i, this.indice, this.accessibles[this.premierElement + i]);

			// dessine le texte
			Ressources.FONTE_GRANDE.drawString(pGraphics, texte, MARGE_BORD,
					(int) this.rectanglesSelection[i].top, largeurEnveloppe);

			// dessine la medaille
			this.medaille.setFrame(GestNiveau.piece.medailles[this.premierElement + i]);
			// The medal sits one pixel from the right edge, centred on the wrapped text: with a
			// text height of 40 and a medal width of 30, its top is row top + 20 - 15 = row top +
			// 5.
			this.medaille.setPosition(
					ConstantesTechniques.SCREEN_WIDTH - LARGEUR_MEDAILLE - 1,
					(int) this.rectanglesSelection[i].top
							+ Ressources.FONTE_GRANDE.getHauteur(texte, largeurEnveloppe)
							/ 2 - LARGEUR_MEDAILLE / 2);
			this.medaille.paint(pGraphics);
		}
	}
}
