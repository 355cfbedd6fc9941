package com.zenvalin.dymix;

/**
 * Uniform grid broad phase, stored implicitly: for each row and each column of cells, the set of object ids
 * (one bit an id) whose bounding box covers it. An object lies in cell (i, j) when it is in column i and row j.<br>
 * Bounding boxes are {left, top, right, bottom}, shifted left by MathUtils.SHIFT_COUNT; boxes outside the world are
 * clamped to the border cells.
 */
public class ImplicitGrid {
	
	/**
	 * Tiles are 1 << tileSizeShift shifted units wide, and cell() divides by a shift, so tile
	 * sizes are powers of two.
	 */
	private int tileSizeShift;
	
	// number of cells across and down
	private int width, height;
	
	// id bits of each column and each row, 64 ids per long
	private long[][] columns, rows;
	
	public ImplicitGrid(int pTileSizeShift, int pWorldWidth, int pWorldHeight, int pMaxObjects) {
		tileSizeShift = pTileSizeShift;
		int tileSize = 1 << pTileSizeShift;
		// This is a ceiling division, so a partly covered last tile still gets a cell: with a
		// shift of 8 and a shifted width of 1000, (1000 + 255) >> 8 gives 4 cells. The long cast
		// keeps the shifted world size from overflowing int.
		width = (int) ((((long) pWorldWidth << MathUtils.SHIFT_COUNT) + tileSize - 1) >> pTileSizeShift);
		height = (int) ((((long) pWorldHeight << MathUtils.SHIFT_COUNT) + tileSize - 1) >> pTileSizeShift);
		
		// There is one word beyond pMaxObjects / 64, so ids up to 64 * words - 1 fit: 63 objects
		// give 1 word, 64 give 2.
		int words = (pMaxObjects >> 6) + 1;
		columns = new long[width][words];
		rows = new long[height][words];
	}
	
	public void setObject(int pId, int[] pBox) {
		changeObject(pId, pBox, true);
	}
	
	public void unsetObject(int pId, int[] pBox) {
		changeObject(pId, pBox, false);
	}
	
	// called after the object moved: pOldBox is where it was
	public void updateObject(int pId, int[] pOldBox, int[] pNewBox) {
		// Clear before set. In the reverse order, cells covered by both boxes would lose the bit.
		changeObject(pId, pOldBox, false);
		changeObject(pId, pNewBox, true);
	}
	
	private void changeObject(int pId, int[] pBox, boolean pSet) {
		int word = pId >> 6;
		long bit = 1L << (pId & 63);
		
		for(int i = cell(pBox[0], width); i <= cell(pBox[2], width); i++) {
			if(pSet) columns[i][word] |= bit;
			else columns[i][word] &= ~bit;
		}
		for(int j = cell(pBox[1], height); j <= cell(pBox[3], height); j++) {
			if(pSet) rows[j][word] |= bit;
			else rows[j][word] &= ~bit;
		}
	}
	
	// cell index of a shifted coordinate, clamped to the grid
	private int cell(int pCoord, int pCount) {
		return clamp(pCoord >> tileSizeShift, pCount);
	}
	
	/**
	 * Returns the ids below pLen, other than pExcludeId, whose boxes share a cell with pBox.
	 * @return [0] = count, then the ids
	 */
	public int[] queryArea(int pExcludeId, int pLen, int[] pBox) {
		return queryAreas(pExcludeId, pLen, new int[][]{pBox});
	}
	
	/**
	 * Same as queryArea for several boxes, each id once.
	 */
	public int[] queryAreas(int pExcludeId, int pLen, int[][] pBoxes) {
		// Reads rows[0], so the grid needs at least one row.
		long[] found = new long[rows[0].length];
		
		for(int b = 0; b < pBoxes.length; b++) {
			int[] box = pBoxes[b];
			long[] inColumns = new long[found.length], inRows = new long[found.length];
			
			for(int i = cell(box[0], width); i <= cell(box[2], width); i++) {
				for(int w = 0; w < found.length; w++) inColumns[w] |= columns[i][w];
			}
			for(int j = cell(box[1], height); j <= cell(box[3], height); j++) {
				for(int w = 0; w < found.length; w++) inRows[w] |= rows[j][w];
			}
			// Each box intersects its own columns and rows before the union. Pooling all boxes
			// first would pair the columns of one box with the rows of another.
			for(int w = 0; w < found.length; w++) found[w] |= inColumns[w] & inRows[w];
		}
		
		return toIds(found, pExcludeId, pLen);
	}
	
	/**
	 * Returns the ids below pLen, other than pExcludeId, in cell (pI, pJ), clamped to the grid.
	 */
	public int[] queryCell(int pExcludeId, int pLen, int pI, int pJ) {
		long[] column = columns[clamp(pI, width)], row = rows[clamp(pJ, height)];
		long[] found = new long[row.length];
		for(int w = 0; w < found.length; w++) found[w] = column[w] & row[w];
		
		return toIds(found, pExcludeId, pLen);
	}
	
	private static int clamp(int pIndex, int pCount) {
		return (pIndex < 0) ? 0 : (pIndex >= pCount) ? pCount - 1 : pIndex;
	}
	
	private static int[] toIds(long[] pBits, int pExcludeId, int pLen) {
		// There is one slot for the count plus room for every id below pLen, and ids come out
		// ascending. A pLen above 64 times the word count throws ArrayIndexOutOfBoundsException.
		int[] ids = new int[pLen + 1];
		int count = 0;
		for(int id = 0; id < pLen; id++) {
			if(id != pExcludeId && (pBits[id >> 6] & (1L << (id & 63))) != 0) {
				ids[++count] = id;
			}
		}
		ids[0] = count;
		return ids;
	}
	
	public int getTileSizeShift() {
		return tileSizeShift;
	}
	
	public int getWidth() {
		return width;
	}
	
	public int getHeight() {
		return height;
	}
}
