/*
 * Builds a physics body whose collision polygon depends on the orientation given at construction,
 * and reports the sprite transform and frame sequence that match that orientation. The constructor
 * stores the orientation, builds the polygon through creerProxy and registers the body with the
 * world. On each frame, mettreAJour limits the tilt and spin, refreshes the drawing data and
 * clears contactBordure. notifyAfterCollisionResponse sets that flag again during the next
 * collision response if a Bordure lies entirely below the polygon.
 */
package metier;

import com.zenvalin.dymix.CollisionProxy;
import com.zenvalin.dymix.DynamicObject;
import com.zenvalin.dymix.DynamicWorld;
import com.zenvalin.dymix.MathUtils;
import com.zenvalin.dymix.PhysicalObject;
import com.zenvalin.dymix.Vector2;

import consts.Couleurs;

import j2me.Graphics;
import j2me.Sprite;

import utils.Parametrage;

public class OrientProxy extends DynamicObject {
    
    /** orientation face Helico */
	public static final int FACE    = 1;
    /** orientation coté gauche de Helico */
    public static final int GAUCHE  = 2;
    /** orientation coté droit de Helico */
    public static final int DROITE  = 0;
    
    /**
     * Angle thresholds used by gererAngleVitesseAngulaire. ANGLE_MAX_HELICO and PI_SUR_6 hold the
     * same value, so the clamp starts at exactly the angle it clamps back to.
     */
    private static final int    PI_SUR_6   = 549033;
    private static final int    PI_SUR_24  = 137258;
    private static final int    ANGLE_MAX_HELICO   = 549033;
    /**
     * Acts both as the spin limit above which a small tilt is kept and as the amount of spin
     * removed on each clamp.
     */
    private static final int    DELTA_VITESSE_ANGULAIRE   = 10000;
    
    /**
     * GAUCHE and DROITE share the profile frames, and DROITE gets them mirrored through
     * getTransformOrientation.
     */
    public static final int[] FRAME_SEQUENCE_PROFIL = { 0, 1, 2, 3, 4 };
    public static final int[] FRAME_SEQUENCE_FACE = { 5, 6, 7, 8, 9 };

    /**
     * Holds FACE, GAUCHE or DROITE. It is set only in the constructor and selects the polygon, the
     * transform and the frame sequence.
     */
    public int orientation;
    public boolean contactBordure;

    /**
     * Constructeur a appeler pour la creation de l'objet
     */
    public OrientProxy(DynamicWorld pMonde, int pOrientation) {
        this.orientation = pOrientation;
        this.contactBordure = false;
        
        try {
            // An exception from initBody is only printed, so the constructor still returns even if
            // the body was not set up.
            initBody(pMonde, creerProxy(pOrientation), MathUtils.shiftLeft(1) / 10, MathUtils.shiftLeft(1) / 10, MathUtils.shiftLeft(1) / 10, true);
        } catch (Exception e) {
		    e.printStackTrace();
        }
	}
    
    /**
     * The DROITE polygon is the GAUCHE polygon with every x negated. FACE uses a four-point
     * trapezoid. Any other value returns null.
     */
    private CollisionProxy creerProxy(int pOrientation) {
		CollisionProxy lProxy = null;
        
        switch (pOrientation) {
        case GAUCHE:
            Vector2 point1 = new Vector2(4, -6);
            Vector2 point2 = new Vector2(15, -5);
            Vector2 point3 = new Vector2(15, 3);
            Vector2 point4 = new Vector2(3, 8);
            Vector2 point5 = new Vector2(-12, 8);
            Vector2 point6 = new Vector2(-12, -4);
            Vector2 point7 = new Vector2(-9, -6);
    		Vector2 lPoly[] = { point1, point2, point3, point4, point5, point6, point7 };
            lProxy = new CollisionProxy(MathUtils.shiftPolyLeft(lPoly), true);
            break;
        case DROITE:
            point1 = new Vector2(-4, -6);
            point2 = new Vector2(-15, -5);
            point3 = new Vector2(-15, 3);
            point4 = new Vector2(-3, 8);
            point5 = new Vector2(12, 8);
            point6 = new Vector2(12, -4);
            point7 = new Vector2(9, -6);
    		Vector2 lPoly2[] = { point1, point2, point3, point4, point5, point6, point7 };
            lProxy = new CollisionProxy(MathUtils.shiftPolyLeft(lPoly2), true);
            break;
        case FACE:
            point1 = new Vector2(13, -8);
            point2 = new Vector2(-13, -8);
            point3 = new Vector2(-8, 8);
            point4 = new Vector2(8, 8);
    		Vector2 lPoly3[] = { point1, point2, point3, point4 };
            lProxy = new CollisionProxy(MathUtils.shiftPolyLeft(lPoly3), true);
            break;
        }

		return lProxy;
	}

    /**
     * Draws the collision outline only when Parametrage.dessinerFormes is on.
     */
    public final void dessiner(Graphics pGraphics) {
        if (Parametrage.dessinerFormes) {
            pGraphics.setColor(Couleurs.ROUGE);
            getCollisionProxy().draw(pGraphics, getPosition_shiftedRight(), getOrientation());
        }
    }
    
    
	
    /**
     * Angles are compared on a range from 0 to TWO_PI. If the angle is within PI_SUR_24 of flat
     * and the spin is at most DELTA_VITESSE_ANGULAIRE, the body is snapped flat with no spin. If
     * the angle lies past ANGLE_MAX_HELICO on either side, it is clamped to that limit and the
     * spin is reduced and reversed. In every other case both values are left unchanged.
     */
    private final void gererAngleVitesseAngulaire() {
        int angle = getAngle_shifted();
        int angularVelocity = getAngularVelocity_shifted();
		
		if (angle > PI_SUR_24 && angle < MathUtils.TWO_PI - PI_SUR_24
            || Math.abs(angularVelocity) > DELTA_VITESSE_ANGULAIRE) {
                
            // si l'helico a besoin d'un biais d'inclinaison
			if (angle > ANGLE_MAX_HELICO && angle < MathUtils.TWO_PI - PI_SUR_6) {
                // Below PI the tilt is on the positive side and is clamped to PI_SUR_6. Otherwise
                // it is clamped to the mirrored limit near TWO_PI.
                if (angle < MathUtils.PI) {
                    setAngle_shifted(PI_SUR_6);
                } else {
                    setAngle_shifted(MathUtils.TWO_PI - PI_SUR_6);
                }
                if (angularVelocity > 0) {
                    angularVelocity = Math.max(0, angularVelocity - DELTA_VITESSE_ANGULAIRE);
                } else {    // <= 0
                    angularVelocity = Math.min(0, angularVelocity + DELTA_VITESSE_ANGULAIRE);
                }
                // Reversing the reduced spin bounces the body back from the limit. For example, a
                // spin of 25000 becomes 15000 and is then set to -15000, while a spin of 4000
                // drops to 0.
                setAngularVelocity_shifted(angularVelocity * -1);
            }
		} else {
            // on recale la helico a plat
            setAngle_shifted(0);
            setAngularVelocity_shifted(0);
        }
	}

    /**
     * Retourne l'orientation
     * @return code de transformation de sprite qui correspond à la représentation
     * de l'hélicoptère.
     */
    public final int getTransformOrientation() {
        // Only DROITE returns a mirror transform. FACE, GAUCHE and any unknown value draw the
        // frames untransformed.
        int trans;
        switch (orientation) {
        case FACE :
        case GAUCHE:
            trans = 0; // pas de transformation
            break;
        case DROITE:
            trans = Sprite.TRANS_MIRROR;
            break;
        default:
            trans = 0;
            break;
        }
        return trans;
    }

    /**
     * Retourne la séquence attendue d'index de frames en fonction de l'orientation.
     * @return tableau d'index de frames compose
     */
    public final int[] getSequenceOrientation() {
        // An unknown orientation returns null, so callers get no frame sequence for it.
        int[] sequence;
        switch (orientation) {
        case FACE :
            sequence = FRAME_SEQUENCE_FACE;
            break;
        case GAUCHE:
        case DROITE:
            sequence = FRAME_SEQUENCE_PROFIL;
            break;
        default:
            sequence = null;
            break;
        }
        return sequence;
    }

    /**
     * The angle is corrected before updateDrawData so the drawn pose uses the clamped values.
     * contactBordure is cleared last, so it reflects only collisions reported after this update.
     */
    public final void mettreAJour() {
        // on applique la version finale de la DynamicWorld à la GraphicsWorld
        gererAngleVitesseAngulaire();
        updateDrawData();
        contactBordure = false;
    }
    
    protected void notifyAfterCollisionResponse(PhysicalObject pOther, int[][] pCollPoints1, int[][] pCollPoints2, int pNumPoints) {
        // The flag is set before the superclass handles the response, and only for a Bordure that
        // passes bordureSousProxy.
        if (pOther instanceof Bordure && bordureSousProxy((Bordure)pOther)) {
            this.contactBordure = true;
        }
        super.notifyAfterCollisionResponse(pOther, pCollPoints1, pCollPoints2, pNumPoints);
    }

    /**
     * Détermine si la bordure se trouve entièrement sous le proxy
     * @param pBordure
     * @return true si oui, false sinon
     */
    private boolean bordureSousProxy(Bordure pBordure) {
        // World y values are obtained by adding each body's position to its polygon offsets. The
        // method returns false as soon as any border vertex has a smaller y than any proxy vertex.
        // For example, proxy vertices reaching y 8 and a border vertex at y 5 give false.
        Vector2 posBordure = pBordure.getPosition();
        Vector2 posProxy = getPosition();
        Vector2[] dataBordure = pBordure.getCollisionProxy().getData();
        Vector2[] dataProxy = getCollisionProxy().getData();
        for (int i = 0; i < dataProxy.length; i++) {
            for (int j = 0; j < dataBordure.length; j++) {
                if (dataBordure[j].y + posBordure.y < dataProxy[i].y + posProxy.y) {
                    return false;
                }
            }
        }
        return true;
    }


    /**
    * Overrides DynamicObject.despawnBody()
    * Ensures removal from DynamicWorld point can be seen immediately by
    * causing world's physical state cache to be refreshed.
    * @throws Exception
    */
    public final void despawnBody() throws Exception {
		// The world's removed bodies are flushed right after the superclass despawn, so the
		// removal takes effect at once.
		super.despawnBody();
		world.flushRemovedBodies();
	}
}
