package app.canvas;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.view.MotionEvent;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.document.MutableEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.identity.Entity;
import app.identity.EntityId;
import app.ink.NavigationStyleables;
import app.ink.spline.Phase;
import app.ink.spline.PointerData;
import app.ink.spline.Spline;
import app.ink.stroke.BrushKind;
import app.ink.stroke.ShapeUtils;
import app.ink.stroke.StrokeController;
import app.ink.stroke.Tool;
import app.ink.stroke.ToolProvider;
import app.ink.selection.StrokeSelectionModel;
import app.ink2.ProcessorResult;
import app.input.TouchListener;
import app.input.TouchTarget;
import app.selection.SelectionListener;
import app.sensor.StrokeSpline;
import app.tool.ColorChangerTool;
import app.tool.EraserTool;
import app.tool.HighlighterTool;
import app.tool.LassoTool;
import app.tool.PenPresets;
import clipboard.ClipboardSelection;
import com.renreria.canvas.base.lasso.ui.SelectionOverlay;
import drawing.PathRenderer;
import historycommand.image.ImageOperation;
import historystack.HistoryStack;
import historystack.UndoRedoHelper;
import ink.model2.InkModel;
import ink.node.StrokeNode;
import ink.node.TreeNode;
import ink.stroke.InkStrokeSet;
import ink.stroke.SpatialModel;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.DelayKt;
import model.builder.NodeGroup;
import shape.FillStyle;
import shape.VectorTool;
import state.EditState;
import strokes.HistoryRecord;
import touch.GestureState;
import touch.PointerTracker;
import tree.TreeIterator;

/**
 * View model of the canvas: the page's ink model with its stroke sets, the current tool and input
 * type, the images on the page, the lasso selection, undo and redo, and the view state kept while
 * the views are created again. Touches reach it in page coordinates through its PointerListener;
 * what the canvas is to draw goes out through the live data, which the edit fragment observes.
 */
public final class CanvasViewModel extends ViewModel {
    /** How often waitSpatialModelPartialErasing looks whether the erasing is done. */
    private static final long PARTIAL_ERASING_POLL_MILLIS = 16L;

    /** Entry 0 is the current tool, entry 1 the input type. */
    public static final KProperty<Object>[] delegatedProperties = new KProperty[]{
            new MutablePropertyReference1Impl(CanvasViewModel.class, "currentTool", "getCurrentTool()Lshape/VectorTool;", 0),
            new MutablePropertyReference1Impl(CanvasViewModel.class, "inputType", "getInputType()Ltouch/GestureState;", 0)};

    /** Progress of the page's ink processing: 9 and 12 ready, 10 idle, 11 and 13 busy. */
    public final MutableLiveData<Integer> drawStateCode = new MutableLiveData<>();
    /** Each frame of the stroke, lasso or outline being drawn. */
    public final MutableEvent<HistoryRecord> stateChanges = new MutableEvent<>();
    /** The whole page, to be drawn again. */
    public final MutableEvent<HistoryRecord> frameChanges = new MutableEvent<>();
    /** The page and the strokes the lasso picked, which the selection overlay shows. */
    public final MutableEvent<Pair<HistoryRecord, ConcurrentHashMap<EntityId, InkStrokeSet>>> strokeSelection = new MutableEvent<>();
    /** Strokes to be shown as pasted content, not yet on the page. */
    public final MutableEvent<ConcurrentHashMap<EntityId, InkStrokeSet>> pastedStrokes = new MutableEvent<>();
    /** The image to be shown in the selection overlay. */
    public final MutableEvent<ClipboardSelection> imageSelection = new MutableEvent<>();
    /** An image that got a new matrix, to be stored with the note. */
    public final MutableEvent<ClipboardSelection> transformedImage = new MutableEvent<>();
    /** The images drawn on the page, without the hidden and the selected ones. */
    public final MutableEvent<List<ClipboardSelection>> visibleImages = new MutableEvent<>();
    public final MutableLiveData<EditState> editState = new MutableLiveData<>(EditState.Idle.INSTANCE);
    /** 1 keeps the canvas disabled when the editor resumes; null or any other value enables it. */
    public final MutableLiveData<Integer> inputMode = new MutableLiveData<>();
    public final MutableLiveData<VectorTool> currentToolState = new MutableLiveData<>();
    /** True while a stroke is being drawn. */
    public final MutableLiveData<Boolean> inkingState = new MutableLiveData<>();
    /** The page was touched while a selection is shown: the selection ends, with its moves applied. */
    public final MutableEvent<Unit> selectionEnded = new MutableEvent<>();

    public final ObservableProperty<VectorTool> currentToolDelegate = new ObservableProperty<VectorTool>(PenPresets.ballpen) {
        @Override
        protected void afterChange(KProperty<?> property, VectorTool oldValue, VectorTool newValue) {
            currentToolState.setValue(newValue);
        }
    };

    /** Idle takes every pointer; Active takes only the stylus. */
    public final ObservableProperty<GestureState> inputTypeDelegate = new ObservableProperty<GestureState>(GestureState.Idle.INSTANCE) {
        @Override
        protected void afterChange(KProperty<?> property, GestureState oldValue, GestureState newValue) {
        }
    };

    public InkCanvasState inkCanvasState = new InkCanvasState(new InkModel(), 0, 0);
    /** The page's stroke sets by stroke id, with their paths in page coordinates. */
    public final ConcurrentHashMap<EntityId, InkStrokeSet> strokeSets = new ConcurrentHashMap<>();
    /** The images on the page, in drawing order. */
    public final ArrayList<ClipboardSelection> images = new ArrayList<>();
    public final HashSet<String> hiddenImageIds = new HashSet<>();
    public final UndoRedoHelper history = new UndoRedoHelper();
    /** The tool the current gesture works with; a second finger turns pen strokes into erasing. */
    public final DrawModeState drawModeState = new DrawModeState();
    public final PointerListener pointerListener = new PointerListener();
    /** True while strokes are being erased; the canvas takes no input meanwhile. */
    public boolean isProcessing;
    /** The events of the current gesture are ignored until it ends. */
    public boolean skipNextBegin;

    // View state kept while the views are created again
    public RectF bounds;
    public Float cachedScale;
    public Boolean cachedSelectionFlag;
    public Integer pendingSize;

    // A page that arrived before the canvas was laid out
    public InkModel inkModelBuffer;
    public Pair<Integer, Integer> canvasSize;
    public Bitmap backgroundBitmap;

    private final ArrayList<String> selectedImageIds = new ArrayList<>();
    private final HashMap<String, ClipboardSelection> removedImages = new HashMap<>();
    /** Where each removed image stood in the drawing order. */
    private final HashMap<String, Integer> removedImageIndexes = new HashMap<>();
    private final ConcurrentHashMap<EntityId, InkStrokeSet> liftedStrokes = new ConcurrentHashMap<>();
    private final PathRenderer renderer = new PathRenderer();
    private final PathRenderer eraserRenderer = new PathRenderer();
    private final ArrayList<PointerData> gesturePoints = new ArrayList<>();
    private final ArrayList<InkStrokeSet> erasedStrokes = new ArrayList<>();
    private Path gesturePath = new Path();
    private boolean commandQueueActive;
    private boolean pasteShown;
    /** A stroke has been begun in the renderer and not ended yet. */
    private boolean inkOpen;

    public final VectorTool getCurrentTool() {
        return currentToolDelegate.getValue(this, delegatedProperties[0]);
    }

    public final GestureState getInputType() {
        return inputTypeDelegate.getValue(this, delegatedProperties[1]);
    }

    /** The page as it stands, to be drawn in full. */
    public final HistoryRecord currentFrameDetails() {
        return new HistoryRecord(Phase.END, new Path(), new Path(), inkCanvasState.root(), strokeSets);
    }

    /** Has the page drawn again as the record gives it. */
    public final void postState(HistoryRecord record) {
        frameChanges.postValue(record);
    }

    /**
     * Shows another page: the stroke sets are built from the model's tree. With noCachedBitmap
     * the canvas draws the strokes at once; otherwise it shows the page image it was given until
     * the next frame. sameRoot tells that the page is the one already shown, whose history stays.
     */
    public final void loadInkModel(InkModel inkModel, int width, int height, boolean noCachedBitmap, boolean sameRoot) {
        inkCanvasState = new InkCanvasState(inkModel, width, height);
        inkModelBuffer = null;
        canvasSize = null;
        backgroundBitmap = null;
        strokeSets.clear();
        liftedStrokes.clear();
        NodeGroup root = inkCanvasState.root();
        if (root != null) {
            // A renderer of its own, so the one of the stroke being drawn keeps its tool.
            PathRenderer loader = new PathRenderer();
            TreeIterator iterator = new TreeIterator(root);
            while (iterator.hasNext()) {
                TreeNode node = iterator.next();
                if (node instanceof StrokeNode) {
                    InkStrokeSet set = inkCanvasState.controller.createStroke(((StrokeNode) node).data);
                    set.path = pathOf(loader, set);
                    strokeSets.put(set.getId(), set);
                }
            }
        }
        if (!sameRoot) {
            clearHistory();
        }
        editState.setValue(EditState.Visible.INSTANCE);
        drawStateCode.setValue(9);
        // Posted, so the canvas gets it once it has been sized for the page.
        if (noCachedBitmap) {
            frameChanges.postValue(currentFrameDetails());
        }
    }

    /** The outline of a stroke, built with the tool its brush belongs to. */
    private static Path pathOf(PathRenderer loader, InkStrokeSet set) {
        if (set.spline == null) {
            return new Path();
        }
        loader.applyTool(NavigationStyleables.toolFromUri(set.brush.uri));
        ProcessorResult<Path> result = loader.buildSplinePath(set.spline);
        return result.addition != null ? result.addition : new Path();
    }

    // ---- selection

    /** Lifts the strokes with the given ids off the page and shows them in the selection overlay. */
    public final void onStrokesSelected(Collection<? extends Entity> strokes) {
        ConcurrentHashMap<EntityId, InkStrokeSet> selected = new ConcurrentHashMap<>();
        for (Entity entity : strokes) {
            InkStrokeSet set = strokeSets.get(entity.getId());
            if (set != null) {
                selected.put(set.getId(), set);
            }
        }
        if (selected.isEmpty()) {
            return;
        }
        liftedStrokes.clear();
        liftedStrokes.putAll(selected);
        strokeSelection.setValue(new Pair<>(currentFrameDetails(), selected));
    }

    /** Shows the given strokes as pasted content, placed over the page and not yet part of it. */
    public final void copySelection(Collection<?> strokes) {
        ConcurrentHashMap<EntityId, InkStrokeSet> pasted = new ConcurrentHashMap<>();
        for (Object stroke : strokes) {
            if (stroke instanceof InkStrokeSet) {
                InkStrokeSet set = (InkStrokeSet) stroke;
                pasted.put(set.getId(), set);
            }
        }
        if (!pasted.isEmpty()) {
            pasteShown = true;
            pastedStrokes.setValue(pasted);
        }
    }

    /**
     * Tells whether a restored selection is shown. Without one, the page is drawn in full, since
     * nothing else draws it after the views were created again.
     */
    public final void setCommandQueueActive(boolean active) {
        commandQueueActive = active;
        if (!active) {
            frameChanges.setValue(currentFrameDetails());
        }
    }

    /** Ends the selection: lifted strokes go back in place and the selected image shows again. */
    public final void stopShowingTransformationControls() {
        boolean hadStrokes = !liftedStrokes.isEmpty();
        liftedStrokes.clear();
        pasteShown = false;
        selectedImageIds.clear();
        refreshVisibleImages();
        if (hadStrokes || commandQueueActive) {
            commandQueueActive = false;
            frameChanges.setValue(currentFrameDetails());
        }
    }

    /**
     * Puts the result of a selection overlay on the page: moved strokes replace the lifted ones,
     * pasted strokes are added, a moved image gets its new matrix and a pasted image is added.
     */
    public final void applySelection(SelectionOverlay<?> overlay) {
        boolean paste = overlay.getSelectionManipulator().isPasteLayer;
        if (paste) {
            pasteShown = false;
        }
        // An unmoved selection changes nothing on the page and leaves no history entry.
        Matrix kept = new Matrix(overlay.selectionDraggingMatrix);
        boolean moved = !overlay.buildTransformMatrix().isIdentity() || overlay.getDraggingMatrixRotation() != 0.0f;
        overlay.selectionDraggingMatrix.set(kept);
        if (!paste && !moved) {
            liftedStrokes.clear();
            selectedImageIds.clear();
            refreshVisibleImages();
            frameChanges.setValue(currentFrameDetails());
            return;
        }
        if (overlay.hasSelectedStrokes()) {
            ConcurrentHashMap<EntityId, InkStrokeSet> transformed = overlay.getTransformedClonedSelectedStrokes();
            ArrayList<InkStrokeSet> removed = new ArrayList<>();
            if (!paste) {
                for (EntityId id : transformed.keySet()) {
                    InkStrokeSet old = strokeSets.get(id);
                    if (old != null) {
                        removed.add(old);
                    }
                }
            }
            ArrayList<InkStrokeSet> added = new ArrayList<>();
            for (InkStrokeSet set : transformed.values()) {
                // Pasted strokes get ids of their own, so the same content can be pasted twice.
                added.add(paste ? ShapeUtils.copyWithoutFill(set, true) : set);
            }
            replaceStrokes(removed, added, true);
            liftedStrokes.clear();
            frameChanges.setValue(currentFrameDetails());
        } else {
            ClipboardSelection selected = overlay.getSelectedImage();
            ClipboardSelection transformed = overlay.getTransformedClonedSelectedImage();
            if (selected == null || transformed == null) {
                return;
            }
            if (paste) {
                images.add(transformed);
                pushCommand(new ImageOperation(BrushKind.Airbrush.INSTANCE, listOf(transformed.id)));
                transformedImage.setValue(transformed);
            } else {
                pushCommand(new ImageOperation(BrushKind.Marker.INSTANCE, listOf(selected.id), new Matrix(selected.matrix), 0.0f));
                selected.matrix.set(transformed.matrix);
                selected.inversedOriginMatrix.set(transformed.matrix);
                transformedImage.setValue(selected);
            }
            selectedImageIds.clear();
            refreshVisibleImages();
        }
    }

    // ---- images

    /** Ids of the selected images. */
    public final ArrayList<String> getSelectedImageIds() {
        return new ArrayList<>(selectedImageIds);
    }

    /** Puts an image back on the page; with select it is shown in the selection overlay. */
    public final void restoreImage(ClipboardSelection image, boolean select) {
        if (!containsImage(image.id)) {
            images.add(image);
        }
        hiddenImageIds.remove(image.id);
        if (select) {
            selectedImageIds.clear();
            selectedImageIds.add(image.id);
            imageSelection.setValue(image);
        } else {
            refreshVisibleImages();
        }
    }

    /** Takes an image off the page; with addToHistory the removal can be undone. */
    public final void removeImage(String id, boolean addToHistory) {
        ClipboardSelection image = findImage(id);
        if (image == null) {
            return;
        }
        int index = images.indexOf(image);
        images.remove(image);
        selectedImageIds.remove(id);
        if (addToHistory) {
            removedImages.put(id, image);
            removedImageIndexes.put(id, index);
            pushCommand(new ImageOperation(BrushKind.Calligraphy.INSTANCE, listOf(id)));
        }
        refreshVisibleImages();
    }

    /** Has the page's images drawn again, without the hidden and the selected ones. */
    public final void refreshVisibleImages() {
        ArrayList<ClipboardSelection> visible = new ArrayList<>();
        for (ClipboardSelection image : images) {
            if (!hiddenImageIds.contains(image.id) && !selectedImageIds.contains(image.id)) {
                visible.add(image);
            }
        }
        visibleImages.setValue(visible);
    }

    private boolean containsImage(String id) {
        return findImage(id) != null;
    }

    private ClipboardSelection findImage(String id) {
        for (ClipboardSelection image : images) {
            if (image.id.equals(id)) {
                return image;
            }
        }
        return null;
    }

    // ---- undo and redo

    public final void undo() {
        ToolProvider command = pop(history.getUndoStack());
        if (command == null) {
            return;
        }
        revert(command);
        history.pushCommand(command, true, true);
        frameChanges.setValue(currentFrameDetails());
    }

    public final void redo() {
        ToolProvider command = pop(history.getRedoStack());
        if (command == null) {
            return;
        }
        apply(command);
        history.pushCommand(command, false, true);
        frameChanges.setValue(currentFrameDetails());
    }

    private void pushCommand(ToolProvider command) {
        history.pushCommand(command, false, true);
        // A new change makes the undone ones unreachable.
        HistoryStack<ToolProvider> redoStack = history.getRedoStack();
        redoStack.first = null;
        redoStack.last = null;
        redoStack.size = 0;
        history.notifyListener(true);
    }

    private void clearHistory() {
        for (HistoryStack<ToolProvider> stack : listOf(history.getUndoStack(), history.getRedoStack())) {
            stack.first = null;
            stack.last = null;
            stack.size = 0;
        }
        removedImages.clear();
        removedImageIndexes.clear();
        history.notifyListener(false);
        history.notifyListener(true);
    }

    private static ToolProvider pop(HistoryStack<ToolProvider> stack) {
        HistoryStack.Entry<ToolProvider> last = stack.last;
        if (last == null) {
            return null;
        }
        HistoryStack.Entry<ToolProvider> previous = last.undoLink;
        if (previous != null) {
            previous.redoLink = null;
        } else {
            stack.first = null;
        }
        stack.last = previous;
        stack.size--;
        return last.command;
    }

    private void revert(ToolProvider command) {
        if (command instanceof StrokeOperation) {
            StrokeOperation operation = (StrokeOperation) command;
            replaceStrokes(operation.added, operation.removed, false);
        } else if (command instanceof ImageOperation) {
            ImageOperation operation = (ImageOperation) command;
            for (String id : operation.changedImagesId) {
                if (operation.operationType == BrushKind.Airbrush.INSTANCE) {
                    ClipboardSelection image = findImage(id);
                    if (image != null) {
                        images.remove(image);
                        removedImages.put(id, image);
                    }
                } else if (operation.operationType == BrushKind.Calligraphy.INSTANCE) {
                    ClipboardSelection image = removedImages.remove(id);
                    if (image != null) {
                        Integer index = removedImageIndexes.remove(id);
                        images.add(index != null && index >= 0 ? Math.min(index, images.size()) : images.size(), image);
                    }
                } else {
                    swapImageMatrix(id, operation.transformMatrix);
                }
            }
            refreshVisibleImages();
        }
    }

    private void apply(ToolProvider command) {
        if (command instanceof StrokeOperation) {
            StrokeOperation operation = (StrokeOperation) command;
            replaceStrokes(operation.removed, operation.added, false);
        } else if (command instanceof ImageOperation) {
            ImageOperation operation = (ImageOperation) command;
            for (String id : operation.changedImagesId) {
                if (operation.operationType == BrushKind.Airbrush.INSTANCE) {
                    ClipboardSelection image = removedImages.remove(id);
                    if (image != null) {
                        images.add(image);
                    }
                } else if (operation.operationType == BrushKind.Calligraphy.INSTANCE) {
                    ClipboardSelection image = findImage(id);
                    if (image != null) {
                        removedImageIndexes.put(id, images.indexOf(image));
                        images.remove(image);
                        removedImages.put(id, image);
                    }
                } else {
                    swapImageMatrix(id, operation.transformMatrix);
                }
            }
            refreshVisibleImages();
        }
    }

    /** The image takes the stored matrix, and the stored matrix keeps the image's old one. */
    private void swapImageMatrix(String id, Matrix stored) {
        ClipboardSelection image = findImage(id);
        if (image == null) {
            return;
        }
        Matrix previous = new Matrix(image.matrix);
        image.matrix.set(stored);
        image.inversedOriginMatrix.set(stored);
        stored.set(previous);
        transformedImage.setValue(image);
    }

    // ---- strokes

    /** Takes strokes off the page and puts others on it; with record the change can be undone. */
    private void replaceStrokes(List<InkStrokeSet> removed, List<InkStrokeSet> added, boolean record) {
        StrokeController controller = inkCanvasState.controller;
        for (InkStrokeSet set : removed) {
            controller.removeStroke(set.getId());
            strokeSets.remove(set.getId());
        }
        for (InkStrokeSet set : added) {
            controller.addStroke(set);
            strokeSets.put(set.getId(), set);
        }
        if (record && (!removed.isEmpty() || !added.isEmpty())) {
            pushCommand(new StrokeOperation(new ArrayList<>(removed), new ArrayList<>(added)));
        }
    }

    /** Drops the stroke being drawn, as when another finger takes over. */
    public final void resetRecorder() {
        if (!gesturePoints.isEmpty()) {
            dropInk(gesturePoints.get(gesturePoints.size() - 1));
        }
        gesturePoints.clear();
        gesturePath = new Path();
        // What was erased so far stays erased and can be undone.
        if (!erasedStrokes.isEmpty()) {
            pushCommand(new StrokeOperation(new ArrayList<>(erasedStrokes), new ArrayList<>()));
            erasedStrokes.clear();
        }
        isProcessing = false;
        inkingState.setValue(false);
    }

    /** Ends the stroke begun in the renderer without keeping it, so the next one can begin. */
    private void dropInk(PointerData at) {
        if (!inkOpen) {
            return;
        }
        inkOpen = false;
        renderer.addPointerData(new PointerData(at.x, at.y, Phase.END, at.timestamp, null, null, null, 800));
        renderer.buildPaths();
        gesturePath = new Path();
        inkingState.setValue(false);
    }

    /** Waits until no strokes are being erased any more. */
    public static Object waitSpatialModelPartialErasing(CanvasViewModel viewModel, Continuation<? super Unit> completion) {
        WaitSpatialModelPartialErasingContinuation frame;
        if (completion instanceof WaitSpatialModelPartialErasingContinuation
                && (((WaitSpatialModelPartialErasingContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            frame = (WaitSpatialModelPartialErasingContinuation) completion;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new WaitSpatialModelPartialErasingContinuation(viewModel, (Continuation) completion);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (frame.label) {
            case 0:
            case 1:
                ResultKt.throwOnFailure(frame.result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        while (frame.this$0.isProcessing) {
            frame.label = 1;
            if (DelayKt.delay(PARTIAL_ERASING_POLL_MILLIS, frame) == suspended) {
                return suspended;
            }
        }
        return Unit.INSTANCE;
    }

    private void onPointer(PointerData point) {
        Phase phase = point.phase;
        if (phase == Phase.BEGIN && (!liftedStrokes.isEmpty() || !selectedImageIds.isEmpty() || pasteShown)) {
            selectionEnded.setValue(Unit.INSTANCE);
        }
        if (phase == Phase.BEGIN) {
            drawModeState.setTool(toolOf(getCurrentTool()));
            gesturePoints.clear();
            gesturePath = new Path();
            erasedStrokes.clear();
        }
        gesturePoints.add(point);
        Tool tool = drawModeState.getTool();
        if (tool != Tool.PenTool.INSTANCE && tool != Tool.HighlighterTool.INSTANCE) {
            // The gesture was turned into erasing while a stroke was under way.
            dropInk(point);
        }
        if (tool == Tool.EraserTool.INSTANCE) {
            erase(point);
        } else if (tool == Tool.LassoTool.INSTANCE || tool == Tool.ShapeTool.INSTANCE) {
            outline(point, tool == Tool.ShapeTool.INSTANCE);
        } else {
            ink(point);
        }
    }

    private static Tool toolOf(VectorTool tool) {
        if (tool instanceof EraserTool) {
            return Tool.EraserTool.INSTANCE;
        }
        if (tool instanceof LassoTool) {
            return Tool.LassoTool.INSTANCE;
        }
        if (tool instanceof ColorChangerTool) {
            return Tool.ShapeTool.INSTANCE;
        }
        if (tool instanceof HighlighterTool) {
            return Tool.HighlighterTool.INSTANCE;
        }
        return Tool.PenTool.INSTANCE;
    }

    /** A point of a pen or highlighter stroke: the new part is drawn at once, the stroke is kept at the end. */
    private void ink(PointerData point) {
        VectorTool tool = getCurrentTool();
        if (point.phase == Phase.BEGIN) {
            renderer.applyTool(tool);
            inkOpen = true;
            inkingState.setValue(true);
        }
        renderer.addPointerData(point);
        ProcessorResult<Path> result = renderer.buildPaths();
        Path added = result.addition != null ? result.addition : new Path();
        Path predicted = result.prediction != null ? result.prediction : new Path();
        gesturePath.addPath(added);
        NodeGroup root = inkCanvasState.root();
        stateChanges.setValue(new HistoryRecord(point.phase, added, predicted, root, strokeSets));
        if (point.phase != Phase.END) {
            return;
        }
        inkOpen = false;
        inkingState.setValue(false);
        Spline spline = renderer.splineBuilder.currentPath.copy();
        StrokeSpline strokeSpline = new StrokeSpline(new EntityId(), spline, null, null, null, null, 0, 124);
        InkStrokeSet set = inkCanvasState.controller.createStroke(strokeSpline);
        set.colorComponents = new ColorValues(this);
        set.path = gesturePath;
        gesturePath = new Path();
        replaceStrokes(new ArrayList<>(), listOf(set), true);
    }

    /** A point of the eraser: every stroke it touches goes; the pixel eraser cuts out only what it covers. */
    private void erase(PointerData point) {
        if (getCurrentTool().getFill() == FillStyle.SolidFill.INSTANCE) {
            eraseParts(point);
            return;
        }
        float radius = Math.max(getCurrentTool().getSize(), 1) / 2.0f + 4.0f;
        Path eraser = new Path();
        eraser.addCircle(point.x, point.y, radius, Path.Direction.CW);
        Region eraserRegion = regionOf(eraser);
        boolean changed = false;
        for (InkStrokeSet set : strokeSets.values()) {
            if (set.path != null && regionOf(set.path).op(eraserRegion, Region.Op.INTERSECT)) {
                isProcessing = true;
                inkCanvasState.controller.removeStroke(set.getId());
                strokeSets.remove(set.getId());
                erasedStrokes.add(set);
                changed = true;
            }
        }
        if (changed) {
            frameChanges.setValue(currentFrameDetails());
        }
        if (point.phase == Phase.END) {
            isProcessing = false;
            if (!erasedStrokes.isEmpty()) {
                pushCommand(new StrokeOperation(new ArrayList<>(erasedStrokes), new ArrayList<>()));
                erasedStrokes.clear();
            }
        }
    }

    /**
     * A point of the pixel eraser, which is drawn like a stroke. When it ends, the strokes under it
     * are cut (StrokeSelectionModel) and each is replaced by the parts left of it.
     */
    private void eraseParts(PointerData point) {
        if (point.phase == Phase.BEGIN) {
            eraserRenderer.applyTool(getCurrentTool());
        }
        eraserRenderer.addPointerData(point);
        eraserRenderer.buildPaths();
        if (point.phase != Phase.END) {
            return;
        }
        Spline spline = eraserRenderer.splineBuilder.currentPath.copy();
        InkStrokeSet eraser = inkCanvasState.controller.createStroke(new StrokeSpline(new EntityId(), spline, null, null, null, null, 0, 124));
        eraser.colorComponents = new ColorValues(this);
        SpatialModel spatialModel = new SpatialModel();
        for (InkStrokeSet set : strokeSets.values()) {
            spatialModel.addStroke(set);
        }
        StrokeSelectionModel cutter = new StrokeSelectionModel(spatialModel);
        cutter.computeGroups(eraser);
        ArrayList<InkStrokeSet> removed = new ArrayList<>();
        ArrayList<InkStrokeSet> added = new ArrayList<>();
        PathRenderer loader = new PathRenderer();
        for (Map.Entry<Entity, List<Entity>> entry : cutter.groupMap.entrySet()) {
            removed.add((InkStrokeSet) entry.getKey());
            for (Entity part : entry.getValue()) {
                InkStrokeSet set = (InkStrokeSet) part;
                set.path = pathOf(loader, set);
                added.add(set);
            }
        }
        replaceStrokes(removed, added, true);
        frameChanges.setValue(currentFrameDetails());
    }

    /**
     * A point of the lasso or of the colour changer's outline. When the outline is closed, the
     * lasso picks the strokes inside it and the colour changer gives them the tool's colour.
     */
    private void outline(PointerData point, boolean recolour) {
        if (point.phase == Phase.BEGIN) {
            gesturePath.moveTo(point.x, point.y);
        } else {
            gesturePath.lineTo(point.x, point.y);
        }
        NodeGroup root = inkCanvasState.root();
        stateChanges.setValue(new HistoryRecord(point.phase, new Path(gesturePath), new Path(), root, strokeSets));
        if (point.phase != Phase.END) {
            return;
        }
        Path outline = gesturePath;
        outline.close();
        gesturePath = new Path();
        Region inside = regionOf(outline);
        ConcurrentHashMap<EntityId, InkStrokeSet> picked = new ConcurrentHashMap<>();
        RectF strokeBounds = new RectF();
        for (InkStrokeSet set : strokeSets.values()) {
            if (set.path == null) {
                continue;
            }
            set.path.computeBounds(strokeBounds, true);
            if (inside.contains((int) strokeBounds.centerX(), (int) strokeBounds.centerY())) {
                picked.put(set.getId(), set);
            }
        }
        if (picked.isEmpty()) {
            frameChanges.setValue(currentFrameDetails());
        } else if (recolour) {
            ArrayList<InkStrokeSet> recoloured = new ArrayList<>();
            for (InkStrokeSet set : picked.values()) {
                InkStrokeSet copy = ShapeUtils.copyWithoutFill(set, false);
                copy.colorComponents = new ColorValues(this);
                recoloured.add(copy);
            }
            replaceStrokes(new ArrayList<>(picked.values()), recoloured, true);
            frameChanges.setValue(currentFrameDetails());
        } else {
            liftedStrokes.clear();
            liftedStrokes.putAll(picked);
            strokeSelection.setValue(new Pair<>(currentFrameDetails(), picked));
        }
    }

    private static Region regionOf(Path path) {
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        Rect clip = new Rect();
        bounds.roundOut(clip);
        clip.inset(-1, -1);
        Region region = new Region();
        region.setPath(path, new Region(clip));
        return region;
    }

    @SafeVarargs
    private static <T> ArrayList<T> listOf(T... items) {
        ArrayList<T> list = new ArrayList<>();
        for (T item : items) {
            list.add(item);
        }
        return list;
    }

    /** The page on the canvas: its ink model and the controller that changes its stroke tree. */
    public static final class InkCanvasState {
        public final InkModel inkModel;
        public final StrokeController controller;

        public InkCanvasState(InkModel inkModel, int width, int height) {
            this.inkModel = inkModel;
            this.controller = new StrokeController(inkModel, width, height);
        }

        public final NodeGroup root() {
            return controller.getCurrentStrokeSet();
        }
    }

    /** The tool of the gesture under way. */
    public static final class DrawModeState {
        private Tool tool = Tool.PenTool.INSTANCE;

        public final Tool getTool() {
            return tool;
        }

        public final void setTool(Tool tool) {
            this.tool = tool;
        }
    }

    /** An undoable change of strokes: the strokes taken off the page and those put on it. */
    private static final class StrokeOperation implements ToolProvider {
        final ArrayList<InkStrokeSet> removed;
        final ArrayList<InkStrokeSet> added;

        StrokeOperation(ArrayList<InkStrokeSet> removed, ArrayList<InkStrokeSet> added) {
            this.removed = removed;
            this.added = added;
        }

        @Override
        public BrushKind getTool() {
            return BrushKind.Pencil.INSTANCE;
        }
    }

    /** Set on the selection layers, so their views reach this view model. */
    public final class EditViewModelListener implements SelectionListener {
        public final CanvasViewModel this$0 = CanvasViewModel.this;
    }

    /**
     * Takes the canvas's touches, in page coordinates. The top-most pointer draws; with finger
     * input off only the stylus does.
     */
    public final class PointerListener implements TouchListener {
        public final CanvasViewModel this$0 = CanvasViewModel.this;
        private final PointerTracker tracker = new PointerTracker(this);
        private boolean down;

        @Override
        public void attachTarget(TouchTarget target) {
        }

        @Override
        public boolean shouldIntercept(TouchTarget target) {
            return false;
        }

        @Override
        public void reset() {
            if (down) {
                resetRecorder();
                frameChanges.setValue(currentFrameDetails());
            }
            down = false;
        }

        @Override
        public void dispatchTouchEvent(MotionEvent event) {
            tracker.onMotionEvent(event);
            int action = event.getActionMasked();
            boolean ends = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL;
            if (skipNextBegin) {
                if (ends) {
                    skipNextBegin = false;
                    down = false;
                }
                return;
            }
            if (isProcessing && action == MotionEvent.ACTION_DOWN) {
                return;
            }
            int index = action == MotionEvent.ACTION_DOWN ? event.getActionIndex() : tracker.activeIndex;
            if (ends) {
                index = event.getActionIndex();
            }
            if (index < 0 || index >= event.getPointerCount()) {
                return;
            }
            if (getInputType() == GestureState.Active.INSTANCE && event.getToolType(index) != MotionEvent.TOOL_TYPE_STYLUS) {
                return;
            }
            Phase phase;
            if (action == MotionEvent.ACTION_DOWN) {
                phase = Phase.BEGIN;
                down = true;
            } else if (action == MotionEvent.ACTION_MOVE) {
                phase = Phase.UPDATE;
            } else if (ends) {
                phase = Phase.END;
            } else {
                return;
            }
            if (!down) {
                return;
            }
            if (phase == Phase.END) {
                down = false;
            }
            onPointer(new PointerData(event.getX(index), event.getY(index), phase, event.getEventTime(),
                    event.getPressure(index), null, null, 768));
        }
    }
}
