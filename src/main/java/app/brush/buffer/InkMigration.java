/*
 * Rebuilds an in-memory ink model from a parsed protobuf gesture message. migrateInputData reads
 * the message in a fixed order: it registers input contexts, providers, devices, environments and
 * sensor contexts in a Document, then reads sensor data, which resolves its channels through that
 * Document. After that it handles stroke paths, raster and vector brushes, the main tree and view
 * trees, knowledge triples, an optional transform and metadata. Paths go into a list whose
 * positions are what tree records point to, so buildTree runs only after every path exists;
 * buildTree nests depth-tagged records with a stack and merges the id maps it fills into the
 * caller's context only when the whole tree succeeds. Input contexts, providers, devices,
 * environments, sensor contexts, sensor data and paths must each carry a stored id equal to the id
 * of the rebuilt object, or migration stops with an exception.
 */
package app.brush.buffer;

import androidx.navigation.m;

import app.ink.input.ChannelData;
import app.ink.input.Document;
import app.ink.input.EnvironmentContext;
import app.ink.input.InkInputProvider;
import app.ink.input.InputContext;
import app.ink.input.InputDevice;
import app.ink.input.SensorChannel;
import app.ink.input.SensorChannelsContext;
import app.ink.input.SensorContext;

import app.ink.spline.FloatList;
import app.ink.spline.IndexedFloatList;
import app.ink.spline.Logger2;
import app.ink.spline.NoteUtils;
import app.ink.spline.PathPoint;
import app.ink.spline.PropertyIterator;
import app.ink.spline.Spline;

import app.ink.types.InputType;
import app.ink.types.PlacementMode;
import app.ink.types.SensorContextRepo;
import app.ink.types.ShapeType;
import app.proto.CanvasProto.UnitType;

import app.brush.BlendMode;
import app.brush.Brush;
import app.brush.VectorBrush;

import app.brush2.BrushCollection;
import app.brush2.PathPointProperties;
import app.brush2.RasterBrush;
import app.brush2.Style;

import app.entity.Provider;

import app.geometry.Matrix4;
import app.geometry.Rect2;

import app.identity.EntityId;
import app.identity.IdentifiedEntity;

import knowledge.KnowledgeGraph;
import knowledge.KnowledgeTriple;
import app.knowledge.ViewNames;

import app.proto.CanvasProto;

import app.sensor.SensorData;
import app.sensor.StrokeFragment;
import app.sensor.StrokeSpline;

import com.google.protobuf.ByteString;
import com.google.protobuf.Internal;
import com.google.protobuf.LazyStringList;

import ink.model.InkTree;
import ink.model.InkNodeKey;

import ink.model2.InkModel;
import ink.model2.InkModelData;
import ink.model2.SensorDataRegistry;

import ink.node.StrokeNode;
import ink.node.TreeNode;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import model.builder.NodeContainer;
import model.builder.NodeGroup;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

/**
 * Holds only static members and keeps no per-call state, so the same migration logic can serve
 * several gestures in a row; all mutable state lives in the model and context objects the caller
 * passes in.
 */
public final class InkMigration {
    /**
     * Maps a view's label to the short name its tree is built under. migrateInputData also records
     * each matched label and its short name in the migration context. A label missing from this
     * map is used as the tree name unchanged and is not recorded.
     */
    public static final HashMap<String, String> VIEW_NAMES = MapsKt.hashMapOf(
            new Pair<>("will://views/3.0/HWR", "hwr"),
            new Pair<>("will://views/3.0/NER", "ner"));

    /**
     * Turns one tree record into a node and registers it in the context's node map under the
     * record's string id. Kind ordinal 0 yields a NodeGroup with an optional bounding rectangle.
     * Ordinal 2 yields a StrokeNode for the path at position offsetY_ of arrayList, with an
     * optional fragment. Any other ordinal, including 1, throws, so callers see either a node or
     * an exception, never null.
     */
    public static final TreeNode createNode(CanvasProto.StrokeItem strokeItem, ArrayList arrayList, m mVar) throws Exception {
        EntityId entityId;
        // The record id is first parsed as an EntityId. When that constructor throws, a fresh
        // EntityId is generated instead, and the original string is mapped to it in the context.
        // Anything looked up later by the old string can then be redirected to the replacement.
        try {
            String id = strokeItem.getId();
            Intrinsics.checkNotNullExpressionValue(id, "record.id");
            entityId = new EntityId(id);
        } catch (Exception unused) {
            entityId = new EntityId();
            Map idMap = (HashMap) mVar.b;
            String id2 = strokeItem.getId();
            Intrinsics.checkNotNullExpressionValue(id2, "record.id");
            idMap.put(id2, entityId);
        }
        StrokeFragment strokeFragment = null;
        Rect2 rect2 = null;
        // Starts as true so that a record with no sensor data is treated like an all-zero box and
        // gets no rectangle.
        boolean isEmptyBox = true;
        TreeNode node;
        switch (strokeItem.getKind().ordinal()) {
            case 0: {
                if (strokeItem.getSensorData() != null) {
                    CanvasProto.Filter sensorData = strokeItem.getSensorData();
                    Intrinsics.checkNotNull(sensorData);
                    // A box counts as empty only when all four values are exactly zero. For
                    // example (0, 0, 0, 0) gives a group with a null rectangle, while (0, 0, 10,
                    // 5) builds a Rect2 from the four values in that order.
                    isEmptyBox = sensorData.posX == 0.0f && sensorData.posY == 0.0f
                            && sensorData.posZ == 0.0f && sensorData.time == 0.0f;
                }
                if (!isEmptyBox) {
                    CanvasProto.Filter sensorData2 = strokeItem.getSensorData();
                    Intrinsics.checkNotNullExpressionValue(sensorData2, "record.groupBoundingBox");
                    float component1 = sensorData2.posX;
                    float component2 = sensorData2.posY;
                    float component3 = sensorData2.posZ;
                    float component4 = sensorData2.time;
                    rect2 = new Rect2(component1, component2, component3, component4);
                }
                // The group is created with the record's id, or with its replacement when the id
                // could not be parsed.
                node = new NodeGroup(entityId, rect2);
                break;
            }
            case 2: {
                int pressure = strokeItem.pressure_;
                // A fragment is built only when at least one of the two values is non-zero. When
                // both are zero the fragment stays null, which the overlap check in buildTree
                // treats as covering the whole stroke.
                if (pressure != 0 || strokeItem.timestampDelta_ != 0) {
                    int timestampDelta = strokeItem.timestampDelta_;
                    strokeFragment = new StrokeFragment(0.0f, 1.0f, pressure, timestampDelta);
                }
                int strokeIndex = strokeItem.offsetY_;
                // offsetY_ must be a valid position in the path list built by migrateInputData, so
                // it must lie in [0, size). With three paths, index 3 or -1 throws here before any
                // node is created for this record.
                if (strokeIndex < 0 || strokeIndex >= arrayList.size()) {
                    throw new Exception("Stroke index " + strokeIndex + " out of range for node " + strokeItem.getId());
                }
                node = new StrokeNode((StrokeSpline) arrayList.get(strokeIndex), strokeFragment);
                break;
            }
            default:
                throw new Exception("Unknown NodeType: " + strokeItem.getKind());
        }
        // The node is stored under the original string id, even when a replacement EntityId was
        // generated above, so the lookup key always matches the incoming data.
        Map nodeMap = (HashMap) mVar.d;
        String id3 = strokeItem.getId();
        Intrinsics.checkNotNullExpressionValue(id3, "record.id");
        nodeMap.put(id3, node);
        return node;
    }

    /**
     * Rebuilds one tree from records listed in pre-order, where offsetX_ holds each record's depth
     * and the first record is the root at depth 0. It returns the finished InkTree. It returns
     * null only when a discardable view contains duplicated or overlapping stroke nodes. For trees
     * not named "main", it rejects stroke nodes that share a stroke id and cover overlapping parts
     * of that stroke. Non-discardable trees throw in that case.
     */
    public static final InkTree buildTree(List<CanvasProto.StrokeItem> list, ArrayList arrayList, InkModel inkModel, m migrationContext, String name) throws Exception {
        Intrinsics.checkNotNullParameter(migrationContext, "migrationContext");
        Intrinsics.checkNotNullParameter(name, "name");
        // Keyed by stroke id. Each value lists the stroke nodes already placed in this tree for
        // that stroke, so every new node can be compared against all earlier ones.
        HashMap strokeToNodeMap = new HashMap();
        // createNode writes into this local context, not the caller's. An exception or a null
        // return then leaves the caller's maps untouched, because the merge happens only at the
        // end.
        m localContext = new m();
        // An empty list has no root, and a first record with a non-zero depth cannot be the root,
        // so both cases are rejected before anything is built.
        if (list.isEmpty() || ((CanvasProto.StrokeItem) list.get(0)).offsetX_ != 0) {
            throw new Exception("Tree format not valid.");
        }
        TreeNode rootNode = createNode((CanvasProto.StrokeItem) list.get(0), arrayList, localContext);
        InkTree inkTree = new InkTree((NodeContainer) rootNode, inkModel, name);
        Stack stack = new Stack();
        int size = list.size();
        // A list holding only the root skips the loop and returns a tree with just that node.
        if (1 < size) {
            int index = 1;
            // parentNode is where the next record is attached, lastNode is the most recently
            // created node, and the stack holds the ancestors above parentNode. The stack's size
            // therefore always equals the current nesting depth.
            TreeNode parentNode = rootNode;
            TreeNode lastNode = rootNode;
            while (true) {
                int nextIndex = index + 1;
                CanvasProto.StrokeItem strokeItem = (CanvasProto.StrokeItem) list.get(index);
                // the depth of each record decides whether it descends into the last node or climbs back up
                if (strokeItem.offsetX_ > stack.size()) {
                    // Going deeper makes the previous node the new parent. Only one level is
                    // pushed per record, so a depth jump from 1 to 3 attaches the node one level
                    // below the previous node. Trace for depths 0,1,2,1: the depth-1 record pushes
                    // the root and hangs under the root, the depth-2 record pushes again and hangs
                    // under that node, and the last depth-1 record pops once and hangs under the
                    // root again.
                    stack.push(parentNode);
                    parentNode = lastNode;
                } else if (strokeItem.offsetX_ < stack.size()) {
                    // Pops until the stack size equals the record's depth. The last popped
                    // ancestor becomes the parent, so a record at depth 0 after depth 2 pops twice
                    // and lands back under the node pushed first.
                    while (strokeItem.offsetX_ < stack.size()) {
                        Object pop = stack.pop();
                        Intrinsics.checkNotNullExpressionValue(pop, "stack.pop()");
                        parentNode = (TreeNode) pop;
                    }
                }
                lastNode = createNode(strokeItem, arrayList, localContext);
                // A record deeper than a stroke record makes that stroke the parent, so this cast
                // requires every parent to be a group.
                NodeGroup parentGroup = (NodeGroup) parentNode;
                if (lastNode instanceof StrokeNode) {
                    // Only view trees are checked for overlap. The main tree may reference the
                    // same stroke from several nodes without any test.
                    if (!Intrinsics.areEqual(name, "main")) {
                        StrokeNode strokeNode = (StrokeNode) lastNode;
                        List list3 = (List) strokeToNodeMap.get(strokeNode.data.getId());
                        if (list3 != null) {
                            for (StrokeNode otherNode : (List<StrokeNode>) list3) {
                                StrokeFragment otherFragment = otherNode.fragment;
                                StrokeFragment fragment = strokeNode.fragment;
                                boolean overlap;
                                if (otherFragment != null && fragment != null) {
                                    boolean pointsOverlap;
                                    boolean endParamsOverlap;
                                    // Fragments are compared as closed ranges: they overlap when
                                    // the other starts no later than this one ends and ends no
                                    // earlier than this one starts. Ends are taken as toPointIndex
                                    // minus 3, and equal point indices fall back to the T values.
                                    // Example: other from 2 to 12 (end 9) and this from 8 to 15
                                    // (end 12): 2 <= 12 and 9 >= 8, so they overlap. With other
                                    // ending at 10 (end 7), 7 < 8 and they do not.
                                    int endIndexA = otherFragment.fromPointIndex;
                                    int startIndexB = fragment.toPointIndex - 3;
                                    if (endIndexA < startIndexB || (endIndexA == startIndexB && otherFragment.fromTValue <= fragment.toTValue)) {
                                        pointsOverlap = true;
                                    } else {
                                        pointsOverlap = false;
                                    }
                                    // The variable is reused here for the other fragment's shifted
                                    // end, compared against this fragment's start point index.
                                    startIndexB = otherFragment.toPointIndex - 3;
                                    int startOffsetB = fragment.fromPointIndex;
                                    if (startIndexB > startOffsetB || (startIndexB == startOffsetB && otherFragment.toTValue >= fragment.fromTValue)) {
                                        endParamsOverlap = true;
                                    } else {
                                        endParamsOverlap = false;
                                    }
                                    if (pointsOverlap && endParamsOverlap) {
                                        overlap = true;
                                    } else {
                                        overlap = false;
                                    }
                                } else {
                                    // a node without a fragment covers the whole stroke
                                    overlap = true;
                                }
                                if (overlap) {
                                    // Whether an overlap is fatal depends on the tree name. Names
                                    // in ViewNames.discardable drop the whole view with a warning,
                                    // and all other names abort migration with an
                                    // IllegalStateException.
                                    if (!ViewNames.discardable.contains(name)) {
                                        throw new IllegalStateException("View Tree [" + name + "] contains duplicated or overlapping stroke nodes for stroke " + strokeNode.data.getId());
                                    }
                                    Logger2.warn("View Tree [" + name + "] discarded due to duplicated or overlapping stroke nodes for stroke " + strokeNode.data.getId() + '.');
                                    // Returning here skips the context merge at the end, so no ids
                                    // or nodes from the discarded view reach the caller's context.
                                    return null;
                                }
                            }
                            // The node is added only after it was compared with every earlier node
                            // for this stroke, so the list always holds mutually non-overlapping
                            // nodes.
                            list3.add(lastNode);
                        } else {
                            // The first node seen for a stroke starts a new list. Nothing earlier
                            // exists for it to overlap with.
                            ArrayList arrayList2 = new ArrayList();
                            arrayList2.add(lastNode);
                            strokeToNodeMap.put(strokeNode.data.getId(), arrayList2);
                        }
                    }
                    // Stroke nodes are attached through addNode, while group nodes below are
                    // linked field by field.
                    parentGroup.addNode((StrokeNode) lastNode);
                } else if (lastNode instanceof NodeGroup) {
                    TreeNode childNode = (NodeGroup) lastNode;
                    // A child group is linked in both directions: it joins the parent's children
                    // and its layer points back to the parent. It is also registered with the
                    // parent's tree when the parent already belongs to one.
                    parentGroup.children.add(childNode);
                    childNode.layer = parentGroup;
                    InkTree tree = parentGroup.tree;
                    if (tree != null) {
                        tree.addNodes(childNode);
                    }
                }
                // The loop covers positions 1 through size - 1 and stops after the last record.
                if (nextIndex >= size) {
                    break;
                }
                index = nextIndex;
            }
        }
        ((HashMap) migrationContext.b).putAll((HashMap) localContext.b);
        ((HashMap) migrationContext.c_3).putAll((HashMap) localContext.c_3);
        ((HashMap) migrationContext.d).putAll((HashMap) localContext.d);
        // Reached only after every record was placed, so the three maps merged just above describe
        // the complete tree. Duplicate keys overwrite what the caller's context already held.
        return inkTree;
    }

    /**
     * Converts label/description pairs into a map from label to description. An empty list gives
     * an empty map, and when a label repeats, the later pair's description wins.
     */
    public static final HashMap<String, String> propertiesToMap(List<CanvasProto.ClipStyle> list) {
        HashMap<String, String> map = new HashMap<>();
        int i = 0;
        int size = list.size();
        if (size > 0) {
            while (true) {
                int i2 = i + 1;
                String name = list.get(i).getLabel();
                Intrinsics.checkNotNullExpressionValue(name, "this[i].name");
                String str = list.get(i).getDescription();
                Intrinsics.checkNotNullExpressionValue(str, "this[i].value");
                map.put(name, str);
                if (i2 >= size) {
                    break;
                }
                i = i2;
            }
        }
        return map;
    }

    /**
     * Fills inkModel, or a new InkModel when inkModel is null, from the gesture message. The order
     * is fixed: registry entries must exist before sensor data looks them up, sensor data before
     * paths reference it, and paths before trees index them. Exceptions thrown during the steps
     * end the migration part-way, and whatever was already written into the model stays there.
     */
    public static final void migrateInputData(CanvasProto.Gesture gesture, Provider provider, m migrationContext, InkModel inkModel) throws Exception {
        InkModel model;
        Intrinsics.checkNotNullParameter(migrationContext, "migrationContext");
        if (inkModel == null) {
            model = new InkModel();
        } else {
            model = inkModel;
        }
        // The header holds five lists, handled in order: input contexts, input providers, input
        // devices, environments and sensor contexts. Each is registered in the same Document,
        // which later becomes model.pens.
        CanvasProto.Header contextData = gesture.getPose().getHeader();
        Intrinsics.checkNotNullExpressionValue(contextData, "inputData.inputContextData");
        Document store = new Document();
        for (CanvasProto.Brush5 brush5 : contextData.points) {
            Intrinsics.checkNotNullExpressionValue(brush5, "item");
            Object environmentID = InputContext.builder;
            String environmentID2 = brush5.getSecondValue();
            Intrinsics.checkNotNullExpressionValue(environmentID2, "this.environmentID");
            EntityId environmentString = new EntityId(environmentID2);
            String sensorContextID = brush5.getThirdValue();
            Intrinsics.checkNotNullExpressionValue(sensorContextID, "this.sensorContextID");
            InputContext inputContext = new InputContext(environmentString, new EntityId(sensorContextID));
            String id = brush5.getFirstValue();
            Intrinsics.checkNotNullExpressionValue(id, "this.id");
            // The stored id must equal the id the rebuilt InputContext reports, otherwise the
            // whole migration fails. Registration itself may throw; that is logged as an already
            // registered entry and the item is skipped, so repeated entries do not stop the
            // migration.
            if (Intrinsics.areEqual(new EntityId(id), inputContext.getId())) {
                try {
                    store.registerInputContext(inputContext);
                } catch (Exception e2) {
                    Logger2.warn("Ignoring InputContext with id " + inputContext.getId() + ", since it is already registered.");
                }
            } else {
                throw new Exception("Incorrect input context hash sum!");
            }
        }
        for (CanvasProto.ImageData layer : contextData.segments) {
            Intrinsics.checkNotNullExpressionValue(layer, "item");
            Object providerCompanion = InkInputProvider.logger;
            // Maps the stored pointer type to an enum: 0 to PEN, 1 to TOUCH, 2 to MOUSE, 3 to
            // CONTROLLER. Other values become UNRECOGNIZED, which yields no input type, so the
            // migration ends with an exception rather than using a default.
            int pointerType = layer.type;
            CanvasProto.PointerType fromProtoPointerType;
            if (pointerType != 0) {
                if (pointerType != 1) {
                    if (pointerType != 2) {
                        if (pointerType != 3) {
                            fromProtoPointerType = null;
                        } else {
                            fromProtoPointerType = CanvasProto.PointerType.CONTROLLER;
                        }
                    } else {
                        fromProtoPointerType = CanvasProto.PointerType.MOUSE;
                    }
                } else {
                    fromProtoPointerType = CanvasProto.PointerType.TOUCH;
                }
            } else {
                fromProtoPointerType = CanvasProto.PointerType.PEN;
            }
            if (fromProtoPointerType == null) {
                fromProtoPointerType = CanvasProto.PointerType.UNRECOGNIZED;
            }
            // The enum's number is mapped onward to InputType with the same 0 to 3 order, so a pen
            // stays PEN and a mouse stays MOUSE.
            int i2 = fromProtoPointerType.getNumber();
            InputType inputType;
            if (i2 != 0) {
                if (i2 != 1) {
                    if (i2 != 2) {
                        if (i2 != 3) {
                            inputType = null;
                        } else {
                            inputType = InputType.CONTROLLER;
                        }
                    } else {
                        inputType = InputType.MOUSE;
                    }
                } else {
                    inputType = InputType.TOUCH;
                }
            } else {
                inputType = InputType.PEN;
            }
            Intrinsics.checkNotNull(inputType);
            InkInputProvider inputProvider = new InkInputProvider(inputType);
            List propertiesList = layer.touches;
            Intrinsics.checkNotNullExpressionValue(propertiesList, "propertiesList");
            // Provider attributes come from the record's label/description pairs. Repeated labels
            // keep the last description.
            inputProvider.attributes = InkMigration.propertiesToMap(propertiesList);
            String id2 = layer.getIdString();
            Intrinsics.checkNotNullExpressionValue(id2, "this.id");
            // As with input contexts, an id mismatch is fatal, while a failed registration is only
            // logged.
            if (Intrinsics.areEqual(new EntityId(id2), inputProvider.getId())) {
                try {
                    store.registerInputProvider(inputProvider);
                } catch (Exception e3) {
                    Logger2.warn("Ignoring InkInputProvider with id " + inputProvider.getId() + ", since it is already registered.");
                }
            } else {
                throw new Exception("Incorrect input provider hash sum!");
            }
        }
        for (CanvasProto.Layer deviceItem : contextData.tags) {
            Intrinsics.checkNotNullExpressionValue(deviceItem, "item");
            InputDevice inputDevice = new InputDevice();
            List propertiesList = deviceItem.items;
            Intrinsics.checkNotNullExpressionValue(propertiesList, "propertiesList");
            // Device properties are set before the id comparison below, so the id reported by the
            // device is checked after its properties are in place.
            inputDevice.properties = InkMigration.propertiesToMap(propertiesList);
            String id = deviceItem.getName();
            Intrinsics.checkNotNullExpressionValue(id, "this.id");
            if (Intrinsics.areEqual(new EntityId(id), inputDevice.getId())) {
                try {
                    store.registerInputDevice(inputDevice);
                } catch (Exception e4) {
                    Logger2.warn("Ignoring InputDevice with id " + inputDevice.getId() + ", since it is already registered.");
                }
            } else {
                throw new Exception("Incorrect input device hash sum!");
            }
        }
        for (CanvasProto.StrokeBatch stroke : contextData.colors) {
            Intrinsics.checkNotNullExpressionValue(stroke, "item");
            EnvironmentContext environmentContext = new EnvironmentContext();
            List propertiesList = stroke.touches;
            Intrinsics.checkNotNullExpressionValue(propertiesList, "propertiesList");
            // Environment properties are likewise set before the id check, and a mismatch throws
            // instead of skipping the entry.
            environmentContext.properties = InkMigration.propertiesToMap(propertiesList);
            String id = stroke.getIdString();
            Intrinsics.checkNotNullExpressionValue(id, "this.id");
            if (Intrinsics.areEqual(new EntityId(id), environmentContext.getId())) {
                try {
                    store.registerEnvironment(environmentContext);
                } catch (Exception e5) {
                    Logger2.warn("Ignoring Environment with id " + environmentContext.getId() + ", since it is already registered.");
                }
            } else {
                throw new Exception("Incorrect environment hash sum!");
            }
        }
        // Each sensor context is assembled from several channel contexts, and each channel context
        // from its list of SensorChannel definitions. Only the finished context is checked and
        // registered.
        for (CanvasProto.Group2 group2 : contextData.layers) {
            Intrinsics.checkNotNullExpressionValue(group2, "item");

            SensorContext sensorContext = new SensorContext();
            for (CanvasProto.Brush pbSensorChannelsContext : group2.items) {
                Intrinsics.checkNotNullExpressionValue(pbSensorChannelsContext, "pbSensorChannelsContext");
                Iterable channelsList = pbSensorChannelsContext.stops_;
                // Pre-sizes the list to the number of channels, or 10 when the iterable's size is
                // unknown. This affects capacity only.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(channelsList, 10));
                for (CanvasProto.LayerOptions channelStyle : (Iterable<CanvasProto.LayerOptions>) channelsList) {
                    Intrinsics.checkNotNullExpressionValue(channelStyle, "it");
                    Object builder = SensorChannel.builder;
                    String type = channelStyle.getUnitName();
                    Intrinsics.checkNotNullExpressionValue(type, "type");
                    UnitType fromProtoUnitType;
                    // Unit values 0 to 6 map to LENGTH, TIME, FORCE, ANGLE, NORMALIZED, LOGICAL
                    // and DIMENSIONLESS. Any other value leaves null, and the check below throws.
                    int i3 = channelStyle.unitValue;
                    if (i3 != 0) {
                        if (i3 != 1) {
                            if (i3 != 2) {
                                if (i3 != 3) {
                                    if (i3 != 4) {
                                        if (i3 != 5) {
                                            if (i3 != 6) {
                                                fromProtoUnitType = null;
                                            } else {
                                                fromProtoUnitType = UnitType.DIMENSIONLESS;
                                            }
                                        } else {
                                            fromProtoUnitType = UnitType.LOGICAL;
                                        }
                                    } else {
                                        fromProtoUnitType = UnitType.NORMALIZED;
                                    }
                                } else {
                                    fromProtoUnitType = UnitType.ANGLE;
                                }
                            } else {
                                fromProtoUnitType = UnitType.FORCE;
                            }
                        } else {
                            fromProtoUnitType = UnitType.TIME;
                        }
                    } else {
                        fromProtoUnitType = UnitType.LENGTH;
                    }
                    Intrinsics.checkNotNull(fromProtoUnitType);
                    // Channels keep the record's order, since the list is filled in iteration
                    // order and handed unchanged to the channel context.
                    arrayList.add(new SensorChannel(type, fromProtoUnitType, channelStyle.scale, channelStyle.offset, channelStyle.precision, channelStyle.count));
                }
                EntityId path;
                // The provider id is optional. If its string cannot be turned into an EntityId,
                // the channel context is built with a null provider instead of failing.
                try {
                    String inkInputProviderID = pbSensorChannelsContext.getLabel();
                    Intrinsics.checkNotNullExpressionValue(inkInputProviderID, "this.inkInputProviderID");
                    path = new EntityId(inkInputProviderID);
                } catch (Exception unused) {
                    path = null;
                }
                Object sensorChannelsContextObj = SensorChannelsContext.builder;
                String inputDeviceID = pbSensorChannelsContext.getTag();
                Intrinsics.checkNotNullExpressionValue(inputDeviceID, "this.inputDeviceID");
                SensorChannelsContext sensorChannelsContext = new SensorChannelsContext(path, new EntityId(inputDeviceID), arrayList);
                // Both wrapper values are copied only when the record marks them present. When
                // absent, the channel context keeps whatever its constructor set.
                if (pbSensorChannelsContext.hasStroke() && pbSensorChannelsContext.getStroke() != null) {
                    sensorChannelsContext.maxIndex = pbSensorChannelsContext.getStroke().value;
                }
                if (pbSensorChannelsContext.hasFill() && pbSensorChannelsContext.getFill() != null) {
                    sensorChannelsContext.minIndex = pbSensorChannelsContext.getFill().value;
                }
                String id2 = pbSensorChannelsContext.getName();
                Intrinsics.checkNotNullExpressionValue(id2, "this.id");
                // A channel context with a mismatched id aborts the migration. Unlike the
                // registrations, adding it to the sensor context is not wrapped in a try, so any
                // failure there also propagates.
                if (Intrinsics.areEqual(new EntityId(id2), sensorChannelsContext.getId())) {
                    sensorContext.addChannelsContext(sensorChannelsContext);
                } else {
                    throw new Exception("Incorrect sensor channels context hash sum!");
                }
            }
            String id3 = group2.getName();
            Intrinsics.checkNotNullExpressionValue(id3, "this.id");
            if (Intrinsics.areEqual(new EntityId(id3), sensorContext.getId())) {
                try {
                    store.registerSensorContext(sensorContext);
                } catch (Exception e3) {
                    Logger2.warn("Ignoring SensorContext with id " + sensorContext.getId() + ", since it is already registered.");
                }
            } else {
                throw new Exception("Incorrect sensor context hash sum!");
            }
        }
        // Must be assigned before the sensor data loop, which resolves input contexts and sensor
        // contexts through model.pens.
        model.pens = store;
        // Each sensor data record is rebuilt with its hover mode, its timestamp as offset, and one
        // ChannelData per stored channel. It is checked against its id and then stored in
        // model.tools keyed by that id.
        for (CanvasProto.Snapshot pbSensorData : gesture.getPose().items) {
            SensorDataRegistry sensorDataRegistry = model.tools;
            Intrinsics.checkNotNullExpressionValue(pbSensorData, "pbSensorData");
            String id3 = pbSensorData.getTitle();
            Intrinsics.checkNotNullExpressionValue(id3, "this.id");
            EntityId entityId = new EntityId(id3);
            String inputContextID = pbSensorData.getUrl();
            Intrinsics.checkNotNullExpressionValue(inputContextID, "this.inputContextID");
            EntityId inputContextId = new EntityId(inputContextID);
            int kind = pbSensorData.kind;
            CanvasProto.HoverMode mode;
            // Hover kinds 0 to 3 map to PLANE, HOVERING, IN_VOLUME and VOLUME_HOVERING. Other
            // values become UNRECOGNIZED, which yields no SensorContextRepo, so the migration ends
            // with an exception.
            if (kind != 0) {
                if (kind != 1) {
                    if (kind != 2) {
                        if (kind != 3) {
                            mode = null;
                        } else {
                            mode = CanvasProto.HoverMode.VOLUME_HOVERING;
                        }
                    } else {
                        mode = CanvasProto.HoverMode.IN_VOLUME;
                    }
                } else {
                    mode = CanvasProto.HoverMode.HOVERING;
                }
            } else {
                mode = CanvasProto.HoverMode.PLANE;
            }

            if (mode == null) {
                mode = CanvasProto.HoverMode.UNRECOGNIZED;
            }

            int i8 = mode.getNumber();
            SensorContextRepo mode_2;
            if (i8 != 0) {
                if (i8 != 1) {
                    if (i8 != 2) {
                        if (i8 != 3) {
                            mode_2 = null;
                        } else {
                            mode_2 = SensorContextRepo.VOLUME_HOVERING;
                        }
                    } else {
                        mode_2 = SensorContextRepo.IN_VOLUME;
                    }
                } else {
                    mode_2 = SensorContextRepo.HOVERING;
                }
            } else {
                mode_2 = SensorContextRepo.PLANE;
            }

            Intrinsics.checkNotNull(mode_2);

            SensorData sensorData = new SensorData(entityId, inputContextId, mode_2);

            sensorData.offset = pbSensorData.timestamp;
            Document document = model.pens;
            String url = pbSensorData.getUrl();
            Intrinsics.checkNotNullExpressionValue(url, "this.inputContextID");
            // The input context is looked up by the record's stored id and may be absent. The
            // non-null checks run only inside the channel loop, so sensor data with no channels
            // passes even when its input context is unknown.
            InputContext inputContext2 = document.inputContexts.get(new EntityId(url));
            for (CanvasProto.Emboss pbChannel : pbSensorData.items) {
                Document pens = model.pens;
                Intrinsics.checkNotNull(inputContext2);
                EntityId id = inputContext2.sensorContextId;
                Intrinsics.checkNotNullParameter(id, "id");
                // The channel definition is found by following the sensor data's input context to
                // its sensor context, then asking that context for the channel with the stored
                // label.
                SensorContext context = (SensorContext) pens.sensorContexts.get(id);
                Intrinsics.checkNotNull(context);

                String label = pbChannel.getLabel();
                Intrinsics.checkNotNullExpressionValue(label, "pbChannel.sensorChannelID");
                IdentifiedEntity channel = context.getSensorChannel(new EntityId(label));
                // Channel data is keyed by the id of the resolved channel definition, while the
                // ChannelData itself is built with an id from the record's label.
                HashMap<EntityId, ChannelData> map = sensorData.channelData;
                EntityId id2 = channel.getId();
                String sensorChannelID = pbChannel.getLabel();
                Intrinsics.checkNotNullExpressionValue(sensorChannelID, "sensorChannelID");
                EntityId entityId2 = new EntityId(sensorChannelID);
                ChannelData channelData = new ChannelData(entityId2);
                Internal.IntList valuesList = pbChannel.values;
                Intrinsics.checkNotNullExpressionValue(valuesList, "valuesList");
                IntBufferWriter intBufferWriter = new IntBufferWriter(channelData);
                // values are stored as deltas, each written value is the running sum
                Internal.IntList values = valuesList;
                // Example: stored values [5, 3, -2] produce the running sums 5, 8 and 6. Each sum
                // is handed to the writer bound to channelData, and an empty value list writes
                // nothing.
                int size = values.size();
                if (size > 0) {
                    int index = 0;
                    int sum = 0;
                    while (true) {
                        int nextIndex = index + 1;
                        sum = ((Number) values.get(index)).intValue() + sum;
                        intBufferWriter.invoke(sum);
                        if (nextIndex >= size) {
                            break;
                        }
                        index = nextIndex;
                    }
                }
                map.put(id2, channelData);
            }
            String id4 = pbSensorData.getTitle();

            Intrinsics.checkNotNullExpressionValue(id4, "this.id");
            // The id is checked after all channels are filled. On a mismatch the sensor data never
            // reaches model.tools.
            if (Intrinsics.areEqual(new EntityId(id4), sensorData.getId())) {
                sensorDataRegistry.entries.put(sensorData.getId(), sensorData);
            } else {
                throw new Exception("Incorrect sensor data hash sum!");
            }
        }
        // Collects the migrated paths in record order. A tree record's offsetY_ is a position in
        // this list, so its order must not change before buildTree runs.
        ArrayList arrayList = new ArrayList();
        Iterable iterable = gesture.getVelocity().items;
        for (Object element : iterable) {
            CanvasProto.Brush3 pbStroke = (CanvasProto.Brush3) element;
            // A non-empty sensor data id must already be in model.tools. That is why sensor data
            // is migrated before paths, and an unknown id stops the migration.
            if (pbStroke.getLabel() != null && !Intrinsics.areEqual(pbStroke.getLabel(), "")) {
                SensorDataRegistry sensorDataRegistry2 = model.tools;
                String sensorDataID = pbStroke.getLabel();
                Intrinsics.checkNotNullExpressionValue(sensorDataID, "pbStroke.sensorDataID");
                EntityId entityId3 = new EntityId(sensorDataID);
                if (!sensorDataRegistry2.entries.containsKey(entityId3)) {
                    throw new Exception("SensorData with id '" + ((Object) pbStroke.getLabel()) + "' not found for path with id " + ((Object) pbStroke.getName()));
                }
            }
            // Each non-empty source list adds one property. The pairing of lists to properties
            // here must match the pairing used in the fill switch below, or values would land
            // under the wrong property.
            ArrayList properties = new ArrayList();
            if (((Internal.FloatList) pbStroke.bounds).size() > 0) {
                properties.add(PathPoint.Property.X);
            }
            if (((Internal.FloatList) pbStroke.pointsY).size() > 0) {
                properties.add(PathPoint.Property.Y);
            }
            if (((Internal.FloatList) pbStroke.pointsZ).size() > 0) {
                properties.add(PathPoint.Property.Z);
            }
            if (((Internal.FloatList) pbStroke.pointsHeading).size() > 0) {
                properties.add(PathPoint.Property.RED);
            }
            if (((Internal.FloatList) pbStroke.pointsVelocity).size() > 0) {
                properties.add(PathPoint.Property.GREEN);
            }
            if (((Internal.FloatList) pbStroke.opacity2).size() > 0) {
                properties.add(PathPoint.Property.BLUE);
            }
            if (((Internal.FloatList) pbStroke.angles).size() > 0) {
                properties.add(PathPoint.Property.ALPHA);
            }
            if (((Internal.FloatList) pbStroke.pointsTime).size() > 0) {
                properties.add(PathPoint.Property.SIZE);
            }
            if (((Internal.FloatList) pbStroke.delay).size() > 0) {
                properties.add(PathPoint.Property.ROTATION);
            }
            if (((Internal.FloatList) pbStroke.accelerations).size() > 0) {
                properties.add(PathPoint.Property.SCALE_X);
            }
            if (((Internal.FloatList) pbStroke.jitters).size() > 0) {
                properties.add(PathPoint.Property.SCALE_Y);
            }
            if (((Internal.FloatList) pbStroke.gravity).size() > 0) {
                properties.add(PathPoint.Property.SCALE_Z);
            }
            if (((Internal.FloatList) pbStroke.drag).size() > 0) {
                properties.add(PathPoint.Property.OFFSET_X);
            }
            if (((Internal.FloatList) pbStroke.seed).size() > 0) {
                properties.add(PathPoint.Property.OFFSET_Y);
            }
            if (((Internal.FloatList) pbStroke.extras).size() > 0) {
                properties.add(PathPoint.Property.OFFSET_Z);
            }
            // Sets one bit per present property, at the property's ordinal. The number of set bits
            // is the number of floats stored per point.
            int mask = 0;

            for (Object property : properties) {
                mask |= 1 << ((PathPoint.Property) property).ordinal();
            }
            // The first list sets the point count, so an empty one gives zero points. Every other
            // list must be empty or at least this long: a shorter one throws, and values past the
            // count are ignored.
            int pointCount = ((Internal.FloatList) pbStroke.bounds).size();
            Internal.FloatList[] pointLists = {(Internal.FloatList) pbStroke.pointsY, (Internal.FloatList) pbStroke.pointsZ, (Internal.FloatList) pbStroke.pointsHeading,
                    (Internal.FloatList) pbStroke.pointsVelocity, (Internal.FloatList) pbStroke.opacity2, (Internal.FloatList) pbStroke.angles,
                    (Internal.FloatList) pbStroke.pointsTime, (Internal.FloatList) pbStroke.delay, (Internal.FloatList) pbStroke.accelerations,
                    (Internal.FloatList) pbStroke.jitters, (Internal.FloatList) pbStroke.gravity, (Internal.FloatList) pbStroke.drag,
                    (Internal.FloatList) pbStroke.seed, (Internal.FloatList) pbStroke.extras};
            for (Internal.FloatList pointList : pointLists) {
                if (pointList.size() > 0 && pointList.size() < pointCount) {
                    throw new Exception("Point lists of path with id " + ((Object) pbStroke.getName()) + " have fewer values than points.");
                }
            }

            int stride = NoteUtils.bitCount(mask);
            // The buffer holds every property of every point. For example, 3 properties and 10
            // points need 30 floats.
            FloatList floatList = new FloatList(stride * pointCount, true);
            IndexedFloatList indexedFloatList = new IndexedFloatList(mask, floatList);
            PropertyIterator array = new PropertyIterator(mask);
            // position of the current property within the interleaved point layout
            int offset = 0;
            // Fills the interleaved layout one property at a time. offset counts properties in the
            // iterator's order, so for point p and the k-th property the value goes to p * stride
            // + k. With stride 3, the second property of point 4 lands at 13.
            while (array.hasNext()) {
                PathPoint.Property cmd = array.next();
                int count = ((Internal.FloatList) pbStroke.bounds).size();

                int pointIndex = 0;

                if (pointIndex < count) {
                    while (true) {
                        int nextPointIndex = pointIndex + 1;
                        int idx = pointIndex * stride + offset;
                        // Each case reads the same point index from the list paired with that
                        // property. A property outside these cases writes nothing for any point.
                        switch (cmd) {
                            case X: Object textValue = ((Internal.FloatList) pbStroke.bounds).get(pointIndex); Intrinsics.checkNotNullExpressionValue(textValue, "this.splineXList[idx]"); floatList.set(((Number) textValue).floatValue(), idx); break;
                            case Y: Object simulationText = ((Internal.FloatList) pbStroke.pointsY).get(pointIndex); Intrinsics.checkNotNullExpressionValue(simulationText, "this.splineYList[idx]"); floatList.set(((Number) simulationText).floatValue(), idx); break;
                            case Z: Object nodeText = ((Internal.FloatList) pbStroke.pointsZ).get(pointIndex); Intrinsics.checkNotNullExpressionValue(nodeText, "this.splineZList[idx]"); floatList.set(((Number) nodeText).floatValue(), idx); break;
                            case SIZE: Object kindText = ((Internal.FloatList) pbStroke.pointsTime).get(pointIndex); Intrinsics.checkNotNullExpressionValue(kindText, "this.sizeList[idx]"); floatList.set(((Number) kindText).floatValue(), idx); break;
                            case ROTATION: Object typeText = ((Internal.FloatList) pbStroke.delay).get(pointIndex); Intrinsics.checkNotNullExpressionValue(typeText, "this.rotationList[idx]"); floatList.set(((Number) typeText).floatValue(), idx); break;
                            case RED: floatList.set(((Internal.FloatList) pbStroke.pointsHeading).getFloat(pointIndex), idx); break;
                            case GREEN: floatList.set(((Internal.FloatList) pbStroke.pointsVelocity).getFloat(pointIndex), idx); break;
                            case BLUE: floatList.set(((Internal.FloatList) pbStroke.opacity2).getFloat(pointIndex), idx); break;
                            case ALPHA: floatList.set(((Internal.FloatList) pbStroke.angles).getFloat(pointIndex), idx); break;
                            case SCALE_X: Object valueXText = ((Internal.FloatList) pbStroke.accelerations).get(pointIndex); Intrinsics.checkNotNullExpressionValue(valueXText, "this.scaleXList[idx]"); floatList.set(((Number) valueXText).floatValue(), idx); break;
                            case SCALE_Y: Object valueYText = ((Internal.FloatList) pbStroke.jitters).get(pointIndex); Intrinsics.checkNotNullExpressionValue(valueYText, "this.scaleYList[idx]"); floatList.set(((Number) valueYText).floatValue(), idx); break;
                            case SCALE_Z: Object valueZText = ((Internal.FloatList) pbStroke.gravity).get(pointIndex); Intrinsics.checkNotNullExpressionValue(valueZText, "this.scaleZList[idx]"); floatList.set(((Number) valueZText).floatValue(), idx); break;
                            case OFFSET_X: Object valueTText = ((Internal.FloatList) pbStroke.drag).get(pointIndex); Intrinsics.checkNotNullExpressionValue(valueTText, "this.offsetXList[idx]"); floatList.set(((Number) valueTText).floatValue(), idx); break;
                            case OFFSET_Y: Object strokeText = ((Internal.FloatList) pbStroke.seed).get(pointIndex); Intrinsics.checkNotNullExpressionValue(strokeText, "this.offsetYList[idx]"); floatList.set(((Number) strokeText).floatValue(), idx); break;
                            case OFFSET_Z: Object strokeFillText = ((Internal.FloatList) pbStroke.extras).get(pointIndex); Intrinsics.checkNotNullExpressionValue(strokeFillText, "this.offsetZList[idx]"); floatList.set(((Number) strokeFillText).floatValue(), idx); break;
                            default: break;
                        }
                        if (nextPointIndex >= count) {
                            break;
                        }
                        pointIndex = nextPointIndex;
                    }
                }
                offset++;
            }
            CanvasProto.Stroke pbStyle = pbStroke.getSubStyle();
            Intrinsics.checkNotNullExpressionValue(pbStyle, "this.style");

            String label2 = pbStyle.getLabel();
            // A missing or empty blend-mode label falls back to a fixed default URI, so every
            // Style gets a non-empty blend-mode URI.
            boolean isLabelEmpty = label2 == null || label2.length() == 0;
            String uri;
            if (isLabelEmpty) {
                uri = "will://rasterization/3.0/blend-mode/SourceOver";
            } else {
                uri = pbStyle.getLabel();
            }

            String title2 = pbStyle.getTitle();
            Intrinsics.checkNotNullExpressionValue(title2, "this.brushURI");
            int count = pbStyle.count;
            CanvasProto.StrokeStyle styleProperties = pbStyle.getOrigin();
            Intrinsics.checkNotNullExpressionValue(styleProperties, "this.properties");

            Float primary = styleProperties.getPrimary().size;
            Float surface = styleProperties.getSecondary().size;
            Float visible = styleProperties.getTertiary().size;
            Float expanded = styleProperties.getQuaternary().size;
            Float accent = styleProperties.getOutline().size;
            Float background = styleProperties.getFill().size;
            Float section = styleProperties.getMask().size;
            Float elevated = styleProperties.getTint().size;
            Float day = styleProperties.getGlow().size;
            Float heading = styleProperties.getOverlay().size;
            Float subheading = styleProperties.getHighlight().size;
            Float media = styleProperties.getBackground().size;

            // The twelve values are read from the style's sub-messages and passed in this fixed
            // order. Changing the order changes which value each slot receives.
            PathPointProperties pathPointProperties = new PathPointProperties(primary, surface, visible, expanded, accent, background, section, elevated, day, heading, subheading, media);
            Intrinsics.checkNotNullExpressionValue(uri, "rmUri");
            Style style = new Style(title2, count, pathPointProperties, uri);

            String label3;
            // An empty sensor data label means the path has no sensor data, which is passed on as
            // a null id below.
            if (!Intrinsics.areEqual(pbStroke.getLabel(), "")) {
                label3 = pbStroke.getLabel();
            } else {
                label3 = null;
            }
            String id5 = pbStroke.getName();
            Intrinsics.checkNotNullExpressionValue(id5, "this.id");
            EntityId entityId5 = new EntityId(id5);
            // The spline wraps the interleaved point buffer together with the stored angle and
            // opacity values and the path's id.
            Spline spline = Spline.SplineFactory.create(indexedFloatList, pbStroke.angle, pbStroke.opacity, entityId5);
            EntityId entityId6;
            EntityId entityId7;
            if (label3 == null) {
                entityId6 = null;
                entityId7 = entityId5;
            } else {
                entityId6 = new EntityId(label3);
                entityId7 = entityId5;
            }
            Internal.IntList sensorDataMapping = pbStroke.inputTypes;
            Intrinsics.checkNotNullExpressionValue(sensorDataMapping, "this.sensorDataMappingList");
            // The path combines its id, spline, style and optional sensor data id with the stored
            // flags and the sensor data mapping list. The style's random seed is passed as well.
            StrokeSpline path = new StrokeSpline(entityId7, spline, style, entityId6, pbStroke.flags, sensorDataMapping, style.particlesRandomSeed, 128);
            String id6 = pbStroke.getName();
            Intrinsics.checkNotNullExpressionValue(id6, "this.id");
            // On a match the path goes both into the model's stroke collection and into the local
            // list. Mismatches throw, so the list's positions always match the record order.
            if (Intrinsics.areEqual(new EntityId(id6), path.getId())) {
                InkModelData modelData = model.layers;
                ((AbstractCollection) modelData.strokes).add(path);
                arrayList.add(path);
            } else {
                throw new Exception("Incorrect path hash sum!");
            }
        }
        // Raster brushes are read from one list and vector brushes from another, and both go into
        // one BrushCollection that becomes model.history.
        CanvasProto.Color2 brushes = gesture.getBounds();
        Intrinsics.checkNotNullExpressionValue(brushes, "brushes");
        BrushCollection brushCollection = new BrushCollection();
        for (CanvasProto.Brush6 pbRasterBrush : brushes.layers_) {
            Intrinsics.checkNotNullExpressionValue(pbRasterBrush, "pbRasterBrush");
            String name = pbRasterBrush.getName();
            Intrinsics.checkNotNullExpressionValue(name, "this.name");
            float pointX = pbRasterBrush.pointX;
            float pointY = pbRasterBrush.pointY;
            int placementType = pbRasterBrush.type;

            PlacementMode placementMode;
            // Placement values 0 to 2 map to NONE, RANDOM and TRAJECTORY. Any other value leaves
            // null, and the check below throws.
            switch (placementType) {
                case 0: placementMode = PlacementMode.NONE; break;
                case 1: placementMode = PlacementMode.RANDOM; break;
                case 2: placementMode = PlacementMode.TRAJECTORY; break;
                default: placementMode = null;
            }

            Intrinsics.checkNotNull(placementMode);
            Iterable shapeTextureList = pbRasterBrush.points;
            Intrinsics.checkNotNullExpressionValue(shapeTextureList, "this.shapeTextureList");
            ArrayList shapeTextures = new ArrayList(CollectionsKt.collectionSizeOrDefault(shapeTextureList, 10));
            // Each shape texture is copied out of its ByteString into a byte array, keeping the
            // list order so textures and their URIs stay paired by position.
            for (ByteString shapeTexture : (Iterable<ByteString>) shapeTextureList) {
                shapeTextures.add(shapeTexture.toByteArray());
            }
            LazyStringList shapeTextureUris = pbRasterBrush.tags;
            Intrinsics.checkNotNullExpressionValue(shapeTextureUris, "this.shapeTextureURIList");
            byte[] texture = pbRasterBrush.color.toByteArray();
            Intrinsics.checkNotNullExpressionValue(texture, "this.fillTexture.toByteArray()");
            String title3 = pbRasterBrush.getTitle();
            Intrinsics.checkNotNullExpressionValue(title3, "this.fillTextureURI");
            float scaleX = pbRasterBrush.scaleX;
            float scaleY = pbRasterBrush.scaleY;
            boolean enabled = pbRasterBrush.enabled;

            int blendModeValue = pbRasterBrush.blendMode;
            BlendMode mode_3;
            // Blend values 0 to 6 map to SOURCE_OVER, DESTINATION_OVER, DESTINATION_OUT, LIGHTER,
            // COPY, MIN and MAX. Any other value leaves null, and the check below throws.
            if (blendModeValue != 0) {
                if (blendModeValue != 1) {
                    if (blendModeValue != 2) {
                        if (blendModeValue != 3) {
                            if (blendModeValue != 4) {
                                if (blendModeValue != 5) {
                                    if (blendModeValue != 6) {
                                        mode_3 = null;
                                    } else {
                                        mode_3 = BlendMode.MAX;
                                    }
                                } else {
                                    mode_3 = BlendMode.MIN;
                                }
                            } else {
                                mode_3 = BlendMode.COPY;
                            }
                        } else {
                            mode_3 = BlendMode.LIGHTER;
                        }
                    } else {
                        mode_3 = BlendMode.DESTINATION_OUT;
                    }
                } else {
                    mode_3 = BlendMode.DESTINATION_OVER;
                }
            } else {
                mode_3 = BlendMode.SOURCE_OVER;
            }
            Intrinsics.checkNotNull(mode_3);
            RasterBrush rasterBrush = new RasterBrush(name, pointX, pointY, placementMode, shapeTextures, shapeTextureUris, texture, title3, scaleX, scaleY, enabled, mode_3);
            // Raster brushes are put into the by-name map and the list directly, so a later brush
            // with the same name replaces the earlier one in the map but both stay in the list.
            brushCollection.brushesByUri.put(name, rasterBrush);
            brushCollection.paths.add(rasterBrush);
        }
        for (CanvasProto.Blur pbVectorBrush : brushes.pages_) {
            Intrinsics.checkNotNullExpressionValue(pbVectorBrush, "pbVectorBrush");
            String name2 = pbVectorBrush.getName();
            Intrinsics.checkNotNullExpressionValue(name2, "this.name");
            // Each prototype becomes one Brush. It is built either from explicit point coordinates
            // or from a shape URI: a known shape is parsed, and any other URI is resolved by the
            // provider.
            int prototypeCount = pbVectorBrush.points.size();
            Brush[] vectorBrushes = new Brush[prototypeCount];
            for (int i23 = 0; i23 < prototypeCount; i23++) {
                Object item = pbVectorBrush.points.get(i23);
                Intrinsics.checkNotNullExpressionValue(item, "prototypeList[it]");
                CanvasProto.Brush2 prototype = (CanvasProto.Brush2) item;
                Brush brush;
                // A prototype takes the explicit-geometry branch when it has x values or has no
                // name. A prototype with neither then fails the validation below, because its x
                // count is zero.
                if (prototype.getXValuesCount() != 0 || Intrinsics.areEqual(prototype.getName(), "")) {
                    // Geometry must have at least one x value and exactly as many y values. z
                    // values are optional, but when present there must be exactly as many as y
                    // values.
                    if (prototype.getXValuesCount() == 0 || prototype.getXValuesCount() != ((Internal.FloatList) prototype.yValues).size() || (prototype.getZValuesCount() > 0 && prototype.getZValuesCount() != ((Internal.FloatList) prototype.yValues).size())) {
                        throw new IllegalArgumentException("Brush prototype is invalid.");
                    }
                    // Coordinates are interleaved per point. For example, 4 points in 2D give 8
                    // floats (x, y, x, y, ...), and in 3D 12 floats.
                    int shape_size = prototype.getXValuesCount() + ((Internal.FloatList) prototype.yValues).size() + prototype.getZValuesCount();
                    FloatList shapePoints = new FloatList(shape_size, false);
                    int xCount = prototype.getXValuesCount();

                    int i26 = 0;

                    if (xCount > 0) {
                        while (true) {
                            int i27 = i26 + 1;
                            Object coordX = ((Internal.FloatList) prototype.xValues).get(i26);
                            Intrinsics.checkNotNullExpressionValue(coordX, "coordXList[i]");
                            shapePoints.add(((Number) coordX).floatValue());
                            Object coordY = ((Internal.FloatList) prototype.yValues).get(i26);
                            Intrinsics.checkNotNullExpressionValue(coordY, "coordYList[i]");
                            shapePoints.add(((Number) coordY).floatValue());
                            if (prototype.getZValuesCount() > 0) {
                                Object coordZ = ((Internal.FloatList) prototype.zValues).get(i26);
                                Intrinsics.checkNotNullExpressionValue(coordZ, "coordZList[i]");
                                shapePoints.add(((Number) coordZ).floatValue());
                            }
                            if (i27 >= xCount) {
                                break;
                            } else {
                                i26 = i27;
                            }
                        }
                    }
                    String prototypeName;
                    if (!Intrinsics.areEqual(prototype.getName(), "")) {
                        prototypeName = prototype.getName();
                    } else {
                        prototypeName = null;
                    }
                    // Without z values the shape is a polygon. With z values it is a Brush built
                    // from the interleaved points, the index list as an int array, the weight and
                    // an optional URI (null when the name is empty).
                    if (prototype.getZValuesCount() == 0) {
                        brush = Brush.Factory.createPolygon(prototype.weight, shapePoints, prototypeName);
                    } else {
                        Internal.IntList indices = prototype.indices;
                        Intrinsics.checkNotNullExpressionValue(indices, "indicesList");
                        int[] intArray = CollectionsKt.toIntArray(indices);
                        float weight = prototype.weight;
                        String shapeUri = prototype.getName();
                        if (shapeUri.length() == 0) {
                            shapeUri = null;
                        }
                        brush = new Brush(shapePoints, intArray, weight, shapeUri);
                    }
                } else {
                    String shape = prototype.getName();
                    Intrinsics.checkNotNullExpressionValue(shape, "shapeURI");
                    // Only the part before the first "?" is compared with the known shapes. For
                    // example, "a?b=1" is compared as "a", and the full string is then used to
                    // parse the shape's parameters.
                    String shape_base = (String) StringsKt.split(shape, new String[]{"?"}, false, 0).get(0);
                    ShapeType shapeType = ShapeType.ELLIPSE;
                    if (!Intrinsics.areEqual(shape_base, "will://brush/3.0/shape/Ellipse")) {
                        shapeType = ShapeType.CIRCLE;
                        if (!Intrinsics.areEqual(shape_base, "will://brush/3.0/shape/Circle")) {
                            shapeType = ShapeType.STAR;
                            if (!Intrinsics.areEqual(shape_base, "will://brush/3.0/shape/Star")) {
                                shapeType = null;
                            }
                        }
                    }

                    // A recognised base shape is built from the parameters parsed out of the full
                    // URI, so no provider is needed for it.
                    if (shapeType != null) {
                        String uri_2 = prototype.getName();
                        Intrinsics.checkNotNullExpressionValue(uri_2, "shapeURI");
                        FloatList shape_definition = Brush.Factory.parseShapeUri(uri_2);
                        String prototypeName = null;

                        if (!Intrinsics.areEqual(prototype.getName(), "")) {
                            prototypeName = prototype.getName();
                        }
                        brush = Brush.Factory.createPolygon(prototype.weight, shape_definition, prototypeName);
                    } else {
                        // An unrecognised shape URI can only be resolved through the provider.
                        // Without one, the migration stops with an IllegalArgumentException.
                        if (provider != null) {
                            String uri_3 = prototype.getName();
                            Intrinsics.checkNotNullExpressionValue(uri_3, "shapeURI");
                            brush = provider.getDescriptor(uri_3);
                        } else {
                            throw new IllegalArgumentException("Missing brush prototype and URIResolver not provided.");
                        }
                    }
                }
                vectorBrushes[i23] = brush;
            }
            float width = pbVectorBrush.width;
            // A width of zero is replaced by 1.0, so a stored 0 yields width 1 and any other value
            // is kept.
            if (width == 0.0f) {
                width = 1.0f;
            }
            brushCollection.addBrush(new VectorBrush(name2, vectorBrushes, width));
        }
        model.history = brushCollection;
        // The main tree is built only after all paths and brushes exist. It uses the name "main",
        // so its stroke nodes skip the overlap check.
        List<CanvasProto.StrokeItem> points = gesture.points;
        Intrinsics.checkNotNullExpressionValue(points, "inkTreeList");
        InkTree mainTree = InkMigration.buildTree(points, arrayList, model, migrationContext, "main");
        Intrinsics.checkNotNull(mainTree);
        model.mainLayer = mainTree;
        for (CanvasProto.Dimensions pbView : gesture.samples) {
            Intrinsics.checkNotNullExpressionValue(pbView, "pbView");
            // Known labels are replaced by their short name, and each replacement is recorded in
            // the migration context. Unknown labels are used as the tree name unchanged.
            String name3 = VIEW_NAMES.get(pbView.getLabel());

            if (name3 != null) {
                Map viewNameMap = (HashMap) migrationContext.c_3;
                String label = pbView.getLabel();
                Intrinsics.checkNotNullExpressionValue(label, "name");
                viewNameMap.put(label, name3);
            }
            if (name3 == null) {
                name3 = pbView.getLabel();
            }

            List strokeItem = pbView.strokes_;
            Intrinsics.checkNotNullExpressionValue(strokeItem, "this.treeList");
            // Each view tree is built against the same path list and model as the main tree. Its
            // id maps are merged into the migration context only when it is built in full.
            InkTree viewTree = buildTree((List<CanvasProto.StrokeItem>) strokeItem, arrayList, model, migrationContext, name3);

            // A null result means the view was discarded because of overlapping stroke nodes, so
            // it is not added to the model.
            if (viewTree != null) {
                InkNodeKey treeView = new InkNodeKey(viewTree);

                if (treeView != null) {
                    model.views.addView(treeView);
                }
            }
        }
        CanvasProto.Sequence proto_Triples = gesture.getTransform();
        Intrinsics.checkNotNullExpressionValue(proto_Triples, "knowledgeGraph");
        KnowledgeGraph knowledgeGraph = new KnowledgeGraph();
        // Each stored triple is copied into a KnowledgeGraph, in record order, as subject,
        // relationship and object.
        for (CanvasProto.Brush7 thisLayer : proto_Triples.entries_) {
            String subject = thisLayer.getValueA(); Intrinsics.checkNotNullExpressionValue(subject, "triple.subject");
            String relationship = thisLayer.getValueB(); String object = thisLayer.getValueC();
            Intrinsics.checkNotNullExpressionValue(object, "triple.`object`");
            knowledgeGraph.add(new KnowledgeTriple(subject, relationship, object));
        }
        model.styles = knowledgeGraph;

        // The transform is applied only when the message marks it present. Otherwise
        // model.selection keeps whatever value it already had.
        if (gesture.hasStyle() && gesture.getStyle() != null) {
            CanvasProto.Bounds transform = gesture.getStyle();
            Intrinsics.checkNotNullExpressionValue(transform, "transform");
            // The sixteen values are passed in row order, m00 through m33.
            model.selection = new Matrix4(transform.m00_, transform.m01_, transform.m02_, transform.m03_,
                    transform.m10_, transform.m11_, transform.m12_, transform.m13_,
                    transform.m20_, transform.m21_, transform.m22_, transform.m23_,
                    transform.m30_, transform.m31_, transform.m32_, transform.m33_);
        }

        List eventText = gesture.events;
        Intrinsics.checkNotNullExpressionValue(eventText, "propertiesList");
        // Metadata comes from the gesture's label/description pairs. Repeated labels keep the last
        // description.
        model.metadata = InkMigration.propertiesToMap(eventText);
    }
}
