/*
 * Choice screen with two modes built on MoteurChoix: in language mode it lists NOMS_LANGUES and
 * stores the chosen index; otherwise it offers music on or off, stores the choice and saves the
 * options. Each choice sets action and returns false to leave the screen; a pending message is
 * closed first instead.
 */
package moteurs;

import com.zalveza.hypter.full.R;

import consts.ConstantesTextes;
import consts.Ressources;

import j2me.Sprite;

import utils.GestSauvegardes;
import utils.Parametrage;

/**
 * Choix de la langue du jeu et choix de l'activation de la musique
 */
public class MoteurLangueMusique extends MoteurChoix {
	
	private boolean modeLangue;
	private int action;
	
	public MoteurLangueMusique(boolean pModeLangue) {
		super();
		affDemo = false;
		modeLangue = pModeLangue;
		init();
	}
	
	@Override
	protected final boolean commandeDroite() {
		// The right command keeps the screen open.
		return true;
	}

	@Override
	protected final Sprite getBackground() {
		return new Sprite(Ressources.getImage(R.drawable.backgroundprincipal));
	}

	@Override
	protected final String[] getChoix() {
		String[] choix = null;
		
		if (modeLangue) {
			choix = ConstantesTextes.NOMS_LANGUES;
			// getChoix also refreshes rectanglesSelection, the touch areas matching the listed
			// entries.
			rectanglesSelection = getRectanglesSelection(0, ConstantesTextes.NOMS_LANGUES);
		}
		else {
			choix = new String[] {
				Parametrage.getTexte(ConstantesTextes.MUSIQUE_ACTIVEE),
				Parametrage.getTexte(ConstantesTextes.MUSIQUE_DESACTIVEE)
			};
			rectanglesSelection = getRectanglesSelection(0, choix);
		}
		return choix;
	}

	@Override
	protected final boolean validerChoix(String pChoix, int pIndice) {
		// While a message is shown, validation only closes it and the screen stays.
		if (message != null) {
			message = null;
			return true;
		}
		
		if (modeLangue) {
			Parametrage.indexLangue = pIndice;
			action = GestMoteurs.ACTION_LANGUES;
			return false;
		}
		else {
			// Index 0 is the "enabled" entry; any other index turns music off.
			Parametrage.musiqueActivee = pIndice == 0;
			GestSauvegardes.sauverOptions();
			action = GestMoteurs.ACTION_MENU;
			return false;
		}
	}
	
	@Override
	public final int getAction() {
		return action;
	}
}
