/*
 * Moves a selection of stroke sets to the long-press button position. It takes a pair of stroke
 * sets keyed by entity id and a stroke order, and unions the bounds of all sets. It then finds an
 * offset in note units that keeps the selection inside the canvas, builds shifted copies of each
 * stroke in the given order and hands them to restoreSelection. Placement follows the same button,
 * zoom and clamping arithmetic as PasteClipboardAction, but the content box comes from path
 * bounds. Each spline is copied before it is transformed.
 */
package editmode2;

import android.graphics.Path;
import android.graphics.RectF;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;

import app.brush.VectorBrush;
import app.brush2.Style;
import com.renreria.canvas.base.PathRenderingView;
import com.renreria.notes.R;
import com.renreria.notes.edit.EditModeFragment;
import com.renreria.notes.uicommon.input.KeyShortcut;
import drawing.PathRenderer;
import app.identity.ColorComponents;
import app.identity.EntityId;
import app.identity.IdentifiedEntity;
import ink.stroke.InkStrokeSet;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.ink.NavigationStyleables;
import ink.node.StrokeNode;
import app.sensor.StrokeSpline;
import app.ink.spline.Spline;
import app.edit.EditModeViewModel;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class ReflowSelectionAction extends Lambda implements Function1 {
    public final EditModeFragment fragment;

    public ReflowSelectionAction(EditModeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object object) {
        Pair it = (Pair) object;
        ConcurrentHashMap strokeSets = (ConcurrentHashMap) it.getFirst();
        ArrayList order = (ArrayList) it.getSecond();
        EditModeFragment host = this.fragment;
        Map<EditModeViewModel.EditModeShortcut, KeyShortcut> shortcuts = EditModeFragment.shortcutMap;
        host.getClass();
        // Union of the bounds of all selected stroke sets
        RectF selectBbox = new RectF();
        // The first set seeds the box directly, because the empty RectF sits at the origin and
        // would pull the union toward it. Later sets widen it with min and max. An empty map
        // leaves the box all zero.
        boolean first = true;

        for (Map.Entry entry : (Set<Map.Entry>) strokeSets.entrySet()) {
            if (first) {
                ((InkStrokeSet) entry.getValue()).path.computeBounds(selectBbox, true);
                first = false;
                continue;
            }
            RectF bounds = new RectF();
            ((InkStrokeSet) entry.getValue()).path.computeBounds(bounds, true);
            // For example, bounds 10,10,50,40 and 30,5,80,20 union to 10,5,80,40.
            selectBbox.left = Float.min(selectBbox.left, bounds.left);
            selectBbox.top = Float.min(selectBbox.top, bounds.top);
            selectBbox.right = Float.max(selectBbox.right, bounds.right);
            selectBbox.bottom = Float.max(selectBbox.bottom, bounds.bottom);
        }

        // Button centre in canvas layout pixels, converted with the zoom and visible rect origin
        // into the same space as the paste target.
        float offset = ((AppCompatButton) host.findViewCached(R.id.longPressButton)).getX() - ((LinearLayout) host.findViewCached(R.id.canvasLayout)).getLeft() + ((AppCompatButton) host.findViewCached(R.id.longPressButton)).getWidth() / 2;
        float viewScale = host.getCurrentScale();
        RectF viewRect = host.getViewRect();
        float salcinverted = offset / viewScale + viewRect.left;
        offset = ((AppCompatButton) host.findViewCached(R.id.longPressButton)).getY() - ((LinearLayout) host.findViewCached(R.id.canvasLayout)).getTop();
        viewScale = host.getCurrentScale();
        viewRect = host.getViewRect();
        float midY = offset / viewScale + viewRect.top;
        int viewHeight = (int) ((PathRenderingView) host.findViewCached(R.id.pathRenderingView)).getActualViewHeight();
        float noteScale = ((PathRenderingView) host.findViewCached(R.id.pathRenderingView)).getBaseNoteToDisplayScale();
        float knobPadding = host.getSelectionControlLayout().getSelectionViewPadding() + host.getSelectionControlLayout().getCornerKnobRadius();
        float selectionWidth = (selectBbox.right - selectBbox.left) * noteScale + knobPadding;
        float selectionHeight = (selectBbox.bottom - selectBbox.top) * noteScale + knobPadding;
        float selSalcinverted = (selectBbox.left + selectBbox.right) * noteScale / 2.0F;
        float selMidYInverted = selectBbox.top * noteScale - knobPadding / 2.0F;
        // Keep the moved selection inside the canvas horizontally
        float newSalcinverted;
        // Overflow past the right edge reduces the shift by exactly the excess, and overshoot past
        // the left edge increases it by the same amount.
        if (salcinverted + selectionWidth / 2.0F > (float) ((LinearLayout) host.findViewCached(R.id.canvasLayout)).getWidth()) {
            newSalcinverted = salcinverted - selSalcinverted - (salcinverted + selectionWidth / 2.0F - (float) ((LinearLayout) host.findViewCached(R.id.canvasLayout)).getWidth());
        } else if (salcinverted - selectionWidth / 2.0F < 0.0F) {
            newSalcinverted = salcinverted - selSalcinverted + (0.0F - (salcinverted - selectionWidth / 2.0F));
        } else {
            newSalcinverted = salcinverted - selSalcinverted;
        }

        // The offset is divided by noteScale before it is applied to the spline copies.
        salcinverted = newSalcinverted / noteScale;
        float newSalmidYinvertedcinverted;
        // The vertical check uses the full selection height because the anchor is the top of the
        // box; a negative midY is raised to zero.
        if (midY + selectionHeight > (float) viewHeight) {
            newSalmidYinvertedcinverted = midY - selMidYInverted - (midY + selectionHeight - (float) viewHeight);
        } else if (midY < 0.0F) {
            newSalmidYinvertedcinverted = midY - selMidYInverted + (0.0F - midY);
        } else {
            newSalmidYinvertedcinverted = midY - selMidYInverted;
        }

        midY = newSalmidYinvertedcinverted / noteScale;
        // The order list drives the output. Strokes whose id is missing from the map are skipped,
        // and the returned list follows the input order.
        Intrinsics.checkNotNullParameter(order, "order");
        PathRenderer renderer = new PathRenderer();
        ConcurrentHashMap<EntityId, InkStrokeSet> unrolledSets = new ConcurrentHashMap<>();
        ArrayList<StrokeNode> unrolledStrokes = new ArrayList<>();

        for (StrokeNode stroke : (Iterable<StrokeNode>) order) {
            InkStrokeSet set = (InkStrokeSet) strokeSets.get(stroke.data.getId());
            if (set != null) {
                // The renderer takes the tool named by each set's brush URI before building that
                // set's path.
                renderer.applyTool(NavigationStyleables.toolFromUri(set.brush.uri));
                Spline splineCopy = set.spline.copy();
                VectorBrush brush = set.brush;
                ColorComponents color = set.colorComponents;
                String name = set.blendMode;
                InkStrokeSet unrollSet = new InkStrokeSet(splineCopy, brush, color, name, 16);
                // The computed salcinverted and midY values go into the copy's transform, and the
                // source set's spline stays as it was.
                unrollSet.spline.transform(1.0F, 1.0F, 1.0F, salcinverted, midY, 0.0F, 0.0F, 0.0F);
                Path path = (Path) renderer.buildSplinePath(unrollSet.spline).addition;
                // If building yields no path, the copy keeps the path it was constructed with.
                if (path != null) {
                    unrollSet.path = path;
                }

                EntityId entityId = unrollSet.entityId;
                Spline unrolledSpline = unrollSet.spline;
                Style style = unrollSet.getStyle();
                IdentifiedEntity identified = unrollSet.linkedEntity;
                EntityId identifiedId = null;
                if (identified != null) {
                    identifiedId = identified.getId();
                }
                Integer anchorIndex = unrollSet.anchorIndex;
                // Each new node carries the copy's id, spline, style, linked entity id and anchor
                // index, and its state is copied from the set.
                StrokeSpline strokeSpline = new StrokeSpline(entityId, unrolledSpline, style, identifiedId, anchorIndex, null, 0, 224);
                strokeSpline.state = unrollSet.state;
                StrokeNode unrolledStroke = new StrokeNode(strokeSpline, null);
                // Sets are keyed by the copy's entityId, which pairs each set with the node built
                // from it.
                unrolledSets.put(unrollSet.entityId, unrollSet);
                unrolledStrokes.add(unrolledStroke);
            }
        }

        // The fragment replaces its selection with the moved copies.
        this.fragment.restoreSelection(unrolledSets, unrolledStrokes);
        return Unit.INSTANCE;
    }
}
