/*
 * Holds the message-type handles and name tables for one embedded set of protocol buffer
 * definitions, all built once by the static block when the class is loaded. The block turns a
 * string array into bytes and parses them. It then links the parsed result with an empty
 * dependency list and stores it in registry. Every message type is then fetched from that result
 * by position, 0 through 33, and most positions are paired with a fixed list of names in a table
 * field. Because all of this happens during class initialization, any failure here stops the class
 * from loading at all.
 */
package app.proto;

public final class CanvasProto
{
    /**
     * The only non-final field, so other code can reassign it after loading; the handles below
     * were read from the value set during initialization and do not follow a later reassignment.
     */
    public static h6.m.g_2 registry;
    /**
     * Each handle/table pair below is filled in the static block from one position of
     * registry.l(); declaration order here matches that position order, ending with the canvas
     * pair at position 33.
     */
    public static final h6.m.a_2 firstMessageDescriptor;
    public static final h6.w_2.f_2 firstMessageAccessorTable;
    public static final h6.m.a_2 secondMessageDescriptor;
    public static final h6.w_2.f_2 secondMessageAccessorTable;
    public static final h6.m.a_2 shapeDescriptor;
    public static final h6.w_2.f_2 shapeAccessorTable;
    public static final h6.m.a_2 valueDescriptor;
    public static final h6.w_2.f_2 valueAccessorTable;
    public static final h6.m.a_2 anotherValueDescriptor;
    public static final h6.w_2.f_2 anotherValueAccessorTable;
    public static final h6.m.a_2 propertyDescriptor;
    public static final h6.w_2.f_2 propertyAccessorTable;
    public static final h6.m.a_2 statementDescriptor;
    public static final h6.w_2.f_2 statementAccessorTable;
    public static final h6.m.a_2 inputContextDescriptor;
    public static final h6.w_2.f_2 inputContextAccessorTable;
    public static final h6.m.a_2 propertiesEntityDescriptor;
    public static final h6.w_2.f_2 propertiesEntityAccessorTable;
    public static final h6.m.a_2 typedPropertiesEntityDescriptor;
    public static final h6.w_2.f_2 typedPropertiesEntityAccessorTable;
    public static final h6.m.a_2 secondPropertiesEntityDescriptor;
    public static final h6.w_2.f_2 secondPropertiesEntityAccessorTable;
    public static final h6.m.a_2 sensorContextDescriptor;
    public static final h6.w_2.f_2 sensorContextAccessorTable;
    public static final h6.m.a_2 sensorChannelsContextDescriptor;
    public static final h6.w_2.f_2 sensorChannelsContextAccessorTable;
    public static final h6.m.a_2 sensorChannelDescriptor;
    public static final h6.w_2.f_2 sensorChannelAccessorTable;
    public static final h6.m.a_2 inputContextDataDescriptor;
    public static final h6.w_2.f_2 inputContextDataAccessorTable;
    public static final h6.m.a_2 channelDataDescriptor;
    public static final h6.w_2.f_2 channelDataAccessorTable;
    public static final h6.m.a_2 sensorDataDescriptor;
    public static final h6.w_2.f_2 sensorDataAccessorTable;
    public static final h6.m.a_2 strokeDescriptor;
    public static final h6.w_2.f_2 strokeAccessorTable;
    public static final h6.m.a_2 vectorBrushDescriptor;
    public static final h6.w_2.f_2 vectorBrushAccessorTable;
    public static final h6.m.a_2 rasterBrushDescriptor;
    public static final h6.w_2.f_2 rasterBrushAccessorTable;
    public static final h6.m.a_2 nodeDescriptor;
    public static final h6.w_2.f_2 nodeAccessorTable;
    public static final h6.m.a_2 viewDescriptor;
    public static final h6.w_2.f_2 viewAccessorTable;
    public static final h6.m.a_2 pathPointPropertiesDescriptor;
    public static final h6.w_2.f_2 pathPointPropertiesAccessorTable;
    public static final h6.m.a_2 styleDescriptor;
    public static final h6.w_2.f_2 styleAccessorTable;
    public static final h6.m.a_2 inputDataDescriptor;
    public static final h6.w_2.f_2 inputDataAccessorTable;
    public static final h6.m.a_2 inkDataDescriptor;
    public static final h6.w_2.f_2 inkDataAccessorTable;
    public static final h6.m.a_2 brushesDescriptor;
    public static final h6.w_2.f_2 brushesAccessorTable;
    public static final h6.m.a_2 knowledgeGraphDescriptor;
    public static final h6.w_2.f_2 knowledgeGraphAccessorTable;
    public static final h6.m.a_2 canvasDescriptor;
    public static final h6.w_2.f_2 canvasAccessorTable;

    static
    {
        // The embedded definition text is given as string pieces; the code only passes the array
        // on, so its contents are not read anywhere else in this class.
        final String[] descriptorNames = new String[]
        {
                "",
        };
        // A zero-length dependency array means the parsed definitions are linked against no other
        // definition sets, so every type they refer to must be defined in this same data.
        final h6.m.g_2[] dependencies = new h6.m.g_2[0];
        // Converts the string pieces to the byte form that the parse call on the next step
        // consumes.
        final byte[] descriptorBytes = h6.m.g_2
                .q(descriptorNames);
        h6.l_2.i_2 internalProto;
        try
        {
            // Parses the bytes into the intermediate form; the cast assumes the parse call returns
            // an h6.l_2.i_2, and a cast failure would surface as ClassCastException, not the
            // wrapped error below.
            internalProto = (h6.l_2.i_2) h6.l_2
                    .i_2.y.d(descriptorBytes, h6.c
                            .a);
        }
        catch (final h6.z_2 e)
        {
            // Rethrown unchecked because a static block cannot throw checked exceptions; the JVM
            // wraps it in ExceptionInInitializerError, and later uses of the class then fail with
            // NoClassDefFoundError.
            throw new IllegalArgumentException(
                    "Failed to parse protocol buffer descriptor for generated code.",
                    e);
        }
        h6.m.g_2 fileDescriptor;
        try
        {
            // Links the parsed form with the empty dependency list; this second step can fail
            // separately from parsing, with its own exception type handled just below.
            fileDescriptor = h6.m.g_2
                    .k(internalProto, dependencies);
        }
        catch (final h6.m.c ex)
        {
            // The message includes the value returned by internalProto.N(), so a maintainer can
            // tell which embedded set failed to link.
            final String message = "Invalid embedded descriptor for \""
                    + internalProto.N() + "\".";
            throw new IllegalArgumentException(message, ex);
        }
        registry = fileDescriptor;
        // Position 0 of the list; the cast assumes every element fetched this way is an h6.m.a_2.
        firstMessageDescriptor = (h6.m.a_2) fileDescriptor.l().get(0);
        // Each name array is handed, with its handle, to the table constructor; entry order
        // follows that message's field order, so reordering entries pairs the wrong names with the
        // wrong fields.
        final String[] firstMessageFieldNames = {"", "", "", ""};
        firstMessageAccessorTable = new h6.w_2.f_2(firstMessageDescriptor, firstMessageFieldNames);
        // From here on positions rise by one per lookup, so inserting or removing a message type
        // in the embedded data shifts every later index and must be mirrored here.
        secondMessageDescriptor = (h6.m.a_2) registry.l().get(1);
        // This list has sixteen entries, thirteen on this line and three on the next.
        final String[] secondMessageFieldNames = {"", "", "", "", "", "", "", "", "", "", "", "", "",
                "", "", ""};
        secondMessageAccessorTable = new h6.w_2.f_2(secondMessageDescriptor, secondMessageFieldNames);
        shapeDescriptor = (h6.m.a_2) registry.l().get(2);
        // One of the few lists with no empty entries: six names for six positions.
        final String[] shapeFieldNames = {"CoordX", "CoordY", "CoordZ", "Indices", "ShapeURI", "Size"};
        shapeAccessorTable = new h6.w_2.f_2(shapeDescriptor, shapeFieldNames);
        // Accessor arrays for a message type that has no table here
        final h6.m.a_2 messageType3 = (h6.m.a_2) registry.l().get(3);
        // Sized from the counts returned by p() and r(); an object array starts with every slot
        // null, so if p() reports 5 items this array holds 5 nulls.
        final h6.w_2.f_2.a_2[] messageType3FieldAccessors = new h6.w_2.f_2.a_2[messageType3.p().size()];
        final h6.w_2.f_2.c[] messageType3OneofAccessors = new h6.w_2.f_2.c[messageType3.r().size()];
        // Position 4 follows position 3, which got only arrays, so the table numbering here
        // resumes without a gap in positions.
        valueDescriptor = (h6.m.a_2) registry.l().get(4);
        final String[] valueFieldNames = {"Value"};
        valueAccessorTable = new h6.w_2.f_2(valueDescriptor, valueFieldNames);
        anotherValueDescriptor = (h6.m.a_2) registry.l().get(5);
        final String[] anotherValueFieldNames = {"Value"};
        anotherValueAccessorTable = new h6.w_2.f_2(anotherValueDescriptor, anotherValueFieldNames);
        // Position 6 takes a name and a value; position 7 below takes three names for one
        // statement.
        propertyDescriptor = (h6.m.a_2) registry.l().get(6);
        final String[] propertyFieldNames = {"Name", "Value"};
        propertyAccessorTable = new h6.w_2.f_2(propertyDescriptor, propertyFieldNames);
        statementDescriptor = (h6.m.a_2) registry.l().get(7);
        final String[] statementFieldNames = {"Subject", "Predicate", "Object"};
        statementAccessorTable = new h6.w_2.f_2(statementDescriptor, statementFieldNames);
        inputContextDescriptor = (h6.m.a_2) registry.l().get(8);
        // The empty first entry still takes a place, so "EnvironmentID" stays in the second
        // position and "SensorContextID" in the third.
        final String[] inputContextFieldNames = {"", "EnvironmentID", "SensorContextID"};
        inputContextAccessorTable = new h6.w_2.f_2(inputContextDescriptor, inputContextFieldNames);
        propertiesEntityDescriptor = (h6.m.a_2) registry.l().get(9);
        final String[] propertiesEntityFieldNames = {"", "Properties"};
        propertiesEntityAccessorTable = new h6.w_2.f_2(propertiesEntityDescriptor, propertiesEntityFieldNames);
        typedPropertiesEntityDescriptor = (h6.m.a_2) registry.l().get(10);
        final String[] typedPropertiesEntityFieldNames = {"", "Type", "Properties"};
        typedPropertiesEntityAccessorTable = new h6.w_2.f_2(typedPropertiesEntityDescriptor,
                typedPropertiesEntityFieldNames);
        secondPropertiesEntityDescriptor = (h6.m.a_2) registry.l().get(11);
        final String[] secondPropertiesEntityFieldNames = {"", "Properties"};
        secondPropertiesEntityAccessorTable = new h6.w_2.f_2(secondPropertiesEntityDescriptor,
                secondPropertiesEntityFieldNames);
        sensorContextDescriptor = (h6.m.a_2) registry.l().get(12);
        final String[] sensorContextFieldNames = {"", "SensorChannelsContext"};
        sensorContextAccessorTable = new h6.w_2.f_2(sensorContextDescriptor, sensorContextFieldNames);
        sensorChannelsContextDescriptor = (h6.m.a_2) registry.l().get(13);
        // Six entries with the empty one first; the channel list then comes second, ahead of the
        // sampling, latency and identifier names.
        final String[] sensorChannelsContextFieldNames = {"", "Channels", "SamplingRateHint", "Latency",
                "InkInputProviderID", "InputDeviceID"};
        sensorChannelsContextAccessorTable = new h6.w_2.f_2(sensorChannelsContextDescriptor,
                sensorChannelsContextFieldNames);
        sensorChannelDescriptor = (h6.m.a_2) registry.l().get(14);
        final String[] sensorChannelFieldNames = {"", "Type", "Metric", "Resolution", "Min", "Max", "Precision"};
        sensorChannelAccessorTable = new h6.w_2.f_2(sensorChannelDescriptor, sensorChannelFieldNames);
        inputContextDataDescriptor = (h6.m.a_2) registry.l().get(15);
        final String[] inputContextDataFieldNames = {"InputContexts", "InkInputProviders", "InputDevices",
                "Environments", "SensorContexts"};
        inputContextDataAccessorTable = new h6.w_2.f_2(inputContextDataDescriptor, inputContextDataFieldNames);
        channelDataDescriptor = (h6.m.a_2) registry.l().get(16);
        final String[] channelDataFieldNames = {"SensorChannelID", "Values"};
        channelDataAccessorTable = new h6.w_2.f_2(channelDataDescriptor, channelDataFieldNames);
        sensorDataDescriptor = (h6.m.a_2) registry.l().get(17);
        final String[] sensorDataFieldNames = {"", "InputContextID", "State", "Timestamp", "DataChannels"};
        sensorDataAccessorTable = new h6.w_2.f_2(sensorDataDescriptor, sensorDataFieldNames);
        strokeDescriptor = (h6.m.a_2) registry.l().get(18);
        // Twenty-two entries in all: the empty one, two parameter names, three spline names, then
        // colour, size, rotation, three scale and three offset names, three sensor-data names and
        // the style name.
        final String[] strokeFieldNames = {"", "StartParameter", "EndParameter", "SplineX", "SplineY", "SplineZ",
                "Red", "Green", "Blue", "Alpha", "Size", "Rotation", "ScaleX", "ScaleY", "ScaleZ", "OffsetX",
                "OffsetY", "OffsetZ", "SensorDataOffset", "SensorDataID", "SensorDataMapping", "Style"};
        strokeAccessorTable = new h6.w_2.f_2(strokeDescriptor, strokeFieldNames);
        vectorBrushDescriptor = (h6.m.a_2) registry.l().get(19);
        final String[] vectorBrushFieldNames = {"Name", "Prototype", "Spacing"};
        vectorBrushAccessorTable = new h6.w_2.f_2(vectorBrushDescriptor, vectorBrushFieldNames);
        rasterBrushDescriptor = (h6.m.a_2) registry.l().get(20);
        final String[] rasterBrushFieldNames = {"Name", "Spacing", "Scattering", "RotationMode", "ShapeTexture",
                "ShapeTextureURI", "FillTexture", "FillTextureURI", "FillWidth", "FillHeight", "RandomizeFill",
                "BlendMode"};
        rasterBrushAccessorTable = new h6.w_2.f_2(rasterBrushDescriptor, rasterBrushFieldNames);
        nodeDescriptor = (h6.m.a_2) registry.l().get(21);
        // Seven entries; the two chunk index names come last, after the bounding-box name.
        final String[] nodeFieldNames = {"", "Depth", "Index", "Type", "GroupBoundingBox", "ChunkFromIndex",
                "ChunkToIndex"};
        nodeAccessorTable = new h6.w_2.f_2(nodeDescriptor, nodeFieldNames);
        viewDescriptor = (h6.m.a_2) registry.l().get(22);
        final String[] viewFieldNames = {"Name", "Tree"};
        viewAccessorTable = new h6.w_2.f_2(viewDescriptor, viewFieldNames);
        pathPointPropertiesDescriptor = (h6.m.a_2) registry.l().get(23);
        // Twelve entries, the same colour, size, rotation, scale and offset names that the stroke
        // list uses, in a different order, with size first here.
        final String[] pathPointPropertiesFieldNames = {"Size", "Red", "Green", "Blue", "Alpha", "Rotation",
                "ScaleX", "ScaleY", "ScaleZ", "OffsetX", "OffsetY", "OffsetZ"};
        pathPointPropertiesAccessorTable = new h6.w_2.f_2(pathPointPropertiesDescriptor,
                pathPointPropertiesFieldNames);
        styleDescriptor = (h6.m.a_2) registry.l().get(24);
        final String[] styleFieldNames = {"Properties", "BrushURI", "ParticlesRandomSeed", "RenderModeURI"};
        styleAccessorTable = new h6.w_2.f_2(styleDescriptor, styleFieldNames);
        inputDataDescriptor = (h6.m.a_2) registry.l().get(25);
        final String[] inputDataFieldNames = {"InputContextData", "SensorData"};
        inputDataAccessorTable = new h6.w_2.f_2(inputDataDescriptor, inputDataFieldNames);
        inkDataDescriptor = (h6.m.a_2) registry.l().get(26);
        final String[] inkDataFieldNames = {"Strokes"};
        inkDataAccessorTable = new h6.w_2.f_2(inkDataDescriptor, inkDataFieldNames);
        brushesDescriptor = (h6.m.a_2) registry.l().get(27);
        final String[] brushesFieldNames = {"VectorBrushes", "RasterBrushes"};
        brushesAccessorTable = new h6.w_2.f_2(brushesDescriptor, brushesFieldNames);
        knowledgeGraphDescriptor = (h6.m.a_2) registry.l().get(28);
        final String[] knowledgeGraphFieldNames = {"Statements"};
        knowledgeGraphAccessorTable = new h6.w_2.f_2(knowledgeGraphDescriptor, knowledgeGraphFieldNames);
        // Accessor arrays for message types that have no table here
        final h6.m.a_2 messageType29 = (h6.m.a_2) registry.l().get(29);
        final h6.w_2.f_2.a_2[] messageType29FieldAccessors = new h6.w_2.f_2.a_2[messageType29.p().size()];
        final h6.w_2.f_2.c[] messageType29OneofAccessors = new h6.w_2.f_2.c[messageType29.r().size()];
        final h6.m.a_2 messageType30 = (h6.m.a_2) registry.l().get(30);
        final h6.w_2.f_2.a_2[] messageType30FieldAccessors = new h6.w_2.f_2.a_2[messageType30.p().size()];
        final h6.w_2.f_2.c[] messageType30OneofAccessors = new h6.w_2.f_2.c[messageType30.r().size()];
        final h6.m.a_2 messageType31 = (h6.m.a_2) registry.l().get(31);
        final h6.w_2.f_2.a_2[] messageType31FieldAccessors = new h6.w_2.f_2.a_2[messageType31.p().size()];
        final h6.w_2.f_2.c[] messageType31OneofAccessors = new h6.w_2.f_2.c[messageType31.r().size()];
        final h6.m.a_2 messageType32 = (h6.m.a_2) registry.l().get(32);
        final h6.w_2.f_2.a_2[] messageType32FieldAccessors = new h6.w_2.f_2.a_2[messageType32.p().size()];
        final h6.w_2.f_2.c[] messageType32OneofAccessors = new h6.w_2.f_2.c[messageType32.r().size()];
        // Position 33 is the last index read, so the embedded data must define at least 34 message
        // types or this get call throws IndexOutOfBoundsException during class loading.
        canvasDescriptor = (h6.m.a_2) registry.l().get(33);
        // Eight entries with empty strings in the second and fourth places; those places still
        // count, so "Brushes" stays third and "Views" fifth.
        final String[] canvasFieldNames = {"InputData", "", "Brushes", "", "Views", "KnowledgeGraph",
                "Transform", "Properties"};
        // The last assignment in the block; every public final field is set exactly once before
        // initialization completes, as Java requires for static finals.
        canvasAccessorTable = new h6.w_2.f_2(canvasDescriptor, canvasFieldNames);
    }
}
