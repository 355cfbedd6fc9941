/*
 * Runs the timed scripts of the level held in the static field niveau. initScripts must be called
 * before jouerScript or mettreAJour, and niveau must be set, because scripts are looked up by name
 * in niveau.scripts. Each mettreAJour call counts down the delai of every running script. When a
 * script's delai reaches zero, mettreAJour executes all its lines in order, resets the counter and
 * removes the script from enCours. Each line's type string is matched against TYPES to pick one
 * action, which resolves the script's cible through getCible and then changes that target or sets
 * a flag on niveau.
 */
package metier;

import com.zenvalin.dymix.Vector2;

import consts.ConstantesTextes;
import consts.Ressources;

import j2me.Image;
import j2me.Sprite;

import java.lang.reflect.Field;
import java.util.Stack;
import java.util.Vector;

import moteurs.GestMoteurs;
import moteurs.MoteurJeu;

import utils.Parametrage;

public final class GestNiveau {

    // Délai d'affichage des textes des niveaux
    private static final int DELAI_AFFICHAGE_TEXTE = 25;

    // Scripts en cours
    private static Vector<Script> enCours;

    // Niveau en cours
    public static Niveau niveau;

    // Nom du niveau en cours
    public static String nomNiveau;

    // Pièce
    public static Piece piece;

    /**
     * executerLigne tests these by index, so TYPES[0] "mortel" goes to changerMortel and TYPES[14]
     * "texte" goes to afficherTexte. Reordering or inserting entries reroutes every later type.
     * Matching is case-sensitive, and a type not in the list is silently skipped.
     */
    public static final String[] TYPES = {"mortel", "translation", "image", "uneforce", "script", "sommeil",
            "reveil", "presence", "force", "gameover", "victoire", "effetSpecial", "effetSpecialOff", "scriptsuppr", "texte"};

    public static int indiceNiveau = -1;

    private GestNiveau() {
        // Constructeur privé pour empêcher l'instanciation
    }

    /**
     * Replaces any previous list, so calling it again drops every running script.
     */
    public static void initScripts() {
        enCours = new Vector<>();
    }

    /**
     * The name must exist in niveau.scripts. A script that is already running is not added twice,
     * so its countdown is not restarted. The return value is the script's eternel flag.
     */
    public static boolean jouerScript(String pNom) {
        Script scr = niveau.scripts.get(pNom);
        if (!enCours.contains(scr)) {
            enCours.addElement(scr);
        }

        return scr.eternel;
    }

    /**
     * A script with delai n runs on the (n+1)th call, because the counter is only decremented on
     * calls where it is not zero. For example, with delai 2 the calls see 2, then 1, then 0, and
     * the third call runs it. Finished scripts are removed only after the loop, so the removal
     * does not shift indices mid-iteration.
     */
    public static void mettreAJour() {
        // Exécution des scripts en cours...
        Stack<Script> supprimer = null;
        for (int i = 0; i < enCours.size(); i++) {
            Script script = enCours.elementAt(i);
            if (script.delai == 0) {
                executerScript(script);
                // une ligne "scriptsuppr" a pu retirer un script déjà parcouru : on reprend après celui-ci
                final int position = enCours.indexOf(script);
                // Example: enCours holds A, B, C, D, and C at i = 2 removes A. C moves to index 1
                // and i becomes 1, so the next pass visits D at index 2; otherwise i would be 3
                // and D would be skipped this tick. If C removed itself, position is -1, and i
                // drops to 1 so the element that slid into index 2 is still visited.
                i = (position < 0) ? i - 1 : position;

                if (supprimer == null) {
                    supprimer = new Stack<>();
                }

                supprimer.push(script);
                // The counter is restored even though the script leaves the list, so a later
                // jouerScript call starts it with its full delay.
                script.delai = script.delaiOrigine;
            } else {
                script.delai--;
            }
        }

        // Suppression des scripts terminés
        while (supprimer != null && !supprimer.isEmpty()) {
            // A script that already removed itself through "scriptsuppr" is no longer present, and
            // removeElement then just returns false.
            enCours.removeElement(supprimer.pop());
        }
    }

    /**
     * Lines run in list order within one call, so each line sees the changes made by the lines
     * before it.
     */
    private static void executerScript(Script pScript) {
        for (int i = 0; i < pScript.lignes.size(); i++) {
            LigneScript ligne = pScript.lignes.elementAt(i);
            executerLigne(pScript, ligne);
        }
    }

    private static void executerLigne(Script pScript, LigneScript pLigne) {
        String type = pLigne.type;
        if (type.equals(TYPES[0])) {
            changerMortel(pScript, pLigne);
        } else if (type.equals(TYPES[1])) {
            changerPosition(pScript, pLigne);
        } else if (type.equals(TYPES[2])) {
            changerImage(pScript, pLigne);
        } else if (type.equals(TYPES[3])) {
            appliquerForce(pScript, pLigne);
        } else if (type.equals(TYPES[4])) {
            ajouterScript(pScript, pLigne);
        } else if (type.equals(TYPES[5])) {
            endormir(pScript, pLigne);
        } else if (type.equals(TYPES[6])) {
            reveiller(pScript, pLigne);
        } else if (type.equals(TYPES[7])) {
            changerPresence(pScript, pLigne);
        } else if (type.equals(TYPES[8])) {
            changerForce(pScript, pLigne);
        } else if (type.equals(TYPES[9])) {
            gameover();
        } else if (type.equals(TYPES[10])) {
            victoire();
        } else if (type.equals(TYPES[11])) {
            appliquerEffetSpecial(pScript, pLigne);
        } else if (type.equals(TYPES[12])) {
            supprimerEffetSpecial(pScript, pLigne);
        } else if (type.equals(TYPES[13])) {
            supprimerScriptEnCours(pScript, pLigne);
        } else if (type.equals(TYPES[14])) {
            afficherTexte(pScript, pLigne);
        }
    }

    /**
     * valeur1 names a public field of ConstantesTextes, matched ignoring case, whose String array
     * is passed to Parametrage.getTexte. The result goes to moteur.message, and compteurAffMessage
     * is set to DELAI_AFFICHAGE_TEXTE. If the current engine is not a MoteurJeu or no field
     * matches, the line has no effect.
     */
    private static void afficherTexte(Script pScript, LigneScript pLigne) {
        String nomTexte = pLigne.valeur1;
        if (nomTexte == null || nomTexte.equals("")) {
            logErreur("Texte non indique !", pScript, pLigne);
            return;
        }

        if (GestMoteurs.moteur != null && GestMoteurs.moteur instanceof MoteurJeu) {
            MoteurJeu moteur = (MoteurJeu) GestMoteurs.moteur;
            // Recherche du texte par nom parmi les constantes
            Field[] textes = ConstantesTextes.class.getFields();
            for (int j = 0; j < textes.length; j++) {
                if (textes[j].getName().equalsIgnoreCase(nomTexte)) {
                    try {
                        String[] texte = (String[]) textes[j].get(null);
                        moteur.message = Parametrage.getTexte(texte);
                        moteur.compteurAffMessage = DELAI_AFFICHAGE_TEXTE;
                        return;
                    } catch (IllegalArgumentException | IllegalAccessException e) {
                        return;
                    }
                }
            }
        }
    }

    /**
     * Removes only the first running script whose nom equals valeur1. Scripts in niveau.scripts
     * are untouched.
     */
    private static void supprimerScriptEnCours(Script pScript, LigneScript pLigne) {
        String nomScript = pLigne.valeur1;
        Script script;
        for (int i = 0; i < enCours.size(); i++) {
            script = enCours.elementAt(i);
            if (nomScript.equals(script.nom)) {
                enCours.removeElement(script);
                break;
            }
        }
    }

    private static void supprimerEffetSpecial(Script pScript, LigneScript pLigne) {
        Object cible = getCible(pScript.cible);
        if (cible instanceof Objet) {
            ((Objet) cible).effetSpecial = null;
        } else if (cible instanceof Helico) {
            ((Helico) cible).effetSpecial = null;
        } else {
            logErreur("ERR:cible doit etre Helico ou Objet", pScript, pLigne);
        }
    }

    /**
     * valeur2 must be two integers separated by a comma: "32,16" gives celX 32 and celY 16. Text
     * without a comma makes indexOf return -1, substring throws, and the line goes to logErreur
     * and is skipped.
     */
    private static void appliquerEffetSpecial(Script pScript, LigneScript pLigne) {
        Object cible = getCible(pScript.cible);
        String image = pLigne.valeur1;
        int celX;
        int celY;
        try {
            int index1 = pLigne.valeur2.indexOf(',');
            celX = Integer.parseInt(pLigne.valeur2.substring(0, index1));
            celY = Integer.parseInt(pLigne.valeur2.substring(index1 + 1));
        } catch (Exception e) {
            logErreur("ERR:valeurs KO", pScript, pLigne);
            return;
        }

        Sprite effet = new Sprite(Ressources.getImage(image), celX, celY);
        if (cible instanceof Objet) {
            ((Objet) cible).effetSpecial = effet;
        } else if (cible instanceof Helico) {
            ((Helico) cible).effetSpecial = effet;
        } else {
            logErreur("ERR:cible doit etre Helico ou Objet", pScript, pLigne);
        }
    }

    /**
     * Only sets the flag on niveau; any later lines of the same script still run.
     */
    private static void gameover() {
        niveau.mortHelico = true;
    }

    private static void victoire() {
        niveau.victoire = true;
    }

    /**
     * Accepts only the exact lowercase strings "true" and "false", so "TRUE" goes to logErreur.
     * The flag exists only on Objet, so any other target also goes to logErreur.
     */
    private static void changerMortel(Script pScript, LigneScript pLigne) {
        if (pLigne.valeur1.equals("true") || pLigne.valeur1.equals("false")) {
            boolean mortel = pLigne.valeur1.equals("true");
            Object cible = getCible(pScript.cible);
            if (cible instanceof Objet) {
                ((Objet) cible).mortel = mortel;
            } else {
                logErreur("Pas un objet", pScript, pLigne);
                return;
            }
        } else {
            logErreur("Mortel incoherent", pScript, pLigne);
        }
    }

    /**
     * Both values are parsed as integers and passed through shiftLeft before use, as in
     * appliquerForce and changerForce. If niveau.helico reports the moved Objet as hooked,
     * treuil.treuillerHaut is called. A malformed integer goes to logErreur and is rethrown, so it
     * escapes mettreAJour; any other exception is only printed.
     */
    private static void changerPosition(Script pScript, LigneScript pLigne) {
        try {
            int x = Integer.parseInt(pLigne.valeur1.toString());
            int y = Integer.parseInt(pLigne.valeur2.toString());
            Object cible = getCible(pScript.cible);
            if (cible instanceof Objet) {
                Vector2 translation = new Vector2(x, y);
                translation.shiftLeft();
                ((Objet) cible).translatePosition(translation);
                if (niveau.helico.estAccroche((Objet) cible)) {
                    niveau.helico.treuil.treuillerHaut();
                }
            } else {
                logErreur("Pas un objet", pScript, pLigne);
            }
        } catch (NumberFormatException e) {
            logErreur("Pas un entier", pScript, pLigne);
            throw (e);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Effet is tested before Objet and serves as the sprite itself, with its own frame sizes. An
     * Objet supplies its sprite field and the frame sizes of its modele. The helico target or an
     * unknown name ends at "Cible inconnue".
     */
    private static void changerImage(Script pScript, LigneScript pLigne) {
        Image image = Ressources.getImage(pLigne.valeur1);
        if (image == null) {
            logErreur("Image inconnue", pScript, pLigne);
        } else {
            Object cible = getCible(pScript.cible);
            Sprite spr = null;
            int frameWidth = -1;
            int frameHeight = -1;
            if (cible instanceof Effet) {
                Effet effet = (Effet) cible;
                spr = effet;
                frameWidth = effet.largeurFrame;
                frameHeight = effet.hauteurFrame;
            } else if (cible instanceof Objet) {
                Objet objet = (Objet) cible;
                spr = objet.sprite;
                frameWidth = objet.modele.largeurFrame;
                frameHeight = objet.modele.hauteurFrame;
            }

            if (spr == null) {
                logErreur("Cible inconnue", pScript, pLigne);
            } else {
                spr.setImage(image, frameWidth, frameHeight);
            }
        }
    }

    /**
     * Adds to the target's force through addForce, unlike changerForce, which replaces it.
     */
    private static void appliquerForce(Script pScript, LigneScript pLigne) {
        try {
            int x = Integer.parseInt(pLigne.valeur1.toString());
            int y = Integer.parseInt(pLigne.valeur2.toString());
            Object cible = getCible(pScript.cible);
            if (cible instanceof Objet) {
                Vector2 force = new Vector2(x, y);
                force.shiftLeft();
                ((Objet) cible).addForce(force);
            } else {
                logErreur("Pas un objet", pScript, pLigne);
                return;
            }
        } catch (NumberFormatException e) {
            logErreur("Pas un entier", pScript, pLigne);
            throw (e);
        }
    }

    /**
     * The Couple pairing trigger valeur1 with script valeur2 is appended without a duplicate
     * check, so running this line twice registers the pair twice.
     */
    private static void ajouterScript(Script pScript, LigneScript pLigne) {
        Object cible = getCible(pScript.cible);
        String declencheur = pLigne.valeur1;
        String nomScript = pLigne.valeur2;
        if (niveau.scripts.get(nomScript) == null) {
            logErreur("Script inxistant !", pScript, pLigne);
        } else {
            Couple collision = new Couple(declencheur, nomScript);
            if (cible instanceof Objet) {
                ((Objet) cible).collisions.addElement(collision);
            } else if (cible instanceof Effet) {
                ((Effet) cible).collisions.addElement(collision);
            } else {
                logErreur("Ni un objet ni un effet", pScript, pLigne);
            }
        }
    }

    private static void endormir(Script pScript, LigneScript pLigne) {
        Object cible = getCible(pScript.cible);
        if (cible instanceof Objet) {
            ((Objet) cible).forceSleep();
        } else {
            logErreur("Non sens sur un effet !", pScript, pLigne);
        }
    }

    private static void reveiller(Script pScript, LigneScript pLigne) {
        Object cible = getCible(pScript.cible);
        if (cible instanceof Objet) {
            ((Objet) cible).wakeUp();
        } else {
            logErreur("Pas un objet", pScript, pLigne);
        }
    }

    /**
     * An Objet goes through niveau.changerPresenceObjet, while an Effet just has its present field
     * set. Any other target is ignored without a call to logErreur.
     */
    private static void changerPresence(Script pScript, LigneScript pLigne) {
        if (pLigne.valeur1.equals("true") || pLigne.valeur1.equals("false")) {
            boolean presence = pLigne.valeur1.equals("true");
            Object cible = getCible(pScript.cible);
            if (cible instanceof Objet) {
                niveau.changerPresenceObjet((Objet) cible, presence);
            } else if (cible instanceof Effet) {
                ((Effet) cible).present = presence;
            }
        } else {
            logErreur("Presence incoherente", pScript, pLigne);
        }
    }

    /**
     * Replaces the force field rather than adding to it. A target that is neither an Objet nor an
     * Effet is ignored.
     */
    private static void changerForce(Script pScript, LigneScript pLigne) {
        try {
            int x = Integer.parseInt(pLigne.valeur1.toString());
            int y = Integer.parseInt(pLigne.valeur2.toString());
            Object cible = getCible(pScript.cible);
            Vector2 force = new Vector2(x, y);
            force.shiftLeft();
            if (cible instanceof Objet) {
                ((Objet) cible).force = force;
            } else if (cible instanceof Effet) {
                ((Effet) cible).force = force;
            }
        } catch (NumberFormatException e) {
            logErreur("Pas un entier", pScript, pLigne);
            throw (e);
        }
    }

    /**
     * "helico" is tested first and always means niveau.helico. Objects are searched before
     * effects, so an Effet sharing a name with an Objet is never reached, and within each array
     * the first match wins. An unknown name returns null, which every caller's instanceof tests
     * send to its error or ignore branch.
     */
    private static Object getCible(String pNom) {
        if (pNom.equals("helico")) {
            return niveau.helico;
        }

        for (int i = 0; i < niveau.objets.length; i++) {
            Objet objet = niveau.objets[i];
            if (pNom.equals(objet.nom)) {
                return objet;
            }
        }

        for (int i = 0; i < niveau.effets.length; i++) {
            Effet effet = niveau.effets[i];
            if (pNom.equals(effet.nom)) {
                return effet;
            }
        }

        return null;
    }

    private static void logErreur(String pMessage, Script pScript, LigneScript pLigne) {
    }
}
