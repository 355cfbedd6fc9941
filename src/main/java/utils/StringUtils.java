package utils;

import java.util.Stack;
import java.util.Vector;

/**
 * Classe d'utilitaires génériques par rapport aux textes.
 */
public final class StringUtils {
	public static final char ZERO = '0';
	public static final char RETOUR = '\n';
	public static final char ESPACE = ' ';
    public static final char SLASH = '/';
    public static final char DEUX_POINTS = ':';
    public static final char MOINS = '-';

    public static final int DIX = 10;
    public static final int SOIXANTE = 60;
    private static final int CENT = 100;
    public static final char POINT = '.';
    private static final int MILLE = 1000;
    private static final char DOUBLE_QUOTE = '"';

    private static final int NB_NUMERO = 3;

	/**
	 * Classe uniquement statique.
	 */
	private StringUtils() {
		// NOP.
	}

	/**
	 * Retourne true si une chaîne est soit nulle soit vide.
	 * @param pStr la chaîne à tester.
	 * @return true/false.
	 */
	public static boolean nullOuVide(String pStr) {
		return (pStr == null) || ("".equals(pStr));
	}

	/**
	 * Remplit une chaîne à gauche.
	 * @param pChaine la chaîne à remplir.
	 * @param pNombreTotal le nombre de caractères à atteindre au total.
	 * @param pCaractere le caractère à utiliser pour le remplissage.
	 * @return la chaîne avec les ajouts à gauche.
	 */
	public static String remplissageGauche(String pChaine, int pNombreTotal, char pCaractere) {
        final StringBuffer buffer = new StringBuffer();

        // Never truncates. A string already at least pNombreTotal long is returned unchanged.
        // Example: ("7", 3, '0') gives "007".
        for(int i=0; i<(pNombreTotal - pChaine.length()); i++) {
        	buffer.append(pCaractere);
        }

        buffer.append(pChaine);

    	return buffer.toString();
    }

	public static String remplissageGaucheNumero(int pI) {
		// Example: 42 gives "042", while 1234 stays "1234".
		return remplissageGauche(Integer.toString(pI), NB_NUMERO, ZERO);
	}

	/**
	 * On découpe une chaîne en un tableau de chaînes grâce au séparateur ','.
	 * @param pChaine la chaîne à décomposer.
	 * @return le vecteur de chaînes obtenu.
	 */
	public static Stack<String> chaineVersVector(String pChaine) {
		// Examples: "a,b,c" gives a, b, c. "abc" gives abc. "" gives nothing. "a," gives "a" and
		// "".
		final Stack<String> retour = new Stack<String>();

		int indexPrec = 0;
		int index = pChaine.indexOf(',');

		if((index == -1) && (!nullOuVide(pChaine))) {
				retour.push(pChaine);
		}
		else {
			while(index != -1) {
				retour.push(pChaine.substring(indexPrec, index));
					indexPrec = index + 1;
					index = pChaine.indexOf(',', indexPrec);
			}
		}

		// The tail after the last comma is pushed only when at least one comma was found.
		if(indexPrec != 0) {
			retour.push(pChaine.substring(indexPrec));
		}

		return retour;
	}

    /**
     * On convertit un temps en millisecondes en une chaîne au format m:ss, suivie des millisecondes si demandé.
     * @param pTemps le temps en millisecondes.
     * @param pMillis si les millisecondes doivent être ajoutées.
     * @return le temps formaté.
     */
    public static String convertitTemps(long pTemps, boolean pMillis) {
        // Example: 125034 ms gives 2 minutes, 5 seconds and 34 ms, so "2:05" or "2:05\"034".
        long secondes = pTemps / MILLE;
        final long minute = secondes / SOIXANTE;
        secondes %= SOIXANTE;

        final StringBuffer buf = new StringBuffer();
        buf.append(Math.abs(minute));
        buf.append(DEUX_POINTS);
        if(secondes < DIX) {
            buf.append(ZERO);
        }
        buf.append(secondes);

        if(pMillis) {
            final long millisecondes = pTemps % MILLE;
            buf.append(DOUBLE_QUOTE);
            // Pads milliseconds to three digits, so 34 gives "034".
            if(millisecondes < CENT) {
                buf.append(ZERO);
            }
            if(millisecondes < DIX) {
                buf.append(ZERO);
            }
            buf.append(millisecondes);
        }

        final String retour = buf.toString();

        return retour;
    }

	/**
	 * On découpe un texte pour qu'il rentre dans l'enveloppe définie en opérant un "word wrap".
	 * @param pChaine la chaîne à découper.
	 * @param pLargeurEnv la largeur dans laquelle elle doit rentrer.
     * @param pFont la police.
	 * @return la chaîne découpée en fonction de cette largeur.
	 */
    public static String[] decouperTexte(String pChaine, int pLargeurEnv, Fonte pFont) {
        // On commence par appliquer le word wrapping.
        final String[] mots = decouperEnMots(pChaine);
        final Vector<String> tmp = new Vector<String>();
        int longueurLigne = 0;
        StringBuffer ligne = new StringBuffer();

        for(int i=0; i<mots.length; i++) {
            final String mot = mots[i];
            final int longueurMot = pFont.getLargeur(mot);
            
            // A line breaks when the next token would overflow the width, or on a newline token. A
            // single token wider than the width is never split. It gets a line of its own, and an
            // empty line may come before it.
            if(((longueurLigne + longueurMot) > pLargeurEnv) || mot.equals("\n"))  {
                tmp.addElement(ligne.toString());
                longueurLigne = 0;
                ligne = new StringBuffer();

                // A space or newline that causes a break is dropped, so no line starts with one.
                if(!((mot.length() == 1) && (mot.equals(" ") || mot.equals("\n")))) {
                    longueurLigne += longueurMot;
                    ligne.append(mot);
                }
            }
            else {
                longueurLigne += longueurMot;
                ligne.append(mot);
            }
        }

        // The last line is always added, so the result has at least one element, even for an empty
        // text.
        tmp.addElement(ligne.toString());

        return vectorToStringArray(tmp);
    }

    /**
     * Space, apostrophe and newline become their own tokens, so wrapping can break after them.
     * '\r' becomes an empty token. The text before each separator is added even when empty.
     * Example: "l'eau va" gives "l", "'", "eau", " ", "va".
     */
    public static String[] decouperEnMots(String pChaine) {
        final Vector<String> mots = new Vector<String>();

        StringBuffer buffer = new StringBuffer();
        for(int i=0; i<pChaine.length(); i++) {
            final char character = pChaine.charAt(i);
            if(character == ESPACE || character == '\'' || character == RETOUR || character == '\r') {
                mots.addElement(buffer.toString());
                final StringBuffer separateur = new StringBuffer();
                if(character != '\r') {
                    separateur.append(character);
                }
                mots.addElement(separateur.toString());
                buffer = new StringBuffer();
            }
            else {
                buffer.append(character);
            }
        }

        // A trailing word is added only when it is non-empty.
        if(buffer.length() != 0) {
            mots.addElement(buffer.toString());
        }

        return vectorToStringArray(mots);
    }

    public static String[] vectorToStringArray(Vector<String> pVector) {
        final String[] textes = new String[pVector.size()];
        for(int i=0; i<textes.length; i++) {
            textes[i] = pVector.elementAt(i);
        }

        return textes;
    }
}
