package com.renreria.canvas.base.lasso.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupWindow;

import app.canvas.CanvasViewModel;
import manipulation.SelectionManipulator;

/**
 * The overlay of the lasso selection: it shows the strokes or the image picked on the page, lets
 * them be moved, scaled and turned, and applies the result to the page.
 */
public final class SelectionControlLayout extends SelectionOverlay<SelectionManipulator> {
    private SelectionManipulator selectionManipulator = new SelectionManipulator();

    public SelectionControlLayout(Context context) {
        super(context);
        selectionManipulator.selectionView = this;
    }

    public SelectionControlLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        selectionManipulator.selectionView = this;
    }

    @Override
    public SelectionManipulator getSelectionManipulator() {
        return selectionManipulator;
    }

    /** Shows the given layer, which may come from an earlier view. */
    @Override
    public void setSelectionManipulator(SelectionManipulator manipulator) {
        selectionManipulator.selectionView = null;
        selectionManipulator = manipulator;
        manipulator.selectionView = this;
    }

    /** Hides the overlay and its options menu; the selection itself is kept. */
    public final void dismissControls() {
        PopupWindow optionsMenu = getOptionsMenu();
        if (optionsMenu != null) {
            optionsMenu.dismiss();
        }
        setVisibility(View.GONE);
    }

    /**
     * Applies the moves, scaling and rotation made on the overlay to the selected strokes or image
     * on the page, and ends the selection.
     */
    public final void applySelection() {
        CanvasViewModel viewModel = canvasViewModel();
        if (viewModel != null) {
            viewModel.applySelection(this);
        }
        dismissControls();
        selectionManipulator.clearSelection();
        resetState();
    }
}
