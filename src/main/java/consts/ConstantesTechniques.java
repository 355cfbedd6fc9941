/*
 * Game-wide flags, room indices and level resource paths. The room indices CUISINE through GRENIER
 * run from 0 to 5 and give each room's position in both LISTE_PIECES_SAVE and LISTE_PIECES.
 */
package consts;

public final class ConstantesTechniques {
	
	/**
	 * CHEAT and DEMO are compile-time constants, so any class reading them keeps the value it was
	 * compiled with until it is rebuilt.
	 */
	public static final boolean CHEAT = false;
	public static final boolean DEMO = false;
	public static final String NIVEAU_TUTO = "/gre4.hyp";
	
	public static final int CUISINE = 0;
	public static final int SALLEDEBAIN = 1;
	public static final int JARDIN = 2;
	public static final int SALON = 3;
	public static final int CHAMBRE = 4;
	public static final int GRENIER = 5;

	/**
	 * Not final: both start at 0 and stay 0 until some code assigns the screen size.
	 */
	public static int SCREEN_WIDTH = 0;
	public static int SCREEN_HEIGHT = 0;
	
	//medaille cible (objectif)
	public static final String PRM_MEDAILLE_CIBLE = "c";
	public static final String PRM_INDICE_MEDAILLE = "a";
	public static final String PRM_TEMPS = "e";
	
	public static final String[] LISTE_PIECES_SAVE = { "cuisine", "salledebain", "jardin", "salon", "chambre", "grenier" };
	public static final String[][] LISTE_PIECES = { ConstantesTextes.CUISINE, ConstantesTextes.SALLEDEBAIN, ConstantesTextes.JARDIN, ConstantesTextes.SALON, ConstantesTextes.CHAMBRE,
			ConstantesTextes.GRENIER};
	/**
	 * Level paths per room are kept in array order, not file-number order (cui1, cui3, cui2,
	 * cui4). PIECE_GRENIER has three entries, and NIVEAU_TUTO is not among them.
	 */
	public static final String [] PIECE_CUISINE = { "/cui1.hyp", "/cui3.hyp", "/cui2.hyp", "/cui4.hyp"};
	public static final String [] PIECE_SALLEDEBAIN = { "/sdb3.hyp", "/sdb2.hyp", "/sdb4.hyp", "/sdb1.hyp"};
	public static final String [] PIECE_JARDIN = { "/jar1.hyp", "/jar2.hyp", "/jar3.hyp", "/jar4.hyp"};
	public static final String [] PIECE_SALON = { "/sej1.hyp", "/sej2.hyp", "/sej3.hyp", "/sej4.hyp"};
	public static final String [] PIECE_CHAMBRE = { "/cha2.hyp", "/cha1.hyp", "/cha4.hyp", "/cha3.hyp"};
	public static final String [] PIECE_GRENIER = { "/gre1.hyp", "/gre2.hyp", "/gre5.hyp"};
}
