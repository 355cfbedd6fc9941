package metier;

import com.zenvalin.dymix.CollisionProxy;
import com.zenvalin.dymix.DynamicObject;
import com.zenvalin.dymix.DynamicWorld;
import com.zenvalin.dymix.Joint;
import com.zenvalin.dymix.MathUtils;
import com.zenvalin.dymix.Vector2;

import j2me.Graphics;

import java.util.Stack;

/**
    Une suite de maillons, au bout de laquelle on peut accrocher des objets.
 */
public class Treuil {

    /** taille d'un maillon */
    private static final int LARGEUR = 2;
    private static final int HAUTEUR = 8;

    /** Taille max du treuil, en nombre de maillons */
    public static final int MAX_ELTS = 3;

    /**
     * The top of the stack is the lowest link. jointures index 0 holds the helicopter joint while
     * deployed.
     */
    private Stack<DynamicObject> maillons;
    /** monde parent */
    private DynamicWorld monde;
    /** hélico associé */
    private Helico helico;
    /** jointures entre les maillons eux meme et avec le Helico */
    private Stack<Joint> jointures;
    /** treuil deploye ? */
    private boolean deploye;


    public Treuil(DynamicWorld pMonde, Helico pHelico) {
        this.maillons = new Stack<DynamicObject>();
        this.monde = pMonde;
        this.helico = pHelico;
        this.jointures = new Stack<Joint>();
        this.deploye = false;
    }


    /**
       Descendre d'un maillon.
     */
    private void descendre() {
        try {
            // Set before any step that can throw, so it stays true even if no link ends up added.
            deploye = true;

            // Read before the push at the end, to choose the helicopter or the previous link as
            // position and anchor.
            boolean premier = maillons.isEmpty();

            // maillon
            DynamicObject element = new Maillon(monde);
            element.initBody(   monde,
                                new CollisionProxy(createBlock(LARGEUR, HAUTEUR), true),
                                0, 0, MathUtils.shiftLeft(1) / 10, false);

            // placement
            Vector2 position;
            if (premier) {
                // spawn sous l'hélico (en dehors de la nef !)
                position = new Vector2(helico.proxy.getPosition());
                // 12 units below the helicopter, shifted like the other coordinates. +y is
                // downward.
                position.add(0, MathUtils.shiftLeft(12));
            } else {
                Maillon prec = (Maillon)(maillons.peek());
                // ce n'est plus le dernier
                prec.dernier = false;
                // spawn juste au dessous du précédent
                position = new Vector2(prec.getPosition());
                // One link height below the previous link, so consecutive links are HAUTEUR apart.
                position.add(0, MathUtils.shiftLeft(HAUTEUR));
            }
            element.spawnBody(position, 0);
            
            // jointure
            Joint joint;
            if (premier) {
                // accroché à l'hélico
                Vector2 pos = helico.proxy.getPosition();
                joint = new Joint(helico.proxy, element, pos);
            } else {
                DynamicObject prec = maillons.peek();
                // accroché au précédent
                Vector2 pos = prec.getPosition();
                joint = new Joint(prec, element, pos);
            }
            // The joint and its link are pushed together, so joint i holds link i to the body
            // above it.
            jointures.push(joint);
            this.monde.addJoint(joint);

            // pile de maillons
            maillons.push(element);
            
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
       Remonter tous les maillons.
     */
    private final void monterTout() {
        this.deploye = false;

        // suppression des maillons
		for (int i = 0; i < this.maillons.size(); i++) {
            Maillon maillon = (Maillon)maillons.elementAt(i);
            try {
                maillon.despawnBody();
            } catch (Exception e) {
                e.printStackTrace();
            }
		}
        maillons.removeAllElements();

        // suppression des jointures
		for (int i = 0; i < this.jointures.size(); i++) {
            Joint jointure = jointures.elementAt(i);
            this.monde.removeJoint(jointure);
		}
        jointures.removeAllElements();
    }



/*******************************
             MAJ
 *******************************/
    /**
     * Dessin de la chaîne de maillons
     * @param pGraphics 
     */
    public final void dessiner(Graphics pGraphics) {
        for (int i = 0; i < this.maillons.size(); i++) {
            ((Maillon)maillons.elementAt(i)).dessiner(pGraphics);
        }
    }

    /*
     Appliquer la version finale de la DynamicWorld à la GraphicsWorld
     */
    public final void mettreAJour() {
        for (int i = 0; i < this.maillons.size(); i++) {
            ((Maillon)maillons.elementAt(i)).mettreAJour();
        }
    }



/*******************************
             OUTILS
 *******************************/
    public final boolean estDeploye() {
        return deploye;
    }

    /**
       Savoir si le dernier maillon de ce treuil accroche cet objet.
     */
    public boolean estAccroche(Objet pObjet) {
        // Short-circuit: when not deployed, peek is never called on an empty stack.
        return this.estDeploye() && ((Maillon)maillons.peek()).estAccroche(pObjet);
    }


    /**
       maillon du treuil rectangulaire
     */
    private static Vector2[] createBlock(int pW, int pH) {
        // Halving with >> 1 rounds odd sizes down. LARGEUR 2 and HAUTEUR 8 give corners at ±1 and
        // ±4 before shifting.
        int demiLargeur = pW >> 1;
        int demiHauteur = pH >> 1;
        Vector2 poly[] = {
            new Vector2(-demiLargeur, -demiHauteur),
            new Vector2(demiLargeur, -demiHauteur),
            new Vector2(demiLargeur, demiHauteur),
            new Vector2(-demiLargeur, demiHauteur)
        };
        return MathUtils.shiftPolyLeft(poly);
    }

    /**
       Ajout de la premiere jointure pour accrocher des trucs du monde
     */
     public final void accrocherPremierMaillon() {
        // Requires at least one link, else elementAt(0) throws. Inserted at index 0 so
        // supprimerPremiereJointure removes this helicopter joint.
        Vector2 pos = helico.proxy.getPosition();
        Joint joint = new Joint(helico.proxy, maillons.elementAt(0), pos);
        this.jointures.insertElementAt(joint, 0);
        try {
            this.monde.addJoint(joint);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void supprimerPremiereJointure() {
        // Removes index 0, the helicopter joint, and keeps the links joined to each other. Throws
        // when no joint exists.
        this.monde.removeJoint(jointures.elementAt(0));
        this.jointures.removeElementAt(0);
    }

    public void treuillerBas() {
        // When the last link reports hooked for null, the whole chain is retracted. Otherwise one
        // link is added, up to MAX_ELTS (3) in all.
        if (estAccroche(null)) {
            // si un objet est accroche, 
            // on monte tout
            monterTout();

        } else {
            // sinon,
            // on descend a moins que le deploiement ne soit au max
            if (maillons.size() < MAX_ELTS) {
                descendre();
            }
        }
    }

    public void treuillerHaut() {
        monterTout();
    }

}
