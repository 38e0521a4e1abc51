/*
 * Defines three wire enums and a brush message, Brush6, in the protobuf style, along with the
 * descriptor and accessor-table handles the message looks itself up by. A Builder gathers field
 * values one by one, by merging another Brush6 or by parsing a CodedInputStream, and buildPartial
 * hands those values to a new message. The message writes only non-default fields, in ascending
 * field-number order, and then its unknown fields. getSerializedSize and hashCode cache their
 * results in memoized fields. The name and title fields switch between String and ByteString forms
 * depending on whether they were last read as text or encoded.
 */
package app.proto;

import hashing.HashSteps;
import ink.AbstractMessage;
import ink.ByteString;
import ink.CodedInputStream;
import ink.CodedOutputStream;
import ink.Descriptors;
import ink.ExtensionRegistryLite;
import ink.GeneratedMessageV3;
import ink.Internal;
import ink.InvalidProtocolBufferException;
import ink.LazyStringArrayList;
import ink.LazyStringList;
import ink.Message;
import ink.MessageLite;
import ink.MessageOrBuilder;
import ink.Parser;
import ink.UnknownFieldSet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.logging.Logger;

public final class CanvasProto {
    public static final Descriptors.Descriptor MESSAGE_DESCRIPTOR_1;
    public static final GeneratedMessageV3.FieldAccessorTable MESSAGE_FIELD_ACCESSOR_TABLE_1;
    public static final Descriptors.Descriptor MESSAGE_DESCRIPTOR_2;
    public static final GeneratedMessageV3.FieldAccessorTable MESSAGE_FIELD_ACCESSOR_TABLE_2;
    public static final Descriptors.Descriptor MESSAGE_DESCRIPTOR_3;
    public static final GeneratedMessageV3.FieldAccessorTable MESSAGE_FIELD_ACCESSOR_TABLE_3;
    public static final Descriptors.Descriptor MESSAGE_DESCRIPTOR_4;
    public static final GeneratedMessageV3.FieldAccessorTable MESSAGE_FIELD_ACCESSOR_TABLE_4;
    public static final Descriptors.Descriptor MESSAGE_DESCRIPTOR_5;
    public static final GeneratedMessageV3.FieldAccessorTable MESSAGE_FIELD_ACCESSOR_TABLE_5;
    public static final Descriptors.Descriptor MESSAGE_DESCRIPTOR_6;
    public static final GeneratedMessageV3.FieldAccessorTable MESSAGE_FIELD_ACCESSOR_TABLE_6;
    public static final GeneratedMessageV3.FieldAccessorTable MESSAGE_FIELD_ACCESSOR_TABLE_7;
    public static final Descriptors.Descriptor MESSAGE_DESCRIPTOR_8;
    public static final GeneratedMessageV3.FieldAccessorTable MESSAGE_FIELD_ACCESSOR_TABLE_8;
    public static final Descriptors.Descriptor MESSAGE_DESCRIPTOR_9;
    public static final GeneratedMessageV3.FieldAccessorTable MESSAGE_FIELD_ACCESSOR_TABLE_9;
    public static final Descriptors.Descriptor MESSAGE_DESCRIPTOR_10;
    public static final Descriptors.Descriptor MESSAGE_DESCRIPTOR_11;
    public static final GeneratedMessageV3.FieldAccessorTable MESSAGE_FIELD_ACCESSOR_TABLE_11;
    public static final Descriptors.Descriptor MESSAGE_DESCRIPTOR_12;
    public static final GeneratedMessageV3.FieldAccessorTable MESSAGE_FIELD_ACCESSOR_TABLE_12;
    public static final Descriptors.Descriptor MESSAGE_DESCRIPTOR_13;
    public static final GeneratedMessageV3.FieldAccessorTable MESSAGE_FIELD_ACCESSOR_TABLE_13;
    public static final Descriptors.Descriptor MESSAGE_DESCRIPTOR_14;
    public static final Descriptors.Descriptor MESSAGE_DESCRIPTOR_15;
    public static final Descriptors.Descriptor MESSAGE_DESCRIPTOR_16;
    public static final GeneratedMessageV3.FieldAccessorTable MESSAGE_FIELD_ACCESSOR_TABLE_16;
    public static final Descriptors.Descriptor MESSAGE_DESCRIPTOR_17;
    public static final GeneratedMessageV3.FieldAccessorTable MESSAGE_FIELD_ACCESSOR_TABLE_17;
    /**
     * Brush6 and its Builder both use this descriptor and accessor table, for reflection and for
     * the first step of hashCode.
     */
    public static final Descriptors.Descriptor BRUSH_DESCRIPTOR2;
    public static final GeneratedMessageV3.FieldAccessorTable BRUSH_FIELD_ACCESSOR_TABLE2;
    public static final Descriptors.Descriptor MESSAGE_DESCRIPTOR_18;
    public static final Descriptors.Descriptor MESSAGE_DESCRIPTOR_19;
    public static final GeneratedMessageV3.FieldAccessorTable MESSAGE_FIELD_ACCESSOR_TABLE_19;

    /**
     * Each constant's number is its value on the wire; the message stores the raw int, so a number
     * not listed here still survives a round trip.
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
            // The array from values() is discarded; the call only runs while the enum class
            // initializes.
            values();
        }

        @Override
        public final int getNumber() {
            // UNRECOGNIZED carries -1 only as a marker and has no wire number, so asking for one
            // throws rather than writing -1.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.number;
        }

        BlendMode(int number) {
            this.number = number;
        }
    }

    /**
     * The Brush6 field `type` stores one of these numbers, and writeTo compares it against NONE to
     * decide whether to omit it.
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

        JitterMode(int number) {
            this.number = number;
        }
    }

    /**
     * Each constant maps to a fixed wire number through getNumber, with the same UNRECOGNIZED rule
     * as the other enums.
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

        PointerType(int number) {
            this.number = number;
        }
    }

    /**
     * Each field holds a wire value: floats, ints and booleans are plain values, and repeated
     * fields are lists that the Builder hands over in unmodifiable form.
     */
    public static final class Brush6 extends GeneratedMessageV3 implements MessageOrBuilder {
        public static final Brush6 DEFAULT_INSTANCE = new Brush6();
        /**
         * getParserForType returns this parser, and Builder.mergeFrom uses it to read a whole
         * message before merging it in.
         */
        public static final RepeatedFieldParser PARSER = new RepeatedFieldParser();

        /**
         * Holds either a String or a UTF-8 ByteString; getName turns it into a String, and writeTo
         * and getSerializedSize turn it into a ByteString. Each stores the result back, and
         * volatile makes that stored value visible to other threads.
         */
        public volatile Object name;
        public float pointX;
        public float pointY;
        /**
         * Raw JitterMode number; writeTo leaves it out when it is 0.
         */
        public int type;
        public List<ByteString> points;
        public LazyStringList tags;
        public ByteString color;
        public volatile Object title;
        public float scaleX;
        public float scaleY;
        public boolean enabled;
        public int blendMode;
        /**
         * -1 means not yet checked, 1 means initialized and 0 means not initialized; isInitialized
         * only ever stores 1.
         */
        public byte memoizedIsInitialized = -1;

        public static final class Builder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
            public Object name = "";
            public float pointX;
            public float pointY;
            /**
             * Bit 0x10 means `points` is a mutable ArrayList this builder owns, and bit 0x20 means
             * the same for `tags`. When a bit is clear, the list may be shared with a message and
             * must be copied before any change.
             */
            public int bitField0;
            public int type = 0;
            /**
             * Starts as the shared immutable empty list; mergeFromBrush either adopts another
             * message's list or copies into an ArrayList before adding.
             */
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

            /**
             * Builds through buildPartial and throws if the result reports itself uninitialized;
             * Brush6.isInitialized never stores 0, so this check passes.
             */
            @Override
            public final Message build() {
                Brush6 brush = buildPartial();
                if (!brush.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(brush);
                }
                return brush;
            }

            @Override
            public final void A(UnknownFieldSet unknownFieldSet) {
                Builder builder = (Builder) super.mergeUnknownFields(unknownFieldSet);
            }

            @Override
            public final GeneratedMessageV3.Builder D_2(Descriptors.FieldDescriptor fieldDescriptor, Object value) {
                super.D_2(fieldDescriptor, value);
                return this;
            }

            @Override
            public final Message.Builder G(Message message) {
                // A Brush6 is merged field by field through mergeFromBrush; any other Message goes
                // to the superclass merge.
                if (message instanceof Brush6) {
                    mergeFromBrush((Brush6) message);
                } else {
                    super.z_4(message);
                }
                return this;
            }

            @Override
            public final MessageLite.Builder H(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                mergeFrom(codedInputStream, extensionRegistryLite);
                return this;
            }

            @Override
            public final GeneratedMessageV3.Builder I_2() {
                return (Builder) super.I_2();
            }

            /**
             * ensureFieldAccessorsInitialized binds the shared table to Brush6 and Builder before
             * the table is returned, so reflective access goes through this method.
             */
            @Override
            public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                GeneratedMessageV3.FieldAccessorTable table = CanvasProto.BRUSH_FIELD_ACCESSOR_TABLE2;
                table.ensureFieldAccessorsInitialized(Brush6.class, Builder.class);
                return table;
            }

            @Override
            public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
                return (Builder) super.mergeUnknownFields(unknownFieldSet);
            }

            @Override
            public final GeneratedMessageV3.Builder P_2(Descriptors.FieldDescriptor fieldDescriptor, Object value) {
                super.P_2(fieldDescriptor, value);
                return this;
            }

            @Override
            public final GeneratedMessageV3.Builder Q_2(UnknownFieldSet unknownFieldSet) {
                // Replaces the unknown fields instead of merging them, and calls onChanged so any
                // parent builder sees the change.
                unknownFields = unknownFieldSet;
                onChanged();
                return this;
            }

            /**
             * Hands the builder's values to a new message with no required-field check; build adds
             * that check.
             */
            @Override
            public final Brush6 buildPartial() {
                Brush6 brush = new Brush6(this);
                brush.name = name;
                brush.pointX = pointX;
                brush.pointY = pointY;
                brush.type = type;
                // The message is about to share this list, so it is frozen first and bit 0x10 is
                // cleared (-17 is every bit except 0x10). A later merge into this builder then
                // copies the list rather than changing the message's list.
                if ((bitField0 & 0x10) != 0) {
                    points = Collections.unmodifiableList(points);
                    bitField0 &= -17;
                }
                brush.points = points;
                // The same handover for tags: -33 clears only bit 0x20, and getUnmodifiableView
                // keeps the built message from seeing later builder changes.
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

            /**
             * Proto3-style merge: a scalar is copied only when the other message holds a
             * non-default value, so a merge can never reset a field to 0, "", false or
             * SOURCE_OVER. Repeated fields are appended.
             */
            public final void mergeFromBrush(Brush6 other) {
                // The default instance holds only default values and no unknown fields, so merging
                // it would change nothing.
                if (other == Brush6.DEFAULT_INSTANCE) {
                    return;
                }
                if (!other.getName().isEmpty()) {
                    // Copies the raw object, String or ByteString, so no UTF-8 conversion happens
                    // here.
                    name = other.name;
                    onChanged();
                }
                // Float zero tests are numeric, so -0.0f counts as zero and is not copied; a NaN
                // compares unequal to zero and is copied.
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
                    // When this builder has no points, it takes the other list as is and clears
                    // bit 0x10, marking it as shared. Otherwise it copies into its own ArrayList
                    // once, sets the bit, and appends. For example, 2 points merged with 3 gives 5
                    // in one owned list.
                    if (points.isEmpty()) {
                        points = other.points;
                        bitField0 &= -17;
                    } else {
                        if ((bitField0 & 0x10) == 0) {
                            points = new ArrayList<>(points);
                            bitField0 |= 0x10;
                        }
                        points.addAll(other.points);
                    }
                    onChanged();
                }
                if (!other.tags.isEmpty()) {
                    // Same rule as points, using bit 0x20 and a LazyStringArrayList copy, so a tag
                    // list taken from a message is never changed in place.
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
                // This is a reference comparison: only the shared ByteString.EMPTY instance is
                // skipped, and any other ByteString, even an empty one, replaces the color.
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
                // A false value is the default and is never copied, so a merge can set enabled to
                // true but never back to false.
                if (other.enabled) {
                    enabled = other.enabled;
                    onChanged();
                }
                if (other.blendMode != 0) {
                    blendMode = other.blendMode;
                    onChanged();
                }
                // Unknown fields are merged, not replaced, so fields this class does not know
                // survive the merge.
                mergeUnknownFields(other.unknownFields);
                onChanged();
            }

            /**
             * Parses a whole Brush6 from the stream and then merges it in. If parsing fails, the
             * fields read before the error are still merged before the exception is rethrown.
             */
            public final void mergeFrom(CodedInputStream cis, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                Brush6 unfinishedMessage = null;
                Brush6 parsedMessage;
                try {
                    try {
                        parsedMessage = (Brush6) Brush6.PARSER.parsePartialFrom(cis, extensionRegistryLite);
                    } catch (InvalidProtocolBufferException e) {
                        // The parser attaches the partly read message to the exception; it is kept
                        // before unwrapIOException gives the exception that is rethrown.
                        unfinishedMessage = (Brush6) e.unfinishedMessage;
                        throw e.unwrapIOException();
                    }
                } catch (Throwable t) {
                    // Keep whatever was read before the failure.
                    if (unfinishedMessage != null) {
                        // When the failure carried no partial message, the builder stays unchanged
                        // and only the exception is rethrown.
                        mergeFromBrush(unfinishedMessage);
                    }
                    throw t;
                }
                mergeFromBrush(parsedMessage);
            }

            @Override
            public final Object clone() throws CloneNotSupportedException {
                return (Builder) super.I_2();
            }

            @Override
            public final Message.Builder h0(UnknownFieldSet unknownFieldSet) {
                // Replaces the whole unknown-field set, like Q_2.
                unknownFields = unknownFieldSet;
                onChanged();
                return this;
            }

            @Override
            public final Message.Builder i(Descriptors.FieldDescriptor fieldDescriptor, Object value) {
                super.D_2(fieldDescriptor, value);
                return this;
            }

            @Override
            public final Message.Builder k(Descriptors.FieldDescriptor fieldDescriptor, Object value) {
                super.P_2(fieldDescriptor, value);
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

            @Override
            public final AbstractMessage.Builder v_3() {
                return (Builder) super.I_2();
            }

            @Override
            public final AbstractMessage.Builder y_4(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                mergeFrom(codedInputStream, extensionRegistryLite);
                return this;
            }

            @Override
            public final AbstractMessage.Builder z_4(Message message) {
                // Does the same dispatch as G: Brush6 input merges directly and anything else goes
                // to the superclass.
                if (message instanceof Brush6) {
                    mergeFromBrush((Brush6) message);
                } else {
                    super.z_4(message);
                }
                return this;
            }
        }

        @Override
        public final Parser<Brush6> getParserForType() {
            return PARSER;
        }

        @Override
        public final Message.Builder newBuilderForType() {
            // toBuilder of the default instance returns an empty Builder, so this gives a builder
            // with every field at its default.
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Sets every field that is not a numeric default to the proto3 default, giving the values
         * that writeTo omits; the numeric fields keep Java's 0 and false.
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
         * Fields are left unset here; buildPartial assigns each one right after calling this
         * constructor.
         */
        public Brush6(GeneratedMessageV3.Builder builder) {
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
         * Decodes a ByteString value as UTF-8 once and stores the String, so later calls return it
         * without decoding.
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
            // Encodes a String name to UTF-8 once and stores the ByteString back, so
            // getSerializedSize and later writes reuse the bytes.
            Object nameObj = name;
            ByteString nameBytes;
            if (nameObj instanceof String) {
                nameBytes = ByteString.copyFromUtf8((String) nameObj);
                name = nameBytes;
            } else {
                nameBytes = (ByteString) nameObj;
            }
            // The name is written only when its encoded bytes are non-empty; an empty name is the
            // default and takes no space on the wire.
            if (!nameBytes.isEmpty()) {
                writeString(cos, 1, name);
            }
            // Fields 2 and 3 are written only when non-zero; -0.0f equals 0.0f here, so it is
            // omitted and reads back as +0.0f.
            if (pointX != 0.0f) {
                cos.y(pointX, 2);
            }
            if (pointY != 0.0f) {
                cos.y(pointY, 3);
            }
            // Field 4 is left out when it equals JitterMode NONE's number, 0, to match the default
            // mergeFromBrush skips.
            if (type != JitterMode.NONE.getNumber()) {
                cos.A(4, type);
            }
            // Each point is written as its own length-delimited field 5 entry, in list order; an
            // empty list writes nothing.
            for (int i = 0; i < points.size(); i++) {
                cos.writeBytes(5, points.get(i));
            }
            for (int i = 0; i < tags.size(); i++) {
                // getRaw passes each tag in the form stored, String or ByteString, without forcing
                // a conversion.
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
                cos.y(scaleX, 9);
            }
            if (scaleY != 0.0f) {
                cos.y(scaleY, 10);
            }
            if (enabled) {
                cos.writeBool(11, enabled);
            }
            // Field 12 is left out for SOURCE_OVER, number 0. Any other stored number is written,
            // including one not listed in BlendMode.
            if (blendMode != BlendMode.SOURCE_OVER.getNumber()) {
                cos.A(12, blendMode);
            }
            // Unknown fields are written last, after the known fields in ascending number order 1
            // to 12.
            unknownFields.writeTo(cos);
        }

        @Override
        public final Builder toBuilder() {
            Builder builder;
            // A non-default message is copied through mergeFromBrush, which skips default fields;
            // a fresh builder already holds those defaults, so the copy is exact.
            if (this == DEFAULT_INSTANCE) {
                builder = new Builder();
            } else {
                builder = new Builder();
                builder.mergeFromBrush(this);
            }
            return builder;
        }

        @Override
        public final int getSerializedSize() {
            // -1 means the size has not been computed yet. Fields are final to callers of this
            // class, so the cached value stays valid once it is set.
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
                size += CodedOutputStream.e(2);
            }
            if (pointY != 0.0f) {
                size += CodedOutputStream.e(3);
            }
            if (type != JitterMode.NONE.getNumber()) {
                size += CodedOutputStream.d(4, type);
            }
            // Each point adds CodedOutputStream.n of its length plus the length itself. The
            // one-per-element term below is the tag, which fits in one byte for field 5. For
            // example, 3 points add 3 tag bytes on top of their length and payload bytes.
            int size2 = 0;
            for (int i = 0; i < points.size(); i++) {
                ByteString point = points.get(i);
                Logger logger = CodedOutputStream.logger;
                int length = point.size();
                size2 += CodedOutputStream.n(length) + length;
            }
            // The (1) is the tag byte for each element, one per point.
            size += size2 + ((1) * points.size());
            int tagsSize = 0;
            for (int i = 0; i < tags.size(); i++) {
                // computeStringSizeNoTag counts each tag's length prefix and bytes; the tag for
                // field 6 is added once per element on the next line.
                tagsSize += GeneratedMessageV3.computeStringSizeNoTag(tags.getRaw(i));
            }
            size += tagsSize + ((1) * tags.size());
            if (!color.isEmpty()) {
                size += CodedOutputStream.computeBytesSize(7, color);
            }
            // Converts title to bytes the same way as name above, storing the ByteString so
            // writeTo does not encode it again.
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
                size += CodedOutputStream.e(9);
            }
            if (scaleY != 0.0f) {
                size += CodedOutputStream.e(10);
            }
            if (enabled) {
                size += CodedOutputStream.b(11);
            }
            if (blendMode != BlendMode.SOURCE_OVER.getNumber()) {
                size += CodedOutputStream.d(12, blendMode);
            }
            // Unknown fields count toward the total, matching what writeTo appends after the known
            // fields.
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
            // Never reached in practice, since only 1 is ever stored; the first call stores 1 and
            // returns true.
            if (isInitialized == 0) {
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
            // Anything that is not a Brush6 is left to the superclass's equality check.
            if (!(obj instanceof Brush6)) {
                return super.equals(obj);
            }
            Brush6 other = (Brush6) obj;

            if (!getName().equals(other.getName()))
                return false;
            // floatToIntBits compares bit patterns, so NaN equals NaN while 0.0f and -0.0f differ,
            // even though writeTo omits both zeros.
            if (Float.floatToIntBits(pointX) != Float.floatToIntBits(other.pointX))
                return false;
            if (Float.floatToIntBits(pointY) != Float.floatToIntBits(other.pointY))
                return false;
            if (type != other.type)
                return false;
            if (!points.equals(other.points))
                return false;
            // Lists are compared element by element, so the same tags in a different order are
            // unequal.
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

            // Unknown fields are part of equality, so two messages with the same known fields but
            // different unknown fields are unequal.
            if (!unknownFields.equals(other.unknownFields)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // 0 means not computed yet, so a hash that really comes out as 0 is recomputed on
            // every call.
            int hashCode = memoizedHashCode;
            if (hashCode != 0) {
                return hashCode;
            }

            // Starts the hash from the brush descriptor and then mixes in each field, mostly as a
            // multiply by 37 plus the field number and a multiply by 53.
            int hash = androidx.appcompat.widget.u_2.a(CanvasProto.BRUSH_DESCRIPTOR2, 779, 37, 1, 53);
            hash = ((getName().hashCode() + hash) * 37 + 2) * 53;
            hash = HashSteps.mixFloat(pointX, hash, 37, 3, 53);
            hash = HashSteps.mixFloat(pointY, hash, 37, 4, 53) + type;
            // Points and tags take part only when non-empty, so an empty list and a missing one
            // hash the same, in line with equals.
            if (points.size() > 0) {
                hash = androidx.recyclerview.widget.d_2.a(hash, 37, 5, 53) + points.hashCode();
            }
            if (tags.size() > 0) {
                hash = androidx.recyclerview.widget.d_2.a(hash, 37, 6, 53) + tags.hashCode();
            }
            hash = androidx.recyclerview.widget.d_2.a(hash, 37, 7, 53);
            // Color is always mixed in, even when empty, so it still changes the hash through the
            // multiplications.
            hash = ((color.hashCode() + hash) * 37 + 8) * 53;
            hash = ((getTitle().hashCode() + hash) * 37 + 9) * 53;
            hash = HashSteps.mixFloat(scaleX, hash, 37, 10, 53);
            hash = HashSteps.mixFloat(scaleY, hash, 37, 11, 53);
            // The final multiply by 29 is followed by adding the unknown fields' hash, so unknown
            // fields affect the hash as they do equality.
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
}
