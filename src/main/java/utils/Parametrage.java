package utils;

import android.content.Context;

import consts.ConstantesInt;

/**
 * Les paramètres du jeu.
 */
public final class Parametrage implements ConstantesInt {
	/**
	 * Values of hud. They are saved as an int by GestSauvegardes.
	 */
	public static final byte HUD_MANCHE = 0;
	public static final byte HUD_LEVIERS = 1;
	public static final byte HUD_FLECHES = 2;
	public static final byte HUD_PAD_PHYSIQUE = 3;
	public static byte hud;
	
	public static boolean musiqueActivee;
	public static int indexLangue;

    public static boolean tutoFait;

    public static boolean dessinerFormes = false;

    /**
     * On initialise le paramétrage.
     * @param pMusique si musique activée.
     * @param pIndexLangue l'index de la langue utilisée pour le jeu.
     * @param pHud le HUD utilisé.
     */
    public static void init (Context pContext, boolean pMusique, int pIndexLangue, byte pHud) {
        musiqueActivee = pMusique;
        indexLangue = pIndexLangue;
        hud = pHud;
        // The tutorial flag is always reset here, whatever was saved.
        tutoFait = false;
    }

    /**
	 * Retourne un texte en fonction de la langue utilisée, les '$' étant remplacés par des retours à la ligne. Cela permet de changer dynamiquement de langue sans avoir à relancer le jeu.
	 * @param pTabTextes le tableau de textes.
	 * @return le texte dans la langue désirée.
	 */
	public static String getTexte(String[] pTabTextes) {
		// indexLangue must be a valid index in every text array. Example: "Ligne 1$Ligne 2" gives
		// two lines.
		return pTabTextes[indexLangue].replace('$', '\n');
	}
}
