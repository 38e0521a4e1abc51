package app.proto;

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
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Protobuf classes of the ink file's input, ink data, brush and structure chunks (input.proto, proto3),
 * in the form protoc generates for the full runtime, holding the members the app uses. Most messages
 * are read by the parser classes beside this file, which fill the package-private fields directly;
 * the field numbers and wire types are theirs. Frame, Composite, ItemList, ItemList2, Scene2, Element2
 * and PointerInfo have no parser class and read themselves; their field numbers follow the order of
 * their fields.
 */
public final class InputProto {
    private InputProto() {
    }

    public enum InkInputProviderType implements Internal.EnumLite {
        PEN(0),
        TOUCH(1),
        MOUSE(2),
        CONTROLLER(3),
        UNRECOGNIZED(-1);

        private final int value;

        InkInputProviderType(int value) {
            this.value = value;
        }

        @Override
        public int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }
    }

    public enum InkState implements Internal.EnumLite {
        PLANE(0),
        HOVERING(1),
        IN_VOLUME(2),
        VOLUME_HOVERING(3),
        UNRECOGNIZED(-1);

        private final int value;

        InkState(int value) {
            this.value = value;
        }

        @Override
        public int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }
    }

    public enum InkStructureType implements Internal.EnumLite {
        STROKE(0),
        SENSOR_DATA(1),
        UNRECOGNIZED(-1);

        private final int value;

        InkStructureType(int value) {
            this.value = value;
        }

        @Override
        public int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }
    }

    public static final class NameLabel extends GeneratedMessageV3 implements MessageOrBuilder {
        NameLabel(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        NameLabel() {
            name = "";
            label = "";
        }

        /** Lets the parser in this package hand over the unknown fields it collected. */
        void setParsedUnknownFields(UnknownFieldSet unknownFields) {
            this.unknownFields = unknownFields;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return internal_static_input_NameLabel_fieldAccessorTable.ensureFieldAccessorsInitialized(NameLabel.class, NameLabel.Builder.class);
        }

        String name;

        public String getName() {
            return name;
        }

        String label;

        public String getValue() {
            return label;
        }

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
            if (!label.isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, label);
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
            if (!label.isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(2, label);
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
            if (!(obj instanceof NameLabel)) {
                return super.equals(obj);
            }
            NameLabel other = (NameLabel) obj;

            if (!name.equals(other.name)) return false;
            if (!label.equals(other.label)) return false;
            if (!getUnknownFields().equals(other.getUnknownFields())) return false;
            return true;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + internal_static_input_NameLabel_descriptor.hashCode();
            hash = (37 * hash) + 1;
            hash = (53 * hash) + name.hashCode();
            hash = (37 * hash) + 2;
            hash = (53 * hash) + label.hashCode();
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
            private String name = "";
            private String label = "";

            Builder() {
            }

            Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return internal_static_input_NameLabel_fieldAccessorTable.ensureFieldAccessorsInitialized(NameLabel.class, NameLabel.Builder.class);
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return internal_static_input_NameLabel_descriptor;
            }

            @Override
            public NameLabel getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }

            @Override
            public NameLabel build() {
                NameLabel result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public NameLabel buildPartial() {
                NameLabel result = new NameLabel(this);
                result.name = name;
                result.label = label;
                onBuilt();
                return result;
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof NameLabel) {
                    return mergeFrom((NameLabel) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(NameLabel other) {
                if (other == DEFAULT_INSTANCE) return this;
                if (!other.name.isEmpty()) {
                    name = other.name;
                }
                if (!other.label.isEmpty()) {
                    label = other.label;
                }
                mergeUnknownFields(other.getUnknownFields());
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                NameLabel parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (NameLabel) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

        }

        public static final NameLabel DEFAULT_INSTANCE = new NameLabel();

        public static final Parser<NameLabel> PARSER = new PairParser();

        @Override
        public Parser<NameLabel> getParserForType() {
            return PARSER;
        }

        @Override
        public NameLabel getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }
    }

    public static final class ItemList2 extends GeneratedMessageV3 implements MessageOrBuilder {
        ItemList2(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        ItemList2() {
            properties = Collections.emptyList();
        }

        ItemList2(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            if ((mutable_bitField0_ & 0x1) == 0) {
                                properties = new ArrayList<>();
                                mutable_bitField0_ |= 0x1;
                            }
                            properties.add(input.readMessage(NameLabel.PARSER, extensionRegistry));
                            break;
                        default:
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                if ((mutable_bitField0_ & 0x1) != 0) {
                    properties = Collections.unmodifiableList(properties);
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return internal_static_input_ItemList2_fieldAccessorTable.ensureFieldAccessorsInitialized(ItemList2.class, ItemList2.ItemListBuilder.class);
        }

        List<NameLabel> properties;

        public List<NameLabel> getPropertiesList() {
            return properties;
        }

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
            for (int i = 0; i < properties.size(); i++) {
                output.writeMessage(1, properties.get(i));
            }
            getUnknownFields().writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            for (int i = 0; i < properties.size(); i++) {
                size += CodedOutputStream.computeMessageSize(1, properties.get(i));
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
            if (!(obj instanceof ItemList2)) {
                return super.equals(obj);
            }
            ItemList2 other = (ItemList2) obj;

            if (!properties.equals(other.properties)) return false;
            if (!getUnknownFields().equals(other.getUnknownFields())) return false;
            return true;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + internal_static_input_ItemList2_descriptor.hashCode();
            if (properties.size() > 0) {
                hash = (37 * hash) + 1;
                hash = (53 * hash) + properties.hashCode();
            }
            hash = (29 * hash) + getUnknownFields().hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static ItemList2 parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        @Override
        public ItemListBuilder newBuilderForType() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        @Override
        public ItemListBuilder toBuilder() {
            return this == DEFAULT_INSTANCE ? new ItemListBuilder() : new ItemListBuilder().mergeFrom(this);
        }

        @Override
        protected ItemListBuilder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new ItemListBuilder(parent);
        }

        public static final class ItemListBuilder extends GeneratedMessageV3.Builder<ItemListBuilder> implements MessageOrBuilder {
            private int bitField0_;
            private List<NameLabel> properties = Collections.emptyList();

            ItemListBuilder() {
            }

            ItemListBuilder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return internal_static_input_ItemList2_fieldAccessorTable.ensureFieldAccessorsInitialized(ItemList2.class, ItemList2.ItemListBuilder.class);
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return internal_static_input_ItemList2_descriptor;
            }

            @Override
            public ItemList2 getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }

            @Override
            public ItemList2 build() {
                ItemList2 result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public ItemList2 buildPartial() {
                ItemList2 result = new ItemList2(this);
                if ((bitField0_ & 0x1) != 0) {
                    properties = Collections.unmodifiableList(properties);
                    bitField0_ &= ~0x1;
                }
                result.properties = properties;
                onBuilt();
                return result;
            }

            @Override
            public ItemListBuilder mergeFrom(Message other) {
                if (other instanceof ItemList2) {
                    return mergeFrom((ItemList2) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public ItemListBuilder mergeFrom(ItemList2 other) {
                if (other == DEFAULT_INSTANCE) return this;
                if (!other.properties.isEmpty()) {
                    if (properties.isEmpty()) {
                        properties = other.properties;
                        bitField0_ &= ~0x1;
                    } else {
                        ensurePropertiesIsMutable();
                        properties.addAll(other.properties);
                    }
                }
                mergeUnknownFields(other.getUnknownFields());
                onChanged();
                return this;
            }

            @Override
            public ItemListBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                ItemList2 parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (ItemList2) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private void ensurePropertiesIsMutable() {
                if ((bitField0_ & 0x1) == 0) {
                    properties = new ArrayList<>(properties);
                    bitField0_ |= 0x1;
                }
            }

        }

        public static final ItemList2 DEFAULT_INSTANCE = new ItemList2();

        public static final Parser<ItemList2> PARSER = new AbstractParser<ItemList2>() {
            @Override
            public ItemList2 parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new ItemList2(input, extensionRegistry);
            }
        };

        @Override
        public Parser<ItemList2> getParserForType() {
            return PARSER;
        }

        @Override
        public ItemList2 getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }
    }

    public static final class Config extends GeneratedMessageV3 implements MessageOrBuilder {
        Config(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        Config() {
            firstType = ByteString.EMPTY;
            secondType = ByteString.EMPTY;
            thirdType = ByteString.EMPTY;
        }

        /** Lets the parser in this package hand over the unknown fields it collected. */
        void setParsedUnknownFields(UnknownFieldSet unknownFields) {
            this.unknownFields = unknownFields;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return internal_static_input_Config_fieldAccessorTable.ensureFieldAccessorsInitialized(Config.class, Config.Builder.class);
        }

        ByteString firstType;

        public ByteString getId() {
            return firstType;
        }

        ByteString secondType;

        public ByteString getEnvironmentID() {
            return secondType;
        }

        ByteString thirdType;

        public ByteString getSensorContextID() {
            return thirdType;
        }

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
            if (!firstType.isEmpty()) {
                output.writeBytes(1, firstType);
            }
            if (!secondType.isEmpty()) {
                output.writeBytes(2, secondType);
            }
            if (!thirdType.isEmpty()) {
                output.writeBytes(3, thirdType);
            }
            getUnknownFields().writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (!firstType.isEmpty()) {
                size += CodedOutputStream.computeBytesSize(1, firstType);
            }
            if (!secondType.isEmpty()) {
                size += CodedOutputStream.computeBytesSize(2, secondType);
            }
            if (!thirdType.isEmpty()) {
                size += CodedOutputStream.computeBytesSize(3, thirdType);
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
            if (!(obj instanceof Config)) {
                return super.equals(obj);
            }
            Config other = (Config) obj;

            if (!firstType.equals(other.firstType)) return false;
            if (!secondType.equals(other.secondType)) return false;
            if (!thirdType.equals(other.thirdType)) return false;
            if (!getUnknownFields().equals(other.getUnknownFields())) return false;
            return true;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + internal_static_input_Config_descriptor.hashCode();
            hash = (37 * hash) + 1;
            hash = (53 * hash) + firstType.hashCode();
            hash = (37 * hash) + 2;
            hash = (53 * hash) + secondType.hashCode();
            hash = (37 * hash) + 3;
            hash = (53 * hash) + thirdType.hashCode();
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
            private ByteString firstType = ByteString.EMPTY;
            private ByteString secondType = ByteString.EMPTY;
            private ByteString thirdType = ByteString.EMPTY;

            Builder() {
            }

            Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return internal_static_input_Config_fieldAccessorTable.ensureFieldAccessorsInitialized(Config.class, Config.Builder.class);
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return internal_static_input_Config_descriptor;
            }

            @Override
            public Config getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }

            @Override
            public Config build() {
                Config result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public Config buildPartial() {
                Config result = new Config(this);
                result.firstType = firstType;
                result.secondType = secondType;
                result.thirdType = thirdType;
                onBuilt();
                return result;
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof Config) {
                    return mergeFrom((Config) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(Config other) {
                if (other == DEFAULT_INSTANCE) return this;
                if (!other.firstType.isEmpty()) {
                    firstType = other.firstType;
                }
                if (!other.secondType.isEmpty()) {
                    secondType = other.secondType;
                }
                if (!other.thirdType.isEmpty()) {
                    thirdType = other.thirdType;
                }
                mergeUnknownFields(other.getUnknownFields());
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                Config parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (Config) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

        }

        public static final Config DEFAULT_INSTANCE = new Config();

        public static final Parser<Config> PARSER = new LabelParser();

        @Override
        public Parser<Config> getParserForType() {
            return PARSER;
        }

        @Override
        public Config getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }
    }

    public static final class PointerSample extends GeneratedMessageV3 implements MessageOrBuilder {
        PointerSample(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        PointerSample() {
            label = ByteString.EMPTY;
            samples = Collections.emptyList();
        }

        /** Lets the parser in this package hand over the unknown fields it collected. */
        void setParsedUnknownFields(UnknownFieldSet unknownFields) {
            this.unknownFields = unknownFields;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return internal_static_input_PointerSample_fieldAccessorTable.ensureFieldAccessorsInitialized(PointerSample.class, PointerSample.PointerSampleBuilder.class);
        }

        ByteString label;

        public ByteString getId() {
            return label;
        }

        int toolType;

        public int getTypeValue() {
            return toolType;
        }

        List<NameLabel> samples;

        public List<NameLabel> getPropertiesList() {
            return samples;
        }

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
            if (!label.isEmpty()) {
                output.writeBytes(1, label);
            }
            if (toolType != 0) {
                output.writeEnum(2, toolType);
            }
            for (int i = 0; i < samples.size(); i++) {
                output.writeMessage(3, samples.get(i));
            }
            getUnknownFields().writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (!label.isEmpty()) {
                size += CodedOutputStream.computeBytesSize(1, label);
            }
            if (toolType != 0) {
                size += CodedOutputStream.computeEnumSize(2, toolType);
            }
            for (int i = 0; i < samples.size(); i++) {
                size += CodedOutputStream.computeMessageSize(3, samples.get(i));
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
            if (!(obj instanceof PointerSample)) {
                return super.equals(obj);
            }
            PointerSample other = (PointerSample) obj;

            if (!label.equals(other.label)) return false;
            if (toolType != other.toolType) return false;
            if (!samples.equals(other.samples)) return false;
            if (!getUnknownFields().equals(other.getUnknownFields())) return false;
            return true;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + internal_static_input_PointerSample_descriptor.hashCode();
            hash = (37 * hash) + 1;
            hash = (53 * hash) + label.hashCode();
            hash = (37 * hash) + 2;
            hash = (53 * hash) + toolType;
            if (samples.size() > 0) {
                hash = (37 * hash) + 3;
                hash = (53 * hash) + samples.hashCode();
            }
            hash = (29 * hash) + getUnknownFields().hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        @Override
        public PointerSampleBuilder newBuilderForType() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        @Override
        public PointerSampleBuilder toBuilder() {
            return this == DEFAULT_INSTANCE ? new PointerSampleBuilder() : new PointerSampleBuilder().mergeFrom(this);
        }

        @Override
        protected PointerSampleBuilder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new PointerSampleBuilder(parent);
        }

        public static final class PointerSampleBuilder extends GeneratedMessageV3.Builder<PointerSampleBuilder> implements MessageOrBuilder {
            private int bitField0_;
            private ByteString label = ByteString.EMPTY;
            private int toolType = 0;
            private List<NameLabel> samples = Collections.emptyList();

            PointerSampleBuilder() {
            }

            PointerSampleBuilder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return internal_static_input_PointerSample_fieldAccessorTable.ensureFieldAccessorsInitialized(PointerSample.class, PointerSample.PointerSampleBuilder.class);
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return internal_static_input_PointerSample_descriptor;
            }

            @Override
            public PointerSample getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }

            @Override
            public PointerSample build() {
                PointerSample result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public PointerSample buildPartial() {
                PointerSample result = new PointerSample(this);
                result.label = label;
                result.toolType = toolType;
                if ((bitField0_ & 0x1) != 0) {
                    samples = Collections.unmodifiableList(samples);
                    bitField0_ &= ~0x1;
                }
                result.samples = samples;
                onBuilt();
                return result;
            }

            @Override
            public PointerSampleBuilder mergeFrom(Message other) {
                if (other instanceof PointerSample) {
                    return mergeFrom((PointerSample) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public PointerSampleBuilder mergeFrom(PointerSample other) {
                if (other == DEFAULT_INSTANCE) return this;
                if (!other.label.isEmpty()) {
                    label = other.label;
                }
                if (other.toolType != 0) {
                    toolType = other.toolType;
                }
                if (!other.samples.isEmpty()) {
                    if (samples.isEmpty()) {
                        samples = other.samples;
                        bitField0_ &= ~0x1;
                    } else {
                        ensureSamplesIsMutable();
                        samples.addAll(other.samples);
                    }
                }
                mergeUnknownFields(other.getUnknownFields());
                onChanged();
                return this;
            }

            @Override
            public PointerSampleBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                PointerSample parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (PointerSample) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private void ensureSamplesIsMutable() {
                if ((bitField0_ & 0x1) == 0) {
                    samples = new ArrayList<>(samples);
                    bitField0_ |= 0x1;
                }
            }

        }

        public static final PointerSample DEFAULT_INSTANCE = new PointerSample();

        public static final Parser<PointerSample> PARSER = new InputProto$PointerSample$BatchParser();

        @Override
        public Parser<PointerSample> getParserForType() {
            return PARSER;
        }

        @Override
        public PointerSample getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }
    }

    public static final class Trail extends GeneratedMessageV3 implements MessageOrBuilder {
        Trail(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        Trail() {
            label = ByteString.EMPTY;
            points = Collections.emptyList();
        }

        /** Lets the parser in this package hand over the unknown fields it collected. */
        void setParsedUnknownFields(UnknownFieldSet unknownFields) {
            this.unknownFields = unknownFields;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return internal_static_input_Trail_fieldAccessorTable.ensureFieldAccessorsInitialized(Trail.class, Trail.TrailBuilder.class);
        }

        ByteString label;

        public ByteString getId() {
            return label;
        }

        List<NameLabel> points;

        public List<NameLabel> getPropertiesList() {
            return points;
        }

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
            if (!label.isEmpty()) {
                output.writeBytes(1, label);
            }
            for (int i = 0; i < points.size(); i++) {
                output.writeMessage(2, points.get(i));
            }
            getUnknownFields().writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (!label.isEmpty()) {
                size += CodedOutputStream.computeBytesSize(1, label);
            }
            for (int i = 0; i < points.size(); i++) {
                size += CodedOutputStream.computeMessageSize(2, points.get(i));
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
            if (!(obj instanceof Trail)) {
                return super.equals(obj);
            }
            Trail other = (Trail) obj;

            if (!label.equals(other.label)) return false;
            if (!points.equals(other.points)) return false;
            if (!getUnknownFields().equals(other.getUnknownFields())) return false;
            return true;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + internal_static_input_Trail_descriptor.hashCode();
            hash = (37 * hash) + 1;
            hash = (53 * hash) + label.hashCode();
            if (points.size() > 0) {
                hash = (37 * hash) + 2;
                hash = (53 * hash) + points.hashCode();
            }
            hash = (29 * hash) + getUnknownFields().hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        @Override
        public TrailBuilder newBuilderForType() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        @Override
        public TrailBuilder toBuilder() {
            return this == DEFAULT_INSTANCE ? new TrailBuilder() : new TrailBuilder().mergeFrom(this);
        }

        @Override
        protected TrailBuilder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new TrailBuilder(parent);
        }

        public static final class TrailBuilder extends GeneratedMessageV3.Builder<TrailBuilder> implements MessageOrBuilder {
            private int bitField0_;
            private ByteString label = ByteString.EMPTY;
            private List<NameLabel> points = Collections.emptyList();

            TrailBuilder() {
            }

            TrailBuilder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return internal_static_input_Trail_fieldAccessorTable.ensureFieldAccessorsInitialized(Trail.class, Trail.TrailBuilder.class);
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return internal_static_input_Trail_descriptor;
            }

            @Override
            public Trail getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }

            @Override
            public Trail build() {
                Trail result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public Trail buildPartial() {
                Trail result = new Trail(this);
                result.label = label;
                if ((bitField0_ & 0x1) != 0) {
                    points = Collections.unmodifiableList(points);
                    bitField0_ &= ~0x1;
                }
                result.points = points;
                onBuilt();
                return result;
            }

            @Override
            public TrailBuilder mergeFrom(Message other) {
                if (other instanceof Trail) {
                    return mergeFrom((Trail) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public TrailBuilder mergeFrom(Trail other) {
                if (other == DEFAULT_INSTANCE) return this;
                if (!other.label.isEmpty()) {
                    label = other.label;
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
                mergeUnknownFields(other.getUnknownFields());
                onChanged();
                return this;
            }

            @Override
            public TrailBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                Trail parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (Trail) e.getUnfinishedMessage();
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

        public static final Trail DEFAULT_INSTANCE = new Trail();

        public static final Parser<Trail> PARSER = new SeriesParser();

        @Override
        public Parser<Trail> getParserForType() {
            return PARSER;
        }

        @Override
        public Trail getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }
    }

    public static final class InputEvent extends GeneratedMessageV3 implements MessageOrBuilder {
        InputEvent(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        InputEvent() {
            type2 = ByteString.EMPTY;
            points2 = Collections.emptyList();
        }

        /** Lets the parser in this package hand over the unknown fields it collected. */
        void setParsedUnknownFields(UnknownFieldSet unknownFields) {
            this.unknownFields = unknownFields;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return internal_static_input_InputEvent_fieldAccessorTable.ensureFieldAccessorsInitialized(InputEvent.class, InputEvent.Builder.class);
        }

        ByteString type2;

        public ByteString getId() {
            return type2;
        }

        List<NameLabel> points2;

        public List<NameLabel> getPropertiesList() {
            return points2;
        }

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
            if (!type2.isEmpty()) {
                output.writeBytes(1, type2);
            }
            for (int i = 0; i < points2.size(); i++) {
                output.writeMessage(2, points2.get(i));
            }
            getUnknownFields().writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (!type2.isEmpty()) {
                size += CodedOutputStream.computeBytesSize(1, type2);
            }
            for (int i = 0; i < points2.size(); i++) {
                size += CodedOutputStream.computeMessageSize(2, points2.get(i));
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
            if (!(obj instanceof InputEvent)) {
                return super.equals(obj);
            }
            InputEvent other = (InputEvent) obj;

            if (!type2.equals(other.type2)) return false;
            if (!points2.equals(other.points2)) return false;
            if (!getUnknownFields().equals(other.getUnknownFields())) return false;
            return true;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + internal_static_input_InputEvent_descriptor.hashCode();
            hash = (37 * hash) + 1;
            hash = (53 * hash) + type2.hashCode();
            if (points2.size() > 0) {
                hash = (37 * hash) + 2;
                hash = (53 * hash) + points2.hashCode();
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
            private ByteString type2 = ByteString.EMPTY;
            private List<NameLabel> points2 = Collections.emptyList();

            Builder() {
            }

            Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return internal_static_input_InputEvent_fieldAccessorTable.ensureFieldAccessorsInitialized(InputEvent.class, InputEvent.Builder.class);
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return internal_static_input_InputEvent_descriptor;
            }

            @Override
            public InputEvent getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }

            @Override
            public InputEvent build() {
                InputEvent result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public InputEvent buildPartial() {
                InputEvent result = new InputEvent(this);
                result.type2 = type2;
                if ((bitField0_ & 0x1) != 0) {
                    points2 = Collections.unmodifiableList(points2);
                    bitField0_ &= ~0x1;
                }
                result.points2 = points2;
                onBuilt();
                return result;
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof InputEvent) {
                    return mergeFrom((InputEvent) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(InputEvent other) {
                if (other == DEFAULT_INSTANCE) return this;
                if (!other.type2.isEmpty()) {
                    type2 = other.type2;
                }
                if (!other.points2.isEmpty()) {
                    if (points2.isEmpty()) {
                        points2 = other.points2;
                        bitField0_ &= ~0x1;
                    } else {
                        ensurePoints2IsMutable();
                        points2.addAll(other.points2);
                    }
                }
                mergeUnknownFields(other.getUnknownFields());
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                InputEvent parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (InputEvent) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private void ensurePoints2IsMutable() {
                if ((bitField0_ & 0x1) == 0) {
                    points2 = new ArrayList<>(points2);
                    bitField0_ |= 0x1;
                }
            }

        }

        public static final InputEvent DEFAULT_INSTANCE = new InputEvent();

        public static final Parser<InputEvent> PARSER = new InputProto$InputEvent$GroupParser();

        @Override
        public Parser<InputEvent> getParserForType() {
            return PARSER;
        }

        @Override
        public InputEvent getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }
    }

    public static final class Hover extends GeneratedMessageV3 implements MessageOrBuilder {
        Hover(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        Hover() {
            payload = ByteString.EMPTY;
            label = "";
        }

        /** Lets the parser in this package hand over the unknown fields it collected. */
        void setParsedUnknownFields(UnknownFieldSet unknownFields) {
            this.unknownFields = unknownFields;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return internal_static_input_Hover_fieldAccessorTable.ensureFieldAccessorsInitialized(Hover.class, Hover.PointerEventBuilder.class);
        }

        ByteString payload;

        String label;

        public String getType() {
            return label;
        }

        int unit;

        public int getMetricValue() {
            return unit;
        }

        double weight;

        public double getResolution() {
            return weight;
        }

        float pressure;

        public float getMin() {
            return pressure;
        }

        float tilt;

        public float getMax() {
            return tilt;
        }

        int pointerId;

        public int getPrecision() {
            return pointerId;
        }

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
            if (!payload.isEmpty()) {
                output.writeBytes(1, payload);
            }
            if (!label.isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, label);
            }
            if (unit != 0) {
                output.writeEnum(3, unit);
            }
            if (Double.doubleToRawLongBits(weight) != 0) {
                output.writeDouble(4, weight);
            }
            if (Float.floatToRawIntBits(pressure) != 0) {
                output.writeFloat(5, pressure);
            }
            if (Float.floatToRawIntBits(tilt) != 0) {
                output.writeFloat(6, tilt);
            }
            if (pointerId != 0) {
                output.writeUInt32(7, pointerId);
            }
            getUnknownFields().writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (!payload.isEmpty()) {
                size += CodedOutputStream.computeBytesSize(1, payload);
            }
            if (!label.isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(2, label);
            }
            if (unit != 0) {
                size += CodedOutputStream.computeEnumSize(3, unit);
            }
            if (Double.doubleToRawLongBits(weight) != 0) {
                size += CodedOutputStream.computeDoubleSize(4, weight);
            }
            if (Float.floatToRawIntBits(pressure) != 0) {
                size += CodedOutputStream.computeFloatSize(5, pressure);
            }
            if (Float.floatToRawIntBits(tilt) != 0) {
                size += CodedOutputStream.computeFloatSize(6, tilt);
            }
            if (pointerId != 0) {
                size += CodedOutputStream.computeUInt32Size(7, pointerId);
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
            if (!(obj instanceof Hover)) {
                return super.equals(obj);
            }
            Hover other = (Hover) obj;

            if (!payload.equals(other.payload)) return false;
            if (!label.equals(other.label)) return false;
            if (unit != other.unit) return false;
            if (Double.doubleToLongBits(weight) != Double.doubleToLongBits(other.weight)) return false;
            if (Float.floatToIntBits(pressure) != Float.floatToIntBits(other.pressure)) return false;
            if (Float.floatToIntBits(tilt) != Float.floatToIntBits(other.tilt)) return false;
            if (pointerId != other.pointerId) return false;
            if (!getUnknownFields().equals(other.getUnknownFields())) return false;
            return true;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + internal_static_input_Hover_descriptor.hashCode();
            hash = (37 * hash) + 1;
            hash = (53 * hash) + payload.hashCode();
            hash = (37 * hash) + 2;
            hash = (53 * hash) + label.hashCode();
            hash = (37 * hash) + 3;
            hash = (53 * hash) + unit;
            hash = (37 * hash) + 4;
            hash = (53 * hash) + Internal.hashLong(Double.doubleToLongBits(weight));
            hash = (37 * hash) + 5;
            hash = (53 * hash) + Float.floatToIntBits(pressure);
            hash = (37 * hash) + 6;
            hash = (53 * hash) + Float.floatToIntBits(tilt);
            hash = (37 * hash) + 7;
            hash = (53 * hash) + pointerId;
            hash = (29 * hash) + getUnknownFields().hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        @Override
        public PointerEventBuilder newBuilderForType() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        @Override
        public PointerEventBuilder toBuilder() {
            return this == DEFAULT_INSTANCE ? new PointerEventBuilder() : new PointerEventBuilder().mergeFrom(this);
        }

        @Override
        protected PointerEventBuilder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new PointerEventBuilder(parent);
        }

        public static final class PointerEventBuilder extends GeneratedMessageV3.Builder<PointerEventBuilder> implements MessageOrBuilder {
            private ByteString payload = ByteString.EMPTY;
            private String label = "";
            private int unit = 0;
            private double weight = 0D;
            private float pressure = 0F;
            private float tilt = 0F;
            private int pointerId = 0;

            PointerEventBuilder() {
            }

            PointerEventBuilder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return internal_static_input_Hover_fieldAccessorTable.ensureFieldAccessorsInitialized(Hover.class, Hover.PointerEventBuilder.class);
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return internal_static_input_Hover_descriptor;
            }

            @Override
            public Hover getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }

            @Override
            public Hover build() {
                Hover result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public Hover buildPartial() {
                Hover result = new Hover(this);
                result.payload = payload;
                result.label = label;
                result.unit = unit;
                result.weight = weight;
                result.pressure = pressure;
                result.tilt = tilt;
                result.pointerId = pointerId;
                onBuilt();
                return result;
            }

            @Override
            public PointerEventBuilder mergeFrom(Message other) {
                if (other instanceof Hover) {
                    return mergeFrom((Hover) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public PointerEventBuilder mergeFrom(Hover other) {
                if (other == DEFAULT_INSTANCE) return this;
                if (!other.payload.isEmpty()) {
                    payload = other.payload;
                }
                if (!other.label.isEmpty()) {
                    label = other.label;
                }
                if (other.unit != 0) {
                    unit = other.unit;
                }
                if (Double.doubleToRawLongBits(other.weight) != 0) {
                    weight = other.weight;
                }
                if (Float.floatToRawIntBits(other.pressure) != 0) {
                    pressure = other.pressure;
                }
                if (Float.floatToRawIntBits(other.tilt) != 0) {
                    tilt = other.tilt;
                }
                if (other.pointerId != 0) {
                    pointerId = other.pointerId;
                }
                mergeUnknownFields(other.getUnknownFields());
                onChanged();
                return this;
            }

            @Override
            public PointerEventBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                Hover parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (Hover) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

        }

        public static final Hover DEFAULT_INSTANCE = new Hover();

        public static final Parser<Hover> PARSER = new InputProto$Hover$MessageParser();

        @Override
        public Parser<Hover> getParserForType() {
            return PARSER;
        }

        @Override
        public Hover getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }
    }

    public static final class Stroke extends GeneratedMessageV3 implements MessageOrBuilder {
        Stroke(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        Stroke() {
            label = ByteString.EMPTY;
            points = Collections.emptyList();
            tool = ByteString.EMPTY;
            meta = ByteString.EMPTY;
        }

        /** Lets the parser in this package hand over the unknown fields it collected. */
        void setParsedUnknownFields(UnknownFieldSet unknownFields) {
            this.unknownFields = unknownFields;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return internal_static_input_Stroke_fieldAccessorTable.ensureFieldAccessorsInitialized(Stroke.class, Stroke.StrokeBuilder.class);
        }

        ByteString label;

        public ByteString getId() {
            return label;
        }

        List<Hover> points;

        public List<Hover> getChannelsList() {
            return points;
        }

        int startTime;

        public int getSamplingRateHint() {
            return startTime;
        }

        int endTime;

        public int getLatency() {
            return endTime;
        }

        ByteString tool;

        public ByteString getInkInputProviderID() {
            return tool;
        }

        ByteString meta;

        public ByteString getInputDeviceID() {
            return meta;
        }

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
            if (!label.isEmpty()) {
                output.writeBytes(1, label);
            }
            for (int i = 0; i < points.size(); i++) {
                output.writeMessage(2, points.get(i));
            }
            if (startTime != 0) {
                output.writeUInt32(3, startTime);
            }
            if (endTime != 0) {
                output.writeUInt32(4, endTime);
            }
            if (!tool.isEmpty()) {
                output.writeBytes(5, tool);
            }
            if (!meta.isEmpty()) {
                output.writeBytes(6, meta);
            }
            getUnknownFields().writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (!label.isEmpty()) {
                size += CodedOutputStream.computeBytesSize(1, label);
            }
            for (int i = 0; i < points.size(); i++) {
                size += CodedOutputStream.computeMessageSize(2, points.get(i));
            }
            if (startTime != 0) {
                size += CodedOutputStream.computeUInt32Size(3, startTime);
            }
            if (endTime != 0) {
                size += CodedOutputStream.computeUInt32Size(4, endTime);
            }
            if (!tool.isEmpty()) {
                size += CodedOutputStream.computeBytesSize(5, tool);
            }
            if (!meta.isEmpty()) {
                size += CodedOutputStream.computeBytesSize(6, meta);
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
            if (!(obj instanceof Stroke)) {
                return super.equals(obj);
            }
            Stroke other = (Stroke) obj;

            if (!label.equals(other.label)) return false;
            if (!points.equals(other.points)) return false;
            if (startTime != other.startTime) return false;
            if (endTime != other.endTime) return false;
            if (!tool.equals(other.tool)) return false;
            if (!meta.equals(other.meta)) return false;
            if (!getUnknownFields().equals(other.getUnknownFields())) return false;
            return true;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + internal_static_input_Stroke_descriptor.hashCode();
            hash = (37 * hash) + 1;
            hash = (53 * hash) + label.hashCode();
            if (points.size() > 0) {
                hash = (37 * hash) + 2;
                hash = (53 * hash) + points.hashCode();
            }
            hash = (37 * hash) + 3;
            hash = (53 * hash) + startTime;
            hash = (37 * hash) + 4;
            hash = (53 * hash) + endTime;
            hash = (37 * hash) + 5;
            hash = (53 * hash) + tool.hashCode();
            hash = (37 * hash) + 6;
            hash = (53 * hash) + meta.hashCode();
            hash = (29 * hash) + getUnknownFields().hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        @Override
        public StrokeBuilder newBuilderForType() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        @Override
        public StrokeBuilder toBuilder() {
            return this == DEFAULT_INSTANCE ? new StrokeBuilder() : new StrokeBuilder().mergeFrom(this);
        }

        @Override
        protected StrokeBuilder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new StrokeBuilder(parent);
        }

        public static final class StrokeBuilder extends GeneratedMessageV3.Builder<StrokeBuilder> implements MessageOrBuilder {
            private int bitField0_;
            private ByteString label = ByteString.EMPTY;
            private List<Hover> points = Collections.emptyList();
            private int startTime = 0;
            private int endTime = 0;
            private ByteString tool = ByteString.EMPTY;
            private ByteString meta = ByteString.EMPTY;

            StrokeBuilder() {
            }

            StrokeBuilder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return internal_static_input_Stroke_fieldAccessorTable.ensureFieldAccessorsInitialized(Stroke.class, Stroke.StrokeBuilder.class);
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return internal_static_input_Stroke_descriptor;
            }

            @Override
            public Stroke getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }

            @Override
            public Stroke build() {
                Stroke result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public Stroke buildPartial() {
                Stroke result = new Stroke(this);
                result.label = label;
                if ((bitField0_ & 0x1) != 0) {
                    points = Collections.unmodifiableList(points);
                    bitField0_ &= ~0x1;
                }
                result.points = points;
                result.startTime = startTime;
                result.endTime = endTime;
                result.tool = tool;
                result.meta = meta;
                onBuilt();
                return result;
            }

            @Override
            public StrokeBuilder mergeFrom(Message other) {
                if (other instanceof Stroke) {
                    return mergeFrom((Stroke) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public StrokeBuilder mergeFrom(Stroke other) {
                if (other == DEFAULT_INSTANCE) return this;
                if (!other.label.isEmpty()) {
                    label = other.label;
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
                if (other.startTime != 0) {
                    startTime = other.startTime;
                }
                if (other.endTime != 0) {
                    endTime = other.endTime;
                }
                if (!other.tool.isEmpty()) {
                    tool = other.tool;
                }
                if (!other.meta.isEmpty()) {
                    meta = other.meta;
                }
                mergeUnknownFields(other.getUnknownFields());
                onChanged();
                return this;
            }

            @Override
            public StrokeBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                Stroke parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (Stroke) e.getUnfinishedMessage();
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

        public static final Stroke DEFAULT_INSTANCE = new Stroke();

        public static final Parser<Stroke> PARSER = new InputProto$Stroke$RecordParser();

        @Override
        public Parser<Stroke> getParserForType() {
            return PARSER;
        }

        @Override
        public Stroke getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }
    }

    public static final class StrokeSet extends GeneratedMessageV3 implements MessageOrBuilder {
        StrokeSet(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        StrokeSet() {
            name = ByteString.EMPTY;
            strokes = Collections.emptyList();
        }

        /** Lets the parser in this package hand over the unknown fields it collected. */
        void setParsedUnknownFields(UnknownFieldSet unknownFields) {
            this.unknownFields = unknownFields;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return internal_static_input_StrokeSet_fieldAccessorTable.ensureFieldAccessorsInitialized(StrokeSet.class, StrokeSet.StrokeSetBuilder.class);
        }

        ByteString name;

        public ByteString getId() {
            return name;
        }

        List<Stroke> strokes;

        public List<Stroke> getSensorChannelsContextList() {
            return strokes;
        }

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
                output.writeBytes(1, name);
            }
            for (int i = 0; i < strokes.size(); i++) {
                output.writeMessage(2, strokes.get(i));
            }
            getUnknownFields().writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (!name.isEmpty()) {
                size += CodedOutputStream.computeBytesSize(1, name);
            }
            for (int i = 0; i < strokes.size(); i++) {
                size += CodedOutputStream.computeMessageSize(2, strokes.get(i));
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
            if (!(obj instanceof StrokeSet)) {
                return super.equals(obj);
            }
            StrokeSet other = (StrokeSet) obj;

            if (!name.equals(other.name)) return false;
            if (!strokes.equals(other.strokes)) return false;
            if (!getUnknownFields().equals(other.getUnknownFields())) return false;
            return true;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + internal_static_input_StrokeSet_descriptor.hashCode();
            hash = (37 * hash) + 1;
            hash = (53 * hash) + name.hashCode();
            if (strokes.size() > 0) {
                hash = (37 * hash) + 2;
                hash = (53 * hash) + strokes.hashCode();
            }
            hash = (29 * hash) + getUnknownFields().hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        @Override
        public StrokeSetBuilder newBuilderForType() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        @Override
        public StrokeSetBuilder toBuilder() {
            return this == DEFAULT_INSTANCE ? new StrokeSetBuilder() : new StrokeSetBuilder().mergeFrom(this);
        }

        @Override
        protected StrokeSetBuilder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new StrokeSetBuilder(parent);
        }

        public static final class StrokeSetBuilder extends GeneratedMessageV3.Builder<StrokeSetBuilder> implements MessageOrBuilder {
            private int bitField0_;
            private ByteString name = ByteString.EMPTY;
            private List<Stroke> strokes = Collections.emptyList();

            StrokeSetBuilder() {
            }

            StrokeSetBuilder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return internal_static_input_StrokeSet_fieldAccessorTable.ensureFieldAccessorsInitialized(StrokeSet.class, StrokeSet.StrokeSetBuilder.class);
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return internal_static_input_StrokeSet_descriptor;
            }

            @Override
            public StrokeSet getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }

            @Override
            public StrokeSet build() {
                StrokeSet result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public StrokeSet buildPartial() {
                StrokeSet result = new StrokeSet(this);
                result.name = name;
                if ((bitField0_ & 0x1) != 0) {
                    strokes = Collections.unmodifiableList(strokes);
                    bitField0_ &= ~0x1;
                }
                result.strokes = strokes;
                onBuilt();
                return result;
            }

            @Override
            public StrokeSetBuilder mergeFrom(Message other) {
                if (other instanceof StrokeSet) {
                    return mergeFrom((StrokeSet) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public StrokeSetBuilder mergeFrom(StrokeSet other) {
                if (other == DEFAULT_INSTANCE) return this;
                if (!other.name.isEmpty()) {
                    name = other.name;
                }
                if (!other.strokes.isEmpty()) {
                    if (strokes.isEmpty()) {
                        strokes = other.strokes;
                        bitField0_ &= ~0x1;
                    } else {
                        ensureStrokesIsMutable();
                        strokes.addAll(other.strokes);
                    }
                }
                mergeUnknownFields(other.getUnknownFields());
                onChanged();
                return this;
            }

            @Override
            public StrokeSetBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                StrokeSet parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (StrokeSet) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private void ensureStrokesIsMutable() {
                if ((bitField0_ & 0x1) == 0) {
                    strokes = new ArrayList<>(strokes);
                    bitField0_ |= 0x1;
                }
            }

        }

        public static final StrokeSet DEFAULT_INSTANCE = new StrokeSet();

        public static final Parser<StrokeSet> PARSER = new InputProto$StrokeSet$RecordListParser();

        @Override
        public Parser<StrokeSet> getParserForType() {
            return PARSER;
        }

        @Override
        public StrokeSet getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }
    }

    public static final class Scene extends GeneratedMessageV3 implements MessageOrBuilder {
        Scene(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        Scene() {
            layers = Collections.emptyList();
            items = Collections.emptyList();
            shapes = Collections.emptyList();
            styles = Collections.emptyList();
            paths = Collections.emptyList();
        }

        /** Lets the parser in this package hand over the unknown fields it collected. */
        void setParsedUnknownFields(UnknownFieldSet unknownFields) {
            this.unknownFields = unknownFields;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return internal_static_input_Scene_fieldAccessorTable.ensureFieldAccessorsInitialized(Scene.class, Scene.Builder.class);
        }

        List<Config> layers;

        public List<Config> getInputContextList() {
            return layers;
        }

        List<PointerSample> items;

        public List<PointerSample> getInkInputProviderList() {
            return items;
        }

        List<Trail> shapes;

        public List<Trail> getInputDeviceList() {
            return shapes;
        }

        List<InputEvent> styles;

        public List<InputEvent> getEnvironmentList() {
            return styles;
        }

        List<StrokeSet> paths;

        public List<StrokeSet> getSensorContextList() {
            return paths;
        }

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
            for (int i = 0; i < layers.size(); i++) {
                output.writeMessage(1, layers.get(i));
            }
            for (int i = 0; i < items.size(); i++) {
                output.writeMessage(2, items.get(i));
            }
            for (int i = 0; i < shapes.size(); i++) {
                output.writeMessage(3, shapes.get(i));
            }
            for (int i = 0; i < styles.size(); i++) {
                output.writeMessage(4, styles.get(i));
            }
            for (int i = 0; i < paths.size(); i++) {
                output.writeMessage(5, paths.get(i));
            }
            getUnknownFields().writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            for (int i = 0; i < layers.size(); i++) {
                size += CodedOutputStream.computeMessageSize(1, layers.get(i));
            }
            for (int i = 0; i < items.size(); i++) {
                size += CodedOutputStream.computeMessageSize(2, items.get(i));
            }
            for (int i = 0; i < shapes.size(); i++) {
                size += CodedOutputStream.computeMessageSize(3, shapes.get(i));
            }
            for (int i = 0; i < styles.size(); i++) {
                size += CodedOutputStream.computeMessageSize(4, styles.get(i));
            }
            for (int i = 0; i < paths.size(); i++) {
                size += CodedOutputStream.computeMessageSize(5, paths.get(i));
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
            if (!(obj instanceof Scene)) {
                return super.equals(obj);
            }
            Scene other = (Scene) obj;

            if (!layers.equals(other.layers)) return false;
            if (!items.equals(other.items)) return false;
            if (!shapes.equals(other.shapes)) return false;
            if (!styles.equals(other.styles)) return false;
            if (!paths.equals(other.paths)) return false;
            if (!getUnknownFields().equals(other.getUnknownFields())) return false;
            return true;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + internal_static_input_Scene_descriptor.hashCode();
            if (layers.size() > 0) {
                hash = (37 * hash) + 1;
                hash = (53 * hash) + layers.hashCode();
            }
            if (items.size() > 0) {
                hash = (37 * hash) + 2;
                hash = (53 * hash) + items.hashCode();
            }
            if (shapes.size() > 0) {
                hash = (37 * hash) + 3;
                hash = (53 * hash) + shapes.hashCode();
            }
            if (styles.size() > 0) {
                hash = (37 * hash) + 4;
                hash = (53 * hash) + styles.hashCode();
            }
            if (paths.size() > 0) {
                hash = (37 * hash) + 5;
                hash = (53 * hash) + paths.hashCode();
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
            private List<Config> layers = Collections.emptyList();
            private List<PointerSample> items = Collections.emptyList();
            private List<Trail> shapes = Collections.emptyList();
            private List<InputEvent> styles = Collections.emptyList();
            private List<StrokeSet> paths = Collections.emptyList();

            Builder() {
            }

            Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return internal_static_input_Scene_fieldAccessorTable.ensureFieldAccessorsInitialized(Scene.class, Scene.Builder.class);
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return internal_static_input_Scene_descriptor;
            }

            @Override
            public Scene getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }

            @Override
            public Scene build() {
                Scene result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public Scene buildPartial() {
                Scene result = new Scene(this);
                if ((bitField0_ & 0x1) != 0) {
                    layers = Collections.unmodifiableList(layers);
                    bitField0_ &= ~0x1;
                }
                result.layers = layers;
                if ((bitField0_ & 0x2) != 0) {
                    items = Collections.unmodifiableList(items);
                    bitField0_ &= ~0x2;
                }
                result.items = items;
                if ((bitField0_ & 0x4) != 0) {
                    shapes = Collections.unmodifiableList(shapes);
                    bitField0_ &= ~0x4;
                }
                result.shapes = shapes;
                if ((bitField0_ & 0x8) != 0) {
                    styles = Collections.unmodifiableList(styles);
                    bitField0_ &= ~0x8;
                }
                result.styles = styles;
                if ((bitField0_ & 0x10) != 0) {
                    paths = Collections.unmodifiableList(paths);
                    bitField0_ &= ~0x10;
                }
                result.paths = paths;
                onBuilt();
                return result;
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof Scene) {
                    return mergeFrom((Scene) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(Scene other) {
                if (other == DEFAULT_INSTANCE) return this;
                if (!other.layers.isEmpty()) {
                    if (layers.isEmpty()) {
                        layers = other.layers;
                        bitField0_ &= ~0x1;
                    } else {
                        ensureLayersIsMutable();
                        layers.addAll(other.layers);
                    }
                }
                if (!other.items.isEmpty()) {
                    if (items.isEmpty()) {
                        items = other.items;
                        bitField0_ &= ~0x2;
                    } else {
                        ensureItemsIsMutable();
                        items.addAll(other.items);
                    }
                }
                if (!other.shapes.isEmpty()) {
                    if (shapes.isEmpty()) {
                        shapes = other.shapes;
                        bitField0_ &= ~0x4;
                    } else {
                        ensureShapesIsMutable();
                        shapes.addAll(other.shapes);
                    }
                }
                if (!other.styles.isEmpty()) {
                    if (styles.isEmpty()) {
                        styles = other.styles;
                        bitField0_ &= ~0x8;
                    } else {
                        ensureStylesIsMutable();
                        styles.addAll(other.styles);
                    }
                }
                if (!other.paths.isEmpty()) {
                    if (paths.isEmpty()) {
                        paths = other.paths;
                        bitField0_ &= ~0x10;
                    } else {
                        ensurePathsIsMutable();
                        paths.addAll(other.paths);
                    }
                }
                mergeUnknownFields(other.getUnknownFields());
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                Scene parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (Scene) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private void ensureLayersIsMutable() {
                if ((bitField0_ & 0x1) == 0) {
                    layers = new ArrayList<>(layers);
                    bitField0_ |= 0x1;
                }
            }

            private void ensureItemsIsMutable() {
                if ((bitField0_ & 0x2) == 0) {
                    items = new ArrayList<>(items);
                    bitField0_ |= 0x2;
                }
            }

            private void ensureShapesIsMutable() {
                if ((bitField0_ & 0x4) == 0) {
                    shapes = new ArrayList<>(shapes);
                    bitField0_ |= 0x4;
                }
            }

            private void ensureStylesIsMutable() {
                if ((bitField0_ & 0x8) == 0) {
                    styles = new ArrayList<>(styles);
                    bitField0_ |= 0x8;
                }
            }

            private void ensurePathsIsMutable() {
                if ((bitField0_ & 0x10) == 0) {
                    paths = new ArrayList<>(paths);
                    bitField0_ |= 0x10;
                }
            }

        }

        public static final Scene DEFAULT_INSTANCE = new Scene();

        public static final Parser<Scene> PARSER = new DocumentParser();

        @Override
        public Parser<Scene> getParserForType() {
            return PARSER;
        }

        @Override
        public Scene getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }
    }

    public static final class Indices extends GeneratedMessageV3 implements MessageOrBuilder {
        Indices(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        Indices() {
            tag = ByteString.EMPTY;
            indices = emptyIntList();
        }

        /** Lets the parser in this package hand over the unknown fields it collected. */
        void setParsedUnknownFields(UnknownFieldSet unknownFields) {
            this.unknownFields = unknownFields;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return internal_static_input_Indices_fieldAccessorTable.ensureFieldAccessorsInitialized(Indices.class, Indices.IndicesBuilder.class);
        }

        ByteString tag;

        public ByteString getSensorChannelID() {
            return tag;
        }

        Internal.IntList indices;
        private int indicesMemoizedSerializedSize = -1;

        public Internal.IntList getValuesList() {
            return indices;
        }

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
            getSerializedSize();
            if (!tag.isEmpty()) {
                output.writeBytes(1, tag);
            }
            if (indices.size() > 0) {
                output.writeUInt32NoTag(18);
                output.writeUInt32NoTag(indicesMemoizedSerializedSize);
            }
            for (int i = 0; i < indices.size(); i++) {
                output.writeSInt32NoTag(indices.getInt(i));
            }
            getUnknownFields().writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (!tag.isEmpty()) {
                size += CodedOutputStream.computeBytesSize(1, tag);
            }
            {
                int dataSize = 0;
                for (int i = 0; i < indices.size(); i++) {
                    dataSize += CodedOutputStream.computeSInt32SizeNoTag(indices.getInt(i));
                }
                size += dataSize;
                if (!indices.isEmpty()) {
                    size += 1;
                    size += CodedOutputStream.computeInt32SizeNoTag(dataSize);
                }
                indicesMemoizedSerializedSize = dataSize;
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
            if (!(obj instanceof Indices)) {
                return super.equals(obj);
            }
            Indices other = (Indices) obj;

            if (!tag.equals(other.tag)) return false;
            if (!indices.equals(other.indices)) return false;
            if (!getUnknownFields().equals(other.getUnknownFields())) return false;
            return true;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + internal_static_input_Indices_descriptor.hashCode();
            hash = (37 * hash) + 1;
            hash = (53 * hash) + tag.hashCode();
            if (indices.size() > 0) {
                hash = (37 * hash) + 2;
                hash = (53 * hash) + indices.hashCode();
            }
            hash = (29 * hash) + getUnknownFields().hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        @Override
        public IndicesBuilder newBuilderForType() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        @Override
        public IndicesBuilder toBuilder() {
            return this == DEFAULT_INSTANCE ? new IndicesBuilder() : new IndicesBuilder().mergeFrom(this);
        }

        @Override
        protected IndicesBuilder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new IndicesBuilder(parent);
        }

        public static final class IndicesBuilder extends GeneratedMessageV3.Builder<IndicesBuilder> implements MessageOrBuilder {
            private int bitField0_;
            private ByteString tag = ByteString.EMPTY;
            private Internal.IntList indices = emptyIntList();

            IndicesBuilder() {
            }

            IndicesBuilder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return internal_static_input_Indices_fieldAccessorTable.ensureFieldAccessorsInitialized(Indices.class, Indices.IndicesBuilder.class);
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return internal_static_input_Indices_descriptor;
            }

            @Override
            public Indices getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }

            @Override
            public Indices build() {
                Indices result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public Indices buildPartial() {
                Indices result = new Indices(this);
                result.tag = tag;
                if ((bitField0_ & 0x1) != 0) {
                    indices.makeImmutable();
                    bitField0_ &= ~0x1;
                }
                result.indices = indices;
                onBuilt();
                return result;
            }

            @Override
            public IndicesBuilder mergeFrom(Message other) {
                if (other instanceof Indices) {
                    return mergeFrom((Indices) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public IndicesBuilder mergeFrom(Indices other) {
                if (other == DEFAULT_INSTANCE) return this;
                if (!other.tag.isEmpty()) {
                    tag = other.tag;
                }
                if (!other.indices.isEmpty()) {
                    if (indices.isEmpty()) {
                        indices = other.indices;
                        bitField0_ &= ~0x1;
                    } else {
                        ensureIndicesIsMutable();
                        indices.addAll(other.indices);
                    }
                }
                mergeUnknownFields(other.getUnknownFields());
                onChanged();
                return this;
            }

            @Override
            public IndicesBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                Indices parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (Indices) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private void ensureIndicesIsMutable() {
                if ((bitField0_ & 0x1) == 0) {
                    indices = indices.mutableCopyWithCapacity(indices.size() * 2);
                    bitField0_ |= 0x1;
                }
            }

        }

        public static final Indices DEFAULT_INSTANCE = new Indices();

        public static final Parser<Indices> PARSER = new InputProto$Indices$CountsParser();

        @Override
        public Parser<Indices> getParserForType() {
            return PARSER;
        }

        @Override
        public Indices getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }
    }

    public static final class Stroke3 extends GeneratedMessageV3 implements MessageOrBuilder {
        Stroke3(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        Stroke3() {
            label = ByteString.EMPTY;
            source = ByteString.EMPTY;
            points = Collections.emptyList();
        }

        /** Lets the parser in this package hand over the unknown fields it collected. */
        void setParsedUnknownFields(UnknownFieldSet unknownFields) {
            this.unknownFields = unknownFields;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return internal_static_input_Stroke3_fieldAccessorTable.ensureFieldAccessorsInitialized(Stroke3.class, Stroke3.StrokeBuilder.class);
        }

        ByteString label;

        public ByteString getId() {
            return label;
        }

        ByteString source;

        public ByteString getInputContextID() {
            return source;
        }

        int pathType;

        public int getStateValue() {
            return pathType;
        }

        long timestamp;

        public long getTimestamp() {
            return timestamp;
        }

        List<Indices> points;

        public List<Indices> getDataList() {
            return points;
        }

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
            if (!label.isEmpty()) {
                output.writeBytes(1, label);
            }
            if (!source.isEmpty()) {
                output.writeBytes(2, source);
            }
            if (pathType != 0) {
                output.writeEnum(3, pathType);
            }
            if (timestamp != 0L) {
                output.writeUInt64(4, timestamp);
            }
            for (int i = 0; i < points.size(); i++) {
                output.writeMessage(5, points.get(i));
            }
            getUnknownFields().writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (!label.isEmpty()) {
                size += CodedOutputStream.computeBytesSize(1, label);
            }
            if (!source.isEmpty()) {
                size += CodedOutputStream.computeBytesSize(2, source);
            }
            if (pathType != 0) {
                size += CodedOutputStream.computeEnumSize(3, pathType);
            }
            if (timestamp != 0L) {
                size += CodedOutputStream.computeUInt64Size(4, timestamp);
            }
            for (int i = 0; i < points.size(); i++) {
                size += CodedOutputStream.computeMessageSize(5, points.get(i));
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
            if (!(obj instanceof Stroke3)) {
                return super.equals(obj);
            }
            Stroke3 other = (Stroke3) obj;

            if (!label.equals(other.label)) return false;
            if (!source.equals(other.source)) return false;
            if (pathType != other.pathType) return false;
            if (timestamp != other.timestamp) return false;
            if (!points.equals(other.points)) return false;
            if (!getUnknownFields().equals(other.getUnknownFields())) return false;
            return true;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + internal_static_input_Stroke3_descriptor.hashCode();
            hash = (37 * hash) + 1;
            hash = (53 * hash) + label.hashCode();
            hash = (37 * hash) + 2;
            hash = (53 * hash) + source.hashCode();
            hash = (37 * hash) + 3;
            hash = (53 * hash) + pathType;
            hash = (37 * hash) + 4;
            hash = (53 * hash) + Internal.hashLong(timestamp);
            if (points.size() > 0) {
                hash = (37 * hash) + 5;
                hash = (53 * hash) + points.hashCode();
            }
            hash = (29 * hash) + getUnknownFields().hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        @Override
        public StrokeBuilder newBuilderForType() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        @Override
        public StrokeBuilder toBuilder() {
            return this == DEFAULT_INSTANCE ? new StrokeBuilder() : new StrokeBuilder().mergeFrom(this);
        }

        @Override
        protected StrokeBuilder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new StrokeBuilder(parent);
        }

        public static final class StrokeBuilder extends GeneratedMessageV3.Builder<StrokeBuilder> implements MessageOrBuilder {
            private int bitField0_;
            private ByteString label = ByteString.EMPTY;
            private ByteString source = ByteString.EMPTY;
            private int pathType = 0;
            private long timestamp = 0L;
            private List<Indices> points = Collections.emptyList();

            StrokeBuilder() {
            }

            StrokeBuilder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return internal_static_input_Stroke3_fieldAccessorTable.ensureFieldAccessorsInitialized(Stroke3.class, Stroke3.StrokeBuilder.class);
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return internal_static_input_Stroke3_descriptor;
            }

            @Override
            public Stroke3 getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }

            @Override
            public Stroke3 build() {
                Stroke3 result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public Stroke3 buildPartial() {
                Stroke3 result = new Stroke3(this);
                result.label = label;
                result.source = source;
                result.pathType = pathType;
                result.timestamp = timestamp;
                if ((bitField0_ & 0x1) != 0) {
                    points = Collections.unmodifiableList(points);
                    bitField0_ &= ~0x1;
                }
                result.points = points;
                onBuilt();
                return result;
            }

            @Override
            public StrokeBuilder mergeFrom(Message other) {
                if (other instanceof Stroke3) {
                    return mergeFrom((Stroke3) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public StrokeBuilder mergeFrom(Stroke3 other) {
                if (other == DEFAULT_INSTANCE) return this;
                if (!other.label.isEmpty()) {
                    label = other.label;
                }
                if (!other.source.isEmpty()) {
                    source = other.source;
                }
                if (other.pathType != 0) {
                    pathType = other.pathType;
                }
                if (other.timestamp != 0L) {
                    timestamp = other.timestamp;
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
                mergeUnknownFields(other.getUnknownFields());
                onChanged();
                return this;
            }

            @Override
            public StrokeBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                Stroke3 parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (Stroke3) e.getUnfinishedMessage();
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

        public static final Stroke3 DEFAULT_INSTANCE = new Stroke3();

        public static final Parser<Stroke3> PARSER = new InputProto$Stroke3$TagParser();

        @Override
        public Parser<Stroke3> getParserForType() {
            return PARSER;
        }

        @Override
        public Stroke3 getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }
    }

    public static final class Scene2 extends GeneratedMessageV3 implements MessageOrBuilder {
        Scene2(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        Scene2() {
            sensorData = Collections.emptyList();
        }

        Scene2(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10: {
                            Scene.Builder subBuilder = null;
                            if (inputContextData != null) {
                                subBuilder = inputContextData.toBuilder();
                            }
                            inputContextData = input.readMessage(Scene.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(inputContextData);
                                inputContextData = subBuilder.buildPartial();
                            }
                            break;
                        }
                        case 18:
                            if ((mutable_bitField0_ & 0x1) == 0) {
                                sensorData = new ArrayList<>();
                                mutable_bitField0_ |= 0x1;
                            }
                            sensorData.add(input.readMessage(Stroke3.PARSER, extensionRegistry));
                            break;
                        default:
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                if ((mutable_bitField0_ & 0x1) != 0) {
                    sensorData = Collections.unmodifiableList(sensorData);
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return internal_static_input_Scene2_fieldAccessorTable.ensureFieldAccessorsInitialized(Scene2.class, Scene2.Builder.class);
        }

        Scene inputContextData;

        public Scene getInputContextData() {
            return inputContextData == null ? Scene.DEFAULT_INSTANCE : inputContextData;
        }

        List<Stroke3> sensorData;

        public List<Stroke3> getSensorDataList() {
            return sensorData;
        }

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
            if (inputContextData != null) {
                output.writeMessage(1, inputContextData);
            }
            for (int i = 0; i < sensorData.size(); i++) {
                output.writeMessage(2, sensorData.get(i));
            }
            getUnknownFields().writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (inputContextData != null) {
                size += CodedOutputStream.computeMessageSize(1, inputContextData);
            }
            for (int i = 0; i < sensorData.size(); i++) {
                size += CodedOutputStream.computeMessageSize(2, sensorData.get(i));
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
            if (!(obj instanceof Scene2)) {
                return super.equals(obj);
            }
            Scene2 other = (Scene2) obj;

            if ((inputContextData != null) != (other.inputContextData != null)) return false;
            if (inputContextData != null && !inputContextData.equals(other.inputContextData)) return false;
            if (!sensorData.equals(other.sensorData)) return false;
            if (!getUnknownFields().equals(other.getUnknownFields())) return false;
            return true;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + internal_static_input_Scene2_descriptor.hashCode();
            if (inputContextData != null) {
                hash = (37 * hash) + 1;
                hash = (53 * hash) + inputContextData.hashCode();
            }
            if (sensorData.size() > 0) {
                hash = (37 * hash) + 2;
                hash = (53 * hash) + sensorData.hashCode();
            }
            hash = (29 * hash) + getUnknownFields().hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static Scene2 parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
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
            private Scene inputContextData;
            private List<Stroke3> sensorData = Collections.emptyList();

            Builder() {
            }

            Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return internal_static_input_Scene2_fieldAccessorTable.ensureFieldAccessorsInitialized(Scene2.class, Scene2.Builder.class);
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return internal_static_input_Scene2_descriptor;
            }

            @Override
            public Scene2 getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }

            @Override
            public Scene2 build() {
                Scene2 result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public Scene2 buildPartial() {
                Scene2 result = new Scene2(this);
                result.inputContextData = inputContextData;
                if ((bitField0_ & 0x1) != 0) {
                    sensorData = Collections.unmodifiableList(sensorData);
                    bitField0_ &= ~0x1;
                }
                result.sensorData = sensorData;
                onBuilt();
                return result;
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof Scene2) {
                    return mergeFrom((Scene2) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(Scene2 other) {
                if (other == DEFAULT_INSTANCE) return this;
                if (other.inputContextData != null) {
                    inputContextData = inputContextData == null ? other.inputContextData : inputContextData.toBuilder().mergeFrom(other.inputContextData).buildPartial();
                }
                if (!other.sensorData.isEmpty()) {
                    if (sensorData.isEmpty()) {
                        sensorData = other.sensorData;
                        bitField0_ &= ~0x1;
                    } else {
                        ensureSensorDataIsMutable();
                        sensorData.addAll(other.sensorData);
                    }
                }
                mergeUnknownFields(other.getUnknownFields());
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                Scene2 parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (Scene2) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private void ensureSensorDataIsMutable() {
                if ((bitField0_ & 0x1) == 0) {
                    sensorData = new ArrayList<>(sensorData);
                    bitField0_ |= 0x1;
                }
            }

        }

        public static final Scene2 DEFAULT_INSTANCE = new Scene2();

        public static final Parser<Scene2> PARSER = new AbstractParser<Scene2>() {
            @Override
            public Scene2 parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new Scene2(input, extensionRegistry);
            }
        };

        @Override
        public Parser<Scene2> getParserForType() {
            return PARSER;
        }

        @Override
        public Scene2 getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }
    }

    public static final class Stroke2 extends GeneratedMessageV3 implements MessageOrBuilder {
        Stroke2(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        Stroke2() {
            xs = emptyFloatList();
            ys = emptyFloatList();
            pressures = emptyFloatList();
            times = emptyIntList();
            name = "";
        }

        /** Lets the parser in this package hand over the unknown fields it collected. */
        void setParsedUnknownFields(UnknownFieldSet unknownFields) {
            this.unknownFields = unknownFields;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return internal_static_input_Stroke2_fieldAccessorTable.ensureFieldAccessorsInitialized(Stroke2.class, Stroke2.StrokeBuilder.class);
        }

        Internal.FloatList xs;
        private int xsMemoizedSerializedSize = -1;

        public Internal.FloatList getCoordXList() {
            return xs;
        }

        public int getCoordXCount() {
            return xs.size();
        }

        Internal.FloatList ys;
        private int ysMemoizedSerializedSize = -1;

        public Internal.FloatList getCoordYList() {
            return ys;
        }

        Internal.FloatList pressures;
        private int pressuresMemoizedSerializedSize = -1;

        public Internal.FloatList getCoordZList() {
            return pressures;
        }

        public int getCoordZCount() {
            return pressures.size();
        }

        Internal.IntList times;
        private int timesMemoizedSerializedSize = -1;

        public Internal.IntList getIndicesList() {
            return times;
        }

        String name;

        public String getShapeURI() {
            return name;
        }

        float alpha;

        public float getSize() {
            return alpha;
        }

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
            getSerializedSize();
            if (xs.size() > 0) {
                output.writeUInt32NoTag(10);
                output.writeUInt32NoTag(xsMemoizedSerializedSize);
            }
            for (int i = 0; i < xs.size(); i++) {
                output.writeFloatNoTag(xs.getFloat(i));
            }
            if (ys.size() > 0) {
                output.writeUInt32NoTag(18);
                output.writeUInt32NoTag(ysMemoizedSerializedSize);
            }
            for (int i = 0; i < ys.size(); i++) {
                output.writeFloatNoTag(ys.getFloat(i));
            }
            if (pressures.size() > 0) {
                output.writeUInt32NoTag(26);
                output.writeUInt32NoTag(pressuresMemoizedSerializedSize);
            }
            for (int i = 0; i < pressures.size(); i++) {
                output.writeFloatNoTag(pressures.getFloat(i));
            }
            if (times.size() > 0) {
                output.writeUInt32NoTag(34);
                output.writeUInt32NoTag(timesMemoizedSerializedSize);
            }
            for (int i = 0; i < times.size(); i++) {
                output.writeUInt32NoTag(times.getInt(i));
            }
            if (!name.isEmpty()) {
                GeneratedMessageV3.writeString(output, 5, name);
            }
            if (Float.floatToRawIntBits(alpha) != 0) {
                output.writeFloat(6, alpha);
            }
            getUnknownFields().writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            {
                int dataSize = 0;
                dataSize = 4 * xs.size();
                size += dataSize;
                if (!xs.isEmpty()) {
                    size += 1;
                    size += CodedOutputStream.computeInt32SizeNoTag(dataSize);
                }
                xsMemoizedSerializedSize = dataSize;
            }
            {
                int dataSize = 0;
                dataSize = 4 * ys.size();
                size += dataSize;
                if (!ys.isEmpty()) {
                    size += 1;
                    size += CodedOutputStream.computeInt32SizeNoTag(dataSize);
                }
                ysMemoizedSerializedSize = dataSize;
            }
            {
                int dataSize = 0;
                dataSize = 4 * pressures.size();
                size += dataSize;
                if (!pressures.isEmpty()) {
                    size += 1;
                    size += CodedOutputStream.computeInt32SizeNoTag(dataSize);
                }
                pressuresMemoizedSerializedSize = dataSize;
            }
            {
                int dataSize = 0;
                for (int i = 0; i < times.size(); i++) {
                    dataSize += CodedOutputStream.computeUInt32SizeNoTag(times.getInt(i));
                }
                size += dataSize;
                if (!times.isEmpty()) {
                    size += 1;
                    size += CodedOutputStream.computeInt32SizeNoTag(dataSize);
                }
                timesMemoizedSerializedSize = dataSize;
            }
            if (!name.isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(5, name);
            }
            if (Float.floatToRawIntBits(alpha) != 0) {
                size += CodedOutputStream.computeFloatSize(6, alpha);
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
            if (!(obj instanceof Stroke2)) {
                return super.equals(obj);
            }
            Stroke2 other = (Stroke2) obj;

            if (!xs.equals(other.xs)) return false;
            if (!ys.equals(other.ys)) return false;
            if (!pressures.equals(other.pressures)) return false;
            if (!times.equals(other.times)) return false;
            if (!name.equals(other.name)) return false;
            if (Float.floatToIntBits(alpha) != Float.floatToIntBits(other.alpha)) return false;
            if (!getUnknownFields().equals(other.getUnknownFields())) return false;
            return true;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + internal_static_input_Stroke2_descriptor.hashCode();
            if (xs.size() > 0) {
                hash = (37 * hash) + 1;
                hash = (53 * hash) + xs.hashCode();
            }
            if (ys.size() > 0) {
                hash = (37 * hash) + 2;
                hash = (53 * hash) + ys.hashCode();
            }
            if (pressures.size() > 0) {
                hash = (37 * hash) + 3;
                hash = (53 * hash) + pressures.hashCode();
            }
            if (times.size() > 0) {
                hash = (37 * hash) + 4;
                hash = (53 * hash) + times.hashCode();
            }
            hash = (37 * hash) + 5;
            hash = (53 * hash) + name.hashCode();
            hash = (37 * hash) + 6;
            hash = (53 * hash) + Float.floatToIntBits(alpha);
            hash = (29 * hash) + getUnknownFields().hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        @Override
        public StrokeBuilder newBuilderForType() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        @Override
        public StrokeBuilder toBuilder() {
            return this == DEFAULT_INSTANCE ? new StrokeBuilder() : new StrokeBuilder().mergeFrom(this);
        }

        @Override
        protected StrokeBuilder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new StrokeBuilder(parent);
        }

        public static final class StrokeBuilder extends GeneratedMessageV3.Builder<StrokeBuilder> implements MessageOrBuilder {
            private int bitField0_;
            private Internal.FloatList xs = emptyFloatList();
            private Internal.FloatList ys = emptyFloatList();
            private Internal.FloatList pressures = emptyFloatList();
            private Internal.IntList times = emptyIntList();
            private String name = "";
            private float alpha = 0F;

            StrokeBuilder() {
            }

            StrokeBuilder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return internal_static_input_Stroke2_fieldAccessorTable.ensureFieldAccessorsInitialized(Stroke2.class, Stroke2.StrokeBuilder.class);
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return internal_static_input_Stroke2_descriptor;
            }

            @Override
            public Stroke2 getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }

            @Override
            public Stroke2 build() {
                Stroke2 result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public Stroke2 buildPartial() {
                Stroke2 result = new Stroke2(this);
                if ((bitField0_ & 0x1) != 0) {
                    xs.makeImmutable();
                    bitField0_ &= ~0x1;
                }
                result.xs = xs;
                if ((bitField0_ & 0x2) != 0) {
                    ys.makeImmutable();
                    bitField0_ &= ~0x2;
                }
                result.ys = ys;
                if ((bitField0_ & 0x4) != 0) {
                    pressures.makeImmutable();
                    bitField0_ &= ~0x4;
                }
                result.pressures = pressures;
                if ((bitField0_ & 0x8) != 0) {
                    times.makeImmutable();
                    bitField0_ &= ~0x8;
                }
                result.times = times;
                result.name = name;
                result.alpha = alpha;
                onBuilt();
                return result;
            }

            @Override
            public StrokeBuilder mergeFrom(Message other) {
                if (other instanceof Stroke2) {
                    return mergeFrom((Stroke2) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public StrokeBuilder mergeFrom(Stroke2 other) {
                if (other == DEFAULT_INSTANCE) return this;
                if (!other.xs.isEmpty()) {
                    if (xs.isEmpty()) {
                        xs = other.xs;
                        bitField0_ &= ~0x1;
                    } else {
                        ensureXsIsMutable();
                        xs.addAll(other.xs);
                    }
                }
                if (!other.ys.isEmpty()) {
                    if (ys.isEmpty()) {
                        ys = other.ys;
                        bitField0_ &= ~0x2;
                    } else {
                        ensureYsIsMutable();
                        ys.addAll(other.ys);
                    }
                }
                if (!other.pressures.isEmpty()) {
                    if (pressures.isEmpty()) {
                        pressures = other.pressures;
                        bitField0_ &= ~0x4;
                    } else {
                        ensurePressuresIsMutable();
                        pressures.addAll(other.pressures);
                    }
                }
                if (!other.times.isEmpty()) {
                    if (times.isEmpty()) {
                        times = other.times;
                        bitField0_ &= ~0x8;
                    } else {
                        ensureTimesIsMutable();
                        times.addAll(other.times);
                    }
                }
                if (!other.name.isEmpty()) {
                    name = other.name;
                }
                if (Float.floatToRawIntBits(other.alpha) != 0) {
                    alpha = other.alpha;
                }
                mergeUnknownFields(other.getUnknownFields());
                onChanged();
                return this;
            }

            @Override
            public StrokeBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                Stroke2 parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (Stroke2) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private void ensureXsIsMutable() {
                if ((bitField0_ & 0x1) == 0) {
                    xs = xs.mutableCopyWithCapacity(xs.size() * 2);
                    bitField0_ |= 0x1;
                }
            }

            private void ensureYsIsMutable() {
                if ((bitField0_ & 0x2) == 0) {
                    ys = ys.mutableCopyWithCapacity(ys.size() * 2);
                    bitField0_ |= 0x2;
                }
            }

            private void ensurePressuresIsMutable() {
                if ((bitField0_ & 0x4) == 0) {
                    pressures = pressures.mutableCopyWithCapacity(pressures.size() * 2);
                    bitField0_ |= 0x4;
                }
            }

            private void ensureTimesIsMutable() {
                if ((bitField0_ & 0x8) == 0) {
                    times = times.mutableCopyWithCapacity(times.size() * 2);
                    bitField0_ |= 0x8;
                }
            }

        }

        public static final Stroke2 DEFAULT_INSTANCE = new Stroke2();

        public static final Parser<Stroke2> PARSER = new InputProto$Stroke2$StatsParser();

        @Override
        public Parser<Stroke2> getParserForType() {
            return PARSER;
        }

        @Override
        public Stroke2 getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }
    }

    public static final class Settings extends GeneratedMessageV3 implements MessageOrBuilder {
        Settings(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        Settings() {
            text = "";
            points = Collections.emptyList();
        }

        /** Lets the parser in this package hand over the unknown fields it collected. */
        void setParsedUnknownFields(UnknownFieldSet unknownFields) {
            this.unknownFields = unknownFields;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return internal_static_input_Settings_fieldAccessorTable.ensureFieldAccessorsInitialized(Settings.class, Settings.Builder.class);
        }

        String text;

        public String getName() {
            return text;
        }

        List<Stroke2> points;

        public List<Stroke2> getPrototypeList() {
            return points;
        }

        float weight;

        public float getSpacing() {
            return weight;
        }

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
            if (!text.isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, text);
            }
            for (int i = 0; i < points.size(); i++) {
                output.writeMessage(2, points.get(i));
            }
            if (Float.floatToRawIntBits(weight) != 0) {
                output.writeFloat(3, weight);
            }
            getUnknownFields().writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (!text.isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(1, text);
            }
            for (int i = 0; i < points.size(); i++) {
                size += CodedOutputStream.computeMessageSize(2, points.get(i));
            }
            if (Float.floatToRawIntBits(weight) != 0) {
                size += CodedOutputStream.computeFloatSize(3, weight);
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
            if (!(obj instanceof Settings)) {
                return super.equals(obj);
            }
            Settings other = (Settings) obj;

            if (!text.equals(other.text)) return false;
            if (!points.equals(other.points)) return false;
            if (Float.floatToIntBits(weight) != Float.floatToIntBits(other.weight)) return false;
            if (!getUnknownFields().equals(other.getUnknownFields())) return false;
            return true;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + internal_static_input_Settings_descriptor.hashCode();
            hash = (37 * hash) + 1;
            hash = (53 * hash) + text.hashCode();
            if (points.size() > 0) {
                hash = (37 * hash) + 2;
                hash = (53 * hash) + points.hashCode();
            }
            hash = (37 * hash) + 3;
            hash = (53 * hash) + Float.floatToIntBits(weight);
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
            private String text = "";
            private List<Stroke2> points = Collections.emptyList();
            private float weight = 0F;

            Builder() {
            }

            Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return internal_static_input_Settings_fieldAccessorTable.ensureFieldAccessorsInitialized(Settings.class, Settings.Builder.class);
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return internal_static_input_Settings_descriptor;
            }

            @Override
            public Settings getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }

            @Override
            public Settings build() {
                Settings result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public Settings buildPartial() {
                Settings result = new Settings(this);
                result.text = text;
                if ((bitField0_ & 0x1) != 0) {
                    points = Collections.unmodifiableList(points);
                    bitField0_ &= ~0x1;
                }
                result.points = points;
                result.weight = weight;
                onBuilt();
                return result;
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof Settings) {
                    return mergeFrom((Settings) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(Settings other) {
                if (other == DEFAULT_INSTANCE) return this;
                if (!other.text.isEmpty()) {
                    text = other.text;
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
                if (Float.floatToRawIntBits(other.weight) != 0) {
                    weight = other.weight;
                }
                mergeUnknownFields(other.getUnknownFields());
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                Settings parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (Settings) e.getUnfinishedMessage();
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

        public static final Settings DEFAULT_INSTANCE = new Settings();

        public static final Parser<Settings> PARSER = new ReportParser();

        @Override
        public Parser<Settings> getParserForType() {
            return PARSER;
        }

        @Override
        public Settings getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }
    }

    public static final class Brush extends GeneratedMessageV3 implements MessageOrBuilder {
        Brush(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        Brush() {
            name = "";
            points = Collections.emptyList();
            tags = LazyStringArrayList.EMPTY;
            payload = ByteString.EMPTY;
            label = "";
        }

        /** Lets the parser in this package hand over the unknown fields it collected. */
        void setParsedUnknownFields(UnknownFieldSet unknownFields) {
            this.unknownFields = unknownFields;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return internal_static_input_Brush_fieldAccessorTable.ensureFieldAccessorsInitialized(Brush.class, Brush.Builder.class);
        }

        String name;

        public String getName() {
            return name;
        }

        float width;

        public float getSize() {
            return width;
        }

        float height;

        public float getThickness() {
            return height;
        }

        int kind;

        public int getScatterModeValue() {
            return kind;
        }

        List<ByteString> points;

        public List<ByteString> getShapeTextureList() {
            return points;
        }

        LazyStringList tags;

        public ProtocolStringList getShapeTextureURIList() {
            return tags;
        }

        ByteString payload;

        public ByteString getFillTexture() {
            return payload;
        }

        String label;

        public String getFillTextureURI() {
            return label;
        }

        float opacity;

        public float getFillWidth() {
            return opacity;
        }

        float rotation;

        public float getFillHeight() {
            return rotation;
        }

        boolean visible;

        public boolean getRandomizeFill() {
            return visible;
        }

        int blendMode;

        public int getBlendModeValue() {
            return blendMode;
        }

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
            if (Float.floatToRawIntBits(width) != 0) {
                output.writeFloat(2, width);
            }
            if (Float.floatToRawIntBits(height) != 0) {
                output.writeFloat(3, height);
            }
            if (kind != 0) {
                output.writeEnum(4, kind);
            }
            for (int i = 0; i < points.size(); i++) {
                output.writeBytes(5, points.get(i));
            }
            for (int i = 0; i < tags.size(); i++) {
                GeneratedMessageV3.writeString(output, 6, tags.getRaw(i));
            }
            if (!payload.isEmpty()) {
                output.writeBytes(7, payload);
            }
            if (!label.isEmpty()) {
                GeneratedMessageV3.writeString(output, 8, label);
            }
            if (Float.floatToRawIntBits(opacity) != 0) {
                output.writeFloat(9, opacity);
            }
            if (Float.floatToRawIntBits(rotation) != 0) {
                output.writeFloat(10, rotation);
            }
            if (visible) {
                output.writeBool(11, visible);
            }
            if (blendMode != 0) {
                output.writeEnum(12, blendMode);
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
            if (Float.floatToRawIntBits(width) != 0) {
                size += CodedOutputStream.computeFloatSize(2, width);
            }
            if (Float.floatToRawIntBits(height) != 0) {
                size += CodedOutputStream.computeFloatSize(3, height);
            }
            if (kind != 0) {
                size += CodedOutputStream.computeEnumSize(4, kind);
            }
            {
                int dataSize = 0;
                for (int i = 0; i < points.size(); i++) {
                    dataSize += CodedOutputStream.computeBytesSizeNoTag(points.get(i));
                }
                size += dataSize;
                size += 1 * points.size();
            }
            {
                int dataSize = 0;
                for (int i = 0; i < tags.size(); i++) {
                    dataSize += GeneratedMessageV3.computeStringSizeNoTag(tags.getRaw(i));
                }
                size += dataSize;
                size += 1 * tags.size();
            }
            if (!payload.isEmpty()) {
                size += CodedOutputStream.computeBytesSize(7, payload);
            }
            if (!label.isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(8, label);
            }
            if (Float.floatToRawIntBits(opacity) != 0) {
                size += CodedOutputStream.computeFloatSize(9, opacity);
            }
            if (Float.floatToRawIntBits(rotation) != 0) {
                size += CodedOutputStream.computeFloatSize(10, rotation);
            }
            if (visible) {
                size += CodedOutputStream.computeBoolSize(11, visible);
            }
            if (blendMode != 0) {
                size += CodedOutputStream.computeEnumSize(12, blendMode);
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
            if (!(obj instanceof Brush)) {
                return super.equals(obj);
            }
            Brush other = (Brush) obj;

            if (!name.equals(other.name)) return false;
            if (Float.floatToIntBits(width) != Float.floatToIntBits(other.width)) return false;
            if (Float.floatToIntBits(height) != Float.floatToIntBits(other.height)) return false;
            if (kind != other.kind) return false;
            if (!points.equals(other.points)) return false;
            if (!tags.equals(other.tags)) return false;
            if (!payload.equals(other.payload)) return false;
            if (!label.equals(other.label)) return false;
            if (Float.floatToIntBits(opacity) != Float.floatToIntBits(other.opacity)) return false;
            if (Float.floatToIntBits(rotation) != Float.floatToIntBits(other.rotation)) return false;
            if (visible != other.visible) return false;
            if (blendMode != other.blendMode) return false;
            if (!getUnknownFields().equals(other.getUnknownFields())) return false;
            return true;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + internal_static_input_Brush_descriptor.hashCode();
            hash = (37 * hash) + 1;
            hash = (53 * hash) + name.hashCode();
            hash = (37 * hash) + 2;
            hash = (53 * hash) + Float.floatToIntBits(width);
            hash = (37 * hash) + 3;
            hash = (53 * hash) + Float.floatToIntBits(height);
            hash = (37 * hash) + 4;
            hash = (53 * hash) + kind;
            if (points.size() > 0) {
                hash = (37 * hash) + 5;
                hash = (53 * hash) + points.hashCode();
            }
            if (tags.size() > 0) {
                hash = (37 * hash) + 6;
                hash = (53 * hash) + tags.hashCode();
            }
            hash = (37 * hash) + 7;
            hash = (53 * hash) + payload.hashCode();
            hash = (37 * hash) + 8;
            hash = (53 * hash) + label.hashCode();
            hash = (37 * hash) + 9;
            hash = (53 * hash) + Float.floatToIntBits(opacity);
            hash = (37 * hash) + 10;
            hash = (53 * hash) + Float.floatToIntBits(rotation);
            hash = (37 * hash) + 11;
            hash = (53 * hash) + Internal.hashBoolean(visible);
            hash = (37 * hash) + 12;
            hash = (53 * hash) + blendMode;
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
            private float width = 0F;
            private float height = 0F;
            private int kind = 0;
            private List<ByteString> points = Collections.emptyList();
            private LazyStringList tags = LazyStringArrayList.EMPTY;
            private ByteString payload = ByteString.EMPTY;
            private String label = "";
            private float opacity = 0F;
            private float rotation = 0F;
            private boolean visible = false;
            private int blendMode = 0;

            Builder() {
            }

            Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return internal_static_input_Brush_fieldAccessorTable.ensureFieldAccessorsInitialized(Brush.class, Brush.Builder.class);
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return internal_static_input_Brush_descriptor;
            }

            @Override
            public Brush getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }

            @Override
            public Brush build() {
                Brush result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public Brush buildPartial() {
                Brush result = new Brush(this);
                result.name = name;
                result.width = width;
                result.height = height;
                result.kind = kind;
                if ((bitField0_ & 0x1) != 0) {
                    points = Collections.unmodifiableList(points);
                    bitField0_ &= ~0x1;
                }
                result.points = points;
                if ((bitField0_ & 0x2) != 0) {
                    tags = tags.getUnmodifiableView();
                    bitField0_ &= ~0x2;
                }
                result.tags = tags;
                result.payload = payload;
                result.label = label;
                result.opacity = opacity;
                result.rotation = rotation;
                result.visible = visible;
                result.blendMode = blendMode;
                onBuilt();
                return result;
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof Brush) {
                    return mergeFrom((Brush) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(Brush other) {
                if (other == DEFAULT_INSTANCE) return this;
                if (!other.name.isEmpty()) {
                    name = other.name;
                }
                if (Float.floatToRawIntBits(other.width) != 0) {
                    width = other.width;
                }
                if (Float.floatToRawIntBits(other.height) != 0) {
                    height = other.height;
                }
                if (other.kind != 0) {
                    kind = other.kind;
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
                if (!other.tags.isEmpty()) {
                    if (tags.isEmpty()) {
                        tags = other.tags;
                        bitField0_ &= ~0x2;
                    } else {
                        ensureTagsIsMutable();
                        tags.addAll(other.tags);
                    }
                }
                if (!other.payload.isEmpty()) {
                    payload = other.payload;
                }
                if (!other.label.isEmpty()) {
                    label = other.label;
                }
                if (Float.floatToRawIntBits(other.opacity) != 0) {
                    opacity = other.opacity;
                }
                if (Float.floatToRawIntBits(other.rotation) != 0) {
                    rotation = other.rotation;
                }
                if (other.visible) {
                    visible = other.visible;
                }
                if (other.blendMode != 0) {
                    blendMode = other.blendMode;
                }
                mergeUnknownFields(other.getUnknownFields());
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                Brush parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (Brush) e.getUnfinishedMessage();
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

            private void ensureTagsIsMutable() {
                if ((bitField0_ & 0x2) == 0) {
                    tags = new LazyStringArrayList(tags);
                    bitField0_ |= 0x2;
                }
            }

        }

        public static final Brush DEFAULT_INSTANCE = new Brush();

        public static final Parser<Brush> PARSER = new SettingsParser();

        @Override
        public Parser<Brush> getParserForType() {
            return PARSER;
        }

        @Override
        public Brush getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }
    }

    public static final class Composite extends GeneratedMessageV3 implements MessageOrBuilder {
        Composite(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        Composite() {
            vectorBrushes = Collections.emptyList();
            rasterBrushes = Collections.emptyList();
        }

        Composite(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            if ((mutable_bitField0_ & 0x1) == 0) {
                                vectorBrushes = new ArrayList<>();
                                mutable_bitField0_ |= 0x1;
                            }
                            vectorBrushes.add(input.readMessage(Settings.PARSER, extensionRegistry));
                            break;
                        case 18:
                            if ((mutable_bitField0_ & 0x2) == 0) {
                                rasterBrushes = new ArrayList<>();
                                mutable_bitField0_ |= 0x2;
                            }
                            rasterBrushes.add(input.readMessage(Brush.PARSER, extensionRegistry));
                            break;
                        default:
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                if ((mutable_bitField0_ & 0x1) != 0) {
                    vectorBrushes = Collections.unmodifiableList(vectorBrushes);
                }
                if ((mutable_bitField0_ & 0x2) != 0) {
                    rasterBrushes = Collections.unmodifiableList(rasterBrushes);
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return internal_static_input_Composite_fieldAccessorTable.ensureFieldAccessorsInitialized(Composite.class, Composite.Builder.class);
        }

        List<Settings> vectorBrushes;

        public List<Settings> getVectorBrushesList() {
            return vectorBrushes;
        }

        List<Brush> rasterBrushes;

        public List<Brush> getRasterBrushesList() {
            return rasterBrushes;
        }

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
            for (int i = 0; i < vectorBrushes.size(); i++) {
                output.writeMessage(1, vectorBrushes.get(i));
            }
            for (int i = 0; i < rasterBrushes.size(); i++) {
                output.writeMessage(2, rasterBrushes.get(i));
            }
            getUnknownFields().writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            for (int i = 0; i < vectorBrushes.size(); i++) {
                size += CodedOutputStream.computeMessageSize(1, vectorBrushes.get(i));
            }
            for (int i = 0; i < rasterBrushes.size(); i++) {
                size += CodedOutputStream.computeMessageSize(2, rasterBrushes.get(i));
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
            if (!(obj instanceof Composite)) {
                return super.equals(obj);
            }
            Composite other = (Composite) obj;

            if (!vectorBrushes.equals(other.vectorBrushes)) return false;
            if (!rasterBrushes.equals(other.rasterBrushes)) return false;
            if (!getUnknownFields().equals(other.getUnknownFields())) return false;
            return true;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + internal_static_input_Composite_descriptor.hashCode();
            if (vectorBrushes.size() > 0) {
                hash = (37 * hash) + 1;
                hash = (53 * hash) + vectorBrushes.hashCode();
            }
            if (rasterBrushes.size() > 0) {
                hash = (37 * hash) + 2;
                hash = (53 * hash) + rasterBrushes.hashCode();
            }
            hash = (29 * hash) + getUnknownFields().hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static Composite parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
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
            private List<Settings> vectorBrushes = Collections.emptyList();
            private List<Brush> rasterBrushes = Collections.emptyList();

            Builder() {
            }

            Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return internal_static_input_Composite_fieldAccessorTable.ensureFieldAccessorsInitialized(Composite.class, Composite.Builder.class);
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return internal_static_input_Composite_descriptor;
            }

            @Override
            public Composite getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }

            @Override
            public Composite build() {
                Composite result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public Composite buildPartial() {
                Composite result = new Composite(this);
                if ((bitField0_ & 0x1) != 0) {
                    vectorBrushes = Collections.unmodifiableList(vectorBrushes);
                    bitField0_ &= ~0x1;
                }
                result.vectorBrushes = vectorBrushes;
                if ((bitField0_ & 0x2) != 0) {
                    rasterBrushes = Collections.unmodifiableList(rasterBrushes);
                    bitField0_ &= ~0x2;
                }
                result.rasterBrushes = rasterBrushes;
                onBuilt();
                return result;
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof Composite) {
                    return mergeFrom((Composite) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(Composite other) {
                if (other == DEFAULT_INSTANCE) return this;
                if (!other.vectorBrushes.isEmpty()) {
                    if (vectorBrushes.isEmpty()) {
                        vectorBrushes = other.vectorBrushes;
                        bitField0_ &= ~0x1;
                    } else {
                        ensureVectorBrushesIsMutable();
                        vectorBrushes.addAll(other.vectorBrushes);
                    }
                }
                if (!other.rasterBrushes.isEmpty()) {
                    if (rasterBrushes.isEmpty()) {
                        rasterBrushes = other.rasterBrushes;
                        bitField0_ &= ~0x2;
                    } else {
                        ensureRasterBrushesIsMutable();
                        rasterBrushes.addAll(other.rasterBrushes);
                    }
                }
                mergeUnknownFields(other.getUnknownFields());
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                Composite parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (Composite) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private void ensureVectorBrushesIsMutable() {
                if ((bitField0_ & 0x1) == 0) {
                    vectorBrushes = new ArrayList<>(vectorBrushes);
                    bitField0_ |= 0x1;
                }
            }

            private void ensureRasterBrushesIsMutable() {
                if ((bitField0_ & 0x2) == 0) {
                    rasterBrushes = new ArrayList<>(rasterBrushes);
                    bitField0_ |= 0x2;
                }
            }

        }

        public static final Composite DEFAULT_INSTANCE = new Composite();

        public static final Parser<Composite> PARSER = new AbstractParser<Composite>() {
            @Override
            public Composite parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new Composite(input, extensionRegistry);
            }
        };

        @Override
        public Parser<Composite> getParserForType() {
            return PARSER;
        }

        @Override
        public Composite getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }
    }

    public static final class PointerState extends GeneratedMessageV3 implements MessageOrBuilder {
        PointerState(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        PointerState() {
        }

        /** Lets the parser in this package hand over the unknown fields it collected. */
        void setParsedUnknownFields(UnknownFieldSet unknownFields) {
            this.unknownFields = unknownFields;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return internal_static_input_PointerState_fieldAccessorTable.ensureFieldAccessorsInitialized(PointerState.class, PointerState.Builder.class);
        }

        int mode;

        public int getColor() {
            return mode;
        }

        float first;

        public float getSize() {
            return first;
        }

        float second;

        public float getRotation() {
            return second;
        }

        float third;

        public float getScaleX() {
            return third;
        }

        float fourth;

        public float getScaleY() {
            return fourth;
        }

        float fifth;

        public float getScaleZ() {
            return fifth;
        }

        float sixth;

        public float getOffsetX() {
            return sixth;
        }

        float seventh;

        public float getOffsetY() {
            return seventh;
        }

        float eighth;

        public float getOffsetZ() {
            return eighth;
        }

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
            if (mode != 0) {
                output.writeSInt32(1, mode);
            }
            if (Float.floatToRawIntBits(first) != 0) {
                output.writeFloat(2, first);
            }
            if (Float.floatToRawIntBits(second) != 0) {
                output.writeFloat(3, second);
            }
            if (Float.floatToRawIntBits(third) != 0) {
                output.writeFloat(4, third);
            }
            if (Float.floatToRawIntBits(fourth) != 0) {
                output.writeFloat(5, fourth);
            }
            if (Float.floatToRawIntBits(fifth) != 0) {
                output.writeFloat(6, fifth);
            }
            if (Float.floatToRawIntBits(sixth) != 0) {
                output.writeFloat(7, sixth);
            }
            if (Float.floatToRawIntBits(seventh) != 0) {
                output.writeFloat(8, seventh);
            }
            if (Float.floatToRawIntBits(eighth) != 0) {
                output.writeFloat(9, eighth);
            }
            getUnknownFields().writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (mode != 0) {
                size += CodedOutputStream.computeSInt32Size(1, mode);
            }
            if (Float.floatToRawIntBits(first) != 0) {
                size += CodedOutputStream.computeFloatSize(2, first);
            }
            if (Float.floatToRawIntBits(second) != 0) {
                size += CodedOutputStream.computeFloatSize(3, second);
            }
            if (Float.floatToRawIntBits(third) != 0) {
                size += CodedOutputStream.computeFloatSize(4, third);
            }
            if (Float.floatToRawIntBits(fourth) != 0) {
                size += CodedOutputStream.computeFloatSize(5, fourth);
            }
            if (Float.floatToRawIntBits(fifth) != 0) {
                size += CodedOutputStream.computeFloatSize(6, fifth);
            }
            if (Float.floatToRawIntBits(sixth) != 0) {
                size += CodedOutputStream.computeFloatSize(7, sixth);
            }
            if (Float.floatToRawIntBits(seventh) != 0) {
                size += CodedOutputStream.computeFloatSize(8, seventh);
            }
            if (Float.floatToRawIntBits(eighth) != 0) {
                size += CodedOutputStream.computeFloatSize(9, eighth);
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
            if (!(obj instanceof PointerState)) {
                return super.equals(obj);
            }
            PointerState other = (PointerState) obj;

            if (mode != other.mode) return false;
            if (Float.floatToIntBits(first) != Float.floatToIntBits(other.first)) return false;
            if (Float.floatToIntBits(second) != Float.floatToIntBits(other.second)) return false;
            if (Float.floatToIntBits(third) != Float.floatToIntBits(other.third)) return false;
            if (Float.floatToIntBits(fourth) != Float.floatToIntBits(other.fourth)) return false;
            if (Float.floatToIntBits(fifth) != Float.floatToIntBits(other.fifth)) return false;
            if (Float.floatToIntBits(sixth) != Float.floatToIntBits(other.sixth)) return false;
            if (Float.floatToIntBits(seventh) != Float.floatToIntBits(other.seventh)) return false;
            if (Float.floatToIntBits(eighth) != Float.floatToIntBits(other.eighth)) return false;
            if (!getUnknownFields().equals(other.getUnknownFields())) return false;
            return true;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + internal_static_input_PointerState_descriptor.hashCode();
            hash = (37 * hash) + 1;
            hash = (53 * hash) + mode;
            hash = (37 * hash) + 2;
            hash = (53 * hash) + Float.floatToIntBits(first);
            hash = (37 * hash) + 3;
            hash = (53 * hash) + Float.floatToIntBits(second);
            hash = (37 * hash) + 4;
            hash = (53 * hash) + Float.floatToIntBits(third);
            hash = (37 * hash) + 5;
            hash = (53 * hash) + Float.floatToIntBits(fourth);
            hash = (37 * hash) + 6;
            hash = (53 * hash) + Float.floatToIntBits(fifth);
            hash = (37 * hash) + 7;
            hash = (53 * hash) + Float.floatToIntBits(sixth);
            hash = (37 * hash) + 8;
            hash = (53 * hash) + Float.floatToIntBits(seventh);
            hash = (37 * hash) + 9;
            hash = (53 * hash) + Float.floatToIntBits(eighth);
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
            private int mode = 0;
            private float first = 0F;
            private float second = 0F;
            private float third = 0F;
            private float fourth = 0F;
            private float fifth = 0F;
            private float sixth = 0F;
            private float seventh = 0F;
            private float eighth = 0F;

            Builder() {
            }

            Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return internal_static_input_PointerState_fieldAccessorTable.ensureFieldAccessorsInitialized(PointerState.class, PointerState.Builder.class);
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return internal_static_input_PointerState_descriptor;
            }

            @Override
            public PointerState getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }

            @Override
            public PointerState build() {
                PointerState result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public PointerState buildPartial() {
                PointerState result = new PointerState(this);
                result.mode = mode;
                result.first = first;
                result.second = second;
                result.third = third;
                result.fourth = fourth;
                result.fifth = fifth;
                result.sixth = sixth;
                result.seventh = seventh;
                result.eighth = eighth;
                onBuilt();
                return result;
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof PointerState) {
                    return mergeFrom((PointerState) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(PointerState other) {
                if (other == DEFAULT_INSTANCE) return this;
                if (other.mode != 0) {
                    mode = other.mode;
                }
                if (Float.floatToRawIntBits(other.first) != 0) {
                    first = other.first;
                }
                if (Float.floatToRawIntBits(other.second) != 0) {
                    second = other.second;
                }
                if (Float.floatToRawIntBits(other.third) != 0) {
                    third = other.third;
                }
                if (Float.floatToRawIntBits(other.fourth) != 0) {
                    fourth = other.fourth;
                }
                if (Float.floatToRawIntBits(other.fifth) != 0) {
                    fifth = other.fifth;
                }
                if (Float.floatToRawIntBits(other.sixth) != 0) {
                    sixth = other.sixth;
                }
                if (Float.floatToRawIntBits(other.seventh) != 0) {
                    seventh = other.seventh;
                }
                if (Float.floatToRawIntBits(other.eighth) != 0) {
                    eighth = other.eighth;
                }
                mergeUnknownFields(other.getUnknownFields());
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                PointerState parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (PointerState) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

        }

        public static final PointerState DEFAULT_INSTANCE = new PointerState();

        public static final Parser<PointerState> PARSER = new ColorParser();

        @Override
        public Parser<PointerState> getParserForType() {
            return PARSER;
        }

        @Override
        public PointerState getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }
    }

    public static final class Matrix4 extends GeneratedMessageV3 implements MessageOrBuilder {
        Matrix4(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        Matrix4() {
        }

        /** Lets the parser in this package hand over the unknown fields it collected. */
        void setParsedUnknownFields(UnknownFieldSet unknownFields) {
            this.unknownFields = unknownFields;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return internal_static_input_Matrix4_fieldAccessorTable.ensureFieldAccessorsInitialized(Matrix4.class, Matrix4.Builder.class);
        }

        float value1;

        public float getM00() {
            return value1;
        }

        float value2;

        public float getM01() {
            return value2;
        }

        float value3;

        public float getM02() {
            return value3;
        }

        float value4;

        public float getM03() {
            return value4;
        }

        float value5;

        public float getM10() {
            return value5;
        }

        float value6;

        public float getM11() {
            return value6;
        }

        float value7;

        public float getM12() {
            return value7;
        }

        float value8;

        public float getM13() {
            return value8;
        }

        float value9;

        public float getM20() {
            return value9;
        }

        float value10;

        public float getM21() {
            return value10;
        }

        float value11;

        public float getM22() {
            return value11;
        }

        float value12;

        public float getM23() {
            return value12;
        }

        float value13;

        public float getM30() {
            return value13;
        }

        float value14;

        public float getM31() {
            return value14;
        }

        float value15;

        public float getM32() {
            return value15;
        }

        float value16;

        public float getM33() {
            return value16;
        }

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
            if (Float.floatToRawIntBits(value1) != 0) {
                output.writeFloat(1, value1);
            }
            if (Float.floatToRawIntBits(value2) != 0) {
                output.writeFloat(2, value2);
            }
            if (Float.floatToRawIntBits(value3) != 0) {
                output.writeFloat(3, value3);
            }
            if (Float.floatToRawIntBits(value4) != 0) {
                output.writeFloat(4, value4);
            }
            if (Float.floatToRawIntBits(value5) != 0) {
                output.writeFloat(5, value5);
            }
            if (Float.floatToRawIntBits(value6) != 0) {
                output.writeFloat(6, value6);
            }
            if (Float.floatToRawIntBits(value7) != 0) {
                output.writeFloat(7, value7);
            }
            if (Float.floatToRawIntBits(value8) != 0) {
                output.writeFloat(8, value8);
            }
            if (Float.floatToRawIntBits(value9) != 0) {
                output.writeFloat(9, value9);
            }
            if (Float.floatToRawIntBits(value10) != 0) {
                output.writeFloat(10, value10);
            }
            if (Float.floatToRawIntBits(value11) != 0) {
                output.writeFloat(11, value11);
            }
            if (Float.floatToRawIntBits(value12) != 0) {
                output.writeFloat(12, value12);
            }
            if (Float.floatToRawIntBits(value13) != 0) {
                output.writeFloat(13, value13);
            }
            if (Float.floatToRawIntBits(value14) != 0) {
                output.writeFloat(14, value14);
            }
            if (Float.floatToRawIntBits(value15) != 0) {
                output.writeFloat(15, value15);
            }
            if (Float.floatToRawIntBits(value16) != 0) {
                output.writeFloat(16, value16);
            }
            getUnknownFields().writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (Float.floatToRawIntBits(value1) != 0) {
                size += CodedOutputStream.computeFloatSize(1, value1);
            }
            if (Float.floatToRawIntBits(value2) != 0) {
                size += CodedOutputStream.computeFloatSize(2, value2);
            }
            if (Float.floatToRawIntBits(value3) != 0) {
                size += CodedOutputStream.computeFloatSize(3, value3);
            }
            if (Float.floatToRawIntBits(value4) != 0) {
                size += CodedOutputStream.computeFloatSize(4, value4);
            }
            if (Float.floatToRawIntBits(value5) != 0) {
                size += CodedOutputStream.computeFloatSize(5, value5);
            }
            if (Float.floatToRawIntBits(value6) != 0) {
                size += CodedOutputStream.computeFloatSize(6, value6);
            }
            if (Float.floatToRawIntBits(value7) != 0) {
                size += CodedOutputStream.computeFloatSize(7, value7);
            }
            if (Float.floatToRawIntBits(value8) != 0) {
                size += CodedOutputStream.computeFloatSize(8, value8);
            }
            if (Float.floatToRawIntBits(value9) != 0) {
                size += CodedOutputStream.computeFloatSize(9, value9);
            }
            if (Float.floatToRawIntBits(value10) != 0) {
                size += CodedOutputStream.computeFloatSize(10, value10);
            }
            if (Float.floatToRawIntBits(value11) != 0) {
                size += CodedOutputStream.computeFloatSize(11, value11);
            }
            if (Float.floatToRawIntBits(value12) != 0) {
                size += CodedOutputStream.computeFloatSize(12, value12);
            }
            if (Float.floatToRawIntBits(value13) != 0) {
                size += CodedOutputStream.computeFloatSize(13, value13);
            }
            if (Float.floatToRawIntBits(value14) != 0) {
                size += CodedOutputStream.computeFloatSize(14, value14);
            }
            if (Float.floatToRawIntBits(value15) != 0) {
                size += CodedOutputStream.computeFloatSize(15, value15);
            }
            if (Float.floatToRawIntBits(value16) != 0) {
                size += CodedOutputStream.computeFloatSize(16, value16);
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
            if (!(obj instanceof Matrix4)) {
                return super.equals(obj);
            }
            Matrix4 other = (Matrix4) obj;

            if (Float.floatToIntBits(value1) != Float.floatToIntBits(other.value1)) return false;
            if (Float.floatToIntBits(value2) != Float.floatToIntBits(other.value2)) return false;
            if (Float.floatToIntBits(value3) != Float.floatToIntBits(other.value3)) return false;
            if (Float.floatToIntBits(value4) != Float.floatToIntBits(other.value4)) return false;
            if (Float.floatToIntBits(value5) != Float.floatToIntBits(other.value5)) return false;
            if (Float.floatToIntBits(value6) != Float.floatToIntBits(other.value6)) return false;
            if (Float.floatToIntBits(value7) != Float.floatToIntBits(other.value7)) return false;
            if (Float.floatToIntBits(value8) != Float.floatToIntBits(other.value8)) return false;
            if (Float.floatToIntBits(value9) != Float.floatToIntBits(other.value9)) return false;
            if (Float.floatToIntBits(value10) != Float.floatToIntBits(other.value10)) return false;
            if (Float.floatToIntBits(value11) != Float.floatToIntBits(other.value11)) return false;
            if (Float.floatToIntBits(value12) != Float.floatToIntBits(other.value12)) return false;
            if (Float.floatToIntBits(value13) != Float.floatToIntBits(other.value13)) return false;
            if (Float.floatToIntBits(value14) != Float.floatToIntBits(other.value14)) return false;
            if (Float.floatToIntBits(value15) != Float.floatToIntBits(other.value15)) return false;
            if (Float.floatToIntBits(value16) != Float.floatToIntBits(other.value16)) return false;
            if (!getUnknownFields().equals(other.getUnknownFields())) return false;
            return true;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + internal_static_input_Matrix4_descriptor.hashCode();
            hash = (37 * hash) + 1;
            hash = (53 * hash) + Float.floatToIntBits(value1);
            hash = (37 * hash) + 2;
            hash = (53 * hash) + Float.floatToIntBits(value2);
            hash = (37 * hash) + 3;
            hash = (53 * hash) + Float.floatToIntBits(value3);
            hash = (37 * hash) + 4;
            hash = (53 * hash) + Float.floatToIntBits(value4);
            hash = (37 * hash) + 5;
            hash = (53 * hash) + Float.floatToIntBits(value5);
            hash = (37 * hash) + 6;
            hash = (53 * hash) + Float.floatToIntBits(value6);
            hash = (37 * hash) + 7;
            hash = (53 * hash) + Float.floatToIntBits(value7);
            hash = (37 * hash) + 8;
            hash = (53 * hash) + Float.floatToIntBits(value8);
            hash = (37 * hash) + 9;
            hash = (53 * hash) + Float.floatToIntBits(value9);
            hash = (37 * hash) + 10;
            hash = (53 * hash) + Float.floatToIntBits(value10);
            hash = (37 * hash) + 11;
            hash = (53 * hash) + Float.floatToIntBits(value11);
            hash = (37 * hash) + 12;
            hash = (53 * hash) + Float.floatToIntBits(value12);
            hash = (37 * hash) + 13;
            hash = (53 * hash) + Float.floatToIntBits(value13);
            hash = (37 * hash) + 14;
            hash = (53 * hash) + Float.floatToIntBits(value14);
            hash = (37 * hash) + 15;
            hash = (53 * hash) + Float.floatToIntBits(value15);
            hash = (37 * hash) + 16;
            hash = (53 * hash) + Float.floatToIntBits(value16);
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
            private float value1 = 0F;
            private float value2 = 0F;
            private float value3 = 0F;
            private float value4 = 0F;
            private float value5 = 0F;
            private float value6 = 0F;
            private float value7 = 0F;
            private float value8 = 0F;
            private float value9 = 0F;
            private float value10 = 0F;
            private float value11 = 0F;
            private float value12 = 0F;
            private float value13 = 0F;
            private float value14 = 0F;
            private float value15 = 0F;
            private float value16 = 0F;

            Builder() {
            }

            Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return internal_static_input_Matrix4_fieldAccessorTable.ensureFieldAccessorsInitialized(Matrix4.class, Matrix4.Builder.class);
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return internal_static_input_Matrix4_descriptor;
            }

            @Override
            public Matrix4 getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }

            @Override
            public Matrix4 build() {
                Matrix4 result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public Matrix4 buildPartial() {
                Matrix4 result = new Matrix4(this);
                result.value1 = value1;
                result.value2 = value2;
                result.value3 = value3;
                result.value4 = value4;
                result.value5 = value5;
                result.value6 = value6;
                result.value7 = value7;
                result.value8 = value8;
                result.value9 = value9;
                result.value10 = value10;
                result.value11 = value11;
                result.value12 = value12;
                result.value13 = value13;
                result.value14 = value14;
                result.value15 = value15;
                result.value16 = value16;
                onBuilt();
                return result;
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof Matrix4) {
                    return mergeFrom((Matrix4) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(Matrix4 other) {
                if (other == DEFAULT_INSTANCE) return this;
                if (Float.floatToRawIntBits(other.value1) != 0) {
                    value1 = other.value1;
                }
                if (Float.floatToRawIntBits(other.value2) != 0) {
                    value2 = other.value2;
                }
                if (Float.floatToRawIntBits(other.value3) != 0) {
                    value3 = other.value3;
                }
                if (Float.floatToRawIntBits(other.value4) != 0) {
                    value4 = other.value4;
                }
                if (Float.floatToRawIntBits(other.value5) != 0) {
                    value5 = other.value5;
                }
                if (Float.floatToRawIntBits(other.value6) != 0) {
                    value6 = other.value6;
                }
                if (Float.floatToRawIntBits(other.value7) != 0) {
                    value7 = other.value7;
                }
                if (Float.floatToRawIntBits(other.value8) != 0) {
                    value8 = other.value8;
                }
                if (Float.floatToRawIntBits(other.value9) != 0) {
                    value9 = other.value9;
                }
                if (Float.floatToRawIntBits(other.value10) != 0) {
                    value10 = other.value10;
                }
                if (Float.floatToRawIntBits(other.value11) != 0) {
                    value11 = other.value11;
                }
                if (Float.floatToRawIntBits(other.value12) != 0) {
                    value12 = other.value12;
                }
                if (Float.floatToRawIntBits(other.value13) != 0) {
                    value13 = other.value13;
                }
                if (Float.floatToRawIntBits(other.value14) != 0) {
                    value14 = other.value14;
                }
                if (Float.floatToRawIntBits(other.value15) != 0) {
                    value15 = other.value15;
                }
                if (Float.floatToRawIntBits(other.value16) != 0) {
                    value16 = other.value16;
                }
                mergeUnknownFields(other.getUnknownFields());
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                Matrix4 parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (Matrix4) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

        }

        public static final Matrix4 DEFAULT_INSTANCE = new Matrix4();

        public static final Parser<Matrix4> PARSER = new StatsParser();

        @Override
        public Parser<Matrix4> getParserForType() {
            return PARSER;
        }

        @Override
        public Matrix4 getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }
    }

    public static final class Trajectory extends GeneratedMessageV3 implements MessageOrBuilder {
        Trajectory(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        Trajectory() {
            splineData = ByteString.EMPTY;
            compressedData2 = ByteString.EMPTY;
            extensionRegistry = emptyIntList();
        }

        /** Lets the parser in this package hand over the unknown fields it collected. */
        void setParsedUnknownFields(UnknownFieldSet unknownFields) {
            this.unknownFields = unknownFields;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return internal_static_input_Trajectory_fieldAccessorTable.ensureFieldAccessorsInitialized(Trajectory.class, Trajectory.Builder.class);
        }

        ByteString splineData;

        public ByteString getId() {
            return splineData;
        }

        int bitField0;

        public int getPrecisions() {
            return bitField0;
        }

        float offset;

        public float getStartParameter() {
            return offset;
        }

        float scale;

        public float getEndParameter() {
            return scale;
        }

        int bitField02;

        public int getRandomSeed() {
            return bitField02;
        }

        int frameIndex;

        public int getSensorDataOffset() {
            return frameIndex;
        }

        ByteString compressedData2;

        public ByteString getSensorDataID() {
            return compressedData2;
        }

        Internal.IntList extensionRegistry;
        private int extensionRegistryMemoizedSerializedSize = -1;

        public Internal.IntList getSensorDataMappingList() {
            return extensionRegistry;
        }

        int dataCase = 0;
        Object dataValue;

        public enum DataCase implements Internal.EnumLite {
            SPLINEDATA(5),
            SPLINECOMPRESSED(6),
            DATA_NOT_SET(0);

            private final int value;

            DataCase(int value) {
                this.value = value;
            }

            public static DataCase forNumber(int value) {
                switch (value) {
                    case 5: return SPLINEDATA;
                    case 6: return SPLINECOMPRESSED;
                    case 0: return DATA_NOT_SET;
                    default: return null;
                }
            }

            @Override
            public int getNumber() {
                return value;
            }
        }

        public DataCase getDataCase() {
            return DataCase.forNumber(dataCase);
        }

        public Trajectory.SplineData2 getSplineData() {
            if (dataCase == 5) {
                return (Trajectory.SplineData2) dataValue;
            }
            return Trajectory.SplineData2.DEFAULT_INSTANCE;
        }

        public Trajectory.SplineData getSplineCompressed() {
            if (dataCase == 6) {
                return (Trajectory.SplineData) dataValue;
            }
            return Trajectory.SplineData.DEFAULT_INSTANCE;
        }

        int bitField1 = 0;
        Object integerField7;

        public int getPropertiesIndex() {
            if (bitField1 == 7) {
                return (Integer) integerField7;
            }
            return 0;
        }

        int bitField2 = 0;
        Object compressedData;

        public int getBrushURIIndex() {
            if (bitField2 == 9) {
                return (Integer) compressedData;
            }
            return 0;
        }

        int bitField3 = 0;
        Object dataValue2;

        public int getRenderModeURIIndex() {
            if (bitField3 == 11) {
                return (Integer) dataValue2;
            }
            return 0;
        }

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
            getSerializedSize();
            if (!splineData.isEmpty()) {
                output.writeBytes(1, splineData);
            }
            if (bitField0 != 0) {
                output.writeSInt32(2, bitField0);
            }
            if (Float.floatToRawIntBits(offset) != 0) {
                output.writeFloat(3, offset);
            }
            if (Float.floatToRawIntBits(scale) != 0) {
                output.writeFloat(4, scale);
            }
            if (dataCase == 5) {
                output.writeMessage(5, (Trajectory.SplineData2) dataValue);
            }
            if (dataCase == 6) {
                output.writeMessage(6, (Trajectory.SplineData) dataValue);
            }
            if (bitField1 == 7) {
                output.writeUInt32(7, (Integer) integerField7);
            }
            if (bitField1 == 8) {
                output.writeMessage(8, (PointerState) integerField7);
            }
            if (bitField2 == 9) {
                output.writeUInt32(9, (Integer) compressedData);
            }
            if (bitField2 == 10) {
                GeneratedMessageV3.writeString(output, 10, (String) compressedData);
            }
            if (bitField3 == 11) {
                output.writeUInt32(11, (Integer) dataValue2);
            }
            if (bitField3 == 12) {
                GeneratedMessageV3.writeString(output, 12, (String) dataValue2);
            }
            if (bitField02 != 0) {
                output.writeUInt32(13, bitField02);
            }
            if (frameIndex != 0) {
                output.writeUInt32(14, frameIndex);
            }
            if (!compressedData2.isEmpty()) {
                output.writeBytes(15, compressedData2);
            }
            if (extensionRegistry.size() > 0) {
                output.writeUInt32NoTag(130);
                output.writeUInt32NoTag(extensionRegistryMemoizedSerializedSize);
            }
            for (int i = 0; i < extensionRegistry.size(); i++) {
                output.writeUInt32NoTag(extensionRegistry.getInt(i));
            }
            getUnknownFields().writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (!splineData.isEmpty()) {
                size += CodedOutputStream.computeBytesSize(1, splineData);
            }
            if (bitField0 != 0) {
                size += CodedOutputStream.computeSInt32Size(2, bitField0);
            }
            if (Float.floatToRawIntBits(offset) != 0) {
                size += CodedOutputStream.computeFloatSize(3, offset);
            }
            if (Float.floatToRawIntBits(scale) != 0) {
                size += CodedOutputStream.computeFloatSize(4, scale);
            }
            if (dataCase == 5) {
                size += CodedOutputStream.computeMessageSize(5, (Trajectory.SplineData2) dataValue);
            }
            if (dataCase == 6) {
                size += CodedOutputStream.computeMessageSize(6, (Trajectory.SplineData) dataValue);
            }
            if (bitField1 == 7) {
                size += CodedOutputStream.computeUInt32Size(7, (Integer) integerField7);
            }
            if (bitField1 == 8) {
                size += CodedOutputStream.computeMessageSize(8, (PointerState) integerField7);
            }
            if (bitField2 == 9) {
                size += CodedOutputStream.computeUInt32Size(9, (Integer) compressedData);
            }
            if (bitField2 == 10) {
                size += GeneratedMessageV3.computeStringSize(10, (String) compressedData);
            }
            if (bitField3 == 11) {
                size += CodedOutputStream.computeUInt32Size(11, (Integer) dataValue2);
            }
            if (bitField3 == 12) {
                size += GeneratedMessageV3.computeStringSize(12, (String) dataValue2);
            }
            if (bitField02 != 0) {
                size += CodedOutputStream.computeUInt32Size(13, bitField02);
            }
            if (frameIndex != 0) {
                size += CodedOutputStream.computeUInt32Size(14, frameIndex);
            }
            if (!compressedData2.isEmpty()) {
                size += CodedOutputStream.computeBytesSize(15, compressedData2);
            }
            {
                int dataSize = 0;
                for (int i = 0; i < extensionRegistry.size(); i++) {
                    dataSize += CodedOutputStream.computeUInt32SizeNoTag(extensionRegistry.getInt(i));
                }
                size += dataSize;
                if (!extensionRegistry.isEmpty()) {
                    size += 2;
                    size += CodedOutputStream.computeInt32SizeNoTag(dataSize);
                }
                extensionRegistryMemoizedSerializedSize = dataSize;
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
            if (!(obj instanceof Trajectory)) {
                return super.equals(obj);
            }
            Trajectory other = (Trajectory) obj;

            if (!splineData.equals(other.splineData)) return false;
            if (bitField0 != other.bitField0) return false;
            if (Float.floatToIntBits(offset) != Float.floatToIntBits(other.offset)) return false;
            if (Float.floatToIntBits(scale) != Float.floatToIntBits(other.scale)) return false;
            if (dataCase != other.dataCase) return false;
            if (dataCase != 0 && !dataValue.equals(other.dataValue)) return false;
            if (bitField1 != other.bitField1) return false;
            if (bitField1 != 0 && !integerField7.equals(other.integerField7)) return false;
            if (bitField2 != other.bitField2) return false;
            if (bitField2 != 0 && !compressedData.equals(other.compressedData)) return false;
            if (bitField3 != other.bitField3) return false;
            if (bitField3 != 0 && !dataValue2.equals(other.dataValue2)) return false;
            if (bitField02 != other.bitField02) return false;
            if (frameIndex != other.frameIndex) return false;
            if (!compressedData2.equals(other.compressedData2)) return false;
            if (!extensionRegistry.equals(other.extensionRegistry)) return false;
            if (!getUnknownFields().equals(other.getUnknownFields())) return false;
            return true;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + internal_static_input_Trajectory_descriptor.hashCode();
            hash = (37 * hash) + 1;
            hash = (53 * hash) + splineData.hashCode();
            hash = (37 * hash) + 2;
            hash = (53 * hash) + bitField0;
            hash = (37 * hash) + 3;
            hash = (53 * hash) + Float.floatToIntBits(offset);
            hash = (37 * hash) + 4;
            hash = (53 * hash) + Float.floatToIntBits(scale);
            switch (dataCase) {
                case 5:
                    hash = (37 * hash) + 5;
                    hash = (53 * hash) + dataValue.hashCode();
                    break;
                case 6:
                    hash = (37 * hash) + 6;
                    hash = (53 * hash) + dataValue.hashCode();
                    break;
                default:
            }
            switch (bitField1) {
                case 7:
                    hash = (37 * hash) + 7;
                    hash = (53 * hash) + (Integer) integerField7;
                    break;
                case 8:
                    hash = (37 * hash) + 8;
                    hash = (53 * hash) + integerField7.hashCode();
                    break;
                default:
            }
            switch (bitField2) {
                case 9:
                    hash = (37 * hash) + 9;
                    hash = (53 * hash) + (Integer) compressedData;
                    break;
                case 10:
                    hash = (37 * hash) + 10;
                    hash = (53 * hash) + compressedData.hashCode();
                    break;
                default:
            }
            switch (bitField3) {
                case 11:
                    hash = (37 * hash) + 11;
                    hash = (53 * hash) + (Integer) dataValue2;
                    break;
                case 12:
                    hash = (37 * hash) + 12;
                    hash = (53 * hash) + dataValue2.hashCode();
                    break;
                default:
            }
            hash = (37 * hash) + 13;
            hash = (53 * hash) + bitField02;
            hash = (37 * hash) + 14;
            hash = (53 * hash) + frameIndex;
            hash = (37 * hash) + 15;
            hash = (53 * hash) + compressedData2.hashCode();
            if (extensionRegistry.size() > 0) {
                hash = (37 * hash) + 16;
                hash = (53 * hash) + extensionRegistry.hashCode();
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
            private ByteString splineData = ByteString.EMPTY;
            private int bitField0 = 0;
            private float offset = 0F;
            private float scale = 0F;
            private int bitField02 = 0;
            private int frameIndex = 0;
            private ByteString compressedData2 = ByteString.EMPTY;
            private Internal.IntList extensionRegistry = emptyIntList();
            private int dataCase = 0;
            private Object dataValue;
            private int bitField1 = 0;
            private Object integerField7;
            private int bitField2 = 0;
            private Object compressedData;
            private int bitField3 = 0;
            private Object dataValue2;

            Builder() {
            }

            Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return internal_static_input_Trajectory_fieldAccessorTable.ensureFieldAccessorsInitialized(Trajectory.class, Trajectory.Builder.class);
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return internal_static_input_Trajectory_descriptor;
            }

            @Override
            public Trajectory getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }

            @Override
            public Trajectory build() {
                Trajectory result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public Trajectory buildPartial() {
                Trajectory result = new Trajectory(this);
                result.splineData = splineData;
                result.bitField0 = bitField0;
                result.offset = offset;
                result.scale = scale;
                result.bitField02 = bitField02;
                result.frameIndex = frameIndex;
                result.compressedData2 = compressedData2;
                if ((bitField0_ & 0x1) != 0) {
                    extensionRegistry.makeImmutable();
                    bitField0_ &= ~0x1;
                }
                result.extensionRegistry = extensionRegistry;
                result.dataCase = dataCase;
                result.dataValue = dataValue;
                result.bitField1 = bitField1;
                result.integerField7 = integerField7;
                result.bitField2 = bitField2;
                result.compressedData = compressedData;
                result.bitField3 = bitField3;
                result.dataValue2 = dataValue2;
                onBuilt();
                return result;
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof Trajectory) {
                    return mergeFrom((Trajectory) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(Trajectory other) {
                if (other == DEFAULT_INSTANCE) return this;
                if (!other.splineData.isEmpty()) {
                    splineData = other.splineData;
                }
                if (other.bitField0 != 0) {
                    bitField0 = other.bitField0;
                }
                if (Float.floatToRawIntBits(other.offset) != 0) {
                    offset = other.offset;
                }
                if (Float.floatToRawIntBits(other.scale) != 0) {
                    scale = other.scale;
                }
                switch (other.dataCase) {
                    case 5:
                        if (dataCase == 5 && dataValue != Trajectory.SplineData2.DEFAULT_INSTANCE) {
                            dataValue = ((Trajectory.SplineData2) dataValue).toBuilder().mergeFrom((Trajectory.SplineData2) other.dataValue).buildPartial();
                        } else {
                            dataValue = other.dataValue;
                        }
                        dataCase = 5;
                        break;
                    case 6:
                        if (dataCase == 6 && dataValue != Trajectory.SplineData.DEFAULT_INSTANCE) {
                            dataValue = ((Trajectory.SplineData) dataValue).toBuilder().mergeFrom((Trajectory.SplineData) other.dataValue).buildPartial();
                        } else {
                            dataValue = other.dataValue;
                        }
                        dataCase = 6;
                        break;
                    case 0:
                        break;
                    default:
                        dataCase = other.dataCase;
                        dataValue = other.dataValue;
                }
                switch (other.bitField1) {
                    case 8:
                        if (bitField1 == 8 && integerField7 != PointerState.DEFAULT_INSTANCE) {
                            integerField7 = ((PointerState) integerField7).toBuilder().mergeFrom((PointerState) other.integerField7).buildPartial();
                        } else {
                            integerField7 = other.integerField7;
                        }
                        bitField1 = 8;
                        break;
                    case 0:
                        break;
                    default:
                        bitField1 = other.bitField1;
                        integerField7 = other.integerField7;
                }
                if (other.bitField2 != 0) {
                    bitField2 = other.bitField2;
                    compressedData = other.compressedData;
                }
                if (other.bitField3 != 0) {
                    bitField3 = other.bitField3;
                    dataValue2 = other.dataValue2;
                }
                if (other.bitField02 != 0) {
                    bitField02 = other.bitField02;
                }
                if (other.frameIndex != 0) {
                    frameIndex = other.frameIndex;
                }
                if (!other.compressedData2.isEmpty()) {
                    compressedData2 = other.compressedData2;
                }
                if (!other.extensionRegistry.isEmpty()) {
                    if (extensionRegistry.isEmpty()) {
                        extensionRegistry = other.extensionRegistry;
                        bitField0_ &= ~0x1;
                    } else {
                        ensureExtensionRegistryIsMutable();
                        extensionRegistry.addAll(other.extensionRegistry);
                    }
                }
                mergeUnknownFields(other.getUnknownFields());
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                Trajectory parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (Trajectory) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private void ensureExtensionRegistryIsMutable() {
                if ((bitField0_ & 0x1) == 0) {
                    extensionRegistry = extensionRegistry.mutableCopyWithCapacity(extensionRegistry.size() * 2);
                    bitField0_ |= 0x1;
                }
            }

        }

        public static final class SplineData extends GeneratedMessageV3 implements MessageOrBuilder {
            SplineData(GeneratedMessageV3.Builder<?> builder) {
                super(builder);
            }

            SplineData() {
                pressureValues = emptyIntList();
                smoothingValues = emptyIntList();
                tiltValues = emptyIntList();
                alphaValues = emptyIntList();
                opacities = emptyIntList();
                shadowOpacities = emptyIntList();
                thicknesses = emptyIntList();
                counts = emptyIntList();
                levels = emptyIntList();
                indices = emptyIntList();
                colorValues = emptyIntList();
                widthValues = emptyIntList();
                opacityValues = emptyIntList();
                spacingValues = emptyIntList();
                curveValues = emptyIntList();
            }

            SplineData(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                this();
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }
                int mutable_bitField0_ = 0;
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8:
                                if ((mutable_bitField0_ & 0x1) == 0) {
                                    pressureValues = newIntList();
                                    mutable_bitField0_ |= 0x1;
                                }
                                pressureValues.addInt(input.readSInt32());
                                break;
                            case 10: {
                                int length = input.readRawVarint32();
                                int limit = input.pushLimit(length);
                                if ((mutable_bitField0_ & 0x1) == 0 && input.getBytesUntilLimit() > 0) {
                                    pressureValues = newIntList();
                                    mutable_bitField0_ |= 0x1;
                                }
                                while (input.getBytesUntilLimit() > 0) {
                                    pressureValues.addInt(input.readSInt32());
                                }
                                input.popLimit(limit);
                                break;
                            }
                            case 16:
                                if ((mutable_bitField0_ & 0x2) == 0) {
                                    smoothingValues = newIntList();
                                    mutable_bitField0_ |= 0x2;
                                }
                                smoothingValues.addInt(input.readSInt32());
                                break;
                            case 18: {
                                int length = input.readRawVarint32();
                                int limit = input.pushLimit(length);
                                if ((mutable_bitField0_ & 0x2) == 0 && input.getBytesUntilLimit() > 0) {
                                    smoothingValues = newIntList();
                                    mutable_bitField0_ |= 0x2;
                                }
                                while (input.getBytesUntilLimit() > 0) {
                                    smoothingValues.addInt(input.readSInt32());
                                }
                                input.popLimit(limit);
                                break;
                            }
                            case 24:
                                if ((mutable_bitField0_ & 0x4) == 0) {
                                    tiltValues = newIntList();
                                    mutable_bitField0_ |= 0x4;
                                }
                                tiltValues.addInt(input.readSInt32());
                                break;
                            case 26: {
                                int length = input.readRawVarint32();
                                int limit = input.pushLimit(length);
                                if ((mutable_bitField0_ & 0x4) == 0 && input.getBytesUntilLimit() > 0) {
                                    tiltValues = newIntList();
                                    mutable_bitField0_ |= 0x4;
                                }
                                while (input.getBytesUntilLimit() > 0) {
                                    tiltValues.addInt(input.readSInt32());
                                }
                                input.popLimit(limit);
                                break;
                            }
                            case 32:
                                if ((mutable_bitField0_ & 0x8) == 0) {
                                    alphaValues = newIntList();
                                    mutable_bitField0_ |= 0x8;
                                }
                                alphaValues.addInt(input.readSInt32());
                                break;
                            case 34: {
                                int length = input.readRawVarint32();
                                int limit = input.pushLimit(length);
                                if ((mutable_bitField0_ & 0x8) == 0 && input.getBytesUntilLimit() > 0) {
                                    alphaValues = newIntList();
                                    mutable_bitField0_ |= 0x8;
                                }
                                while (input.getBytesUntilLimit() > 0) {
                                    alphaValues.addInt(input.readSInt32());
                                }
                                input.popLimit(limit);
                                break;
                            }
                            case 40:
                                if ((mutable_bitField0_ & 0x10) == 0) {
                                    opacities = newIntList();
                                    mutable_bitField0_ |= 0x10;
                                }
                                opacities.addInt(input.readSInt32());
                                break;
                            case 42: {
                                int length = input.readRawVarint32();
                                int limit = input.pushLimit(length);
                                if ((mutable_bitField0_ & 0x10) == 0 && input.getBytesUntilLimit() > 0) {
                                    opacities = newIntList();
                                    mutable_bitField0_ |= 0x10;
                                }
                                while (input.getBytesUntilLimit() > 0) {
                                    opacities.addInt(input.readSInt32());
                                }
                                input.popLimit(limit);
                                break;
                            }
                            case 48:
                                if ((mutable_bitField0_ & 0x20) == 0) {
                                    shadowOpacities = newIntList();
                                    mutable_bitField0_ |= 0x20;
                                }
                                shadowOpacities.addInt(input.readSInt32());
                                break;
                            case 50: {
                                int length = input.readRawVarint32();
                                int limit = input.pushLimit(length);
                                if ((mutable_bitField0_ & 0x20) == 0 && input.getBytesUntilLimit() > 0) {
                                    shadowOpacities = newIntList();
                                    mutable_bitField0_ |= 0x20;
                                }
                                while (input.getBytesUntilLimit() > 0) {
                                    shadowOpacities.addInt(input.readSInt32());
                                }
                                input.popLimit(limit);
                                break;
                            }
                            case 56:
                                if ((mutable_bitField0_ & 0x40) == 0) {
                                    thicknesses = newIntList();
                                    mutable_bitField0_ |= 0x40;
                                }
                                thicknesses.addInt(input.readSInt32());
                                break;
                            case 58: {
                                int length = input.readRawVarint32();
                                int limit = input.pushLimit(length);
                                if ((mutable_bitField0_ & 0x40) == 0 && input.getBytesUntilLimit() > 0) {
                                    thicknesses = newIntList();
                                    mutable_bitField0_ |= 0x40;
                                }
                                while (input.getBytesUntilLimit() > 0) {
                                    thicknesses.addInt(input.readSInt32());
                                }
                                input.popLimit(limit);
                                break;
                            }
                            case 64:
                                if ((mutable_bitField0_ & 0x80) == 0) {
                                    counts = newIntList();
                                    mutable_bitField0_ |= 0x80;
                                }
                                counts.addInt(input.readSInt32());
                                break;
                            case 66: {
                                int length = input.readRawVarint32();
                                int limit = input.pushLimit(length);
                                if ((mutable_bitField0_ & 0x80) == 0 && input.getBytesUntilLimit() > 0) {
                                    counts = newIntList();
                                    mutable_bitField0_ |= 0x80;
                                }
                                while (input.getBytesUntilLimit() > 0) {
                                    counts.addInt(input.readSInt32());
                                }
                                input.popLimit(limit);
                                break;
                            }
                            case 72:
                                if ((mutable_bitField0_ & 0x100) == 0) {
                                    levels = newIntList();
                                    mutable_bitField0_ |= 0x100;
                                }
                                levels.addInt(input.readSInt32());
                                break;
                            case 74: {
                                int length = input.readRawVarint32();
                                int limit = input.pushLimit(length);
                                if ((mutable_bitField0_ & 0x100) == 0 && input.getBytesUntilLimit() > 0) {
                                    levels = newIntList();
                                    mutable_bitField0_ |= 0x100;
                                }
                                while (input.getBytesUntilLimit() > 0) {
                                    levels.addInt(input.readSInt32());
                                }
                                input.popLimit(limit);
                                break;
                            }
                            case 80:
                                if ((mutable_bitField0_ & 0x200) == 0) {
                                    indices = newIntList();
                                    mutable_bitField0_ |= 0x200;
                                }
                                indices.addInt(input.readSInt32());
                                break;
                            case 82: {
                                int length = input.readRawVarint32();
                                int limit = input.pushLimit(length);
                                if ((mutable_bitField0_ & 0x200) == 0 && input.getBytesUntilLimit() > 0) {
                                    indices = newIntList();
                                    mutable_bitField0_ |= 0x200;
                                }
                                while (input.getBytesUntilLimit() > 0) {
                                    indices.addInt(input.readSInt32());
                                }
                                input.popLimit(limit);
                                break;
                            }
                            case 88:
                                if ((mutable_bitField0_ & 0x400) == 0) {
                                    colorValues = newIntList();
                                    mutable_bitField0_ |= 0x400;
                                }
                                colorValues.addInt(input.readSInt32());
                                break;
                            case 90: {
                                int length = input.readRawVarint32();
                                int limit = input.pushLimit(length);
                                if ((mutable_bitField0_ & 0x400) == 0 && input.getBytesUntilLimit() > 0) {
                                    colorValues = newIntList();
                                    mutable_bitField0_ |= 0x400;
                                }
                                while (input.getBytesUntilLimit() > 0) {
                                    colorValues.addInt(input.readSInt32());
                                }
                                input.popLimit(limit);
                                break;
                            }
                            case 96:
                                if ((mutable_bitField0_ & 0x800) == 0) {
                                    widthValues = newIntList();
                                    mutable_bitField0_ |= 0x800;
                                }
                                widthValues.addInt(input.readSInt32());
                                break;
                            case 98: {
                                int length = input.readRawVarint32();
                                int limit = input.pushLimit(length);
                                if ((mutable_bitField0_ & 0x800) == 0 && input.getBytesUntilLimit() > 0) {
                                    widthValues = newIntList();
                                    mutable_bitField0_ |= 0x800;
                                }
                                while (input.getBytesUntilLimit() > 0) {
                                    widthValues.addInt(input.readSInt32());
                                }
                                input.popLimit(limit);
                                break;
                            }
                            case 104:
                                if ((mutable_bitField0_ & 0x1000) == 0) {
                                    opacityValues = newIntList();
                                    mutable_bitField0_ |= 0x1000;
                                }
                                opacityValues.addInt(input.readSInt32());
                                break;
                            case 106: {
                                int length = input.readRawVarint32();
                                int limit = input.pushLimit(length);
                                if ((mutable_bitField0_ & 0x1000) == 0 && input.getBytesUntilLimit() > 0) {
                                    opacityValues = newIntList();
                                    mutable_bitField0_ |= 0x1000;
                                }
                                while (input.getBytesUntilLimit() > 0) {
                                    opacityValues.addInt(input.readSInt32());
                                }
                                input.popLimit(limit);
                                break;
                            }
                            case 112:
                                if ((mutable_bitField0_ & 0x2000) == 0) {
                                    spacingValues = newIntList();
                                    mutable_bitField0_ |= 0x2000;
                                }
                                spacingValues.addInt(input.readSInt32());
                                break;
                            case 114: {
                                int length = input.readRawVarint32();
                                int limit = input.pushLimit(length);
                                if ((mutable_bitField0_ & 0x2000) == 0 && input.getBytesUntilLimit() > 0) {
                                    spacingValues = newIntList();
                                    mutable_bitField0_ |= 0x2000;
                                }
                                while (input.getBytesUntilLimit() > 0) {
                                    spacingValues.addInt(input.readSInt32());
                                }
                                input.popLimit(limit);
                                break;
                            }
                            case 120:
                                if ((mutable_bitField0_ & 0x4000) == 0) {
                                    curveValues = newIntList();
                                    mutable_bitField0_ |= 0x4000;
                                }
                                curveValues.addInt(input.readSInt32());
                                break;
                            case 122: {
                                int length = input.readRawVarint32();
                                int limit = input.pushLimit(length);
                                if ((mutable_bitField0_ & 0x4000) == 0 && input.getBytesUntilLimit() > 0) {
                                    curveValues = newIntList();
                                    mutable_bitField0_ |= 0x4000;
                                }
                                while (input.getBytesUntilLimit() > 0) {
                                    curveValues.addInt(input.readSInt32());
                                }
                                input.popLimit(limit);
                                break;
                            }
                            default:
                                if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                    done = true;
                                }
                                break;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                } finally {
                    if ((mutable_bitField0_ & 0x1) != 0) {
                        pressureValues.makeImmutable();
                    }
                    if ((mutable_bitField0_ & 0x2) != 0) {
                        smoothingValues.makeImmutable();
                    }
                    if ((mutable_bitField0_ & 0x4) != 0) {
                        tiltValues.makeImmutable();
                    }
                    if ((mutable_bitField0_ & 0x8) != 0) {
                        alphaValues.makeImmutable();
                    }
                    if ((mutable_bitField0_ & 0x10) != 0) {
                        opacities.makeImmutable();
                    }
                    if ((mutable_bitField0_ & 0x20) != 0) {
                        shadowOpacities.makeImmutable();
                    }
                    if ((mutable_bitField0_ & 0x40) != 0) {
                        thicknesses.makeImmutable();
                    }
                    if ((mutable_bitField0_ & 0x80) != 0) {
                        counts.makeImmutable();
                    }
                    if ((mutable_bitField0_ & 0x100) != 0) {
                        levels.makeImmutable();
                    }
                    if ((mutable_bitField0_ & 0x200) != 0) {
                        indices.makeImmutable();
                    }
                    if ((mutable_bitField0_ & 0x400) != 0) {
                        colorValues.makeImmutable();
                    }
                    if ((mutable_bitField0_ & 0x800) != 0) {
                        widthValues.makeImmutable();
                    }
                    if ((mutable_bitField0_ & 0x1000) != 0) {
                        opacityValues.makeImmutable();
                    }
                    if ((mutable_bitField0_ & 0x2000) != 0) {
                        spacingValues.makeImmutable();
                    }
                    if ((mutable_bitField0_ & 0x4000) != 0) {
                        curveValues.makeImmutable();
                    }
                    this.unknownFields = unknownFields.build();
                    makeExtensionsImmutable();
                }
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return internal_static_input_Trajectory_SplineData_fieldAccessorTable.ensureFieldAccessorsInitialized(Trajectory.SplineData.class, Trajectory.SplineData.CurveSplineBuilder.class);
            }

            Internal.IntList pressureValues;
            private int pressureValuesMemoizedSerializedSize = -1;

            public Internal.IntList getSplineXList() {
                return pressureValues;
            }

            public int getSplineXCount() {
                return pressureValues.size();
            }

            Internal.IntList smoothingValues;
            private int smoothingValuesMemoizedSerializedSize = -1;

            public Internal.IntList getSplineYList() {
                return smoothingValues;
            }

            public int getSplineYCount() {
                return smoothingValues.size();
            }

            Internal.IntList tiltValues;
            private int tiltValuesMemoizedSerializedSize = -1;

            public Internal.IntList getSplineZList() {
                return tiltValues;
            }

            public int getSplineZCount() {
                return tiltValues.size();
            }

            Internal.IntList alphaValues;
            private int alphaValuesMemoizedSerializedSize = -1;

            public Internal.IntList getRedList() {
                return alphaValues;
            }

            public int getRedCount() {
                return alphaValues.size();
            }

            Internal.IntList opacities;
            private int opacitiesMemoizedSerializedSize = -1;

            public Internal.IntList getGreenList() {
                return opacities;
            }

            public int getGreenCount() {
                return opacities.size();
            }

            Internal.IntList shadowOpacities;
            private int shadowOpacitiesMemoizedSerializedSize = -1;

            public Internal.IntList getBlueList() {
                return shadowOpacities;
            }

            public int getBlueCount() {
                return shadowOpacities.size();
            }

            Internal.IntList thicknesses;
            private int thicknessesMemoizedSerializedSize = -1;

            public Internal.IntList getAlphaList() {
                return thicknesses;
            }

            public int getAlphaCount() {
                return thicknesses.size();
            }

            Internal.IntList counts;
            private int countsMemoizedSerializedSize = -1;

            public Internal.IntList getSizeList() {
                return counts;
            }

            public int getSizeCount() {
                return counts.size();
            }

            Internal.IntList levels;
            private int levelsMemoizedSerializedSize = -1;

            public Internal.IntList getRotationList() {
                return levels;
            }

            public int getRotationCount() {
                return levels.size();
            }

            Internal.IntList indices;
            private int indicesMemoizedSerializedSize = -1;

            public Internal.IntList getScaleXList() {
                return indices;
            }

            public int getScaleXCount() {
                return indices.size();
            }

            Internal.IntList colorValues;
            private int colorValuesMemoizedSerializedSize = -1;

            public Internal.IntList getScaleYList() {
                return colorValues;
            }

            public int getScaleYCount() {
                return colorValues.size();
            }

            Internal.IntList widthValues;
            private int widthValuesMemoizedSerializedSize = -1;

            public Internal.IntList getScaleZList() {
                return widthValues;
            }

            public int getScaleZCount() {
                return widthValues.size();
            }

            Internal.IntList opacityValues;
            private int opacityValuesMemoizedSerializedSize = -1;

            public Internal.IntList getOffsetXList() {
                return opacityValues;
            }

            public int getOffsetXCount() {
                return opacityValues.size();
            }

            Internal.IntList spacingValues;
            private int spacingValuesMemoizedSerializedSize = -1;

            public Internal.IntList getOffsetYList() {
                return spacingValues;
            }

            public int getOffsetYCount() {
                return spacingValues.size();
            }

            Internal.IntList curveValues;
            private int curveValuesMemoizedSerializedSize = -1;

            public Internal.IntList getOffsetZList() {
                return curveValues;
            }

            public int getOffsetZCount() {
                return curveValues.size();
            }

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
                getSerializedSize();
                if (pressureValues.size() > 0) {
                    output.writeUInt32NoTag(10);
                    output.writeUInt32NoTag(pressureValuesMemoizedSerializedSize);
                }
                for (int i = 0; i < pressureValues.size(); i++) {
                    output.writeSInt32NoTag(pressureValues.getInt(i));
                }
                if (smoothingValues.size() > 0) {
                    output.writeUInt32NoTag(18);
                    output.writeUInt32NoTag(smoothingValuesMemoizedSerializedSize);
                }
                for (int i = 0; i < smoothingValues.size(); i++) {
                    output.writeSInt32NoTag(smoothingValues.getInt(i));
                }
                if (tiltValues.size() > 0) {
                    output.writeUInt32NoTag(26);
                    output.writeUInt32NoTag(tiltValuesMemoizedSerializedSize);
                }
                for (int i = 0; i < tiltValues.size(); i++) {
                    output.writeSInt32NoTag(tiltValues.getInt(i));
                }
                if (alphaValues.size() > 0) {
                    output.writeUInt32NoTag(34);
                    output.writeUInt32NoTag(alphaValuesMemoizedSerializedSize);
                }
                for (int i = 0; i < alphaValues.size(); i++) {
                    output.writeSInt32NoTag(alphaValues.getInt(i));
                }
                if (opacities.size() > 0) {
                    output.writeUInt32NoTag(42);
                    output.writeUInt32NoTag(opacitiesMemoizedSerializedSize);
                }
                for (int i = 0; i < opacities.size(); i++) {
                    output.writeSInt32NoTag(opacities.getInt(i));
                }
                if (shadowOpacities.size() > 0) {
                    output.writeUInt32NoTag(50);
                    output.writeUInt32NoTag(shadowOpacitiesMemoizedSerializedSize);
                }
                for (int i = 0; i < shadowOpacities.size(); i++) {
                    output.writeSInt32NoTag(shadowOpacities.getInt(i));
                }
                if (thicknesses.size() > 0) {
                    output.writeUInt32NoTag(58);
                    output.writeUInt32NoTag(thicknessesMemoizedSerializedSize);
                }
                for (int i = 0; i < thicknesses.size(); i++) {
                    output.writeSInt32NoTag(thicknesses.getInt(i));
                }
                if (counts.size() > 0) {
                    output.writeUInt32NoTag(66);
                    output.writeUInt32NoTag(countsMemoizedSerializedSize);
                }
                for (int i = 0; i < counts.size(); i++) {
                    output.writeSInt32NoTag(counts.getInt(i));
                }
                if (levels.size() > 0) {
                    output.writeUInt32NoTag(74);
                    output.writeUInt32NoTag(levelsMemoizedSerializedSize);
                }
                for (int i = 0; i < levels.size(); i++) {
                    output.writeSInt32NoTag(levels.getInt(i));
                }
                if (indices.size() > 0) {
                    output.writeUInt32NoTag(82);
                    output.writeUInt32NoTag(indicesMemoizedSerializedSize);
                }
                for (int i = 0; i < indices.size(); i++) {
                    output.writeSInt32NoTag(indices.getInt(i));
                }
                if (colorValues.size() > 0) {
                    output.writeUInt32NoTag(90);
                    output.writeUInt32NoTag(colorValuesMemoizedSerializedSize);
                }
                for (int i = 0; i < colorValues.size(); i++) {
                    output.writeSInt32NoTag(colorValues.getInt(i));
                }
                if (widthValues.size() > 0) {
                    output.writeUInt32NoTag(98);
                    output.writeUInt32NoTag(widthValuesMemoizedSerializedSize);
                }
                for (int i = 0; i < widthValues.size(); i++) {
                    output.writeSInt32NoTag(widthValues.getInt(i));
                }
                if (opacityValues.size() > 0) {
                    output.writeUInt32NoTag(106);
                    output.writeUInt32NoTag(opacityValuesMemoizedSerializedSize);
                }
                for (int i = 0; i < opacityValues.size(); i++) {
                    output.writeSInt32NoTag(opacityValues.getInt(i));
                }
                if (spacingValues.size() > 0) {
                    output.writeUInt32NoTag(114);
                    output.writeUInt32NoTag(spacingValuesMemoizedSerializedSize);
                }
                for (int i = 0; i < spacingValues.size(); i++) {
                    output.writeSInt32NoTag(spacingValues.getInt(i));
                }
                if (curveValues.size() > 0) {
                    output.writeUInt32NoTag(122);
                    output.writeUInt32NoTag(curveValuesMemoizedSerializedSize);
                }
                for (int i = 0; i < curveValues.size(); i++) {
                    output.writeSInt32NoTag(curveValues.getInt(i));
                }
                getUnknownFields().writeTo(output);
            }

            @Override
            public int getSerializedSize() {
                int size = memoizedSize;
                if (size != -1) return size;

                size = 0;
                {
                    int dataSize = 0;
                    for (int i = 0; i < pressureValues.size(); i++) {
                        dataSize += CodedOutputStream.computeSInt32SizeNoTag(pressureValues.getInt(i));
                    }
                    size += dataSize;
                    if (!pressureValues.isEmpty()) {
                        size += 1;
                        size += CodedOutputStream.computeInt32SizeNoTag(dataSize);
                    }
                    pressureValuesMemoizedSerializedSize = dataSize;
                }
                {
                    int dataSize = 0;
                    for (int i = 0; i < smoothingValues.size(); i++) {
                        dataSize += CodedOutputStream.computeSInt32SizeNoTag(smoothingValues.getInt(i));
                    }
                    size += dataSize;
                    if (!smoothingValues.isEmpty()) {
                        size += 1;
                        size += CodedOutputStream.computeInt32SizeNoTag(dataSize);
                    }
                    smoothingValuesMemoizedSerializedSize = dataSize;
                }
                {
                    int dataSize = 0;
                    for (int i = 0; i < tiltValues.size(); i++) {
                        dataSize += CodedOutputStream.computeSInt32SizeNoTag(tiltValues.getInt(i));
                    }
                    size += dataSize;
                    if (!tiltValues.isEmpty()) {
                        size += 1;
                        size += CodedOutputStream.computeInt32SizeNoTag(dataSize);
                    }
                    tiltValuesMemoizedSerializedSize = dataSize;
                }
                {
                    int dataSize = 0;
                    for (int i = 0; i < alphaValues.size(); i++) {
                        dataSize += CodedOutputStream.computeSInt32SizeNoTag(alphaValues.getInt(i));
                    }
                    size += dataSize;
                    if (!alphaValues.isEmpty()) {
                        size += 1;
                        size += CodedOutputStream.computeInt32SizeNoTag(dataSize);
                    }
                    alphaValuesMemoizedSerializedSize = dataSize;
                }
                {
                    int dataSize = 0;
                    for (int i = 0; i < opacities.size(); i++) {
                        dataSize += CodedOutputStream.computeSInt32SizeNoTag(opacities.getInt(i));
                    }
                    size += dataSize;
                    if (!opacities.isEmpty()) {
                        size += 1;
                        size += CodedOutputStream.computeInt32SizeNoTag(dataSize);
                    }
                    opacitiesMemoizedSerializedSize = dataSize;
                }
                {
                    int dataSize = 0;
                    for (int i = 0; i < shadowOpacities.size(); i++) {
                        dataSize += CodedOutputStream.computeSInt32SizeNoTag(shadowOpacities.getInt(i));
                    }
                    size += dataSize;
                    if (!shadowOpacities.isEmpty()) {
                        size += 1;
                        size += CodedOutputStream.computeInt32SizeNoTag(dataSize);
                    }
                    shadowOpacitiesMemoizedSerializedSize = dataSize;
                }
                {
                    int dataSize = 0;
                    for (int i = 0; i < thicknesses.size(); i++) {
                        dataSize += CodedOutputStream.computeSInt32SizeNoTag(thicknesses.getInt(i));
                    }
                    size += dataSize;
                    if (!thicknesses.isEmpty()) {
                        size += 1;
                        size += CodedOutputStream.computeInt32SizeNoTag(dataSize);
                    }
                    thicknessesMemoizedSerializedSize = dataSize;
                }
                {
                    int dataSize = 0;
                    for (int i = 0; i < counts.size(); i++) {
                        dataSize += CodedOutputStream.computeSInt32SizeNoTag(counts.getInt(i));
                    }
                    size += dataSize;
                    if (!counts.isEmpty()) {
                        size += 1;
                        size += CodedOutputStream.computeInt32SizeNoTag(dataSize);
                    }
                    countsMemoizedSerializedSize = dataSize;
                }
                {
                    int dataSize = 0;
                    for (int i = 0; i < levels.size(); i++) {
                        dataSize += CodedOutputStream.computeSInt32SizeNoTag(levels.getInt(i));
                    }
                    size += dataSize;
                    if (!levels.isEmpty()) {
                        size += 1;
                        size += CodedOutputStream.computeInt32SizeNoTag(dataSize);
                    }
                    levelsMemoizedSerializedSize = dataSize;
                }
                {
                    int dataSize = 0;
                    for (int i = 0; i < indices.size(); i++) {
                        dataSize += CodedOutputStream.computeSInt32SizeNoTag(indices.getInt(i));
                    }
                    size += dataSize;
                    if (!indices.isEmpty()) {
                        size += 1;
                        size += CodedOutputStream.computeInt32SizeNoTag(dataSize);
                    }
                    indicesMemoizedSerializedSize = dataSize;
                }
                {
                    int dataSize = 0;
                    for (int i = 0; i < colorValues.size(); i++) {
                        dataSize += CodedOutputStream.computeSInt32SizeNoTag(colorValues.getInt(i));
                    }
                    size += dataSize;
                    if (!colorValues.isEmpty()) {
                        size += 1;
                        size += CodedOutputStream.computeInt32SizeNoTag(dataSize);
                    }
                    colorValuesMemoizedSerializedSize = dataSize;
                }
                {
                    int dataSize = 0;
                    for (int i = 0; i < widthValues.size(); i++) {
                        dataSize += CodedOutputStream.computeSInt32SizeNoTag(widthValues.getInt(i));
                    }
                    size += dataSize;
                    if (!widthValues.isEmpty()) {
                        size += 1;
                        size += CodedOutputStream.computeInt32SizeNoTag(dataSize);
                    }
                    widthValuesMemoizedSerializedSize = dataSize;
                }
                {
                    int dataSize = 0;
                    for (int i = 0; i < opacityValues.size(); i++) {
                        dataSize += CodedOutputStream.computeSInt32SizeNoTag(opacityValues.getInt(i));
                    }
                    size += dataSize;
                    if (!opacityValues.isEmpty()) {
                        size += 1;
                        size += CodedOutputStream.computeInt32SizeNoTag(dataSize);
                    }
                    opacityValuesMemoizedSerializedSize = dataSize;
                }
                {
                    int dataSize = 0;
                    for (int i = 0; i < spacingValues.size(); i++) {
                        dataSize += CodedOutputStream.computeSInt32SizeNoTag(spacingValues.getInt(i));
                    }
                    size += dataSize;
                    if (!spacingValues.isEmpty()) {
                        size += 1;
                        size += CodedOutputStream.computeInt32SizeNoTag(dataSize);
                    }
                    spacingValuesMemoizedSerializedSize = dataSize;
                }
                {
                    int dataSize = 0;
                    for (int i = 0; i < curveValues.size(); i++) {
                        dataSize += CodedOutputStream.computeSInt32SizeNoTag(curveValues.getInt(i));
                    }
                    size += dataSize;
                    if (!curveValues.isEmpty()) {
                        size += 1;
                        size += CodedOutputStream.computeInt32SizeNoTag(dataSize);
                    }
                    curveValuesMemoizedSerializedSize = dataSize;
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
                if (!(obj instanceof SplineData)) {
                    return super.equals(obj);
                }
                SplineData other = (SplineData) obj;

                if (!pressureValues.equals(other.pressureValues)) return false;
                if (!smoothingValues.equals(other.smoothingValues)) return false;
                if (!tiltValues.equals(other.tiltValues)) return false;
                if (!alphaValues.equals(other.alphaValues)) return false;
                if (!opacities.equals(other.opacities)) return false;
                if (!shadowOpacities.equals(other.shadowOpacities)) return false;
                if (!thicknesses.equals(other.thicknesses)) return false;
                if (!counts.equals(other.counts)) return false;
                if (!levels.equals(other.levels)) return false;
                if (!indices.equals(other.indices)) return false;
                if (!colorValues.equals(other.colorValues)) return false;
                if (!widthValues.equals(other.widthValues)) return false;
                if (!opacityValues.equals(other.opacityValues)) return false;
                if (!spacingValues.equals(other.spacingValues)) return false;
                if (!curveValues.equals(other.curveValues)) return false;
                if (!getUnknownFields().equals(other.getUnknownFields())) return false;
                return true;
            }

            @Override
            public int hashCode() {
                if (memoizedHashCode != 0) {
                    return memoizedHashCode;
                }
                int hash = 41;
                hash = (19 * hash) + internal_static_input_Trajectory_SplineData_descriptor.hashCode();
                if (pressureValues.size() > 0) {
                    hash = (37 * hash) + 1;
                    hash = (53 * hash) + pressureValues.hashCode();
                }
                if (smoothingValues.size() > 0) {
                    hash = (37 * hash) + 2;
                    hash = (53 * hash) + smoothingValues.hashCode();
                }
                if (tiltValues.size() > 0) {
                    hash = (37 * hash) + 3;
                    hash = (53 * hash) + tiltValues.hashCode();
                }
                if (alphaValues.size() > 0) {
                    hash = (37 * hash) + 4;
                    hash = (53 * hash) + alphaValues.hashCode();
                }
                if (opacities.size() > 0) {
                    hash = (37 * hash) + 5;
                    hash = (53 * hash) + opacities.hashCode();
                }
                if (shadowOpacities.size() > 0) {
                    hash = (37 * hash) + 6;
                    hash = (53 * hash) + shadowOpacities.hashCode();
                }
                if (thicknesses.size() > 0) {
                    hash = (37 * hash) + 7;
                    hash = (53 * hash) + thicknesses.hashCode();
                }
                if (counts.size() > 0) {
                    hash = (37 * hash) + 8;
                    hash = (53 * hash) + counts.hashCode();
                }
                if (levels.size() > 0) {
                    hash = (37 * hash) + 9;
                    hash = (53 * hash) + levels.hashCode();
                }
                if (indices.size() > 0) {
                    hash = (37 * hash) + 10;
                    hash = (53 * hash) + indices.hashCode();
                }
                if (colorValues.size() > 0) {
                    hash = (37 * hash) + 11;
                    hash = (53 * hash) + colorValues.hashCode();
                }
                if (widthValues.size() > 0) {
                    hash = (37 * hash) + 12;
                    hash = (53 * hash) + widthValues.hashCode();
                }
                if (opacityValues.size() > 0) {
                    hash = (37 * hash) + 13;
                    hash = (53 * hash) + opacityValues.hashCode();
                }
                if (spacingValues.size() > 0) {
                    hash = (37 * hash) + 14;
                    hash = (53 * hash) + spacingValues.hashCode();
                }
                if (curveValues.size() > 0) {
                    hash = (37 * hash) + 15;
                    hash = (53 * hash) + curveValues.hashCode();
                }
                hash = (29 * hash) + getUnknownFields().hashCode();
                memoizedHashCode = hash;
                return hash;
            }

            @Override
            public CurveSplineBuilder newBuilderForType() {
                return DEFAULT_INSTANCE.toBuilder();
            }

            @Override
            public CurveSplineBuilder toBuilder() {
                return this == DEFAULT_INSTANCE ? new CurveSplineBuilder() : new CurveSplineBuilder().mergeFrom(this);
            }

            @Override
            protected CurveSplineBuilder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
                return new CurveSplineBuilder(parent);
            }

            public static final class CurveSplineBuilder extends GeneratedMessageV3.Builder<CurveSplineBuilder> implements MessageOrBuilder {
                public int bitField0;
                public Internal.IntList pressureValues = emptyIntList();
                public Internal.IntList smoothingValues = emptyIntList();
                public Internal.IntList tiltValues = emptyIntList();
                public Internal.IntList alphaValues = emptyIntList();
                public Internal.IntList opacities = emptyIntList();
                public Internal.IntList shadowOpacities = emptyIntList();
                public Internal.IntList thicknesses = emptyIntList();
                public Internal.IntList counts = emptyIntList();
                public Internal.IntList levels = emptyIntList();
                public Internal.IntList indices = emptyIntList();
                public Internal.IntList colorValues = emptyIntList();
                public Internal.IntList widthValues = emptyIntList();
                public Internal.IntList opacityValues = emptyIntList();
                public Internal.IntList spacingValues = emptyIntList();
                public Internal.IntList curveValues = emptyIntList();

                CurveSplineBuilder() {
                }

                CurveSplineBuilder(GeneratedMessageV3.BuilderParent parent) {
                    super(parent);
                }

                @Override
                protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                    return internal_static_input_Trajectory_SplineData_fieldAccessorTable.ensureFieldAccessorsInitialized(Trajectory.SplineData.class, Trajectory.SplineData.CurveSplineBuilder.class);
                }

                @Override
                public Descriptors.Descriptor getDescriptorForType() {
                    return internal_static_input_Trajectory_SplineData_descriptor;
                }

                @Override
                public SplineData getDefaultInstanceForType() {
                    return DEFAULT_INSTANCE;
                }

                @Override
                public SplineData build() {
                    SplineData result = buildPartial();
                    if (!result.isInitialized()) {
                        throw newUninitializedMessageException(result);
                    }
                    return result;
                }

                @Override
                public SplineData buildPartial() {
                    SplineData result = new SplineData(this);
                    if ((bitField0 & 0x1) != 0) {
                        pressureValues.makeImmutable();
                        bitField0 &= ~0x1;
                    }
                    result.pressureValues = pressureValues;
                    if ((bitField0 & 0x2) != 0) {
                        smoothingValues.makeImmutable();
                        bitField0 &= ~0x2;
                    }
                    result.smoothingValues = smoothingValues;
                    if ((bitField0 & 0x4) != 0) {
                        tiltValues.makeImmutable();
                        bitField0 &= ~0x4;
                    }
                    result.tiltValues = tiltValues;
                    if ((bitField0 & 0x8) != 0) {
                        alphaValues.makeImmutable();
                        bitField0 &= ~0x8;
                    }
                    result.alphaValues = alphaValues;
                    if ((bitField0 & 0x10) != 0) {
                        opacities.makeImmutable();
                        bitField0 &= ~0x10;
                    }
                    result.opacities = opacities;
                    if ((bitField0 & 0x20) != 0) {
                        shadowOpacities.makeImmutable();
                        bitField0 &= ~0x20;
                    }
                    result.shadowOpacities = shadowOpacities;
                    if ((bitField0 & 0x40) != 0) {
                        thicknesses.makeImmutable();
                        bitField0 &= ~0x40;
                    }
                    result.thicknesses = thicknesses;
                    if ((bitField0 & 0x80) != 0) {
                        counts.makeImmutable();
                        bitField0 &= ~0x80;
                    }
                    result.counts = counts;
                    if ((bitField0 & 0x100) != 0) {
                        levels.makeImmutable();
                        bitField0 &= ~0x100;
                    }
                    result.levels = levels;
                    if ((bitField0 & 0x200) != 0) {
                        indices.makeImmutable();
                        bitField0 &= ~0x200;
                    }
                    result.indices = indices;
                    if ((bitField0 & 0x400) != 0) {
                        colorValues.makeImmutable();
                        bitField0 &= ~0x400;
                    }
                    result.colorValues = colorValues;
                    if ((bitField0 & 0x800) != 0) {
                        widthValues.makeImmutable();
                        bitField0 &= ~0x800;
                    }
                    result.widthValues = widthValues;
                    if ((bitField0 & 0x1000) != 0) {
                        opacityValues.makeImmutable();
                        bitField0 &= ~0x1000;
                    }
                    result.opacityValues = opacityValues;
                    if ((bitField0 & 0x2000) != 0) {
                        spacingValues.makeImmutable();
                        bitField0 &= ~0x2000;
                    }
                    result.spacingValues = spacingValues;
                    if ((bitField0 & 0x4000) != 0) {
                        curveValues.makeImmutable();
                        bitField0 &= ~0x4000;
                    }
                    result.curveValues = curveValues;
                    onBuilt();
                    return result;
                }

                @Override
                public CurveSplineBuilder mergeFrom(Message other) {
                    if (other instanceof SplineData) {
                        return mergeFrom((SplineData) other);
                    }
                    super.mergeFrom(other);
                    return this;
                }

                public CurveSplineBuilder mergeFrom(SplineData other) {
                    if (other == DEFAULT_INSTANCE) return this;
                    if (!other.pressureValues.isEmpty()) {
                        if (pressureValues.isEmpty()) {
                            pressureValues = other.pressureValues;
                            bitField0 &= ~0x1;
                        } else {
                            ensurePressureValuesIsMutable();
                            pressureValues.addAll(other.pressureValues);
                        }
                    }
                    if (!other.smoothingValues.isEmpty()) {
                        if (smoothingValues.isEmpty()) {
                            smoothingValues = other.smoothingValues;
                            bitField0 &= ~0x2;
                        } else {
                            ensureSmoothingValuesIsMutable();
                            smoothingValues.addAll(other.smoothingValues);
                        }
                    }
                    if (!other.tiltValues.isEmpty()) {
                        if (tiltValues.isEmpty()) {
                            tiltValues = other.tiltValues;
                            bitField0 &= ~0x4;
                        } else {
                            ensureTiltValuesIsMutable();
                            tiltValues.addAll(other.tiltValues);
                        }
                    }
                    if (!other.alphaValues.isEmpty()) {
                        if (alphaValues.isEmpty()) {
                            alphaValues = other.alphaValues;
                            bitField0 &= ~0x8;
                        } else {
                            ensureAlphaValuesIsMutable();
                            alphaValues.addAll(other.alphaValues);
                        }
                    }
                    if (!other.opacities.isEmpty()) {
                        if (opacities.isEmpty()) {
                            opacities = other.opacities;
                            bitField0 &= ~0x10;
                        } else {
                            ensureOpacitiesIsMutable();
                            opacities.addAll(other.opacities);
                        }
                    }
                    if (!other.shadowOpacities.isEmpty()) {
                        if (shadowOpacities.isEmpty()) {
                            shadowOpacities = other.shadowOpacities;
                            bitField0 &= ~0x20;
                        } else {
                            ensureShadowOpacitiesIsMutable();
                            shadowOpacities.addAll(other.shadowOpacities);
                        }
                    }
                    if (!other.thicknesses.isEmpty()) {
                        if (thicknesses.isEmpty()) {
                            thicknesses = other.thicknesses;
                            bitField0 &= ~0x40;
                        } else {
                            ensureThicknessesIsMutable();
                            thicknesses.addAll(other.thicknesses);
                        }
                    }
                    if (!other.counts.isEmpty()) {
                        if (counts.isEmpty()) {
                            counts = other.counts;
                            bitField0 &= ~0x80;
                        } else {
                            ensureCountsIsMutable();
                            counts.addAll(other.counts);
                        }
                    }
                    if (!other.levels.isEmpty()) {
                        if (levels.isEmpty()) {
                            levels = other.levels;
                            bitField0 &= ~0x100;
                        } else {
                            ensureLevelsIsMutable();
                            levels.addAll(other.levels);
                        }
                    }
                    if (!other.indices.isEmpty()) {
                        if (indices.isEmpty()) {
                            indices = other.indices;
                            bitField0 &= ~0x200;
                        } else {
                            ensureIndicesIsMutable();
                            indices.addAll(other.indices);
                        }
                    }
                    if (!other.colorValues.isEmpty()) {
                        if (colorValues.isEmpty()) {
                            colorValues = other.colorValues;
                            bitField0 &= ~0x400;
                        } else {
                            ensureColorValuesIsMutable();
                            colorValues.addAll(other.colorValues);
                        }
                    }
                    if (!other.widthValues.isEmpty()) {
                        if (widthValues.isEmpty()) {
                            widthValues = other.widthValues;
                            bitField0 &= ~0x800;
                        } else {
                            ensureWidthValuesIsMutable();
                            widthValues.addAll(other.widthValues);
                        }
                    }
                    if (!other.opacityValues.isEmpty()) {
                        if (opacityValues.isEmpty()) {
                            opacityValues = other.opacityValues;
                            bitField0 &= ~0x1000;
                        } else {
                            ensureOpacityValuesIsMutable();
                            opacityValues.addAll(other.opacityValues);
                        }
                    }
                    if (!other.spacingValues.isEmpty()) {
                        if (spacingValues.isEmpty()) {
                            spacingValues = other.spacingValues;
                            bitField0 &= ~0x2000;
                        } else {
                            ensureSpacingValuesIsMutable();
                            spacingValues.addAll(other.spacingValues);
                        }
                    }
                    if (!other.curveValues.isEmpty()) {
                        if (curveValues.isEmpty()) {
                            curveValues = other.curveValues;
                            bitField0 &= ~0x4000;
                        } else {
                            ensureCurveValuesIsMutable();
                            curveValues.addAll(other.curveValues);
                        }
                    }
                    mergeUnknownFields(other.getUnknownFields());
                    onChanged();
                    return this;
                }

                @Override
                public CurveSplineBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                    SplineData parsedMessage = null;
                    try {
                        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (SplineData) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    } finally {
                        if (parsedMessage != null) {
                            mergeFrom(parsedMessage);
                        }
                    }
                    return this;
                }

                private void ensurePressureValuesIsMutable() {
                    if ((bitField0 & 0x1) == 0) {
                        pressureValues = pressureValues.mutableCopyWithCapacity(pressureValues.size() * 2);
                        bitField0 |= 0x1;
                    }
                }

                public CurveSplineBuilder addPressureValues(int value) {
                    ensurePressureValuesIsMutable();
                    pressureValues.addInt(value);
                    onChanged();
                    return this;
                }

                private void ensureSmoothingValuesIsMutable() {
                    if ((bitField0 & 0x2) == 0) {
                        smoothingValues = smoothingValues.mutableCopyWithCapacity(smoothingValues.size() * 2);
                        bitField0 |= 0x2;
                    }
                }

                public CurveSplineBuilder addSmoothingValues(int value) {
                    ensureSmoothingValuesIsMutable();
                    smoothingValues.addInt(value);
                    onChanged();
                    return this;
                }

                private void ensureTiltValuesIsMutable() {
                    if ((bitField0 & 0x4) == 0) {
                        tiltValues = tiltValues.mutableCopyWithCapacity(tiltValues.size() * 2);
                        bitField0 |= 0x4;
                    }
                }

                public CurveSplineBuilder addTiltValues(int value) {
                    ensureTiltValuesIsMutable();
                    tiltValues.addInt(value);
                    onChanged();
                    return this;
                }

                private void ensureAlphaValuesIsMutable() {
                    if ((bitField0 & 0x8) == 0) {
                        alphaValues = alphaValues.mutableCopyWithCapacity(alphaValues.size() * 2);
                        bitField0 |= 0x8;
                    }
                }

                public CurveSplineBuilder addAlphaValues(int value) {
                    ensureAlphaValuesIsMutable();
                    alphaValues.addInt(value);
                    onChanged();
                    return this;
                }

                private void ensureOpacitiesIsMutable() {
                    if ((bitField0 & 0x10) == 0) {
                        opacities = opacities.mutableCopyWithCapacity(opacities.size() * 2);
                        bitField0 |= 0x10;
                    }
                }

                public CurveSplineBuilder addOpacities(int value) {
                    ensureOpacitiesIsMutable();
                    opacities.addInt(value);
                    onChanged();
                    return this;
                }

                private void ensureShadowOpacitiesIsMutable() {
                    if ((bitField0 & 0x20) == 0) {
                        shadowOpacities = shadowOpacities.mutableCopyWithCapacity(shadowOpacities.size() * 2);
                        bitField0 |= 0x20;
                    }
                }

                public CurveSplineBuilder addShadowOpacities(int value) {
                    ensureShadowOpacitiesIsMutable();
                    shadowOpacities.addInt(value);
                    onChanged();
                    return this;
                }

                private void ensureThicknessesIsMutable() {
                    if ((bitField0 & 0x40) == 0) {
                        thicknesses = thicknesses.mutableCopyWithCapacity(thicknesses.size() * 2);
                        bitField0 |= 0x40;
                    }
                }

                public CurveSplineBuilder addThicknesses(int value) {
                    ensureThicknessesIsMutable();
                    thicknesses.addInt(value);
                    onChanged();
                    return this;
                }

                private void ensureCountsIsMutable() {
                    if ((bitField0 & 0x80) == 0) {
                        counts = counts.mutableCopyWithCapacity(counts.size() * 2);
                        bitField0 |= 0x80;
                    }
                }

                public CurveSplineBuilder addCounts(int value) {
                    ensureCountsIsMutable();
                    counts.addInt(value);
                    onChanged();
                    return this;
                }

                private void ensureLevelsIsMutable() {
                    if ((bitField0 & 0x100) == 0) {
                        levels = levels.mutableCopyWithCapacity(levels.size() * 2);
                        bitField0 |= 0x100;
                    }
                }

                public CurveSplineBuilder addLevels(int value) {
                    ensureLevelsIsMutable();
                    levels.addInt(value);
                    onChanged();
                    return this;
                }

                private void ensureIndicesIsMutable() {
                    if ((bitField0 & 0x200) == 0) {
                        indices = indices.mutableCopyWithCapacity(indices.size() * 2);
                        bitField0 |= 0x200;
                    }
                }

                public CurveSplineBuilder addIndices(int value) {
                    ensureIndicesIsMutable();
                    indices.addInt(value);
                    onChanged();
                    return this;
                }

                private void ensureColorValuesIsMutable() {
                    if ((bitField0 & 0x400) == 0) {
                        colorValues = colorValues.mutableCopyWithCapacity(colorValues.size() * 2);
                        bitField0 |= 0x400;
                    }
                }

                public CurveSplineBuilder addColorValues(int value) {
                    ensureColorValuesIsMutable();
                    colorValues.addInt(value);
                    onChanged();
                    return this;
                }

                private void ensureWidthValuesIsMutable() {
                    if ((bitField0 & 0x800) == 0) {
                        widthValues = widthValues.mutableCopyWithCapacity(widthValues.size() * 2);
                        bitField0 |= 0x800;
                    }
                }

                public CurveSplineBuilder addWidthValues(int value) {
                    ensureWidthValuesIsMutable();
                    widthValues.addInt(value);
                    onChanged();
                    return this;
                }

                private void ensureOpacityValuesIsMutable() {
                    if ((bitField0 & 0x1000) == 0) {
                        opacityValues = opacityValues.mutableCopyWithCapacity(opacityValues.size() * 2);
                        bitField0 |= 0x1000;
                    }
                }

                public CurveSplineBuilder addOpacityValues(int value) {
                    ensureOpacityValuesIsMutable();
                    opacityValues.addInt(value);
                    onChanged();
                    return this;
                }

                private void ensureSpacingValuesIsMutable() {
                    if ((bitField0 & 0x2000) == 0) {
                        spacingValues = spacingValues.mutableCopyWithCapacity(spacingValues.size() * 2);
                        bitField0 |= 0x2000;
                    }
                }

                public CurveSplineBuilder addSpacingValues(int value) {
                    ensureSpacingValuesIsMutable();
                    spacingValues.addInt(value);
                    onChanged();
                    return this;
                }

                private void ensureCurveValuesIsMutable() {
                    if ((bitField0 & 0x4000) == 0) {
                        curveValues = curveValues.mutableCopyWithCapacity(curveValues.size() * 2);
                        bitField0 |= 0x4000;
                    }
                }

                public CurveSplineBuilder addCurveValues(int value) {
                    ensureCurveValuesIsMutable();
                    curveValues.addInt(value);
                    onChanged();
                    return this;
                }

            }

            public static final SplineData DEFAULT_INSTANCE = new SplineData();

            public static final Parser<SplineData> PARSER = new InputProto$Trajectory$SplineData$PayloadParser();

            @Override
            public Parser<SplineData> getParserForType() {
                return PARSER;
            }

            @Override
            public SplineData getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }
        }

        public static final class SplineData2 extends GeneratedMessageV3 implements MessageOrBuilder {
            SplineData2(GeneratedMessageV3.Builder<?> builder) {
                super(builder);
            }

            SplineData2() {
                flows = emptyFloatList();
                pressures = emptyFloatList();
                sizes = emptyFloatList();
                colors = emptyIntList();
                alphas = emptyIntList();
                tints = emptyIntList();
                saturations = emptyIntList();
                angles = emptyFloatList();
                gains = emptyFloatList();
                widths = emptyFloatList();
                heights = emptyFloatList();
                scales = emptyFloatList();
                radii = emptyFloatList();
                spacings = emptyFloatList();
                offsets = emptyFloatList();
            }

            SplineData2(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                this();
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }
                int mutable_bitField0_ = 0;
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 13:
                                if ((mutable_bitField0_ & 0x1) == 0) {
                                    flows = newFloatList();
                                    mutable_bitField0_ |= 0x1;
                                }
                                flows.addFloat(input.readFloat());
                                break;
                            case 10: {
                                int length = input.readRawVarint32();
                                int limit = input.pushLimit(length);
                                if ((mutable_bitField0_ & 0x1) == 0 && input.getBytesUntilLimit() > 0) {
                                    flows = newFloatList();
                                    mutable_bitField0_ |= 0x1;
                                }
                                while (input.getBytesUntilLimit() > 0) {
                                    flows.addFloat(input.readFloat());
                                }
                                input.popLimit(limit);
                                break;
                            }
                            case 21:
                                if ((mutable_bitField0_ & 0x2) == 0) {
                                    pressures = newFloatList();
                                    mutable_bitField0_ |= 0x2;
                                }
                                pressures.addFloat(input.readFloat());
                                break;
                            case 18: {
                                int length = input.readRawVarint32();
                                int limit = input.pushLimit(length);
                                if ((mutable_bitField0_ & 0x2) == 0 && input.getBytesUntilLimit() > 0) {
                                    pressures = newFloatList();
                                    mutable_bitField0_ |= 0x2;
                                }
                                while (input.getBytesUntilLimit() > 0) {
                                    pressures.addFloat(input.readFloat());
                                }
                                input.popLimit(limit);
                                break;
                            }
                            case 29:
                                if ((mutable_bitField0_ & 0x4) == 0) {
                                    sizes = newFloatList();
                                    mutable_bitField0_ |= 0x4;
                                }
                                sizes.addFloat(input.readFloat());
                                break;
                            case 26: {
                                int length = input.readRawVarint32();
                                int limit = input.pushLimit(length);
                                if ((mutable_bitField0_ & 0x4) == 0 && input.getBytesUntilLimit() > 0) {
                                    sizes = newFloatList();
                                    mutable_bitField0_ |= 0x4;
                                }
                                while (input.getBytesUntilLimit() > 0) {
                                    sizes.addFloat(input.readFloat());
                                }
                                input.popLimit(limit);
                                break;
                            }
                            case 32:
                                if ((mutable_bitField0_ & 0x8) == 0) {
                                    colors = newIntList();
                                    mutable_bitField0_ |= 0x8;
                                }
                                colors.addInt(input.readUInt32());
                                break;
                            case 34: {
                                int length = input.readRawVarint32();
                                int limit = input.pushLimit(length);
                                if ((mutable_bitField0_ & 0x8) == 0 && input.getBytesUntilLimit() > 0) {
                                    colors = newIntList();
                                    mutable_bitField0_ |= 0x8;
                                }
                                while (input.getBytesUntilLimit() > 0) {
                                    colors.addInt(input.readUInt32());
                                }
                                input.popLimit(limit);
                                break;
                            }
                            case 40:
                                if ((mutable_bitField0_ & 0x10) == 0) {
                                    alphas = newIntList();
                                    mutable_bitField0_ |= 0x10;
                                }
                                alphas.addInt(input.readUInt32());
                                break;
                            case 42: {
                                int length = input.readRawVarint32();
                                int limit = input.pushLimit(length);
                                if ((mutable_bitField0_ & 0x10) == 0 && input.getBytesUntilLimit() > 0) {
                                    alphas = newIntList();
                                    mutable_bitField0_ |= 0x10;
                                }
                                while (input.getBytesUntilLimit() > 0) {
                                    alphas.addInt(input.readUInt32());
                                }
                                input.popLimit(limit);
                                break;
                            }
                            case 48:
                                if ((mutable_bitField0_ & 0x20) == 0) {
                                    tints = newIntList();
                                    mutable_bitField0_ |= 0x20;
                                }
                                tints.addInt(input.readUInt32());
                                break;
                            case 50: {
                                int length = input.readRawVarint32();
                                int limit = input.pushLimit(length);
                                if ((mutable_bitField0_ & 0x20) == 0 && input.getBytesUntilLimit() > 0) {
                                    tints = newIntList();
                                    mutable_bitField0_ |= 0x20;
                                }
                                while (input.getBytesUntilLimit() > 0) {
                                    tints.addInt(input.readUInt32());
                                }
                                input.popLimit(limit);
                                break;
                            }
                            case 56:
                                if ((mutable_bitField0_ & 0x40) == 0) {
                                    saturations = newIntList();
                                    mutable_bitField0_ |= 0x40;
                                }
                                saturations.addInt(input.readUInt32());
                                break;
                            case 58: {
                                int length = input.readRawVarint32();
                                int limit = input.pushLimit(length);
                                if ((mutable_bitField0_ & 0x40) == 0 && input.getBytesUntilLimit() > 0) {
                                    saturations = newIntList();
                                    mutable_bitField0_ |= 0x40;
                                }
                                while (input.getBytesUntilLimit() > 0) {
                                    saturations.addInt(input.readUInt32());
                                }
                                input.popLimit(limit);
                                break;
                            }
                            case 69:
                                if ((mutable_bitField0_ & 0x80) == 0) {
                                    angles = newFloatList();
                                    mutable_bitField0_ |= 0x80;
                                }
                                angles.addFloat(input.readFloat());
                                break;
                            case 66: {
                                int length = input.readRawVarint32();
                                int limit = input.pushLimit(length);
                                if ((mutable_bitField0_ & 0x80) == 0 && input.getBytesUntilLimit() > 0) {
                                    angles = newFloatList();
                                    mutable_bitField0_ |= 0x80;
                                }
                                while (input.getBytesUntilLimit() > 0) {
                                    angles.addFloat(input.readFloat());
                                }
                                input.popLimit(limit);
                                break;
                            }
                            case 77:
                                if ((mutable_bitField0_ & 0x100) == 0) {
                                    gains = newFloatList();
                                    mutable_bitField0_ |= 0x100;
                                }
                                gains.addFloat(input.readFloat());
                                break;
                            case 74: {
                                int length = input.readRawVarint32();
                                int limit = input.pushLimit(length);
                                if ((mutable_bitField0_ & 0x100) == 0 && input.getBytesUntilLimit() > 0) {
                                    gains = newFloatList();
                                    mutable_bitField0_ |= 0x100;
                                }
                                while (input.getBytesUntilLimit() > 0) {
                                    gains.addFloat(input.readFloat());
                                }
                                input.popLimit(limit);
                                break;
                            }
                            case 85:
                                if ((mutable_bitField0_ & 0x200) == 0) {
                                    widths = newFloatList();
                                    mutable_bitField0_ |= 0x200;
                                }
                                widths.addFloat(input.readFloat());
                                break;
                            case 82: {
                                int length = input.readRawVarint32();
                                int limit = input.pushLimit(length);
                                if ((mutable_bitField0_ & 0x200) == 0 && input.getBytesUntilLimit() > 0) {
                                    widths = newFloatList();
                                    mutable_bitField0_ |= 0x200;
                                }
                                while (input.getBytesUntilLimit() > 0) {
                                    widths.addFloat(input.readFloat());
                                }
                                input.popLimit(limit);
                                break;
                            }
                            case 93:
                                if ((mutable_bitField0_ & 0x400) == 0) {
                                    heights = newFloatList();
                                    mutable_bitField0_ |= 0x400;
                                }
                                heights.addFloat(input.readFloat());
                                break;
                            case 90: {
                                int length = input.readRawVarint32();
                                int limit = input.pushLimit(length);
                                if ((mutable_bitField0_ & 0x400) == 0 && input.getBytesUntilLimit() > 0) {
                                    heights = newFloatList();
                                    mutable_bitField0_ |= 0x400;
                                }
                                while (input.getBytesUntilLimit() > 0) {
                                    heights.addFloat(input.readFloat());
                                }
                                input.popLimit(limit);
                                break;
                            }
                            case 101:
                                if ((mutable_bitField0_ & 0x800) == 0) {
                                    scales = newFloatList();
                                    mutable_bitField0_ |= 0x800;
                                }
                                scales.addFloat(input.readFloat());
                                break;
                            case 98: {
                                int length = input.readRawVarint32();
                                int limit = input.pushLimit(length);
                                if ((mutable_bitField0_ & 0x800) == 0 && input.getBytesUntilLimit() > 0) {
                                    scales = newFloatList();
                                    mutable_bitField0_ |= 0x800;
                                }
                                while (input.getBytesUntilLimit() > 0) {
                                    scales.addFloat(input.readFloat());
                                }
                                input.popLimit(limit);
                                break;
                            }
                            case 109:
                                if ((mutable_bitField0_ & 0x1000) == 0) {
                                    radii = newFloatList();
                                    mutable_bitField0_ |= 0x1000;
                                }
                                radii.addFloat(input.readFloat());
                                break;
                            case 106: {
                                int length = input.readRawVarint32();
                                int limit = input.pushLimit(length);
                                if ((mutable_bitField0_ & 0x1000) == 0 && input.getBytesUntilLimit() > 0) {
                                    radii = newFloatList();
                                    mutable_bitField0_ |= 0x1000;
                                }
                                while (input.getBytesUntilLimit() > 0) {
                                    radii.addFloat(input.readFloat());
                                }
                                input.popLimit(limit);
                                break;
                            }
                            case 117:
                                if ((mutable_bitField0_ & 0x2000) == 0) {
                                    spacings = newFloatList();
                                    mutable_bitField0_ |= 0x2000;
                                }
                                spacings.addFloat(input.readFloat());
                                break;
                            case 114: {
                                int length = input.readRawVarint32();
                                int limit = input.pushLimit(length);
                                if ((mutable_bitField0_ & 0x2000) == 0 && input.getBytesUntilLimit() > 0) {
                                    spacings = newFloatList();
                                    mutable_bitField0_ |= 0x2000;
                                }
                                while (input.getBytesUntilLimit() > 0) {
                                    spacings.addFloat(input.readFloat());
                                }
                                input.popLimit(limit);
                                break;
                            }
                            case 125:
                                if ((mutable_bitField0_ & 0x4000) == 0) {
                                    offsets = newFloatList();
                                    mutable_bitField0_ |= 0x4000;
                                }
                                offsets.addFloat(input.readFloat());
                                break;
                            case 122: {
                                int length = input.readRawVarint32();
                                int limit = input.pushLimit(length);
                                if ((mutable_bitField0_ & 0x4000) == 0 && input.getBytesUntilLimit() > 0) {
                                    offsets = newFloatList();
                                    mutable_bitField0_ |= 0x4000;
                                }
                                while (input.getBytesUntilLimit() > 0) {
                                    offsets.addFloat(input.readFloat());
                                }
                                input.popLimit(limit);
                                break;
                            }
                            default:
                                if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                    done = true;
                                }
                                break;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                } finally {
                    if ((mutable_bitField0_ & 0x1) != 0) {
                        flows.makeImmutable();
                    }
                    if ((mutable_bitField0_ & 0x2) != 0) {
                        pressures.makeImmutable();
                    }
                    if ((mutable_bitField0_ & 0x4) != 0) {
                        sizes.makeImmutable();
                    }
                    if ((mutable_bitField0_ & 0x8) != 0) {
                        colors.makeImmutable();
                    }
                    if ((mutable_bitField0_ & 0x10) != 0) {
                        alphas.makeImmutable();
                    }
                    if ((mutable_bitField0_ & 0x20) != 0) {
                        tints.makeImmutable();
                    }
                    if ((mutable_bitField0_ & 0x40) != 0) {
                        saturations.makeImmutable();
                    }
                    if ((mutable_bitField0_ & 0x80) != 0) {
                        angles.makeImmutable();
                    }
                    if ((mutable_bitField0_ & 0x100) != 0) {
                        gains.makeImmutable();
                    }
                    if ((mutable_bitField0_ & 0x200) != 0) {
                        widths.makeImmutable();
                    }
                    if ((mutable_bitField0_ & 0x400) != 0) {
                        heights.makeImmutable();
                    }
                    if ((mutable_bitField0_ & 0x800) != 0) {
                        scales.makeImmutable();
                    }
                    if ((mutable_bitField0_ & 0x1000) != 0) {
                        radii.makeImmutable();
                    }
                    if ((mutable_bitField0_ & 0x2000) != 0) {
                        spacings.makeImmutable();
                    }
                    if ((mutable_bitField0_ & 0x4000) != 0) {
                        offsets.makeImmutable();
                    }
                    this.unknownFields = unknownFields.build();
                    makeExtensionsImmutable();
                }
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return internal_static_input_Trajectory_SplineData2_fieldAccessorTable.ensureFieldAccessorsInitialized(Trajectory.SplineData2.class, Trajectory.SplineData2.Builder.class);
            }

            Internal.FloatList flows;
            private int flowsMemoizedSerializedSize = -1;

            public Internal.FloatList getSplineXList() {
                return flows;
            }

            public int getSplineXCount() {
                return flows.size();
            }

            Internal.FloatList pressures;
            private int pressuresMemoizedSerializedSize = -1;

            public Internal.FloatList getSplineYList() {
                return pressures;
            }

            public int getSplineYCount() {
                return pressures.size();
            }

            Internal.FloatList sizes;
            private int sizesMemoizedSerializedSize = -1;

            public Internal.FloatList getSplineZList() {
                return sizes;
            }

            public int getSplineZCount() {
                return sizes.size();
            }

            Internal.IntList colors;
            private int colorsMemoizedSerializedSize = -1;

            public int getRed(int index) {
                return colors.getInt(index);
            }

            public int getRedCount() {
                return colors.size();
            }

            Internal.IntList alphas;
            private int alphasMemoizedSerializedSize = -1;

            public int getGreen(int index) {
                return alphas.getInt(index);
            }

            public int getGreenCount() {
                return alphas.size();
            }

            Internal.IntList tints;
            private int tintsMemoizedSerializedSize = -1;

            public int getBlue(int index) {
                return tints.getInt(index);
            }

            public int getBlueCount() {
                return tints.size();
            }

            Internal.IntList saturations;
            private int saturationsMemoizedSerializedSize = -1;

            public int getAlpha(int index) {
                return saturations.getInt(index);
            }

            public int getAlphaCount() {
                return saturations.size();
            }

            Internal.FloatList angles;
            private int anglesMemoizedSerializedSize = -1;

            public Internal.FloatList getSizeList() {
                return angles;
            }

            public int getSizeCount() {
                return angles.size();
            }

            Internal.FloatList gains;
            private int gainsMemoizedSerializedSize = -1;

            public Internal.FloatList getRotationList() {
                return gains;
            }

            public int getRotationCount() {
                return gains.size();
            }

            Internal.FloatList widths;
            private int widthsMemoizedSerializedSize = -1;

            public Internal.FloatList getScaleXList() {
                return widths;
            }

            public int getScaleXCount() {
                return widths.size();
            }

            Internal.FloatList heights;
            private int heightsMemoizedSerializedSize = -1;

            public Internal.FloatList getScaleYList() {
                return heights;
            }

            public int getScaleYCount() {
                return heights.size();
            }

            Internal.FloatList scales;
            private int scalesMemoizedSerializedSize = -1;

            public Internal.FloatList getScaleZList() {
                return scales;
            }

            public int getScaleZCount() {
                return scales.size();
            }

            Internal.FloatList radii;
            private int radiiMemoizedSerializedSize = -1;

            public Internal.FloatList getOffsetXList() {
                return radii;
            }

            public int getOffsetXCount() {
                return radii.size();
            }

            Internal.FloatList spacings;
            private int spacingsMemoizedSerializedSize = -1;

            public Internal.FloatList getOffsetYList() {
                return spacings;
            }

            public int getOffsetYCount() {
                return spacings.size();
            }

            Internal.FloatList offsets;
            private int offsetsMemoizedSerializedSize = -1;

            public Internal.FloatList getOffsetZList() {
                return offsets;
            }

            public int getOffsetZCount() {
                return offsets.size();
            }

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
                getSerializedSize();
                if (flows.size() > 0) {
                    output.writeUInt32NoTag(10);
                    output.writeUInt32NoTag(flowsMemoizedSerializedSize);
                }
                for (int i = 0; i < flows.size(); i++) {
                    output.writeFloatNoTag(flows.getFloat(i));
                }
                if (pressures.size() > 0) {
                    output.writeUInt32NoTag(18);
                    output.writeUInt32NoTag(pressuresMemoizedSerializedSize);
                }
                for (int i = 0; i < pressures.size(); i++) {
                    output.writeFloatNoTag(pressures.getFloat(i));
                }
                if (sizes.size() > 0) {
                    output.writeUInt32NoTag(26);
                    output.writeUInt32NoTag(sizesMemoizedSerializedSize);
                }
                for (int i = 0; i < sizes.size(); i++) {
                    output.writeFloatNoTag(sizes.getFloat(i));
                }
                if (colors.size() > 0) {
                    output.writeUInt32NoTag(34);
                    output.writeUInt32NoTag(colorsMemoizedSerializedSize);
                }
                for (int i = 0; i < colors.size(); i++) {
                    output.writeUInt32NoTag(colors.getInt(i));
                }
                if (alphas.size() > 0) {
                    output.writeUInt32NoTag(42);
                    output.writeUInt32NoTag(alphasMemoizedSerializedSize);
                }
                for (int i = 0; i < alphas.size(); i++) {
                    output.writeUInt32NoTag(alphas.getInt(i));
                }
                if (tints.size() > 0) {
                    output.writeUInt32NoTag(50);
                    output.writeUInt32NoTag(tintsMemoizedSerializedSize);
                }
                for (int i = 0; i < tints.size(); i++) {
                    output.writeUInt32NoTag(tints.getInt(i));
                }
                if (saturations.size() > 0) {
                    output.writeUInt32NoTag(58);
                    output.writeUInt32NoTag(saturationsMemoizedSerializedSize);
                }
                for (int i = 0; i < saturations.size(); i++) {
                    output.writeUInt32NoTag(saturations.getInt(i));
                }
                if (angles.size() > 0) {
                    output.writeUInt32NoTag(66);
                    output.writeUInt32NoTag(anglesMemoizedSerializedSize);
                }
                for (int i = 0; i < angles.size(); i++) {
                    output.writeFloatNoTag(angles.getFloat(i));
                }
                if (gains.size() > 0) {
                    output.writeUInt32NoTag(74);
                    output.writeUInt32NoTag(gainsMemoizedSerializedSize);
                }
                for (int i = 0; i < gains.size(); i++) {
                    output.writeFloatNoTag(gains.getFloat(i));
                }
                if (widths.size() > 0) {
                    output.writeUInt32NoTag(82);
                    output.writeUInt32NoTag(widthsMemoizedSerializedSize);
                }
                for (int i = 0; i < widths.size(); i++) {
                    output.writeFloatNoTag(widths.getFloat(i));
                }
                if (heights.size() > 0) {
                    output.writeUInt32NoTag(90);
                    output.writeUInt32NoTag(heightsMemoizedSerializedSize);
                }
                for (int i = 0; i < heights.size(); i++) {
                    output.writeFloatNoTag(heights.getFloat(i));
                }
                if (scales.size() > 0) {
                    output.writeUInt32NoTag(98);
                    output.writeUInt32NoTag(scalesMemoizedSerializedSize);
                }
                for (int i = 0; i < scales.size(); i++) {
                    output.writeFloatNoTag(scales.getFloat(i));
                }
                if (radii.size() > 0) {
                    output.writeUInt32NoTag(106);
                    output.writeUInt32NoTag(radiiMemoizedSerializedSize);
                }
                for (int i = 0; i < radii.size(); i++) {
                    output.writeFloatNoTag(radii.getFloat(i));
                }
                if (spacings.size() > 0) {
                    output.writeUInt32NoTag(114);
                    output.writeUInt32NoTag(spacingsMemoizedSerializedSize);
                }
                for (int i = 0; i < spacings.size(); i++) {
                    output.writeFloatNoTag(spacings.getFloat(i));
                }
                if (offsets.size() > 0) {
                    output.writeUInt32NoTag(122);
                    output.writeUInt32NoTag(offsetsMemoizedSerializedSize);
                }
                for (int i = 0; i < offsets.size(); i++) {
                    output.writeFloatNoTag(offsets.getFloat(i));
                }
                getUnknownFields().writeTo(output);
            }

            @Override
            public int getSerializedSize() {
                int size = memoizedSize;
                if (size != -1) return size;

                size = 0;
                {
                    int dataSize = 0;
                    dataSize = 4 * flows.size();
                    size += dataSize;
                    if (!flows.isEmpty()) {
                        size += 1;
                        size += CodedOutputStream.computeInt32SizeNoTag(dataSize);
                    }
                    flowsMemoizedSerializedSize = dataSize;
                }
                {
                    int dataSize = 0;
                    dataSize = 4 * pressures.size();
                    size += dataSize;
                    if (!pressures.isEmpty()) {
                        size += 1;
                        size += CodedOutputStream.computeInt32SizeNoTag(dataSize);
                    }
                    pressuresMemoizedSerializedSize = dataSize;
                }
                {
                    int dataSize = 0;
                    dataSize = 4 * sizes.size();
                    size += dataSize;
                    if (!sizes.isEmpty()) {
                        size += 1;
                        size += CodedOutputStream.computeInt32SizeNoTag(dataSize);
                    }
                    sizesMemoizedSerializedSize = dataSize;
                }
                {
                    int dataSize = 0;
                    for (int i = 0; i < colors.size(); i++) {
                        dataSize += CodedOutputStream.computeUInt32SizeNoTag(colors.getInt(i));
                    }
                    size += dataSize;
                    if (!colors.isEmpty()) {
                        size += 1;
                        size += CodedOutputStream.computeInt32SizeNoTag(dataSize);
                    }
                    colorsMemoizedSerializedSize = dataSize;
                }
                {
                    int dataSize = 0;
                    for (int i = 0; i < alphas.size(); i++) {
                        dataSize += CodedOutputStream.computeUInt32SizeNoTag(alphas.getInt(i));
                    }
                    size += dataSize;
                    if (!alphas.isEmpty()) {
                        size += 1;
                        size += CodedOutputStream.computeInt32SizeNoTag(dataSize);
                    }
                    alphasMemoizedSerializedSize = dataSize;
                }
                {
                    int dataSize = 0;
                    for (int i = 0; i < tints.size(); i++) {
                        dataSize += CodedOutputStream.computeUInt32SizeNoTag(tints.getInt(i));
                    }
                    size += dataSize;
                    if (!tints.isEmpty()) {
                        size += 1;
                        size += CodedOutputStream.computeInt32SizeNoTag(dataSize);
                    }
                    tintsMemoizedSerializedSize = dataSize;
                }
                {
                    int dataSize = 0;
                    for (int i = 0; i < saturations.size(); i++) {
                        dataSize += CodedOutputStream.computeUInt32SizeNoTag(saturations.getInt(i));
                    }
                    size += dataSize;
                    if (!saturations.isEmpty()) {
                        size += 1;
                        size += CodedOutputStream.computeInt32SizeNoTag(dataSize);
                    }
                    saturationsMemoizedSerializedSize = dataSize;
                }
                {
                    int dataSize = 0;
                    dataSize = 4 * angles.size();
                    size += dataSize;
                    if (!angles.isEmpty()) {
                        size += 1;
                        size += CodedOutputStream.computeInt32SizeNoTag(dataSize);
                    }
                    anglesMemoizedSerializedSize = dataSize;
                }
                {
                    int dataSize = 0;
                    dataSize = 4 * gains.size();
                    size += dataSize;
                    if (!gains.isEmpty()) {
                        size += 1;
                        size += CodedOutputStream.computeInt32SizeNoTag(dataSize);
                    }
                    gainsMemoizedSerializedSize = dataSize;
                }
                {
                    int dataSize = 0;
                    dataSize = 4 * widths.size();
                    size += dataSize;
                    if (!widths.isEmpty()) {
                        size += 1;
                        size += CodedOutputStream.computeInt32SizeNoTag(dataSize);
                    }
                    widthsMemoizedSerializedSize = dataSize;
                }
                {
                    int dataSize = 0;
                    dataSize = 4 * heights.size();
                    size += dataSize;
                    if (!heights.isEmpty()) {
                        size += 1;
                        size += CodedOutputStream.computeInt32SizeNoTag(dataSize);
                    }
                    heightsMemoizedSerializedSize = dataSize;
                }
                {
                    int dataSize = 0;
                    dataSize = 4 * scales.size();
                    size += dataSize;
                    if (!scales.isEmpty()) {
                        size += 1;
                        size += CodedOutputStream.computeInt32SizeNoTag(dataSize);
                    }
                    scalesMemoizedSerializedSize = dataSize;
                }
                {
                    int dataSize = 0;
                    dataSize = 4 * radii.size();
                    size += dataSize;
                    if (!radii.isEmpty()) {
                        size += 1;
                        size += CodedOutputStream.computeInt32SizeNoTag(dataSize);
                    }
                    radiiMemoizedSerializedSize = dataSize;
                }
                {
                    int dataSize = 0;
                    dataSize = 4 * spacings.size();
                    size += dataSize;
                    if (!spacings.isEmpty()) {
                        size += 1;
                        size += CodedOutputStream.computeInt32SizeNoTag(dataSize);
                    }
                    spacingsMemoizedSerializedSize = dataSize;
                }
                {
                    int dataSize = 0;
                    dataSize = 4 * offsets.size();
                    size += dataSize;
                    if (!offsets.isEmpty()) {
                        size += 1;
                        size += CodedOutputStream.computeInt32SizeNoTag(dataSize);
                    }
                    offsetsMemoizedSerializedSize = dataSize;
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
                if (!(obj instanceof SplineData2)) {
                    return super.equals(obj);
                }
                SplineData2 other = (SplineData2) obj;

                if (!flows.equals(other.flows)) return false;
                if (!pressures.equals(other.pressures)) return false;
                if (!sizes.equals(other.sizes)) return false;
                if (!colors.equals(other.colors)) return false;
                if (!alphas.equals(other.alphas)) return false;
                if (!tints.equals(other.tints)) return false;
                if (!saturations.equals(other.saturations)) return false;
                if (!angles.equals(other.angles)) return false;
                if (!gains.equals(other.gains)) return false;
                if (!widths.equals(other.widths)) return false;
                if (!heights.equals(other.heights)) return false;
                if (!scales.equals(other.scales)) return false;
                if (!radii.equals(other.radii)) return false;
                if (!spacings.equals(other.spacings)) return false;
                if (!offsets.equals(other.offsets)) return false;
                if (!getUnknownFields().equals(other.getUnknownFields())) return false;
                return true;
            }

            @Override
            public int hashCode() {
                if (memoizedHashCode != 0) {
                    return memoizedHashCode;
                }
                int hash = 41;
                hash = (19 * hash) + internal_static_input_Trajectory_SplineData2_descriptor.hashCode();
                if (flows.size() > 0) {
                    hash = (37 * hash) + 1;
                    hash = (53 * hash) + flows.hashCode();
                }
                if (pressures.size() > 0) {
                    hash = (37 * hash) + 2;
                    hash = (53 * hash) + pressures.hashCode();
                }
                if (sizes.size() > 0) {
                    hash = (37 * hash) + 3;
                    hash = (53 * hash) + sizes.hashCode();
                }
                if (colors.size() > 0) {
                    hash = (37 * hash) + 4;
                    hash = (53 * hash) + colors.hashCode();
                }
                if (alphas.size() > 0) {
                    hash = (37 * hash) + 5;
                    hash = (53 * hash) + alphas.hashCode();
                }
                if (tints.size() > 0) {
                    hash = (37 * hash) + 6;
                    hash = (53 * hash) + tints.hashCode();
                }
                if (saturations.size() > 0) {
                    hash = (37 * hash) + 7;
                    hash = (53 * hash) + saturations.hashCode();
                }
                if (angles.size() > 0) {
                    hash = (37 * hash) + 8;
                    hash = (53 * hash) + angles.hashCode();
                }
                if (gains.size() > 0) {
                    hash = (37 * hash) + 9;
                    hash = (53 * hash) + gains.hashCode();
                }
                if (widths.size() > 0) {
                    hash = (37 * hash) + 10;
                    hash = (53 * hash) + widths.hashCode();
                }
                if (heights.size() > 0) {
                    hash = (37 * hash) + 11;
                    hash = (53 * hash) + heights.hashCode();
                }
                if (scales.size() > 0) {
                    hash = (37 * hash) + 12;
                    hash = (53 * hash) + scales.hashCode();
                }
                if (radii.size() > 0) {
                    hash = (37 * hash) + 13;
                    hash = (53 * hash) + radii.hashCode();
                }
                if (spacings.size() > 0) {
                    hash = (37 * hash) + 14;
                    hash = (53 * hash) + spacings.hashCode();
                }
                if (offsets.size() > 0) {
                    hash = (37 * hash) + 15;
                    hash = (53 * hash) + offsets.hashCode();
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
                public int bitField0;
                public Internal.FloatList flows = emptyFloatList();
                public Internal.FloatList pressures = emptyFloatList();
                public Internal.FloatList sizes = emptyFloatList();
                public Internal.IntList colors = emptyIntList();
                public Internal.IntList alphas = emptyIntList();
                public Internal.IntList tints = emptyIntList();
                public Internal.IntList saturations = emptyIntList();
                public Internal.FloatList angles = emptyFloatList();
                public Internal.FloatList gains = emptyFloatList();
                public Internal.FloatList widths = emptyFloatList();
                public Internal.FloatList heights = emptyFloatList();
                public Internal.FloatList scales = emptyFloatList();
                public Internal.FloatList radii = emptyFloatList();
                public Internal.FloatList spacings = emptyFloatList();
                public Internal.FloatList offsets = emptyFloatList();

                Builder() {
                }

                Builder(GeneratedMessageV3.BuilderParent parent) {
                    super(parent);
                }

                @Override
                protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                    return internal_static_input_Trajectory_SplineData2_fieldAccessorTable.ensureFieldAccessorsInitialized(Trajectory.SplineData2.class, Trajectory.SplineData2.Builder.class);
                }

                @Override
                public Descriptors.Descriptor getDescriptorForType() {
                    return internal_static_input_Trajectory_SplineData2_descriptor;
                }

                @Override
                public SplineData2 getDefaultInstanceForType() {
                    return DEFAULT_INSTANCE;
                }

                @Override
                public SplineData2 build() {
                    SplineData2 result = buildPartial();
                    if (!result.isInitialized()) {
                        throw newUninitializedMessageException(result);
                    }
                    return result;
                }

                @Override
                public SplineData2 buildPartial() {
                    SplineData2 result = new SplineData2(this);
                    if ((bitField0 & 0x1) != 0) {
                        flows.makeImmutable();
                        bitField0 &= ~0x1;
                    }
                    result.flows = flows;
                    if ((bitField0 & 0x2) != 0) {
                        pressures.makeImmutable();
                        bitField0 &= ~0x2;
                    }
                    result.pressures = pressures;
                    if ((bitField0 & 0x4) != 0) {
                        sizes.makeImmutable();
                        bitField0 &= ~0x4;
                    }
                    result.sizes = sizes;
                    if ((bitField0 & 0x8) != 0) {
                        colors.makeImmutable();
                        bitField0 &= ~0x8;
                    }
                    result.colors = colors;
                    if ((bitField0 & 0x10) != 0) {
                        alphas.makeImmutable();
                        bitField0 &= ~0x10;
                    }
                    result.alphas = alphas;
                    if ((bitField0 & 0x20) != 0) {
                        tints.makeImmutable();
                        bitField0 &= ~0x20;
                    }
                    result.tints = tints;
                    if ((bitField0 & 0x40) != 0) {
                        saturations.makeImmutable();
                        bitField0 &= ~0x40;
                    }
                    result.saturations = saturations;
                    if ((bitField0 & 0x80) != 0) {
                        angles.makeImmutable();
                        bitField0 &= ~0x80;
                    }
                    result.angles = angles;
                    if ((bitField0 & 0x100) != 0) {
                        gains.makeImmutable();
                        bitField0 &= ~0x100;
                    }
                    result.gains = gains;
                    if ((bitField0 & 0x200) != 0) {
                        widths.makeImmutable();
                        bitField0 &= ~0x200;
                    }
                    result.widths = widths;
                    if ((bitField0 & 0x400) != 0) {
                        heights.makeImmutable();
                        bitField0 &= ~0x400;
                    }
                    result.heights = heights;
                    if ((bitField0 & 0x800) != 0) {
                        scales.makeImmutable();
                        bitField0 &= ~0x800;
                    }
                    result.scales = scales;
                    if ((bitField0 & 0x1000) != 0) {
                        radii.makeImmutable();
                        bitField0 &= ~0x1000;
                    }
                    result.radii = radii;
                    if ((bitField0 & 0x2000) != 0) {
                        spacings.makeImmutable();
                        bitField0 &= ~0x2000;
                    }
                    result.spacings = spacings;
                    if ((bitField0 & 0x4000) != 0) {
                        offsets.makeImmutable();
                        bitField0 &= ~0x4000;
                    }
                    result.offsets = offsets;
                    onBuilt();
                    return result;
                }

                @Override
                public Builder mergeFrom(Message other) {
                    if (other instanceof SplineData2) {
                        return mergeFrom((SplineData2) other);
                    }
                    super.mergeFrom(other);
                    return this;
                }

                public Builder mergeFrom(SplineData2 other) {
                    if (other == DEFAULT_INSTANCE) return this;
                    if (!other.flows.isEmpty()) {
                        if (flows.isEmpty()) {
                            flows = other.flows;
                            bitField0 &= ~0x1;
                        } else {
                            ensureFlowsIsMutable();
                            flows.addAll(other.flows);
                        }
                    }
                    if (!other.pressures.isEmpty()) {
                        if (pressures.isEmpty()) {
                            pressures = other.pressures;
                            bitField0 &= ~0x2;
                        } else {
                            ensurePressuresIsMutable();
                            pressures.addAll(other.pressures);
                        }
                    }
                    if (!other.sizes.isEmpty()) {
                        if (sizes.isEmpty()) {
                            sizes = other.sizes;
                            bitField0 &= ~0x4;
                        } else {
                            ensureSizesIsMutable();
                            sizes.addAll(other.sizes);
                        }
                    }
                    if (!other.colors.isEmpty()) {
                        if (colors.isEmpty()) {
                            colors = other.colors;
                            bitField0 &= ~0x8;
                        } else {
                            ensureColorsIsMutable();
                            colors.addAll(other.colors);
                        }
                    }
                    if (!other.alphas.isEmpty()) {
                        if (alphas.isEmpty()) {
                            alphas = other.alphas;
                            bitField0 &= ~0x10;
                        } else {
                            ensureAlphasIsMutable();
                            alphas.addAll(other.alphas);
                        }
                    }
                    if (!other.tints.isEmpty()) {
                        if (tints.isEmpty()) {
                            tints = other.tints;
                            bitField0 &= ~0x20;
                        } else {
                            ensureTintsIsMutable();
                            tints.addAll(other.tints);
                        }
                    }
                    if (!other.saturations.isEmpty()) {
                        if (saturations.isEmpty()) {
                            saturations = other.saturations;
                            bitField0 &= ~0x40;
                        } else {
                            ensureSaturationsIsMutable();
                            saturations.addAll(other.saturations);
                        }
                    }
                    if (!other.angles.isEmpty()) {
                        if (angles.isEmpty()) {
                            angles = other.angles;
                            bitField0 &= ~0x80;
                        } else {
                            ensureAnglesIsMutable();
                            angles.addAll(other.angles);
                        }
                    }
                    if (!other.gains.isEmpty()) {
                        if (gains.isEmpty()) {
                            gains = other.gains;
                            bitField0 &= ~0x100;
                        } else {
                            ensureGainsIsMutable();
                            gains.addAll(other.gains);
                        }
                    }
                    if (!other.widths.isEmpty()) {
                        if (widths.isEmpty()) {
                            widths = other.widths;
                            bitField0 &= ~0x200;
                        } else {
                            ensureWidthsIsMutable();
                            widths.addAll(other.widths);
                        }
                    }
                    if (!other.heights.isEmpty()) {
                        if (heights.isEmpty()) {
                            heights = other.heights;
                            bitField0 &= ~0x400;
                        } else {
                            ensureHeightsIsMutable();
                            heights.addAll(other.heights);
                        }
                    }
                    if (!other.scales.isEmpty()) {
                        if (scales.isEmpty()) {
                            scales = other.scales;
                            bitField0 &= ~0x800;
                        } else {
                            ensureScalesIsMutable();
                            scales.addAll(other.scales);
                        }
                    }
                    if (!other.radii.isEmpty()) {
                        if (radii.isEmpty()) {
                            radii = other.radii;
                            bitField0 &= ~0x1000;
                        } else {
                            ensureRadiiIsMutable();
                            radii.addAll(other.radii);
                        }
                    }
                    if (!other.spacings.isEmpty()) {
                        if (spacings.isEmpty()) {
                            spacings = other.spacings;
                            bitField0 &= ~0x2000;
                        } else {
                            ensureSpacingsIsMutable();
                            spacings.addAll(other.spacings);
                        }
                    }
                    if (!other.offsets.isEmpty()) {
                        if (offsets.isEmpty()) {
                            offsets = other.offsets;
                            bitField0 &= ~0x4000;
                        } else {
                            ensureOffsetsIsMutable();
                            offsets.addAll(other.offsets);
                        }
                    }
                    mergeUnknownFields(other.getUnknownFields());
                    onChanged();
                    return this;
                }

                @Override
                public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                    SplineData2 parsedMessage = null;
                    try {
                        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (SplineData2) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    } finally {
                        if (parsedMessage != null) {
                            mergeFrom(parsedMessage);
                        }
                    }
                    return this;
                }

                private void ensureFlowsIsMutable() {
                    if ((bitField0 & 0x1) == 0) {
                        flows = flows.mutableCopyWithCapacity(flows.size() * 2);
                        bitField0 |= 0x1;
                    }
                }

                public Builder addFlows(float value) {
                    ensureFlowsIsMutable();
                    flows.addFloat(value);
                    onChanged();
                    return this;
                }

                private void ensurePressuresIsMutable() {
                    if ((bitField0 & 0x2) == 0) {
                        pressures = pressures.mutableCopyWithCapacity(pressures.size() * 2);
                        bitField0 |= 0x2;
                    }
                }

                public Builder addPressures(float value) {
                    ensurePressuresIsMutable();
                    pressures.addFloat(value);
                    onChanged();
                    return this;
                }

                private void ensureSizesIsMutable() {
                    if ((bitField0 & 0x4) == 0) {
                        sizes = sizes.mutableCopyWithCapacity(sizes.size() * 2);
                        bitField0 |= 0x4;
                    }
                }

                public Builder addSizes(float value) {
                    ensureSizesIsMutable();
                    sizes.addFloat(value);
                    onChanged();
                    return this;
                }

                private void ensureColorsIsMutable() {
                    if ((bitField0 & 0x8) == 0) {
                        colors = colors.mutableCopyWithCapacity(colors.size() * 2);
                        bitField0 |= 0x8;
                    }
                }

                public Builder addColors(int value) {
                    ensureColorsIsMutable();
                    colors.addInt(value);
                    onChanged();
                    return this;
                }

                private void ensureAlphasIsMutable() {
                    if ((bitField0 & 0x10) == 0) {
                        alphas = alphas.mutableCopyWithCapacity(alphas.size() * 2);
                        bitField0 |= 0x10;
                    }
                }

                public Builder addAlphas(int value) {
                    ensureAlphasIsMutable();
                    alphas.addInt(value);
                    onChanged();
                    return this;
                }

                private void ensureTintsIsMutable() {
                    if ((bitField0 & 0x20) == 0) {
                        tints = tints.mutableCopyWithCapacity(tints.size() * 2);
                        bitField0 |= 0x20;
                    }
                }

                public Builder addTints(int value) {
                    ensureTintsIsMutable();
                    tints.addInt(value);
                    onChanged();
                    return this;
                }

                private void ensureSaturationsIsMutable() {
                    if ((bitField0 & 0x40) == 0) {
                        saturations = saturations.mutableCopyWithCapacity(saturations.size() * 2);
                        bitField0 |= 0x40;
                    }
                }

                public Builder addSaturations(int value) {
                    ensureSaturationsIsMutable();
                    saturations.addInt(value);
                    onChanged();
                    return this;
                }

                private void ensureAnglesIsMutable() {
                    if ((bitField0 & 0x80) == 0) {
                        angles = angles.mutableCopyWithCapacity(angles.size() * 2);
                        bitField0 |= 0x80;
                    }
                }

                public Builder addAngles(float value) {
                    ensureAnglesIsMutable();
                    angles.addFloat(value);
                    onChanged();
                    return this;
                }

                private void ensureGainsIsMutable() {
                    if ((bitField0 & 0x100) == 0) {
                        gains = gains.mutableCopyWithCapacity(gains.size() * 2);
                        bitField0 |= 0x100;
                    }
                }

                public Builder addGains(float value) {
                    ensureGainsIsMutable();
                    gains.addFloat(value);
                    onChanged();
                    return this;
                }

                private void ensureWidthsIsMutable() {
                    if ((bitField0 & 0x200) == 0) {
                        widths = widths.mutableCopyWithCapacity(widths.size() * 2);
                        bitField0 |= 0x200;
                    }
                }

                public Builder addWidths(float value) {
                    ensureWidthsIsMutable();
                    widths.addFloat(value);
                    onChanged();
                    return this;
                }

                private void ensureHeightsIsMutable() {
                    if ((bitField0 & 0x400) == 0) {
                        heights = heights.mutableCopyWithCapacity(heights.size() * 2);
                        bitField0 |= 0x400;
                    }
                }

                public Builder addHeights(float value) {
                    ensureHeightsIsMutable();
                    heights.addFloat(value);
                    onChanged();
                    return this;
                }

                private void ensureScalesIsMutable() {
                    if ((bitField0 & 0x800) == 0) {
                        scales = scales.mutableCopyWithCapacity(scales.size() * 2);
                        bitField0 |= 0x800;
                    }
                }

                public Builder addScales(float value) {
                    ensureScalesIsMutable();
                    scales.addFloat(value);
                    onChanged();
                    return this;
                }

                private void ensureRadiiIsMutable() {
                    if ((bitField0 & 0x1000) == 0) {
                        radii = radii.mutableCopyWithCapacity(radii.size() * 2);
                        bitField0 |= 0x1000;
                    }
                }

                public Builder addRadii(float value) {
                    ensureRadiiIsMutable();
                    radii.addFloat(value);
                    onChanged();
                    return this;
                }

                private void ensureSpacingsIsMutable() {
                    if ((bitField0 & 0x2000) == 0) {
                        spacings = spacings.mutableCopyWithCapacity(spacings.size() * 2);
                        bitField0 |= 0x2000;
                    }
                }

                public Builder addSpacings(float value) {
                    ensureSpacingsIsMutable();
                    spacings.addFloat(value);
                    onChanged();
                    return this;
                }

                private void ensureOffsetsIsMutable() {
                    if ((bitField0 & 0x4000) == 0) {
                        offsets = offsets.mutableCopyWithCapacity(offsets.size() * 2);
                        bitField0 |= 0x4000;
                    }
                }

                public Builder addOffsets(float value) {
                    ensureOffsetsIsMutable();
                    offsets.addFloat(value);
                    onChanged();
                    return this;
                }

            }

            public static final SplineData2 DEFAULT_INSTANCE = new SplineData2();

            public static final Parser<SplineData2> PARSER = new InputProto$Trajectory$SplineData2$BodyParser();

            @Override
            public Parser<SplineData2> getParserForType() {
                return PARSER;
            }

            @Override
            public SplineData2 getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }
        }

        public static final Trajectory DEFAULT_INSTANCE = new Trajectory();

        public static final Parser<Trajectory> PARSER = new InputProto$Trajectory$EnvelopeParser();

        @Override
        public Parser<Trajectory> getParserForType() {
            return PARSER;
        }

        @Override
        public Trajectory getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }
    }

    public static final class Frame extends GeneratedMessageV3 implements MessageOrBuilder {
        Frame(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        Frame() {
            strokes = Collections.emptyList();
            properties = Collections.emptyList();
            brushURIs = LazyStringArrayList.EMPTY;
            renderModeURIs = LazyStringArrayList.EMPTY;
        }

        Frame(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            if ((mutable_bitField0_ & 0x1) == 0) {
                                strokes = new ArrayList<>();
                                mutable_bitField0_ |= 0x1;
                            }
                            strokes.add(input.readMessage(Trajectory.PARSER, extensionRegistry));
                            break;
                        case 21:
                            unitScaleFactor = input.readFloat();
                            break;
                        case 26: {
                            Matrix4.Builder subBuilder = null;
                            if (transform != null) {
                                subBuilder = transform.toBuilder();
                            }
                            transform = input.readMessage(Matrix4.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(transform);
                                transform = subBuilder.buildPartial();
                            }
                            break;
                        }
                        case 34:
                            if ((mutable_bitField0_ & 0x2) == 0) {
                                properties = new ArrayList<>();
                                mutable_bitField0_ |= 0x2;
                            }
                            properties.add(input.readMessage(PointerState.PARSER, extensionRegistry));
                            break;
                        case 42: {
                            String s = input.readStringRequireUtf8();
                            if ((mutable_bitField0_ & 0x4) == 0) {
                                brushURIs = new LazyStringArrayList();
                                mutable_bitField0_ |= 0x4;
                            }
                            brushURIs.add(s);
                            break;
                        }
                        case 50: {
                            String s = input.readStringRequireUtf8();
                            if ((mutable_bitField0_ & 0x8) == 0) {
                                renderModeURIs = new LazyStringArrayList();
                                mutable_bitField0_ |= 0x8;
                            }
                            renderModeURIs.add(s);
                            break;
                        }
                        default:
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                if ((mutable_bitField0_ & 0x1) != 0) {
                    strokes = Collections.unmodifiableList(strokes);
                }
                if ((mutable_bitField0_ & 0x2) != 0) {
                    properties = Collections.unmodifiableList(properties);
                }
                if ((mutable_bitField0_ & 0x4) != 0) {
                    brushURIs = brushURIs.getUnmodifiableView();
                }
                if ((mutable_bitField0_ & 0x8) != 0) {
                    renderModeURIs = renderModeURIs.getUnmodifiableView();
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return internal_static_input_Frame_fieldAccessorTable.ensureFieldAccessorsInitialized(Frame.class, Frame.FrameBuilder.class);
        }

        List<Trajectory> strokes;

        public List<Trajectory> getStrokesList() {
            return strokes;
        }

        float unitScaleFactor;

        public float getUnitScaleFactor() {
            return unitScaleFactor;
        }

        Matrix4 transform;

        public Matrix4 getTransform() {
            return transform == null ? Matrix4.DEFAULT_INSTANCE : transform;
        }

        public boolean hasTransform() {
            return transform != null;
        }

        List<PointerState> properties;

        public List<PointerState> getPropertiesList() {
            return properties;
        }

        LazyStringList brushURIs;

        public ProtocolStringList getBrushURIsList() {
            return brushURIs;
        }

        LazyStringList renderModeURIs;

        public ProtocolStringList getRenderModeURIsList() {
            return renderModeURIs;
        }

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
            for (int i = 0; i < strokes.size(); i++) {
                output.writeMessage(1, strokes.get(i));
            }
            if (Float.floatToRawIntBits(unitScaleFactor) != 0) {
                output.writeFloat(2, unitScaleFactor);
            }
            if (transform != null) {
                output.writeMessage(3, transform);
            }
            for (int i = 0; i < properties.size(); i++) {
                output.writeMessage(4, properties.get(i));
            }
            for (int i = 0; i < brushURIs.size(); i++) {
                GeneratedMessageV3.writeString(output, 5, brushURIs.getRaw(i));
            }
            for (int i = 0; i < renderModeURIs.size(); i++) {
                GeneratedMessageV3.writeString(output, 6, renderModeURIs.getRaw(i));
            }
            getUnknownFields().writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            for (int i = 0; i < strokes.size(); i++) {
                size += CodedOutputStream.computeMessageSize(1, strokes.get(i));
            }
            if (Float.floatToRawIntBits(unitScaleFactor) != 0) {
                size += CodedOutputStream.computeFloatSize(2, unitScaleFactor);
            }
            if (transform != null) {
                size += CodedOutputStream.computeMessageSize(3, transform);
            }
            for (int i = 0; i < properties.size(); i++) {
                size += CodedOutputStream.computeMessageSize(4, properties.get(i));
            }
            {
                int dataSize = 0;
                for (int i = 0; i < brushURIs.size(); i++) {
                    dataSize += GeneratedMessageV3.computeStringSizeNoTag(brushURIs.getRaw(i));
                }
                size += dataSize;
                size += 1 * brushURIs.size();
            }
            {
                int dataSize = 0;
                for (int i = 0; i < renderModeURIs.size(); i++) {
                    dataSize += GeneratedMessageV3.computeStringSizeNoTag(renderModeURIs.getRaw(i));
                }
                size += dataSize;
                size += 1 * renderModeURIs.size();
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
            if (!(obj instanceof Frame)) {
                return super.equals(obj);
            }
            Frame other = (Frame) obj;

            if (!strokes.equals(other.strokes)) return false;
            if (Float.floatToIntBits(unitScaleFactor) != Float.floatToIntBits(other.unitScaleFactor)) return false;
            if ((transform != null) != (other.transform != null)) return false;
            if (transform != null && !transform.equals(other.transform)) return false;
            if (!properties.equals(other.properties)) return false;
            if (!brushURIs.equals(other.brushURIs)) return false;
            if (!renderModeURIs.equals(other.renderModeURIs)) return false;
            if (!getUnknownFields().equals(other.getUnknownFields())) return false;
            return true;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + internal_static_input_Frame_descriptor.hashCode();
            if (strokes.size() > 0) {
                hash = (37 * hash) + 1;
                hash = (53 * hash) + strokes.hashCode();
            }
            hash = (37 * hash) + 2;
            hash = (53 * hash) + Float.floatToIntBits(unitScaleFactor);
            if (transform != null) {
                hash = (37 * hash) + 3;
                hash = (53 * hash) + transform.hashCode();
            }
            if (properties.size() > 0) {
                hash = (37 * hash) + 4;
                hash = (53 * hash) + properties.hashCode();
            }
            if (brushURIs.size() > 0) {
                hash = (37 * hash) + 5;
                hash = (53 * hash) + brushURIs.hashCode();
            }
            if (renderModeURIs.size() > 0) {
                hash = (37 * hash) + 6;
                hash = (53 * hash) + renderModeURIs.hashCode();
            }
            hash = (29 * hash) + getUnknownFields().hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static Frame parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        @Override
        public FrameBuilder newBuilderForType() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        @Override
        public FrameBuilder toBuilder() {
            return this == DEFAULT_INSTANCE ? new FrameBuilder() : new FrameBuilder().mergeFrom(this);
        }

        @Override
        protected FrameBuilder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new FrameBuilder(parent);
        }

        public static final class FrameBuilder extends GeneratedMessageV3.Builder<FrameBuilder> implements MessageOrBuilder {
            private int bitField0_;
            private List<Trajectory> strokes = Collections.emptyList();
            private float unitScaleFactor = 0F;
            private Matrix4 transform;
            private List<PointerState> properties = Collections.emptyList();
            private LazyStringList brushURIs = LazyStringArrayList.EMPTY;
            private LazyStringList renderModeURIs = LazyStringArrayList.EMPTY;

            FrameBuilder() {
            }

            FrameBuilder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return internal_static_input_Frame_fieldAccessorTable.ensureFieldAccessorsInitialized(Frame.class, Frame.FrameBuilder.class);
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return internal_static_input_Frame_descriptor;
            }

            @Override
            public Frame getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }

            @Override
            public Frame build() {
                Frame result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public Frame buildPartial() {
                Frame result = new Frame(this);
                if ((bitField0_ & 0x1) != 0) {
                    strokes = Collections.unmodifiableList(strokes);
                    bitField0_ &= ~0x1;
                }
                result.strokes = strokes;
                result.unitScaleFactor = unitScaleFactor;
                result.transform = transform;
                if ((bitField0_ & 0x2) != 0) {
                    properties = Collections.unmodifiableList(properties);
                    bitField0_ &= ~0x2;
                }
                result.properties = properties;
                if ((bitField0_ & 0x4) != 0) {
                    brushURIs = brushURIs.getUnmodifiableView();
                    bitField0_ &= ~0x4;
                }
                result.brushURIs = brushURIs;
                if ((bitField0_ & 0x8) != 0) {
                    renderModeURIs = renderModeURIs.getUnmodifiableView();
                    bitField0_ &= ~0x8;
                }
                result.renderModeURIs = renderModeURIs;
                onBuilt();
                return result;
            }

            @Override
            public FrameBuilder mergeFrom(Message other) {
                if (other instanceof Frame) {
                    return mergeFrom((Frame) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public FrameBuilder mergeFrom(Frame other) {
                if (other == DEFAULT_INSTANCE) return this;
                if (!other.strokes.isEmpty()) {
                    if (strokes.isEmpty()) {
                        strokes = other.strokes;
                        bitField0_ &= ~0x1;
                    } else {
                        ensureStrokesIsMutable();
                        strokes.addAll(other.strokes);
                    }
                }
                if (Float.floatToRawIntBits(other.unitScaleFactor) != 0) {
                    unitScaleFactor = other.unitScaleFactor;
                }
                if (other.transform != null) {
                    transform = transform == null ? other.transform : transform.toBuilder().mergeFrom(other.transform).buildPartial();
                }
                if (!other.properties.isEmpty()) {
                    if (properties.isEmpty()) {
                        properties = other.properties;
                        bitField0_ &= ~0x2;
                    } else {
                        ensurePropertiesIsMutable();
                        properties.addAll(other.properties);
                    }
                }
                if (!other.brushURIs.isEmpty()) {
                    if (brushURIs.isEmpty()) {
                        brushURIs = other.brushURIs;
                        bitField0_ &= ~0x4;
                    } else {
                        ensureBrushURIsIsMutable();
                        brushURIs.addAll(other.brushURIs);
                    }
                }
                if (!other.renderModeURIs.isEmpty()) {
                    if (renderModeURIs.isEmpty()) {
                        renderModeURIs = other.renderModeURIs;
                        bitField0_ &= ~0x8;
                    } else {
                        ensureRenderModeURIsIsMutable();
                        renderModeURIs.addAll(other.renderModeURIs);
                    }
                }
                mergeUnknownFields(other.getUnknownFields());
                onChanged();
                return this;
            }

            @Override
            public FrameBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                Frame parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (Frame) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private void ensureStrokesIsMutable() {
                if ((bitField0_ & 0x1) == 0) {
                    strokes = new ArrayList<>(strokes);
                    bitField0_ |= 0x1;
                }
            }

            private void ensurePropertiesIsMutable() {
                if ((bitField0_ & 0x2) == 0) {
                    properties = new ArrayList<>(properties);
                    bitField0_ |= 0x2;
                }
            }

            private void ensureBrushURIsIsMutable() {
                if ((bitField0_ & 0x4) == 0) {
                    brushURIs = new LazyStringArrayList(brushURIs);
                    bitField0_ |= 0x4;
                }
            }

            private void ensureRenderModeURIsIsMutable() {
                if ((bitField0_ & 0x8) == 0) {
                    renderModeURIs = new LazyStringArrayList(renderModeURIs);
                    bitField0_ |= 0x8;
                }
            }

        }

        public static final Frame DEFAULT_INSTANCE = new Frame();

        public static final Parser<Frame> PARSER = new AbstractParser<Frame>() {
            @Override
            public Frame parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new Frame(input, extensionRegistry);
            }
        };

        @Override
        public Parser<Frame> getParserForType() {
            return PARSER;
        }

        @Override
        public Frame getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }
    }

    public static final class Bounds extends GeneratedMessageV3 implements MessageOrBuilder {
        Bounds(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        Bounds() {
        }

        /** Lets the parser in this package hand over the unknown fields it collected. */
        void setParsedUnknownFields(UnknownFieldSet unknownFields) {
            this.unknownFields = unknownFields;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return internal_static_input_Bounds_fieldAccessorTable.ensureFieldAccessorsInitialized(Bounds.class, Bounds.Builder.class);
        }

        float left;

        public float getX() {
            return left;
        }

        float top;

        public float getY() {
            return top;
        }

        float right;

        public float getWidth() {
            return right;
        }

        float bottom;

        public float getHeight() {
            return bottom;
        }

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
            if (Float.floatToRawIntBits(left) != 0) {
                output.writeFloat(1, left);
            }
            if (Float.floatToRawIntBits(top) != 0) {
                output.writeFloat(2, top);
            }
            if (Float.floatToRawIntBits(right) != 0) {
                output.writeFloat(3, right);
            }
            if (Float.floatToRawIntBits(bottom) != 0) {
                output.writeFloat(4, bottom);
            }
            getUnknownFields().writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (Float.floatToRawIntBits(left) != 0) {
                size += CodedOutputStream.computeFloatSize(1, left);
            }
            if (Float.floatToRawIntBits(top) != 0) {
                size += CodedOutputStream.computeFloatSize(2, top);
            }
            if (Float.floatToRawIntBits(right) != 0) {
                size += CodedOutputStream.computeFloatSize(3, right);
            }
            if (Float.floatToRawIntBits(bottom) != 0) {
                size += CodedOutputStream.computeFloatSize(4, bottom);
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
            if (!(obj instanceof Bounds)) {
                return super.equals(obj);
            }
            Bounds other = (Bounds) obj;

            if (Float.floatToIntBits(left) != Float.floatToIntBits(other.left)) return false;
            if (Float.floatToIntBits(top) != Float.floatToIntBits(other.top)) return false;
            if (Float.floatToIntBits(right) != Float.floatToIntBits(other.right)) return false;
            if (Float.floatToIntBits(bottom) != Float.floatToIntBits(other.bottom)) return false;
            if (!getUnknownFields().equals(other.getUnknownFields())) return false;
            return true;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + internal_static_input_Bounds_descriptor.hashCode();
            hash = (37 * hash) + 1;
            hash = (53 * hash) + Float.floatToIntBits(left);
            hash = (37 * hash) + 2;
            hash = (53 * hash) + Float.floatToIntBits(top);
            hash = (37 * hash) + 3;
            hash = (53 * hash) + Float.floatToIntBits(right);
            hash = (37 * hash) + 4;
            hash = (53 * hash) + Float.floatToIntBits(bottom);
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
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFromOther(this);
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements MessageOrBuilder {
            private float left = 0F;
            private float top = 0F;
            private float right = 0F;
            private float bottom = 0F;

            Builder() {
            }

            Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return internal_static_input_Bounds_fieldAccessorTable.ensureFieldAccessorsInitialized(Bounds.class, Bounds.Builder.class);
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return internal_static_input_Bounds_descriptor;
            }

            @Override
            public Bounds getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }

            @Override
            public Bounds build() {
                Bounds result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public Bounds buildPartial() {
                Bounds result = new Bounds(this);
                result.left = left;
                result.top = top;
                result.right = right;
                result.bottom = bottom;
                onBuilt();
                return result;
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof Bounds) {
                    return mergeFromOther((Bounds) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFromOther(Bounds other) {
                if (other == DEFAULT_INSTANCE) return this;
                if (Float.floatToRawIntBits(other.left) != 0) {
                    left = other.left;
                }
                if (Float.floatToRawIntBits(other.top) != 0) {
                    top = other.top;
                }
                if (Float.floatToRawIntBits(other.right) != 0) {
                    right = other.right;
                }
                if (Float.floatToRawIntBits(other.bottom) != 0) {
                    bottom = other.bottom;
                }
                mergeUnknownFields(other.getUnknownFields());
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                Bounds parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (Bounds) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFromOther(parsedMessage);
                    }
                }
                return this;
            }

        }

        public static final Bounds DEFAULT_INSTANCE = new Bounds();

        public static final Parser<Bounds> PARSER = new VectorParser();

        @Override
        public Parser<Bounds> getParserForType() {
            return PARSER;
        }

        @Override
        public Bounds getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }
    }

    public static final class PointerEvent extends GeneratedMessageV3 implements MessageOrBuilder {
        PointerEvent(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        PointerEvent() {
            metadata = ByteString.EMPTY;
        }

        /** Lets the parser in this package hand over the unknown fields it collected. */
        void setParsedUnknownFields(UnknownFieldSet unknownFields) {
            this.unknownFields = unknownFields;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return internal_static_input_PointerEvent_fieldAccessorTable.ensureFieldAccessorsInitialized(PointerEvent.class, PointerEvent.Builder.class);
        }

        int pointerId;

        public int getFromIndex() {
            return pointerId;
        }

        int toolType;

        public int getToIndex() {
            return toolType;
        }

        float pressure;

        public float getFromTValue() {
            return pressure;
        }

        float tilt;

        public float getToTValue() {
            return tilt;
        }

        ByteString metadata;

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
            if (pointerId != 0) {
                output.writeUInt32(1, pointerId);
            }
            if (toolType != 0) {
                output.writeUInt32(2, toolType);
            }
            if (Float.floatToRawIntBits(pressure) != 0) {
                output.writeFloat(3, pressure);
            }
            if (Float.floatToRawIntBits(tilt) != 0) {
                output.writeFloat(4, tilt);
            }
            if (!metadata.isEmpty()) {
                output.writeBytes(100, metadata);
            }
            getUnknownFields().writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (pointerId != 0) {
                size += CodedOutputStream.computeUInt32Size(1, pointerId);
            }
            if (toolType != 0) {
                size += CodedOutputStream.computeUInt32Size(2, toolType);
            }
            if (Float.floatToRawIntBits(pressure) != 0) {
                size += CodedOutputStream.computeFloatSize(3, pressure);
            }
            if (Float.floatToRawIntBits(tilt) != 0) {
                size += CodedOutputStream.computeFloatSize(4, tilt);
            }
            if (!metadata.isEmpty()) {
                size += CodedOutputStream.computeBytesSize(100, metadata);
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
            if (!(obj instanceof PointerEvent)) {
                return super.equals(obj);
            }
            PointerEvent other = (PointerEvent) obj;

            if (pointerId != other.pointerId) return false;
            if (toolType != other.toolType) return false;
            if (Float.floatToIntBits(pressure) != Float.floatToIntBits(other.pressure)) return false;
            if (Float.floatToIntBits(tilt) != Float.floatToIntBits(other.tilt)) return false;
            if (!metadata.equals(other.metadata)) return false;
            if (!getUnknownFields().equals(other.getUnknownFields())) return false;
            return true;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + internal_static_input_PointerEvent_descriptor.hashCode();
            hash = (37 * hash) + 1;
            hash = (53 * hash) + pointerId;
            hash = (37 * hash) + 2;
            hash = (53 * hash) + toolType;
            hash = (37 * hash) + 3;
            hash = (53 * hash) + Float.floatToIntBits(pressure);
            hash = (37 * hash) + 4;
            hash = (53 * hash) + Float.floatToIntBits(tilt);
            hash = (37 * hash) + 100;
            hash = (53 * hash) + metadata.hashCode();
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
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFromPointerEvent(this);
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements MessageOrBuilder {
            private int pointerId = 0;
            private int toolType = 0;
            private float pressure = 0F;
            private float tilt = 0F;
            private ByteString metadata = ByteString.EMPTY;

            Builder() {
            }

            Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return internal_static_input_PointerEvent_fieldAccessorTable.ensureFieldAccessorsInitialized(PointerEvent.class, PointerEvent.Builder.class);
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return internal_static_input_PointerEvent_descriptor;
            }

            @Override
            public PointerEvent getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }

            @Override
            public PointerEvent build() {
                PointerEvent result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public PointerEvent buildPartial() {
                PointerEvent result = new PointerEvent(this);
                result.pointerId = pointerId;
                result.toolType = toolType;
                result.pressure = pressure;
                result.tilt = tilt;
                result.metadata = metadata;
                onBuilt();
                return result;
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof PointerEvent) {
                    return mergeFromPointerEvent((PointerEvent) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFromPointerEvent(PointerEvent other) {
                if (other == DEFAULT_INSTANCE) return this;
                if (other.pointerId != 0) {
                    pointerId = other.pointerId;
                }
                if (other.toolType != 0) {
                    toolType = other.toolType;
                }
                if (Float.floatToRawIntBits(other.pressure) != 0) {
                    pressure = other.pressure;
                }
                if (Float.floatToRawIntBits(other.tilt) != 0) {
                    tilt = other.tilt;
                }
                if (!other.metadata.isEmpty()) {
                    metadata = other.metadata;
                }
                mergeUnknownFields(other.getUnknownFields());
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                PointerEvent parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (PointerEvent) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFromPointerEvent(parsedMessage);
                    }
                }
                return this;
            }

        }

        public static final PointerEvent DEFAULT_INSTANCE = new PointerEvent();

        public static final Parser<PointerEvent> PARSER = new PointParser();

        @Override
        public Parser<PointerEvent> getParserForType() {
            return PARSER;
        }

        @Override
        public PointerEvent getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }
    }

    public static final class PointerEvent2 extends GeneratedMessageV3 implements MessageOrBuilder {
        PointerEvent2(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        PointerEvent2() {
        }

        /** Lets the parser in this package hand over the unknown fields it collected. */
        void setParsedUnknownFields(UnknownFieldSet unknownFields) {
            this.unknownFields = unknownFields;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return internal_static_input_PointerEvent2_fieldAccessorTable.ensureFieldAccessorsInitialized(PointerEvent2.class, PointerEvent2.PointerEventBuilder.class);
        }

        int pointerId;

        public int getDepth() {
            return pointerId;
        }

        PointerEvent position;

        public PointerEvent getInterval() {
            return position == null ? PointerEvent.DEFAULT_INSTANCE : position;
        }

        public boolean hasInterval() {
            return position != null;
        }

        Bounds time;

        public Bounds getBounds() {
            return time == null ? Bounds.DEFAULT_INSTANCE : time;
        }

        int idCase = 0;
        Object value;

        public enum IdCase implements Internal.EnumLite {
            GROUPID(2),
            INDEX(3),
            ID_NOT_SET(0);

            private final int value;

            IdCase(int value) {
                this.value = value;
            }

            public static IdCase forNumber(int value) {
                switch (value) {
                    case 2: return GROUPID;
                    case 3: return INDEX;
                    case 0: return ID_NOT_SET;
                    default: return null;
                }
            }

            @Override
            public int getNumber() {
                return value;
            }
        }

        public IdCase getIdCase() {
            return IdCase.forNumber(idCase);
        }

        public ByteString getGroupID() {
            if (idCase == 2) {
                return (ByteString) value;
            }
            return ByteString.EMPTY;
        }

        public int getIndex() {
            if (idCase == 3) {
                return (Integer) value;
            }
            return 0;
        }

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
            if (pointerId != 0) {
                output.writeUInt32(1, pointerId);
            }
            if (idCase == 2) {
                output.writeBytes(2, (ByteString) value);
            }
            if (idCase == 3) {
                output.writeUInt32(3, (Integer) value);
            }
            if (position != null) {
                output.writeMessage(4, position);
            }
            if (time != null) {
                output.writeMessage(5, time);
            }
            getUnknownFields().writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (pointerId != 0) {
                size += CodedOutputStream.computeUInt32Size(1, pointerId);
            }
            if (idCase == 2) {
                size += CodedOutputStream.computeBytesSize(2, (ByteString) value);
            }
            if (idCase == 3) {
                size += CodedOutputStream.computeUInt32Size(3, (Integer) value);
            }
            if (position != null) {
                size += CodedOutputStream.computeMessageSize(4, position);
            }
            if (time != null) {
                size += CodedOutputStream.computeMessageSize(5, time);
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
            if (!(obj instanceof PointerEvent2)) {
                return super.equals(obj);
            }
            PointerEvent2 other = (PointerEvent2) obj;

            if (pointerId != other.pointerId) return false;
            if (idCase != other.idCase) return false;
            if (idCase != 0 && !value.equals(other.value)) return false;
            if ((position != null) != (other.position != null)) return false;
            if (position != null && !position.equals(other.position)) return false;
            if ((time != null) != (other.time != null)) return false;
            if (time != null && !time.equals(other.time)) return false;
            if (!getUnknownFields().equals(other.getUnknownFields())) return false;
            return true;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + internal_static_input_PointerEvent2_descriptor.hashCode();
            hash = (37 * hash) + 1;
            hash = (53 * hash) + pointerId;
            switch (idCase) {
                case 2:
                    hash = (37 * hash) + 2;
                    hash = (53 * hash) + value.hashCode();
                    break;
                case 3:
                    hash = (37 * hash) + 3;
                    hash = (53 * hash) + (Integer) value;
                    break;
                default:
            }
            if (position != null) {
                hash = (37 * hash) + 4;
                hash = (53 * hash) + position.hashCode();
            }
            if (time != null) {
                hash = (37 * hash) + 5;
                hash = (53 * hash) + time.hashCode();
            }
            hash = (29 * hash) + getUnknownFields().hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        @Override
        public PointerEventBuilder newBuilderForType() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        @Override
        public PointerEventBuilder toBuilder() {
            return this == DEFAULT_INSTANCE ? new PointerEventBuilder() : new PointerEventBuilder().mergeFrom(this);
        }

        @Override
        protected PointerEventBuilder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new PointerEventBuilder(parent);
        }

        public static final class PointerEventBuilder extends GeneratedMessageV3.Builder<PointerEventBuilder> implements MessageOrBuilder {
            private int pointerId = 0;
            private PointerEvent position;
            private Bounds time;
            private int idCase = 0;
            private Object value;

            PointerEventBuilder() {
            }

            PointerEventBuilder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return internal_static_input_PointerEvent2_fieldAccessorTable.ensureFieldAccessorsInitialized(PointerEvent2.class, PointerEvent2.PointerEventBuilder.class);
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return internal_static_input_PointerEvent2_descriptor;
            }

            @Override
            public PointerEvent2 getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }

            @Override
            public PointerEvent2 build() {
                PointerEvent2 result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public PointerEvent2 buildPartial() {
                PointerEvent2 result = new PointerEvent2(this);
                result.pointerId = pointerId;
                result.position = position;
                result.time = time;
                result.idCase = idCase;
                result.value = value;
                onBuilt();
                return result;
            }

            @Override
            public PointerEventBuilder mergeFrom(Message other) {
                if (other instanceof PointerEvent2) {
                    return mergeFrom((PointerEvent2) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public PointerEventBuilder mergeFrom(PointerEvent2 other) {
                if (other == DEFAULT_INSTANCE) return this;
                if (other.pointerId != 0) {
                    pointerId = other.pointerId;
                }
                if (other.idCase != 0) {
                    idCase = other.idCase;
                    value = other.value;
                }
                if (other.position != null) {
                    position = position == null ? other.position : position.toBuilder().mergeFromPointerEvent(other.position).buildPartial();
                }
                if (other.time != null) {
                    time = time == null ? other.time : time.toBuilder().mergeFromOther(other.time).buildPartial();
                }
                mergeUnknownFields(other.getUnknownFields());
                onChanged();
                return this;
            }

            @Override
            public PointerEventBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                PointerEvent2 parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (PointerEvent2) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

        }

        public static final PointerEvent2 DEFAULT_INSTANCE = new PointerEvent2();

        public static final Parser<PointerEvent2> PARSER = new ValueParser();

        @Override
        public Parser<PointerEvent2> getParserForType() {
            return PARSER;
        }

        @Override
        public PointerEvent2 getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }
    }

    public static final class Payload extends GeneratedMessageV3 implements MessageOrBuilder {
        Payload(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        Payload() {
            value = "";
            samples = Collections.emptyList();
        }

        /** Lets the parser in this package hand over the unknown fields it collected. */
        void setParsedUnknownFields(UnknownFieldSet unknownFields) {
            this.unknownFields = unknownFields;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return internal_static_input_Payload_fieldAccessorTable.ensureFieldAccessorsInitialized(Payload.class, Payload.PayloadBuilder.class);
        }

        String value;

        public String getName() {
            return value;
        }

        List<PointerEvent2> samples;

        public List<PointerEvent2> getTreeList() {
            return samples;
        }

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
            if (!value.isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, value);
            }
            for (int i = 0; i < samples.size(); i++) {
                output.writeMessage(2, samples.get(i));
            }
            getUnknownFields().writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (!value.isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(1, value);
            }
            for (int i = 0; i < samples.size(); i++) {
                size += CodedOutputStream.computeMessageSize(2, samples.get(i));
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
            if (!(obj instanceof Payload)) {
                return super.equals(obj);
            }
            Payload other = (Payload) obj;

            if (!value.equals(other.value)) return false;
            if (!samples.equals(other.samples)) return false;
            if (!getUnknownFields().equals(other.getUnknownFields())) return false;
            return true;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + internal_static_input_Payload_descriptor.hashCode();
            hash = (37 * hash) + 1;
            hash = (53 * hash) + value.hashCode();
            if (samples.size() > 0) {
                hash = (37 * hash) + 2;
                hash = (53 * hash) + samples.hashCode();
            }
            hash = (29 * hash) + getUnknownFields().hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        @Override
        public PayloadBuilder newBuilderForType() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        @Override
        public PayloadBuilder toBuilder() {
            return this == DEFAULT_INSTANCE ? new PayloadBuilder() : new PayloadBuilder().mergeFrom(this);
        }

        @Override
        protected PayloadBuilder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new PayloadBuilder(parent);
        }

        public static final class PayloadBuilder extends GeneratedMessageV3.Builder<PayloadBuilder> implements MessageOrBuilder {
            private int bitField0_;
            private String value = "";
            private List<PointerEvent2> samples = Collections.emptyList();

            PayloadBuilder() {
            }

            PayloadBuilder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return internal_static_input_Payload_fieldAccessorTable.ensureFieldAccessorsInitialized(Payload.class, Payload.PayloadBuilder.class);
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return internal_static_input_Payload_descriptor;
            }

            @Override
            public Payload getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }

            @Override
            public Payload build() {
                Payload result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public Payload buildPartial() {
                Payload result = new Payload(this);
                result.value = value;
                if ((bitField0_ & 0x1) != 0) {
                    samples = Collections.unmodifiableList(samples);
                    bitField0_ &= ~0x1;
                }
                result.samples = samples;
                onBuilt();
                return result;
            }

            @Override
            public PayloadBuilder mergeFrom(Message other) {
                if (other instanceof Payload) {
                    return mergeFrom((Payload) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public PayloadBuilder mergeFrom(Payload other) {
                if (other == DEFAULT_INSTANCE) return this;
                if (!other.value.isEmpty()) {
                    value = other.value;
                }
                if (!other.samples.isEmpty()) {
                    if (samples.isEmpty()) {
                        samples = other.samples;
                        bitField0_ &= ~0x1;
                    } else {
                        ensureSamplesIsMutable();
                        samples.addAll(other.samples);
                    }
                }
                mergeUnknownFields(other.getUnknownFields());
                onChanged();
                return this;
            }

            @Override
            public PayloadBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                Payload parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (Payload) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private void ensureSamplesIsMutable() {
                if ((bitField0_ & 0x1) == 0) {
                    samples = new ArrayList<>(samples);
                    bitField0_ |= 0x1;
                }
            }

        }

        public static final Payload DEFAULT_INSTANCE = new Payload();

        public static final Parser<Payload> PARSER = new BatchParser();

        @Override
        public Parser<Payload> getParserForType() {
            return PARSER;
        }

        @Override
        public Payload getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }
    }

    public static final class PointerInfo extends GeneratedMessageV3 implements MessageOrBuilder {
        PointerInfo(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        PointerInfo() {
            name = "";
            tree = Collections.emptyList();
        }

        PointerInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            name = input.readStringRequireUtf8();
                            break;
                        case 18:
                            if ((mutable_bitField0_ & 0x1) == 0) {
                                tree = new ArrayList<>();
                                mutable_bitField0_ |= 0x1;
                            }
                            tree.add(input.readMessage(PointerEvent2.PARSER, extensionRegistry));
                            break;
                        default:
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                if ((mutable_bitField0_ & 0x1) != 0) {
                    tree = Collections.unmodifiableList(tree);
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return internal_static_input_PointerInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(PointerInfo.class, PointerInfo.Builder.class);
        }

        String name;

        public String getName() {
            return name;
        }

        List<PointerEvent2> tree;

        public List<PointerEvent2> getTreeList() {
            return tree;
        }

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
            for (int i = 0; i < tree.size(); i++) {
                output.writeMessage(2, tree.get(i));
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
            for (int i = 0; i < tree.size(); i++) {
                size += CodedOutputStream.computeMessageSize(2, tree.get(i));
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
            if (!(obj instanceof PointerInfo)) {
                return super.equals(obj);
            }
            PointerInfo other = (PointerInfo) obj;

            if (!name.equals(other.name)) return false;
            if (!tree.equals(other.tree)) return false;
            if (!getUnknownFields().equals(other.getUnknownFields())) return false;
            return true;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + internal_static_input_PointerInfo_descriptor.hashCode();
            hash = (37 * hash) + 1;
            hash = (53 * hash) + name.hashCode();
            if (tree.size() > 0) {
                hash = (37 * hash) + 2;
                hash = (53 * hash) + tree.hashCode();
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
            private List<PointerEvent2> tree = Collections.emptyList();

            Builder() {
            }

            Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return internal_static_input_PointerInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(PointerInfo.class, PointerInfo.Builder.class);
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return internal_static_input_PointerInfo_descriptor;
            }

            @Override
            public PointerInfo getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }

            @Override
            public PointerInfo build() {
                PointerInfo result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public PointerInfo buildPartial() {
                PointerInfo result = new PointerInfo(this);
                result.name = name;
                if ((bitField0_ & 0x1) != 0) {
                    tree = Collections.unmodifiableList(tree);
                    bitField0_ &= ~0x1;
                }
                result.tree = tree;
                onBuilt();
                return result;
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof PointerInfo) {
                    return mergeFrom((PointerInfo) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(PointerInfo other) {
                if (other == DEFAULT_INSTANCE) return this;
                if (!other.name.isEmpty()) {
                    name = other.name;
                }
                if (!other.tree.isEmpty()) {
                    if (tree.isEmpty()) {
                        tree = other.tree;
                        bitField0_ &= ~0x1;
                    } else {
                        ensureTreeIsMutable();
                        tree.addAll(other.tree);
                    }
                }
                mergeUnknownFields(other.getUnknownFields());
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                PointerInfo parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (PointerInfo) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private void ensureTreeIsMutable() {
                if ((bitField0_ & 0x1) == 0) {
                    tree = new ArrayList<>(tree);
                    bitField0_ |= 0x1;
                }
            }

        }

        public static final PointerInfo DEFAULT_INSTANCE = new PointerInfo();

        public static final Parser<PointerInfo> PARSER = new AbstractParser<PointerInfo>() {
            @Override
            public PointerInfo parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new PointerInfo(input, extensionRegistry);
            }
        };

        @Override
        public Parser<PointerInfo> getParserForType() {
            return PARSER;
        }

        @Override
        public PointerInfo getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }
    }

    public static final class Element2 extends GeneratedMessageV3 implements MessageOrBuilder {
        Element2(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        Element2() {
            views = Collections.emptyList();
        }

        Element2(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8:
                            type = input.readEnum();
                            break;
                        case 18: {
                            PointerInfo.Builder subBuilder = null;
                            if (inkTree != null) {
                                subBuilder = inkTree.toBuilder();
                            }
                            inkTree = input.readMessage(PointerInfo.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(inkTree);
                                inkTree = subBuilder.buildPartial();
                            }
                            break;
                        }
                        case 26:
                            if ((mutable_bitField0_ & 0x1) == 0) {
                                views = new ArrayList<>();
                                mutable_bitField0_ |= 0x1;
                            }
                            views.add(input.readMessage(Payload.PARSER, extensionRegistry));
                            break;
                        default:
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                if ((mutable_bitField0_ & 0x1) != 0) {
                    views = Collections.unmodifiableList(views);
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return internal_static_input_Element2_fieldAccessorTable.ensureFieldAccessorsInitialized(Element2.class, Element2.ElementBuilder.class);
        }

        int type;

        public int getTypeValue() {
            return type;
        }

        PointerInfo inkTree;

        public PointerInfo getInkTree() {
            return inkTree == null ? PointerInfo.DEFAULT_INSTANCE : inkTree;
        }

        List<Payload> views;

        public List<Payload> getViewsList() {
            return views;
        }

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
            if (type != 0) {
                output.writeEnum(1, type);
            }
            if (inkTree != null) {
                output.writeMessage(2, inkTree);
            }
            for (int i = 0; i < views.size(); i++) {
                output.writeMessage(3, views.get(i));
            }
            getUnknownFields().writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (type != 0) {
                size += CodedOutputStream.computeEnumSize(1, type);
            }
            if (inkTree != null) {
                size += CodedOutputStream.computeMessageSize(2, inkTree);
            }
            for (int i = 0; i < views.size(); i++) {
                size += CodedOutputStream.computeMessageSize(3, views.get(i));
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
            if (!(obj instanceof Element2)) {
                return super.equals(obj);
            }
            Element2 other = (Element2) obj;

            if (type != other.type) return false;
            if ((inkTree != null) != (other.inkTree != null)) return false;
            if (inkTree != null && !inkTree.equals(other.inkTree)) return false;
            if (!views.equals(other.views)) return false;
            if (!getUnknownFields().equals(other.getUnknownFields())) return false;
            return true;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + internal_static_input_Element2_descriptor.hashCode();
            hash = (37 * hash) + 1;
            hash = (53 * hash) + type;
            if (inkTree != null) {
                hash = (37 * hash) + 2;
                hash = (53 * hash) + inkTree.hashCode();
            }
            if (views.size() > 0) {
                hash = (37 * hash) + 3;
                hash = (53 * hash) + views.hashCode();
            }
            hash = (29 * hash) + getUnknownFields().hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static Element2 parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        @Override
        public ElementBuilder newBuilderForType() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        @Override
        public ElementBuilder toBuilder() {
            return this == DEFAULT_INSTANCE ? new ElementBuilder() : new ElementBuilder().mergeFrom(this);
        }

        @Override
        protected ElementBuilder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new ElementBuilder(parent);
        }

        public static final class ElementBuilder extends GeneratedMessageV3.Builder<ElementBuilder> implements MessageOrBuilder {
            private int bitField0_;
            private int type = 0;
            private PointerInfo inkTree;
            private List<Payload> views = Collections.emptyList();

            ElementBuilder() {
            }

            ElementBuilder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return internal_static_input_Element2_fieldAccessorTable.ensureFieldAccessorsInitialized(Element2.class, Element2.ElementBuilder.class);
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return internal_static_input_Element2_descriptor;
            }

            @Override
            public Element2 getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }

            @Override
            public Element2 build() {
                Element2 result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public Element2 buildPartial() {
                Element2 result = new Element2(this);
                result.type = type;
                result.inkTree = inkTree;
                if ((bitField0_ & 0x1) != 0) {
                    views = Collections.unmodifiableList(views);
                    bitField0_ &= ~0x1;
                }
                result.views = views;
                onBuilt();
                return result;
            }

            @Override
            public ElementBuilder mergeFrom(Message other) {
                if (other instanceof Element2) {
                    return mergeFrom((Element2) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public ElementBuilder mergeFrom(Element2 other) {
                if (other == DEFAULT_INSTANCE) return this;
                if (other.type != 0) {
                    type = other.type;
                }
                if (other.inkTree != null) {
                    inkTree = inkTree == null ? other.inkTree : inkTree.toBuilder().mergeFrom(other.inkTree).buildPartial();
                }
                if (!other.views.isEmpty()) {
                    if (views.isEmpty()) {
                        views = other.views;
                        bitField0_ &= ~0x1;
                    } else {
                        ensureViewsIsMutable();
                        views.addAll(other.views);
                    }
                }
                mergeUnknownFields(other.getUnknownFields());
                onChanged();
                return this;
            }

            @Override
            public ElementBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                Element2 parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (Element2) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private void ensureViewsIsMutable() {
                if ((bitField0_ & 0x1) == 0) {
                    views = new ArrayList<>(views);
                    bitField0_ |= 0x1;
                }
            }

        }

        public static final Element2 DEFAULT_INSTANCE = new Element2();

        public static final Parser<Element2> PARSER = new AbstractParser<Element2>() {
            @Override
            public Element2 parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new Element2(input, extensionRegistry);
            }
        };

        @Override
        public Parser<Element2> getParserForType() {
            return PARSER;
        }

        @Override
        public Element2 getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }
    }

    public static final class ItemList extends GeneratedMessageV3 implements MessageOrBuilder {
        ItemList(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        ItemList() {
            statements = Collections.emptyList();
        }

        ItemList(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            if ((mutable_bitField0_ & 0x1) == 0) {
                                statements = new ArrayList<>();
                                mutable_bitField0_ |= 0x1;
                            }
                            statements.add(input.readMessage(ItemList.Item.PARSER, extensionRegistry));
                            break;
                        default:
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                if ((mutable_bitField0_ & 0x1) != 0) {
                    statements = Collections.unmodifiableList(statements);
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return internal_static_input_ItemList_fieldAccessorTable.ensureFieldAccessorsInitialized(ItemList.class, ItemList.Builder.class);
        }

        List<ItemList.Item> statements;

        public List<ItemList.Item> getStatementsList() {
            return statements;
        }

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
            for (int i = 0; i < statements.size(); i++) {
                output.writeMessage(1, statements.get(i));
            }
            getUnknownFields().writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            for (int i = 0; i < statements.size(); i++) {
                size += CodedOutputStream.computeMessageSize(1, statements.get(i));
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
            if (!(obj instanceof ItemList)) {
                return super.equals(obj);
            }
            ItemList other = (ItemList) obj;

            if (!statements.equals(other.statements)) return false;
            if (!getUnknownFields().equals(other.getUnknownFields())) return false;
            return true;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + internal_static_input_ItemList_descriptor.hashCode();
            if (statements.size() > 0) {
                hash = (37 * hash) + 1;
                hash = (53 * hash) + statements.hashCode();
            }
            hash = (29 * hash) + getUnknownFields().hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static ItemList parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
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
            private List<ItemList.Item> statements = Collections.emptyList();

            Builder() {
            }

            Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return internal_static_input_ItemList_fieldAccessorTable.ensureFieldAccessorsInitialized(ItemList.class, ItemList.Builder.class);
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return internal_static_input_ItemList_descriptor;
            }

            @Override
            public ItemList getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }

            @Override
            public ItemList build() {
                ItemList result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public ItemList buildPartial() {
                ItemList result = new ItemList(this);
                if ((bitField0_ & 0x1) != 0) {
                    statements = Collections.unmodifiableList(statements);
                    bitField0_ &= ~0x1;
                }
                result.statements = statements;
                onBuilt();
                return result;
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof ItemList) {
                    return mergeFrom((ItemList) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(ItemList other) {
                if (other == DEFAULT_INSTANCE) return this;
                if (!other.statements.isEmpty()) {
                    if (statements.isEmpty()) {
                        statements = other.statements;
                        bitField0_ &= ~0x1;
                    } else {
                        ensureStatementsIsMutable();
                        statements.addAll(other.statements);
                    }
                }
                mergeUnknownFields(other.getUnknownFields());
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                ItemList parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (ItemList) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private void ensureStatementsIsMutable() {
                if ((bitField0_ & 0x1) == 0) {
                    statements = new ArrayList<>(statements);
                    bitField0_ |= 0x1;
                }
            }

        }

        public static final class Item extends GeneratedMessageV3 implements MessageOrBuilder {
            Item(GeneratedMessageV3.Builder<?> builder) {
                super(builder);
            }

            Item() {
                name = "";
                value = "";
                label = "";
            }

            /** Lets the parser in this package hand over the unknown fields it collected. */
            void setParsedUnknownFields(UnknownFieldSet unknownFields) {
                this.unknownFields = unknownFields;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return internal_static_input_ItemList_Item_fieldAccessorTable.ensureFieldAccessorsInitialized(ItemList.Item.class, ItemList.Item.ItemBuilder.class);
            }

            String name;

            public String getSubject() {
                return name;
            }

            String value;

            public String getPredicate() {
                return value;
            }

            String label;

            public String getObject() {
                return label;
            }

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
                if (!value.isEmpty()) {
                    GeneratedMessageV3.writeString(output, 2, value);
                }
                if (!label.isEmpty()) {
                    GeneratedMessageV3.writeString(output, 3, label);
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
                if (!value.isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(2, value);
                }
                if (!label.isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(3, label);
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
                if (!(obj instanceof Item)) {
                    return super.equals(obj);
                }
                Item other = (Item) obj;

                if (!name.equals(other.name)) return false;
                if (!value.equals(other.value)) return false;
                if (!label.equals(other.label)) return false;
                if (!getUnknownFields().equals(other.getUnknownFields())) return false;
                return true;
            }

            @Override
            public int hashCode() {
                if (memoizedHashCode != 0) {
                    return memoizedHashCode;
                }
                int hash = 41;
                hash = (19 * hash) + internal_static_input_ItemList_Item_descriptor.hashCode();
                hash = (37 * hash) + 1;
                hash = (53 * hash) + name.hashCode();
                hash = (37 * hash) + 2;
                hash = (53 * hash) + value.hashCode();
                hash = (37 * hash) + 3;
                hash = (53 * hash) + label.hashCode();
                hash = (29 * hash) + getUnknownFields().hashCode();
                memoizedHashCode = hash;
                return hash;
            }

            @Override
            public ItemBuilder newBuilderForType() {
                return DEFAULT_INSTANCE.toBuilder();
            }

            @Override
            public ItemBuilder toBuilder() {
                return this == DEFAULT_INSTANCE ? new ItemBuilder() : new ItemBuilder().mergeFrom(this);
            }

            @Override
            protected ItemBuilder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
                return new ItemBuilder(parent);
            }

            public static final class ItemBuilder extends GeneratedMessageV3.Builder<ItemBuilder> implements MessageOrBuilder {
                private String name = "";
                private String value = "";
                private String label = "";

                ItemBuilder() {
                }

                ItemBuilder(GeneratedMessageV3.BuilderParent parent) {
                    super(parent);
                }

                @Override
                protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                    return internal_static_input_ItemList_Item_fieldAccessorTable.ensureFieldAccessorsInitialized(ItemList.Item.class, ItemList.Item.ItemBuilder.class);
                }

                @Override
                public Descriptors.Descriptor getDescriptorForType() {
                    return internal_static_input_ItemList_Item_descriptor;
                }

                @Override
                public Item getDefaultInstanceForType() {
                    return DEFAULT_INSTANCE;
                }

                @Override
                public Item build() {
                    Item result = buildPartial();
                    if (!result.isInitialized()) {
                        throw newUninitializedMessageException(result);
                    }
                    return result;
                }

                @Override
                public Item buildPartial() {
                    Item result = new Item(this);
                    result.name = name;
                    result.value = value;
                    result.label = label;
                    onBuilt();
                    return result;
                }

                @Override
                public ItemBuilder mergeFrom(Message other) {
                    if (other instanceof Item) {
                        return mergeFrom((Item) other);
                    }
                    super.mergeFrom(other);
                    return this;
                }

                public ItemBuilder mergeFrom(Item other) {
                    if (other == DEFAULT_INSTANCE) return this;
                    if (!other.name.isEmpty()) {
                        name = other.name;
                    }
                    if (!other.value.isEmpty()) {
                        value = other.value;
                    }
                    if (!other.label.isEmpty()) {
                        label = other.label;
                    }
                    mergeUnknownFields(other.getUnknownFields());
                    onChanged();
                    return this;
                }

                @Override
                public ItemBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                    Item parsedMessage = null;
                    try {
                        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (Item) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    } finally {
                        if (parsedMessage != null) {
                            mergeFrom(parsedMessage);
                        }
                    }
                    return this;
                }

            }

            public static final Item DEFAULT_INSTANCE = new Item();

            public static final Parser<Item> PARSER = new InputProto$ItemList$Item$EntryParser();

            @Override
            public Parser<Item> getParserForType() {
                return PARSER;
            }

            @Override
            public Item getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }
        }

        public static final ItemList DEFAULT_INSTANCE = new ItemList();

        public static final Parser<ItemList> PARSER = new AbstractParser<ItemList>() {
            @Override
            public ItemList parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new ItemList(input, extensionRegistry);
            }
        };

        @Override
        public Parser<ItemList> getParserForType() {
            return PARSER;
        }

        @Override
        public ItemList getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }
    }

    private static final Descriptors.Descriptor internal_static_input_NameLabel_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_input_NameLabel_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_input_ItemList2_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_input_ItemList2_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_input_Config_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_input_Config_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_input_PointerSample_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_input_PointerSample_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_input_Trail_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_input_Trail_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_input_InputEvent_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_input_InputEvent_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_input_Hover_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_input_Hover_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_input_Stroke_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_input_Stroke_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_input_StrokeSet_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_input_StrokeSet_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_input_Scene_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_input_Scene_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_input_Indices_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_input_Indices_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_input_Stroke3_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_input_Stroke3_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_input_Scene2_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_input_Scene2_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_input_Stroke2_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_input_Stroke2_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_input_Settings_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_input_Settings_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_input_Brush_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_input_Brush_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_input_Composite_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_input_Composite_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_input_PointerState_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_input_PointerState_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_input_Matrix4_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_input_Matrix4_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_input_Trajectory_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_input_Trajectory_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_input_Trajectory_SplineData_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_input_Trajectory_SplineData_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_input_Trajectory_SplineData2_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_input_Trajectory_SplineData2_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_input_Frame_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_input_Frame_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_input_Bounds_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_input_Bounds_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_input_PointerEvent_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_input_PointerEvent_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_input_PointerEvent2_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_input_PointerEvent2_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_input_Payload_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_input_Payload_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_input_PointerInfo_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_input_PointerInfo_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_input_Element2_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_input_Element2_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_input_ItemList_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_input_ItemList_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_input_ItemList_Item_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_input_ItemList_Item_fieldAccessorTable;

    private static final Descriptors.FileDescriptor descriptor;

    static {
        String[] descriptorData = {
            "\012\013input.proto\022\005input\"(\012\011NameLabel\022\014\012" +
            "\004name\030\001 \001(\011\022\015\012\005value\030\002 \001(" +
            "\011\"1\012\011ItemList2\022$\012\012properties\030\001 \003(" +
            "\0132\020.input.NameLabel\"D\012\006Config\022\012\012\002id\030" +
            "\001 \001(\014\022\025\012\015environmentID\030\002 \001(\014" +
            "\022\027\012\017sensorContextID\030\003 \001(\014\"l\012\015Poin" +
            "terSample\022\012\012\002id\030\001 \001(\014\022)\012\004type" +
            "\030\002 \001(\0162\033.input.InkInputProviderType\022$\012\012p" +
            "roperties\030\003 \003(\0132\020.input.NameLabel\"9\012\005Trail" +
            "\022\012\012\002id\030\001 \001(\014\022$\012\012properties\030" +
            "\002 \003(\0132\020.input.NameLabel\">\012\012InputEvent\022\012" +
            "\012\002id\030\001 \001(\014\022$\012\012properties\030\002 \003" +
            "(\0132\020.input.NameLabel\"\203\001\012\005Hover\022\012\012" +
            "\002id\030\001 \001(\014\022\014\012\004type\030\002 \001(\011" +
            "\022\037\012\006metric\030\003 \001(\0162\017.input.UnitType\022" +
            "\022\012\012resolution\030\004 \001(\001\022\013\012\003min\030" +
            "\005 \001(\002\022\013\012\003max\030\006 \001(\002\022\021\012" +
            "\011precision\030\007 \001(\015\"\222\001\012\006Stroke\022\012" +
            "\012\002id\030\001 \001(\014\022\036\012\010channels\030\002 " +
            "\003(\0132\014.input.Hover\022\030\012\020samplingRateHint\030" +
            "\003 \001(\015\022\017\012\007latency\030\004 \001(\015\022\032" +
            "\012\022inkInputProviderID\030\005 \001(\014\022\025\012\015inpu" +
            "tDeviceID\030\006 \001(\014\"E\012\011StrokeSet\022\012\012\002i" +
            "d\030\001 \001(\014\022,\012\025sensorChannelsContext\030\002 " +
            "\003(\0132\015.input.Stroke\"\320\001\012\005Scene\022#\012\014i" +
            "nputContext\030\001 \003(\0132\015.input.Config\022.\012\020inkI" +
            "nputProvider\030\002 \003(\0132\024.input.PointerSample\022!\012" +
            "\013inputDevice\030\003 \003(\0132\014.input.Trail\022&\012\013e" +
            "nvironment\030\004 \003(\0132\021.input.InputEvent\022'\012\015s" +
            "ensorContext\030\005 \003(\0132\020.input.StrokeSet\"2\012\007In" +
            "dices\022\027\012\017sensorChannelID\030\001 \001(\014\022\016" +
            "\012\006values\030\002 \003(\021\"~\012\007Stroke3\022\012\012" +
            "\002id\030\001 \001(\014\022\026\012\016inputContextID\030\002 " +
            "\001(\014\022\036\012\005state\030\003 \001(\0162\017.input.InkS" +
            "tate\022\021\012\011timestamp\030\004 \001(\004\022\034\012\004d" +
            "ata\030\005 \003(\0132\016.input.Indices\"T\012\006Scene2\022&" +
            "\012\020inputContextData\030\001 \001(\0132\014.input.Scene\022" +
            "\"\012\012sensorData\030\002 \003(\0132\016.input.Stroke3\"j\012" +
            "\007Stroke2\022\016\012\006coordX\030\001 \003(\002\022\016\012" +
            "\006coordY\030\002 \003(\002\022\016\012\006coordZ\030\003 \003(" +
            "\002\022\017\012\007indices\030\004 \003(\015\022\020\012\010sha" +
            "peURI\030\005 \001(\011\022\014\012\004size\030\006 \001(\002\"L" +
            "\012\010Settings\022\014\012\004name\030\001 \001(\011\022!\012" +
            "\011prototype\030\002 \003(\0132\016.input.Stroke2\022\017\012" +
            "\007spacing\030\003 \001(\002\"\236\002\012\005Brush\022\014\012" +
            "\004name\030\001 \001(\011\022\014\012\004size\030\002 \001(\002" +
            "\022\021\012\011thickness\030\003 \001(\002\022'\012\013scatterM" +
            "ode\030\004 \001(\0162\022.input.ScatterMode\022\024\012\014shap" +
            "eTexture\030\005 \003(\014\022\027\012\017shapeTextureURI\030" +
            "\006 \003(\011\022\023\012\013fillTexture\030\007 \001(\014\022" +
            "\026\012\016fillTextureURI\030\010 \001(\011\022\021\012\011fill" +
            "Width\030\011 \001(\002\022\022\012\012fillHeight\030\012 \001(" +
            "\002\022\025\012\015randomizeFill\030\013 \001(\010\022#\012\011" +
            "blendMode\030\014 \001(\0162\020.input.BlendMode\"X\012\011Compo" +
            "site\022&\012\015vectorBrushes\030\001 \003(\0132\017.input.Sett" +
            "ings\022#\012\015rasterBrushes\030\002 \003(\0132\014.input.Brus" +
            "h\"\240\001\012\014PointerState\022\015\012\005color\030\001 " +
            "\001(\021\022\014\012\004size\030\002 \001(\002\022\020\012\010r" +
            "otation\030\003 \001(\002\022\016\012\006scaleX\030\004 \001(" +
            "\002\022\016\012\006scaleY\030\005 \001(\002\022\016\012\006scal" +
            "eZ\030\006 \001(\002\022\017\012\007offsetX\030\007 \001(\002" +
            "\022\017\012\007offsetY\030\010 \001(\002\022\017\012\007offsetZ" +
            "\030\011 \001(\002\"\331\001\012\007Matrix4\022\013\012\003m00" +
            "\030\001 \001(\002\022\013\012\003m01\030\002 \001(\002\022\013" +
            "\012\003m02\030\003 \001(\002\022\013\012\003m03\030\004 \001(" +
            "\002\022\013\012\003m10\030\005 \001(\002\022\013\012\003m11\030" +
            "\006 \001(\002\022\013\012\003m12\030\007 \001(\002\022\013\012" +
            "\003m13\030\010 \001(\002\022\013\012\003m20\030\011 \001(\002" +
            "\022\013\012\003m21\030\012 \001(\002\022\013\012\003m22\030\013" +
            " \001(\002\022\013\012\003m23\030\014 \001(\002\022\013\012\003m" +
            "30\030\015 \001(\002\022\013\012\003m31\030\016 \001(\002\022" +
            "\013\012\003m32\030\017 \001(\002\022\013\012\003m33\030\020 " +
            "\001(\002\"\200\010\012\012Trajectory\022\012\012\002id\030\001 " +
            "\001(\014\022\022\012\012precisions\030\002 \001(\021\022\026" +
            "\012\016startParameter\030\003 \001(\002\022\024\012\014endParam" +
            "eter\030\004 \001(\002\0223\012\012splineData\030\005 \001(\0132" +
            "\035.input.Trajectory.SplineData2H\000\0228\012\020splineCompres" +
            "sed\030\006 \001(\0132\034.input.Trajectory.SplineDataH\000\022" +
            "\031\012\017propertiesIndex\030\007 \001(\015H\001\022)\012\012p" +
            "roperties\030\010 \001(\0132\023.input.PointerStateH\001\022\027" +
            "\012\015brushURIIndex\030\011 \001(\015H\002\022\022\012\010brus" +
            "hURI\030\012 \001(\011H\002\022\034\012\022renderModeURIIndex" +
            "\030\013 \001(\015H\003\022\027\012\015renderModeURI\030\014 " +
            "\001(\011H\003\022\022\012\012randomSeed\030\015 \001(\015\022" +
            "\030\012\020sensorDataOffset\030\016 \001(\015\022\024\012\014se" +
            "nsorDataID\030\017 \001(\014\022\031\012\021sensorDataMapping" +
            "\030\020 \003(\015\032\373\001\012\012SplineData\022\017\012\007" +
            "splineX\030\001 \003(\021\022\017\012\007splineY\030\002 \003(" +
            "\021\022\017\012\007splineZ\030\003 \003(\021\022\013\012\003red" +
            "\030\004 \003(\021\022\015\012\005green\030\005 \003(\021\022" +
            "\014\012\004blue\030\006 \003(\021\022\015\012\005alpha\030\007 " +
            "\003(\021\022\014\012\004size\030\010 \003(\021\022\020\012\010r" +
            "otation\030\011 \003(\021\022\016\012\006scaleX\030\012 \003(" +
            "\021\022\016\012\006scaleY\030\013 \003(\021\022\016\012\006scal" +
            "eZ\030\014 \003(\021\022\017\012\007offsetX\030\015 \003(\021" +
            "\022\017\012\007offsetY\030\016 \003(\021\022\017\012\007offsetZ" +
            "\030\017 \003(\021\032\374\001\012\013SplineData2\022\017\012" +
            "\007splineX\030\001 \003(\002\022\017\012\007splineY\030\002 " +
            "\003(\002\022\017\012\007splineZ\030\003 \003(\002\022\013\012" +
            "\003red\030\004 \003(\015\022\015\012\005green\030\005 \003(\015" +
            "\022\014\012\004blue\030\006 \003(\015\022\015\012\005alpha\030" +
            "\007 \003(\015\022\014\012\004size\030\010 \003(\002\022\020\012" +
            "\010rotation\030\011 \003(\002\022\016\012\006scaleX\030\012 " +
            "\003(\002\022\016\012\006scaleY\030\013 \003(\002\022\016\012" +
            "\006scaleZ\030\014 \003(\002\022\017\012\007offsetX\030\015 \003" +
            "(\002\022\017\012\007offsetY\030\016 \003(\002\022\017\012\007of" +
            "fsetZ\030\017 \003(\002B\006\012\004dataB\020\012\016pathPropert" +
            "iesB\007\012\005brushB\014\012\012renderMode\"\273\001\012\005Fr" +
            "ame\022\"\012\007strokes\030\001 \003(\0132\021.input.Trajectory" +
            "\022\027\012\017unitScaleFactor\030\002 \001(\002\022!\012\011tr" +
            "ansform\030\003 \001(\0132\016.input.Matrix4\022'\012\012propert" +
            "ies\030\004 \003(\0132\023.input.PointerState\022\021\012\011bru" +
            "shURIs\030\005 \003(\011\022\026\012\016renderModeURIs\030\006 " +
            "\003(\011\"=\012\006Bounds\022\011\012\001x\030\001 \001(\002" +
            "\022\011\012\001y\030\002 \001(\002\022\015\012\005width\030\003" +
            " \001(\002\022\016\012\006height\030\004 \001(\002\"j\012\014Poi" +
            "nterEvent\022\021\012\011fromIndex\030\001 \001(\015\022\017\012" +
            "\007toIndex\030\002 \001(\015\022\022\012\012fromTValue\030\003 " +
            "\001(\002\022\020\012\010toTValue\030\004 \001(\002\022\020\012" +
            "\010metadata\030d \001(\014\"\216\001\012\015PointerEvent2\022" +
            "\015\012\005depth\030\001 \001(\015\022\021\012\007groupID\030" +
            "\002 \001(\014H\000\022\017\012\005index\030\003 \001(\015H\000" +
            "\022%\012\010interval\030\004 \001(\0132\023.input.PointerEvent" +
            "\022\035\012\006bounds\030\005 \001(\0132\015.input.BoundsB\004" +
            "\012\002id\";\012\007Payload\022\014\012\004name\030\001 \001(" +
            "\011\022\"\012\004tree\030\002 \003(\0132\024.input.PointerEvent" +
            "2\"?\012\013PointerInfo\022\014\012\004name\030\001 \001(\011" +
            "\022\"\012\004tree\030\002 \003(\0132\024.input.PointerEvent2\"u" +
            "\012\010Element2\022%\012\004type\030\001 \001(\0162\027.input.I" +
            "nkStructureType\022#\012\007inkTree\030\002 \001(\0132\022.input" +
            ".PointerInfo\022\035\012\005views\030\003 \003(\0132\016.input.P" +
            "ayload\"p\012\010ItemList\022(\012\012statements\030\001 \003(" +
            "\0132\024.input.ItemList.Item\032:\012\004Item\022\017\012\007su" +
            "bject\030\001 \001(\011\022\021\012\011predicate\030\002 \001(" +
            "\011\022\016\012\006object\030\003 \001(\011*E\012\024InkInputPr" +
            "oviderType\022\007\012\003PEN\020\000\022\011\012\005TOUCH\020" +
            "\001\022\011\012\005MOUSE\020\002\022\016\012\012CONTROLLER\020" +
            "\003*G\012\010InkState\022\011\012\005PLANE\020\000\022\014\012" +
            "\010HOVERING\020\001\022\015\012\011IN_VOLUME\020\002\022\023" +
            "\012\017VOLUME_HOVERING\020\003*/\012\020InkStructureType\022" +
            "\012\012\006STROKE\020\000\022\017\012\013SENSOR_DATA\020\001*f" +
            "\012\010UnitType\022\012\012\006LENGTH\020\000\022\010\012\004TI" +
            "ME\020\001\022\011\012\005FORCE\020\002\022\011\012\005ANGLE\020" +
            "\003\022\016\012\012NORMALIZED\020\004\022\013\012\007LOGICAL" +
            "\020\005\022\021\012\015DIMENSIONLESS\020\006*3\012\013ScatterMo" +
            "de\022\010\012\004NONE\020\000\022\012\012\006RANDOM\020\001\022" +
            "\016\012\012TRAJECTORY\020\002*p\012\011BlendMode\022\017\012" +
            "\013SOURCE_OVER\020\000\022\024\012\020DESTINATION_OVER\020\001" +
            "\022\023\012\017DESTINATION_OUT\020\002\022\013\012\007LIGHTER" +
            "\020\003\022\010\012\004COPY\020\004\022\007\012\003MIN\020\005" +
            "\022\007\012\003MAX\020\006B\027\012\011app.protoB\012InputProto" +
            "b\006proto3"
        };
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
                new Descriptors.FileDescriptor[] {});
        internal_static_input_NameLabel_descriptor = descriptor.getMessageTypes().get(0);
        internal_static_input_NameLabel_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_input_NameLabel_descriptor,
                new String[] {"Name", "Value"});
        internal_static_input_ItemList2_descriptor = descriptor.getMessageTypes().get(1);
        internal_static_input_ItemList2_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_input_ItemList2_descriptor,
                new String[] {"Properties"});
        internal_static_input_Config_descriptor = descriptor.getMessageTypes().get(2);
        internal_static_input_Config_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_input_Config_descriptor,
                new String[] {"Id", "EnvironmentID", "SensorContextID"});
        internal_static_input_PointerSample_descriptor = descriptor.getMessageTypes().get(3);
        internal_static_input_PointerSample_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_input_PointerSample_descriptor,
                new String[] {"Id", "Type", "Properties"});
        internal_static_input_Trail_descriptor = descriptor.getMessageTypes().get(4);
        internal_static_input_Trail_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_input_Trail_descriptor,
                new String[] {"Id", "Properties"});
        internal_static_input_InputEvent_descriptor = descriptor.getMessageTypes().get(5);
        internal_static_input_InputEvent_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_input_InputEvent_descriptor,
                new String[] {"Id", "Properties"});
        internal_static_input_Hover_descriptor = descriptor.getMessageTypes().get(6);
        internal_static_input_Hover_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_input_Hover_descriptor,
                new String[] {"Id", "Type", "Metric", "Resolution", "Min", "Max", "Precision"});
        internal_static_input_Stroke_descriptor = descriptor.getMessageTypes().get(7);
        internal_static_input_Stroke_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_input_Stroke_descriptor,
                new String[] {"Id", "Channels", "SamplingRateHint", "Latency", "InkInputProviderID", "InputDeviceID"});
        internal_static_input_StrokeSet_descriptor = descriptor.getMessageTypes().get(8);
        internal_static_input_StrokeSet_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_input_StrokeSet_descriptor,
                new String[] {"Id", "SensorChannelsContext"});
        internal_static_input_Scene_descriptor = descriptor.getMessageTypes().get(9);
        internal_static_input_Scene_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_input_Scene_descriptor,
                new String[] {"InputContext", "InkInputProvider", "InputDevice", "Environment", "SensorContext"});
        internal_static_input_Indices_descriptor = descriptor.getMessageTypes().get(10);
        internal_static_input_Indices_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_input_Indices_descriptor,
                new String[] {"SensorChannelID", "Values"});
        internal_static_input_Stroke3_descriptor = descriptor.getMessageTypes().get(11);
        internal_static_input_Stroke3_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_input_Stroke3_descriptor,
                new String[] {"Id", "InputContextID", "State", "Timestamp", "Data"});
        internal_static_input_Scene2_descriptor = descriptor.getMessageTypes().get(12);
        internal_static_input_Scene2_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_input_Scene2_descriptor,
                new String[] {"InputContextData", "SensorData"});
        internal_static_input_Stroke2_descriptor = descriptor.getMessageTypes().get(13);
        internal_static_input_Stroke2_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_input_Stroke2_descriptor,
                new String[] {"CoordX", "CoordY", "CoordZ", "Indices", "ShapeURI", "Size"});
        internal_static_input_Settings_descriptor = descriptor.getMessageTypes().get(14);
        internal_static_input_Settings_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_input_Settings_descriptor,
                new String[] {"Name", "Prototype", "Spacing"});
        internal_static_input_Brush_descriptor = descriptor.getMessageTypes().get(15);
        internal_static_input_Brush_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_input_Brush_descriptor,
                new String[] {"Name", "Size", "Thickness", "ScatterMode", "ShapeTexture", "ShapeTextureURI", "FillTexture", "FillTextureURI", "FillWidth", "FillHeight", "RandomizeFill", "BlendMode"});
        internal_static_input_Composite_descriptor = descriptor.getMessageTypes().get(16);
        internal_static_input_Composite_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_input_Composite_descriptor,
                new String[] {"VectorBrushes", "RasterBrushes"});
        internal_static_input_PointerState_descriptor = descriptor.getMessageTypes().get(17);
        internal_static_input_PointerState_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_input_PointerState_descriptor,
                new String[] {"Color", "Size", "Rotation", "ScaleX", "ScaleY", "ScaleZ", "OffsetX", "OffsetY", "OffsetZ"});
        internal_static_input_Matrix4_descriptor = descriptor.getMessageTypes().get(18);
        internal_static_input_Matrix4_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_input_Matrix4_descriptor,
                new String[] {"M00", "M01", "M02", "M03", "M10", "M11", "M12", "M13", "M20", "M21", "M22", "M23", "M30", "M31", "M32", "M33"});
        internal_static_input_Trajectory_descriptor = descriptor.getMessageTypes().get(19);
        internal_static_input_Trajectory_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_input_Trajectory_descriptor,
                new String[] {"Id", "Precisions", "StartParameter", "EndParameter", "SplineData", "SplineCompressed", "PropertiesIndex", "Properties", "BrushURIIndex", "BrushURI", "RenderModeURIIndex", "RenderModeURI", "RandomSeed", "SensorDataOffset", "SensorDataID", "SensorDataMapping", "Data", "PathProperties", "Brush", "RenderMode"});
        internal_static_input_Trajectory_SplineData_descriptor = internal_static_input_Trajectory_descriptor.getNestedTypes().get(0);
        internal_static_input_Trajectory_SplineData_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_input_Trajectory_SplineData_descriptor,
                new String[] {"SplineX", "SplineY", "SplineZ", "Red", "Green", "Blue", "Alpha", "Size", "Rotation", "ScaleX", "ScaleY", "ScaleZ", "OffsetX", "OffsetY", "OffsetZ"});
        internal_static_input_Trajectory_SplineData2_descriptor = internal_static_input_Trajectory_descriptor.getNestedTypes().get(1);
        internal_static_input_Trajectory_SplineData2_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_input_Trajectory_SplineData2_descriptor,
                new String[] {"SplineX", "SplineY", "SplineZ", "Red", "Green", "Blue", "Alpha", "Size", "Rotation", "ScaleX", "ScaleY", "ScaleZ", "OffsetX", "OffsetY", "OffsetZ"});
        internal_static_input_Frame_descriptor = descriptor.getMessageTypes().get(20);
        internal_static_input_Frame_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_input_Frame_descriptor,
                new String[] {"Strokes", "UnitScaleFactor", "Transform", "Properties", "BrushURIs", "RenderModeURIs"});
        internal_static_input_Bounds_descriptor = descriptor.getMessageTypes().get(21);
        internal_static_input_Bounds_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_input_Bounds_descriptor,
                new String[] {"X", "Y", "Width", "Height"});
        internal_static_input_PointerEvent_descriptor = descriptor.getMessageTypes().get(22);
        internal_static_input_PointerEvent_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_input_PointerEvent_descriptor,
                new String[] {"FromIndex", "ToIndex", "FromTValue", "ToTValue", "Metadata"});
        internal_static_input_PointerEvent2_descriptor = descriptor.getMessageTypes().get(23);
        internal_static_input_PointerEvent2_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_input_PointerEvent2_descriptor,
                new String[] {"Depth", "GroupID", "Index", "Interval", "Bounds", "Id"});
        internal_static_input_Payload_descriptor = descriptor.getMessageTypes().get(24);
        internal_static_input_Payload_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_input_Payload_descriptor,
                new String[] {"Name", "Tree"});
        internal_static_input_PointerInfo_descriptor = descriptor.getMessageTypes().get(25);
        internal_static_input_PointerInfo_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_input_PointerInfo_descriptor,
                new String[] {"Name", "Tree"});
        internal_static_input_Element2_descriptor = descriptor.getMessageTypes().get(26);
        internal_static_input_Element2_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_input_Element2_descriptor,
                new String[] {"Type", "InkTree", "Views"});
        internal_static_input_ItemList_descriptor = descriptor.getMessageTypes().get(27);
        internal_static_input_ItemList_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_input_ItemList_descriptor,
                new String[] {"Statements"});
        internal_static_input_ItemList_Item_descriptor = internal_static_input_ItemList_descriptor.getNestedTypes().get(0);
        internal_static_input_ItemList_Item_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_input_ItemList_Item_descriptor,
                new String[] {"Subject", "Predicate", "Object"});
    }
}
