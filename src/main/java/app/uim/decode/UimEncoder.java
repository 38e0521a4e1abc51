/*
 * Serializes an InkModel into a UIM byte stream. write() builds each chunk's body as a protobuf
 * message, then wraps them in RIFF framing with little-endian sizes and even-offset padding. The
 * private Message helper does the protobuf encoding. It omits empty strings, empty packed lists
 * and zero uint32 values, so those fields are absent rather than written as defaults. One copy of
 * the model's strokes is shared by the INKD and INKS builders, so the order in which INKD lists
 * strokes is exactly what INKS node indices point into.
 */
package app.uim.decode;

import app.brush.Brush;
import app.brush.VectorBrush;
import app.brush2.BrushCollection;
import app.brush2.PathPointProperties;
import app.brush2.RasterBrush;
import app.brush2.Style;
import app.geometry.Matrix4;
import app.geometry.Rect2;
import app.identity.EntityId;
import app.ink.input.ChannelData;
import app.ink.input.Document;
import app.ink.input.EnvironmentContext;
import app.ink.input.InkInputProvider;
import app.ink.input.InputContext;
import app.ink.input.InputDevice;
import app.ink.input.SensorChannel;
import app.ink.input.SensorChannelsContext;
import app.ink.input.SensorContext;
import app.ink.spline.IndexedFloatList;
import app.ink.spline.IntList;
import app.ink.spline.NoteUtils;
import app.ink.spline.PathPoint;
import app.sensor.SensorData;
import app.sensor.StrokeFragment;
import app.sensor.StrokeSpline;
import chunk.CompressionType;
import chunk.ContentType;
import com.google.protobuf.CodedOutputStream;
import ink.model.InkNodeKey;
import ink.model.InkTree;
import ink.model2.InkModel;
import ink.node.StrokeNode;
import ink.node.TreeNode;
import knowledge.KnowledgeTriple;
import model.builder.NodeContainer;
import model.builder.NodeGroup;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Writes an InkModel as a UIM file (RIFF form UINK, version 3.1.0), the container UimDecoder reads:
 * HEAD with one descriptor per chunk, then PRPS, INPT, BRSH, INKD, KNWG and INKS, each a protobuf
 * message with the field numbers the app.proto parsers read.
 */
public final class UimEncoder {
    private UimEncoder() {
    }

    /**
     * Builds every chunk in memory before writing anything, so the stream receives the RIFF
     * header, the total size and the body in one pass. The stream is flushed but not closed; the
     * caller keeps ownership of it.
     */
    public static void write(InkModel model, OutputStream stream) throws IOException {
        // One snapshot of the strokes feeds both inkData and inkStructure. This keeps a stroke's
        // position in INKD equal to the index INKS stores for it.
        ArrayList<StrokeSpline> strokes = new ArrayList<>(model.layers.strokes);
        // UimDecoder refuses an ink structure without a main tree, so a model without a root
        // leaves that chunk out and reads back without a root.
        int count = model.mainLayer != null && model.mainLayer.root != null ? 6 : 5;
        // Chunk order is fixed and matches the order of descriptors in HEAD. With count 5, INKS is
        // both absent from HEAD and never written, and its null slot in chunks is never read.
        String[] fourCcs = {"PRPS", "INPT", "BRSH", "INKD", "KNWG", "INKS"};
        byte[][] chunks = {properties(model), input(model), brushes(model.history), inkData(model, strokes),
                knowledgeGraph(model), count == 6 ? inkStructure(model, strokes) : null};

        ByteArrayOutputStream head = new ByteArrayOutputStream();
        // Leading four bytes of HEAD: the 3.1.0 version followed by a zero byte.
        head.write(new byte[]{3, 1, 0, 0});
        for (int i = 0; i < count; i++) {
            // One 8-byte descriptor per chunk: version 3.1.0, content type protobuf, no
            // compression, then three zero bytes. HEAD is therefore 4 + 8 × count bytes, for
            // example 52 for six chunks. That is even, so it never needs a pad byte.
            head.write(new byte[]{3, 1, 0, ContentType.PROTOBUF.getValue(), CompressionType.NONE.getValue(), 0, 0, 0});
        }

        ByteArrayOutputStream body = new ByteArrayOutputStream();
        // The form type is written into the body so it is counted in the RIFF size. That size
        // covers everything after the size field, beginning with "UINK".
        body.write(fourCc("UINK"));
        writeChunk(body, "HEAD", head.toByteArray());
        for (int i = 0; i < count; i++) {
            writeChunk(body, fourCcs[i], chunks[i]);
        }
        stream.write(fourCc("RIFF"));
        // The size can only be known after the whole body is buffered, which is why body is
        // assembled before anything reaches the stream.
        writeSize(stream, body.size());
        body.writeTo(stream);
        stream.flush();
    }

    /**
     * A chunk is its four-character code, its 32-bit little-endian data length (not counting the
     * pad byte), then the data. For example, a 5-byte payload is followed by one 0 byte, so the
     * next chunk starts on an even offset.
     */
    private static void writeChunk(ByteArrayOutputStream out, String fcc, byte[] data) throws IOException {
        out.write(fourCc(fcc));
        writeSize(out, data.length);
        out.write(data);
        // RIFF chunks start on even offsets.
        if ((data.length & 1) != 0) {
            out.write(0);
        }
    }

    /**
     * Four-character codes are plain ASCII, one byte per character. The callers pass only
     * four-character codes.
     */
    private static byte[] fourCc(String fcc) {
        return fcc.getBytes(java.nio.charset.StandardCharsets.US_ASCII);
    }

    /** 32-bit little-endian size, as ViewFinder reads it. */
    private static void writeSize(OutputStream out, int size) throws IOException {
        // Lowest byte first. For example, size 300 (0x12C) is written as 0x2C, 0x01, 0x00, 0x00.
        // Negative sizes are not checked.
        out.write(size & 0xFF);
        out.write((size >> 8) & 0xFF);
        out.write((size >> 16) & 0xFF);
        out.write((size >> 24) & 0xFF);
    }

    /** The inverse of EntityId(byte[]). */
    static byte[] idBytes(EntityId id) {
        // The 16 bytes are the UUID's high half followed by its low half. The low half is always
        // written big-endian.
        long high = id.uuid.getMostSignificantBits();
        long low = id.uuid.getLeastSignificantBits();
        byte[] bytes = new byte[16];
        // The layout of the high half depends on the platform's native byte order. On a big-endian
        // platform it is written straight, most significant byte first.
        if (ByteOrder.nativeOrder() != ByteOrder.LITTLE_ENDIAN) {
            for (int i = 0; i < 8; i++) {
                bytes[i] = (byte) (high >>> (56 - 8 * i));
            }
        } else {
            // On a little-endian platform the high half is split into groups of 4, 2 and 2 bytes,
            // each reversed. For example, high 0x0011223344556677 becomes the bytes 33 22 11 00 55
            // 44 77 66.
            bytes[3] = (byte) (high >>> 56);
            bytes[2] = (byte) (high >>> 48);
            bytes[1] = (byte) (high >>> 40);
            bytes[0] = (byte) (high >>> 32);
            bytes[5] = (byte) (high >>> 24);
            bytes[4] = (byte) (high >>> 16);
            bytes[7] = (byte) (high >>> 8);
            bytes[6] = (byte) high;
        }
        for (int i = 0; i < 8; i++) {
            bytes[8 + i] = (byte) (low >>> (56 - 8 * i));
        }
        return bytes;
    }

    // PRPS: repeated NameLabel properties = 1.
    private static byte[] properties(InkModel model) throws IOException {
        // Metadata goes out as one NameLabel per entry, in the map's own iteration order. A null
        // metadata map yields an empty PRPS chunk.
        Message message = new Message();
        nameLabels(message, 1, model.metadata);
        return message.bytes();
    }

    /**
     * Appends one nested name/value message per entry under the given field number. An empty key
     * or value is left out of its label by string(), but the label itself is still written.
     */
    private static void nameLabels(Message message, int field, Map<String, String> map) throws IOException {
        if (map == null) {
            return;
        }
        for (Map.Entry<String, String> entry : map.entrySet()) {
            Message label = new Message();
            label.string(1, entry.getKey());
            label.string(2, entry.getValue());
            message.message(field, label);
        }
    }

    // INPT: input context data = 1, repeated sensor data = 2.
    private static byte[] input(InkModel model) throws IOException {
        // Everything from the pens Document goes into one context-data message. Its five repeated
        // fields (1–5) hold, in turn, input contexts, input providers, input devices, environments
        // and sensor contexts. That message is nested as field 1 of the chunk.
        Document document = model.pens;
        Message contextData = new Message();
        for (InputContext context : document.inputContexts.values()) {
            Message item = new Message();
            item.id(1, context.getId());
            item.id(2, context.environmentId);
            item.id(3, context.sensorContextId);
            contextData.message(1, item);
        }
        for (InkInputProvider provider : document.inputProviders.values()) {
            Message item = new Message();
            item.id(1, provider.getId());
            // Enum values are written by ordinal. The first constant (ordinal 0) is therefore
            // omitted by uint32 and reads back as the protobuf default of 0.
            item.uint32(2, provider.getInkInput().ordinal());
            nameLabels(item, 3, provider.attributes);
            contextData.message(2, item);
        }
        for (InputDevice device : document.inputDevices.values()) {
            Message item = new Message();
            item.id(1, device.getId());
            nameLabels(item, 2, device.properties);
            contextData.message(3, item);
        }
        for (EnvironmentContext environment : document.environments.values()) {
            Message item = new Message();
            item.id(1, environment.getId());
            nameLabels(item, 2, environment.properties);
            contextData.message(4, item);
        }
        for (SensorContext sensorContext : document.sensorContexts.values()) {
            Message item = new Message();
            item.id(1, sensorContext.getId());
            // Each sensor context nests its channel contexts as field 2, and each channel context
            // nests its channels as field 2 in turn.
            for (SensorChannelsContext channelsContext : sensorContext.channelsContexts) {
                Message channels = new Message();
                channels.id(1, channelsContext.getId());
                for (SensorChannel channel : channelsContext.sensorChannels) {
                    Message pbChannel = new Message();
                    pbChannel.id(1, channel.getId());
                    pbChannel.string(2, channel.typeUri);
                    pbChannel.uint32(3, channel.metric.ordinal());
                    // Floating-point fields are written directly on the coded stream, so they are
                    // present even when zero, unlike the uint32 and string helpers.
                    pbChannel.out.writeDouble(4, channel.resolution);
                    pbChannel.out.writeFloat(5, channel.minValue);
                    pbChannel.out.writeFloat(6, channel.maxValue);
                    pbChannel.uint32(7, channel.precision);
                    channels.message(2, pbChannel);
                }
                // A missing sampling rate hint or latency is written as 0, which reads back as absent.
                channels.uint32(3, channelsContext.minIndex != null ? channelsContext.minIndex : 0);
                channels.uint32(4, channelsContext.maxIndex != null ? channelsContext.maxIndex : 0);
                if (channelsContext.contextId != null) {
                    channels.id(5, channelsContext.contextId);
                }
                // The device id is written unconditionally, whereas the context id at field 5 is
                // only written when non-null.
                channels.id(6, channelsContext.inputDeviceId);
                item.message(2, channels);
            }
            contextData.message(5, item);
        }
        Message scene = new Message();
        scene.message(1, contextData);
        // Each sensor data entry becomes a repeated field 2 of the chunk. Its offset is a uint64
        // written even when zero, and each of its channels is nested as field 5.
        for (SensorData sensorData : model.tools.entries.values()) {
            Message pbSensorData = new Message();
            pbSensorData.id(1, sensorData.getId());
            pbSensorData.id(2, sensorData.getInputContextId());
            pbSensorData.uint32(3, sensorData.getSensorContextRepo().ordinal());
            pbSensorData.out.writeUInt64(4, sensorData.offset);
            for (Map.Entry<EntityId, ChannelData> entry : sensorData.channelData.entrySet()) {
                Message pbChannel = new Message();
                pbChannel.id(1, entry.getValue().sensorChannelId);
                // Values are stored as deltas of the running sum UimDecoder rebuilds.
                IntList values = entry.getValue().cache;
                Message packed = new Message();
                // Delta encoding starts from 0, so the first value is stored as itself. For
                // example, values 5, 8, 6 are written as 5, 3, -2. Zigzag sint32 keeps negative
                // deltas short.
                int previous = 0;
                for (int i = 0; i < values.size; i++) {
                    packed.out.writeSInt32NoTag(values.elements[i] - previous);
                    previous = values.elements[i];
                }
                // A channel with no values gets no field 2 at all, because packed() skips empty
                // lists.
                pbChannel.packed(2, packed);
                pbSensorData.message(5, pbChannel);
            }
            scene.message(2, pbSensorData);
        }
        return scene.bytes();
    }

    // BRSH: repeated vector brushes = 1, repeated raster brushes = 2.
    private static byte[] brushes(BrushCollection collection) throws IOException {
        // A null collection still yields a valid, empty BRSH message.
        Message message = new Message();
        if (collection == null) {
            return message.bytes();
        }
        for (VectorBrush brush : collection.brushes) {
            Message pbBrush = new Message();
            pbBrush.string(1, brush.uri);
            for (Brush prototype : brush.getSegments()) {
                Message pbPrototype = new Message();
                // Unindexed prototypes hold x,y pairs and indexed ones hold x,y,z triples, so the
                // vertex list is read in groups of 2 or 3.
                int stride = prototype.isUnindexed() ? 2 : 3;
                Message xs = new Message();
                Message ys = new Message();
                Message zs = new Message();
                // Only complete groups are read. For example, 7 floats with stride 3 yield points
                // at 0 and 3, and the trailing float at index 6 is dropped.
                for (int i = 0; i + stride <= prototype.vertices.size; i += stride) {
                    xs.out.writeFloatNoTag(prototype.vertices.get(i));
                    ys.out.writeFloatNoTag(prototype.vertices.get(i + 1));
                    if (stride == 3) {
                        zs.out.writeFloatNoTag(prototype.vertices.get(i + 2));
                    }
                }
                pbPrototype.packed(1, xs);
                pbPrototype.packed(2, ys);
                // For 2D prototypes zs is empty, so packed() writes no field 3 at all.
                pbPrototype.packed(3, zs);
                if (prototype.indices != null) {
                    Message indices = new Message();
                    for (int index : prototype.indices) {
                        indices.out.writeUInt32NoTag(index);
                    }
                    pbPrototype.packed(4, indices);
                }
                pbPrototype.string(5, prototype.source);
                pbPrototype.out.writeFloat(6, prototype.scale);
                pbBrush.message(2, pbPrototype);
            }
            pbBrush.out.writeFloat(3, brush.getBrushSize());
            message.message(1, pbBrush);
        }
        // Raster brushes fill fields 1–12 from the brush's getters in order. Repeated textures (5)
        // and texture URIs (6) are written one entry per element.
        for (RasterBrush brush : collection.paths) {
            Message pbBrush = new Message();
            pbBrush.string(1, brush.uri);
            pbBrush.out.writeFloat(2, brush.getB());
            pbBrush.out.writeFloat(3, brush.getC());
            pbBrush.uint32(4, brush.getD().ordinal());
            for (byte[] texture : brush.getE()) {
                pbBrush.out.writeByteArray(5, texture);
            }
            for (String uri : brush.getF()) {
                pbBrush.string(6, uri);
            }
            pbBrush.out.writeByteArray(7, brush.getG());
            pbBrush.string(8, brush.getH());
            pbBrush.out.writeFloat(9, brush.getI());
            pbBrush.out.writeFloat(10, brush.getJ());
            pbBrush.out.writeBool(11, brush.getK());
            pbBrush.uint32(12, brush.getL().ordinal());
            message.message(2, pbBrush);
        }
        return message.bytes();
    }

    // INKD: repeated strokes = 1, unit scale factor = 2, transform = 3, repeated properties = 4,
    // repeated brush URIs = 5, repeated render mode URIs = 6. Indices into the lists are one-based.
    private static byte[] inkData(InkModel model, List<StrokeSpline> strokes) throws IOException {
        Message message = new Message();
        // The three lookup tables fill in first-seen order while strokes are written. They are
        // emitted after the strokes as fields 4, 5 and 6, so each stroke's one-based index matches
        // its table position.
        ArrayList<String> brushUris = new ArrayList<>();
        ArrayList<String> renderModes = new ArrayList<>();
        ArrayList<PathPointProperties> properties = new ArrayList<>();
        for (StrokeSpline stroke : strokes) {
            Message pbStroke = new Message();
            pbStroke.id(1, stroke.getId());
            // A null state is written as 0. Because writeSInt32 is called directly, field 2 is
            // always present.
            pbStroke.out.writeSInt32(2, stroke.state != null ? stroke.state.bits : 0);
            pbStroke.out.writeFloat(3, stroke.spline.ts);
            pbStroke.out.writeFloat(4, stroke.spline.tf);
            pbStroke.message(5, splineData(stroke.spline.path));
            Style style = stroke.sensorConfig;
            if (style != null) {
                if (style.props != null) {
                    // Properties are matched with ArrayList.indexOf, so strokes with equal
                    // properties share one table entry. Only the first occurrence is stored.
                    pbStroke.uint32(7, indexOf(properties, style.props));
                }
                // An empty brush URI is treated like a missing one, and the stroke gets no field
                // 9.
                if (style.brushUri != null && !style.brushUri.isEmpty()) {
                    pbStroke.uint32(9, indexOf(brushUris, style.brushUri));
                }
                if (style.renderModeUri != null) {
                    pbStroke.uint32(11, indexOf(renderModes, style.renderModeUri));
                }
            }
            // An order or anchor index of 0 is omitted by uint32. A null anchor index becomes 0,
            // so both read back as absent.
            pbStroke.uint32(13, stroke.order);
            pbStroke.uint32(14, stroke.anchorIndex != null ? stroke.anchorIndex : 0);
            if (stroke.linkedId != null) {
                pbStroke.id(15, stroke.linkedId);
            }
            Message mapping = new Message();
            // The sensor mapping is packed as unsigned varints. An empty mapping leaves out field
            // 16.
            for (Integer value : stroke.sensorMapping) {
                mapping.out.writeUInt32NoTag(value);
            }
            pbStroke.packed(16, mapping);
            message.message(1, pbStroke);
        }
        // The model's zoom is written as the unit scale factor and is always present, even at 0.
        message.out.writeFloat(2, model.zoom);
        Matrix4 transform = model.selection;
        if (transform != null) {
            Message matrix = new Message();
            // Matrix elements go in row-major order, m00 to m33, as fields 1 to 16 of the
            // transform message.
            float[] values = {transform.m00, transform.m01, transform.m02, transform.m03, transform.m10, transform.m11,
                    transform.m12, transform.m13, transform.m20, transform.m21, transform.m22, transform.m23,
                    transform.m30, transform.m31, transform.m32, transform.m33};
            for (int i = 0; i < values.length; i++) {
                matrix.out.writeFloat(i + 1, values[i]);
            }
            message.message(3, matrix);
        }
        for (PathPointProperties props : properties) {
            Message pbProps = new Message();
            // Red in the top byte, alpha in the lowest; a missing channel counts as 0.
            int color = (channel(props.red) << 24) | (channel(props.green) << 16) | (channel(props.blue) << 8) | channel(props.alpha);
            pbProps.out.writeSInt32(1, color);
            pbProps.out.writeFloat(2, value(props.size));
            pbProps.out.writeFloat(3, value(props.rotation));
            pbProps.out.writeFloat(4, value(props.scaleX));
            pbProps.out.writeFloat(5, value(props.scaleY));
            pbProps.out.writeFloat(6, value(props.scaleZ));
            pbProps.out.writeFloat(7, value(props.offsetX));
            pbProps.out.writeFloat(8, value(props.offsetY));
            pbProps.out.writeFloat(9, value(props.offsetZ));
            message.message(4, pbProps);
        }
        for (String uri : brushUris) {
            message.string(5, uri);
        }
        for (String uri : renderModes) {
            message.string(6, uri);
        }
        return message.bytes();
    }

    /** One-based position of value in list, adding it when it is not there yet. */
    private static <T> int indexOf(ArrayList<T> list, T value) {
        // Lookup is by equals and is linear, so building each table costs time proportional to its
        // size for every stroke.
        int index = list.indexOf(value);
        if (index < 0) {
            list.add(value);
            index = list.size() - 1;
        }
        // Converts to one-based. For example, with list [a], asking for b appends it at 0-based 1
        // and returns 2, while a returns 1. An index of 0 therefore never refers to an entry.
        return index + 1;
    }

    private static int channel(Float value) {
        // Scales 0..1 to 0..255 with rounding and keeps the low 8 bits. For example, 0.5 becomes
        // round(127.5) = 128 = 0x80.
        return value != null ? Math.round(value * 255.0F) & 0xFF : 0;
    }

    private static float value(Float value) {
        return value != null ? value : 0.0F;
    }

    // Uncompressed spline data: one packed list per property of the layout; colours as 0..255.
    private static Message splineData(IndexedFloatList path) throws IOException {
        Message data = new Message();
        // The path's index field is a bit layout of the properties each point carries. Its bit
        // count is the number of floats per point.
        int layout = path.index;
        int stride = NoteUtils.bitCount(layout);
        PathPoint.Property[] properties = {PathPoint.Property.X, PathPoint.Property.Y, PathPoint.Property.Z,
                PathPoint.Property.RED, PathPoint.Property.GREEN, PathPoint.Property.BLUE, PathPoint.Property.ALPHA,
                PathPoint.Property.SIZE, PathPoint.Property.ROTATION, PathPoint.Property.SCALE_X,
                PathPoint.Property.SCALE_Y, PathPoint.Property.SCALE_Z, PathPoint.Property.OFFSET_X,
                PathPoint.Property.OFFSET_Y, PathPoint.Property.OFFSET_Z};
        // The field number is the property's position in this array plus one. X is field 1, the
        // four colour channels are fields 4 to 7, and OFFSET_Z is field 15.
        for (int field = 1; field <= properties.length; field++) {
            int offset = NoteUtils.getFlagIndex(layout, properties[field - 1]);
            // Properties absent from the layout, or an empty layout, produce no field.
            if (offset < 0 || stride == 0) {
                continue;
            }
            boolean colour = field >= 4 && field <= 7;
            Message values = new Message();
            // The path is interleaved, so one property's values start at its offset and repeat
            // every stride floats. For example, with stride 3 and offset 2, values come from
            // indices 2, 5, 8 and so on.
            for (int i = offset; i < path.size; i += stride) {
                if (colour) {
                    // Colour channels are stored as rounded 0..255 integers instead of floats,
                    // matching the chunk comment above.
                    values.out.writeUInt32NoTag(Math.round(path.get(i) * 255.0F));
                } else {
                    values.out.writeFloatNoTag(path.get(i));
                }
            }
            data.packed(field, values);
        }
        return data;
    }

    // KNWG: repeated statements = 1 (subject = 1, predicate = 2, object = 3).
    private static byte[] knowledgeGraph(InkModel model) throws IOException {
        Message message = new Message();
        if (model.styles != null) {
            // Each triple becomes one statement. Empty or null parts are omitted by string().
            for (KnowledgeTriple triple : model.styles.triples) {
                Message statement = new Message();
                statement.string(1, triple.subject);
                statement.string(2, triple.predicate);
                statement.string(3, triple.value);
                message.message(1, statement);
            }
        }
        return message.bytes();
    }

    // INKS: structure type = 1, main tree = 2, repeated views = 3 (name = 1, repeated nodes = 2).
    private static byte[] inkStructure(InkModel model, List<StrokeSpline> strokes) throws IOException {
        // Maps each stroke id to its 0-based position in the shared stroke list, which is the same
        // order INKD wrote them.
        HashMap<EntityId, Integer> strokeIndices = new HashMap<>();
        for (int i = 0; i < strokes.size(); i++) {
            strokeIndices.put(strokes.get(i).getId(), i);
        }
        Message message = new Message();
        // The structure type is 0, which uint32 omits, so the field is simply absent.
        message.uint32(1, 0);
        // The main tree is always named "main". Views use their tree's own name and follow in the
        // iteration order of viewsByName.
        message.message(2, tree(model.mainLayer, "main", strokeIndices));
        if (model.views != null) {
            for (InkNodeKey view : model.views.viewsByName.values()) {
                message.message(3, tree(view.tree, view.tree.treeName, strokeIndices));
            }
        }
        return message.bytes();
    }

    private static Message tree(InkTree tree, String name, HashMap<EntityId, Integer> strokeIndices) throws IOException {
        Message message = new Message();
        message.string(1, name);
        // A tree without a root writes only its name.
        if (tree.root != null) {
            node(message, tree.root, 0, strokeIndices);
        }
        return message;
    }

    /** The nodes in depth-first order, each with its depth, as buildTree rebuilds them. */
    private static void node(Message tree, TreeNode node, int depth, HashMap<EntityId, Integer> strokeIndices) throws IOException {
        Message pbNode = new Message();
        // Depth 0 is omitted by uint32, so the root node's depth field is absent and reads as the
        // default 0.
        pbNode.uint32(1, depth);
        if (node instanceof StrokeNode) {
            StrokeNode strokeNode = (StrokeNode) node;
            // Stroke nodes refer to strokes by position, not by id, using the map built in
            // inkStructure.
            Integer index = strokeIndices.get(strokeNode.data.getId());
            // A node whose stroke is not among the model's strokes cannot be referenced.
            if (index == null) {
                return;
            }
            // Written without the zero-skipping helper, so a reference to the first stroke (index
            // 0) still appears in the output.
            pbNode.out.writeUInt32(3, index);
            StrokeFragment fragment = strokeNode.fragment;
            if (fragment != null) {
                Message interval = new Message();
                interval.uint32(1, fragment.fromPointIndex);
                interval.uint32(2, fragment.toPointIndex);
                interval.out.writeFloat(3, fragment.fromTValue);
                interval.out.writeFloat(4, fragment.toTValue);
                pbNode.message(4, interval);
            }
            tree.message(2, pbNode);
        } else if (node instanceof NodeContainer) {
            NodeContainer container = (NodeContainer) node;
            pbNode.id(2, container.getId());
            Rect2 bounds = container.parent;
            if (bounds != null) {
                Message pbBounds = new Message();
                pbBounds.out.writeFloat(1, bounds.x);
                pbBounds.out.writeFloat(2, bounds.y);
                pbBounds.out.writeFloat(3, bounds.width);
                pbBounds.out.writeFloat(4, bounds.height);
                pbNode.message(5, pbBounds);
            }
            // A group is written before its children, which gives pre-order. Children are one
            // level deeper, so reading depths in order is enough to rebuild the nesting. A node
            // that is neither a stroke node nor a container writes nothing.
            tree.message(2, pbNode);
            for (Object child : container.children) {
                node(tree, (TreeNode) child, depth + 1, strokeIndices);
            }
        }
    }

    /** A protobuf message being written field by field. */
    private static final class Message {
        /**
         * Each Message owns its own buffer. Nested messages are encoded completely and then
         * embedded as length-delimited bytes in their parent.
         */
        final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        final CodedOutputStream out = CodedOutputStream.newInstance(buffer);

        /**
         * CodedOutputStream buffers internally, so it must be flushed before the buffer holds the
         * complete encoding.
         */
        byte[] bytes() throws IOException {
            out.flush();
            return buffer.toByteArray();
        }

        /**
         * Unlike packed(), this writes the nested message even when it is empty, as a zero-length
         * field.
         */
        void message(int field, Message message) throws IOException {
            out.writeByteArray(field, message.bytes());
        }

        /** Packed repeated scalars, written only when there are any. */
        void packed(int field, Message values) throws IOException {
            // Packed scalars are written as a length-delimited field holding the concatenated
            // untagged values.
            byte[] bytes = values.bytes();
            if (bytes.length > 0) {
                out.writeByteArray(field, bytes);
            }
        }

        void id(int field, EntityId id) throws IOException {
            out.writeByteArray(field, idBytes(id));
        }

        void string(int field, String value) throws IOException {
            // Null and empty strings are both left out, so an empty string reads back as an unset
            // field.
            if (value != null && !value.isEmpty()) {
                out.writeString(field, value);
            }
        }

        void uint32(int field, int value) throws IOException {
            // Zero values are skipped, matching the protobuf default for an absent uint32.
            if (value != 0) {
                out.writeUInt32(field, value);
            }
        }
    }
}
