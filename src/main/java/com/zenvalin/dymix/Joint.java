package com.zenvalin.dymix;

import j2me.Graphics;

/**
 * Class for bodies joints.<br> Joints use the fact that every body moving in a plane has only 3 DOF so every joint will
 * constrain the relative motion of two bodies in at least one direction.
 *
 * @see com.zenvalin.dymix.DynamicObject
 */

public class Joint {
    /**
     * First attached body.
     */
    public PhysicalObject obj1;
    /**
     * Second attached body.
     */
    public PhysicalObject obj2;
    private Vector2 localAnchor1, localAnchor2;

    /**
     * Constructor
     *
     * @param pObj1
     * @param pObj2
     * @param pAnchor anchor point, has effect only until joint creation cause local anchors are computed.
     */
    public Joint(PhysicalObject pObj1, PhysicalObject pObj2, Vector2 pAnchor) {
        obj1 = pObj1;
        obj2 = pObj2;
        // Anchors are stored in each body's local frame. The world offset is rotated back by the
        // transposed orientation, so the joint follows both bodies after they move or turn. Both
        // bodies need a position and orientation when this runs.
        localAnchor1 = (pAnchor.minus(obj1.getPosition())).timesTransposedWithShift(obj1.getOrientation());
        localAnchor2 = (pAnchor.minus(obj2.getPosition())).timesTransposedWithShift(obj2.getOrientation());
    }

    /**
     * Constructor<br> <b>The two anchor points are relative to attached bodies.</b>
     *
     * @param pObj1
     * @param pObj2
     * @param pAnchor1 anchor point on first body in local coordinate system. Not position in world coordinate system.
     * @param pAnchor2 anchor point on second body in local coordinate system. Not position in world coordinate system.
     */
    public Joint(PhysicalObject pObj1, PhysicalObject pObj2, Vector2 pAnchor1, Vector2 pAnchor2) {
        obj1 = pObj1;
        obj2 = pObj2;
        localAnchor1 = pAnchor1;
        localAnchor2 = pAnchor2;
    }

    /**
     * Used internally by engine for joint resolution. Updates velocities for joined bodies.
     */
    public void _applyImpulse() {
        /* auxiliary variables */
        int inv_m1_shifted2 = obj1.getInvMass_shifted2(), inv_m2_shifted2 = obj2.getInvMass_shifted2(), inv_i1_shifted2 = obj1.getInvInertia_shifted2(), inv_i2_shifted2 = obj2.getInvInertia_shifted2();
        // There is nothing to do when neither side can move. The cast to DynamicObject is only
        // reached for a body with non-zero inverse mass, so a body with zero inverse mass may be
        // any PhysicalObject.
        if ((inv_m1_shifted2 == 0 || ((DynamicObject) obj1).isAsleep()) && (inv_m2_shifted2 == 0 || ((DynamicObject) obj2).isAsleep()))
            return;
        /* relative position */
        Vector2 r1 = localAnchor1.timesWithShift(obj1.getOrientation());
        Vector2 r2 = localAnchor2.timesWithShift(obj2.getOrientation());
        /* effective mass matrix K */
        int tmp = (inv_m1_shifted2 + inv_m2_shifted2) >> MathUtils.SHIFT_COUNT;
        Matrix2x2 K = new Matrix2x2(tmp, 0, 0, tmp);
        // Rotational terms for each body: r.y squared, minus r.x times r.y, and r.x squared, each
        // times the inverse inertia. The 20-bit shift between the two multiplies keeps the long
        // product in range.
        K.data[0][0] += (int) ((((long) inv_i1_shifted2 * r1.y) >> 20) * r1.y >> 10);
        tmp = -(int) ((((long) inv_i1_shifted2 * r1.x) >> 20) * r1.y >> 10);
        K.data[0][1] += tmp;
        K.data[1][0] += tmp;
        K.data[1][1] += (int) ((((long) inv_i1_shifted2 * r1.x) >> 20) * r1.x >> 10);
        K.data[0][0] += (int) ((((long) inv_i2_shifted2 * r2.y) >> 20) * r2.y >> 10);
        tmp = -(int) ((((long) inv_i2_shifted2 * r2.x) >> 20) * r2.y >> 10);
        K.data[0][1] += tmp;
        K.data[1][0] += tmp;
        K.data[1][1] += (int) ((((long) inv_i2_shifted2 * r2.x) >> 20) * r2.x >> 10);
        K.invert();
        /* bias */
        Vector2 bias = obj1.getPosition().plus(r1);
        bias.subtract(obj2.getPosition());
        bias.subtract(r2);
        bias.multiplyWithShift(MathUtils.SHIFT_KOEF_DIV_10); //bias factor shifted about 10 == 0.1
        /* relative velocity of attached points */
        Vector2 impulse = ((r2.getPerpendicular()).timesWithShift(obj2.getAngularVelocity_shifted(), 2));
        impulse.subtract((r1.getPerpendicular()).timesWithShift(obj1.getAngularVelocity_shifted(), 2));
        impulse.add(obj2.getLinearVelocity());
        impulse.subtract(obj1.getLinearVelocity());
        /* compute impulse */
        impulse.subtract(bias);
        // After negation the impulse is K inverse times (bias minus relative velocity).
        impulse.x = -impulse.x;
        impulse.y = -impulse.y;
        impulse.multiplyWithShift(K);
        /* update bodies velocities */
        if (inv_m1_shifted2 > 0) {
            DynamicObject dobj1 = (DynamicObject) obj1;
            dobj1.getLinearVelocity().subtract(impulse.timesWithShift(inv_m1_shifted2, 3));
            if (inv_i1_shifted2 > 0)
                dobj1.setAngularVelocity_shifted(dobj1.getAngularVelocity_shifted() - (int) ((((long) r1.crossProductWithShift(impulse) * inv_i1_shifted2) >> 20)));
            // A sleeping body that receives velocity is woken. The early return only skips the
            // joint when both sides are static or asleep.
            if (dobj1.isAsleep())
                dobj1.wakeUp();
        }
        if (inv_m2_shifted2 > 0) {
            DynamicObject dobj2 = (DynamicObject) obj2;
            dobj2.getLinearVelocity().add(impulse.timesWithShift(inv_m2_shifted2, 3));
            if (inv_i2_shifted2 > 0)
                dobj2.setAngularVelocity_shifted(dobj2.getAngularVelocity_shifted() + (int) ((((long) r2.crossProductWithShift(impulse) * inv_i2_shifted2) >> 20)));
            if (dobj2.isAsleep())
                dobj2.wakeUp();
        }
    }

    /**
     * Draws line between attached anchor points. Useful for attachment checking.
     *
     * @param pGraph                 graphics to draw in.
     * @param pCoordSystemPosition   coordinate system position - the vector added to the anchor points to make them
     *                               camera relative.
     */
    public void draw(Graphics pGraph, Vector2 pCoordSystemPosition) {
        // Both ends are recomputed from the current pose and shifted right out of fixed point
        // before the camera offset is added.
        Vector2 a = (obj1.getPosition().plus(localAnchor1.timesWithShift(obj1.getOrientation()))).shiftRight(), b = (obj2.getPosition().plus(localAnchor2.timesWithShift(obj2.getOrientation()))).shiftRight();
        a.add(pCoordSystemPosition);
        b.add(pCoordSystemPosition);
        pGraph.drawLine(a.x, a.y, b.x, b.y);
    }
}
