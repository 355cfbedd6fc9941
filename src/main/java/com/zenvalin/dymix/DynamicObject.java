package com.zenvalin.dymix;

public class DynamicObject extends PhysicalObject {
	
	// object ID in the world
	public int _id;
	
	// if we are spawned or not currently
	public boolean spawned;
	
	// if we are a bullet or not
	private boolean isBullet;
	
	private int angle_shifted;
	private int angVel_shifted;
	private Matrix2x2 orientation;
	private int mass_shiftedRight, inertia_shiftedRight, invMass_shifted2, invInertia_shifted2;
	private Vector2 linVel;
	private byte sleepCounter;
	
	private Vector2 force_shiftedRight;
	private long torque_shiftedRight;
	
	private Vector2 draw_centerPos;
	private int draw_angle_shifted2;
	
	// previous bounding box, for updating the dynamic grid when the world type is 0
	private int[] oldAABB = new int[4];
	
	public void initBody(DynamicWorld pWorld, CollisionProxy pProxy) throws Exception {
		
		initBody(pWorld, pProxy, MathUtils.SHIFT_KOEF_HALF, MathUtils.SHIFT_KOEF_HALF, MathUtils.SHIFT_KOEF, false);
	}
	
	/**
	 * computeMass must run before computeInertia, because inertia is derived from
	 * mass_shiftedRight.
	 */
	public void initBody(DynamicWorld pWorld, CollisionProxy pProxy, int pCoF, int pCoR, int pDensity, boolean pUseDrawData) throws Exception {
		super._initBody(pWorld, pProxy, pCoF, pCoR);
		isDynamic = true;
		
		force_shiftedRight = new Vector2();
		torque_shiftedRight = 0L;
		
		linVel = new Vector2();
		angVel_shifted = 0;
		
		orientation = new Matrix2x2();
		
		// All mass values are zero, so _updateDynamics returns at once and the body never
		// integrates.
		if(pDensity == 0) {
			// mass/inertia = infinite
			mass_shiftedRight = 0;
			inertia_shiftedRight = 0;
			invMass_shifted2 = 0;
			invInertia_shifted2 = 0;
		}
		else {
			// set mass/inertia
			computeMass(pDensity);	computeInertia(mass_shiftedRight);
		}
		
		sleepCounter = 0;
		spawned = false;
		
		isBullet = false;
		
		if(pUseDrawData) {
			draw_centerPos = new Vector2();
			// This value lies far outside the snap range, so the first updateDrawData call always
			// copies the real angle.
			draw_angle_shifted2 = Integer.MAX_VALUE;
		}
		
	}
	
	@Override
	public void spawnBody(Vector2 pPosition, int pAngle) throws Exception {
		super.spawnBody(pPosition, pAngle);
		angle_shifted = pAngle;
		
		orientation.computeFromAngle(angle_shifted);
		world._addObject(this, true);
		spawned = true;
	}
	
	@Override
	public void despawnBody() throws Exception {
		spawned = false;
		world._removeObject(this, true);
	}
	
	// for use when drawing
	public Vector2 getDrawPosition() {
		return (draw_centerPos == null) ? getPosition() : draw_centerPos;
	}
	
	// for use when drawing
	public int getDrawAngle_shifted() {
		return (draw_centerPos == null) ? getAngle_shifted() : draw_angle_shifted2;
	}
	
	// snaps the draw position/angle to the real ones once they differ by more than a threshold
	public void updateDrawData() {
		Vector2 pos = getPosition();
		int dx = draw_centerPos.x-pos.x, dy = draw_centerPos.y-pos.y;
		if(dx < -MathUtils.SHIFT_KOEF_HALF || dx > MathUtils.SHIFT_KOEF_HALF || dy < -MathUtils.SHIFT_KOEF_HALF || dy > MathUtils.SHIFT_KOEF_HALF) {
			draw_centerPos.x = pos.x;
			draw_centerPos.y = pos.y;
		}
		
		int angle = getAngle_shifted();
		int da = draw_angle_shifted2-angle;
		if(da < -91505 || da > 91505)
			draw_angle_shifted2 = angle;
	}
	
	public void recomputeBoundingBox() throws Exception {
		if(world.getType() == DynamicWorld.BP_UNIFORM_GRID) {
			// The old box is copied before recomputing, so the grid gets both the previous and the
			// new bounds.
			int[] aabb = getBoundingBox();
			oldAABB[0] = aabb[0];
			oldAABB[1] = aabb[1];
			oldAABB[2] = aabb[2];
			oldAABB[3] = aabb[3];
		}
		
		_recomputeBoundingBox();
		
		if(world.getType() == DynamicWorld.BP_UNIFORM_GRID) {
			world._bp_grid_dynamic.updateObject(_id, oldAABB, getBoundingBox());
		}
	}
	
	// a method to set whether we are a bullet or not
	public void setBullet(boolean pIsBullet) {
		isBullet = pIsBullet;
	}
	// and a method to get if we are a bullet :D
	@Override
	public boolean isBullet() {
		return isBullet;
	}
	
	// a method to set mass
	public void setMass(long pMass)  throws Exception {
		// Values below 1024 give a zero mass_shiftedRight and are rejected. For example, pMass
		// 2048 gives mass_shiftedRight 2 and invMass_shifted2 536870912.
		mass_shiftedRight = (int)(pMass >> 10);
		if(mass_shiftedRight <= 0) DynamicWorld._error(DynamicWorld._ERROR_MASS);
		
		invMass_shifted2 = (int)(1099511627776L / pMass);
		if(invMass_shifted2 <= 0) DynamicWorld._error(DynamicWorld._ERROR_MASS);
	}
	
	// a method to set inertia
	public void setInertia(long pInertia)  throws Exception {
		inertia_shiftedRight = (int)(pInertia >> 10);
		if(inertia_shiftedRight < 0) DynamicWorld._error(DynamicWorld._ERROR_INERTIA);
		
		invInertia_shifted2 = (inertia_shiftedRight == 0) ? 0 : (int)(1099511627776L / pInertia);
		if((invInertia_shifted2 <= 0) && (inertia_shiftedRight != 0) ) DynamicWorld._error(DynamicWorld._ERROR_INERTIA);
	}
	
	// a method to add additional force in units of Newtons
	public void addForce(Vector2 pForce) {
		force_shiftedRight.add(pForce);
	}
	// a method to add additional acceleration
	public void addForceTimesMass(Vector2 pForce) {
		force_shiftedRight.x += (long)pForce.x*mass_shiftedRight >> 10;
		force_shiftedRight.y += (long)pForce.y*mass_shiftedRight >> 10;
	}
	
	// a method to add additional force at a point
	public void addForceAtPoint(Vector2 pForce, Vector2 pPoint) {
		force_shiftedRight.add(pForce);
		torque_shiftedRight -= pForce.crossProductWithShift(pPoint.minus(getPosition()));
	}
	// a method to add additional acceleration at a point
	public void addForceAtPointTimesMass(Vector2 pForce, Vector2 pPoint) {
		force_shiftedRight.add(pForce.timesWithShift(mass_shiftedRight));
		torque_shiftedRight -= (long)mass_shiftedRight * pForce.crossProductWithShift(pPoint.minus(getPosition()));
	}
		
	// a method to add additional force at a point in local coordinates
	public void addForceAtPointInLocalCoords(Vector2 pForce, Vector2 pPoint) {
		force_shiftedRight.add(pForce.timesWithShift(getOrientation()));
		torque_shiftedRight -= pForce.crossProductWithShift(pPoint);
	}
	// a method to add additional acceleration at a point in local coordinates
	public void addForceAtPointInLocalCoordsTimesMass(Vector2 pForce, Vector2 pPoint) {
		force_shiftedRight.add(pForce.timesWithShift(getOrientation()).timesWithShift(mass_shiftedRight));
		torque_shiftedRight -= (long)mass_shiftedRight * pForce.crossProductWithShift(pPoint);
	}
	
	// a method to add torque in Newtons (-ish)
	public void addTorque(long pTorque) {
		torque_shiftedRight += pTorque;
	}
	// a method to add angular acceleration 
	public void addTorqueTimesInertia(long pTorque) {
		torque_shiftedRight += (inertia_shiftedRight * pTorque) >> 10;
	}
	
	// a method to update dynamic related stuff
	public void _updateDynamics() throws Exception {
		if(world == null) { DynamicWorld._error(DynamicWorld._ERROR_BODY_NOT_INITED); return;}
		
		if(mass_shiftedRight == 0) return;
		
		// sleep handling
		long threshold = world.getSleepLinVelThreshold_squared();
		
		// sleepCounter states: -2 means sleeping is disabled, -1 means asleep, and 0 or more
		// counts still steps. A threshold of -1 turns sleep checks off.
		if((threshold != -1) && sleepCounter >= 0) {
			if(linVel.length_squared() < threshold && (((angVel_shifted<0) ? -angVel_shifted : angVel_shifted) < world.getSleepAngVelThreshold_shifted())) {
				// check if the timeout got exceeded. if so, go into sleeping mode..
				sleepCounter++;
				if(sleepCounter > world.getSleepMaxCounter()) { _sleep(); return; }
			}
			else {
				sleepCounter = 0;
			}
		}
		
		// backup current linVel
		int tmp_x = linVel.x, tmp_y = linVel.y;
		
		angle_shifted = MathUtils.wrapAngle(angle_shifted + angVel_shifted);
		if(angVel_shifted != 0) orientation.computeFromAngle(angle_shifted);
		
		// apply force to linear velocity
		force_shiftedRight.multiplyWithShift(invMass_shifted2, 3);
		linVel.add(force_shiftedRight);
		
		// apply torque to angular velocity
		if(inertia_shiftedRight > 0) angVel_shifted += (torque_shiftedRight * invInertia_shifted2 >> 30);
		
		// apply linear velocity
		Vector2 pos = getPosition();
		pos.x += tmp_x;
		pos.y += tmp_y;
		
		// recompute the bounding box
		recomputeBoundingBox();
		
		// notify subclass
		notifyFromDynamics();
		
		// zero forces now to ready up for next update
		_zeroForces();
	}
	
	
	// a method to translate position
	public void translatePosition(Vector2 pChange)  throws Exception {
		if(!spawned) {DynamicWorld._error(DynamicWorld._ERROR_BODY_NOT_SPAWNED);}
		else {
			getPosition().add(pChange);
			recomputeBoundingBox();
		}
	}
	/**
	 * Goes through translatePosition so that the spawned check and the bounding box update still
	 * apply.
	 */
	public void changePosition(Vector2 pNewPos) throws Exception {
		translatePosition(pNewPos.minus(getPosition()));
	}
	
	// a method to zero forces and torque
	public void _zeroForces() {
		force_shiftedRight.zero();
		torque_shiftedRight = 0;
	}
	
	// notify subclasses that dynamic update is complete
	protected void notifyFromDynamics() {
		/* nothing here, may be overridden in subclasses */
	}
	
	// compute the mass info for objects
	private void computeMass(int pDensity) throws Exception {
		// For a point, mass is pDensity*10 before setMass shifts it. For example, density 1024
		// gives 10240 and mass_shiftedRight 10.
		if(getCollisionProxy().getData().length == 1) {
			// point mass (mass = something*)
			setMass(pDensity*10);
		}
		
		else if(getCollisionProxy().getData().length == 2) {
			// line mass (mass = area*)
			setMass((getCollisionProxy()._getNumer()*pDensity) >> 10);
		}
		
		else {
			// polyhedron mass (mass = full-area*)
			setMass((getCollisionProxy()._getNumer()*pDensity) >> 11);
		}
	}
	private void computeInertia(int pMass_shiftedRight) throws Exception {
		if(getCollisionProxy().getData().length == 1) {
			// point mass (inertia = 0)
			setInertia(0);
		}
		
		else {
			// inertia = mass * denom / numer / 6, as noted in CollisionProxy; numer must be
			// nonzero.
			long inertia = (((getCollisionProxy()._getDenom()*pMass_shiftedRight) << 10) / getCollisionProxy()._getNumer())/6;
			setInertia(inertia);
		}
	}
	
	
	// getters and setters here
	@Override
	public int getAngle_shifted() {
		return angle_shifted;
	}
	public void setAngle_shifted(int newAngle) {
		if (angle_shifted != newAngle) {
			orientation.computeFromAngle(newAngle);
		}
		
		angle_shifted = newAngle;
	}
	
	@Override
	public int getAngularVelocity_shifted() {
		return angVel_shifted;
	}
	public void setAngularVelocity_shifted(int pNew) {
		angVel_shifted = pNew;
	}

	@Override
	public int getInertia_shiftedRight() {
		return inertia_shiftedRight;
	}

	@Override
	public int getInvInertia_shifted2() {
		return invInertia_shifted2;
	}

	@Override
	public int getInvMass_shifted2() {
		return invMass_shifted2;
	}

	@Override
	public Vector2 getLinearVelocity() {
		return linVel;
	}
	
	public void setLinearVelocity(Vector2 pLinearVelocity) {
		// Stores the caller's vector itself, so later changes to it change this body's velocity.
		linVel = pLinearVelocity;
	}
	
	@Override
	public int getMass_shiftedRight() {
		return mass_shiftedRight;
	}
	
	@Override
	public Matrix2x2 getOrientation() {
		return orientation;
	}
	
	// are we asleep
	public boolean isAsleep() {
		return sleepCounter == -1;
	}
	
	// for changing if we can sleep or not
	public void setCanSleep(boolean pCanSleep) {
		// -2 is sticky: only setCanSleep(true) clears it, and _sleep, forceSleep and wakeUp leave
		// it in place.
		if(pCanSleep == false) {
			sleepCounter = -2;
		}
		else if(sleepCounter == -2){
			sleepCounter = 0;
		}
	}
	
	// go to sleep unless sleeping is disabled
	public void _sleep() {
		if(sleepCounter != -2) sleepCounter = -1;
	}
	public void forceSleep() {
		if(sleepCounter != -2) sleepCounter = -1;
	}
	
	// wake up and clear pending forces
	public void wakeUp() {
		// Pending forces are cleared even when sleeping is disabled.
		if(sleepCounter != -2) sleepCounter = 0;
		_zeroForces();
	}
	
}
