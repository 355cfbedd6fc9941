/*
 * Builds the piece-selection menu on top of MoteurChoix. getChoix supplies the translated labels
 * and their selection rectangles, getAccessibles creates one Piece per entry and decides which
 * entries unlock, and validerChoix turns a chosen entry into an action that getAction returns. The
 * pieces vector and the medal sprite exist only once getAccessibles has run, and validerChoix and
 * dessinerChoix both index into that vector.
 */
package moteurs;

import com.zalveza.hypter.full.R;

import consts.ConstantesTechniques;
import consts.ConstantesTextes;
import consts.Ressources;

import j2me.Graphics;
import j2me.Sprite;

import java.util.Vector;

import metier.GestNiveau;
import metier.Piece;

import utils.Fonte;
import utils.Parametrage;

public class MoteurPieces extends MoteurChoix {
    /**
     * Action code returned by getAction: ACTION_MENU after commandeDroite, ACTION_NIVEAUX after an
     * accessible entry is chosen, and the int default until either runs.
     */
    private int action;

    private Sprite medaille;

    /**
     * One Piece per entry of LISTE_PIECES, in the same order as choix, so an entry's index is also
     * its index here.
     */
    private Vector<Piece> pieces;

    /**
     * Constructeur.
     */
    public MoteurPieces() {
        super();
        init();
    }

    protected final boolean commandeDroite() {
        action = GestMoteurs.ACTION_MENU;
        return false;
    }

    protected final Sprite getBackground() {
        return new Sprite(Ressources.getImage(R.drawable.backgroundsecondaire));
    }

    protected final String[] getChoix() {
        final String[] choix = new String[ConstantesTechniques.LISTE_PIECES.length];
        for(int i=0; i<ConstantesTechniques.LISTE_PIECES.length; i++) {
            final String trad = Parametrage.getTexte(ConstantesTechniques.LISTE_PIECES[i]);
            choix[i] = trad;
        }
        rectanglesSelection = getRectanglesSelection(0, choix);
        return choix;
    }

    /**
     * Une pièce est accessible si la précédente a au moins 3 médailles ; la première et la dernière le sont toujours.
     */
    protected final boolean[] getAccessibles() {
        medaille = new Sprite(Ressources.getImage(Piece.IMAGE_MEDAILLES), LARGEUR_MEDAILLE, LARGEUR_MEDAILLE);
        pieces = new Vector<Piece>();
        // Sized from choix, so the choice labels must already be stored when this runs.
        final boolean[] acces = new boolean[choix.length];

        // Never set to false here, so the last entry is always accessible.
        boolean debloquerGrenier = true;

        for(int i=0; i<ConstantesTechniques.LISTE_PIECES.length; i++) {
            final Piece piece = new Piece(i);
            pieces.addElement(piece);
            if(i == 0) {
                acces[i] = true;
            }
            else {
                if (i == choix.length - 1) {
                    acces[i] = debloquerGrenier;
                }
                else {
                    // Counts the previous piece's medal slots that are not INDICE_VIDE; for
                    // example two filled slots and one INDICE_VIDE give 2, which keeps this entry
                    // locked.
                    final Piece precedente = pieces.elementAt(i-1);
                    int nbMedailles = 0;
                    for (int j = 0; j < precedente.medailles.length; j++) {
                        if (precedente.medailles[j] != Piece.INDICE_VIDE) {
                            nbMedailles++;
                        }
                    }
                    acces[i] = nbMedailles >= 3;
                }
            }
        }

        return acces;
    }

    protected final boolean validerChoix(String pChoix, int pIndice) {
        boolean retour;
        // Only an accessible entry sets an action; GestNiveau then holds the chosen piece with
        // indiceNiveau at -1.
        if(accessibles[pIndice]) {
            action = GestMoteurs.ACTION_NIVEAUX;
            GestNiveau.piece = pieces.elementAt(pIndice);
            GestNiveau.indiceNiveau = -1;
            retour = false;
        }
        else {
            // On a locked entry the message toggles: one selection shows the text, the next clears
            // it, and the last entry gets its own text.
            if(message == null) {
                if(pIndice == choix.length - 1) {
                    message = Parametrage.getTexte(ConstantesTextes.GRENIER_INACCESSIBLE);
                }
                else {
                    message = Parametrage.getTexte(ConstantesTextes.PIECE_INACCESSIBLE);
                }
            }
            else {
                message = null;
            }
            retour = true;
        }
        return retour;
    }

    /**
     * Retourne l'action à effectuer.
     */
    public final int getAction() {
        return action;
    }

    public boolean mettreAJour(Graphics pGraphics) {
        final boolean retour = super.mettreAJour(pGraphics);

        dessinerMessage(pGraphics);

        return retour;
    }

    /**
     * Affiche les choix à l'écran.
     * @param pGraphics le contexte graphique.
     */
    protected final void dessinerChoix(Graphics pGraphics) {
        final int largeur = ConstantesTechniques.SCREEN_WIDTH;
        final int largeurEnveloppe = largeur - MARGE_BORD - LARGEUR_MEDAILLE - MARGE;
        final Fonte fonte = Ressources.FONTE_GRANDE;

        for(int i=0; i<nbElements; i++) {
            // i counts visible rows while premierElement + i is the entry, so choix, accessibles
            // and pieces take the offset index and rectanglesSelection the row index.
            final String texte = choix[premierElement + i];
            dessinerSelection(pGraphics, i, indice, accessibles[premierElement + i]);
            fonte.drawString(pGraphics, texte, MARGE_BORD, (int) rectanglesSelection[i].top, largeurEnveloppe);

            final Piece piece = pieces.elementAt(premierElement + i);
            medaille.setFrame(piece.medaillePiece);
            // The medal sits one pixel from the right edge, centred on the wrapped text; for
            // example 2 lines of 20 px and a 32 px frame put its top at row top + 20 - 16 = top +
            // 4.
            medaille.setPosition((ConstantesTechniques.SCREEN_WIDTH - medaille.getWidth() - 1), (int) rectanglesSelection[i].top + (fonte.getHauteur(texte, largeurEnveloppe) / 2) - (medaille.getHeight() / 2));
            medaille.paint(pGraphics);
        }
    }
}
