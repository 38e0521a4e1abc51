/*
 * Defines the Brush3 message and the JitterMode enum, and writes Brush3's fields to an h6.j_2
 * output in a fixed order. c() works out the total encoded size once, keeps it in b, and records
 * the payload size of each packed list in the matching *MemoizedSize field. g() calls c() first
 * and then writes each field, reading those recorded sizes as the length placed before each list.
 * Both methods turn a String name_ or colorName_ into its h6.h_2 bytes and store the bytes back,
 * so later calls skip the conversion. equals() compares the fields in the same order, and e() and
 * h() produce Builders.
 */
package app.proto;

import ink.k0_2;
import support.PackedFloatWriter;

import java.io.IOException;

public final class CanvasProto {
  public static final h6.m.a_2 MESSAGE_1_DESCRIPTOR;
  public static final h6.w_2.f_2 MESSAGE_1_ACCESSOR_TABLE;
  public static final h6.m.a_2 MESSAGE_2_DESCRIPTOR;
  public static final h6.w_2.f_2 MESSAGE_2_ACCESSOR_TABLE;
  public static final h6.m.a_2 MESSAGE_3_DESCRIPTOR;
  public static final h6.w_2.f_2 MESSAGE_3_ACCESSOR_TABLE;
  public static final h6.m.a_2 MESSAGE_4_DESCRIPTOR;
  public static final h6.w_2.f_2 MESSAGE_4_ACCESSOR_TABLE;
  public static final h6.w_2.f_2 MESSAGE_5_ACCESSOR_TABLE;
  public static final h6.m.a_2 MESSAGE_6_DESCRIPTOR;
  public static final h6.w_2.f_2 MESSAGE_6_ACCESSOR_TABLE;
  public static final h6.w_2.f_2 MESSAGE_7_ACCESSOR_TABLE;
  public static final h6.w_2.f_2 MESSAGE_8_ACCESSOR_TABLE;
  public static final h6.m.a_2 MESSAGE_9_DESCRIPTOR;
  public static final h6.w_2.f_2 MESSAGE_10_ACCESSOR_TABLE;
  public static final h6.m.a_2 MESSAGE_12_DESCRIPTOR;
  public static final h6.w_2.f_2 MESSAGE_12_ACCESSOR_TABLE;
  public static final h6.m.a_2 MESSAGE_13_DESCRIPTOR;
  public static final h6.w_2.f_2 MESSAGE_13_ACCESSOR_TABLE;
  public static final h6.m.a_2 MESSAGE_15_DESCRIPTOR;
  public static final h6.m.a_2 MESSAGE_16_DESCRIPTOR;
  public static final h6.w_2.f_2 MESSAGE_17_ACCESSOR_TABLE;
  public static final h6.m.a_2 MESSAGE_18_DESCRIPTOR;
  public static final h6.m.a_2 MESSAGE_19_DESCRIPTOR;
  public static final h6.w_2.f_2 MESSAGE_19_ACCESSOR_TABLE;
  public static final h6.w_2.f_2 MESSAGE_20_ACCESSOR_TABLE;
  public static final h6.m.a_2 MESSAGE_21_DESCRIPTOR;
  public static final h6.w_2.f_2 MESSAGE_21_ACCESSOR_TABLE;
  public static final h6.w_2.f_2 MESSAGE_23_ACCESSOR_TABLE;
  public static final h6.w_2.f_2 MESSAGE_25_ACCESSOR_TABLE;
  public static final h6.m.a_2 MESSAGE_26_DESCRIPTOR;
  public static final h6.w_2.f_2 MESSAGE_26_ACCESSOR_TABLE;

  /**
   * Each constant keeps its wire number in value; UNRECOGNIZED carries -1 and is refused by f().
   */
  public enum JitterMode
      implements h6.y_2.a_2 {
    NONE(0),
    RANDOM(1),
    TRAJECTORY(2),
    UNRECOGNIZED(-1),
    ;

    static {
      values();
    }

    /**
     * Returns value for NONE, RANDOM and TRAJECTORY (0, 1, 2), but throws for UNRECOGNIZED so -1
     * is never handed out as a number.
     */
    @Override
    public final int f() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    public final int value;

    private JitterMode(int value) {
      this.value = value;
    }
  }

  /**
   * Holds fifteen float lists, two scalar floats, two text fields, a flags int, an int list and an
   * optional Stroke; it is sized by c() and written by g(), which must agree field by field.
   */
  public static final class Brush3 extends
      h6.w_2
      implements k0_2 {
    /**
     * Built once in the static initializer; e() checks for this exact instance, and h() builds
     * from it.
     */
    public static final Brush3 DEFAULT_INSTANCE;

    static {
      DEFAULT_INSTANCE = new Brush3();
    }

    // Packed payload sizes computed by c() and reused by g().
    public int boundsMemoizedSize = -1;
    public int pointsXMemoizedSize = -1;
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
    public int inputTypesMemoizedSize = -1;
    /**
     * -1 means not yet checked, 1 true, 0 false; d() reads and sets it.
     */
    public byte memoizedInitialized = -1;
    // Holds either a String or its cached h6.h_2 bytes.
    public volatile Object name_;
    public h6.y_2.b_2 bounds_;
    public h6.y_2.b_2 pointsX_;
    public h6.y_2.b_2 pointsY_;
    public h6.y_2.b_2 pointsZ_;
    public h6.y_2.b_2 pointsHeading_;
    public h6.y_2.b_2 pointsVelocity_;
    public h6.y_2.b_2 opacity2_;
    public h6.y_2.b_2 angles_;
    public h6.y_2.b_2 pointsTime_;
    public h6.y_2.b_2 delay_;
    public h6.y_2.b_2 accelerations_;
    public h6.y_2.b_2 jitters_;
    public h6.y_2.b_2 gravity_;
    public h6.y_2.b_2 drag_;
    public h6.y_2.b_2 seed_;
    // Holds either a String or its cached h6.h_2 bytes.
    public volatile Object colorName_;
    /**
     * Written element by element as an int list rather than a fixed-width float list, so its
     * payload size depends on the values.
     */
    public h6.y_2.c inputTypes_;
    /**
     * Null means absent: g() and c() skip it, and equals() checks that presence matches before
     * comparing contents.
     */
    public Stroke extra_;
    public int flags_;
    public float opacity_;
    public float angle_;

    /**
     * For the shared default instance it returns a new Builder with nothing merged; any other
     * instance has its fields copied in through mergeFrom(this).
     */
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

    /**
     * With the starting value -1, the first call stores 1 and returns true; later calls return the
     * stored answer, and a stored 0 would give false.
     */
    @Override
    public final boolean d() {
      byte isInitialized = memoizedInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedInitialized = 1;
      return true;
    }

    @Override
    public final void g(h6.j_2 output)
                        throws IOException {
      // Must come first, because the length written before each packed list is read from the
      // *MemoizedSize fields that only c() fills in.
      c();
      Object nameRef = name_;
      h6.h_2 nameBytes;
      // Caches the encoded bytes in name_ so the emptiness check and any later call use the same
      // h6.h_2 without encoding again.
      if (nameRef instanceof String) {
        nameBytes = h6.h_2.f((String) nameRef);
        name_ = nameBytes;
      } else {
        nameBytes = (h6.h_2) nameRef;
      }
      if (!nameBytes.isEmpty()) {
        h6.w_2.M(output, 1, name_);
      }
      // The test treats -0.0F as equal to 0F, so negative zero is left out here and in c(), while
      // NaN is not equal to 0F and is written.
      if (angle_ != 0F) {
        output.y(angle_, 2);
      }
      if (opacity_ != 0F) {
        output.y(opacity_, 3);
      }
      // An empty list writes neither the constant nor the length; for a list of 3 floats,
      // boundsMemoizedSize is 12, and that value follows 34.
      if (bounds_.size() > 0) {
        output.L(34);
        output.L(boundsMemoizedSize);
      }
      // The loop only advances by the index that PackedFloatWriter.write returns, so that return
      // value must grow until it reaches bounds_.size().
      for (int i = 0; i < bounds_.size(); ) {
        i = PackedFloatWriter.write((h6.u_2) bounds_, i, output, i, 1);
      }
      if (pointsX_.size() > 0) {
        output.L(42);
        output.L(pointsXMemoizedSize);
      }
      for (int i = 0; i < pointsX_.size(); ) {
        i = PackedFloatWriter.write((h6.u_2) pointsX_, i, output, i, 1);
      }
      if (pointsY_.size() > 0) {
        output.L(50);
        output.L(pointsYMemoizedSize);
      }
      for (int i = 0; i < pointsY_.size(); ) {
        i = PackedFloatWriter.write((h6.u_2) pointsY_, i, output, i, 1);
      }
      if (pointsZ_.size() > 0) {
        output.L(58);
        output.L(pointsZMemoizedSize);
      }
      for (int i = 0; i < pointsZ_.size(); ) {
        i = PackedFloatWriter.write((h6.u_2) pointsZ_, i, output, i, 1);
      }
      if (pointsHeading_.size() > 0) {
        output.L(66);
        output.L(pointsHeadingMemoizedSize);
      }
      for (int i = 0; i < pointsHeading_.size(); ) {
        i = PackedFloatWriter.write((h6.u_2) pointsHeading_, i, output, i, 1);
      }
      if (pointsVelocity_.size() > 0) {
        output.L(74);
        output.L(pointsVelocityMemoizedSize);
      }
      for (int i = 0; i < pointsVelocity_.size(); ) {
        i = PackedFloatWriter.write((h6.u_2) pointsVelocity_, i, output, i, 1);
      }
      if (opacity2_.size() > 0) {
        output.L(82);
        output.L(opacity2MemoizedSize);
      }
      for (int i = 0; i < opacity2_.size(); ) {
        i = PackedFloatWriter.write((h6.u_2) opacity2_, i, output, i, 1);
      }
      if (angles_.size() > 0) {
        output.L(90);
        output.L(anglesMemoizedSize);
      }
      for (int i = 0; i < angles_.size(); ) {
        i = PackedFloatWriter.write((h6.u_2) angles_, i, output, i, 1);
      }
      if (pointsTime_.size() > 0) {
        output.L(98);
        output.L(pointsTimeMemoizedSize);
      }
      for (int i = 0; i < pointsTime_.size(); ) {
        i = PackedFloatWriter.write((h6.u_2) pointsTime_, i, output, i, 1);
      }
      if (delay_.size() > 0) {
        output.L(106);
        output.L(delayMemoizedSize);
      }
      for (int i = 0; i < delay_.size(); ) {
        i = PackedFloatWriter.write((h6.u_2) delay_, i, output, i, 1);
      }
      if (accelerations_.size() > 0) {
        output.L(114);
        output.L(accelerationsMemoizedSize);
      }
      for (int i = 0; i < accelerations_.size(); ) {
        i = PackedFloatWriter.write((h6.u_2) accelerations_, i, output, i, 1);
      }
      if (jitters_.size() > 0) {
        output.L(122);
        output.L(jittersMemoizedSize);
      }
      for (int i = 0; i < jitters_.size(); ) {
        i = PackedFloatWriter.write((h6.u_2) jitters_, i, output, i, 1);
      }
      if (gravity_.size() > 0) {
        output.L(130);
        output.L(gravityMemoizedSize);
      }
      for (int i = 0; i < gravity_.size(); ) {
        i = PackedFloatWriter.write((h6.u_2) gravity_, i, output, i, 1);
      }
      if (drag_.size() > 0) {
        output.L(138);
        output.L(dragMemoizedSize);
      }
      for (int i = 0; i < drag_.size(); ) {
        i = PackedFloatWriter.write((h6.u_2) drag_, i, output, i, 1);
      }
      if (seed_.size() > 0) {
        output.L(146);
        output.L(seedMemoizedSize);
      }
      for (int i = 0; i < seed_.size(); ) {
        i = PackedFloatWriter.write((h6.u_2) seed_, i, output, i, 1);
      }
      // Skipped when zero, matching c(), which only counts it under the same condition.
      if (flags_ != 0) {
        output.K(19, flags_);
      }
      Object colorNameRef = colorName_;
      h6.h_2 colorNameBytes;
      if (colorNameRef instanceof String) {
        colorNameBytes = h6.h_2.f((String) colorNameRef);
        colorName_ = colorNameBytes;
      } else {
        colorNameBytes = (h6.h_2) colorNameRef;
      }
      if (!colorNameBytes.isEmpty()) {
        h6.w_2.M(output, 20, colorName_);
      }
      // The constant 170 goes out only for a non-empty list; c() counts two header bytes for it,
      // as it does for the other constants of 128 and above.
      if (inputTypes_.size() > 0) {
        output.L(170);
        output.L(inputTypesMemoizedSize);
      }
      // Each element is written separately through the h6.x view, so the bytes written must total
      // inputTypesMemoizedSize, which c() sums with h6.j_2.n over the same elements.
      for (int i = 0; i < inputTypes_.size(); i++) {
        output.L(((h6.x) inputTypes_).f(i));
      }
      // Writes the value from getSubStyle() under number 22, but only when extra_ is set,
      // mirroring the size added in c().
      if (extra_ != null) {
        output.C(22, getSubStyle());
      }
      // Written last, after every declared field; c() adds c_3.c() at the same point, so the sizes
      // stay in step.
      c_3.g(output);
    }

    /**
     * Returns the value kept in b when it is not -1; otherwise it sums every present field, stores
     * the total in b, and as it goes fills the *MemoizedSize fields that g() relies on.
     */
    @Override
    public final int c() {
      int size = b;
      if (size != -1) return size;

      Object nameRef = name_;
      h6.h_2 nameBytes;
      if (nameRef instanceof String) {
        nameBytes = h6.h_2.f((String) nameRef);
        name_ = nameBytes;
      } else {
        nameBytes = (h6.h_2) nameRef;
      }
      // Starts from zero only after the cache check, so a stored total is returned without
      // recounting or refreshing any *MemoizedSize field.
      size = 0;
      if (!nameBytes.isEmpty()) {
        size += h6.w_2.y(1, name_);
      }
      // Only the field number goes to h6.j_2.e; the float value does not affect the count, so each
      // present float costs the same.
      if (angle_ != 0F) {
        size += h6.j_2
          .e(2);
      }
      if (opacity_ != 0F) {
        size += h6.j_2
          .e(3);
      }
      {
        int dataSize = 0;
        // Each float takes 4 bytes, so a list of 5 values gives a dataSize of 20 whatever its
        // contents.
        dataSize = 4 * bounds_.size();
        size += dataSize;
        // One header byte is added for the lists whose constant in g() is below 128 (34 to 122),
        // plus the size h6.j_2.g gives for the length; empty lists add nothing.
        if (!bounds_.isEmpty()) {
          size += 1;
          size += h6.j_2
            .g(dataSize);
        }
        // Stored even for an empty list (as 0), so g() never reads a stale value for a list that
        // has shrunk to empty.
        boundsMemoizedSize = dataSize;
      }
      {
        int dataSize = 0;
        dataSize = 4 * pointsX_.size();
        size += dataSize;
        if (!pointsX_.isEmpty()) {
          size += 1;
          size += h6.j_2
            .g(dataSize);
        }
        pointsXMemoizedSize = dataSize;
      }
      {
        int dataSize = 0;
        dataSize = 4 * pointsY_.size();
        size += dataSize;
        if (!pointsY_.isEmpty()) {
          size += 1;
          size += h6.j_2
            .g(dataSize);
        }
        pointsYMemoizedSize = dataSize;
      }
      {
        int dataSize = 0;
        dataSize = 4 * pointsZ_.size();
        size += dataSize;
        if (!pointsZ_.isEmpty()) {
          size += 1;
          size += h6.j_2
            .g(dataSize);
        }
        pointsZMemoizedSize = dataSize;
      }
      {
        int dataSize = 0;
        dataSize = 4 * pointsHeading_.size();
        size += dataSize;
        if (!pointsHeading_.isEmpty()) {
          size += 1;
          size += h6.j_2
            .g(dataSize);
        }
        pointsHeadingMemoizedSize = dataSize;
      }
      {
        int dataSize = 0;
        dataSize = 4 * pointsVelocity_.size();
        size += dataSize;
        if (!pointsVelocity_.isEmpty()) {
          size += 1;
          size += h6.j_2
            .g(dataSize);
        }
        pointsVelocityMemoizedSize = dataSize;
      }
      {
        int dataSize = 0;
        dataSize = 4 * opacity2_.size();
        size += dataSize;
        if (!opacity2_.isEmpty()) {
          size += 1;
          size += h6.j_2
            .g(dataSize);
        }
        opacity2MemoizedSize = dataSize;
      }
      {
        int dataSize = 0;
        dataSize = 4 * angles_.size();
        size += dataSize;
        if (!angles_.isEmpty()) {
          size += 1;
          size += h6.j_2
            .g(dataSize);
        }
        anglesMemoizedSize = dataSize;
      }
      {
        int dataSize = 0;
        dataSize = 4 * pointsTime_.size();
        size += dataSize;
        if (!pointsTime_.isEmpty()) {
          size += 1;
          size += h6.j_2
            .g(dataSize);
        }
        pointsTimeMemoizedSize = dataSize;
      }
      {
        int dataSize = 0;
        dataSize = 4 * delay_.size();
        size += dataSize;
        if (!delay_.isEmpty()) {
          size += 1;
          size += h6.j_2
            .g(dataSize);
        }
        delayMemoizedSize = dataSize;
      }
      {
        int dataSize = 0;
        dataSize = 4 * accelerations_.size();
        size += dataSize;
        if (!accelerations_.isEmpty()) {
          size += 1;
          size += h6.j_2
            .g(dataSize);
        }
        accelerationsMemoizedSize = dataSize;
      }
      {
        int dataSize = 0;
        dataSize = 4 * jitters_.size();
        size += dataSize;
        if (!jitters_.isEmpty()) {
          size += 1;
          size += h6.j_2
            .g(dataSize);
        }
        jittersMemoizedSize = dataSize;
      }
      {
        int dataSize = 0;
        dataSize = 4 * gravity_.size();
        size += dataSize;
        if (!gravity_.isEmpty()) {
          // Two header bytes here, as for drag_ and seed_, because their constants in g() (130,
          // 138, 146) are 128 or above, unlike the lists before them.
          size += 2;
          size += h6.j_2
            .g(dataSize);
        }
        this.gravityMemoizedSize = dataSize;
      }
      {
        int dataSize = 0;
        dataSize = 4 * drag_.size();
        size += dataSize;
        if (!drag_.isEmpty()) {
          size += 2;
          size += h6.j_2
            .g(dataSize);
        }
        this.dragMemoizedSize = dataSize;
      }
      {
        int dataSize = 0;
        dataSize = 4 * seed_.size();
        size += dataSize;
        if (!seed_.isEmpty()) {
          size += 2;
          size += h6.j_2
            .g(dataSize);
        }
        this.seedMemoizedSize = dataSize;
      }
      if (flags_ != 0) {
        size += h6.j_2
          .m(19, flags_);
      }
      Object colorNameRef = colorName_;
      h6.h_2 colorNameBytes;
      if (colorNameRef instanceof String) {
        colorNameBytes = h6.h_2.f((String) colorNameRef);
        colorName_ = colorNameBytes;
      } else {
        colorNameBytes = (h6.h_2) colorNameRef;
      }
      if (!colorNameBytes.isEmpty()) {
        size += h6.w_2.y(20, colorName_);
      }
      {
        int dataSize = 0;
        // Sums a separate size for each element rather than multiplying by a fixed width, because
        // these entries are not fixed-size floats.
        for (int i = 0; i < inputTypes_.size(); i++) {
          dataSize += h6.j_2
            .n(((h6.x) inputTypes_).f(i));
        }
        size += dataSize;
        if (!inputTypes_.isEmpty()) {
          size += 2;
          size += h6.j_2
            .g(dataSize);
        }
        inputTypesMemoizedSize = dataSize;
      }
      if (extra_ != null) {
        size += h6.j_2
          .i(22, getSubStyle());
      }
      // Counted last, in the same position where g() writes c_3, before the total is cached in b.
      size += c_3.c();
      b = size;
      return size;
    }

    /**
     * Compares field by field in the same order as g(); any object that is not a Brush3 is handed
     * to super.equals.
     */
    @Override
    public final boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof Brush3)) {
        return super.equals(obj);
      }
      Brush3 other = (Brush3) obj;

      if (!getName()
          .equals(other.getName())) return false;
      // Compares the bit patterns rather than using ==, so two NaNs count as equal while 0.0F and
      // -0.0F do not.
      if (Float.floatToIntBits(angle_)
          != Float.floatToIntBits(
              other.angle_)) return false;
      if (Float.floatToIntBits(opacity_)
          != Float.floatToIntBits(
              other.opacity_)) return false;
      if (!bounds_
          .equals(other.bounds_)) return false;
      if (!pointsX_
          .equals(other.pointsX_)) return false;
      if (!pointsY_
          .equals(other.pointsY_)) return false;
      if (!pointsZ_
          .equals(other.pointsZ_)) return false;
      if (!pointsHeading_
          .equals(other.pointsHeading_)) return false;
      if (!pointsVelocity_
          .equals(other.pointsVelocity_)) return false;
      if (!opacity2_
          .equals(other.opacity2_)) return false;
      if (!angles_
          .equals(other.angles_)) return false;
      if (!pointsTime_
          .equals(other.pointsTime_)) return false;
      if (!delay_
          .equals(other.delay_)) return false;
      if (!accelerations_
          .equals(other.accelerations_)) return false;
      if (!jitters_
          .equals(other.jitters_)) return false;
      if (!gravity_
          .equals(other.gravity_)) return false;
      if (!drag_
          .equals(other.drag_)) return false;
      if (!seed_
          .equals(other.seed_)) return false;
      if (flags_
          != other.flags_) return false;
      if (!getColorName()
          .equals(other.getColorName())) return false;
      if (!inputTypes_
          .equals(other.inputTypes_)) return false;
      // Both must have extra_ set or both unset; getSubStyle() values are compared only when it is
      // set.
      if ((extra_ != null) != (other.extra_ != null)) return false;
      if (extra_ != null) {
        if (!getSubStyle()
            .equals(other.getSubStyle())) return false;
      }
      // Instances that match on every declared field still differ if their c_3 values differ.
      if (!c_3.equals(other.c_3)) return false;
      return true;
    }

    /**
     * Returns DEFAULT_INSTANCE.e(), which by e()'s check is a new Builder with nothing merged into
     * it.
     */
    @Override
    public final h6.h0_2.a_2 h() {
      return DEFAULT_INSTANCE.e();
    }
  }
}
