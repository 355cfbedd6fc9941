package com.zenvalin.dymix;

/**
 * Abstract base class for all physical objects that will collide with others on spawned dynamic world.<br> All
 * physical objects use the fixed-point mathematics provided by MathUtils class, with shift SHIFT_COUNT.
 *
 * @see com.zenvalin.dymix.DynamicObject
 */
public abstract class PhysicalObject {
    private Vector2 centerPos;
    private short coefOfFriction;
    private short coefOfRestitution;
    private CollisionProxy collisionProxy;
    public boolean isDynamic;
    public int userType;
    protected DynamicWorld world = null;
    /**
     * [0] min x, [1] min y, [2] max x, [3] max y, in the same fixed-point units as the position.
     */
    private int[] boundingBox = new int[4]; // bounding optimalisation, left top right bottom
    /**
     * Ray mask, all bits set by default.
     */
    private byte rayMask = -1;

    /**
     * Just helper function to initialize body within its constructor.
     *
     * @param pWorld      dynamic world where object lives.
     * @param pProxy      collision proxy used for collisions & intersections tests.
     * @param pCoF        coefficient of friction (shifted left << MathUtils.SHIFT_COUNT ).
     * @param pCoR        coefficient of restitution (shifted left << MathUtils.SHIFT_COUNT ).
     * @throws Exception when there is no specified collision proxy for PhysicalObject during initialization.
     */
    protected void _initBody(DynamicWorld pWorld, CollisionProxy pProxy, int pCoF, int pCoR) throws Exception {
        world = pWorld;
        // The short cast keeps only the low 16 bits, so a shifted coefficient above 32767 wraps to
        // a negative value. The setters below behave the same way.
        coefOfFriction = (short) pCoF;
        coefOfRestitution = (short) pCoR;
        collisionProxy = pProxy;
        if (collisionProxy == null)
            DynamicWorld._error(DynamicWorld._ERROR_COLLISION_PROXY);
    }

    /**
     * Spawns body in world.
     *
     * @param pPosition where to spawn body.
     * @param pAngle    spawning angle.
     * @throws Exception when the body has not been initialized with a world.
     * @see com.zenvalin.dymix.CollisionProxy
     */
    public void spawnBody(Vector2 pPosition, int pAngle) throws Exception {
        if (world == null)
            DynamicWorld._error(DynamicWorld._ERROR_BODY_NOT_INITED);
        centerPos = new Vector2(pPosition);
        // Must follow the position assignment, because the box is offset by centerPos.
        _recomputeBoundingBox();
    }

    public abstract void despawnBody() throws Exception;

    public abstract int getInvMass_shifted2();

    public abstract int getInvInertia_shifted2();

    public abstract Matrix2x2 getOrientation();

    public abstract int getAngularVelocity_shifted();

    public abstract Vector2 getLinearVelocity();

    public abstract int getMass_shiftedRight();

    public abstract int getInertia_shiftedRight();

    public abstract int getAngle_shifted();
    public abstract boolean isBullet();

    /**
     * Returns gravity center position.
     *
     * @return reference to gravity center position.
     */
    public Vector2 getPosition() {
        // Returns the stored vector itself. Changing it moves the body without updating the
        // bounding box.
        return centerPos;
    }

    /**
     * Sets gravity center position.<br> Use with care - this is more private function designed for internal use.
     *
     * @param pNewPos new position to set.
     */
    public void _setPosition(Vector2 pNewPos) {
        // Keeps the caller's vector as the position, so later changes to it move the body. The
        // bounding box is not recomputed here.
        centerPos = pNewPos;
    }

    /**
     * Returns a copy of the gravity center position shifted right.
     *
     * @return position of current physical object.
     */
    public Vector2 getPosition_shiftedRight() {
        return new Vector2(centerPos).shiftRight();
    }

    /**
     * Returns the bounding box.
     *
     * @return an array of integers like this: [0] = topleft_x [1] = topleft_y [2] = bottomright_x [3] = bottomright_y
     */
    public int[] getBoundingBox() {
        // Returns the array itself, which _recomputeBoundingBox rewrites in place.
        return boundingBox;
    }

    /**
     * Recomputes bounding-box.<p> Note that object could get bullet status so then its bounding box is extended by its
     * linear velocity.
     */
    public void _recomputeBoundingBox() {
        if (isDynamic) {
            // Starts inverted so the first vertex sets every side. With an empty polygon the box
            // stays inverted at MAX/MIN.
            boundingBox[1] = boundingBox[0] = Integer.MAX_VALUE;
            boundingBox[3] = boundingBox[2] = Integer.MIN_VALUE;

            Vector2 v, poly[] = collisionProxy.getData();
            Matrix2x2 orient = getOrientation();

            int pt_x, pt_y;

            for (int i = 0; i < poly.length; i++) {
                // Dynamic bodies rotate, so each vertex is rotated before taking the extremes.
                v = poly[i].timesWithShift(orient);
                pt_x = v.x + centerPos.x;
                pt_y = v.y + centerPos.y;

                if (pt_x < boundingBox[0]) boundingBox[0] = pt_x;
                if (pt_y < boundingBox[1]) boundingBox[1] = pt_y;
                if (pt_x > boundingBox[2]) boundingBox[2] = pt_x;
                if (pt_y > boundingBox[3]) boundingBox[3] = pt_y;
            }
        } else {
            // Static bodies use the proxy's precomputed box, offset by position only. Orientation
            // is not applied.
            int[] tmpBox = collisionProxy.getBoundingBox();
            boundingBox[0] = centerPos.x + tmpBox[0];
            boundingBox[1] = centerPos.y + tmpBox[1];
            boundingBox[2] = centerPos.x + tmpBox[2];
            boundingBox[3] = centerPos.y + tmpBox[3];
        }

        /* increase bounding box in direction of linear velocity for bullets */
        if (isBullet()) {
            Vector2 vel = getLinearVelocity();
            if (vel.x < 0) boundingBox[0] += vel.x;
            if (vel.y < 0) boundingBox[1] += vel.y;
            if (vel.x > 0) boundingBox[2] += vel.x;
            if (vel.y > 0) boundingBox[3] += vel.y;
        }
    }

    public CollisionProxy getCollisionProxy() {
        return collisionProxy;
    }

    /**
     * Filtering method - override to control which objects collide with this one. Default implementation returns
     * true.
     *
     * @param pOther
     * @return true if collision with pOther is allowed.
     */
    public boolean canCollideWith(PhysicalObject pOther) {
        return true;
    }


    /**
     * Notification callback after collision response. Default implementation does nothing.
     *
     * @param pOther       the other object of collision
     * @param pCollPoints1 collision points
     * @param pCollPoints2 collision points
     * @param pNumPoints   number of collision points in both pCollPoints1 and pCollPoints2
     */
    protected void notifyAfterCollisionResponse(PhysicalObject pOther, int[][] pCollPoints1, int[][] pCollPoints2, int pNumPoints) {
    }

    /**
     * Answer to collision will NOT be applied if returns false. Called before collision response. Returns true by
     * default.
     *
     * @param pNormal_x shifted collision normal x
     * @param pNormal_y shifted collision normal y
     * @param pMTD      shifted penetration depth
     */
    protected boolean notifyBeforeCollisionResponse(PhysicalObject pOther, int pNormal_x, int pNormal_y, int pMTD) {
        return true;
    }

    public short getCoefOfFriction() {
        return coefOfFriction;
    }

    public void setCoefOfFriction(int coefOfFriction) {
        this.coefOfFriction = (short) coefOfFriction;
    }

    public short getCoefOfRestitution() {
        return coefOfRestitution;
    }

    public void setCoefOfRestitution(int coefOfRestitution) {
        this.coefOfRestitution = (short) coefOfRestitution;
    }

    public byte getRayMask() {
        return rayMask;
    }

    public void setRayMask(byte pNew) {
        rayMask = pNew;
    }

    /**
     * Tests intersection of a ray with the collision polygon of this object.
     *
     * @param pStart_x     point where ray is starting from
     * @param pStart_y     point where ray is starting from
     * @param pDirection_x direction vector of intersecting line
     * @param pDirection_y direction vector of intersecting line
     * @return -1 if there is no intersection or the collision proxy has less than 2 vertices, otherwise the shifted
     *         ray parameter t of the entry point.
     */
    public int testRayIntersect(int pStart_x, int pStart_y, int pDirection_x, int pDirection_y) throws Exception {
        /*
        R_p = pStart + t * pDirection
        */
        Vector2[] poly = getCollisionProxy().getData();
        int tnear;
        // Fewer than two vertices give no edge to clip against.
        if (poly.length < 2) {
            tnear = -1; // no usable collision proxy
        } else {
            // tnear starts at 0, so hits behind the start are ignored and a start inside the
            // polygon returns 0. tfar starts unbounded, so the ray has no far end.
            tnear = 0;
            int tfar = Integer.MAX_VALUE;
            Vector2 pos = getPosition();
            Matrix2x2 orient = getOrientation();

            /* Vector between slab center and start ray */
            int X = pStart_x - pos.x;
            int Y = pStart_y - pos.y;
            // The start and direction are taken into the body's local frame by the transposed
            // orientation, to match the unrotated polygon vertices.
            int relPos_x = (int) (((long) X * orient.data[0][0] + (long) Y * orient.data[1][0]) >> MathUtils.SHIFT_COUNT);
            int relPos_y = (int) (((long) X * orient.data[0][1] + (long) Y * orient.data[1][1]) >> MathUtils.SHIFT_COUNT);

            /* Relative direction vector orientation -> local space */
            int relDir_x = (int) (((long) pDirection_x * orient.data[0][0] + (long) pDirection_y * orient.data[1][0]) >> MathUtils.SHIFT_COUNT);
            int relDir_y = (int) (((long) pDirection_x * orient.data[0][1] + (long) pDirection_y * orient.data[1][1]) >> MathUtils.SHIFT_COUNT);

            int i, j;
            long numer, denom;
            int tclip;
            // j trails i, so the first edge runs from the last vertex to the first. Clipping edge
            // by edge like this gives a correct entry point only for a convex polygon.
            for (i = 0, j = (poly.length - 1); i < poly.length; j = i, i++) {

                // The normal is the edge vector turned by 90 degrees. Its length is the edge
                // length, which cancels in numer / denom.
                int edgeNormal_x = poly[j].y - poly[i].y;
                int edgeNormal_y = poly[i].x - poly[j].x;

                /* P <- P_o+tD (the line equation)
                P * N = d => P_o * N + tD * N = d
                */

                numer = (long) (poly[j].x - relPos_x) * edgeNormal_x;
                numer = (numer + (long) (poly[j].y - relPos_y) * edgeNormal_y) >> (MathUtils.SHIFT_COUNT);

                denom = relDir_x * (long) edgeNormal_x;
                denom = (denom + relDir_y * (long) edgeNormal_y) >>
                        MathUtils.SHIFT_COUNT;

                /*
                  Case 1 - ray is parallel to slab.
                  if it lies outside there is no intersection
                */
                if (denom == 0) {
                    // For a parallel edge, a positive numer puts the start on the excluded side,
                    // so the whole ray misses.
                    if (numer > 0) {
                        tnear = -1; // no intersection
                        break;
                    }
                } else {
                    /* non-parallel case
                       t = ~distance / ~denom
                    */
                    numer <<= MathUtils.SHIFT_COUNT;
                    tclip = (int) (numer / denom);

                    /* ray enters or leaves slab */
                    if (denom > 0) {
                        /* ray leaves slab
                           we are searching for smallest tfar to clip, it can be currently
                           closer to this tnear clipping => -1 because no intersection */
                        if (tclip > tfar) {
                            // For denom > 0 the clip point is a lower bound on t, so one beyond
                            // tfar would enter after leaving.
                            tnear = -1;
                            break;
                        }

                        /*
                          we are interested only in intersection point closer than
                          previously intersected most distant slab
                        */
                        if (tclip > tnear) tnear = tclip;
                    } else {
                        /* ray enters slab
                           look if end ray has already cliped enter of most close slab */
                        if (tclip < tnear) {
                            tnear = -1; // disjoint
                            break;
                        }

                        // For denom < 0 the clip point is an upper bound and can only lower tfar.
                        if (tclip < tfar) tfar = tclip;
                    }
                }
            }
        }
        // -1 means a miss. Otherwise the hit point is start + tnear * direction, with tnear in
        // fixed point.
        return tnear;
    }
}
