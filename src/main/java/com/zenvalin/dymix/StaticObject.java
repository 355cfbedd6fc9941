/*
 * A physics body that never moves. It initialises through PhysicalObject, marks itself non-dynamic
 * at the origin, and joins and leaves the world through matching calls that pass false. It reports
 * zero for angle, velocity, mass and inertia terms and the identity for orientation.
 */
package com.zenvalin.dymix;

public class StaticObject extends PhysicalObject
{
	public void initBody(DynamicWorld pWorld, CollisionProxy pProxy) throws Exception
	{
		// Defaults: MathUtils.SHIFT_KOEF_HALF for pCoF and 0 for pCoR.
		initBody(pWorld, pProxy, MathUtils.SHIFT_KOEF_HALF, 0);
	}
	public void initBody(DynamicWorld pWorld, CollisionProxy pProxy, int pCoF, int pCoR) throws Exception
	{
		super._initBody(pWorld, pProxy, pCoF, pCoR);
		// Set after super._initBody, so this value wins over whatever the base set.
		isDynamic = false;
		_setPosition(new Vector2());
	}
	public void spawnBody(Vector2 pPosition, int pAngle_shifted) throws Exception
	{
		super.spawnBody(pPosition, pAngle_shifted);
		world._addObject(this, false);
	}
	public void despawnBody() throws Exception
	{
		world._removeObject(this, false);
	}
	public boolean isBullet()
	{
		return false;
	}
	public int getAngle_shifted()
	{
		return 0;
	}
	public int getAngularVelocity_shifted()
	{
		return 0;
	}
	public int getInertia_shiftedRight()
	{
		return 0;
	}
	public int getInvInertia_shifted2()
	{
		return 0;
	}
	public int getInvMass_shifted2()
	{
		return 0;
	}
	public Vector2 getLinearVelocity()
	{
		return Vector2.ZERO;
	}
	public int getMass_shiftedRight()
	{
		return 0;
	}
	public Matrix2x2 getOrientation()
	{
		return Matrix2x2.IDENTITY;
	}
}
