/*
 * Keeps a private copy of an affine 3x3 matrix and inverts its 2x3 part, setting the last row of
 * the result to 0 0 1.
 */
package matrix;

/** The nine values of an affine android.graphics.Matrix, as Matrix.getValues gives them. */
public class MatrixHelper {
    private final float[] mValues;

    public MatrixHelper(float[] values) {
        mValues = values.clone();
    }

    /**
     * The inverse matrix: for an image view matrix (bitmap pixels to view coordinates) it takes view
     * coordinates back to bitmap pixels.
     */
    public MatrixHelper inverse() {
        float a = mValues[0], b = mValues[1], c = mValues[2];
        float d = mValues[3], e = mValues[4], f = mValues[5];
        // For example, scale 2 with translate 10 (a=2, c=10, e=2, f=10) gives det 4, a'=0.5 and
        // c'=(0*10-10*2)/4=-5, so view x 20 maps back to pixel 0.5*20-5=5.
        float det = a * e - b * d;
        return new MatrixHelper(new float[] {e / det, -b / det, (b * f - c * e) / det,
            -d / det, a / det, (c * d - a * f) / det, 0, 0, 1});
    }

    public float[] getValues() {
        return mValues.clone();
    }
}
