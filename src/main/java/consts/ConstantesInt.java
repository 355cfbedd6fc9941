/*
 * Widths and heights for medal, logo, button icon and map, shared as implicitly public static
 * final interface constants.
 */
package consts;

public interface ConstantesInt {

    static final int LARGEUR_MEDAILLE = 25;
    static final int LARGEUR_MEDAILLE_FIN = 32;
    static final int LARGEUR_LOGO = 320;
    static final int HAUTEUR_LOGO = 180;
    static final int LARGEUR_ICONE_BTN = 16;
    static final int MAP_HAUTEUR = 320;
    static final int MAP_LARGEUR = 640;
}
