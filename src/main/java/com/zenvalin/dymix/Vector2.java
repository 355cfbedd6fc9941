/*
 * A 2D integer vector used as fixed point with 10 fractional bits: 1024 stands for 1.0, and each
 * shift count is one more factor of 1024. In-place methods change this object, while plus, minus,
 * times and divided return a new one. WithShift variants work in long and shift back to keep the
 * scale. Angles use the fixed-point PI units and lookup tables from MathUtils.
 */
package com.zenvalin.dymix;

public class Vector2
{
	/**
	 * One shared instance; any in-place method called on it would change it for every holder.
	 */
	public static final Vector2			ZERO = new Vector2(0,0);
	
	public 			int					y;
	public 			int					x;

	public Vector2()
	{
		y = 0;
		x = 0;
	}
	public Vector2(int pX, int pY)
	{
		x = pX;
		y = pY;
	}
	public Vector2(Vector2 pToCopy)
	{
		x = pToCopy.x;
		y = pToCopy.y;
	}
	/**
	 * Builds a vector of length pSize at pAngle. It folds the angle into the first quadrant,
	 * records the mirror flips, and reads sine and cosine from Sin. The result is shifted down by
	 * 20 bits when pShiftRight is true, else by 10.
	 */
	public Vector2(int pAngle, long pSize, boolean pShiftRight)
	{
		int wrapAngle = MathUtils.wrapAngle(pAngle);
		boolean flipX = false, flipY = false;
		
		if (wrapAngle > MathUtils.PI)
		{
			flipY = true;
			wrapAngle = MathUtils.TWO_PI - wrapAngle;
		}
		if (wrapAngle > MathUtils.HALF_PI)
		{
			flipX = true;
			wrapAngle = MathUtils.PI - wrapAngle;
		}
		
		// Maps [0, HALF_PI] linearly onto the table indices. For example, HALF_PI gives index
		// Sin.length-1, so x = Sin[0] and y = Sin[last].
		int index = ((MathUtils.Sin.length-1) * wrapAngle * 2) / MathUtils.PI;
		
		x = MathUtils.Sin[(MathUtils.Sin.length-1) - index];
		y = MathUtils.Sin[index];
		
		if (flipX)		x = -x;
		if (flipY)		y = -y;
		
		int i = pShiftRight ? 20 : 10;
		
		x = (int)(x * pSize >> i);
		y = (int)(y * pSize >> i);
	}
	
	// Transformation
	public int getAngle_shifted()
	{
		// The zero vector has no direction, so 0 is returned instead of dividing by zero below.
		if (this.isNull())
			return 0;

		// Przybliżenie kąta z tablicy ArcTan
		int X = x < 0 ? -x : x;
		int Y = y < 0 ? -y : y;
		boolean flip = false;
		
		// After this swap X >= Y, and X > 0, so the division cannot fail. flip marks that the
		// angle must be mirrored about HALF_PI.
		if(X < Y)
		{
			flip = true;
			X ^= Y;
			Y ^= X;
			X ^= Y;
		}
		
		int index = (Y * (MathUtils.ArcTan.length - 1)) / X;
		int angle = MathUtils.ArcTan[index];
		
		angle <<= 10;
		
		if(flip)
			angle = MathUtils.HALF_PI - angle;
		
		// Restores the quadrant. For (-5, 0) the index is 0, and x < 0 gives PI - (ArcTan[0] <<
		// 10).
		if(x < 0 && y < 0)
			angle += MathUtils.PI;
		else
		{
			if(x < 0)
				angle = MathUtils.PI - angle;
			else if(y < 0)
				angle = MathUtils.TWO_PI - angle;
		}
		
		return angle;		
	}
	public Vector2 getPerpendicular()
	{
		return new Vector2(-y, x);
	}
	public Vector2 getOpposite()
	{
		return new Vector2(-x, -y);
	}
	// Operacje podstawowe
	public Vector2 shiftLeft()
	{
		x <<= 10;
		y <<= 10;
		return this;
	}
	public Vector2 shiftLeft(int pShiftCount)
	{
		x <<= pShiftCount * 10;
		y <<= pShiftCount * 10;
		return this;
	}
	public Vector2 shiftRight()
	{
		x >>= 10;
		y >>= 10;
		return this;
	}
	public Vector2 shiftRight(int pShiftCount)
	{
		x >>= pShiftCount * 10;
		y >>= pShiftCount * 10;
		return this;
	}
	public void add(Vector2 pToAdd)
	{
		x += pToAdd.x;
		y += pToAdd.y;
	}
	public void add(int pX, int pY)
	{
		x += pX;
		y += pY;
	}
	public void subtract(Vector2 pToSub)
	{
		x -= pToSub.x;
		y -= pToSub.y;
	}
	public void multiply(int pScalar)
	{
		x *= pScalar;
		y *= pScalar;
	}
	public void multiplyWithShift(int pScalar)
	{
		// The long intermediate keeps x*pScalar from overflowing before the 10-bit shift restores
		// the scale.
		x = (int)((x*(long)pScalar) >> 10);
		y = (int)((y*(long)pScalar) >> 10);
	}
	public void multiplyWithShift(int pScalar, int pShiftCount)
	{
		x = (int)((x*(long)pScalar) >> pShiftCount*10);
		y = (int)((y*(long)pScalar) >> pShiftCount*10);
	}
	public void multiply(Matrix2x2 pOther)
	{
		int X,
			Y;
		
		// Reads data row by row, giving matrix × vector; the transposed variants read columns
		// instead.
		X = x*pOther.data[0][0] + y*pOther.data[0][1];
		Y = x*pOther.data[1][0] + y*pOther.data[1][1];
		
		x = X;
		y = Y;
	}
	public void multiplyWithShift(Matrix2x2 pOther)
	{
		int X,
			Y;
		
		X = (int)((x*(long)pOther.data[0][0] + y*(long)pOther.data[0][1]) >> 10);
		Y = (int)((x*(long)pOther.data[1][0] + y*(long)pOther.data[1][1]) >> 10);
		
		x = X;
		y = Y;
	}
	public void multiplyTransposed(Matrix2x2 pOther)
	{
		int X,
			Y;
		
		X = x*pOther.data[0][0] + y*pOther.data[1][0];
		Y = x*pOther.data[0][1] + y*pOther.data[1][1];
		
		x = X;
		y = Y;
	}
	public void multiplyTransposedWithShift(Matrix2x2 pOther)
	{
		int X,
			Y;
		
		X = (int)((x*(long)pOther.data[0][0] + y*(long)pOther.data[1][0]) >> 10);
		Y = (int)((x*(long)pOther.data[0][1] + y*(long)pOther.data[1][1]) >> 10);
		
		x = X;
		y = Y;
	}
	public void divide(int pScalar)
	{
		x /= pScalar;
		y /= pScalar;
	}
	public void divideWithShift(int pScalar)
	{
		// Shifting up before dividing keeps the fraction. For x = 2048 (2.0) divided by 512 (0.5),
		// (2048<<10)/512 = 4096, which is 4.0. A zero scalar throws ArithmeticException.
		x = (int)(((long)x << 10) / pScalar);
		y = (int)(((long)y << 10) / pScalar);
	}
	public void divideWithShift(int pScalar, int pShiftCount)
	{
		x = (int)(((long)x << pShiftCount*10) / pScalar);
		y = (int)(((long)y << pShiftCount*10) / pScalar);
	}
	
	public Vector2 plus(Vector2 pOther)
	{
		return new Vector2(this.x + pOther.x, this.y + pOther.y);
	}
	public Vector2 minus(Vector2 pOther)
	{
		return new Vector2(this.x - pOther.x, this.y - pOther.y);
	}
	public Vector2 times(int pScalar)
	{
		return new Vector2(this.x*pScalar, this.y*pScalar);
	}
	public Vector2 timesWithShift(int pScalar)
	{
		return new Vector2(
				(int)((this.x*(long)pScalar) >> 10), 
				(int)((this.y*(long)pScalar) >> 10)
				);
	}
	public Vector2 timesWithShift(int pScalar, int pNumShifts)
	{
		return new Vector2(
				(int)((this.x*(long)pScalar) >> 10*pNumShifts), 
				(int)((this.y*(long)pScalar) >> 10*pNumShifts)
				);
	}
	public Vector2 times(Matrix2x2 pOther)
	{
		return new Vector2(
				this.x*pOther.data[0][0] + this.y*pOther.data[0][1], 
				this.x*pOther.data[1][0] + this.y*pOther.data[1][1]
				);
	}
	public Vector2 timesWithShift(Matrix2x2 pOther)
	{
		return new Vector2(
				(int)((x*(long)pOther.data[0][0] + y*(long)pOther.data[0][1]) >> 10), 
				(int)((x*(long)pOther.data[1][0] + y*(long)pOther.data[1][1]) >> 10)
				);
	}
	public Vector2 timesTransposed(Matrix2x2 pOther)
	{
		return new Vector2(
				x*pOther.data[0][0] + y*pOther.data[1][0], 
				x*pOther.data[0][1] + y*pOther.data[1][1]
				);
	}
	public Vector2 timesTransposedWithShift(Matrix2x2 pOther)
	{
		return new Vector2(
				(int)((x*(long)pOther.data[0][0] + y*(long)pOther.data[1][0]) >> 10), 
				(int)((x*(long)pOther.data[0][1] + y*(long)pOther.data[1][1]) >> 10)
				);
	}
	public Vector2 divided(int pScalar)
	{
		return new Vector2(this.x/pScalar, this.y/pScalar);
	}
	public Vector2 dividedWithShift(int pScalar)
	{
		return new Vector2(
				(int)(((long)this.x << 10) / pScalar), 
				(int)(((long)this.y << 10) / pScalar)
				);
	}
	public int dotProduct(Vector2 pOther)
	{
		// Plain int arithmetic, so large fixed-point values can overflow; dotProductWithShift
		// computes in long.
		return x * pOther.x + y * pOther.y;
	}
	public int dotProductWithShift(Vector2 pOther)
	{
		return (int)((x * (long)pOther.x + y * (long)pOther.y) >> 10);
	}
	public int crossProduct(Vector2 pOther)
	{
		return x * pOther.y - y * pOther.x;
	}
	public int crossProductWithShift(Vector2 pOther)
	{
		return (int)((x * (long)pOther.y - y * (long)pOther.x) >> 10);
	}
	public void zero()
	{
		y = 0;
		x = 0;
	}
	public boolean isNull()
	{
		return x == 0 && y == 0;
	}
	public void copy(Vector2 pOther)
	{
		x = pOther.x;
		y = pOther.y;
	}
	public void set(int pX, int pY)
	{
		x = pX;
		y = pY;
	}
	public int normaliseWithShift()
	{
		// Returns the approximate length from before scaling. For (3072, 4096), length() gives
		// 5160, and the vector becomes (609, 812). A vector already at 1024 or at zero is left as
		// it is.
		int len = this.length();
		if (len != 1<<10 && len != 0)
		{
			x = (int)(((long)x << 10) / len);
			y = (int)(((long)y << 10) / len);
		}
		return len;
	}
	public int length()
	{
		// Przybliżona długość wektora w arytmetyce stałoprzecinkowej
		
		int X = x < 0 ? -x : x;
		int Y = y < 0 ? -y : y;
		int tmp;
		
		// Alpha-max-plus-beta-min estimate: with X the larger magnitude, the result is about
		// 0.961·X + 0.398·Y. For X = 4096 and Y = 3072: 4096 - 128 - 32 + 1152 + 72 = 5160,
		// against an exact 5120. A zero component returns the other magnitude exactly.
		if(X != 0)
		{
			if(Y == 0)
				Y = X;
			else
			{
				if(X < Y)
				{
					tmp = X;
					X = Y;
					Y = tmp;
				}
				tmp = Y + (Y >> 1);
				Y =		X 
						- (X >> 5) 
						- (X >> 7) 
						+ (tmp >> 2) 
						+ (tmp >> 6);
			}
		}
		return Y;
	}
	public long length_squared()
	{
		// Nie trzeba tego obliczać w 20 bitowej liczbie stałoprzecinkowej, i tak się nie zmieści
		return x * (long)x + y * (long)y;
	}
	public String toString()
	{
		StringBuffer buf = new StringBuffer();
		
		// Prints the integer parts (the arithmetic shift rounds toward negative infinity), then
		// the raw fixed-point values.
		buf.append(x >> 10);
		buf.append(" ");
		buf.append(y >> 10);
		buf.append(" ");
		buf.append(x);
		buf.append(" ");
		buf.append(y);
		return buf.toString();
	}
}
