/*
 * Main menu with four entries: tutorial, pieces, options and instructions. validerChoix returns
 * false with an action to leave the screen, or true to stay. Instructions are shown as message
 * pages that advance with each validation; the right command closes them or, with no message,
 * quits. Music starts at construction when it is enabled.
 */
package moteurs;

import android.content.Intent;
import android.net.Uri;

import com.zalveza.hypter.full.R;

import consts.ConstantesTechniques;
import consts.ConstantesTextes;
import consts.Ressources;

import j2me.Sprite;

import metier.Factory;
import metier.GestNiveau;

import utils.GestSauvegardes;
import utils.Musique;
import utils.Parametrage;

/**
 * Ecran du menu principal
 */
public class MoteurMenu extends MoteurChoix {
	
	private static final int INDEX_TUTO = 0;
	private static final int INDEX_PIECES = 1;
	private static final int INDEX_OPTIONS = 2;
	private static final int INDEX_INSTRUCTIONS = 3;
	private static final int INDEX_GETFULL = 4;
	
	private int indexInstructions;
	
	/**
	 * NB_CHOIX sizes the choice array, so only indices 0 to 3 are listed.
	 */
	private static int NB_CHOIX = 4;
	private static int NB_INSTRUCTIONS = 3;
	
	private int action;
	private String[] instructions;
	
	public MoteurMenu() {
		super();
		
		init();
		
		creerInstructions();
	
		if (Parametrage.musiqueActivee)
			Musique.lancerMusique();
	}
	
	@Override
	protected final boolean commandeDroite() {
		// With instructions open, the right command closes them and rewinds to the first page;
		// otherwise it quits.
		if (message != null) {
			message = null;
			indexInstructions = 0;
		}
		else {
			action = GestMoteurs.ACTION_QUITTER;
			return false;
		}
		
		return true;
	}

	@Override
	protected final Sprite getBackground() {
		return new Sprite(Ressources.getImage(R.drawable.backgroundprincipal));
	}

	@Override
	protected final String[] getChoix() {
		String[] choix = new String[NB_CHOIX];
		
		choix[INDEX_TUTO] = Parametrage.getTexte(ConstantesTextes.TUTO);
		choix[INDEX_PIECES] = Parametrage.getTexte(ConstantesTextes.PIECES);
		choix[INDEX_OPTIONS] = Parametrage.getTexte(ConstantesTextes.OPTIONS);
		choix[INDEX_INSTRUCTIONS] = Parametrage.getTexte(ConstantesTextes.INSTRUCTIONS);
		rectanglesSelection = getRectanglesSelection(0, choix);
		
		return choix;
	}

	@Override
	protected final boolean validerChoix(String pChoix, int pIndice) {
		switch (pIndice) {
			case INDEX_TUTO : //tuto : chargement du niveau tuto et jeu
				// The first tutorial launch is recorded and saved only once.
				if (!Parametrage.tutoFait) {
					Parametrage.tutoFait = true;
					GestSauvegardes.sauverOptions();
				}
				// The tutorial runs with index -1 and no piece, so the game screen shows no target
				// medal, saves no record and returns to the menu on quit.
				GestNiveau.indiceNiveau = -1;
				GestNiveau.piece = null;
				GestNiveau.nomNiveau = ConstantesTechniques.NIVEAU_TUTO;
				GestNiveau.niveau = Factory.charger(ConstantesTechniques.NIVEAU_TUTO);
				action = GestMoteurs.ACTION_JEU;
				return false;
			case INDEX_PIECES : //chargement du choix des pièces
				action = GestMoteurs.ACTION_PIECES;
				return false;
			case INDEX_OPTIONS : //chargement des options
				action = GestMoteurs.ACTION_OPTIONS;
				return false;
			case INDEX_INSTRUCTIONS : //affichage des instructions
				// Staying on the menu lets the next validation show the next page.
				afficherInstructions(indexInstructions);
				return true;
			case INDEX_GETFULL : 
				obtenirVersionComplete();
				return true;
		}
		return true;
	}
	
	/**
	 * Lance l'intent pour l'achat de la version full
	 */
	private void obtenirVersionComplete() {
		Uri uri = Uri.parse("market://search?q=pname:com.zalveza.hypter.full");
 		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
 		Ressources.contexte.startActivity(intent);
	}
	
	@Override
	public final int getAction() {
		return action;
	}
	
	/**
	 * Chargement des instructions
	 */
	public final void creerInstructions() {
		// Texts are read in the current language, and paging restarts at the first page.
		indexInstructions = 0;
		
		instructions = new String[NB_INSTRUCTIONS];
		int index = 0;
		instructions[index++] = Parametrage.getTexte(ConstantesTextes.INSTRUCTION_1);
		instructions[index++] = Parametrage.getTexte(ConstantesTextes.INSTRUCTION_2);
		instructions[index++] = Parametrage.getTexte(ConstantesTextes.INSTRUCTION_3);
	}
		
	private void afficherInstructions(int pIndice) {
		// Paging: successive validations show pages 1, 2 and 3, raising the index to 3; the fourth
		// clears the message and resets the index to 0.
		if (indexInstructions == NB_INSTRUCTIONS) {
			message = null;
			indexInstructions = 0;
		}
		else {
			message = instructions[indexInstructions++];
		}
	}
}
