package metier;

import java.util.Vector;

/**
 * Contient les donnees d'un script.
 */

public class Script {
    public Vector<LigneScript> lignes = new Vector<LigneScript>();
    public String nom;
    public boolean eternel = false;

    /** delai d'attente avant lancement du script */
    public int delai;
    public int delaiOrigine;
    
    /** cible du script */
    public String cible;

    /**
    * Representation du script par son nom et sa cible
    */
    public String toString() {
        // Gives "nom|cible". A null nom throws NullPointerException here, and a null cible appears
        // as "null".
        StringBuffer buffer = new StringBuffer(nom);
        buffer.append('|');
        buffer.append(cible);
        return buffer.toString();
    }
}
