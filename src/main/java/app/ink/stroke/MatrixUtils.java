/*
 * Reads the nine values of an Android Matrix in two ways. matrixToTransform repacks the affine
 * part into a six-float list. decomposeMatrix reduces it to a translation, a uniform scale and a
 * whole-degree rotation, wrapped in a TransformResult. Both methods copy the values out and leave
 * the matrix itself untouched.
 */
package app.ink.stroke;

import android.graphics.Matrix;

import app.ink.spline.FloatList;

import kotlin.jvm.internal.Intrinsics;

public final class MatrixUtils {
    /**
     * Value holder returned by decomposeMatrix. Equality compares the translations with null-aware
     * equals and compares scale and angle with Float.compare, so NaN equals NaN while 0.0 and -0.0
     * differ.
     */
    public static final class TransformResult<T> {
        public final float angle;
        public final float scale;
        public final T translateX;
        public final T translateY;

        /**
         * The translations arrive as Float and are stored through an unchecked cast to T.
         */
        public TransformResult(Float f, Float f2, float f3, float f4) {
            this.translateX = (T) f;
            this.translateY = (T) f2;
            this.scale = f3;
            this.angle = f4;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof TransformResult)) {
                return false;
            }
            TransformResult transformResult = (TransformResult) obj;
            return Intrinsics.areEqual(this.translateX, transformResult.translateX) && Intrinsics.areEqual(this.translateY, transformResult.translateY) && Float.compare(this.scale, transformResult.scale) == 0 && Float.compare(this.angle, transformResult.angle) == 0;
        }

        @Override
        public final int hashCode() {
            T t = this.translateX;
            int i = 0;
            int hashCode = (t == null ? 0 : t.hashCode()) * 31;
            T t2 = this.translateY;
            if (t2 != null) {
                i = t2.hashCode();
            }
            return Float.hashCode(this.angle) + (Float.hashCode(this.scale) + (hashCode + i) * 31) * 31;
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder("Result(translateX=");
            sb.append(this.translateX);
            sb.append(", translateY=");
            sb.append(this.translateY);
            sb.append(", scale=");
            sb.append(this.scale);
            sb.append(", angle=");
            sb.append(this.angle);
            sb.append(')');
            return sb.toString();
        }
    }

    /**
     * The output order is values 0, 1, 2, 5, 3 and 4 of getValues, that is scale X, skew X,
     * translate X, translate Y, skew Y and scale Y. The three perspective values are dropped.
     */
    public static FloatList matrixToTransform(Matrix matrix) {
        Intrinsics.checkNotNullParameter(matrix, "matrix");
        float[] fArr = new float[9];
        matrix.getValues(fArr);
        float[] fArr2 = new float[6];
        fArr2[0] = fArr[0];
        fArr2[1] = fArr[1];
        fArr2[2] = fArr[2];
        fArr2[3] = fArr[5];
        fArr2[4] = fArr[3];
        fArr2[5] = fArr[4];
        FloatList floatList = new FloatList(6, false);
        for (int i = 0; i < 6; i++) {
            floatList.append(fArr2[i]);
        }
        return floatList;
    }

    public static TransformResult decomposeMatrix(Matrix matrix) {
        Intrinsics.checkNotNullParameter(matrix, "matrix");
        float[] fArr = new float[9];
        matrix.getValues(fArr);
        float f = fArr[2];
        float f2 = fArr[5];
        float f3 = fArr[0];
        float f4 = fArr[3];
        // Scale is the length of the matrix's first column, and angle is atan2 of that column's
        // entries, converted from radians to degrees and rounded. For example, a 90° rotation with
        // scale 2 has value 0 = 0 and value 3 = 2, which gives scale 2 and angle 90.
        return new TransformResult(Float.valueOf(f), Float.valueOf(f2), (float) Math.sqrt((f4 * f4) + (f3 * f3)), Math.round(Math.atan2(f4, f3) * 57.29577951308232d));
    }
}
