package editmode;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.canvas.CanvasViewModel;
import app.identity.EntityId;
import app.viewmodel.CacheStatusViewModel;
import clipboard.ClipboardSelection;
import com.renreria.canvas.base.PathRenderingView;
import com.renreria.canvas.base.lasso.clipboard.ui.PasteSelectionLayout;
import com.renreria.canvas.base.lasso.ui.SelectionControlLayout;
import com.renreria.notes.R;
import ink.model2.InkModel;
import app.ink.spline.Phase;
import state.EditState;
import drawing.DrawingController;
import listener.GestureHandler;
import listener.ZoomController2;
import listeners.ViewChangeListener;
import manipulation.SelectionManipulator;
import paste.PasteManipulator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Base of the note editor: it owns the canvas (pathRenderingView) with its view model, the two
 * lasso selection layouts and the selection view model, and it pans the canvas. The editor
 * fragment adds the toolbar, the pages and the note on top of it.
 */
public abstract class EditFragment extends Fragment implements ViewChangeListener {
    /** Selection level the canvas starts with. */
    public static final int DEFAULT_VALUE = 0;

    // One pan moves the visible rect by this share of its size.
    private static final float PAN_FRACTION = 0.05f;

    public CanvasViewModel viewModel;
    public CacheStatusViewModel selectionManager;
    /** Class of the selection layout that currently shows a selection, or null. */
    public Class<?> selectionLayoutClass;
    public final DelayedActions undoManager = new DelayedActions();
    public GestureHandler stateListener;
    public ZoomController2 listener;
    public DrawingController hoverHandler;
    /** Run when the canvas reports that its pending work is done. */
    public Function0<Unit> pendingAction;

    private final HashMap<Integer, View> viewCache = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getEditViewModel();
        getSelectionViewModel();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PathRenderingView pathRenderingView = (PathRenderingView) _$_findCachedViewById(R.id.pathRenderingView);
        if (pathRenderingView != null) {
            pathRenderingView.setTransformationsListener(new TransformationHandler(this));
            pathRenderingView.setViewChangesListener(this);
            pathRenderingView.setPointerListener(getEditViewModel().pointerListener);
            pathRenderingView.updateSelectionMode(DEFAULT_VALUE, false);
            pathRenderingView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    v.removeOnLayoutChangeListener(this);
                    showBufferedPage((PathRenderingView) v);
                }
            });
        }
        attachSelectionLayers();
        observeCanvas(getViewLifecycleOwner());
    }

    /**
     * The selection layers live in the selection view model, so a selection outlives the views;
     * the layouts of this view show them.
     */
    private void attachSelectionLayers() {
        CacheStatusViewModel selectionViewModel = getSelectionViewModel();
        CanvasViewModel canvasViewModel = getEditViewModel();
        if (selectionViewModel.primaryCache == null) {
            selectionViewModel.primaryCache = new SelectionManipulator();
        }
        if (selectionViewModel.secondaryCache == null) {
            selectionViewModel.secondaryCache = new PasteManipulator();
        }
        selectionViewModel.primaryCache.selectionListener = canvasViewModel.new EditViewModelListener();
        selectionViewModel.secondaryCache.selectionListener = canvasViewModel.new EditViewModelListener();
        SelectionControlLayout selectionControlLayout = getSelectionControlLayout();
        if (selectionControlLayout != null) {
            selectionControlLayout.setSelectionManipulator(selectionViewModel.primaryCache);
            selectionControlLayout.setPositionChangedListener(new SelectionBoundsListener(this));
        }
        PasteSelectionLayout pasteSelectionLayout = getPasteSelectionLayout();
        if (pasteSelectionLayout != null) {
            pasteSelectionLayout.setSelectionManipulator(selectionViewModel.secondaryCache);
            pasteSelectionLayout.setPositionChangedListener(new PasteBoundsListener(this));
        }
    }

    /** What the canvas view model posts is drawn on the canvas and shown in the selection layouts. */
    private void observeCanvas(LifecycleOwner owner) {
        CanvasViewModel canvasViewModel = getEditViewModel();
        canvasViewModel.stateChanges.observe(owner, whenCanvasSized(new EditModeObserver(this, 0)));
        canvasViewModel.imageSelection.observe(owner, image -> selectionLayoutClass = SelectionControlLayout.class);
        canvasViewModel.imageSelection.observe(owner, new EditModeObserver(this, 3));
        canvasViewModel.frameChanges.observe(owner, whenCanvasSized(new EditModeObserver(this, 4)));
        canvasViewModel.strokeSelection.observe(owner, selection -> selectionLayoutClass = SelectionControlLayout.class);
        canvasViewModel.strokeSelection.observe(owner, whenCanvasSized(new EditModeObserver(this, 5)));
        canvasViewModel.editState.observe(owner, new EditModeObserver(this, 6));
        canvasViewModel.inkingState.observe(owner, new EditModeUiObserver(this, 1));
        canvasViewModel.visibleImages.observe(owner, whenCanvasSized(new EditModeUiObserver(this, 2)));
        canvasViewModel.transformedImage.observe(owner, new EditModeUiObserver(this, 3));
        canvasViewModel.currentToolState.observe(owner, new EditModeUiObserver(this, 5));
        canvasViewModel.drawStateCode.observe(owner, new EditModeUiObserver(this, 6));
        canvasViewModel.pastedStrokes.observe(owner, this::showPastedStrokes);
        canvasViewModel.selectionEnded.observe(owner, ended -> clearSelection());
    }

    /**
     * Passes values on only once the canvas has its layers, which it gets when a page is shown on
     * it; until then there is nothing to draw on. The page's first frame comes after that.
     */
    private <T> Observer<T> whenCanvasSized(Observer<Object> observer) {
        return value -> {
            PathRenderingView pathRenderingView = (PathRenderingView) _$_findCachedViewById(R.id.pathRenderingView);
            if (pathRenderingView != null && pathRenderingView.bitmapCache.isInitialized()) {
                observer.onChanged(value);
            }
        };
    }

    /**
     * A page that arrived before the canvas was laid out is shown once it is: at its smaller side
     * first, with its page image until the strokes are drawn.
     */
    private void showBufferedPage(PathRenderingView pathRenderingView) {
        CanvasViewModel canvasViewModel = getEditViewModel();
        InkModel inkModel = canvasViewModel.inkModelBuffer;
        kotlin.Pair<Integer, Integer> size = canvasViewModel.canvasSize;
        if (inkModel == null || size == null) {
            return;
        }
        Bitmap background = canvasViewModel.backgroundBitmap;
        int width = size.getFirst();
        int height = size.getSecond();
        canvasViewModel.loadInkModel(inkModel, width, height, background == null, false);
        pathRenderingView.setCanvasSize(Math.min(width, height), Math.max(width, height));
        if (background != null) {
            pathRenderingView.drawState = Phase.END;
            pathRenderingView.pendingBitmapDraw = true;
            pathRenderingView.pendingBitmap = background;
            pathRenderingView.invalidate();
        }
    }

    /** Shows strokes that are not on the page in the paste layout, over the page. */
    private void showPastedStrokes(java.util.concurrent.ConcurrentHashMap<EntityId, ink.stroke.InkStrokeSet> strokes) {
        PathRenderingView pathRenderingView = (PathRenderingView) _$_findCachedViewById(R.id.pathRenderingView);
        PasteManipulator pasteLayer = getSelectionViewModel().secondaryCache;
        if (pathRenderingView == null || pasteLayer == null || strokes == null) {
            return;
        }
        selectionLayoutClass = PasteSelectionLayout.class;
        pasteLayer.updateSelection(null, strokes, pathRenderingView.getBoundsDisplayMatrix());
    }

    @Override
    public void onResume() {
        super.onResume();
        getEditViewModel().editState.setValue(EditState.Resumed.INSTANCE);
    }

    @Override
    public void onPause() {
        getEditViewModel().editState.setValue(EditState.Paused.INSTANCE);
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // What the layouts show is kept for the layouts of the next view.
        CacheStatusViewModel selectionViewModel = getSelectionViewModel();
        if (selectionViewModel.primaryCache != null) {
            selectionViewModel.primaryCache.keepForNextView();
        }
        if (selectionViewModel.secondaryCache != null) {
            selectionViewModel.secondaryCache.keepForNextView();
        }
        // Views of the old hierarchy must not be handed out for the next one.
        viewCache.clear();
        undoManager.cancelAll();
    }

    /** Finds a view of the fragment's layout and caches it by id; null before the view exists. */
    public View _$_findCachedViewById(int id) {
        View cached = viewCache.get(id);
        if (cached == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            cached = root.findViewById(id);
            if (cached != null) {
                viewCache.put(id, cached);
            }
        }
        return cached;
    }

    public View findViewCached(int id) {
        return _$_findCachedViewById(id);
    }

    public View findCachedViewById(int id) {
        return _$_findCachedViewById(id);
    }

    public final CanvasViewModel getEditViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(CanvasViewModel.class);
        }
        return viewModel;
    }

    public final CanvasViewModel getCanvasViewModel() {
        return getEditViewModel();
    }

    public final CanvasViewModel getCanvasView() {
        return getEditViewModel();
    }

    public final CacheStatusViewModel getSelectionViewModel() {
        if (selectionManager == null) {
            selectionManager = new ViewModelProvider(this).get(CacheStatusViewModel.class);
        }
        return selectionManager;
    }

    /** The ink model the canvas shows. */
    public final InkModel getCurrentInkModel() {
        return getEditViewModel().inkCanvasState.inkModel;
    }

    public final InkModel getCurrentImage() {
        return getCurrentInkModel();
    }

    public final SelectionControlLayout getSelectionControlLayout() {
        return (SelectionControlLayout) _$_findCachedViewById(R.id.selectionControl);
    }

    public final PasteSelectionLayout getPasteSelectionLayout() {
        return (PasteSelectionLayout) _$_findCachedViewById(R.id.pasteSelectionView);
    }

    public final float getCurrentScale() {
        return ((PathRenderingView) _$_findCachedViewById(R.id.pathRenderingView)).getCurrentScale();
    }

    /** Visible part of the canvas, in canvas units. */
    public final RectF getViewRect() {
        return ((PathRenderingView) _$_findCachedViewById(R.id.pathRenderingView)).getCurrentViewRect();
    }

    /** Ids of the images placed on the canvas. */
    public final List<String> getImageIds() {
        ArrayList<String> ids = new ArrayList<>();
        for (Object image : getEditViewModel().images) {
            ids.add(((ClipboardSelection) image).id);
        }
        return ids;
    }

    /** Bottom of the area that shows page content, in the coordinates of the canvas's parent. */
    public int getContentBottom() {
        PathRenderingView pathRenderingView = (PathRenderingView) _$_findCachedViewById(R.id.pathRenderingView);
        int contentBottom = pathRenderingView.getTop() + (int) pathRenderingView.getActualViewHeight();
        return Math.min(contentBottom, pathRenderingView.getBottom());
    }

    /** The page became usable (true) or was hidden or paused (false). */
    public void onPageVisibilityChanged(boolean visible) {
    }

    /** The canvas is ready to take input. */
    public void onEditorPrepared() {
    }

    /** The canvas finished loading the page's content. */
    public void onContentLoaded() {
    }

    /** Ends the lasso selection and the paste, applying their moves, and hides the transformation controls. */
    public void clearSelection() {
        selectionLayoutClass = null;
        SelectionControlLayout selectionControlLayout = getSelectionControlLayout();
        // A selection that is shown keeps its moves: they are applied before it ends.
        if (selectionControlLayout != null && selectionControlLayout.getVisibility() == View.VISIBLE
                && (selectionControlLayout.hasSelectedStrokes() || selectionControlLayout.getSelectedImage() != null)) {
            selectionControlLayout.applySelection();
        }
        PasteSelectionLayout shownPaste = getPasteSelectionLayout();
        if (shownPaste != null && shownPaste.getVisibility() == View.VISIBLE
                && (shownPaste.hasSelectedStrokes() || shownPaste.getSelectedImage() != null)) {
            shownPaste.applySelection();
        }
        if (selectionControlLayout != null) {
            selectionControlLayout.dismissControls();
            selectionControlLayout.getSelectionManipulator().clearSelection();
            selectionControlLayout.resetState();
        }
        PasteSelectionLayout pasteSelectionLayout = getPasteSelectionLayout();
        if (pasteSelectionLayout != null) {
            pasteSelectionLayout.getSelectionManipulator().cancel();
            pasteSelectionLayout.resetSelection();
        }
        getEditViewModel().stopShowingTransformationControls();
    }

    /** Shows strokes again as a pasted selection, for example after a configuration change. */
    public void restoreSelection(Map<EntityId, ?> strokeSets, List<?> strokes) {
        if (strokeSets == null || strokeSets.isEmpty()) {
            return;
        }
        selectionLayoutClass = PasteSelectionLayout.class;
        getEditViewModel().copySelection(new HashSet<>(strokeSets.values()));
    }

    /** Resources of the navigation bar height, or 0 where the system has none. */
    public static int getNavigationBarHeight(EditFragment fragment) {
        Resources resources = fragment.getResources();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    public static void panUp(EditFragment fragment) {
        pan(fragment, 0f, -1f);
    }

    public static void panDown(EditFragment fragment) {
        pan(fragment, 0f, 1f);
    }

    public static void panLeft(EditFragment fragment) {
        pan(fragment, -1f, 0f);
    }

    public static void panRight(EditFragment fragment) {
        pan(fragment, 1f, 0f);
    }

    private static void pan(EditFragment fragment, float directionX, float directionY) {
        PathRenderingView pathRenderingView = (PathRenderingView) fragment._$_findCachedViewById(R.id.pathRenderingView);
        if (pathRenderingView == null) {
            return;
        }
        RectF viewRect = pathRenderingView.getCurrentViewRect();
        // The step follows the visible rect, so it is the same share of the screen at any zoom.
        pathRenderingView.translateView(directionX * viewRect.width() * PAN_FRACTION, directionY * viewRect.height() * PAN_FRACTION);
    }

    /**
     * Places images on the canvas; the one with selectedId, if any, is selected. Bit 4 of mask
     * stands for a left-out selectedId.
     */
    public static void selectImage(EditFragment fragment, List<ClipboardSelection> images, String selectedId, int mask) {
        String selected = (mask & 4) != 0 ? null : selectedId;
        for (ClipboardSelection image : images) {
            if (selected != null && selected.equals(image.id)) {
                fragment.getEditViewModel().restoreImage(image, true);
            } else {
                showForegroundImage(fragment, image);
            }
        }
    }

    public static void selectImage$default(EditFragment fragment, List<ClipboardSelection> images, String selectedId, int mask) {
        selectImage(fragment, images, selectedId, mask);
    }

    /** Adds an image to the canvas and draws it in the foreground layer. */
    public static void showForegroundImage(EditFragment fragment, ClipboardSelection image) {
        fragment.getEditViewModel().images.add(image);
        PathRenderingView pathRenderingView = (PathRenderingView) fragment._$_findCachedViewById(R.id.pathRenderingView);
        if (pathRenderingView != null) {
            pathRenderingView.drawForegroundImage(image);
        }
    }

    /** Set on the canvas view, which reaches the fragment through it. */
    public static final class TransformationHandler implements TransformationListener {
        public final EditFragment fragment;

        public TransformationHandler(EditFragment fragment) {
            this.fragment = fragment;
        }
    }

    /**
     * Runs suspending actions on the main thread after a delay. Posting with replacePending drops
     * the actions that are still waiting.
     */
    public static final class DelayedActions {
        private final Handler handler = new Handler(Looper.getMainLooper());

        public final void postDelayed(Function1<? super Continuation<? super Unit>, ?> action, long delayMillis, boolean replacePending) {
            if (replacePending) {
                handler.removeCallbacksAndMessages(null);
            }
            handler.postDelayed(() -> ContinuationKt.startCoroutine(action, new Completion()), delayMillis);
        }

        public final void cancelAll() {
            handler.removeCallbacksAndMessages(null);
        }
    }

    private static final class Completion implements Continuation<Unit> {
        @Override
        public CoroutineContext getContext() {
            return EmptyCoroutineContext.INSTANCE;
        }

        @Override
        public void resumeWith(Object result) {
            // A failed action is rethrown on the main thread.
            kotlin.ResultKt.throwOnFailure(result);
        }
    }
}
