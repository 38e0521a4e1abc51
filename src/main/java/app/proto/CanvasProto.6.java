/*
 * Defines three enums of wire numbers (BlendMode, DirectionMode, PointerType) and the Stroke
 * message, which has four fields: a nested InterleaveAlgorithm at field 1, strings at fields 2 and
 * 4, and an int at field 3. Bytes enter through the Stroke parser, which loops over tags into a
 * fresh Stroke, keeps unrecognised fields in an UnknownFieldSet and attaches the partial message
 * if reading fails. Builders collect values, merge other Strokes or parsed input, and copy their
 * fields into a new Stroke in buildPartial. On output, getSerializedSize and writeTo skip default
 * values and visit fields in number order; size and hash are computed once and cached. Each string
 * field can hold a String or a ByteString, and getters and encoders swap one form for the other in
 * place.
 */
package app.proto;

import ink.AbstractMessage;
import com.google.protobuf.AbstractParser;
import ink.ByteString;
import ink.CodedInputStream;
import ink.CodedOutputStream;
import com.google.protobuf.Descriptors;
import ink.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import ink.Message;
import ink.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

/**
 * Holds the static descriptors and accessor tables next to the enums and the Stroke message;
 * Stroke uses only brushPropertiesMessage and brushPropertiesMessageAccessors.
 */
public final class CanvasProto {
    public static final Descriptors.Descriptor messageDescriptor1;
    public static final GeneratedMessageV3.FieldAccessorTable accessorTable1;
    public static final Descriptors.Descriptor messageDescriptor2;
    public static final GeneratedMessageV3.FieldAccessorTable accessorTable2;
    public static final Descriptors.Descriptor messageDescriptor3;
    public static final GeneratedMessageV3.FieldAccessorTable accessorTable3;
    public static final Descriptors.Descriptor messageDescriptor4;
    public static final Descriptors.Descriptor messageDescriptor5;
    public static final GeneratedMessageV3.FieldAccessorTable accessorTable4;
    public static final Descriptors.Descriptor messageDescriptor6;
    public static final GeneratedMessageV3.FieldAccessorTable accessorTable5;
    public static final GeneratedMessageV3.FieldAccessorTable accessorTable6;
    public static final Descriptors.Descriptor messageDescriptor7;
    public static final Descriptors.Descriptor messageDescriptor8;
    public static final GeneratedMessageV3.FieldAccessorTable accessorTable7;
    public static final Descriptors.Descriptor messageDescriptor9;
    public static final Descriptors.Descriptor messageDescriptor10;
    public static final Descriptors.Descriptor messageDescriptor11;
    public static final Descriptors.Descriptor messageDescriptor12;
    public static final GeneratedMessageV3.FieldAccessorTable accessorTable8;
    public static final Descriptors.Descriptor messageDescriptor13;
    public static final Descriptors.Descriptor messageDescriptor14;
    public static final Descriptors.Descriptor messageDescriptor15;
    public static final GeneratedMessageV3.FieldAccessorTable accessorTable9;
    public static final Descriptors.Descriptor messageDescriptor16;
    public static final Descriptors.Descriptor messageDescriptor17;
    public static final GeneratedMessageV3.FieldAccessorTable accessorTable10;
    public static final Descriptors.Descriptor messageDescriptor18;
    public static final GeneratedMessageV3.FieldAccessorTable accessorTable11;
    public static final Descriptors.Descriptor messageDescriptor19;
    public static final GeneratedMessageV3.FieldAccessorTable accessorTable12;
    public static final Descriptors.Descriptor messageDescriptor20;
    public static final Descriptors.Descriptor messageDescriptor21;
    public static final GeneratedMessageV3.FieldAccessorTable accessorTable13;
    /**
     * Stroke's descriptor: the builder's getDescriptorForType returns it, and its hash seeds every
     * Stroke.hashCode, so replacing it changes every hash.
     */
    public static final Descriptors.Descriptor brushPropertiesMessage;
    /**
     * Accessor table shared by Stroke and its Builder; both call ensureFieldAccessorsInitialized
     * with the same two classes before handing it out.
     */
    public static final GeneratedMessageV3.FieldAccessorTable brushPropertiesMessageAccessors;

    /**
     * Wire numbers 0 to 6 name the modes; UNRECOGNIZED carries -1, which no listed mode uses.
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

        public final int value;

        static {
            values();
        }

        BlendMode(int value) {
            this.value = value;
        }

        @Override
        public final int getNumber() {
            // -1 is not a number the encoding can carry for this enum, so the sentinel throws here
            // instead of leaking out as a value.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }
    }

    /**
     * Built like BlendMode, with valid numbers 0 to 2 and the same -1 sentinel that getNumber
     * rejects.
     */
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

    /**
     * Built like BlendMode, with valid numbers 0 to 3 and the same -1 sentinel that getNumber
     * rejects.
     */
    public enum PointerType implements Internal.EnumLite {
        PEN(0),
        TOUCH(1),
        MOUSE(2),
        CONTROLLER(3),
        UNRECOGNIZED(-1);

        public final int value;

        static {
            values();
        }

        PointerType(int value) {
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

    /**
     * Message whose fields are public and set directly by the parser and by Builder.buildPartial;
     * its cached size and hash are never reset after they are first computed.
     */
    public static final class Stroke extends GeneratedMessageV3 implements MessageOrBuilder {
        public static final Stroke DEFAULT_INSTANCE = new Stroke();
        /**
         * Reads tags until tag 0 or an end-group tag; a field seen more than once overwrites the
         * earlier value, except field 1, whose copies are merged.
         */
        public static final Parser<Stroke> parser = new AbstractParser<Stroke>() {
            @Override
            public Stroke parsePartialFrom(CodedInputStream input,
                                           ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                Stroke message = new Stroke();
                // The registry must be non-null even though no extension is looked up here; the
                // check runs before any byte is read.
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
                boolean done = false;
                try {
                    while (!done) {
                        // A tag is fieldNumber << 3 | wireType, and 0 marks the end of input.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // 10 = 1 << 3 | 2: field 1 as a length-delimited nested message.
                            case 10: {
                                InterleaveAlgorithm.Builder subBuilder = null;
                                InterleaveAlgorithm current = message.origin;
                                if (current != null) {
                                    subBuilder = current.toBuilder();
                                }
                                // The value just read is stored first; if an origin already
                                // existed, the code builds a merged copy from a builder of the old
                                // value and stores that, so fields set in the later copy win.
                                InterleaveAlgorithm read = message.origin =
                                        (InterleaveAlgorithm) input.readMessage(
                                                InterleaveAlgorithm.parser, extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(read);
                                    message.origin = subBuilder.buildPartial();
                                }
                                break;
                            }
                            // 18 = 2 << 3 | 2: field 2, length-delimited.
                            case 18:
                                message.title_ = input.n();
                                break;
                            // 24 = 3 << 3 | 0: field 3 as a varint.
                            case 24:
                                message.count = ((h6.i_2.a_2) input).l();
                                break;
                            // 34 = 4 << 3 | 2: field 4, length-delimited.
                            case 34:
                                message.label_ = input.n();
                                break;
                            default:
                                // Unrecognised tags are kept so that writeTo emits them again; a
                                // false return from mergeFieldFrom ends the loop.
                                if (!unknownFields.mergeFieldFrom(tag, input)) {
                                    done = true;
                                }
                                break;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    e.setUnfinishedMessage(message);
                    throw e;
                } catch (IOException e) {
                    InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e);
                    wrapped.setUnfinishedMessage(message);
                    throw wrapped;
                } finally {
                    // Runs on success and on failure, so even an unfinished message carries the
                    // unknown fields read so far.
                    message.unknownFields = unknownFields.build();
                }
                return message;
            }
        };
        /**
         * Null means absent: getOrigin then returns the default instance, and writeTo, size,
         * equals and hash all treat absence differently from an empty message.
         */
        public InterleaveAlgorithm origin;
        public int count;
        /**
         * -1 means not yet checked, 1 means initialized; the shown code never stores 0.
         */
        public byte memoizedIsInitialized = -1;
        // Holds either a String or the ByteString it was read as.
        public volatile Object title_;
        public volatile Object label_;

        public Stroke(GeneratedMessageV3.Builder builder) {
            super(builder);
        }

        /**
         * Strings start empty; count stays 0 and origin null by Java defaults, which is the
         * all-default message.
         */
        public Stroke() {
            title_ = "";
            label_ = "";
        }

        public static Parser<Stroke> parser() {
            return parser;
        }

        @Override
        public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            GeneratedMessageV3.FieldAccessorTable table = CanvasProto.brushPropertiesMessageAccessors;
            table.ensureFieldAccessorsInitialized(Stroke.class, Builder.class);
            return table;
        }

        @Override
        public final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        /**
         * The first call on a ByteString decodes it as UTF-8 and caches the String, so later calls
         * skip the decoding.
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

        public final InterleaveAlgorithm getOrigin() {
            InterleaveAlgorithm current = origin;
            return current == null ? InterleaveAlgorithm.DEFAULT_INSTANCE : current;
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
            // The default instance holds no data, so a bare builder gives the same result
            // mergeFrom would, without the copy.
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
            // -1 means not computed; the value is stored on the first call and returned unchanged
            // afterwards.
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }
            int total = 0;
            // A present but empty origin still costs 2 bytes, one for tag 10 and one for the zero
            // length.
            if (origin != null) {
                total = 0 + CodedOutputStream.computeMessageSize(1, getOrigin());
            }
            Object titleRef = title_;
            ByteString titleBytes;
            // Encoding turns a String into a ByteString and stores it back, so writeTo and later
            // calls reuse the bytes.
            if (titleRef instanceof String) {
                titleBytes = ByteString.copyFromUtf8((String) titleRef);
                title_ = titleBytes;
            } else {
                titleBytes = (ByteString) titleRef;
            }
            // An empty string is not written; for a title "ab" the field adds 4 bytes: tag 18,
            // length 2, then two bytes.
            if (!titleBytes.isEmpty()) {
                total += GeneratedMessageV3.computeStringSize(2, title_);
            }
            int countValue = count;
            if (countValue != 0) {
                total += CodedOutputStream.m(3, countValue);
            }
            Object labelRef = label_;
            ByteString labelBytes;
            if (labelRef instanceof String) {
                labelBytes = ByteString.copyFromUtf8((String) labelRef);
                label_ = labelBytes;
            } else {
                labelBytes = (ByteString) labelRef;
            }
            // Label is sized like title, then unknown field bytes are added before caching; empty
            // title, zero count, empty label and no origin give 0 plus the unknown fields.
            int withLabel = !labelBytes.isEmpty() ? total + GeneratedMessageV3.computeStringSize(4, label_) : total;
            return memoizedSize = unknownFields.getSerializedSize() + withLabel;
        }

        @Override
        public final boolean isInitialized() {
            // Stroke has no required fields, so the first call records 1 and every call returns
            // true.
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
            if (!(obj instanceof Stroke)) {
                // For any object that is not a Stroke, the base class equals decides.
                return super.equals(obj);
            }
            Stroke other = (Stroke) obj;
            InterleaveAlgorithm ownOrigin = origin;
            // Presence must match before values are compared: a set but default origin is not
            // equal to an absent one.
            if ((ownOrigin != null) != (other.origin != null)) {
                return false;
            }
            if (ownOrigin != null && !getOrigin().equals(other.getOrigin())) {
                return false;
            }
            // Strings compare through their getters, so one side holding a ByteString and the
            // other a String with the same text still counts as equal.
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
            // Fields are written in number order with the same skip rules as getSerializedSize, so
            // the cached size matches the bytes written.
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
                output.K(3, countValue);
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
            // Unknown fields go last, after all known fields.
            unknownFields.writeTo(output);
        }

        @Override
        public final Message.Builder newBuilderForType() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        @Override
        public final int hashCode() {
            // 0 doubles as "not computed", so a message whose hash happens to be 0 recomputes it
            // on every call.
            int cached = memoizedHashCode;
            if (cached != 0) {
                return cached;
            }
            // Each field mixes in (37 * hash + fieldNumber) * 53 before its value.
            int hash = CanvasProto.brushPropertiesMessage.hashCode() + 779;
            // The seed is 779 (19 * 41) plus the descriptor hash; origin is mixed in only when
            // present, so presence changes the hash just as it changes equals.
            if (origin != null) {
                hash = (hash * 37 + 1) * 53 + getOrigin().hashCode();
            }
            // Fields 2 to 4 are always mixed in, even at their defaults, so an empty title still
            // shifts the hash by its String hash, which is 0.
            hash = (hash * 37 + 2) * 53;
            hash = ((getTitle().hashCode() + hash) * 37 + 3) * 53;
            hash = ((hash + count) * 37 + 4) * 53;
            // The label ends with a multiply by 29 rather than another field step, and the unknown
            // fields' hash is added at the very end.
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

        /**
         * Holds pending values in fields that mirror Stroke's; buildPartial copies them over by
         * reference, and the merge and parse methods update them, calling onChanged at each
         * change.
         */
        public static final class Builder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
            public InterleaveAlgorithm origin;
            public int count_;
            public Object title_ = "";
            public Object label_ = "";

            public Builder() {
                // Reads the default instance so the message class is initialized first.
                Stroke defaultInstance = Stroke.DEFAULT_INSTANCE;
            }

            /**
             * As Stroke.isInitialized returns true, this differs from buildPartial only by making
             * that check.
             */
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
            public final void A(UnknownFieldSet unknownFields) {
                super.M(unknownFields);
            }

            @Override
            public final GeneratedMessageV3.Builder D_2(Descriptors.FieldDescriptor field, Object value) {
                super.D_2(field, value);
                return this;
            }

            @Override
            public final Message.Builder G(Message other) {
                // A Stroke is merged field by field; other message types go to super.z_4.
                if (other instanceof Stroke) {
                    mergeFrom((Stroke) other);
                } else {
                    super.z_4(other);
                }
                return this;
            }

            @Override
            public final MessageLite.Builder H(CodedInputStream input,
                                               ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                // Delegates to parseAndMerge, so a parse error still merges the fields read before
                // it.
                parseAndMerge(input, extensionRegistry);
                return this;
            }

            @Override
            public final GeneratedMessageV3.Builder I_2() {
                return (Builder) super.I_2();
            }

            @Override
            public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                GeneratedMessageV3.FieldAccessorTable table = CanvasProto.brushPropertiesMessageAccessors;
                table.ensureFieldAccessorsInitialized(Stroke.class, Builder.class);
                return table;
            }

            @Override
            public final GeneratedMessageV3.Builder M(UnknownFieldSet unknownFields) {
                return (Builder) super.M(unknownFields);
            }

            @Override
            public final GeneratedMessageV3.Builder P_2(Descriptors.FieldDescriptor field, Object value) {
                super.P_2(field, value);
                return this;
            }

            @Override
            public final GeneratedMessageV3.Builder Q_2(UnknownFieldSet unknownFields) {
                // Replaces the builder's unknown fields outright instead of merging, then marks
                // the builder changed.
                this.unknownFields = unknownFields;
                onChanged();
                return this;
            }

            @Override
            public final Stroke buildPartial() {
                Stroke result = new Stroke(this);
                result.origin = origin;
                result.title_ = title_;
                result.count = count_;
                result.label_ = label_;
                onBuilt();
                return result;
            }

            public final void mergeFrom(Stroke other) {
                // Merging the default instance changes nothing, so it returns early without
                // calling onChanged.
                if (other == Stroke.DEFAULT_INSTANCE) {
                    return;
                }
                if (other.origin != null) {
                    InterleaveAlgorithm otherOrigin = other.getOrigin();
                    InterleaveAlgorithm current = origin;
                    if (current != null) {
                        // Both origins are merged into a fresh builder, so fields set in other's
                        // origin override those in the current one while the rest are kept.
                        InterleaveAlgorithm.Builder merged = InterleaveAlgorithm.DEFAULT_INSTANCE.toBuilder();
                        merged.mergeFrom(current);
                        merged.mergeFrom(otherOrigin);
                        origin = merged.buildPartial();
                    } else {
                        // With no current origin, other's origin object is taken as is.
                        origin = otherOrigin;
                    }
                    onChanged();
                }
                // Empty strings and a zero count in other never overwrite set values here, so
                // merging can't reset a field to its default.
                if (!other.getTitle().isEmpty()) {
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
                // Other's unknown fields are passed to super.M, and onChanged then runs even if no
                // known field changed.
                super.M(other.unknownFields);
                onChanged();
            }

            public final void parseAndMerge(CodedInputStream input,
                                            ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                // Parses into a separate Stroke and merges it in, so any fields this builder
                // already holds stay unless the input sets them.
                Stroke parsed = null;
                try {
                    parsed = Stroke.parser.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException ipe) {
                    // The partial message is recovered from the exception, and the rethrown error
                    // is the unwrapped IOException where there is one.
                    parsed = (Stroke) ipe.getUnfinishedMessage();
                    throw ipe.unwrapIOException();
                } finally {
                    // Merging in finally means fields read before a failure still reach the
                    // builder before the exception leaves.
                    if (parsed != null) {
                        mergeFrom(parsed);
                    }
                }
            }

            @Override
            public final Object clone() throws CloneNotSupportedException {
                // Returns the copy made by super.I_2, cast to Builder; v_3 does the same.
                return (Builder) super.I_2();
            }

            @Override
            public final Message.Builder h0(UnknownFieldSet unknownFields) {
                // Like Q_2: the given set replaces the current unknown fields.
                this.unknownFields = unknownFields;
                onChanged();
                return this;
            }

            @Override
            public final Message.Builder i(Descriptors.FieldDescriptor field, Object value) {
                // Same as D_2: calls super.D_2 and returns this builder.
                super.D_2(field, value);
                return this;
            }

            @Override
            public final Message.Builder k(Descriptors.FieldDescriptor field, Object value) {
                // Same as P_2: calls super.P_2 and returns this builder.
                super.P_2(field, value);
                return this;
            }

            @Override
            public final Descriptors.Descriptor getDescriptorForType() {
                return CanvasProto.brushPropertiesMessage;
            }

            @Override
            public final Message getDefaultInstanceForType() {
                return Stroke.DEFAULT_INSTANCE;
            }

            @Override
            public final AbstractMessage.Builder v_3() {
                return (Builder) super.I_2();
            }

            @Override
            public final AbstractMessage.Builder y_4(CodedInputStream input,
                                                     ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                // Same path as H: input is read through parseAndMerge.
                parseAndMerge(input, extensionRegistry);
                return this;
            }

            @Override
            public final AbstractMessage.Builder z_4(Message other) {
                // Same dispatch as G: a Stroke is merged field by field, and any other message
                // goes to super.z_4.
                if (other instanceof Stroke) {
                    mergeFrom((Stroke) other);
                } else {
                    super.z_4(other);
                }
                return this;
            }
        }
    }
}
