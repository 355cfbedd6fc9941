/*
 * Persists game settings and per-piece results through Android SharedPreferences. Options go into
 * one preferences file under single-letter keys, and each Piece gets its own file named by the
 * caller, with one key per level and field. init must run first, since every other method reads
 * the stored Context.
 */
package utils;

import android.content.Context;
import android.content.SharedPreferences;

import metier.Piece;

/**
 * Classe utilitaire de gestion des sauvegardes.
 */
public final class GestSauvegardes {
    private static final String OPTIONS = "options";
    private static final String PROP_MUSIQUE = "m";
    private static final String PROP_LANGUE = "l";
    private static final String PROP_HUD = "h";
    private static final String PROP_TUTOFAIT = "t";
    private static final String PROP_NIVEAU_MEDAILLE = "niv.medaille.";
    private static final String PROP_NIVEAU_TEMPS = "niv.temps.";
    private static final String PROP_TEMPS_CIBLE = "niv.cible.";

    /**
     * Set only by init; every read and write goes through it.
     */
    private static Context contexte;

    public static void init(Context pContexte) {
        contexte = pContexte;
    }

    public static void sauverOptions() {
        final SharedPreferences settings = contexte.getSharedPreferences(OPTIONS, Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(PROP_MUSIQUE, Parametrage.musiqueActivee);
        editor.putInt(PROP_LANGUE, Parametrage.indexLangue);
        editor.putInt(PROP_HUD, Parametrage.hud);
        editor.putBoolean(PROP_TUTOFAIT, Parametrage.tutoFait);

        editor.commit();
    }

    public static void chargerOptions() {
        final SharedPreferences settings = contexte.getSharedPreferences(OPTIONS, Context.MODE_PRIVATE);

        // hud is stored as an int and cast back to byte; missing keys fall back to HUD_MANCHE,
        // music off, language index -1 and tutoFait false.
        Parametrage.hud = (byte) settings.getInt(PROP_HUD, Parametrage.HUD_MANCHE);
        Parametrage.musiqueActivee = settings.getBoolean(PROP_MUSIQUE, false);
        Parametrage.indexLangue = settings.getInt(PROP_LANGUE, -1);
        Parametrage.tutoFait = settings.getBoolean(PROP_TUTOFAIT, false);
    }

    public static void chargerPiece(Piece pPiece, String pNomPiece) {
        // Each level i has three keys built by suffixing i, for example niv.medaille.2,
        // niv.temps.2 and niv.cible.2 for level 2; absent keys give INDICE_VIDE or TEMPS_NULL.
        final SharedPreferences settings = contexte.getSharedPreferences(pNomPiece, Context.MODE_PRIVATE);
        for(int i=0; i<pPiece.niveaux.length; i++) {
            pPiece.medailles[i] = settings.getInt(PROP_NIVEAU_MEDAILLE + i, Piece.INDICE_VIDE);
            pPiece.temps[i] = settings.getLong(PROP_NIVEAU_TEMPS + i, Piece.TEMPS_NULL);
            pPiece.cible[i] = settings.getLong(PROP_TEMPS_CIBLE + i, Piece.TEMPS_NULL);
        }
    }

    public static void sauverPiece(Piece pPiece, String pNomPiece) {
        final SharedPreferences settings = contexte.getSharedPreferences(pNomPiece, Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = settings.edit();
        // The loop runs over niveaux.length, so medailles, temps and cible must be at least that
        // long.
        for(int i=0; i<pPiece.niveaux.length; i++) {
            editor.putInt(PROP_NIVEAU_MEDAILLE + i, pPiece.medailles[i]);
            editor.putLong(PROP_NIVEAU_TEMPS + i, pPiece.temps[i]);
            editor.putLong(PROP_TEMPS_CIBLE + i, pPiece.cible[i]);
        }
        // commit writes synchronously, so the results are stored before this method returns.
        editor.commit();
    }
}
