/*
 * Holds one room's level names together with per-level medals, achieved times and target times.
 * The constructor picks the level list from the room index and sizes the three arrays to match it.
 * It then lets GestSauvegardes.chargerPiece fill them under the room's save name and derives the
 * room medal from the level medals. getMedailleCible gives the next medal a level can aim for, and
 * sauvegarderPiece writes the data back under the same name.
 */
package metier;

import consts.ConstantesTechniques;

import utils.GestSauvegardes;

/**
 * Une piece est une conteneur de niveaux possedant des infos suplementaires 
 * comme les temps cibles et les medailles des niveaux. 
 * Ces donnees sont sauvegardees par la classe GestSauvegardes.
 */
public class Piece {

    /**
     * Its length fixes the size of the medailles, temps and cible arrays.
     */
    public String[] niveaux;
    
    /** temps cible pour les medailles */
    public long[] cible;
    
    /** temps reussis */
    public long[] temps;
    
    /** medailles des niveaux */
    public int[] medailles;

    public int indicePiece;
    
    /**
    * Constantes representant le rang de la meilleure medaille de la piece
    */
    public static final int INDICE_VIDE   =  0;
    /**
     * Ranks rise with medal quality. Both the room-medal count and getMedailleCible rely on this
     * order.
     */
    public static final int INDICE_BRONZE =  1;
    public static final int INDICE_ARGENT =  2;
    public static final int INDICE_OR     =  3;

    public static final long TEMPS_NULL = -1;
    
    /**
     * Set to the best medal reached by every level, or INDICE_VIDE as soon as any level has no
     * medal.
     */
    public int medaillePiece;
    
    public static final String IMAGE_MEDAILLES = "/m.png";
    
    /**
     * Constructeur, remplit la piece avec les donnes sauvegardees
     * @param pIndicePiece 
     */
    public Piece(int pIndicePiece) {
        this.indicePiece = pIndicePiece;
        
        switch(indicePiece) {
        case ConstantesTechniques.CUISINE:
            niveaux = ConstantesTechniques.PIECE_CUISINE;
            break;
        case ConstantesTechniques.SALLEDEBAIN:
            niveaux = ConstantesTechniques.PIECE_SALLEDEBAIN;
            break;
        case ConstantesTechniques.JARDIN:
            niveaux = ConstantesTechniques.PIECE_JARDIN;
            break;
        case ConstantesTechniques.SALON:
            niveaux = ConstantesTechniques.PIECE_SALON;
            break;
        case ConstantesTechniques.CHAMBRE:
            niveaux = ConstantesTechniques.PIECE_CHAMBRE;
            break;
        case ConstantesTechniques.GRENIER:
            niveaux = ConstantesTechniques.PIECE_GRENIER;
            break;
        }

        // The arrays are allocated before chargerPiece so the loader has slots to fill for every
        // level.
        medailles = new int[niveaux.length];
        temps = new long[niveaux.length];
        cible = new long[niveaux.length];

        String nomPiece = ConstantesTechniques.LISTE_PIECES_SAVE[indicePiece];
        GestSauvegardes.chargerPiece(this, nomPiece);
        
        
        // determine la medaille de la piece
        // on verifie parmi les niveaux les medailles !
        int medailleBronze = 0;
        int medailleArgent = 0;
        int medailleOr     = 0;
        int medailleVide = 0;
        // Counts are cumulative: a gold counts toward gold, silver and bronze, and a silver counts
        // toward silver and bronze. For example, medals {3, 2, 3} give or=2, argent=3 and
        // bronze=3, so the room gets INDICE_ARGENT.
        for (int i = 0; i < this.medailles.length; i++) {
            switch (this.medailles[i]) {
                case Piece.INDICE_OR:
                    medailleBronze++;
                    medailleArgent++;
                    medailleOr++;
                    break;
                 case Piece.INDICE_ARGENT:
                    medailleBronze++;
                    medailleArgent++;
                    break;
                case Piece.INDICE_BRONZE:
                    medailleBronze++;
                    break;
                case Piece.INDICE_VIDE:
                    medailleVide++;
                    break;
                default:
                    break;
            }
        }
        if (medailleVide != 0) {
            this.medaillePiece =  INDICE_VIDE; // non jouee
        } else {
            if (medailleOr == this.medailles.length) {
                this.medaillePiece = INDICE_OR;
            } else if (medailleArgent == this.medailles.length) {
                this.medaillePiece = INDICE_ARGENT;
            } else if (medailleBronze == this.medailles.length) {
                this.medaillePiece = INDICE_BRONZE;
            }
        }
    }
    
    /**
     * Returns the medal one rank above the level's current one. An index of -1, a gold medal or an
     * unknown value returns INDICE_VIDE. For example, a level holding bronze returns
     * INDICE_ARGENT.
     */
    public final int getMedailleCible(final int pIndiceNiveau) {
        int i;
        if (pIndiceNiveau == -1) {
            i = INDICE_VIDE;
        } else {
            switch (this.medailles[pIndiceNiveau]) {
                case Piece.INDICE_VIDE:
                    i = INDICE_BRONZE;
                    break;
                case Piece.INDICE_BRONZE:
                    i = INDICE_ARGENT;
                    break;
                case Piece.INDICE_ARGENT:
                    i = INDICE_OR;
                    break;
                case Piece.INDICE_OR:
                default:
                    i = INDICE_VIDE;
                    break;
            }
        }
        return i;
    }
    
    /**
     * Saves under the same LISTE_PIECES_SAVE name that the constructor loads from.
     */
    public final void sauvegarderPiece() {
        GestSauvegardes.sauverPiece(this, ConstantesTechniques.LISTE_PIECES_SAVE[this.indicePiece]);
    }
}
