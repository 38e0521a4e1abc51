/*
 * Converts between captured stroke splines and stroke sets, and keeps strokes in the document's
 * main-layer tree. createStroke builds an InkStrokeSet from a StrokeSpline and resolves its brush
 * from the document's brush collection, which setBrush adds to. addStroke does the reverse,
 * appending the stroke as a node under the layer root, and removeStroke deletes a stroke node by
 * id. Both depend on the root being a NodeGroup.
 */
package app.ink.stroke;

import app.brush.BaseUri;
import app.brush.VectorBrush;

import app.brush2.BrushCollection;
import app.brush2.Style;

import app.identity.EntityId;
import app.identity.IdentifiedEntity;

import app.ink.spline.Spline;

import app.sensor.StrokeSpline;

import app.tool.BallpenTool;
import app.tool.PenPresets;

import ink.model.InkTree;

import ink.model2.InkModel;
import ink.model2.SensorDataRegistry;

import ink.node.StrokeNode;
import ink.node.TreeNode;

import ink.stroke.InkStrokeSet;

import model.builder.NodeContainer;
import model.builder.NodeGroup;

import kotlin.jvm.internal.Intrinsics;

import shape.VectorTool;

import tree.TreeIterator;

public final class StrokeController {
    public InkModel document;
    public final EntityId idGenerator = new EntityId();
    public final double smoothing = 0.3d;
    public int viewHeight;
    public int viewWidth;

    /**
     * A root is created only when the main layer has none; an existing root is kept as it is, even
     * if it is not a NodeGroup.
     */
    public StrokeController(InkModel inkDoc, int viewWidth, int viewHeight) {
        Intrinsics.checkNotNullParameter(inkDoc, "");
        this.document = inkDoc;
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        InkTree inkTree = this.document.mainLayer;
        if (inkTree.root == null) {
            inkTree.setRoot(new NodeGroup(this.idGenerator, 2));
        }
    }

    /**
     * The brush is resolved in this order: the style's brushUri is looked up in document.history;
     * if the URI is null or unknown, the ballpen preset's path is used. A looked-up value that is
     * not a VectorBrush is dropped and replaced by that same preset path.
     */
    public final InkStrokeSet createStroke(StrokeSpline strokeSpline) {
        String str;
        BaseUri baseUri;
        BallpenTool ballpenTool = PenPresets.ballpen;
        VectorTool vectorTool = PenPresets.ballpen;
        Style style = strokeSpline.sensorConfig;
        if (style != null) {
            String uri = style.brushUri;
            if (uri != null) {
                BrushCollection brushCollection = this.document.history;
                brushCollection.getClass();
                baseUri = brushCollection.brushesByUri.get(uri);
                if (baseUri == null) {
                    baseUri = vectorTool.path;
                }
                if (!(baseUri instanceof VectorBrush)) {
                    baseUri = null;
                }
            } else {
                baseUri = null;
            }
        } else {
            baseUri = null;
        }
        if (baseUri == null) {
            baseUri = vectorTool.path;
        }
        StrokeStyleData strokeStyleData = new StrokeStyleData(strokeSpline);
        if (style != null) {
            str = style.renderModeUri;
        } else {
            str = null;
        }
        InkStrokeSet inkStrokeSet;
        // A non-null renderModeUri selects the constructor call that passes it; otherwise null is
        // passed with a different final int.
        if (str != null) {
            Intrinsics.checkNotNull(baseUri);
            inkStrokeSet = new InkStrokeSet(strokeSpline.spline, (VectorBrush) baseUri, strokeStyleData, str, 16);
        } else {
            Intrinsics.checkNotNull(baseUri);
            inkStrokeSet = new InkStrokeSet(strokeSpline.spline, (VectorBrush) baseUri, strokeStyleData, null, 24);
        }
        // Copies the state, the linked entity and the anchor index when present, plus the spline's
        // id, so the stroke set keeps the spline's identity. The linked entity is looked up in
        // document.tools; it stays unset when linkedId is null and becomes null when the registry
        // has no entry.
        inkStrokeSet.state = strokeSpline.state;
        EntityId linkedId = strokeSpline.linkedId;
        if (linkedId != null) {
            SensorDataRegistry sensorDataRegistry = this.document.tools;
            sensorDataRegistry.getClass();
            inkStrokeSet.linkedEntity = sensorDataRegistry.entries.get(linkedId);
        }
        Number anchorIndex = strokeSpline.anchorIndex;
        if (anchorIndex != null) {
            inkStrokeSet.anchorIndex = anchorIndex.intValue();
        }
        EntityId entityId2 = strokeSpline.getId();
        Intrinsics.checkNotNullParameter(entityId2, "<set-?>");
        inkStrokeSet.entityId = entityId2;
        return inkStrokeSet;
    }

    /**
     * Rebuilds a StrokeSpline from the stroke set's id, spline, style, linked entity id and anchor
     * index, then appends it to the root group as a StrokeNode. This method and removeStroke are
     * synchronized on the controller, so they never change the tree at the same time. Without a
     * NodeGroup root, nothing is added.
     */
    public final synchronized void addStroke(InkStrokeSet willStroke) {
        Intrinsics.checkNotNullParameter(willStroke, "willStroke");
        NodeGroup nodeGroup = getCurrentStrokeSet();
        if (nodeGroup != null) {
            EntityId entityId = willStroke.entityId;
            Spline spline = willStroke.spline;
            Style style = willStroke.getStyle();
            IdentifiedEntity linkedEntity = willStroke.linkedEntity;
            EntityId linkedId = linkedEntity != null ? linkedEntity.getId() : null;
            Integer anchorIndex = willStroke.anchorIndex;
            StrokeSpline strokeSpline = new StrokeSpline(entityId, spline, style, linkedId, anchorIndex, null, 0, 224);
            strokeSpline.state = willStroke.state;
            nodeGroup.addNode(new StrokeNode(strokeSpline, null));
        }
    }

    /**
     * Registers the brush in document.history, the same BrushCollection that createStroke reads
     * brushes from by URI.
     */
    public final void setBrush(VectorBrush brush) {
        Intrinsics.checkNotNullParameter(brush, "brush");
        this.document.history.addBrush(brush);
    }

    public final NodeGroup getCurrentStrokeSet() {
        NodeContainer nodeContainer = this.document.mainLayer.root;
        if (nodeContainer instanceof NodeGroup) {
            return (NodeGroup) nodeContainer;
        }
        return null;
    }

    /**
     * Walks the whole tree under the root and removes only the first StrokeNode whose data id
     * equals strokeID. When nothing matches, or the root is not a NodeGroup, the tree is left
     * unchanged.
     */
    public final synchronized void removeStroke(EntityId strokeID) {
        StrokeNode strokeFragment;
        Intrinsics.checkNotNullParameter(strokeID, "strokeID");
        NodeGroup nodeGroup = getCurrentStrokeSet();
        if (nodeGroup != null) {
            TreeIterator treeIterator = new TreeIterator(nodeGroup);
            while (true) {
                // strokeFragment is cleared when the iterator runs out, so a stroke that was
                // examined last but did not match is never removed.
                if (!treeIterator.hasNext()) {
                    strokeFragment = null;
                    break;
                }
                TreeNode next = treeIterator.next();
                if (next instanceof StrokeNode) {
                    strokeFragment = (StrokeNode) next;
                } else {
                    strokeFragment = null;
                }
                if (strokeFragment != null && Intrinsics.areEqual(strokeFragment.data.getId(), strokeID)) {
                    break;
                }
            }
            if (strokeFragment != null) {
                nodeGroup.removeNode(strokeFragment);
            }
        }
    }
}
