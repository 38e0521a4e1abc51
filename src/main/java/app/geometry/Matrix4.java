/*
 * Keeps a 4x4 float matrix in sixteen public mutable fields and builds 2D transforms by
 * post-multiplying it in place. scale, translate and rotate each build a fresh matrix with set,
 * then call multiply with the target on the left, so each new step applies to points before the
 * steps already accumulated. multiply reads all thirty-two inputs into locals before writing
 * through set, so the target can also be an operand. Equality compares entries with ==, and
 * hashCode normalises signed zero to stay consistent with it.
 */
package app.geometry;

import kotlin.jvm.internal.Intrinsics;

public final class Matrix4 {
    /**
     * Entries are named m<row><column>. translate stores its offsets in m03 and m13, so points are
     * column vectors (x, y, z, w) multiplied on the right, and only a w of 1 picks up the
     * translation.
     */
    public float m00;
    public float m01;
    public float m02;
    public float m03;
    public float m10;
    public float m11;
    public float m12;
    public float m13;
    public float m20;
    public float m21;
    public float m22;
    public float m23;
    public float m30;
    public float m31;
    public float m32;
    public float m33;

    /**
     * Arguments are given row by row, m00 to m03 first, in the same order set expects.
     */
    public Matrix4(float m00, float m01, float m02, float m03, float m10, float m11, float m12, float m13, float m20, float m21, float m22, float m23, float m30, float m31, float m32, float m33) {
        this.m00 = m00;
        this.m01 = m01;
        this.m02 = m02;
        this.m03 = m03;
        this.m10 = m10;
        this.m11 = m11;
        this.m12 = m12;
        this.m13 = m13;
        this.m20 = m20;
        this.m21 = m21;
        this.m22 = m22;
        this.m23 = m23;
        this.m30 = m30;
        this.m31 = m31;
        this.m32 = m32;
        this.m33 = m33;
    }

    /* Identity matrix. */
    public Matrix4() {
        this(1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f);
    }

    /**
     * Post-multiplies by diag(scaleX, scaleY, 1, 1), leaving z and w untouched. A scale of 0
     * collapses that axis, and the matrix can no longer be undone.
     */
    public static void scale(Matrix4 matrix4, float scaleX, float scaleY) {
        Matrix4 scaling = new Matrix4();
        scaling.set(scaleX, 0.0f, 0.0f, 0.0f, 0.0f, scaleY, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f);
        matrix4.multiply(matrix4, scaling);
    }

    /**
     * Post-multiplies by a translation. Starting from identity, translate by (2, 3) and then scale
     * by 2 gives T*S, so the point (1, 1) is first scaled to (2, 2) and then moved to (4, 5).
     */
    public static void translate(Matrix4 matrix4, float dx, float dy) {
        Matrix4 translation = new Matrix4();
        translation.set(1.0f, 0.0f, 0.0f, dx, 0.0f, 1.0f, 0.0f, dy, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f);
        matrix4.multiply(matrix4, translation);
    }

    /**
     * Compares entries exactly, so rounding counts: after rotate by a float 2π the sine terms are
     * tiny but nonzero, and the result is false.
     */
    public final boolean isIdentity() {
        return this.m00 == 1.0f && this.m01 == 0.0f && this.m02 == 0.0f && this.m03 == 0.0f && this.m10 == 0.0f && this.m11 == 1.0f && this.m12 == 0.0f && this.m13 == 0.0f && this.m20 == 0.0f && this.m21 == 0.0f && this.m22 == 1.0f && this.m23 == 0.0f && this.m30 == 0.0f && this.m31 == 0.0f && this.m32 == 0.0f && this.m33 == 1.0f;
    }

    /* Rotates about the z axis by the given angle in radians. */
    public final void rotate(float angle) {
        Matrix4 matrix4 = new Matrix4();
        // The axis is fixed at (0, 0, 1), already of unit length, so this factor is 1. f3 stands
        // for the axis x and y components and f4 for z.
        float f2 = 1.0f / ((float) Math.sqrt(1.0f));
        float f3 = 0.0f * f2;
        float f4 = 1.0f * f2;
        float fCos = (float) Math.cos(angle);
        float fSin = (float) Math.sin(angle);
        // f5 is 1 - cos, the weight of the axis outer product in the axis-angle rotation formula.
        float f5 = 1.0f - fCos;
        float f6 = f5 * f3;
        float f7 = f6 * f3;
        float f8 = f7 + fCos;
        float f9 = fSin * f4;
        float f10 = f6 * f4;
        float f11 = fSin * f3;
        float f12 = f10 + f11;
        float f13 = f10 - f11;
        // With x = y = 0 and z = 1 the entries reduce to [cos, -sin, 0; sin, cos, 0; 0, 0, 1]. For
        // angle π/2 this maps (1, 0) to about (0, 1), turning the x axis toward y.
        matrix4.set(f8, f7 - f9, f12, 0.0f, f7 + f9, f8, f13, 0.0f, f13, f12, (f5 * f4 * f4) + fCos, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f);
        // Post-multiplying applies the rotation to points before any transforms the matrix already
        // holds.
        multiply(this, matrix4);
    }

    public final boolean equals(Object obj) {
        // There is no identity shortcut, and entries are compared with ==, so 0.0f equals -0.0f
        // and a matrix holding NaN is unequal even to itself.
        if (!(obj instanceof Matrix4)) {
            return false;
        }
        Matrix4 matrix4 = (Matrix4) obj;
        return this.m00 == matrix4.m00 && this.m01 == matrix4.m01 && this.m02 == matrix4.m02 && this.m03 == matrix4.m03 && this.m10 == matrix4.m10 && this.m11 == matrix4.m11 && this.m12 == matrix4.m12 && this.m13 == matrix4.m13 && this.m20 == matrix4.m20 && this.m21 == matrix4.m21 && this.m22 == matrix4.m22 && this.m23 == matrix4.m23 && this.m30 == matrix4.m30 && this.m31 == matrix4.m31 && this.m32 == matrix4.m32 && this.m33 == matrix4.m33;
    }

    public final int hashCode() {
        // Adding 0.0f turns -0.0f into 0.0f, matching equals, which treats them as equal.
        int hash = Float.hashCode(this.m00 + 0.0f) * 31;
        hash = (Float.hashCode(this.m01 + 0.0f) + hash) * 31;
        hash = (Float.hashCode(this.m02 + 0.0f) + hash) * 31;
        hash = (Float.hashCode(this.m03 + 0.0f) + hash) * 31;
        hash = (Float.hashCode(this.m10 + 0.0f) + hash) * 31;
        hash = (Float.hashCode(this.m11 + 0.0f) + hash) * 31;
        hash = (Float.hashCode(this.m12 + 0.0f) + hash) * 31;
        hash = (Float.hashCode(this.m13 + 0.0f) + hash) * 31;
        hash = (Float.hashCode(this.m20 + 0.0f) + hash) * 31;
        hash = (Float.hashCode(this.m21 + 0.0f) + hash) * 31;
        hash = (Float.hashCode(this.m22 + 0.0f) + hash) * 31;
        hash = (Float.hashCode(this.m23 + 0.0f) + hash) * 31;
        hash = (Float.hashCode(this.m30 + 0.0f) + hash) * 31;
        hash = (Float.hashCode(this.m31 + 0.0f) + hash) * 31;
        hash = (Float.hashCode(this.m32 + 0.0f) + hash) * 31;
        return Float.hashCode(this.m33 + 0.0f) + hash;
    }

    /* Sets this matrix to left * right; all operands are read first, so either may be this matrix. */
    public final void multiply(Matrix4 left, Matrix4 right) {
        // Result entry (i, j) is the dot product of left's row i with right's column j. For
        // example, m03 = l00*r03 + l01*r13 + l02*r23 + l03*r33, which with an identity on the left
        // is just right's dx.
        float l00 = left.m00;
        float l01 = left.m01;
        float l02 = left.m02;
        float l03 = left.m03;
        float l10 = left.m10;
        float l11 = left.m11;
        float l12 = left.m12;
        float l13 = left.m13;
        float l20 = left.m20;
        float l21 = left.m21;
        float l22 = left.m22;
        float l23 = left.m23;
        float l30 = left.m30;
        float l31 = left.m31;
        float l32 = left.m32;
        float l33 = left.m33;
        float r00 = right.m00;
        float r01 = right.m01;
        float r02 = right.m02;
        float r03 = right.m03;
        float r10 = right.m10;
        float r11 = right.m11;
        float r12 = right.m12;
        float r13 = right.m13;
        float r20 = right.m20;
        float r21 = right.m21;
        float r22 = right.m22;
        float r23 = right.m23;
        float r30 = right.m30;
        float r31 = right.m31;
        float r32 = right.m32;
        float r33 = right.m33;
        set((l00 * r00) + (l01 * r10) + (l02 * r20) + (l03 * r30),
                (l00 * r01) + (l01 * r11) + (l02 * r21) + (l03 * r31),
                (l00 * r02) + (l01 * r12) + (l02 * r22) + (l03 * r32),
                (l00 * r03) + (l01 * r13) + (l02 * r23) + (l03 * r33),
                (l10 * r00) + (l11 * r10) + (l12 * r20) + (l13 * r30),
                (l10 * r01) + (l11 * r11) + (l12 * r21) + (l13 * r31),
                (l10 * r02) + (l11 * r12) + (l12 * r22) + (l13 * r32),
                (l10 * r03) + (l11 * r13) + (l12 * r23) + (l13 * r33),
                (l20 * r00) + (l21 * r10) + (l22 * r20) + (l23 * r30),
                (l20 * r01) + (l21 * r11) + (l22 * r21) + (l23 * r31),
                (l20 * r02) + (l21 * r12) + (l22 * r22) + (l23 * r32),
                (l20 * r03) + (l21 * r13) + (l22 * r23) + (l23 * r33),
                (l30 * r00) + (l31 * r10) + (l32 * r20) + (l33 * r30),
                (l30 * r01) + (l31 * r11) + (l32 * r21) + (l33 * r31),
                (l30 * r02) + (l31 * r12) + (l32 * r22) + (l33 * r32),
                (l30 * r03) + (l31 * r13) + (l32 * r23) + (l33 * r33));
    }

    /**
     * Overwrites all sixteen entries in row-major argument order; multiply, scale, translate and
     * rotate all write through here.
     */
    public final void set(float m00, float m01, float m02, float m03, float m10, float m11, float m12, float m13, float m20, float m21, float m22, float m23, float m30, float m31, float m32, float m33) {
        this.m00 = m00;
        this.m01 = m01;
        this.m02 = m02;
        this.m03 = m03;
        this.m10 = m10;
        this.m11 = m11;
        this.m12 = m12;
        this.m13 = m13;
        this.m20 = m20;
        this.m21 = m21;
        this.m22 = m22;
        this.m23 = m23;
        this.m30 = m30;
        this.m31 = m31;
        this.m32 = m32;
        this.m33 = m33;
    }

    /**
     * Prints each row on its own line inside an outer pair of brackets, with the closing bracket
     * appended after the last row.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("[\n[");
        sb.append(this.m00);
        sb.append(", ");
        sb.append(this.m01);
        sb.append(", ");
        sb.append(this.m02);
        sb.append(", ");
        sb.append(this.m03);
        sb.append("]\n[");
        sb.append(this.m10);
        sb.append(", ");
        sb.append(this.m11);
        sb.append(", ");
        sb.append(this.m12);
        sb.append(", ");
        sb.append(this.m13);
        sb.append("]\n[");
        sb.append(this.m20);
        sb.append(", ");
        sb.append(this.m21);
        sb.append(", ");
        sb.append(this.m22);
        sb.append(", ");
        sb.append(this.m23);
        sb.append("]\n[");
        sb.append(this.m30);
        sb.append(", ");
        sb.append(this.m31);
        sb.append(", ");
        sb.append(this.m32);
        sb.append(", ");
        sb.append(this.m33);
        sb.append("]\n");
        return Intrinsics.stringPlus(sb.toString(), "]");
    }
}
