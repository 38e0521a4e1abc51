/*
 * Holds descriptor and field-accessor-table constants for a canvas protocol, three enums that map
 * names to wire numbers, and the Gesture message with its parser and Builder. Parsing reads tagged
 * records from a CodedInputStream into a new Gesture. A singular sub-message that appears twice is
 * merged into the earlier copy, and repeated entries go into lists that become unmodifiable once
 * reading stops, whether it ends normally or fails. Serialization writes fields 1 to 8 in number
 * order, then any retained unknown fields, and getSerializedSize and hashCode cache their results
 * in inherited memo fields. The Builder gathers fields through mergeFrom and passes them to a
 * Gesture in buildPartial; because built messages and the builder may share list instances, a flag
 * bit per list records whether the builder may still add to it.
 */
package app.proto;

import ink.AbstractMessage;
import com.google.protobuf.AbstractParser;
import ink.CodedInputStream;
import ink.CodedOutputStream;
import com.google.protobuf.Descriptors;
import ink.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import ink.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Of the shared constants, the Gesture code below reads only gestureDescriptor, in hashCode and
 * getDescriptorForType, and gestureAccessorTable, in both internalGetFieldAccessorTable methods;
 * the other descriptor and table slots are not touched here.
 */
public final class CanvasProto {
    public static final Descriptors.Descriptor messageDescriptor1;
    public static final GeneratedMessageV3.FieldAccessorTable blendModeAccessorTable;
    public static final Descriptors.Descriptor messageDescriptor2;
    public static final GeneratedMessageV3.FieldAccessorTable brushAccessorTable;
    public static final Descriptors.Descriptor messageDescriptor3;
    public static final GeneratedMessageV3.FieldAccessorTable blendAccessorTable;
    public static final Descriptors.Descriptor messageDescriptor4;
    public static final GeneratedMessageV3.FieldAccessorTable boundsAccessorTable;
    public static final Descriptors.Descriptor messageDescriptor5;
    public static final GeneratedMessageV3.FieldAccessorTable messageAccessorTable5;
    public static final Descriptors.Descriptor messageDescriptor6;
    public static final GeneratedMessageV3.FieldAccessorTable messageAccessorTable6;
    public static final GeneratedMessageV3.FieldAccessorTable messageAccessorTable7;
    public static final Descriptors.Descriptor messageDescriptor7;
    public static final GeneratedMessageV3.FieldAccessorTable messageAccessorTable8;
    public static final Descriptors.Descriptor messageDescriptor8;
    public static final GeneratedMessageV3.FieldAccessorTable messageAccessorTable9;
    public static final Descriptors.Descriptor messageDescriptor9;
    public static final Descriptors.Descriptor messageDescriptor10;
    public static final GeneratedMessageV3.FieldAccessorTable messageAccessorTable10;
    public static final Descriptors.Descriptor messageDescriptor11;
    public static final Descriptors.Descriptor messageDescriptor12;
    public static final Descriptors.Descriptor messageDescriptor13;
    public static final GeneratedMessageV3.FieldAccessorTable messageAccessorTable11;
    public static final Descriptors.Descriptor messageDescriptor14;
    public static final GeneratedMessageV3.FieldAccessorTable messageAccessorTable12;
    public static final Descriptors.Descriptor messageDescriptor15;
    public static final GeneratedMessageV3.FieldAccessorTable messageAccessorTable13;
    public static final Descriptors.Descriptor messageDescriptor16;
    public static final GeneratedMessageV3.FieldAccessorTable messageAccessorTable14;
    public static final Descriptors.Descriptor messageDescriptor17;
    public static final GeneratedMessageV3.FieldAccessorTable messageAccessorTable15;
    public static final Descriptors.Descriptor messageDescriptor18;
    public static final GeneratedMessageV3.FieldAccessorTable messageAccessorTable16;
    public static final Descriptors.Descriptor gestureDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable gestureAccessorTable;

    /**
     * Numbers 0 through 6 are the values written on the wire for this enum; UNRECOGNIZED holds -1
     * only as a placeholder and has no wire number of its own.
     */
    public enum BlendMode implements Internal.EnumLite {
        SOURCE_OVER(0),
        DESTINATION_OVER(1),
        DESTINATION_OUT(2),
        LIGHTER(3),
        COPY(4),
        MIN(5),
        MAX(6),
        UNRECOGNIZED(-1);

        public final int number;

        static {
            values();
        }

        @Override
        public final int getNumber() {
            // UNRECOGNIZED is refused here rather than returning its -1, so code that serializes
            // an enum value must not pass UNRECOGNIZED to anything that calls getNumber.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.number;
        }

        BlendMode(int i) {
            this.number = i;
        }
    }

    /**
     * Wire numbers 0 to 2, with the same UNRECOGNIZED placeholder as BlendMode, whose getNumber
     * throws instead of returning -1.
     */
    public enum JitterMode implements Internal.EnumLite {
        NONE(0),
        RANDOM(1),
        TRAJECTORY(2),
        UNRECOGNIZED(-1);

        public final int number;

        static {
            values();
        }

        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.number;
        }

        JitterMode(int i) {
            this.number = i;
        }
    }

    /**
     * Wire numbers 0 to 3, with an UNRECOGNIZED placeholder handled the same way as in the other
     * two enums.
     */
    public enum PointerType implements Internal.EnumLite {
        PEN(0),
        TOUCH(1),
        MOUSE(2),
        CONTROLLER(3),
        UNRECOGNIZED(-1);

        public final int number;

        static {
            values();
        }

        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.number;
        }

        PointerType(int i) {
            this.number = i;
        }
    }


    /**
     * Message with eight fields: pose (1), velocity (2), bounds (3), repeated points (4), repeated
     * samples (5), transform (6), style (7) and repeated events (8). A singular message field is
     * null when absent, and its getter then returns that type's DEFAULT_INSTANCE instead.
     */
    public static final class Gesture extends GeneratedMessageV3 implements MessageOrBuilder {
        public static final Gesture DEFAULT_INSTANCE = new Gesture();
        /**
         * Builds each Gesture directly, bypassing the Builder, and reads records until tag 0 or
         * until mergeFieldFrom reports an end-group tag; the partly filled message is attached to
         * any exception it throws.
         */
        public static final Parser<Gesture> PARSER = new AbstractParser<Gesture>() {
            @Override
            public final Gesture parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                Gesture gesture = new Gesture();
                // fails with a NullPointerException when no registry is given
                extensionRegistry.getClass();
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
                // Set to 1 only when the record loop should stop; no other value is assigned.
                int done = 0;
                // Flag bits 8, 0x10 and 0x80 mark that points, samples or events, respectively,
                // now hold an ArrayList created by this parser instead of the constructor's empty
                // immutable list.
                int mutableBitField0 = 0;
                while (done == 0) {
                    try {
                        try {
                            int tag = input.readTag();
                            // A tag of 0 means the input has no more records, so control falls
                            // through to set done.
                            if (tag != 0) {
                                Bounds.Builder styleBuilder = null;
                                Sequence.Builder transformBuilder = null;
                                Color2.Builder boundsBuilder = null;
                                Point.Builder velocityBuilder = null;
                                Pose.Builder poseBuilder = null;
                                // Each tag is (field number << 3) | wire type, and wire type 2
                                // marks a length-delimited record. For example, 10 = (1 << 3) | 2
                                // is field 1, 18 is field 2, and so on up to 66 = (8 << 3) | 2 for
                                // field 8.
                                if (tag == 10) {
                                    // When pose was already read earlier in this stream, the new
                                    // record is merged into it rather than replacing it. If the
                                    // first pose set some fields and the second sets others, the
                                    // result keeps both, and the second record wins wherever both
                                    // set the same field.
                                    Pose currentPose = gesture.pose;
                                    if (currentPose != null) {
                                        poseBuilder = currentPose.toBuilder();
                                    }
                                    // The assignment stores the freshly read Pose at once, so with
                                    // no earlier value no further step is needed; with an earlier
                                    // value it is overwritten just below by the merged result.
                                    Pose pose = gesture.pose = (Pose) input.readMessage(Pose.PARSER, extensionRegistry);
                                    if (poseBuilder != null) {
                                        poseBuilder.mergeFrom(pose);
                                        gesture.pose = poseBuilder.buildPartial();
                                    }
                                    continue;
                                }
                                if (tag == 18) {
                                    Point currentVelocity = gesture.velocity;
                                    if (currentVelocity != null) {
                                        velocityBuilder = currentVelocity.toBuilder();
                                    }
                                    Point point = gesture.velocity = (Point) input.readMessage(Point.PARSER, extensionRegistry);
                                    if (velocityBuilder != null) {
                                        velocityBuilder.mergeFrom(point);
                                        gesture.velocity = velocityBuilder.buildPartial();
                                    }
                                    continue;
                                }
                                // Same merge-on-repeat rule as pose, except that Color2's builder
                                // merges through mergeHandler.
                                if (tag == 26) {
                                    Color2 currentBounds = gesture.bounds;
                                    if (currentBounds != null) {
                                        boundsBuilder = currentBounds.toBuilder();
                                    }
                                    Color2 color = gesture.bounds = (Color2) input.readMessage(Color2.PARSER, extensionRegistry);
                                    if (boundsBuilder != null) {
                                        boundsBuilder.mergeHandler(color);
                                        gesture.bounds = boundsBuilder.buildPartial();
                                    }
                                    continue;
                                }
                                // The first points record replaces the shared empty list with a
                                // private ArrayList and sets bit 8; later records simply append,
                                // so entries keep their wire order.
                                if (tag == 34) {
                                    if ((mutableBitField0 & 8) == 0) {
                                        gesture.points = new ArrayList<>();
                                        mutableBitField0 |= 8;
                                    }
                                    gesture.points.add((GesturePoint) input.readMessage(GesturePoint.PARSER, extensionRegistry));
                                    continue;
                                }
                                if (tag == 42) {
                                    if ((mutableBitField0 & 0x10) == 0) {
                                        gesture.samples = new ArrayList<>();
                                        mutableBitField0 |= 0x10;
                                    }
                                    gesture.samples.add((GestureSample) input.readMessage(GestureSample.PARSER, extensionRegistry));
                                    continue;
                                }
                                // Same merge-on-repeat rule for transform, except that Sequence's
                                // builder merges through mergeOther.
                                if (tag == 50) {
                                    Sequence currentTransform = gesture.transform;
                                    if (currentTransform != null) {
                                        transformBuilder = currentTransform.toBuilder();
                                    }
                                    Sequence sequence = gesture.transform = (Sequence) input.readMessage(Sequence.PARSER, extensionRegistry);
                                    if (transformBuilder != null) {
                                        transformBuilder.mergeOther(sequence);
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
                                    gesture.events.add((GestureEvent) input.readMessage(GestureEvent.PARSER, extensionRegistry));
                                    continue;
                                }
                                // A tag this message does not know is kept in unknownFields so
                                // writeTo can emit it again. mergeFieldFrom returns false for an
                                // end-group tag, which falls through to stop the loop.
                                if (unknownFields.mergeFieldFrom(tag, input)) {
                                    continue;
                                }
                            }
                            done = 1;
                        } catch (InvalidProtocolBufferException e) {
                            // Attaching the partly filled gesture lets Builder.mergeFrom keep
                            // every field read before the failure.
                            e.setUnfinishedMessage(gesture);
                            throw e;
                        } catch (IOException e) {
                            // Any other IOException is wrapped so callers see a single exception
                            // type, and it carries the unfinished message in the same way.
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
                // Normal completion freezes only the lists this parser allocated; lists whose flag
                // bit is clear are still the empty list from the constructor.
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
        /**
         * Public and mutable, and null means the field is absent; writeTo, getSerializedSize,
         * equals and hashCode all test presence against null.
         */
        public Pose pose;
        public Point velocity;
        public Color2 bounds;
        public Sequence transform;
        public Bounds style;
        /**
         * Cache for isInitialized: -1 means not yet computed, 1 means true and 0 means false.
         */
        public byte memoizedIsInitialized = -1;
        /**
         * Read directly by the parser and the Builder; each holds either an empty immutable list
         * or a list wrapped by Collections.unmodifiableList.
         */
        public List<GesturePoint> points;
        public List<GestureSample> samples;
        public List<GestureEvent> events;

        /**
         * Leaves the three list fields null; buildPartial assigns them right after this
         * constructor returns.
         */
        public Gesture(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * Used for DEFAULT_INSTANCE and by the parser, so a message with no repeated entries never
         * holds null lists.
         */
        public Gesture() {
            this.points = Collections.emptyList();
            this.samples = Collections.emptyList();
            this.events = Collections.emptyList();
        }

        @Override
        public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            GeneratedMessageV3.FieldAccessorTable accessorTable = CanvasProto.gestureAccessorTable;
            accessorTable.ensureFieldAccessorsInitialized(Gesture.class, Gesture.Builder.class);
            return accessorTable;
        }

        @Override
        public final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
            return new Builder(builderParent);
        }

        /**
         * Never returns null: with bounds absent, Color2.DEFAULT_INSTANCE is returned, so hasStyle
         * or a null check is the only way to tell absence from a default value.
         */
        public final Color2 getBounds() {
            Color2 bounds = this.bounds;
            return bounds == null ? Color2.DEFAULT_INSTANCE : bounds;
        }

        public final Point getVelocity() {
            Point velocity = this.velocity;
            return velocity == null ? Point.DEFAULT_INSTANCE : velocity;
        }

        public final Pose getPose() {
            Pose pose = this.pose;
            return pose == null ? Pose.DEFAULT_INSTANCE : pose;
        }

        public final Sequence getTransform() {
            Sequence transform = this.transform;
            return transform == null ? Sequence.DEFAULT_INSTANCE : transform;
        }

        public final Bounds getStyle() {
            Bounds style = this.style;
            return style == null ? Bounds.DEFAULT_INSTANCE : style;
        }

        /**
         * style is the only field with a has-method here; presence of the other singular fields is
         * tested by comparing them with null directly.
         */
        public final boolean hasStyle() {
            return this.style != null;
        }

        @Override
        public final Builder toBuilder() {
            Builder handler;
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
            // memoizedSize of -1 means the size has not been computed. Once stored, the value is
            // returned without recomputing, so fields must not change after the first call.
            int i = this.memoizedSize;
            if (i != -1) {
                return i;
            }
            // computeMessageSize counts the tag, the length prefix and the body. A pose whose body
            // is 5 bytes adds 1 + 1 + 5 = 7 bytes.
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
            // Every element costs its own tag and length prefix, since each one is written as a
            // separate field-4 record.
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
            // Unknown fields kept by the parser are counted as well, because writeTo emits them
            // after the known fields.
            int serializedSize = this.unknownFields.getSerializedSize() + $variableSize;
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
            if ((this.pose != null) != (gesture.pose != null) || ((this.pose != null) && !getPose().equals(gesture.getPose()))) {
                return false;
            }
            if ((this.velocity != null) != (gesture.velocity != null) || ((this.velocity != null) && !getVelocity().equals(gesture.getVelocity()))) {
                return false;
            }
            if ((this.bounds != null) != (gesture.bounds != null) || ((this.bounds != null) && !getBounds().equals(gesture.getBounds()))) {
                return false;
            }
            // List.equals compares element by element in order, so the same points in a different
            // order make the gestures unequal.
            if (!this.points.equals(gesture.points) || !this.samples.equals(gesture.samples)) {
                return false;
            }
            if ((this.transform != null) != (gesture.transform != null) || ((this.transform != null) && !getTransform().equals(gesture.getTransform()))) {
                return false;
            }
            if (hasStyle() != gesture.hasStyle() || (hasStyle() && !getStyle().equals(gesture.getStyle()))) {
                return false;
            }
            // Unknown fields count too: two gestures that differ only in retained unknown records
            // are not equal.
            return this.events.equals(gesture.events) && this.unknownFields.equals(gesture.unknownFields);
        }

        @Override
        public final void writeTo(CodedOutputStream codedOutputStream) throws IOException {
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
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            // Starts from the descriptor's hash. Each present field then mixes in its field number
            // times 37 and its value times 53. With only pose set the result is ((seed * 37 + 1) *
            // 53) + pose.hashCode(), then times 29 plus the unknown-field hash.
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
            // An empty list is skipped just like an absent field, which keeps the hash consistent
            // with equals, where two empty lists compare equal.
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
         * bitField0 bits 8, 16 and 128 mark points, samples and events as lists this builder owns
         * and may add to. When a bit is clear, the list may be shared with a built Gesture or a
         * merged source and is copied before any addition.
         */
        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements MessageOrBuilder {
            public int bitField0;
            public Pose pose;
            public Point velocity;
            public Color2 bounds;
            public Sequence transform;
            public Bounds style;
            public List<GesturePoint> points = Collections.emptyList();
            public List<GestureSample> samples = Collections.emptyList();
            public List<GestureEvent> events = Collections.emptyList();

            public Builder() {
                // reads the default instance so the message class is initialized
                Gesture gesture = Gesture.DEFAULT_INSTANCE;
            }

            @Override
            public final Message build() {
                Gesture gesture = buildPartial();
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
                // The builder constructor leaves the lists null, so every assignment below is
                // needed; leaving one out would give the message a null list.
                Gesture gesture = new Gesture(this);
                int i = this.bitField0;
                gesture.pose = this.pose;
                gesture.velocity = this.velocity;
                gesture.bounds = this.bounds;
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
                // Tells the builder machinery that a message has been built from the current
                // state.
                onBuilt();
                return gesture;
            }

            /**
             * Singular message fields merge recursively into any value already present, repeated
             * lists are appended in order, and unknown fields are merged last. The default
             * instance has nothing to contribute, so it returns at once.
             */
            public final void mergeFrom(Gesture gesture) {
                if (gesture == Gesture.DEFAULT_INSTANCE) {
                    return;
                }
                if ((gesture.pose != null) == true) {
                    Pose pose = gesture.getPose();
                    Pose pose2 = this.pose;
                    if (pose2 != null) {
                        // Merging the current pose and then the incoming one into a fresh builder
                        // produces a new Pose, so the instance this builder held is not modified
                        // and the incoming values win wherever both set a field.
                        Pose.Builder builder = Pose.DEFAULT_INSTANCE.toBuilder();
                        builder.mergeFrom(pose2);
                        builder.mergeFrom(pose);
                        this.pose = builder.buildPartial();
                    } else {
                        this.pose = pose;
                    }
                    onChanged();
                }
                if ((gesture.velocity != null) == true) {
                    Point point = gesture.getVelocity();
                    Point point2 = this.velocity;
                    if (point2 != null) {
                        Point.Builder builder2 = Point.DEFAULT_INSTANCE.toBuilder();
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
                        handler3.mergeHandler(handler2);
                        handler3.mergeHandler(handler);
                        this.bounds = handler3.buildPartial();
                    } else {
                        this.bounds = handler;
                    }
                    onChanged();
                }
                if (!gesture.points.isEmpty()) {
                    // An empty builder list simply takes the source's list and clears bit 8,
                    // because that list is not owned here; it is copied only if a later merge
                    // needs to append to it.
                    if (this.points.isEmpty()) {
                        this.points = gesture.points;
                        this.bitField0 &= -9;
                    } else {
                        // The list in hand may belong to a built message or to another source, so
                        // it is copied into a private ArrayList before the addAll.
                        if ((this.bitField0 & 8) == 0) {
                            this.points = new ArrayList<>(this.points);
                            this.bitField0 |= 8;
                        }
                        this.points.addAll(gesture.points);
                    }
                    onChanged();
                }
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
                        builder3.mergeOther(sequence2);
                        builder3.mergeOther(sequence);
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
                        Bounds.Builder builder4 = Bounds.DEFAULT_INSTANCE.toBuilder();
                        builder4.mergeFrom(bounds2);
                        builder4.mergeFrom(bounds);
                        this.style = builder4.buildPartial();
                    } else {
                        this.style = bounds;
                    }
                    onChanged();
                }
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
                // Retained unknown fields from the source are carried over as well, so they
                // survive a parse-then-merge round trip.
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
}
