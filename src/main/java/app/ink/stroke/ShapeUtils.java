/*
 * Helpers for editing ink stroke sets and node groups. applyMatrix transforms a stroke set's
 * spline point by point, rebuilds its drawing path through the given PathRenderer and, with a
 * tint, swaps in new color components; it changes the set in place. copyWithoutFill and copyAll
 * copy the spline but share the brush and color objects, keeping the source entity id unless a new
 * one is requested. removeConnectors strips StrokeNode children from a group.
 */
package app.ink.stroke;

import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Path;

import app.identity.ColorComponents;
import app.identity.EntityId;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import ink.node.StrokeNode;
import ink.node.TreeNode;

import drawing.PathRenderer;

import app.ink.spline.FloatList;
import app.ink.spline.NoteUtils;
import app.ink.spline.PathPoint;
import app.ink.spline.Spline;

import ink.stroke.InkStrokeSet;

import model.builder.NodeGroup;

import app.ink.NavigationStyleables;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ShapeUtils {
    /**
     * The renderer's tool is set from the brush URI before buildSplinePath runs. The set's spline
     * and path, and with a non-null tint its color components, are replaced; the old spline object
     * is left unchanged.
     */
    public static final void applyMatrix(InkStrokeSet $this$applyMatrix, PathRenderer renderer1, Matrix transformationMatrix, Integer tint) {
        Intrinsics.checkNotNullParameter($this$applyMatrix, "<this>");
        Intrinsics.checkNotNullParameter(transformationMatrix, "transformationMatrix");
        renderer1.applyTool(NavigationStyleables.toolFromUri($this$applyMatrix.brush.uri));
        float[] matrixValues = new float[9];
        transformationMatrix.getValues(matrixValues);
        // Only the first two values, Android's MSCALE_X and MSKEW_X, are read below.
        float[] affineValues = {matrixValues[0], matrixValues[1], matrixValues[2], matrixValues[5], matrixValues[1], matrixValues[3]};
        FloatList mat = new FloatList(6, false);
        for (float f : affineValues) {
            mat.append(f);
        }
        // Size and rotation handling assume the matrix is a rotation with a uniform scale. For
        // rotation θ and scale s, the scale cell is s·cosθ and the skew-x cell is -s·sinθ. So
        // atan2 yields θ, and the length of those two cells recovers s. For example, scale 2 with no rotation
        // gives angle 0 and factor 2.
        float sx = mat.get(0);
        // A 90-degree rotation stores scale cell 0 and skew-x cell -1, giving angle π/2, about
        // 1.571 radians added to each rotation value, and factor 1.
        float angle = (float) Math.atan2((double) (-mat.get(1)), (double) sx);
        float uniformScaleFactor = (float) Math.hypot((double) sx, (double) mat.get(1));
        // Works on a copy, which replaces the set's spline only after every point is transformed.
        Spline newSpline = $this$applyMatrix.spline.copy();
        // path.index serves as the property flag mask; bitCount gives the floats per point and
        // getFlagIndex a property's offset within a point, or -1 if absent.
        int stride = newSpline.path.index;
        int xComponentIndex = NoteUtils.getFlagIndex(stride, PathPoint.Property.X);
        int yComponentIndex = NoteUtils.getFlagIndex(stride, PathPoint.Property.Y);
        int sizeComponentIndex = NoteUtils.getFlagIndex(stride, PathPoint.Property.SIZE);
        int rotationComponentIndex = NoteUtils.getFlagIndex(stride, PathPoint.Property.ROTATION);
        int bitCount = NoteUtils.bitCount(stride);
        int index = 0;
        // index marks the start of each point; with flags X, Y and SIZE the stride is 3, so points
        // begin at 0, 3 and 6.
        while (index < newSpline.path.size) {
            float[] components = {newSpline.path.get(xComponentIndex + index), newSpline.path.get(yComponentIndex + index)};
            // mapPoints applies the full matrix, translation included, to the point's x and y
            // together.
            transformationMatrix.mapPoints(components);
            newSpline.path.set(components[0], xComponentIndex + index);
            newSpline.path.set(components[1], yComponentIndex + index);
            FloatList floatList9 = newSpline.path;
            int i5 = sizeComponentIndex + index;
            // Widths scale with the uniform factor; at scale 2, size 4 becomes 8.
            floatList9.set(newSpline.path.get(i5) * uniformScaleFactor, i5);
            // Rotation is optional in the point layout, so it is adjusted only when the flags
            // include it.
            if (rotationComponentIndex != -1) {
                FloatList floatList10 = newSpline.path;
                int i6 = rotationComponentIndex + index;
                floatList10.set(newSpline.path.get(i6) + angle, i6);
            }
            index += bitCount;
        }
        $this$applyMatrix.spline = newSpline;
        // A null path from the renderer becomes an empty Path, so path is never left null here.
        Path pathThickStrokePath = (Path) renderer1.buildSplinePath(newSpline).addition;
        if (pathThickStrokePath == null) {
            pathThickStrokePath = new Path();
        }
        $this$applyMatrix.path = pathThickStrokePath;
        // With a tint, only red, green and blue change, taken from the tint's 0..255 channels;
        // alpha and the other components are copied from the current values.
        if (tint != null) {
            // Copies its values once at creation, so later changes to the old components do not
            // reach it.
            final ColorComponents tintColorComponents = new ColorComponents() {
                public float size;
                public float rotation;
                public float scaleX;
                public float scaleY;
                public float scaleZ;
                public float alpha;
                public float offsetX;
                public float offsetY;
                public float red;
                public float green;
                public float blue;
                public float offsetZ;

                {
                    this.size = $this$applyMatrix.colorComponents.getSize();
                    this.rotation = $this$applyMatrix.colorComponents.getRotation();
                    this.scaleX = $this$applyMatrix.colorComponents.getScaleX();
                    this.scaleY = $this$applyMatrix.colorComponents.getScaleY();
                    this.scaleZ = $this$applyMatrix.colorComponents.getScaleZ();
                    this.alpha = $this$applyMatrix.colorComponents.getAlpha();
                    this.offsetX = $this$applyMatrix.colorComponents.getOffsetX();
                    this.offsetY = $this$applyMatrix.colorComponents.getOffsetY();
                    this.red = Color.red((int) tint);
                    this.green = Color.green((int) tint);
                    this.blue = Color.blue((int) tint);
                    this.offsetZ = $this$applyMatrix.colorComponents.getOffsetZ();
                }

                @Override
                public final float getSize() {
                    return this.size;
                }

                @Override
                public final float getRotation() {
                    return this.rotation;
                }

                @Override
                public final float getScaleX() {
                    return this.scaleX;
                }

                @Override
                public final float getScaleY() {
                    return this.scaleY;
                }

                @Override
                public final float getScaleZ() {
                    return this.scaleZ;
                }

                @Override
                public final float getAlpha() {
                    return this.alpha;
                }

                @Override
                public final float getOffsetX() {
                    return this.offsetX;
                }

                @Override
                public final float getOffsetY() {
                    return this.offsetY;
                }

                @Override
                public final float getRed() {
                    return this.red;
                }

                @Override
                public final float getGreen() {
                    return this.green;
                }

                @Override
                public final float getBlue() {
                    return this.blue;
                }

                @Override
                public final float getOffsetZ() {
                    return this.offsetZ;
                }
            };
            $this$applyMatrix.colorComponents = tintColorComponents;
        }
    }

    /**
     * With assignNewId false the source's entityId is set on the copy; otherwise the copy keeps
     * the id that copy gave it.
     */
    public static final InkStrokeSet copyWithoutFill(InkStrokeSet $this$copyWithoutFill, boolean assignNewId) {
        Intrinsics.checkNotNullParameter($this$copyWithoutFill, "<this>");
        InkStrokeSet strokeSetCopy = $this$copyWithoutFill.copy($this$copyWithoutFill.spline.copy(), $this$copyWithoutFill.brush, $this$copyWithoutFill.colorComponents);
        if (!assignNewId) {
            EntityId it = $this$copyWithoutFill.entityId;
            Intrinsics.checkNotNullParameter(it, "<set-?>");
            strokeSetCopy.entityId = it;
        }
        return strokeSetCopy;
    }

    /**
     * Copies each set as copyWithoutFill does with assignNewId false, in list order, so every copy
     * keeps its source's entityId.
     */
    public static final ArrayList<InkStrokeSet> copyAll(List<InkStrokeSet> $this$copyAllAttr) {
        Intrinsics.checkNotNullParameter($this$copyAllAttr, "<this>");
        ArrayList dest$iv$iv = new ArrayList();
        for (InkStrokeSet strokeSet : $this$copyAllAttr) {
            InkStrokeSet copy = strokeSet.copy(strokeSet.spline.copy(), strokeSet.brush, strokeSet.colorComponents);
            EntityId it = strokeSet.entityId;
            Intrinsics.checkNotNullParameter(it, "<set-?>");
            copy.entityId = it;
            dest$iv$iv.add(copy);
        }
        return dest$iv$iv;
    }

    /**
     * Removes every StrokeNode child of the group; other children stay.
     */
    public static final void removeConnectors(NodeGroup $this$removeConnectors) {
        // Iterates a snapshot of the children, so removing nodes from the group does not disturb
        // the loop.
        Iterator it$iv$iv = CollectionsKt.toList($this$removeConnectors.children).iterator();
        while (it$iv$iv.hasNext()) {
            TreeNode it = (TreeNode) it$iv$iv.next();
            if (it instanceof StrokeNode) {
                $this$removeConnectors.removeNode((StrokeNode) it);
            }
        }
    }
}
