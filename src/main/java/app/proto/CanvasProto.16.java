/*
 * Holds static descriptor and accessor-table constants for a set of message types, three enums
 * with fixed numeric codes, and the LayerOptions message with its Builder. LayerOptions has seven
 * fields numbered 1 to 7: two strings, a UnitType code, a double, two floats and an int. c() sizes
 * each field and g() writes it only when it differs from its default, and both turn the string
 * fields into byte form and keep that form. A message is made by filling a Builder directly, by
 * merging another LayerOptions, or by parsing input through PARSER, then calling build() or E().
 * Size, hash and initialization results are cached in fields, so a message's fields should not
 * change once these have been read.
 */
package app.proto;

import ink.k0_2;
import ink.n0_2;
import h6.w_2$a;
import ink.z0_2;

import java.io.IOException;

public final class CanvasProto {
  // Descriptors and field accessor tables of the message types.
  public static final h6.m.a_2 MESSAGE_1_DESCRIPTOR;
  public static final h6.w_2.f_2 MESSAGE_1_FIELD_ACCESSOR_TABLE;
  public static final h6.m.a_2 MESSAGE_2_DESCRIPTOR;
  public static final h6.w_2.f_2 MESSAGE_2_FIELD_ACCESSOR_TABLE;
  public static final h6.m.a_2 MESSAGE_3_DESCRIPTOR;
  public static final h6.w_2.f_2 MESSAGE_3_FIELD_ACCESSOR_TABLE;
  public static final h6.m.a_2 MESSAGE_4_DESCRIPTOR;
  public static final h6.w_2.f_2 MESSAGE_4_FIELD_ACCESSOR_TABLE;
  public static final h6.m.a_2 MESSAGE_5_DESCRIPTOR;
  public static final h6.w_2.f_2 MESSAGE_5_FIELD_ACCESSOR_TABLE;
  public static final h6.m.a_2 MESSAGE_6_DESCRIPTOR;
  public static final h6.w_2.f_2 MESSAGE_6_FIELD_ACCESSOR_TABLE;
  public static final h6.w_2.f_2 MESSAGE_7_FIELD_ACCESSOR_TABLE;
  public static final h6.m.a_2 MESSAGE_8_DESCRIPTOR;
  public static final h6.m.a_2 MESSAGE_9_DESCRIPTOR;
  public static final h6.w_2.f_2 MESSAGE_9_FIELD_ACCESSOR_TABLE;
  public static final h6.m.a_2 MESSAGE_10_DESCRIPTOR;
  public static final h6.m.a_2 MESSAGE_12_DESCRIPTOR;
  public static final h6.m.a_2 MESSAGE_13_DESCRIPTOR;
  /**
   * Builder.o() returns this descriptor, and LayerOptions.hashCode() starts its hash from it.
   */
  public static final h6.m.a_2 LAYER_OPTIONS_DESCRIPTOR;
  /**
   * LayerOptions.C() and Builder.L() both return this table after calling c(LayerOptions.class,
   * Builder.class) on it.
   */
  public static final h6.w_2.f_2 ANGLE_FIELD_ACCESSOR_TABLE;
  public static final h6.m.a_2 MESSAGE_15_DESCRIPTOR;
  public static final h6.m.a_2 MESSAGE_16_DESCRIPTOR;
  public static final h6.m.a_2 MESSAGE_17_DESCRIPTOR;
  public static final h6.w_2.f_2 MESSAGE_17_FIELD_ACCESSOR_TABLE;
  public static final h6.m.a_2 MESSAGE_18_DESCRIPTOR;
  public static final h6.m.a_2 MESSAGE_19_DESCRIPTOR;
  public static final h6.w_2.f_2 MESSAGE_19_FIELD_ACCESSOR_TABLE;
  public static final h6.m.a_2 MESSAGE_20_DESCRIPTOR;
  public static final h6.w_2.f_2 MESSAGE_20_FIELD_ACCESSOR_TABLE;
  public static final h6.m.a_2 MESSAGE_21_DESCRIPTOR;
  public static final h6.m.a_2 MESSAGE_23_DESCRIPTOR;
  public static final h6.w_2.f_2 MESSAGE_23_FIELD_ACCESSOR_TABLE;

  public enum BlendMode implements h6.y_2.a_2 {
    SOURCE_OVER(0),
    DESTINATION_OVER(1),
    DESTINATION_OUT(2),
    LIGHTER(3),
    COPY(4),
    MIN(5),
    MAX(6),
    UNRECOGNIZED(-1),
    ;

    static {
      values();
    }

    /**
     * Returns the fixed code given in the constructor, for example LIGHTER gives 3. UNRECOGNIZED
     * holds -1, but that code is never returned because this method throws for it.
     */
    @Override
    public final int f() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    private BlendMode(int value) {
      this.value = value;
    }
    public final int value;
  }

  public enum PointerType implements h6.y_2.a_2 {
    PEN(0),
    TOUCH(1),
    MOUSE(2),
    CONTROLLER(3),
    UNRECOGNIZED(-1),
    ;

    static {
      values();
    }

    /**
     * Same rule as BlendMode.f(): PEN gives 0, CONTROLLER gives 3, and UNRECOGNIZED throws instead
     * of returning -1.
     */
    @Override
    public final int f() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    private PointerType(int value) {
      this.value = value;
    }
    public final int value;
  }

  public enum UnitType implements h6.y_2.a_2 {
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

    /**
     * Same rule as the other enums. LENGTH gives 0, which is the value LayerOptions treats as the
     * default for unitValue.
     */
    @Override
    public final int f() {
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

  public static final class LayerOptions extends
          h6.w_2 implements
      k0_2 {
    public LayerOptions(h6.w_2.b_2 builder) {
      super(builder);
    }
    /**
     * All fields start at their defaults (empty strings, LENGTH as 0, zeros), which c(), g() and
     * mergeFrom skip. DEFAULT_INSTANCE is built through this constructor.
     */
    public LayerOptions() {
      name = "";
      unit = "";
      unitValue = 0;
    }

    @Override
    public final h6.w_2.f_2 C() {
      h6.w_2.f_2 table = CanvasProto.ANGLE_FIELD_ACCESSOR_TABLE;
      table.c(LayerOptions.class, Builder.class);
      return table;
    }

    /**
     * Holds either a String or an h6.h_2. getName() replaces the bytes with the decoded String,
     * and c()/g() replace a String with bytes, so the field switches form and every reader has to
     * accept both.
     */
    public volatile Object name;
    // Decodes the stored UTF-8 bytes once and caches the string.
    public final String getName() {
      Object ref = name;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        h6.h_2 bs =
            (h6.h_2) ref;
        String s = bs.s();
        name = s;
        return s;
      }
    }

    /**
     * Same two-form rule as name. Field number 2 on the wire.
     */
    public volatile Object unit;
    // Decodes the stored UTF-8 bytes once and caches the string.
    public final String getUnitName() {
      Object ref = unit;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        h6.h_2 bs =
            (h6.h_2) ref;
        String s = bs.s();
        unit = s;
        return s;
      }
    }

    /**
     * A UnitType code, written as field 3 only when it is not LENGTH's code 0.
     */
    public int unitValue;

    public double scale;

    public float offset;

    public float precision;

    public int count;

    /**
     * -1 means not yet checked; 1 and 0 are the cached answers.
     */
    public byte memoizedIsInitialized = -1;
    @Override
    public final boolean d() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // No field is checked here, so the first call stores 1 and the answer is true. Nothing in
      // this class stores 0.
      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public final int c() {
      // The size is cached in b, and -1 means not yet computed. A field changed after the first
      // call therefore does not change the returned size.
      int size = b;
      if (size != -1) return size;

      size = 0;
      // The string fields are cached as UTF-8 bytes for writing.
      Object nameRef = name;
      h6.h_2 nameBytes;
      if (nameRef instanceof String) {
        nameBytes = h6.h_2.f((String) nameRef);
        name = nameBytes;
      } else {
        nameBytes = (h6.h_2) nameRef;
      }
      if (!nameBytes.isEmpty()) {
        size += h6.w_2.y(1, name);
      }
      Object unitRef = unit;
      h6.h_2 unitBytes;
      if (unitRef instanceof String) {
        unitBytes = h6.h_2.f((String) unitRef);
        unit = unitBytes;
      } else {
        unitBytes = (h6.h_2) unitRef;
      }
      if (!unitBytes.isEmpty()) {
        size += h6.w_2.y(2, unit);
      }
      // Default-valued fields add nothing. A message with every field at its default and nothing
      // in c_3 therefore has whatever size c_3.c() reports.
      if (unitValue != UnitType.LENGTH.f()) {
        size += h6.j_2
          .d(3, unitValue);
      }
      if (scale != 0D) {
        // Tag plus the 8 bytes of the double.
        size += h6.j_2
          .l(4) + 8;
      }
      if (offset != 0F) {
        size += h6.j_2
          .e(5);
      }
      if (precision != 0F) {
        size += h6.j_2
          .e(6);
      }
      if (count != 0) {
        size += h6.j_2
          .m(7, count);
      }
      // c_3 is the object r() returns. Its size counts together with the known fields.
      size += c_3.c();
      b = size;
      return size;
    }

    @Override
    public final void g(h6.j_2 output) throws IOException {
      Object nameRef = name;
      h6.h_2 nameBytes;
      if (nameRef instanceof String) {
        nameBytes = h6.h_2.f((String) nameRef);
        name = nameBytes;
      } else {
        nameBytes = (h6.h_2) nameRef;
      }
      if (!nameBytes.isEmpty()) {
        h6.w_2.M(output, 1, name);
      }
      Object unitRef = unit;
      h6.h_2 unitBytes;
      if (unitRef instanceof String) {
        unitBytes = h6.h_2.f((String) unitRef);
        unit = unitBytes;
      } else {
        unitBytes = (h6.h_2) unitRef;
      }
      if (!unitBytes.isEmpty()) {
        h6.w_2.M(output, 2, unit);
      }
      if (unitValue != UnitType.LENGTH.f()) {
        output.A(3, unitValue);
      }
      double scaleValue = scale;
      if (scaleValue != 0D) {
        // The double goes out as its raw 64-bit pattern under field 4.
        output.w(4, Double.doubleToRawLongBits(scaleValue));
      }
      float offsetValue = offset;
      if (offsetValue != 0F) {
        output.y(offsetValue, 5);
      }
      float precisionValue = precision;
      if (precisionValue != 0F) {
        output.y(precisionValue, 6);
      }
      int countValue = count;
      if (countValue != 0) {
        output.K(7, countValue);
      }
      // c_3 is written last, after fields 1 to 7.
      c_3.g(output);
    }

    @Override
    public final boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof LayerOptions)) {
        return super.equals(obj);
      }
      LayerOptions other = (LayerOptions) obj;

      // The strings are compared through their getters, so a String on one side and bytes on the
      // other still compare by text.
      if (!getName()
          .equals(other.getName())) return false;
      if (!getUnitName()
          .equals(other.getUnitName())) return false;
      if (unitValue != other.unitValue) return false;
      // Floating fields are compared by bit pattern, not with ==. Two NaNs with the same bits are
      // equal, and 0.0 and -0.0 are not.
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
      if (!c_3.equals(other.c_3)) return false;
      return true;
    }

    @Override
    public final int hashCode() {
      // The hash is cached in a, and 0 means not computed. A hash that works out to exactly 0 is
      // therefore recomputed on every call.
      int hash = a;
      if (hash != 0) return hash;

      int descriptorHash = androidx.appcompat.widget.u_2.a(
          CanvasProto.LAYER_OPTIONS_DESCRIPTOR, 779, 37, 1, 53);
      // Each step folds in the running hash with 37 times the next field number and a factor of
      // 53, then adds that field's value. Every field that equals() compares feeds in, so equal
      // messages hash alike.
      int nameHash = ((getName().hashCode() + descriptorHash) * 37 + 2) * 53;
      int unitValueHash = b0.e_2.a(
          ((getUnitName().hashCode() + nameHash) * 37 + 3) * 53, unitValue, 37, 4, 53);
      int scaleHash = ((h6.y_2.b(
          Double.doubleToLongBits(scale)) + unitValueHash) * 37 + 5) * 53;
      int offsetHash = b0.c.a(offset, scaleHash, 37, 6, 53);
      // The chain ends by multiplying by 29 and adding c_3's hash.
      int countHash = (b0.c.a(precision, offsetHash, 37, 7, 53) + count) * 29;
      return a = c_3.hashCode() + countHash;
    }

    @Override
    public final h6.h0_2.a_2 h() {
      return DEFAULT_INSTANCE.e();
    }

    @Override
    public final Builder e() {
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
    public final h6.h0_2.a_2 I(
        w_2$a parent) {
      Builder builder = new Builder(parent);
      return builder;
    }

    public static final class Builder extends h6.w_2.b_2 implements
        k0_2 {
      @Override
      public final h6.w_2.f_2 L() {
        h6.w_2.f_2 table = CanvasProto.ANGLE_FIELD_ACCESSOR_TABLE;
        table.c(LayerOptions.class, Builder.class);
        return table;
      }

      public Builder() {
        // Reading the default instance makes sure LayerOptions is initialized.
        LayerOptions defaultInstance = LayerOptions.DEFAULT_INSTANCE;
      }

      public Builder(
          w_2$a parent) {
        super(parent);
        LayerOptions defaultInstance = LayerOptions.DEFAULT_INSTANCE;
      }

      @Override
      public final h6.m.a_2 o() {
        return CanvasProto.LAYER_OPTIONS_DESCRIPTOR;
      }

      @Override
      public final h6.h0_2 q() {
        return LayerOptions.DEFAULT_INSTANCE;
      }

      @Override
      public final h6.h0_2 build() {
        LayerOptions result = E();
        if (!result.d()) {
          throw h6.a_2.a_3.B(result);
        }
        return result;
      }

      @Override
      public final LayerOptions E() {
        // Each field is copied as it stands, so a string field may carry over as either a String
        // or bytes.
        LayerOptions result = new LayerOptions(this);
        result.name = name;
        result.unit = unit;
        result.unitValue = unitValue;
        result.scale = scale;
        result.offset = offset;
        result.precision = precision;
        result.count = count;
        N();
        return result;
      }

      @Override
      public final h6.h0_2.a_2 G(h6.h0_2 other) {
        if (other instanceof LayerOptions) {
          mergeFrom((LayerOptions) other);
        } else {
          super.z_4(other);
        }
        return this;
      }

      @Override
      public final h6.a_2.a_3 z_4(h6.h0_2 other) {
        if (other instanceof LayerOptions) {
          mergeFrom((LayerOptions) other);
        } else {
          super.z_4(other);
        }
        return this;
      }

      public final void mergeFrom(LayerOptions other) {
        // Merging the default instance changes nothing, so it is skipped by identity.
        if (other == LayerOptions.DEFAULT_INSTANCE) return;
        // Only non-default values in other overwrite this builder, so a merge can never reset a
        // field. For example, if this builder's scale is 2.5 and other's is 0, scale stays 2.5.
        // The check decodes other's name through getName(), but the raw stored object is what gets
        // copied.
        if (!other.getName().isEmpty()) {
          name = other.name;
          O();
        }
        if (!other.getUnitName().isEmpty()) {
          unit = other.unit;
          O();
        }
        if (other.unitValue != 0) {
          unitValue = other.unitValue;
          O();
        }
        if (other.scale != 0D) {
          scale = other.scale;
          O();
        }
        if (other.offset != 0F) {
          offset = other.offset;
          O();
        }
        if (other.precision != 0F) {
          precision = other.precision;
          O();
        }
        if (other.count != 0) {
          count = other.count;
          O();
        }
        // c_3 of other is handed to M, which this class forwards to super.M.
        M(other.c_3);
        O();
      }

      public final void mergeFrom(
          h6.i_2 input,
          h6.q_2 extensionRegistry)
          throws IOException {
        LayerOptions parsedMessage = null;
        try {
          parsedMessage = (LayerOptions) LayerOptions.PARSER.a(
              input, extensionRegistry);
        } catch (h6.z_2 e) {
          parsedMessage = (LayerOptions) e.a;
          throw e.d();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
      }

      @Override
      public final h6.i0_2.a_2 H(
          h6.i_2 input,
          h6.q_2 extensionRegistry)
          throws IOException {
        // H and y_4 both read input through the same mergeFrom and return this builder for
        // chaining.
        mergeFrom(input, extensionRegistry);
        return this;
      }

      @Override
      public final h6.a_2.a_3 y_4(
          h6.i_2 input,
          h6.q_2 extensionRegistry)
          throws IOException {
        mergeFrom(input, extensionRegistry);
        return this;
      }

      /**
       * These defaults match those of LayerOptions' no-argument constructor, so an untouched
       * builder yields a message equal to DEFAULT_INSTANCE.
       */
      public Object name = "";

      public Object unit = "";

      public int unitValue = 0;

      public double scale;

      public float offset;

      public float precision;

      public int count;

      @Override
      public final void A(z0_2 unknownFields) {
        super.M(unknownFields);
      }

      @Override
      public final h6.w_2.b_2 D_2(h6.m.f_2 field, Object value) {
        super.D_2(field, value);
        return this;
      }

      @Override
      public final h6.w_2.b_2 P_2(h6.m.f_2 field, Object value) {
        super.P_2(field, value);
        return this;
      }

      @Override
      public final h6.h0_2.a_2 i(h6.m.f_2 field, Object value) {
        super.D_2(field, value);
        return this;
      }

      @Override
      public final h6.h0_2.a_2 k(h6.m.f_2 field, Object value) {
        super.P_2(field, value);
        return this;
      }

      @Override
      public final h6.w_2.b_2 I_2() {
        return super.I_2();
      }

      @Override
      public final Object clone() throws CloneNotSupportedException {
        return super.I_2();
      }

      @Override
      public final h6.a_2.a_3 v_3() {
        return super.I_2();
      }

      @Override
      public final h6.w_2.b_2 Q_2(
          final z0_2 unknownFields) {
        // Q_2 and h0 replace d with the given object outright, whereas M hands the object to
        // super.M.
        d = unknownFields;
        O();
        return this;
      }

      @Override
      public final h6.h0_2.a_2 h0(
          final z0_2 unknownFields) {
        d = unknownFields;
        O();
        return this;
      }

      @Override
      public final h6.w_2.b_2 M(
          final z0_2 unknownFields) {
        return super.M(unknownFields);
      }
    }

    /**
     * Every field is at its default. e(), mergeFrom and both Builder constructors rely on this one
     * instance, and e() and mergeFrom compare other instances to it by identity.
     */
    public static final LayerOptions DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new LayerOptions();
    }

    public static final MixedFieldParser
        PARSER = new MixedFieldParser();

    @Override
    public final n0_2<LayerOptions> s() {
      return PARSER;
    }

    @Override
    public final h6.h0_2 q() {
      return DEFAULT_INSTANCE;
    }

    @Override
    public final z0_2 r() {
      return c_3;
    }

  }

}
