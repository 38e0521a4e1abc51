package selection;

import android.graphics.Matrix;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

import app.identity.EntityId;
import app.selection.SelectionListener;
import clipboard.ClipboardSelection;
import com.renreria.canvas.base.lasso.ui.SelectionOverlay;
import ink.node.StrokeNode;
import ink.node.TreeNode;
import ink.stroke.InkStrokeSet;
import kotlin.Unit;
import model.builder.NodeGroup;
import tree.TreeIterator;

/**
 * The model behind a selection overlay: the selected strokes with their nodes in drawing order,
 * and what is kept for the next overlay when the views are created again. It outlives the views
 * (the selection view model holds it), and the overlay that shows it sets itself as selectionView.
 */
public abstract class SelectionLayer<T extends SelectionLayer<T>> {
    /** True for the layer of pasted content, false for the lasso selection. */
    public final boolean isPasteLayer;
    /** The overlay that shows this layer, null while no view is attached. */
    public SelectionOverlay<T> selectionView;
    public SelectionListener selectionListener;
    /** Nodes of the selected strokes, in drawing order. */
    public final ArrayList<StrokeNode> selectedNodes = new ArrayList<>();
    /** The image that was selected when the views went away; taken by the next view. */
    public ClipboardSelection pendingImage;
    /** The selected nodes when the views went away; taken by the next view. */
    public ArrayList pendingStrokes;

    private ConcurrentHashMap<EntityId, InkStrokeSet> selection;

    protected SelectionLayer(boolean isPasteLayer) {
        this.isPasteLayer = isPasteLayer;
    }

    /** The selected strokes by id, null when no strokes are selected. */
    public final ConcurrentHashMap<EntityId, InkStrokeSet> selectedStrokes() {
        return selection;
    }

    /** The selected image, null when the overlay shows strokes or nothing. */
    public final ClipboardSelection selectedImage() {
        SelectionOverlay<T> view = selectionView;
        return view != null ? view.getSelectedImage() : null;
    }

    public final void clearSelection() {
        selection = null;
        selectedNodes.clear();
    }

    /** Drops the moves, scaling and rotation made on the overlay; what it shows stays. */
    public final void resetTransform() {
        SelectionOverlay<T> view = selectionView;
        if (view != null) {
            view.selectionDraggingMatrix.reset();
            view.scale = 1.0f;
            view.lastScale = 1.0f;
            view.setRotation(view.startingRotation);
            view.draggingOffset = new kotlin.Pair<>(view.getX(), view.getY());
        }
    }

    /**
     * Takes the strokes selected on the page and shows them in the overlay, placed by the canvas
     * display matrix. order is the page's stroke tree, which gives the drawing order.
     */
    public final void updateSelection(NodeGroup order, ConcurrentHashMap<EntityId, InkStrokeSet> strokes, Matrix displayMatrix) {
        selection = strokes;
        selectedNodes.clear();
        if (order != null) {
            TreeIterator iterator = new TreeIterator(order);
            while (iterator.hasNext()) {
                TreeNode node = iterator.next();
                if (node instanceof StrokeNode && strokes.containsKey(((StrokeNode) node).data.getId())) {
                    selectedNodes.add((StrokeNode) node);
                }
            }
        }
        final SelectionOverlay<T> view = selectionView;
        if (view == null) {
            return;
        }
        view.resetState();
        view.selectedStrokes = strokes;
        view.allStrokesOrder = order;
        view.contentBounds = SelectionOverlay.boundsOf(new ArrayList<>(strokes.values()));
        view.applyTransform(displayMatrix, 0.0f, 0.0f, (width, height, padding) -> {
            view.renderSelectedStrokes(width, height, padding);
            return Unit.INSTANCE;
        });
    }

    /**
     * The canvas was panned or zoomed while the overlay is shown; the overlay stays where it is
     * and the change is counted into the selection's transform.
     */
    public final void applyMatrix(Matrix displayMatrix) {
        SelectionOverlay<T> view = selectionView;
        if (view != null) {
            view.lastMatrix.set(displayMatrix);
        }
    }

    /** Keeps what the overlay shows for the overlay of the next view. */
    public final void keepForNextView() {
        SelectionOverlay<T> view = selectionView;
        if (view != null) {
            pendingImage = view.getSelectedImage();
        }
        pendingStrokes = selectedNodes.isEmpty() ? null : new ArrayList<>(selectedNodes);
        selectionView = null;
    }
}
