/*
 * Defines a protobuf-style message, Filter, with four float fields, together with its builder
 * PointBuilder and several number-coded enums. Data moves in one direction through PointBuilder:
 * its fields are set directly, and buildPartial copies them into a new Filter. In the other
 * direction, toBuilder and the merge method S copy nonzero values back into a builder. T parses a
 * Filter from a CodedInputStream with PARSER and merges the result. writeTo, getSerializedSize,
 * equals and hashCode all skip zero-valued fields or compare their float bits, and the last three
 * cache their results in memoized fields.
 */
package app.proto;

import ink.AbstractMessage;
import ink.CodedInputStream;
import ink.CodedOutputStream;
import com.google.protobuf.Descriptors;
import ink.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.GeneratedMessageV3.BuilderParent;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import ink.Message;
import ink.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

public final class CanvasProto {

  /**
   * A message of four floats in which a value of 0 counts as unset: writeTo does not write it,
   * getSerializedSize does not count it, and S does not copy it.
   */
  public static final class Filter extends
      GeneratedMessageV3 implements
      MessageOrBuilder {
    /**
     * The shared empty message: S returns at once when given it, and newBuilderForType starts from
     * it.
     */
    public static final Filter DEFAULT_INSTANCE = new Filter();
    public static final FourFloatParser PARSER = new FourFloatParser();
    /**
     * Both this method and the builder's version call ensureFieldAccessorsInitialized on the same
     * shared table with the same class pair before returning it.
     */
    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      GeneratedMessageV3.FieldAccessorTable table = ANGLE_FIELD_ACCESSOR_TABLE;
      table.ensureFieldAccessorsInitialized(Filter.class, PointBuilder.class);
      return table;
    }
    public Message getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }
    public Message.Builder newBuilderForType(BuilderParent parent) {
      return new PointBuilder(parent);
    }

    /**
     * Used by buildPartial, which copies the four float fields in after this constructor returns.
     */
    public Filter(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    public Filter() {
    }
    public UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * All four fields start at 0.0f, which writeTo, getSerializedSize and S treat as absent.
     */
    public float posX;
    public float posY;
    public float posZ;
    public float time;

    public static final class PointBuilder extends
        GeneratedMessageV3.Builder<PointBuilder> implements
        MessageOrBuilder {
      /**
       * The builder's working copies of the fields, which buildPartial copies unchanged into the
       * new Filter.
       */
      public float posX;
      public float posY;
      public float posZ;
      public float time;
      public PointBuilder() {
        // Reads the default instance so that the message class is initialized.
        Filter defaultInstance = Filter.DEFAULT_INSTANCE;
      }
      public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        GeneratedMessageV3.FieldAccessorTable table = ANGLE_FIELD_ACCESSOR_TABLE;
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
        // With the shown isInitialized, this check passes unless memoizedIsInitialized was set to
        // 0 from outside, because the first call stores 1 and returns true.
        Filter result = buildPartial();
        if (!result.isInitialized()) {
          throw AbstractMessage.Builder.newUninitializedMessageException(result);
        }
        return result;
      }

      public GeneratedMessageV3.Builder D_2(Descriptors.FieldDescriptor field,
                                                   Object value) {
        super.D_2(field, value);
        return this;
      }
      public GeneratedMessageV3.Builder P_2(Descriptors.FieldDescriptor field,
                                                     Object value) {
        super.P_2(field, value);
        return this;
      }
      /**
       * The builder returned by super.M is cast and stored in a local that is never read, so only
       * whatever super.M does to this builder has any effect.
       */
      public void A(UnknownFieldSet unknownFields) {
        PointBuilder builder = (PointBuilder) super.M(unknownFields);
      }

      @Override
      public GeneratedMessageV3.Builder I_2() {
        return (PointBuilder) super.I_2();
      }

      public GeneratedMessageV3.Builder M(UnknownFieldSet unknownFields) {
        return (PointBuilder) super.M(unknownFields);
      }

      /**
       * Q_2 and h0 replace the unknown fields outright instead of merging them, then call
       * onChanged so a parent builder, if there is one, is told of the change.
       */
      public GeneratedMessageV3.Builder Q_2(
          UnknownFieldSet unknownFields) {
        this.unknownFields = unknownFields;
        onChanged();
        return this;
      }

      public Message.Builder h0(
          UnknownFieldSet unknownFields) {
        this.unknownFields = unknownFields;
        onChanged();
        return this;
      }

      /**
       * i and k call the same super methods as D_2 and P_2 but declare Message.Builder as their
       * return type.
       */
      public Message.Builder i(Descriptors.FieldDescriptor field,
                                                   Object value) {
        super.D_2(field, value);
        return this;
      }

      public Message.Builder k(Descriptors.FieldDescriptor field,
                                                   Object value) {
        super.P_2(field, value);
        return this;
      }

      public Descriptors.Descriptor getDescriptorForType() {
        return pointDescriptor;
      }

      public Message getDefaultInstanceForType() {
        return Filter.DEFAULT_INSTANCE;
      }

      /**
       * Copies the fields with no initialization check. For example, a builder with posX 1.5 and
       * the other fields at 0 yields a Filter with posX 1.5 and zeros elsewhere.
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
       * G and z_4 dispatch the same way: a Filter is merged field by field through S, and any
       * other message goes to the superclass z_4.
       */
      public Message.Builder G(Message other) {
        if (other instanceof Filter) {
          S((Filter) other);
        } else {
          super.z_4(other);
        }
        return this;
      }

      public AbstractMessage.Builder z_4(Message other) {
        if (other instanceof Filter) {
          S((Filter) other);
        } else {
          super.z_4(other);
        }
        return this;
      }

      /**
       * Overwrites a field only when the other message's value compares unequal to 0. For example,
       * builder posX 2 merged with other posX 0 and posY 3 keeps posX 2 and sets posY to 3.
       * Because -0.0f equals 0, a negative zero is not copied, while NaN compares unequal to 0 and
       * is copied.
       */
      public void S(Filter other) {
        // Returning here also skips merging the default instance's unknown fields.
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
        // The unknown fields are passed to super.M after the four floats, followed by a final
        // onChanged.
        PointBuilder builder = (PointBuilder) super.M(other.unknownFields);
        onChanged();
      }

      /**
       * If PARSER throws InvalidProtocolBufferException, the partly parsed message is taken from
       * unfinishedMessage before the unwrapped IOException is rethrown. The finally block merges
       * whatever was parsed, so a failed read can still leave some fields set in this builder. Any
       * other exception leaves parsedMessage null, and nothing is merged.
       */
      public void T(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        Filter parsedMessage = null;
        try {
          parsedMessage = Filter.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (Filter) e.unfinishedMessage;
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            S(parsedMessage);
          }
        }
      }

      /**
       * H and y_4 both delegate to T and return this, differing only in their declared return
       * types.
       */
      public MessageLite.Builder H(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        T(input, extensionRegistry);
        return this;
      }

      public AbstractMessage.Builder y_4(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        T(input, extensionRegistry);
        return this;
      }

      /**
       * clone and v_3 both return the result of super.I_2, cast to PointBuilder.
       */
      @Override
      public Object clone() throws CloneNotSupportedException {
        return (PointBuilder) super.I_2();
      }

      public AbstractMessage.Builder v_3() {
        return (PointBuilder) super.I_2();
      }
    }

    /**
     * Calling toBuilder on DEFAULT_INSTANCE yields a fresh PointBuilder with every field at 0.
     */
    public Message.Builder newBuilderForType() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * For any other instance, S copies the nonzero fields and the unknown fields into a fresh
     * builder. Zero fields need no copy because a new builder already holds 0.
     */
    public PointBuilder toBuilder() {
      PointBuilder builder;
      if (this == DEFAULT_INSTANCE) {
        builder = new PointBuilder();
      } else {
        builder = new PointBuilder();
        builder.S(this);
      }
      return builder;
    }

    /**
     * A cache with three states: -1 means not yet computed, 1 means true and 0 means false.
     */
    public byte memoizedIsInitialized = -1;
    public boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // No field is checked here, so the first call with the cache at -1 stores 1 and returns
      // true.
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Each nonzero field is written under its field number, in the order 1 (posX), 2 (posY), 3
     * (posZ), 4 (time), with the unknown fields last. getSerializedSize sums the same terms.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      if (posX != 0) {
        output.y(posX, 1);
      }
      if (posY != 0) {
        output.y(posY, 2);
      }
      if (posZ != 0) {
        output.y(posZ, 3);
      }
      if (time != 0) {
        output.y(time, 4);
      }
      unknownFields.writeTo(output);
    }

    /**
     * A memoizedSize of -1 means the size has not been computed yet. For example, with only posX
     * and time nonzero, the size is e(1) plus e(4) plus the unknown fields' size, and it is then
     * cached.
     */
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (posX != 0) {
        size += CodedOutputStream.e(1);
      }
      if (posY != 0) {
        size += CodedOutputStream.e(2);
      }
      if (posZ != 0) {
        size += CodedOutputStream.e(3);
      }
      if (time != 0) {
        size += CodedOutputStream.e(4);
      }
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    /**
     * Fields are compared by floatToIntBits, so two NaN values are equal and 0.0f differs from
     * -0.0f. An object that is not a Filter is passed to super.equals.
     */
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

    /**
     * A memoizedHashCode of 0 means not yet computed. The hash mixes the descriptor's hash, then
     * each field number followed by that field's float bits, then the unknown fields. Filters that
     * are equal under equals have the same bits and so the same hash.
     */
    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + pointDescriptor.hashCode();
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

  /**
   * Read by hashCode and by the builder's getDescriptorForType.
   */
  public static final Descriptors.Descriptor pointDescriptor;
  /**
   * Returned by both internalGetFieldAccessorTable methods after their ensure call.
   */
  public static final GeneratedMessageV3.FieldAccessorTable ANGLE_FIELD_ACCESSOR_TABLE;
  /**
   * Each constant stores its wire number in number. UNRECOGNIZED holds -1, and getNumber refuses
   * to return it.
   */
  public enum ChunkType implements Internal.EnumLite {
    STROKE_GROUP(0),
    SENSOR_DATA_GROUP(1),
    STROKE(2),
    SENSOR_DATA(3),
    UNRECOGNIZED(-1),
    ;
    public final int number;
    public int getNumber() {
      // UNRECOGNIZED has no real wire number, so getNumber throws for it instead of returning -1.
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return number;
    }
    private ChunkType(int value) {
      this.number = value;
    }
    static {
      // The array returned by values() is discarded, so the call has no effect beyond running
      // during enum class initialization.
      ChunkType.values();
    }
  }
  /**
   * Numbers run from 0 to 6 in declaration order, with UNRECOGNIZED at -1 and guarded in getNumber
   * like the other enums.
   */
  public enum BlendMode implements Internal.EnumLite {
    SOURCE_OVER(0),
    DESTINATION_OVER(1),
    DESTINATION_OUT(2),
    LIGHTER(3),
    COPY(4),
    MIN(5),
    MAX(6),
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
    private BlendMode(int value) {
      this.number = value;
    }
    static {
      BlendMode.values();
    }
  }
  /**
   * Numbers run from 0 to 2, with the same UNRECOGNIZED rule as ChunkType.
   */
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

  public static final Descriptors.Descriptor pathDescriptor;
  public static final GeneratedMessageV3.FieldAccessorTable pathAccessorTable;

  public static final Descriptors.Descriptor pointerDescriptor;
  public static final GeneratedMessageV3.FieldAccessorTable
      pointerAccessorTable;
  /**
   * Numbers run from 0 to 3. getNumber throws IllegalArgumentException for UNRECOGNIZED.
   */
  public enum PointerType implements Internal.EnumLite {
    PEN(0),
    TOUCH(1),
    MOUSE(2),
    CONTROLLER(3),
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
    private PointerType(int value) {
      this.number = value;
    }
    static {
      PointerType.values();
    }
  }
  /**
   * Numbers run from 0 to 6 in declaration order, and UNRECOGNIZED is handled as in the other
   * enums.
   */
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
    public final int number;
    public int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return number;
    }
    private UnitType(int value) {
      this.number = value;
    }
    static {
      UnitType.values();
    }
  }
  /**
   * Numbers run from 0 to 3, and getNumber follows the same UNRECOGNIZED rule.
   */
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
   * Static final descriptor and field-accessor-table fields for further message types, shared
   * across all instances.
   */
  public static final Descriptors.Descriptor
    brushDescriptor;

  public static final Descriptors.Descriptor
    brushDescriptor2;
  public static final GeneratedMessageV3.FieldAccessorTable
      brushAccessorTable;

  public static final Descriptors.Descriptor
    lifetimeDescriptor;

  public static final Descriptors.Descriptor
    blendDescriptor;

  public static final Descriptors.Descriptor maskDescriptor;
  public static final GeneratedMessageV3.FieldAccessorTable
      BRUSH_FIELD_ACCESSOR_TABLE2;

  public static final Descriptors.Descriptor maskDescriptor2;

  public static final Descriptors.Descriptor colorDescriptor;

  public static final Descriptors.Descriptor colorDescriptor2;
  public static final GeneratedMessageV3.FieldAccessorTable
      blendAccessorTable;

  public static final Descriptors.Descriptor
    strokeMessageDescriptor;

  public static final Descriptors.Descriptor OPACITY_DESCRIPTOR;

  public static final Descriptors.Descriptor
    SPACING_DESCRIPTOR;
  public static final GeneratedMessageV3.FieldAccessorTable
      angleAccessorTable;

  public static final Descriptors.Descriptor BRUSH_DESCRIPTOR;
  public static final GeneratedMessageV3.FieldAccessorTable
      HARDNESS_FIELD_ACCESSOR_TABLE;

  public static final Descriptors.Descriptor TILT_DESCRIPTOR;
  public static final GeneratedMessageV3.FieldAccessorTable
      brushAccessorTable2;

  public static final Descriptors.Descriptor blendDescriptor2;

  public static final Descriptors.Descriptor
    strokeDescriptor;
  public static final GeneratedMessageV3.FieldAccessorTable
      strokeAccessorTable;
}
