/*
 * A link body of the winch chain that never collides with other links or with the object it holds.
 * The last link, when not yet jointed, grabs the first Objet it touches (other than a helicopter
 * proxy) by adding a joint at its own position. While the held object has no intelligence,
 * mettreAJour pushes it upward against gravity. It is drawn red when hooked and orange otherwise.
 */
package metier;

import com.zenvalin.dymix.DynamicObject;
import com.zenvalin.dymix.DynamicWorld;
import com.zenvalin.dymix.Joint;
import com.zenvalin.dymix.PhysicalObject;
import com.zenvalin.dymix.Vector2;

import consts.Couleurs;

import j2me.Graphics;

public class Maillon extends DynamicObject {
    public Objet objet;
    private final DynamicWorld monde;
    public Joint joint;
    public boolean dernier;
    private boolean accroche;
    /**
     * Points up (negative y) in the shifted scale; addForceTimesMass scales it by the object's
     * mass, so any held object gets the same upward acceleration.
     */
    private final Vector2 CONTRE_GRAVITE = new Vector2(0, -12).shiftLeft();

    public Maillon(DynamicWorld pMonde) {
        super();
        monde = pMonde;
        dernier = true;
        accroche = false;
    }

    public final boolean canCollideWith(PhysicalObject pOther) {
        boolean canCollide = !(pOther instanceof Maillon)
                && !(this.objet != null && pOther.equals(this.objet));
        return canCollide;
    }

    protected final void notifyAfterCollisionResponse(PhysicalObject pOther,
                                                      int[][] pCollisionPoints1, int[][] pCollisionPoints2,
                                                      int pNumPoints) {
        // Only the last link hooks, only once (joint still null), and only when the contact really
        // produced points.
        if (joint == null && dernier && pOther instanceof Objet
                && !(pOther instanceof OrientProxy) && !(pOther instanceof Maillon)
                && pNumPoints > 0) {
            objet = (Objet) pOther;
            joint = new Joint(this, pOther, getPosition());
            accroche = true;
            try {
                monde.addJoint(joint);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * The joint is removed from the world before the body so the world never keeps a joint to a
     * despawned link.
     */
    public void despawnBody() throws Exception {
        if (this.joint != null) {
            monde.removeJoint(this.joint);
            this.accroche = false;
        }
        super.despawnBody();
    }

    public final void mettreAJour() {
        if (objet != null && objet.intelligence == null) {
            objet.addForceTimesMass(CONTRE_GRAVITE);
        }
    }

    public final void dessiner(Graphics pGraphics) {
        if (accroche) {
            pGraphics.setColor(Couleurs.ROUGE);
        } else {
            pGraphics.setColor(Couleurs.ORANGE);
        }
        getCollisionProxy().draw(pGraphics,
                getPosition_shiftedRight(), getOrientation());
    }


    /**
     * With null, answers whether anything is hooked; otherwise whether that exact instance is the
     * one hooked.
     */
    public final boolean estAccroche(Objet pObjet) {
        return pObjet == null ? this.objet != null
                : this.objet != null && this.objet == pObjet;
    }
}
