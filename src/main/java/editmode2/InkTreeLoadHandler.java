/*
 * Loads a newly observed ink model into the edit-mode canvas, then brings the current page's
 * images onto it. When the model differs from the fragment's current one, invoke gives an empty
 * main layer a root group, records the layer's hash, picks a cached ink-only bitmap to show while
 * strokes load, and either parks the model in the CanvasViewModel until the canvas view is laid
 * out or loads it at once. It then builds selections from the note's page bitmaps, transforms and
 * ids, selects those not already shown and refreshes the note state. An unchanged model only hides
 * the loading view.
 */
package editmode2;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;

import model.builder.NodeContainer;
import model.builder.NodeGroup;
import app.canvas.CanvasViewModel;
import clipboard.ClipboardSelection;
import com.renreria.canvas.base.PathRenderingView;
import com.renreria.notes.R;
import com.renreria.notes.core.model.Note;
import com.renreria.notes.core.model.PageImageData;
import com.renreria.notes.edit.EditModeFragment;
import app.io.DataHelper;
import editmode.EditFragment;
import app.edit.EditModeViewModel;
import app.geometry.Rect2;
import app.identity.EntityId;
import app.identity.IdentifiedEntity;
import ink.model2.InkModel;
import ink.model.InkTree;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import app.ink.spline.Phase;

public final class InkTreeLoadHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * Fragment hosting the canvas; its views, view models and loading flags are read and updated
     * during a load.
     */
    public final EditModeFragment fragment;
    /**
     * View model whose filter hash and tool flag are reset for each new model; other view model
     * reads go through the fragment's editModeViewModel.
     */
    public final EditModeViewModel viewModel;

    public InkTreeLoadHandler(EditModeFragment editModeFragment, EditModeViewModel editModeViewModel) {
        super(1);
        this.fragment = editModeFragment;
        this.viewModel = editModeViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        InkModel inkModel2 = (InkModel) obj;
        // An equal model means there is nothing to reload, so only the else branch runs and hides
        // the loading view.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.fragment.getCurrentInkModel(), inkModel2)) {
            InkTree mainLayer = inkModel2.mainLayer;
            // A layer without a root gets an empty NodeGroup with a fresh id, so later reads of
            // mainLayer.root find a node.
            if (mainLayer.root == null) {
                mainLayer.setRoot(new NodeGroup(new EntityId(), 2));
            }
            EditModeViewModel viewModel2 = this.viewModel;
            InkTree inkTree = inkModel2.mainLayer;
            viewModel2.getClass();
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inkTree, "inkTree");
            // lastFilterHash is recomputed from the incoming tree and isToolFixed is cleared each
            // time a different model arrives.
            viewModel2.lastFilterHash = EditModeViewModel.inkHash(inkTree);
            viewModel2.isToolFixed = false;
            EditModeFragment editModeFragment = this.fragment;
            EditModeViewModel editModeViewModel = editModeFragment.editModeViewModel;
            if (editModeViewModel == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("editModeViewModel");
                throw null;
            }
            // A cached ink bitmap marks loading as in progress before anything is drawn.
            if (editModeViewModel.inkOnlyBitmap != null) {
                editModeFragment.isLoadingInProgress = true;
            }
            DataHelper dataHelper = new DataHelper(new WeakReference(this.fragment.requireContext()));
            // min is the screen's shorter side in pixels, for example 1080 on a 1080x2400 display.
            int min = dataHelper.getWidthPixels() > dataHelper.getHeightPixels() ? dataHelper.getHeightPixels() : dataHelper.getWidthPixels();
            EditModeViewModel editModeViewModel2 = this.fragment.editModeViewModel;
            if (editModeViewModel2 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("editModeViewModel");
                throw null;
            }
            Bitmap inkOnlyBitmap = editModeViewModel2.inkOnlyBitmap;
            // The cached ink bitmap is only reused when it matches the screen's short side
            Bitmap bitmap2;
            if (inkOnlyBitmap != null && inkOnlyBitmap.getWidth() == min) {
                EditModeViewModel editModeViewModel3 = this.fragment.editModeViewModel;
                if (editModeViewModel3 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("editModeViewModel");
                    throw null;
                }
                bitmap2 = editModeViewModel3.inkOnlyBitmap;
            } else {
                bitmap2 = null;
            }
            // The page image is copied onto the canvas unscaled, so it only stands in for the
            // strokes when the canvas is as wide as the screen's short side.
            View canvasView = this.fragment.findCachedViewById(R.id.pathRenderingView);
            // When the canvas view is not found the bitmap is kept; only a found view of a
            // different width drops it.
            if (bitmap2 != null && canvasView != null && canvasView.getWidth() != min) {
                bitmap2 = null;
            }
            EditModeFragment editModeFragment2 = this.fragment;
            editModeFragment2.getClass();
            NodeContainer nodeContainer = inkModel2.mainLayer.root;
            Rect2 bounds;
            int width;
            // The ink size comes from the root's parent rectangle, truncated to int; a missing
            // root or rectangle gives 0, and a zero width or height skips loading the strokes
            // entirely.
            if (nodeContainer != null && (bounds = nodeContainer.parent) != null) {
                width = (int) bounds.width;
            } else {
                width = 0;
            }
            Rect2 bounds2;
            int height;
            if (nodeContainer != null && (bounds2 = nodeContainer.parent) != null) {
                height = (int) bounds2.height;
            } else {
                height = 0;
            }
            if (nodeContainer != null && width != 0 && height != 0) {
                View pathRenderingView = (PathRenderingView) editModeFragment2.findCachedViewById(R.id.pathRenderingView);
                if (pathRenderingView != null && !pathRenderingView.isLaidOut()) {
                    // Defer loading until the canvas view has been laid out
                    editModeFragment2.hasPendingInkModel = true;
                    // Everything the immediate branch would use is buffered on the
                    // CanvasViewModel: the model, its size as a Pair and the chosen background
                    // bitmap, which may be null.
                    editModeFragment2.getCanvasViewModel().inkModelBuffer = inkModel2;
                    editModeFragment2.getCanvasViewModel().canvasSize = new kotlin.Pair<>(width, height);
                    editModeFragment2.getCanvasViewModel().backgroundBitmap = bitmap2;
                } else {
                    editModeFragment2.inkLoadingState.set(true);
                    // z is true when there is no cached bitmap to show; it goes to loadInkModel
                    // together with whether the incoming root id equals the root id of the model
                    // already on the canvas.
                    boolean z = bitmap2 == null;
                    CanvasViewModel canvasViewModel = editModeFragment2.getCanvasViewModel();
                    canvasViewModel.getClass();
                    IdentifiedEntity identifiedEntity = inkModel2.mainLayer.root;
                    EntityId id = identifiedEntity != null ? identifiedEntity.getId() : null;
                    IdentifiedEntity identifiedEntity2 = canvasViewModel.inkCanvasState.inkModel.mainLayer.root;
                    // sameRoot is also true when both roots are null, since areEqual treats two
                    // nulls as equal.
                    boolean sameRoot = kotlin.jvm.internal.Intrinsics.areEqual(id, identifiedEntity2 != null ? identifiedEntity2.getId() : null);
                    editModeFragment2.getCanvasViewModel().loadInkModel(inkModel2, width, height, z, sameRoot);
                    CanvasViewModel canvasViewModel2 = editModeFragment2.getCanvasViewModel();
                    // Images from the previous model are dropped before the page images are
                    // selected again further down.
                    canvasViewModel2.images.clear();
                    canvasViewModel2.hiddenImageIds.clear();
                    // The canvas size is passed shorter side first, so a 2000x1400 ink area
                    // becomes setCanvasSize(1400, 2000).
                    if (width > height) {
                        ((PathRenderingView) editModeFragment2.findCachedViewById(R.id.pathRenderingView)).setCanvasSize(height, width);
                    } else {
                        ((PathRenderingView) editModeFragment2.findCachedViewById(R.id.pathRenderingView)).setCanvasSize(width, height);
                    }
                    PathRenderingView pathRenderingView2 = (PathRenderingView) editModeFragment2.findCachedViewById(R.id.pathRenderingView);
                    // The foreground image layer is cleared to transparent and flagged empty, so
                    // images from the earlier model do not stay on screen.
                    pathRenderingView2.bitmapCache.getForegroundImagesBitmap().eraseColor(0);
                    pathRenderingView2.hasForegroundImage = false;
                    PathRenderingView pathRenderingView3 = (PathRenderingView) editModeFragment2.findCachedViewById(R.id.pathRenderingView);
                    // With a cached bitmap, the view is told to draw it on its next pass:
                    // drawState moves to END, the bitmap is queued and invalidate schedules the
                    // redraw.
                    if (bitmap2 != null) {
                        pathRenderingView3.drawState = Phase.END;
                        pathRenderingView3.pendingBitmapDraw = true;
                        pathRenderingView3.pendingBitmap = bitmap2;
                        pathRenderingView3.invalidate();
                    } else {
                        pathRenderingView3.getClass();
                    }
                }
            }
            this.fragment.getClass();
            EditModeFragment editModeFragment3 = this.fragment;
            EditModeViewModel editModeViewModel4 = editModeFragment3.editModeViewModel;
            if (editModeViewModel4 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("editModeViewModel");
                throw null;
            }
            // Page images come from the note at the current page index; with no index or no note
            // the list stays empty.
            Integer d = (Integer) editModeViewModel4.pageIndexState.getValue();
            ArrayList arrayList = new ArrayList<>();
            if (d != null) {
                Note note = editModeViewModel4.getNote();
                if (note != null) {
                    PageImageData imageData = note.getPageImageData(d);
                    // Bitmaps, transforms and ids are parallel lists read by the same index, so
                    // entry i of the transform and id lists belongs to bitmap i and both must hold
                    // at least as many entries as there are bitmaps.
                    Iterator<Bitmap> it = imageData.getBitmaps().iterator();
                    int i2 = 0;
                    while (it.hasNext()) {
                        Object next = it.next();
                        int nextIndex = i2 + 1;
                        // Guards against the index wrapping negative, which can only happen beyond
                        // Int.MAX_VALUE items.
                        if (i2 < 0) {
                            kotlin.collections.CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        Bitmap bitmap = (Bitmap) next;
                        Object transform = imageData.getTransforms().get(i2);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(transform, "pageImageData.transforms[index]");
                        Matrix matrix = (Matrix) transform;
                        Object imageId = imageData.getIds().get(i2);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageId, "pageImageData.ids[index]");
                        String idString = (String) imageId;
                        arrayList.add(new ClipboardSelection(matrix, idString, bitmap, null));
                        i2 = nextIndex;
                    }
                }
            }
            // Select only the page images not yet shown on the canvas
            ArrayList arrayList2 = new ArrayList<>();
            for (Object item : arrayList) {
                ClipboardSelection selection = (ClipboardSelection) item;
                // Matching is by id string against the fragment's current image ids.
                if (!editModeFragment3.getImageIds().contains(selection.id)) {
                    arrayList2.add(item);
                }
            }
            if (!arrayList2.isEmpty()) {
                EditFragment.selectImage$default(editModeFragment3, arrayList2, null, 4);
            }
            // The loading view is hidden here only when a cached bitmap was shown; otherwise this
            // method leaves it as it is.
            if (bitmap2 != null) {
                EditModeFragment.showLoadingView(this.fragment, false);
            }
            EditModeFragment editModeFragment4 = this.fragment;
            // The note state is refreshed with the current image ids on both the deferred and the
            // immediate load paths.
            editModeFragment4.updateNoteState(editModeFragment4.getImageIds(), true);
        } else {
            EditModeFragment.showLoadingView(this.fragment, false);
        }
        return kotlin.Unit.INSTANCE;
    }
}
