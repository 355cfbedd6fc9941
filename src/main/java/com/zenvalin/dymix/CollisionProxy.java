package com.zenvalin.dymix;

import j2me.Graphics;

public class CollisionProxy {
	
	/* data for the collision proxy. Depending on its size,
	 * it can mean different things.
	 * 
	 * if size = 1, it is a vertex
	 * 
	 * if size = 2, it is a line
	 * 
	 * if size > 2, it is a (closed) polygon
	 */
	private Vector2[] data;
	
	/* the bounding box of this collision proxy, shifted 10
	 */
	private int[] boundingBox;
	
	/* denom and numer are used in dynamic bodies to compute
	 * inertia (= mass * denom / numer / 6)
	 */
	private long denom, numer;
	
	
	public CollisionProxy(Vector2[] pData, boolean pDynamic) {
		data = pData;
		
		// if we have a symmetric 2-point dynamic proxy, we move its first point a bit
		if(pDynamic && data.length == 2 && data[0].x == -data[1].x && data[0].y == -data[1].y)
			data[0].add(MathUtils.SHIFT_KOEF_HALF, MathUtils.SHIFT_KOEF_HALF);
		
		// calculate denom and numer
		denom = 0; numer = 0;
		// Symmetric points are shifted above because two points mirrored through the origin have a
		// zero cross product, which would leave numer at 0 for computeInertia to divide by.
		if(pDynamic && data.length > 1) {
			// j starts at the last vertex, so the first edge handled is the closing edge from the
			// last point back to the first.
			int j = data.length-1;
			for(int i=0; i<data.length; i++) {
				long a = data[j].crossProductWithShift(data[i]);
				// The absolute value makes clockwise and counter-clockwise point order give the
				// same sums.
				if(a < 0) a = -a;
				
				long b = data[j].dotProductWithShift(data[j]) +data[j].dotProductWithShift(data[i]) +data[i].dotProductWithShift(data[i]);

				denom += a*b >> 10;
				numer += a;
				
				j = i;
			}
			
		}
		
		
		// find bounding box
		boundingBox = new int[]{0, 0, 0, 0};
		if(pDynamic) {
			// for dynamics we build an equal bounding box on all sides (since rotation :P)
			int max = 0;
			for(int i=0; i<data.length; i++) {
				int length = data[i].length();
				if(max < length) max = length;
			}
			// The box is a square whose half-width is the furthest vertex distance plus a 2048
			// margin, so every rotation about the origin stays inside it.
			max += 2048;
			boundingBox[3] = boundingBox[2] = max;
			boundingBox[1] = boundingBox[0] = -max;
		}
		else {
			// for statics we just build the bounding box as usual
			for(int i=0; i<data.length; i++) {
				// The bounds start at 0, so a static box always contains the local origin.
				boundingBox[0] = (boundingBox[0] < data[i].x ? boundingBox[0] : data[i].x);
				boundingBox[1] = (boundingBox[1] < data[i].y ? boundingBox[1] : data[i].y);
				boundingBox[2] = (boundingBox[2] > data[i].x ? boundingBox[2] : data[i].x);
				boundingBox[3] = (boundingBox[3] > data[i].y ? boundingBox[3] : data[i].y);
			}
		}
		
	}

	public Vector2[] getData() {
		return data;
	}

	public int[] getBoundingBox() {
		return boundingBox;
	}
	
	public long _getDenom() {
		return denom;
	}
	
	public long _getNumer() {
		return numer;
	}
	
	public void draw(Graphics pGraph, Vector2 pWhere, Matrix2x2 pOrientation) {
		Vector2[] poly = new Vector2[data.length];
		for(int i=0; i<data.length; i++) {
			if(pOrientation == Matrix2x2.IDENTITY) {
				poly[i] = new Vector2(data[i]).shiftRight();
			}
			else {
				poly[i] = data[i].times(pOrientation).shiftRight(2);
			}
			
			poly[i].add(pWhere);
		}
		
		if(poly.length == 1) {
			pGraph.fillRect(poly[0].x, poly[0].y, 2, 2);
		}
		else {
			// j trails i and starts at the last point, so polygons are closed; a two-point proxy
			// draws its one line twice.
			for(int i=0, j=poly.length-1; i<poly.length; j=i++) {
				pGraph.drawLine(poly[j].x, poly[j].y, poly[i].x, poly[i].y);
			}
		}
	}

}
