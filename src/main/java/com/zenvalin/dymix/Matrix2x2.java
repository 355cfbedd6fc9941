package com.zenvalin.dymix;

/**
 * Simple class to represent 2x2 matrix.
 */
public class Matrix2x2 {
    /**
     * The matrix data.
     */
    public int data[][];

    /**
     * Shared instance with a public data array, so writing into IDENTITY.data changes it for every
     * user.
     */
    public static final Matrix2x2 IDENTITY = new Matrix2x2(
            MathUtils.SHIFT_KOEF, 0,
            0, MathUtils.SHIFT_KOEF
    );

    /**
     * Constructs identity 2x2 matrix.
     */
    public Matrix2x2() {
        data = new int[][]{{MathUtils.SHIFT_KOEF, 0}, {0, MathUtils.SHIFT_KOEF}};
    }

    /**
     * Constructs rotation matrix with given angle.
     *
     * @param pAngle - rotation angle.
     */
    public Matrix2x2(int pAngle) {
        data = new int[2][2];
        computeFromAngle(pAngle);
    }

    /**
     * Constructor from row-order data.
     *
     * @param d00 - [0][0]
     * @param d01 - [0][1]
     * @param d10 - [1][0]
     * @param d11 - [1][1]
     */
    public Matrix2x2(int d00, int d01, int d10, int d11) {
        data = new int[][]{{d00, d01}, {d10, d11}};
    }

    /**
     * Recalculates data to given rotation.
     *
     * @param pAngle - rotation angle.
     */
    public void computeFromAngle(int pAngle) {
        // Relies on wrapAngle returning a non-negative angle. A negative one passes both folds and
        // gives a negative table index.
        pAngle = MathUtils.wrapAngle(pAngle);

        boolean reverseVx;
        boolean reverseVy;

        // Fold into <0, PI>: sin(2PI - a) = -sin(a) and cos is unchanged, so only the sine sign
        // flips.
        if (pAngle > MathUtils.PI) {
            reverseVy = true;
            pAngle = MathUtils.TWO_PI - pAngle;
        } else {
            reverseVy = false;
        }

        // Fold into <0, PI/2>: cos(PI - a) = -cos(a) and sin is unchanged.
        if (pAngle > MathUtils.HALF_PI) {
            reverseVx = true;
            pAngle = MathUtils.PI - pAngle;
        } else {
            reverseVx = false;
        }

        // Now in interval<0, PI/2>
        // mapping look up index to range <0, SinLen-1>
        pAngle = ((MathUtils.Sin.length - 1) * pAngle) << 1;
        pAngle /= MathUtils.PI;
        //Cos stored backwards
        int vx = MathUtils.Sin[MathUtils.Sin.length - 1 - pAngle];
        int vy = MathUtils.Sin[pAngle];

        if (reverseVx) {
            vx = -vx;
        }
        if (reverseVy) {
            vy = -vy;
        }

        /*
           [ cos(C), -sin(S) ]
           [ sin(S), cos(C) ]
        */
        data[0][0] = vx;
        data[0][1] = -vy;
        data[1][0] = vy;
        data[1][1] = vx;
    }

    /**
     * Returns transposed matrix.
     *
     * @return a new one.
     */
    public Matrix2x2 getTransposed() {
        return new Matrix2x2(data[0][0], data[1][0], data[0][1], data[1][1]);
    }

    /**
     * Returns this matrix multiplied by the transpose of the argument passed.
     *
     * @param pOther - the other.
     * @return a new one.
     */
    public Matrix2x2 timesTransposed(Matrix2x2 pOther) {
        Matrix2x2 res = new Matrix2x2();

        // Plain int products: the result carries both operands' scales, so two single-shifted
        // matrices give a double-shifted one, and large entries overflow int.
        res.data[0][0] = data[0][0] * pOther.data[0][0] + data[0][1] * pOther.data[0][1];
        res.data[1][0] = data[1][0] * pOther.data[0][0] + data[1][1] * pOther.data[0][1];
        res.data[0][1] = data[0][0] * pOther.data[1][0] + data[0][1] * pOther.data[1][1];
        res.data[1][1] = data[1][0] * pOther.data[1][0] + data[1][1] * pOther.data[1][1];

        return res;
    }

    /**
     * Returns this matrix multiplied by the transpose of the argument passed in fixed-point math, after multiplication
     * value is SHIFT_COUNT shifted right.
     *
     * @param pOther - the other.
     * @return a new one.
     */
    public Matrix2x2 timesTransposedWithShift(Matrix2x2 pOther) {
        Matrix2x2 res = new Matrix2x2();

        // Products are taken in long and shifted back once, so two single-scale inputs give a
        // single-scale result.
        res.data[0][0] = (int) (((long) data[0][0] * pOther.data[0][0] + (long) data[0][1] * pOther.data[0][1]) >> MathUtils.SHIFT_COUNT);
        res.data[1][0] = (int) (((long) data[1][0] * pOther.data[0][0] + (long) data[1][1] * pOther.data[0][1]) >> MathUtils.SHIFT_COUNT);
        res.data[0][1] = (int) (((long) data[0][0] * pOther.data[1][0] + (long) data[0][1] * pOther.data[1][1]) >> MathUtils.SHIFT_COUNT);
        res.data[1][1] = (int) (((long) data[1][0] * pOther.data[1][0] + (long) data[1][1] * pOther.data[1][1]) >> MathUtils.SHIFT_COUNT);

        return res;
    }

    /**
     * Multiplies with argument passed.
     *
     * @param pOther - the other.
     * @return a new one.
     */
    public Matrix2x2 times(Matrix2x2 pOther) {
        Matrix2x2 res = new Matrix2x2();

        res.data[0][0] = data[0][0] * pOther.data[0][0] + data[0][1] * pOther.data[1][0];
        res.data[1][0] = data[1][0] * pOther.data[0][0] + data[1][1] * pOther.data[1][0];
        res.data[0][1] = data[0][0] * pOther.data[0][1] + data[0][1] * pOther.data[1][1];
        res.data[1][1] = data[1][0] * pOther.data[0][1] + data[1][1] * pOther.data[1][1];

        return res;
    }

    /**
     * Multiplies with argument passed in fixed-point math, after multiplication value is SHIFT_COUNT shifted right.
     *
     * @param pOther - the other.
     * @return a new one.
     */
    public Matrix2x2 timesWithShift(Matrix2x2 pOther) {
        Matrix2x2 res = new Matrix2x2();

        res.data[0][0] = (int) (((long) data[0][0] * pOther.data[0][0] + (long) data[0][1] * pOther.data[1][0]) >> MathUtils.SHIFT_COUNT);
        res.data[1][0] = (int) (((long) data[1][0] * pOther.data[0][0] + (long) data[1][1] * pOther.data[1][0]) >> MathUtils.SHIFT_COUNT);
        res.data[0][1] = (int) (((long) data[0][0] * pOther.data[0][1] + (long) data[0][1] * pOther.data[1][1]) >> MathUtils.SHIFT_COUNT);
        res.data[1][1] = (int) (((long) data[1][0] * pOther.data[0][1] + (long) data[1][1] * pOther.data[1][1]) >> MathUtils.SHIFT_COUNT);

        return res;
    }

    /**
     * Divides matrix by SHIFT_KOEF (shift right).
     */
    public void shiftRight() {
        // >> is arithmetic, so negative entries round toward minus infinity: -1 stays -1 rather
        // than becoming 0.
        data[0][0] = data[0][0] >> MathUtils.SHIFT_COUNT;
        data[0][1] = data[0][1] >> MathUtils.SHIFT_COUNT;
        data[1][0] = data[1][0] >> MathUtils.SHIFT_COUNT;
        data[1][1] = data[1][1] >> MathUtils.SHIFT_COUNT;
    }

    /**
     * Multiplies matrix with SHIFT_KOEF (shift left).
     */
    public void shiftLeft() {
        data[0][0] = data[0][0] << MathUtils.SHIFT_COUNT;
        data[0][1] = data[0][1] << MathUtils.SHIFT_COUNT;
        data[1][0] = data[1][0] << MathUtils.SHIFT_COUNT;
        data[1][1] = data[1][1] << MathUtils.SHIFT_COUNT;
    }

    /**
     * Inverts the matrix in place. A matrix whose shifted determinant is null has no inverse and is left as it is.
     */
    public void invert() {
        int d00 = data[0][0];
        int d01 = data[0][1];
        int d10 = data[1][0];
        int d11 = data[1][1];

        // The determinant is shifted before the zero test, so any raw value that shifts down to 0
        // counts as singular and leaves the matrix unchanged.
        long det = (((long) d00 * d11) - ((long) d01 * d10)) >> MathUtils.SHIFT_COUNT;
        if (det == 0) {
            System.out.println("Determinant is null.");
            return;
        }
        // The first factor is cast to long, so the whole numerator is built in 64-bit arithmetic.
        det = (((long) MathUtils.SHIFT_KOEF * MathUtils.SHIFT_KOEF) * MathUtils.SHIFT_KOEF * MathUtils.SHIFT_KOEF) / det;
        // Adjugate: diagonal entries swapped, off-diagonal entries negated, all scaled by the
        // reciprocal determinant.
        data[0][0] = (int) ((det * d11) >> (MathUtils.SHIFT_COUNT << 1));
        data[0][1] = -(int) ((det * d01) >> (MathUtils.SHIFT_COUNT << 1));
        data[1][0] = -(int) ((det * d10) >> (MathUtils.SHIFT_COUNT << 1));
        data[1][1] = (int) ((det * d00) >> (MathUtils.SHIFT_COUNT << 1));
    }

    /**
     * Prints out the data - for debug purposes.
     *
     * @param name - name of the matrix.
     */
    public void d_printOut(String name) {
        System.out.println(name + ": " + data[0][0] + " " + data[0][1] + " " + data[1][0] + " " + data[1][1]);
    }
}
