/*
 * Routes LiveData updates from the edit screen to the drawing view and the selection overlay, with
 * each observer instance handling one kind of update chosen by its integer type. Cases 0 and 4
 * render an in-progress stroke or frame from a HistoryRecord, and case 2 draws foreground images.
 * Cases 3 and 5 set up the selection overlay for an image or for a set of strokes. Cases 6 and 7
 * enable or disable the drawing view as the editor state changes, and any other type tells the
 * fragment the editor is prepared. Most cases look their views up through the fragment on each
 * update, so the fragment's views must exist when a value arrives.
 */
package editmode;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import androidx.lifecycle.Observer;

import state.EditState;
import app.ink.stroke.MatrixUtils;
import clipboard.ClipboardSelection;
import com.renreria.canvas.base.PathRenderingView;
import com.renreria.canvas.base.lasso.ui.SelectionControlLayout;
import com.renreria.canvas.base.lasso.ui.SelectionOverlay;
import com.renreria.notes.R;
import app.drawing.StrokeLayers;
import app.canvas.CanvasViewModel;
import strokes.HistoryRecord;
import ink.stroke.InkStrokeSet;
import app.identity.EntityId;
import app.ink.spline.Phase;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import listener.GestureHandler;
import model.builder.NodeGroup;
import display.SelectionPaints;
import selection.SelectionLayer;
import transform.SelectionTransformCallback;
import app.viewmodel.CacheStatusViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Observes values of any type. onChanged casts the value to whatever the chosen case expects, so
 * registering an instance against LiveData of another value type fails with ClassCastException on
 * the first update.
 */
public final class EditModeObserver implements Observer<Object> {
    /**
     * Selects the branch taken in onChanged. It is fixed at construction, so each kind of update
     * needs its own instance.
     */
    public final int type;
    public final EditFragment fragment;

    public EditModeObserver(EditFragment editFragment, int type) {
        this.type = type;
        this.fragment = editFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int observerType = this.type;
        // Only case 5 assigns this; every other case leaves it null.
        SelectionLayer activeCache = null;
        switch (observerType) {
            case 0: {
                EditFragment editFragment = this.fragment;
                // The record supplies the phase, the stroke path and the frame path for the stroke
                // currently being drawn.
                HistoryRecord historyRecord = (HistoryRecord) obj;
                int defaultValue = EditFragment.DEFAULT_VALUE;
                PathRenderingView pathRenderingView = (PathRenderingView) editFragment._$_findCachedViewById(R.id.pathRenderingView);
                // Fails with NullPointerException at once if the view is not in the fragment's
                // layout.
                Objects.requireNonNull(pathRenderingView);
                // Turns off bitmap-selection mode and records the record's phase, which the END
                // check below reads.
                pathRenderingView.bitmapSelectionActive = false;
                pathRenderingView.drawState = historyRecord.phase;
                // The Path copy constructor gives independent copies, so transforming them leaves
                // the record's own paths in their original coordinates.
                Path path = new Path(historyRecord.strokePath);
                Path path2 = new Path(historyRecord.framePath);
                // Both copies are mapped with the same matrix so that stroke and frame stay
                // aligned on screen.
                Matrix boundsDisplayMatrix = pathRenderingView.getBoundsDisplayMatrix();
                path.transform(boundsDisplayMatrix);
                path2.transform(boundsDisplayMatrix);
                // Stroke and shape tools keep nothing on the current layers: both bitmaps are
                // cleared and the stroke path becomes the view's clip path. Other tools paint the
                // stroke path onto the current stroke bitmap, composite that bitmap onto the frame
                // canvas, and then draw the frame path over it.
                if (pathRenderingView.isStrokeTool || pathRenderingView.isShapeTool) {
                    pathRenderingView.bitmapCache.getCurrentStrokeBitmap().eraseColor(0);
                    pathRenderingView.bitmapCache.getCurrentFrameBitmap().eraseColor(0);
                    pathRenderingView.clipPath = path;
                } else {
                    SelectionPaints selectionPaints = pathRenderingView.paintSet;
                    Paint paint = selectionPaints.copyPaintH;
                    Paint paint2 = selectionPaints.copyPaintJ;
                    Canvas strokeCanvas = pathRenderingView.bitmapCache.currentStrokeCanvas;
                    // The canvas is assigned elsewhere; reaching this before it exists throws
                    // instead of drawing.
                    if (strokeCanvas == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("currentStrokeCanvas");
                        throw null;
                    }
                    StrokeLayers.drawPath(strokeCanvas, path, paint);
                    StrokeLayers strokeLayers = pathRenderingView.bitmapCache;
                    Canvas frameCanvas = strokeLayers.currentFrameCanvas;
                    if (frameCanvas == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("currentFrameCanvas");
                        throw null;
                    }
                    // The whole stroke bitmap goes onto the frame first, so the frame outline
                    // drawn next lies on top of it.
                    StrokeLayers.drawBitmap(frameCanvas, strokeLayers.getCurrentStrokeBitmap(), paint2);
                    Canvas frameCanvas2 = pathRenderingView.bitmapCache.currentFrameCanvas;
                    if (frameCanvas2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("currentFrameCanvas");
                        throw null;
                    }
                    StrokeLayers.drawPath(frameCanvas2, path2, paint);
                }
                // On the END phase the in-progress layers are committed. For tools other than
                // stroke and shape, the stroke bitmap is drawn onto the all-strokes canvas and,
                // through the viewport matrix, onto the background canvas.
                if (pathRenderingView.drawState == Phase.END) {
                    if (!pathRenderingView.isStrokeTool && !pathRenderingView.isShapeTool) {
                        StrokeLayers.drawBitmap(pathRenderingView.bitmapCache.getAllStrokesCanvas(), pathRenderingView.bitmapCache.getCurrentStrokeBitmap(), pathRenderingView.paintSet.copyPaintG);
                        // Starting from identity and post-concatenating yields a separate matrix
                        // equal to the viewport matrix.
                        Matrix matrix = new Matrix();
                        matrix.postConcat(pathRenderingView.viewportMatrix);
                        StrokeLayers strokeLayers2 = pathRenderingView.bitmapCache;
                        Canvas fullScreenCanvas = strokeLayers2.backgroundCanvas;
                        if (fullScreenCanvas == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("backgroundCanvas");
                            throw null;
                        }
                        Bitmap bitmap = strokeLayers2.getCurrentStrokeBitmap();
                        Paint paint3 = pathRenderingView.paintSet.copyPaintG;
                        fullScreenCanvas.drawBitmap(bitmap, matrix, paint3);
                    }
                    // Both current bitmaps are cleared on END for every tool, leaving them empty
                    // for the next stroke.
                    pathRenderingView.bitmapCache.getCurrentStrokeBitmap().eraseColor(0);
                    pathRenderingView.bitmapCache.getCurrentFrameBitmap().eraseColor(0);
                }
                // Stores the transformed stroke path's bounds in the view's scratch rectangles,
                // rounded outward to whole pixels. If either rectangle is null, that part is
                // skipped. Example: bounds 10.2,5.7 to 20.1,9.0 round out to 10,5 to 21,9.
                RectF rectF = pathRenderingView.scratchRect;
                if (rectF != null) {
                    path.computeBounds(rectF, false);
                    Rect rect = pathRenderingView.scratchBounds;
                    if (rect != null) {
                        rectF.roundOut(rect);
                    }
                }
                // Requests a redraw so that the updated layers appear.
                pathRenderingView.invalidate();
                return;
            }
            case 1: {
                Integer num = (Integer) obj;
                int defaultValue = EditFragment.DEFAULT_VALUE;
                return;
            }
            // Draws each image in list order onto the foreground without clearing it first. An
            // empty list draws nothing.
            case 2: {
                EditFragment editFragment = this.fragment;
                List list = (List) obj;
                int defaultValue = EditFragment.DEFAULT_VALUE;
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    ((PathRenderingView) editFragment._$_findCachedViewById(R.id.pathRenderingView)).drawForegroundImage((ClipboardSelection) it.next());
                }
                return;
            }
            // Puts the selection overlay into image mode for the given image. It limits dragging,
            // publishes the remaining images, then positions and rotates the overlay over the
            // image.
            case 3: {
                EditFragment editFragment = this.fragment;
                ClipboardSelection clipboardSelection = (ClipboardSelection) obj;
                int defaultValue = EditFragment.DEFAULT_VALUE;
                // The drag limits use the drawing view's left, top and right edges, with the
                // fragment's content bottom as the lower edge.
                int contentBottom = editFragment.getContentBottom();
                ((SelectionControlLayout) editFragment._$_findCachedViewById(R.id.selectionControl)).setDraggingLimitBoundsInLayout(new Rect(((PathRenderingView) editFragment._$_findCachedViewById(R.id.pathRenderingView)).getLeft(), ((PathRenderingView) editFragment._$_findCachedViewById(R.id.pathRenderingView)).getTop(), ((PathRenderingView) editFragment._$_findCachedViewById(R.id.pathRenderingView)).getRight(), contentBottom));
                CanvasViewModel editViewModel = editFragment.getEditViewModel();
                String selectedId = clipboardSelection.id;
                // Publish every image except the hidden ones and the one now being selected
                ArrayList visibleImages = new ArrayList<>();
                for (Object item : editViewModel.images) {
                    ClipboardSelection candidate = (ClipboardSelection) item;
                    if (!editViewModel.hiddenImageIds.contains(candidate.id) && !Intrinsics.areEqual(candidate.id, selectedId)) {
                        visibleImages.add(item);
                    }
                }
                // postValue delivers the list to observers asynchronously on the main thread, so
                // they do not see it during this call.
                editViewModel.visibleImages.postValue(visibleImages);
                CacheStatusViewModel selectionViewModel = editFragment.getSelectionViewModel();
                ArrayList selectedImageIds = editFragment.getEditViewModel().getSelectedImageIds();
                Matrix imageDisplayMatrix = ((PathRenderingView) editFragment._$_findCachedViewById(R.id.pathRenderingView)).getImageDisplayMatrix();
                SelectionLayer selectionLayer;
                // The two literals compared here are equal, so the first branch is always taken
                // and the primary cache is used.
                if (Intrinsics.areEqual("SelectionControlLayout", "SelectionControlLayout")) {
                    selectionLayer = selectionViewModel.primaryCache;
                } else if (Intrinsics.areEqual("SelectionControlLayout", "PasteSelectionLayout")) {
                    selectionLayer = selectionViewModel.secondaryCache;
                } else {
                    selectionLayer = null;
                }
                // The overlay is touched only when both the layer and its view exist.
                if (selectionLayer != null) {
                    SelectionOverlay selectionView = selectionLayer.selectionView;
                    if (selectionView != null) {
                        boolean isPasteLayer = selectionLayer.isPasteLayer;
                        SelectionOverlay selectionOverlay = selectionView;
                        // An image selection replaces whatever the overlay showed before.
                        selectionLayer.clearSelection();
                        // Mode, padding and image are assigned after resetState, so these are the
                        // values left on the overlay.
                        selectionOverlay.resetState();
                        selectionOverlay.pasteMode = isPasteLayer;
                        selectionOverlay.selectionViewPadding = selectionOverlay.getResources().getDimension(R.dimen.selection_view_padding_image);
                        selectionOverlay.selectedImage = clipboardSelection;
                        // Copies the selected IDs, keeping the first occurrence of each in order.
                        // For example, a, b, a, c becomes a, b, c.
                        ArrayList distinctIds = new ArrayList<>();
                        for (String id : (ArrayList<String>) selectedImageIds) {
                            if (!distinctIds.contains(id)) {
                                distinctIds.add(id);
                            }
                        }
                        selectionOverlay.allImagesOrder = distinctIds;
                        RectF bounds = clipboardSelection.bounds;
                        // Without bounds, the overlay keeps its reset state and is not positioned
                        // or rotated.
                        if (bounds != null) {
                            // The image's inverse origin matrix is split into translation, uniform
                            // scale and angle. The bounds are shifted by the translation and then
                            // scaled about their new top-left corner. Example: bounds 0,0 to
                            // 100,50 with translation 10,20 and scale 2 become 10,20 to 210,120.
                            MatrixUtils.TransformResult decomposition = MatrixUtils.decomposeMatrix(clipboardSelection.inversedOriginMatrix);
                            float translateX = ((Number) decomposition.translateX).floatValue();
                            float translateY = ((Number) decomposition.translateY).floatValue();
                            float scale = decomposition.scale;
                            float rotation = decomposition.angle;
                            RectF scaledBounds = new RectF(bounds);
                            scaledBounds.offset(translateX, translateY);
                            Matrix matrix = new Matrix();
                            matrix.postScale(scale, scale, scaledBounds.left, scaledBounds.top);
                            matrix.mapRect(scaledBounds);
                            selectionOverlay.contentBounds = scaledBounds;
                            // Entry 0 of the display matrix (its x-scale slot) serves as the
                            // display scale. It equals the true scale only when the matrix has no
                            // rotation or skew, and it converts content offsets to display pixels
                            // below.
                            float[] values = new float[9];
                            imageDisplayMatrix.getValues(values);
                            float displayScale = values[0];
                            selectionOverlay.startingRotation = rotation;
                            RectF contentBounds = selectionOverlay.contentBounds;
                            if (contentBounds == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("contentBounds");
                                throw null;
                            }
                            // Shift of the top-left corner caused by rotating the content around its center
                            double radians = Math.toRadians(rotation);
                            float left = contentBounds.left;
                            float sumX = contentBounds.right + left;
                            float two = 2;
                            float centerX = sumX / two;
                            float top = contentBounds.top;
                            float centerY = (contentBounds.bottom + top) / two;
                            // The top-left corner, taken relative to the center, is rotated with
                            // the standard 2D rotation. The offset is the corner minus its rotated
                            // position. Example: a 100 by 50 box at the origin rotated 90 degrees
                            // has center 50,25. The corner offset -50,-25 rotates to 25,-50,
                            // placing the corner at 75,-25, so the offset is -75,25.
                            double dx = left - centerX;
                            double cosX = Math.cos(radians) * dx;
                            double dy = top - centerY;
                            double rotatedX = cosX - Math.sin(radians) * dy;
                            double sinX = Math.sin(radians) * dx;
                            double rotatedY = Math.cos(radians) * dy + sinX;
                            float cornerLeft = contentBounds.left;
                            float cornerTop = contentBounds.top;
                            float offsetX = (float) (cornerLeft - (rotatedX + centerX));
                            float offsetY = (float) (cornerTop - (rotatedY + centerY));
                            // The overlay view is rotated by the image angle. applyTransform
                            // receives the display matrix, the corner offset scaled to display
                            // pixels, and a callback holding the image, its scale and the display
                            // scale.
                            selectionOverlay.setRotation(rotation);
                            selectionOverlay.applyTransform(imageDisplayMatrix, offsetX * displayScale, offsetY * displayScale,
                                    new SelectionTransformCallback(selectionOverlay, clipboardSelection, scale, displayScale));
                        }
                    }
                }
                return;
            }
            // Hands the record to the view's own stroke-frame drawing. A missing view throws
            // NullPointerException here.
            case 4: {
                EditFragment editFragment = this.fragment;
                HistoryRecord historyRecord = (HistoryRecord) obj;
                int defaultValue = EditFragment.DEFAULT_VALUE;
                PathRenderingView pathRenderingView = (PathRenderingView) editFragment._$_findCachedViewById(R.id.pathRenderingView);
                Objects.requireNonNull(pathRenderingView);
                pathRenderingView.drawStrokeFrame(historyRecord);
                return;
            }
            // The value pairs the record with the selected strokes keyed by entity ID. The drag
            // limits are set first, even when the map turns out to be empty.
            case 5: {
                EditFragment editFragment = this.fragment;
                Pair pair = (Pair) obj;
                int defaultValue = EditFragment.DEFAULT_VALUE;
                int contentBottom = editFragment.getContentBottom();
                ((SelectionControlLayout) editFragment._$_findCachedViewById(R.id.selectionControl)).setDraggingLimitBoundsInLayout(new Rect(((PathRenderingView) editFragment._$_findCachedViewById(R.id.pathRenderingView)).getLeft(), ((PathRenderingView) editFragment._$_findCachedViewById(R.id.pathRenderingView)).getTop(), ((PathRenderingView) editFragment._$_findCachedViewById(R.id.pathRenderingView)).getRight(), contentBottom));
                HistoryRecord historyRecord2 = (HistoryRecord) pair.getFirst();
                ConcurrentHashMap<EntityId, InkStrokeSet> concurrentHashMap = (ConcurrentHashMap) pair.getSecond();
                // An empty map leaves the view and selection untouched. Otherwise the view draws
                // the selection, and the layer receives the record's group, the strokes and the
                // bounds display matrix. The layer picked the same way then has the matrix applied
                // again.
                if (concurrentHashMap.size() > 0) {
                    ((PathRenderingView) editFragment._$_findCachedViewById(R.id.pathRenderingView)).drawSelection(historyRecord2, concurrentHashMap);
                    CacheStatusViewModel selectionViewModel = editFragment.getSelectionViewModel();
                    NodeGroup nodeGroup = historyRecord2.group;
                    Matrix boundsDisplayMatrix = ((PathRenderingView) editFragment._$_findCachedViewById(R.id.pathRenderingView)).getBoundsDisplayMatrix();
                    SelectionLayer selectionLayer;
                    if (Intrinsics.areEqual("SelectionControlLayout", "SelectionControlLayout")) {
                        selectionLayer = selectionViewModel.primaryCache;
                    } else if (Intrinsics.areEqual("SelectionControlLayout", "PasteSelectionLayout")) {
                        selectionLayer = selectionViewModel.secondaryCache;
                    } else {
                        selectionLayer = null;
                    }
                    if (selectionLayer != null) {
                        selectionLayer.updateSelection(nodeGroup, concurrentHashMap, boundsDisplayMatrix);
                    }
                    CacheStatusViewModel selectionViewModel2 = editFragment.getSelectionViewModel();
                    Matrix boundsDisplayMatrix2 = ((PathRenderingView) editFragment._$_findCachedViewById(R.id.pathRenderingView)).getBoundsDisplayMatrix();
                    if (Intrinsics.areEqual("SelectionControlLayout", "SelectionControlLayout")) {
                        activeCache = selectionViewModel2.primaryCache;
                    } else if (Intrinsics.areEqual("SelectionControlLayout", "PasteSelectionLayout")) {
                        activeCache = selectionViewModel2.secondaryCache;
                    }
                    if (activeCache != null) {
                        activeCache.applyMatrix(boundsDisplayMatrix2);
                    }
                }
                return;
            }
            case 6: {
                EditFragment editFragment = this.fragment;
                EditState editState = (EditState) obj;
                int defaultValue = EditFragment.DEFAULT_VALUE;
                // Idle leaves the view as it is. Paused and Hidden disable input and report the
                // page hidden, while other states may re-enable it under the conditions below.
                if (!Intrinsics.areEqual(editState, EditState.Idle.INSTANCE)) {
                    if (Intrinsics.areEqual(editState, EditState.Paused.INSTANCE) || Intrinsics.areEqual(editState, EditState.Hidden.INSTANCE)) {
                        ((PathRenderingView) editFragment._$_findCachedViewById(R.id.pathRenderingView)).setEnabled(false);
                        editFragment.onPageVisibilityChanged(false);
                    } else {
                        boolean enable;
                        if (Intrinsics.areEqual(editState, EditState.Resumed.INSTANCE)) {
                            Integer inputMode = editFragment.getEditViewModel().inputMode.getValue();
                            // Resumed enables input unless the input mode is 1; an unset (null)
                            // mode counts as enabling.
                            enable = inputMode == null || inputMode.intValue() != 1;
                        } else {
                            // Visible enables input only while the view model is not processing.
                            // Any state not matched above leaves enable false, so nothing changes.
                            enable = Intrinsics.areEqual(editState, EditState.Visible.INSTANCE) && !editFragment.getEditViewModel().isProcessing;
                        }
                        if (enable) {
                            ((PathRenderingView) editFragment._$_findCachedViewById(R.id.pathRenderingView)).setEnabled(true);
                            // Input is enabled at once, while the visible notice is posted with a
                            // delay argument of 500.
                            editFragment.undoManager.postDelayed(new PageVisibilityChangedCoroutine(editFragment, true, null), 500L, true);
                        }
                    }
                }
                // Reached for every state, including Idle and states that left the view unchanged.
                GestureHandler gestureHandler = editFragment.stateListener;
                if (gestureHandler != null) {
                    gestureHandler.onStateChanged(editState);
                }
                return;
            }
            // Disables input and reports the page hidden; the value itself is not read.
            case 7: {
                EditFragment editFragment = this.fragment;
                int defaultValue = EditFragment.DEFAULT_VALUE;
                ((PathRenderingView) editFragment._$_findCachedViewById(R.id.pathRenderingView)).setEnabled(false);
                editFragment.onPageVisibilityChanged(false);
                return;
            }
            // Any other type only tells the fragment that the editor is prepared, without reading
            // the value.
            default: {
                EditFragment editFragment = this.fragment;
                int defaultValue = EditFragment.DEFAULT_VALUE;
                editFragment.onEditorPrepared();
                return;
            }
        }
    }
}
