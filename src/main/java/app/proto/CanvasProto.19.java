/*
 * Defines two message classes, Brush5 and Brush7, that each carry three string fields numbered 1
 * to 3, and two enums that map named constants to integers, alongside static descriptor and
 * accessor-table handles for a wider set of types. Each message class pairs with a nested builder:
 * the builder collects field values, and build() or E() copies them into a new message;
 * mergeFromStream parses through the class's PARSER and then merges the result into the builder. A
 * message keeps each field as either a String or an h6.h_2 value and replaces it with whichever
 * form was last needed. Serialized size and hash code are computed once and cached in inherited
 * fields.
 */
package app.proto;

import ink.k0_2;
import ink.n0_2;
import h6.w_2$a;
import ink.z0_2;

import java.io.IOException;

/**
 * Static handles are grouped in pairs of a descriptor and an accessor table per type; some types
 * have only a descriptor, and type19 has only an accessor table.
 */
public final class CanvasProto {
  public static final h6.m.a_2 type1Descriptor;
  public static final h6.w_2.f_2 type1AccessorTable;
  public static final h6.m.a_2 type2Descriptor;
  public static final h6.w_2.f_2 type2AccessorTable;
  public static final h6.m.a_2 type3Descriptor;
  public static final h6.w_2.f_2 type3AccessorTable;
  public static final h6.m.a_2 type4Descriptor;
  public static final h6.w_2.f_2 type4AccessorTable;
  public static final h6.m.a_2 type5Descriptor;
  public static final h6.w_2.f_2 type5AccessorTable;
  public static final h6.m.a_2 type6Descriptor;
  /**
   * Read by Brush7: the descriptor seeds its hash and is returned by TagBuilder.o(), and the table
   * is returned by C() and L().
   */
  public static final h6.m.a_2 brush7Descriptor;
  public static final h6.w_2.f_2 brush7AccessorTable;
  /**
   * Read by Brush5 in the same way as the Brush7 pair above, through hashCode(), LabelBuilder.o(),
   * C() and L().
   */
  public static final h6.m.a_2 brush5Descriptor;
  public static final h6.w_2.f_2 brush5AccessorTable;
  public static final h6.m.a_2 type9Descriptor;
  public static final h6.w_2.f_2 type9AccessorTable;
  public static final h6.m.a_2 type10Descriptor;
  public static final h6.m.a_2 type11Descriptor;
  public static final h6.m.a_2 type12Descriptor;
  public static final h6.w_2.f_2 type12AccessorTable;
  public static final h6.m.a_2 type13Descriptor;
  public static final h6.m.a_2 type14Descriptor;
  public static final h6.m.a_2 type15Descriptor;
  public static final h6.w_2.f_2 type15AccessorTable;
  public static final h6.m.a_2 type16Descriptor;
  public static final h6.w_2.f_2 type16AccessorTable;
  public static final h6.m.a_2 type17Descriptor;
  public static final h6.w_2.f_2 type17AccessorTable;
  public static final h6.m.a_2 type18Descriptor;
  public static final h6.w_2.f_2 type18AccessorTable;
  public static final h6.w_2.f_2 type19AccessorTable;
  public static final h6.m.a_2 type20Descriptor;

  /**
   * Message with three string fields written under field numbers 1, 2 and 3, plus the inherited
   * unknown-field set c_3 that is written, sized, compared and hashed after them.
   */
  public static final class Brush5 extends h6.w_2 implements k0_2 {
    /**
     * All three fields are empty strings; e() hands out a blank builder for it, and
     * mergeFromBrush5 ignores it entirely, including its c_3.
     */
    public static final Brush5 DEFAULT_INSTANCE = new Brush5();
    /**
     * Used by mergeFromStream to read a whole message and returned by s().
     */
    public static final HeaderParser PARSER = new HeaderParser();
    /**
     * Three states: -1 not yet checked, 1 initialized, 0 not initialized; d() only ever stores 1.
     */
    public byte memoizedIsInitialized;
    /**
     * Each of the three fields holds a String or an h6.h_2; getters leave a String behind and g()
     * and c() leave an h6.h_2. Being volatile, a swap made by one thread is visible to others.
     */
    public volatile Object firstValue;
    public volatile Object secondValue;
    public volatile Object thirdValue;

    /**
     * Leaves the three fields unset, so the caller must assign them right after, as build() and
     * E() do.
     */
    public Brush5(h6.w_2.b_2 builder) {
      super(builder);
      this.memoizedIsInitialized = (byte) -1;
    }

    /**
     * Builds the empty form used by DEFAULT_INSTANCE, with all three fields set to "".
     */
    public Brush5() {
      this.memoizedIsInitialized = (byte) -1;
      this.firstValue = "";
      this.secondValue = "";
      this.thirdValue = "";
    }

    /**
     * Returns the shared brush5AccessorTable after passing the message and builder classes to its
     * c method, so every call hands back the same object.
     */
    @Override
    public final h6.w_2.f_2 C() {
      h6.w_2.f_2 accessorTable = brush5AccessorTable;
      accessorTable.c(Brush5.class, LabelBuilder.class);
      return accessorTable;
    }

    /**
     * Creates a LabelBuilder tied to the given parent rather than a standalone one.
     */
    @Override
    public final h6.h0_2.a_2 I(w_2$a builderParent) {
      return new LabelBuilder(builderParent);
    }

    /**
     * If the field holds an h6.h_2, its s() result replaces it, so the next call takes the String
     * branch; for example, a field holding encoded "red" returns "red" and stores the String.
     */
    public final String getSecondValue() {
      Object object = this.secondValue;
      if (object instanceof String) {
        return (String) object;
      }
      String decodeToString = ((h6.h_2) object).s();
      this.secondValue = decodeToString;
      return decodeToString;
    }

    /**
     * The result is memoized: the first call turns -1 into 1 and returns true, and later calls
     * return the stored answer without rechecking.
     */
    @Override
    public final boolean d() {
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

    /**
     * Same lazy String conversion as getSecondValue, applied to firstValue.
     */
    public final String getFirstValue() {
      Object object = this.firstValue;
      if (object instanceof String) {
        return (String) object;
      }

      String string = ((h6.h_2) object).s();
      this.firstValue = string;
      return string;
    }

    /**
     * Same lazy String conversion as getSecondValue, applied to thirdValue.
     */
    public final String getThirdValue() {
      Object object = this.thirdValue;
      if (object instanceof String) {
        return (String) object;
      }
      String decodeToString = ((h6.h_2) object).s();
      this.thirdValue = decodeToString;
      return decodeToString;
    }

    /**
     * Fields are written in ascending field number and c_3 last; a field whose bytes are empty is
     * skipped, so an all-empty message writes only c_3.
     */
    @Override
    public final void g(h6.j_2 codedOutputStream) throws IOException {
      // Each string field is swapped for its encoded bytes before it is written.
      Object object = this.firstValue;
      h6.h_2 bytes;
      if (object instanceof String) {
        bytes = h6.h_2.f((String) object);
        this.firstValue = bytes;
      } else {
        bytes = (h6.h_2) object;
      }
      // Emptiness is tested on the bytes, but the stored field, now the same h6.h_2, is what gets
      // written.
      if (!bytes.isEmpty()) {
        h6.w_2.M(codedOutputStream, 1, this.firstValue);
      }
      Object object2 = this.secondValue;
      h6.h_2 bytes2;
      if (object2 instanceof String) {
        bytes2 = h6.h_2.f((String) object2);
        this.secondValue = bytes2;
      } else {
        bytes2 = (h6.h_2) object2;
      }
      if (!bytes2.isEmpty()) {
        h6.w_2.M(codedOutputStream, 2, this.secondValue);
      }
      Object object3 = this.thirdValue;
      h6.h_2 bytes3;
      if (object3 instanceof String) {
        bytes3 = h6.h_2.f((String) object3);
        this.thirdValue = bytes3;
      } else {
        bytes3 = (h6.h_2) object3;
      }
      if (!bytes3.isEmpty()) {
        h6.w_2.M(codedOutputStream, 3, this.thirdValue);
      }
      this.c_3.g(codedOutputStream);
    }

    /**
     * The size is cached in b, with -1 meaning not yet computed, so only the first call does the
     * work; for example, with only secondValue set, the result is y(2, secondValue) plus c_3.c().
     */
    @Override
    public final int c() {
      int i = this.b;
      if (i != -1) {
        return i;
      }
      // Each string field is swapped for its encoded bytes before it is measured.
      int computeStringSize = 0;
      Object object = this.firstValue;
      h6.h_2 bytes;
      if (object instanceof String) {
        bytes = h6.h_2.f((String) object);
        this.firstValue = bytes;
      } else {
        bytes = (h6.h_2) object;
      }
      if (!bytes.isEmpty()) {
        computeStringSize = 0 + h6.w_2.y(1, this.firstValue);
      }
      Object object2 = this.secondValue;
      h6.h_2 bytes2;
      if (object2 instanceof String) {
        bytes2 = h6.h_2.f((String) object2);
        this.secondValue = bytes2;
      } else {
        bytes2 = (h6.h_2) object2;
      }
      if (!bytes2.isEmpty()) {
        computeStringSize += h6.w_2.y(2, this.secondValue);
      }
      Object object3 = this.thirdValue;
      h6.h_2 bytes3;
      if (object3 instanceof String) {
        bytes3 = h6.h_2.f((String) object3);
        this.thirdValue = bytes3;
      } else {
        bytes3 = (h6.h_2) object3;
      }
      if (!bytes3.isEmpty()) {
        computeStringSize += h6.w_2.y(3, this.thirdValue);
      }
      // The unknown fields are measured with c_3.c() and added to the three field sizes before
      // caching.
      int serializedSize = this.c_3.c() + computeStringSize;
      this.b = serializedSize;
      return serializedSize;
    }

    /**
     * Returns a blank builder, since e() on DEFAULT_INSTANCE skips merging.
     */
    @Override
    public final h6.h0_2.a_2 h() {
      return DEFAULT_INSTANCE.e();
    }

    /**
     * Compares through the getters, so two messages match even if one holds a String and the other
     * the equivalent h6.h_2; c_3 must match too, and a non-Brush5 argument is left to
     * super.equals.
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
        return (this.c_3.equals(brush5.c_3));
      }
      return false;
    }

    /**
     * The hash is cached in a, with 0 meaning not yet computed; a hash that happens to come out as
     * 0 is recomputed on every call.
     */
    @Override
    public final int hashCode() {
      int i = this.a;
      if (i != 0) {
        return i;
      }
      // Seeds the hash with the descriptor and the first field number.
      int w = androidx.appcompat.widget.u_2.a(brush5Descriptor, 779, 37, 1, 53);
      // Each following field adds its field number to the running value, multiplies by 53, adds
      // the field's string hash and multiplies by 37; the last step multiplies by 29 and adds the
      // hash of c_3.
      int hashCode = (getFirstValue().hashCode() + w) * 37;
      int hashCode2 = (((hashCode + 2) * 53) + getSecondValue().hashCode()) * 37;
      int hashCode3 =
          (((hashCode2 + 3) * 53) + getThirdValue().hashCode()) * 29 + this.c_3.hashCode();
      this.a = hashCode3;
      return hashCode3;
    }

    @Override
    public final h6.h0_2 q() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Exposes c_3, the same set that g() writes last and equals() compares last.
     */
    @Override
    public final z0_2 r() {
      return this.c_3;
    }

    /**
     * The parser type matches Brush5, so parsing through it yields this class.
     */
    @Override
    public final n0_2<Brush5> s() {
      return PARSER;
    }

    /**
     * A non-default message is copied into the new builder through mergeFromBrush5, so only its
     * non-empty fields and its c_3 are carried over.
     */
    @Override
    public final LabelBuilder e() {
      LabelBuilder builder;
      if (this == DEFAULT_INSTANCE) {
        builder = new LabelBuilder();
      } else {
        builder = new LabelBuilder();
        builder.mergeFromBrush5(this);
      }
      return builder;
    }

    /**
     * Mutable counterpart of Brush5; its three fields start as "" and are copied by reference into
     * each message built from it.
     */
    public static final class LabelBuilder extends h6.w_2.b_2 implements k0_2 {
      public Object firstValue;
      public Object secondValue;
      public Object thirdValue;

      public LabelBuilder() {
        this.firstValue = "";
        this.secondValue = "";
        this.thirdValue = "";
        // Reading the static field forces Brush5 to be initialized before the builder is used.
        Brush5 unused = Brush5.DEFAULT_INSTANCE;
      }

      public LabelBuilder(w_2$a builderParent) {
        super(builderParent);
        this.firstValue = "";
        this.secondValue = "";
        this.thirdValue = "";
        Brush5 unused = Brush5.DEFAULT_INSTANCE;
      }

      /**
       * Passes the unknown fields to super.M, unlike h0 and Q_2, which assign d directly.
       */
      @Override
      public final void A(z0_2 unknownFields) {
        super.M(unknownFields);
      }

      /**
       * I_2, clone and v_3 all return the result of super.I_2() typed as LabelBuilder.
       */
      @Override
      public final h6.w_2.b_2 I_2() {
        return (LabelBuilder) super.I_2();
      }

      @Override
      public final Object clone() throws CloneNotSupportedException {
        return (LabelBuilder) super.I_2();
      }

      /**
       * Builds like build() but skips the d() check, so it returns the message whatever d() would
       * report.
       */
      @Override
      public final h6.h0_2 E() {
        // The builder's current field objects are shared with the new message rather than
        // duplicated.
        Brush5 brush5 = new Brush5(this);
        brush5.firstValue = this.firstValue;
        brush5.secondValue = this.secondValue;
        brush5.thirdValue = this.thirdValue;
        N();
        return brush5;
      }

      /**
       * Replaces the builder's unknown fields outright instead of merging them.
       */
      @Override
      public final h6.h0_2.a_2 h0(z0_2 unknownFields) {
        this.d = unknownFields;
        O();
        return this;
      }

      /**
       * i and k forward to D_2 and P_2 on the superclass and return this for chaining.
       */
      @Override
      public final h6.h0_2.a_2 i(h6.m.f_2 fieldDescriptor, Object obj) {
        super.D_2(fieldDescriptor, obj);
        return this;
      }

      @Override
      public final h6.h0_2.a_2 k(h6.m.f_2 fieldDescriptor, Object obj) {
        super.P_2(fieldDescriptor, obj);
        return this;
      }

      /**
       * Returns the same shared table as Brush5.C().
       */
      @Override
      public final h6.w_2.f_2 L() {
        h6.w_2.f_2 accessorTable = brush5AccessorTable;
        accessorTable.c(Brush5.class, LabelBuilder.class);
        return accessorTable;
      }

      @Override
      public final h6.h0_2 q() {
        return Brush5.DEFAULT_INSTANCE;
      }

      /**
       * Returns the new message only when d() reports it initialized; otherwise it throws the
       * exception built by h6.a_2.a_3.B.
       */
      @Override
      public final h6.h0_2 build() {
        Brush5 obj2 = new Brush5(this);
        obj2.firstValue = this.firstValue;
        obj2.secondValue = this.secondValue;
        obj2.thirdValue = this.thirdValue;
        N();
        if (obj2.d()) {
          return obj2;
        }
        throw h6.a_2.a_3.B(obj2);
      }

      /**
       * Parses and merges through mergeFromStream, then returns this builder.
       */
      @Override
      public final h6.a_2.a_3 y_4(h6.i_2 codedInputStream, h6.q_2 extensionRegistryLite) throws IOException {
          mergeFromStream(codedInputStream, extensionRegistryLite);
          return this;
      }

      @Override
      public final h6.m.a_2 o() {
        return brush5Descriptor;
      }

      /**
       * Parses a complete Brush5 with PARSER and merges it in; on an h6.z_2 failure, the partial
       * message carried in e.a is merged before the exception from e.d() is rethrown.
       */
      public final void mergeFromStream(
          h6.i_2 codedInputStream, h6.q_2 extensionRegistryLite)
          throws IOException {
        Brush5 partial = null;
        Brush5 parsed;
        try {
          try {
            parsed = (Brush5) Brush5.PARSER.a(codedInputStream, extensionRegistryLite);
          } catch (h6.z_2 e) {
            partial = (Brush5) e.a;
            throw e.d();
          }
        } catch (Throwable t) {
          // Keeps whatever was read before the failure.
          if (partial != null) {
            mergeFromBrush5(partial);
          }
          throw t;
        }
        // Reached only when parsing finished without an exception.
        mergeFromBrush5(parsed);
      }

      /**
       * A Brush5 merges field by field; any other message type goes to super.z_4.
       */
      @Override
      public final h6.h0_2.a_2 G(h6.h0_2 message) {
        if (message instanceof Brush5) {
          mergeFromBrush5((Brush5) message);
        } else {
          super.z_4(message);
        }
        return this;
      }

      /**
       * Same stream merge as y_4, returned under a different interface type.
       */
      @Override
      public final h6.i0_2.a_2 H(h6.i_2 codedInputStream, h6.q_2 extensionRegistryLite)
          throws IOException {
        mergeFromStream(codedInputStream, extensionRegistryLite);
        return this;
      }

      @Override
      public final h6.w_2.b_2 M(z0_2 unknownFields) {
        return (LabelBuilder) super.M(unknownFields);
      }

      @Override
      public final h6.w_2.b_2 D_2(h6.m.f_2 fieldDescriptor, Object obj) {
        super.D_2(fieldDescriptor, obj);
        return this;
      }

      @Override
      public final h6.w_2.b_2 P_2(h6.m.f_2 fieldDescriptor, Object obj) {
        super.P_2(fieldDescriptor, obj);
        return this;
      }

      /**
       * Same direct replacement of d as h0.
       */
      @Override
      public final h6.w_2.b_2 Q_2(z0_2 unknownFields) {
        this.d = unknownFields;
        O();
        return this;
      }

      @Override
      public final h6.a_2.a_3 v_3() {
        return (LabelBuilder) super.I_2();
      }

      /**
       * Same dispatch as G, returned as h6.a_2.a_3.
       */
      @Override
      public final h6.a_2.a_3 z_4(h6.h0_2 message) {
        if (message instanceof Brush5) {
          mergeFromBrush5((Brush5) message);
        } else {
          super.z_4(message);
        }
        return this;
      }

      /**
       * Copies only fields that are non-empty in the source, so a builder with firstValue "a"
       * merged with a source holding "" and "b" keeps "a" and takes "b" as secondValue.
       */
      public final void mergeFromBrush5(Brush5 brush5) {
        if (brush5 == Brush5.DEFAULT_INSTANCE) {
          return;
        }
        // The getter may decode the source field and cache a String in it, but the raw field
        // object is what gets copied.
        if (!brush5.getFirstValue().isEmpty()) {
          this.firstValue = brush5.firstValue;
          O();
        }
        if (!brush5.getSecondValue().isEmpty()) {
          this.secondValue = brush5.secondValue;
          O();
        }
        if (!brush5.getThirdValue().isEmpty()) {
          this.thirdValue = brush5.thirdValue;
          O();
        }
        // The source's unknown fields are handed to super.M after the three strings.
        super.M(brush5.c_3);
        O();
      }
    }
  }

  /**
   * Same layout and behaviour as Brush5, with fields valueA, valueB and valueC under field numbers
   * 1 to 3, its own ThreeStringParser and the TagBuilder builder.
   */
  public static final class Brush7 extends h6.w_2 implements k0_2 {
    /**
     * Holds three empty strings; e() and mergeFromBrush7 treat this exact instance as having
     * nothing to copy.
     */
    public static final Brush7 DEFAULT_INSTANCE = new Brush7();
    public static final ThreeStringParser PARSER = new ThreeStringParser();
    /**
     * -1 until d() runs, then 1; 0 would make d() return false, but nothing here stores it.
     */
    public byte memoizedIsInitialized;
    public volatile Object valueA;
    public volatile Object valueB;
    public volatile Object valueC;

    /**
     * The caller must set valueA, valueB and valueC afterwards, as build() and E() do.
     */
    public Brush7(h6.w_2.b_2 proto) {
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
     * Returns brush7AccessorTable after passing both classes to its c method.
     */
    @Override
    public final h6.w_2.f_2 C() {
      h6.w_2.f_2 accessorTable = brush7AccessorTable;
      accessorTable.c(Brush7.class, TagBuilder.class);
      return accessorTable;
    }

    @Override
    public final h6.h0_2.a_2 I(w_2$a parent) {
      return new TagBuilder(parent);
    }

    /**
     * Decodes an h6.h_2 through s() on first access and caches the String.
     */
    public final String getValueC() {
      Object obj = this.valueC;
      if (obj instanceof String) {
        return (String) obj;
      }
      String stringUtf8 = ((h6.h_2) obj).s();
      this.valueC = stringUtf8;
      return stringUtf8;
    }

    public final String getValueB() {
      Object obj = this.valueB;
      if (obj instanceof String) {
        return (String) obj;
      }
      String stringUtf8 = ((h6.h_2) obj).s();
      this.valueB = stringUtf8;
      return stringUtf8;
    }

    /**
     * First call turns -1 into 1 and returns true.
     */
    @Override
    public final boolean d() {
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
      String stringUtf8 = ((h6.h_2) obj).s();
      this.valueA = stringUtf8;
      return stringUtf8;
    }

    @Override
    public final h6.h0_2.a_2 h() {
      return DEFAULT_INSTANCE.e();
    }

    /**
     * Writes valueA, valueB and valueC in field-number order, skipping empty ones, then c_3.
     */
    @Override
    public final void g(h6.j_2 codedOutputStream) throws IOException {
      // Each string field is swapped for its encoded bytes before it is written.
      Object obj = this.valueA;
      h6.h_2 bytes;
      if (obj instanceof String) {
        bytes = h6.h_2.f((String) obj);
        this.valueA = bytes;
      } else {
        bytes = (h6.h_2) obj;
      }
      if (!bytes.isEmpty()) {
        h6.w_2.M(codedOutputStream, 1, this.valueA);
      }
      Object obj2 = this.valueB;
      h6.h_2 bytes2;
      if (obj2 instanceof String) {
        bytes2 = h6.h_2.f((String) obj2);
        this.valueB = bytes2;
      } else {
        bytes2 = (h6.h_2) obj2;
      }
      if (!bytes2.isEmpty()) {
        h6.w_2.M(codedOutputStream, 2, this.valueB);
      }
      Object obj3 = this.valueC;
      h6.h_2 bytes3;
      if (obj3 instanceof String) {
        bytes3 = h6.h_2.f((String) obj3);
        this.valueC = bytes3;
      } else {
        bytes3 = (h6.h_2) obj3;
      }
      if (!bytes3.isEmpty()) {
        h6.w_2.M(codedOutputStream, 3, this.valueC);
      }
      this.c_3.g(codedOutputStream);
    }

    /**
     * Cached in b after the first call; -1 means it has not been computed yet.
     */
    @Override
    public final int c() {
      int i = this.b;
      if (i != -1) {
        return i;
      }
      // Each string field is swapped for its encoded bytes before it is measured.
      int computeStringSize = 0;
      Object obj = this.valueA;
      h6.h_2 bytes;
      if (obj instanceof String) {
        bytes = h6.h_2.f((String) obj);
        this.valueA = bytes;
      } else {
        bytes = (h6.h_2) obj;
      }
      if (!bytes.isEmpty()) {
        computeStringSize = 0 + h6.w_2.y(1, this.valueA);
      }
      Object obj2 = this.valueB;
      h6.h_2 bytes2;
      if (obj2 instanceof String) {
        bytes2 = h6.h_2.f((String) obj2);
        this.valueB = bytes2;
      } else {
        bytes2 = (h6.h_2) obj2;
      }
      if (!bytes2.isEmpty()) {
        computeStringSize += h6.w_2.y(2, this.valueB);
      }
      Object obj3 = this.valueC;
      h6.h_2 bytes3;
      if (obj3 instanceof String) {
        bytes3 = h6.h_2.f((String) obj3);
        this.valueC = bytes3;
      } else {
        bytes3 = (h6.h_2) obj3;
      }
      if (!bytes3.isEmpty()) {
        computeStringSize += h6.w_2.y(3, this.valueC);
      }
      int serializedSize = this.c_3.c() + computeStringSize;
      this.b = serializedSize;
      return serializedSize;
    }

    /**
     * Equal only when all three getter values and c_3 match; the getters decode either stored form
     * first.
     */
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
        return (this.c_3.equals(brush7.c_3));
      }
      return false;
    }

    /**
     * Cached in a; a computed value of 0 is never kept and gets recomputed.
     */
    @Override
    public final int hashCode() {
      int i = this.a;
      if (i != 0) {
        return i;
      }
      // Seeds the hash with the descriptor and the first field number.
      int w = androidx.appcompat.widget.u_2.a(brush7Descriptor, 779, 37, 1, 53);

      int hashCode = (getValueA().hashCode() + w) * 37;
      int hashCode2 = (((hashCode + 2) * 53) + getValueB().hashCode()) * 37;
      int hashCode3 =
          (((hashCode2 + 3) * 53) + getValueC().hashCode()) * 29 + this.c_3.hashCode();
      this.a = hashCode3;
      return hashCode3;
    }

    @Override
    public final h6.h0_2 q() {
      return DEFAULT_INSTANCE;
    }

    @Override
    public final z0_2 r() {
      return this.c_3;
    }

    @Override
    public final n0_2<Brush7> s() {
      return PARSER;
    }

    /**
     * The default instance yields a blank TagBuilder; any other message is merged into a new one.
     */
    @Override
    public final TagBuilder e() {
      TagBuilder builder;
      if (this == DEFAULT_INSTANCE) {
        builder = new TagBuilder();
      } else {
        builder = new TagBuilder();
        builder.mergeFromBrush7(this);
      }
      return builder;
    }

    public static final class TagBuilder extends h6.w_2.b_2 implements k0_2 {
      public Object valueA;
      public Object valueB;
      public Object valueC;

      public TagBuilder() {
        this.valueA = "";
        this.valueB = "";
        this.valueC = "";
        // Forces Brush7's class initialization before the builder is used.
        Brush7 unused = Brush7.DEFAULT_INSTANCE;
      }

      public TagBuilder(w_2$a builderParent) {
        super(builderParent);
        this.valueA = "";
        this.valueB = "";
        this.valueC = "";
        Brush7 unused = Brush7.DEFAULT_INSTANCE;
      }

      @Override
      public final void A(z0_2 unknownFields) {
        super.M(unknownFields);
      }

      /**
       * Skips DEFAULT_INSTANCE outright; otherwise empty source fields leave the builder's values
       * unchanged, and c_3 is merged last through super.M.
       */
      public final void mergeFromBrush7(Brush7 brush7) {
        if (brush7 == Brush7.DEFAULT_INSTANCE) {
          return;
        }
        if (!brush7.getValueA().isEmpty()) {
          this.valueA = brush7.valueA;
          O();
        }
        if (!brush7.getValueB().isEmpty()) {
          this.valueB = brush7.valueB;
          O();
        }
        if (!brush7.getValueC().isEmpty()) {
          this.valueC = brush7.valueC;
          O();
        }
        super.M(brush7.c_3);
        O();
      }

      /**
       * On an h6.z_2 failure, the partial message from e.a is merged first and the exception from
       * e.d() is rethrown; a clean parse is merged in whole.
       */
      public final void mergeFromStream(
          h6.i_2 codedInputStream, h6.q_2 extensionRegistryLite)
          throws IOException {
        Brush7 partial = null;
        Brush7 parsed;
        try {
          try {
            parsed = (Brush7) Brush7.PARSER.a(codedInputStream, extensionRegistryLite);
          } catch (h6.z_2 e) {
            partial = (Brush7) e.a;
            throw e.d();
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
      public final h6.h0_2.a_2 G(h6.h0_2 message) {
        if (message instanceof Brush7) {
          mergeFromBrush7((Brush7) message);
        } else {
          super.z_4(message);
        }
        return this;
      }

      /**
       * Throws the exception from h6.a_2.a_3.B when d() reports the new message uninitialized.
       */
      @Override
      public final h6.h0_2 build() {
        Brush7 obj2 = new Brush7(this);
        obj2.valueA = this.valueA;
        obj2.valueB = this.valueB;
        obj2.valueC = this.valueC;
        N();
        if (obj2.d()) {
          return obj2;
        }
        throw h6.a_2.a_3.B(obj2);
      }

      /**
       * Unlike build(), returns the message without consulting d().
       */
      @Override
      public final h6.h0_2 E() {
        Brush7 obj2 = new Brush7(this);
        obj2.valueA = this.valueA;
        obj2.valueB = this.valueB;
        obj2.valueC = this.valueC;
        N();
        return obj2;
      }

      @Override
      public final Object clone() throws CloneNotSupportedException {
        return (TagBuilder) super.I_2();
      }

      /**
       * Assigns d outright, the same as Q_2.
       */
      @Override
      public final h6.h0_2.a_2 h0(z0_2 unknownFields) {
        this.d = unknownFields;
        O();
        return this;
      }

      @Override
      public final h6.h0_2.a_2 i(
          h6.m.f_2 fieldDescriptor, Object obj) {
        super.D_2(fieldDescriptor, obj);
        return this;
      }

      @Override
      public final h6.h0_2.a_2 k(
          h6.m.f_2 fieldDescriptor, Object obj) {
        super.P_2(fieldDescriptor, obj);
        return this;
      }

      /**
       * I_2, clone and v_3 all return the copy produced by super.I_2().
       */
      @Override
      public final h6.w_2.b_2 I_2() {
        return (TagBuilder) super.I_2();
      }

      @Override
      public final h6.w_2.f_2 L() {
        h6.w_2.f_2 accessorTable = brush7AccessorTable;
        accessorTable.c(Brush7.class, TagBuilder.class);
        return accessorTable;
      }

      @Override
      public final h6.h0_2 q() {
        return Brush7.DEFAULT_INSTANCE;
      }

      /**
       * y_4 and H both read from the stream through mergeFromStream and return this builder.
       */
      @Override
      public final h6.a_2.a_3 y_4(h6.i_2 codedInputStream,
        h6.q_2 extensionRegistryLite) throws IOException {
        mergeFromStream(codedInputStream, extensionRegistryLite);
        return this;
      }

      @Override
      public final h6.i0_2.a_2 H(h6.i_2 codedInputStream,
                                                        h6.q_2 extensionRegistryLite) throws IOException {
        mergeFromStream(codedInputStream, extensionRegistryLite);
        return this;
      }

      @Override
      public final h6.m.a_2 o() {
        return brush7Descriptor;
      }

      @Override
      public final h6.w_2.b_2 M(z0_2 unknownFields) {
        return (TagBuilder) super.M(unknownFields);
      }

      @Override
      public final h6.w_2.b_2 D_2(h6.m.f_2 fieldDescriptor, Object obj) {
        super.D_2(fieldDescriptor, obj);
        return this;
      }

      @Override
      public final h6.w_2.b_2 P_2(h6.m.f_2 fieldDescriptor, Object obj) {
        super.P_2(fieldDescriptor, obj);
        return this;
      }

      @Override
      public final h6.w_2.b_2 Q_2(z0_2 unknownFields) {
        this.d = unknownFields;
        O();
        return this;
      }

      @Override
      public final h6.a_2.a_3 v_3() {
        return (TagBuilder) super.I_2();
      }

      /**
       * Brush7 merges field by field; any other message is passed to super.z_4.
       */
      @Override
      public final h6.a_2.a_3 z_4(h6.h0_2 message) {
        if (message instanceof Brush7) {
          mergeFromBrush7((Brush7) message);
        } else {
          super.z_4(message);
        }
        return this;
      }
    }
  }

  /**
   * Seven blend values numbered 0 to 6, plus UNRECOGNIZED, which carries -1.
   */
  public enum BlendMode implements h6.y_2.a_2 {
    SOURCE_OVER(0), DESTINATION_OVER(1), DESTINATION_OUT(2), LIGHTER(3), COPY(4), MIN(5), MAX(6), UNRECOGNIZED(-1);

    public final int number;

    static {
      // Loads the value array when the enum is initialized.
      values();
    }

    BlendMode(int i) {
      this.number = i;
    }

    /**
     * Returns the stored number, except for UNRECOGNIZED, which throws instead of returning -1.
     */
    @Override
    public final int f() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return this.number;
    }
  }

  /**
   * Four pointer kinds numbered 0 to 3, plus UNRECOGNIZED at -1.
   */
  public enum PointerType implements h6.y_2.a_2 {
    PEN(0), TOUCH(1), MOUSE(2), CONTROLLER(3), UNRECOGNIZED(-1);

    public final int number;

    static {
      // Loads the value array when the enum is initialized.
      values();
    }

    PointerType(int i) {
      this.number = i;
    }

    /**
     * For example, MOUSE returns 2, while UNRECOGNIZED throws IllegalArgumentException rather than
     * returning -1.
     */
    @Override
    public final int f() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return this.number;
    }
  }
}
