/*
 * Defines protobuf-style message types for a canvas schema: two enums that map named constants to
 * wire numbers, and two messages, each with its own builder. ClipStyle holds two string fields and
 * Settings holds one int field. A builder's buildPartial or build copies its fields into a new
 * message. Parsing goes through each message's static PARSER, and the builder's mergeFromStream
 * merges the parsed result into the builder. writeTo and getSerializedSize skip any field that
 * holds its default (an empty string or zero), so a default value and an absent field encode the
 * same way. The descriptor and accessor-table statics are shared by each message and its builder.
 */
package app.proto;

import ink.AbstractMessage;
import ink.ByteString;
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

public final class CanvasProto {

    /**
     * Descriptor and accessor-table statics for the schema; of these, the nested classes below
     * read clipStyleDescriptor, clipStyleAccessorTable, settingsDescriptor and
     * settingsAccessorTable.
     */
    public static final Descriptors.Descriptor pointDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable blendModeAccessorTable;
    public static final Descriptors.Descriptor pathDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable pathAccessorTable;
    public static final Descriptors.Descriptor pointerDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable pointerAccessorTable;
    public static final Descriptors.Descriptor colorDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable colorAccessorTable;
    public static final Descriptors.Descriptor settingsDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable settingsAccessorTable;
    public static final Descriptors.Descriptor clipStyleDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable clipStyleAccessorTable;
    public static final Descriptors.Descriptor blendDescriptor2;
    public static final Descriptors.Descriptor brushDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable brushAccessorTable;
    public static final Descriptors.Descriptor TILT_DESCRIPTOR;
    public static final Descriptors.Descriptor lifetimeDescriptor;
    public static final Descriptors.Descriptor maskDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable ANGLE_FIELD_ACCESSOR_TABLE;
    public static final Descriptors.Descriptor OPACITY_DESCRIPTOR;
    public static final Descriptors.Descriptor SPACING_DESCRIPTOR;
    public static final Descriptors.Descriptor blendDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable blendAccessorTable;
    public static final Descriptors.Descriptor BRUSH_DESCRIPTOR;
    public static final Descriptors.Descriptor dragDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable STROKE_MESSAGE_FIELD_ACCESSOR_TABLE;
    public static final Descriptors.Descriptor BRUSH_DESCRIPTOR2;
    public static final GeneratedMessageV3.FieldAccessorTable BRUSH_FIELD_ACCESSOR_TABLE2;
    public static final Descriptors.Descriptor maskDescriptor2;
    public static final GeneratedMessageV3.FieldAccessorTable strokeAccessorTable;
    public static final Descriptors.Descriptor strokeDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable HARDNESS_FIELD_ACCESSOR_TABLE;

    /**
     * Wire numbers run from 0 to 6; UNRECOGNIZED carries -1 and stands for any number outside that
     * set.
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
            // Runs once when the class loads, after every constant exists; the returned array is
            // discarded.
            values();
        }

        BlendMode(int value) {
            number = value;
        }

        @Override
        public final int getNumber() {
            // Throwing here, rather than returning -1, keeps UNRECOGNIZED from ever being used as
            // a real wire number.
            if (this==UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return number;
        }
    }

    /**
     * Wire numbers run from 0 to 3, with UNRECOGNIZED at -1, and getNumber uses the same guard as
     * BlendMode.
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

        PointerType(int value) {
            number = value;
        }

        @Override
        public final int getNumber() {
            // Same rule as BlendMode: an unknown value has no number to give back.
            if (this==UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return number;
        }

    }
    /**
     * Message with two string fields: label is field 1 and description is field 2.
     */
    public static final class ClipStyle extends GeneratedMessageV3 implements MessageOrBuilder {
        public static final ClipStyle DEFAULT_INSTANCE;
        public static final TwoStringParser PARSER;

        /**
         * Tri-state cache for isInitialized: -1 means not yet computed and 1 means true.
         */
        public byte memoizedIsInitialized;
        // Holds either a String or its UTF-8 ByteString form.
        public volatile Object label;
        /**
         * Holds the same String-or-ByteString form as label.
         */
        public volatile Object description;
        /**
         * Leaves label and description unset; buildPartial assigns both right after calling this
         * constructor.
         */
        public ClipStyle(GeneratedMessageV3.Builder builder) {
            super(builder);
            memoizedIsInitialized = -1;
        }
        /**
         * Both strings start empty, which is exactly what DEFAULT_INSTANCE holds.
         */
        public ClipStyle() {
            memoizedIsInitialized = -1;
            label = "";
            description = "";
        }
        static {
            DEFAULT_INSTANCE = new ClipStyle();
            PARSER = new TwoStringParser();
        }
        @Override
        public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            GeneratedMessageV3.FieldAccessorTable accessorTable = clipStyleAccessorTable;
            // Binds the shared table to this message class and its builder class before handing it
            // out.
            accessorTable.ensureFieldAccessorsInitialized(ClipStyle.class,StrokeInfoBuilder.class);
            return accessorTable;
        }

        @Override
        public final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
            return new StrokeInfoBuilder(builderParent);
        }

        /**
         * Decodes a ByteString lazily and writes the String back into label, so later calls skip
         * the decode. The field can switch forms either way, because getSerializedSize and writeTo
         * replace a String with its bytes.
         */
        public final String getLabel() {
            Object object = label;
            if (object instanceof String) {
                return (String)object;
            }

            // For example, a label holding the UTF-8 bytes of "ab" decodes to "ab", and that
            // String replaces the bytes.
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
            StrokeInfoBuilder strokeInfoBuilder;
            // The default instance gets a fresh builder with no merge; merging it would change
            // nothing, since mergeFrom returns early on DEFAULT_INSTANCE.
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
            // memoizedSize is -1 until first computed; after that the cached value comes back
            // without re-reading the fields, which relies on the message not changing once built.
            int j, i = memoizedSize;
            if (i != -1) {
                return i;
            }
            i = 0;
            Object object = label;
            ByteString byteString;
            // Encodes the String once and stores the bytes, so the emptiness check counts bytes
            // and writeTo reuses this encoding.
            if (object instanceof String) {
                byteString = ByteString.copyFromUtf8((String) object);
                label = byteString;
            } else {
                byteString = (ByteString) object;
            }
            // An empty label is left off the wire entirely.
            if (!byteString.isEmpty()) {
                // The size covers the tag, the length prefix and the bytes: a label "ab" gives 1 +
                // 1 + 2 = 4.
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
            // Field 2 follows the same rule; with an empty label and description "xyz", the total
            // is 5 plus the size of any unknown fields.
            if (!byteString.isEmpty()) {
                j = i + GeneratedMessageV3.computeStringSize(2, description);
            }
            // Unknown fields kept from parsing are counted so they are written back out unchanged.
            j += unknownFields.getSerializedSize();
            memoizedSize = j;
            return j;
        }

        /**
         * ClipStyle has no checks of its own. The first call stores 1 and every later call returns
         * true from the cache.
         */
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
            // A non-ClipStyle argument falls through to the superclass comparison.
            Object object2 = this;
            if (object2 == object) {
                return true;
            }
            if (!(object instanceof ClipStyle)) {
                return super.equals(object);
            }
            object = (ClipStyle)object;
            // Compares the decoded strings, so a String label and a ByteString label holding the
            // same text count as equal.
            if (!((ClipStyle)object2).getLabel().equals(((ClipStyle)object).getLabel())) {
                return false;
            }
            if (!((ClipStyle)object2).getDescription().equals(((ClipStyle)object).getDescription())) {
                return false;
            }
            // Unknown fields must match too, so two messages with equal known fields can still
            // differ.
            return ((ClipStyle)object2).unknownFields.equals(((ClipStyle)object).unknownFields);
        }

        @Override
        public final void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            // Writes field 1, then field 2, then unknown fields, using the same skip-if-empty rule
            // as getSerializedSize so the precomputed size matches the bytes written.
            Object object = label;
            if (object instanceof String) {
                object = ByteString.copyFromUtf8((String)object);
                label =object;
            } else {
                object = (ByteString)object;
            }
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
            // A memoizedHashCode of 0 means not yet computed; a hash that itself comes out as 0 is
            // recomputed on each call.
            int i = memoizedHashCode;
            if (i != 0) {
                return i;
            }
            // The descriptor-derived seed is folded together with the label hash, the description
            // hash and the unknown fields, in that order.
            i = androidx.appcompat.widget.u_2.a(clipStyleDescriptor,779,37,1,53);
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

        /**
         * Builder for ClipStyle; it holds label and description in the same String-or-ByteString
         * form as the message.
         */
        public final static class StrokeInfoBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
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

            /**
             * buildPartial's result passes isInitialized, because ClipStyle's check always returns
             * true, so this returns the built message.
             */
            @Override
            public final Message build() {
                Message message = this.buildPartial();
                if (message.isInitialized()) {
                    return message;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException(message);
            }

            @Override
            public final void A(UnknownFieldSet unknownFieldSet) {
                // Forwards to the superclass unknown-field merge and drops its return value.
                super.mergeUnknownFields(unknownFieldSet);
            }

            @Override
            public final GeneratedMessageV3.Builder D_2(Descriptors.FieldDescriptor fieldDescriptor, Object object) {
                // Delegates to the superclass and returns this builder so calls can be chained.
                super.D_2(fieldDescriptor,object);
                return this;
            }

            @Override
            public final Message buildPartial() {
                // Copies the field objects in whatever form they currently hold; onBuilt is called
                // after the copy.
                ClipStyle clipStyle = new ClipStyle(this);
                clipStyle.label = label;
                clipStyle.description = description;
                onBuilt();
                return clipStyle;
            }

            @Override
            public final StrokeInfoBuilder mergeFrom(Message message) {
                // A ClipStyle goes to the typed merge below; any other message goes through the
                // superclass merge.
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
                GeneratedMessageV3.FieldAccessorTable accessorTable = clipStyleAccessorTable;
                accessorTable.ensureFieldAccessorsInitialized(ClipStyle.class,StrokeInfoBuilder.class);
                return accessorTable;
            }

            @Override
            public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
                return (StrokeInfoBuilder)super.mergeUnknownFields(unknownFieldSet);
            }

            @Override
            public final GeneratedMessageV3.Builder P_2(Descriptors.FieldDescriptor fieldDescriptor, Object object) {
                // Delegates to the superclass and returns this builder so calls can be chained.
                super.P_2(fieldDescriptor,object);
                return this;
            }

            @Override
            public final StrokeInfoBuilder setUnknownFields(UnknownFieldSet unknownFieldSet) {
                // Replaces, rather than merges, the builder's unknown fields.
                unknownFields = unknownFieldSet;
                onChanged();
                return this;
            }

            public final void mergeFrom(ClipStyle clipStyle) {
                // Merging the default instance changes nothing, so it returns early.
                if (clipStyle == ClipStyle.DEFAULT_INSTANCE) {
                    return;
                }
                // Only non-empty source fields overwrite the builder. For example, builder label
                // "a" merged with label "" and description "d" ends up with label "a" and
                // description "d".
                if (!clipStyle.getLabel().isEmpty()) {
                    // Copies the raw object, keeping whichever form the source held.
                    label = clipStyle.label;
                    onChanged();
                }
                if (!clipStyle.getDescription().isEmpty()) {
                    description = clipStyle.description;
                    onChanged();
                }
                // Unknown fields from the source are added to the builder's own set, not swapped
                // in.
                super.mergeUnknownFields(clipStyle.unknownFields);
                onChanged();
            }

            // Whatever was parsed is merged, also when parsing stops with an error.
            public final void mergeFromStream(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                ClipStyle clipStyle = null;
                try {
                    clipStyle = (ClipStyle) ClipStyle.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                    // The return still runs the finally block, so a successful parse is merged
                    // there too.
                    return;
                }
                catch (InvalidProtocolBufferException invalidProtocolException) {
                    // The partly parsed message is captured before the rethrow so the finally
                    // block can merge it; unwrapIOException rethrows the underlying IOException
                    // when there is one.
                    clipStyle = (ClipStyle) invalidProtocolException.unfinishedMessage;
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
                return clipStyleDescriptor;
            }

            @Override
            public final Message getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }
        }
    }
    /**
     * Message with one int field, number 1, where zero is the default that is never written.
     */
    public static final class Settings extends GeneratedMessageV3 implements MessageOrBuilder {
        public final static Settings DEFAULT_INSTANCE = new Settings();
        public final static IdentifierParser PARSER = new IdentifierParser();

        public int value;
        /**
         * The same tri-state cache as ClipStyle's memoizedIsInitialized: -1 means unknown and 1
         * means true.
         */
        public byte mi;

        public Settings(GeneratedMessageV3.Builder builder) {
            super(builder);
            mi = -1;
        }

        public Settings() {
            value = 0;
            mi = -1;
        }

        @Override
        public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            GeneratedMessageV3.FieldAccessorTable accessorTable = settingsAccessorTable;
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
            // value is read before the cache check, so it goes unused when a size is already
            // cached.
            int n = this.value;
            int n2 = memoizedSize;
            if (n2 != -1) {
                return n2;
            }
            n2 = 0;
            // A zero value adds nothing, so the default instance's size is just its unknown
            // fields.
            if (0 != n)
                n2 = 0 + CodedOutputStream.m(1, n);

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
            // Equal only when value and unknown fields both match.
            if (value != (settings = (Settings)object).value) {
                return false;
            }
            return unknownFields.equals(settings.unknownFields);
        }

        @Override
        public final void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            int n = this.value;

            // Zero is skipped, matching getSerializedSize, so the reported size equals the bytes
            // written.
            if (0 != n) {
                codedOutputStream.K(1, n);
            }

            // Unknown fields come last, after the known field.
            unknownFields.writeTo(codedOutputStream);
        }

        @Override
        public final Message.Builder newBuilderForType() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        @Override
        public final int hashCode() {
            // 0 means the hash is not yet cached, the same as in ClipStyle.
            int n = memoizedHashCode;
            int n2;
            if (n != 0) {
                return n;
            }
            Descriptors.Descriptor descriptor = settingsDescriptor;
            n = androidx.appcompat.widget.u_2.a(descriptor, 779, 37, 1, 53);
            // With value 3 and seed s, this gives (s + 3) * 29, and the unknown-fields hash is
            // added to that.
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

        /**
         * Builder for Settings; value starts at 0, the field's default.
         */
        public final static class SettingsBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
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
                // Settings' isInitialized always returns true, so this returns buildPartial's
                // result.
                Settings settings = this.buildPartial();
                if (settings.isInitialized()) {
                    return settings;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException(settings);
            }

            @Override
            public final void A(UnknownFieldSet unknownFieldSet) {
                // Forwards to the superclass unknown-field merge and drops its return value.
                super.mergeUnknownFields(unknownFieldSet);
            }

            @Override
            public final GeneratedMessageV3.Builder D_2(Descriptors.FieldDescriptor fieldDescriptor, Object object) {
                // Delegates to the superclass and returns this builder so calls can be chained.
                super.D_2(fieldDescriptor, object);
                return this;
            }

            @Override
            public final SettingsBuilder mergeFrom(Message message) {
                // A Settings goes to the typed merge below; any other message goes through the
                // superclass merge.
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
                GeneratedMessageV3.FieldAccessorTable accessorTable = settingsAccessorTable;
                accessorTable.ensureFieldAccessorsInitialized(Settings.class, SettingsBuilder.class);
                return accessorTable;
            }

            @Override
            public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
                return (SettingsBuilder)super.mergeUnknownFields(unknownFieldSet);
            }

            @Override
            public final GeneratedMessageV3.Builder P_2(Descriptors.FieldDescriptor fieldDescriptor, Object object) {
                // Delegates to the superclass and returns this builder so calls can be chained.
                super.P_2(fieldDescriptor, object);
                return this;
            }

            @Override
            public final SettingsBuilder setUnknownFields(UnknownFieldSet unknownFieldSet) {
                // Replaces, rather than merges, the builder's unknown fields.
                unknownFields = unknownFieldSet;
                onChanged();
                return this;
            }

            @Override
            public final Settings buildPartial() {
                // The constructor takes only the builder; the field is copied in on the next line.
                Settings settings = new Settings(this);
                settings.value = this.value;
                this.onBuilt();
                return settings;
            }

            public final void mergeFrom(Settings settings) {
                // Merging the default instance is a no-op.
                if (settings == Settings.DEFAULT_INSTANCE) {
                    return;
                }
                // A source value of 0 cannot clear the builder: a builder holding 5 merged with 0
                // still holds 5.
                if (settings.value != 0) {
                    this.value = settings.value;

                    onChanged();
                }
                // Unknown fields from the source are added to the builder's own set.
                super.mergeUnknownFields(settings.unknownFields);
                this.onChanged();
            }

            // Whatever was parsed is merged, also when parsing stops with an error.
            public final void mergeFromStream(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                Settings settings = null;
                try {
                    settings = (Settings)Settings.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                    // The return still runs the finally block, so a successful parse is merged
                    // there too.
                    return;
                }
                catch (InvalidProtocolBufferException invalidProtocolException) {
                    // The partly parsed message is captured before the rethrow so the finally
                    // block can merge it.
                    settings = (Settings)invalidProtocolException.unfinishedMessage;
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
                Descriptors.Descriptor descriptor = CanvasProto.settingsDescriptor;
                return descriptor;
            }

            @Override
            public final Message getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }
        }
    }

}
