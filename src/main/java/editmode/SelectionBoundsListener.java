/*
 * Auto-pans the edit screen while the lasso selection control is dragged toward an edge, and
 * re-aligns the selected content with the view. The rectangle is checked against the path
 * rendering view's right and left edges first, giving at most one horizontal pan. It is then
 * checked against the bottom and top limits, giving at most one vertical pan. Each pan is followed
 * by applying the view's current bounds display matrix to the selection view model's primary
 * cache. The bottom limit sits twice the navigation bar height above the view's bottom, and the
 * top limit is one navigation bar height from the top.
 */
package editmode;

import android.graphics.Matrix;
import android.graphics.RectF;

import selection.SelectionLayer;
import app.selection.BoundsListener;
import app.viewmodel.CacheStatusViewModel;

import com.renreria.canvas.base.PathRenderingView;
import com.renreria.canvas.base.lasso.ui.SelectionControlLayout;
import com.renreria.notes.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps no state besides the fragment, whose views and view model are looked up again on every
 * bounds change.
 */
public final class SelectionBoundsListener implements BoundsListener {
    public final EditFragment fragment;

    public SelectionBoundsListener(EditFragment editFragment) {
        this.fragment = editFragment;
    }

    /**
     * The rectangle is compared with the rendering view's width and height as they are, so both
     * must use the same pixel coordinates.
     */
    @Override
    public final void onBoundsChanged(RectF rectF) {
        SelectionLayer selectionLayer = null;
        SelectionLayer horizontalLayer;
        CacheStatusViewModel viewModel;
        Matrix boundsDisplayMatrix;
        Matrix verticalDisplayMatrix;
        // Throws when the selection control view cannot be found; the returned view is not
        // otherwise used.
        Intrinsics.checkNotNullExpressionValue((SelectionControlLayout)this.fragment.findViewCached(R.id.selectionControl), "selectionControl");
        // Each side pans once the selection reaches that edge. With a width of 800, right >= 800
        // pans right; otherwise left <= 0 pans left. The right side wins when both hold.
        if (rectF.right >= ((PathRenderingView)this.fragment.findViewCached(R.id.pathRenderingView)).getWidth()) {
            EditFragment.panRight(this.fragment);
            // Reading the matrix only after panning means the cache gets whatever matrix the pan
            // left behind.
            viewModel = this.fragment.getSelectionViewModel();
            boundsDisplayMatrix = ((PathRenderingView)this.fragment.findViewCached(R.id.pathRenderingView)).getBoundsDisplayMatrix();
            // These comparisons are between constants and the first pair matches, so the primary
            // cache is always selected.
            if (Intrinsics.areEqual("SelectionControlLayout", "SelectionControlLayout")) {
                horizontalLayer = viewModel.primaryCache;
            } else if (Intrinsics.areEqual("SelectionControlLayout", "PasteSelectionLayout")) {
                horizontalLayer = viewModel.secondaryCache;
            } else {
                horizontalLayer = null;
            }
            // When the primary cache is null the pan still stands and no matrix is applied.
            if (horizontalLayer != null) {
                horizontalLayer.applyMatrix(boundsDisplayMatrix);
            }
        } else if (rectF.left <= 0.0f) {
            EditFragment.panLeft(this.fragment);
            viewModel = this.fragment.getSelectionViewModel();
            boundsDisplayMatrix = ((PathRenderingView)this.fragment.findViewCached(R.id.pathRenderingView)).getBoundsDisplayMatrix();
            if (Intrinsics.areEqual("SelectionControlLayout", "SelectionControlLayout")) {
                horizontalLayer = viewModel.primaryCache;
            } else if (Intrinsics.areEqual("SelectionControlLayout", "PasteSelectionLayout")) {
                horizontalLayer = viewModel.secondaryCache;
            } else {
                horizontalLayer = null;
            }
            if (horizontalLayer != null) {
                horizontalLayer.applyMatrix(boundsDisplayMatrix);
            }
        }
        // Example: a view 1200 high with a navigation bar of 60 gives a bottom limit of 1200 - 120
        // = 1080 and a top limit of 60; this branch is for a selection crossing both.
        if (rectF.bottom >= ((PathRenderingView)this.fragment.findViewCached(R.id.pathRenderingView)).getHeight() - EditFragment.getNavigationBarHeight(this.fragment) * 2 && rectF.top <= EditFragment.getNavigationBarHeight(this.fragment)) {
            // Pan towards the edge the selection overshoots more.
            if (rectF.bottom - (((PathRenderingView)this.fragment.findViewCached(R.id.pathRenderingView)).getHeight() - EditFragment.getNavigationBarHeight(this.fragment) * 2) > EditFragment.getNavigationBarHeight(this.fragment) - rectF.top) {
                // A bottom of 1100 overshoots by 20 and a top of 50 by 10, so this pans down; a
                // tie pans up.
                EditFragment.panDown(this.fragment);
            } else {
                EditFragment.panUp(this.fragment);
            }
            viewModel = this.fragment.getSelectionViewModel();
            verticalDisplayMatrix = ((PathRenderingView)this.fragment.findViewCached(R.id.pathRenderingView)).getBoundsDisplayMatrix();
            if (Intrinsics.areEqual("SelectionControlLayout", "SelectionControlLayout")) {
                selectionLayer = viewModel.primaryCache;
            } else if (Intrinsics.areEqual("SelectionControlLayout", "PasteSelectionLayout")) {
                selectionLayer = viewModel.secondaryCache;
            }
            if (selectionLayer == null) {
                // Leaving here keeps the vertical pan without applying its matrix.
                return;
            }
        } else if (rectF.bottom >= ((PathRenderingView)this.fragment.findViewCached(R.id.pathRenderingView)).getHeight() - EditFragment.getNavigationBarHeight(this.fragment) * 2) {
            EditFragment.panDown(this.fragment);
            viewModel = this.fragment.getSelectionViewModel();
            verticalDisplayMatrix = ((PathRenderingView)this.fragment.findViewCached(R.id.pathRenderingView)).getBoundsDisplayMatrix();
            if (Intrinsics.areEqual("SelectionControlLayout", "SelectionControlLayout")) {
                selectionLayer = viewModel.primaryCache;
            } else if (Intrinsics.areEqual("SelectionControlLayout", "PasteSelectionLayout")) {
                selectionLayer = viewModel.secondaryCache;
            }
            if (selectionLayer == null) {
                return;
            }
        } else {
            // A selection clear of both vertical limits ends the call here, after any horizontal
            // handling.
            if (!(rectF.top <= EditFragment.getNavigationBarHeight(this.fragment))) return;
            EditFragment.panUp(this.fragment);
            viewModel = this.fragment.getSelectionViewModel();
            verticalDisplayMatrix = ((PathRenderingView)this.fragment.findViewCached(R.id.pathRenderingView)).getBoundsDisplayMatrix();
            if (Intrinsics.areEqual("SelectionControlLayout", "SelectionControlLayout")) {
                selectionLayer = viewModel.primaryCache;
            } else if (Intrinsics.areEqual("SelectionControlLayout", "PasteSelectionLayout")) {
                selectionLayer = viewModel.secondaryCache;
            }
            if (selectionLayer == null) {
                return;
            }
        }
        // Reached only after a vertical pan, with the layer and matrix set by whichever vertical
        // branch ran.
        selectionLayer.applyMatrix(verticalDisplayMatrix);
    }
}
