/*
 * Rebuilds an ink model by decoding a file with ViewFinder, then adding back strokes saved as JSON
 * under the willStrokes preference. Each saved entry pairs an InkStrokeSet with a
 * WillStrokeColors. The two become a styled StrokeSpline, which is attached as a StrokeNode to the
 * main layer's root group.
 */
package io.strokes;

import android.content.SharedPreferences;

import app.brush2.PathPointProperties;
import app.brush2.Style;
import model.builder.NodeContainer;
import model.builder.NodeGroup;
import app.uim.decode.ViewFinder;
import app.geometry.Rect2;
import app.identity.EntityId;
import app.identity.IdentifiedEntity;
import ink.stroke.InkStrokeSet;
import ink.model2.InkModel;
import ink.node.StrokeNode;
import app.sensor.StrokeSpline;
import app.ink.stroke.ShapeUtils;
import app.ink.spline.Spline;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.microsoft.appcenter.crashes.Crashes;

import kotlin.Pair;
import kotlin.io.ByteStreamsKt;

import java.io.FileInputStream;
import java.lang.reflect.Type;
import java.util.LinkedList;

public final class WillStrokeLoader {
    public static final InkModel loadWillStrokes(SharedPreferences settings, String filePath) {
        InkModel vm;

        if (filePath != null) {

            Gson gson = new Gson();

            try {
                try (FileInputStream stream = new FileInputStream(filePath)) {
                    byte[] bytes = ByteStreamsKt.readBytes(stream);
                    vm = ViewFinder.decode(bytes);
                }
            } catch (Exception e) {
                // Any failure to read or decode is reported to App Center Crashes and gives a null
                // model instead of an exception. The saved strokes are then parsed but not
                // applied.
                Crashes.trackError(e);
                vm = null;
            }

            // Decode the Will Stroke data:
            Type type = new TypeToken<LinkedList<Pair<? extends InkStrokeSet, ? extends WillStrokeColors>>>() {
            }.getType();

            // A missing key gives null JSON, which Gson turns into a null list, so no strokes are
            // added.
            String json = settings.getString("willStrokes", null);
            LinkedList<Pair<InkStrokeSet, WillStrokeColors>> list =
                    (LinkedList<Pair<InkStrokeSet, WillStrokeColors>>) gson.fromJson(json, TypeToken.get(type));

            if(list != null) {
                if(vm != null) {
                    // The cast expects the layer root, if there is one, to be a NodeGroup. Any
                    // other container type throws ClassCastException.
                    NodeGroup group = (NodeGroup)vm.mainLayer.root;

                    // If there is no such group yet
                    // create one:
                    if(group == null) {
                        Rect2 parentNode = vm.mainLayer.root != null ? vm.mainLayer.root.parent : null;

                        // With no root group yet, a new group with a fresh id is installed as the
                        // layer root before strokes are added to it.
                        group = new NodeGroup(new EntityId(), 2);
                        vm.mainLayer.setRoot(group);
                        NodeContainer container = vm.mainLayer.root;
                        if(container != null)
                            container.parent = parentNode;
                    }
                    else {
                        // An existing group has its connectors removed before the saved strokes
                        // are appended to it.
                        ShapeUtils.removeConnectors(group);
                    }

                    // Add all the Will strokes
                    // to the group
                    for(Pair<InkStrokeSet, WillStrokeColors> pair : list) {
                        // Decompose the loaded stroke
                        InkStrokeSet strokeSet = pair.getFirst();
                        WillStrokeColors colorCode = pair.getSecond();

                        EntityId strokeId = strokeSet.entityId;
                        Spline spline = strokeSet.spline;
                        String brushName = strokeSet.brush.uri;
                        // Calling getClass() throws NullPointerException for a null colour entry
                        // before any of its channels are read.
                        colorCode.getClass();
                        Float red = colorCode.red;
                        Float green = colorCode.green;
                        Float blue = colorCode.blue;
                        Float alpha = colorCode.alpha;

                        // The saved channels become the style's per-point colour. A missing blend
                        // mode falls back to InkStrokeSet.DEFAULT_BLEND_MODE.
                        PathPointProperties pathPointProperties = new PathPointProperties(red, green, blue, alpha, 4065);
                        Style style = new Style(brushName, 1, pathPointProperties,
                                strokeSet.blendMode != null ? strokeSet.blendMode : InkStrokeSet.DEFAULT_BLEND_MODE);
                        IdentifiedEntity identifiedEntity = strokeSet.linkedEntity;
                        // A stroke with no linked entity gets a null id in its spline.
                        EntityId id = identifiedEntity == null ? null : identifiedEntity.getId();
                        StrokeSpline strokeSpline = new StrokeSpline(strokeId, spline, style, id, strokeSet.anchorIndex,
                                null, 0, 224);

                        // Add it
                        StrokeNode newItem = new StrokeNode(strokeSpline, null);
                        group.addNode(newItem);
                    }

                }
            }
        }
        else {
            vm = null;

        }


        // Null when no path was given, or when the file couldn't be read or decoded.
        return vm;
    }
}
