/*
 * Defines three numbered enums and two record types, Dimensions (a label plus a list of
 * StrokeItem) and StrokeItem (id, two offsets, a kind number, an optional nested Cursor2, pressure
 * and a timestamp delta), each with a builder. Builders collect values through mergeFrom or
 * mergeFromStream, and E() copies them into a new message; build() also checks the message's d().
 * On each message, g() writes and c() sizes the same fields in the same order, and both skip
 * values that are zero, empty or null. Size and hash results are cached in b and a. The static
 * descriptor and accessor-table fields are shared by the nested classes, which read them in o(),
 * L(), C() and hashCode().
 */
package app.proto;

import ink.k0_2;
import ink.n0_2;
import h6.w_2$a;
import ink.z0_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holder for the shared descriptors and accessor tables and for the nested enums and message
 * classes; only the constants are held here, not any per-instance state.
 */
public final class CanvasProto {
  public static final h6.m.a_2 firstDescriptor;
  public static final h6.w_2.f_2 firstAccessorTable;
  public static final h6.m.a_2 secondDescriptor;
  public static final h6.w_2.f_2 secondAccessorTable;
  public static final h6.m.a_2 thirdDescriptor;
  public static final h6.w_2.f_2 thirdAccessorTable;
  public static final h6.m.a_2 fourthDescriptor;
  public static final h6.w_2.f_2 fourthAccessorTable;
  public static final h6.m.a_2 fifthDescriptor;
  public static final h6.w_2.f_2 fifthAccessorTable;
  public static final h6.m.a_2 sixthDescriptor;
  public static final h6.w_2.f_2 sixthAccessorTable;
  public static final h6.m.a_2 seventhDescriptor;
  public static final h6.m.a_2 eighthDescriptor;
  public static final h6.w_2.f_2 eighthAccessorTable;
  public static final h6.m.a_2 ninthDescriptor;
  public static final h6.m.a_2 tenthDescriptor;
  public static final h6.m.a_2 eleventhDescriptor;
  public static final h6.w_2.f_2 eleventhAccessorTable;
  public static final h6.m.a_2 twelfthDescriptor;
  public static final h6.m.a_2 thirteenthDescriptor;
  public static final h6.m.a_2 fourteenthDescriptor;
  public static final h6.w_2.f_2 fourteenthAccessorTable;
  public static final h6.m.a_2 fifteenthDescriptor;
  public static final h6.m.a_2 sixteenthDescriptor;
  public static final h6.w_2.f_2 sixteenthAccessorTable;
  public static final h6.m.a_2 seventeenthDescriptor;
  public static final h6.w_2.f_2 seventeenthAccessorTable;
  /**
   * Returned by StrokeItemBuilder.o() and mixed into StrokeItem.hashCode(), so every StrokeItem
   * hash starts from this object's hash.
   */
  public static final h6.m.a_2 maskDescriptor2;
  /**
   * Despite its name, this is the accessor table that StrokeItemBuilder.L() and StrokeItem.C()
   * pass through c(...) and return.
   */
  public static final h6.w_2.f_2 MODE_FIELD_NUMBER;
  /**
   * Returned by StrokeGroupBuilder.o() and used as the seed of Dimensions.hashCode().
   */
  public static final h6.m.a_2 fillDescriptor;
  /**
   * Accessor table returned by both StrokeGroupBuilder.L() and Dimensions.C(), after the same
   * c(...) call with the Dimensions and builder classes.
   */
  public static final h6.w_2.f_2 dimensionsAccessorTable;
  public static final h6.m.a_2 twentiethDescriptor;
  public static final h6.w_2.f_2 twentiethAccessorTable;

  /**
   * Numbers 0 to 3 are the values StrokeItem.kind_ can map to; getKind() turns any other stored
   * number into UNRECOGNIZED instead of failing.
   */
  public enum ChunkType
      implements h6.y_2.a_2 {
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
    /**
     * Placeholder for numbers with no constant; its -1 is never a real value, which is why f()
     * refuses it.
     */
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
    public final int f() {
      // Only UNRECOGNIZED throws here, so callers that may hold it must test for it before asking
      // for the number; StrokeItem keeps the raw int, so an unknown kind such as 9 still
      // round-trips without calling this.
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }
  }

  /**
   * Numbered constants 0 to 6 with the same UNRECOGNIZED rule as ChunkType; f() throws only for
   * UNRECOGNIZED.
   */
  public enum BlendMode
      implements h6.y_2.a_2 {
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
    public final int f() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }
  }

  /**
   * Numbered constants 0 to 3 with the same UNRECOGNIZED rule as ChunkType.
   */
  public enum PointerType
      implements h6.y_2.a_2 {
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
    public final int f() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }
  }

  /**
   * Message with a text label written under number 1 and a list of StrokeItem written under number
   * 2, plus the c_3 value that is written, sized, compared and hashed with them.
   */
  public static final class Dimensions extends h6.w_2 implements k0_2 {
    /**
     * Shared empty instance; e() and mergeFrom compare against it by identity, so it must never be
     * modified.
     */
    public static final Dimensions defaultInstance = new Dimensions();
    public static final GroupParser parser = new GroupParser();

    public Dimensions(h6.w_2.b_2 builder) {
      super(builder);
    }
    /**
     * Leaves the label empty and the list as the shared empty list; the builder constructor
     * instead leaves both for E() to fill.
     */
    public Dimensions() {
      label_ = "";
      strokes_ = Collections.emptyList();
    }


    /**
     * Output order is label, then every stroke in list order, then c_3; c() must add up the same
     * items in the same order, or the cached size would not match what is written.
     */
    @Override
    public final void g(h6.j_2 output)
                        throws IOException {
      // label_ holds either a String or an h6.h_2; the encoded form is stored back so later writes
      // and size calls skip re-encoding, and getLabel() switches it back to text on demand.
      Object ref = label_;
      h6.h_2 labelBytes;
      if (ref instanceof String) {
        labelBytes = h6.h_2.f((String) ref);
        label_ = labelBytes;
      } else {
        labelBytes = (h6.h_2) ref;
      }
      // An empty label is not written at all, so after a read-back an absent label and "" cannot
      // be told apart.
      if (!labelBytes.isEmpty()) {
        h6.w_2.M(output, 1, label_);
      }
      for (int i = 0; i < strokes_.size(); i++) {
        output.C(2, strokes_.get(i));
      }
      c_3.g(output);
    }

    /**
     * Tri-state cache: -1 not yet checked, 0 false, 1 true; d() itself only ever stores 1, so it
     * returns true unless the field is set to 0 from outside.
     */
    public byte initialized = -1;
    @Override
    public final boolean d() {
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

    /**
     * When label_ currently holds bytes (for example right after g() or c()), they are decoded
     * with s() and the String is cached, so repeated calls decode at most once per switch.
     */
    public final String getLabel() {
      Object ref = label_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        return (String) (label_ = ((h6.h_2) ref).s());
      }
    }

    /**
     * May be the shared empty list, another message's list or an unmodifiable wrapper from a
     * builder, so code must not add to it directly.
     */
    public List<StrokeItem> strokes_;

    /**
     * The default instance gets a plain new builder because mergeFrom would return at once for it
     * anyway.
     */
    @Override
    public final StrokeGroupBuilder e() {
      StrokeGroupBuilder builder;
      if (this == defaultInstance) {
        builder = new StrokeGroupBuilder();
      } else {
        builder = new StrokeGroupBuilder();
        builder.mergeFrom(this);
      }
      return builder;
    }

    @Override
    public final h6.h0_2.a_2 I(
        w_2$a parent) {
      StrokeGroupBuilder builder = new StrokeGroupBuilder(parent);
      return builder;
    }

    /**
     * Builder for Dimensions; its strokes_ list is copied on write, tracked by bit 2 of
     * bitField0_.
     */
    public final static class StrokeGroupBuilder extends h6.w_2.b_2 implements
        k0_2 {
      public StrokeGroupBuilder() {
        // reads the default instance; the value is not used
        Dimensions defaultMessage = Dimensions.defaultInstance;
      }

      /**
       * Same table and same c(...) call as Dimensions.C(), so message and builder report one
       * table.
       */
      @Override
      public final h6.w_2.f_2 L() {
        h6.w_2.f_2 _accessorTable = CanvasProto.dimensionsAccessorTable;
        _accessorTable.c(
            Dimensions.class, StrokeGroupBuilder.class);
        return _accessorTable;
      }

      public StrokeGroupBuilder(w_2$a parent) {
        super(parent);
        // reads the default instance; the value is not used
        Dimensions defaultMessage = Dimensions.defaultInstance;
      }

      public Object label_ = "";
      /**
       * Bit with value 2 set means strokes_ is a private ArrayList this builder may add to; clear
       * means the list may be shared and must be copied before any change.
       */
      public int bitField0_;
      public List<StrokeItem> strokes_ = Collections.emptyList();

      /**
       * Like I_2() and v_3() below, this delegates to super.I_2() and casts, so all three copy the
       * builder the same way.
       */
      @Override
      public final Object clone() throws CloneNotSupportedException {
        return (StrokeGroupBuilder) super.I_2();
      }

      @Override
      public final h6.w_2.b_2 I_2() {
        return (StrokeGroupBuilder) super.I_2();
      }

      @Override
      public final h6.a_2.a_3 v_3() {
        return (StrokeGroupBuilder) super.I_2();
      }

      @Override
      public final h6.m.a_2 o() {
        return CanvasProto.fillDescriptor;
      }

      @Override
      public final h6.h0_2 q() {
        return Dimensions.defaultInstance;
      }

      /**
       * Unlike E(), throws through h6.a_2.a_3.B when d() is false, which with the current d()
       * cannot happen.
       */
      @Override
      public final h6.h0_2 build() {
        Dimensions result = E();
        if (!result.d()) {
          throw h6.a_2.a_3.B(result);
        }
        return result;
      }

      /**
       * The list is handed over without copying; if this builder owned it, it is wrapped
       * unmodifiable and bit 2 is cleared, so a later merge copies first instead of changing the
       * list the new message now holds. Example: after merging [a] then [b], the owned list [a,b]
       * is wrapped, bit 2 goes from set to clear, and the next merge starts a fresh ArrayList.
       */
      @Override
      public final Dimensions E() {
        Dimensions result = new Dimensions(this);
        result.label_ = this.label_;
        if ((bitField0_ & 2) != 0) {
          strokes_ = Collections.unmodifiableList(strokes_);
          bitField0_ = (bitField0_ & ~2);
        }
        result.strokes_ = strokes_;
        this.N();
        return result;
      }

      /**
       * G and z_4 behave alike: a Dimensions goes through the typed mergeFrom, and any other
       * message is passed to super.z_4.
       */
      @Override
      public final h6.h0_2.a_2 G(h6.h0_2 other) {
        if (other instanceof Dimensions) {
          mergeFrom((Dimensions) other);
        } else {
          super.z_4(other);
        }
        return this;
      }

      @Override
      public final h6.a_2.a_3 z_4(h6.h0_2 other) {
        if (other instanceof Dimensions) {
          mergeFrom((Dimensions) other);
        } else {
          super.z_4(other);
        }
        return this;
      }

      @Override
      public final h6.i0_2.a_2 H(h6.i_2 input, h6.q_2 extensionRegistry)
        throws IOException {
        mergeFromStream(input,extensionRegistry);
        return this;
      }

      @Override
      public final h6.a_2.a_3 y_4(h6.i_2 input, h6.q_2 extensionRegistry)
        throws IOException {
        mergeFromStream(input,extensionRegistry);
        return this;
      }

      /**
       * Label: other's value replaces this one only when non-empty. Strokes are appended, not
       * replaced. Example: this holds [a] with bit 2 clear and other holds [b,c]; a new ArrayList
       * [a] is made, bit 2 is set, and addAll gives [a,b,c].
       */
      public final void mergeFrom(Dimensions other) {
        if (other == Dimensions.defaultInstance) {
          return;
        }
        {
          if (!other.getLabel().isEmpty()) {
            this.label_ = other.label_;
            this.O();
          }
          if (!other.strokes_.isEmpty()) {
            if (strokes_.isEmpty()) {
              // Other's list is adopted by reference while this builder's list is empty; clearing
              // bit 2 makes sure the shared list is copied before any later append.
              strokes_ = other.strokes_;
              bitField0_ = (bitField0_ & ~2);
            }
            else {
              if ((bitField0_ & 2) == 0) {
                strokes_ = new ArrayList<StrokeItem>(strokes_);
                bitField0_ |= 2;
              }
              strokes_.addAll(other.strokes_);
            }
            this.O();
          }
          // Other's c_3 is passed to super.M after the typed fields, and O() is called after it as
          // after every changed field.
          super.M(other.c_3);
          this.O();
        }
      }

      /**
       * On an h6.z_2 the partly read message is taken from e.a before e.d() is thrown, and the
       * finally block merges it, so fields read before the error stay in this builder even though
       * the call fails.
       */
      public final void mergeFromStream(h6.i_2 input, h6.q_2 extensionRegistry)
          throws IOException {
        Dimensions parsedMessage = null;
        try {
          parsedMessage = (Dimensions) Dimensions.parser.a(input, extensionRegistry);
        } catch (h6.z_2 e) {
          parsedMessage = (Dimensions) e.a;
          throw e.d();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
      }

      /**
       * Q_2 and h0 assign d outright and then call O(), while M and A below instead pass the value
       * on to super.M.
       */
      @Override
      public final h6.w_2.b_2 Q_2(
          z0_2 unknownFields) {
        d = unknownFields;
        O();
        return this;
      }

      @Override
      public final h6.h0_2.a_2 h0(
          z0_2 unknownFields) {
        d = unknownFields;
        O();
        return this;
      }
      
      @Override
      public final h6.w_2.b_2 M(
          z0_2 unknownFields) {
        return (StrokeGroupBuilder) super.M(unknownFields);
      }

      @Override
      public final void A(z0_2 unknownFields) {
        super.M(unknownFields);
      }

      /**
       * D_2 and i both go to super.D_2, and P_2 and k both go to super.P_2; each returns this
       * builder for chaining.
       */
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
    }

    /**
     * Each call returns a new, empty builder from the default instance.
     */
    @Override
    public final h6.h0_2.a_2 h() {
      return Dimensions.defaultInstance.e();
    }

    @Override
    public final h6.h0_2 q() {
      return  Dimensions.defaultInstance;
    }

    @Override
    public final h6.w_2.f_2 C() {
      h6.w_2.f_2 _accessorTable = CanvasProto.dimensionsAccessorTable;
      _accessorTable.c(
          Dimensions.class, StrokeGroupBuilder.class);
      return _accessorTable;
    }

    /**
     * The label is compared as text through getLabel(), so a String form and a bytes form of the
     * same label are equal; a non-Dimensions argument is left to super.equals.
     */
    @Override
    public final boolean equals(final Object other) {
      if (other == this) {
       return true;
      }
      if (!(other instanceof Dimensions)) {
        return super.equals(other);
      }
      Dimensions other2 = (Dimensions) other;
      if (!getLabel()
          .equals(other2.getLabel())) {
        return false;
      }
      if (!strokes_.equals( other2.strokes_)) {
        return false;
      }
      if (!c_3.equals(other2.c_3)) {
        return false;
      }
      return true;
    }

    /**
     * b caches the size, with -1 meaning not yet computed; nothing here resets it, so the fields
     * must not change after the first call. Example: an empty label and one stroke give i(2,
     * stroke) plus c_3.c().
     */
    @Override
    public final int c() {
      int size = b;
      if (size != -1) {
        return size;
      }

      Object ref = label_;
      h6.h_2 labelBytes;
      if (ref instanceof String) {
        labelBytes = h6.h_2.f((String) ref);
        label_ = labelBytes;
      } else {
        labelBytes = (h6.h_2) ref;
      }
      size = 0;
      if (!labelBytes.isEmpty()) {
        size += h6.w_2.y(1, label_);
      }
      for (int i = 0; i < strokes_.size(); i++) {
        size += h6.j_2
          .i(2, strokes_.get(i));
      }
      size += c_3.c();
      b = size;
      return size;
    }

    @Override
    public final int hashCode() {
      // a caches the hash with 0 meaning not computed; a hash that happens to be 0 is therefore
      // recomputed on every call.
      if (a != 0) {
        return a;
      }
      // Label number and text are always mixed in, but the stroke list only when non-empty; both
      // cases agree with equals, which compares the same label, list and c_3.
      int hash = 779 + CanvasProto.fillDescriptor.hashCode();
      hash = (37 * hash) + 1;
      hash = (53 * hash) + getLabel().hashCode();
      if (strokes_.size() > 0) {
        hash = (37 * hash) + 2;
        hash = (53 * hash) + strokes_.hashCode();
      }
      hash = (29 * hash) + c_3.hashCode();
      a = hash;
      return hash;
    }

    @Override
    public final z0_2 r() {
      return c_3;
    }

    @Override
    public final n0_2<Dimensions> s() { 
      return parser;
    }
  }
  
  /**
   * Message whose values are written under numbers 1 to 7: id, offsetX_, offsetY_, kind_,
   * sensorData_, pressure_, timestampDelta_.
   */
  public static final class StrokeItem extends h6.w_2 implements k0_2 {
    public static final StrokeItem defaultInstance = new StrokeItem();
    public static final TagParser parser = new TagParser();

    public StrokeItem(h6.w_2.b_2 builder) {
      super(builder);
    }
    /**
     * kind_ starts at 0, the number of ChunkType.STROKE_GROUP; the other ints keep Java's default
     * 0 and sensorData_ stays null.
     */
    public StrokeItem() {
      id_ = "";
      kind_ = 0;
    }


    /**
     * Each int is written only when nonzero and the id only when non-empty, so zero values and
     * empty text take no space; c() applies the same tests in the same order.
     */
    @Override
    public final void g(h6.j_2 output)
                        throws IOException {
      Object ref = id_;
      h6.h_2 idBytes;
      if (ref instanceof String) {
        idBytes = h6.h_2.f((String) ref);
        id_ = idBytes;
      } else {
        idBytes = (h6.h_2) ref;
      }
      if (!idBytes.isEmpty()) {
        h6.w_2.M(output, 1, id_);
      }
      if (offsetX_ != 0) {
        output.K(2, offsetX_);
      }
      if (offsetY_ != 0) {
        output.K(3, offsetY_);
      }
      // STROKE_GROUP.f() is 0, so the default kind is skipped; an unknown stored number such as 9
      // is still written as is.
      if (kind_ != ChunkType.STROKE_GROUP.f()) {
        output.A(4, kind_);
      }
      // Presence, not content, decides: a non-null but empty Cursor2 is still written, unlike the
      // zero ints.
      if (sensorData_ != null) {
        output.C(5, getSensorData());
      }
      if (pressure_ != 0) {
        output.K(6, pressure_);
      }
      if (timestampDelta_ != 0) {
        output.K(7, timestampDelta_);
      }
      c_3.g(output);
    }

    /**
     * Same tri-state cache as Dimensions.initialized; d() only ever stores 1.
     */
    public byte memoizedInitialized = -1;
    @Override
    public final boolean d() {
      if (memoizedInitialized == 1) {
        return true;
      }
      if (memoizedInitialized == 0) {
        return false;
      }

      memoizedInitialized = 1;
      return true;
    }

    /**
     * Holds a String or an h6.h_2 like Dimensions.label_, and getId() caches the decoded text the
     * same way.
     */
    public volatile Object id_;

    public final String getId() {
      Object ref = id_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        return (String) (id_ = ((h6.h_2) ref).s());
      }
    }

    public int offsetX_;

    public int offsetY_;

    public int kind_;

    /**
     * Example: kind_ 7 matches no case, so result stays null and becomes UNRECOGNIZED, whose f()
     * would throw.
     */
    public final ChunkType getKind() {
      ChunkType result = null;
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

    /**
     * null means absent; getSensorData() substitutes Cursor2.defaultInstance, so presence checks
     * must test this field, not the getter.
     */
    public Cursor2 sensorData_;

    public final Cursor2 getSensorData() {
      return sensorData_ == null ? Cursor2.defaultInstance : sensorData_;
    }

    public int pressure_;

    public int timestampDelta_;

    @Override
    public final StrokeItemBuilder e() {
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
    public final h6.h0_2.a_2 I(
        w_2$a parent) {
      StrokeItemBuilder builder = new StrokeItemBuilder(parent);
      return builder;
    }

    /**
     * Builder for StrokeItem; its fields start at the same zero, empty and null values as a new
     * StrokeItem.
     */
    public final static class StrokeItemBuilder extends h6.w_2.b_2 implements
        k0_2 {
      public StrokeItemBuilder() {
        // reads the default instance; the value is not used
        StrokeItem defaultMessage = StrokeItem.defaultInstance;
      }

      @Override
      public final h6.w_2.f_2 L() {
        h6.w_2.f_2 _accessorTable = CanvasProto.MODE_FIELD_NUMBER;
        _accessorTable.c(
            StrokeItem.class, StrokeItemBuilder.class);
        return _accessorTable;
      }

      public StrokeItemBuilder(w_2$a parent) {
        super(parent);
        // reads the default instance; the value is not used
        StrokeItem defaultMessage = StrokeItem.defaultInstance;
      }

      public Object id_ = "";

      public int offsetX_ ;

      public int offsetY_ ;

      public int kind_ = 0;
      public Cursor2 sensorData_ ;
      public int pressure_ ;

      public int timestampDelta_ ;

      @Override
      public final Object clone() throws CloneNotSupportedException {
        return (StrokeItemBuilder) super.I_2();
      }

      @Override
      public final h6.w_2.b_2 I_2() {
        return (StrokeItemBuilder) super.I_2();
      }

      @Override
      public final h6.a_2.a_3 v_3() {
        return (StrokeItemBuilder) super.I_2();
      }

      @Override
      public final h6.m.a_2 o() {
        return CanvasProto.maskDescriptor2;
      }

      @Override
      public final h6.h0_2 q() {
        return StrokeItem.defaultInstance;
      }

      @Override
      public final h6.h0_2 build() {
        StrokeItem result = E();
        if (!result.d()) {
          throw h6.a_2.a_3.B(result);
        }
        return result;
      }

      /**
       * All seven fields are copied as they are; sensorData_ is shared by reference with the new
       * message.
       */
      @Override
      public final StrokeItem E() {
        StrokeItem result = new StrokeItem(this);
        result.id_ = this.id_;
        result.offsetX_ = this.offsetX_;
        result.offsetY_ = this.offsetY_;
        result.kind_ = this.kind_;
        result.sensorData_ = this.sensorData_;
        result.pressure_ = this.pressure_;
        result.timestampDelta_ = this.timestampDelta_;
        this.N();
        return result;
      }

      /**
       * As in StrokeGroupBuilder, a StrokeItem goes through the typed mergeFrom and anything else
       * to super.z_4.
       */
      @Override
      public final h6.h0_2.a_2 G(h6.h0_2 other) {
        if (other instanceof StrokeItem) {
          mergeFrom((StrokeItem) other);
        } else {
          super.z_4(other);
        }
        return this;
      }

      @Override
      public final h6.a_2.a_3 z_4(h6.h0_2 other) {
        if (other instanceof StrokeItem) {
          mergeFrom((StrokeItem) other);
        } else {
          super.z_4(other);
        }
        return this;
      }

      @Override
      public final h6.i0_2.a_2 H(h6.i_2 input, h6.q_2 extensionRegistry)
        throws IOException {
        mergeFromStream(input,extensionRegistry);
        return this;
      }

      @Override
      public final h6.a_2.a_3 y_4(h6.i_2 input, h6.q_2 extensionRegistry)
        throws IOException {
        mergeFromStream(input,extensionRegistry);
        return this;
      }

      /**
       * Scalars are taken from other only when nonzero or non-empty, so a merge can never reset a
       * value back to 0 or "". Example: this offsetX_ 5 and other offsetX_ 0 leaves 5, while other
       * offsetX_ 3 gives 3.
       */
      public final void mergeFrom(StrokeItem other) {
        if (other == StrokeItem.defaultInstance) {
          return;
        }
        {
          if (!other.getId().isEmpty()) {
            this.id_ = other.id_;
            this.O();
          }
          if (other.offsetX_ != 0) {
            offsetX_ = other.offsetX_;
            this.O();
          }
          if (other.offsetY_ != 0) {
            offsetY_ = other.offsetY_;
            this.O();
          }
          // Compared with 0 directly, the same value g() gets from STROKE_GROUP.f().
          if (other.kind_ != 0) {
            kind_ = other.kind_;
            this.O();
          }
          if (other.sensorData_ != null) {
            {
              // When both sides hold a Cursor2, a fresh builder merges this one first and other's
              // second, so where both set a value the later merge decides; when this side is null,
              // other's instance is adopted by reference.
              Cursor2 _v = other.getSensorData();
              Cursor2 mf_ = this.sensorData_;
              if (mf_ != null) {
                Cursor2.Builder _mb = Cursor2.defaultInstance.e();
                _mb.mergeFrom(mf_);
                _mb.mergeFrom(_v);
                this.sensorData_ = _mb.E();
              } else {
                this.sensorData_ = _v;
              }
              this.O();
            }
          }
          if (other.pressure_ != 0) {
            pressure_ = other.pressure_;
            this.O();
          }
          if (other.timestampDelta_ != 0) {
            timestampDelta_ = other.timestampDelta_;
            this.O();
          }
          super.M(other.c_3);
          this.O();
        }
      }

      /**
       * Same partial-read handling as StrokeGroupBuilder.mergeFromStream: whatever parsed before
       * an h6.z_2 is merged before the exception leaves.
       */
      public final void mergeFromStream(h6.i_2 input, h6.q_2 extensionRegistry)
          throws IOException {
        StrokeItem parsedMessage = null;
        try {
          parsedMessage = (StrokeItem) StrokeItem.parser.a(input, extensionRegistry);
        } catch (h6.z_2 e) {
          parsedMessage = (StrokeItem) e.a;
          throw e.d();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
      }

      /**
       * Q_2 and h0 assign d directly and call O(); M and A go through super.M.
       */
      @Override
      public final h6.w_2.b_2 Q_2(
          z0_2 unknownFields) {
        d = unknownFields;
        O();
        return this;
      }

      @Override
      public final h6.h0_2.a_2 h0(
          z0_2 unknownFields) {
        d = unknownFields;
        O();
        return this;
      }
      
      @Override
      public final h6.w_2.b_2 M(
          z0_2 unknownFields) {
        return (StrokeItemBuilder) super.M(unknownFields);
      }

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
    }

    @Override
    public final h6.h0_2.a_2 h() {
      return StrokeItem.defaultInstance.e();
    }

    @Override
    public final h6.h0_2 q() {
      return  StrokeItem.defaultInstance;
    }

    @Override
    public final h6.w_2.f_2 C() {
      h6.w_2.f_2 _accessorTable = CanvasProto.MODE_FIELD_NUMBER;
      _accessorTable.c(
          StrokeItem.class, StrokeItemBuilder.class);
      return _accessorTable;
    }

    /**
     * Presence of sensorData_ is compared before content, so a null field and an explicit empty
     * Cursor2 are not equal, in line with g() writing the latter.
     */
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
      if (!c_3.equals(other2.c_3)) {
        return false;
      }
      return true;
    }

    /**
     * Same caching rule as Dimensions.c(). Example: empty id, offsetX_ 3, every other value zero
     * and no sensor data gives m(2, 3) plus c_3.c().
     */
    @Override
    public final int c() {
      int size = b;
      if (size != -1) {
        return size;
      }

      size = 0;
      Object ref = id_;
      h6.h_2 idBytes;
      if (ref instanceof String) {
        idBytes = h6.h_2.f((String) ref);
        id_ = idBytes;
      } else {
        idBytes = (h6.h_2) ref;
      }
      if (!idBytes.isEmpty()) {
        size += h6.w_2.y(1, id_);
      }
      if (offsetX_ != 0) {
        size += h6.j_2
          .m(2, offsetX_);
      }
      if (offsetY_ != 0) {
        size += h6.j_2
          .m(3, offsetY_);
      }
      if (kind_ != ChunkType.STROKE_GROUP.f()) {
        size += h6.j_2
          .d(4, kind_);
      }
      if (sensorData_ != null) {
        size += h6.j_2
          .i(5, getSensorData());
      }
      if (pressure_ != 0) {
        size += h6.j_2
          .m(6, pressure_);
      }
      if (timestampDelta_ != 0) {
        size += h6.j_2
          .m(7, timestampDelta_);
      }
      size += c_3.c();
      b = size;
      return size;
    }

    @Override
    public final int hashCode() {
      if (a != 0) {
        return a;
      }
      // Every int is mixed in with its number even when zero, but sensorData_ only when present;
      // this keeps equal messages, which agree on presence, hashing alike.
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
      hash = (29 * hash) + c_3.hashCode();
      a = hash;
      return hash;
    }

    @Override
    public final z0_2 r() {
      return c_3;
    }

    @Override
    public final n0_2<StrokeItem> s() { 
      return parser;
    }
  }

}
