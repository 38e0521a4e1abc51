package com.renreria.canvas.base.lasso.clipboard.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupWindow;

import app.canvas.CanvasViewModel;
import com.renreria.canvas.base.lasso.ui.SelectionOverlay;
import listener.ClipboardListener;
import paste.PasteManipulator;

/**
 * The overlay of pasted strokes or a pasted image: it shows the content before it is on the page,
 * lets it be placed, scaled and turned, and then adds it to the page or drops it.
 */
public final class PasteSelectionLayout extends SelectionOverlay<PasteManipulator> {
    private PasteManipulator selectionManipulator = new PasteManipulator();
    /** Told when the paste is dropped. */
    public ClipboardListener clipboardListener;

    public PasteSelectionLayout(Context context) {
        super(context);
        selectionManipulator.selectionView = this;
    }

    public PasteSelectionLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        selectionManipulator.selectionView = this;
    }

    @Override
    public PasteManipulator getSelectionManipulator() {
        return selectionManipulator;
    }

    /** Shows the given layer, which may come from an earlier view. */
    @Override
    public void setSelectionManipulator(PasteManipulator manipulator) {
        selectionManipulator.selectionView = null;
        selectionManipulator = manipulator;
        manipulator.selectionView = this;
    }

    public final void setClipboardListener(ClipboardListener listener) {
        clipboardListener = listener;
    }

    /** Hides the overlay and drops its moves, scaling and rotation. */
    public final void resetSelection() {
        PopupWindow optionsMenu = getOptionsMenu();
        if (optionsMenu != null) {
            optionsMenu.dismiss();
        }
        resetState();
        setVisibility(View.GONE);
    }

    /** Adds the pasted content, as placed on the overlay, to the page. */
    public final void applySelection() {
        CanvasViewModel viewModel = canvasViewModel();
        if (viewModel != null) {
            viewModel.applySelection(this);
        }
        selectionManipulator.clearSelection();
        resetSelection();
    }
}
