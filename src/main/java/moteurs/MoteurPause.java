/*
 * Pause overlay with two entries, restart and quit, drawn over the paused game: nettoyer dims the
 * whole screen and darkens a bottom panel where the rows sit. The chosen entry or the back command
 * is stored in action, which the caller reads with getAction and clears with releaseAction; -1
 * means no choice yet.
 */
package moteurs;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.MotionEvent;

import consts.ConstantesTechniques;
import consts.ConstantesTextes;
import consts.Ressources;

import j2me.Graphics;
import j2me.Sprite;

import utils.Parametrage;

public class MoteurPause extends MoteurChoix {

	public final static int INDEX_RECOMMENCER = 0;
	public final static int INDEX_QUITTER = 1;
	public final static int ACTION_RECOMMENCER = 0;
	public final static int ACTION_QUITTER = 1;
	public static final int ACTION_RETOUR = 2;
	/**
	 * Top of the panel, 114 pixels above the bottom edge; the rows are laid out from here.
	 */
	private static final int Y_PANNEAU = ConstantesTechniques.SCREEN_HEIGHT - 108 - 6;
	private static final int NB_CHOIX = 2;
	private static final int ALPHA_FOND = 100;
	private static final int ALPHA_FONT_BOUTONS = 180;

	public int index;
	public boolean quitter;

	private int action = -1;

	/*
	 * (non-Javadoc)
	 * 
	 * @see moteurs.MoteurChoix#getBackground()
	 */
	@Override
	protected final Sprite getBackground() {
		// No background image, so the game behind stays visible under the dimming.
		return null;
	}

	/**
	 * Constructeur
	 */
	public MoteurPause() {
		super();
		this.init();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see moteurs.MoteurChoix#getChoix()
	 */
	@Override
	protected final String[] getChoix() {
		final String[] retour = new String[NB_CHOIX];

		retour[0] = Parametrage.getTexte(ConstantesTextes.RECOMMENCER);
		retour[1] = Parametrage.getTexte(ConstantesTextes.QUITTER);

		this.rectanglesSelection = this.getRectanglesSelection(Y_PANNEAU, retour);

		return retour;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see moteurs.MoteurChoix#validerChoix(java.lang.String, int)
	 */
	@Override
	protected final boolean validerChoix(final String pChoix, final int pIndice) {

		final boolean retour;
		switch (pIndice) {
		case INDEX_RECOMMENCER:
			this.action = ACTION_RECOMMENCER;
			retour = false;
			break;
		case INDEX_QUITTER:
			this.action = ACTION_QUITTER;
			retour = false;
			break;
		default:
			this.action = -1;
			retour = true;
		}

		return retour;

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see moteurs.MoteurChoix#commandeDroite()
	 */
	@Override
	protected final boolean commandeDroite() {
		this.action = ACTION_RETOUR;

		return false;
	}

	@Override
	public int getAction() {
		return this.action;
	}

	public final void releaseAction() {
		// Resets to -1 after the caller has handled a choice, so the same pause screen can be
		// shown again without repeating it.
		this.action = -1;

	}

	public boolean mettreAJour(final Graphics pGraphics, final int pX, final int pY) {
		// Shifts the drawing origin before the shared drawing runs.
		pGraphics.translate(pX, pY);
		return super.mettreAJour(pGraphics);
	}

	/**
	 * @param pGraphics
	 */
	@Override
	protected void dessinerChoix(final Graphics pGraphics) {
		final int largeur = ConstantesTechniques.SCREEN_WIDTH;

		String texte;
		// Same text width as the level list, although no medal is drawn here.
		final int largeurEnveloppe = largeur - MARGE_BORD - LARGEUR_MEDAILLE - MARGE;

		for (int i = 0; i < this.nbElements; i++) {
			texte = this.choix[this.premierElement + i];

			dessinerSelection(pGraphics, i, this.indice, this.accessibles[this.premierElement + i]);

			// dessine le texte
			Ressources.FONTE_GRANDE.drawString(pGraphics, texte, MARGE_BORD,
					(int) this.rectanglesSelection[i].top, largeurEnveloppe);
		}
	}

	/**
	 * @param pGraphics
	 */
	@Override
	protected void nettoyer(final Graphics pGraphics) {
		pGraphics.setColor(Color.BLACK);
		// Light dimming (alpha 100) over the whole screen, then the panel at alpha 180 on top of
		// it, so the panel is darker.
		pGraphics.setAlpha(ALPHA_FOND);
		pGraphics.fillRect(0, 0, ConstantesTechniques.SCREEN_WIDTH, ConstantesTechniques.SCREEN_HEIGHT);

		pGraphics.setColor(Color.BLACK);
		pGraphics.setAlpha(ALPHA_FONT_BOUTONS);
		pGraphics.fillRect(0, Y_PANNEAU, ConstantesTechniques.SCREEN_WIDTH, ConstantesTechniques.SCREEN_HEIGHT
				- Y_PANNEAU);
	}

	@Override
	public void onTouchEvent(final MotionEvent pEvent) {
		// With two choices the rows start 88 pixels above the bottom (2 * 24 + 40), and each row
		// is 44 pixels high.
		final int yDecalage = (ConstantesTechniques.SCREEN_HEIGHT - (this.choix.length * 24 + 40));
		final float y = pEvent.getY() - yDecalage;

		// The cast applies to y before the division, and integer division truncates toward zero.
		// So 28 pixels below the offset gives row 0, 58 gives row 1, and anything from 43 above to
		// 43 below gives row 0.
		final int ligne = (int) y / (24 + 20);

		switch (pEvent.getAction()) {

		case MotionEvent.ACTION_DOWN:

			if (this.message == null) {

				// Touches outside the rows leave the selection unchanged.
				if (ligne < this.choix.length && ligne >= 0) {
					this.indice = ligne;
				}

			}
			break;

		case MotionEvent.ACTION_UP:
			if (this.message == null) {
				// Validates only when the finger is released on the row it pressed, so sliding off
				// cancels.
				if (ligne == this.indice) {
					this.validerChoix = true;
				}

			} else {
				// With a message open, lifting the finger acts like the centre key.
				this.keyPressed(KeyEvent.KEYCODE_DPAD_CENTER);
			}

			break;

		default:
			break;
		}

	}
}
