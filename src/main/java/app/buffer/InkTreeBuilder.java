/*
 * Turns decoded protobuf ink records into the in-memory ink model. collectPaths reads each stroke
 * record of a frame, rebuilds its interleaved per-point floats from either raw or
 * precision-compressed lists, attaches style and sensor links, and appends a StrokeSpline to the
 * caller's list. It then sets the model's unit scale and, if present, its transform. buildTree
 * takes a flat, depth-annotated node list plus that stroke list and rebuilds a group/stroke
 * hierarchy, calling createNode once per record and picking strokes by list position. For the tree
 * named "main", each stroke node's spline is also added to the document's stroke layer as it is
 * built.
 */
package app.buffer;

import app.entity.Precisions;
import app.entity.ResourceHelper;
import kotlin.Unit;
import app.geometry.Matrix4;
import app.geometry.Rect2;
import model.builder.NodeContainer;
import model.builder.NodeGroup;
import com.google.protobuf.ByteString;
import app.identity.EntityId;
import app.identity.IdentifiedEntity;
import ink.model2.InkModel;
import ink.node.StrokeNode;
import ink.node.TreeNode;
import kotlin.jvm.functions.Function1;
import app.proto.InputProto;
import kotlin.jvm.internal.Intrinsics;
import app.ink.spline.FloatList;
import app.ink.spline.IndexedFloatList;
import app.ink.spline.NoteUtils;
import app.ink.spline.PathPoint.Property;
import app.ink.spline.PropertyIterator;
import app.ink.spline.Spline;
import app.sensor.StrokeSpline;
import app.sensor.StrokeFragment;
import app.brush2.PathPointProperties;
import app.brush2.Style;
import ink.model.InkTree;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Stack;

/**
 * Holds only static helpers and keeps no state of its own; everything it reads or changes comes in
 * through the arguments.
 */
public final class InkTreeBuilder {
    /**
     *  Creates an InkTree node based on the data in {@code record}.
     *
     *  @param record      The node record that contains the tree hierarchy data.
     *  @param splineList  The list of strokes that have been read from the Ink file.
     *  @param structure   The type of format the original record has.
     *  @param isMainTree  Whether we are building the 'main' InkTree or not.
     *  @param parse       Called with the stroke of each stroke node while building the 'main' InkTree.
     *
     *  @return            The newly created node.
     */
    public static final TreeNode createNode(
            InputProto.PointerEvent2 record,
            List<StrokeSpline> splineList,
            InputProto.InkStructureType structure,
            boolean isMainTree,
            Function1<? super StrokeSpline, Unit> parse
    ) throws Exception {
        // Only the first structure type is supported.
        if (structure.ordinal() != 0) {
            // Ordinal 0 is the only accepted structure, and any other value fails before the
            // record is looked at.
            throw new Exception("Unknown structure type: " + structure);
        }
        TreeNode node;
        // The record's oneof id decides the node kind: a group id yields a NodeGroup, an index
        // yields a StrokeNode, and anything else, including an unset id, throws.
        InputProto.PointerEvent2.IdCase idCase = record.getIdCase();
        if (idCase == InputProto.PointerEvent2.IdCase.GROUPID) {
            EntityId id = toId(record.getGroupID());
            // An empty group id makes toId return null, so this check fails instead of building a
            // group without identity.
            Intrinsics.checkNotNull(id);
            InputProto.Bounds bounds = record.getBounds();
            // Bounds are passed as x, y, width and height in that order; an unset bounds message
            // yields protobuf defaults, so the frame is all zeros.
            Rect2 frame = new Rect2(
                    bounds.getX(),
                    bounds.getY(),
                    bounds.getWidth(),
                    bounds.getHeight()
            );
            node = new NodeGroup(id, frame);
        } else if (idCase == InputProto.PointerEvent2.IdCase.INDEX) {
            // The callback runs before the fragment check below, so in the main tree a stroke is
            // handed to parse even when this same record then throws for carrying an interval.
            if (isMainTree && parse != null) {
                // The index is a zero-based position in splineList; an index past its end throws
                // from List.get.
                parse.invoke(splineList.get(record.getIndex()));
            }
            StrokeFragment fragmentData;
            // The interval's start and end t-values and start and end indices become the fragment;
            // a record without one gets a null fragment.
            if (record.hasInterval() && record.getInterval() != null) {
                InputProto.PointerEvent interval = record.getInterval();
                fragmentData = new StrokeFragment(
                        interval.getFromTValue(),
                        interval.getToTValue(),
                        interval.getFromIndex(),
                        interval.getToIndex()
                );
            } else {
                fragmentData = null;
            }
            // Fragments are accepted only outside the main tree, where nodes may reference part of
            // a stroke.
            if (isMainTree && fragmentData != null) {
                throw new IllegalStateException("Unexpected stroke fragment in the main tree.");
            }
            StrokeSpline spline = splineList.get(record.getIndex());
            node = new StrokeNode(spline, fragmentData);
        } else {
            throw new Exception("Unknown node id case: " + record.getIdCase());
        }
        return node;
    }

    /**
     * Creates a tree from the provided node records.
     *
     * @param nodes       The records of the tree. Each node of the tree is mapped to an entry in this list.
     * @param splineList  The list of strokes that have been read from an Ink file.
     * @param document    The ink model, which will contain all the loaded strokes of the 'main' tree.
     * @param structure   The type of the provided records.
     * @param name        The name of the tree.
     */
    public static final InkTree buildTree(
            List<InputProto.PointerEvent2> nodes,
            List<StrokeSpline> splineList,
            InkModel document,
            InputProto.InkStructureType structure,
            String name
    ) throws Exception {
        // Records must come as a pre-order walk: the first is the root at depth 0. An empty list
        // is rejected rather than producing an empty tree.
        if (nodes.isEmpty() || nodes.get(0).getDepth() != 0) {
            throw new Exception("Tree format not valid.");
        }
        // The root is built with isMainTree false and no callback, so it never adds a stroke to
        // the document; the cast on the next line also requires the root to be a container.
        TreeNode current = createNode(nodes.get(0), splineList, structure, false, null);
        InkTree tree = new InkTree((NodeContainer) current, document, name);
        // Holds the enclosing parents above current; its size is the depth of the records being
        // attached to current.
        Stack<TreeNode> stack = new Stack<>();
        int i = 1;
        int l = nodes.size();
        if (1 < l) {
            // lastNode is the most recently created node, the one a deeper record becomes a child
            // of.
            TreeNode lastNode = current;
            while (true) {
                InputProto.PointerEvent2 record = nodes.get(i++);
                // Record is a child of the last created node
                if (record.getDepth() > stack.size()) {
                    stack.push(current);
                    current = lastNode;
                } else if (record.getDepth() < stack.size()) { // Record is at an higher level
                    // Pops one parent per level climbed, so a record several levels shallower
                    // restores the matching ancestor in a single pass.
                    while (record.getDepth() < stack.size()) {
                        current = stack.pop();
                    }
                }
                // Stroke records in the tree named "main" hand their spline to the lambda, which
                // appends it to document.layers.strokes; other trees only reference strokes
                // already loaded.
                lastNode = createNode(record, splineList, structure, Intrinsics.areEqual(name, "main"),
                        (StrokeSpline it) -> {
                            document.layers.strokes.add(it);
                            return Unit.INSTANCE;
                        }
                );
                // Nodes are attached only when the current parent is a NodeGroup; otherwise the
                // new node is still kept as lastNode but is not linked to any parent.
                if (current instanceof NodeGroup) {
                    if (lastNode instanceof StrokeNode) {
                        ((NodeGroup) current).addNode((StrokeNode) lastNode);
                    } else if (lastNode instanceof NodeGroup) {
                        // A child group is wired by hand: added to the parent's children, given
                        // the parent as its layer, and registered with the parent's tree when the
                        // parent already belongs to one.
                        NodeGroup group = (NodeGroup) current;
                        TreeNode child = lastNode;
                        group.children.add(child);
                        child.layer = group;
                        InkTree treeOwner = group.tree;
                        if (treeOwner != null) {
                            treeOwner.addNodes(child);
                        }
                    }
                }
                // Stops after the last record; i was already advanced when that record was read.
                if (i >= l) {
                    break;
                }
            }
        }
        return tree;
    }

    /**
     * Copies name/value pairs into a new map; an empty list gives an empty map, and a repeated
     * name keeps the value of its last occurrence.
     */
    public static final HashMap<String, String> toAttributeMap(List<InputProto.NameLabel> record) {
        HashMap<String, String> map = new HashMap<String, String>();
        int i = 0;
        int l = record.size();
        if (i < l) {
            do {
                String key = record.get(i).getName();
                String value = record.get(i).getValue();
                map.put(key, value);
                i++;
            } while (i < l);
        }
        return map;
    }

    /**
     * Decodes every stroke record of inkData into a StrokeSpline appended to paths in record
     * order, then applies the frame's unit scale and transform to inkModel. Any failure, checked
     * or not, is rethrown unchanged through sneakyThrow, so callers can receive a checked
     * Exception this signature does not declare; strokes decoded before the failure stay in paths.
     */
    public static final void collectPaths(InputProto.Frame inkData, InkModel inkModel, List paths) {
        try {
            for (InputProto.Trajectory path : inkData.getStrokesList()) {
                // Sensor data must already be registered in inkModel.tools.entries, so that map
                // has to be filled before this call; an empty id skips the check.
                final EntityId sensorDataId = path.getSensorDataID() != null ? toId(path.getSensorDataID()) : null;
                if (sensorDataId != null && !inkModel.tools.entries.containsKey(sensorDataId)) {
                    throw new Exception("SensorData with id '" + path.getSensorDataID() + "' not found for path with id " + path.getId());
                }

                // dataCase names the compressed encoding; it is reused below to decide whether a
                // Precisions schema is kept with the stroke.
                final InputProto.Trajectory.DataCase dataCase = InputProto.Trajectory.DataCase.SPLINECOMPRESSED;
                // layout gets one entry per property whose list holds at least one value, checked
                // in a fixed order from X to OFFSET_Z.
                final ArrayList<Property> layout = new ArrayList<>();
                if (path.getDataCase() == InputProto.Trajectory.DataCase.SPLINEDATA) {
                    if (path.getSplineCompressed() != null) {
                        if (path.getSplineData().getSplineXCount() > 0) {
                            layout.add(Property.X);
                        }
                        if (path.getSplineData().getSplineYCount() > 0) {
                            layout.add(Property.Y);
                        }
                        if (path.getSplineData().getSplineZCount() > 0) {
                            layout.add(Property.Z);
                        }
                        if (path.getSplineData().getRedCount() > 0) {
                            layout.add(Property.RED);
                        }
                        if (path.getSplineData().getGreenCount() > 0) {
                            layout.add(Property.GREEN);
                        }
                        if (path.getSplineData().getBlueCount() > 0) {
                            layout.add(Property.BLUE);
                        }
                        if (path.getSplineData().getAlphaCount() > 0) {
                            layout.add(Property.ALPHA);
                        }
                        if (path.getSplineData().getSizeCount() > 0) {
                            layout.add(Property.SIZE);
                        }
                        if (path.getSplineData().getRotationCount() > 0) {
                            layout.add(Property.ROTATION);
                        }
                        if (path.getSplineData().getScaleXCount() > 0) {
                            layout.add(Property.SCALE_X);
                        }
                        if (path.getSplineData().getScaleYCount() > 0) {
                            layout.add(Property.SCALE_Y);
                        }
                        if (path.getSplineData().getScaleZCount() > 0) {
                            layout.add(Property.SCALE_Z);
                        }
                        if (path.getSplineData().getOffsetXCount() > 0) {
                            layout.add(Property.OFFSET_X);
                        }
                        if (path.getSplineData().getOffsetYCount() > 0) {
                            layout.add(Property.OFFSET_Y);
                        }
                        if (path.getSplineData().getOffsetZCount() > 0) {
                            layout.add(Property.OFFSET_Z);
                        }
                    } else {
                        throw new IllegalArgumentException(("Data case is " + path.getDataCase() + ", but splineData is null.").toString());
                    }
                } else {
                    // Any data case other than the two spline encodings, including an unset one,
                    // is rejected here.
                    if (path.getDataCase() != dataCase) {
                        throw new Exception("Unknown Stroke DataCase: " + path.getDataCase());
                    }

                    if (path.getSplineCompressed() != null) {
                        if (path.getSplineCompressed().getSplineXCount() > 0) {
                            layout.add(Property.X);
                        }
                        if (path.getSplineCompressed().getSplineYCount() > 0) {
                            layout.add(Property.Y);
                        }
                        if (path.getSplineCompressed().getSplineZCount() > 0) {
                            layout.add(Property.Z);
                        }
                        if (path.getSplineCompressed().getRedCount() > 0) {
                            layout.add(Property.RED);
                        }
                        if (path.getSplineCompressed().getGreenCount() > 0) {
                            layout.add(Property.GREEN);
                        }
                        if (path.getSplineCompressed().getBlueCount() > 0) {
                            layout.add(Property.BLUE);
                        }
                        if (path.getSplineCompressed().getAlphaCount() > 0) {
                            layout.add(Property.ALPHA);
                        }
                        if (path.getSplineCompressed().getSizeCount() > 0) {
                            layout.add(Property.SIZE);
                        }
                        if (path.getSplineCompressed().getRotationCount() > 0) {
                            layout.add(Property.ROTATION);
                        }
                        if (path.getSplineCompressed().getScaleXCount() > 0) {
                            layout.add(Property.SCALE_X);
                        }
                        if (path.getSplineCompressed().getScaleYCount() > 0) {
                            layout.add(Property.SCALE_Y);
                        }
                        if (path.getSplineCompressed().getScaleZCount() > 0) {
                            layout.add(Property.SCALE_Z);
                        }
                        if (path.getSplineCompressed().getOffsetXCount() > 0) {
                            layout.add(Property.OFFSET_X);
                        }
                        if (path.getSplineCompressed().getOffsetYCount() > 0) {
                            layout.add(Property.OFFSET_Y);
                        }
                        if (path.getSplineCompressed().getOffsetZCount() > 0) {
                            layout.add(Property.OFFSET_Z);
                        }
                    } else {
                        throw new IllegalArgumentException(("Data case is " + path.getDataCase() + ", but splineCompressed is null.").toString());
                    }
                }

                // One bit per property, indexed by the property's ordinal
                int stxLayout = 0;
                // Example: with X, Y and SIZE present, three bits are set and the stride below is
                // 3, whatever their ordinals are.
                for (Property it : layout) {
                    stxLayout |= 1 << it.ordinal();
                }
                // stride is the number of floats stored per point, one per present property.
                final int stride = NoteUtils.bitCount(stxLayout);

                // The layout step above has already rejected every case but the two spline
                // encodings, so the final else below is reached only if that step changes.
                final InputProto.Trajectory.DataCase currentDataCase = path.getDataCase();
                final FloatList elements;
                if (currentDataCase == InputProto.Trajectory.DataCase.SPLINEDATA) {
                    if (path.getSplineData() == null) {
                        throw new IllegalArgumentException(("Data case is " + path.getDataCase() + ", but splineData is null.").toString());
                    }
                    // The X list sets the point count; each present property is then checked to
                    // hold exactly that many values, so other data without an X list fails the
                    // check.
                    final int count = path.getSplineData().getSplineXCount();
                    final int elementsSize = NoteUtils.bitCount(stxLayout) * count;
                    // Sized for count points of stride floats each, e.g. 10 points with 3
                    // properties give 30 slots.
                    elements = new FloatList(elementsSize, true);
                    // Walks the set bits of stxLayout; propertyIndex counts them, giving each
                    // property its column within a point.
                    final PropertyIterator indices = new PropertyIterator(stxLayout);
                    int propertyIndex = 0;
                    while (indices.hasNext()) {
                        final Property property = indices.next();
                        final InputProto.Trajectory.SplineData2 splineData = path.getSplineData();
                        final int pointCount = path.getSplineData().getSplineXCount();
                        final boolean sizeIsCorrect;
                        switch (property) {
                            case X:
                                sizeIsCorrect = splineData.getSplineXCount() == pointCount;
                                break;
                            case Y:
                                sizeIsCorrect = splineData.getSplineYCount() == pointCount;
                                break;
                            case Z:
                                sizeIsCorrect = splineData.getSplineZCount() == pointCount;
                                break;
                            case SIZE:
                                sizeIsCorrect = splineData.getSizeCount() == pointCount;
                                break;
                            case ROTATION:
                                sizeIsCorrect = splineData.getRotationCount() == pointCount;
                                break;
                            case RED:
                                sizeIsCorrect = splineData.getRedCount() == pointCount;
                                break;
                            case GREEN:
                                sizeIsCorrect = splineData.getGreenCount() == pointCount;
                                break;
                            case BLUE:
                                sizeIsCorrect = splineData.getBlueCount() == pointCount;
                                break;
                            case ALPHA:
                                sizeIsCorrect = splineData.getAlphaCount() == pointCount;
                                break;
                            case SCALE_X:
                                sizeIsCorrect = splineData.getScaleXCount() == pointCount;
                                break;
                            case SCALE_Y:
                                sizeIsCorrect = splineData.getScaleYCount() == pointCount;
                                break;
                            case SCALE_Z:
                                sizeIsCorrect = splineData.getScaleZCount() == pointCount;
                                break;
                            case OFFSET_X:
                                sizeIsCorrect = splineData.getOffsetXCount() == pointCount;
                                break;
                            case OFFSET_Y:
                                sizeIsCorrect = splineData.getOffsetYCount() == pointCount;
                                break;
                            case OFFSET_Z:
                                sizeIsCorrect = splineData.getOffsetZCount() == pointCount;
                                break;
                            default:
                                throw new IllegalArgumentException("Unknown property: " + property);
                        }
                        // A list of a different length than the X list would misplace interleaved
                        // values, so it is rejected before any of its values are written.
                        if (!sizeIsCorrect) {
                            throw new IllegalArgumentException(("Property " + property + " is part of the layout, but its data size is not correct.").toString());
                        }
                        final int points = path.getSplineData().getSplineXCount();
                        // Example: with stride 3 and the property in column 1, point 4 is written
                        // at 4 * 3 + 1 = 13.
                        for (int idx = 0; idx < points; idx++) {
                            // Values are interleaved: each point holds one value per layout property
                            final int i = idx * stride + propertyIndex;
                            switch (property) {
                                case X: {
                                    // Each list element is boxed, so it is read through Number and
                                    // stored as a float.
                                    final Object value = path.getSplineData().getSplineXList().get(idx);
                                    elements.set(((Number) value).floatValue(), i);
                                    break;
                                }
                                case Y: {
                                    final Object value = path.getSplineData().getSplineYList().get(idx);
                                    elements.set(((Number) value).floatValue(), i);
                                    break;
                                }
                                case Z: {
                                    final Object value = path.getSplineData().getSplineZList().get(idx);
                                    elements.set(((Number) value).floatValue(), i);
                                    break;
                                }
                                case SIZE: {
                                    final Object value = path.getSplineData().getSizeList().get(idx);
                                    elements.set(((Number) value).floatValue(), i);
                                    break;
                                }
                                case ROTATION: {
                                    final Object value = path.getSplineData().getRotationList().get(idx);
                                    elements.set(((Number) value).floatValue(), i);
                                    break;
                                }
                                // Colour channels are read as integers and scaled by 1/255, so 255
                                // becomes 1.0 and 51 becomes 0.2.
                                case RED:
                                    elements.set(path.getSplineData().getRed(idx) / 255.0F, i);
                                    break;
                                case GREEN:
                                    elements.set(path.getSplineData().getGreen(idx) / 255.0F, i);
                                    break;
                                case BLUE:
                                    elements.set(path.getSplineData().getBlue(idx) / 255.0F, i);
                                    break;
                                case ALPHA:
                                    elements.set(path.getSplineData().getAlpha(idx) / 255.0F, i);
                                    break;
                                case SCALE_X: {
                                    final Object value = path.getSplineData().getScaleXList().get(idx);
                                    elements.set(((Number) value).floatValue(), i);
                                    break;
                                }
                                case SCALE_Y: {
                                    final Object value = path.getSplineData().getScaleYList().get(idx);
                                    elements.set(((Number) value).floatValue(), i);
                                    break;
                                }
                                case SCALE_Z: {
                                    final Object value = path.getSplineData().getScaleZList().get(idx);
                                    elements.set(((Number) value).floatValue(), i);
                                    break;
                                }
                                case OFFSET_X: {
                                    final Object value = path.getSplineData().getOffsetXList().get(idx);
                                    elements.set(((Number) value).floatValue(), i);
                                    break;
                                }
                                case OFFSET_Y: {
                                    final Object value = path.getSplineData().getOffsetYList().get(idx);
                                    elements.set(((Number) value).floatValue(), i);
                                    break;
                                }
                                case OFFSET_Z: {
                                    final Object value = path.getSplineData().getOffsetZList().get(idx);
                                    elements.set(((Number) value).floatValue(), i);
                                    break;
                                }
                                default:
                                    break;
                            }
                        }
                        // The column advances only after every point of this property has been
                        // written.
                        propertyIndex++;
                    }
                } else if (currentDataCase == InputProto.Trajectory.DataCase.SPLINECOMPRESSED) {
                    if (path.getSplineCompressed() == null) {
                        throw new IllegalArgumentException(("Data case is " + path.getDataCase() + ", but splineCompressed is null.").toString());
                    }
                    // As in the raw branch, the X list decides the point count and so the size of
                    // elements.
                    final int count = path.getSplineCompressed().getSplineXCount();
                    final int elementsSize = NoteUtils.bitCount(stxLayout) * count;
                    elements = new FloatList(elementsSize, true);
                    // Four bits of precision per property group
                    final int precisions = path.getPrecisions();
                    // Only the low 20 bits are used, as five four-bit groups; any set bit in bits
                    // 20 to 31 fails.
                    if ((precisions >> 20 & 15) != 0 || (precisions >> 24 & 15) != 0 || (precisions >> 28 & 15) != 0) {
                        throw new IllegalArgumentException("Invalid precision schema");
                    }

                    // Example: precisions 0x00000132 gives position level 2, size level 3 and
                    // rotation level 1, with scale and offset at 0.
                    final int positionLevel = precisions >> 0 & 15;
                    // Each call passes stxLayout, the property, its precision level and its list
                    // to ResourceHelper.writeValues. X, Y and Z share one level, as do the three
                    // scale axes and the three offset axes below.
                    ResourceHelper.writeValues(elements, stxLayout, Property.X, positionLevel, path.getSplineCompressed().getSplineXList());
                    ResourceHelper.writeValues(elements, stxLayout, Property.Y, positionLevel, path.getSplineCompressed().getSplineYList());
                    ResourceHelper.writeValues(elements, stxLayout, Property.Z, positionLevel, path.getSplineCompressed().getSplineZList());

                    // Colour channels are stored as 0..255 and scaled by 1 / 255
                    ResourceHelper.writeScaledValues(elements, stxLayout, Property.RED, 0, path.getSplineCompressed().getRedList(), 0.003921569F);
                    ResourceHelper.writeScaledValues(elements, stxLayout, Property.GREEN, 0, path.getSplineCompressed().getGreenList(), 0.003921569F);
                    ResourceHelper.writeScaledValues(elements, stxLayout, Property.BLUE, 0, path.getSplineCompressed().getBlueList(), 0.003921569F);
                    ResourceHelper.writeScaledValues(elements, stxLayout, Property.ALPHA, 0, path.getSplineCompressed().getAlphaList(), 0.003921569F);

                    final int sizeLevel = precisions >> 4 & 15;
                    ResourceHelper.writeValues(elements, stxLayout, Property.SIZE, sizeLevel, path.getSplineCompressed().getSizeList());

                    final int rotationLevel = precisions >> 8 & 15;
                    ResourceHelper.writeValues(elements, stxLayout, Property.ROTATION, rotationLevel, path.getSplineCompressed().getRotationList());

                    final int scaleLevel = precisions >> 12 & 15;
                    ResourceHelper.writeValues(elements, stxLayout, Property.SCALE_X, scaleLevel, path.getSplineCompressed().getScaleXList());
                    ResourceHelper.writeValues(elements, stxLayout, Property.SCALE_Y, scaleLevel, path.getSplineCompressed().getScaleYList());
                    ResourceHelper.writeValues(elements, stxLayout, Property.SCALE_Z, scaleLevel, path.getSplineCompressed().getScaleZList());

                    final int offsetLevel = precisions >> 16 & 15;
                    ResourceHelper.writeValues(elements, stxLayout, Property.OFFSET_X, offsetLevel, path.getSplineCompressed().getOffsetXList());
                    ResourceHelper.writeValues(elements, stxLayout, Property.OFFSET_Y, offsetLevel, path.getSplineCompressed().getOffsetYList());
                    ResourceHelper.writeValues(elements, stxLayout, Property.OFFSET_Z, offsetLevel, path.getSplineCompressed().getOffsetZList());
                } else {
                    throw new Exception("Unknown Stroke DataCase: " + path.getDataCase());
                }

                // Pairs the interleaved floats with the bit layout that says which properties they
                // hold.
                final IndexedFloatList data = new IndexedFloatList(stxLayout, elements);

                // Indices into the ink data lists are stored one-based, zero meaning "not set"
                final int brushIndex = path.getBrushURIIndex() - 1;
                // Example: a brush index of 3 selects list position 2; an index of 0 leaves the
                // brush as an empty string.
                final String brush = brushIndex < 0
                        ? "" : inkData.getBrushURIsList().get(brushIndex);

                final int brushPropertiesIndex = path.getPropertiesIndex() - 1;

                final PathPointProperties brushProperties;
                if (brushPropertiesIndex >= 0) {
                    final InputProto.PointerState it = inkData.getPropertiesList().get(brushPropertiesIndex);
                    brushProperties = new PathPointProperties(null, null, null, null, 4095);
                    // The colour is packed as RGBA with red in the top byte, and the mask after
                    // each shift also drops sign bits. Example: 0xFF8000FF gives red 1.0, green
                    // about 0.502, blue 0 and alpha 1.0.
                    brushProperties.red = ((float) (it.getColor() >> 24 & 255)) / 255.0F;
                    brushProperties.green = ((float) (it.getColor() >> 16 & 255)) / 255.0F;
                    brushProperties.blue = ((float) (it.getColor() >> 8 & 255)) / 255.0F;
                    brushProperties.alpha = ((float) (it.getColor() & 255)) / 255.0F;
                    // Offsets and rotation are copied as read, so a zero there stays zero, unlike
                    // size and scale below.
                    brushProperties.offsetX = it.getOffsetX();
                    brushProperties.offsetY = it.getOffsetY();
                    brushProperties.offsetZ = it.getOffsetZ();
                    brushProperties.rotation = it.getRotation();
                    // A zero size or scale means "not set" and falls back to 1
                    brushProperties.size = it.getSize() == 0.0F ? Float.valueOf(1.0F) : Float.valueOf(it.getSize());
                    brushProperties.scaleX = it.getScaleX() == 0.0F ? Float.valueOf(1.0F) : Float.valueOf(it.getScaleX());
                    brushProperties.scaleY = it.getScaleY() == 0.0F ? Float.valueOf(1.0F) : Float.valueOf(it.getScaleY());
                    brushProperties.scaleZ = it.getScaleZ() == 0.0F ? Float.valueOf(1.0F) : Float.valueOf(it.getScaleZ());
                } else {
                    // Without a properties entry the style carries no per-stroke properties.
                    brushProperties = null;
                }

                // A render mode index of 0 falls back to a fixed source-over blend-mode URI
                // instead of a list entry.
                final int renderModeIndex = path.getRenderModeURIIndex() - 1;
                final String renderMode = renderModeIndex < 0
                        ? "will://rasterization/3.0/blend-mode/SourceOver"
                        : inkData.getRenderModeURIsList().get(renderModeIndex);

                // The random seed is stored both in the style and, below, in the stroke itself.
                Style style = new Style(brush, path.getRandomSeed(), brushProperties, renderMode);

                // An empty sensor id gives no sensor reference; a non-empty one was already
                // checked against inkModel.tools above.
                final EntityId sensorDataRef = !path.getSensorDataID().isEmpty()
                        ? toId(path.getSensorDataID())
                        : null;

                // Only compressed strokes keep their precision schema; raw spline strokes get
                // null.
                final Precisions precisionsSchema = path.getDataCase() == dataCase
                        ? new Precisions(path.getPrecisions())
                        : null;
                final EntityId id = toId(path.getId());
                // Every stroke needs an id, so an empty id byte string fails here.
                Intrinsics.checkNotNull(id);

                // The spline is built from the decoded data, the start and end parameters as
                // stored, and the stroke id.
                final Spline spline = Spline.SplineFactory.create(data, path.getStartParameter(), path.getEndParameter(), id);
                final IdentifiedEntity stroke = new StrokeSpline(
                        id,
                        spline,
                        style,
                        sensorDataRef,
                        path.getSensorDataOffset(),
                        path.getSensorDataMappingList(),
                        path.getRandomSeed(),
                        precisionsSchema
                );
                // Compares the id decoded again from the record with the id the built stroke
                // reports, and aborts on any mismatch.
                if (!Intrinsics.areEqual(toId(path.getId()), stroke.getId())) {
                    throw new Exception("Incorrect path hash sum!");
                }

                // paths is a raw list, so the stroke is added without a type check.
                paths.add(stroke);
            }

            // The unit scale is checked only after all strokes are added; zero, negative or NaN
            // fails, since NaN > 0 is false.
            final float scaleFactor = inkData.getUnitScaleFactor();
            boolean isPositive = scaleFactor > 0.0F;
            if (!isPositive) {
                throw new IllegalArgumentException("Unit scale factor should be a positive number");
            }
            // zoom changes only once the check has passed.
            inkModel.zoom = scaleFactor;

            // Without a transform, inkModel.selection keeps whatever value it already had.
            if (inkData.hasTransform() && inkData.getTransform() != null) {
                // Copied element by element in row-column order, m00 through m33.
                final InputProto.Matrix4 transform = inkData.getTransform();
                inkModel.selection = new Matrix4(
                        transform.getM00(),
                        transform.getM01(),
                        transform.getM02(),
                        transform.getM03(),
                        transform.getM10(),
                        transform.getM11(),
                        transform.getM12(),
                        transform.getM13(),
                        transform.getM20(),
                        transform.getM21(),
                        transform.getM22(),
                        transform.getM23(),
                        transform.getM30(),
                        transform.getM31(),
                        transform.getM32(),
                        transform.getM33()
                );
            }
        } catch (Throwable thrown) {
            // Throwable is caught so the same object, checked or not, leaves the method unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     *  Extracts an {@link EntityId} from a protobuf {@link ByteString}.
     *
     *  @return  The created {@link EntityId} instance or null if {@code bytes} is empty.
     */
    public static final EntityId toId(ByteString bytes) {
        // toByteArray returns a fresh copy, so the EntityId does not share storage with the
        // ByteString.
        EntityId id;
        // Empty bytes mean no id; callers that need one check for null themselves, as createNode
        // and collectPaths do.
        if (!bytes.isEmpty()) {
            id = new EntityId(bytes.toByteArray());
        } else {
            id = null;
        }
        return id;
    }

    /**
     * Rethrows any throwable, including checked exceptions, without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time and never fails; T is inferred as RuntimeException
        // at the call site, which lets a checked exception pass without a throws clause. The
        // method never returns normally; its return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
