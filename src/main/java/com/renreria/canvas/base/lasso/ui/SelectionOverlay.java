/*
 * Frames a lasso selection of ink strokes or of one image on the canvas and lets the user move,
 * resize, rotate, copy or cut it. applyTransform places and sizes the overlay from the canvas
 * matrix and the content bounds, then passes width, height and minimum-size padding to a callback,
 * while renderSelectedStrokes and refreshSelection draw the strokes into the inner SelectionView.
 * Knob drags, scaleBy and rotateBy change scale, rotation and position inside the dragging limits,
 * with lastScale holding the scale reached by the last gesture. buildTransformMatrix turns this
 * state back into a page-space matrix that copy and cut apply to cloned content, and resetState
 * clears the state again.
 */
package com.renreria.canvas.base.lasso.ui;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.OneShotPreDrawListener;

import app.canvas.CanvasViewModel;
import app.canvas.CanvasViewModel.EditViewModelListener;
import app.identity.EntityId;
import clipboard.ClipboardSelection;
import ink.stroke.InkStrokeSet;
import app.ink.spline.FloatList;
import app.ink.stroke.MatrixUtils;
import app.ink.stroke.ShapeUtils;
import app.lasso.KnobTouchListener;
import app.lasso.OptionsMenuClickListener;
import app.lasso.RotateTouchListener;
import app.lasso.ScreenOffsetAdjuster;
import app.lasso.TransformLayout;
import app.lasso.listener.SelectionVisibleListener;
import app.selection.PinchScaleListener;
import app.selection.RotateListener;
import app.selection.SelectionControl;
import app.selection.SelectionListener;
import app.selection.SelectionOwner;
import app.selection.VisibilityListener;
import selection.SelectionLayer;

import com.renreria.notes.R;

import drawing.PathRenderer;
import ink.node.StrokeNode;
import listener.ClipboardListener;
import model.builder.NodeGroup;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Ref;
import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

/**
 * T is the selection layer the overlay drives; subclasses supply it through
 * get/setSelectionManipulator, and the copy, cut and image-id paths read the selected strokes,
 * nodes, image and listener from it.
 */
public abstract class SelectionOverlay<T extends SelectionLayer<T>> extends TransformLayout implements SelectionControl,
        PinchScaleListener, RotateListener, SelectionOwner<T> {
    /**
     * Strokes shown in the overlay, keyed by entity id. Null or empty means no strokes are
     * selected. buildTransformMatrix unions their path bounds to find its rotation pivot.
     */
    public ConcurrentHashMap<EntityId, InkStrokeSet> selectedStrokes;
    /**
     * Raw list handed out as List<String> by getAllImagesOrder.
     */
    public ArrayList allImagesOrder;
    /**
     * Node group passed to SelectionView.renderStrokes; while it is null, refreshSelection draws
     * nothing and only invalidates.
     */
    public NodeGroup allStrokesOrder;
    /**
     * Image in the selection. Cut and copy fall back to it only when no strokes are selected, and
     * a non-null image with bounds switches on the anchor translation in buildTransformMatrix.
     */
    public ClipboardSelection selectedImage;
    /** True while the overlay shows pasted content rather than a selection on the page. */
    public boolean pasteMode;

    /**
     * Page-space bounds of the selected content. applyTransform and refreshSelection truncate its
     * edges to int before measuring, and several methods dereference it without a null check, so
     * it must be set before they run.
     */
    public RectF contentBounds;

    /**
     * Minimum frame size in unscaled units; getScaledSelectionMinWidth and
     * getScaledSelectionMinHeight multiply it by baseScale before any comparison with screen
     * sizes.
     */
    public final float minSelectionWidth;
    public final float minSelectionHeight;

    /**
     * Colour last passed to refreshSelection; resetState sets it back to null.
     */
    public Integer currentColor;

    public final Integer getCurrentColor() {
        return currentColor;
    }

    public final void setCurrentColor(Integer num) {
        currentColor = num;
    }

    /**
     * Reads the same field as getCurrentColor.
     */
    public final Integer getLastChangedColor() {
        return currentColor;
    }

    /**
     * Also the width of the edge band in which shouldInterceptTouch claims a down event.
     */
    public float cornerKnobRadius;

    public final float getCornerKnobRadius() {
        return cornerKnobRadius;
    }

    public final void setCornerKnobRadius(float f) {
        cornerKnobRadius = f;
    }

    public float selectionViewPadding;

    public final float getSelectionViewPadding() {
        return selectionViewPadding;
    }

    public final void setSelectionViewPadding(float f) {
        selectionViewPadding = f;
    }

    // Shows the menu button only while an options menu is set
    public final ObservableProperty<PopupWindow> optionsMenuDelegate = new ObservableProperty<PopupWindow>(null) {
        @Override
        public final void afterChange(KProperty<?> property, PopupWindow oldValue, PopupWindow newValue) {
            // Visibility 0 is VISIBLE and 8 is GONE, so clearing the menu also removes the button
            // from the layout.
            PopupWindow popupWindow = (PopupWindow) newValue;
            ((ImageView) SelectionOverlay.this.findViewCached(R.id.selectionMenuButton)).setVisibility(popupWindow != null ? 0 : 8);
        }
    };

    /**
     * Property metadata for optionsMenu, passed to the delegate on every get and set.
     */
    public static final KProperty<Object>[] $$delegatedProperties = new KProperty[] {
        new MutablePropertyReference1Impl(SelectionOverlay.class, "optionsMenu", "getOptionsMenu()Landroid/widget/PopupWindow;", 0)};

    /**
     * Goes through the delegate so afterChange runs and shows or hides the menu button.
     */
    public final void setOptionsMenu(PopupWindow popupWindow) {
        optionsMenuDelegate.setValue(this, $$delegatedProperties[0], popupWindow);
    }

    public final PopupWindow getOptionsMenu() {
        return (PopupWindow) this.optionsMenuDelegate.getValue(this, $$delegatedProperties[0]);
    }

    /**
     * Receives cut and copy results; while it is null, the transformed clones are built but not
     * delivered.
     */
    public ClipboardListener onCutCopyDeleteListener;

    public final void setOnCutCopyDeleteListener(ClipboardListener clipboardListener) {
        onCutCopyDeleteListener = clipboardListener;
    }

    /**
     * Told by onVisibilityChanged whether a stroke selection has become visible or hidden.
     */
    public SelectionVisibleListener onSelectionViewVisibleListener;

    public final void setOnSelectionViewVisibleListener(SelectionVisibleListener selectionVisibleListener) {
        onSelectionViewVisibleListener = selectionVisibleListener;
    }

    public final VisibilityListener getVisibilityChangedListener() {
        return null;
    }

    // The listener is not stored
    public final void setVisibilityChangedListener(VisibilityListener visibilityListener) {
    }

    /**
     * Extra size the frame adds around the content: one knob diameter plus the padding, half of it
     * on each side. Example: radius 12 and padding 8 give 32, so 16 on each side.
     */
    private final float getBorderSize() {
        return (cornerKnobRadius * 2) + selectionViewPadding;
    }

    /**
     * Subtracted from the current rotation by getDraggingMatrixRotation.
     */
    public float startingRotation;

    public final float getStartingRotation() {
        return this.startingRotation;
    }

    public final void setStartingRotation(float f) {
        this.startingRotation = f;
    }

    /**
     * Overlay X and Y as placed by applyTransform; the drag delta is the current position minus
     * this, so right after applyTransform it is zero.
     */
    public Pair<Float, Float> draggingOffset;

    /**
     * Rebuilt by buildTransformMatrix. The two getTransformedCloned methods save and restore it
     * around the rebuild, so those calls leave it as it was.
     */
    public Matrix selectionDraggingMatrix;

    public final Matrix getSelectionDraggingMatrix() {
        return this.selectionDraggingMatrix;
    }

    public final void setSelectionDraggingMatrix(Matrix matrix) {
        this.selectionDraggingMatrix = matrix;
    }

    /**
     * Both are set to the canvas matrix in applyTransform, and buildTransformMatrix reads
     * translation and scale from both. resetState resets originalMatrix but not lastMatrix.
     */
    public Matrix lastMatrix;
    public Matrix originalMatrix;

    /**
     * scale is the user's resize factor on top of the canvas zoom baseScale, with 1 meaning
     * unscaled; lastScale is the scale reached by the last knob gesture or scaleBy and serves as
     * the base for the next one.
     */
    public float scale;
    public float baseScale;
    public float lastScale;

    /**
     * Offsets last given to applyTransform; buildTransformMatrix uses them as the fixed point when
     * an image is scaled.
     */
    public float anchorX;
    public float anchorY;

    @Override
    public abstract T getSelectionManipulator();

    public abstract void setSelectionManipulator(T t);

    /**
     * Nodes held by the layer; cut and copy pass them to the clipboard listener next to the stroke
     * clones.
     */
    public final ArrayList<StrokeNode> getSelectedStrokeNodes() {
        return getSelectionManipulator().selectedNodes;
    }

    /**
     * Only read through its getter in this class.
     */
    public boolean updateUndoRedo = true;

    public final boolean getUpdateUndoRedo() {
        return this.updateUndoRedo;
    }

    @Override
    public final boolean shouldInterceptTouch(MotionEvent event) {
        // Claims only ACTION_DOWN (0) events within cornerKnobRadius of any edge. Example: width
        // 200 and radius 12 intercept a down at x 5 or x 190, but not one at (100, 100).
        return event.getActionMasked() == 0 && (event.getX() < cornerKnobRadius ||
               event.getY() < cornerKnobRadius ||
               event.getX() > ((float) getWidth()) - cornerKnobRadius ||
               event.getY() > ((float) getHeight()) - cornerKnobRadius);
    }

    public SelectionOverlay(Context context) {
        // Default-argument bridge: mask 6 has bit 2 set, so the four-argument constructor passes a
        // null attribute set; the style argument is always 0.
        this(context, null, 6, 0);
    }

    public SelectionOverlay(Context context, AttributeSet attributeSet) {
        // Mask 4 leaves bit 2 clear, so the attribute set is kept.
        this(context, attributeSet, 4, 0);
    }

    /**
     * The order is required: viewCache must exist before any findViewCached call, and the layout
     * must be inflated before the knobs and buttons are looked up.
     */
    public SelectionOverlay(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        viewCache = new LinkedHashMap<>();
        draggingOffset = new Pair<>(Float.valueOf(0.0f), Float.valueOf(0.0f));
        baseScale = 1.0f;
        scale = 1.0f;
        lastScale = 1.0f;
        selectionDraggingMatrix = new Matrix();
        lastMatrix = new Matrix();
        originalMatrix = new Matrix();
        // Sizes come from dimension resources, so they are in pixels for the current display
        // density.
        cornerKnobRadius = getResources().getDimension(R.dimen.selection_view_knob_radius);
        selectionViewPadding = getResources().getDimension(R.dimen.selection_view_padding_stroke);
        minSelectionWidth = getResources().getDimension(R.dimen.selection_control_view_min_size);
        minSelectionHeight = getResources().getDimension(R.dimen.selection_control_view_min_size);
        // Attaches selection_control_view to this view; every knob, button and the SelectionView
        // below come from it.
        View.inflate(context, R.layout.selection_control_view, this);
        ((ImageView) findViewCached(R.id.selectionMenuButton)).setOnClickListener(new OptionsMenuClickListener(0, this));
        // Shared state of the corner knob resize gesture
        Ref.ObjectRef objectRef = new Ref.ObjectRef<>();
        Ref.FloatRef floatRef = new Ref.FloatRef();
        Ref.FloatRef floatRef2 = new Ref.FloatRef();
        Ref.FloatRef floatRef3 = new Ref.FloatRef();
        // Seeded with lastScale, which is 1 at this point.
        floatRef2.element = lastScale;
        // One listener instance and one set of references serve all four knobs, so each new knob
        // gesture replaces the state of the previous one.
        KnobTouchListener kl = new KnobTouchListener(this, objectRef, floatRef, floatRef2, floatRef3);
        ((ImageView) findViewCached(R.id.topLeftKnob)).setOnTouchListener(kl);
        ((ImageView) findViewCached(R.id.topRightKnob)).setOnTouchListener(kl);
        ((ImageView) findViewCached(R.id.bottomLeftKnob)).setOnTouchListener(kl);
        ((ImageView) findViewCached(R.id.bottomRightKnob)).setOnTouchListener(kl);

        // Holders shared across the events of one rotate-button gesture; their contents are
        // managed by RotateTouchListener.
        Ref.ObjectRef objectRef2 = new Ref.ObjectRef<>();
        Rect rect = new Rect();
        Ref.ObjectRef objectRef3 = new Ref.ObjectRef<>();
        ((ImageView) findViewCached(R.id.rotateButton)).setOnTouchListener(new RotateTouchListener(objectRef2, this, rect, objectRef3));
        // The overlay handles pinch and rotate callbacks itself.
        setOnPinchScaleListener(this);
        setOnRotateListener(this);
    }

    public SelectionOverlay(Context context, AttributeSet attributeSet, int i, int i2) {
        this(context, (i & 2) != 0 ? null : attributeSet, 0);
    }

    /**
     * Applies the same background to all four corner knobs.
     */
    public final void setKnobsImageResource(int i) {
        ((ImageView) findViewCached(R.id.topLeftKnob)).setBackgroundResource(i);
        ((ImageView) findViewCached(R.id.topRightKnob)).setBackgroundResource(i);
        ((ImageView) findViewCached(R.id.bottomLeftKnob)).setBackgroundResource(i);
        ((ImageView) findViewCached(R.id.bottomRightKnob)).setBackgroundResource(i);
    }

    public final void setSelectionMenuButtonImageResource(int i) {
        ((ImageView) findViewCached(R.id.selectionMenuButton)).setImageResource(i);
    }

    public final void setSelectionMenuButtonBackgroundResource(int i) {
        ((ImageView) findViewCached(R.id.selectionMenuButton)).setBackgroundResource(i);
    }

    public final void setSelectionRotateButtonImageResource(int i) {
        ((ImageView) findViewCached(R.id.rotateButton)).setImageResource(i);
    }

    public final void setSelectionRotateButtonBackgroundResource(int i) {
        ((ImageView) findViewCached(R.id.rotateButton)).setBackgroundResource(i);
    }

    public final void setSelectionDashedLineResource(int i) {
        ((SelectionView) findViewCached(R.id.selectionView)).setBackgroundResource(i);
    }

    public final void setOptionsMenuButtonClickListener(View.OnClickListener onClickListener) {
        ((ImageView) findViewCached(R.id.selectionMenuButton)).setOnClickListener(onClickListener);
    }

    /**
     * Redraws the selected strokes recoloured to colour i, with the current scale and the
     * SelectionView rotation baked in. Example: bounds 10.7 to 110.2 truncate to 10 and 110, a
     * width of 100; baseScale 2 and scale 1.5 give 300.
     */
    public final void refreshSelection(int i) {
        RectF rectF = this.contentBounds;
        float f = (int) rectF.right - ((int) rectF.left);
        float f2 = this.baseScale;
        float f3 = this.scale;
        float f4 = f * f2 * f3;
        float f5 = ((int) rectF.bottom - ((int) rectF.top)) * f2 * f3;
        // A zero scaled width or height skips both drawing and invalidate.
        if (!(f4 == 0.0f) && !(f5 == 0.0f)) {
            // Padding that grows a small selection to the minimum, split over both sides. Example:
            // scaled minimum 96 and width 40 give 28 per side.
            float scaledSelectionMinWidth = f4 < getScaledSelectionMinWidth() ? (getScaledSelectionMinWidth() - f4) / 2 : 0.0f;
            float scaledSelectionMinHeight = f5 < getScaledSelectionMinHeight() ? (getScaledSelectionMinHeight() - f5) / 2 : 0.0f;

            // Without both the stroke order and the selected strokes, only invalidate runs.
            if (allStrokesOrder != null && selectedStrokes != null) {
                // Each stroke goes through ShapeUtils.copyWithoutFill into this fresh map, and
                // applyMatrix works on that result rather than on the layer's entry.
                ConcurrentHashMap map = new ConcurrentHashMap();
                PathRenderer renderer = new PathRenderer();
                Matrix lastSelectionMatrix = new Matrix();
                float f7 = scale;
                // Scale about the origin, with the view rotation put before it about the content
                // centre, then a shift that keeps the content's top-left corner fixed. Example:
                // left 50 and scale 2 map 50 to 100, and the shift of 50 - 100 = -50 brings it
                // back to 50.
                lastSelectionMatrix.setScale(f7, f7);

                float f8 = (((SelectionView) findViewCached(R.id.selectionView)).getRotation());
                RectF rectF2 = contentBounds;
                lastSelectionMatrix.preRotate(f8, (rectF2.left + rectF2.right) / 2.0f, (rectF2.top + rectF2.bottom) / 2.0f);

                RectF originPoint = contentBounds;
                lastSelectionMatrix.postTranslate(originPoint.left - scale * originPoint.left, originPoint.top - scale * originPoint.top);

                // Reads the layer's strokes, not the selectedStrokes field.
                Map selectedStrokes = getSelectionManipulator().selectedStrokes();
                if (selectedStrokes != null) {
                    for (Map.Entry entry : (Set<Map.Entry>) selectedStrokes.entrySet()) {
                        Object key = entry.getKey();
                        InkStrokeSet value = (InkStrokeSet) entry.getValue();

                        map.put(key, ShapeUtils.copyWithoutFill(value, false));
                        InkStrokeSet set = (InkStrokeSet) map.get(key);
                        if (set != null) {
                            // The colour is passed to applyMatrix here; the clipboard clones pass
                            // null instead.
                            ShapeUtils.applyMatrix(set, renderer, lastSelectionMatrix, Integer.valueOf(i));
                        }
                    }
                }

                SelectionView selectionView = (SelectionView) findViewCached(R.id.selectionView);
                NodeGroup nodeGroup = allStrokesOrder;
                float max = Float.max(f4, getScaledSelectionMinWidth());
                float max2 = Float.max(f5, getScaledSelectionMinHeight());
                float f9 = baseScale;
                RectF rectF3 = contentBounds;
                // The offsets move the content's top-left corner at canvas zoom to the view's
                // origin.
                selectionView.renderStrokes(nodeGroup, map, max, max2, f9, (-rectF3.left) * f9, (-rectF3.top) * f9, scaledSelectionMinWidth, scaledSelectionMinHeight);

                // Recorded only after a redraw actually happened.
                currentColor = Integer.valueOf(i);
            }
            invalidate();
        }
    }

    /**
     * Strokes take precedence over an image. The transformed clones are built before resetState,
     * since resetState clears the strokes, scale and matrices that buildTransformMatrix reads.
     */
    public final void cutSelection() {
        ClipboardSelection d;
        if (hasSelectedStrokes()) {
            ConcurrentHashMap<EntityId, InkStrokeSet> strokes = getTransformedClonedSelectedStrokes();
            resetState();
            ClipboardListener clipboardListener = onCutCopyDeleteListener;
            if (clipboardListener != null) {
                // resetState does not touch the layer, so its nodes are still there; the layer's
                // selection is cleared only after the listener has run.
                clipboardListener.onContentCut(strokes, getSelectionManipulator().selectedNodes);
            }
            getSelectionManipulator().clearSelection();
        } else if (selectedImage != null) {
            ClipboardSelection image = getTransformedClonedSelectedImage();
            resetState();
            if (image != null) {
                ClipboardListener clipboardListener2 = onCutCopyDeleteListener;
                if (clipboardListener2 != null) {
                    clipboardListener2.onCutSelection(image);
                }
            }

            // The image is also removed from the view model with true as second argument. The cast
            // requires the layer's listener to be an EditViewModelListener.
            T selectionManipulator = getSelectionManipulator();
            d = selectionManipulator.selectedImage();
            if (d != null) {
                SelectionListener selectionListener = selectionManipulator.selectionListener;
                if (selectionListener != null) {
                    CanvasViewModel viewModel = ((EditViewModelListener) selectionListener).this$0;
                    viewModel.removeImage(d.id, true);
                }
            }
        }
    }

    /**
     * Same branching as cutSelection, but the overlay state and the layer's selection stay as they
     * are.
     */
    public final void copySelection() {
        if (hasSelectedStrokes()) {
            ConcurrentHashMap<EntityId, InkStrokeSet> strokes = getTransformedClonedSelectedStrokes();
            ClipboardListener clipboardListener = onCutCopyDeleteListener;
            if (clipboardListener != null) {
                clipboardListener.onContentCopied(strokes, getSelectionManipulator().selectedNodes);
            }
        } else if (selectedImage != null) {
            ClipboardSelection image = getTransformedClonedSelectedImage();
            if (image != null) {
                ClipboardListener clipboardListener2 = onCutCopyDeleteListener;
                if (clipboardListener2 != null) {
                    clipboardListener2.onCopySelection(image);
                }
            }
        }
    }

    private final float getDraggingDeltaX() {
        // Screen movement since applyTransform, converted to page units. Example: X from 100 to
        // 160 at baseScale 2 gives 30.
        return ((-((Number) draggingOffset.getFirst()).floatValue()) + getX()) / baseScale;
    }

    private final float getDraggingDeltaY() {
        return ((-((Number) draggingOffset.getSecond()).floatValue()) + getY()) / baseScale;
    }

    private final float getScaledSelectionMinHeight() {
        // Minimum height in screen pixels at the current canvas zoom.
        return minSelectionHeight * baseScale;
    }

    private final float getScaledSelectionMinWidth() {
        // Minimum width in screen pixels at the current canvas zoom.
        return minSelectionWidth * baseScale;
    }

    public final float getDraggingMatrixRotation() {
        // Rotation added since startingRotation.
        return getRotation() - startingRotation;
    }

    // Rebuilds the dragging matrix from the current rotation, scale and offsets
    public final Matrix buildTransformMatrix() {
        selectionDraggingMatrix.reset();
        // Entries 2 and 3 are used as x and y translation, and entry 0 of originalMatrix as the
        // divisor further down.
        FloatList lastValues = MatrixUtils.matrixToTransform(lastMatrix);
        float f = lastValues.get(2);
        float f2 = lastValues.get(3);
        lastValues.get(0);

        FloatList originalValues = MatrixUtils.matrixToTransform(originalMatrix);
        float f5 = originalValues.get(2);
        float f6 = originalValues.get(3);
        float f7 = originalValues.get(0);

        // Unions the bounds of all selected stroke paths to find the rotation pivot. The first
        // entry seeds the rectangle so an empty one at the origin is never merged in; an empty map
        // leaves the pivot at (0, 0).
        Map map = selectedStrokes;
        if (map != null) {
            RectF rectF = new RectF();
            boolean z = true;
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                if (z) {
                    ((InkStrokeSet) entry.getValue()).path.computeBounds(rectF, true);
                    z = false;
                } else {
                    RectF rectF2 = new RectF();
                    ((InkStrokeSet) entry.getValue()).path.computeBounds(rectF2, true);
                    rectF.left = Math.min(rectF.left, rectF2.left);
                    rectF.top = Math.min(rectF.top, rectF2.top);
                    rectF.right = Math.max(rectF.right, rectF2.right);
                    rectF.bottom = Math.max(rectF.bottom, rectF2.bottom);
                }
            }
            selectionDraggingMatrix.preRotate(getRotation(), (rectF.left + rectF.right) / 2.0f, (rectF.top + rectF.bottom) / 2.0f);
        }
        // Scaling is applied after the rotation, about the origin.
        selectionDraggingMatrix.postScale(scale, scale);
        ClipboardSelection selectedImage = this.selectedImage;
        if (selectedImage != null && selectedImage.bounds != null) {
            float f9;
            float f10;
            // Keeps the image scaled about the anchor. Example: anchor 40, scale 1.5 and divisor 2
            // give (40 - 60) / 2 = -10. A zero divisor uses the undivided shift instead.
            if (!(f7 == 0.0f)) {
                float f11 = this.scale;
                f9 = (anchorX - (anchorX * f11)) / f7;
                f10 = (anchorY - (f11 * anchorY)) / f7;
            } else {
                float f12 = this.scale;
                f9 = anchorX - (anchorX * f12);
                f10 = anchorY - (f12 * anchorY);
            }
            selectionDraggingMatrix.postTranslate(f9, f10);
        }
        // Adds the change between the last and the original translation in page units, plus the
        // drag delta.
        selectionDraggingMatrix.postTranslate(f / f7 - f5 / f7 + getDraggingDeltaX(), f2 / f7 - f6 / f7 + getDraggingDeltaY());

        Matrix matrix = selectionDraggingMatrix;
        RectF rectF = contentBounds;
        // The same shift as in refreshSelection, keeping the content's top-left corner fixed under
        // the scale.
        matrix.postTranslate(rectF.left - (scale * rectF.left), rectF.top - (scale * rectF.top));

        // Moves the SelectionView margins by the amount they grow with the scale.
        selectionDraggingMatrix.postTranslate(
                ((SelectionView) findViewCached(R.id.selectionView)).getMarginLeft() * (scale - 1),
                ((SelectionView) findViewCached(R.id.selectionView)).getMarginTop() * (scale - 1));
        return selectionDraggingMatrix;
    }

    /**
     * Returns null when the layer holds no image. The result is a clone with a new random id whose
     * matrix is the image's matrix followed by the overlay transform plus the rotation since
     * startingRotation about the image centre.
     */
    public final ClipboardSelection getTransformedClonedSelectedImage() {
        T selectionManipulator = getSelectionManipulator();
        ClipboardSelection d = selectionManipulator.selectedImage();
        if (d == null) {
            return null;
        }
        Matrix origin = new Matrix();
        origin.set(selectionDraggingMatrix);
        // buildTransformMatrix returns the dragging matrix itself, so the preRotate below changes
        // that shared matrix until it is restored.
        Matrix buildTransformMatrix = buildTransformMatrix();
        RectF contentBounds = d.bounds;
        if (contentBounds != null) {
            buildTransformMatrix.preRotate(getDraggingMatrixRotation(), (contentBounds.left + contentBounds.right) / 2.0f, (contentBounds.top + contentBounds.bottom) / 2.0f);
        }
        // new Matrix(d.matrix) copies the matrix, so postConcat leaves the layer's image
        // untouched; the bitmap and bounds are the same references.
        ClipboardSelection clonedSelectedImage = new ClipboardSelection(new Matrix(d.matrix), UUID.randomUUID().toString(), d.bitmap, d.bounds);
        clonedSelectedImage.matrix.postConcat(buildTransformMatrix);
        // Restores the dragging matrix saved above.
        selectionDraggingMatrix.set(origin);
        return clonedSelectedImage;
    }

    /**
     * Builds a map of stroke clones with the overlay transform applied; unlike the image path, no
     * extra rotation since startingRotation is added. The dragging matrix is saved and restored
     * around the rebuild.
     */
    public final ConcurrentHashMap<EntityId, InkStrokeSet> getTransformedClonedSelectedStrokes() {
        ConcurrentHashMap<EntityId, InkStrokeSet> transformedSelectedStrokes = new ConcurrentHashMap<>();
        PathRenderer pathRenderer = new PathRenderer();
        Matrix origin = new Matrix();
        origin.set(selectionDraggingMatrix);
        Matrix buildTransformMatrix = buildTransformMatrix();
        Map e = getSelectionManipulator().selectedStrokes();
        if (e != null) {
            for (Map.Entry entry : (Set<Map.Entry>) e.entrySet()) {
                EntityId key = (EntityId) entry.getKey();

                InkStrokeSet inkStrokeSet = (InkStrokeSet) entry.getValue();
                InkStrokeSet convertedInkStrokeSet = ShapeUtils.copyWithoutFill(inkStrokeSet, false);

                transformedSelectedStrokes.put(key, convertedInkStrokeSet);

                // Reads back the entry just put, so it is only null if copyWithoutFill returned
                // null.
                InkStrokeSet a = transformedSelectedStrokes.get(key);
                if (a != null) {
                    ShapeUtils.applyMatrix(a, pathRenderer, buildTransformMatrix, null);
                }
            }
        }
        selectionDraggingMatrix.set(origin);
        return transformedSelectedStrokes;
    }

    /**
     * Draws the selected strokes, untinted, into the selection view at the size applyTransform
     * gave, with the padding on each side that brings a small selection to the minimum size.
     */
    public final void renderSelectedStrokes(float width, float height, Pair<Float, Float> padding) {
        // Does nothing until both the strokes and the content bounds are set.
        ConcurrentHashMap<EntityId, InkStrokeSet> strokes = selectedStrokes;
        RectF bounds = contentBounds;
        if (strokes == null || bounds == null) {
            return;
        }
        SelectionView selectionView = (SelectionView) findViewCached(R.id.selectionView);
        selectionView.renderStrokes(allStrokesOrder, strokes, Float.max(width, getScaledSelectionMinWidth()),
                Float.max(height, getScaledSelectionMinHeight()), baseScale, (-bounds.left) * baseScale, (-bounds.top) * baseScale,
                padding.getFirst(), padding.getSecond());
    }

    /** Only strokes can take another colour; an image cannot. */
    public final boolean canChangeColor() {
        return hasSelectedStrokes();
    }

    /** The action of the options menu: copies the selection, as it is shown, to the clipboard. */
    public final void performAction() {
        copySelection();
    }

    /** The canvas view model that owns the selection, reached through the layer's listener. */
    protected final CanvasViewModel canvasViewModel() {
        SelectionListener listener = getSelectionManipulator().selectionListener;
        return listener instanceof EditViewModelListener ? ((EditViewModelListener) listener).this$0 : null;
    }

    /**
     * A null map and an empty map both count as no strokes.
     */
    public final boolean hasSelectedStrokes() {
        Map map = selectedStrokes;
        if (map != null) {
            return !map.isEmpty();
        }
        return false;
    }

    public LinkedHashMap<Integer, View> viewCache;

    /**
     * Views are cached on first lookup; a null result is not cached, so a missing id is looked up
     * again every time.
     */
    public View findViewCached(int resId) {
        View resource = viewCache.get(resId);
        if (resource == null && (resource = findViewById(resId)) != null) {
            viewCache.put(resId, resource);
        }
        return resource;
    }

    /**
     * Measures how far the selection bounds plus half the border stick out of rectF. The first
     * value is the right overshoot when positive, otherwise the left result; the second works the
     * same way for bottom and top. Example: left 5, half border 16 and rectF.left 0 give -11.
     */
    public final Pair<Float, Float> offsetToFit(List<InkStrokeSet> selections, RectF rectF) {
        RectF boundsOf = boundsOf(selections);
        float f = ((cornerKnobRadius * 2) + selectionViewPadding) / 2;
        float f2 = rectF.left;
        float offsetLeft = ((boundsOf.left - f) - f2) < 0.0f ? (boundsOf.left - f) - f2 : 0.0f;
        float f3 = rectF.right;
        float offsetRight = ((boundsOf.right + f) - f3) > 0.0f ? (boundsOf.right + f) - f3 : offsetLeft;
        float f4 = rectF.top;
        float offsetTop = ((boundsOf.top - f) - f4) < 0.0f ? (boundsOf.top - f) - f4 : 0.0f;

        float f5 = rectF.bottom;
        return new Pair<>(offsetRight, ((boundsOf.bottom + f) - f5) > 0.0f ? (boundsOf.bottom + f) - f5 : offsetTop);
    }

    public final ClipboardSelection getSelectedImage() {
        return this.selectedImage;
    }

    public final ConcurrentHashMap<EntityId, InkStrokeSet> getSelectedStrokes() {
        return this.selectedStrokes;
    }

    public final String getSelectedImageId() {
        ClipboardSelection d = getSelectionManipulator().selectedImage();
        if (d != null) {
            return d.id;
        }
        return null;
    }

    public final NodeGroup getAllStrokesOrder() {
        return this.allStrokesOrder;
    }

    /**
     * Unchecked cast of the raw list.
     */
    public final List<String> getAllImagesOrder() {
        return this.allImagesOrder;
    }

    @Override
    public void onVisibilityChanged(View view, int i) {
        // 0 is VISIBLE. Only a visible overlay holding strokes counts as shown; every other case,
        // including a visible image-only selection, reports hidden.
        if (i == 0) {
            Map map = selectedStrokes;
            if (!(map == null || map.isEmpty())) {
                SelectionVisibleListener selectionVisibleListener = onSelectionViewVisibleListener;
                if (selectionVisibleListener != null) {
                    selectionVisibleListener.onSelectionVisible();
                }
                return;
            }
        }

        SelectionVisibleListener selectionVisibleListener2 = onSelectionViewVisibleListener;
        if (selectionVisibleListener2 != null) {
            selectionVisibleListener2.onSelectionHidden();
        }
    }

    /**
     * Places the overlay for content under the canvas matrix, offset by offsetX and offsetY.
     * Example: scale 2, translation (30, 40), bounds left 100 and top 50, zero offsets and a
     * border of 32 with no padding put X at 200 + 30 - 16 = 214 and Y at 100 + 40 - 16 = 124.
     */
    public final void applyTransform(Matrix matrix, float offsetX, float offsetY, Function3<? super Float, ? super Float, ? super Pair<Float, Float>, Unit> transformCallback) {
        // Both matrices start equal, so buildTransformMatrix sees no translation change until
        // lastMatrix differs.
        lastMatrix.set(matrix);
        originalMatrix.set(matrix);
        float[] fArr = new float[9];
        // Android matrix values 0, 2 and 5 are x scale, x translation and y translation; only
        // those entries are read back below.
        matrix.getValues(fArr);
        float[] fArr2 = new float[6];
        fArr2[0] = fArr[0];
        fArr2[1] = fArr[1];
        fArr2[2] = fArr[2];
        fArr2[3] = fArr[5];
        fArr2[4] = fArr[1];
        fArr2[5] = fArr[3];
        FloatList floatList = new FloatList(6, false);
        int index = 0;
        while (index < 6) {
            floatList.add(fArr2[index]);
            index++;
        }
        Number f = floatList.get(2);
        Number f2 = floatList.get(3);
        Number f3 = floatList.get(0);
        float floatValue = f.floatValue();
        float floatValue2 = f2.floatValue();
        baseScale = f3.floatValue();

        RectF rectF = this.contentBounds;

        float width = ((int) rectF.right - (int) rectF.left) * baseScale;
        float height = ((int) rectF.bottom - (int) rectF.top) * baseScale;

        // An empty dimension returns before position, size, callback and visibility are touched.
        if ((width == 0.0f) || (height == 0.0f)) {
            return;
        }

        float scaledWidth;
        float scaledHeight;

        if (width < getScaledSelectionMinWidth()) {
            scaledWidth = (getScaledSelectionMinWidth() - width) / 2;
        } else {
            scaledWidth = 0.0f;
        }
        if (height < getScaledSelectionMinHeight()) {
            scaledHeight = (getScaledSelectionMinHeight() - height) / 2;
        } else {
            scaledHeight = 0.0f;
        }

        Pair<Float, Float> initialOffset = new Pair<>(scaledWidth, scaledHeight);

        anchorX = offsetX;
        anchorY = offsetY;

        RectF rectF2 = contentBounds;
        setX(rectF2.left * baseScale + floatValue + offsetX - (getBorderSize() / 2) - scaledWidth);

        RectF rectF3 = contentBounds;
        setY(rectF3.top * baseScale + floatValue2 + offsetY - (getBorderSize() / 2) - scaledHeight);

        // This position becomes the zero point of the drag delta.
        draggingOffset = new Pair<>(getX(), getY());

        // Frame size is the content or the minimum, whichever is larger, plus the border,
        // truncated to int.
        setLayoutParams(new ConstraintLayout.LayoutParams((int) (Float.max(width, getScaledSelectionMinWidth()) + getBorderSize()),
                (int) (Float.max(height, getScaledSelectionMinHeight()) + getBorderSize())));

        // The callback gets the unpadded size and the per-side padding, in the order
        // renderSelectedStrokes takes them.
        transformCallback.invoke(width, height, initialOffset);

        invalidate();
        // Shown only after position, size and callback are done.
        setVisibility(View.VISIBLE);
    }

    /**
     * Clears the selection and the transform state. lastMatrix, contentBounds, the anchors,
     * startingRotation and pasteMode keep their values.
     */
    public final void resetState() {
        selectedStrokes = null;
        selectedImage = null;
        allStrokesOrder = null;
        currentColor = null;

        draggingOffset = new Pair<>(0.0f, 0.0f);
        selectionDraggingMatrix.reset();
        originalMatrix.reset();
        baseScale = 1.0f;
        scale = 1.0f;
        lastScale = 1.0f;
        setRotation(0.0f);

        SelectionView selectionView = (SelectionView) findViewCached(R.id.selectionView);
        selectionView.marginTop = 0.0f;
        selectionView.marginLeft = 0.0f;
        selectionView.selectionMatrix.reset();
        Matrix selectionMatrix = selectionView.selectionMatrix;
        // The SelectionView content starts inset by half of its own padding on both axes.
        float selectionViewPadding = selectionView.selectionViewPadding / 2;
        selectionMatrix.setTranslate(selectionViewPadding, selectionViewPadding);
    }

    // Largest scale that keeps the rotated border inside the dragging limits on the free edges
    public final float maxScaleFor(PointF pointF, List<? extends SelectionEdge> selectionEdges, RectF selectionBounds) {
        float rotation;
        if (pointF == null) {
            // Without a point, the overlay pivot in parent coordinates is used.
            pointF = new PointF(getX() + getPivotX(), getY() + getPivotY());
        }
        if (getRotation() >= 0.0f) {
            rotation = getRotation();
        } else {
            // Maps a negative rotation to 360 plus it. Example: -30 becomes 330.
            rotation = -(-360.0f - getRotation());
        }
        // The sign test handles rotations below -360. Example: -400 becomes -40 above, and 90 +
        // (-40) gives 50.
        float f = rotation % 90.0f;
        boolean signumBoth;
        if (f == 0.0f) {
            signumBoth = true;
        } else {
            signumBoth = Math.signum(f) == Math.signum(90.0f);
        }
        if (signumBoth) {
            f %= 90.0f;
        } else {
            f = 90.0f + (f % 90.0f);
        }
        float rotationOf;
        // Folds the angle into 0..45. Example: 60 becomes 30.
        if (f < 45.0f) {
            rotationOf = f;
        } else {
            rotationOf = 90.0f - f;
        }

        // Holds the angle in radians.
        float angleOf90Cos = (float) ((rotationOf * Math.PI) / 180.0f);
        float leftRightToMaxDistance = (getBorderSize() / 2) / ((float) Math.cos(angleOf90Cos));
        float leftRightToTopBottomDistance = getBorderSize() / 2 * ((float) Math.sin(angleOf90Cos));
        // Margin the rotated border needs beyond the scaled point. Example: at angle 0 this is
        // just half the border, 16 for a border of 32.
        float sinV = leftRightToMaxDistance + leftRightToTopBottomDistance * (1 - (((float) Math.sin(angleOf90Cos)) / ((float) Math.cos(angleOf90Cos))));

        // Each free edge limits the scale by the room from the point to the limit, less the
        // margin, over the distance from the point to the selection edge, times lastScale.
        // Example: y 500, top limit 100, margin 16, selection top 300 and lastScale 1 give 1.92.
        // Listed edges are skipped.
        float maxScale = Float.MAX_VALUE;
        if (!selectionEdges.contains(SelectionEdge.Top)) {
            maxScale = Float.min(Float.MAX_VALUE, (pointF.y - getDraggingLimitBounds().top - sinV) * lastScale / (pointF.y - selectionBounds.top));
        }
        if (!selectionEdges.contains(SelectionEdge.Bottom)) {
            float maxHeight = getDraggingLimitBounds().bottom - sinV;
            float p = pointF.y;
            maxScale = Float.min(maxScale, (maxHeight - p) * lastScale / (selectionBounds.bottom - p));
        }
        if (!selectionEdges.contains(SelectionEdge.Left)) {
            maxScale = Float.min(maxScale, (pointF.x - getDraggingLimitBounds().left - sinV) * lastScale / (pointF.x - selectionBounds.left));
        }
        if (!selectionEdges.contains(SelectionEdge.Right)) {
            float maxWidth = getDraggingLimitBounds().right - sinV;
            float p = pointF.x;
            maxScale = Float.min(maxScale, (maxWidth - p) * lastScale / (selectionBounds.right - p));
        }
        return maxScale;
    }

    public static PointF screenLocation(ImageView view) {
        int x[] = new int[2];
        view.getLocationOnScreen(x);

        // Converts the integer screen position of the view to a PointF.
        return new PointF((float) x[0], (float) x[1]);
    }

    /**
     * Returns the diagonally opposite corner knob, or null for any other view.
     */
    public final ImageView oppositeKnob(View view) {
        int id = view.getId();
        if (id == ((ImageView) findViewCached(R.id.topLeftKnob)).getId()) {
            return (ImageView) findViewCached(R.id.bottomRightKnob);
        }
        if (id == ((ImageView) findViewCached(R.id.topRightKnob)).getId()) {
            return (ImageView) findViewCached(R.id.bottomLeftKnob);
        }
        if (id == ((ImageView) findViewCached(R.id.bottomLeftKnob)).getId()) {
            return (ImageView) findViewCached(R.id.topRightKnob);
        }
        if (id == ((ImageView) findViewCached(R.id.bottomRightKnob)).getId()) {
            return (ImageView) findViewCached(R.id.topLeftKnob);
        }
        return null;
    }

    // Resizes the selection while a corner knob is dragged, anchored at the opposite knob
    public static final void _KnobTouchListener(SelectionOverlay overlay, Ref.ObjectRef initialOppositePointer, Ref.FloatRef initialDistance,
            Ref.FloatRef maxZoom, Ref.FloatRef movedDistance, View view, MotionEvent event) {
        // ACTION_DOWN (0): records the opposite knob's screen position, the finger's distance to
        // it and the largest scale allowed for this gesture.
        if (event.getActionMasked() == 0) {
            ImageView oppositeKnob = overlay.oppositeKnob(view);
            if (oppositeKnob != null) {
                initialOppositePointer.element = screenLocation(oppositeKnob);
            }

            PointF location = (PointF) initialOppositePointer.element;
            if (location != null) {
                initialDistance.element = distance(location, new PointF(event.getRawX(), event.getRawY()));

                List<PointF> cornerPoints = overlay.getCornerPoints(overlay.getBorderSize() / 2);
                RectF cornersPoints = boundingBox(cornerPoints);

                ArrayList<PointF> screenLocationList = new ArrayList<>();
                ImageView topLeftKnob = (ImageView) overlay.findViewCached(R.id.topLeftKnob);
                screenLocationList.add(screenLocation(topLeftKnob));
                ImageView topRightKnob = (ImageView) overlay.findViewCached(R.id.topRightKnob);
                screenLocationList.add(screenLocation(topRightKnob));
                ImageView bottomLeftKnob = (ImageView) overlay.findViewCached(R.id.bottomLeftKnob);
                screenLocationList.add(screenLocation(bottomLeftKnob));
                ImageView bottomRightKnob = (ImageView) overlay.findViewCached(R.id.bottomRightKnob);
                screenLocationList.add(screenLocation(bottomRightKnob));

                // The opposite knob position comes from the same screenLocation call that fills
                // this box, so the exact float comparisons match.
                RectF boundingBox = boundingBox(screenLocationList);

                // Edges on which the opposite knob lies
                ArrayList<SelectionEdge> selectionEdges = new ArrayList<>();
                float y = location.y;
                if (y == boundingBox.top) {
                    selectionEdges.add(SelectionEdge.Top);
                } else if (y == boundingBox.bottom) {
                    selectionEdges.add(SelectionEdge.Bottom);
                }
                float x = location.x;
                if (x == boundingBox.left) {
                    selectionEdges.add(SelectionEdge.Left);
                } else if (x == boundingBox.right) {
                    selectionEdges.add(SelectionEdge.Right);
                }

                // maxZoom is computed once per gesture and reused on every move.
                maxZoom.element = overlay.maxScaleFor(findEdgePoint(selectionEdges, cornerPoints), selectionEdges, cornersPoints);
            }
            // Reports the touch as a click on the knob.
            view.performClick();
        }
        // ACTION_MOVE (2): the new scale is lastScale times the current distance over the initial
        // one. Example: distance 100 growing to 150 with lastScale 1.2 gives 1.8.
        if (event.getActionMasked() == 2) {
            PointF location = (PointF) initialOppositePointer.element;
            if (location != null) {
                float moved = movedDistance.element = distance(location, new PointF(event.getRawX(), event.getRawY()));
                float previousScale = overlay.scale;
                float newScale = moved * overlay.lastScale / initialDistance.element;
                // Lower bound so the scaled content reaches the minimum width. Example: scaled
                // minimum 96 and bitmap width 240 give 0.4.
                float minimumWidthScale = overlay.getScaledSelectionMinWidth()
                        / ((Number) ((SelectionView) overlay.findViewCached(R.id.selectionView)).getInitialBitmapSize().getFirst()).floatValue();
                if (newScale < minimumWidthScale) {
                    newScale = minimumWidthScale;
                }
                float minimumHeightScale = overlay.getScaledSelectionMinHeight()
                        / ((Number) ((SelectionView) overlay.findViewCached(R.id.selectionView)).getInitialBitmapSize().getSecond()).floatValue();
                if (newScale < minimumHeightScale) {
                    newScale = minimumHeightScale;
                }
                float maxScale = maxZoom.element;
                // The upper bound is applied last, so it wins when it is below a minimum.
                overlay.scale = newScale > maxScale ? maxScale : newScale;
                float scaledWidth = ((Number) ((SelectionView) overlay.findViewCached(R.id.selectionView)).getInitialBitmapSize().getFirst())
                        .floatValue() * overlay.scale;
                float scaledHeight = ((Number) ((SelectionView) overlay.findViewCached(R.id.selectionView)).getInitialBitmapSize().getSecond())
                        .floatValue() * overlay.scale;
                ImageView oppositeKnob = overlay.oppositeKnob(view);
                // The opposite knob position is read before the new size is laid out.
                int[] knobLocation = new int[2];
                if (oppositeKnob != null) {
                    oppositeKnob.getLocationOnScreen(knobLocation);
                }
                // Keep the opposite knob in place once the new size is laid out
                if (previousScale != overlay.scale && oppositeKnob != null) {
                    OneShotPreDrawListener.add(oppositeKnob, new ScreenOffsetAdjuster(oppositeKnob, overlay, knobLocation));
                }
                // Same frame size rule as applyTransform, at the new scale.
                overlay.setLayoutParams(new ConstraintLayout.LayoutParams((int) (Float.max(scaledWidth,
                        overlay.getScaledSelectionMinWidth()) + overlay.getBorderSize()),
                        (int) (Float.max(scaledHeight, overlay.getScaledSelectionMinHeight()) + overlay.getBorderSize())));
                ((SelectionView) overlay.findViewCached(R.id.selectionView))
                        .setTransformScale(overlay.scale);
                overlay.requestLayout();
            }
        }
        // ACTION_UP (1): ends the gesture and makes the reached scale the base for the next one.
        if (event.getActionMasked() == 1) {
            initialOppositePointer.element = null;
            overlay.lastScale = overlay.scale;
        }
    }

    /**
     * Static accessors that let other classes read the private scaled minimums.
     */
    public static final float _scaledMinHeightOf(SelectionOverlay view) {
        return view.getScaledSelectionMinHeight();
    }

    public static final float _scaledMinWidthOf(SelectionOverlay view) {
        return view.getScaledSelectionMinWidth();
    }

    /**
     * Unions the path bounds of the given strokes; the first item seeds the rectangle, and an
     * empty list gives an empty rectangle at (0, 0).
     */
    public static RectF boundsOf(List selections) {
        RectF rect = new RectF();
        boolean z = true;
        for (Object item : selections) {
            InkStrokeSet stroke = (InkStrokeSet) item;
            if (z) {
                stroke.path.computeBounds(rect, true);
                z = false;
            } else {
                RectF itemRect = new RectF();
                stroke.path.computeBounds(itemRect, true);
                rect.left = Float.min(rect.left, itemRect.left);
                rect.top = Float.min(rect.top, itemRect.top);
                rect.right = Float.max(rect.right, itemRect.right);
                rect.bottom = Float.max(rect.bottom, itemRect.bottom);
            }
        }
        return rect;
    }

    /**
     * Multiplies scale by f around the overlay centre, clamped to the minimum size and to the
     * dragging limits.
     */
    public final void scaleBy(float f) {
        float borderSize = getBorderSize() / 2;

        RectF scaledBounds = boundingBox(getCornerPoints(borderSize));
        // Growing stops once the selection touches the dragging limits
        boolean aboveMinimum = (f - 1 > 0 && (scaledBounds.left <= getDraggingLimitBounds().left || scaledBounds.top <= getDraggingLimitBounds().top || scaledBounds.right >= getDraggingLimitBounds().right || scaledBounds.bottom >= getDraggingLimitBounds().bottom)) ? true : false;

        if (!aboveMinimum) {
            float bitmapWidth = ((Number) ((SelectionView) findViewCached(R.id.selectionView)).getInitialBitmapSize().getFirst()).floatValue();
            // If the content plus margins and border already exceeds the limits, the largest scale
            // is the one that fits the limit width and height instead of the maxScaleFor result.
            boolean isLargerThanLeft = (((SelectionView) findViewCached(R.id.selectionView)).getMarginLeft() * 2) + bitmapWidth + getBorderSize() > getDraggingLimitBounds().width() ? true : false;
            boolean isLargerThanTop = false;
            if (!isLargerThanLeft) {
                float bitmapHeight = ((Number) ((SelectionView) findViewCached(R.id.selectionView)).getInitialBitmapSize().getSecond()).floatValue();
                isLargerThanTop = (((SelectionView) findViewCached(R.id.selectionView)).getMarginTop() * 2) + bitmapHeight + getBorderSize() > getDraggingLimitBounds().height() ? true : false;
            }

            float maxScale;
            if (!isLargerThanLeft && !isLargerThanTop) {
                maxScale = maxScaleFor(null, CollectionsKt.emptyList(), scaledBounds);
            } else {
                maxScale = Float.min((getDraggingLimitBounds().width()
                        - ((SelectionView) findViewCached(R.id.selectionView)).getMarginLeft() * 2 - getBorderSize())
                        / ((Number) ((SelectionView) findViewCached(R.id.selectionView)).getInitialBitmapSize().getFirst()).floatValue(),
                        (getDraggingLimitBounds().height() - ((SelectionView) findViewCached(R.id.selectionView)).getMarginTop() * 2
                        - getBorderSize())
                        / ((Number) ((SelectionView) findViewCached(R.id.selectionView)).getInitialBitmapSize().getSecond()).floatValue());
            }

            float oldScaledWidth = ((Number) ((SelectionView) findViewCached(R.id.selectionView)).getInitialBitmapSize().getFirst()).floatValue() * scale;
            float oldScaledHeight = ((Number) ((SelectionView) findViewCached(R.id.selectionView)).getInitialBitmapSize().getSecond()).floatValue() * scale;

            // Clamped to both minimums first and then to the maximum, so the maximum wins.
            scale *= f;

            float minimumWidthScale = getScaledSelectionMinWidth() / ((Number) ((SelectionView) findViewCached(R.id.selectionView)).getInitialBitmapSize().getFirst()).floatValue();
            if (scale < minimumWidthScale) {
                scale = minimumWidthScale;
            }

            float minimumHeightScale = getScaledSelectionMinHeight() / ((Number) ((SelectionView) findViewCached(R.id.selectionView)).getInitialBitmapSize().getSecond()).floatValue();
            if (scale < minimumHeightScale) {
                scale = minimumHeightScale;
            }
            if (scale > maxScale) {
                scale = maxScale;
            }

            float scaledWidth = Float.max(((Number) ((SelectionView) findViewCached(R.id.selectionView)).getInitialBitmapSize().getFirst()).floatValue() * scale, getScaledSelectionMinWidth());
            float scaledHeight = Float.max(((Number) ((SelectionView) findViewCached(R.id.selectionView)).getInitialBitmapSize().getSecond()).floatValue() * scale, getScaledSelectionMinHeight());

            // Keeps the centre fixed. Example: width from 200 to 260 moves X left by 30.
            setX(getX() - ((scaledWidth - oldScaledWidth) / 2));
            setY(getY() - ((scaledHeight - oldScaledHeight) / 2));

            // Pulls the frame back inside the limits; the right check comes after the left one, so
            // a frame that is too wide ends flush with the right limit.
            if (getX() < getDraggingLimitBounds().left) {
                setX(getX() + (getDraggingLimitBounds().left - getX()));
            }

            boolean isLargerLeft = getX() + scaledWidth + (((SelectionView) findViewCached(R.id.selectionView)).getMarginLeft() * 2) + getBorderSize() > getDraggingLimitBounds().right;

            if (isLargerLeft) {
                setX(getX() - ((getX() + scaledWidth + (((SelectionView) findViewCached(R.id.selectionView)).getMarginLeft() * 2) + getBorderSize()) - getDraggingLimitBounds().right));
            }
            // Same for the vertical limits, with bottom winning over top.
            if (getY() < getDraggingLimitBounds().top) {
                setY(getY() + (getDraggingLimitBounds().top - getY()));
            }

            boolean isLargerTop = (getY() + scaledHeight) + (((SelectionView) findViewCached(R.id.selectionView)).getMarginTop() * 2) + getBorderSize() > getDraggingLimitBounds().bottom;

            if (isLargerTop) {
                setY(getY() - ((getY() + scaledHeight + (((SelectionView) findViewCached(R.id.selectionView)).getMarginTop() * 2) + getBorderSize()) - getDraggingLimitBounds().bottom));
            }

            setLayoutParams(new ConstraintLayout.LayoutParams((int) (Float.max(scaledWidth, getScaledSelectionMinWidth()) + getBorderSize()), (int) (Float.max(scaledHeight, getScaledSelectionMinHeight()) + getBorderSize())));
            ((SelectionView) findViewCached(R.id.selectionView)).setTransformScale(scale);
            requestLayout();
            // The next knob gesture starts from this scale.
            lastScale = scale;
        }
    }

    /**
     * Finds the lowest and leftmost points of the menu button's four corners, each passed to
     * rotatePoint with the pivot and the current rotation. It returns the x shift from the
     * top-left corner and the y shift from the bottom-left corner.
     */
    public final Pair<Float, Float> getAdjustPositionForOptionsMenu() {
        PointF pivot = new PointF(getPivotX(), getPivotY());

        PointF topLeft = rotatePoint(pivot, new PointF(((ImageView) findViewCached(R.id.selectionMenuButton)).getX(), ((ImageView) findViewCached(R.id.selectionMenuButton)).getY()), getRotation());
        float topLeftX = topLeft.x;
        float topLeftY = topLeft.y;

        float bottomLeftY = topLeftY + ((ImageView) findViewCached(R.id.selectionMenuButton)).getHeight();
        PointF topRight = rotatePoint(pivot, new PointF(((ImageView) findViewCached(R.id.selectionMenuButton)).getX() + ((ImageView) findViewCached(R.id.selectionMenuButton)).getWidth(), ((ImageView) findViewCached(R.id.selectionMenuButton)).getY()), getRotation());

        float topLeftNewX = Float.min(topLeftX, topRight.x);
        float topLeftNewY = Float.max(topLeftY, topRight.y);

        PointF bottomLeft = rotatePoint(pivot, new PointF(((ImageView) findViewCached(R.id.selectionMenuButton)).getX(), ((ImageView) findViewCached(R.id.selectionMenuButton)).getY() + ((ImageView) findViewCached(R.id.selectionMenuButton)).getHeight()), getRotation());

        float topLeftNewX2 = Float.min(topLeftNewX, bottomLeft.x);
        float topLeftNewY2 = Float.max(topLeftNewY, bottomLeft.y);

        PointF bottomRight = rotatePoint(pivot, new PointF(((ImageView) findViewCached(R.id.selectionMenuButton)).getX() + ((ImageView) findViewCached(R.id.selectionMenuButton)).getWidth(), ((ImageView) findViewCached(R.id.selectionMenuButton)).getY() + ((ImageView) findViewCached(R.id.selectionMenuButton)).getHeight()), getRotation());

        float topLeftNewX3 = Float.min(topLeftNewX2, bottomRight.x);
        float topLeftNewY3 = Float.max(topLeftNewY2, bottomRight.y);

        PopupWindow optionsMenu = getOptionsMenu();
        // When the menu would pass the bottom limit, it is moved up by its own height.
        boolean translateOverBottom = optionsMenu != null && getY() + topLeftNewY3 + optionsMenu.getContentView().getHeight() > getDraggingLimitBounds().bottom;

        if (translateOverBottom) {
            topLeftNewY3 -= optionsMenu.getContentView().getHeight();
        }

        return new Pair<>((topLeftNewX3 - topLeftX), (topLeftNewY3 - bottomLeftY));
    }

    /**
     * The normalized step is clamped to pair.second when negative and to pair.first when positive.
     * Example: pair (10, -5) and a step of 20 give 10.
     */
    public final void rotateBy(float f, Pair<Float, Float> pair) {
        float normalizedDegress = normalizeAngle(f);
        Object requestedDegress = normalizedDegress < 0.0f && (normalizedDegress < ((Float) pair.getSecond()).floatValue()) ? pair.getSecond() : (normalizedDegress <= 0.0f || (normalizedDegress <= ((Float) pair.getFirst()).floatValue())) ? Float.valueOf(normalizedDegress) : pair.getFirst();

        // Only the step is clamped; rotations keep adding up across calls.
        setRotation(getRotation() + ((Number) requestedDegress).floatValue());
    }

    /**
     * Edges on which the opposite knob lies during a knob gesture; maxScaleFor ignores the limits
     * on those edges.
     */
    public enum SelectionEdge {
        Top,
        Bottom,
        Left,
        Right
    }
}
