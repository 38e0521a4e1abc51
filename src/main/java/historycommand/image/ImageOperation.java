/*
 * Describes one image operation for the history. It holds the operation type, which it also
 * reports as its tool, the ids of the affected images, and a transform matrix and rotation. The
 * short constructor fills in a new Matrix and a rotation of 0. Equality and hashing use the type,
 * the given id list, the matrix and the rotation.
 */
package historycommand.image;

import android.graphics.Matrix;

import app.ink.stroke.BrushKind;
import app.ink.stroke.ToolProvider;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ImageOperation implements ToolProvider {
    public final BrushKind operationType;

    /**
     * The list as passed in; equals, hashCode and toString use this one, not the copy.
     */
    public final List<String> changedImagesId;

    public final Matrix _transformMatrix;

    public final float _transformRotation;

    /**
     * A mutable copy made at construction, so changes to it do not reach changedImagesId, and
     * changes to that list do not reach the copy.
     */
    public final ArrayList _changedImagesId;

    /**
     * The same Matrix object as _transformMatrix, not a copy, so a change to one shows through
     * both.
     */
    public final Matrix transformMatrix;

    public final float transformRotation;

    @Override
    public final BrushKind getTool() {
        return operationType;
    }

    public ImageOperation(BrushKind operationType, List<String> changedImagesId) {
        // A new android.graphics.Matrix is the identity, so this form means no transform and no
        // rotation.
        this(operationType, changedImagesId, new Matrix(), 0f);
    }

    public ImageOperation(BrushKind operationType, List<String> changedImagesId,
                          Matrix _transformMatrix, float _transformRotation) {
        super();
        this.operationType = operationType;
        this.changedImagesId = changedImagesId;
        this._transformMatrix = _transformMatrix;
        this._transformRotation = _transformRotation;
        // The cast assumes toMutableList returns an ArrayList; otherwise it throws
        // ClassCastException.
        this._changedImagesId = (ArrayList) CollectionsKt.toMutableList(changedImagesId);
        this.transformMatrix = _transformMatrix;
        this.transformRotation = _transformRotation;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ImageOperation)) return false;
        ImageOperation that = (ImageOperation) other;
        if (!Intrinsics.areEqual(operationType, that.operationType)) return false;
        if (!Intrinsics.areEqual(changedImagesId, that.changedImagesId)) return false;
        if (!Intrinsics.areEqual(_transformMatrix, that._transformMatrix)) return false;
        // Boxed so Float.equals is used. That makes NaN equal to NaN and 0f unequal to -0f,
        // which matches Float.hashCode below.
        Float thisObj = _transformRotation;
        Float thatObj = that._transformRotation;
        if (!thisObj.equals(thatObj)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = operationType.hashCode();
        result = 31 * result + changedImagesId.hashCode();
        result = 31 * result + _transformMatrix.hashCode();
        result = 31 * result + Float.hashCode(_transformRotation);
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder b = new StringBuilder("ImageOperation(operationType=");
        b.append(operationType);
        b.append(", _changedImagesId=");
        // The label reads "_changedImagesId", but the value printed is changedImagesId.
        b.append(changedImagesId);
        b.append(", _transformMatrix=");
        b.append(_transformMatrix);
        b.append(", _transformRotation=");
        b.append(_transformRotation);
        b.append(')');
        return b.toString();
    }
}
