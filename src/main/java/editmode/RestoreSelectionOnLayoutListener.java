/*
 * Runs once, on the first layout change of the view it is attached to, to restore saved view state
 * and any selection after layout. It reapplies the cached scale, translation and selection mode,
 * then clears those cached values. It restores a stroke selection from the primary selection layer
 * or, if that is empty, from the paste layer, shifting the view so the strokes fit. A pending
 * image is restored the same way, or the visible images are refreshed. Finally it reports to the
 * view model whether strokes were restored and notifies the first bitmap-drawing listener.
 */
package editmode;

import android.graphics.RectF;
import android.view.View;

import clipboard.ClipboardSelection;
import com.renreria.canvas.base.PathRenderingView;
import com.renreria.canvas.base.lasso.ui.SelectionControlLayout;
import com.renreria.canvas.base.lasso.ui.SelectionOverlay;
import com.renreria.notes.R;
import com.renreria.notes.edit.EditModeFragment;
import kotlin.collections.CollectionsKt;
import ink.stroke.InkStrokeSet;
import app.identity.Entity;
import app.identity.EntityId;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import listeners.BitmapDrawingListener;
import paste.PasteManipulator;
import selection.SelectionLayer;
import manipulation.SelectionManipulator;
import app.viewmodel.CacheStatusViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

public final class RestoreSelectionOnLayoutListener implements View.OnLayoutChangeListener {
    public final EditFragment fragment;

    /**
     * Receives the edit-mode fragment and stores it in a field typed as EditFragment.
     */
    public RestoreSelectionOnLayoutListener(EditModeFragment editModeFragment) {
        this.fragment = editModeFragment;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        boolean restoredStrokes = false;
        // Removes itself first, so later layout passes do not repeat the restore.
        view.removeOnLayoutChangeListener(this);
        PathRenderingView pathRenderingView = (PathRenderingView) this.fragment._$_findCachedViewById(R.id.pathRenderingView);
        Float f = this.fragment.getEditViewModel().cachedScale;
        RectF rectF = this.fragment.getEditViewModel().bounds;
        Objects.requireNonNull(pathRenderingView);
        // Each cached value is applied only when present. The scale is set before the saved left
        // and top translation.
        if (f != null) {
            f.floatValue();
            pathRenderingView.setCurrentScale(f);
        }
        if (rectF != null) {
            pathRenderingView.translateView(rectF.left, rectF.top);
        }
        Boolean bool = this.fragment.getEditViewModel().cachedSelectionFlag;
        // The selection mode is restored only when both the flag and the pending size are cached.
        if (bool != null) {
            boolean booleanValue = bool.booleanValue();
            Number number = this.fragment.getEditViewModel().pendingSize;
            if (number != null) {
                ((PathRenderingView) this.fragment._$_findCachedViewById(R.id.pathRenderingView)).updateSelectionMode(number.intValue(), booleanValue);
            }
        }
        // All four cached values are cleared whether or not they were applied, so a later restore
        // starts from nothing.
        this.fragment.getEditViewModel().bounds = null;
        this.fragment.getEditViewModel().cachedScale = null;
        this.fragment.getEditViewModel().cachedSelectionFlag = null;
        this.fragment.getEditViewModel().pendingSize = null;
        CacheStatusViewModel selectionViewModel = this.fragment.getSelectionViewModel();
        ConcurrentHashMap<EntityId, InkStrokeSet> concurrentHashMap = null;
        // The literals compared here are equal, so strokes are read from the primary cache.
        if (Intrinsics.areEqual("SelectionControlLayout", "SelectionControlLayout")) {
            SelectionManipulator selectionManipulator = selectionViewModel.primaryCache;
            if (selectionManipulator != null) {
                concurrentHashMap = selectionManipulator.selectedStrokes();
            }
        } else if (Intrinsics.areEqual("SelectionControlLayout", "PasteSelectionLayout")) {
            PasteManipulator pasteManipulator = selectionViewModel.secondaryCache;
            if (pasteManipulator != null) {
                concurrentHashMap = pasteManipulator.selectedStrokes();
            }
        }
        // With strokes in the primary layer, the view shifts by the offset that brings them into
        // the current view rectangle. The view model is then told which strokes are selected.
        if (concurrentHashMap != null && !concurrentHashMap.isEmpty()) {
            SelectionOverlay selectionOverlay = (SelectionControlLayout) this.fragment._$_findCachedViewById(R.id.selectionControl);
            Collection<InkStrokeSet> values = concurrentHashMap.values();
            Pair<Float, Float> w = selectionOverlay.offsetToFit(CollectionsKt.toList(values), ((PathRenderingView) this.fragment._$_findCachedViewById(R.id.pathRenderingView)).getCurrentViewRect());
            ((PathRenderingView) this.fragment._$_findCachedViewById(R.id.pathRenderingView)).translateView(w.getFirst().floatValue(), w.getSecond().floatValue());
            HashSet<Entity> hashSet = new HashSet<>();
            hashSet.addAll(concurrentHashMap.values());
            this.fragment.getEditViewModel().onStrokesSelected(hashSet);
            restoredStrokes = true;
        }
        // The paste layer is tried only when the primary layer returned null or no strokes. The
        // literals in this block select its secondary cache.
        if (!(concurrentHashMap != null && !concurrentHashMap.isEmpty())) {
            CacheStatusViewModel selectionViewModel2 = this.fragment.getSelectionViewModel();
            ConcurrentHashMap<EntityId, InkStrokeSet> concurrentHashMap2 = null;
            if (Intrinsics.areEqual("PasteSelectionLayout", "SelectionControlLayout")) {
                SelectionManipulator selectionManipulator2 = selectionViewModel2.primaryCache;
                if (selectionManipulator2 != null) {
                    concurrentHashMap2 = selectionManipulator2.selectedStrokes();
                }
            } else if (Intrinsics.areEqual("PasteSelectionLayout", "PasteSelectionLayout")) {
                PasteManipulator pasteManipulator2 = selectionViewModel2.secondaryCache;
                if (pasteManipulator2 != null) {
                    concurrentHashMap2 = pasteManipulator2.selectedStrokes();
                }
            }
            if (concurrentHashMap2 != null) {
                SelectionOverlay selectionOverlay2 = (SelectionControlLayout) this.fragment._$_findCachedViewById(R.id.selectionControl);
                Collection<InkStrokeSet> values2 = concurrentHashMap2.values();
                Pair<Float, Float> w2 = selectionOverlay2.offsetToFit(CollectionsKt.toList(values2), ((PathRenderingView) this.fragment._$_findCachedViewById(R.id.pathRenderingView)).getCurrentViewRect());
                ((PathRenderingView) this.fragment._$_findCachedViewById(R.id.pathRenderingView)).translateView(w2.getFirst().floatValue(), w2.getSecond().floatValue());
                EditFragment editFragment = this.fragment;
                CacheStatusViewModel selectionViewModel3 = editFragment.getSelectionViewModel();
                SelectionLayer pasteLayer;
                if (Intrinsics.areEqual("PasteSelectionLayout", "SelectionControlLayout")) {
                    pasteLayer = selectionViewModel3.primaryCache;
                } else if (Intrinsics.areEqual("PasteSelectionLayout", "PasteSelectionLayout")) {
                    pasteLayer = selectionViewModel3.secondaryCache;
                } else {
                    pasteLayer = null;
                }
                ArrayList arrayList;
                // Pending strokes are taken from the layer and cleared there, so they are handed
                // over only once.
                if (pasteLayer != null) {
                    arrayList = pasteLayer.pendingStrokes;
                    pasteLayer.pendingStrokes = null;
                } else {
                    arrayList = null;
                }
                // Runs even for an empty map, but only a non-empty one counts as restored.
                editFragment.restoreSelection(concurrentHashMap2, arrayList);
                if (!concurrentHashMap2.isEmpty()) {
                    restoredStrokes = true;
                }
            }
        }
        CacheStatusViewModel selectionViewModel4 = this.fragment.getSelectionViewModel();
        ClipboardSelection clipboardSelection = null;
        // The primary layer's pending image is taken and cleared. If it has none, the paste
        // layer's is tried, and with neither the view model refreshes the visible images.
        if (Intrinsics.areEqual("SelectionControlLayout", "SelectionControlLayout")) {
            SelectionLayer selectionLayer5 = selectionViewModel4.primaryCache;
            if (selectionLayer5 != null) {
                clipboardSelection = selectionLayer5.pendingImage;
                selectionLayer5.pendingImage = null;
            }
        } else if (Intrinsics.areEqual("SelectionControlLayout", "PasteSelectionLayout")) {
            SelectionLayer selectionLayer6 = selectionViewModel4.secondaryCache;
            if (selectionLayer6 != null) {
                clipboardSelection = selectionLayer6.pendingImage;
                selectionLayer6.pendingImage = null;
            }
        }
        if (clipboardSelection != null) {
            this.fragment.getEditViewModel().restoreImage(clipboardSelection, true);
        } else {
            CacheStatusViewModel selectionViewModel5 = this.fragment.getSelectionViewModel();
            ClipboardSelection pastedImage = null;
            if (Intrinsics.areEqual("PasteSelectionLayout", "SelectionControlLayout")) {
                SelectionLayer selectionLayer8 = selectionViewModel5.primaryCache;
                if (selectionLayer8 != null) {
                    pastedImage = selectionLayer8.pendingImage;
                    selectionLayer8.pendingImage = null;
                }
            } else if (Intrinsics.areEqual("PasteSelectionLayout", "PasteSelectionLayout")) {
                SelectionLayer selectionLayer9 = selectionViewModel5.secondaryCache;
                if (selectionLayer9 != null) {
                    pastedImage = selectionLayer9.pendingImage;
                    selectionLayer9.pendingImage = null;
                }
            }
            if (pastedImage != null) {
                this.fragment.getEditViewModel().restoreImage(pastedImage, true);
            } else {
                this.fragment.getEditViewModel().refreshVisibleImages();
            }
        }
        EditFragment editFragment2 = this.fragment;
        // True only when a non-empty stroke selection was restored from either layer.
        editFragment2.getEditViewModel().setCommandQueueActive(restoredStrokes);
        // Notified last, after every restore step has run.
        BitmapDrawingListener firstBitmapDrawingListener = ((PathRenderingView) this.fragment._$_findCachedViewById(R.id.pathRenderingView)).getFirstBitmapDrawingListener();
        if (firstBitmapDrawingListener != null) {
            firstBitmapDrawingListener.onBitmapDrawn();
        }
    }
}
