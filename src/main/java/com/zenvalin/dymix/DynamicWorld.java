/*
 * A two-dimensional rigid-body physics world in integer fixed point: most products are shifted
 * right by 10, so values carry 10 fractional bits. Callers run init first, then initUniformGrid or
 * initBruteForce to match the chosen broad phase (BP_CUSTOM needs neither), optionally setTiles,
 * then add objects and joints and call tick once per step. Each tick flushes deferred removals,
 * applies gravity and integration to awake bodies, and runs collision detection by separating axes
 * in checkCollisionBetweenObjects. It then builds contacts and solves impulses, and finally
 * applies joint impulses. The scratch fields linVelChange, angVelChange and posChange are shared
 * by every collision, and only _addObject is synchronized.
 */
package com.zenvalin.dymix;

import java.util.Vector;

public class DynamicWorld {

	/**
	 * Broad-phase kinds passed to init; BP_CUSTOM marks the world ready at once and the built-in
	 * add, remove and tick paths do nothing for it.
	 */
	public static final byte BP_BRUTEFORCE = 1;
	public static final byte BP_CUSTOM = 3;
	public static final byte BP_UNIFORM_GRID = 0;

	/**
	 * Each error code is an index into _err_msgs, so a code's value must equal the position of its
	 * message there.
	 */
	public static final byte _ERROR_BODY_NOT_INITED = 6;
	public static final byte _ERROR_BODY_NOT_SPAWNED = 15;
	public static final byte _ERROR_BODY_SPAWNED = 16;
	public static final byte _ERROR_COLLISION_PROXY = 0;
	public static final byte _ERROR_DENOM_NULL = 7;
	public static final byte _ERROR_INERTIA = 2;
	public static final byte _ERROR_MASS = 1;
	public static final byte _ERROR_NOT_INITED = 3;
	public static final byte _ERROR_NULL_TILE_OBJECTS = 5;
	public static final byte _ERROR_OBJECT_BEING_REMOVED = 14;
	public static final byte _ERROR_RAY_FAILED = 13;
	public static final byte _ERROR_TOO_MANY_OBJECTS = 12;
	public static final byte _ERROR_UNSUPPORTED_FEATURE = 9;
	public static final byte _ERROR_VECTOR_NULL = 11;
	public static final byte _ERROR_WRONG_BP = 8;
	public static final byte _ERROR_WRONG_TILE_OBJECTS = 10;
	public static final byte _ERROR_WRONG_WT_BOUNDS = 4;
	/**
	 * Order must match the _ERROR_ codes above: entry 8 is the message for _ERROR_WRONG_BP, entry
	 * 16 for _ERROR_BODY_SPAWNED.
	 */
	private static final String[] _err_msgs = {
		"Wrong collision proxy", 
		"Mass caclulation error",
		"Inertia calculation error",
		"World not inited",
		"Wrong world bounds",
		"Null tile objects",
		"Body not inited",
		"Denom in solveCollision is 0",
		"Wrong world type",
		"This feature is not supported in this edition",
		"Wrong tile objects",
		"Vector is null",
		"Too many objects",
		"Ray test failed, tile size of grid not same",
		"Can't add object, being removed",
		"Can't change pos, body not spawned",
		"Can't recompute AABB, body is spawned"
	};
	/**
	 * Both grids key objects by their index in the matching array, so any move of an object inside
	 * the array must be mirrored here.
	 */
	public ImplicitGrid _bp_grid_dynamic;
	public ImplicitGrid _bp_grid_static;

	/**
	 * Dense array: only the first _dynamicObjects_len slots are used, and each object's _id equals
	 * its slot index.
	 */
	public DynamicObject[] _dynamicObjects;

	public int _dynamicObjects_len;

	/**
	 * Dense like _dynamicObjects, but static objects carry no _id; their slot index is what the
	 * static grid stores.
	 */
	public StaticObject[] _staticObjects;

	public int _staticObjects_len;

	/**
	 * Box in the [x0, y0, x1, y1] layout read by boundingBoxesOverlap; null means every dynamic
	 * object is simulated.
	 */
	private int[] activeArea;

	/**
	 * Index 0 collects the angular change for the first object of a collision and index 1 for the
	 * second; linVelChange uses the same indexing.
	 */
	private int[] angVelChange;

	/**
	 * Prebuilt list in the grid query format (count at index 0, ids after it), holding every id in
	 * order, used when no active area is set.
	 */
	private int[] dummyVisibleObjects;

	private Vector2 gravity;

	private boolean initialised;

	private int jointUpdateIterations;

	public Joint[] joints;

	private int joints_len;

	private Vector2[] linVelChange;

	/**
	 * Objects queued by _removeObject; the arrays change only when flushRemovedBodies empties this
	 * list.
	 */
	private Vector<PhysicalObject> objectsToDel;

	/**
	 * Sum of the overlap corrections from all tiles touched by one object, divided by
	 * posChange_count before it is applied.
	 */
	private Vector2 posChange;

	private int posChange_count;

	private int sleepAngVelThreshold_shifted;

	/**
	 * Stored squared so a squared speed can be compared without a root; -1 means sleeping by
	 * linear speed is off.
	 */
	private long sleepLinVelThreshold_squared;

	private int sleepMaxCounter;

	/**
	 * Indexed [x][y] by tile cell; each entry is an index into tileObjects, or -1 for an empty
	 * cell.
	 */
	private byte[][] staticTiles;

	/**
	 * Shared tile shapes; one instance is moved to the centre of every cell that uses it just
	 * before each test.
	 */
	private StaticObject[] tileObjects;

	/**
	 * Per tile shape: whether the moving object's own edge normals may be chosen as the push
	 * direction against that tile.
	 */
	private boolean[] tileObjects_useAxis;

	/**
	 * Per tile shape, one flag per edge; only flagged edges of the tile are tested as separating
	 * axes.
	 */
	private boolean[][] tileObjects_validEdges;

	private int tileSize;

	/**
	 * Log2 of tileSize when it is a power of two, else 0, which selects division instead of
	 * shifting.
	 */
	private int tileSize_shift;

	private byte type;

	/**
	 * Bit set over dynamic ids, 64 per long, marking the objects visible in the current grid tick.
	 */
	private long[] visibleObjectsMask;

	/**
	 * Must run before any other call: it allocates the gravity and scratch vectors that later
	 * methods write into.
	 */
	public void init(byte pBPType, int pSleepLinVelThreshold, int pSleepAngVelThreshold_shifted, int pSleepMaxCounter) throws Exception {
		cleanUp();
		type = pBPType;
		// Example: a threshold of 5 stores 25; both 0 and -1 store -1.
		sleepLinVelThreshold_squared = (pSleepLinVelThreshold != -1) && (pSleepLinVelThreshold != 0) ? (long) pSleepLinVelThreshold * pSleepLinVelThreshold : -1;
		this.sleepAngVelThreshold_shifted = pSleepAngVelThreshold_shifted;
		this.sleepMaxCounter = pSleepMaxCounter;
		linVelChange = new Vector2[] {new Vector2(), new Vector2()};
		posChange = new Vector2();
		angVelChange = new int[2];
		gravity = new Vector2();
		jointUpdateIterations = 1;
		// The grid and brute-force types stay uninitialised until their own init method allocates
		// the arrays.
		initialised = pBPType == BP_CUSTOM;
	}

	/**
	 * Both grids use the same tile shift and world size, so a cell index means the same area in
	 * each.
	 */
	public void initUniformGrid(int pTileSizeShift, int pWorldWidth, int pWorldHeight, int pMaxDynamicObjects, int pMaxStaticObjects, int pMaxJoints) throws Exception {
		if (type != BP_UNIFORM_GRID) {
			_error(_ERROR_WRONG_BP);
		}
		_bp_grid_dynamic = new ImplicitGrid(pTileSizeShift, pWorldWidth, pWorldHeight, pMaxDynamicObjects);
		_bp_grid_static = new ImplicitGrid(pTileSizeShift, pWorldWidth, pWorldHeight, pMaxStaticObjects);
		_dynamicObjects = new DynamicObject[pMaxDynamicObjects];
		_dynamicObjects_len = 0;
		_staticObjects = new StaticObject[pMaxStaticObjects];
		_staticObjects_len = 0;
		// Example: a capacity of 3 gives {unused, 0, 1, 2}; tick writes the live count into index
		// 0.
		dummyVisibleObjects = new int[pMaxDynamicObjects + 1];
		for (int i = 1; i <= pMaxDynamicObjects; i++) {
			dummyVisibleObjects[i] = i - 1;
		}
		// Example: 100 objects need (100 >> 6) + 1 = 2 longs, covering ids 0 to 127.
		visibleObjectsMask = new long[(pMaxDynamicObjects >> 6) + 1];
		objectsToDel = new Vector<>();
		joints = new Joint[pMaxJoints];
		joints_len = 0;
		initialised = true;
	}

	/**
	 * No grid or visibility mask is created; the brute-force paths of tick and testRayIntersect
	 * never read them.
	 */
	public void initBruteForce(int pMaxDynamicObjects, int pMaxStaticObjects, int pMaxJoints) throws Exception {
		if (type != BP_BRUTEFORCE) {
			_error(_ERROR_WRONG_BP);
		}
		_dynamicObjects = new DynamicObject[pMaxDynamicObjects];
		_dynamicObjects_len = 0;
		_staticObjects = new StaticObject[pMaxStaticObjects];
		_staticObjects_len = 0;
		objectsToDel = new Vector<>();
		joints = new Joint[pMaxJoints];
		joints_len = 0;
		initialised = true;
	}

	/**
	 * tileSize and its shift are set even when pTiles is null, which testRayIntersect still
	 * compares against the grid shift.
	 */
	public void setTiles(int pTileSize, byte[][] pTiles, StaticObject[] pTileObjects, boolean[][] pValidEdges, boolean[] pUseAxisOnThisTile) throws Exception {
		tileSize = pTileSize;
		if (pTiles != null) {
			staticTiles = pTiles;
			if (((pTileObjects == null) || (pValidEdges == null)) || (pUseAxisOnThisTile == null)) {
				_error(_ERROR_NULL_TILE_OBJECTS);
			}
			tileObjects = pTileObjects;
			int i = 0;
			while (i < pTiles.length) {
				// Every row is checked against the length of row 0, so the map is treated as
				// rectangular.
				for (int j=0; j<pTiles[0].length; j++) {
					if (staticTiles[i][j] >= tileObjects.length) {
						_error(_ERROR_WRONG_TILE_OBJECTS);
					}
				}
				i++;
			}
			tileObjects_validEdges = pValidEdges;
			if (tileObjects.length != tileObjects_validEdges.length) {
				_error(_ERROR_WRONG_TILE_OBJECTS);
			}
			i = 0;
			while (i < tileObjects.length) {
				// A shape's edge flags must have one entry per vertex of its collision proxy,
				// because edge j runs from vertex j to the next vertex.
				if ((tileObjects_validEdges[i] != null) && (tileObjects[i].getCollisionProxy().getData().length != tileObjects_validEdges[i].length)) {
					_error(_ERROR_WRONG_TILE_OBJECTS);
				}
				// missing edge flags mean every edge of the tile is valid
				if (tileObjects_validEdges[i] == null) {
					tileObjects_validEdges[i] = new boolean[tileObjects[i].getCollisionProxy().getData().length];
					for (int tmp = 0; tmp < tileObjects_validEdges[i].length; tmp++) {
						tileObjects_validEdges[i][tmp] = true;
					}
				}
				i++;
			}
			tileObjects_useAxis = pUseAxisOnThisTile;
			if (tileObjects_useAxis.length != tileObjects.length) {
				_error(_ERROR_WRONG_TILE_OBJECTS);
			}
		}
		// use a shift instead of division when the tile size is a power of two
		tileSize_shift = 0;
		int tmpSize = tileSize;
		// Example: 32 halves five times to 1, so the shift is 5; 48 halves four times to 3, and
		// since 3 is not 1 the shift is reset to 0.
		while ((tmpSize != 0) && ((tmpSize & 1) == 0)) {
			tmpSize >>= 1;
			tileSize_shift++;
		}
		if (tmpSize != 1) {
			tileSize_shift = 0;
		}
	}

	/**
	 * Drops every allocated structure so init can rebuild them; the length counters are left as
	 * they were and are reset by the next initUniformGrid or initBruteForce.
	 */
	public void cleanUp() {
		joints = null;
		_bp_grid_dynamic = null;
		_bp_grid_static = null;
		_dynamicObjects = null;
		_staticObjects = null;
		if (objectsToDel != null) {
			objectsToDel.removeAllElements();
			objectsToDel = null;
		}
		dummyVisibleObjects = null;
		staticTiles = null;
		tileObjects = null;
		tileObjects_validEdges = null;
		tileObjects_useAxis = null;
		activeArea = null;
		System.gc();
	}

	/**
	 * gravity is created in init, so this must not be called before init.
	 */
	public void setGravity(Vector2 pNew) {
		gravity.copy(pNew);
	}

	/**
	 * Number of passes over all joints in each tick; more passes let chained joints settle
	 * further.
	 */
	public void setJointUpdateIterations(int pNew) {
		jointUpdateIterations = pNew;
	}

	/**
	 * Capacity is the pMaxJoints given to the init method; the joint is stored without checking
	 * for duplicates.
	 */
	public void addJoint(Joint pJoint) throws Exception {
		if (!initialised) {
			_error(_ERROR_NOT_INITED);
		}
		if (joints_len == joints.length) {
			_error(_ERROR_TOO_MANY_OBJECTS);
		}
		this.joints[joints_len++] = pJoint;
	}

	/**
	 * Matches by identity and removes only the first match; a joint that is not present is
	 * ignored.
	 */
	public void removeJoint(Joint pJoint) {
		for (int i=0; i<joints_len; i++) {
			if (joints[i] == pJoint) {
				removeJoint(i);
				break;
			}
		}
	}

	/**
	 * Swap-removal: the last joint fills the gap, so joint order changes, and pIndex must be below
	 * getJointsLen().
	 */
	public void removeJoint(int pIndex) {
		joints_len--;
		if (pIndex != joints_len) {
			joints[pIndex] = joints[joints_len];
		}
		joints[joints_len] = null;
	}

	public int getJointsLen() {
		return joints_len;
	}

	/**
	 * An object still queued for removal is rejected so it cannot appear twice before the flush.
	 * The caller must stay below the capacity given at init, since the slot is written without a
	 * bounds check.
	 */
	public synchronized void _addObject(PhysicalObject pObj, boolean pDynamic) throws Exception {
		if (!initialised) {
			_error(_ERROR_NOT_INITED);
			return;
		}
		if ((type == BP_UNIFORM_GRID) || (type == BP_BRUTEFORCE)) {
			int len = objectsToDel.size();
			for (int i = 0; i < len; i++) {
				if (pObj == objectsToDel.elementAt(i)) {
					_error(_ERROR_OBJECT_BEING_REMOVED);
					return;
				}
			}
			if (pDynamic && (_dynamicObjects != null)) {
				// With pDynamic true the object must be a DynamicObject; its _id becomes its slot,
				// which is what the grid and the brute-force pair loop rely on.
				_dynamicObjects[_dynamicObjects_len] = (DynamicObject) pObj;
				_dynamicObjects[_dynamicObjects_len]._id = _dynamicObjects_len;
				if (type == BP_UNIFORM_GRID) {
					_bp_grid_dynamic.setObject(_dynamicObjects_len, pObj.getBoundingBox());
				}
				_dynamicObjects_len++;
			}
			if (!pDynamic && (_staticObjects != null)) {
				_staticObjects[_staticObjects_len] = (StaticObject) pObj;
				if (type == BP_UNIFORM_GRID) {
					_bp_grid_static.setObject(_staticObjects_len, pObj.getBoundingBox());
				}
				_staticObjects_len++;
			}
		}
	}

	/**
	 * Removal is deferred: the object stays in the arrays and grids until the next
	 * flushRemovedBodies, normally at the start of tick.
	 */
	public void _removeObject(PhysicalObject pObj, boolean pDynamic) throws Exception {
		if (!initialised) {
			_error(_ERROR_NOT_INITED);
			return;
		}
		if ((type == BP_UNIFORM_GRID) || (type == BP_BRUTEFORCE)) {
			objectsToDel.addElement(pObj);
		}
	}

	/**
	 * Each queued object is searched among dynamic objects first, then static ones. Objects found
	 * in neither, including repeated entries already removed, are skipped.
	 */
	public void flushRemovedBodies() throws Exception {
		if ((type == BP_UNIFORM_GRID) || (type == BP_BRUTEFORCE)) {
			int len = objectsToDel.size();
			for (int i = 0; i < len; i++) {
				Object obj = objectsToDel.elementAt(i);
				boolean found = false;
				// removed slots are filled with the last object of the array
				for (int l = 0; l < _dynamicObjects_len; l++) {
					if (_dynamicObjects[l] == obj) {
						found = true;
						if (type == BP_UNIFORM_GRID) {
							_bp_grid_dynamic.unsetObject(l, _dynamicObjects[l].getBoundingBox());
						}
						_dynamicObjects_len--;
						if (l != _dynamicObjects_len) {
							if (type == BP_UNIFORM_GRID) {
								_bp_grid_dynamic.unsetObject(_dynamicObjects_len, _dynamicObjects[_dynamicObjects_len].getBoundingBox());
							}
							_dynamicObjects[l] = _dynamicObjects[_dynamicObjects_len];
							if (type == BP_UNIFORM_GRID) {
								_bp_grid_dynamic.setObject(l, _dynamicObjects[l].getBoundingBox());
							}
							_dynamicObjects[l]._id = l;
						}
						_dynamicObjects[_dynamicObjects_len] = null;
						break;
					}
				}
				if (!found) {
					int l = 0;
					while (l < _staticObjects_len) {
						if (_staticObjects[l] == obj) {
							if (type == BP_UNIFORM_GRID) {
								_bp_grid_static.unsetObject(l, _staticObjects[l].getBoundingBox());
							}
							_staticObjects_len--;
							if (l != _staticObjects_len) {
								if (type == BP_UNIFORM_GRID) {
									_bp_grid_static.unsetObject(_staticObjects_len, _staticObjects[_staticObjects_len].getBoundingBox());
								}
								_staticObjects[l] = _staticObjects[_staticObjects_len];
								if (type == BP_UNIFORM_GRID) {
									_bp_grid_static.setObject(l, _staticObjects[l].getBoundingBox());
								}
							}
							_staticObjects[_staticObjects_len] = null;
							break;
						}
						l++;
					}
				}
			}
			objectsToDel.removeAllElements();
		}
	}

	public void tick() throws Exception {
		if (!initialised) {
			_error(_ERROR_NOT_INITED);
			return;
		}
		// Flushing first means every array index and _id used below is current for this whole
		// tick.
		flushRemovedBodies();
		if (type == BP_UNIFORM_GRID) {
			int[] visibleDynamicObjects;
			int i;
			int chunk;
			if (activeArea != null) {
				// The grid result uses the same format as dummyVisibleObjects: count at index 0,
				// ids from index 1.
				visibleDynamicObjects = _bp_grid_dynamic.queryAreas(-1, _dynamicObjects_len, new int[][] {activeArea});
			} else {
				visibleDynamicObjects = dummyVisibleObjects;
				visibleDynamicObjects[0] = _dynamicObjects_len;
			}
			for (i = 0; i < visibleObjectsMask.length; i++) {
				visibleObjectsMask[i] = 0;
			}
			// one bit per visible object, 64 objects per mask entry
			for (i = 1; i <= visibleDynamicObjects[0]; i++) {
				int id = visibleDynamicObjects[i];
				chunk = id >> 6;
				visibleObjectsMask[chunk] |= 1L << (id - (chunk << 6));
			}
			// Integration finishes for all visible objects before any collision, so every pair is
			// tested with positions from the same step.
			for (i = 1; i <= visibleDynamicObjects[0]; i++) {
				DynamicObject obj = _dynamicObjects[visibleDynamicObjects[i]];
				if (!obj.isAsleep()) {
					obj.addForceTimesMass(gravity);
					obj._updateDynamics();
				}
			}
			// Sleeping objects are passed too; _applyCollisionTo still tests them against awake
			// neighbours.
			for (i = 1; i <= visibleDynamicObjects[0]; i++) {
				_applyCollisionTo(_dynamicObjects[visibleDynamicObjects[i]]);
			}
			// A joint is applied only if at least one dynamic end is in the visibility mask;
			// joints between static ends are never applied on this path.
			for (int l = 0; l < jointUpdateIterations; l++) {
				for (i = 0; i < joints_len; i++) {
					boolean apply = false;
					Joint j = joints[i];
					if (j.obj1.isDynamic) {
						int id = ((DynamicObject) j.obj1)._id;
						chunk = id >> 6;
						if ((visibleObjectsMask[chunk] & (1L << (id - (chunk << 6)))) != 0) {
							apply = true;
						}
					}
					if (!apply && j.obj2.isDynamic) {
						int id = ((DynamicObject) j.obj2)._id;
						chunk = id >> 6;
						if ((visibleObjectsMask[chunk] & (1L << (id - (chunk << 6)))) != 0) {
							apply = true;
						}
					}
					if (apply) {
						joints[i]._applyImpulse();
					}
				}
			}
		}
		// Same three stages as the grid path, but each object is filtered by its box against
		// activeArea, and joints are applied unconditionally.
		if (type == BP_BRUTEFORCE) {
			int i;
			for (i = 0; i < _dynamicObjects_len; i++) {
				DynamicObject obj = _dynamicObjects[i];
				if (((activeArea == null) || boundingBoxesOverlap(activeArea, obj.getBoundingBox())) && !obj.isAsleep()) {
					obj.addForceTimesMass(gravity);
					obj._updateDynamics();
				}
			}
			for (i = 0; i < _dynamicObjects_len; i++) {
				DynamicObject obj = _dynamicObjects[i];
				if ((activeArea == null) || boundingBoxesOverlap(activeArea, obj.getBoundingBox())) {
					_applyCollisionTo(obj);
				}
			}
			for (int l = 0; l < jointUpdateIterations; l++) {
				for (i = 0; i < joints_len; i++) {
					joints[i]._applyImpulse();
				}
			}
		}
	}

	/**
	 * Returns true if any collision response was applied to pObj. A dynamic pair is tested when at
	 * least one body is awake, while static objects and tiles are tested only when pObj is awake.
	 */
	public boolean _applyCollisionTo(DynamicObject pObj) throws Exception {
		boolean collided = false;
		if (type == BP_UNIFORM_GRID) {
			int i;
			int[] neighbours = _bp_grid_dynamic.queryArea(pObj._id, _dynamicObjects_len, pObj.getBoundingBox());
			for (i = 1; i <= neighbours[0]; i++) {
				DynamicObject obj = _dynamicObjects[neighbours[i]];
				if (((!pObj.isAsleep()) || (!obj.isAsleep())) && boundingBoxesOverlap(pObj.getBoundingBox(), obj.getBoundingBox()) && pObj.canCollideWith(obj) && (obj.canCollideWith(pObj) && _applyCollisionBetweenObjects(pObj, obj))) {
					collided = true;
				}
			}
			if (!pObj.isAsleep()) {
				neighbours = _bp_grid_static.queryArea(-1, _staticObjects_len, pObj.getBoundingBox());
				for (i = 1; i <= neighbours[0]; i++) {
					StaticObject obj = _staticObjects[neighbours[i]];
					if (boundingBoxesOverlap(pObj.getBoundingBox(), obj.getBoundingBox()) && pObj.canCollideWith(obj) && obj.canCollideWith(pObj) && _applyCollisionBetweenObjects(pObj, obj)) {
						collided = true;
					}
				}
			}
		}
		if (type == BP_BRUTEFORCE) {
			int i;
			// only objects after this one, so each pair is tested once
			for (i = pObj._id + 1; i < _dynamicObjects_len; i++) {
				DynamicObject obj = _dynamicObjects[i];
				if (((!pObj.isAsleep()) || (!obj.isAsleep())) && boundingBoxesOverlap(pObj.getBoundingBox(), obj.getBoundingBox()) && pObj.canCollideWith(obj) && (obj.canCollideWith(pObj) && _applyCollisionBetweenObjects(pObj, obj))) {
					collided = true;
				}
			}
			if (!pObj.isAsleep()) {
				for (i = 0; i < _staticObjects_len; i++) {
					StaticObject obj = _staticObjects[i];
					if (boundingBoxesOverlap(pObj.getBoundingBox(), obj.getBoundingBox()) && pObj.canCollideWith(obj) && obj.canCollideWith(pObj) && _applyCollisionBetweenObjects(pObj, obj)) {
						collided = true;
					}
				}
			}
		}
		if ((staticTiles != null) && !pObj.isAsleep()) {
			posChange.zero();
			posChange_count = 0;
			int[] aabb = pObj.getBoundingBox();
			// Min and max are taken per axis, so the box corners may come in either order.
			int minTileX = aabb[0] < aabb[2] ? aabb[0] : aabb[2];
			int minTileY = aabb[1] < aabb[3] ? aabb[1] : aabb[3];
			int maxTileX = aabb[0] > aabb[2] ? aabb[0] : aabb[2];
			int maxTileY = aabb[1] > aabb[3] ? aabb[1] : aabb[3];
			// Example with tiles of 32 (shift 5): x from 40 to 100 covers tiles 1 to 3. A shift
			// floors negatives, while division truncates toward zero.
			if (tileSize_shift != 0) {
				minTileX >>= tileSize_shift;
				minTileY >>= tileSize_shift;
				maxTileX >>= tileSize_shift;
				maxTileY >>= tileSize_shift;
			} else {
				minTileX /= tileSize;
				minTileY /= tileSize;
				maxTileX /= tileSize;
				maxTileY /= tileSize;
			}
			// Clamping to the map means a box lying wholly outside is tested against the nearest
			// edge cells.
			if (minTileX < 0) {
				minTileX = 0;
			} else if (minTileX >= staticTiles.length) {
				minTileX = staticTiles.length - 1;
			}
			if (minTileY < 0) {
				minTileY = 0;
			} else if (minTileY >= staticTiles[0].length) {
				minTileY = staticTiles[0].length - 1;
			}
			if (maxTileX < 0) {
				maxTileX = 0;
			} else if (maxTileX >= staticTiles.length) {
				maxTileX = staticTiles.length - 1;
			}
			if (maxTileY < 0) {
				maxTileY = 0;
			} else if (maxTileY >= staticTiles[0].length) {
				maxTileY = staticTiles[0].length - 1;
			}
			for (int i = minTileX; i <= maxTileX; i++) {
				for (int j = minTileY; j <= maxTileY; j++) {
					if (staticTiles[i][j] != -1) {
						StaticObject obj = tileObjects[staticTiles[i][j]];
						if (pObj.canCollideWith(obj) && obj.canCollideWith(pObj)) {
							// the shared tile object is moved to the center of the current tile
							Vector2 pos = obj.getPosition();
							// Example with tiles of 32: cell i = 2 puts the shape at x = 64 + 16 =
							// 80.
							if (tileSize_shift != 0) {
								pos.x = (i << tileSize_shift) + (tileSize >> 1);
								pos.y = (j << tileSize_shift) + (tileSize >> 1);
							} else {
								pos.x = (tileSize * i) + (tileSize >> 1);
								pos.y = (tileSize * j) + (tileSize >> 1);
							}
							// The tile's edge flags and axis flag go through to the private
							// overload, whose non-null edge array makes solveOverlap add into
							// posChange.
							if (_applyCollisionBetweenObjects(pObj, obj, tileObjects_validEdges[staticTiles[i][j]], tileObjects_useAxis[staticTiles[i][j]])) {
								collided = true;
							}
						}
					}
				}
			}
			// apply the averaged overlap correction from all tiles
			if (posChange_count != 0) {
				// Example: two tiles pushing (0, -8) and (0, -4) sum to (0, -12) and average to a
				// single move of (0, -6).
				posChange.divide(posChange_count);
				pObj.translatePosition(posChange);
			}
		}
		return collided;
	}

	/**
	 * Uses no edge filter and allows the first object's axes as the push direction.
	 */
	public boolean _applyCollisionBetweenObjects(PhysicalObject pObj1, PhysicalObject pObj2) throws Exception {
		return _applyCollisionBetweenObjects(pObj1, pObj2, null, true);
	}

	/**
	 * Both objects are always notified before any response, with opposite normals and the negated
	 * time, and either one can veto it. Velocities are changed only after every contact is solved.
	 */
	private boolean _applyCollisionBetweenObjects(PhysicalObject pObj1, PhysicalObject pObj2, boolean[] pValidEdges, boolean pUseAxis) throws Exception {
		Vector2 n = new Vector2();
		int[] t = new int[1];
		if (checkCollisionBetweenObjects(pObj1, pObj2, pValidEdges, pUseAxis, n, t)) {
			int tcoll = t[0];
			boolean collResponse = true;
			if (!pObj1.notifyBeforeCollisionResponse(pObj2, n.x, n.y, -tcoll)) {
				collResponse = false;
			}
			if (!pObj2.notifyBeforeCollisionResponse(pObj1, -n.x, -n.y, -tcoll)) {
				collResponse = false;
			}
			if (!collResponse) {
				return false;
			}
			// A negative time is a penetration depth, and the overlap is removed along n. A
			// positive time is a fraction of the step until impact; when pObj2 has no inverse
			// mass, pObj1 is moved along its velocity by that amount.
			if (tcoll < 0) {
				solveOverlap(pObj1, pObj2, (n.x * -tcoll) >> 10, (n.y * -tcoll) >> 10, pValidEdges != null);
			} else if ((tcoll != 0) && (pObj2.getInvMass_shifted2() == 0)) {
				((DynamicObject) pObj1).translatePosition(pObj1.getLinearVelocity().timesWithShift(tcoll - 10));
			}
			int[][] contacts1 = new int[2][];
			int[][] contacts2 = new int[2][];
			int numContacts = findContacts(pObj1, pObj2, n, tcoll, contacts1, contacts2);
			if (numContacts == 0) {
				return false;
			}
			// tiles use a single contact in the middle of the two
			if ((pValidEdges != null) && (numContacts == 2)) {
				// Example: contacts (0, 0) and (10, 4) become one contact at (5, 2) on each body.
				numContacts = 1;
				contacts1[0][0] = (contacts1[0][0] + contacts1[1][0]) >> 1;
				contacts1[0][1] = (contacts1[0][1] + contacts1[1][1]) >> 1;
				contacts2[0][0] = (contacts2[0][0] + contacts2[1][0]) >> 1;
				contacts2[0][1] = (contacts2[0][1] + contacts2[1][1]) >> 1;
			}
			// Impulses from all contacts are summed here and applied at once, so each contact is
			// solved against the same starting velocities.
			linVelChange[0].zero();
			angVelChange[0] = 0;
			linVelChange[1].zero();
			angVelChange[1] = 0;
			for (int i = 0; i < numContacts; i++) {
				solveCollision(pObj1, pObj2, contacts1[i], contacts2[i], n, tcoll);
			}
			// Only objects with positive mass take the change; bullets rebuild their box because
			// their position may have moved to the time of impact.
			if (pObj1.getMass_shiftedRight() > 0) {
				DynamicObject obj1 = (DynamicObject) pObj1;
				obj1.getLinearVelocity().add(linVelChange[0]);
				obj1.setAngularVelocity_shifted(obj1.getAngularVelocity_shifted() + angVelChange[0]);
				if (obj1.isBullet()) {
					obj1.recomputeBoundingBox();
				}
				if (obj1.isAsleep()) {
					obj1.wakeUp();
				}
			}
			if (pObj2.getMass_shiftedRight() > 0) {
				DynamicObject obj2 = (DynamicObject) pObj2;
				obj2.getLinearVelocity().add(linVelChange[1]);
				obj2.setAngularVelocity_shifted(obj2.getAngularVelocity_shifted() + angVelChange[1]);
				if (obj2.isBullet()) {
					obj2.recomputeBoundingBox();
				}
				if (obj2.isAsleep()) {
					obj2.wakeUp();
				}
			}
			pObj1.notifyAfterCollisionResponse(pObj2, contacts1, contacts2, numContacts);
			pObj2.notifyAfterCollisionResponse(pObj1, contacts2, contacts1, numContacts);
		} else {
			return false;
		}
		return true;
	}

	/**
	 * The push is split by inverse mass. Example: m1 = 3, m2 = 1 and push_x = 100 move pObj1 by 75
	 * and pObj2 by -25; when both inverse masses are 0 nothing moves. The push is MTD scaled by
	 * MathUtils.SHIFT_KOEF_PLUS_DELTA in 10-bit fixed point.
	 */
	private void solveOverlap(PhysicalObject pObj1, PhysicalObject pObj2, long MTD_x, long MTD_y, boolean pTileHack) throws Exception {
		DynamicObject dobj;
		long m1 = pObj1.getInvMass_shifted2();
		long m2 = pObj2.getInvMass_shifted2();
		long m = m1 + m2;
		long push_x = (MathUtils.SHIFT_KOEF_PLUS_DELTA * MTD_x) >> 10;
		long push_y = (MathUtils.SHIFT_KOEF_PLUS_DELTA * MTD_y) >> 10;
		if (m1 > 0) {
			int d1_x = (int) ((push_x * m1) / m);
			int d1_y = (int) ((push_y * m1) / m);
			// For tiles, pObj1's share is added into posChange and applied later as an average
			// over all tiles.
			if (pTileHack) {
				posChange.x += d1_x;
				posChange.y += d1_y;
				posChange_count++;
			} else {
				dobj = (DynamicObject) pObj1;
				Vector2 pos = dobj.getPosition();
				pos.x += d1_x;
				pos.y += d1_y;
				dobj.recomputeBoundingBox();
			}
		}
		if (m2 > 0) {
			int d2_x = (int) ((-m2 * push_x) / m);
			int d2_y = (int) ((-m2 * push_y) / m);
			dobj = (DynamicObject) pObj2;
			Vector2 pos = dobj.getPosition();
			pos.x += d2_x;
			pos.y += d2_y;
			dobj.recomputeBoundingBox();
		}
	}

	/**
	 * Computes the normal impulse and, when allowed, the friction impulse for one contact. The
	 * results are only added into linVelChange and angVelChange.
	 */
	private void solveCollision(PhysicalObject pObj1, PhysicalObject pObj2, int[] c1, int[] c2, Vector2 n, int time) throws Exception {
		Vector2 pos1 = pObj1.getPosition();
		Vector2 pos2 = pObj2.getPosition();
		int q1_x = pos1.x;
		int q1_y = pos1.y;
		int q2_x = pos2.x;
		int q2_y = pos2.y;
		Vector2 linVel1 = pObj1.getLinearVelocity();
		Vector2 linVel2 = pObj2.getLinearVelocity();
		if (time > 0) {
			q1_x = (int) (q1_x + ((time * ((long) linVel1.x)) >> 10));
			q1_y = (int) (q1_y + ((time * ((long) linVel1.y)) >> 10));
			// The second body's motion is skipped when its velocity is the shared Vector2.ZERO
			// instance.
			if (linVel2 != Vector2.ZERO) {
				q2_x = (int) (q2_x + ((time * ((long) linVel2.x)) >> 10));
				q2_y = (int) (q2_y + ((time * ((long) linVel2.y)) >> 10));
			}
		}
		int r1_x = c1[0] - q1_x;
		int r1_y = c1[1] - q1_y;
		int r2_x = c2[0] - q2_x;
		int r2_y = c2[1] - q2_y;
		int angVel1 = pObj1.getAngularVelocity_shifted();
		// Velocity of the contact point is v + w x r, with the angular velocity carrying 20
		// fractional bits, hence the shift by 20.
		int relVel_x = linVel1.x + ((int) ((-r1_y * ((long) angVel1)) >> 20));
		int relVel_y = linVel1.y + ((int) ((r1_x * ((long) angVel1)) >> 20));
		if (linVel2 != Vector2.ZERO) {
			int angVel2 = pObj2.getAngularVelocity_shifted();
			relVel_x -= linVel2.x + ((int) ((-r2_y * ((long) angVel2)) >> 20));
			relVel_y -= linVel2.y + ((int) ((r2_x * ((long) angVel2)) >> 20));
		}
		if ((relVel_x == 0) && (relVel_y == 0)) {
			return;
		}
		int vDotN = (int) ((relVel_x * ((long) n.x) + relVel_y * ((long) n.y)) >> 10);
		// A positive relative speed along n means the bodies already separate at this contact, so
		// no impulse is given.
		if (vDotN > 0) {
			return;
		}
		long denom = 0;
		int inv_m1_shifted2 = pObj1.getInvMass_shifted2();
		int inv_m2_shifted2 = pObj2.getInvMass_shifted2();
		int inv_i1_shifted2 = pObj1.getInvInertia_shifted2();
		int inv_i2_shifted2 = pObj2.getInvInertia_shifted2();
		if (inv_i1_shifted2 > 0) {
			int cross1 = (int) ((r1_x * ((long) n.y) - r1_y * ((long) n.x)) >> 10);
			denom += (((cross1 * ((long) cross1)) >> 10) * inv_i1_shifted2) >> 20;
		}
		if (inv_i2_shifted2 > 0) {
			int cross2 = (int) ((r2_x * ((long) n.y) - r2_y * ((long) n.x)) >> 10);
			denom += (((cross2 * ((long) cross2)) >> 10) * inv_i2_shifted2) >> 20;
		}
		// denom follows the usual impulse formula: sum of the inverse masses plus (r x n) squared
		// times the inverse inertia of each body.
		denom += (inv_m1_shifted2 + inv_m2_shifted2) >> 10;
		if (denom == 0) {
			_error(_ERROR_DENOM_NULL);
		}
		// jn = -(1 + e) * vDotN / denom, with e the average of the two coefficients of
		// restitution.
		long jn = -(((vDotN * ((long) (MathUtils.SHIFT_KOEF + ((pObj1.getCoefOfRestitution() + pObj2.getCoefOfRestitution()) >> 1))) << 10) / denom));
		int J_x = (int) ((n.x * jn) >> 10);
		int J_y = (int) ((n.y * jn) >> 10);
		int t_x = 0;
		int t_y = 0;
		int vDotT = 0;
		int CoF1 = pObj1.getCoefOfFriction();
		int CoF2 = pObj2.getCoefOfFriction();
		// friction along the tangent, opposite to the sliding direction
		if (((pObj1.getCollisionProxy().getData().length != 1) && (pObj2.getCollisionProxy().getData().length != 1)) && ((CoF1 + CoF2) != 0)) {
			t_x = -n.y;
			t_y = n.x;
			vDotT = (int) ((relVel_x * ((long) t_x) + relVel_y * ((long) t_y)) >> 10);
			if (vDotT == 0) {
				t_x = 0;
				t_y = 0;
			} else if (vDotT > 0) {
				t_x = -t_x;
				t_y = -t_y;
			}
		}
		if ((t_x != 0) || (t_y != 0)) {
			denom = 0;
			if (inv_i1_shifted2 > 0) {
				int cross1 = (int) ((r1_x * ((long) t_y) - r1_y * ((long) t_x)) >> 10);
				denom += (((cross1 * ((long) cross1)) >> 10) * inv_i1_shifted2) >> 20;
			}
			if (inv_i2_shifted2 > 0) {
				int cross2 = (int) ((r2_x * ((long) t_y) - r2_y * ((long) t_x)) >> 10);
				denom += (((cross2 * ((long) cross2)) >> 10) * inv_i2_shifted2) >> 20;
			}
			denom += (inv_m1_shifted2 + inv_m2_shifted2) >> 10;
			if (denom == 0) {
				_error(_ERROR_DENOM_NULL);
			}
			long jt = ((long) (vDotT < 0 ? -vDotT : vDotT) << 20) / denom;
			// The friction impulse is capped by the averaged coefficient times the normal impulse.
			int max = (int) (((pObj1.getCoefOfFriction() + pObj2.getCoefOfFriction()) >> 1) * jn >> 10);
			if ((jt < 0 ? -jt : jt) > (max < 0 ? -max : max)) {
				jt = max;
			}
			J_x = (int) (J_x + ((t_x * jt) >> 10));
			J_y = (int) (J_y + ((t_y * jt) >> 10));
		}
		if (inv_m1_shifted2 > 0) {
			// pObj1 receives +J and pObj2 receives -J, filling linVelChange and angVelChange slots
			// 0 and 1.
			applyImpulse((DynamicObject) pObj1, J_x, J_y, r1_x, r1_y, 0);
		}
		if (inv_m2_shifted2 > 0) {
			applyImpulse((DynamicObject) pObj2, -J_x, -J_y, r2_x, r2_y, 1);
		}
	}

	/**
	 * Linear change is J times inverse mass, and the products carry 30 extra bits, hence the shift
	 * by 30. Angular change is (r x J) times inverse inertia.
	 */
	private void applyImpulse(DynamicObject obj, int J_x, int J_y, int r_x, int r_y, int index) {
		int invMass = obj.getInvMass_shifted2();
		Vector2 vector = linVelChange[index];
		vector.x = (int) (vector.x + ((J_x * ((long) invMass)) >> 30));
		vector.y = (int) (vector.y + ((J_y * ((long) invMass)) >> 30));
		int invInertia = obj.getInvInertia_shifted2();
		angVelChange[index] += invInertia == 0 ? 0 : (int) (((r_x * ((long) J_y) - r_y * ((long) J_x)) >> 10) * invInertia >> 20);
	}

	/**
	 * Takes each body's support points along n and -n. Two single points give one vertex contact;
	 * otherwise the support edges are projected on the perpendicular axis, and the overlapping
	 * span gives one or two contacts paired with points on the other edge.
	 */
	private int findContacts(PhysicalObject pObj1, PhysicalObject pObj2, Vector2 n, int t, int[][] contacts1, int[][] contacts2) {
		int con_num = 0;
		int[][] supPoints1 = new int[2][];
		int[][] supPoints2 = new int[2][];
		int supPoints1_count = findSupportPoints(n.x, n.y, t, pObj1, supPoints1);
		int supPoints2_count = findSupportPoints(-n.x, -n.y, t, pObj2, supPoints2);
		if ((supPoints1_count == 1) && (supPoints2_count == 1)) {
			contacts1[0] = supPoints1[0];
			contacts2[0] = supPoints2[0];
			con_num = 1;
		} else {
			// project the support points onto the axis perpendicular to the normal
			int perp_x = -n.y;
			int perp_y = n.x;
			int min1 = (int) ((supPoints1[0][0] * ((long) perp_x) + supPoints1[0][1] * ((long) perp_y)) >> 10);
			int max1 = min1;
			int min2 = (int) ((supPoints2[0][0] * ((long) perp_x) + supPoints2[0][1] * ((long) perp_y)) >> 10);
			int max2 = min2;
			if (supPoints1_count == 2) {
				max1 = (int) ((supPoints1[1][0] * ((long) perp_x) + supPoints1[1][1] * ((long) perp_y)) >> 10);
				// swap so that point 0 has the smaller projection
				if (max1 < min1) {
					max1 = max1 ^ min1;
					min1 = min1 ^ max1;
					max1 = max1 ^ min1;
					supPoints1[0][0] = supPoints1[0][0] ^ supPoints1[1][0];
					supPoints1[1][0] = supPoints1[1][0] ^ supPoints1[0][0];
					supPoints1[0][0] = supPoints1[0][0] ^ supPoints1[1][0];
					supPoints1[0][1] = supPoints1[0][1] ^ supPoints1[1][1];
					supPoints1[1][1] = supPoints1[1][1] ^ supPoints1[0][1];
					supPoints1[0][1] = supPoints1[0][1] ^ supPoints1[1][1];
				}
			}
			if (supPoints2_count == 2) {
				max2 = (int) ((supPoints2[1][0] * ((long) perp_x) + supPoints2[1][1] * ((long) perp_y)) >> 10);
				// Same ordering for the second body.
				if (max2 < min2) {
					max2 = max2 ^ min2;
					min2 = min2 ^ max2;
					max2 = max2 ^ min2;
					supPoints2[0][0] = supPoints2[0][0] ^ supPoints2[1][0];
					supPoints2[1][0] = supPoints2[1][0] ^ supPoints2[0][0];
					supPoints2[0][0] = supPoints2[0][0] ^ supPoints2[1][0];
					supPoints2[0][1] = supPoints2[0][1] ^ supPoints2[1][1];
					supPoints2[1][1] = supPoints2[1][1] ^ supPoints2[0][1];
					supPoints2[0][1] = supPoints2[0][1] ^ supPoints2[1][1];
				}
			}
			if ((min1 > max2) || (min2 > max1)) {
				con_num = 0;
			} else {
				// Example: spans [0, 10] and [4, 20] give a first contact at obj2's start
				// projected onto obj1's edge, and a second at obj1's end (10) projected onto
				// obj2's edge.
				if (min1 == min2) {
					contacts1[con_num] = supPoints1[0];
					contacts2[con_num] = supPoints2[0];
					con_num++;
				} else if (min1 > min2) {
					contacts1[con_num] = supPoints1[0];
					contacts2[con_num] = projectPointToSegment(supPoints1[0], supPoints2[0], supPoints2[1]);
					con_num++;
				} else {
					contacts1[con_num] = projectPointToSegment(supPoints2[0], supPoints1[0], supPoints1[1]);
					contacts2[con_num] = supPoints2[0];
					con_num++;
				}
				if ((max1 != min1) && (max2 != min2)) {
					if (max1 <= max2) {
						contacts1[con_num] = supPoints1[1];
						contacts2[con_num] = projectPointToSegment(supPoints1[1], supPoints2[0], supPoints2[1]);
						con_num++;
					} else {
						contacts1[con_num] = projectPointToSegment(supPoints2[1], supPoints1[0], supPoints1[1]);
						contacts2[con_num] = supPoints2[1];
						con_num++;
					}
				}
			}
		}
		return con_num;
	}

	/**
	 * t is the fraction of AB nearest to V with 10 fractional bits, clamped so the result stays on
	 * the segment. Example: A(0, 0), B(2048, 0) and V(1024, 500) give t = 512 and the point (1024,
	 * 0).
	 */
	private int[] projectPointToSegment(int[] V, int[] A, int[] B) {
		int[] AB = new int[] {B[0] - A[0], B[1] - A[1]};
		int t = (int) ((((V[0] - A[0]) * ((long) AB[0]) + (V[1] - A[1]) * ((long) AB[1])) / ((AB[0] * ((long) AB[0]) + AB[1] * ((long) AB[1])) >> 10)));
		if (t < 0) {
			t = 0;
		} else if (t > MathUtils.SHIFT_KOEF) {
			t = MathUtils.SHIFT_KOEF;
		}
		AB[0] = ((int) ((AB[0] * ((long) t)) >> 10)) + A[0];
		AB[1] = ((int) ((AB[1] * ((long) t)) >> 10)) + A[1];
		return AB;
	}

	private int findSupportPoints(int n_x, int n_y, int t, PhysicalObject obj, int[][] points) {
		Matrix2x2 orient = obj.getOrientation();
		// The direction is turned into the body's local frame by the transposed orientation, so
		// local vertices can be projected directly.
		int norm_x = (orient.data[0][0] * n_x + orient.data[1][0] * n_y) >> 10;
		int norm_y = (orient.data[0][1] * n_x + orient.data[1][1] * n_y) >> 10;
		Vector2[] poly = obj.getCollisionProxy().getData();
		int[] d = new int[poly.length];
		int dmin = (poly[0].x * norm_x + poly[0].y * norm_y) >> 10;
		d[0] = dmin;
		int i = 1;
		while (i < poly.length) {
			d[i] = (poly[i].x * norm_x + poly[i].y * norm_y) >> 10;
			if (d[i] < dmin) {
				dmin = d[i];
			}
			i++;
		}
		int points_count = 0;
		int[] s = new int[2];
		boolean sign = false;
		// keep at most two vertices close to the minimum, the outermost along the edge
		for (i = 0; i < poly.length; i++) {
			// Every vertex within MathUtils.SHIFT_KOEF of the deepest projection is a candidate.
			// The vertex at the minimum always qualifies, so the result is 1 or 2.
			if (d[i] < (dmin + MathUtils.SHIFT_KOEF)) {
				Vector2 pos = obj.getPosition();
				int[] contact = new int[2];
				contact[0] = (int) (pos.x + ((poly[i].x * ((long) orient.data[0][0]) + poly[i].y * ((long) orient.data[0][1])) >> 10));
				contact[1] = (int) (pos.y + ((poly[i].x * ((long) orient.data[1][0]) + poly[i].y * ((long) orient.data[1][1])) >> 10));
				// With a positive time of impact each point is moved along the body's velocity to
				// where it will be at impact.
				if (t > 0) {
					Vector2 vel = obj.getLinearVelocity();
					contact[0] = (int) (contact[0] + ((t * ((long) vel.x)) >> 10));
					contact[1] = (int) (contact[1] + ((t * ((long) vel.y)) >> 10));
				}
				int c = ((-norm_y * contact[0]) + (contact[1] * norm_x)) >> 10;
				if (points_count < 2) {
					s[points_count] = c;
					points[points_count] = contact;
					points_count++;
					if (points_count > 1) {
						if (s[1] > s[0]) {
							sign = true;
						} else {
							sign = false;
						}
					}
				} else {
					// Once two points are held, a new candidate replaces whichever one it extends
					// past along the edge, keeping the widest pair.
					int minIndex;
					if (sign) {
						minIndex = 0;
					} else {
						minIndex = 1;
					}
					int maxIndex;
					if (sign) {
						maxIndex = 1;
					} else {
						maxIndex = 0;
					}
					if (c < s[minIndex]) {
						s[minIndex] = c;
						points[minIndex] = contact;
					} else if (c > s[maxIndex]) {
						s[maxIndex] = c;
						points[maxIndex] = contact;
					}
				}
			}
		}
		return points_count;
	}

	/**
	 * Separating-axis test done in the local space of pObj2. n receives the unit push or impact
	 * normal in world space, and t[0] receives the negative depth or positive impact time.
	 */
	private boolean checkCollisionBetweenObjects(PhysicalObject pObj1, PhysicalObject pObj2, boolean[] pValidEdges, boolean pUseFirstObjectAxis, Vector2 n, int[] t) {
		Vector2[] poly1 = pObj1.getCollisionProxy().getData();
		Vector2[] poly2 = pObj2.getCollisionProxy().getData();
		// Two point proxies never collide with each other.
		if ((poly1.length == 1) && (poly2.length == 1)) {
			return false;
		}
		// everything is tested in the local space of the second object
		Matrix2x2 orient1, orient2;
		orient2 = pObj2.getOrientation();
		orient1 = pObj1.getOrientation();
		int[] relOrient = new int[] {
			(int) ((orient1.data[0][0] * ((long) orient2.data[0][0]) + orient1.data[0][1] * ((long) orient2.data[0][1])) >> 10),
			(int) ((orient1.data[0][0] * ((long) orient2.data[1][0]) + orient1.data[0][1] * ((long) orient2.data[1][1])) >> 10), 
			(int) ((orient1.data[1][0] * ((long) orient2.data[0][0]) + orient1.data[1][1] * ((long) orient2.data[0][1])) >> 10), 
			(int) ((orient1.data[1][0] * ((long) orient2.data[1][0]) + orient1.data[1][1] * ((long) orient2.data[1][1])) >> 10)
		};
		Vector2 pos1 = pObj1.getPosition();
		Vector2 pos2 = pObj2.getPosition();
		// pObj1's centre relative to pObj2, turned into pObj2's frame by the transposed
		// orientation.
		int relPos_x = (int) (((pos1.x - pos2.x) * ((long) orient2.data[0][0]) + (pos1.y - pos2.y) * ((long) orient2.data[1][0])) >> 10);
		int relPos_y = (int) (((pos1.x - pos2.x) * ((long) orient2.data[0][1]) + (pos1.y - pos2.y) * ((long) orient2.data[1][1])) >> 10);
		int[][] axes = new int[poly1.length + poly2.length + 1][2];
		int[] taxes = new int[axes.length];
		int axes_count = 0;
		boolean testVelocity = pObj1.isBullet() || pObj2.isBullet();
		int relVel_x = 0;
		int relVel_y = 0;
		if (testVelocity) {
			Vector2 vel1 = pObj1.getLinearVelocity();
			Vector2 vel2 = pObj2.getLinearVelocity();
			relVel_x = (int) (((vel1.x - vel2.x) * ((long) orient2.data[0][0]) + (vel1.y - vel2.y) * ((long) orient2.data[1][0])) >> 10);
			relVel_y = (int) (((vel1.x - vel2.x) * ((long) orient2.data[0][1]) + (vel1.y - vel2.y) * ((long) orient2.data[1][1])) >> 10);
		}
		int[] axis;
		// For bullets the axis perpendicular to the relative velocity is tested first; it is
		// skipped when either velocity component is 0.
		if ((testVelocity && (relVel_x != 0)) && (relVel_y != 0)) {
			axis = axes[axes_count];
			axis[0] = -relVel_y;
			axis[1] = relVel_x;
			if (!intervalIntersect(poly1, poly2, relPos_x, relPos_y, relVel_x, relVel_y, relOrient, axis, taxes, axes_count, testVelocity)) {
				return false;
			}
			axes_count++;
		}
		int i;
		int j;
		int len;
		if (poly1.length > 1) {
			len = poly1.length;
			// A two-vertex proxy gives only the edge from vertex 0 to 1 here; the opposite normal
			// is added after the loops.
			if (len == 2) {
				i = 1;
				j = 0;
			} else {
				i = 0;
				j = len - 1;
			}
			while (i < len) {
				axis = axes[axes_count];
				axis[0] = poly1[j].y - poly1[i].y;
				axis[1] = poly1[i].x - poly1[j].x;
				int X = (int) ((axis[0] * ((long) relOrient[0]) + axis[1] * ((long) relOrient[1])) >> 10);
				int Y = (int) ((axis[0] * ((long) relOrient[2]) + axis[1] * ((long) relOrient[3])) >> 10);
				axis[0] = X;
				axis[1] = Y;
				if (!intervalIntersect(poly1, poly2, relPos_x, relPos_y, relVel_x, relVel_y, relOrient, axis, taxes, axes_count, testVelocity)) {
					return false;
				}
				// With pUseFirstObjectAxis false these axes still reject separated pairs, but the
				// slot is overwritten next, so they can never become the push direction.
				if (pUseFirstObjectAxis) {
					axes_count++;
				}
				j = i;
				i++;
			}
		}
		if (poly2.length > 1) {
			len = poly2.length;
			if (len == 2) {
				i = 1;
				j = 0;
			} else {
				i = 0;
				j = len - 1;
			}
			while (i < len) {
				// Edge j is the one running from vertex j to vertex i, matching the layout of the
				// tile edge flags.
				if ((pValidEdges == null) || pValidEdges[j]) {
					axis = axes[axes_count];
					axis[0] = poly2[j].y - poly2[i].y;
					axis[1] = poly2[i].x - poly2[j].x;
					if (!intervalIntersect(poly1, poly2, relPos_x, relPos_y, relVel_x, relVel_y, relOrient, axis, taxes, axes_count, testVelocity)) {
						return false;
					}
					axes_count++;
				}
				j = i;
				i++;
			}
		}
		if (poly1.length == 2) {
			axis = axes[axes_count];
			axis[0] = poly1[0].y - poly1[1].y;
			axis[1] = poly1[1].x - poly1[0].x;
			int X = (int) ((axis[0] * ((long) relOrient[0]) + axis[1] * ((long) relOrient[1])) >> 10);
			int Y = (int) ((axis[0] * ((long) relOrient[2]) + axis[1] * ((long) relOrient[3])) >> 10);
			axis[0] = X;
			axis[1] = Y;
			if (!intervalIntersect(poly1, poly2, relPos_x, relPos_y, relVel_x, relVel_y, relOrient, axis, taxes, axes_count, testVelocity)) {
				return false;
			}
			axes_count++;
		}
		if (poly2.length == 2) {
			axis = axes[axes_count];
			axis[0] = poly2[0].y - poly2[1].y;
			axis[1] = poly2[1].x - poly2[0].x;
			if (!intervalIntersect(poly1, poly2, relPos_x, relPos_y, relVel_x, relVel_y, relOrient, axis, taxes, axes_count, testVelocity)) {
				return false;
			}
			axes_count++;
		}
		// The chosen axis is divided by its length and multiplied by orient2 to return it to world
		// space.
		len = getPushVector(axes, taxes, axes_count, n, t, testVelocity);
		n.divideWithShift(len);
		n.multiplyWithShift(orient2);
		return true;
	}

	/**
	 * Writes into taxes[axis_index] a negative overlap depth, or with velocity testing a positive
	 * time of impact. It may flip axis so it points the way obj1 must move, and returns false when
	 * this axis separates the bodies.
	 */
	private boolean intervalIntersect(Vector2[] poly1, Vector2[] poly2, long relPos_x, long relPos_y, int relVel_x, int relVel_y, int[] relOrient, int[] axis, int[] taxes, int axis_index, boolean pTestVelocity) {
		int e = 0;
		int c = 0;
		int d1 = 0;
		int d2 = 0;
		int[][] intervals = null;
		if (pTestVelocity) {
			intervals = new int[2][2];
		}
		for (int l = 0; l < 2; l++) {
			Vector2[] poly;
			int axisX, axisY;
			if (l == 0) {
				poly = poly1;
				// Axes are given in obj2's frame, so for poly1 the axis is turned into obj1's
				// frame first.
				axisX = (int) ((axis[0] * ((long) relOrient[0]) + axis[1] * ((long) relOrient[2])) >> 10);
				axisY = (int) ((axis[0] * ((long) relOrient[1]) + axis[1] * ((long) relOrient[3])) >> 10);
			} else {
				poly = poly2;
				axisX = axis[0];
				axisY = axis[1];
			}
			int min;
			int max;
			int d;
			max = (int) ((poly[0].x * ((long) axisX) + poly[0].y * ((long) axisY)) >> 10);
			min = max;
			int len = poly.length;
			for (int i = 1; i < len; i++) {
				d = (int) ((poly[i].x * ((long) axisX) + poly[i].y * ((long) axisY)) >> 10);
				if (d < min) {
					min = d;
				} else if (d > max) {
					max = d;
				}
			}
			if (l == 0) {
				int h = (int) ((axis[0] * relPos_x + axis[1] * relPos_y) >> 10);
				min += h;
				max += h;
				e = (max - min) >> 1;
				c = (max + min) >> 1;
			} else {
				// d1 is min2 - max1 and d2 is max2 - min1; a positive d1 or negative d2 means a
				// gap.
				d1 = min - e - c;
				d2 = max + e - c;
			}
			if (pTestVelocity) {
				intervals[l][0] = min;
				intervals[l][1] = max;
			}
		}
		if ((d1 > 0) || (d2 < 0)) {
			if (pTestVelocity) {
				// separated now: compute the time of impact along this axis
				int v = (int) ((relVel_x * ((long) axis[0]) + relVel_y * ((long) axis[1])) >> 10);
				if (v == 0) {
					return false;
				}
				int t1, t2;
				int h = (int) ((axis[0] * relPos_x + axis[1] * relPos_y) >> 10);
				if (h < 0) {
					axis[0] = -axis[0];
					axis[1] = -axis[1];
				}
				// Example: intervals [0, 10] and [20, 30] with v = 40 give times 768 and 256;
				// after sorting the impact time is 256, a quarter of the step.
				t1 = (int) ((-((long) (intervals[0][0] - intervals[1][1])) << 10) / v);
				t2 = (int) (((long) (intervals[1][0] - intervals[0][1]) << 10) / v);
				if (t1 > t2) {
					t1 = t1 ^ t2;
					t2 = t2 ^ t1;
					t1 = t1 ^ t2;
				}
				taxes[axis_index] = t1 > 0 ? t1 : (t2 > 0 ? t2 : 0);
				// Only an impact inside this step, a time in (0, SHIFT_KOEF], counts as a hit.
				if ((taxes[axis_index] == 0) || (taxes[axis_index] > MathUtils.SHIFT_KOEF)) {
					return false;
				}
			} else {
				return false;
			}
		} else {
			// Example: [0, 10] against [8, 30] gives d1 = -2 and d2 = 30; the smaller overlap
			// wins, the axis is flipped and -2 is stored.
			if ((d1 < 0 ? -d1 : d1) < (d2 < 0 ? -d2 : d2)) {
				axis[0] = -axis[0];
				axis[1] = -axis[1];
				taxes[axis_index] = d1;
			} else {
				taxes[axis_index] = -d2;
			}
		}
		return true;
	}

	/**
	 * With velocity testing the axis with the latest positive impact time wins, as in a swept
	 * test. Otherwise every depth is scaled to a unit axis and the one nearest zero, the least
	 * penetration, wins. Returns that axis's length.
	 */
	private int getPushVector(int[][] axes, int[] taxes, int axes_count, Vector2 n, int[] t, boolean pTestVelocity) {
		int minLength, minIndex = -1;
		if (pTestVelocity) {
			t[0] = 0;
			for (int i = 0; i < axes_count; i++) {
				if (taxes[i] > t[0]) {
					minIndex = i;
					t[0] = taxes[i];
					n.x = axes[i][0];
					n.y = axes[i][1];
				}
			}
			if (minIndex != -1) {
				minLength = n.length();
				return minLength;
			}
		}
		minLength = 0;
		int i = 0;
		int len;
		while (i < axes_count) {
			len = MathUtils.vectorLength(axes[i][0], axes[i][1]);
			// Example: a raw depth of -4 on an axis of length 2048 becomes -2 per unit axis.
			taxes[i] = (int) (((long) taxes[i] << 10) / len);
			if ((minIndex == -1) || (taxes[i] > t[0])) {
				minIndex = i;
				minLength = len;
				t[0] = taxes[i];
				n.x = axes[i][0];
				n.y = axes[i][1];
			}
			i++;
		}
		return minLength;
	}

	/**
	 * Returns the nearest object whose ray mask shares a bit with pMask, or null. pContact gets
	 * start + direction * t, with t the fraction of the segment in 10 fractional bits.
	 */
	public PhysicalObject testRayIntersect(int pStart_x, int pStart_y, int pEnd_x, int pEnd_y, Vector2 pContact, byte pMask, int[] pArea) throws Exception {
		if (pContact == null) {
			_error(_ERROR_VECTOR_NULL);
		}
		PhysicalObject obj;
		PhysicalObject minObj = null;
		int minT = Integer.MAX_VALUE;
		int direction_x = pEnd_x - pStart_x;
		int direction_y = pEnd_y - pStart_y;
		int i;
		if (type == BP_BRUTEFORCE) {
			for (i = 0; i < _dynamicObjects_len; i++) {
				obj = _dynamicObjects[i];
				if (((obj.getRayMask() & pMask) != 0) && ((pArea == null) || boundingBoxesOverlap(obj.getBoundingBox(), pArea))) {
					int t = obj.testRayIntersect(pStart_x, pStart_y, direction_x, direction_y);
					if ((t != -1) && (t < minT)) {
						minT = t;
						minObj = obj;
					}
				}
			}
			for (i = 0; i < _staticObjects_len; i++) {
				obj = _staticObjects[i];
				if (((obj.getRayMask() & pMask) != 0) && ((pArea == null) || boundingBoxesOverlap(obj.getBoundingBox(), pArea))) {
					int t = obj.testRayIntersect(pStart_x, pStart_y, direction_x, direction_y);
					if ((t != -1) && (t < minT)) {
						minT = t;
						minObj = obj;
					}
				}
			}
		}
		int shift;
		if (type == BP_UNIFORM_GRID) {
			shift = _bp_grid_dynamic.getTileSizeShift();
			// Tiles and grid cells are walked with the same indices, so both must use the same
			// shift.
			if ((staticTiles != null) && (shift != tileSize_shift)) {
				_error(_ERROR_RAY_FAILED);
				return null;
			}
			// walk the grid cells along the ray until something is hit
			int j;
			int iend, jend, di, dj, minx, maxx, miny, maxy, tx, ty,
			deltatx, deltaty;
			int absDirX, absDirY;
			i = pStart_x >> shift;
			j = pStart_y >> shift;
			iend = pEnd_x >> shift;
			jend = pEnd_y >> shift;
			if (pStart_x < pEnd_x) {
				di = 1;
			} else if (pStart_x > pEnd_x) {
				di = -1;
			} else {
				di = 0;
			}
			if (pStart_y < pEnd_y) {
				dj = 1;
			} else if (pStart_y > pEnd_y) {
				dj = -1;
			} else {
				dj = 0;
			}
			minx = i << shift;
			maxx = minx + (1 << shift);
			miny = j << shift;
			maxy = miny + (1 << shift);
			absDirX = direction_x < 0 ? -direction_x : direction_x;
			absDirY = direction_y < 0 ? -direction_y : direction_y;
			tx = Integer.MAX_VALUE;
			deltatx = Integer.MAX_VALUE;
			if (absDirX != 0) {
				// tx and ty are the fractions of the ray, with 20 fractional bits, at which it
				// crosses the next vertical or horizontal cell border. Example with shift 5: from
				// x 40 to 200, tx = 24/160 and deltatx = 32/160.
				tx = (int) (((long) (pStart_x > pEnd_x ? pStart_x - minx : maxx - pStart_x) << 20) / absDirX);
				deltatx = (int) (((long) (1 << shift) << 20) / absDirX);
			}
			ty = Integer.MAX_VALUE;
			deltaty = Integer.MAX_VALUE;
			if (absDirY != 0) {
				ty = (int) (((long) (pStart_y > pEnd_y ? pStart_y - miny : maxy - pStart_y) << 20) / absDirY);
				deltaty = (int) (((long) (1 << shift) << 20) / absDirY);
			}
			while (true) {
				int[] objects = _bp_grid_dynamic.queryCell(-1, _dynamicObjects_len, i, j);
				for (int l = 1; l <= objects[0]; l++) {
					if (((obj = _dynamicObjects[objects[l]]).getRayMask() & pMask) != 0) {
						int t = obj.testRayIntersect(pStart_x, pStart_y, direction_x, direction_y);
						if ((t != -1) && (t < minT)) {
							minT = t;
							minObj = obj;
						}
					}
				}
				int[] objects1 = _bp_grid_static.queryCell(-1, _staticObjects_len, i, j);
				for (int l = 1; l <= objects1[0]; l++) {
					if (((obj = _staticObjects[objects1[l]]).getRayMask() & pMask) != 0) {
						int t = obj.testRayIntersect(pStart_x, pStart_y, direction_x, direction_y);
						if ((t != -1) && (t < minT)) {
							minT = t;
							minObj = obj;
						}
					}
				}
				if (staticTiles != null) {
					if ((((i >= 0) && (j >= 0)) && (i < staticTiles.length)) && (j < staticTiles[0].length)) {
						if (staticTiles[i][j] != -1) {
							obj = tileObjects[staticTiles[i][j]];
							Vector2 p = obj.getPosition();
							p.x = (i << tileSize_shift) + (tileSize >> 1);
							p.y = (j << tileSize_shift) + (tileSize >> 1);
							int t = obj.testRayIntersect(pStart_x, pStart_y, direction_x, direction_y);
							if ((t != -1) && (t < minT)) {
								minT = t;
								minObj = obj;
							}
						}
					}
				}
				// The walk stops after the first cell yielding any hit.
				if (minT != Integer.MAX_VALUE) {
					break;
				}
				if (tx <= ty) {
					if (i == iend) {
						break;
					}
					if (deltatx == Integer.MAX_VALUE) {
						tx = Integer.MAX_VALUE;
					} else {
						tx += deltatx;
					}
					i += di;
				} else {
					if (j == jend) {
						break;
					}
					if (deltaty == Integer.MAX_VALUE) {
						ty = Integer.MAX_VALUE;
					} else {
						ty += deltaty;
					}
					j += dj;
				}
				// In the grid walk pArea only limits which cells are visited; objects are not
				// filtered by it.
				if ((pArea != null) && ((((i < (pArea[0] >> shift)) || (i > (pArea[2] >> shift))) || (j < (pArea[1] >> shift))) || (j > (pArea[3] >> shift)))) {
					break;
				}
			}
		}
		if (minT < Integer.MAX_VALUE) {
			pContact.x = (int) ((direction_x * ((long) minT) >> 10) + pStart_x);
			pContact.y = (int) ((direction_y * ((long) minT) >> 10) + pStart_y);
		} else {
			minObj = null;
		}
		return minObj;
	}

	/**
	 * Boxes are [x0, y0, x1, y1] and edges are inclusive: [0, 0, 10, 10] and [10, 5, 20, 20]
	 * overlap.
	 */
	public static boolean boundingBoxesOverlap(int[] pR1, int[] pR2) {
		return (((pR1[2] >= pR2[0]) && (pR1[0] <= pR2[2])) && (pR1[3] >= pR2[1])) && (pR1[1] <= pR2[3]);
	}

	/**
	 * Reads the dynamic grid, so this needs a world set up with initUniformGrid.
	 */
	public int getUniformGridWidth() {
		return _bp_grid_dynamic.getWidth();
	}

	public int getUniformGridHeight() {
		return _bp_grid_dynamic.getHeight();
	}

	public int getTileSize() throws Exception {
		return tileSize;
	}

	public int getTileSize_shift() throws Exception {
		return tileSize_shift;
	}

	public int getSleepMaxCounter() {
		return sleepMaxCounter;
	}

	public long getSleepLinVelThreshold_squared() {
		return sleepLinVelThreshold_squared;
	}

	public int getSleepAngVelThreshold_shifted() {
		return sleepAngVelThreshold_shifted;
	}

	public byte getType() {
		return type;
	}

	public int[] getActiveArea() {
		return activeArea;
	}

	/**
	 * The array is kept by reference, so later changes to it affect following ticks.
	 */
	public void setActiveArea(int[] pActiveArea) {
		activeArea = pActiveArea;
	}

	/**
	 * Always throws, with the message stored at the code's index in _err_msgs.
	 */
	public static void _error(byte pMessage) throws Exception {
		throw new Exception(_err_msgs[pMessage]);
	}
}
