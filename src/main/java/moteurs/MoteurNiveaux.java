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

	private final static int X_BOUTON_OUI = ConstantesTechniques.SCREEN_WIDTH * 3 / 4;
	private final static int X_BOUTON_NON = ConstantesTechniques.SCREEN_WIDTH / 4;
	private final static int Y_BOUTONS = ConstantesTechniques.SCREEN_HEIGHT * 3 / 4;

	private final BtnTactile btnOui, btnNon;

	/**
	 * Action réalisée à la fermeture du moteur.
	 */
	private int action;
	private boolean attendConfirm;

	private Sprite medaille;

	public MoteurNiveaux() {
		init();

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
		if (message == null) {
			this.action = 4;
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
		case 0:
			retour = new Sprite(Ressources.getImage(R.drawable.backcuisine));
			break;
		case 1:
			retour = new Sprite(Ressources.getImage(R.drawable.backsalledebain));
			break;
		case 2:
			retour = new Sprite(Ressources.getImage(R.drawable.backjardin));
			break;
		case 3:
			retour = new Sprite(Ressources.getImage(R.drawable.backsalon));
			break;
		case 4:
			retour = new Sprite(Ressources.getImage(R.drawable.backchambre));
			break;
		case 5:
			retour = new Sprite(Ressources.getImage(R.drawable.backgrenier));
			break;
		default:
			retour = null;
		}

		return retour;
	}

	@Override
	protected final String[] getChoix() {
		String[] retour;
		final String[] niveaux;
		this.medaille = new Sprite(Ressources.getImage("/m.png"), 25, 25);

		final Piece piece = GestNiveau.piece;

		niveaux = piece.niveaux;
		retour = new String[niveaux.length];

		for (int i = 0; i < niveaux.length; i++) {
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
				if (piece.temps[pIndice] == -1) {
					if (Parametrage.tutoFait) {
						retour = demarrerNiveau(pIndice);
					} else {
						Parametrage.tutoFait = true;
						GestSauvegardes.sauverOptions();
						this.attendConfirm = true;
						this.message = Parametrage.getTexte(ConstantesTextes.CONFIRM_TUTO);
						retour = true;
					}
				} else {
					final StringBuffer buf = new StringBuffer(Parametrage.getTexte(ConstantesTextes.MEILLEUR_TEMPS));
					buf.append(' ').append(':').append(' ')
							.append(StringUtils.convertitTemps(piece.temps[pIndice], true));

					// si medaille objectif
					if (piece.cible[pIndice] != -1) {
						buf.append('\n').append(Parametrage.getTexte(ConstantesTextes.MEDAILLE_SUIVANTE)).append(' ')
								.append(':').append(' ').append(StringUtils.convertitTemps(piece.cible[pIndice], true));
					}

					this.message = buf.toString();
					retour = true;
				}

			} else {
				retour = demarrerNiveau(pIndice);
			}

		} else {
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
		if (this.attendConfirm) {
			this.btnNon.onTouchEvent(pEvent, 0);
			this.btnOui.onTouchEvent(pEvent, 0);
		} else {
			super.onTouchEvent(pEvent);
		}

	}

	private boolean demarrerNiveau(final int pIndice) {
		GestNiveau.indiceNiveau = pIndice;
		GestNiveau.nomNiveau = GestNiveau.piece.niveaux[pIndice];
		GestNiveau.niveau = Factory.charger(GestNiveau.nomNiveau);
		this.action = 1;
		return false;

	}

	@Override
	public final int getAction() {
		return this.action;
	}

	@Override
	public boolean mettreAJour(Graphics pGraphics) {
		boolean retour = super.mettreAJour(pGraphics);

		if (this.attendConfirm) {
			this.btnNon.mettreAJour();
			this.btnOui.mettreAJour();
			this.btnNon.dessiner(pGraphics);
			this.btnOui.dessiner(pGraphics);

			if (this.btnNon.actionne) {
				retour = demarrerNiveau(this.premierElement + this.indice);
			} else if (this.btnOui.actionne) {
				retour = demarrerTuto();
			} else {
				retour = true;
			}
		}
		return retour;
	}

	private boolean demarrerTuto() {
		GestNiveau.indiceNiveau = -1;
		GestNiveau.piece = null;
		GestNiveau.nomNiveau = "/gre4.hyp";
		GestNiveau.niveau = Factory.charger("/gre4.hyp");
		this.action = 1;
		return false;

	}

	@Override
	protected final void dessinerChoix(final Graphics pGraphics) {
		final int largeur = ConstantesTechniques.SCREEN_WIDTH;

		String texte;
		final int largeurEnveloppe = largeur - 12 - 25 - 20;

		for (int i = 0; i < this.nbElements; i++) {
			texte = this.choix[this.premierElement + i];

			dessinerSelection(pGraphics, i, this.indice, this.accessibles[this.premierElement + i]);

			// dessine le texte
			Ressources.FONTE_GRANDE.drawString(pGraphics, texte, 12,
					(int) this.rectanglesSelection[i].top, largeurEnveloppe);

			// dessine la medaille
			this.medaille.setFrame(GestNiveau.piece.medailles[this.premierElement + i]);
			this.medaille.setPosition(
					ConstantesTechniques.SCREEN_WIDTH - 25 - 1,
					(int) this.rectanglesSelection[i].top
							+ Ressources.FONTE_GRANDE.getHauteur(texte, largeurEnveloppe)
							/ 2 - 25 / 2);
			this.medaille.paint(pGraphics);
		}
	}
}
