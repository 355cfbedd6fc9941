/*
 * Opaque ARGB colour values, each with alpha byte 0xFF, plus aliases naming the base colour used
 * by the message frame and local zones.
 */
package consts;

public interface Couleurs {

    public static final int NOIR = 0xFF000000;
    public static final int BLANC = 0xFFFFFFFF;
    public static final int GRIS = 0xFF888888;
    public static final int ROUGE = 0xFFFF0000;
    public static final int ORANGE = 0xFFED7F10;
    public static final int BLEU = 0xFF0000FF;
	public static final int VERT_CLAIR = 0xFF00FF00;
    public static final int CYAN = 0xFF00FFFF;
	
    /**
     * Aliases take the base value, so changing ORANGE changes the frame border and the base zone
     * colour together.
     */
    public static final int BORDURE_CADRE_MESSAGE = Couleurs.ORANGE;
	public static final int FOND_CADRE_MESSAGE = Couleurs.NOIR;

	// couleurs utilisées pour les zones locales
	public static final int COULEUR_ZONE_BASE = Couleurs.ORANGE;
	public static final int COULEUR_ZONE_REMARQUABLE = Couleurs.BLANC;
}
