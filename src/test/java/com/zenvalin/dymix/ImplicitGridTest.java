/*
 * Builds small DynamicWorld instances with the same uniform grid settings a level uses, then
 * checks bodies and the broad-phase grid against each other. The cases cover falling onto static
 * ground, pairing only overlapping boxes, renumbering after a removal, and filing bodies outside
 * the map into edge cells. A final test covers rotation, joints, sleep and fixed-point corner
 * cases. Positions are fixed point, built with shiftLeft and read back by dividing by 1024. Grid
 * queries return the count of found ids followed by the ids, which trim cuts down to.
 */
package com.zenvalin.dymix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * La grille du monde, montee comme MoteurJeu le fait pour chaque niveau.
 */
public class ImplicitGridTest
{
	/** Un corps qui compte ses collisions */
	private static class Corps extends DynamicObject
	{
		/**
		 * Incremented once per collision response the world reports for this body, so the tests
		 * only check whether it is zero or not.
		 */
		int collisions;

		/**
		 * The body is registered with the world by initBody, then placed by spawnBody at the
		 * fixed-point form of the pixel position, unrotated.
		 */
		Corps(DynamicWorld pMonde, int pX, int pY) throws Exception
		{
			initBody(pMonde, new CollisionProxy(boite(10, 10), true));
			spawnBody(new Vector2(pX, pY).shiftLeft(), 0);
		}

		@Override
		protected void notifyAfterCollisionResponse(PhysicalObject pOther, int[][] pPoints1, int[][] pPoints2, int pNombre)
		{
			collisions++;
		}
	}

	/**
	 * Halves use integer division, so a 10 by 10 box spans -5 to 5 around its centre and an odd
	 * size loses one unit; all four corners are turned to fixed point together.
	 */
	private static Vector2[] boite(int pLargeur, int pHauteur)
	{
		return MathUtils.shiftPolyLeft(new Vector2[] {new Vector2(-pLargeur / 2, -pHauteur / 2), new Vector2(pLargeur / 2, -pHauteur / 2),
				new Vector2(pLargeur / 2, pHauteur / 2), new Vector2(-pLargeur / 2, pHauteur / 2)});
	}

	/**
	 * Gravity points along positive y, which is downward here: a dropped body moves from y 100
	 * towards ground at y 300.
	 */
	private static DynamicWorld monde(int pGravite) throws Exception
	{
		DynamicWorld monde = new DynamicWorld();
		monde.init((byte) 0, -1, -1, -1);
		monde.initUniformGrid(15, 640, 320, 30, 40, 30);
		monde.setGravity(new Vector2(0, MathUtils.shiftLeft(pGravite)));
		return monde;
	}

	/**
	 * The first argument is the querying body's own id, which the results leave out; the second is
	 * how many dynamic bodies to consider.
	 */
	private static int[] voisins(DynamicWorld pMonde, DynamicObject pCorps)
	{
		return pMonde._bp_grid_dynamic.queryArea(pCorps._id, pMonde._dynamicObjects_len, pCorps.getBoundingBox());
	}

	@Test
	public void unCorpsLacheSeposeSurLeSolSansLeTraverser() throws Exception
	{
		// The ground is 600 by 20 centred at (320, 300), so its top is at 290 and a 10-high body
		// rests with its centre at 285, within one unit; the 640 by 320 map gives a 20 by 10 grid,
		// cells of 32 units.
		DynamicWorld monde = monde(25);
		StaticObject sol = new StaticObject();
		sol.initBody(monde, new CollisionProxy(boite(600, 20), false));
		sol.spawnBody(new Vector2(320, 300).shiftLeft(), 0);
		Corps corps = new Corps(monde, 300, 100);

		for (int i = 0; i < 600; i++)
		{
			monde.tick();
		}
		assertTrue(corps.collisions > 0);
		assertEquals(285, corps.getPosition_shiftedRight().y, 1);
		assertEquals(20, monde.getUniformGridWidth());
		assertEquals(10, monde.getUniformGridHeight());
	}

	@Test
	public void seulsLesCorpsQuiSeTouchentSontAssociesEtEntrentEnCollision() throws Exception
	{
		DynamicWorld monde = monde(0);
		// a spans 95 to 105 and b spans 103 to 113, so they overlap by two units, while loin at
		// 500 finds nobody and gets a bare count of 0.
		Corps a = new Corps(monde, 100, 100);
		Corps loin = new Corps(monde, 500, 100);
		Corps b = new Corps(monde, 108, 100);
		assertArrayEquals(new int[] {1, b._id}, trim(voisins(monde, a)));
		assertArrayEquals(new int[] {0}, trim(voisins(monde, loin)));

		monde.tick();
		assertTrue(a.collisions > 0 && b.collisions > 0);
		assertEquals(0, loin.collisions);
	}

	@Test
	public void retirerUnCorpsRenumeroteLeDernierEtLaGrilleSuit() throws Exception
	{
		DynamicWorld monde = monde(0);
		Corps premier = new Corps(monde, 100, 100);
		Corps second = new Corps(monde, 300, 100);
		Corps dernier = new Corps(monde, 500, 200);
		// Removing premier (id 0) moves the last body, dernier, into its slot, so its id becomes 0
		// and two bodies remain.
		premier.despawnBody();
		monde.flushRemovedBodies();

		assertEquals(2, monde._dynamicObjects_len);
		assertEquals(0, dernier._id);
		// premier's old box in fixed point, 95 to 105 on both axes; after the flush the grid holds
		// nothing there.
		int[] zonePremier = {MathUtils.shiftLeft(95), MathUtils.shiftLeft(95), MathUtils.shiftLeft(105), MathUtils.shiftLeft(105)};
		assertArrayEquals(new int[] {0}, trim(monde._bp_grid_dynamic.queryArea(-1, 2, zonePremier)));
		assertArrayEquals(new int[] {1, 0}, trim(monde._bp_grid_dynamic.queryArea(-1, 2, dernier.getBoundingBox())));
		// Three boxes, one repeated: dernier and second are each reported once, so the count is 2,
		// not 3.
		assertArrayEquals(new int[] {2, 0, 1}, trim(monde._bp_grid_dynamic.queryAreas(-1, 2, new int[][] {dernier.getBoundingBox(), second.getBoundingBox(), dernier.getBoundingBox()})));

		// il bouge : la grille le suit
		dernier.translatePosition(new Vector2(-400, -100).shiftLeft());
		// Moved by (-400, -100) from (500, 200), dernier sits at (100, 100), inside premier's old
		// box and in cell (3, 3), since 100 / 32 rounds down to 3.
		assertArrayEquals(new int[] {1, 0}, trim(monde._bp_grid_dynamic.queryArea(-1, 2, zonePremier)));
		assertArrayEquals(new int[] {1, 0}, trim(monde._bp_grid_dynamic.queryCell(-1, 2, 3, 3)));
	}

	@Test
	public void unCorpsHorsDeLaCarteEstRangeAuBord() throws Exception
	{
		DynamicWorld monde = monde(25);
		// Both bodies start outside the 640 by 320 map, one before its origin and one past its far
		// corner; the grid files them in corner cells (0, 0) and (19, 9).
		Corps dehors = new Corps(monde, -100, -50);
		Corps loin = new Corps(monde, 900, 500);
		for (int i = 0; i < 10; i++)
		{
			monde.tick();
		}
		assertArrayEquals(new int[] {1, dehors._id}, trim(monde._bp_grid_dynamic.queryCell(-1, 2, 0, 0)));
		assertArrayEquals(new int[] {1, loin._id}, trim(monde._bp_grid_dynamic.queryCell(-1, 2, 19, 9)));
		assertFalse(loin.isAsleep());
	}

	@Test
	public void corpsTourneLieEtEmpecheDeDormirSansFauteDeCalcul() throws Exception
	{
		DynamicWorld monde = new DynamicWorld();
		monde.init((byte) 0, -1, -1, -1);
		// Unlike monde(), the last grid argument here is 1; the one joint added below is still
		// counted.
		monde.initUniformGrid(15, 640, 320, 30, 40, 1);

		// un triangle tourne d'un quart de tour : sa boite est celle de ses sommets tournes, (x, y) devient (-y, x)
		DynamicObject triangle = new DynamicObject();
		triangle.initBody(monde, new CollisionProxy(MathUtils.shiftPolyLeft(new Vector2[] {new Vector2(0, 0), new Vector2(20, 0), new Vector2(0, 10)}), true));
		// A quarter turn maps (0, 0), (20, 0), (0, 10) to (0, 0), (0, 20), (-10, 0); offset by
		// (100, 100) they give x 90 to 100 and y 100 to 120, in the box order min x, min y, max x,
		// max y.
		triangle.spawnBody(new Vector2(100, 100).shiftLeft(), MathUtils.HALF_PI);
		triangle.recomputeBoundingBox();
		int[] boite = triangle.getBoundingBox();
		assertArrayEquals(new int[] {90, 100, 100, 120}, new int[] {Math.round(boite[0] / 1024f), Math.round(boite[1] / 1024f),
				Math.round(boite[2] / 1024f), Math.round(boite[3] / 1024f)});

		// un monde d'une seule jointure la prend
		monde.addJoint(new Joint(triangle, new Corps(monde, 130, 100), new Vector2(115, 100).shiftLeft()));
		assertEquals(1, monde.getJointsLen());

		// empeche de dormir, il reste eveille apres un reveil
		triangle.setCanSleep(false);
		triangle.wakeUp();
		triangle.forceSleep();
		assertFalse(triangle.isAsleep());

		// un vecteur nul reste nul, une matrice au determinant arrondi a zero reste telle quelle
		Vector2 nul = new Vector2(0, 0);
		nul.normaliseWithShift();
		assertTrue(nul.isNull());
		// 20 times 20 is 400, under one unit of 1024, which is why the determinant rounds to zero
		// here.
		Matrix2x2 lourde = new Matrix2x2(20, 0, 0, 20);
		lourde.invert();
		assertArrayEquals(new int[] {20, 0}, lourde.data[0]);
	}

	/** Le nombre puis les identifiants trouves */
	private static int[] trim(int[] pResultat)
	{
		// pResultat can be longer than its content, so only the count in element 0 and that many
		// ids are kept; the array must hold at least count + 1 entries.
		int[] ids = new int[pResultat[0] + 1];
		System.arraycopy(pResultat, 0, ids, 0, ids.length);
		return ids;
	}
}
