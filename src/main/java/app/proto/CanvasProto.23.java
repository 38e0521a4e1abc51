/*
 * Declares static descriptor and accessor-table fields named for a run of messages, a Bounds
 * message of sixteen float fields with its Builder and parser, and three enums whose constants
 * carry fixed numbers. Values are set on a Builder, copied into a new Bounds by E(), and returned
 * by build() after the d() check. A Bounds writes only its non-zero floats, in field-number order
 * 1 to 16. It caches its computed size in b and its hash in a. The stream form of
 * Builder.mergeFrom parses through PARSER and then merges the parsed result field by field.
 */
package app.proto;

import ink.k0_2;
import ink.n0_2;
import ink.z0_2;

import java.io.IOException;

public final class CanvasProto {

  /**
   * Bounds and its Builder read pathDescriptor and pathAccessorTable from this group, for o(),
   * L(), C() and the hash seed.
   */
  public static final h6.m.a_2 firstMessageDescriptor;
  public static final h6.w_2.f_2 firstMessageAccessorTable;
  public static final h6.m.a_2 pathDescriptor;
  public static final h6.w_2.f_2 pathAccessorTable;
  public static final h6.m.a_2 thirdMessageDescriptor;
  public static final h6.w_2.f_2 thirdMessageAccessorTable;
  public static final h6.m.a_2 fourthMessageDescriptor;
  public static final h6.w_2.f_2 fourthMessageAccessorTable;
  public static final h6.m.a_2 fifthMessageDescriptor;
  public static final h6.w_2.f_2 fifthMessageAccessorTable;
  public static final h6.m.a_2 sixthMessageDescriptor;
  public static final h6.w_2.f_2 sixthMessageAccessorTable;
  public static final h6.w_2.f_2 seventhMessageAccessorTable;
  public static final h6.m.a_2 eighthMessageDescriptor;
  public static final h6.w_2.f_2 eighthMessageAccessorTable;
  public static final h6.m.a_2 ninthMessageDescriptor;
  public static final h6.w_2.f_2 ninthMessageAccessorTable;
  public static final h6.m.a_2 tenthMessageDescriptor;
  public static final h6.w_2.f_2 tenthMessageAccessorTable;
  public static final h6.m.a_2 eleventhMessageDescriptor;
  public static final h6.m.a_2 twelfthMessageDescriptor;
  public static final h6.m.a_2 thirteenthMessageDescriptor;
  public static final h6.w_2.f_2 thirteenthMessageAccessorTable;
  public static final h6.m.a_2 fourteenthMessageDescriptor;
  public static final h6.m.a_2 fifteenthMessageDescriptor;
  public static final h6.m.a_2 sixteenthMessageDescriptor;
  public static final h6.w_2.f_2 sixteenthMessageAccessorTable;
  public static final h6.m.a_2 seventeenthMessageDescriptor;
  public static final h6.w_2.f_2 seventeenthMessageAccessorTable;
  public static final h6.m.a_2 eighteenthMessageDescriptor;
  public static final h6.w_2.f_2 eighteenthMessageAccessorTable;
  public static final h6.m.a_2 nineteenthMessageDescriptor;
  public static final h6.m.a_2 twentiethMessageDescriptor;
  public static final h6.w_2.f_2 twentiethMessageAccessorTable;

  public static final class Bounds extends
      h6.w_2 implements
      k0_2 {
    /**
     * Shared empty instance returned by q() on both Bounds and Builder; e() compares against it by
     * identity, and Builder.mergeFrom(Bounds) returns at once when given it.
     */
    public static final Bounds defaultInstance =
        new Bounds();
    @Override
    public final h6.h0_2 q() {
      return defaultInstance;
    }

    /**
     * Field numbers 1 to 16 follow declaration order, m00_ through m33_, in g(), c() and
     * mergeFrom. A value of 0, or -0.0F, which compares equal to 0F, counts as absent and is
     * neither written nor merged.
     */
    public float m00_;
    public float m01_;
    public float m02_;
    public float m03_;
    public float m10_;
    public float m11_;
    public float m12_;
    public float m13_;
    public float m20_;
    public float m21_;
    public float m22_;
    public float m23_;
    public float m30_;
    public float m31_;
    public float m32_;
    public float m33_;

    /**
     * Tri-state cache for d(): -1 means not yet checked, 1 means true, 0 means false.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * No field is checked, so the first call sets the cache to 1 and returns true. Because the
     * field is public, a 0 stored from outside makes every later call return false.
     */
    @Override
    public final boolean d() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    // Only non-zero values are written.
    @Override
    public final void g(h6.j_2 output)
                            throws IOException {
      // Fields go out in ascending number. NaN passes the != 0F test and is written, while -0.0F
      // is skipped. For example, with only m11_ = 2.5F set, one value is written, with field
      // number 6.
      if (m00_ != 0F) {
        output.y(m00_, 1);
      }
      if (m01_ != 0F) {
        output.y(m01_, 2);
      }
      if (m02_ != 0F) {
        output.y(m02_, 3);
      }
      if (m03_ != 0F) {
        output.y(m03_, 4);
      }
      if (m10_ != 0F) {
        output.y(m10_, 5);
      }
      if (m11_ != 0F) {
        output.y(m11_, 6);
      }
      if (m12_ != 0F) {
        output.y(m12_, 7);
      }
      if (m13_ != 0F) {
        output.y(m13_, 8);
      }
      if (m20_ != 0F) {
        output.y(m20_, 9);
      }
      if (m21_ != 0F) {
        output.y(m21_, 10);
      }
      if (m22_ != 0F) {
        output.y(m22_, 11);
      }
      if (m23_ != 0F) {
        output.y(m23_, 12);
      }
      if (m30_ != 0F) {
        output.y(m30_, 13);
      }
      if (m31_ != 0F) {
        output.y(m31_, 14);
      }
      if (m32_ != 0F) {
        output.y(m32_, 15);
      }
      if (m33_ != 0F) {
        output.y(m33_, 16);
      }
      // The contents of c_3 are written after all the float fields.
      c_3.g(output);
    }

    /**
     * c() must count exactly the fields g() writes, using the same != 0F tests, so the two stay in
     * step whenever a field is added or removed.
     */
    @Override
    public final int c() {
      // b holds the size once it is computed; -1 means not yet computed, and any other value is
      // returned without recounting.
      int size = b;
      if (size != -1) return size;

      size = 0;
      if (m00_ != 0F) {
        size += h6.j_2
          .e(1);
      }
      if (m01_ != 0F) {
        size += h6.j_2
          .e(2);
      }
      if (m02_ != 0F) {
        size += h6.j_2
          .e(3);
      }
      if (m03_ != 0F) {
        size += h6.j_2
          .e(4);
      }
      if (m10_ != 0F) {
        size += h6.j_2
          .e(5);
      }
      if (m11_ != 0F) {
        size += h6.j_2
          .e(6);
      }
      if (m12_ != 0F) {
        size += h6.j_2
          .e(7);
      }
      if (m13_ != 0F) {
        size += h6.j_2
          .e(8);
      }
      if (m20_ != 0F) {
        size += h6.j_2
          .e(9);
      }
      if (m21_ != 0F) {
        size += h6.j_2
          .e(10);
      }
      if (m22_ != 0F) {
        size += h6.j_2
          .e(11);
      }
      if (m23_ != 0F) {
        size += h6.j_2
          .e(12);
      }
      if (m30_ != 0F) {
        size += h6.j_2
          .e(13);
      }
      if (m31_ != 0F) {
        size += h6.j_2
          .e(14);
      }
      if (m32_ != 0F) {
        size += h6.j_2
          .e(15);
      }
      if (m33_ != 0F) {
        size += h6.j_2
          .e(16);
      }
      // The total, including c_3.c(), is stored in b, so a later change to a public float field
      // does not show up in a repeated call.
      size += c_3.c();
      b = size;
      return size;
    }

    /**
     * Two Bounds are equal when all sixteen floats match bit for bit and their c_3 values are
     * equal.
     */
    @Override
    public final boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      // A non-Bounds argument goes to the superclass comparison instead of being rejected here.
      if (!(obj instanceof Bounds)) {
        return super.equals(obj);
      }
      Bounds other = (Bounds) obj;

      // Bit comparison makes a NaN equal to the same NaN and treats 0.0F and -0.0F as different,
      // even though g() writes neither zero.
      if (Float.floatToIntBits(m00_)
          != Float.floatToIntBits(
              other.m00_)) return false;
      if (Float.floatToIntBits(m01_)
          != Float.floatToIntBits(
              other.m01_)) return false;
      if (Float.floatToIntBits(m02_)
          != Float.floatToIntBits(
              other.m02_)) return false;
      if (Float.floatToIntBits(m03_)
          != Float.floatToIntBits(
              other.m03_)) return false;
      if (Float.floatToIntBits(m10_)
          != Float.floatToIntBits(
              other.m10_)) return false;
      if (Float.floatToIntBits(m11_)
          != Float.floatToIntBits(
              other.m11_)) return false;
      if (Float.floatToIntBits(m12_)
          != Float.floatToIntBits(
              other.m12_)) return false;
      if (Float.floatToIntBits(m13_)
          != Float.floatToIntBits(
              other.m13_)) return false;
      if (Float.floatToIntBits(m20_)
          != Float.floatToIntBits(
              other.m20_)) return false;
      if (Float.floatToIntBits(m21_)
          != Float.floatToIntBits(
              other.m21_)) return false;
      if (Float.floatToIntBits(m22_)
          != Float.floatToIntBits(
              other.m22_)) return false;
      if (Float.floatToIntBits(m23_)
          != Float.floatToIntBits(
              other.m23_)) return false;
      if (Float.floatToIntBits(m30_)
          != Float.floatToIntBits(
              other.m30_)) return false;
      if (Float.floatToIntBits(m31_)
          != Float.floatToIntBits(
              other.m31_)) return false;
      if (Float.floatToIntBits(m32_)
          != Float.floatToIntBits(
              other.m32_)) return false;
      if (Float.floatToIntBits(m33_)
          != Float.floatToIntBits(
              other.m33_)) return false;
      if (!c_3.equals(other.c_3)) return false;
      return true;
    }

    /**
     * Once a is non-zero it is returned directly, so the hash is computed only once per instance
     * unless the result comes out 0.
     */
    @Override
    public final int hashCode() {
      if (a != 0) {
        return a;
      }
      // Each step mixes one float field together with its field number into the hash.
      int hash = androidx.appcompat.widget.u_2.a(pathDescriptor, 779, 37, 1, 53);
      hash = b0.c.a(m00_, hash, 37, 2, 53);
      hash = b0.c.a(m01_, hash, 37, 3, 53);
      hash = b0.c.a(m02_, hash, 37, 4, 53);
      hash = b0.c.a(m03_, hash, 37, 5, 53);
      hash = b0.c.a(m10_, hash, 37, 6, 53);
      hash = b0.c.a(m11_, hash, 37, 7, 53);
      hash = b0.c.a(m12_, hash, 37, 8, 53);
      hash = b0.c.a(m13_, hash, 37, 9, 53);
      hash = b0.c.a(m20_, hash, 37, 10, 53);
      hash = b0.c.a(m21_, hash, 37, 11, 53);
      hash = b0.c.a(m22_, hash, 37, 12, 53);
      hash = b0.c.a(m23_, hash, 37, 13, 53);
      hash = b0.c.a(m30_, hash, 37, 14, 53);
      hash = b0.c.a(m31_, hash, 37, 15, 53);
      hash = b0.c.a(m32_, hash, 37, 16, 53);
      // The last float step multiplies by 29 directly instead of going through b0.c.a, and the
      // hash of c_3 is added after it.
      hash = (Float.floatToIntBits(
          m33_) + hash) * 29;
      hash = c_3.hashCode() + hash;
      // Cached in a for the check at the top of this method.
      a = hash;
      return hash;
    }

    @Override
    public final h6.h0_2.a_2 h() { return defaultInstance.e(); }
    /**
     * A builder for the default instance starts empty. For any other instance the builder is
     * merged from it, which copies only its non-zero floats plus c_3.
     */
    @Override
    public final Builder e() {
      Builder builder;
      if (this == defaultInstance) {
        builder = new Builder();
      } else {
        builder = new Builder();
        builder.mergeFrom(this);
      }
      return builder;
    }

    /**
     * The builder is attached to parent; it starts empty and copies nothing from this instance.
     */
    @Override
    public final h6.h0_2.a_2 I(
        h6.w_2.a parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
      /**
       * Mutable counterpart of Bounds with its own copies of the sixteen floats; nothing reaches a
       * Bounds until E() or build() copies them over.
       */
      public static final class Builder extends
          h6.w_2.b_2 implements
          k0_2 {

        public float m00_;
        public float m01_;
        public float m02_;
        public float m03_;
        public float m10_;
        public float m11_;
        public float m12_;
        public float m13_;
        public float m20_;
        public float m21_;
        public float m22_;
        public float m23_;
        public float m30_;
        public float m31_;
        public float m32_;
        public float m33_;

        /**
         * Returns pathDescriptor, the same descriptor whose accessor table C() and L() prepare.
         */
        @Override
        public final h6.m.a_2
            o() {
          return pathDescriptor;
        }

        /**
         * Calls c on pathAccessorTable with the Bounds and Builder classes on every call before
         * returning it, the same as Bounds.C().
         */
        @Override
        public final h6.w_2.f_2
            L() {
          h6.w_2.f_2 table = pathAccessorTable;
          table.c(
              Bounds.class, Builder.class);
          return table;
        }

        public Builder() {
          Bounds prototype = Bounds.defaultInstance;
        }

        public Builder(
            h6.w_2.a parent) {
          super(parent);
          Bounds prototype = Bounds.defaultInstance;
        }

        @Override
        public final h6.h0_2 q() {
          return Bounds.defaultInstance;
        }

        /**
         * build() is E() plus the d() check. A fresh Bounds has memoizedIsInitialized at -1, so
         * d() returns true and the throw is not reached on this path.
         */
        @Override
        public final h6.h0_2 build() {
          Bounds result = E();
          if (!result.d()) {
            throw h6.a_2.a_3.B(result);
          }
          return result;
        }

        /**
         * Every field is copied, zero or not, so the new Bounds matches the builder exactly; N()
         * is called only after the copy.
         */
        @Override
        public final Bounds E() {
          Bounds result = new Bounds(this);
          result.m00_ = m00_;
          result.m01_ = m01_;
          result.m02_ = m02_;
          result.m03_ = m03_;
          result.m10_ = m10_;
          result.m11_ = m11_;
          result.m12_ = m12_;
          result.m13_ = m13_;
          result.m20_ = m20_;
          result.m21_ = m21_;
          result.m22_ = m22_;
          result.m23_ = m23_;
          result.m30_ = m30_;
          result.m31_ = m31_;
          result.m32_ = m32_;
          result.m33_ = m33_;
          N();
          return result;
        }

        /**
         * A Bounds argument takes the typed field-by-field merge; any other message goes to
         * super.z_4.
         */
        @Override
        public final h6.h0_2.a_2 G(h6.h0_2 other) {
          if (other instanceof Bounds) {
            mergeFrom((Bounds)other);
          } else {
            super.z_4(other);
          }
          return this;
        }

        /**
         * Same dispatch as G, under the other return type.
         */
        @Override
        public final h6.a_2.a_3 z_4(h6.h0_2 other) {
          if (other instanceof Bounds) {
            mergeFrom((Bounds)other);
          } else {
            super.z_4(other);
          }
          return this;
        }

        // Copies only the non-zero values of the other message.
        public final void mergeFrom(Bounds other) {
          // The default instance is skipped entirely; its floats are all zero, so merging it would
          // change no field.
          if (other == Bounds.defaultInstance) return;
          // A non-zero value overwrites the current one, while a zero in other leaves this
          // builder's value, so merging cannot reset a field to 0. For example, m00_ = 3F here
          // merged with other.m00_ = 0F keeps 3F.
          if (other.m00_ != 0F) {
            m00_ = other.m00_;
            O();
          }
          if (other.m01_ != 0F) {
            m01_ = other.m01_;
            O();
          }
          if (other.m02_ != 0F) {
            m02_ = other.m02_;
            O();
          }
          if (other.m03_ != 0F) {
            m03_ = other.m03_;
            O();
          }
          if (other.m10_ != 0F) {
            m10_ = other.m10_;
            O();
          }
          if (other.m11_ != 0F) {
            m11_ = other.m11_;
            O();
          }
          if (other.m12_ != 0F) {
            m12_ = other.m12_;
            O();
          }
          if (other.m13_ != 0F) {
            m13_ = other.m13_;
            O();
          }
          if (other.m20_ != 0F) {
            m20_ = other.m20_;
            O();
          }
          if (other.m21_ != 0F) {
            m21_ = other.m21_;
            O();
          }
          if (other.m22_ != 0F) {
            m22_ = other.m22_;
            O();
          }
          if (other.m23_ != 0F) {
            m23_ = other.m23_;
            O();
          }
          if (other.m30_ != 0F) {
            m30_ = other.m30_;
            O();
          }
          if (other.m31_ != 0F) {
            m31_ = other.m31_;
            O();
          }
          if (other.m32_ != 0F) {
            m32_ = other.m32_;
            O();
          }
          if (other.m33_ != 0F) {
            m33_ = other.m33_;
            O();
          }
          // The c_3 of other is passed to super.M after the floats, and O() is called once more
          // even when no float changed.
          super.M(other.c_3);
          O();
        }

        // A partially parsed message is still merged before the error is rethrown.
        public final void mergeFrom(
            h6.i_2 input,
            h6.q_2 extensionRegistry)
            throws IOException {
          Bounds parsedMessage = null;
          try {
            parsedMessage = (Bounds) PARSER.a(input, extensionRegistry);
          } catch (h6.z_2 e) {
            // When PARSER.a throws h6.z_2, the message held in e.a is kept as the partial result
            // and e.d() is thrown in place of the original exception.
            parsedMessage = (Bounds) e.a;
            throw e.d();
          } finally {
            // Runs on both outcomes; parsedMessage stays null only if some other exception escapes
            // PARSER.a or if e.a was null.
            if (parsedMessage != null) {
              mergeFrom(parsedMessage);
            }
          }
        }

        /**
         * H and y_4 both delegate to the stream mergeFrom and return this for chaining.
         */
        @Override
        public final h6.i0_2.a_2 H(
            h6.i_2 input,
            h6.q_2 extensionRegistry)
            throws IOException {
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
         * A and M pass unknownFields to super.M, while Q_2 and h0 below assign it to d directly
         * and then call O().
         */
        @Override
        public final void A(z0_2 unknownFields) {
          super.M(unknownFields);
        }

        @Override
        public final h6.w_2.b_2 M(
            final z0_2 unknownFields) {
          return (Builder) super.M(unknownFields);
        }

        @Override
        public final h6.w_2.b_2 Q_2(
            final z0_2 unknownFields) {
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

        /**
         * D_2 and i both pass to super.D_2, and P_2 and k both pass to super.P_2; these overrides
         * only narrow the return type to this builder.
         */
        @Override
        public final h6.w_2.b_2 D_2(h6.m.f_2 field, Object value) {
          super.D_2(field, value);
          return this;
        }

        @Override
        public final h6.h0_2.a_2 i(h6.m.f_2 field, Object value) {
          super.D_2(field, value);
          return this;
        }

        @Override
        public final h6.w_2.b_2 P_2(h6.m.f_2 field, Object value) {
          super.P_2(field, value);
          return this;
        }

        @Override
        public final h6.h0_2.a_2 k(h6.m.f_2 field, Object value) {
          super.P_2(field, value);
          return this;
        }

        /**
         * I_2, v_3 and clone all return the result of super.I_2() cast to Builder.
         */
        @Override
        public final h6.w_2.b_2 I_2() {
          return (Builder) super.I_2();
        }

        @Override
        public final h6.a_2.a_3 v_3() {
          return (Builder) super.I_2();
        }

        @Override
        public final Object clone() throws CloneNotSupportedException {
          return (Builder) super.I_2();
        }
      }

      /**
       * Shared parser, returned by s() and used by the stream form of Builder.mergeFrom.
       */
      public static final BoundsParser PARSER = new BoundsParser();

      /**
       * Used by Builder.E(); the no-argument constructor below serves defaultInstance.
       */
      public Bounds(h6.w_2.b_2 builder) {
        super(builder);
      }
      public Bounds() {}


      /**
       * Same table setup as Builder.L(): c is called with Bounds and Builder before the table is
       * returned.
       */
      @Override
      public final h6.w_2.f_2 C() {
        h6.w_2.f_2 table = pathAccessorTable;
        table.c(
                Bounds.class, Builder.class);
        return table;
      }

      @Override
      public final n0_2<Bounds> s() {
        return PARSER;
      }

      /**
       * Returns c_3, the same value that g(), c(), equals and hashCode also include.
       */
      @Override
      public final z0_2 r() {
        return c_3;
      }

  }

  /**
   * Each constant carries the number f() returns; UNRECOGNIZED holds -1, and f() rejects it.
   */
  public enum BlendMode
      implements h6.y_2.a_2 {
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
     * For example, LIGHTER.f() returns 3, while UNRECOGNIZED.f() throws IllegalArgumentException
     * instead of returning -1.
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

    private BlendMode(int value) {
      this.value = value;
    }
  }

  /**
   * Same pattern as BlendMode: NONE is 0 and TRAJECTORY is 2, and UNRECOGNIZED holds -1, which f()
   * rejects.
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
   * Same pattern as BlendMode: PEN is 0 through CONTROLLER at 3, and UNRECOGNIZED holds -1, which
   * f() rejects.
   */
  public enum PointerType
      implements h6.y_2.a_2 {
    PEN(0),
    TOUCH(1),
    MOUSE(2),
    CONTROLLER(3),
    UNRECOGNIZED(-1),
    ;

    static {
      values();
    }

    @Override
    public final int f() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    public final int value;

    private PointerType(int value) {
      this.value = value;
    }
  }

}
