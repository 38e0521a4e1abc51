package app.proto;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

// Static descriptors, each followed by its field accessor table.
public final class CanvasProto {

    /**
     * Unlike every other field here, this one is neither final nor part of a pair, so any code can
     * replace it at any time and readers see whatever was stored last.
     */
    public static Descriptors.FileDescriptor defaultResolver;

    /**
     * Each Descriptor field is directly followed by its own FieldAccessorTable. Keep the pairs
     * adjacent when adding or moving fields.
     */
    public static final Descriptors.Descriptor pointDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable blendModeAccessorTable;
    public static final Descriptors.Descriptor pathDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable pathAccessorTable;
    public static final Descriptors.Descriptor pointerDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable pointerAccessorTable;
    public static final Descriptors.Descriptor colorDescriptor;
    /**
     * Go by the type, not the name. STROKE_DEFAULT_INSTANCE, ROTATION_FIELD_NUMBER and
     * DELAY_FIELD_NUMBER are ordinary members of descriptor/table pairs like the camel-case
     * fields, not instances or numbers.
     */
    public static final GeneratedMessageV3.FieldAccessorTable STROKE_DEFAULT_INSTANCE;
    public static final Descriptors.Descriptor colorDescriptor2;
    public static final GeneratedMessageV3.FieldAccessorTable STROKE_PARSER;
    public static final Descriptors.Descriptor transformDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable ROTATION_FIELD_NUMBER;
    public static final Descriptors.Descriptor keySlot07;
    public static final GeneratedMessageV3.FieldAccessorTable SCALE_FIELD_NUMBER;
    public static final Descriptors.Descriptor blendDescriptor2;
    public static final GeneratedMessageV3.FieldAccessorTable boundsAccessorTable;
    public static final Descriptors.Descriptor brushDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable brushAccessorTable;
    public static final Descriptors.Descriptor TILT_DESCRIPTOR;
    public static final GeneratedMessageV3.FieldAccessorTable PARSER;
    public static final Descriptors.Descriptor LayerDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable LayerAccessorTable;
    public static final Descriptors.Descriptor DELAY_FIELD_NUMBER;
    public static final GeneratedMessageV3.FieldAccessorTable GroupAccessorTable;
    public static final Descriptors.Descriptor LIFETIME_FIELD_NUMBER;
    public static final GeneratedMessageV3.FieldAccessorTable brushFieldTable;
    public static final Descriptors.Descriptor maskDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable ANGLE_FIELD_ACCESSOR_TABLE;
    public static final Descriptors.Descriptor OPACITY_DESCRIPTOR;
    public static final GeneratedMessageV3.FieldAccessorTable rootMessageAccessors;
    public static final Descriptors.Descriptor SPACING_DESCRIPTOR;
    public static final GeneratedMessageV3.FieldAccessorTable sensorValuesMessageAccessors;
    public static final Descriptors.Descriptor blendDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable blendAccessorTable;
    public static final Descriptors.Descriptor BRUSH_DESCRIPTOR;
    public static final GeneratedMessageV3.FieldAccessorTable BRUSH_FIELD_ACCESSOR_TABLE;
    public static final Descriptors.Descriptor DRAG_FIELD_NUMBER;
    public static final GeneratedMessageV3.FieldAccessorTable STROKE_MESSAGE_FIELD_ACCESSOR_TABLE;
    public static final Descriptors.Descriptor BRUSH_DESCRIPTOR2;
    public static final GeneratedMessageV3.FieldAccessorTable BRUSH_FIELD_ACCESSOR_TABLE2;
    public static final Descriptors.Descriptor maskDescriptor2;
    public static final GeneratedMessageV3.FieldAccessorTable MODE_FIELD_NUMBER;
    public static final Descriptors.Descriptor fillDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable fillAccessorTable;
    public static final Descriptors.Descriptor strokeDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable HARDNESS_FIELD_ACCESSOR_TABLE;
    public static final Descriptors.Descriptor brushPropertiesMessage;
    public static final GeneratedMessageV3.FieldAccessorTable brushPropertiesAccessorTable;
    public static final Descriptors.Descriptor canvasDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable FLOW_FIELD_ACCESSOR_TABLE;
    public static final Descriptors.Descriptor groupDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable FLAGS_FIELD_NUMBER;
    public static final Descriptors.Descriptor brushesMessage;
    public static final GeneratedMessageV3.FieldAccessorTable brushesMessageAccessors;
    public static final Descriptors.Descriptor keySlot28;
    public static final GeneratedMessageV3.FieldAccessorTable sequenceAccessorTable;
    public static final Descriptors.Descriptor gestureDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable gestureAccessorTable;

    static
    {
        final String[] descriptorNames = new String[]
        {
                "",
        };
        final Descriptors.FileDescriptor[] dependencies = new Descriptors.FileDescriptor[0];
        final Descriptors.FileDescriptor fileDescriptor = Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorNames, dependencies);
        defaultResolver = fileDescriptor;
        pointDescriptor = fileDescriptor.getMessageTypes().get(0);
        final String[] firstMessageFieldNames = {"", "", "", ""};
        blendModeAccessorTable = new GeneratedMessageV3.FieldAccessorTable(pointDescriptor, firstMessageFieldNames);
        pathDescriptor = defaultResolver.getMessageTypes().get(1);
        final String[] secondMessageFieldNames = {"", "", "", "", "", "", "", "", "", "", "", "", "",
                "", "", ""};
        pathAccessorTable = new GeneratedMessageV3.FieldAccessorTable(pathDescriptor, secondMessageFieldNames);
        pointerDescriptor = defaultResolver.getMessageTypes().get(2);
        final String[] shapeFieldNames = {"CoordX", "CoordY", "CoordZ", "Indices", "ShapeURI", "Size"};
        pointerAccessorTable = new GeneratedMessageV3.FieldAccessorTable(pointerDescriptor, shapeFieldNames);
        // Message type 3 has no accessor table here
        final Descriptors.Descriptor messageType3 = defaultResolver.getMessageTypes().get(3);
        colorDescriptor = defaultResolver.getMessageTypes().get(4);
        final String[] valueFieldNames = {"Value"};
        STROKE_DEFAULT_INSTANCE = new GeneratedMessageV3.FieldAccessorTable(colorDescriptor, valueFieldNames);
        colorDescriptor2 = defaultResolver.getMessageTypes().get(5);
        final String[] anotherValueFieldNames = {"Value"};
        STROKE_PARSER = new GeneratedMessageV3.FieldAccessorTable(colorDescriptor2, anotherValueFieldNames);
        transformDescriptor = defaultResolver.getMessageTypes().get(6);
        final String[] propertyFieldNames = {"Name", "Value"};
        ROTATION_FIELD_NUMBER = new GeneratedMessageV3.FieldAccessorTable(transformDescriptor, propertyFieldNames);
        keySlot07 = defaultResolver.getMessageTypes().get(7);
        final String[] statementFieldNames = {"Subject", "Predicate", "Object"};
        SCALE_FIELD_NUMBER = new GeneratedMessageV3.FieldAccessorTable(keySlot07, statementFieldNames);
        blendDescriptor2 = defaultResolver.getMessageTypes().get(8);
        final String[] inputContextFieldNames = {"", "EnvironmentID", "SensorContextID"};
        boundsAccessorTable = new GeneratedMessageV3.FieldAccessorTable(blendDescriptor2, inputContextFieldNames);
        brushDescriptor = defaultResolver.getMessageTypes().get(9);
        final String[] propertiesEntityFieldNames = {"", "Properties"};
        brushAccessorTable = new GeneratedMessageV3.FieldAccessorTable(brushDescriptor, propertiesEntityFieldNames);
        TILT_DESCRIPTOR = defaultResolver.getMessageTypes().get(10);
        final String[] typedPropertiesEntityFieldNames = {"", "Type", "Properties"};
        PARSER = new GeneratedMessageV3.FieldAccessorTable(TILT_DESCRIPTOR,
                typedPropertiesEntityFieldNames);
        LayerDescriptor = defaultResolver.getMessageTypes().get(11);
        final String[] secondPropertiesEntityFieldNames = {"", "Properties"};
        LayerAccessorTable = new GeneratedMessageV3.FieldAccessorTable(LayerDescriptor,
                secondPropertiesEntityFieldNames);
        DELAY_FIELD_NUMBER = defaultResolver.getMessageTypes().get(12);
        final String[] sensorContextFieldNames = {"", "SensorChannelsContext"};
        GroupAccessorTable = new GeneratedMessageV3.FieldAccessorTable(DELAY_FIELD_NUMBER, sensorContextFieldNames);
        LIFETIME_FIELD_NUMBER = defaultResolver.getMessageTypes().get(13);
        final String[] sensorChannelsContextFieldNames = {"", "Channels", "SamplingRateHint", "Latency",
                "InkInputProviderID", "InputDeviceID"};
        brushFieldTable = new GeneratedMessageV3.FieldAccessorTable(LIFETIME_FIELD_NUMBER,
                sensorChannelsContextFieldNames);
        maskDescriptor = defaultResolver.getMessageTypes().get(14);
        final String[] sensorChannelFieldNames = {"", "Type", "Metric", "Resolution", "Min", "Max", "Precision"};
        ANGLE_FIELD_ACCESSOR_TABLE = new GeneratedMessageV3.FieldAccessorTable(maskDescriptor, sensorChannelFieldNames);
        OPACITY_DESCRIPTOR = defaultResolver.getMessageTypes().get(15);
        final String[] inputContextDataFieldNames = {"InputContexts", "InkInputProviders", "InputDevices",
                "Environments", "SensorContexts"};
        rootMessageAccessors = new GeneratedMessageV3.FieldAccessorTable(OPACITY_DESCRIPTOR, inputContextDataFieldNames);
        SPACING_DESCRIPTOR = defaultResolver.getMessageTypes().get(16);
        final String[] channelDataFieldNames = {"SensorChannelID", "Values"};
        sensorValuesMessageAccessors = new GeneratedMessageV3.FieldAccessorTable(SPACING_DESCRIPTOR, channelDataFieldNames);
        blendDescriptor = defaultResolver.getMessageTypes().get(17);
        final String[] sensorDataFieldNames = {"", "InputContextID", "State", "Timestamp", "DataChannels"};
        blendAccessorTable = new GeneratedMessageV3.FieldAccessorTable(blendDescriptor, sensorDataFieldNames);
        BRUSH_DESCRIPTOR = defaultResolver.getMessageTypes().get(18);
        final String[] strokeFieldNames = {"", "StartParameter", "EndParameter", "SplineX", "SplineY", "SplineZ",
                "Red", "Green", "Blue", "Alpha", "Size", "Rotation", "ScaleX", "ScaleY", "ScaleZ", "OffsetX",
                "OffsetY", "OffsetZ", "SensorDataOffset", "SensorDataID", "SensorDataMapping", "Style"};
        BRUSH_FIELD_ACCESSOR_TABLE = new GeneratedMessageV3.FieldAccessorTable(BRUSH_DESCRIPTOR, strokeFieldNames);
        DRAG_FIELD_NUMBER = defaultResolver.getMessageTypes().get(19);
        final String[] vectorBrushFieldNames = {"Name", "Prototype", "Spacing"};
        STROKE_MESSAGE_FIELD_ACCESSOR_TABLE = new GeneratedMessageV3.FieldAccessorTable(DRAG_FIELD_NUMBER, vectorBrushFieldNames);
        BRUSH_DESCRIPTOR2 = defaultResolver.getMessageTypes().get(20);
        final String[] rasterBrushFieldNames = {"Name", "Spacing", "Scattering", "RotationMode", "ShapeTexture",
                "ShapeTextureURI", "FillTexture", "FillTextureURI", "FillWidth", "FillHeight", "RandomizeFill",
                "BlendMode"};
        BRUSH_FIELD_ACCESSOR_TABLE2 = new GeneratedMessageV3.FieldAccessorTable(BRUSH_DESCRIPTOR2, rasterBrushFieldNames);
        maskDescriptor2 = defaultResolver.getMessageTypes().get(21);
        final String[] nodeFieldNames = {"", "Depth", "Index", "Type", "GroupBoundingBox", "ChunkFromIndex",
                "ChunkToIndex"};
        MODE_FIELD_NUMBER = new GeneratedMessageV3.FieldAccessorTable(maskDescriptor2, nodeFieldNames);
        fillDescriptor = defaultResolver.getMessageTypes().get(22);
        final String[] viewFieldNames = {"Name", "Tree"};
        fillAccessorTable = new GeneratedMessageV3.FieldAccessorTable(fillDescriptor, viewFieldNames);
        strokeDescriptor = defaultResolver.getMessageTypes().get(23);
        final String[] pathPointPropertiesFieldNames = {"Size", "Red", "Green", "Blue", "Alpha", "Rotation",
                "ScaleX", "ScaleY", "ScaleZ", "OffsetX", "OffsetY", "OffsetZ"};
        HARDNESS_FIELD_ACCESSOR_TABLE = new GeneratedMessageV3.FieldAccessorTable(strokeDescriptor,
                pathPointPropertiesFieldNames);
        brushPropertiesMessage = defaultResolver.getMessageTypes().get(24);
        final String[] styleFieldNames = {"Properties", "BrushURI", "ParticlesRandomSeed", "RenderModeURI"};
        brushPropertiesAccessorTable = new GeneratedMessageV3.FieldAccessorTable(brushPropertiesMessage, styleFieldNames);
        canvasDescriptor = defaultResolver.getMessageTypes().get(25);
        final String[] inputDataFieldNames = {"InputContextData", "SensorData"};
        FLOW_FIELD_ACCESSOR_TABLE = new GeneratedMessageV3.FieldAccessorTable(canvasDescriptor, inputDataFieldNames);
        groupDescriptor = defaultResolver.getMessageTypes().get(26);
        final String[] inkDataFieldNames = {"Strokes"};
        FLAGS_FIELD_NUMBER = new GeneratedMessageV3.FieldAccessorTable(groupDescriptor, inkDataFieldNames);
        brushesMessage = defaultResolver.getMessageTypes().get(27);
        final String[] brushesFieldNames = {"VectorBrushes", "RasterBrushes"};
        brushesMessageAccessors = new GeneratedMessageV3.FieldAccessorTable(brushesMessage, brushesFieldNames);
        keySlot28 = defaultResolver.getMessageTypes().get(28);
        final String[] knowledgeGraphFieldNames = {"Statements"};
        sequenceAccessorTable = new GeneratedMessageV3.FieldAccessorTable(keySlot28, knowledgeGraphFieldNames);
        // Message types 29 to 32 have no accessor table here
        final Descriptors.Descriptor messageType29 = defaultResolver.getMessageTypes().get(29);
        final Descriptors.Descriptor messageType30 = defaultResolver.getMessageTypes().get(30);
        final Descriptors.Descriptor messageType31 = defaultResolver.getMessageTypes().get(31);
        final Descriptors.Descriptor messageType32 = defaultResolver.getMessageTypes().get(32);
        gestureDescriptor = defaultResolver.getMessageTypes().get(33);
        final String[] canvasFieldNames = {"InputData", "", "Brushes", "", "Views", "KnowledgeGraph",
                "Transform", "Properties"};
        gestureAccessorTable = new GeneratedMessageV3.FieldAccessorTable(gestureDescriptor, canvasFieldNames);
    }

  public enum BlendMode
      implements Internal.EnumLite {
    /**
     * <code>SOURCE_OVER = 0;</code>
     */
    SOURCE_OVER(0),
    /**
     * <code>DESTINATION_OVER = 1;</code>
     */
    DESTINATION_OVER(1),
    /**
     * <code>DESTINATION_OUT = 2;</code>
     */
    DESTINATION_OUT(2),
    /**
     * <code>LIGHTER = 3;</code>
     */
    LIGHTER(3),
    /**
     * <code>COPY = 4;</code>
     */
    COPY(4),
    /**
     * <code>MIN = 5;</code>
     */
    MIN(5),
    /**
     * <code>MAX = 6;</code>
     */
    MAX(6),
    UNRECOGNIZED(-1),
    ;

    public final int value;

    static {
      // called once while the enum is initialized; the result is not used
      values();
    }

    BlendMode(int value) {
      this.value = value;
    }

    @Override
    public final int getNumber() {
      // UNRECOGNIZED has no wire number; -1 only marks it and is never returned.
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }
  }

    public enum JitterMode implements Internal.EnumLite {
        /**
         * <code>NONE = 0;</code>
         */
        NONE(0),
        /**
         * <code>RANDOM = 1;</code>
         */
        RANDOM(1),
        /**
         * <code>TRAJECTORY = 2;</code>
         */
        TRAJECTORY(2),
        /**
         * Same rule as BlendMode.UNRECOGNIZED: getNumber() throws rather than return -1.
         */
        UNRECOGNIZED(-1);

        public final int number;

        static {
            values();
        }

        JitterMode(int value) {
            number = value;
        }

        @Override
        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return number;
            }
            throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
    }

  public enum PointerType
      implements Internal.EnumLite {
    /**
     * <code>PEN = 0;</code>
     */
    PEN(0),
    /**
     * <code>TOUCH = 1;</code>
     */
    TOUCH(1),
    /**
     * <code>MOUSE = 2;</code>
     */
    MOUSE(2),
    /**
     * <code>CONTROLLER = 3;</code>
     */
    CONTROLLER(3),
    UNRECOGNIZED(-1),
    ;

    public final int value;

    static {
      // called once while the enum is initialized; the result is not used
      values();
    }

    PointerType(int value) {
      this.value = value;
    }

    @Override
    public final int getNumber() {
      // UNRECOGNIZED has no wire number; -1 only marks it and is never returned.
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }
  }

    public enum CompositeOperation implements Internal.EnumLite
    {
        SOURCE_OVER(0),
        DESTINATION_OVER(1),
        DESTINATION_OUT(2),
        LIGHTER(3),
        COPY(4),
        MIN(5),
        MAX(6),
        /**
         * UNRECOGNIZED (-1) stands for wire numbers outside 0..6. It has no number of its own, so
         * getNumber() throws for it.
         */
        UNRECOGNIZED(-1);

        public final int number;

        static {
            // Calls values() once while the enum class is initialized. The returned array is
            // discarded.
            values();
        }

        CompositeOperation(int number) {
            this.number = number;
        }

        @Override
        public final int getNumber() {
            // Only the real values 0..6 have a number. Asking for the number of UNRECOGNIZED is an
            // error, not -1.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.number;
        }
    }

    public enum DirectionMode implements Internal.EnumLite {
        NONE(0),
        RANDOM(1),
        TRAJECTORY(2),
        UNRECOGNIZED(-1);

        public final int value;

        static {
            values();
        }

        DirectionMode(int value) {
            this.value = value;
        }

        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }
    }

  public enum ChunkType
      implements Internal.EnumLite {
    /**
     * <code>STROKE_GROUP = 0;</code>
     */
    STROKE_GROUP(0),
    /**
     * <code>SENSOR_DATA_GROUP = 1;</code>
     */
    SENSOR_DATA_GROUP(1),
    /**
     * <code>STROKE = 2;</code>
     */
    STROKE(2),
    /**
     * <code>SENSOR_DATA = 3;</code>
     */
    SENSOR_DATA(3),
    UNRECOGNIZED(-1),
    ;

    public final int value;

    static {
      // called once while the enum is initialized; the result is not used
      values();
    }

    ChunkType(int value) {
      this.value = value;
    }

    @Override
    public final int getNumber() {
      // UNRECOGNIZED has no wire number; -1 only marks it and is never returned.
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }
  }

    public enum SpreadMode implements Internal.EnumLite {
        NONE(0),
        RANDOM(1),
        TRAJECTORY(2),
        UNRECOGNIZED(-1);

        public final int value;

        static {
            values();
        }

        SpreadMode(int value) {
            this.value = value;
        }

        @Override
        public final int getNumber() {
            // Asking for the number of an unknown value fails, as in BlendMode.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }
    }

    public enum ToolType implements Internal.EnumLite {
        PEN(0),
        TOUCH(1),
        MOUSE(2),
        CONTROLLER(3),
        UNRECOGNIZED(-1);

        public final int value;

        static {
            values();
        }

        ToolType(int value) {
            this.value = value;
        }

        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }
    }

    public enum PointerState implements Internal.EnumLite {
        PLANE(0),
        HOVERING(1),
        IN_VOLUME(2),
        VOLUME_HOVERING(3),
        UNRECOGNIZED(-1);

        public final int value;

        static {
            values();
        }

        PointerState(int value) {
            this.value = value;
        }

        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }
    }

  public enum UnitType implements Internal.EnumLite {
    LENGTH(0),
    TIME(1),
    FORCE(2),
    ANGLE(3),
    NORMALIZED(4),
    LOGICAL(5),
    DIMENSIONLESS(6),
    UNRECOGNIZED(-1),
    ;

    static {
      values();
    }

    @Override
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    private UnitType(int value) {
      this.value = value;
    }
    public final int value;
  }

  public enum VariationMode implements Internal.EnumLite {
    NONE(0),
    RANDOM(1),
    TRAJECTORY(2),
    UNRECOGNIZED(-1),
    ;
    public final int number;
    public int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return number;
    }
    private VariationMode(int value) {
      this.number = value;
    }
    static {
      VariationMode.values();
    }
  }

  public enum HoverMode implements Internal.EnumLite {
    PLANE(0),
    HOVERING(1),
    IN_VOLUME(2),
    VOLUME_HOVERING(3),
    UNRECOGNIZED(-1),
    ;
    public final int number;

    public int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return number;
    }

    private HoverMode(int value) {
      this.number = value;
    }

    static {
      HoverMode.values();
    }

  }

    /**
     * Gesture message with five singular message fields (numbers 1, 2, 3, 6, 7) and three repeated
     * ones (4, 5, 8). Instances come from Builder or PARSER. The memoized size and hash assume the
     * fields are not changed after they are first computed.
     */
    public static final class Gesture extends GeneratedMessageV3 implements MessageOrBuilder {
        public static final Gesture DEFAULT_INSTANCE = new Gesture();
        public static final Parser<Gesture> PARSER = new AbstractParser<Gesture>() {
            @Override
            public final Gesture parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                Gesture gesture = new Gesture();
                // fails with a NullPointerException when no registry is given
                extensionRegistry.getClass();
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
                int done = 0;
                int mutableBitField0 = 0;
                while (done == 0) {
                    try {
                        try {
                            int tag = input.readTag();
                            // A tag of 0 marks the end of input and falls through to set done.
                            if (tag != 0) {
                                Bounds.Builder styleBuilder = null;
                                Sequence.Builder transformBuilder = null;
                                Color2.Builder boundsBuilder = null;
                                ShapeGroup.Builder velocityBuilder = null;
                                Drawing.Builder poseBuilder = null;
                                // Each tag is (field number << 3) | 2, the length-delimited wire
                                // type. So 10 is field 1, 18 is field 2, and so on up to 66 for
                                // field 8. Changing a field number here needs the same change in
                                // writeTo, getSerializedSize and hashCode.
                                if (tag == 10) {
                                    // A singular message field that appears more than once in the
                                    // input is merged with the earlier value rather than replaced.
                                    // A pose sent in two pieces therefore ends up as one combined
                                    // Drawing.
                                    Drawing currentPose = gesture.pose;
                                    if (currentPose != null) {
                                        poseBuilder = currentPose.toBuilder();
                                    }
                                    Drawing pose = gesture.pose = (Drawing) input.readMessage(Drawing.parser, extensionRegistry);
                                    if (poseBuilder != null) {
                                        poseBuilder.mergeFrom(pose);
                                        gesture.pose = poseBuilder.buildPartial();
                                    }
                                    continue;
                                }
                                if (tag == 18) {
                                    ShapeGroup currentVelocity = gesture.velocity;
                                    if (currentVelocity != null) {
                                        velocityBuilder = currentVelocity.toBuilder();
                                    }
                                    ShapeGroup point = gesture.velocity = (ShapeGroup) input.readMessage(ShapeGroup.parser, extensionRegistry);
                                    if (velocityBuilder != null) {
                                        velocityBuilder.mergeFrom(point);
                                        gesture.velocity = velocityBuilder.buildPartial();
                                    }
                                    continue;
                                }
                                if (tag == 26) {
                                    Color2 currentBounds = gesture.bounds;
                                    if (currentBounds != null) {
                                        boundsBuilder = currentBounds.toBuilder();
                                    }
                                    Color2 color = gesture.bounds = (Color2) input.readMessage(Color2.PARSER, extensionRegistry);
                                    if (boundsBuilder != null) {
                                        boundsBuilder.mergeFrom(color);
                                        gesture.bounds = boundsBuilder.buildPartial();
                                    }
                                    continue;
                                }
                                if (tag == 34) {
                                    // Bit 8 of mutableBitField0 records that points now holds an
                                    // ArrayList created by this parse. The first field-4 entry
                                    // replaces the shared empty list and later entries append to
                                    // it. Bits 0x10 and 0x80 do the same for samples and events.
                                    if ((mutableBitField0 & 8) == 0) {
                                        gesture.points = new ArrayList<>();
                                        mutableBitField0 |= 8;
                                    }
                                    gesture.points.add((StrokeItem) input.readMessage(StrokeItem.parser, extensionRegistry));
                                    continue;
                                }
                                if (tag == 42) {
                                    if ((mutableBitField0 & 0x10) == 0) {
                                        gesture.samples = new ArrayList<>();
                                        mutableBitField0 |= 0x10;
                                    }
                                    gesture.samples.add((Dimensions) input.readMessage(Dimensions.parser, extensionRegistry));
                                    continue;
                                }
                                if (tag == 50) {
                                    Sequence currentTransform = gesture.transform;
                                    if (currentTransform != null) {
                                        transformBuilder = currentTransform.toBuilder();
                                    }
                                    Sequence sequence = gesture.transform = (Sequence) input.readMessage(Sequence.PARSER, extensionRegistry);
                                    if (transformBuilder != null) {
                                        transformBuilder.mergeFrom(sequence);
                                        gesture.transform = transformBuilder.buildPartial();
                                    }
                                    continue;
                                }
                                if (tag == 58) {
                                    Bounds currentStyle = gesture.style;
                                    if (currentStyle != null) {
                                        styleBuilder = currentStyle.toBuilder();
                                    }
                                    Bounds bounds = gesture.style = (Bounds) input.readMessage(Bounds.PARSER, extensionRegistry);
                                    if (styleBuilder != null) {
                                        styleBuilder.mergeFrom(bounds);
                                        gesture.style = styleBuilder.buildPartial();
                                    }
                                    continue;
                                }
                                if (tag == 66) {
                                    if ((mutableBitField0 & 0x80) == 0) {
                                        gesture.events = new ArrayList<>();
                                        mutableBitField0 |= 0x80;
                                    }
                                    gesture.events.add((ClipStyle) input.readMessage(ClipStyle.PARSER, extensionRegistry));
                                    continue;
                                }
                                // Fields with other tags are kept in unknownFields so writeTo
                                // emits them again. A false return, for an end-group tag, ends the
                                // loop the same way tag 0 does.
                                if (unknownFields.mergeFieldFrom(tag, input)) {
                                    continue;
                                }
                            }
                            done = 1;
                        } catch (InvalidProtocolBufferException e) {
                            // Attaching the partly filled message lets Builder.mergeFrom keep
                            // everything read before the error.
                            e.setUnfinishedMessage(gesture);
                            throw e;
                        } catch (IOException e) {
                            // Plain I/O errors are wrapped so callers only ever see
                            // InvalidProtocolBufferException, still carrying the partial message.
                            InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e);
                            wrapped.setUnfinishedMessage(gesture);
                            throw wrapped;
                        }
                    } catch (Throwable th) {
                        if ((mutableBitField0 & 8) != 0) {
                            gesture.points = Collections.unmodifiableList(gesture.points);
                        }
                        if ((mutableBitField0 & 0x10) != 0) {
                            gesture.samples = Collections.unmodifiableList(gesture.samples);
                        }
                        if ((mutableBitField0 & 0x80) != 0) {
                            gesture.events = Collections.unmodifiableList(gesture.events);
                        }
                        gesture.unknownFields = unknownFields.build();
                        throw th;
                    }
                }
                // On success the repeated lists are frozen the same way. Lists that never appeared
                // keep the empty list set by the constructor.
                if ((mutableBitField0 & 8) != 0) {
                    gesture.points = Collections.unmodifiableList(gesture.points);
                }
                if ((mutableBitField0 & 0x10) != 0) {
                    gesture.samples = Collections.unmodifiableList(gesture.samples);
                }
                if ((mutableBitField0 & 0x80) != 0) {
                    gesture.events = Collections.unmodifiableList(gesture.events);
                }
                gesture.unknownFields = unknownFields.build();
                return gesture;
            }
        };
        public Drawing pose;
        public ShapeGroup velocity;
        public Color2 bounds;
        public Sequence transform;
        public Bounds style;
        /**
         * -1 means not yet computed, 1 means initialized and 0 means not initialized.
         */
        public byte memoizedIsInitialized = -1;
        public List<StrokeItem> points;
        public List<Dimensions> samples;
        public List<ClipStyle> events;

        public Gesture(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * Repeated fields start as the shared immutable empty list and are never null, so size,
         * equals and hashCode need no null checks.
         */
        public Gesture() {
            this.points = Collections.emptyList();
            this.samples = Collections.emptyList();
            this.events = Collections.emptyList();
        }

        @Override
        public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            // The accessor table is bound to Gesture and its Builder on first use and serves
            // reflective field access.
            GeneratedMessageV3.FieldAccessorTable accessorTable = CanvasProto.gestureAccessorTable;
            accessorTable.ensureFieldAccessorsInitialized(Gesture.class, Gesture.Builder.class);
            return accessorTable;
        }

        @Override
        public final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
            return new Builder(builderParent);
        }

        /**
         * Singular message getters never return null: an unset field reads as that type's
         * DEFAULT_INSTANCE. Test the field against null, or call hasStyle, to tell "unset" from
         * "set to an empty value".
         */
        public final Color2 getBounds() {
            Color2 bounds = this.bounds;
            return bounds == null ? Color2.DEFAULT_INSTANCE : bounds;
        }

        public static Gesture parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public final ShapeGroup getVelocity() {
            ShapeGroup velocity = this.velocity;
            return velocity == null ? ShapeGroup.defaultInstance : velocity;
        }

        public final Drawing getPose() {
            Drawing pose = this.pose;
            return pose == null ? Drawing.defaultInstance : pose;
        }

        public final Sequence getTransform() {
            Sequence transform = this.transform;
            return transform == null ? Sequence.DEFAULT_INSTANCE : transform;
        }

        public final Bounds getStyle() {
            Bounds style = this.style;
            return style == null ? Bounds.defaultInstance : style;
        }

        /**
         * Only style has a has-method. Presence of the other message fields is checked by
         * comparing the field with null.
         */
        public final boolean hasStyle() {
            return this.style != null;
        }

        @Override
        public final Builder toBuilder() {
            Builder handler;
            // The default instance holds no data, so it gets a plain new builder without a merge.
            if (this == DEFAULT_INSTANCE) {
                handler = new Builder();
            } else {
                handler = new Builder();
                handler.mergeFrom(this);
            }
            return handler;
        }

        @Override
        public final int getSerializedSize() {
            // A memoizedSize of -1 means not yet computed. The first result is reused on every
            // later call.
            int i = this.memoizedSize;
            if (i != -1) {
                return i;
            }
            // This must count exactly the fields writeTo emits, under the same conditions.
            // Otherwise the length prefix an enclosing message writes for this one will not match
            // the bytes.
            int $variableSize = 0;
            if (this.pose != null) {
                $variableSize = 0 + CodedOutputStream.computeMessageSize(1, getPose());
            }
            if (this.velocity != null) {
                $variableSize += CodedOutputStream.computeMessageSize(2, getVelocity());
            }
            if (this.bounds != null) {
                $variableSize += CodedOutputStream.computeMessageSize(3, getBounds());
            }
            for (int i2 = 0; i2 < this.points.size(); i2++) {
                $variableSize += CodedOutputStream.computeMessageSize(4, this.points.get(i2));
            }
            for (int i3 = 0; i3 < this.samples.size(); i3++) {
                $variableSize += CodedOutputStream.computeMessageSize(5, this.samples.get(i3));
            }
            if (this.transform != null) {
                $variableSize += CodedOutputStream.computeMessageSize(6, getTransform());
            }
            if (this.style != null) {
                $variableSize += CodedOutputStream.computeMessageSize(7, getStyle());
            }
            for (int i4 = 0; i4 < this.events.size(); i4++) {
                $variableSize += CodedOutputStream.computeMessageSize(8, this.events.get(i4));
            }
            int serializedSize = this.unknownFields.getSerializedSize() + $variableSize;
            this.memoizedSize = serializedSize;
            return serializedSize;
        }

        /**
         * memoizedIsInitialized starts at -1 and this method only ever sets it to 1. With no
         * required fields checked here, every Gesture reports itself initialized.
         */
        @Override
        public final boolean isInitialized() {
            byte b = this.memoizedIsInitialized;
            if (b == 1) {
                return true;
            }
            if (b == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Gesture)) {
                return super.equals(obj);
            }
            Gesture gesture = (Gesture) obj;
            // Presence is compared before values. A message whose pose is set to an empty Drawing
            // differs from one with pose unset, even though getPose returns equal values for both.
            // The same rule holds for each singular field below.
            if ((this.pose != null) != (gesture.pose != null) || ((this.pose != null) && !getPose().equals(gesture.getPose()))) {
                return false;
            }
            if ((this.velocity != null) != (gesture.velocity != null) || ((this.velocity != null) && !getVelocity().equals(gesture.getVelocity()))) {
                return false;
            }
            if ((this.bounds != null) != (gesture.bounds != null) || ((this.bounds != null) && !getBounds().equals(gesture.getBounds()))) {
                return false;
            }
            if (!this.points.equals(gesture.points) || !this.samples.equals(gesture.samples)) {
                return false;
            }
            if ((this.transform != null) != (gesture.transform != null) || ((this.transform != null) && !getTransform().equals(gesture.getTransform()))) {
                return false;
            }
            if (hasStyle() != gesture.hasStyle() || (hasStyle() && !getStyle().equals(gesture.getStyle()))) {
                return false;
            }
            return this.events.equals(gesture.events) && this.unknownFields.equals(gesture.unknownFields);
        }

        @Override
        public final void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            // Fields are written in ascending field-number order, 1 to 8, with unknown fields
            // last. Absent singular fields and empty lists write nothing.
            if (this.pose != null) {
                codedOutputStream.writeMessage(1, getPose());
            }
            if (this.velocity != null) {
                codedOutputStream.writeMessage(2, getVelocity());
            }
            if (this.bounds != null) {
                codedOutputStream.writeMessage(3, getBounds());
            }
            for (int i = 0; i < this.points.size(); i++) {
                codedOutputStream.writeMessage(4, this.points.get(i));
            }
            for (int i2 = 0; i2 < this.samples.size(); i2++) {
                codedOutputStream.writeMessage(5, this.samples.get(i2));
            }
            if (this.transform != null) {
                codedOutputStream.writeMessage(6, getTransform());
            }
            if (this.style != null) {
                codedOutputStream.writeMessage(7, getStyle());
            }
            for (int i3 = 0; i3 < this.events.size(); i3++) {
                codedOutputStream.writeMessage(8, this.events.get(i3));
            }
            this.unknownFields.writeTo(codedOutputStream);
        }

        @Override
        public final Message.Builder newBuilderForType() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        @Override
        public final int hashCode() {
            // 0 means not computed, so a hash that happens to work out to 0 is recomputed on every
            // call.
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            // Each present field is mixed in as h = (h*37 + number)*53 + valueHash; for pose, h
            // becomes (h*37 + 1)*53 + the pose hash. Unset fields and empty lists add nothing,
            // matching what equals ignores.
            int hashCode = gestureDescriptor.hashCode() + 779;
            if ((this.pose != null) == true) {
                hashCode = (((hashCode * 37) + 1) * 53) + getPose().hashCode();
            }
            if ((this.velocity != null) == true) {
                hashCode = (((hashCode * 37) + 2) * 53) + getVelocity().hashCode();
            }
            if ((this.bounds != null) == true) {
                hashCode = (((hashCode * 37) + 3) * 53) + getBounds().hashCode();
            }
            if (this.points.size() > 0) {
                hashCode = (((hashCode * 37) + 4) * 53) + this.points.hashCode();
            }
            if (this.samples.size() > 0) {
                hashCode = (((hashCode * 37) + 5) * 53) + this.samples.hashCode();
            }
            if ((this.transform != null) == true) {
                hashCode = (((hashCode * 37) + 6) * 53) + getTransform().hashCode();
            }
            if (hasStyle()) {
                hashCode = (((hashCode * 37) + 7) * 53) + getStyle().hashCode();
            }
            if (this.events.size() > 0) {
                hashCode = (((hashCode * 37) + 8) * 53) + this.events.hashCode();
            }
            int hashCode2 = this.unknownFields.hashCode() + (hashCode * 29);
            this.memoizedHashCode = hashCode2;
            return hashCode2;
        }

        @Override
        public final Message getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        @Override
        public final Parser<Gesture> getParserForType() {
            return PARSER;
        }

        /**
         * Bits 8, 16 and 128 of bitField0 mark that points, samples and events are ArrayLists
         * owned by this builder and may be appended to. When a bit is clear, the list may be
         * shared with a built message or another Gesture and must be copied first.
         */
        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements MessageOrBuilder {
            public int bitField0;
            public Drawing pose;
            public ShapeGroup velocity;
            public Color2 bounds;
            public Sequence transform;
            public Bounds style;
            public List<StrokeItem> points = Collections.emptyList();
            public List<Dimensions> samples = Collections.emptyList();
            public List<ClipStyle> events = Collections.emptyList();

            public Builder() {
                // reads the default instance so the message class is initialized
                Gesture gesture = Gesture.DEFAULT_INSTANCE;
            }

            @Override
            public final Message build() {
                Gesture gesture = buildPartial();
                // With isInitialized as written here, this check always passes, so build returns
                // the same message buildPartial does.
                if (!gesture.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(gesture);
                }
                return gesture;
            }

            public Builder(GeneratedMessageV3.BuilderParent builderParent) {
                super(builderParent);
                // reads the default instance so the message class is initialized
                Gesture gesture = Gesture.DEFAULT_INSTANCE;
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
                return super.mergeUnknownFields(unknownFieldSet);
            }

            @Override
            public final Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                super.setField(fieldDescriptor, obj);
                return this;
            }

            @Override
            public final Builder mergeFrom(Message message) {
                if (message instanceof Gesture) {
                    mergeFrom((Gesture) message);
                } else {
                    super.mergeFrom(message);
                }
                return this;
            }

            /**
             * On a parse error, the fields read before it are still merged into this builder. The
             * exception is then rethrown as its underlying IOException where there is one. The
             * builder is therefore not unchanged after a failure.
             */
            @Override
            public final Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                Gesture unfinished = null;
                Gesture parsed;
                try {
                    try {
                        parsed = (Gesture) Gesture.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                    } catch (InvalidProtocolBufferException e) {
                        unfinished = (Gesture) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    if (unfinished != null) {
                        mergeFrom(unfinished);
                    }
                    throw th;
                }
                mergeFrom(parsed);
                return this;
            }

            @Override
            public final Builder clone() {
                return (Builder) super.clone();
            }

            @Override
            public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                GeneratedMessageV3.FieldAccessorTable initialize = CanvasProto.gestureAccessorTable;
                initialize.ensureFieldAccessorsInitialized(Gesture.class, Gesture.Builder.class);
                return initialize;
            }

            @Override
            public final Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                super.addRepeatedField(fieldDescriptor, obj);
                return this;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
                return super.setUnknownFields(unknownFieldSet);
            }

            @Override
            public final Gesture buildPartial() {
                Gesture gesture = new Gesture(this);
                int i = this.bitField0;
                gesture.pose = this.pose;
                gesture.velocity = this.velocity;
                gesture.bounds = this.bounds;
                // The built message shares this builder's list. Wrapping it read-only and clearing
                // bit 8 (-9 is ~8) forces a later append here to copy into a new ArrayList first,
                // so the built message does not change afterwards. Starting from bitField0 = 0x98,
                // the three clears leave 0.
                if ((i & 8) != 0) {
                    this.points = Collections.unmodifiableList(this.points);
                    this.bitField0 &= -9;
                }
                gesture.points = this.points;
                if ((this.bitField0 & 16) != 0) {
                    this.samples = Collections.unmodifiableList(this.samples);
                    this.bitField0 &= -17;
                }
                gesture.samples = this.samples;
                gesture.transform = this.transform;
                gesture.style = this.style;
                if ((this.bitField0 & 128) != 0) {
                    this.events = Collections.unmodifiableList(this.events);
                    this.bitField0 &= -129;
                }
                gesture.events = this.events;
                onBuilt();
                return gesture;
            }

            public final void mergeFrom(Gesture gesture) {
                // Merging the default instance changes nothing, so returning early also skips the
                // onChanged calls.
                if (gesture == Gesture.DEFAULT_INSTANCE) {
                    return;
                }
                // An unset field in the incoming message leaves this one untouched. When both
                // sides hold a pose, they are combined through a fresh builder, existing value
                // first and incoming second. The other singular fields follow the same pattern.
                if ((gesture.pose != null) == true) {
                    Drawing pose = gesture.getPose();
                    Drawing pose2 = this.pose;
                    if (pose2 != null) {
                        Drawing.Builder builder = Drawing.defaultInstance.toBuilder();
                        builder.mergeFrom(pose2);
                        builder.mergeFrom(pose);
                        this.pose = builder.buildPartial();
                    } else {
                        this.pose = pose;
                    }
                    onChanged();
                }
                if ((gesture.velocity != null) == true) {
                    ShapeGroup point = gesture.getVelocity();
                    ShapeGroup point2 = this.velocity;
                    if (point2 != null) {
                        ShapeGroup.Builder builder2 = ShapeGroup.defaultInstance.toBuilder();
                        builder2.mergeFrom(point2);
                        builder2.mergeFrom(point);
                        this.velocity = builder2.buildPartial();
                    } else {
                        this.velocity = point;
                    }
                    onChanged();
                }
                if ((gesture.bounds != null) == true) {
                    Color2 handler = gesture.getBounds();
                    Color2 handler2 = this.bounds;
                    if (handler2 != null) {
                        Color2.Builder handler3 = Color2.DEFAULT_INSTANCE.toBuilder();
                        handler3.mergeFrom(handler2);
                        handler3.mergeFrom(handler);
                        this.bounds = handler3.buildPartial();
                    } else {
                        this.bounds = handler;
                    }
                    onChanged();
                }
                // When this builder has no points, it adopts the incoming read-only list itself
                // and clears bit 8 to mark it as not owned. A later merge then copies before
                // addAll. Existing entries stay first: 2 points here and 3 incoming give 5, in
                // that order.
                if (!gesture.points.isEmpty()) {
                    if (this.points.isEmpty()) {
                        this.points = gesture.points;
                        this.bitField0 &= -9;
                    } else {
                        if ((this.bitField0 & 8) == 0) {
                            this.points = new ArrayList<>(this.points);
                            this.bitField0 |= 8;
                        }
                        this.points.addAll(gesture.points);
                    }
                    onChanged();
                }
                // Same ownership rule for samples, with bit 16, cleared by -17.
                if (!gesture.samples.isEmpty()) {
                    if (this.samples.isEmpty()) {
                        this.samples = gesture.samples;
                        this.bitField0 &= -17;
                    } else {
                        if ((this.bitField0 & 16) == 0) {
                            this.samples = new ArrayList<>(this.samples);
                            this.bitField0 |= 16;
                        }
                        this.samples.addAll(gesture.samples);
                    }
                    onChanged();
                }
                if ((gesture.transform != null) == true) {
                    Sequence sequence = gesture.getTransform();
                    Sequence sequence2 = this.transform;
                    if (sequence2 != null) {
                        Sequence.Builder builder3 = Sequence.DEFAULT_INSTANCE.toBuilder();
                        builder3.mergeFrom(sequence2);
                        builder3.mergeFrom(sequence);
                        this.transform = builder3.buildPartial();
                    } else {
                        this.transform = sequence;
                    }
                    onChanged();
                }
                if (gesture.hasStyle()) {
                    Bounds bounds = gesture.getStyle();
                    Bounds bounds2 = this.style;
                    if (bounds2 != null) {
                        Bounds.Builder builder4 = Bounds.defaultInstance.toBuilder();
                        builder4.mergeFrom(bounds2);
                        builder4.mergeFrom(bounds);
                        this.style = builder4.buildPartial();
                    } else {
                        this.style = bounds;
                    }
                    onChanged();
                }
                // Same ownership rule for events, with bit 128, cleared by -129.
                if (!gesture.events.isEmpty()) {
                    if (this.events.isEmpty()) {
                        this.events = gesture.events;
                        this.bitField0 &= -129;
                    } else {
                        if ((this.bitField0 & 128) == 0) {
                            this.events = new ArrayList<>(this.events);
                            this.bitField0 |= 128;
                        }
                        this.events.addAll(gesture.events);
                    }
                    onChanged();
                }
                // Unknown fields are merged after all known fields.
                Builder merged = (Builder) super.mergeUnknownFields(gesture.unknownFields);
                onChanged();
            }

            @Override
            public final Descriptors.Descriptor getDescriptorForType() {
                return CanvasProto.gestureDescriptor;
            }

            @Override
            public final Message getDefaultInstanceForType() {
                return Gesture.DEFAULT_INSTANCE;
            }
        }
    }

    /**
     * Message with one repeated field, entries_ as field 1, plus unknown fields kept in
     * unknownFields.
     */
    public static final class Sequence
            extends GeneratedMessageV3
            implements MessageOrBuilder {
        public static final Sequence DEFAULT_INSTANCE = new Sequence();
        public static final BundleParser PARSER = new BundleParser();
        /**
         * -1 means not yet checked, 1 means initialized and 0 means not; isInitialized() fills it
         * in once.
         */
        public byte memoizedIsInitialized = -1;
        public List<Brush7> entries_;

        public Sequence(
                GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        public Sequence() {
            // Starts on the shared empty list, which is never mutated; builders replace it
            // instead.
            entries_ = Collections.emptyList();
        }

        /**
         * Lets the parser in this package hand over the unknown fields it collected.
         */
        void setParsedUnknownFields(UnknownFieldSet unknownFields) {
            this.unknownFields = unknownFields;
        }

        @Override
        public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            GeneratedMessageV3.FieldAccessorTable accessorTable = CanvasProto.sequenceAccessorTable;
            // Prepares the shared table for this message and builder class pair on every call
            // before handing it out.
            accessorTable.ensureFieldAccessorsInitialized(Sequence.class, Builder.class);
            return accessorTable;
        }

        @Override
        public final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        @Override
        public final Builder toBuilder() {
            Builder builder;
            // The default instance has nothing to copy, so it gets a blank builder instead of a
            // merge.
            if (this == DEFAULT_INSTANCE) {
                builder = new Builder();
            } else {
                builder = new Builder();
                builder.mergeFrom(this);
            }
            return builder;
        }

        @Override
        public final int getSerializedSize() {
            // memoizedSize caches the serialized size, and -1 means not yet computed. The cache
            // holds because a built message only gets read-only lists from its builder.
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            for (int i = 0; i < entries_.size(); i++) {
                // Each entry is counted under field number 1; this must match the tag writeTo()
                // writes, or the size and the bytes disagree.
                size += CodedOutputStream.computeMessageSize(1, entries_.get(i));
            }
            // Unknown fields are added so the size equals exactly what writeTo() emits.
            return memoizedSize = unknownFields.getSerializedSize() + size;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            // No field here is checked, so the result is always true and is cached as 1.
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Sequence)) {
                // Other types go to the base comparison rather than returning false outright.
                return super.equals(obj);
            }
            Sequence other = (Sequence) obj;
            if (!entries_.equals(other.entries_)) {
                return false;
            }
            // Unknown fields count toward equality, so equal entries with different unknown bytes
            // are not equal.
            if (!unknownFields.equals(other.unknownFields)) {
                return false;
            }
            return true;
        }

        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            // Entries go out in list order, each as field 1, with unknown fields written last.
            for (int i = 0; i < entries_.size(); i++) {
                output.writeMessage(1, entries_.get(i));
            }
            unknownFields.writeTo(output);
        }

        @Override
        public final Message.Builder newBuilderForType() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        @Override
        public final int hashCode() {
            // memoizedHashCode caches the hash, and 0 means not yet computed, so a hash that comes
            // out as 0 is recomputed on every call.
            int memoizedHash = memoizedHashCode;
            if (memoizedHash != 0) {
                return memoizedHash;
            }
            // Seeding with the descriptor's hash makes the result depend on the message type as
            // well as its contents.
            int hash = CanvasProto.keySlot28.hashCode() + 779;
            // Mixes in the field number and the list's hash when the list is not empty.
            int mixed = (entries_.size() > 0 ? (hash * 37 + 1) * 53 + entries_.hashCode() : hash) * 29;
            return memoizedHashCode = unknownFields.hashCode() + mixed;
        }

        @Override
        public final Message getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        @Override
        public final Parser<Sequence> getParserForType() {
            return PARSER;
        }

        /**
         * Builder for Sequence. Bit 1 of bitField0 set means entries_ is an ArrayList this builder
         * owns and may change; clear means the list may be shared with a message and must be
         * copied before any change.
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                MessageOrBuilder {
            public int bitField0;
            public List<Brush7> entries_ = Collections.emptyList();

            /**
             * Starts with the shared empty list and bit 1 clear, so nothing is owned yet.
             */
            public Builder() {
                Sequence defaultInstance = Sequence.DEFAULT_INSTANCE;
            }

            @Override
            public final Message build() {
                Sequence result = buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            public Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                Sequence defaultInstance = Sequence.DEFAULT_INSTANCE;
            }

            @Override
            public final Builder setField(Descriptors.FieldDescriptor field, Object value) {
                super.setField(field, value);
                return this;
            }

            @Override
            public final Builder mergeFrom(Message message) {
                if (message instanceof Sequence) {
                    mergeFrom((Sequence) message);
                } else {
                    super.mergeFrom(message);
                }
                return this;
            }

            @Override
            public final Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                mergeFromStream(input, extensionRegistry);
                return this;
            }

            @Override
            public final Builder clone() {
                return (Builder) super.clone();
            }

            @Override
            public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                GeneratedMessageV3.FieldAccessorTable accessorTable = CanvasProto.sequenceAccessorTable;
                accessorTable.ensureFieldAccessorsInitialized(Sequence.class, Builder.class);
                return accessorTable;
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }

            @Override
            public final Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                super.addRepeatedField(field, value);
                return this;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                // Replaces the unknown fields outright rather than merging them.
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Sequence buildPartial() {
                Sequence result = new Sequence(this);
                // Freezes the owned list and clears the bit, so the message and the builder share
                // one read-only list and the next append in the builder copies it first.
                if ((bitField0 & 1) != 0) {
                    entries_ = Collections.unmodifiableList(entries_);
                    bitField0 &= ~1;
                }
                result.entries_ = entries_;
                onBuilt();
                return result;
            }

            public final void mergeFrom(Sequence other) {
                // Merging the default instance returns at once and leaves the lists and unknown
                // fields untouched.
                if (other == Sequence.DEFAULT_INSTANCE) {
                    return;
                }
                if (!other.entries_.isEmpty()) {
                    // An empty builder list takes the other message's list by reference; the bit
                    // is cleared so a later append copies instead of changing the other message's
                    // list.
                    if (entries_.isEmpty()) {
                        entries_ = other.entries_;
                        bitField0 &= ~1;
                    } else {
                        // First append after sharing: make a private ArrayList and mark it owned.
                        if ((bitField0 & 1) == 0) {
                            entries_ = new ArrayList<>(entries_);
                            bitField0 |= 1;
                        }
                        // Order is kept: this builder's entries first, then the other message's.
                        entries_.addAll(other.entries_);
                    }
                    onChanged();
                }
                // The other message's unknown fields are merged in too.
                Builder builder = (Builder) super.mergeUnknownFields(other.unknownFields);
                onChanged();
            }

            public final void mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                // If parsing throws, the message carried by the exception is merged before the
                // error is rethrown, so fields read before the failure stay in the builder. A
                // successful parse is merged once, after the try.
                Sequence parsedMessage = null;
                Sequence message;
                try {
                    try {
                        message = (Sequence) Sequence.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (Sequence) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable t) {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                    throw t;
                }
                mergeFrom(message);
            }

            @Override
            public final Descriptors.Descriptor getDescriptorForType() {
                return CanvasProto.keySlot28;
            }

            @Override
            public final Message getDefaultInstanceForType() {
                return Sequence.DEFAULT_INSTANCE;
            }

        }
    }

    /**
     * Message with two repeated fields, pages_ as field 1 and layers_ as field 2, plus unknown
     * fields in unknownFields.
     */
    public static final class Color2
            extends GeneratedMessageV3
            implements MessageOrBuilder {
        public static final Color2 DEFAULT_INSTANCE = new Color2();
        public static final CollectionParser PARSER = new CollectionParser();
        public byte memoizedIsInitialized = -1;
        public List<Blur> pages_;
        public List<Brush6> layers_;

        public Color2(
                GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * Both lists start on the shared empty list, which is never mutated.
         */
        public Color2() {
            pages_ = Collections.emptyList();
            layers_ = Collections.emptyList();
        }

        /**
         * Lets the parser in this package hand over the unknown fields it collected.
         */
        void setParsedUnknownFields(UnknownFieldSet unknownFields) {
            this.unknownFields = unknownFields;
        }

        @Override
        public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            GeneratedMessageV3.FieldAccessorTable accessorTable = CanvasProto.brushesMessageAccessors;
            accessorTable.ensureFieldAccessorsInitialized(Color2.class, Builder.class);
            return accessorTable;
        }

        @Override
        public final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        @Override
        public final Builder toBuilder() {
            Builder builder;
            if (this == DEFAULT_INSTANCE) {
                builder = new Builder();
            } else {
                builder = new Builder();
                builder.mergeFrom(this);
            }
            return builder;
        }

        @Override
        public final int getSerializedSize() {
            // memoizedSize caches the serialized size, and -1 means not yet computed.
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            // Pages are counted under field 1 and layers under field 2, matching the tags writeTo()
            // writes.
            for (int i = 0; i < pages_.size(); i++) {
                size += CodedOutputStream.computeMessageSize(1, pages_.get(i));
            }
            for (int i = 0; i < layers_.size(); i++) {
                size += CodedOutputStream.computeMessageSize(2, layers_.get(i));
            }
            return memoizedSize = unknownFields.getSerializedSize() + size;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            // No field here is checked, so the result is always true and is cached as 1.
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public final boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Color2)) {
                return super.equals(obj);
            }
            Color2 other = (Color2) obj;

            // Both lists and the unknown fields must match; list order matters.
            if (!pages_.equals(other.pages_)) return false;
            if (!layers_.equals(other.layers_)) return false;
            if (!unknownFields.equals(other.unknownFields)) return false;
            return true;
        }

        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            // Pages go out before layers, each list in its own order, with unknown fields last.
            for (int i = 0; i < pages_.size(); i++) {
                output.writeMessage(1, pages_.get(i));
            }
            for (int i = 0; i < layers_.size(); i++) {
                output.writeMessage(2, layers_.get(i));
            }
            unknownFields.writeTo(output);
        }

        @Override
        public final Message.Builder newBuilderForType() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        @Override
        public final int hashCode() {
            // memoizedHashCode caches the hash, and 0 means not yet computed, so a hash of 0 is
            // recomputed on every call.
            int memoizedHash = memoizedHashCode;
            if (memoizedHash != 0) {
                return memoizedHash;
            }
            int hash = CanvasProto.brushesMessage.hashCode() + 779;
            // Mixes in each non-empty list with its field number.
            if (pages_.size() > 0) {
                hash = (hash * 37 + 1) * 53 + pages_.hashCode();
            }
            int mixed = (layers_.size() > 0 ? (hash * 37 + 2) * 53 + layers_.hashCode() : hash) * 29;
            return memoizedHashCode = unknownFields.hashCode() + mixed;
        }

        @Override
        public final Message getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        @Override
        public final Parser<Color2> getParserForType()
        {
            return PARSER;
        }

        public static final class Builder
                extends GeneratedMessageV3.Builder<Builder>
                implements MessageOrBuilder {
            /**
             * Bit 1 marks pages_ as owned and bit 2 marks layers_; each list is copied or frozen
             * on its own.
             */
            public int bitField0;
            public List<Blur> pages_ = Collections.emptyList();
            public List<Brush6> layers_ = Collections.emptyList();

            public Builder() {
                Color2 defaultInstance = Color2.DEFAULT_INSTANCE;
            }

            @Override
            public final Message build() {
                Color2 result = buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            public Builder(
                    GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                Color2 defaultInstance = Color2.DEFAULT_INSTANCE;
            }

            @Override
            public final Builder setField(Descriptors.FieldDescriptor field, Object value) {
                super.setField(field, value);
                return this;
            }

            @Override
            public final Builder mergeFrom(Message message) {
                if (message instanceof Color2) {
                    mergeFrom((Color2) message);
                } else {
                    super.mergeFrom(message);
                }
                return this;
            }

            @Override
            public final Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                mergeFromStream(input, extensionRegistry);
                return this;
            }

            @Override
            public final Builder clone() {
                return (Builder) super.clone();
            }

            @Override
            public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                GeneratedMessageV3.FieldAccessorTable accessorTable = CanvasProto.brushesMessageAccessors;
                accessorTable.ensureFieldAccessorsInitialized(Color2.class, Builder.class);
                return accessorTable;
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }

            @Override
            public final Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                super.addRepeatedField(field, value);
                return this;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                // Replaces the unknown fields outright rather than merging them.
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Color2 buildPartial() {
                Color2 result = new Color2(this);
                // Each list is frozen and its ownership bit cleared separately, so a later append
                // copies only the list it touches.
                if ((bitField0 & 1) != 0) {
                    pages_ = Collections.unmodifiableList(pages_);
                    bitField0 &= ~1;
                }
                result.pages_ = pages_;
                if ((bitField0 & 2) != 0) {
                    layers_ = Collections.unmodifiableList(layers_);
                    bitField0 &= ~2;
                }
                result.layers_ = layers_;
                onBuilt();
                return result;
            }

            public final void mergeFrom(Color2 other) {
                // Merging the default instance returns at once and leaves both lists and the
                // unknown fields untouched.
                if (other == Color2.DEFAULT_INSTANCE) {
                    return;
                }
                if (!other.pages_.isEmpty()) {
                    // An empty builder list takes the other message's list by reference; the
                    // cleared bit forces a copy before a later append.
                    if (pages_.isEmpty()) {
                        pages_ = other.pages_;
                        bitField0 &= ~1;
                    } else {
                        // First append after sharing: make a private ArrayList and mark it owned
                        // with bit 1.
                        if ((bitField0 & 1) == 0) {
                            pages_ = new ArrayList<>(pages_);
                            bitField0 |= 1;
                        }
                        pages_.addAll(other.pages_);
                    }
                    onChanged();
                }
                if (!other.layers_.isEmpty()) {
                    // Same rule for layers_, tracked by bit 2.
                    if (layers_.isEmpty()) {
                        layers_ = other.layers_;
                        bitField0 &= ~2;
                    } else {
                        // First append after sharing: make a private ArrayList and mark it owned
                        // with bit 2.
                        if ((bitField0 & 2) == 0) {
                            layers_ = new ArrayList<>(layers_);
                            bitField0 |= 2;
                        }
                        layers_.addAll(other.layers_);
                    }
                    onChanged();
                }
                // The other message's unknown fields are merged in too.
                Builder builder = (Builder) super.mergeUnknownFields(other.unknownFields);
                onChanged();
            }

            public final void mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                // If parsing throws, the message carried by the exception is merged before the
                // error is rethrown, so fields read before the failure stay in the builder.
                Color2 parsedMessage = null;
                Color2 message;
                try {
                    try {
                        message = (Color2) Color2.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (Color2) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable t) {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                    throw t;
                }
                mergeFrom(message);
            }

            @Override
            public final Descriptors.Descriptor getDescriptorForType() {
                return CanvasProto.brushesMessage;
            }

            @Override
            public final Message getDefaultInstanceForType() {
                return Color2.DEFAULT_INSTANCE;
            }

        }
    }

    public static final class ShapeGroup extends GeneratedMessageV3 implements MessageOrBuilder {
        public static final ShapeGroup defaultInstance = new ShapeGroup();
        public static final ShapeGroupParser parser = new ShapeGroupParser();
        public byte memoizedIsInitialized = -1;
        public List<Brush3> items;

        public ShapeGroup(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        public ShapeGroup() {
            this.items = Collections.emptyList();
        }

        /**
         * Lets the parser in this package hand over the unknown fields it collected.
         */
        void setParsedUnknownFields(UnknownFieldSet unknownFields) {
            this.unknownFields = unknownFields;
        }

        @Override
        public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            GeneratedMessageV3.FieldAccessorTable table = CanvasProto.FLAGS_FIELD_NUMBER;
            table.ensureFieldAccessorsInitialized(ShapeGroup.class, Builder.class);
            return table;
        }

        @Override
        public final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        @Override
        public final Builder toBuilder() {
            Builder builder;
            // The default instance gets a plain new builder. mergeFrom would return at once for it
            // anyway.
            if (this == defaultInstance) {
                builder = new Builder();
            } else {
                builder = new Builder();
                builder.mergeFrom(this);
            }
            return builder;
        }

        @Override
        public final int getSerializedSize() {
            // The serialized size is cached in memoizedSize, with -1 meaning not computed. Each
            // item adds its own tagged length for field 1, and the unknown fields in unknownFields
            // are counted last. This must cover exactly what writeTo() writes.
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }
            int total = 0;
            for (int index = 0; index < this.items.size(); index++) {
                total += CodedOutputStream.computeMessageSize(1, this.items.get(index));
            }
            return memoizedSize = unknownFields.getSerializedSize() + total;
        }

        @Override
        public final boolean isInitialized() {
            // The state is -1 when not checked, 0 when false and 1 when true. No field here is
            // checked, so the first call stores 1 and returns true.
            byte initialized = this.memoizedIsInitialized;
            if (initialized == 1) {
                return true;
            }
            if (initialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public final boolean equals(Object object) {
            if (object == this) {
                return true;
            }
            if (!(object instanceof ShapeGroup)) {
                return super.equals(object);
            }
            ShapeGroup other = (ShapeGroup) object;
            if (!this.items.equals(other.items)) {
                return false;
            }
            return unknownFields.equals(other.unknownFields);
        }

        /**
         * Items are written in list order as field 1, and the unknown fields come after them.
         * getSerializedSize() must count the same bytes.
         */
        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            for (int index = 0; index < this.items.size(); index++) {
                output.writeMessage(1, this.items.get(index));
            }
            unknownFields.writeTo(output);
        }

        @Override
        public final Message.Builder newBuilderForType() {
            return defaultInstance.toBuilder();
        }

        @Override
        public final int hashCode() {
            // The hash is cached in memoizedHashCode, with 0 meaning not computed. A hash that
            // really comes out as 0 is worked out again on every call. The cache holds only because
            // the message does not change after buildPartial().
            int cached = memoizedHashCode;
            if (cached != 0) {
                return cached;
            }
            // 779 is the fixed starting value, added to the descriptor's hash before any field is
            // mixed in.
            int hash = CanvasProto.groupDescriptor.hashCode() + 779;
            // Field 1 is mixed in only when the list is non-empty. An empty list therefore hashes
            // like an absent one, which matches equals, where two empty lists are equal.
            int withItems = (this.items.size() > 0 ? (hash * 37 + 1) * 53 + this.items.hashCode() : hash) * 29;
            return memoizedHashCode = unknownFields.hashCode() + withItems;
        }

        @Override
        public final Message getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        @Override
        public final Parser<ShapeGroup> getParserForType() {
            return parser;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements MessageOrBuilder {
            public int bitField0;
            public List<Brush3> items = Collections.emptyList();

            public Builder() {
                // Reads the default instance so that ShapeGroup is initialized.
                ShapeGroup defaultInstance = ShapeGroup.defaultInstance;
            }

            @Override
            public final Message build() {
                ShapeGroup result = buildPartial();
                // build() checks the result with isInitialized() before returning it.
                // buildPartial() returns the message without that check.
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            public Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                // Reads the default instance so that ShapeGroup is initialized.
                ShapeGroup defaultInstance = ShapeGroup.defaultInstance;
            }

            @Override
            public final Builder setField(Descriptors.FieldDescriptor field, Object value) {
                super.setField(field, value);
                return this;
            }

            @Override
            public final Builder mergeFrom(Message message) {
                if (message instanceof ShapeGroup) {
                    mergeFrom((ShapeGroup) message);
                } else {
                    super.mergeFrom(message);
                }
                return this;
            }

            @Override
            public final Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
                parseAndMergeFrom(input, registry);
                return this;
            }

            @Override
            public final Builder clone() {
                return (Builder) super.clone();
            }

            @Override
            public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                GeneratedMessageV3.FieldAccessorTable table = CanvasProto.FLAGS_FIELD_NUMBER;
                table.ensureFieldAccessorsInitialized(ShapeGroup.class, Builder.class);
                return table;
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }

            @Override
            public final Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                super.addRepeatedField(field, value);
                return this;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final ShapeGroup buildPartial() {
                ShapeGroup shapeGroup = new ShapeGroup(this);
                // Bit 1 set means items is a private ArrayList this builder may change. Freezing
                // it and clearing the bit hands the list to the built message, and any later merge
                // copies it again first. So after buildPartial(), one more mergeFrom with two items
                // leaves the message's list as it was.
                if ((this.bitField0 & 1) != 0) {
                    this.items = Collections.unmodifiableList(this.items);
                    this.bitField0 &= ~1;
                }
                shapeGroup.items = this.items;
                this.onBuilt();
                return shapeGroup;
            }

            public final void mergeFrom(ShapeGroup shapeGroup) {
                // Merging the default instance changes nothing, so it returns before touching the
                // flags or unknown fields.
                if (shapeGroup == ShapeGroup.defaultInstance) {
                    return;
                }
                if (!shapeGroup.items.isEmpty()) {
                    // When the builder holds nothing yet, the incoming list is adopted by
                    // reference, not copied. The bit is cleared so the next non-empty merge copies
                    // before it appends.
                    if (this.items.isEmpty()) {
                        this.items = shapeGroup.items;
                        this.bitField0 &= ~1;
                    } else {
                        // A list that is not owned may be emptyList(), an unmodifiable list or
                        // another message's list. It is copied into an ArrayList before addAll, so
                        // the other holder never sees the change.
                        if ((this.bitField0 & 1) == 0) {
                            this.items = new ArrayList<>(this.items);
                            this.bitField0 |= 1;
                        }
                        this.items.addAll(shapeGroup.items);
                    }
                    this.onChanged();
                }
                Builder builder = (Builder) super.mergeUnknownFields(shapeGroup.unknownFields);
                this.onChanged();
            }

            public final void parseAndMergeFrom(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
                ShapeGroup unfinishedMessage = null;
                ShapeGroup parsedMessage;
                try {
                    try {
                        parsedMessage = (ShapeGroup) ShapeGroup.parser.parsePartialFrom(input, registry);
                    } catch (InvalidProtocolBufferException e) {
                        unfinishedMessage = (ShapeGroup) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable throwable) {
                    // A parse failure of type InvalidProtocolBufferException carries the part read
                    // so far. It is merged in before the rethrow, so the builder keeps the fields
                    // read before the error. Other failures leave unfinishedMessage null and merge
                    // nothing.
                    if (unfinishedMessage != null) {
                        this.mergeFrom(unfinishedMessage);
                    }
                    throw throwable;
                }
                this.mergeFrom(parsedMessage);
            }

            @Override
            public final Descriptors.Descriptor getDescriptorForType() {
                return CanvasProto.groupDescriptor;
            }

            @Override
            public final Message getDefaultInstanceForType() {
                return ShapeGroup.defaultInstance;
            }

        }

    }

    /**
     * Drawing holds an optional header (field 1, null when absent) and a repeated items list
     * (field 2). Its size and hash are cached after the first call.
     */
    public static final class Drawing extends GeneratedMessageV3 implements MessageOrBuilder {
        public static final Drawing defaultInstance = new Drawing();
        public static final DrawingParser parser = new DrawingParser();
        public Header header;
        public byte memoizedIsInitialized = -1;
        public List<Snapshot> items;

        public Drawing(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        public Drawing() {
            this.items = Collections.emptyList();
        }

        /**
         * Lets the parser in this package hand over the unknown fields it collected.
         */
        void setParsedUnknownFields(UnknownFieldSet unknownFields) {
            this.unknownFields = unknownFields;
        }

        @Override
        public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            GeneratedMessageV3.FieldAccessorTable table = CanvasProto.FLOW_FIELD_ACCESSOR_TABLE;
            table.ensureFieldAccessorsInitialized(Drawing.class, Builder.class);
            return table;
        }

        @Override
        public final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        /**
         * A null header reads as Header.defaultInstance, so callers never get null. Use header !=
         * null to test whether it is present.
         */
        public final Header getHeader() {
            Header header = this.header;
            return header == null ? Header.defaultInstance : header;
        }

        @Override
        public final Builder toBuilder() {
            Builder builder;
            if (this == defaultInstance) {
                builder = new Builder();
            } else {
                builder = new Builder();
                builder.mergeFrom(this);
            }
            return builder;
        }

        @Override
        public final int getSerializedSize() {
            // Uses the same caching rule as ShapeGroup.getSerializedSize(), with -1 meaning the
            // size has not been computed.
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }
            int total;
            // Only a header that is set is counted. Its absence adds 0 bytes rather than the size
            // of an empty Header, matching writeTo().
            if (this.header != null) {
                total = CodedOutputStream.computeMessageSize(1, getHeader());
            } else {
                total = 0;
            }
            for (int index = 0; index < this.items.size(); index++) {
                total += CodedOutputStream.computeMessageSize(2, this.items.get(index));
            }
            return memoizedSize = unknownFields.getSerializedSize() + total;
        }

        @Override
        public final boolean isInitialized() {
            byte initialized = this.memoizedIsInitialized;
            if (initialized == 1) {
                return true;
            }
            if (initialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public final boolean equals(Object object) {
            if (object == this) {
                return true;
            }
            if (!(object instanceof Drawing)) {
                return super.equals(object);
            }
            Drawing other = (Drawing) object;
            // A set header and a missing header never compare equal, even when the set one has
            // only default values. Two set headers are compared by value.
            boolean hasHeader = this.header != null;
            if (hasHeader != (other.header != null)) {
                return false;
            }
            if (hasHeader && !getHeader().equals(other.getHeader())) {
                return false;
            }
            if (!this.items.equals(other.items)) {
                return false;
            }
            return unknownFields.equals(other.unknownFields);
        }

        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            // The write order is header (field 1), then each item (field 2), then the unknown
            // fields. getSerializedSize() counts the same three parts.
            if (this.header != null) {
                output.writeMessage(1, getHeader());
            }
            for (int index = 0; index < this.items.size(); index++) {
                output.writeMessage(2, this.items.get(index));
            }
            unknownFields.writeTo(output);
        }

        @Override
        public final Message.Builder newBuilderForType() {
            return defaultInstance.toBuilder();
        }

        @Override
        public final int hashCode() {
            // Cached the same way as ShapeGroup.hashCode, with 0 meaning not computed yet.
            int cached = memoizedHashCode;
            if (cached != 0) {
                return cached;
            }
            int hash = CanvasProto.canvasDescriptor.hashCode() + 779;
            if (this.header != null) {
                hash = (hash * 37 + 1) * 53 + getHeader().hashCode();
            }
            // Field 2 adds to the hash only when items is non-empty. A null header adds nothing,
            // which keeps the hash in step with equals.
            int withItems = (this.items.size() > 0 ? (hash * 37 + 2) * 53 + this.items.hashCode() : hash) * 29;
            return memoizedHashCode = unknownFields.hashCode() + withItems;
        }

        @Override
        public final Message getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        @Override
        public final Parser<Drawing> getParserForType() {
            return parser;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements MessageOrBuilder {
            public int bitField0;
            public Header header;
            public List<Snapshot> items = Collections.emptyList();

            public Builder() {
                // Reads the default instance so that Drawing is initialized.
                Drawing defaultInstance = Drawing.defaultInstance;
            }

            @Override
            public final Message build() {
                Drawing result = buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            public Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                // Reads the default instance so that Drawing is initialized.
                Drawing defaultInstance = Drawing.defaultInstance;
            }

            @Override
            public final Builder setField(Descriptors.FieldDescriptor field, Object value) {
                super.setField(field, value);
                return this;
            }

            @Override
            public final Builder mergeFrom(Message message) {
                if (message instanceof Drawing) {
                    mergeFrom((Drawing) message);
                } else {
                    super.mergeFrom(message);
                }
                return this;
            }

            @Override
            public final Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
                parseAndMergeFrom(input, registry);
                return this;
            }

            @Override
            public final Builder clone() {
                return (Builder) super.clone();
            }

            @Override
            public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                GeneratedMessageV3.FieldAccessorTable table = CanvasProto.FLOW_FIELD_ACCESSOR_TABLE;
                table.ensureFieldAccessorsInitialized(Drawing.class, Builder.class);
                return table;
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }

            @Override
            public final Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                super.addRepeatedField(field, value);
                return this;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Drawing buildPartial() {
                Drawing drawing = new Drawing(this);
                int bits = this.bitField0;
                drawing.header = this.header;
                // Bit 2 tracks ownership of items here the same way bit 1 does in
                // ShapeGroup.Builder. Once the list is frozen and shared, a later merge must copy
                // before adding.
                if ((bits & 2) != 0) {
                    this.items = Collections.unmodifiableList(this.items);
                    this.bitField0 &= ~2;
                }
                drawing.items = this.items;
                this.onBuilt();
                return drawing;
            }

            public final void mergeFrom(Drawing drawing) {
                // The default instance has no header, no items and nothing else to merge, so it
                // returns early.
                if (drawing == Drawing.defaultInstance) {
                    return;
                }
                if (drawing.header != null) {
                    Header otherHeader = drawing.getHeader();
                    Header currentHeader = this.header;
                    // When both sides have a header, the result is built from a fresh builder: the
                    // current header is merged first and the incoming one second. This gives a new
                    // Header, and neither input is changed. With no current header, the incoming
                    // one is taken as it is.
                    if (currentHeader != null) {
                        Header.StrokeSetBuilder headerBuilder = Header.defaultInstance.toBuilder();
                        headerBuilder.mergeFrom(currentHeader);
                        headerBuilder.mergeFrom(otherHeader);
                        this.header = headerBuilder.buildPartial();
                    } else {
                        this.header = otherHeader;
                    }
                    this.onChanged();
                }
                if (!drawing.items.isEmpty()) {
                    // The incoming list is adopted by reference when this builder has no items.
                    // Bit 2 is cleared because the list still belongs to that message.
                    if (this.items.isEmpty()) {
                        this.items = drawing.items;
                        this.bitField0 &= ~2;
                    } else {
                        // The list is copied before appending unless bit 2 shows this builder
                        // already owns it. Merging [a] into [b] gives [b, a], and the message that
                        // held [b] keeps [b].
                        if ((this.bitField0 & 2) == 0) {
                            this.items = new ArrayList<>(this.items);
                            this.bitField0 |= 2;
                        }
                        this.items.addAll(drawing.items);
                    }
                    this.onChanged();
                }
                Builder builder = (Builder) super.mergeUnknownFields(drawing.unknownFields);
                this.onChanged();
            }

            public final void parseAndMergeFrom(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
                Drawing unfinishedMessage = null;
                Drawing parsedMessage;
                try {
                    try {
                        parsedMessage = (Drawing) Drawing.parser.parsePartialFrom(input, registry);
                    } catch (InvalidProtocolBufferException e) {
                        unfinishedMessage = (Drawing) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable throwable) {
                    // This keeps the fields parsed before a failure the same way
                    // ShapeGroup.Builder does. The error is still rethrown afterwards.
                    if (unfinishedMessage != null) {
                        this.mergeFrom(unfinishedMessage);
                    }
                    throw throwable;
                }
                this.mergeFrom(parsedMessage);
            }

            @Override
            public final Descriptors.Descriptor getDescriptorForType() {
                return CanvasProto.canvasDescriptor;
            }

            @Override
            public final Message getDefaultInstanceForType() {
                return Drawing.defaultInstance;
            }

        }

    }

    /**
     * Message with origin (field 1), title (field 2), count (field 3) and label (field 4),
     * described by brushPropertiesMessage.
     */
    public static final class Stroke extends GeneratedMessageV3 implements MessageOrBuilder {
        public static final Stroke DEFAULT_INSTANCE = new Stroke();
        public static final Parser<Stroke> parser = new AbstractParser<Stroke>() {
            @Override
            public Stroke parsePartialFrom(CodedInputStream input,
                                           ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                Stroke message = new Stroke();
                // A null registry is rejected before any input is read.
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
                boolean done = false;
                try {
                    while (!done) {
                        // Each tag is (fieldNumber << 3) | wireType, so 10, 18 and 34 are fields
                        // 1, 2 and 4 as length-delimited data, 24 is field 3 as a varint, and 0
                        // marks the end of input.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10: {
                                StrokeStyle.StrokeStyleBuilder subBuilder = null;
                                StrokeStyle current = message.origin;
                                // If field 1 appears more than once, each later copy is merged
                                // into the one already read instead of replacing it.
                                if (current != null) {
                                    subBuilder = current.toBuilder();
                                }
                                StrokeStyle read = message.origin =
                                        (StrokeStyle) input.readMessage(
                                                StrokeStyle.PARSER, extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(read);
                                    message.origin = subBuilder.buildPartial();
                                }
                                break;
                            }
                            case 18:
                                message.title_ = input.readStringRequireUtf8();
                                break;
                            case 24:
                                message.count = input.readRawVarint32();
                                break;
                            case 34:
                                message.label_ = input.readStringRequireUtf8();
                                break;
                            default:
                                // Unrecognised fields are kept so they are written back out
                                // unchanged; a false result ends the loop.
                                if (!unknownFields.mergeFieldFrom(tag, input)) {
                                    done = true;
                                }
                                break;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // The partly read message goes with the exception so a caller can still merge
                    // what was read before the failure.
                    e.setUnfinishedMessage(message);
                    throw e;
                } catch (IOException e) {
                    InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e);
                    wrapped.setUnfinishedMessage(message);
                    throw wrapped;
                } finally {
                    // Runs on failure too, so an unfinished message still carries the unknown
                    // fields read so far.
                    message.unknownFields = unknownFields.build();
                }
                return message;
            }
        };
        public StrokeStyle origin;
        public int count;
        public byte memoizedIsInitialized = -1;
        // Holds either a String or the ByteString it was read as.
        public volatile Object title_;
        public volatile Object label_;

        public Stroke(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        public Stroke() {
            title_ = "";
            label_ = "";
        }

        public static Parser<Stroke> parser() {
            return parser;
        }

        @Override
        public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            GeneratedMessageV3.FieldAccessorTable table = CanvasProto.brushPropertiesAccessorTable;
            table.ensureFieldAccessorsInitialized(Stroke.class, Builder.class);
            return table;
        }

        @Override
        public final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        /**
         * Decodes the bytes once and keeps the String, so later calls skip the UTF-8 decoding.
         */
        public final String getTitle() {
            Object ref = title_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            title_ = s;
            return s;
        }

        public final StrokeStyle getOrigin() {
            StrokeStyle current = origin;
            // An unset origin reads as the default instance and never as null; use the field
            // itself to test whether it was set.
            return current == null ? StrokeStyle.DEFAULT_INSTANCE : current;
        }

        public final String getLabel() {
            Object ref = label_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            label_ = s;
            return s;
        }

        @Override
        public final Builder toBuilder() {
            Builder builder;
            // The default instance has nothing to copy, so it gets an empty builder without a
            // merge.
            if (this == DEFAULT_INSTANCE) {
                builder = new Builder();
            } else {
                builder = new Builder();
                builder.mergeFrom(this);
            }
            return builder;
        }

        @Override
        public final int getSerializedSize() {
            // -1 means the size has not been worked out yet; after the first call the stored value
            // is returned.
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }
            int total = 0;
            if (origin != null) {
                total = 0 + CodedOutputStream.computeMessageSize(1, getOrigin());
            }
            Object titleRef = title_;
            ByteString titleBytes;
            // Keeps the UTF-8 bytes in place of the String so writeTo can reuse them instead of
            // encoding again.
            if (titleRef instanceof String) {
                titleBytes = ByteString.copyFromUtf8((String) titleRef);
                title_ = titleBytes;
            } else {
                titleBytes = (ByteString) titleRef;
            }
            // Empty strings and a zero count are field defaults and take no bytes. A title of "ab"
            // adds 4 bytes: 1 tag byte, 1 length byte and 2 data bytes.
            if (!titleBytes.isEmpty()) {
                total += GeneratedMessageV3.computeStringSize(2, title_);
            }
            int countValue = count;
            if (countValue != 0) {
                total += CodedOutputStream.computeUInt32Size(3, countValue);
            }
            Object labelRef = label_;
            ByteString labelBytes;
            if (labelRef instanceof String) {
                labelBytes = ByteString.copyFromUtf8((String) labelRef);
                label_ = labelBytes;
            } else {
                labelBytes = (ByteString) labelRef;
            }
            int withLabel = !labelBytes.isEmpty() ? total + GeneratedMessageV3.computeStringSize(4, label_) : total;
            return memoizedSize = unknownFields.getSerializedSize() + withLabel;
        }

        @Override
        public final boolean isInitialized() {
            byte initialized = memoizedIsInitialized;
            if (initialized == 1) {
                return true;
            }
            if (initialized == 0) {
                return false;
            }
            // No field here needs checking, so the first call records 1 and every call returns
            // true.
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Stroke)) {
                // Anything that is not a Stroke goes to the superclass comparison.
                return super.equals(obj);
            }
            Stroke other = (Stroke) obj;
            StrokeStyle ownOrigin = origin;
            // Presence is compared first, so an unset origin never equals one set to the default
            // instance, even though getOrigin returns equal values for both.
            if ((ownOrigin != null) != (other.origin != null)) {
                return false;
            }
            if (ownOrigin != null && !getOrigin().equals(other.getOrigin())) {
                return false;
            }
            // Compared through the getters so a String on one side and its ByteString on the other
            // still count as equal.
            if (!getTitle().equals(other.getTitle())) {
                return false;
            }
            if (count != other.count) {
                return false;
            }
            if (!getLabel().equals(other.getLabel())) {
                return false;
            }
            if (!unknownFields.equals(other.unknownFields)) {
                return false;
            }
            return true;
        }

        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            // Fields are written in field-number order, with the same skip rules getSerializedSize
            // uses, so the bytes written match the size it reports.
            if (origin != null) {
                output.writeMessage(1, getOrigin());
            }
            Object titleRef = title_;
            ByteString titleBytes;
            if (titleRef instanceof String) {
                titleBytes = ByteString.copyFromUtf8((String) titleRef);
                title_ = titleBytes;
            } else {
                titleBytes = (ByteString) titleRef;
            }
            if (!titleBytes.isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, title_);
            }
            int countValue = count;
            if (countValue != 0) {
                output.writeUInt32(3, countValue);
            }
            Object labelRef = label_;
            ByteString labelBytes;
            if (labelRef instanceof String) {
                labelBytes = ByteString.copyFromUtf8((String) labelRef);
                label_ = labelBytes;
            } else {
                labelBytes = (ByteString) labelRef;
            }
            if (!labelBytes.isEmpty()) {
                GeneratedMessageV3.writeString(output, 4, label_);
            }
            unknownFields.writeTo(output);
        }

        @Override
        public final Message.Builder newBuilderForType() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        @Override
        public final int hashCode() {
            int cached = memoizedHashCode;
            // 0 means not yet computed; a message whose hash really is 0 recomputes it on every
            // call.
            if (cached != 0) {
                return cached;
            }
            // Each field mixes in (37 * hash + fieldNumber) * 53 before its value.
            int hash = CanvasProto.brushPropertiesMessage.hashCode() + 779;
            // Origin is mixed in only when set, matching the presence check in equals, so equal
            // messages hash alike.
            if (origin != null) {
                hash = (hash * 37 + 1) * 53 + getOrigin().hashCode();
            }
            hash = (hash * 37 + 2) * 53;
            hash = ((getTitle().hashCode() + hash) * 37 + 3) * 53;
            hash = ((hash + count) * 37 + 4) * 53;
            hash = (getLabel().hashCode() + hash) * 29;
            return memoizedHashCode = unknownFields.hashCode() + hash;
        }

        @Override
        public final Message getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        @Override
        public final Parser<Stroke> getParserForType() {
            return parser;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements MessageOrBuilder {
            public StrokeStyle origin;
            public int count_;
            public Object title_ = "";
            public Object label_ = "";

            public Builder() {
                // Reads the default instance so the message class is initialized first.
                Stroke defaultInstance = Stroke.DEFAULT_INSTANCE;
            }

            @Override
            public final Message build() {
                Stroke result = buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            public Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                Stroke defaultInstance = Stroke.DEFAULT_INSTANCE;
            }

            @Override
            public final Builder setField(Descriptors.FieldDescriptor field, Object value) {
                super.setField(field, value);
                return this;
            }

            @Override
            public final Builder mergeFrom(Message other) {
                if (other instanceof Stroke) {
                    mergeFrom((Stroke) other);
                } else {
                    super.mergeFrom(other);
                }
                return this;
            }

            @Override
            public final Builder mergeFrom(CodedInputStream input,
                                               ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                parseAndMerge(input, extensionRegistry);
                return this;
            }

            @Override
            public final Builder clone() {
                return (Builder) super.clone();
            }

            @Override
            public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                GeneratedMessageV3.FieldAccessorTable table = CanvasProto.brushPropertiesAccessorTable;
                table.ensureFieldAccessorsInitialized(Stroke.class, Builder.class);
                return table;
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }

            @Override
            public final Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                super.addRepeatedField(field, value);
                return this;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                // Replaces the builder's unknown fields outright.
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Stroke buildPartial() {
                // The new message takes the builder's field objects as they are.
                Stroke result = new Stroke(this);
                result.origin = origin;
                result.title_ = title_;
                result.count = count_;
                result.label_ = label_;
                onBuilt();
                return result;
            }

            public final void mergeFrom(Stroke other) {
                // Merging the default instance would change nothing, so it returns at once.
                if (other == Stroke.DEFAULT_INSTANCE) {
                    return;
                }
                if (other.origin != null) {
                    StrokeStyle otherOrigin = other.getOrigin();
                    StrokeStyle current = origin;
                    // When both sides have an origin, the two are merged field by field and the
                    // other message's set fields win; otherwise the other origin is taken as is.
                    if (current != null) {
                        StrokeStyle.StrokeStyleBuilder merged = StrokeStyle.DEFAULT_INSTANCE.toBuilder();
                        merged.mergeFrom(current);
                        merged.mergeFrom(otherOrigin);
                        origin = merged.buildPartial();
                    } else {
                        origin = otherOrigin;
                    }
                    onChanged();
                }
                // Only non-default values overwrite. With count_ at 5, merging a message whose
                // count is 0 leaves it at 5; the same holds for empty titles and labels.
                if (!other.getTitle().isEmpty()) {
                    // Takes the other message's stored form, String or ByteString, so no
                    // conversion happens here.
                    title_ = other.title_;
                    onChanged();
                }
                int otherCount = other.count;
                if (otherCount != 0) {
                    count_ = otherCount;
                    onChanged();
                }
                if (!other.getLabel().isEmpty()) {
                    label_ = other.label_;
                    onChanged();
                }
                super.mergeUnknownFields(other.unknownFields);
                onChanged();
            }

            public final void parseAndMerge(CodedInputStream input,
                                            ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                // Stays null if parsing fails before any message is made; then nothing is merged.
                Stroke parsed = null;
                try {
                    parsed = Stroke.parser.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException ipe) {
                    // Whatever was read before the error is merged in the finally block, and the
                    // cause is then rethrown as an IOException.
                    parsed = (Stroke) ipe.getUnfinishedMessage();
                    throw ipe.unwrapIOException();
                } finally {
                    if (parsed != null) {
                        mergeFrom(parsed);
                    }
                }
            }

            @Override
            public final Descriptors.Descriptor getDescriptorForType() {
                return CanvasProto.brushPropertiesMessage;
            }

            @Override
            public final Message getDefaultInstanceForType() {
                return Stroke.DEFAULT_INSTANCE;
            }

        }
    }

    /**
     * A message with twelve optional Brush4 sub-messages, any of which may be unset. Unset ones
     * read as Brush4.DEFAULT_INSTANCE through the getters.
     */
    public static final class StrokeStyle extends GeneratedMessageV3 implements MessageOrBuilder {
        /**
         * A null field means "not set". Size, write, equals and hash all skip null fields, and the
         * builder's buildPartial() copies these directly.
         */
        public Brush4 primary, secondary, tertiary, quaternary, outline, fill, mask, tint, glow, overlay, highlight, background;
        /**
         * -1 means not yet checked, 1 means valid, and 0 means invalid, as read by isInitialized().
         */
        public byte memoizedIsInitialized;
        /**
         * All twelve fields of this instance are null. toBuilder() and mergeFromStrokeStyle treat
         * it by identity as the empty message.
         */
        public static final StrokeStyle DEFAULT_INSTANCE = new StrokeStyle();
        public static final ConfigParser PARSER = new ConfigParser();

        public StrokeStyle(GeneratedMessageV3.Builder<?> generatedBuilder) {
            super(generatedBuilder);
            memoizedIsInitialized = (byte) -1;
        }
        public StrokeStyle() { memoizedIsInitialized = (byte) -1; }

        /**
         * Lets the parser in this package hand over the unknown fields it collected.
         */
        void setParsedUnknownFields(UnknownFieldSet unknownFields) {
            this.unknownFields = unknownFields;
        }

        @Override
        public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            GeneratedMessageV3.FieldAccessorTable accessorTable = HARDNESS_FIELD_ACCESSOR_TABLE;
            accessorTable.ensureFieldAccessorsInitialized(StrokeStyle.class, StrokeStyleBuilder.class);
            return accessorTable;
        }

        @Override
        public final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new StrokeStyleBuilder(parent);
        }

        /**
         * These never return null: an unset field reads as Brush4.DEFAULT_INSTANCE. Test the field
         * itself, not the getter, to find out whether a value was set.
         */
        public final Brush4 getPrimary() { Brush4 subMessageBuilder = primary; return subMessageBuilder == null ? Brush4.DEFAULT_INSTANCE : subMessageBuilder; }
        public final Brush4 getSecondary() { Brush4 subMessageBuilder = secondary; return subMessageBuilder == null ? Brush4.DEFAULT_INSTANCE : subMessageBuilder; }
        public final Brush4 getTertiary() { Brush4 subMessageBuilder = tertiary; return subMessageBuilder == null ? Brush4.DEFAULT_INSTANCE : subMessageBuilder; }
        public final Brush4 getQuaternary() { Brush4 subMessageBuilder = quaternary; return subMessageBuilder == null ? Brush4.DEFAULT_INSTANCE : subMessageBuilder; }
        public final Brush4 getOutline() { Brush4 subMessageBuilder = outline; return subMessageBuilder == null ? Brush4.DEFAULT_INSTANCE : subMessageBuilder; }
        public final Brush4 getFill() { Brush4 subMessageBuilder = fill; return subMessageBuilder == null ? Brush4.DEFAULT_INSTANCE : subMessageBuilder; }
        public final Brush4 getMask() { Brush4 subMessageBuilder = mask; return subMessageBuilder == null ? Brush4.DEFAULT_INSTANCE : subMessageBuilder; }
        public final Brush4 getTint() { Brush4 subMessageBuilder = tint; return subMessageBuilder == null ? Brush4.DEFAULT_INSTANCE : subMessageBuilder; }
        public final Brush4 getGlow() { Brush4 subMessageBuilder = glow; return subMessageBuilder == null ? Brush4.DEFAULT_INSTANCE : subMessageBuilder; }
        public final Brush4 getOverlay() { Brush4 subMessageBuilder = overlay; return subMessageBuilder == null ? Brush4.DEFAULT_INSTANCE : subMessageBuilder; }
        public final Brush4 getHighlight() { Brush4 subMessageBuilder = highlight; return subMessageBuilder == null ? Brush4.DEFAULT_INSTANCE : subMessageBuilder; }
        public final Brush4 getBackground() { Brush4 subMessageBuilder = background; return subMessageBuilder == null ? Brush4.DEFAULT_INSTANCE : subMessageBuilder; }

        @Override
        public final StrokeStyleBuilder toBuilder() {
            StrokeStyleBuilder builder;
            // Copying the default instance would merge nothing, so it gets a plain empty builder.
            // Any other instance is copied field by field through mergeFromStrokeStyle.
            if (this == DEFAULT_INSTANCE) {
                builder = new StrokeStyleBuilder();
            } else {
                builder = new StrokeStyleBuilder();
                builder.mergeFromStrokeStyle(this);
            }
            return builder;
        }

        @Override
        public final int getSerializedSize() {
            // The size is cached in memoizedSize, with -1 meaning not yet computed. Fields must not
            // change after the first call, or getSerializedSize() keeps returning the old total.
            int i = memoizedSize;
            if (i != -1) { return i; }
            int i2 = primary == null ? 0 : 0 + CodedOutputStream.computeMessageSize(1, getPrimary());
            if (secondary != null) { i2 += CodedOutputStream.computeMessageSize(2, getSecondary()); }
            if (tertiary != null) { i2 += CodedOutputStream.computeMessageSize(3, getTertiary()); }
            if (quaternary != null) { i2 += CodedOutputStream.computeMessageSize(4, getQuaternary()); }
            if (outline != null) { i2 += CodedOutputStream.computeMessageSize(5, getOutline()); }
            if (fill != null) { i2 += CodedOutputStream.computeMessageSize(6, getFill()); }
            if (mask != null) { i2 += CodedOutputStream.computeMessageSize(7, getMask()); }
            if (tint != null) { i2 += CodedOutputStream.computeMessageSize(8, getTint()); }
            if (glow != null) { i2 += CodedOutputStream.computeMessageSize(9, getGlow()); }
            // The numbers run 1 to 9 and then 11 to 13; 10 is used by no field here. Each number
            // must match the one used in writeTo(), hashCode() and mergeFromStrokeStyle's field, or
            // the size no longer fits what is written.
            if (overlay != null) { i2 += CodedOutputStream.computeMessageSize(11, getOverlay()); }
            if (highlight != null) { i2 += CodedOutputStream.computeMessageSize(12, getHighlight()); }
            if (background != null) { i2 += CodedOutputStream.computeMessageSize(13, getBackground()); }
            // The size of unknownFields is added last, matching writeTo(), which writes
            // unknownFields after all fields.
            int serializedSize = i2 + unknownFields.getSerializedSize();
            memoizedSize = serializedSize;
            return serializedSize;
        }

        @Override
        public final boolean isInitialized() {
            // memoizedIsInitialized is -1 until the first call, then 1. No field is checked here,
            // so the result is true unless a 0 was stored in the field.
            byte b = memoizedIsInitialized;
            if (b == 1) {
                return true;
            }
            if (b == 0) {
                return false;
            }
            memoizedIsInitialized = (byte) 1;
            return true;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) { return true; }
            if (!(obj instanceof StrokeStyle)) {
                return super.equals(obj);
            }
            StrokeStyle strokeStyle = (StrokeStyle) obj;
            boolean z = primary != null;
            if (z != (strokeStyle.primary != null)) { return false; }
            // Presence must match before values are compared, so a field left null and a field set
            // to Brush4.DEFAULT_INSTANCE make the messages unequal, even though both getters
            // return the same instance.
            if (!(!z || getPrimary().equals(strokeStyle.getPrimary()))) { return false; }
            boolean z2 = secondary != null;
            if (z2 != (strokeStyle.secondary != null)) { return false; }
            if (!(!z2 || getSecondary().equals(strokeStyle.getSecondary()))) { return false; }
            boolean z3 = tertiary != null;
            if (z3 != (strokeStyle.tertiary != null)) { return false; }
            if (!(!z3 || getTertiary().equals(strokeStyle.getTertiary()))) { return false; }
            boolean z4 = quaternary != null;
            if (z4 != (strokeStyle.quaternary != null)) { return false; }
            if (!(!z4 || getQuaternary().equals(strokeStyle.getQuaternary()))) { return false; }
            boolean z5 = outline != null;
            if (z5 != (strokeStyle.outline != null)) { return false; }
            if (!(!z5 || getOutline().equals(strokeStyle.getOutline()))) { return false; }
            boolean z6 = fill != null;
            if (z6 != (strokeStyle.fill != null)) { return false; }
            if (!(!z6 || getFill().equals(strokeStyle.getFill()))) { return false; }
            boolean z7 = mask != null;
            if (z7 != (strokeStyle.mask != null)) { return false; }
            if (!(!z7 || getMask().equals(strokeStyle.getMask()))) { return false; }
            boolean z8 = tint != null;
            if (z8 != (strokeStyle.tint != null)) { return false; }
            if (!(!z8 || getTint().equals(strokeStyle.getTint()))) { return false; }
            boolean z9 = glow != null;
            if (z9 != (strokeStyle.glow != null)) { return false; }
            if (!(!z9 || getGlow().equals(strokeStyle.getGlow()))) { return false; }
            boolean z10 = overlay != null;
            if (z10 != (strokeStyle.overlay != null)) { return false; }
            if (!(!z10 || getOverlay().equals(strokeStyle.getOverlay()))) { return false; }
            boolean z11 = highlight != null;
            if (z11 != (strokeStyle.highlight != null)) { return false; }
            if (!(!z11 || getHighlight().equals(strokeStyle.getHighlight()))) { return false; }
            boolean z12 = background != null;
            if (z12 != (strokeStyle.background != null)) { return false; }
            // unknownFields takes part in equality, so two messages with equal fields but different
            // unknownFields are unequal.
            return (!z12 || getBackground().equals(strokeStyle.getBackground())) && unknownFields.equals(strokeStyle.unknownFields);
        }

        @Override
        public final void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            // Only non-null fields are written, in ascending number order, and unknownFields is
            // written last. getSerializedSize() must count exactly the same fields with the same
            // numbers.
            if (primary != null) { codedOutputStream.writeMessage(1, getPrimary()); }
            if (secondary != null) { codedOutputStream.writeMessage(2, getSecondary()); }
            if (tertiary != null) { codedOutputStream.writeMessage(3, getTertiary()); }
            if (quaternary != null) { codedOutputStream.writeMessage(4, getQuaternary()); }
            if (outline != null) { codedOutputStream.writeMessage(5, getOutline()); }
            if (fill != null) { codedOutputStream.writeMessage(6, getFill()); }
            if (mask != null) { codedOutputStream.writeMessage(7, getMask()); }
            if (tint != null) { codedOutputStream.writeMessage(8, getTint()); }
            if (glow != null) { codedOutputStream.writeMessage(9, getGlow()); }
            if (overlay != null) { codedOutputStream.writeMessage(11, getOverlay()); }
            if (highlight != null) { codedOutputStream.writeMessage(12, getHighlight()); }
            if (background != null) { codedOutputStream.writeMessage(13, getBackground()); }
            unknownFields.writeTo(codedOutputStream);
        }

        /**
         * Returns a fresh, empty builder, because the default instance has no fields set.
         */
        @Override
        public final Message.Builder newBuilderForType() { return DEFAULT_INSTANCE.toBuilder(); }

        @Override
        public final int hashCode() {
            // The hash is cached in memoizedHashCode, with 0 meaning not yet computed. A message
            // whose hash really works out to 0 is recomputed on every call.
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            // Only set fields are mixed in, each with its own number, matching the presence rule
            // in equals(). For a message with only fill set, the seed is descriptor hash + 779,
            // then number 6 and getFill().hashCode() are mixed in, then unknownFields's hash is
            // added after multiplying by 29.
            int a = strokeDescriptor.hashCode() + 779;
            boolean z = primary != null;
            if (z) {
                a = (a * 37 + 1) * 53 + getPrimary().hashCode();
            }
            boolean z2 = secondary != null;
            if (z2) {
                a = (a * 37 + 2) * 53 + getSecondary().hashCode();
            }
            boolean z3 = tertiary != null;
            if (z3) {
                a = (a * 37 + 3) * 53 + getTertiary().hashCode();
            }
            boolean z4 = quaternary != null;
            if (z4) {
                a = (a * 37 + 4) * 53 + getQuaternary().hashCode();
            }
            boolean z5 = outline != null;
            if (z5) {
                a = (a * 37 + 5) * 53 + getOutline().hashCode();
            }
            boolean z6 = fill != null;
            if (z6) {
                a = (a * 37 + 6) * 53 + getFill().hashCode();
            }
            boolean z7 = mask != null;
            if (z7) {
                a = (a * 37 + 7) * 53 + getMask().hashCode();
            }
            boolean z8 = tint != null;
            if (z8) {
                a = (a * 37 + 8) * 53 + getTint().hashCode();
            }
            boolean z9 = glow != null;
            if (z9) {
                a = (a * 37 + 9) * 53 + getGlow().hashCode();
            }
            boolean z10 = overlay != null;
            if (z10) {
                a = (a * 37 + 11) * 53 + getOverlay().hashCode();
            }
            boolean z11 = highlight != null;
            if (z11) {
                a = (a * 37 + 12) * 53 + getHighlight().hashCode();
            }
            boolean z12 = background != null;
            if (z12) {
                a = (a * 37 + 13) * 53 + getBackground().hashCode();
            }
            int hashCode = (a * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hashCode;
            return hashCode;
        }

        @Override
        public final Message getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
        @Override
        public final UnknownFieldSet getUnknownFields() { return unknownFields; }
        @Override
        public final Parser<StrokeStyle> getParserForType() { return PARSER; }

        /**
         * It holds the same twelve fields as StrokeStyle, and buildPartial() copies them into a new
         * message.
         */
        public static final class StrokeStyleBuilder extends GeneratedMessageV3.Builder<StrokeStyleBuilder> implements MessageOrBuilder {
            public Brush4 primary, secondary, tertiary, quaternary, outline, fill, mask, tint, glow, overlay, highlight, background;

            public StrokeStyleBuilder() { StrokeStyle strokeStyle = StrokeStyle.DEFAULT_INSTANCE; }
            public StrokeStyleBuilder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                StrokeStyle strokeStyle = StrokeStyle.DEFAULT_INSTANCE;
            }

            @Override
            public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                GeneratedMessageV3.FieldAccessorTable accessorTable = HARDNESS_FIELD_ACCESSOR_TABLE;
                accessorTable.ensureFieldAccessorsInitialized(StrokeStyle.class, StrokeStyleBuilder.class);
                return accessorTable;
            }

            @Override
            public final Message build() {
                StrokeStyle buildPartial = buildPartial();
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                // This is reached only when isInitialized() is false, which with the
                // isInitialized() above takes a stored 0 in memoizedIsInitialized. buildPartial()
                // gives the same message without this check.
                throw AbstractMessage.Builder.newUninitializedMessageException(buildPartial);
            }
            @Override
            public final StrokeStyle buildPartial() {
                // The builder's Brush4 references are handed over as they are, so the built
                // message and this builder share the same sub-message instances.
                StrokeStyle strokeStyle = new StrokeStyle(this);
                strokeStyle.primary = primary;
                strokeStyle.secondary = secondary;
                strokeStyle.tertiary = tertiary;
                strokeStyle.quaternary = quaternary;
                strokeStyle.outline = outline;
                strokeStyle.fill = fill;
                strokeStyle.mask = mask;
                strokeStyle.tint = tint;
                strokeStyle.glow = glow;
                strokeStyle.overlay = overlay;
                strokeStyle.highlight = highlight;
                strokeStyle.background = background;
                onBuilt();
                return strokeStyle;
            }

            // A sub-message set on both sides is merged into the existing one; otherwise the
            // incoming one is taken.
            public final void mergeFromStrokeStyle(StrokeStyle strokeStyle) {
                // Merging the default instance changes nothing, so it returns before touching any
                // field or calling onChanged().
                if (strokeStyle == StrokeStyle.DEFAULT_INSTANCE) {
                    return;
                }
                if (strokeStyle.primary != null) {
                    Brush4 value = strokeStyle.primary;
                    Brush4 subMessageBuilder = this.primary;
                    if (subMessageBuilder != null) {
                        // Both sides are set here, so a new Brush4 is built from the existing
                        // value with the incoming one merged into it, and it replaces the field.
                        Brush4.BrushBuilder builder = Brush4.newBuilder(subMessageBuilder);
                        builder.mergeFrom(value);
                        this.primary = builder.buildPartial();
                    } else {
                        this.primary = value;
                    }
                    onChanged();
                }
                if (strokeStyle.secondary != null) {
                    Brush4 value = strokeStyle.secondary;
                    Brush4 subMessageBuilder = this.secondary;
                    if (subMessageBuilder != null) {
                        Brush4.BrushBuilder builder = Brush4.newBuilder(subMessageBuilder);
                        builder.mergeFrom(value);
                        this.secondary = builder.buildPartial();
                    } else {
                        this.secondary = value;
                    }
                    onChanged();
                }
                if (strokeStyle.tertiary != null) {
                    Brush4 value = strokeStyle.tertiary;
                    Brush4 subMessageBuilder = this.tertiary;
                    if (subMessageBuilder != null) {
                        Brush4.BrushBuilder builder = Brush4.newBuilder(subMessageBuilder);
                        builder.mergeFrom(value);
                        this.tertiary = builder.buildPartial();
                    } else {
                        this.tertiary = value;
                    }
                    onChanged();
                }
                if (strokeStyle.quaternary != null) {
                    Brush4 value = strokeStyle.quaternary;
                    Brush4 subMessageBuilder = this.quaternary;
                    if (subMessageBuilder != null) {
                        Brush4.BrushBuilder builder = Brush4.newBuilder(subMessageBuilder);
                        builder.mergeFrom(value);
                        this.quaternary = builder.buildPartial();
                    } else {
                        this.quaternary = value;
                    }
                    onChanged();
                }
                if (strokeStyle.outline != null) {
                    Brush4 value = strokeStyle.outline;
                    Brush4 subMessageBuilder = this.outline;
                    if (subMessageBuilder != null) {
                        Brush4.BrushBuilder builder = Brush4.newBuilder(subMessageBuilder);
                        builder.mergeFrom(value);
                        this.outline = builder.buildPartial();
                    } else {
                        this.outline = value;
                    }
                    onChanged();
                }
                if (strokeStyle.fill != null) {
                    Brush4 value = strokeStyle.fill;
                    Brush4 subMessageBuilder = this.fill;
                    if (subMessageBuilder != null) {
                        Brush4.BrushBuilder builder = Brush4.newBuilder(subMessageBuilder);
                        builder.mergeFrom(value);
                        this.fill = builder.buildPartial();
                    } else {
                        this.fill = value;
                    }
                    onChanged();
                }
                if (strokeStyle.mask != null) {
                    Brush4 value = strokeStyle.mask;
                    Brush4 subMessageBuilder = this.mask;
                    if (subMessageBuilder != null) {
                        Brush4.BrushBuilder builder = Brush4.newBuilder(subMessageBuilder);
                        builder.mergeFrom(value);
                        this.mask = builder.buildPartial();
                    } else {
                        this.mask = value;
                    }
                    onChanged();
                }
                if (strokeStyle.tint != null) {
                    Brush4 value = strokeStyle.tint;
                    Brush4 subMessageBuilder = this.tint;
                    if (subMessageBuilder != null) {
                        Brush4.BrushBuilder builder = Brush4.newBuilder(subMessageBuilder);
                        builder.mergeFrom(value);
                        this.tint = builder.buildPartial();
                    } else {
                        this.tint = value;
                    }
                    onChanged();
                }
                if (strokeStyle.glow != null) {
                    Brush4 value = strokeStyle.glow;
                    Brush4 subMessageBuilder = this.glow;
                    if (subMessageBuilder != null) {
                        Brush4.BrushBuilder builder = Brush4.newBuilder(subMessageBuilder);
                        builder.mergeFrom(value);
                        this.glow = builder.buildPartial();
                    } else {
                        this.glow = value;
                    }
                    onChanged();
                }
                if (strokeStyle.overlay != null) {
                    Brush4 value = strokeStyle.overlay;
                    Brush4 subMessageBuilder = this.overlay;
                    if (subMessageBuilder != null) {
                        Brush4.BrushBuilder builder = Brush4.newBuilder(subMessageBuilder);
                        builder.mergeFrom(value);
                        this.overlay = builder.buildPartial();
                    } else {
                        this.overlay = value;
                    }
                    onChanged();
                }
                if (strokeStyle.highlight != null) {
                    Brush4 value = strokeStyle.highlight;
                    Brush4 subMessageBuilder = this.highlight;
                    if (subMessageBuilder != null) {
                        Brush4.BrushBuilder builder = Brush4.newBuilder(subMessageBuilder);
                        builder.mergeFrom(value);
                        this.highlight = builder.buildPartial();
                    } else {
                        this.highlight = value;
                    }
                    onChanged();
                }
                if (strokeStyle.background != null) {
                    Brush4 value = strokeStyle.background;
                    Brush4 subMessageBuilder = this.background;
                    if (subMessageBuilder != null) {
                        Brush4.BrushBuilder builder = Brush4.newBuilder(subMessageBuilder);
                        builder.mergeFrom(value);
                        this.background = builder.buildPartial();
                    } else {
                        this.background = value;
                    }
                    onChanged();
                }

                // The incoming unknownFields is merged after all twelve fields.
                super.mergeUnknownFields(strokeStyle.unknownFields);
                onChanged();
            }

            @Override
            public final StrokeStyleBuilder mergeFrom(Message message) {
                // A StrokeStyle is merged field by field here. Any other message type goes to
                // super.mergeFrom.
                if (message instanceof StrokeStyle) {
                    mergeFromStrokeStyle((StrokeStyle) message);
                } else {
                    super.mergeFrom(message);
                }
                return this;
            }

            /**
             * On success the whole parsed message is merged into this builder, so fields already
             * set here are combined with it rather than cleared.
             */
            public final void mergeFromStream(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                StrokeStyle strokeStyle = null;
                StrokeStyle parsed;
                try {
                    try {
                        parsed = (StrokeStyle) StrokeStyle.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                    } catch (InvalidProtocolBufferException e) {
                        // The exception carries the message read up to the failure. It is merged
                        // before the rethrow so fields decoded before the error stay in this
                        // builder. Any other failure leaves strokeStyle null and merges nothing.
                        strokeStyle = (StrokeStyle) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    if (strokeStyle != null) {
                        mergeFromStrokeStyle(strokeStyle);
                    }
                    throw th;
                }
                mergeFromStrokeStyle(parsed);
            }

            @Override
            public final Message getDefaultInstanceForType() { return StrokeStyle.DEFAULT_INSTANCE; }
            @Override
            public final Descriptors.Descriptor getDescriptorForType() { return strokeDescriptor; }
            @Override
            public final StrokeStyleBuilder setField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                super.setField(fieldDescriptor, obj);
                return this;
            }
            @Override
            public final StrokeStyleBuilder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                super.addRepeatedField(fieldDescriptor, obj);
                return this;
            }
            @Override
            public final StrokeStyleBuilder setUnknownFields(UnknownFieldSet unknownFieldSet) {
                return super.setUnknownFields(unknownFieldSet);
            }
            @Override
            public final StrokeStyleBuilder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
                return (StrokeStyleBuilder) super.mergeUnknownFields(unknownFieldSet);
            }

            @Override
            public final StrokeStyleBuilder clone() {
                StrokeStyleBuilder strokeStyleBuilder = (StrokeStyleBuilder) super.clone();
                return strokeStyleBuilder;
            }

            @Override
            public final StrokeStyleBuilder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                mergeFromStream(codedInputStream, extensionRegistryLite);
                return this;
            }

        }
    }

  public static final class Dimensions extends GeneratedMessageV3 implements MessageOrBuilder {
    public static final Dimensions defaultInstance = new Dimensions();
    public static final DimensionsParser parser = new DimensionsParser();

    /**
     * A message built this way has null label_ and strokes_ until buildPartial() assigns them, so
     * it must not be read before buildPartial() finishes.
     */
    public Dimensions(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    public Dimensions() {
      label_ = "";
      strokes_ = Collections.emptyList();
    }

    /**
     * Lets the parser in this package hand over the unknown fields it collected.
     */
    void setParsedUnknownFields(UnknownFieldSet unknownFields) {
        this.unknownFields = unknownFields;
    }


    @Override
    public final void writeTo(CodedOutputStream output)
                        throws IOException {
      // label_ holds either a String or its byte form. The byte form is cached back into the field
      // so later writes and size counts reuse it; getLabel swaps it back to a String on read.
      Object ref = label_;
      ByteString labelBytes;
      if (ref instanceof String) {
        labelBytes = ByteString.copyFromUtf8((String) ref);
        label_ = labelBytes;
      } else {
        labelBytes = (ByteString) ref;
      }
      // An empty label is not written at all, so an empty label and an unset one encode the same
      // way.
      if (!labelBytes.isEmpty()) {
        GeneratedMessageV3.writeString(output, 1, label_);
      }
      for (int i = 0; i < strokes_.size(); i++) {
        output.writeMessage(2, strokes_.get(i));
      }
      unknownFields.writeTo(output);
    }

    public byte initialized = -1;
    @Override
    public final boolean isInitialized() {
      // The flag starts at -1. This method only ever sets it to 1, so in the code here it returns
      // true and build() does not throw.
      if (initialized == 1) {
        return true;
      }
      if (initialized == 0) {
        return false;
      }

      initialized = 1;
      return true;
    }

    public volatile Object label_;

    public final String getLabel() {
      Object ref = label_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        return (String) (label_ = ((ByteString) ref).toStringUtf8());
      }
    }

    public List<StrokeItem> strokes_;

    @Override
    public final StrokeGroupBuilder toBuilder() {
      StrokeGroupBuilder builder;
      // The default instance yields an empty builder; any other message is copied in through
      // mergeFrom.
      if (this == defaultInstance) {
        builder = new StrokeGroupBuilder();
      } else {
        builder = new StrokeGroupBuilder();
        builder.mergeFrom(this);
      }
      return builder;
    }

    @Override
    public final Message.Builder newBuilderForType(
        GeneratedMessageV3.BuilderParent parent) {
      StrokeGroupBuilder builder = new StrokeGroupBuilder(parent);
      return builder;
    }

    public final static class StrokeGroupBuilder extends GeneratedMessageV3.Builder<StrokeGroupBuilder> implements
        MessageOrBuilder {
      public StrokeGroupBuilder() {
        // reads the default instance; the value is not used
        Dimensions defaultMessage = Dimensions.defaultInstance;
      }

      @Override
      public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        // c is called on the shared table with both classes every time before it is returned.
        GeneratedMessageV3.FieldAccessorTable _accessorTable = CanvasProto.fillAccessorTable;
        _accessorTable.ensureFieldAccessorsInitialized(Dimensions.class, StrokeGroupBuilder.class);
        return _accessorTable;
      }

      public StrokeGroupBuilder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        // reads the default instance; the value is not used
        Dimensions defaultMessage = Dimensions.defaultInstance;
      }

      public Object label_ = "";
      public int bitField0_;
      public List<StrokeItem> strokes_ = Collections.emptyList();

      @Override
      public final StrokeGroupBuilder clone() {
        return (StrokeGroupBuilder) super.clone();
      }

      @Override
      public final Descriptors.Descriptor getDescriptorForType() {
        return CanvasProto.fillDescriptor;
      }

      @Override
      public final Message getDefaultInstanceForType() {
        return Dimensions.defaultInstance;
      }

      @Override
      public final Message build() {
        Dimensions result = buildPartial();
        // Throws through AbstractMessage.Builder.newUninitializedMessageException when
        // isInitialized() reports the result incomplete.
        if (!result.isInitialized()) {
          throw AbstractMessage.Builder.newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public final Dimensions buildPartial() {
        Dimensions result = new Dimensions(this);
        result.label_ = this.label_;
        // Bit 2 means this builder holds its own mutable copy of strokes_. The list is frozen and
        // the bit cleared so the built message and this builder share one list that neither can
        // change in place; a later merge copies it before appending.
        if ((bitField0_ & 2) != 0) {
          strokes_ = Collections.unmodifiableList(strokes_);
          bitField0_ = (bitField0_ & ~2);
        }
        result.strokes_ = strokes_;
        this.onBuilt();
        return result;
      }

      @Override
      public final StrokeGroupBuilder mergeFrom(Message other) {
        if (other instanceof Dimensions) {
          mergeFrom((Dimensions) other);
        } else {
          super.mergeFrom(other);
        }
        return this;
      }

      @Override
      public final StrokeGroupBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
        mergeFromStream(input,extensionRegistry);
        return this;
      }

      public final void mergeFrom(Dimensions other) {
        // The shared default instance is skipped by identity; an equal but distinct empty message
        // still runs the checks below.
        if (other == Dimensions.defaultInstance) {
          return;
        }
        {
          // An empty label never overwrites one already set, so merging cannot clear the label
          // back to "".
          if (!other.getLabel().isEmpty()) {
            this.label_ = other.label_;
            this.onChanged();
          }
          if (!other.strokes_.isEmpty()) {
            // When this builder has no strokes, the other message's list is shared, not copied.
            // Clearing bit 2 makes the next append copy it first, so the other message's list is
            // never changed.
            if (strokes_.isEmpty()) {
              strokes_ = other.strokes_;
              bitField0_ = (bitField0_ & ~2);
            }
            else {
              // Copy-on-write: the list is copied only once per builder, and appended entries
              // follow the existing ones, so merging [a] into [b] gives [b, a].
              if ((bitField0_ & 2) == 0) {
                strokes_ = new ArrayList<StrokeItem>(strokes_);
                bitField0_ |= 2;
              }
              strokes_.addAll(other.strokes_);
            }
            this.onChanged();
          }
          super.mergeUnknownFields(other.unknownFields);
          this.onChanged();
        }
      }

      public final void mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        Dimensions parsedMessage = null;
        // Any partially parsed message carried by the exception is merged in the finally block
        // before the exception propagates, so fields read before the failure stay in this builder.
        try {
          parsedMessage = (Dimensions) Dimensions.parser.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (Dimensions) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
      }

      @Override
      public final StrokeGroupBuilder setUnknownFields(
          UnknownFieldSet unknownFields) {
        // Unlike mergeUnknownFields, which goes through super.mergeUnknownFields, this replaces the
        // unknown fields outright and then calls onChanged().
        return super.setUnknownFields(unknownFields);
      }

      @Override
      public final StrokeGroupBuilder mergeUnknownFields(
          UnknownFieldSet unknownFields) {
        return (StrokeGroupBuilder) super.mergeUnknownFields(unknownFields);
      }

      @Override
      public final StrokeGroupBuilder setField(Descriptors.FieldDescriptor field, Object value) {
        super.setField(field, value);
        return this;
      }

      @Override
      public final StrokeGroupBuilder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
        super.addRepeatedField(field, value);
        return this;
      }

    }

    @Override
    public final Message.Builder newBuilderForType() {
      return Dimensions.defaultInstance.toBuilder();
    }

    @Override
    public final Message getDefaultInstanceForType() {
      return  Dimensions.defaultInstance;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      GeneratedMessageV3.FieldAccessorTable _accessorTable = CanvasProto.fillAccessorTable;
      _accessorTable.ensureFieldAccessorsInitialized(Dimensions.class, StrokeGroupBuilder.class);
      return _accessorTable;
    }

    @Override
    public final boolean equals(final Object other) {
      if (other == this) {
       return true;
      }
      // A non-Dimensions argument falls through to the superclass comparison.
      if (!(other instanceof Dimensions)) {
        return super.equals(other);
      }
      Dimensions other2 = (Dimensions) other;
      // getLabel may turn label_ from bytes into a String as a side effect.
      if (!getLabel()
          .equals(other2.getLabel())) {
        return false;
      }
      if (!strokes_.equals( other2.strokes_)) {
        return false;
      }
      if (!unknownFields.equals(other2.unknownFields)) {
        return false;
      }
      return true;
    }

    @Override
    public final int getSerializedSize() {
      // The size is cached in memoizedSize, where -1 means not yet computed; the cached value is
      // returned without checking later changes to the fields.
      int size = memoizedSize;
      if (size != -1) {
        return size;
      }

      Object ref = label_;
      ByteString labelBytes;
      if (ref instanceof String) {
        labelBytes = ByteString.copyFromUtf8((String) ref);
        label_ = labelBytes;
      } else {
        labelBytes = (ByteString) ref;
      }
      size = 0;
      if (!labelBytes.isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(1, label_);
      }
      for (int i = 0; i < strokes_.size(); i++) {
        size += CodedOutputStream.computeMessageSize(2, strokes_.get(i));
      }
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public final int hashCode() {
      // The hash is cached in memoizedHashCode, where 0 means not yet computed, so a message whose
      // hash really is 0 is recomputed on every call. Arithmetic wraps on int overflow.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // The seed mixes in the descriptor's hash, so two message types with equal field values
      // still tend to hash apart. Each field number is mixed with 37 and its value with 53.
      int hash = 779 + CanvasProto.fillDescriptor.hashCode();
      hash = (37 * hash) + 1;
      hash = (53 * hash) + getLabel().hashCode();
      // strokes_ enters the hash only when non-empty, matching the encoding, which writes nothing
      // for an empty list.
      if (strokes_.size() > 0) {
        hash = (37 * hash) + 2;
        hash = (53 * hash) + strokes_.hashCode();
      }
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
      return unknownFields;
    }

    @Override
    public final Parser<Dimensions> getParserForType() { 
      return parser;
    }
  }

  public static final class StrokeItem extends GeneratedMessageV3 implements MessageOrBuilder {
    public static final StrokeItem defaultInstance = new StrokeItem();
    public static final TagParser parser = new TagParser();

    public StrokeItem(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    /**
     * offsetX_, offsetY_, pressure_ and timestampDelta_ start at Java's default 0, and sensorData_
     * starts null.
     */
    public StrokeItem() {
      id_ = "";
      kind_ = 0;
    }

    /**
     * Lets the parser in this package hand over the unknown fields it collected.
     */
    void setParsedUnknownFields(UnknownFieldSet unknownFields) {
        this.unknownFields = unknownFields;
    }


    @Override
    public final void writeTo(CodedOutputStream output)
                        throws IOException {
      Object ref = id_;
      ByteString idBytes;
      if (ref instanceof String) {
        idBytes = ByteString.copyFromUtf8((String) ref);
        id_ = idBytes;
      } else {
        idBytes = (ByteString) ref;
      }
      if (!idBytes.isEmpty()) {
        GeneratedMessageV3.writeString(output, 1, id_);
      }
      if (offsetX_ != 0) {
        output.writeUInt32(2, offsetX_);
      }
      if (offsetY_ != 0) {
        output.writeUInt32(3, offsetY_);
      }
      // kind_ is written only when it differs from STROKE_GROUP's number, 0. getNumber() is called
      // on STROKE_GROUP, never on UNRECOGNIZED, so it cannot throw here.
      if (kind_ != ChunkType.STROKE_GROUP.getNumber()) {
        output.writeInt32(4, kind_);
      }
      // Presence is tested on the field itself, not the getter, because getSensorData never
      // returns null.
      if (sensorData_ != null) {
        output.writeMessage(5, getSensorData());
      }
      if (pressure_ != 0) {
        output.writeUInt32(6, pressure_);
      }
      if (timestampDelta_ != 0) {
        output.writeUInt32(7, timestampDelta_);
      }
      unknownFields.writeTo(output);
    }

    public byte memoizedInitialized = -1;
    @Override
    public final boolean isInitialized() {
      if (memoizedInitialized == 1) {
        return true;
      }
      if (memoizedInitialized == 0) {
        return false;
      }

      memoizedInitialized = 1;
      return true;
    }

    public volatile Object id_;

    public final String getId() {
      Object ref = id_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        return (String) (id_ = ((ByteString) ref).toStringUtf8());
      }
    }

    public int offsetX_;

    public int offsetY_;

    public int kind_;

    public final ChunkType getKind() {
      ChunkType result = null;
      // kind_ keeps the raw int, so a number outside 0 to 3 survives a merge or rewrite; only this
      // getter maps it to UNRECOGNIZED.
      switch (kind_) {
        case 0: result  = ChunkType.STROKE_GROUP; break;
        case 1: result  = ChunkType.SENSOR_DATA_GROUP; break;
        case 2: result  = ChunkType.STROKE; break;
        case 3: result  = ChunkType.SENSOR_DATA; break;
      }
      if (result == null) {
        result  = ChunkType.UNRECOGNIZED;
      }
      return result;
    }

    public Filter sensorData_;

    /**
     * A missing value reads as the default instance, so callers cannot tell unset from empty
     * through this getter.
     */
    public final Filter getSensorData() {
      return sensorData_ == null ? Filter.DEFAULT_INSTANCE : sensorData_;
    }

    public int pressure_;

    public int timestampDelta_;

    @Override
    public final StrokeItemBuilder toBuilder() {
      StrokeItemBuilder builder;
      if (this == defaultInstance) {
        builder = new StrokeItemBuilder();
      } else {
        builder = new StrokeItemBuilder();
        builder.mergeFrom(this);
      }
      return builder;
    }

    @Override
    public final Message.Builder newBuilderForType(
        GeneratedMessageV3.BuilderParent parent) {
      StrokeItemBuilder builder = new StrokeItemBuilder(parent);
      return builder;
    }

    public final static class StrokeItemBuilder extends GeneratedMessageV3.Builder<StrokeItemBuilder> implements
        MessageOrBuilder {
      public StrokeItemBuilder() {
        // reads the default instance; the value is not used
        StrokeItem defaultMessage = StrokeItem.defaultInstance;
      }

      @Override
      public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        GeneratedMessageV3.FieldAccessorTable _accessorTable = CanvasProto.MODE_FIELD_NUMBER;
        _accessorTable.ensureFieldAccessorsInitialized(StrokeItem.class, StrokeItemBuilder.class);
        return _accessorTable;
      }

      public StrokeItemBuilder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        // reads the default instance; the value is not used
        StrokeItem defaultMessage = StrokeItem.defaultInstance;
      }

      public Object id_ = "";

      public int offsetX_ ;

      public int offsetY_ ;

      public int kind_ = 0;
      public Filter sensorData_ ;
      public int pressure_ ;

      public int timestampDelta_ ;

      @Override
      public final StrokeItemBuilder clone() {
        return (StrokeItemBuilder) super.clone();
      }

      @Override
      public final Descriptors.Descriptor getDescriptorForType() {
        return CanvasProto.maskDescriptor2;
      }

      @Override
      public final Message getDefaultInstanceForType() {
        return StrokeItem.defaultInstance;
      }

      @Override
      public final Message build() {
        StrokeItem result = buildPartial();
        if (!result.isInitialized()) {
          throw AbstractMessage.Builder.newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public final StrokeItem buildPartial() {
        // The sensorData_ reference is handed over as is, so the built message and this builder
        // share one instance.
        StrokeItem result = new StrokeItem(this);
        result.id_ = this.id_;
        result.offsetX_ = this.offsetX_;
        result.offsetY_ = this.offsetY_;
        result.kind_ = this.kind_;
        result.sensorData_ = this.sensorData_;
        result.pressure_ = this.pressure_;
        result.timestampDelta_ = this.timestampDelta_;
        this.onBuilt();
        return result;
      }

      @Override
      public final StrokeItemBuilder mergeFrom(Message other) {
        if (other instanceof StrokeItem) {
          mergeFrom((StrokeItem) other);
        } else {
          super.mergeFrom(other);
        }
        return this;
      }

      @Override
      public final StrokeItemBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
        mergeFromStream(input,extensionRegistry);
        return this;
      }

      public final void mergeFrom(StrokeItem other) {
        if (other == StrokeItem.defaultInstance) {
          return;
        }
        {
          if (!other.getId().isEmpty()) {
            this.id_ = other.id_;
            this.onChanged();
          }
          if (other.offsetX_ != 0) {
            offsetX_ = other.offsetX_;
            this.onChanged();
          }
          if (other.offsetY_ != 0) {
            offsetY_ = other.offsetY_;
            this.onChanged();
          }
          // Zero is treated as unset for every scalar here, so a merge can never reset a value
          // back to 0.
          if (other.kind_ != 0) {
            kind_ = other.kind_;
            this.onChanged();
          }
          // When both sides have sensor data, the two are merged field by field into a new
          // instance. Otherwise the other message's instance is shared, not copied.
          if (other.sensorData_ != null) {
            {
              Filter _v = other.getSensorData();
              Filter mf_ = this.sensorData_;
              if (mf_ != null) {
                Filter.PointBuilder _mb = Filter.DEFAULT_INSTANCE.toBuilder();
                _mb.mergeFrom(mf_);
                _mb.mergeFrom(_v);
                this.sensorData_ = _mb.buildPartial();
              } else {
                this.sensorData_ = _v;
              }
              this.onChanged();
            }
          }
          if (other.pressure_ != 0) {
            pressure_ = other.pressure_;
            this.onChanged();
          }
          if (other.timestampDelta_ != 0) {
            timestampDelta_ = other.timestampDelta_;
            this.onChanged();
          }
          super.mergeUnknownFields(other.unknownFields);
          this.onChanged();
        }
      }

      public final void mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        StrokeItem parsedMessage = null;
        try {
          parsedMessage = (StrokeItem) StrokeItem.parser.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (StrokeItem) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
      }

      @Override
      public final StrokeItemBuilder setUnknownFields(
          UnknownFieldSet unknownFields) {
              return super.setUnknownFields(unknownFields);
      }

      @Override
      public final StrokeItemBuilder mergeUnknownFields(
          UnknownFieldSet unknownFields) {
        return (StrokeItemBuilder) super.mergeUnknownFields(unknownFields);
      }

      @Override
      public final StrokeItemBuilder setField(Descriptors.FieldDescriptor field, Object value) {
        super.setField(field, value);
        return this;
      }

      @Override
      public final StrokeItemBuilder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
        super.addRepeatedField(field, value);
        return this;
      }

    }

    @Override
    public final Message.Builder newBuilderForType() {
      return StrokeItem.defaultInstance.toBuilder();
    }

    @Override
    public final Message getDefaultInstanceForType() {
      return  StrokeItem.defaultInstance;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      GeneratedMessageV3.FieldAccessorTable _accessorTable = CanvasProto.MODE_FIELD_NUMBER;
      _accessorTable.ensureFieldAccessorsInitialized(StrokeItem.class, StrokeItemBuilder.class);
      return _accessorTable;
    }

    @Override
    public final boolean equals(final Object other) {
      if (other == this) {
       return true;
      }
      if (!(other instanceof StrokeItem)) {
        return super.equals(other);
      }
      StrokeItem other2 = (StrokeItem) other;
      if (!getId()
          .equals(other2.getId())) {
        return false;
      }
      if (offsetX_
          != other2.offsetX_) {
        return false;
      }
      if (offsetY_
          != other2.offsetY_) {
        return false;
      }
      if (kind_ != other2.kind_) {
        return false;
      }
      // A null sensorData_ and one equal to the default instance compare unequal, even though
      // getSensorData returns equal values for both.
      if ((sensorData_ != null)
         != (other2.sensorData_ != null)) {
        return false;
      }
      if (sensorData_ != null) {
        if (!getSensorData()
            .equals(other2.getSensorData())) {
          return false;
        }
      }
      if (pressure_
          != other2.pressure_) {
        return false;
      }
      if (timestampDelta_
          != other2.timestampDelta_) {
        return false;
      }
      if (!unknownFields.equals(other2.unknownFields)) {
        return false;
      }
      return true;
    }

    @Override
    public final int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) {
        return size;
      }

      size = 0;
      Object ref = id_;
      ByteString idBytes;
      if (ref instanceof String) {
        idBytes = ByteString.copyFromUtf8((String) ref);
        id_ = idBytes;
      } else {
        idBytes = (ByteString) ref;
      }
      if (!idBytes.isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(1, id_);
      }
      if (offsetX_ != 0) {
        // Each field is counted only under the same non-zero condition that g uses to write it, so
        // the cached size matches the bytes written.
        size += CodedOutputStream.computeUInt32Size(2, offsetX_);
      }
      if (offsetY_ != 0) {
        size += CodedOutputStream.computeUInt32Size(3, offsetY_);
      }
      // Must match the write in g: kind_ 0 adds nothing to the size.
      if (kind_ != ChunkType.STROKE_GROUP.getNumber()) {
        size += CodedOutputStream.computeEnumSize(4, kind_);
      }
      if (sensorData_ != null) {
        size += CodedOutputStream.computeMessageSize(5, getSensorData());
      }
      if (pressure_ != 0) {
        size += CodedOutputStream.computeUInt32Size(6, pressure_);
      }
      if (timestampDelta_ != 0) {
        size += CodedOutputStream.computeUInt32Size(7, timestampDelta_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public final int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Unlike Dimensions, every scalar is mixed in even when it is 0; only sensorData_ depends on
      // presence. For example, offsetX_ = 5 adds (37*h + 2)*53 + 5.
      int hash = 779 + CanvasProto.maskDescriptor2.hashCode();
      hash = (37 * hash) + 1;
      hash = (53 * hash) + getId().hashCode();
      hash = (37 * hash) + 2;
      hash = (53 * hash) + offsetX_;
      hash = (37 * hash) + 3;
      hash = (53 * hash) + offsetY_;
      hash = (37 * hash) + 4;
      hash = (53 * hash) + kind_;
      if (sensorData_ != null) {
        hash = (37 * hash) + 5;
        hash = (53 * hash) + getSensorData().hashCode();
      }
      hash = (37 * hash) + 6;
      hash = (53 * hash) + pressure_;
      hash = (37 * hash) + 7;
      hash = (53 * hash) + timestampDelta_;
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
      return unknownFields;
    }

    @Override
    public final Parser<StrokeItem> getParserForType() { 
      return parser;
    }
  }

    public static final class Brush6 extends GeneratedMessageV3 implements MessageOrBuilder {
        public static final Brush6 DEFAULT_INSTANCE = new Brush6();
        public static final RepeatedFieldParser PARSER = new RepeatedFieldParser();

        public volatile Object name;
        public float pointX;
        public float pointY;
        /**
         * This is the raw enum number, not the enum, so a number with no JitterMode constant is
         * still kept and written back unchanged.
         */
        public int type;
        public List<ByteString> points;
        public LazyStringList tags;
        public ByteString color;
        public volatile Object title;
        public float scaleX;
        public float scaleY;
        public boolean enabled;
        /**
         * A raw BlendMode number. Unknown numbers are kept and written back the same way as in
         * type.
         */
        public int blendMode;
        /**
         * -1 means not yet checked, 1 means initialized, 0 means not initialized.
         */
        public byte memoizedIsInitialized = -1;

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements MessageOrBuilder {
            public Object name = "";
            public float pointX;
            public float pointY;
            /**
             * Only bits 0x10 (points) and 0x20 (tags) are read or written in this class. A set bit
             * means the builder holds its own mutable copy.
             */
            public int bitField0;
            public int type = 0;
            public List<ByteString> points = Collections.emptyList();
            public LazyStringList tags = LazyStringArrayList.EMPTY;
            public ByteString color = ByteString.EMPTY;
            public Object title = "";
            public float scaleX;
            public float scaleY;
            public boolean enabled;
            public int blendMode = 0; // BlendMode.SOURCE_OVER

            public Builder() {
                Brush6 defaultInstance = Brush6.DEFAULT_INSTANCE;
            }

            public Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                Brush6 defaultInstance = Brush6.DEFAULT_INSTANCE;
            }

            @Override
            public final Message build() {
                // This class only ever caches 1 in memoizedIsInitialized, so build returns what
                // buildPartial made unless that cache was set to 0 elsewhere.
                Brush6 brush = buildPartial();
                if (!brush.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(brush);
                }
                return brush;
            }

            @Override
            public final Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object value) {
                super.setField(fieldDescriptor, value);
                return this;
            }

            @Override
            public final Builder mergeFrom(Message message) {
                if (message instanceof Brush6) {
                    mergeFromBrush((Brush6) message);
                } else {
                    super.mergeFrom(message);
                }
                return this;
            }


            @Override
            public final Builder clone() {
                return (Builder) super.clone();
            }

            @Override
            public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                GeneratedMessageV3.FieldAccessorTable table = CanvasProto.BRUSH_FIELD_ACCESSOR_TABLE2;
                table.ensureFieldAccessorsInitialized(Brush6.class, Builder.class);
                return table;
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
                return (Builder) super.mergeUnknownFields(unknownFieldSet);
            }

            @Override
            public final Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object value) {
                super.addRepeatedField(fieldDescriptor, value);
                return this;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
                // Replaces the unknown fields outright rather than merging them.
                return super.setUnknownFields(unknownFieldSet);
            }

            @Override
            public final Brush6 buildPartial() {
                // Fields are passed by reference. name and title may still be a String or a
                // ByteString.
                Brush6 brush = new Brush6(this);
                brush.name = name;
                brush.pointX = pointX;
                brush.pointY = pointY;
                brush.type = type;
                // Bit 0x10 marks that `points` is a mutable list this builder owns. It is frozen
                // before being handed to the message, and the bit is cleared (-17 is ~0x10, all
                // bits but 0x10), so the next merge copies again instead of appending into a list
                // the built message now shares.
                if ((bitField0 & 0x10) != 0) {
                    points = Collections.unmodifiableList(points);
                    bitField0 &= -17;
                }
                brush.points = points;
                // Same ownership rule for `tags` with bit 0x20; -33 is ~0x20.
                if ((bitField0 & 0x20) != 0) {
                    tags = tags.getUnmodifiableView();
                    bitField0 &= -33;
                }
                brush.tags = tags;
                brush.color = color;
                brush.title = title;
                brush.scaleX = scaleX;
                brush.scaleY = scaleY;
                brush.enabled = enabled;
                brush.blendMode = blendMode;
                onBuilt();
                return brush;
            }

            public final void mergeFromBrush(Brush6 other) {
                // Merging the default instance returns at once, skipping the unknown-field merge
                // as well.
                if (other == Brush6.DEFAULT_INSTANCE) {
                    return;
                }
                // Only values that differ from their defaults are copied, so merging can set a
                // field but never reset it to empty, zero or false.
                if (!other.getName().isEmpty()) {
                    name = other.name;
                    onChanged();
                }
                // In Java, -0.0f != 0.0f is false, so a negative zero is treated as unset and not
                // copied. NaN is copied.
                if (other.pointX != 0.0f) {
                    pointX = other.pointX;
                    onChanged();
                }
                if (other.pointY != 0.0f) {
                    pointY = other.pointY;
                    onChanged();
                }
                if (other.type != 0) {
                    type = other.type;
                    onChanged();
                }
                if (!other.points.isEmpty()) {
                    // An empty builder list just borrows the other message's list and marks it as
                    // not owned. Appending later must copy first, or the other message's list
                    // would change.
                    if (points.isEmpty()) {
                        points = other.points;
                        bitField0 &= -17;
                    } else {
                        // Copy on first append only, so a list borrowed from another message or
                        // already frozen is never mutated.
                        if ((bitField0 & 0x10) == 0) {
                            points = new ArrayList<>(points);
                            bitField0 |= 0x10;
                        }
                        points.addAll(other.points);
                    }
                    onChanged();
                }
                if (!other.tags.isEmpty()) {
                    if (tags.isEmpty()) {
                        tags = other.tags;
                        bitField0 &= -33;
                    } else {
                        if ((bitField0 & 0x20) == 0) {
                            tags = new LazyStringArrayList(tags);
                            bitField0 |= 0x20;
                        }
                        tags.addAll(other.tags);
                    }
                    onChanged();
                }
                ByteString otherColor = other.color;
                // This is a reference check against the shared empty instance, so only that exact
                // instance is skipped.
                if (otherColor != ByteString.EMPTY) {
                    Objects.requireNonNull(otherColor);
                    color = otherColor;
                    onChanged();
                }
                if (!other.getTitle().isEmpty()) {
                    title = other.title;
                    onChanged();
                }
                if (other.scaleX != 0.0f) {
                    scaleX = other.scaleX;
                    onChanged();
                }
                if (other.scaleY != 0.0f) {
                    scaleY = other.scaleY;
                    onChanged();
                }
                // Only true is merged, so a false in `other` leaves this builder's value alone.
                if (other.enabled) {
                    enabled = other.enabled;
                    onChanged();
                }
                if (other.blendMode != 0) {
                    blendMode = other.blendMode;
                    onChanged();
                }
                // Unknown fields from `other` are kept so data this class cannot read survives the
                // merge.
                mergeUnknownFields(other.unknownFields);
                onChanged();
            }

            @Override
            public final Builder mergeFrom(CodedInputStream cis, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                Brush6 unfinishedMessage = null;
                Brush6 parsedMessage;
                try {
                    try {
                        parsedMessage = (Brush6) Brush6.PARSER.parsePartialFrom(cis, extensionRegistryLite);
                    } catch (InvalidProtocolBufferException e) {
                        // Captured before rethrowing so the outer catch can still merge the partly
                        // parsed fields.
                        unfinishedMessage = (Brush6) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable t) {
                    // Keep whatever was read before the failure.
                    if (unfinishedMessage != null) {
                        mergeFromBrush(unfinishedMessage);
                    }
                    throw t;
                }
                // Only reached on a clean parse.
                mergeFromBrush(parsedMessage);
                return this;
            }

            @Override
            public final Descriptors.Descriptor getDescriptorForType() {
                return CanvasProto.BRUSH_DESCRIPTOR2;
            }

            @Override
            public final Message getDefaultInstanceForType() {
                return Brush6.DEFAULT_INSTANCE;
            }

        }

        @Override
        public final Parser<Brush6> getParserForType() {
            return PARSER;
        }

        @Override
        public final Message.Builder newBuilderForType() {
            // Starts from the default instance, so the result is an empty builder.
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Fields not set here keep Java's zero values, which are also their message defaults.
         */
        public Brush6() {
            name = "";
            type = 0; // JitterMode.NONE
            points = Collections.emptyList();
            tags = LazyStringArrayList.EMPTY;
            color = ByteString.EMPTY;
            title = "";
            blendMode = 0; // BlendMode.SOURCE_OVER
        }

        /**
         * Lets the parser in this package hand over the unknown fields it collected.
         */
        void setParsedUnknownFields(UnknownFieldSet unknownFields) {
            this.unknownFields = unknownFields;
        }

        public Brush6(GeneratedMessageV3.Builder<?> builder) {
            // Fields are left unset here and assigned by buildPartial.
            super(builder);
        }

        @Override
        public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            GeneratedMessageV3.FieldAccessorTable table = CanvasProto.BRUSH_FIELD_ACCESSOR_TABLE2;
            table.ensureFieldAccessorsInitialized(Brush6.class, Builder.class);
            return table;
        }

        @Override
        public final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        /**
         * name holds either a String or UTF-8 bytes. The first call decodes and caches the String.
         * After writeTo caches bytes again, the next call decodes once more. The field is volatile
         * so the swapped form is seen by other threads.
         */
        public final String getName() {
            Object obj = this.name;
            if (obj instanceof String) {
                return (String) obj;
            }
            String value = ((ByteString) obj).toStringUtf8();
            this.name = value;
            return value;
        }

        public final String getTitle() {
            Object obj = this.title;
            if (obj instanceof String) {
                return (String) obj;
            }
            String value = ((ByteString) obj).toStringUtf8();
            this.title = value;
            return value;
        }

        @Override
        public final void writeTo(CodedOutputStream cos) throws IOException {
            // Encodes once and keeps the bytes so later writes and size counts reuse them. An
            // empty name is omitted, and a reader sees the default.
            Object nameObj = name;
            ByteString nameBytes;
            if (nameObj instanceof String) {
                nameBytes = ByteString.copyFromUtf8((String) nameObj);
                name = nameBytes;
            } else {
                nameBytes = (ByteString) nameObj;
            }
            // Fields equal to their defaults are never written: empty text and bytes, 0.0f, false,
            // JitterMode.NONE and BlendMode.SOURCE_OVER.
            if (!nameBytes.isEmpty()) {
                writeString(cos, 1, name);
            }
            if (pointX != 0.0f) {
                cos.writeFloat(2, pointX);
            }
            if (pointY != 0.0f) {
                cos.writeFloat(3, pointY);
            }
            // Compares raw ints against a named constant. Calling getNumber on UNRECOGNIZED would
            // throw.
            if (type != JitterMode.NONE.getNumber()) {
                cos.writeInt32(4, type);
            }
            // Each element is written as its own field 5 entry, in list order. An empty list
            // writes nothing.
            for (int i = 0; i < points.size(); i++) {
                cos.writeBytes(5, points.get(i));
            }
            for (int i = 0; i < tags.size(); i++) {
                // getRaw gives the stored form without forcing a String decode.
                writeString(cos, 6, tags.getRaw(i));
            }
            if (!color.isEmpty()) {
                cos.writeBytes(7, color);
            }
            Object titleObj = title;
            ByteString titleBytes;
            if (titleObj instanceof String) {
                titleBytes = ByteString.copyFromUtf8((String) titleObj);
                title = titleBytes;
            } else {
                titleBytes = (ByteString) titleObj;
            }
            if (!titleBytes.isEmpty()) {
                writeString(cos, 8, title);
            }
            if (scaleX != 0.0f) {
                cos.writeFloat(9, scaleX);
            }
            if (scaleY != 0.0f) {
                cos.writeFloat(10, scaleY);
            }
            if (enabled) {
                cos.writeBool(11, enabled);
            }
            if (blendMode != BlendMode.SOURCE_OVER.getNumber()) {
                cos.writeInt32(12, blendMode);
            }
            // Written last, so unknown fields round-trip after the known ones.
            unknownFields.writeTo(cos);
        }

        @Override
        public final Builder toBuilder() {
            Builder builder;
            if (this == DEFAULT_INSTANCE) {
                builder = new Builder();
            } else {
                builder = new Builder();
                builder.mergeFromBrush(this);
            }
            return builder;
        }

        /**
         * Must count exactly what writeTo writes, field for field and with the same skip rules, or
         * the cached size will not match the bytes written.
         */
        @Override
        public final int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            Object nameObj = name;
            ByteString nameBytes;
            if (nameObj instanceof String) {
                nameBytes = ByteString.copyFromUtf8((String) nameObj);
                name = nameBytes;
            } else {
                nameBytes = (ByteString) nameObj;
            }
            size = 0;
            if (!nameBytes.isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(1, name);
            }
            if (pointX != 0.0f) {
                size += CodedOutputStream.computeFloatSize(2, pointX);
            }
            if (pointY != 0.0f) {
                size += CodedOutputStream.computeFloatSize(3, pointY);
            }
            if (type != JitterMode.NONE.getNumber()) {
                size += CodedOutputStream.computeEnumSize(4, type);
            }
            int size2 = 0;
            for (int i = 0; i < points.size(); i++) {
                ByteString point = points.get(i);
                int length = point.size();
                size2 += CodedOutputStream.computeUInt32SizeNoTag(length) + length;
            }
            // The constant 1 per element is the tag size for fields 5 and 6 with the
            // length-delimited wire type: (5 << 3) | 2 = 42 and (6 << 3) | 2 = 50, both below 128,
            // so one byte each. Field numbers above 15 would need a larger constant here and for
            // tags.
            size += size2 + ((1) * points.size());
            int tagsSize = 0;
            for (int i = 0; i < tags.size(); i++) {
                tagsSize += GeneratedMessageV3.computeStringSizeNoTag(tags.getRaw(i));
            }
            size += tagsSize + ((1) * tags.size());
            if (!color.isEmpty()) {
                size += CodedOutputStream.computeBytesSize(7, color);
            }
            Object titleObj = title;
            ByteString titleBytes;
            if (titleObj instanceof String) {
                titleBytes = ByteString.copyFromUtf8((String) titleObj);
                title = titleBytes;
            } else {
                titleBytes = (ByteString) titleObj;
            }
            if (!titleBytes.isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(8, title);
            }
            if (scaleX != 0.0f) {
                size += CodedOutputStream.computeFloatSize(9, scaleX);
            }
            if (scaleY != 0.0f) {
                size += CodedOutputStream.computeFloatSize(10, scaleY);
            }
            if (enabled) {
                size += CodedOutputStream.computeBoolSize(11, enabled);
            }
            if (blendMode != BlendMode.SOURCE_OVER.getNumber()) {
                size += CodedOutputStream.computeEnumSize(12, blendMode);
            }
            size += unknownFields.getSerializedSize();
            // Nothing here resets memoizedSize, and the fields are public. Fields must not change
            // after the first size computation, or this stale value is returned.
            memoizedSize = size;
            return size;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public final boolean equals(Object obj) {
            // Floats are compared by bit pattern, so NaN equals NaN, but 0.0f and -0.0f differ,
            // even though writeTo drops both.
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Brush6)) {
                // Any other type falls back to the superclass comparison.
                return super.equals(obj);
            }
            Brush6 other = (Brush6) obj;

            // getName decodes either side, so a String and its UTF-8 bytes compare equal.
            if (!getName().equals(other.getName()))
                return false;
            if (Float.floatToIntBits(pointX) != Float.floatToIntBits(other.pointX))
                return false;
            if (Float.floatToIntBits(pointY) != Float.floatToIntBits(other.pointY))
                return false;
            if (type != other.type)
                return false;
            if (!points.equals(other.points))
                return false;
            if (!tags.equals(other.tags))
                return false;
            if (!color.equals(other.color))
                return false;
            if (!getTitle().equals(other.getTitle()))
                return false;
            if (Float.floatToIntBits(scaleX) != Float.floatToIntBits(other.scaleX))
                return false;
            if (Float.floatToIntBits(scaleY) != Float.floatToIntBits(other.scaleY))
                return false;
            if (enabled != other.enabled)
                return false;
            if (blendMode != other.blendMode)
                return false;

            if (!unknownFields.equals(other.unknownFields)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // 0 doubles as "not computed", so a real hash of 0 is recomputed on every call.
            int hashCode = memoizedHashCode;
            if (hashCode != 0) {
                return hashCode;
            }

            int hash = ((779 + CanvasProto.BRUSH_DESCRIPTOR2.hashCode()) * 37 + 1) * 53;
            // Each step adds one field's hash, multiplies by 37, adds the next field number and
            // multiplies by 53.
            hash = ((getName().hashCode() + hash) * 37 + 2) * 53;
            hash = ((Float.floatToIntBits(pointX) + hash) * 37 + 3) * 53;
            hash = ((Float.floatToIntBits(pointY) + hash) * 37 + 4) * 53 + type;
            // Repeated fields count only when non-empty, so an empty list hashes the same as an
            // absent one.
            if (points.size() > 0) {
                hash = (hash * 37 + 5) * 53 + points.hashCode();
            }
            if (tags.size() > 0) {
                hash = (hash * 37 + 6) * 53 + tags.hashCode();
            }
            hash = (hash * 37 + 7) * 53;
            hash = ((color.hashCode() + hash) * 37 + 8) * 53;
            hash = ((getTitle().hashCode() + hash) * 37 + 9) * 53;
            hash = ((Float.floatToIntBits(scaleX) + hash) * 37 + 10) * 53;
            hash = ((Float.floatToIntBits(scaleY) + hash) * 37 + 11) * 53;
            hash = (((Internal.hashBoolean(enabled) + hash) * 37 + 12) * 53 + blendMode) * 29;

            hashCode = unknownFields.hashCode() + hash;
            memoizedHashCode = hashCode;
            return hashCode;
        }

        @Override
        public final Message getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }
    }

    /**
     * One brush definition as a protobuf message. Most fields are float lists, which the parser
     * accepts in both packed and unpacked form.
     *
     * The fields are written in ascending field number, 1 through 22, and getSerializedSize()
     * counts them in the same order so the sizes line up with writeTo().
     */
    public static final class Brush3 extends GeneratedMessageV3 implements MessageOrBuilder {

        /**
         * mergeFrom compares against this instance by identity, and getDefaultInstanceForType()
         * returns it as the default. It is the same object on every call, so any change to it is
         * seen by all callers.
         */
        public static final Brush3 DEFAULT_INSTANCE = new Brush3();
        public static final EnvelopeParser PARSER = new EnvelopeParser();
        // Packed payload sizes computed by getSerializedSize() and reused by writeTo().
        public int boundsMemoizedSize = -1;
        public int pointsYMemoizedSize = -1;
        public int pointsZMemoizedSize = -1;
        public int pointsHeadingMemoizedSize = -1;
        public int pointsVelocityMemoizedSize = -1;
        public int opacity2MemoizedSize = -1;
        public int anglesMemoizedSize = -1;
        public int pointsTimeMemoizedSize = -1;
        public int delayMemoizedSize = -1;
        public int accelerationsMemoizedSize = -1;
        public int jittersMemoizedSize = -1;
        public int gravityMemoizedSize = -1;
        public int dragMemoizedSize = -1;
        public int seedMemoizedSize = -1;
        public int extrasMemoizedSize = -1;
        public int inputTypesMemoizedSize = -1;
        public byte memoizedInitialized = -1;
        public volatile Object name;
        public Internal.FloatList bounds;
        public Internal.FloatList pointsY;
        public Internal.FloatList pointsZ;
        public Internal.FloatList pointsHeading;
        public Internal.FloatList pointsVelocity;
        public Internal.FloatList opacity2;
        public Internal.FloatList angles;
        public Internal.FloatList pointsTime;
        public Internal.FloatList delay;
        public Internal.FloatList accelerations;
        public Internal.FloatList jitters;
        public Internal.FloatList gravity;
        public Internal.FloatList drag;
        public Internal.FloatList seed;
        public Internal.FloatList extras;
        public volatile Object colorName;
        public Internal.IntList inputTypes;
        public Stroke extra;
        public int flags;
        public float opacity;
        public float angle;

        /**
         * Strings start empty and lists start as the shared empty list, so a message that was
         * never parsed or built still has no null fields.
         */
        public Brush3() {
            name = "";
            bounds = emptyFloatList();
            pointsY = emptyFloatList();
            pointsZ = emptyFloatList();
            pointsHeading = emptyFloatList();
            pointsVelocity = emptyFloatList();
            opacity2 = emptyFloatList();
            angles = emptyFloatList();
            pointsTime = emptyFloatList();
            delay = emptyFloatList();
            accelerations = emptyFloatList();
            jitters = emptyFloatList();
            gravity = emptyFloatList();
            drag = emptyFloatList();
            seed = emptyFloatList();
            extras = emptyFloatList();
            colorName = "";
            inputTypes = emptyIntList();
        }

        public Brush3(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        // Parses a message from the wire format.
        public Brush3(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            // A null registry is rejected up front, even when the input holds no nested message
            // that would use it.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            // One bit per list field, set when this parse creates the field's own mutable list.
            // Bits 8 through 131072 cover bounds through extras, and 1048576 covers inputTypes. The
            // same bits later decide which lists get frozen.
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        // A tag is (field number << 3) | wire type. For example, 34 = 4 << 3 | 2
                        // is field 4 packed, and 37 = 4 << 3 | 5 is field 4 as a single fixed32
                        // float.
                        int tag = input.readTag();
                        switch (tag) {
                            // Tag 0 means the input is exhausted, so the loop ends normally.
                            case 0:
                                done = true;
                                continue;
                            // Field 1 (wire type 2). The raw value is kept as read and turned into
                            // a String only on first access in getName.
                            case 10:
                                this.name = input.readStringRequireUtf8();
                                continue;
                            // Field 2 as fixed32: 2 << 3 | 5 = 21.
                            case 21:
                                this.angle = input.readFloat();
                                continue;
                            // Field 3 as fixed32: 3 << 3 | 5 = 29.
                            case 29:
                                this.opacity = input.readFloat();
                                continue;
                            // Packed run of field 4. The value returned by pushLimit is handed back
                            // to popLimit afterwards, so fields after the run are read normally.
                            case 34: {
                                int limit = input.pushLimit(input.readRawVarint32());
                                // An empty packed run creates no list, so the field keeps whatever
                                // it held before.
                                if ((mutable_bitField0_ & 8) == 0 && input.getBytesUntilLimit() > 0) {
                                    this.bounds = GeneratedMessageV3.newFloatList();
                                    mutable_bitField0_ |= 8;
                                }
                                while (input.getBytesUntilLimit() > 0) {
                                    ((Internal.FloatList) this.bounds).addFloat(input.readFloat());
                                }
                                input.popLimit(limit);
                                continue;
                            }
                            // Unpacked element of field 4. Each occurrence appends, so packed and
                            // unpacked runs of the same field can mix in one message.
                            case 37:
                                if ((mutable_bitField0_ & 8) == 0) {
                                    this.bounds = GeneratedMessageV3.newFloatList();
                                    mutable_bitField0_ |= 8;
                                }
                                ((Internal.FloatList) this.bounds).addFloat(input.readFloat());
                                continue;
                            // Fields 5 through 18 repeat the same pair: 8n + 2 for the packed run,
                            // 8n + 5 for one element. For example, field 5 gives 42 and 45, and
                            // field 18 gives 146 and 149.
                            case 42: {
                                int limit = input.pushLimit(input.readRawVarint32());
                                if ((mutable_bitField0_ & 16) == 0 && input.getBytesUntilLimit() > 0) {
                                    this.pointsY = GeneratedMessageV3.newFloatList();
                                    mutable_bitField0_ |= 16;
                                }
                                while (input.getBytesUntilLimit() > 0) {
                                    ((Internal.FloatList) this.pointsY).addFloat(input.readFloat());
                                }
                                input.popLimit(limit);
                                continue;
                            }
                            case 45:
                                if ((mutable_bitField0_ & 16) == 0) {
                                    this.pointsY = GeneratedMessageV3.newFloatList();
                                    mutable_bitField0_ |= 16;
                                }
                                ((Internal.FloatList) this.pointsY).addFloat(input.readFloat());
                                continue;
                            case 50: {
                                int limit = input.pushLimit(input.readRawVarint32());
                                if ((mutable_bitField0_ & 32) == 0 && input.getBytesUntilLimit() > 0) {
                                    this.pointsZ = GeneratedMessageV3.newFloatList();
                                    mutable_bitField0_ |= 32;
                                }
                                while (input.getBytesUntilLimit() > 0) {
                                    ((Internal.FloatList) this.pointsZ).addFloat(input.readFloat());
                                }
                                input.popLimit(limit);
                                continue;
                            }
                            case 53:
                                if ((mutable_bitField0_ & 32) == 0) {
                                    this.pointsZ = GeneratedMessageV3.newFloatList();
                                    mutable_bitField0_ |= 32;
                                }
                                ((Internal.FloatList) this.pointsZ).addFloat(input.readFloat());
                                continue;
                            case 58: {
                                int limit = input.pushLimit(input.readRawVarint32());
                                if ((mutable_bitField0_ & 64) == 0 && input.getBytesUntilLimit() > 0) {
                                    this.pointsHeading = GeneratedMessageV3.newFloatList();
                                    mutable_bitField0_ |= 64;
                                }
                                while (input.getBytesUntilLimit() > 0) {
                                    ((Internal.FloatList) this.pointsHeading).addFloat(input.readFloat());
                                }
                                input.popLimit(limit);
                                continue;
                            }
                            case 61:
                                if ((mutable_bitField0_ & 64) == 0) {
                                    this.pointsHeading = GeneratedMessageV3.newFloatList();
                                    mutable_bitField0_ |= 64;
                                }
                                ((Internal.FloatList) this.pointsHeading).addFloat(input.readFloat());
                                continue;
                            case 66: {
                                int limit = input.pushLimit(input.readRawVarint32());
                                if ((mutable_bitField0_ & 128) == 0 && input.getBytesUntilLimit() > 0) {
                                    this.pointsVelocity = GeneratedMessageV3.newFloatList();
                                    mutable_bitField0_ |= 128;
                                }
                                while (input.getBytesUntilLimit() > 0) {
                                    ((Internal.FloatList) this.pointsVelocity).addFloat(input.readFloat());
                                }
                                input.popLimit(limit);
                                continue;
                            }
                            case 69:
                                if ((mutable_bitField0_ & 128) == 0) {
                                    this.pointsVelocity = GeneratedMessageV3.newFloatList();
                                    mutable_bitField0_ |= 128;
                                }
                                ((Internal.FloatList) this.pointsVelocity).addFloat(input.readFloat());
                                continue;
                            case 74: {
                                int limit = input.pushLimit(input.readRawVarint32());
                                if ((mutable_bitField0_ & 256) == 0 && input.getBytesUntilLimit() > 0) {
                                    this.opacity2 = GeneratedMessageV3.newFloatList();
                                    mutable_bitField0_ |= 256;
                                }
                                while (input.getBytesUntilLimit() > 0) {
                                    ((Internal.FloatList) this.opacity2).addFloat(input.readFloat());
                                }
                                input.popLimit(limit);
                                continue;
                            }
                            case 77:
                                if ((mutable_bitField0_ & 256) == 0) {
                                    this.opacity2 = GeneratedMessageV3.newFloatList();
                                    mutable_bitField0_ |= 256;
                                }
                                ((Internal.FloatList) this.opacity2).addFloat(input.readFloat());
                                continue;
                            case 82: {
                                int limit = input.pushLimit(input.readRawVarint32());
                                if ((mutable_bitField0_ & 512) == 0 && input.getBytesUntilLimit() > 0) {
                                    this.angles = GeneratedMessageV3.newFloatList();
                                    mutable_bitField0_ |= 512;
                                }
                                while (input.getBytesUntilLimit() > 0) {
                                    ((Internal.FloatList) this.angles).addFloat(input.readFloat());
                                }
                                input.popLimit(limit);
                                continue;
                            }
                            case 85:
                                if ((mutable_bitField0_ & 512) == 0) {
                                    this.angles = GeneratedMessageV3.newFloatList();
                                    mutable_bitField0_ |= 512;
                                }
                                ((Internal.FloatList) this.angles).addFloat(input.readFloat());
                                continue;
                            case 90: {
                                int limit = input.pushLimit(input.readRawVarint32());
                                if ((mutable_bitField0_ & 1024) == 0 && input.getBytesUntilLimit() > 0) {
                                    this.pointsTime = GeneratedMessageV3.newFloatList();
                                    mutable_bitField0_ |= 1024;
                                }
                                while (input.getBytesUntilLimit() > 0) {
                                    ((Internal.FloatList) this.pointsTime).addFloat(input.readFloat());
                                }
                                input.popLimit(limit);
                                continue;
                            }
                            case 93:
                                if ((mutable_bitField0_ & 1024) == 0) {
                                    this.pointsTime = GeneratedMessageV3.newFloatList();
                                    mutable_bitField0_ |= 1024;
                                }
                                ((Internal.FloatList) this.pointsTime).addFloat(input.readFloat());
                                continue;
                            case 98: {
                                int limit = input.pushLimit(input.readRawVarint32());
                                if ((mutable_bitField0_ & 2048) == 0 && input.getBytesUntilLimit() > 0) {
                                    this.delay = GeneratedMessageV3.newFloatList();
                                    mutable_bitField0_ |= 2048;
                                }
                                while (input.getBytesUntilLimit() > 0) {
                                    ((Internal.FloatList) this.delay).addFloat(input.readFloat());
                                }
                                input.popLimit(limit);
                                continue;
                            }
                            case 101:
                                if ((mutable_bitField0_ & 2048) == 0) {
                                    this.delay = GeneratedMessageV3.newFloatList();
                                    mutable_bitField0_ |= 2048;
                                }
                                ((Internal.FloatList) this.delay).addFloat(input.readFloat());
                                continue;
                            case 106: {
                                int limit = input.pushLimit(input.readRawVarint32());
                                if ((mutable_bitField0_ & 4096) == 0 && input.getBytesUntilLimit() > 0) {
                                    this.accelerations = GeneratedMessageV3.newFloatList();
                                    mutable_bitField0_ |= 4096;
                                }
                                while (input.getBytesUntilLimit() > 0) {
                                    ((Internal.FloatList) this.accelerations).addFloat(input.readFloat());
                                }
                                input.popLimit(limit);
                                continue;
                            }
                            case 109:
                                if ((mutable_bitField0_ & 4096) == 0) {
                                    this.accelerations = GeneratedMessageV3.newFloatList();
                                    mutable_bitField0_ |= 4096;
                                }
                                ((Internal.FloatList) this.accelerations).addFloat(input.readFloat());
                                continue;
                            case 114: {
                                int limit = input.pushLimit(input.readRawVarint32());
                                if ((mutable_bitField0_ & 8192) == 0 && input.getBytesUntilLimit() > 0) {
                                    this.jitters = GeneratedMessageV3.newFloatList();
                                    mutable_bitField0_ |= 8192;
                                }
                                while (input.getBytesUntilLimit() > 0) {
                                    ((Internal.FloatList) this.jitters).addFloat(input.readFloat());
                                }
                                input.popLimit(limit);
                                continue;
                            }
                            case 117:
                                if ((mutable_bitField0_ & 8192) == 0) {
                                    this.jitters = GeneratedMessageV3.newFloatList();
                                    mutable_bitField0_ |= 8192;
                                }
                                ((Internal.FloatList) this.jitters).addFloat(input.readFloat());
                                continue;
                            case 122: {
                                int limit = input.pushLimit(input.readRawVarint32());
                                if ((mutable_bitField0_ & 16384) == 0 && input.getBytesUntilLimit() > 0) {
                                    this.gravity = GeneratedMessageV3.newFloatList();
                                    mutable_bitField0_ |= 16384;
                                }
                                while (input.getBytesUntilLimit() > 0) {
                                    ((Internal.FloatList) this.gravity).addFloat(input.readFloat());
                                }
                                input.popLimit(limit);
                                continue;
                            }
                            case 125:
                                if ((mutable_bitField0_ & 16384) == 0) {
                                    this.gravity = GeneratedMessageV3.newFloatList();
                                    mutable_bitField0_ |= 16384;
                                }
                                ((Internal.FloatList) this.gravity).addFloat(input.readFloat());
                                continue;
                            // Tags from 128 up, starting with field 16 here, take two bytes on the
                            // wire. The switch values are unaffected.
                            case 130: {
                                int limit = input.pushLimit(input.readRawVarint32());
                                if ((mutable_bitField0_ & 32768) == 0 && input.getBytesUntilLimit() > 0) {
                                    this.drag = GeneratedMessageV3.newFloatList();
                                    mutable_bitField0_ |= 32768;
                                }
                                while (input.getBytesUntilLimit() > 0) {
                                    ((Internal.FloatList) this.drag).addFloat(input.readFloat());
                                }
                                input.popLimit(limit);
                                continue;
                            }
                            case 133:
                                if ((mutable_bitField0_ & 32768) == 0) {
                                    this.drag = GeneratedMessageV3.newFloatList();
                                    mutable_bitField0_ |= 32768;
                                }
                                ((Internal.FloatList) this.drag).addFloat(input.readFloat());
                                continue;
                            case 138: {
                                int limit = input.pushLimit(input.readRawVarint32());
                                if ((mutable_bitField0_ & 65536) == 0 && input.getBytesUntilLimit() > 0) {
                                    this.seed = GeneratedMessageV3.newFloatList();
                                    mutable_bitField0_ |= 65536;
                                }
                                while (input.getBytesUntilLimit() > 0) {
                                    ((Internal.FloatList) this.seed).addFloat(input.readFloat());
                                }
                                input.popLimit(limit);
                                continue;
                            }
                            case 141:
                                if ((mutable_bitField0_ & 65536) == 0) {
                                    this.seed = GeneratedMessageV3.newFloatList();
                                    mutable_bitField0_ |= 65536;
                                }
                                ((Internal.FloatList) this.seed).addFloat(input.readFloat());
                                continue;
                            case 146: {
                                int limit = input.pushLimit(input.readRawVarint32());
                                if ((mutable_bitField0_ & 131072) == 0 && input.getBytesUntilLimit() > 0) {
                                    this.extras = GeneratedMessageV3.newFloatList();
                                    mutable_bitField0_ |= 131072;
                                }
                                while (input.getBytesUntilLimit() > 0) {
                                    ((Internal.FloatList) this.extras).addFloat(input.readFloat());
                                }
                                input.popLimit(limit);
                                continue;
                            }
                            case 149:
                                if ((mutable_bitField0_ & 131072) == 0) {
                                    this.extras = GeneratedMessageV3.newFloatList();
                                    mutable_bitField0_ |= 131072;
                                }
                                ((Internal.FloatList) this.extras).addFloat(input.readFloat());
                                continue;
                            // Field 19 as a varint: 19 << 3 | 0 = 152.
                            case 152:
                                this.flags = input.readUInt32();
                                continue;
                            // Field 20, length-delimited: 20 << 3 | 2 = 162. Its text is decoded
                            // lazily in getLabel.
                            case 162:
                                this.colorName = input.readStringRequireUtf8();
                                continue;
                            // Field 21 uses varint elements, not floats. 168 is one unpacked value
                            // and 170 is a packed run. Both share bit 1048576, so they append to
                            // one list.
                            case 168:
                                if ((mutable_bitField0_ & 1048576) == 0) {
                                    this.inputTypes = GeneratedMessageV3.newIntList();
                                    mutable_bitField0_ |= 1048576;
                                }
                                ((Internal.IntList) this.inputTypes).addInt(input.readUInt32());
                                continue;
                            case 170: {
                                int limit2 = input.pushLimit(input.readRawVarint32());
                                if ((mutable_bitField0_ & 1048576) == 0 && input.getBytesUntilLimit() > 0) {
                                    this.inputTypes = GeneratedMessageV3.newIntList();
                                    mutable_bitField0_ |= 1048576;
                                }
                                while (input.getBytesUntilLimit() > 0) {
                                    ((Internal.IntList) this.inputTypes).addInt(input.readUInt32());
                                }
                                input.popLimit(limit2);
                                continue;
                            }
                            // Field 22 is a nested Stroke: 22 << 3 | 2 = 178. If it occurs more
                            // than once, the later copy is merged into the earlier one rather than
                            // replacing it.
                            case 178: {
                                Stroke.Builder subBuilder = null;
                                // The builder is taken from the earlier value before the field is
                                // overwritten by the new parse.
                                if (this.extra != null) {
                                    subBuilder = this.extra.toBuilder();
                                }
                                this.extra = (Stroke) input.readMessage(Stroke.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(this.extra);
                                    this.extra = subBuilder.buildPartial();
                                }
                                continue;
                            }
                            // Any other tag goes to parseUnknownField along with the unknown-field
                            // set. When it returns false, parsing stops without error.
                            default:
                                if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                    done = true;
                                }
                                continue;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        e.setUnfinishedMessage(this);
                        throw e;
                    } catch (IOException e2) {
                        InvalidProtocolBufferException e3 = new InvalidProtocolBufferException(e2);
                        e3.setUnfinishedMessage(this);
                        throw e3;
                    }
                } catch (Throwable t) {
                    if ((mutable_bitField0_ & 8) != 0) {
                        this.bounds.makeImmutable();
                    }
                    if ((mutable_bitField0_ & 16) != 0) {
                        this.pointsY.makeImmutable();
                    }
                    if ((mutable_bitField0_ & 32) != 0) {
                        this.pointsZ.makeImmutable();
                    }
                    if ((mutable_bitField0_ & 64) != 0) {
                        this.pointsHeading.makeImmutable();
                    }
                    if ((mutable_bitField0_ & 128) != 0) {
                        this.pointsVelocity.makeImmutable();
                    }
                    if ((mutable_bitField0_ & 256) != 0) {
                        this.opacity2.makeImmutable();
                    }
                    if ((mutable_bitField0_ & 512) != 0) {
                        this.angles.makeImmutable();
                    }
                    if ((mutable_bitField0_ & 1024) != 0) {
                        this.pointsTime.makeImmutable();
                    }
                    if ((mutable_bitField0_ & 2048) != 0) {
                        this.delay.makeImmutable();
                    }
                    if ((mutable_bitField0_ & 4096) != 0) {
                        this.accelerations.makeImmutable();
                    }
                    if ((mutable_bitField0_ & 8192) != 0) {
                        this.jitters.makeImmutable();
                    }
                    if ((mutable_bitField0_ & 16384) != 0) {
                        this.gravity.makeImmutable();
                    }
                    if ((mutable_bitField0_ & 32768) != 0) {
                        this.drag.makeImmutable();
                    }
                    if ((mutable_bitField0_ & 65536) != 0) {
                        this.seed.makeImmutable();
                    }
                    if ((mutable_bitField0_ & 131072) != 0) {
                        this.extras.makeImmutable();
                    }
                    if ((mutable_bitField0_ & 1048576) != 0) {
                        this.inputTypes.makeImmutable();
                    }
                    this.unknownFields = unknownFields.build();
                    throw t;
                }
            }
            // Normal completion path. It mirrors the freezing above, so only lists this parse
            // created are touched. Fields never seen keep their initial value.
            if ((mutable_bitField0_ & 8) != 0) {
                this.bounds.makeImmutable();
            }
            if ((mutable_bitField0_ & 16) != 0) {
                this.pointsY.makeImmutable();
            }
            if ((mutable_bitField0_ & 32) != 0) {
                this.pointsZ.makeImmutable();
            }
            if ((mutable_bitField0_ & 64) != 0) {
                this.pointsHeading.makeImmutable();
            }
            if ((mutable_bitField0_ & 128) != 0) {
                this.pointsVelocity.makeImmutable();
            }
            if ((mutable_bitField0_ & 256) != 0) {
                this.opacity2.makeImmutable();
            }
            if ((mutable_bitField0_ & 512) != 0) {
                this.angles.makeImmutable();
            }
            if ((mutable_bitField0_ & 1024) != 0) {
                this.pointsTime.makeImmutable();
            }
            if ((mutable_bitField0_ & 2048) != 0) {
                this.delay.makeImmutable();
            }
            if ((mutable_bitField0_ & 4096) != 0) {
                this.accelerations.makeImmutable();
            }
            if ((mutable_bitField0_ & 8192) != 0) {
                this.jitters.makeImmutable();
            }
            if ((mutable_bitField0_ & 16384) != 0) {
                this.gravity.makeImmutable();
            }
            if ((mutable_bitField0_ & 32768) != 0) {
                this.drag.makeImmutable();
            }
            if ((mutable_bitField0_ & 65536) != 0) {
                this.seed.makeImmutable();
            }
            if ((mutable_bitField0_ & 131072) != 0) {
                this.extras.makeImmutable();
            }
            if ((mutable_bitField0_ & 1048576) != 0) {
                this.inputTypes.makeImmutable();
            }
            // Unknown fields are stored last, after all list fields are settled.
            this.unknownFields = unknownFields.build();
        }

        /**
         * Returns the shared accessor table after binding it to this message class and its
         * Builder.
         */
        @Override
        public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            GeneratedMessageV3.FieldAccessorTable table = CanvasProto.BRUSH_FIELD_ACCESSOR_TABLE;
            table.ensureFieldAccessorsInitialized(Brush3.class, Builder.class);
            return table;
        }

        /**
         * Creates a Builder attached to the given parent.
         */
        @Override
        public final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        /**
         * The field may hold either a String or the raw ByteString value. The first call converts
         * it and caches the String back into the field. Because the field is volatile, other
         * threads see the cached String once it is written. A race only repeats the conversion,
         * producing an equal result.
         */
        public final String getName() {
            Object ref = this.name;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.name = s;
            return s;
        }

        /**
         * Same lazy conversion as getName, applied to colorName.
         */
        public final String getLabel() {
            Object ref = this.colorName;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.colorName = s;
            return s;
        }

        /**
         * Never returns null. When field 22 was absent, this returns the shared Stroke default
         * instance.
         */
        public final Stroke getSubStyle() {
            return this.extra == null ? Stroke.DEFAULT_INSTANCE : this.extra;
        }

        // Memoized protobuf hash: each field mixes in its number, repeated fields only when
        // non-empty.
        @Override
        public final int hashCode() {
            int memoized = memoizedHashCode;
            // A stored result of zero counts as not yet computed, so a message whose hash works
            // out to zero is recomputed on every call.
            if (memoized != 0) {
                return memoized;
            }
            // Each field's number is folded in before its value, so reordering these steps or
            // renumbering a field changes every hash.
            int hash = ((779 + CanvasProto.BRUSH_DESCRIPTOR.hashCode()) * 37 + 1) * 53;
            // Scalar fields are always mixed in, even at default values, unlike the repeated
            // fields below.
            hash = ((getName().hashCode() + hash) * 37 + 2) * 53;
            hash = ((Float.floatToIntBits(angle) + hash) * 37 + 3) * 53;
            // Hashing the raw float bits keeps 0.0 and -0.0 apart, and every NaN maps to one
            // canonical bit pattern.
            hash = Float.floatToIntBits(opacity) + hash;
            if (((Internal.FloatList) bounds).size() > 0) {
                hash = (hash * 37 + 4) * 53 + ((Internal.FloatList) bounds).hashCode();
            }
            if (((Internal.FloatList) pointsY).size() > 0) {
                hash = (hash * 37 + 5) * 53 + ((Internal.FloatList) pointsY).hashCode();
            }
            if (((Internal.FloatList) pointsZ).size() > 0) {
                hash = (hash * 37 + 6) * 53 + ((Internal.FloatList) pointsZ).hashCode();
            }
            if (((Internal.FloatList) pointsHeading).size() > 0) {
                hash = (hash * 37 + 7) * 53 + ((Internal.FloatList) pointsHeading).hashCode();
            }
            if (((Internal.FloatList) pointsVelocity).size() > 0) {
                hash = (hash * 37 + 8) * 53 + ((Internal.FloatList) pointsVelocity).hashCode();
            }
            if (((Internal.FloatList) opacity2).size() > 0) {
                hash = (hash * 37 + 9) * 53 + ((Internal.FloatList) opacity2).hashCode();
            }
            if (((Internal.FloatList) angles).size() > 0) {
                hash = (hash * 37 + 10) * 53 + ((Internal.FloatList) angles).hashCode();
            }
            if (((Internal.FloatList) pointsTime).size() > 0) {
                hash = (hash * 37 + 11) * 53 + ((Internal.FloatList) pointsTime).hashCode();
            }
            if (((Internal.FloatList) delay).size() > 0) {
                hash = (hash * 37 + 12) * 53 + ((Internal.FloatList) delay).hashCode();
            }
            if (((Internal.FloatList) accelerations).size() > 0) {
                hash = (hash * 37 + 13) * 53 + ((Internal.FloatList) accelerations).hashCode();
            }
            if (((Internal.FloatList) jitters).size() > 0) {
                hash = (hash * 37 + 14) * 53 + ((Internal.FloatList) jitters).hashCode();
            }
            if (((Internal.FloatList) gravity).size() > 0) {
                hash = (hash * 37 + 15) * 53 + ((Internal.FloatList) gravity).hashCode();
            }
            if (((Internal.FloatList) drag).size() > 0) {
                hash = (hash * 37 + 16) * 53 + ((Internal.FloatList) drag).hashCode();
            }
            if (((Internal.FloatList) seed).size() > 0) {
                hash = (hash * 37 + 17) * 53 + ((Internal.FloatList) seed).hashCode();
            }
            if (((Internal.FloatList) extras).size() > 0) {
                hash = (hash * 37 + 18) * 53 + ((Internal.FloatList) extras).hashCode();
            }
            // Folds in number 19, then flags, then number 20, whose text value is added on
            // the next line.
            hash = (((hash * 37 + 19) * 53 + flags) * 37 + 20) * 53;
            hash = getLabel().hashCode() + hash;
            if (((Internal.IntList) inputTypes).size() > 0) {
                hash = (hash * 37 + 21) * 53 + ((Internal.IntList) inputTypes).hashCode();
            }
            // An absent message adds nothing, while a present one adds its number 22 first, so
            // absent and empty-but-present hash differently.
            if (extra != null) {
                hash = (hash * 37 + 22) * 53;
                hash = getSubStyle().hashCode() + hash;
            }
            hash = hash * 29;
            return memoizedHashCode = unknownFields.hashCode() + hash;
        }

        @Override
        public final Message getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        @Override
        public final Parser<Brush3> getParserForType() {
            return PARSER;
        }

        @Override
        public final Builder toBuilder() {
            Builder builder;
            // The default instance gets an empty builder; any other instance has its fields merged
            // into the new builder.
            if (this == DEFAULT_INSTANCE) {
                builder = new Builder();
            } else {
                builder = new Builder();
                builder.mergeFrom(this);
            }
            return builder;
        }

        @Override
        public final boolean isInitialized() {
            // -1 means not yet checked, 1 means true and 0 means false. Nothing here is required,
            // so the first call settles it at 1.
            byte isInitialized = memoizedInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedInitialized = 1;
            return true;
        }

        @Override
        public final void writeTo(CodedOutputStream output)
                                                throws IOException {
            // getSerializedSize() must run first: the length prefixes written below are read from
            // the *MemoizedSize fields it fills.
            getSerializedSize();
            Object nameRef = name;
            ByteString nameBytes;
            // The String is encoded once and the bytes are stored back into name, so later calls
            // skip the encoding.
            if (nameRef instanceof String) {
                nameBytes = ByteString.copyFromUtf8((String) nameRef);
                name = nameBytes;
            } else {
                nameBytes = (ByteString) nameRef;
            }
            // An empty name is not written at all, the same as an unset one.
            if (!nameBytes.isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, name);
            }
            // Zero is skipped. Because -0F == 0F in Java, negative zero is skipped too, while NaN
            // is written.
            if (angle != 0F) {
                output.writeFloat(2, angle);
            }
            if (opacity != 0F) {
                output.writeFloat(3, opacity);
            }
            if (bounds.size() > 0) {
                // 34 is the tag for field 4 with the length-delimited wire type: (4 << 3) | 2. Each
                // later packed float field adds 8, up to 122 for field 15.
                output.writeUInt32NoTag(34);
                output.writeUInt32NoTag(boundsMemoizedSize);
            }
            for (int i = 0; i < bounds.size(); ) {
                // Each pass writes one float and advances the index by one.
                output.writeFloatNoTag(((Internal.FloatList) bounds).getFloat(i));
                i++;
            }
            if (pointsY.size() > 0) {
                output.writeUInt32NoTag(42);
                output.writeUInt32NoTag(pointsYMemoizedSize);
            }
            for (int i = 0; i < pointsY.size(); ) {
                output.writeFloatNoTag(((Internal.FloatList) pointsY).getFloat(i));
                i++;
            }
            if (pointsZ.size() > 0) {
                output.writeUInt32NoTag(50);
                output.writeUInt32NoTag(pointsZMemoizedSize);
            }
            for (int i = 0; i < pointsZ.size(); ) {
                output.writeFloatNoTag(((Internal.FloatList) pointsZ).getFloat(i));
                i++;
            }
            if (pointsHeading.size() > 0) {
                output.writeUInt32NoTag(58);
                output.writeUInt32NoTag(pointsHeadingMemoizedSize);
            }
            for (int i = 0; i < pointsHeading.size(); ) {
                output.writeFloatNoTag(((Internal.FloatList) pointsHeading).getFloat(i));
                i++;
            }
            if (pointsVelocity.size() > 0) {
                output.writeUInt32NoTag(66);
                output.writeUInt32NoTag(pointsVelocityMemoizedSize);
            }
            for (int i = 0; i < pointsVelocity.size(); ) {
                output.writeFloatNoTag(((Internal.FloatList) pointsVelocity).getFloat(i));
                i++;
            }
            if (opacity2.size() > 0) {
                output.writeUInt32NoTag(74);
                output.writeUInt32NoTag(opacity2MemoizedSize);
            }
            for (int i = 0; i < opacity2.size(); ) {
                output.writeFloatNoTag(((Internal.FloatList) opacity2).getFloat(i));
                i++;
            }
            if (angles.size() > 0) {
                output.writeUInt32NoTag(82);
                output.writeUInt32NoTag(anglesMemoizedSize);
            }
            for (int i = 0; i < angles.size(); ) {
                output.writeFloatNoTag(((Internal.FloatList) angles).getFloat(i));
                i++;
            }
            if (pointsTime.size() > 0) {
                output.writeUInt32NoTag(90);
                output.writeUInt32NoTag(pointsTimeMemoizedSize);
            }
            for (int i = 0; i < pointsTime.size(); ) {
                output.writeFloatNoTag(((Internal.FloatList) pointsTime).getFloat(i));
                i++;
            }
            if (delay.size() > 0) {
                output.writeUInt32NoTag(98);
                output.writeUInt32NoTag(delayMemoizedSize);
            }
            for (int i = 0; i < delay.size(); ) {
                output.writeFloatNoTag(((Internal.FloatList) delay).getFloat(i));
                i++;
            }
            if (accelerations.size() > 0) {
                output.writeUInt32NoTag(106);
                output.writeUInt32NoTag(accelerationsMemoizedSize);
            }
            for (int i = 0; i < accelerations.size(); ) {
                output.writeFloatNoTag(((Internal.FloatList) accelerations).getFloat(i));
                i++;
            }
            if (jitters.size() > 0) {
                output.writeUInt32NoTag(114);
                output.writeUInt32NoTag(jittersMemoizedSize);
            }
            for (int i = 0; i < jitters.size(); ) {
                output.writeFloatNoTag(((Internal.FloatList) jitters).getFloat(i));
                i++;
            }
            if (gravity.size() > 0) {
                output.writeUInt32NoTag(122);
                output.writeUInt32NoTag(gravityMemoizedSize);
            }
            for (int i = 0; i < gravity.size(); ) {
                output.writeFloatNoTag(((Internal.FloatList) gravity).getFloat(i));
                i++;
            }
            if (drag.size() > 0) {
                // 130 = (16 << 3) | 2 is 128 or more, so this tag takes two varint bytes;
                // getSerializedSize() counts 2 here instead of 1.
                output.writeUInt32NoTag(130);
                output.writeUInt32NoTag(dragMemoizedSize);
            }
            for (int i = 0; i < drag.size(); ) {
                output.writeFloatNoTag(((Internal.FloatList) drag).getFloat(i));
                i++;
            }
            if (seed.size() > 0) {
                output.writeUInt32NoTag(138);
                output.writeUInt32NoTag(seedMemoizedSize);
            }
            for (int i = 0; i < seed.size(); ) {
                output.writeFloatNoTag(((Internal.FloatList) seed).getFloat(i));
                i++;
            }
            if (extras.size() > 0) {
                output.writeUInt32NoTag(146);
                output.writeUInt32NoTag(extrasMemoizedSize);
            }
            for (int i = 0; i < extras.size(); ) {
                output.writeFloatNoTag(((Internal.FloatList) extras).getFloat(i));
                i++;
            }
            // Written only when nonzero, as field 19.
            if (flags != 0) {
                output.writeUInt32(19, flags);
            }
            Object colorNameRef = colorName;
            ByteString colorNameBytes;
            if (colorNameRef instanceof String) {
                colorNameBytes = ByteString.copyFromUtf8((String) colorNameRef);
                colorName = colorNameBytes;
            } else {
                colorNameBytes = (ByteString) colorNameRef;
            }
            if (!colorNameBytes.isEmpty()) {
                GeneratedMessageV3.writeString(output, 20, colorName);
            }
            if (inputTypes.size() > 0) {
                // Tag 170 = (21 << 3) | 2. Unlike the float lists, each int is written as its own
                // varint, so the payload length depends on the values.
                output.writeUInt32NoTag(170);
                output.writeUInt32NoTag(inputTypesMemoizedSize);
            }
            for (int i = 0; i < inputTypes.size(); i++) {
                output.writeUInt32NoTag(((Internal.IntList) inputTypes).getInt(i));
            }
            // Field 22 is written only when extra is set; getSubStyle() supplies the value written.
            if (extra != null) {
                output.writeMessage(22, getSubStyle());
            }
            unknownFields.writeTo(output);
        }

        @Override
        public final int getSerializedSize() {
            // memoizedSize caches the total, and -1 means not yet computed. Once it is set, later
            // calls return it unchanged, so the memoized sizes keep the values from that first run.
            int size = memoizedSize;
            if (size != -1) return size;

            Object nameRef = name;
            ByteString nameBytes;
            if (nameRef instanceof String) {
                nameBytes = ByteString.copyFromUtf8((String) nameRef);
                name = nameBytes;
            } else {
                nameBytes = (ByteString) nameRef;
            }
            size = 0;
            if (!nameBytes.isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(1, name);
            }
            if (angle != 0F) {
                size += CodedOutputStream.computeFloatSize(2, angle);
            }
            if (opacity != 0F) {
                size += CodedOutputStream.computeFloatSize(3, opacity);
            }
            {
                int dataSize = 0;
                // Each packed float takes 4 bytes. For example, 3 entries give a 12-byte payload,
                // plus one tag byte and one length byte.
                dataSize = 4 * bounds.size();
                size += dataSize;
                if (!bounds.isEmpty()) {
                    // One byte for the tag, since 34 is below 128.
                    size += 1;
                    size += CodedOutputStream.computeInt32SizeNoTag(dataSize);
                }
                boundsMemoizedSize = dataSize;
            }
            {
                int dataSize = 0;
                dataSize = 4 * pointsY.size();
                size += dataSize;
                if (!pointsY.isEmpty()) {
                    size += 1;
                    size += CodedOutputStream.computeInt32SizeNoTag(dataSize);
                }
                pointsYMemoizedSize = dataSize;
            }
            {
                int dataSize = 0;
                dataSize = 4 * pointsZ.size();
                size += dataSize;
                if (!pointsZ.isEmpty()) {
                    size += 1;
                    size += CodedOutputStream.computeInt32SizeNoTag(dataSize);
                }
                pointsZMemoizedSize = dataSize;
            }
            {
                int dataSize = 0;
                dataSize = 4 * pointsHeading.size();
                size += dataSize;
                if (!pointsHeading.isEmpty()) {
                    size += 1;
                    size += CodedOutputStream.computeInt32SizeNoTag(dataSize);
                }
                pointsHeadingMemoizedSize = dataSize;
            }
            {
                int dataSize = 0;
                dataSize = 4 * pointsVelocity.size();
                size += dataSize;
                if (!pointsVelocity.isEmpty()) {
                    size += 1;
                    size += CodedOutputStream.computeInt32SizeNoTag(dataSize);
                }
                pointsVelocityMemoizedSize = dataSize;
            }
            {
                int dataSize = 0;
                dataSize = 4 * opacity2.size();
                size += dataSize;
                if (!opacity2.isEmpty()) {
                    size += 1;
                    size += CodedOutputStream.computeInt32SizeNoTag(dataSize);
                }
                opacity2MemoizedSize = dataSize;
            }
            {
                int dataSize = 0;
                dataSize = 4 * angles.size();
                size += dataSize;
                if (!angles.isEmpty()) {
                    size += 1;
                    size += CodedOutputStream.computeInt32SizeNoTag(dataSize);
                }
                anglesMemoizedSize = dataSize;
            }
            {
                int dataSize = 0;
                dataSize = 4 * pointsTime.size();
                size += dataSize;
                if (!pointsTime.isEmpty()) {
                    size += 1;
                    size += CodedOutputStream.computeInt32SizeNoTag(dataSize);
                }
                pointsTimeMemoizedSize = dataSize;
            }
            {
                int dataSize = 0;
                dataSize = 4 * delay.size();
                size += dataSize;
                if (!delay.isEmpty()) {
                    size += 1;
                    size += CodedOutputStream.computeInt32SizeNoTag(dataSize);
                }
                delayMemoizedSize = dataSize;
            }
            {
                int dataSize = 0;
                dataSize = 4 * accelerations.size();
                size += dataSize;
                if (!accelerations.isEmpty()) {
                    size += 1;
                    size += CodedOutputStream.computeInt32SizeNoTag(dataSize);
                }
                accelerationsMemoizedSize = dataSize;
            }
            {
                int dataSize = 0;
                dataSize = 4 * jitters.size();
                size += dataSize;
                if (!jitters.isEmpty()) {
                    size += 1;
                    size += CodedOutputStream.computeInt32SizeNoTag(dataSize);
                }
                jittersMemoizedSize = dataSize;
            }
            {
                int dataSize = 0;
                dataSize = 4 * gravity.size();
                size += dataSize;
                if (!gravity.isEmpty()) {
                    size += 1;
                    size += CodedOutputStream.computeInt32SizeNoTag(dataSize);
                }
                gravityMemoizedSize = dataSize;
            }
            {
                int dataSize = 0;
                dataSize = 4 * drag.size();
                size += dataSize;
                if (!drag.isEmpty()) {
                    // Two bytes for tag 130, which is 128 or more; seed, extras and inputTypes
                    // below need two as well.
                    size += 2;
                    size += CodedOutputStream.computeInt32SizeNoTag(dataSize);
                }
                this.dragMemoizedSize = dataSize;
            }
            {
                int dataSize = 0;
                dataSize = 4 * seed.size();
                size += dataSize;
                if (!seed.isEmpty()) {
                    size += 2;
                    size += CodedOutputStream.computeInt32SizeNoTag(dataSize);
                }
                this.seedMemoizedSize = dataSize;
            }
            {
                int dataSize = 0;
                dataSize = 4 * extras.size();
                size += dataSize;
                if (!extras.isEmpty()) {
                    size += 2;
                    size += CodedOutputStream.computeInt32SizeNoTag(dataSize);
                }
                this.extrasMemoizedSize = dataSize;
            }
            if (flags != 0) {
                size += CodedOutputStream.computeUInt32Size(19, flags);
            }
            Object colorNameRef = colorName;
            ByteString colorNameBytes;
            if (colorNameRef instanceof String) {
                colorNameBytes = ByteString.copyFromUtf8((String) colorNameRef);
                colorName = colorNameBytes;
            } else {
                colorNameBytes = (ByteString) colorNameRef;
            }
            if (!colorNameBytes.isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(20, colorName);
            }
            {
                int dataSize = 0;
                // The payload length is the sum of each entry's varint size, not a fixed width per
                // entry.
                for (int i = 0; i < inputTypes.size(); i++) {
                    dataSize += CodedOutputStream.computeUInt32SizeNoTag(((Internal.IntList) inputTypes).getInt(i));
                }
                size += dataSize;
                if (!inputTypes.isEmpty()) {
                    size += 2;
                    size += CodedOutputStream.computeInt32SizeNoTag(dataSize);
                }
                // Stored for writeTo(), which writes it as the length prefix after tag 170.
                inputTypesMemoizedSize = dataSize;
            }
            if (extra != null) {
                size += CodedOutputStream.computeMessageSize(22, getSubStyle());
            }
            // The unknownFields bytes are counted last, matching writeTo(), which writes them after
            // every field.
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public final boolean equals(final Object obj) {
            if (obj == this) {
              return true;
            }
            if (!(obj instanceof Brush3)) {
                // Any other type falls back to super.equals.
                return super.equals(obj);
            }
            Brush3 other = (Brush3) obj;

            if (!getName()
                    .equals(other.getName())) return false;
            // This compares bit patterns, so NaN equals NaN, but 0.0F and -0.0F differ even though
            // writeTo() omits both.
            if (Float.floatToIntBits(angle)
                    != Float.floatToIntBits(
                            other.angle)) return false;
            if (Float.floatToIntBits(opacity)
                    != Float.floatToIntBits(
                            other.opacity)) return false;
            if (!bounds
                    .equals(other.bounds)) return false;
            if (!pointsY
                    .equals(other.pointsY)) return false;
            if (!pointsZ
                    .equals(other.pointsZ)) return false;
            if (!pointsHeading
                    .equals(other.pointsHeading)) return false;
            if (!pointsVelocity
                    .equals(other.pointsVelocity)) return false;
            if (!opacity2
                    .equals(other.opacity2)) return false;
            if (!angles
                    .equals(other.angles)) return false;
            if (!pointsTime
                    .equals(other.pointsTime)) return false;
            if (!delay
                    .equals(other.delay)) return false;
            if (!accelerations
                    .equals(other.accelerations)) return false;
            if (!jitters
                    .equals(other.jitters)) return false;
            if (!gravity
                    .equals(other.gravity)) return false;
            if (!drag
                    .equals(other.drag)) return false;
            if (!seed
                    .equals(other.seed)) return false;
            if (!extras
                    .equals(other.extras)) return false;
            if (flags
                    != other.flags) return false;
            if (!getLabel()
                    .equals(other.getLabel())) return false;
            if (!inputTypes
                    .equals(other.inputTypes)) return false;
            // Presence must match first; the sub-messages are compared only when both are set.
            if ((extra != null) != (other.extra != null)) return false;
            if (extra != null) {
                if (!getSubStyle()
                        .equals(other.getSubStyle())) return false;
            }
            // Equal fields are not enough; unknownFields must match too.
            if (!unknownFields.equals(other.unknownFields)) return false;
            return true;
        }

        @Override
        public final Message.Builder newBuilderForType() {
            // This always yields a builder with no fields set, because it starts from the default
            // instance.
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder>
                implements MessageOrBuilder {

            public int colorModeBuilder;

            public Stroke extraBuilder;

            // Set bits mark the lists that this builder has copied and may change in place.
            public int bitField0;

            public float sizeBuilder;

            public float sizeJitterBuilder;

            public Object nameBuilder = "";

            public Internal.FloatList boundsBuilder;

            public Internal.FloatList pointsYBuilder;

            public Internal.FloatList pointsZBuilder;

            public Internal.FloatList pointsHeadingBuilder;

            public Internal.FloatList pointsVelocityBuilder;

            public Internal.FloatList opacity2Builder;

            public Internal.FloatList anglesBuilder;

            public Internal.FloatList pointsTimeBuilder;

            public Internal.FloatList delayBuilder;

            public Internal.FloatList accelerationsBuilder;

            public Internal.FloatList jittersBuilder;

            public Internal.FloatList gravityBuilder;

            public Internal.FloatList dragBuilder;

            public Internal.FloatList seedBuilder;

            public Internal.FloatList extrasBuilder;

            public Object colorNameBuilder;

            public Internal.IntList inputTypesBuilder;

            public Builder() {
                Brush3 defaultInstance = Brush3.DEFAULT_INSTANCE;
                Internal.FloatList empty = GeneratedMessageV3.emptyFloatList();
                // Every list starts as the shared empty instance with its bit clear. The first
                // append in mergeFrom therefore makes a private copy rather than writing into the
                // shared one.
                boundsBuilder = empty;
                pointsYBuilder = empty;
                pointsZBuilder = empty;
                pointsHeadingBuilder = empty;
                pointsVelocityBuilder = empty;
                opacity2Builder = empty;
                anglesBuilder = empty;
                pointsTimeBuilder = empty;
                delayBuilder = empty;
                accelerationsBuilder = empty;
                jittersBuilder = empty;
                gravityBuilder = empty;
                dragBuilder = empty;
                seedBuilder = empty;
                extrasBuilder = empty;
                colorNameBuilder = "";
                inputTypesBuilder = GeneratedMessageV3.emptyIntList();
            }

            @Override
            public final Message build() {
                Brush3 result = buildPartial();
                // build() differs from buildPartial() only by refusing a result for which
                // isInitialized() returns false. In that case the result is passed to
                // AbstractMessage.Builder.newUninitializedMessageException and whatever that
                // returns is thrown.
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * This constructor must set the same starting values as the no-argument one. Only the
             * parent passed to super differs.
             */
            public Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                Brush3 defaultInstance = Brush3.DEFAULT_INSTANCE;
                Internal.FloatList empty = GeneratedMessageV3.emptyFloatList();
                boundsBuilder = empty;
                pointsYBuilder = empty;
                pointsZBuilder = empty;
                pointsHeadingBuilder = empty;
                pointsVelocityBuilder = empty;
                opacity2Builder = empty;
                anglesBuilder = empty;
                pointsTimeBuilder = empty;
                delayBuilder = empty;
                accelerationsBuilder = empty;
                jittersBuilder = empty;
                gravityBuilder = empty;
                dragBuilder = empty;
                seedBuilder = empty;
                extrasBuilder = empty;
                colorNameBuilder = "";
                inputTypesBuilder = GeneratedMessageV3.emptyIntList();
            }

            @Override
            public final Builder setField(Descriptors.FieldDescriptor field, Object value) {
                super.setField(field, value);
                return this;
            }

            @Override
            public final Builder mergeFrom(Message other) {
                // Only a Brush3 takes the typed merge path. Any other message falls back to the
                // generic merge in the superclass.
                if (other instanceof Brush3) {
                    mergeFrom((Brush3) other);
                } else {
                    super.mergeFrom(other);
                }
                return this;
            }


            @Override
            public final Builder clone() {
                return (Builder) super.clone();
            }

            @Override
            public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                GeneratedMessageV3.FieldAccessorTable table = CanvasProto.BRUSH_FIELD_ACCESSOR_TABLE;
                table.ensureFieldAccessorsInitialized(Brush3.class, Builder.class);
                return table;
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }

            @Override
            public final Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                super.addRepeatedField(field, value);
                return this;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            /**
             * Builds the message without the check that build() applies. Every list handed over
             * here is shared with the new message from then on.
             */
            @Override
            public final Brush3 buildPartial() {
                Brush3 result = new Brush3(this);
                result.name = nameBuilder;
                // In this class angle takes sizeBuilder, opacity takes sizeJitterBuilder and
                // flags takes colorModeBuilder. mergeFrom uses the same pairing, so a change on
                // one side needs the matching change on the other.
                result.angle = sizeBuilder;
                result.opacity = sizeJitterBuilder;
                // Lists handed to the message are frozen and no longer owned by this builder.
                if (((bitField0 & 0x00000008) != 0)) {
                    boundsBuilder.makeImmutable();
                    // Once the bit is cleared, a later mergeFrom on this builder copies the list
                    // again before appending to it. This keeps the built message from seeing later
                    // changes.
                    bitField0 = (bitField0 & ~0x00000008);
                }
                result.bounds = boundsBuilder;
                if (((bitField0 & 0x00000010) != 0)) {
                    pointsYBuilder.makeImmutable();
                    bitField0 = (bitField0 & ~0x00000010);
                }
                result.pointsY = pointsYBuilder;
                if (((bitField0 & 0x00000020) != 0)) {
                    pointsZBuilder.makeImmutable();
                    bitField0 = (bitField0 & ~0x00000020);
                }
                result.pointsZ = pointsZBuilder;
                if (((bitField0 & 0x00000040) != 0)) {
                    pointsHeadingBuilder.makeImmutable();
                    bitField0 = (bitField0 & ~0x00000040);
                }
                result.pointsHeading = pointsHeadingBuilder;
                if (((bitField0 & 0x00000080) != 0)) {
                    pointsVelocityBuilder.makeImmutable();
                    bitField0 = (bitField0 & ~0x00000080);
                }
                result.pointsVelocity = pointsVelocityBuilder;
                if (((bitField0 & 0x00000100) != 0)) {
                    opacity2Builder.makeImmutable();
                    bitField0 = (bitField0 & ~0x00000100);
                }
                result.opacity2 = opacity2Builder;
                if (((bitField0 & 0x00000200) != 0)) {
                    anglesBuilder.makeImmutable();
                    bitField0 = (bitField0 & ~0x00000200);
                }
                result.angles = anglesBuilder;
                if (((bitField0 & 0x00000400) != 0)) {
                    pointsTimeBuilder.makeImmutable();
                    bitField0 = (bitField0 & ~0x00000400);
                }
                result.pointsTime = pointsTimeBuilder;
                if (((bitField0 & 0x00000800) != 0)) {
                    delayBuilder.makeImmutable();
                    bitField0 = (bitField0 & ~0x00000800);
                }
                result.delay = delayBuilder;
                if (((bitField0 & 0x00001000) != 0)) {
                    accelerationsBuilder.makeImmutable();
                    bitField0 = (bitField0 & ~0x00001000);
                }
                result.accelerations = accelerationsBuilder;
                if (((bitField0 & 0x00002000) != 0)) {
                    jittersBuilder.makeImmutable();
                    bitField0 = (bitField0 & ~0x00002000);
                }
                result.jitters = jittersBuilder;
                if (((bitField0 & 0x00004000) != 0)) {
                    gravityBuilder.makeImmutable();
                    bitField0 = (bitField0 & ~0x00004000);
                }
                result.gravity = gravityBuilder;
                if (((bitField0 & 0x00008000) != 0)) {
                    dragBuilder.makeImmutable();
                    bitField0 = (bitField0 & ~0x00008000);
                }
                result.drag = dragBuilder;
                if (((bitField0 & 0x00010000) != 0)) {
                    seedBuilder.makeImmutable();
                    bitField0 = (bitField0 & ~0x00010000);
                }
                result.seed = seedBuilder;
                if (((bitField0 & 0x00020000) != 0)) {
                    extrasBuilder.makeImmutable();
                    bitField0 = (bitField0 & ~0x00020000);
                }
                result.extras = extrasBuilder;
                result.flags = colorModeBuilder;
                result.colorName = colorNameBuilder;
                // inputTypes follows the same hand-off as the other lists but uses bit 0x00100000
                // rather than the next bit in the run.
                if (((bitField0 & 0x00100000) != 0)) {
                    inputTypesBuilder.makeImmutable();
                    bitField0 = (bitField0 & ~0x00100000);
                }
                result.inputTypes = inputTypesBuilder;
                result.extra = extraBuilder;
                onBuilt();
                return result;
            }

            /**
             * Merges other into this builder with last-set-wins rules: set scalars and strings
             * overwrite, lists append, and the extra message is merged.
             */
            public final void mergeFrom(Brush3 other) {
                // Merging the default instance is a no-op. The check is by identity, so an equal
                // but distinct empty message still runs every branch below, changing no known
                // fields.
                if (other == Brush3.DEFAULT_INSTANCE) {
                    return;
                }
                // Emptiness is judged through getName(), but the stored object is copied as it
                // stands. An empty name never overwrites one already set.
                if (!other.getName().isEmpty()) {
                    nameBuilder = other.name;
                    onChanged();
                }
                // Only a value that compares unequal to zero is copied, so merging can never reset
                // a field to zero. Because -0.0f == 0 is true, a negative zero is dropped. Because
                // NaN != 0 is true, a NaN is copied.
                if (other.angle != 0) {
                    sizeBuilder = other.angle;
                    onChanged();
                }
                if (other.opacity != 0F) {
                    sizeJitterBuilder = other.opacity;
                    onChanged();
                }
                // Repeated fields append rather than replace. For example, a builder holding [1,
                // 2] merged with a message holding [3] ends with [1, 2, 3]. An empty list in the
                // other message leaves the builder's list untouched.
                if (!other.bounds.isEmpty()) {
                    if (boundsBuilder.isEmpty()) {
                        // If the builder's list is empty, it takes the other message's list by
                        // reference and clears its bit, because that list is not the builder's to
                        // change.
                        boundsBuilder = other.bounds;
                        bitField0 = (bitField0 & ~0x00000008);
                    } else {
                        // A list the builder does not own, whether shared or the empty default, is
                        // copied once before the first append. Appending in place would alter the
                        // other message or the shared empty list.
                        if ((bitField0 & 0x00000008) == 0) {
                            boundsBuilder = GeneratedMessageV3.mutableCopy(boundsBuilder);
                            bitField0 |= 0x00000008;
                        }
                        ((Internal.FloatList) boundsBuilder).addAll(other.bounds);
                    }
                    onChanged();
                }
                if (!other.pointsY.isEmpty()) {
                    if (pointsYBuilder.isEmpty()) {
                        pointsYBuilder = other.pointsY;
                        bitField0 = (bitField0 & ~0x00000010);
                    } else {
                        if ((bitField0 & 0x00000010) == 0) {
                            pointsYBuilder = GeneratedMessageV3.mutableCopy(pointsYBuilder);
                            bitField0 |= 0x00000010;
                        }
                        ((Internal.FloatList) pointsYBuilder).addAll(other.pointsY);
                    }
                    onChanged();
                }
                if (!other.pointsZ.isEmpty()) {
                    if (pointsZBuilder.isEmpty()) {
                        pointsZBuilder = other.pointsZ;
                        bitField0 = (bitField0 & ~0x00000020);
                    } else {
                        if ((bitField0 & 0x00000020) == 0) {
                            pointsZBuilder = GeneratedMessageV3.mutableCopy(pointsZBuilder);
                            bitField0 |= 0x00000020;
                        }
                        ((Internal.FloatList) pointsZBuilder).addAll(other.pointsZ);
                    }
                    onChanged();
                }
                if (!other.pointsHeading.isEmpty()) {
                    if (pointsHeadingBuilder.isEmpty()) {
                        pointsHeadingBuilder = other.pointsHeading;
                        bitField0 = (bitField0 & ~0x00000040);
                    } else {
                        if ((bitField0 & 0x00000040) == 0) {
                            pointsHeadingBuilder = GeneratedMessageV3.mutableCopy(pointsHeadingBuilder);
                            bitField0 |= 0x00000040;
                        }
                        ((Internal.FloatList) pointsHeadingBuilder).addAll(other.pointsHeading);
                    }
                    onChanged();
                }
                if (!other.pointsVelocity.isEmpty()) {
                    if (pointsVelocityBuilder.isEmpty()) {
                        pointsVelocityBuilder = other.pointsVelocity;
                        bitField0 = (bitField0 & ~0x00000080);
                    } else {
                        if ((bitField0 & 0x00000080) == 0) {
                            pointsVelocityBuilder = GeneratedMessageV3.mutableCopy(pointsVelocityBuilder);
                            bitField0 |= 0x00000080;
                        }
                        ((Internal.FloatList) pointsVelocityBuilder).addAll(other.pointsVelocity);
                    }
                    onChanged();
                }
                if (!other.opacity2.isEmpty()) {
                    if (opacity2Builder.isEmpty()) {
                        opacity2Builder = other.opacity2;
                        bitField0 = (bitField0 & ~0x00000100);
                    } else {
                        if ((bitField0 & 0x00000100) == 0) {
                            opacity2Builder = GeneratedMessageV3.mutableCopy(opacity2Builder);
                            bitField0 |= 0x00000100;
                        }
                        ((Internal.FloatList) opacity2Builder).addAll(other.opacity2);
                    }
                    onChanged();
                }
                if (!other.angles.isEmpty()) {
                    if (anglesBuilder.isEmpty()) {
                        anglesBuilder = other.angles;
                        bitField0 = (bitField0 & ~0x00000200);
                    } else {
                        if ((bitField0 & 0x00000200) == 0) {
                            anglesBuilder = GeneratedMessageV3.mutableCopy(anglesBuilder);
                            bitField0 |= 0x00000200;
                        }
                        ((Internal.FloatList) anglesBuilder).addAll(other.angles);
                    }
                    onChanged();
                }
                if (!other.pointsTime.isEmpty()) {
                    if (pointsTimeBuilder.isEmpty()) {
                        pointsTimeBuilder = other.pointsTime;
                        bitField0 = (bitField0 & ~0x00000400);
                    } else {
                        if ((bitField0 & 0x00000400) == 0) {
                            pointsTimeBuilder = GeneratedMessageV3.mutableCopy(pointsTimeBuilder);
                            bitField0 |= 0x00000400;
                        }
                        ((Internal.FloatList) pointsTimeBuilder).addAll(other.pointsTime);
                    }
                    onChanged();
                }
                if (!other.delay.isEmpty()) {
                    if (delayBuilder.isEmpty()) {
                        delayBuilder = other.delay;
                        bitField0 = (bitField0 & ~0x00000800);
                    } else {
                        if ((bitField0 & 0x00000800) == 0) {
                            delayBuilder = GeneratedMessageV3.mutableCopy(delayBuilder);
                            bitField0 |= 0x00000800;
                        }
                        ((Internal.FloatList) delayBuilder).addAll(other.delay);
                    }
                    onChanged();
                }
                if (!other.accelerations.isEmpty()) {
                    if (accelerationsBuilder.isEmpty()) {
                        accelerationsBuilder = other.accelerations;
                        bitField0 = (bitField0 & ~0x00001000);
                    } else {
                        if ((bitField0 & 0x00001000) == 0) {
                            accelerationsBuilder = GeneratedMessageV3.mutableCopy(accelerationsBuilder);
                            bitField0 |= 0x00001000;
                        }
                        ((Internal.FloatList) accelerationsBuilder).addAll(other.accelerations);
                    }
                    onChanged();
                }
                if (!other.jitters.isEmpty()) {
                    if (jittersBuilder.isEmpty()) {
                        jittersBuilder = other.jitters;
                        bitField0 = (bitField0 & ~0x00002000);
                    } else {
                        if ((bitField0 & 0x00002000) == 0) {
                            jittersBuilder = GeneratedMessageV3.mutableCopy(jittersBuilder);
                            bitField0 |= 0x00002000;
                        }
                        ((Internal.FloatList) jittersBuilder).addAll(other.jitters);
                    }
                    onChanged();
                }
                if (!other.gravity.isEmpty()) {
                    if (gravityBuilder.isEmpty()) {
                        gravityBuilder = other.gravity;
                        bitField0 = (bitField0 & ~0x00004000);
                    } else {
                        if ((bitField0 & 0x00004000) == 0) {
                            gravityBuilder = GeneratedMessageV3.mutableCopy(gravityBuilder);
                            bitField0 |= 0x00004000;
                        }
                        ((Internal.FloatList) gravityBuilder).addAll(other.gravity);
                    }
                    onChanged();
                }
                if (!other.drag.isEmpty()) {
                    if (dragBuilder.isEmpty()) {
                        dragBuilder = other.drag;
                        bitField0 = (bitField0 & ~0x00008000);
                    } else {
                        if ((bitField0 & 0x00008000) == 0) {
                            dragBuilder = GeneratedMessageV3.mutableCopy(dragBuilder);
                            bitField0 |= 0x00008000;
                        }
                        ((Internal.FloatList) dragBuilder).addAll(other.drag);
                    }
                    onChanged();
                }
                if (!other.seed.isEmpty()) {
                    if (seedBuilder.isEmpty()) {
                        seedBuilder = other.seed;
                        bitField0 = (bitField0 & ~0x00010000);
                    } else {
                        if ((bitField0 & 0x00010000) == 0) {
                            seedBuilder = GeneratedMessageV3.mutableCopy(seedBuilder);
                            bitField0 |= 0x00010000;
                        }
                        ((Internal.FloatList) seedBuilder).addAll(other.seed);
                    }
                    onChanged();
                }
                if (!other.extras.isEmpty()) {
                    if (extrasBuilder.isEmpty()) {
                        extrasBuilder = other.extras;
                        bitField0 = (bitField0 & ~0x00020000);
                    } else {
                        if ((bitField0 & 0x00020000) == 0) {
                            extrasBuilder = GeneratedMessageV3.mutableCopy(extrasBuilder);
                            bitField0 |= 0x00020000;
                        }
                        ((Internal.FloatList) extrasBuilder).addAll(other.extras);
                    }
                    onChanged();
                }
                // A zero flags value counts as unset and leaves the builder's value in place.
                if (other.flags != 0) {
                    colorModeBuilder = other.flags;
                    onChanged();
                }
                // The emptiness test goes through getLabel(), but colorName is the field that gets
                // copied.
                if (!other.getLabel().isEmpty()) {
                    colorNameBuilder = other.colorName;
                    onChanged();
                }
                if (!other.inputTypes.isEmpty()) {
                    if (inputTypesBuilder.isEmpty()) {
                        inputTypesBuilder = other.inputTypes;
                        bitField0 = (bitField0 & ~0x00100000);
                    } else {
                        if ((bitField0 & 0x00100000) == 0) {
                            // inputTypes is a different list type (Internal.IntList), so it is
                            // copied through the IntList mutableCopy. It must keep using bit
                            // 0x00100000 in both mergeFrom and buildPartial.
                            inputTypesBuilder = GeneratedMessageV3.mutableCopy(inputTypesBuilder);
                            bitField0 |= 0x00100000;
                        }
                        ((Internal.IntList) inputTypesBuilder).addAll(other.inputTypes);
                    }
                    onChanged();
                }
                if (other.extra != null) {
                    Stroke value = other.getSubStyle();
                    Stroke current = extraBuilder;
                    // When both sides hold an extra, the two are combined field by field in a
                    // fresh builder: current first, then value, so fields set in value win. When
                    // this builder has none, value is taken by reference.
                    if (current != null) {
                        Stroke.Builder builder = Stroke.DEFAULT_INSTANCE.toBuilder();
                        builder.mergeFrom(current);
                        builder.mergeFrom(value);
                        extraBuilder = builder.buildPartial();
                    } else {
                        extraBuilder = value;
                    }
                    onChanged();
                }
                // Unknown fields are merged after all known fields, once per call, including when
                // the other message has no known fields set.
                super.mergeUnknownFields(other.unknownFields);
                onChanged();
            }

            @Override
            public final Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                // Parsing goes through a fresh Brush3 rather than into this builder, so the fields
                // only change through the merge in the finally block.
                Brush3 parsedMessage = null;
                try {
                    parsedMessage = new Brush3(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // A failed parse still carries what was read before the error. It is merged
                    // into this builder before the exception is rethrown, so the caller sees those
                    // fields even though the call throws. An IOException of any other type leaves
                    // parsedMessage null, and nothing is merged.
                    parsedMessage = (Brush3) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public final Descriptors.Descriptor getDescriptorForType() {
                return CanvasProto.BRUSH_DESCRIPTOR;
            }

            @Override
            public final Message getDefaultInstanceForType() {
                return Brush3.DEFAULT_INSTANCE;
            }

        }
    }

    /**
     * Message with string fields 1 and 2, an enum field 3 held as an int, a long field 4 and a
     * repeated Entry field 5. Every size, write, equality and hash step below handles these five
     * fields, so a new field must be added to all of them.
     *
     * It also carries a label (field 1) and a packed list of zigzag ints, values (field 2). A
     * message read by PackedIntsParser fills only label and values and leaves the other fields at
     * their defaults, so they are not written; the same holds the other way round.
     */
    public static final class Emboss extends GeneratedMessageV3 implements MessageOrBuilder {
        public static final Emboss DEFAULT_INSTANCE = new Emboss();
        public static final PackedIntsParser PARSER = new PackedIntsParser();
        public long value_;
        public byte memoizedIsInitialized = -1;
        // Holds either a String or its UTF-8 bytes (ByteString), converted lazily.
        public volatile Object POSITION_;
        public volatile Object SHADE_;
        /**
         * Stored as a raw int, so a number that PointerState does not list is kept and written
         * back unchanged.
         */
        public int pointerState_;
        public List<CanvasProto.Emboss> entries_;

        public volatile Object label;

        public Internal.IntList values;

        // Byte size of the packed values, without their tag and length prefix.
        public int memoizedDataSize;

        public Emboss(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            // -1 marks the cached data size as not yet computed.
            this.memoizedDataSize = -1;
        }

        /**
         * Defaults are an empty string, PLANE (0), zero and an empty immutable list. The size and
         * write steps leave out fields that hold these values.
         */
        public Emboss() {
            POSITION_ = "";
            SHADE_ = "";
            pointerState_ = 0;
            entries_ = Collections.emptyList();
            this.memoizedDataSize = -1;
            this.label = "";
            this.values = GeneratedMessageV3.emptyIntList();
        }

        /**
         * Lets the parser in this package hand over the unknown fields it collected.
         */
        void setParsedUnknownFields(UnknownFieldSet unknownFields) {
            this.unknownFields = unknownFields;
        }

        @Override
        public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            GeneratedMessageV3.FieldAccessorTable table = CanvasProto.sensorValuesMessageAccessors;
            // The message and builder classes are registered on the shared table on every call
            // before it is returned.
            table.ensureFieldAccessorsInitialized(Emboss.class, Builder.class);
            return table;
        }

        @Override
        public final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public final String getPOSITION() {
            Object ref = POSITION_;
            if (ref instanceof String) {
                return (String) ref;
            }
            // The cached bytes are decoded once and the String is stored back, so later calls skip
            // decoding.
            String s = ((ByteString) ref).toStringUtf8();
            POSITION_ = s;
            return s;
        }

        public final String getSHADE() {
            Object ref = SHADE_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            SHADE_ = s;
            return s;
        }

        public final String getLabel() {
            // This converts a byte-form label back to a String and caches it, so later reads skip
            // the conversion.
            Object ref = this.label;
            if (ref instanceof String) {
                return (String)ref;
            }

            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.label = s;
            return s;
        }

        @Override
        public final Builder toBuilder() {
            Builder builder;
            // Merging the default instance would change nothing, so it gets a plain new builder.
            if (this == DEFAULT_INSTANCE) {
                builder = new Builder();
            } else {
                builder = new Builder();
                builder.mergeFrom(this);
            }
            return builder;
        }

        /**
         * Must count exactly the fields that writeTo() writes, under the same conditions, or the
         * declared length and the written bytes will differ. The total is cached in memoizedSize,
         * and -1 means it has not been computed yet.
         */
        @Override
        public final int getSerializedSize() {
            int memoized = memoizedSize;
            if (memoized != -1) {
                return memoized;
            }
            Object position = POSITION_;
            ByteString positionBytes;
            // The String is converted to bytes once and stored back, so writeTo() and later size
            // calls reuse those bytes.
            if (position instanceof String) {
                positionBytes = ByteString.copyFromUtf8((String) position);
                POSITION_ = positionBytes;
            } else {
                positionBytes = (ByteString) position;
            }
            boolean empty = positionBytes.isEmpty();
            int index = 0;
            int size;
            // An empty string is left off the wire, so it adds nothing to the size.
            if (!empty) {
                size = GeneratedMessageV3.computeStringSize(1, POSITION_);
            } else {
                size = 0;
            }
            Object shade = SHADE_;
            ByteString shadeBytes;
            if (shade instanceof String) {
                shadeBytes = ByteString.copyFromUtf8((String) shade);
                SHADE_ = shadeBytes;
            } else {
                shadeBytes = (ByteString) shade;
            }
            if (!shadeBytes.isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(2, SHADE_);
            }
            if (pointerState_ != PointerState.PLANE.getNumber()) {
                size += CodedOutputStream.computeEnumSize(3, pointerState_);
            }
            long value = value_;
            if (value != 0L) {
                // Tag length plus the encoded length of the value, counted only when the value is
                // nonzero.
                int tagSize = CodedOutputStream.computeTagSize(4);
                size += CodedOutputStream.computeUInt64SizeNoTag(value) + tagSize;
            }
            for (; index < entries_.size(); index++) {
                size += CodedOutputStream.computeMessageSize(5, entries_.get(index));
            }

            // The label is held either as a String or as ByteString; here it is converted to bytes
            // once and kept that way for later calls.
            Object ref = this.label;
            boolean isEmpty;
            ByteString bs;

            if (ref instanceof String) {
                bs = ByteString.copyFromUtf8((String)ref);
                this.label = bs;
            } else {
                bs = (ByteString)ref;
            }
            isEmpty = bs.isEmpty();

            // An empty label takes no bytes, and writeTo skips it as well; both methods must skip
            // the same fields or the written length will be wrong.
            if (!isEmpty) {
                size += GeneratedMessageV3.computeStringSize(1, this.label) + 0;
            }

            int dataSize = 0;

            int i = 0;
            Internal.IntList list;
            while (true) {
                Internal.IntList values = this.values;
                list = values;
                Internal.IntList intList = (Internal.IntList)values;
                if (i >= intList.size()) {
                    break;
                }
                dataSize += CodedOutputStream.computeSInt32SizeNoTag(intList.getInt(i));
                ++i;
            }

            size += dataSize;
            // The tag byte and length prefix are counted only for a non-empty list, as writeTo
            // writes them. For example, three values of one byte each give dataSize 3 and add 3
            // data bytes, one tag byte and the length prefix.
            if (!list.isEmpty()) {
                ++size;
                size += CodedOutputStream.computeInt32SizeNoTag(dataSize);
            }

            this.memoizedDataSize = dataSize;
            // Bytes of unknown fields are added so they survive a round trip.
            return memoizedSize = unknownFields.getSerializedSize() + size;
        }

        /**
         * The check passes unless the flag was set to 0 elsewhere. Nothing in this class sets it
         * to 0.
         */
        @Override
        public final boolean isInitialized() {
            byte initialized = memoizedIsInitialized;
            if (initialized == 1) {
                return true;
            }
            if (initialized == 0) {
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Emboss)) {
                // For other types the result comes from the superclass comparison instead of being
                // false.
                return super.equals(obj);
            }
            Emboss other = (Emboss) obj;
            // Getters are used so that a String-held field and a byte-held field with the same
            // text compare equal.
            if (!getPOSITION().equals(other.getPOSITION())) {
                return false;
            }
            if (!getSHADE().equals(other.getSHADE())) {
                return false;
            }
            if (pointerState_ != other.pointerState_) {
                return false;
            }
            if (value_ != other.value_) {
                return false;
            }
            if (!entries_.equals(other.entries_)) {
                return false;
            }
            if (!getLabel().equals(other.getLabel())) {
                return false;
            }

            Internal.IntList values1 = values;
            Internal.IntList values2 = other.values;
            if (!values1.equals(values2)) {
                return false;
            }
            // Unknown fields take part in equality, and the hash below includes them too.
            if (!unknownFields.equals(other.unknownFields)) {
                return false;
            }
            return true;
        }

        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            // Computing the size first is required, since it sets memoizedDataSize; without it the
            // length written after tag 18 would be -1.
            this.getSerializedSize();

            Object position = POSITION_;
            ByteString positionBytes;
            if (position instanceof String) {
                positionBytes = ByteString.copyFromUtf8((String) position);
                POSITION_ = positionBytes;
            } else {
                positionBytes = (ByteString) position;
            }
            if (!positionBytes.isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, POSITION_);
            }
            Object shade = SHADE_;
            ByteString shadeBytes;
            if (shade instanceof String) {
                shadeBytes = ByteString.copyFromUtf8((String) shade);
                SHADE_ = shadeBytes;
            } else {
                shadeBytes = (ByteString) shade;
            }
            if (!shadeBytes.isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, SHADE_);
            }
            if (pointerState_ != PointerState.PLANE.getNumber()) {
                output.writeInt32(3, pointerState_);
            }
            long value = value_;
            if (value != 0L) {
                output.writeUInt64(4, value);
            }
            for (int index = 0; index < entries_.size(); index++) {
                output.writeMessage(5, entries_.get(index));
            }

            Object ref = this.label;
            ByteString bs;
            boolean isEmpty;

            if (ref instanceof String) {
                bs = ByteString.copyFromUtf8((String)ref);
                this.label = bs;
            } else {
                bs = (ByteString)ref;
            }
            isEmpty = bs.isEmpty();

            if (!isEmpty) {
                GeneratedMessageV3.writeString(output, 1, this.label);
            }

            // Tag 18 is field 2 with the length-delimited wire type, (2 << 3) | 2; one length
            // covers all packed values, and nothing is written for an empty list.
            if (((Internal.IntList) this.values).size() > 0) {
                output.writeUInt32NoTag(18);
                output.writeUInt32NoTag(this.memoizedDataSize);
            }

            int i = 0;
            while (true) {
                Internal.IntList values = (Internal.IntList)this.values;
                if (i >= values.size()) {
                    break;
                }
                output.writeSInt32NoTag(values.getInt(i));
                ++i;
            }

            unknownFields.writeTo(output);
        }

        @Override
        public final Message.Builder newBuilderForType() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        @Override
        public final int hashCode() {
            // A hash of exactly 0 cannot be told apart from "not computed", so it is computed
            // again on every call.
            int memoized = memoizedHashCode;
            if (memoized != 0) {
                return memoized;
            }
            int hash = ((779 + CanvasProto.SPACING_DESCRIPTOR.hashCode()) * 37 + 1) * 53;
            // Each field is mixed in as (hash * 37 + fieldNumber) * 53 + fieldHash. For example,
            // field 2 adds 2 before the multiply by 53.
            int positionHash = ((getPOSITION().hashCode() + hash) * 37 + 2) * 53;
            int shadeHash = ((((getSHADE().hashCode() + positionHash) * 37 + 3) * 53 + pointerState_) * 37 + 4) * 53;
            int result = Internal.hashLong(value_) + shadeHash;
            // An empty list adds nothing, so an empty list and an unset list hash alike, which
            // matches equals.
            if (entries_.size() > 0) {
                int entriesSeed = (result * 37 + 5) * 53;
                result = entries_.hashCode() + entriesSeed;
            }
            int hashCode = (result * 37 + 1) * 53;
            hashCode = getLabel().hashCode() + hashCode;
            // The list is mixed in only when non-empty, so an empty list adds nothing to the hash.
            if (((Internal.IntList)this.values).size() > 0) {
                hashCode = (hashCode * 37 + 2) * 53;
                hashCode = ((Internal.IntList)this.values).hashCode() + hashCode;
            }
            int withUnknown = hashCode * 29;
            return memoizedHashCode = unknownFields.hashCode() + withUnknown;
        }

        @Override
        public final Message getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        @Override
        public final Parser<Emboss> getParserForType() {
            return PARSER;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements MessageOrBuilder {
            // Bit 0x10 set: entries_Builder is a private mutable copy. Bit 2 set: values is one.
            public int bitField0;
            public long value_Builder;
            public Object POSITION_Builder = "";
            public Object SHADE_Builder = "";
            public int pointerState_Builder = 0;
            public List<CanvasProto.Emboss> entries_Builder = Collections.emptyList();

            public Object label;

            public Internal.IntList values;

            public Builder() {
                Emboss defaultInstance = Emboss.DEFAULT_INSTANCE;
                this.label = "";
                // The builder starts out sharing the default instance's list, with bit 2 clear, so
                // nothing is copied until a merge appends.
                this.values = CanvasProto.Emboss.DEFAULT_INSTANCE.values;
            }

            @Override
            public final Message build() {
                Emboss result = buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            public Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                Emboss defaultInstance = Emboss.DEFAULT_INSTANCE;
                this.label = "";
                this.values = CanvasProto.Emboss.DEFAULT_INSTANCE.values;
            }

            @Override
            public final Builder setField(Descriptors.FieldDescriptor field, Object value) {
                super.setField(field, value);
                return this;
            }

            @Override
            public final Builder mergeFrom(Message other) {
                if (other instanceof Emboss) {
                    mergeFrom((Emboss) other);
                } else {
                    super.mergeFrom(other);
                }
                return this;
            }

            @Override
            public final Builder clone() {
                return (Builder) super.clone();
            }

            @Override
            public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                GeneratedMessageV3.FieldAccessorTable table = CanvasProto.sensorValuesMessageAccessors;
                table.ensureFieldAccessorsInitialized(Emboss.class, Builder.class);
                return table;
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }

            @Override
            public final Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                super.addRepeatedField(field, value);
                return this;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            /**
             * Fills the message without the initialization check that build() does.
             */
            @Override
            public final Emboss buildPartial() {
                Emboss result = new Emboss(this);
                result.POSITION_ = POSITION_Builder;
                result.SHADE_ = SHADE_Builder;
                result.pointerState_ = pointerState_Builder;
                result.value_ = value_Builder;
                // The private list is frozen and the bit is cleared. A later merge then copies the
                // list before adding to it, instead of changing the list the message now holds.
                if ((bitField0 & 0x10) != 0) {
                    entries_Builder = Collections.unmodifiableList(entries_Builder);
                    bitField0 &= ~0x10;
                }
                result.entries_ = entries_Builder;
                Object object = this.label;
                result.label = object;

                int bitField0_ = this.bitField0;
                // Bit 2 is cleared so that a later merge copies the list again rather than
                // appending to the list the built message now holds.
                if ((bitField0_ & 2) == 2) {
                    this.values.makeImmutable();
                    this.bitField0 = bitField0_ & -3;
                }

                result.values = this.values;
                onBuilt();
                return result;
            }

            /**
             * Scalar and string fields are taken only when non-default in other, so an empty or
             * zero value there never clears a value already in this builder.
             */
            public final void mergeFrom(Emboss other) {
                if (other == Emboss.DEFAULT_INSTANCE) {
                    return;
                }
                if (!other.getPOSITION().isEmpty()) {
                    POSITION_Builder = other.POSITION_;
                    onChanged();
                }
                if (!other.getSHADE().isEmpty()) {
                    SHADE_Builder = other.SHADE_;
                    onChanged();
                }
                int pointerState = other.pointerState_;
                if (pointerState != 0) {
                    pointerState_Builder = pointerState;
                    onChanged();
                }
                long value = other.value_;
                if (value != 0L) {
                    value_Builder = value;
                    onChanged();
                }
                if (!other.entries_.isEmpty()) {
                    // The other list is shared without copying, and the bit stays clear, so it is
                    // copied before anything is appended to it.
                    if (entries_Builder.isEmpty()) {
                        entries_Builder = other.entries_;
                        bitField0 &= ~0x10;
                    } else {
                        if ((bitField0 & 0x10) == 0) {
                            entries_Builder = new ArrayList<>(entries_Builder);
                            bitField0 |= 0x10;
                        }
                        // Entries are appended in order. Duplicates are kept.
                        entries_Builder.addAll(other.entries_);
                    }
                    onChanged();
                }
                // A non-empty label overwrites the builder's label, while an empty one leaves it
                // unchanged.
                if (!other.getLabel().isEmpty()) {
                    this.label = other.label;
                    this.onChanged();
                }

                Internal.IntList values1 = other.values;
                if (!values1.isEmpty()) {
                    // An empty builder list is replaced by the other message's list without
                    // copying, and bit 2 is cleared so that the next append makes its own copy
                    // first.
                    if (this.values.isEmpty()) {
                        this.values = values1;
                        this.bitField0 &= -3;
                    } else {
                        // Bit 2 marks that values is a private mutable copy.
                        if ((bitField0 & 2) != 2) {
                            this.values = GeneratedMessageV3.mutableCopy(this.values);
                            this.bitField0 |= 2;
                        }

                        Internal.IntList values = this.values;
                        values1 = other.values;
                        ((Internal.IntList)values).addAll(values1);
                    }
                    this.onChanged();
                }
                super.mergeUnknownFields(other.unknownFields);
                onChanged();
            }

            /**
             * If parsing fails, any partial message carried by the error is merged before the
             * failure propagates. The builder keeps the fields read before the error.
             */
            @Override
            public final Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                Emboss partial = null;
                Emboss parsed;
                try {
                    try {
                        parsed = (Emboss) Emboss.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        // Taken before rethrowing so the outer handler can merge it.
                        partial = (Emboss) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable t) {
                    // Keep whatever was read before the failure.
                    if (partial != null) {
                        mergeFrom(partial);
                    }
                    // The original failure is rethrown after merging, so callers still see it.
                    throw t;
                }
                mergeFrom(parsed);
                return this;
            }

            @Override
            public final Descriptors.Descriptor getDescriptorForType() {
                return CanvasProto.SPACING_DESCRIPTOR;
            }

            @Override
            public final Message getDefaultInstanceForType() {
                return Emboss.DEFAULT_INSTANCE;
            }

        }
    }

  public static final class LayerOptions extends
          GeneratedMessageV3 implements
      MessageOrBuilder {
    public LayerOptions(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    /**
     * Defaults are empty strings and 0 for unitValue, which is LENGTH.
     */
    public LayerOptions() {
      name = "";
      unit = "";
      unitValue = 0;
    }

    /**
     * Lets the parser in this package hand over the unknown fields it collected.
     */
    void setParsedUnknownFields(UnknownFieldSet unknownFields) {
        this.unknownFields = unknownFields;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      GeneratedMessageV3.FieldAccessorTable table = CanvasProto.ANGLE_FIELD_ACCESSOR_TABLE;
      table.ensureFieldAccessorsInitialized(LayerOptions.class, Builder.class);
      return table;
    }

    public volatile Object name;
    // Decodes the stored UTF-8 bytes once and caches the string.
    public final String getName() {
      Object ref = name;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        name = s;
        return s;
      }
    }

    public volatile Object unit;
    // Decodes the stored UTF-8 bytes once and caches the string.
    public final String getUnitName() {
      Object ref = unit;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        unit = s;
        return s;
      }
    }

    public int unitValue;

    public double scale;

    public float offset;

    public float precision;

    public int count;

    public byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      // -1 means not yet checked, 0 false, 1 true. This message has nothing to check, so the first
      // call stores 1 and every call returns true.
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public final int getSerializedSize() {
      // Computed once and cached in memoizedSize, where -1 means not yet computed; fields changed
      // after the first call are not counted again.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      // The string fields are cached as UTF-8 bytes for writing.
      Object nameRef = name;
      ByteString nameBytes;
      if (nameRef instanceof String) {
        nameBytes = ByteString.copyFromUtf8((String) nameRef);
        name = nameBytes;
      } else {
        nameBytes = (ByteString) nameRef;
      }
      // An empty string is the default and takes no bytes.
      if (!nameBytes.isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(1, name);
      }
      Object unitRef = unit;
      ByteString unitBytes;
      if (unitRef instanceof String) {
        unitBytes = ByteString.copyFromUtf8((String) unitRef);
        unit = unitBytes;
      } else {
        unitBytes = (ByteString) unitRef;
      }
      if (!unitBytes.isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(2, unit);
      }
      // LENGTH is 0, the default, so a zero unitValue is left out.
      if (unitValue != UnitType.LENGTH.getNumber()) {
        size += CodedOutputStream.computeEnumSize(3, unitValue);
      }
      // -0.0 compares equal to 0D, so a negative zero is skipped like a positive one; NaN is not
      // equal to 0D and is written.
      if (scale != 0D) {
        // Tag plus the 8 bytes of the double.
        size += CodedOutputStream.computeTagSize(4) + 8;
      }
      if (offset != 0F) {
        size += CodedOutputStream.computeFloatSize(5, offset);
      }
      if (precision != 0F) {
        size += CodedOutputStream.computeFloatSize(6, precision);
      }
      if (count != 0) {
        size += CodedOutputStream.computeUInt32Size(7, count);
      }
      // Unknown fields count toward the size, and writeTo() writes them after the known fields.
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
      Object nameRef = name;
      ByteString nameBytes;
      if (nameRef instanceof String) {
        nameBytes = ByteString.copyFromUtf8((String) nameRef);
        name = nameBytes;
      } else {
        nameBytes = (ByteString) nameRef;
      }
      if (!nameBytes.isEmpty()) {
        GeneratedMessageV3.writeString(output, 1, name);
      }
      Object unitRef = unit;
      ByteString unitBytes;
      if (unitRef instanceof String) {
        unitBytes = ByteString.copyFromUtf8((String) unitRef);
        unit = unitBytes;
      } else {
        unitBytes = (ByteString) unitRef;
      }
      if (!unitBytes.isEmpty()) {
        GeneratedMessageV3.writeString(output, 2, unit);
      }
      if (unitValue != UnitType.LENGTH.getNumber()) {
        output.writeInt32(3, unitValue);
      }
      double scaleValue = scale;
      if (scaleValue != 0D) {
        // Raw bits keep the exact NaN payload on the wire.
        output.writeFixed64(4, Double.doubleToRawLongBits(scaleValue));
      }
      float offsetValue = offset;
      if (offsetValue != 0F) {
        output.writeFloat(5, offsetValue);
      }
      float precisionValue = precision;
      if (precisionValue != 0F) {
        output.writeFloat(6, precisionValue);
      }
      int countValue = count;
      if (countValue != 0) {
        output.writeUInt32(7, countValue);
      }
      unknownFields.writeTo(output);
    }

    @Override
    public final boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof LayerOptions)) {
        // Objects that are not LayerOptions are left to the superclass comparison.
        return super.equals(obj);
      }
      LayerOptions other = (LayerOptions) obj;

      if (!getName()
          .equals(other.getName())) return false;
      if (!getUnitName()
          .equals(other.getUnitName())) return false;
      if (unitValue != other.unitValue) return false;
      // Bit patterns are compared, so NaN equals NaN but 0.0 and -0.0 differ, even though neither
      // zero is written.
      if (Double.doubleToLongBits(scale)
          != Double.doubleToLongBits(
              other.scale)) return false;
      if (Float.floatToIntBits(offset)
          != Float.floatToIntBits(
              other.offset)) return false;
      if (Float.floatToIntBits(precision)
          != Float.floatToIntBits(
              other.precision)) return false;
      if (count
          != other.count) return false;
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    @Override
    public final int hashCode() {
      // Cached in memoizedHashCode, where 0 means not yet computed; a message whose hash really is
      // 0 is rehashed on every call.
      int hash = memoizedHashCode;
      if (hash != 0) return hash;

      int descriptorHash = ((779 + CanvasProto.maskDescriptor.hashCode()) * 37 + 1) * 53;
      // Each field is mixed in as ((field hash + running hash) * 37 + field number) * 53. For
      // example, a running hash of 10 and a name hash of 1 give (11 * 37 + 2) * 53 = 21677.
      int nameHash = ((getName().hashCode() + descriptorHash) * 37 + 2) * 53;
      int unitValueHash = ((((getUnitName().hashCode() + nameHash) * 37 + 3) * 53 + unitValue) * 37 + 4) * 53;
      int scaleHash = ((Internal.hashLong(
          Double.doubleToLongBits(scale)) + unitValueHash) * 37 + 5) * 53;
      int offsetHash = ((Float.floatToIntBits(offset) + scaleHash) * 37 + 6) * 53;
      // count is added without a field-number step, and the sum is multiplied by 29 before the
      // unknown-field hash is added.
      int countHash = (((Float.floatToIntBits(precision) + offsetHash) * 37 + 7) * 53 + count) * 29;
      return memoizedHashCode = unknownFields.hashCode() + countHash;
    }

    @Override
    public final Message.Builder newBuilderForType() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public final Builder toBuilder() {
      Builder builder;
      // The default instance has no values to copy, so it gets a plain new builder.
      if (this == DEFAULT_INSTANCE) {
        builder = new Builder();
      } else {
        builder = new Builder();
        builder.mergeFrom(this);
      }
      return builder;
    }

    @Override
    public final Message.Builder newBuilderForType(
        GeneratedMessageV3.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }

    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements
        MessageOrBuilder {
      @Override
      public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        GeneratedMessageV3.FieldAccessorTable table = CanvasProto.ANGLE_FIELD_ACCESSOR_TABLE;
        table.ensureFieldAccessorsInitialized(LayerOptions.class, Builder.class);
        return table;
      }

      public Builder() {
        // Reading the default instance makes sure LayerOptions is initialized.
        LayerOptions defaultInstance = LayerOptions.DEFAULT_INSTANCE;
      }

      public Builder(
          GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        LayerOptions defaultInstance = LayerOptions.DEFAULT_INSTANCE;
      }

      @Override
      public final Descriptors.Descriptor getDescriptorForType() {
        return CanvasProto.maskDescriptor;
      }

      @Override
      public final Message getDefaultInstanceForType() {
        return LayerOptions.DEFAULT_INSTANCE;
      }

      @Override
      public final Message build() {
        LayerOptions result = buildPartial();
        // isInitialized() always returns true for this message, so this throw is never reached.
        if (!result.isInitialized()) {
          throw AbstractMessage.Builder.newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public final LayerOptions buildPartial() {
        // Fields are copied without any check; build() is the path that calls isInitialized().
        LayerOptions result = new LayerOptions(this);
        result.name = name;
        result.unit = unit;
        result.unitValue = unitValue;
        result.scale = scale;
        result.offset = offset;
        result.precision = precision;
        result.count = count;
        onBuilt();
        return result;
      }

      @Override
      public final Builder mergeFrom(Message other) {
        if (other instanceof LayerOptions) {
          mergeFrom((LayerOptions) other);
        } else {
          super.mergeFrom(other);
        }
        return this;
      }

      public final void mergeFrom(LayerOptions other) {
        // Only fields that differ from their defaults overwrite the builder, so merging can never
        // reset a field to empty or zero. onChanged() runs after each change.
        if (other == LayerOptions.DEFAULT_INSTANCE) return;
        if (!other.getName().isEmpty()) {
          // The stored reference is copied as it is, either a String or bytes, without decoding
          // it.
          name = other.name;
          onChanged();
        }
        if (!other.getUnitName().isEmpty()) {
          unit = other.unit;
          onChanged();
        }
        // Compared against 0 directly; this matches LENGTH, the default.
        if (other.unitValue != 0) {
          unitValue = other.unitValue;
          onChanged();
        }
        // A -0.0 in other is equal to 0D and is not merged.
        if (other.scale != 0D) {
          scale = other.scale;
          onChanged();
        }
        if (other.offset != 0F) {
          offset = other.offset;
          onChanged();
        }
        if (other.precision != 0F) {
          precision = other.precision;
          onChanged();
        }
        if (other.count != 0) {
          count = other.count;
          onChanged();
        }
        // Unknown fields are merged in, not replaced; setUnknownFields replaces them.
        mergeUnknownFields(other.unknownFields);
        onChanged();
      }

      @Override
      public final Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        // Fields read before a parse failure are kept. The exception carries the partial message,
        // and the finally block merges it before the error from e.unwrapIOException() propagates.
        LayerOptions parsedMessage = null;
        try {
          parsedMessage = (LayerOptions) LayerOptions.PARSER.parsePartialFrom(
              input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (LayerOptions) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }


      public Object name = "";

      public Object unit = "";

      public int unitValue = 0;

      public double scale;

      public float offset;

      public float precision;

      public int count;

      @Override
      public final Builder setField(Descriptors.FieldDescriptor field, Object value) {
        super.setField(field, value);
        return this;
      }

      @Override
      public final Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
        super.addRepeatedField(field, value);
        return this;
      }

      @Override
      public final Builder clone() {
        return super.clone();
      }

      @Override
      public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        // Replaces the unknown fields outright; mergeUnknownFields merges them.
        return super.setUnknownFields(unknownFields);
      }

      @Override
      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }
    }

    public static final LayerOptions DEFAULT_INSTANCE;
    static {
      // The builder constructors read this field to make sure the class is initialized first.
      DEFAULT_INSTANCE = new LayerOptions();
    }

    public static final MixedFieldParser
        PARSER = new MixedFieldParser();

    @Override
    public final Parser<LayerOptions> getParserForType() {
      return PARSER;
    }

    @Override
    public final Message getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
      return unknownFields;
    }

  }

  public static final class Brush extends
      GeneratedMessageV3 implements
      MessageOrBuilder {

    public static final Brush DEFAULT_INSTANCE = new Brush();
    public static final SearchRequestParser PARSER = new SearchRequestParser();
    public Settings fill_;
    public Settings stroke_;
    public byte memoizedIsInitialized = -1;
    public volatile Object name_;
    public List<LayerOptions> stops_;
    public volatile Object label_;
    public volatile Object tag_;

    /**
     * Fields stay null here; buildPartial sets every one of them right after.
     */
    public Brush(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }

    /**
     * An empty message has "" strings and an empty list rather than null, so the getters never see
     * null.
     */
    public Brush() {
      name_ = "";
      stops_ = Collections.emptyList();
      label_ = "";
      tag_ = "";
    }

    /**
     * Lets the parser in this package hand over the unknown fields it collected.
     */
    void setParsedUnknownFields(UnknownFieldSet unknownFields) {
        this.unknownFields = unknownFields;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      GeneratedMessageV3.FieldAccessorTable table = CanvasProto.brushFieldTable;
      // Accessors for Brush and its Builder are set up on first use, for access by field
      // descriptor.
      table.ensureFieldAccessorsInitialized(Brush.class, Builder.class);
      return table;
    }

    @Override
    public final Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      return new Builder(parent);
    }

    /**
     * The field holds either a String or the UTF-8 ByteString read from the wire; the first call
     * decodes it and caches the String.
     */
    public final String getName() {
      Object name = name_;
      if (name instanceof String) {
        return (String) name;
      }
      String text = ((ByteString) name).toStringUtf8();
      name_ = text;
      return text;
    }

    public final String getLabel() {
      Object label = label_;
      if (label instanceof String) {
        return (String) label;
      }
      String text = ((ByteString) label).toStringUtf8();
      label_ = text;
      return text;
    }

    public final String getTag() {
      Object tag = tag_;
      if (tag instanceof String) {
        return (String) tag;
      }
      String text = ((ByteString) tag).toStringUtf8();
      tag_ = text;
      return text;
    }

    public final Settings getStroke() {
      // Returns the default instance when unset; use hasStroke to tell the two cases apart.
      Settings stroke = stroke_;
      return stroke == null ? Settings.DEFAULT_INSTANCE : stroke;
    }

    public final Settings getFill() {
      Settings fill = fill_;
      return fill == null ? Settings.DEFAULT_INSTANCE : fill;
    }

    public final boolean hasStroke() {
      return stroke_ != null;
    }

    public final boolean hasFill() {
      return fill_ != null;
    }

    @Override
    public final Builder toBuilder() {
      Builder builder;
      // The default instance has nothing to copy, so its builder starts empty without a merge.
      if (this == DEFAULT_INSTANCE) {
        builder = new Builder();
      } else {
        builder = new Builder();
        builder.mergeFrom(this);
      }
      return builder;
    }

    @Override
    public final int getSerializedSize() {
      // memoizedSize holds -1 until the size is first computed. The size must count exactly the
      // fields, under the same conditions, that writeTo writes, or the length prefix of an
      // enclosing message will not match its bytes.
      int size = memoizedSize;
      if (size != -1) {
        return size;
      }
      // Strings are turned into UTF-8 bytes once and cached back into the field, so writeTo and
      // later size calls reuse them; the getters turn them back into a String the same way.
      Object name = name_;
      ByteString nameBytes;
      if (name instanceof String) {
        nameBytes = ByteString.copyFromUtf8((String) name);
        name_ = nameBytes;
      } else {
        nameBytes = (ByteString) name;
      }
      size = 0;
      // Empty strings are not written, so an empty name reads back as the default "".
      if (!nameBytes.isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(1, name_);
      }
      for (int i = 0; i < stops_.size(); i++) {
        size += CodedOutputStream.computeMessageSize(2, stops_.get(i));
      }
      if (fill_ != null) {
        size += CodedOutputStream.computeMessageSize(3, getFill());
      }
      if (stroke_ != null) {
        size += CodedOutputStream.computeMessageSize(4, getStroke());
      }
      Object label = label_;
      ByteString labelBytes;
      if (label instanceof String) {
        labelBytes = ByteString.copyFromUtf8((String) label);
        label_ = labelBytes;
      } else {
        labelBytes = (ByteString) label;
      }
      if (!labelBytes.isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(5, label_);
      }
      Object tag = tag_;
      ByteString tagBytes;
      if (tag instanceof String) {
        tagBytes = ByteString.copyFromUtf8((String) tag);
        tag_ = tagBytes;
      } else {
        tagBytes = (ByteString) tag;
      }
      if (!tagBytes.isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(6, tag_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) {
        return true;
      }
      if (isInitialized == 0) {
        return false;
      }
      // No field of Brush is checked, so a first call caches 1 and returns true.
      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public final boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof Brush)) {
        return super.equals(obj);
      }
      Brush other = (Brush) obj;
      if (!getName().equals(other.getName())) {
        return false;
      }
      if (!stops_.equals(other.stops_)) {
        return false;
      }
      // Presence is compared before content, so an unset fill differs from a fill set to the
      // default instance, even though getFill returns the same value for both.
      if (hasFill() != other.hasFill()) {
        return false;
      }
      if (hasFill() && !getFill().equals(other.getFill())) {
        return false;
      }
      if (hasStroke() != other.hasStroke()) {
        return false;
      }
      if (hasStroke() && !getStroke().equals(other.getStroke())) {
        return false;
      }
      if (!getLabel().equals(other.getLabel())) {
        return false;
      }
      if (!getTag().equals(other.getTag())) {
        return false;
      }
      if (!unknownFields.equals(other.unknownFields)) {
        return false;
      }
      return true;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
      Object name = name_;
      ByteString nameBytes;
      if (name instanceof String) {
        nameBytes = ByteString.copyFromUtf8((String) name);
        name_ = nameBytes;
      } else {
        nameBytes = (ByteString) name;
      }
      if (!nameBytes.isEmpty()) {
        GeneratedMessageV3.writeString(output, 1, name_);
      }
      for (int i = 0; i < stops_.size(); i++) {
        output.writeMessage(2, stops_.get(i));
      }
      if (fill_ != null) {
        output.writeMessage(3, getFill());
      }
      if (stroke_ != null) {
        output.writeMessage(4, getStroke());
      }
      Object label = label_;
      ByteString labelBytes;
      if (label instanceof String) {
        labelBytes = ByteString.copyFromUtf8((String) label);
        label_ = labelBytes;
      } else {
        labelBytes = (ByteString) label;
      }
      if (!labelBytes.isEmpty()) {
        GeneratedMessageV3.writeString(output, 5, label_);
      }
      Object tag = tag_;
      ByteString tagBytes;
      if (tag instanceof String) {
        tagBytes = ByteString.copyFromUtf8((String) tag);
        tag_ = tagBytes;
      } else {
        tagBytes = (ByteString) tag;
      }
      if (!tagBytes.isEmpty()) {
        GeneratedMessageV3.writeString(output, 6, tag_);
      }
      unknownFields.writeTo(output);
    }

    @Override
    public final Builder newBuilderForType() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public final int hashCode() {
      // A memoized value of 0 means not yet computed, so a message whose hash really is 0 is
      // recomputed on every call.
      int hash = memoizedHashCode;
      if (hash != 0) {
        return hash;
      }
      // Name, label and tag are always mixed in, even when empty; stops, fill and stroke only when
      // present, each after its field number. Int overflow wraps, which only changes the hash
      // value.
      hash = ((779 + CanvasProto.LIFETIME_FIELD_NUMBER.hashCode()) * 37 + 1) * 53;
      hash = getName().hashCode() + hash;
      if (stops_.size() > 0) {
        hash = (hash * 37 + 2) * 53;
        hash = stops_.hashCode() + hash;
      }
      if (hasFill()) {
        hash = (hash * 37 + 3) * 53;
        hash = getFill().hashCode() + hash;
      }
      if (hasStroke()) {
        hash = (hash * 37 + 4) * 53;
        hash = getStroke().hashCode() + hash;
      }
      hash = (hash * 37 + 5) * 53;
      hash = ((getLabel().hashCode() + hash) * 37 + 6) * 53;
      hash = (getTag().hashCode() + hash) * 29;
      hash = unknownFields.hashCode() + hash;
      memoizedHashCode = hash;
      return hash;
    }

    @Override
    public final Brush getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
      return unknownFields;
    }

    @Override
    public final Parser<Brush> getParserForType() {
      return PARSER;
    }

    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        MessageOrBuilder {

      public int bitField0_;
      public Settings fill_;
      public Settings stroke_;
      public Object name_ = "";
      public List<LayerOptions> stops_ = Collections.emptyList();
      public Object label_ = "";
      public Object tag_ = "";

      public Builder() {
        // Reads the default instance so that the message class is initialized.
        Brush defaultInstance = Brush.DEFAULT_INSTANCE;
      }

      @Override
      public final Brush build() {
        Brush result = buildPartial();
        // Throws only when isInitialized returns false.
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public Builder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        // Reads the default instance so that the message class is initialized.
        Brush defaultInstance = Brush.DEFAULT_INSTANCE;
      }

      @Override
      public final Builder setField(Descriptors.FieldDescriptor field, Object value) {
        super.setField(field, value);
        return this;
      }

      @Override
      public final Builder mergeFrom(Message other) {
        if (other instanceof Brush) {
          mergeFrom((Brush) other);
        } else {
          super.mergeFrom(other);
        }
        return this;
      }

      @Override
      public final Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        mergeFromStream(input, extensionRegistry);
        return this;
      }

      @Override
      public final Builder clone() {
        return super.clone();
      }

      @Override
      public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        GeneratedMessageV3.FieldAccessorTable table = CanvasProto.brushFieldTable;
        table.ensureFieldAccessorsInitialized(Brush.class, Builder.class);
        return table;
      }

      @Override
      public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }

      @Override
      public final Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
        super.addRepeatedField(field, value);
        return this;
      }

      @Override
      public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      @Override
      public final Brush buildPartial() {
        Brush result = new Brush(this);
        result.name_ = name_;
        // Bit 2 of bitField0_ marks stops_ as a list this builder made and may change. When the
        // bit is clear, stops_ may be shared with a message or be the empty list, so it must be
        // copied before any add. Wrapping it here and clearing the bit makes a later merge copy
        // the list instead of changing the built message.
        if ((bitField0_ & 2) != 0) {
          stops_ = Collections.unmodifiableList(stops_);
          bitField0_ &= ~2;
        }
        result.stops_ = stops_;
        result.fill_ = fill_;
        result.stroke_ = stroke_;
        result.label_ = label_;
        result.tag_ = tag_;
        onBuilt();
        return result;
      }

      public final void mergeFrom(Brush other) {
        if (other == Brush.DEFAULT_INSTANCE) {
          return;
        }
        // Only non-empty strings overwrite, so a merge never clears a string back to "". Stops are
        // appended, not replaced.
        if (!other.getName().isEmpty()) {
          name_ = other.name_;
          onChanged();
        }
        if (!other.stops_.isEmpty()) {
          // An empty builder list takes the other message's list as it is, without copying, and
          // leaves the bit clear so a later append copies it first.
          if (stops_.isEmpty()) {
            stops_ = other.stops_;
            bitField0_ &= ~2;
          } else {
            if ((bitField0_ & 2) == 0) {
              stops_ = new ArrayList<>(stops_);
              bitField0_ |= 2;
            }
            stops_.addAll(other.stops_);
          }
          onChanged();
        }
        if (other.hasFill()) {
          Settings value = other.getFill();
          Settings current = fill_;
          // When both sides have a fill, the two are merged field by field in a new builder;
          // buildPartial skips the initialization check.
          if (current != null) {
            Settings.SettingsBuilder builder = Settings.DEFAULT_INSTANCE.toBuilder();
            builder.mergeFrom(current);
            builder.mergeFrom(value);
            fill_ = builder.buildPartial();
          } else {
            fill_ = value;
          }
          onChanged();
        }
        if (other.hasStroke()) {
          Settings value = other.getStroke();
          Settings current = stroke_;
          if (current != null) {
            Settings.SettingsBuilder builder = Settings.DEFAULT_INSTANCE.toBuilder();
            builder.mergeFrom(current);
            builder.mergeFrom(value);
            stroke_ = builder.buildPartial();
          } else {
            stroke_ = value;
          }
          onChanged();
        }
        if (!other.getLabel().isEmpty()) {
          label_ = other.label_;
          onChanged();
        }
        if (!other.getTag().isEmpty()) {
          tag_ = other.tag_;
          onChanged();
        }
        // Unknown fields of the other message are kept and merged in.
        super.mergeUnknownFields(other.unknownFields);
        onChanged();
      }

      public final void mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        Brush unfinished = null;
        Brush parsed;
        // The outer catch also sees the exception rethrown from the inner one, so the partly read
        // message is merged into this builder before the error goes on to the caller.
        // unwrapIOException rethrows a wrapped IOException as itself. If parsing fails with
        // anything else, nothing is merged.
        try {
          try {
            parsed = (Brush) Brush.PARSER.parsePartialFrom(input, extensionRegistry);
          } catch (InvalidProtocolBufferException e) {
            unfinished = (Brush) e.getUnfinishedMessage();
            throw e.unwrapIOException();
          }
        } catch (Throwable t) {
          // Keeps whatever was read before the failure.
          if (unfinished != null) {
            mergeFrom(unfinished);
          }
          throw t;
        }
        mergeFrom(parsed);
      }

      @Override
      public final Descriptors.Descriptor getDescriptorForType() {
        return CanvasProto.LIFETIME_FIELD_NUMBER;
      }

      @Override
      public final Brush getDefaultInstanceForType() {
        return Brush.DEFAULT_INSTANCE;
      }
    }
  }

    /**
     * Message with id (field 1), a PointerType number as type (field 2), and repeated ClipStyle
     * touches (field 3).
     */
    public static final class ImageData extends GeneratedMessageV3 implements MessageOrBuilder {
        public static final ImageData DEFAULT_INSTANCE = new ImageData();
        public static final RecordParser PARSER = new RecordParser();
        /**
         * -1 means the isInitialized() check has not run yet.
         */
        public byte memoizedIsInitialized = -1;
        // Holds either a String or its byte form; each is converted to the other on demand.
        public volatile Object id;
        public int type;
        public List<ClipStyle> touches;

        public ImageData(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        public ImageData() {
            this.id = "";
            this.type = 0;
            this.touches = Collections.emptyList();
        }

        /**
         * Lets the parser in this package hand over the unknown fields it collected.
         */
        void setParsedUnknownFields(UnknownFieldSet unknownFields) {
            this.unknownFields = unknownFields;
        }

        @Override
        public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            GeneratedMessageV3.FieldAccessorTable table = CanvasProto.PARSER;
            table.ensureFieldAccessorsInitialized(ImageData.class, StrokeInputBuilder.class);
            return table;
        }

        @Override
        public final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new StrokeInputBuilder(parent);
        }

        public final String getIdString() {
            Object obj = this.id;
            if (obj instanceof String) {
                return (String) obj;
            }
            String s = ((ByteString) obj).toStringUtf8();
            this.id = s;
            return s;
        }

        @Override
        public final StrokeInputBuilder toBuilder() {
            StrokeInputBuilder strokeInputBuilder;
            // The default instance has nothing to copy, so the builder starts empty.
            if (this == DEFAULT_INSTANCE) {
                strokeInputBuilder = new StrokeInputBuilder();
            } else {
                strokeInputBuilder = new StrokeInputBuilder();
                strokeInputBuilder.mergeFrom(this);
            }
            return strokeInputBuilder;
        }

        @Override
        public final int getSerializedSize() {
            // memoizedSize caches the size; -1 means not yet computed. Every condition below must
            // match writeTo() exactly, or the computed size and the written bytes disagree.
            int i = this.memoizedSize;
            if (i != -1) {
                return i;
            }
            int i2 = 0;
            Object obj = this.id;
            if (!(obj instanceof String)) {
                ByteString byteString = (ByteString) obj;
                if (!byteString.isEmpty()) {
                    i2 = 0 + GeneratedMessageV3.computeStringSize(1, this.id);
                }
            } else {
                // The String is replaced by its byte form so writeTo() and later calls reuse it
                // without encoding again. getIdString switches it back on demand.
                ByteString byteString = ByteString.copyFromUtf8((String) obj);
                this.id = byteString;
                if (!byteString.isEmpty()) {
                    i2 = 0 + GeneratedMessageV3.computeStringSize(1, this.id);
                }
            }
            // Type is counted only when it differs from PEN's number 0, so PEN and an unset type
            // look the same. mergeFrom's type != 0 test follows the same rule.
            if (this.type != PointerType.PEN.getNumber()) {
                i2 += CodedOutputStream.computeEnumSize(2, this.type);
            }
            for (int i3 = 0; i3 < this.touches.size(); i3++) {
                i2 += CodedOutputStream.computeMessageSize(3, this.touches.get(i3));
            }
            // The total includes the unknown fields that writeTo() writes last.
            int serializedSize = this.unknownFields.getSerializedSize() + i2;
            this.memoizedSize = serializedSize;
            return serializedSize;
        }

        @Override
        public final boolean isInitialized() {
            // -1 means unchecked, 1 passed and 0 failed. This message has no check that can fail,
            // so the first call stores 1.
            byte b = this.memoizedIsInitialized;
            if (b == 1) {
                return true;
            }
            if (b == 0) {
                return false;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ImageData)) {
                return super.equals(obj);
            }
            ImageData imageData = (ImageData) obj;
            // Ids are compared as Strings, so a String id and a byte id with the same text are
            // equal. Unknown fields must match too.
            return getIdString().equals(imageData.getIdString()) && this.type == imageData.type && this.touches.equals(imageData.touches) && this.unknownFields.equals(imageData.unknownFields);
        }

        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            // Fields are written in number order, 1 to 3, and unknown fields follow.
            Object obj = this.id;
            if (obj instanceof String) {
                ByteString byteString = ByteString.copyFromUtf8((String) obj);
                this.id = byteString;
                if (!byteString.isEmpty()) {
                    GeneratedMessageV3.writeString(output, 1, this.id);
                }
            } else if (!((ByteString) obj).isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, this.id);
            }
            // Skipped for PEN (0), matching getSerializedSize().
            if (this.type != PointerType.PEN.getNumber()) {
                output.writeInt32(2, this.type);
            }
            for (int i = 0; i < this.touches.size(); i++) {
                output.writeMessage(3, this.touches.get(i));
            }
            this.unknownFields.writeTo(output);
        }

        @Override
        public final Message.Builder newBuilderForType() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        @Override
        public final int hashCode() {
            // memoizedHashCode caches the hash, and 0 means not computed. A hash that really comes
            // out as 0 is recomputed on every call.
            int cached = this.memoizedHashCode;
            if (cached != 0) {
                return cached;
            }
            int start = ((779 + CanvasProto.TILT_DESCRIPTOR.hashCode()) * 37 + 1) * 53;
            // Each field's number, 2 for type here, is mixed in with the 37 and 53 multipliers
            // before its value. Touches, field 3, are mixed in only when non-empty.
            int hash = ((getIdString().hashCode() + start) * 37 + 2) * 53 + this.type;
            if (this.touches.size() > 0) {
                int prefix = (hash * 37 + 3) * 53;
                hash = this.touches.hashCode() + prefix;
            }
            int scaled = hash * 29;
            return this.memoizedHashCode = this.unknownFields.hashCode() + scaled;
        }

        @Override
        public final Message getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        @Override
        public final Parser<ImageData> getParserForType() {
            return PARSER;
        }

        public static final class StrokeInputBuilder extends GeneratedMessageV3.Builder<StrokeInputBuilder> implements MessageOrBuilder {
            // Bit 4 is set while touches is a private mutable copy.
            public int bitField0;
            public Object id = "";
            public int type = 0;
            public List<ClipStyle> touches = Collections.emptyList();

            public StrokeInputBuilder() {
                ImageData imageData = ImageData.DEFAULT_INSTANCE;
            }

            @Override
            public final Message build() {
                ImageData buildPartial = buildPartial();
                // build rejects a result whose isInitialized() check fails. buildPartial() alone
                // skips that check.
                if (!buildPartial.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(buildPartial);
                }
                return buildPartial;
            }

            public StrokeInputBuilder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                ImageData imageData = ImageData.DEFAULT_INSTANCE;
            }

            @Override
            public final StrokeInputBuilder setField(Descriptors.FieldDescriptor field, Object value) {
                super.setField(field, value);
                return this;
            }

            @Override
            public final StrokeInputBuilder mergeFrom(Message message) {
                if (message instanceof ImageData) {
                    mergeFrom((ImageData) message);
                } else {
                    super.mergeFrom(message);
                }
                return this;
            }

            @Override
            public final StrokeInputBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
                parseAndMerge(input, registry);
                return this;
            }

            @Override
            public final StrokeInputBuilder clone() {
                return (StrokeInputBuilder) super.clone();
            }

            @Override
            public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                GeneratedMessageV3.FieldAccessorTable table = CanvasProto.PARSER;
                table.ensureFieldAccessorsInitialized(ImageData.class, StrokeInputBuilder.class);
                return table;
            }

            @Override
            public final StrokeInputBuilder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (StrokeInputBuilder) super.mergeUnknownFields(unknownFields);
            }

            @Override
            public final StrokeInputBuilder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                super.addRepeatedField(field, value);
                return this;
            }

            @Override
            public final StrokeInputBuilder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final ImageData buildPartial() {
                ImageData imageData = new ImageData(this);
                imageData.id = this.id;
                imageData.type = this.type;
                // Bit 4 marks a list only this builder owns. Wrapping it unmodifiable and clearing
                // the bit lets the built message share the list. A later mergeFrom then copies
                // before adding instead of calling addAll on the wrapper, which would throw
                // UnsupportedOperationException.
                if ((this.bitField0 & 4) != 0) {
                    this.touches = Collections.unmodifiableList(this.touches);
                    this.bitField0 &= ~4;
                }
                imageData.touches = this.touches;
                onBuilt();
                return imageData;
            }

            public final void mergeFrom(ImageData imageData) {
                // Merging the default instance changes nothing, not even the unknown fields.
                if (imageData == ImageData.DEFAULT_INSTANCE) {
                    return;
                }
                // An empty id in the source leaves the builder's id unchanged. A non-empty one is
                // copied in whichever form it is stored, String or bytes.
                if (!imageData.getIdString().isEmpty()) {
                    this.id = imageData.id;
                    onChanged();
                }
                int i = imageData.type;
                // Type 0 (PEN) never overwrites a type the builder already holds.
                if (i != 0) {
                    this.type = i;
                    onChanged();
                }
                if (!imageData.touches.isEmpty()) {
                    // An empty builder list takes the source's list by reference and clears bit 4,
                    // since that list belongs to the other message. Any later merge must copy it
                    // before adding to it.
                    if (this.touches.isEmpty()) {
                        this.touches = imageData.touches;
                        this.bitField0 &= ~4;
                    } else {
                        // Copy on first append only. Later appends reuse the private copy while
                        // bit 4 stays set.
                        if ((this.bitField0 & 4) == 0) {
                            this.touches = new ArrayList<>(this.touches);
                            this.bitField0 |= 4;
                        }
                        this.touches.addAll(imageData.touches);
                    }
                    onChanged();
                }
                // Unknown fields are merged after the known ones.
                mergeUnknownFields(imageData.unknownFields);
                onChanged();
            }

            public final void parseAndMerge(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
                ImageData partial = null;
                ImageData parsed;
                try {
                    try {
                        // A parse error carries the message read so far in
                        // e.getUnfinishedMessage(). It is stored before rethrowing so the outer
                        // catch can merge it and the builder keeps those fields.
                        parsed = (ImageData) ImageData.PARSER.parsePartialFrom(input, registry);
                    } catch (InvalidProtocolBufferException e) {
                        partial = (ImageData) e.getUnfinishedMessage();
                        // This throw goes to the outer catch, which merges partial and rethrows
                        // the same exception.
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    // Keep whatever was read before the failure.
                    if (partial != null) {
                        mergeFrom(partial);
                    }
                    throw th;
                }
                mergeFrom(parsed);
            }

            @Override
            public final Descriptors.Descriptor getDescriptorForType() {
                return CanvasProto.TILT_DESCRIPTOR;
            }

            @Override
            public final Message getDefaultInstanceForType() {
                return ImageData.DEFAULT_INSTANCE;
            }

        }
    }

    /**
     * Message with id (field 1) and repeated ClipStyle touches (field 2). It has no type field.
     */
    public static final class StrokeBatch extends GeneratedMessageV3 implements MessageOrBuilder {
        public static final StrokeBatch DEFAULT_INSTANCE = new StrokeBatch();
        public static final GroupParser PARSER = new GroupParser();
        public byte memoizedIsInitialized = -1;
        // Holds either a String or its byte form; each is converted to the other on demand.
        public volatile Object id;
        public List<ClipStyle> touches;

        public StrokeBatch(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        public StrokeBatch() {
            this.id = "";
            this.touches = Collections.emptyList();
        }

        /**
         * Lets the parser in this package hand over the unknown fields it collected.
         */
        void setParsedUnknownFields(UnknownFieldSet unknownFields) {
            this.unknownFields = unknownFields;
        }

        @Override
        public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            GeneratedMessageV3.FieldAccessorTable table = CanvasProto.brushAccessorTable;
            table.ensureFieldAccessorsInitialized(StrokeBatch.class, StrokeBatchBuilder.class);
            return table;
        }

        @Override
        public final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new StrokeBatchBuilder(parent);
        }

        public final String getIdString() {
            Object obj = this.id;
            if (obj instanceof String) {
                return (String) obj;
            }
            String s = ((ByteString) obj).toStringUtf8();
            this.id = s;
            return s;
        }

        @Override
        public final StrokeBatchBuilder toBuilder() {
            StrokeBatchBuilder strokeBatchBuilder;
            if (this == DEFAULT_INSTANCE) {
                strokeBatchBuilder = new StrokeBatchBuilder();
            } else {
                strokeBatchBuilder = new StrokeBatchBuilder();
                strokeBatchBuilder.mergeFrom(this);
            }
            return strokeBatchBuilder;
        }

        @Override
        public final int getSerializedSize() {
            int i = this.memoizedSize;
            if (i != -1) {
                return i;
            }
            int i2 = 0;
            Object obj = this.id;
            if (!(obj instanceof String)) {
                ByteString byteString = (ByteString) obj;
                if (!byteString.isEmpty()) {
                    i2 = 0 + GeneratedMessageV3.computeStringSize(1, this.id);
                }
            } else {
                // Same String-to-bytes swap as ImageData.getSerializedSize(), kept in step with
                // writeTo().
                ByteString byteString = ByteString.copyFromUtf8((String) obj);
                this.id = byteString;
                if (!byteString.isEmpty()) {
                    i2 = 0 + GeneratedMessageV3.computeStringSize(1, this.id);
                }
            }
            // Each touch counts under field 2, matching writeTo().
            for (int i3 = 0; i3 < this.touches.size(); i3++) {
                i2 += CodedOutputStream.computeMessageSize(2, this.touches.get(i3));
            }
            int serializedSize = this.unknownFields.getSerializedSize() + i2;
            this.memoizedSize = serializedSize;
            return serializedSize;
        }

        @Override
        public final boolean isInitialized() {
            byte b = this.memoizedIsInitialized;
            if (b == 1) {
                return true;
            }
            if (b == 0) {
                return false;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof StrokeBatch)) {
                return super.equals(obj);
            }
            StrokeBatch strokeBatch = (StrokeBatch) obj;
            // Ids compare as Strings whichever form is stored. Unknown fields must also match.
            return getIdString().equals(strokeBatch.getIdString()) && this.touches.equals(strokeBatch.touches) && this.unknownFields.equals(strokeBatch.unknownFields);
        }

        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            Object obj = this.id;
            if (obj instanceof String) {
                ByteString byteString = ByteString.copyFromUtf8((String) obj);
                this.id = byteString;
                if (!byteString.isEmpty()) {
                    GeneratedMessageV3.writeString(output, 1, this.id);
                }
            } else if (!((ByteString) obj).isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, this.id);
            }
            for (int i = 0; i < this.touches.size(); i++) {
                output.writeMessage(2, this.touches.get(i));
            }
            this.unknownFields.writeTo(output);
        }

        @Override
        public final Message.Builder newBuilderForType() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        @Override
        public final int hashCode() {
            int cached = this.memoizedHashCode;
            if (cached != 0) {
                return cached;
            }
            int start = ((779 + CanvasProto.brushDescriptor.hashCode()) * 37 + 1) * 53;
            // With no type field, the id hash adds straight to the start value. Touches use field
            // number 2 here.
            int hash = getIdString().hashCode() + start;
            if (this.touches.size() > 0) {
                int prefix = (hash * 37 + 2) * 53;
                hash = this.touches.hashCode() + prefix;
            }
            int scaled = hash * 29;
            return this.memoizedHashCode = this.unknownFields.hashCode() + scaled;
        }

        @Override
        public final Message getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        @Override
        public final Parser<StrokeBatch> getParserForType() {
            return PARSER;
        }

        public static final class StrokeBatchBuilder extends GeneratedMessageV3.Builder<StrokeBatchBuilder> implements MessageOrBuilder {
            // Bit 2 is set while touches is a private mutable copy.
            public int bitField0;
            public Object id = "";
            public List<ClipStyle> touches = Collections.emptyList();

            public StrokeBatchBuilder() {
                StrokeBatch strokeBatch = StrokeBatch.DEFAULT_INSTANCE;
            }

            @Override
            public final Message build() {
                StrokeBatch buildPartial = buildPartial();
                if (!buildPartial.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(buildPartial);
                }
                return buildPartial;
            }

            public StrokeBatchBuilder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                StrokeBatch strokeBatch = StrokeBatch.DEFAULT_INSTANCE;
            }

            @Override
            public final StrokeBatchBuilder setField(Descriptors.FieldDescriptor field, Object value) {
                super.setField(field, value);
                return this;
            }

            @Override
            public final StrokeBatchBuilder mergeFrom(Message message) {
                if (message instanceof StrokeBatch) {
                    mergeFrom((StrokeBatch) message);
                } else {
                    super.mergeFrom(message);
                }
                return this;
            }

            @Override
            public final StrokeBatchBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
                parseAndMerge(input, registry);
                return this;
            }

            @Override
            public final StrokeBatchBuilder clone() {
                return (StrokeBatchBuilder) super.clone();
            }

            @Override
            public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                GeneratedMessageV3.FieldAccessorTable table = CanvasProto.brushAccessorTable;
                table.ensureFieldAccessorsInitialized(StrokeBatch.class, StrokeBatchBuilder.class);
                return table;
            }

            @Override
            public final StrokeBatchBuilder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (StrokeBatchBuilder) super.mergeUnknownFields(unknownFields);
            }

            @Override
            public final StrokeBatchBuilder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                super.addRepeatedField(field, value);
                return this;
            }

            @Override
            public final StrokeBatchBuilder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final StrokeBatch buildPartial() {
                StrokeBatch strokeBatch = new StrokeBatch(this);
                strokeBatch.id = this.id;
                // Same ownership rule as ImageData, using bit 2. Freeze the owned list and clear
                // the bit, so the message and builder can share it and a later merge copies first.
                if ((this.bitField0 & 2) != 0) {
                    this.touches = Collections.unmodifiableList(this.touches);
                    this.bitField0 &= ~2;
                }
                strokeBatch.touches = this.touches;
                onBuilt();
                return strokeBatch;
            }

            public final void mergeFrom(StrokeBatch strokeBatch) {
                if (strokeBatch == StrokeBatch.DEFAULT_INSTANCE) {
                    return;
                }
                // An empty source id never clears the builder's id.
                if (!strokeBatch.getIdString().isEmpty()) {
                    this.id = strokeBatch.id;
                    onChanged();
                }
                if (!strokeBatch.touches.isEmpty()) {
                    // An empty builder list shares the source list and clears bit 2. A later merge
                    // then copies it before appending.
                    if (this.touches.isEmpty()) {
                        this.touches = strokeBatch.touches;
                        this.bitField0 &= ~2;
                    } else {
                        // Copy once before appending, so another message's list is never modified.
                        if ((this.bitField0 & 2) == 0) {
                            this.touches = new ArrayList<>(this.touches);
                            this.bitField0 |= 2;
                        }
                        this.touches.addAll(strokeBatch.touches);
                    }
                    onChanged();
                }
                mergeUnknownFields(strokeBatch.unknownFields);
                onChanged();
            }

            public final void parseAndMerge(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
                StrokeBatch partial = null;
                StrokeBatch parsed;
                try {
                    try {
                        // As in ImageData.parseAndMerge, the partly read message is recorded
                        // before the error is rethrown and merged in the outer catch.
                        parsed = (StrokeBatch) StrokeBatch.PARSER.parsePartialFrom(input, registry);
                    } catch (InvalidProtocolBufferException e) {
                        partial = (StrokeBatch) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    // Keep whatever was read before the failure.
                    if (partial != null) {
                        mergeFrom(partial);
                    }
                    throw th;
                }
                mergeFrom(parsed);
            }

            @Override
            public final Descriptors.Descriptor getDescriptorForType() {
                return CanvasProto.brushDescriptor;
            }

            @Override
            public final Message getDefaultInstanceForType() {
                return StrokeBatch.DEFAULT_INSTANCE;
            }

        }
    }

  public static final class Brush5 extends GeneratedMessageV3 implements MessageOrBuilder {
    public static final Brush5 DEFAULT_INSTANCE = new Brush5();
    public static final HeaderParser PARSER = new HeaderParser();
    public byte memoizedIsInitialized;
    public volatile Object firstValue;
    public volatile Object secondValue;
    public volatile Object thirdValue;

    /**
     * This form leaves the three fields null, and the caller must assign them right away as
     * buildPartial() and build() do. A getter reading a null field reaches ((ByteString)
     * null).toStringUtf8() and throws NullPointerException.
     */
    public Brush5(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
      this.memoizedIsInitialized = (byte) -1;
    }

    /**
     * Used for DEFAULT_INSTANCE. Every field starts as "", so the default reads as three empty
     * strings.
     */
    public Brush5() {
      this.memoizedIsInitialized = (byte) -1;
      this.firstValue = "";
      this.secondValue = "";
      this.thirdValue = "";
    }

    /**
     * Lets the parser in this package hand over the unknown fields it collected.
     */
    void setParsedUnknownFields(UnknownFieldSet unknownFields) {
        this.unknownFields = unknownFields;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      GeneratedMessageV3.FieldAccessorTable accessorTable = boundsAccessorTable;
      accessorTable.ensureFieldAccessorsInitialized(Brush5.class, LabelBuilder.class);
      return accessorTable;
    }

    @Override
    public final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
      return new LabelBuilder(builderParent);
    }

    /**
     * Each field holds either a String or an ByteString. The first read converts it and stores the
     * String back, so later reads return it directly. The field is volatile, so the stored value
     * is visible to other threads. writeTo() and getSerializedSize() swap it the other way, so the
     * held form depends on the last use.
     */
    public final String getSecondValue() {
      Object object = this.secondValue;
      if (object instanceof String) {
        return (String) object;
      }
      String decodeToString = ((ByteString) object).toStringUtf8();
      this.secondValue = decodeToString;
      return decodeToString;
    }

    /**
     * memoizedIsInitialized uses -1 for unchecked, 1 for passed and 0 for failed. No check here
     * can fail, so the first call records 1 and returns true, and build() never throws for a new
     * Brush5.
     */
    @Override
    public final boolean isInitialized() {
      byte b = this.memoizedIsInitialized;
      if (b == 1) {
        return true;
      }
      if (b == 0) {
        return false;
      }
      this.memoizedIsInitialized = (byte) 1;
      return true;
    }

    public final String getFirstValue() {
      Object object = this.firstValue;
      if (object instanceof String) {
        return (String) object;
      }

      String string = ((ByteString) object).toStringUtf8();
      this.firstValue = string;
      return string;
    }

    public final String getThirdValue() {
      Object object = this.thirdValue;
      if (object instanceof String) {
        return (String) object;
      }
      String decodeToString = ((ByteString) object).toStringUtf8();
      this.thirdValue = decodeToString;
      return decodeToString;
    }

    /**
     * Writes fields 1, 2 and 3 in that order, then the unknown fields. It must skip exactly the
     * values that getSerializedSize() skips, or the cached size will not match the bytes written.
     */
    @Override
    public final void writeTo(CodedOutputStream codedOutputStream) throws IOException {
      // Each string field is swapped for its encoded bytes before it is written.
      Object object = this.firstValue;
      ByteString bytes;
      if (object instanceof String) {
        bytes = ByteString.copyFromUtf8((String) object);
        this.firstValue = bytes;
      } else {
        bytes = (ByteString) object;
      }
      // An empty value is not written at all, so the default instance writes only its unknown
      // fields.
      if (!bytes.isEmpty()) {
        GeneratedMessageV3.writeString(codedOutputStream, 1, this.firstValue);
      }
      Object object2 = this.secondValue;
      ByteString bytes2;
      if (object2 instanceof String) {
        bytes2 = ByteString.copyFromUtf8((String) object2);
        this.secondValue = bytes2;
      } else {
        bytes2 = (ByteString) object2;
      }
      if (!bytes2.isEmpty()) {
        GeneratedMessageV3.writeString(codedOutputStream, 2, this.secondValue);
      }
      Object object3 = this.thirdValue;
      ByteString bytes3;
      if (object3 instanceof String) {
        bytes3 = ByteString.copyFromUtf8((String) object3);
        this.thirdValue = bytes3;
      } else {
        bytes3 = (ByteString) object3;
      }
      if (!bytes3.isEmpty()) {
        GeneratedMessageV3.writeString(codedOutputStream, 3, this.thirdValue);
      }
      this.unknownFields.writeTo(codedOutputStream);
    }

    /**
     * Computes the serialized size once and caches it in memoizedSize, where -1 means not yet
     * computed. Nothing in this class resets memoizedSize, so the cached size holds only while the
     * fields stay unchanged after the first call.
     */
    @Override
    public final int getSerializedSize() {
      int i = this.memoizedSize;
      if (i != -1) {
        return i;
      }
      // Each string field is swapped for its encoded bytes before it is measured.
      int computeStringSize = 0;
      Object object = this.firstValue;
      ByteString bytes;
      if (object instanceof String) {
        bytes = ByteString.copyFromUtf8((String) object);
        this.firstValue = bytes;
      } else {
        bytes = (ByteString) object;
      }
      if (!bytes.isEmpty()) {
        computeStringSize = 0 + GeneratedMessageV3.computeStringSize(1, this.firstValue);
      }
      Object object2 = this.secondValue;
      ByteString bytes2;
      if (object2 instanceof String) {
        bytes2 = ByteString.copyFromUtf8((String) object2);
        this.secondValue = bytes2;
      } else {
        bytes2 = (ByteString) object2;
      }
      if (!bytes2.isEmpty()) {
        computeStringSize += GeneratedMessageV3.computeStringSize(2, this.secondValue);
      }
      Object object3 = this.thirdValue;
      ByteString bytes3;
      if (object3 instanceof String) {
        bytes3 = ByteString.copyFromUtf8((String) object3);
        this.thirdValue = bytes3;
      } else {
        bytes3 = (ByteString) object3;
      }
      if (!bytes3.isEmpty()) {
        computeStringSize += GeneratedMessageV3.computeStringSize(3, this.thirdValue);
      }
      // The total is the unknown-field size plus the size from GeneratedMessageV3.y for each
      // non-empty field.
      int serializedSize = this.unknownFields.getSerializedSize() + computeStringSize;
      this.memoizedSize = serializedSize;
      return serializedSize;
    }

    @Override
    public final Message.Builder newBuilderForType() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Compares the String forms, so a field held as ByteString on one side and as String on the
     * other still matches when both give the same text. Both sides' fields are converted and cached
     * as a side effect. Other types fall back to super.equals.
     */
    @Override
    public final boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof Brush5)) {
        return super.equals(obj);
      }
      Brush5 brush5 = (Brush5) obj;
      if (!getFirstValue().equals(brush5.getFirstValue())) {
        return false;
      }
      if (!getSecondValue().equals(brush5.getSecondValue())) {
        return false;
      }
      if (getThirdValue().equals(brush5.getThirdValue())) {
        return (this.unknownFields.equals(brush5.unknownFields));
      }
      return false;
    }

    /**
     * The hash is cached in memoizedHashCode, where 0 means not yet computed, so a message whose
     * hash works out to 0 is recomputed on every call. It uses the same three strings and unknown
     * fields as equals(), which keeps equal messages hashing equal.
     */
    @Override
    public final int hashCode() {
      int i = this.memoizedHashCode;
      if (i != 0) {
        return i;
      }
      // Seeds the hash with the descriptor and the first field number.
      int w = ((779 + blendDescriptor2.hashCode()) * 37 + 1) * 53;
      // With all three strings empty, each String hash is 0 and the result is ((((37*w + 2)*53*37
      // + 3)*53)*29) plus the unknown-field hash, with int overflow wrapping.
      int hashCode = (getFirstValue().hashCode() + w) * 37;
      int hashCode2 = (((hashCode + 2) * 53) + getSecondValue().hashCode()) * 37;
      int hashCode3 =
          (((hashCode2 + 3) * 53) + getThirdValue().hashCode()) * 29 + this.unknownFields.hashCode();
      this.memoizedHashCode = hashCode3;
      return hashCode3;
    }

    @Override
    public final Message getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    @Override
    public final Parser<Brush5> getParserForType() {
      return PARSER;
    }

    /**
     * The default instance yields a fresh builder with no merge. For any other message the merge
     * copies only non-empty fields, which gives the same values because empty is the starting
     * value.
     */
    @Override
    public final LabelBuilder toBuilder() {
      LabelBuilder builder;
      if (this == DEFAULT_INSTANCE) {
        builder = new LabelBuilder();
      } else {
        builder = new LabelBuilder();
        builder.mergeFromBrush5(this);
      }
      return builder;
    }

    public static final class LabelBuilder extends GeneratedMessageV3.Builder<LabelBuilder> implements MessageOrBuilder {
      public Object firstValue;
      public Object secondValue;
      public Object thirdValue;

      public LabelBuilder() {
        this.firstValue = "";
        this.secondValue = "";
        this.thirdValue = "";
        // Reading DEFAULT_INSTANCE makes Brush5's static initialization run before the builder is
        // used.
        Brush5 unused = Brush5.DEFAULT_INSTANCE;
      }

      public LabelBuilder(GeneratedMessageV3.BuilderParent builderParent) {
        super(builderParent);
        this.firstValue = "";
        this.secondValue = "";
        this.thirdValue = "";
        Brush5 unused = Brush5.DEFAULT_INSTANCE;
      }

      @Override
      public final LabelBuilder clone() {
        return (LabelBuilder) super.clone();
      }

      /**
       * Builds without the isInitialized() check. The field objects are handed over in whichever
       * form they are held, without conversion.
       */
      @Override
      public final Message buildPartial() {
        Brush5 brush5 = new Brush5(this);
        brush5.firstValue = this.firstValue;
        brush5.secondValue = this.secondValue;
        brush5.thirdValue = this.thirdValue;
        onBuilt();
        return brush5;
      }

      @Override
      public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        GeneratedMessageV3.FieldAccessorTable accessorTable = boundsAccessorTable;
        accessorTable.ensureFieldAccessorsInitialized(Brush5.class, LabelBuilder.class);
        return accessorTable;
      }

      @Override
      public final Message getDefaultInstanceForType() {
        return Brush5.DEFAULT_INSTANCE;
      }

      /**
       * Same as buildPartial() but checks isInitialized() first, and on failure throws the
       * exception returned by AbstractMessage.Builder.newUninitializedMessageException.
       */
      @Override
      public final Message build() {
        Brush5 obj2 = new Brush5(this);
        obj2.firstValue = this.firstValue;
        obj2.secondValue = this.secondValue;
        obj2.thirdValue = this.thirdValue;
        onBuilt();
        if (obj2.isInitialized()) {
          return obj2;
        }
        throw AbstractMessage.Builder.newUninitializedMessageException(obj2);
      }

      @Override
      public final Descriptors.Descriptor getDescriptorForType() {
        return blendDescriptor2;
      }

      /**
       * Only an InvalidProtocolBufferException failure carries a partial message, in
       * e.getUnfinishedMessage(). Any other failure leaves partial null, and the builder is left as
       * it was before the call.
       */
      public final void mergeFromStream(
          CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite)
          throws IOException {
        Brush5 partial = null;
        Brush5 parsed;
        try {
          try {
            parsed = (Brush5) Brush5.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
          } catch (InvalidProtocolBufferException e) {
            partial = (Brush5) e.getUnfinishedMessage();
            throw e.unwrapIOException();
          }
        } catch (Throwable t) {
          // Keeps whatever was read before the failure.
          if (partial != null) {
            mergeFromBrush5(partial);
          }
          throw t;
        }
        mergeFromBrush5(parsed);
      }

      /**
       * Brush5 messages take the field-by-field merge, and any other message goes through
       * super.mergeFrom.
       */
      @Override
      public final LabelBuilder mergeFrom(Message message) {
        if (message instanceof Brush5) {
          mergeFromBrush5((Brush5) message);
        } else {
          super.mergeFrom(message);
        }
        return this;
      }

      @Override
      public final LabelBuilder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite)
          throws IOException {
        mergeFromStream(codedInputStream, extensionRegistryLite);
        return this;
      }

      @Override
      public final LabelBuilder mergeUnknownFields(UnknownFieldSet unknownFields) {
        return (LabelBuilder) super.mergeUnknownFields(unknownFields);
      }

      @Override
      public final LabelBuilder setField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
        super.setField(fieldDescriptor, obj);
        return this;
      }

      @Override
      public final LabelBuilder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
        super.addRepeatedField(fieldDescriptor, obj);
        return this;
      }

      @Override
      public final LabelBuilder setUnknownFields(UnknownFieldSet unknownFields) {
          return super.setUnknownFields(unknownFields);
      }

      /**
       * An empty source value counts as unset, so merging never clears a field here and only
       * non-empty values overwrite. The getter runs first and turns the source field into a
       * String, so the String form is what gets copied.
       */
      public final void mergeFromBrush5(Brush5 brush5) {
        // Merging the shared default instance does nothing, and its unknown fields are skipped
        // too.
        if (brush5 == Brush5.DEFAULT_INSTANCE) {
          return;
        }
        if (!brush5.getFirstValue().isEmpty()) {
          this.firstValue = brush5.firstValue;
          onChanged();
        }
        if (!brush5.getSecondValue().isEmpty()) {
          this.secondValue = brush5.secondValue;
          onChanged();
        }
        if (!brush5.getThirdValue().isEmpty()) {
          this.thirdValue = brush5.thirdValue;
          onChanged();
        }
        // Unknown fields are merged even when all three strings were empty.
        super.mergeUnknownFields(brush5.unknownFields);
        onChanged();
      }
    }
  }

  /**
   * Same layout and rules as Brush5: three string fields numbered 1 to 3, each held as a String or
   * an ByteString and swapped between the two on read, write and size.
   */
  public static final class Brush7 extends GeneratedMessageV3 implements MessageOrBuilder {
    public static final Brush7 DEFAULT_INSTANCE = new Brush7();
    public static final ThreeStringParser PARSER = new ThreeStringParser();
    public byte memoizedIsInitialized;
    public volatile Object valueA;
    public volatile Object valueB;
    public volatile Object valueC;

    /**
     * This form leaves valueA, valueB and valueC null until the builder assigns them.
     */
    public Brush7(GeneratedMessageV3.Builder<?> proto) {
      super(proto);
      this.memoizedIsInitialized = (byte) -1;
    }

    public Brush7() {
      this.memoizedIsInitialized = (byte) -1;
      this.valueA = "";
      this.valueB = "";
      this.valueC = "";
    }

    /**
     * Lets the parser in this package hand over the unknown fields it collected.
     */
    void setParsedUnknownFields(UnknownFieldSet unknownFields) {
        this.unknownFields = unknownFields;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      GeneratedMessageV3.FieldAccessorTable accessorTable = SCALE_FIELD_NUMBER;
      accessorTable.ensureFieldAccessorsInitialized(Brush7.class, TagBuilder.class);
      return accessorTable;
    }

    @Override
    public final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      return new TagBuilder(parent);
    }

    public final String getValueC() {
      Object obj = this.valueC;
      if (obj instanceof String) {
        return (String) obj;
      }
      String stringUtf8 = ((ByteString) obj).toStringUtf8();
      this.valueC = stringUtf8;
      return stringUtf8;
    }

    public final String getValueB() {
      Object obj = this.valueB;
      if (obj instanceof String) {
        return (String) obj;
      }
      String stringUtf8 = ((ByteString) obj).toStringUtf8();
      this.valueB = stringUtf8;
      return stringUtf8;
    }

    /**
     * No check can fail, so the first call records 1 and returns true.
     */
    @Override
    public final boolean isInitialized() {
      byte b = this.memoizedIsInitialized;
      if (b == 1) {
        return true;
      }
      if (b == 0) {
        return false;
      }
      this.memoizedIsInitialized = (byte) 1;
      return true;
    }

    public final String getValueA() {
      Object obj = this.valueA;
      if (obj instanceof String) {
        return (String) obj;
      }
      String stringUtf8 = ((ByteString) obj).toStringUtf8();
      this.valueA = stringUtf8;
      return stringUtf8;
    }

    @Override
    public final Message.Builder newBuilderForType() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Writes in field order 1, 2, 3 and then the unknown fields. It must skip the same empty
     * values as getSerializedSize() so the cached size stays correct.
     */
    @Override
    public final void writeTo(CodedOutputStream codedOutputStream) throws IOException {
      // Each string field is swapped for its encoded bytes before it is written.
      Object obj = this.valueA;
      ByteString bytes;
      if (obj instanceof String) {
        bytes = ByteString.copyFromUtf8((String) obj);
        this.valueA = bytes;
      } else {
        bytes = (ByteString) obj;
      }
      if (!bytes.isEmpty()) {
        GeneratedMessageV3.writeString(codedOutputStream, 1, this.valueA);
      }
      Object obj2 = this.valueB;
      ByteString bytes2;
      if (obj2 instanceof String) {
        bytes2 = ByteString.copyFromUtf8((String) obj2);
        this.valueB = bytes2;
      } else {
        bytes2 = (ByteString) obj2;
      }
      if (!bytes2.isEmpty()) {
        GeneratedMessageV3.writeString(codedOutputStream, 2, this.valueB);
      }
      Object obj3 = this.valueC;
      ByteString bytes3;
      if (obj3 instanceof String) {
        bytes3 = ByteString.copyFromUtf8((String) obj3);
        this.valueC = bytes3;
      } else {
        bytes3 = (ByteString) obj3;
      }
      if (!bytes3.isEmpty()) {
        GeneratedMessageV3.writeString(codedOutputStream, 3, this.valueC);
      }
      this.unknownFields.writeTo(codedOutputStream);
    }

    /**
     * The size is cached in memoizedSize, and -1 means not yet computed.
     */
    @Override
    public final int getSerializedSize() {
      int i = this.memoizedSize;
      if (i != -1) {
        return i;
      }
      // Each string field is swapped for its encoded bytes before it is measured.
      int computeStringSize = 0;
      Object obj = this.valueA;
      ByteString bytes;
      if (obj instanceof String) {
        bytes = ByteString.copyFromUtf8((String) obj);
        this.valueA = bytes;
      } else {
        bytes = (ByteString) obj;
      }
      if (!bytes.isEmpty()) {
        computeStringSize = 0 + GeneratedMessageV3.computeStringSize(1, this.valueA);
      }
      Object obj2 = this.valueB;
      ByteString bytes2;
      if (obj2 instanceof String) {
        bytes2 = ByteString.copyFromUtf8((String) obj2);
        this.valueB = bytes2;
      } else {
        bytes2 = (ByteString) obj2;
      }
      if (!bytes2.isEmpty()) {
        computeStringSize += GeneratedMessageV3.computeStringSize(2, this.valueB);
      }
      Object obj3 = this.valueC;
      ByteString bytes3;
      if (obj3 instanceof String) {
        bytes3 = ByteString.copyFromUtf8((String) obj3);
        this.valueC = bytes3;
      } else {
        bytes3 = (ByteString) obj3;
      }
      if (!bytes3.isEmpty()) {
        computeStringSize += GeneratedMessageV3.computeStringSize(3, this.valueC);
      }
      int serializedSize = this.unknownFields.getSerializedSize() + computeStringSize;
      this.memoizedSize = serializedSize;
      return serializedSize;
    }

    @Override
    public final boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof Brush7)) {
        return super.equals(obj);
      }
      Brush7 brush7 = (Brush7) obj;
      if (!getValueA().equals(brush7.getValueA())) {
        return false;
      }
      if (!getValueB().equals(brush7.getValueB())) {
        return false;
      }
      if (getValueC().equals(brush7.getValueC())) {
        return (this.unknownFields.equals(brush7.unknownFields));
      }
      return false;
    }

    /**
     * Same mixing as Brush5.hashCode but seeded from keySlot07. A hash of 0 is recomputed
     * on every call.
     */
    @Override
    public final int hashCode() {
      int i = this.memoizedHashCode;
      if (i != 0) {
        return i;
      }
      // Seeds the hash with the descriptor and the first field number.
      int w = ((779 + keySlot07.hashCode()) * 37 + 1) * 53;

      int hashCode = (getValueA().hashCode() + w) * 37;
      int hashCode2 = (((hashCode + 2) * 53) + getValueB().hashCode()) * 37;
      int hashCode3 =
          (((hashCode2 + 3) * 53) + getValueC().hashCode()) * 29 + this.unknownFields.hashCode();
      this.memoizedHashCode = hashCode3;
      return hashCode3;
    }

    @Override
    public final Message getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    @Override
    public final Parser<Brush7> getParserForType() {
      return PARSER;
    }

    @Override
    public final TagBuilder toBuilder() {
      TagBuilder builder;
      if (this == DEFAULT_INSTANCE) {
        builder = new TagBuilder();
      } else {
        builder = new TagBuilder();
        builder.mergeFromBrush7(this);
      }
      return builder;
    }

    public static final class TagBuilder extends GeneratedMessageV3.Builder<TagBuilder> implements MessageOrBuilder {
      public Object valueA;
      public Object valueB;
      public Object valueC;

      public TagBuilder() {
        this.valueA = "";
        this.valueB = "";
        this.valueC = "";
        Brush7 unused = Brush7.DEFAULT_INSTANCE;
      }

      public TagBuilder(GeneratedMessageV3.BuilderParent builderParent) {
        super(builderParent);
        this.valueA = "";
        this.valueB = "";
        this.valueC = "";
        Brush7 unused = Brush7.DEFAULT_INSTANCE;
      }

      /**
       * Only non-empty source fields overwrite, so an empty source value never clears a field.
       */
      public final void mergeFromBrush7(Brush7 brush7) {
        if (brush7 == Brush7.DEFAULT_INSTANCE) {
          return;
        }
        if (!brush7.getValueA().isEmpty()) {
          this.valueA = brush7.valueA;
          onChanged();
        }
        if (!brush7.getValueB().isEmpty()) {
          this.valueB = brush7.valueB;
          onChanged();
        }
        if (!brush7.getValueC().isEmpty()) {
          this.valueC = brush7.valueC;
          onChanged();
        }
        super.mergeUnknownFields(brush7.unknownFields);
        onChanged();
      }

      /**
       * On an InvalidProtocolBufferException failure the partial message is merged before the
       * rethrow. Other failures leave the builder unchanged.
       */
      public final void mergeFromStream(
          CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite)
          throws IOException {
        Brush7 partial = null;
        Brush7 parsed;
        try {
          try {
            parsed = (Brush7) Brush7.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
          } catch (InvalidProtocolBufferException e) {
            partial = (Brush7) e.getUnfinishedMessage();
            throw e.unwrapIOException();
          }
        } catch (Throwable t) {
          // Keeps whatever was read before the failure.
          if (partial != null) {
            mergeFromBrush7(partial);
          }
          throw t;
        }
        mergeFromBrush7(parsed);
      }

      @Override
      public final TagBuilder mergeFrom(Message message) {
        if (message instanceof Brush7) {
          mergeFromBrush7((Brush7) message);
        } else {
          super.mergeFrom(message);
        }
        return this;
      }

      @Override
      public final Message build() {
        Brush7 obj2 = new Brush7(this);
        obj2.valueA = this.valueA;
        obj2.valueB = this.valueB;
        obj2.valueC = this.valueC;
        onBuilt();
        if (obj2.isInitialized()) {
          return obj2;
        }
        throw AbstractMessage.Builder.newUninitializedMessageException(obj2);
      }

      @Override
      public final Message buildPartial() {
        Brush7 obj2 = new Brush7(this);
        obj2.valueA = this.valueA;
        obj2.valueB = this.valueB;
        obj2.valueC = this.valueC;
        onBuilt();
        return obj2;
      }

      @Override
      public final TagBuilder clone() {
        return (TagBuilder) super.clone();
      }

      @Override
      public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        GeneratedMessageV3.FieldAccessorTable accessorTable = SCALE_FIELD_NUMBER;
        accessorTable.ensureFieldAccessorsInitialized(Brush7.class, TagBuilder.class);
        return accessorTable;
      }

      @Override
      public final Message getDefaultInstanceForType() {
        return Brush7.DEFAULT_INSTANCE;
      }

      @Override
      public final TagBuilder mergeFrom(CodedInputStream codedInputStream,
                                                        ExtensionRegistryLite extensionRegistryLite) throws IOException {
        mergeFromStream(codedInputStream, extensionRegistryLite);
        return this;
      }

      @Override
      public final Descriptors.Descriptor getDescriptorForType() {
        return keySlot07;
      }

      @Override
      public final TagBuilder mergeUnknownFields(UnknownFieldSet unknownFields) {
        return (TagBuilder) super.mergeUnknownFields(unknownFields);
      }

      @Override
      public final TagBuilder setField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
        super.setField(fieldDescriptor, obj);
        return this;
      }

      @Override
      public final TagBuilder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
        super.addRepeatedField(fieldDescriptor, obj);
        return this;
      }

      @Override
      public final TagBuilder setUnknownFields(UnknownFieldSet unknownFields) {
          return super.setUnknownFields(unknownFields);
      }

    }
  }

    /**
     * Message with two string fields: label (field 1) and description (field 2). Both default to
     * "".
     */
    public static final class ClipStyle extends GeneratedMessageV3 implements MessageOrBuilder {
        public static final ClipStyle DEFAULT_INSTANCE;
        public static final TwoStringParser PARSER;

        public byte memoizedIsInitialized;
        // Holds either a String or its UTF-8 ByteString form.
        public volatile Object label;
        public volatile Object description;
        /**
         * Only the builder path uses this constructor, and it leaves label and description null.
         * buildPartial must assign both before the message is read, or getLabel and
         * getSerializedSize will fail on a null cast.
         */
        public ClipStyle(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            memoizedIsInitialized = -1;
        }
        public ClipStyle() {
            memoizedIsInitialized = -1;
            label = "";
            description = "";
        }

        /**
         * Lets the parser in this package hand over the unknown fields it collected.
         */
        void setParsedUnknownFields(UnknownFieldSet unknownFields) {
            this.unknownFields = unknownFields;
        }
        static {
            DEFAULT_INSTANCE = new ClipStyle();
            PARSER = new TwoStringParser();
        }
        @Override
        public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            GeneratedMessageV3.FieldAccessorTable accessorTable = ROTATION_FIELD_NUMBER;
            accessorTable.ensureFieldAccessorsInitialized(ClipStyle.class,StrokeInfoBuilder.class);
            return accessorTable;
        }

        @Override
        public final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
            return new StrokeInfoBuilder(builderParent);
        }

        /**
         * Decodes on first read and caches the String back into the field. Later calls skip UTF-8
         * decoding until serialization swaps the field to bytes again.
         */
        public final String getLabel() {
            Object object = label;
            if (object instanceof String) {
                return (String)object;
            }

            String string = ((ByteString)object).toStringUtf8();
            label = string;
            return string;
        }
        public final String getDescription() {
            Object object = description;
            if (object instanceof String) {
                return (String)object;
            }

            String string = ((ByteString)object).toStringUtf8();
            description = string;
            return string;
        }
        @Override
        public final StrokeInfoBuilder toBuilder() {
            // Merging the default instance would change nothing, so both branches start from an
            // empty builder.
            StrokeInfoBuilder strokeInfoBuilder;
            if (this == DEFAULT_INSTANCE) {
                strokeInfoBuilder = new StrokeInfoBuilder();
            } else {
                strokeInfoBuilder = new StrokeInfoBuilder();
                strokeInfoBuilder.mergeFrom(this);
            }
            return strokeInfoBuilder;
        }

        @Override
        public final int getSerializedSize() {
            int j, i = memoizedSize;
            if (i != -1) {
                return i;
            }
            i = 0;
            Object object = label;
            ByteString byteString;
            if (object instanceof String) {
                byteString = ByteString.copyFromUtf8((String) object);
                label = byteString;
            } else {
                byteString = (ByteString) object;
            }
            if (!byteString.isEmpty()) {
                i = 0 + GeneratedMessageV3.computeStringSize(1, label);
            }
            object = description;
            if (object instanceof String) {
                byteString = ByteString.copyFromUtf8((String) object);
                description = byteString;
            } else {
                byteString = (ByteString) object;
            }
            j = i;
            if (!byteString.isEmpty()) {
                j = i + GeneratedMessageV3.computeStringSize(2, description);
            }
            j += unknownFields.getSerializedSize();
            memoizedSize = j;
            return j;
        }

        @Override
        public final boolean isInitialized() {
            byte by = memoizedIsInitialized;
            if (by == 1) {
                return true;
            }
            if (by == 0) {
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public final boolean equals(Object object) {
            Object object2 = this;
            if (object2 == object) {
                return true;
            }
            if (!(object instanceof ClipStyle)) {
                return super.equals(object);
            }
            object = (ClipStyle)object;
            if (!((ClipStyle)object2).getLabel().equals(((ClipStyle)object).getLabel())) {
                return false;
            }
            if (!((ClipStyle)object2).getDescription().equals(((ClipStyle)object).getDescription())) {
                return false;
            }
            return ((ClipStyle)object2).unknownFields.equals(((ClipStyle)object).unknownFields);
        }

        @Override
        public final void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            Object object = label;
            if (object instanceof String) {
                object = ByteString.copyFromUtf8((String)object);
                label =object;
            } else {
                object = (ByteString)object;
            }
            // An empty string is not written at all, so on reading it is indistinguishable from an
            // unset field.
            if (!((ByteString)object).isEmpty()) {
                GeneratedMessageV3.writeString(codedOutputStream,1,label);
            }
            object = description;
            if (object instanceof String) {
                object = ByteString.copyFromUtf8((String)object);
                description =object;
            } else {
                object = (ByteString)object;
            }
            if (!((ByteString)object).isEmpty()) {
                GeneratedMessageV3.writeString(codedOutputStream,2,description);
            }
            unknownFields.writeTo(codedOutputStream);
        }

        @Override
        public final Message.Builder newBuilderForType() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        @Override
        public final int hashCode() {
            int i = memoizedHashCode;
            if (i != 0) {
                return i;
            }
            i = ((779 + transformDescriptor.hashCode()) * 37 + 1) * 53;
            i = ((this.getLabel().hashCode() + i) * 37 + 2) * 53;
            i = (this.getDescription().hashCode() + i) * 29;
            i += unknownFields.hashCode();
            memoizedHashCode = i;
            return i;
        }
        @Override
        public final Message getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }


        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        @Override
        public final Parser<ClipStyle> getParserForType() {
            return PARSER;
        }

        public final static class StrokeInfoBuilder extends GeneratedMessageV3.Builder<StrokeInfoBuilder> implements MessageOrBuilder {
            public Object label;
            public Object description;

            public StrokeInfoBuilder() {
                label = "";
                description = "";
                ClipStyle defaultInstance = ClipStyle.DEFAULT_INSTANCE;
            }
            public StrokeInfoBuilder(GeneratedMessageV3.BuilderParent builderParent) {
                super(builderParent);
                label = "";
                description = "";
                ClipStyle defaultInstance = ClipStyle.DEFAULT_INSTANCE;
            }

            @Override
            public final Message build() {
                Message message = this.buildPartial();
                if (message.isInitialized()) {
                    return message;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException(message);
            }

            @Override
            public final StrokeInfoBuilder setField(Descriptors.FieldDescriptor fieldDescriptor, Object object) {
                super.setField(fieldDescriptor,object);
                return this;
            }

            @Override
            public final Message buildPartial() {
                ClipStyle clipStyle = new ClipStyle(this);
                clipStyle.label = label;
                clipStyle.description = description;
                onBuilt();
                return clipStyle;
            }

            @Override
            public final StrokeInfoBuilder mergeFrom(Message message) {
                if (message instanceof ClipStyle) {
                    this.mergeFrom((ClipStyle)message);
                } else {
                    super.mergeFrom(message);
                }
                return this;
            }

            @Override
            public final StrokeInfoBuilder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                this.mergeFromStream(codedInputStream,extensionRegistryLite);
                return this;
            }

            @Override
            public final StrokeInfoBuilder clone() {
                return (StrokeInfoBuilder)super.clone();
            }

            @Override
            public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                GeneratedMessageV3.FieldAccessorTable accessorTable = ROTATION_FIELD_NUMBER;
                accessorTable.ensureFieldAccessorsInitialized(ClipStyle.class,StrokeInfoBuilder.class);
                return accessorTable;
            }

            @Override
            public final StrokeInfoBuilder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
                return (StrokeInfoBuilder)super.mergeUnknownFields(unknownFieldSet);
            }

            @Override
            public final StrokeInfoBuilder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object object) {
                super.addRepeatedField(fieldDescriptor,object);
                return this;
            }

            @Override
            public final StrokeInfoBuilder setUnknownFields(UnknownFieldSet unknownFieldSet) {
                return super.setUnknownFields(unknownFieldSet);
            }

            /**
             * Only non-empty source fields overwrite this builder. An empty label in the source
             * never clears a label already set here. The getters have just cached the String form
             * in the source, so that form is what gets copied.
             */
            public final void mergeFrom(ClipStyle clipStyle) {
                if (clipStyle == ClipStyle.DEFAULT_INSTANCE) {
                    return;
                }
                if (!clipStyle.getLabel().isEmpty()) {
                    label = clipStyle.label;
                    onChanged();
                }
                if (!clipStyle.getDescription().isEmpty()) {
                    description = clipStyle.description;
                    onChanged();
                }
                // Unknown fields are merged on every non-default merge, even when both known
                // fields were empty.
                super.mergeUnknownFields(clipStyle.unknownFields);
                onChanged();
            }

            // Whatever was parsed is merged, also when parsing stops with an error.
            public final void mergeFromStream(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                ClipStyle clipStyle = null;
                try {
                    clipStyle = (ClipStyle) ClipStyle.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                    return;
                }
                catch (InvalidProtocolBufferException invalidProtocolException) {
                    clipStyle = (ClipStyle) invalidProtocolException.getUnfinishedMessage();
                    throw invalidProtocolException.unwrapIOException();
                }
                finally {
                    if (clipStyle != null) {
                        this.mergeFrom(clipStyle);
                    }
                }
            }

            @Override
            public final Descriptors.Descriptor getDescriptorForType() {
                return transformDescriptor;
            }

            @Override
            public final Message getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }
        }
    }

    /**
     * Message with one int value. The value is left out of the output when it is 0.
     */
    public static final class Settings extends GeneratedMessageV3 implements MessageOrBuilder {
        public final static Settings DEFAULT_INSTANCE = new Settings();
        public final static IdentifierParser PARSER = new IdentifierParser();

        public int value;
        public byte mi;

        public Settings(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            mi = -1;
        }

        public Settings() {
            value = 0;
            mi = -1;
        }

        /**
         * Lets the parser in this package hand over the unknown fields it collected.
         */
        void setParsedUnknownFields(UnknownFieldSet unknownFields) {
            this.unknownFields = unknownFields;
        }

        @Override
        public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            GeneratedMessageV3.FieldAccessorTable accessorTable = STROKE_PARSER;
            accessorTable.ensureFieldAccessorsInitialized(Settings.class, SettingsBuilder.class);
            return accessorTable;
        }

        @Override
        public final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
            return new SettingsBuilder(builderParent);
        }

        @Override
        public final SettingsBuilder toBuilder() {
            SettingsBuilder settingsBuilder;
            if (this == DEFAULT_INSTANCE) {
                settingsBuilder = new SettingsBuilder();
            } else {
                settingsBuilder = new SettingsBuilder();

                settingsBuilder.mergeFrom(this);
            }
            return settingsBuilder;
        }

        @Override
        public final int getSerializedSize() {
            int n = this.value;
            int n2 = memoizedSize;
            if (n2 != -1) {
                return n2;
            }
            n2 = 0;
            if (0 != n)
                n2 = 0 + CodedOutputStream.computeUInt32Size(1, n);

            n2 += unknownFields.getSerializedSize();
            memoizedSize = n2;
            return n2;
        }

        @Override
        public final boolean isInitialized() {
            byte by = mi;
            if (by == 1) {
                return true;
            }
            if (by == 0) {
                return false;
            }
            mi = 1;
            return true;
        }

        @Override
        public final boolean equals(Object object) {
            Settings settings;
            if (this == object) {
                return true;
            }
            if (!(object instanceof Settings)) {
                return super.equals(object);
            }
            if (value != (settings = (Settings)object).value) {
                return false;
            }
            return unknownFields.equals(settings.unknownFields);
        }

        @Override
        public final void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            int n = this.value;

            if (0 != n) {
                codedOutputStream.writeUInt32(1, n);
            }

            unknownFields.writeTo(codedOutputStream);
        }

        @Override
        public final Message.Builder newBuilderForType() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        @Override
        public final int hashCode() {
            int n = memoizedHashCode;
            int n2;
            if (n != 0) {
                return n;
            }
            Descriptors.Descriptor descriptor = colorDescriptor2;
            n = ((779 + descriptor.hashCode()) * 37 + 1) * 53;
            n = (n + this.value) * 29;
            n2 = n = n + this.unknownFields.hashCode();
            memoizedHashCode = n;
            return n2;
        }

        @Override
        public final Message getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        @Override
        public final Parser<Settings> getParserForType() {
            return PARSER;
        }

        public final static class SettingsBuilder extends GeneratedMessageV3.Builder<SettingsBuilder> implements MessageOrBuilder {
            public int value;

            public SettingsBuilder() {
                value = 0;
                Settings defaultInstance = Settings.DEFAULT_INSTANCE;
            }

            public SettingsBuilder(GeneratedMessageV3.BuilderParent builderParent) {
                super(builderParent);
                value = 0;
                Settings defaultInstance = Settings.DEFAULT_INSTANCE;
            }

            @Override
            public final Message build() {
                Settings settings = this.buildPartial();
                if (settings.isInitialized()) {
                    return settings;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException(settings);
            }

            @Override
            public final SettingsBuilder setField(Descriptors.FieldDescriptor fieldDescriptor, Object object) {
                super.setField(fieldDescriptor, object);
                return this;
            }

            @Override
            public final SettingsBuilder mergeFrom(Message message) {
                if (message instanceof Settings) {
                    this.mergeFrom((Settings)message);
                } else {
                    super.mergeFrom(message);
                }
                return this;
            }

            @Override
            public final SettingsBuilder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                this.mergeFromStream(codedInputStream, extensionRegistryLite);
                return this;
            }

            @Override
            public final SettingsBuilder clone() {
                return (SettingsBuilder)super.clone();
            }

            @Override
            public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                GeneratedMessageV3.FieldAccessorTable accessorTable = STROKE_PARSER;
                accessorTable.ensureFieldAccessorsInitialized(Settings.class, SettingsBuilder.class);
                return accessorTable;
            }

            @Override
            public final SettingsBuilder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
                return (SettingsBuilder)super.mergeUnknownFields(unknownFieldSet);
            }

            @Override
            public final SettingsBuilder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object object) {
                super.addRepeatedField(fieldDescriptor, object);
                return this;
            }

            @Override
            public final SettingsBuilder setUnknownFields(UnknownFieldSet unknownFieldSet) {
                return super.setUnknownFields(unknownFieldSet);
            }

            @Override
            public final Settings buildPartial() {
                Settings settings = new Settings(this);
                settings.value = this.value;
                this.onBuilt();
                return settings;
            }

            /**
             * A source value of 0 never overwrites this builder, so merging cannot reset the value
             * to 0.
             */
            public final void mergeFrom(Settings settings) {
                if (settings == Settings.DEFAULT_INSTANCE) {
                    return;
                }
                if (settings.value != 0) {
                    this.value = settings.value;

                    onChanged();
                }
                super.mergeUnknownFields(settings.unknownFields);
                this.onChanged();
            }

            // Whatever was parsed is merged, also when parsing stops with an error.
            public final void mergeFromStream(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                Settings settings = null;
                try {
                    settings = (Settings)Settings.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                    return;
                }
                catch (InvalidProtocolBufferException invalidProtocolException) {
                    settings = (Settings)invalidProtocolException.getUnfinishedMessage();
                    throw invalidProtocolException.unwrapIOException();
                }
                finally {
                    if (settings != null) {
                        this.mergeFrom(settings);
                    }
                }
            }

            @Override
            public final Descriptors.Descriptor getDescriptorForType() {
                Descriptors.Descriptor descriptor = CanvasProto.colorDescriptor2;
                return descriptor;
            }

            @Override
            public final Message getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }
        }
    }

    public static final class Brush4 extends GeneratedMessageV3 implements MessageOrBuilder {
        public static final Brush4 DEFAULT_INSTANCE;
        public static final MeasurementParser PARSER;
        public float size;
        public byte memoizedIsInitialized;

        static {
            // The default instance is built here, so every path that reads DEFAULT_INSTANCE runs
            // this block first.
            DEFAULT_INSTANCE = new Brush4();
            PARSER = new MeasurementParser();
        }

        public Brush4(final GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        public Brush4() {
            this.memoizedIsInitialized = -1;
        }

        /**
         * Lets the parser in this package hand over the unknown fields it collected.
         */
        void setParsedUnknownFields(UnknownFieldSet unknownFields) {
            this.unknownFields = unknownFields;
        }

        /**
         * The builder starts empty and takes the given message's nonzero size and its unknownFields
         * contents through mergeFrom.
         */
        public static BrushBuilder newBuilder(final Brush4 brush4) {
            final BrushBuilder builder = Brush4.DEFAULT_INSTANCE.toBuilder();
            builder.mergeFrom(brush4);
            return builder;
        }

        @Override
        public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            GeneratedMessageV3.FieldAccessorTable keyForField;
            (keyForField = CanvasProto.STROKE_DEFAULT_INSTANCE).ensureFieldAccessorsInitialized(Brush4.class, BrushBuilder.class);
            return keyForField;
        }

        @Override
        public final Message.Builder newBuilderForType(final GeneratedMessageV3.BuilderParent builderParent) {
            return new BrushBuilder(builderParent);
        }

        @Override
        public final BrushBuilder toBuilder() {
            BrushBuilder brushBuilder;
            // The default instance has nothing to copy, so a fresh builder is returned without a
            // merge.
            if (this == Brush4.DEFAULT_INSTANCE) {
                brushBuilder = new BrushBuilder();
            } else {
                brushBuilder = new BrushBuilder();
                brushBuilder.mergeFrom(this);
            }
            return brushBuilder;
        }

        @Override
        public final int getSerializedSize() {
            // The serialized size is cached in memoizedSize, where -1 means not yet computed. A
            // zero size adds nothing, which matches writeTo(), so getSerializedSize() and writeTo()
            // must stay in step when a field is added.
            final int b = this.memoizedSize;
            if (b != -1) {
                return b;
            }
            int n = 0;
            if (this.size != 0.0f) {
                n = 0 + CodedOutputStream.computeFloatSize(1, size);
            }
            return this.memoizedSize = n + this.unknownFields.getSerializedSize();
        }

        @Override
        public final boolean isInitialized() {
            final byte memoizedIsInitialized;
            // memoizedIsInitialized is -1 when unknown, 0 for false and 1 for true. Nothing is
            // checked before it is set to 1, so the first call stores and returns true.
            if ((memoizedIsInitialized = this.memoizedIsInitialized) == 1) {
                return true;
            }
            if (memoizedIsInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public final boolean equals(final Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Brush4)) {
                return super.equals(o);
            }
            final Brush4 brush4 = (Brush4) o;
            // Comparing floatToIntBits makes NaN equal to NaN and 0.0f unequal to -0.0f. hashCode
            // uses the same bits, so equal messages hash alike.
            return Float.floatToIntBits(this.size) == Float.floatToIntBits(brush4.size) && this.unknownFields.equals(brush4.unknownFields);
        }

        @Override
        public final void writeTo(final CodedOutputStream codedOutputStream) throws IOException {
            // A zero size is not written. Because -0.0f == 0.0f is true in Java, -0.0f is skipped
            // too and reads back as 0.0f. NaN is not equal to zero, so it is written.
            if (this.size != 0.0f) {
                codedOutputStream.writeFloat(1, this.size);
            }
            this.unknownFields.writeTo(codedOutputStream);
        }

        @Override
        public final Message.Builder newBuilderForType() {
            return Brush4.DEFAULT_INSTANCE.toBuilder();
        }

        @Override
        public final int hashCode() {
            // The hash is cached in memoizedHashCode, where 0 means not yet computed. A hash that
            // really comes out as 0 is recomputed on every call, with the same result.
            final int a = this.memoizedHashCode;
            if (a != 0) {
                return a;
            }
            return this.memoizedHashCode = (Float.floatToIntBits(this.size) + ((779 + CanvasProto.colorDescriptor.hashCode()) * 37 + 1) * 53) * 29 + this.unknownFields.hashCode();
        }

        @Override
        public final Message getDefaultInstanceForType() {
            return Brush4.DEFAULT_INSTANCE;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        @Override
        public final Parser<Brush4> getParserForType() {
            return Brush4.PARSER;
        }

        public static final class BrushBuilder extends GeneratedMessageV3.Builder<BrushBuilder> implements MessageOrBuilder {
            public float size;

            public BrushBuilder() {
                // Makes sure the message class is initialized.
                final Brush4 defaultInstance = Brush4.DEFAULT_INSTANCE;
            }

            public BrushBuilder(final GeneratedMessageV3.BuilderParent builderParent) {
                super(builderParent);
                // Makes sure the message class is initialized.
                final Brush4 defaultInstance = Brush4.DEFAULT_INSTANCE;
            }

            @Override
            public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                GeneratedMessageV3.FieldAccessorTable keyForField;
                (keyForField = CanvasProto.STROKE_DEFAULT_INSTANCE).ensureFieldAccessorsInitialized(Brush4.class, BrushBuilder.class);
                return keyForField;
            }

            @Override
            public final BrushBuilder mergeFrom(final Message message) {
                if (message instanceof Brush4) {
                    this.mergeFrom((Brush4) message);
                } else {
                    super.mergeFrom(message);
                }
                return this;
            }

            public final void mergeFrom(final Brush4 brush4) {
                // This is an identity check, not equals(). Merging the shared default instance
                // changes nothing, and onChanged() is not called.
                if (brush4 == Brush4.DEFAULT_INSTANCE) {
                    return;
                }
                // A zero size in the source never overwrites this builder's size. Merging can
                // therefore not reset size to zero.
                if (brush4.size != 0.0f) {
                    this.size = brush4.size;
                    this.onChanged();
                }
                super.mergeUnknownFields(brush4.unknownFields);
                this.onChanged();
            }

            @Override
            public final BrushBuilder mergeFrom(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) throws IOException {
                this.mergeFromStream(codedInputStream, extensionRegistryLite);
                return this;
            }

            /**
             * If parsing fails, the message carried by the caught exception is merged first, so
             * fields read before the error stay in this builder. The exception returned by
             * unwrapIOException() is then rethrown.
             */
            public final void mergeFromStream(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) throws IOException {
                Brush4 unfinished = null;
                Brush4 parsed;
                try {
                    try {
                        parsed = (Brush4) Brush4.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                    } catch (InvalidProtocolBufferException exception) {
                        unfinished = (Brush4) exception.getUnfinishedMessage();
                        throw exception.unwrapIOException();
                    }
                } catch (Throwable throwable) {
                    if (unfinished != null) {
                        this.mergeFrom(unfinished);
                    }
                    throw throwable;
                }
                this.mergeFrom(parsed);
            }

            @Override
            public final BrushBuilder clone() {
                return (BrushBuilder) super.clone();
            }

            @Override
            public final BrushBuilder setField(final Descriptors.FieldDescriptor fieldDescriptor, final Object o) {
                super.setField(fieldDescriptor, o);
                return this;
            }

            @Override
            public final BrushBuilder addRepeatedField(final Descriptors.FieldDescriptor fieldDescriptor, final Object o) {
                super.addRepeatedField(fieldDescriptor, o);
                return this;
            }

            @Override
            public final BrushBuilder setUnknownFields(final UnknownFieldSet d) {
                // Replaces the unknown fields outright and then calls onChanged(), the same step
                // mergeFrom takes after changing a field.
                return super.setUnknownFields(d);
            }

            @Override
            public final BrushBuilder mergeUnknownFields(final UnknownFieldSet set) {
                return (BrushBuilder) super.mergeUnknownFields(set);
            }

            @Override
            public final Descriptors.Descriptor getDescriptorForType() {
                return CanvasProto.colorDescriptor;
            }

            @Override
            public final Message getDefaultInstanceForType() {
                return Brush4.DEFAULT_INSTANCE;
            }

            @Override
            public final Message build() {
                final Brush4 buildPartial = this.buildPartial();
                // isInitialized() returns true for every Brush4 shown here, so build() returns the
                // partial message and never reaches the throw.
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException(buildPartial);
            }

            @Override
            public final Brush4 buildPartial() {
                // Only size is copied into the new message here. The builder's own size is left as
                // it was.
                final Brush4 brush4 = new Brush4(this);
                brush4.size = this.size;
                this.onBuilt();
                return brush4;
            }

        }
    }

    public static final class Brush2 extends
            GeneratedMessageV3 implements MessageOrBuilder {

        public static final Brush2
                DEFAULT_INSTANCE;
        public static final FloatPointsParser
                PARSER;

        static {
            DEFAULT_INSTANCE = new Brush2();
            PARSER = new FloatPointsParser();
        }

        public float weight;
        public int xDataSize = -1;
        public int yDataSize = -1;
        public int zDataSize = -1;
        public int indicesDataSize = -1;
        public byte initialized = -1;
        public Internal.FloatList xValues;
        public Internal.FloatList yValues;
        public Internal.FloatList zValues;
        public Internal.IntList indices;
        public volatile Object name;

        public Brush2(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * Every list starts as the shared empty list and the name as empty, the same defaults the
         * builder constructors set.
         */
        public Brush2() {
            Internal.FloatList emptyFloats = GeneratedMessageV3.emptyFloatList();
            this.xValues = emptyFloats;
            this.yValues = emptyFloats;
            this.zValues = emptyFloats;
            this.indices = GeneratedMessageV3.emptyIntList();
            this.name = "";
        }

        /**
         * Lets the parser in this package hand over the unknown fields it collected.
         */
        void setParsedUnknownFields(UnknownFieldSet unknownFields) {
            this.unknownFields = unknownFields;
        }

        @Override
        public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            // Message and builder bind the same table to the same class pair, so both reach the
            // fields through one table.
            GeneratedMessageV3.FieldAccessorTable table = CanvasProto.pointerAccessorTable;
            table.ensureFieldAccessorsInitialized(Brush2.class, ShapeBuilder.class);
            return table;
        }

        @Override
        public final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
            return new ShapeBuilder(builderParent);
        }

        public final int getXValuesCount() {
            return ((Internal.FloatList) this.xValues).size();
        }

        public final int getZValuesCount() {
            return ((Internal.FloatList) this.zValues).size();
        }

        /**
         * The name may be held as a String or in byte form; the first read of the byte form
         * converts it and caches the String back in the field.
         */
        public final String getName() {
            Object value = this.name;
            if (value instanceof String) {
                return (String) value;
            }
            String text = ((ByteString) value).toStringUtf8();
            this.name = text;
            return text;
        }

        @Override
        public final ShapeBuilder toBuilder() {
            ShapeBuilder builder;
            // The default instance has nothing to copy, so its builder starts empty; any other
            // message is merged in.
            if (this == DEFAULT_INSTANCE) {
                builder = new ShapeBuilder();
            } else {
                builder = new ShapeBuilder();
                builder.mergeFrom(this);
            }
            return builder;
        }

        @Override
        public final int getSerializedSize() {
            // -1 marks a size not yet computed; after the first call the cached size is returned
            // without walking the fields.
            int b = this.memoizedSize;
            if (b != -1)
                return b;
            // Packed float fields take four bytes per element.
            int xBytes = ((Internal.FloatList) this.xValues).size() * 4;
            // For example, 3 x values give 12 data bytes; a non-empty list then adds one tag byte
            // and the encoded length of 12. An empty list adds nothing.
            b = xBytes + 0;
            if (!this.xValues.isEmpty()) {
                b = (b
                        + 1);
                b = (b
                        + CodedOutputStream.computeInt32SizeNoTag(xBytes));
            }
            this.xDataSize = xBytes;
            int yBytes = ((Internal.FloatList) this.yValues).size() * 4;
            b = (b
                    + yBytes);
            if (!this.yValues.isEmpty()) {
                b = (b
                        + 1);
                b = (b
                        + CodedOutputStream.computeInt32SizeNoTag(yBytes));
            }
            this.yDataSize = yBytes;
            int zBytes = ((Internal.FloatList) this.zValues).size() * 4;
            b = (b
                    + zBytes);
            if (!this.zValues.isEmpty()) {
                b = (b
                        + 1);
                b = (b
                        + CodedOutputStream.computeInt32SizeNoTag(zBytes));
            }
            this.zDataSize = zBytes;
            // Each index is a variable-length integer, so the data length is the sum of the
            // per-element sizes rather than count times four.
            int indicesBytes = 0;
            for (int i = 0; i < ((Internal.IntList) this.indices).size(); i++) {
                indicesBytes += CodedOutputStream.computeUInt32SizeNoTag(((Internal.IntList) this.indices).getInt(i));
            }
            b = (b
                    + indicesBytes);
            if (!this.indices.isEmpty()) {
                b = (b
                        + 1);
                b = (b
                        + CodedOutputStream.computeInt32SizeNoTag(indicesBytes));
            }
            this.indicesDataSize = indicesBytes;
            Object value = this.name;
            ByteString nameBytes;
            // The name is switched to its byte form and kept that way so writeTo() and later calls
            // reuse the bytes; getName() turns it back into a String on demand.
            if (value instanceof String) {
                nameBytes = ByteString.copyFromUtf8((String) value);
                this.name = nameBytes;
            } else {
                nameBytes = (ByteString) value;
            }
            if (!nameBytes.isEmpty()) {
                b = (b
                        + GeneratedMessageV3.computeStringSize(5, this.name));
            }
            // -0.0f compares equal to 0.0f, so it is left out just like zero, while equals() and
            // hashCode() tell the two apart by bit pattern. NaN is not equal to zero and is
            // written.
            if (this.weight != 0.0f) {
                b = (b
                        + CodedOutputStream.computeFloatSize(6, weight));
            }
            b = this.unknownFields.getSerializedSize() + b;
            this.memoizedSize = b;
            return b;
        }

        @Override
        public final boolean isInitialized() {
            // 1 and 0 are settled answers; -1 is turned into 1 on the first call, so
            // isInitialized() returns false only when initialized holds 0.
            byte b = this.initialized;
            if (b == (byte) 1)
                return true;
            if (b == (byte) 0)
                return false;
            this.initialized = (byte) 1;
            return true;
        }

        @Override
        public final boolean equals(Object object) {
            boolean b = false;
            if (object == this) {
                return true;
            }
            // Objects of another type are left to the superclass comparison.
            if (!(object instanceof Brush2)) {
                return super.equals(object);
            }
            Brush2 other = (Brush2) object;

            if (this.xValues.equals(other.xValues) && this.yValues.equals(other.yValues) && this.zValues.equals(other.zValues) && this.indices.equals(other.indices)) {
                if (getName().equals(other.getName())) {
                    // Comparing bit patterns makes NaN weights with the same bits equal and keeps
                    // 0.0f and -0.0f apart.
                    if (Float.floatToIntBits(this.weight) == Float.floatToIntBits(other.weight)) {
                        b = this.unknownFields.equals(other.unknownFields);
                    }
                }
            }

            return b;
        }

        @Override
        public final void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            getSerializedSize();
            // Packed fields: tag, byte length, then the elements.
            if (((Internal.FloatList) this.xValues).size() > 0) {
                codedOutputStream.writeUInt32NoTag(10);
                codedOutputStream.writeUInt32NoTag(this.xDataSize);
            }
            int i = 0;
            // Each pass writes one float and moves the index on by one, up to the list size.
            while (i < ((Internal.FloatList) this.xValues).size()) {
                codedOutputStream.writeFloatNoTag(((Internal.FloatList) this.xValues).getFloat(i));
                i++;
            }
            if (((Internal.FloatList) this.yValues).size() > 0) {
                codedOutputStream.writeUInt32NoTag(18);
                codedOutputStream.writeUInt32NoTag(this.yDataSize);
            }
            int i2 = 0;
            while (i2 < ((Internal.FloatList) this.yValues).size()) {
                codedOutputStream.writeFloatNoTag(((Internal.FloatList) this.yValues).getFloat(i2));
                i2++;
            }
            if (((Internal.FloatList) this.zValues).size() > 0) {
                codedOutputStream.writeUInt32NoTag(26);
                codedOutputStream.writeUInt32NoTag(this.zDataSize);
            }
            int i3 = 0;
            while (i3 < ((Internal.FloatList) this.zValues).size()) {
                codedOutputStream.writeFloatNoTag(((Internal.FloatList) this.zValues).getFloat(i3));
                i3++;
            }
            if (((Internal.IntList) this.indices).size() > 0) {
                codedOutputStream.writeUInt32NoTag(34);
                codedOutputStream.writeUInt32NoTag(this.indicesDataSize);
            }
            for (int i4 = 0; i4 < ((Internal.IntList) this.indices).size(); i4++) {
                codedOutputStream.writeUInt32NoTag(((Internal.IntList) this.indices).getInt(i4));
            }
            Object value = this.name;
            ByteString nameBytes;
            if (value instanceof String) {
                nameBytes = ByteString.copyFromUtf8((String) value);
                this.name = nameBytes;
            } else {
                nameBytes = (ByteString) value;
            }
            if (!nameBytes.isEmpty()) {
                // Name and weight go out as fields 5 and 6 after the four packed lists, and the
                // unknown fields come last.
                GeneratedMessageV3.writeString(codedOutputStream, 5, this.name);
            }
            float f2 = this.weight;
            if (f2 != 0.0f) {
                codedOutputStream.writeFloat(6, f2);
            }
            this.unknownFields.writeTo(codedOutputStream);
        }

        @Override
        public final Message.Builder newBuilderForType() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        @Override
        public final int hashCode() {
            // 0 marks an uncached hash, so a hash that comes out as 0 is recomputed on every call.
            int a2 = this.memoizedHashCode;
            if (a2 != 0)
                return a2;
            // Lists are mixed in only when non-empty, keyed by field numbers 1 to 4; name (5) and
            // weight (6) are always mixed in. Equal messages by equals() give equal hashes.
            a2 = CanvasProto.pointerDescriptor.hashCode() + 779;
            if (getXValuesCount() > 0) {
                a2 = (a2 * 37 + 1) * 53 + ((Internal.FloatList) this.xValues).hashCode();
            }
            if (((Internal.FloatList) this.yValues).size() > 0) {
                a2 = (a2 * 37 + 2) * 53 + ((Internal.FloatList) this.yValues).hashCode();
            }
            if (getZValuesCount() > 0) {
                a2 = (a2 * 37 + 3) * 53 + ((Internal.FloatList) this.zValues).hashCode();
            }
            if (((Internal.IntList) this.indices).size() > 0) {
                a2 = (a2 * 37 + 4) * 53 + ((Internal.IntList) this.indices).hashCode();
            }
            a2 = (a2 * 37 + 5) * 53;
            a2 = (getName().hashCode()
                    + a2) * 37 + 6;
            a2 = (Float.floatToIntBits(this.weight) + a2 * 53)
                    * 29;
            a2 = this.unknownFields.hashCode() + a2;
            this.memoizedHashCode = a2;
            return a2;
        }

        @Override
        public final Message getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        @Override
        public final Parser<Brush2> getParserForType() {
            return PARSER;
        }

        public static final class ShapeBuilder extends
                GeneratedMessageV3.Builder<ShapeBuilder> implements MessageOrBuilder {

            public int bitField0;
            public Internal.IntList indices;
            public Internal.FloatList xValues;
            public Internal.FloatList yValues;
            public Internal.FloatList zValues;
            public Object name;
            public float weight;

            public ShapeBuilder() {
                Brush2 defaultInstance = Brush2.DEFAULT_INSTANCE;
                Internal.FloatList emptyFloats = GeneratedMessageV3.emptyFloatList();
                this.xValues = emptyFloats;
                this.yValues = emptyFloats;
                this.zValues = emptyFloats;
                this.indices = GeneratedMessageV3.emptyIntList();
                this.name = "";
            }

            @Override
            public final Message build() {
                Brush2 result = buildPartial();
                // build() throws instead of returning a message that isInitialized() rejects.
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            public ShapeBuilder(GeneratedMessageV3.BuilderParent builderParent) {
                super(builderParent);
                Brush2 defaultInstance = Brush2.DEFAULT_INSTANCE;
                Internal.FloatList emptyFloats = GeneratedMessageV3.emptyFloatList();
                this.xValues = emptyFloats;
                this.yValues = emptyFloats;
                this.zValues = emptyFloats;
                this.indices = GeneratedMessageV3.emptyIntList();
                this.name = "";
            }

            @Override
            public final ShapeBuilder setField(Descriptors.FieldDescriptor field, Object value) {
                super.setField(field, value);
                return this;
            }

            @Override
            public final ShapeBuilder mergeFrom(Message message) {
                if (message instanceof Brush2) {
                    mergeFrom((Brush2) message);
                } else {
                    super.mergeFrom(message);
                }
                return this;
            }

            @Override
            public final ShapeBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                parseAndMerge(input, extensionRegistry);
                return this;
            }

            @Override
            public final ShapeBuilder clone() {
                return (ShapeBuilder) super.clone();
            }

            @Override
            public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                GeneratedMessageV3.FieldAccessorTable table = CanvasProto.pointerAccessorTable;
                table.ensureFieldAccessorsInitialized(Brush2.class, ShapeBuilder.class);
                return table;
            }

            @Override
            public final ShapeBuilder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (ShapeBuilder) super.mergeUnknownFields(unknownFields);
            }

            @Override
            public final ShapeBuilder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                super.addRepeatedField(field, value);
                return this;
            }

            @Override
            public final ShapeBuilder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Brush2 buildPartial() {
                Brush2 result = new Brush2(this);
                // Lists copied on write are frozen before they are shared with the message.
                int bits = this.bitField0;
                // Clearing the bit after handing the list over means a later merge into this
                // builder copies it again instead of changing the list the message now holds.
                if ((bits & 1) != 0) {
                    this.xValues.makeImmutable();
                    this.bitField0 = bits & ~1;
                }
                result.xValues = this.xValues;
                bits = this.bitField0;
                if ((bits & 2) != 0) {
                    this.yValues.makeImmutable();
                    this.bitField0 = bits & ~2;
                }
                result.yValues = this.yValues;
                bits = this.bitField0;
                if ((bits & 4) != 0) {
                    this.zValues.makeImmutable();
                    this.bitField0 = bits & ~4;
                }
                result.zValues = this.zValues;
                bits = this.bitField0;
                if ((bits & 8) != 0) {
                    this.indices.makeImmutable();
                    this.bitField0 = bits & ~8;
                }
                result.indices = this.indices;
                result.name = this.name;
                result.weight = this.weight;
                onBuilt();
                return result;
            }

            /**
             * Merges another message into this builder; each field below has its own rule for
             * lists, scalars and unknown fields.
             */
            public final void mergeFrom(Brush2 brush2) {
                // Merging the default instance changes nothing.
                if (brush2 != Brush2.DEFAULT_INSTANCE) {
                    Internal.FloatList d2;
                    if (!brush2.xValues.isEmpty()) {
                        if (this.xValues.isEmpty()) {
                            this.xValues = brush2.xValues;
                            // Taking the incoming list as is clears bit 1 (-2 is ~1), so a later
                            // append copies it before changing it. -3, -5 and -9 clear bits 2, 4
                            // and 8 for y, z and indices the same way.
                            this.bitField0 = this.bitField0 & -2;
                        } else {
                            // Bit 1 set means xValues is this builder's own copy and may be
                            // appended to; when clear the list may be shared with a message, so it
                            // is copied first.
                            if ((this.bitField0 & 1) == 0) {
                                this.xValues = GeneratedMessageV3.mutableCopy(this.xValues);
                                this.bitField0 = this.bitField0 | 1;
                            }
                            d2 = this.xValues;
                            d2.addAll(brush2.xValues);
                        }
                        onChanged();
                    }
                    if (!brush2.yValues.isEmpty()) {
                        if (this.yValues.isEmpty()) {
                            this.yValues = brush2.yValues;
                            this.bitField0 = this.bitField0 & -3;
                        } else {
                            if ((this.bitField0 & 2) == 0) {
                                this.yValues = GeneratedMessageV3.mutableCopy(this.yValues);
                                this.bitField0 = this.bitField0 | 2;
                            }
                            d2 = this.yValues;
                            d2.addAll(brush2.yValues);
                        }
                        onChanged();
                    }
                    if (!brush2.zValues.isEmpty()) {
                        if (this.zValues.isEmpty()) {
                            this.zValues = brush2.zValues;
                            this.bitField0 = this.bitField0 & -5;
                        } else {
                            if ((this.bitField0 & 4) == 0) {
                                this.zValues = GeneratedMessageV3.mutableCopy(this.zValues);
                                this.bitField0 = this.bitField0 | 4;
                            }
                            d2 = this.zValues;
                            d2.addAll(brush2.zValues);
                        }
                        onChanged();
                    }
                    if (!brush2.indices.isEmpty()) {
                        if (this.indices.isEmpty()) {
                            this.indices = brush2.indices;
                            this.bitField0 = this.bitField0 & -9;
                        } else {
                            if ((this.bitField0 & 8) == 0) {
                                this.indices = GeneratedMessageV3.mutableCopy(this.indices);
                                this.bitField0 = this.bitField0 | 8;
                            }
                            this.indices.addAll(brush2.indices);
                        }
                        onChanged();
                    }
                    // Name and weight replace the current values only when the incoming ones are
                    // non-empty or non-zero, so a merge never resets them to their defaults; the
                    // lists above are appended instead.
                    if (!brush2.getName().isEmpty()) {
                        this.name = brush2.name;
                        onChanged();
                    }
                    float otherWeight = brush2.weight;
                    if (otherWeight != 0.0f) {
                        this.weight = otherWeight;
                        onChanged();
                    }
                    super.mergeUnknownFields(brush2.unknownFields);
                    onChanged();
                }
            }

            public final void parseAndMerge(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                Brush2 partial = null;
                Brush2 parsed;
                try {
                    try {
                        parsed = (Brush2) Brush2.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException exception) {
                        // Keep whatever was read before the failure.
                        partial = (Brush2) exception.getUnfinishedMessage();
                        throw exception.unwrapIOException();
                    }
                } catch (Throwable throwable) {
                    // The builder is therefore left partly updated when parsing fails, and the
                    // exception still propagates to the caller.
                    if (partial != null) {
                        mergeFrom(partial);
                    }
                    throw throwable;
                }
                mergeFrom(parsed);
            }

            @Override
            public final Descriptors.Descriptor getDescriptorForType() {
                return CanvasProto.pointerDescriptor;
            }

            @Override
            public final Message getDefaultInstanceForType() {
                return Brush2.DEFAULT_INSTANCE;
            }

        }
    }

  /**
   * Sixteen float fields, m00_ to m33_, numbered 1 to 16 in name order. Every field defaults to
   * zero, and a zero field takes no space in the output.
   */
  public static final class Bounds extends
      GeneratedMessageV3 implements
      MessageOrBuilder {
    public static final Bounds defaultInstance =
        new Bounds();
    @Override
    public final Message getDefaultInstanceForType() {
      return defaultInstance;
    }

    public float m00_;
    public float m01_;
    public float m02_;
    public float m03_;
    public float m10_;
    public float m11_;
    public float m12_;
    public float m13_;
    public float m20_;
    public float m21_;
    public float m22_;
    public float m23_;
    public float m30_;
    public float m31_;
    public float m32_;
    public float m33_;

    /**
     * -1 means not yet checked, 1 means valid and 0 means invalid.
     */
    public byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      // No field here can be missing, so the first call stores 1 and every later call returns
      // true. This is why build() never throws for this type.
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    // Only non-zero values are written.
    @Override
    public final void writeTo(CodedOutputStream output)
                            throws IOException {
      // The test is a float compare, so -0F counts as zero, is skipped and reads back as +0F. NaN
      // is not equal to zero and is written.
      if (m00_ != 0F) {
        output.writeFloat(1, m00_);
      }
      if (m01_ != 0F) {
        output.writeFloat(2, m01_);
      }
      if (m02_ != 0F) {
        output.writeFloat(3, m02_);
      }
      if (m03_ != 0F) {
        output.writeFloat(4, m03_);
      }
      if (m10_ != 0F) {
        output.writeFloat(5, m10_);
      }
      if (m11_ != 0F) {
        output.writeFloat(6, m11_);
      }
      if (m12_ != 0F) {
        output.writeFloat(7, m12_);
      }
      if (m13_ != 0F) {
        output.writeFloat(8, m13_);
      }
      if (m20_ != 0F) {
        output.writeFloat(9, m20_);
      }
      if (m21_ != 0F) {
        output.writeFloat(10, m21_);
      }
      if (m22_ != 0F) {
        output.writeFloat(11, m22_);
      }
      if (m23_ != 0F) {
        output.writeFloat(12, m23_);
      }
      if (m30_ != 0F) {
        output.writeFloat(13, m30_);
      }
      if (m31_ != 0F) {
        output.writeFloat(14, m31_);
      }
      if (m32_ != 0F) {
        output.writeFloat(15, m32_);
      }
      if (m33_ != 0F) {
        output.writeFloat(16, m33_);
      }
      unknownFields.writeTo(output);
    }

    @Override
    public final int getSerializedSize() {
      // The size is cached after the first call, and -1 marks it as not yet computed.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      // Only the field number is passed, because each present float has a fixed width. This sum
      // must skip exactly the fields that writeTo() skips, or the size will not match the bytes
      // written.
      if (m00_ != 0F) {
        size += CodedOutputStream.computeFloatSize(1, m00_);
      }
      if (m01_ != 0F) {
        size += CodedOutputStream.computeFloatSize(2, m01_);
      }
      if (m02_ != 0F) {
        size += CodedOutputStream.computeFloatSize(3, m02_);
      }
      if (m03_ != 0F) {
        size += CodedOutputStream.computeFloatSize(4, m03_);
      }
      if (m10_ != 0F) {
        size += CodedOutputStream.computeFloatSize(5, m10_);
      }
      if (m11_ != 0F) {
        size += CodedOutputStream.computeFloatSize(6, m11_);
      }
      if (m12_ != 0F) {
        size += CodedOutputStream.computeFloatSize(7, m12_);
      }
      if (m13_ != 0F) {
        size += CodedOutputStream.computeFloatSize(8, m13_);
      }
      if (m20_ != 0F) {
        size += CodedOutputStream.computeFloatSize(9, m20_);
      }
      if (m21_ != 0F) {
        size += CodedOutputStream.computeFloatSize(10, m21_);
      }
      if (m22_ != 0F) {
        size += CodedOutputStream.computeFloatSize(11, m22_);
      }
      if (m23_ != 0F) {
        size += CodedOutputStream.computeFloatSize(12, m23_);
      }
      if (m30_ != 0F) {
        size += CodedOutputStream.computeFloatSize(13, m30_);
      }
      if (m31_ != 0F) {
        size += CodedOutputStream.computeFloatSize(14, m31_);
      }
      if (m32_ != 0F) {
        size += CodedOutputStream.computeFloatSize(15, m32_);
      }
      if (m33_ != 0F) {
        size += CodedOutputStream.computeFloatSize(16, m33_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public final boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof Bounds)) {
        return super.equals(obj);
      }
      Bounds other = (Bounds) obj;

      // Comparing bit patterns makes NaN equal to NaN and keeps 0F and -0F apart. This matches
      // hashCode(), which mixes the same bits.
      if (Float.floatToIntBits(m00_)
          != Float.floatToIntBits(
              other.m00_)) return false;
      if (Float.floatToIntBits(m01_)
          != Float.floatToIntBits(
              other.m01_)) return false;
      if (Float.floatToIntBits(m02_)
          != Float.floatToIntBits(
              other.m02_)) return false;
      if (Float.floatToIntBits(m03_)
          != Float.floatToIntBits(
              other.m03_)) return false;
      if (Float.floatToIntBits(m10_)
          != Float.floatToIntBits(
              other.m10_)) return false;
      if (Float.floatToIntBits(m11_)
          != Float.floatToIntBits(
              other.m11_)) return false;
      if (Float.floatToIntBits(m12_)
          != Float.floatToIntBits(
              other.m12_)) return false;
      if (Float.floatToIntBits(m13_)
          != Float.floatToIntBits(
              other.m13_)) return false;
      if (Float.floatToIntBits(m20_)
          != Float.floatToIntBits(
              other.m20_)) return false;
      if (Float.floatToIntBits(m21_)
          != Float.floatToIntBits(
              other.m21_)) return false;
      if (Float.floatToIntBits(m22_)
          != Float.floatToIntBits(
              other.m22_)) return false;
      if (Float.floatToIntBits(m23_)
          != Float.floatToIntBits(
              other.m23_)) return false;
      if (Float.floatToIntBits(m30_)
          != Float.floatToIntBits(
              other.m30_)) return false;
      if (Float.floatToIntBits(m31_)
          != Float.floatToIntBits(
              other.m31_)) return false;
      if (Float.floatToIntBits(m32_)
          != Float.floatToIntBits(
              other.m32_)) return false;
      if (Float.floatToIntBits(m33_)
          != Float.floatToIntBits(
              other.m33_)) return false;
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    @Override
    public final int hashCode() {
      // The hash is cached after the first call, with 0 meaning not computed. A message whose hash
      // comes out as 0 is therefore recomputed on every call.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Each step mixes one float field together with its field number into the hash.
      int hash = ((779 + pathDescriptor.hashCode()) * 37 + 1) * 53;
      hash = ((Float.floatToIntBits(m00_) + hash) * 37 + 2) * 53;
      hash = ((Float.floatToIntBits(m01_) + hash) * 37 + 3) * 53;
      hash = ((Float.floatToIntBits(m02_) + hash) * 37 + 4) * 53;
      hash = ((Float.floatToIntBits(m03_) + hash) * 37 + 5) * 53;
      hash = ((Float.floatToIntBits(m10_) + hash) * 37 + 6) * 53;
      hash = ((Float.floatToIntBits(m11_) + hash) * 37 + 7) * 53;
      hash = ((Float.floatToIntBits(m12_) + hash) * 37 + 8) * 53;
      hash = ((Float.floatToIntBits(m13_) + hash) * 37 + 9) * 53;
      hash = ((Float.floatToIntBits(m20_) + hash) * 37 + 10) * 53;
      hash = ((Float.floatToIntBits(m21_) + hash) * 37 + 11) * 53;
      hash = ((Float.floatToIntBits(m22_) + hash) * 37 + 12) * 53;
      hash = ((Float.floatToIntBits(m23_) + hash) * 37 + 13) * 53;
      hash = ((Float.floatToIntBits(m30_) + hash) * 37 + 14) * 53;
      hash = ((Float.floatToIntBits(m31_) + hash) * 37 + 15) * 53;
      hash = ((Float.floatToIntBits(m32_) + hash) * 37 + 16) * 53;
      hash = (Float.floatToIntBits(
          m33_) + hash) * 29;
      // Unknown fields count in both equals() and the hash. Two messages with the same 16 values
      // but different unknown fields are unequal.
      hash = unknownFields.hashCode() + hash;
      memoizedHashCode = hash;
      return hash;
    }

    @Override
    public final Message.Builder newBuilderForType() { return defaultInstance.toBuilder(); }
    @Override
    public final Builder toBuilder() {
      Builder builder;
      // The default instance has nothing to copy, so it gets an empty builder directly.
      if (this == defaultInstance) {
        builder = new Builder();
      } else {
        builder = new Builder();
        builder.mergeFrom(this);
      }
      return builder;
    }

    @Override
    public final Message.Builder newBuilderForType(
        GeneratedMessageV3.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
      public static final class Builder extends
          GeneratedMessageV3.Builder<Builder> implements
          MessageOrBuilder {

        public float m00_;
        public float m01_;
        public float m02_;
        public float m03_;
        public float m10_;
        public float m11_;
        public float m12_;
        public float m13_;
        public float m20_;
        public float m21_;
        public float m22_;
        public float m23_;
        public float m30_;
        public float m31_;
        public float m32_;
        public float m33_;

        @Override
        public final Descriptors.Descriptor
            getDescriptorForType() {
          return pathDescriptor;
        }

        @Override
        public final GeneratedMessageV3.FieldAccessorTable
            internalGetFieldAccessorTable() {
          GeneratedMessageV3.FieldAccessorTable table = pathAccessorTable;
          table.ensureFieldAccessorsInitialized(Bounds.class, Builder.class);
          return table;
        }

        public Builder() {
          Bounds prototype = Bounds.defaultInstance;
        }

        public Builder(
            GeneratedMessageV3.BuilderParent parent) {
          super(parent);
          Bounds prototype = Bounds.defaultInstance;
        }

        @Override
        public final Message getDefaultInstanceForType() {
          return Bounds.defaultInstance;
        }

        @Override
        public final Message build() {
          Bounds result = buildPartial();
          // isInitialized() always passes for Bounds, so this branch is not taken.
          if (!result.isInitialized()) {
            throw AbstractMessage.Builder.newUninitializedMessageException(result);
          }
          return result;
        }

        @Override
        public final Bounds buildPartial() {
          // Every field is copied, zeros included, so the built message matches the builder
          // exactly. mergeFrom(Bounds) does not work this way.
          Bounds result = new Bounds(this);
          result.m00_ = m00_;
          result.m01_ = m01_;
          result.m02_ = m02_;
          result.m03_ = m03_;
          result.m10_ = m10_;
          result.m11_ = m11_;
          result.m12_ = m12_;
          result.m13_ = m13_;
          result.m20_ = m20_;
          result.m21_ = m21_;
          result.m22_ = m22_;
          result.m23_ = m23_;
          result.m30_ = m30_;
          result.m31_ = m31_;
          result.m32_ = m32_;
          result.m33_ = m33_;
          onBuilt();
          return result;
        }

        @Override
        public final Builder mergeFrom(Message other) {
          if (other instanceof Bounds) {
            mergeFrom((Bounds)other);
          } else {
            super.mergeFrom(other);
          }
          return this;
        }

        // Copies only the non-zero values of the other message.
        public final void mergeFrom(Bounds other) {
          // Merging never clears a field: a zero in other leaves the builder's value in place. A
          // value can only go back to zero by setting it on the builder directly.
          if (other == Bounds.defaultInstance) return;
          if (other.m00_ != 0F) {
            m00_ = other.m00_;
            onChanged();
          }
          if (other.m01_ != 0F) {
            m01_ = other.m01_;
            onChanged();
          }
          if (other.m02_ != 0F) {
            m02_ = other.m02_;
            onChanged();
          }
          if (other.m03_ != 0F) {
            m03_ = other.m03_;
            onChanged();
          }
          if (other.m10_ != 0F) {
            m10_ = other.m10_;
            onChanged();
          }
          if (other.m11_ != 0F) {
            m11_ = other.m11_;
            onChanged();
          }
          if (other.m12_ != 0F) {
            m12_ = other.m12_;
            onChanged();
          }
          if (other.m13_ != 0F) {
            m13_ = other.m13_;
            onChanged();
          }
          if (other.m20_ != 0F) {
            m20_ = other.m20_;
            onChanged();
          }
          if (other.m21_ != 0F) {
            m21_ = other.m21_;
            onChanged();
          }
          if (other.m22_ != 0F) {
            m22_ = other.m22_;
            onChanged();
          }
          if (other.m23_ != 0F) {
            m23_ = other.m23_;
            onChanged();
          }
          if (other.m30_ != 0F) {
            m30_ = other.m30_;
            onChanged();
          }
          if (other.m31_ != 0F) {
            m31_ = other.m31_;
            onChanged();
          }
          if (other.m32_ != 0F) {
            m32_ = other.m32_;
            onChanged();
          }
          if (other.m33_ != 0F) {
            m33_ = other.m33_;
            onChanged();
          }
          super.mergeUnknownFields(other.unknownFields);
          onChanged();
        }

        // A partially parsed message is still merged before the error is rethrown.
        @Override
        public final Builder mergeFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
          // When parsing fails partway, the partial message is taken from the exception so the
          // finally block can still merge what was read. The caller gets the rethrown error only
          // after that merge.
          Bounds parsedMessage = null;
          try {
            parsedMessage = (Bounds) PARSER.parsePartialFrom(input, extensionRegistry);
          } catch (InvalidProtocolBufferException e) {
            parsedMessage = (Bounds) e.getUnfinishedMessage();
            throw e.unwrapIOException();
          } finally {
            if (parsedMessage != null) {
              mergeFrom(parsedMessage);
            }
          }
          return this;
        }

        @Override
        public final Builder mergeUnknownFields(
            final UnknownFieldSet unknownFields) {
          return (Builder) super.mergeUnknownFields(unknownFields);
        }

        @Override
        public final Builder setUnknownFields(
            final UnknownFieldSet unknownFields) {
          // This replaces the unknown fields outright, while mergeUnknownFields() merges them into
          // the existing ones.
          return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder setField(Descriptors.FieldDescriptor field, Object value) {
          super.setField(field, value);
          return this;
        }

        @Override
        public final Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
          super.addRepeatedField(field, value);
          return this;
        }

        @Override
        public final Builder clone() {
          return (Builder) super.clone();
        }

      }

      public static final MetricsParser PARSER = new MetricsParser();

      public Bounds(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
      }
      public Bounds() {}

      /**
       * Lets the parser in this package hand over the unknown fields it collected.
       */
      void setParsedUnknownFields(UnknownFieldSet unknownFields) {
        this.unknownFields = unknownFields;
      }


      @Override
      public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        GeneratedMessageV3.FieldAccessorTable table = pathAccessorTable;
        table.ensureFieldAccessorsInitialized(Bounds.class, Builder.class);
        return table;
      }

      @Override
      public final Parser<Bounds> getParserForType() {
        return PARSER;
      }

      @Override
      public final UnknownFieldSet getUnknownFields() {
        return unknownFields;
      }

  }

  public static final class Filter extends
      GeneratedMessageV3 implements
      MessageOrBuilder {
    public static final Filter DEFAULT_INSTANCE = new Filter();
    public static final FourFloatParser PARSER = new FourFloatParser();
    /**
     * Checks that the accessors for Filter and PointBuilder are set up on each call, before the
     * table is handed out.
     */
    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      GeneratedMessageV3.FieldAccessorTable table = blendModeAccessorTable;
      table.ensureFieldAccessorsInitialized(Filter.class, PointBuilder.class);
      return table;
    }
    public Message getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }
    public Message.Builder newBuilderForType(BuilderParent parent) {
      return new PointBuilder(parent);
    }

    public Filter(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    public Filter() {
    }

    /**
     * Lets the parser in this package hand over the unknown fields it collected.
     */
    void setParsedUnknownFields(UnknownFieldSet unknownFields) {
        this.unknownFields = unknownFields;
    }
    public UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    public float posX;
    public float posY;
    public float posZ;
    public float time;

    public static final class PointBuilder extends
        GeneratedMessageV3.Builder<PointBuilder> implements
        MessageOrBuilder {
      public float posX;
      public float posY;
      public float posZ;
      public float time;
      public PointBuilder() {
        // Reads the default instance so that the message class is initialized.
        Filter defaultInstance = Filter.DEFAULT_INSTANCE;
      }
      public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        GeneratedMessageV3.FieldAccessorTable table = blendModeAccessorTable;
        table.ensureFieldAccessorsInitialized(Filter.class, PointBuilder.class);
        return table;
      }
      public PointBuilder(BuilderParent parent) {
        super(parent);
        // Reads the default instance so that the message class is initialized.
        Filter defaultInstance = Filter.DEFAULT_INSTANCE;
      }

      @Override
      public Message build() {
        Filter result = buildPartial();
        if (!result.isInitialized()) {
          throw AbstractMessage.Builder.newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public PointBuilder setField(Descriptors.FieldDescriptor field,
                                                   Object value) {
        super.setField(field, value);
        return this;
      }
      @Override
      public PointBuilder addRepeatedField(Descriptors.FieldDescriptor field,
                                                     Object value) {
        super.addRepeatedField(field, value);
        return this;
      }

      @Override
      public PointBuilder clone() {
        return (PointBuilder) super.clone();
      }

      @Override
      public PointBuilder mergeUnknownFields(UnknownFieldSet unknownFields) {
        return (PointBuilder) super.mergeUnknownFields(unknownFields);
      }

      /**
       * Replaces the whole unknown field set rather than merging into it.
       */
      @Override
      public PointBuilder setUnknownFields(
          UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      public Descriptors.Descriptor getDescriptorForType() {
        return pointDescriptor;
      }

      public Message getDefaultInstanceForType() {
        return Filter.DEFAULT_INSTANCE;
      }

      /**
       * Copies the four floats into a new Filter without checking isInitialized.
       */
      public Filter buildPartial() {
        Filter result = new Filter(this);
        result.posX = posX;
        result.posY = posY;
        result.posZ = posZ;
        result.time = time;
        onBuilt();
        return result;
      }

      /**
       * Filter instances take the typed merge in mergeFrom(Filter). Any other message goes through
       * the generic merge.
       */
      @Override
      public PointBuilder mergeFrom(Message other) {
        if (other instanceof Filter) {
          mergeFrom((Filter) other);
        } else {
          super.mergeFrom(other);
        }
        return this;
      }

      /**
       * Merges another Filter into this builder. Only nonzero fields are copied, so a merge can
       * never reset a field back to 0. Because -0.0f != 0 is false, a negative zero is skipped
       * too, while NaN is copied. Merging the default instance returns at once, since all its
       * fields are zero.
       */
      public void mergeFrom(Filter other) {
        if (other == Filter.DEFAULT_INSTANCE) return;
        if (other.posX != 0) {
          posX = other.posX;
          onChanged();
        }
        if (other.posY != 0) {
          posY = other.posY;
          onChanged();
        }
        if (other.posZ != 0) {
          posZ = other.posZ;
          onChanged();
        }
        if (other.time != 0) {
          time = other.time;
          onChanged();
        }
        PointBuilder builder = (PointBuilder) super.mergeUnknownFields(other.unknownFields);
        // Runs even when no field was copied, so every merge of a non-default message notifies the
        // parent.
        onChanged();
      }

      /**
       * Parses one Filter from the stream and merges it into this builder. On
       * InvalidProtocolBufferException, the partly read message is still merged in the finally
       * block before the exception propagates. After a failed parse the builder can therefore hold
       * a partial set of fields.
       */
      @Override
      public PointBuilder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        Filter parsedMessage = null;
        try {
          parsedMessage = Filter.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (Filter) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

    }

    public Message.Builder newBuilderForType() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * The default instance gets a fresh builder with no merge. Merging it would change nothing
     * anyway, because all its fields are zero.
     */
    public PointBuilder toBuilder() {
      PointBuilder builder;
      if (this == DEFAULT_INSTANCE) {
        builder = new PointBuilder();
      } else {
        builder = new PointBuilder();
        builder.mergeFrom(this);
      }
      return builder;
    }

    /**
     * -1 means unknown, 0 means false, 1 means true.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * No field is checked, so the first call stores 1 and this always returns true.
     */
    public boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Fields holding 0 (including -0.0f) are not written at all, and each field keeps its number 1
     * to 4. The conditions here must stay in step with getSerializedSize, or the memoized size
     * will not match the bytes written.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      if (posX != 0) {
        output.writeFloat(1, posX);
      }
      if (posY != 0) {
        output.writeFloat(2, posY);
      }
      if (posZ != 0) {
        output.writeFloat(3, posZ);
      }
      if (time != 0) {
        output.writeFloat(4, time);
      }
      unknownFields.writeTo(output);
    }

    /**
     * -1 means the size is not yet computed. The result is cached in memoizedSize, so the fields
     * must not change once the size has been read.
     */
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (posX != 0) {
        size += CodedOutputStream.computeFloatSize(1, posX);
      }
      if (posY != 0) {
        size += CodedOutputStream.computeFloatSize(2, posY);
      }
      if (posZ != 0) {
        size += CodedOutputStream.computeFloatSize(3, posZ);
      }
      if (time != 0) {
        size += CodedOutputStream.computeFloatSize(4, time);
      }
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof Filter)) {
        return super.equals(obj);
      }
      Filter other = (Filter) obj;

      boolean result = true;
      result = result && (
          Float.floatToIntBits(posX)
          == Float.floatToIntBits(
              other.posX));
      result = result && (
          Float.floatToIntBits(posY)
          == Float.floatToIntBits(
              other.posY));
      result = result && (
          Float.floatToIntBits(posZ)
          == Float.floatToIntBits(
              other.posZ));
      result = result && (
          Float.floatToIntBits(time)
          == Float.floatToIntBits(
              other.time));
      result = result && unknownFields.equals(other.unknownFields);
      return result;
    }

    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + pointDescriptor.hashCode();
      // Each field number is mixed in with 37 before its value is mixed in with 53. Swapping two
      // fields' values therefore changes the hash.
      hash = (37 * hash) + 1;
      hash = (53 * hash) + Float.floatToIntBits(posX);
      hash = (37 * hash) + 2;
      hash = (53 * hash) + Float.floatToIntBits(posY);
      hash = (37 * hash) + 3;
      hash = (53 * hash) + Float.floatToIntBits(posZ);
      hash = (37 * hash) + 4;
      hash = (53 * hash) + Float.floatToIntBits(time);
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public Parser<Filter> getParserForType() {
      return PARSER;
    }

  }

    public static final class Header extends GeneratedMessageV3 implements MessageOrBuilder {
        Header(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        Header() {
            points = Collections.emptyList();
            segments = Collections.emptyList();
            tags = Collections.emptyList();
            colors = Collections.emptyList();
            layers = Collections.emptyList();
        }

        /** Lets the parser in this package hand over the unknown fields it collected. */
        void setParsedUnknownFields(UnknownFieldSet unknownFields) {
            this.unknownFields = unknownFields;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return rootMessageAccessors.ensureFieldAccessorsInitialized(Header.class, Header.StrokeSetBuilder.class);
        }

        public List<Brush5> points;

        public List<ImageData> segments;

        public List<Layer> tags;

        public List<StrokeBatch> colors;

        public List<Group2> layers;

        private byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            for (int i = 0; i < points.size(); i++) {
                output.writeMessage(1, points.get(i));
            }
            for (int i = 0; i < segments.size(); i++) {
                output.writeMessage(2, segments.get(i));
            }
            for (int i = 0; i < tags.size(); i++) {
                output.writeMessage(3, tags.get(i));
            }
            for (int i = 0; i < colors.size(); i++) {
                output.writeMessage(4, colors.get(i));
            }
            for (int i = 0; i < layers.size(); i++) {
                output.writeMessage(5, layers.get(i));
            }
            getUnknownFields().writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            for (int i = 0; i < points.size(); i++) {
                size += CodedOutputStream.computeMessageSize(1, points.get(i));
            }
            for (int i = 0; i < segments.size(); i++) {
                size += CodedOutputStream.computeMessageSize(2, segments.get(i));
            }
            for (int i = 0; i < tags.size(); i++) {
                size += CodedOutputStream.computeMessageSize(3, tags.get(i));
            }
            for (int i = 0; i < colors.size(); i++) {
                size += CodedOutputStream.computeMessageSize(4, colors.get(i));
            }
            for (int i = 0; i < layers.size(); i++) {
                size += CodedOutputStream.computeMessageSize(5, layers.get(i));
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Header)) {
                return super.equals(obj);
            }
            Header other = (Header) obj;

            if (!points.equals(other.points)) return false;
            if (!segments.equals(other.segments)) return false;
            if (!tags.equals(other.tags)) return false;
            if (!colors.equals(other.colors)) return false;
            if (!layers.equals(other.layers)) return false;
            if (!getUnknownFields().equals(other.getUnknownFields())) return false;
            return true;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + OPACITY_DESCRIPTOR.hashCode();
            if (points.size() > 0) {
                hash = (37 * hash) + 1;
                hash = (53 * hash) + points.hashCode();
            }
            if (segments.size() > 0) {
                hash = (37 * hash) + 2;
                hash = (53 * hash) + segments.hashCode();
            }
            if (tags.size() > 0) {
                hash = (37 * hash) + 3;
                hash = (53 * hash) + tags.hashCode();
            }
            if (colors.size() > 0) {
                hash = (37 * hash) + 4;
                hash = (53 * hash) + colors.hashCode();
            }
            if (layers.size() > 0) {
                hash = (37 * hash) + 5;
                hash = (53 * hash) + layers.hashCode();
            }
            hash = (29 * hash) + getUnknownFields().hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        @Override
        public StrokeSetBuilder newBuilderForType() {
            return defaultInstance.toBuilder();
        }

        @Override
        public StrokeSetBuilder toBuilder() {
            return this == defaultInstance ? new StrokeSetBuilder() : new StrokeSetBuilder().mergeStrokeSet(this);
        }

        @Override
        protected StrokeSetBuilder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new StrokeSetBuilder(parent);
        }

        public static final class StrokeSetBuilder extends GeneratedMessageV3.Builder<StrokeSetBuilder> implements MessageOrBuilder {
            private int bitField0_;
            private List<Brush5> points = Collections.emptyList();
            private List<ImageData> segments = Collections.emptyList();
            private List<Layer> tags = Collections.emptyList();
            private List<StrokeBatch> colors = Collections.emptyList();
            private List<Group2> layers = Collections.emptyList();

            StrokeSetBuilder() {
            }

            StrokeSetBuilder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return rootMessageAccessors.ensureFieldAccessorsInitialized(Header.class, Header.StrokeSetBuilder.class);
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return OPACITY_DESCRIPTOR;
            }

            @Override
            public Header getDefaultInstanceForType() {
                return defaultInstance;
            }

            @Override
            public Header build() {
                Header result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public Header buildPartial() {
                Header result = new Header(this);
                if ((bitField0_ & 0x1) != 0) {
                    points = Collections.unmodifiableList(points);
                    bitField0_ &= ~0x1;
                }
                result.points = points;
                if ((bitField0_ & 0x2) != 0) {
                    segments = Collections.unmodifiableList(segments);
                    bitField0_ &= ~0x2;
                }
                result.segments = segments;
                if ((bitField0_ & 0x4) != 0) {
                    tags = Collections.unmodifiableList(tags);
                    bitField0_ &= ~0x4;
                }
                result.tags = tags;
                if ((bitField0_ & 0x8) != 0) {
                    colors = Collections.unmodifiableList(colors);
                    bitField0_ &= ~0x8;
                }
                result.colors = colors;
                if ((bitField0_ & 0x10) != 0) {
                    layers = Collections.unmodifiableList(layers);
                    bitField0_ &= ~0x10;
                }
                result.layers = layers;
                onBuilt();
                return result;
            }

            @Override
            public StrokeSetBuilder mergeFrom(Message other) {
                if (other instanceof Header) {
                    return mergeStrokeSet((Header) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public StrokeSetBuilder mergeStrokeSet(Header other) {
                if (other == defaultInstance) return this;
                if (!other.points.isEmpty()) {
                    if (points.isEmpty()) {
                        points = other.points;
                        bitField0_ &= ~0x1;
                    } else {
                        ensurePointsIsMutable();
                        points.addAll(other.points);
                    }
                }
                if (!other.segments.isEmpty()) {
                    if (segments.isEmpty()) {
                        segments = other.segments;
                        bitField0_ &= ~0x2;
                    } else {
                        ensureSegmentsIsMutable();
                        segments.addAll(other.segments);
                    }
                }
                if (!other.tags.isEmpty()) {
                    if (tags.isEmpty()) {
                        tags = other.tags;
                        bitField0_ &= ~0x4;
                    } else {
                        ensureTagsIsMutable();
                        tags.addAll(other.tags);
                    }
                }
                if (!other.colors.isEmpty()) {
                    if (colors.isEmpty()) {
                        colors = other.colors;
                        bitField0_ &= ~0x8;
                    } else {
                        ensureColorsIsMutable();
                        colors.addAll(other.colors);
                    }
                }
                if (!other.layers.isEmpty()) {
                    if (layers.isEmpty()) {
                        layers = other.layers;
                        bitField0_ &= ~0x10;
                    } else {
                        ensureLayersIsMutable();
                        layers.addAll(other.layers);
                    }
                }
                mergeUnknownFields(other.getUnknownFields());
                onChanged();
                return this;
            }

            @Override
            public StrokeSetBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                Header parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (Header) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeStrokeSet(parsedMessage);
                    }
                }
                return this;
            }

            private void ensurePointsIsMutable() {
                if ((bitField0_ & 0x1) == 0) {
                    points = new ArrayList<>(points);
                    bitField0_ |= 0x1;
                }
            }

            private void ensureSegmentsIsMutable() {
                if ((bitField0_ & 0x2) == 0) {
                    segments = new ArrayList<>(segments);
                    bitField0_ |= 0x2;
                }
            }

            private void ensureTagsIsMutable() {
                if ((bitField0_ & 0x4) == 0) {
                    tags = new ArrayList<>(tags);
                    bitField0_ |= 0x4;
                }
            }

            private void ensureColorsIsMutable() {
                if ((bitField0_ & 0x8) == 0) {
                    colors = new ArrayList<>(colors);
                    bitField0_ |= 0x8;
                }
            }

            private void ensureLayersIsMutable() {
                if ((bitField0_ & 0x10) == 0) {
                    layers = new ArrayList<>(layers);
                    bitField0_ |= 0x10;
                }
            }

        }

        public static final Header defaultInstance = new Header();

        public static final Parser<Header> PARSER = new ContainerParser();

        @Override
        public Parser<Header> getParserForType() {
            return PARSER;
        }

        @Override
        public Header getDefaultInstanceForType() {
            return defaultInstance;
        }
    }

    public static final class Layer extends GeneratedMessageV3 implements MessageOrBuilder {
        Layer(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        Layer() {
            name = "";
            items = Collections.emptyList();
        }

        /** Lets the parser in this package hand over the unknown fields it collected. */
        void setParsedUnknownFields(UnknownFieldSet unknownFields) {
            this.unknownFields = unknownFields;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return LayerAccessorTable.ensureFieldAccessorsInitialized(Layer.class, Layer.Builder.class);
        }

        public String name;

        public String getName() {
            return name;
        }

        public List<ClipStyle> items;

        private byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (!name.isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, name);
            }
            for (int i = 0; i < items.size(); i++) {
                output.writeMessage(2, items.get(i));
            }
            getUnknownFields().writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (!name.isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(1, name);
            }
            for (int i = 0; i < items.size(); i++) {
                size += CodedOutputStream.computeMessageSize(2, items.get(i));
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Layer)) {
                return super.equals(obj);
            }
            Layer other = (Layer) obj;

            if (!name.equals(other.name)) return false;
            if (!items.equals(other.items)) return false;
            if (!getUnknownFields().equals(other.getUnknownFields())) return false;
            return true;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + LayerDescriptor.hashCode();
            hash = (37 * hash) + 1;
            hash = (53 * hash) + name.hashCode();
            if (items.size() > 0) {
                hash = (37 * hash) + 2;
                hash = (53 * hash) + items.hashCode();
            }
            hash = (29 * hash) + getUnknownFields().hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        @Override
        public Builder newBuilderForType() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements MessageOrBuilder {
            private int bitField0_;
            private String name = "";
            private List<ClipStyle> items = Collections.emptyList();

            Builder() {
            }

            Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return LayerAccessorTable.ensureFieldAccessorsInitialized(Layer.class, Layer.Builder.class);
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return LayerDescriptor;
            }

            @Override
            public Layer getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }

            @Override
            public Layer build() {
                Layer result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public Layer buildPartial() {
                Layer result = new Layer(this);
                result.name = name;
                if ((bitField0_ & 0x1) != 0) {
                    items = Collections.unmodifiableList(items);
                    bitField0_ &= ~0x1;
                }
                result.items = items;
                onBuilt();
                return result;
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof Layer) {
                    return mergeFrom((Layer) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(Layer other) {
                if (other == DEFAULT_INSTANCE) return this;
                if (!other.name.isEmpty()) {
                    name = other.name;
                }
                if (!other.items.isEmpty()) {
                    if (items.isEmpty()) {
                        items = other.items;
                        bitField0_ &= ~0x1;
                    } else {
                        ensureItemsIsMutable();
                        items.addAll(other.items);
                    }
                }
                mergeUnknownFields(other.getUnknownFields());
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                Layer parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (Layer) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private void ensureItemsIsMutable() {
                if ((bitField0_ & 0x1) == 0) {
                    items = new ArrayList<>(items);
                    bitField0_ |= 0x1;
                }
            }

        }

        public static final Layer DEFAULT_INSTANCE = new Layer();

        public static final Parser<Layer> PARSER = new SectionParser();

        @Override
        public Parser<Layer> getParserForType() {
            return PARSER;
        }

        @Override
        public Layer getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }
    }

    public static final class Group2 extends GeneratedMessageV3 implements MessageOrBuilder {
        Group2(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        Group2() {
            name = "";
            items = Collections.emptyList();
        }

        /** Lets the parser in this package hand over the unknown fields it collected. */
        void setParsedUnknownFields(UnknownFieldSet unknownFields) {
            this.unknownFields = unknownFields;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return GroupAccessorTable.ensureFieldAccessorsInitialized(Group2.class, Group2.Builder.class);
        }

        public String name;

        public String getName() {
            return name;
        }

        public List<Brush> items;

        private byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (!name.isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, name);
            }
            for (int i = 0; i < items.size(); i++) {
                output.writeMessage(2, items.get(i));
            }
            getUnknownFields().writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (!name.isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(1, name);
            }
            for (int i = 0; i < items.size(); i++) {
                size += CodedOutputStream.computeMessageSize(2, items.get(i));
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Group2)) {
                return super.equals(obj);
            }
            Group2 other = (Group2) obj;

            if (!name.equals(other.name)) return false;
            if (!items.equals(other.items)) return false;
            if (!getUnknownFields().equals(other.getUnknownFields())) return false;
            return true;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + DELAY_FIELD_NUMBER.hashCode();
            hash = (37 * hash) + 1;
            hash = (53 * hash) + name.hashCode();
            if (items.size() > 0) {
                hash = (37 * hash) + 2;
                hash = (53 * hash) + items.hashCode();
            }
            hash = (29 * hash) + getUnknownFields().hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        @Override
        public Builder newBuilderForType() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements MessageOrBuilder {
            private int bitField0_;
            private String name = "";
            private List<Brush> items = Collections.emptyList();

            Builder() {
            }

            Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return GroupAccessorTable.ensureFieldAccessorsInitialized(Group2.class, Group2.Builder.class);
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return DELAY_FIELD_NUMBER;
            }

            @Override
            public Group2 getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }

            @Override
            public Group2 build() {
                Group2 result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public Group2 buildPartial() {
                Group2 result = new Group2(this);
                result.name = name;
                if ((bitField0_ & 0x1) != 0) {
                    items = Collections.unmodifiableList(items);
                    bitField0_ &= ~0x1;
                }
                result.items = items;
                onBuilt();
                return result;
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof Group2) {
                    return mergeFrom((Group2) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(Group2 other) {
                if (other == DEFAULT_INSTANCE) return this;
                if (!other.name.isEmpty()) {
                    name = other.name;
                }
                if (!other.items.isEmpty()) {
                    if (items.isEmpty()) {
                        items = other.items;
                        bitField0_ &= ~0x1;
                    } else {
                        ensureItemsIsMutable();
                        items.addAll(other.items);
                    }
                }
                mergeUnknownFields(other.getUnknownFields());
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                Group2 parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (Group2) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private void ensureItemsIsMutable() {
                if ((bitField0_ & 0x1) == 0) {
                    items = new ArrayList<>(items);
                    bitField0_ |= 0x1;
                }
            }

        }

        public static final Group2 DEFAULT_INSTANCE = new Group2();

        public static final Parser<Group2> PARSER = new SearchResultListParser();

        @Override
        public Parser<Group2> getParserForType() {
            return PARSER;
        }

        @Override
        public Group2 getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }
    }

    public static final class Snapshot extends GeneratedMessageV3 implements MessageOrBuilder {
        Snapshot(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        Snapshot() {
            title = "";
            url = "";
            items = Collections.emptyList();
        }

        /** Lets the parser in this package hand over the unknown fields it collected. */
        void setParsedUnknownFields(UnknownFieldSet unknownFields) {
            this.unknownFields = unknownFields;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return blendAccessorTable.ensureFieldAccessorsInitialized(Snapshot.class, Snapshot.Builder.class);
        }

        public String title;

        public String getTitle() {
            return title;
        }

        public String url;

        public String getUrl() {
            return url;
        }

        public int kind;

        public long timestamp;

        public List<Emboss> items;

        private byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (!title.isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, title);
            }
            if (!url.isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, url);
            }
            if (kind != 0) {
                output.writeEnum(3, kind);
            }
            if (timestamp != 0L) {
                output.writeUInt64(4, timestamp);
            }
            for (int i = 0; i < items.size(); i++) {
                output.writeMessage(5, items.get(i));
            }
            getUnknownFields().writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (!title.isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(1, title);
            }
            if (!url.isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(2, url);
            }
            if (kind != 0) {
                size += CodedOutputStream.computeEnumSize(3, kind);
            }
            if (timestamp != 0L) {
                size += CodedOutputStream.computeUInt64Size(4, timestamp);
            }
            for (int i = 0; i < items.size(); i++) {
                size += CodedOutputStream.computeMessageSize(5, items.get(i));
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Snapshot)) {
                return super.equals(obj);
            }
            Snapshot other = (Snapshot) obj;

            if (!title.equals(other.title)) return false;
            if (!url.equals(other.url)) return false;
            if (kind != other.kind) return false;
            if (timestamp != other.timestamp) return false;
            if (!items.equals(other.items)) return false;
            if (!getUnknownFields().equals(other.getUnknownFields())) return false;
            return true;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + blendDescriptor.hashCode();
            hash = (37 * hash) + 1;
            hash = (53 * hash) + title.hashCode();
            hash = (37 * hash) + 2;
            hash = (53 * hash) + url.hashCode();
            hash = (37 * hash) + 3;
            hash = (53 * hash) + kind;
            hash = (37 * hash) + 4;
            hash = (53 * hash) + Internal.hashLong(timestamp);
            if (items.size() > 0) {
                hash = (37 * hash) + 5;
                hash = (53 * hash) + items.hashCode();
            }
            hash = (29 * hash) + getUnknownFields().hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        @Override
        public Builder newBuilderForType() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements MessageOrBuilder {
            private int bitField0_;
            private String title = "";
            private String url = "";
            private int kind = 0;
            private long timestamp = 0L;
            private List<Emboss> items = Collections.emptyList();

            Builder() {
            }

            Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return blendAccessorTable.ensureFieldAccessorsInitialized(Snapshot.class, Snapshot.Builder.class);
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return blendDescriptor;
            }

            @Override
            public Snapshot getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }

            @Override
            public Snapshot build() {
                Snapshot result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public Snapshot buildPartial() {
                Snapshot result = new Snapshot(this);
                result.title = title;
                result.url = url;
                result.kind = kind;
                result.timestamp = timestamp;
                if ((bitField0_ & 0x1) != 0) {
                    items = Collections.unmodifiableList(items);
                    bitField0_ &= ~0x1;
                }
                result.items = items;
                onBuilt();
                return result;
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof Snapshot) {
                    return mergeFrom((Snapshot) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(Snapshot other) {
                if (other == DEFAULT_INSTANCE) return this;
                if (!other.title.isEmpty()) {
                    title = other.title;
                }
                if (!other.url.isEmpty()) {
                    url = other.url;
                }
                if (other.kind != 0) {
                    kind = other.kind;
                }
                if (other.timestamp != 0L) {
                    timestamp = other.timestamp;
                }
                if (!other.items.isEmpty()) {
                    if (items.isEmpty()) {
                        items = other.items;
                        bitField0_ &= ~0x1;
                    } else {
                        ensureItemsIsMutable();
                        items.addAll(other.items);
                    }
                }
                mergeUnknownFields(other.getUnknownFields());
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                Snapshot parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (Snapshot) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private void ensureItemsIsMutable() {
                if ((bitField0_ & 0x1) == 0) {
                    items = new ArrayList<>(items);
                    bitField0_ |= 0x1;
                }
            }

        }

        public static final Snapshot DEFAULT_INSTANCE = new Snapshot();

        public static final Parser<Snapshot> PARSER = new DescriptorParser();

        @Override
        public Parser<Snapshot> getParserForType() {
            return PARSER;
        }

        @Override
        public Snapshot getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }
    }

    public static final class Blur extends GeneratedMessageV3 implements MessageOrBuilder {
        Blur(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        Blur() {
            name = "";
            points = Collections.emptyList();
        }

        /** Lets the parser in this package hand over the unknown fields it collected. */
        void setParsedUnknownFields(UnknownFieldSet unknownFields) {
            this.unknownFields = unknownFields;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return STROKE_MESSAGE_FIELD_ACCESSOR_TABLE.ensureFieldAccessorsInitialized(Blur.class, Blur.Builder.class);
        }

        public String name;

        public String getName() {
            return name;
        }

        public List<Brush2> points;

        public float width;

        private byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (!name.isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, name);
            }
            for (int i = 0; i < points.size(); i++) {
                output.writeMessage(2, points.get(i));
            }
            if (Float.floatToRawIntBits(width) != 0) {
                output.writeFloat(3, width);
            }
            getUnknownFields().writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (!name.isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(1, name);
            }
            for (int i = 0; i < points.size(); i++) {
                size += CodedOutputStream.computeMessageSize(2, points.get(i));
            }
            if (Float.floatToRawIntBits(width) != 0) {
                size += CodedOutputStream.computeFloatSize(3, width);
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Blur)) {
                return super.equals(obj);
            }
            Blur other = (Blur) obj;

            if (!name.equals(other.name)) return false;
            if (!points.equals(other.points)) return false;
            if (Float.floatToIntBits(width) != Float.floatToIntBits(other.width)) return false;
            if (!getUnknownFields().equals(other.getUnknownFields())) return false;
            return true;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + DRAG_FIELD_NUMBER.hashCode();
            hash = (37 * hash) + 1;
            hash = (53 * hash) + name.hashCode();
            if (points.size() > 0) {
                hash = (37 * hash) + 2;
                hash = (53 * hash) + points.hashCode();
            }
            hash = (37 * hash) + 3;
            hash = (53 * hash) + Float.floatToIntBits(width);
            hash = (29 * hash) + getUnknownFields().hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        @Override
        public Builder newBuilderForType() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements MessageOrBuilder {
            private int bitField0_;
            private String name = "";
            private List<Brush2> points = Collections.emptyList();
            private float width = 0F;

            Builder() {
            }

            Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return STROKE_MESSAGE_FIELD_ACCESSOR_TABLE.ensureFieldAccessorsInitialized(Blur.class, Blur.Builder.class);
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return DRAG_FIELD_NUMBER;
            }

            @Override
            public Blur getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }

            @Override
            public Blur build() {
                Blur result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public Blur buildPartial() {
                Blur result = new Blur(this);
                result.name = name;
                if ((bitField0_ & 0x1) != 0) {
                    points = Collections.unmodifiableList(points);
                    bitField0_ &= ~0x1;
                }
                result.points = points;
                result.width = width;
                onBuilt();
                return result;
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof Blur) {
                    return mergeFrom((Blur) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(Blur other) {
                if (other == DEFAULT_INSTANCE) return this;
                if (!other.name.isEmpty()) {
                    name = other.name;
                }
                if (!other.points.isEmpty()) {
                    if (points.isEmpty()) {
                        points = other.points;
                        bitField0_ &= ~0x1;
                    } else {
                        ensurePointsIsMutable();
                        points.addAll(other.points);
                    }
                }
                if (Float.floatToRawIntBits(other.width) != 0) {
                    width = other.width;
                }
                mergeUnknownFields(other.getUnknownFields());
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                Blur parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (Blur) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private void ensurePointsIsMutable() {
                if ((bitField0_ & 0x1) == 0) {
                    points = new ArrayList<>(points);
                    bitField0_ |= 0x1;
                }
            }

        }

        public static final Blur DEFAULT_INSTANCE = new Blur();

        public static final Parser<Blur> PARSER = new ItemBatchParser();

        @Override
        public Parser<Blur> getParserForType() {
            return PARSER;
        }

        @Override
        public Blur getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }
    }
}
