/*
 * Declares two enums that map each constant to a fixed wire number, a Config message type, and
 * static descriptor and accessor-table handles for the schema's message types. In both enums, f()
 * returns the constant's number but throws for the UNRECOGNIZED placeholder. Config holds scalar
 * floats and an int, two getter-backed values, fifteen repeated fields, a packed int list and an
 * optional nested SubMessage. Its hashCode folds these in ascending field-number order and caches
 * the result. q(), r() and s() return the shared default instance, the object also mixed into the
 * hash, and the shared parser.
 */
package app.proto;

import ink.k0_2;
import ink.n0_2;
import ink.z0_2;

public final class CanvasProto {
    public static final h6.m.a_2 firstDescriptor;
    public static final h6.m.a_2 secondDescriptor;
    public static final h6.m.a_2 thirdDescriptor;
    public static final h6.w_2.f_2 firstAccessorTable;
    public static final h6.m.a_2 fourthDescriptor;
    public static final h6.w_2.f_2 secondAccessorTable;
    public static final h6.w_2.f_2 thirdAccessorTable;
    public static final h6.w_2.f_2 fourthAccessorTable;
    public static final h6.m.a_2 fifthDescriptor;
    public static final h6.w_2.f_2 fifthAccessorTable;
    public static final h6.m.a_2 sixthDescriptor;
    public static final h6.m.a_2 seventhDescriptor;
    public static final h6.m.a_2 eighthDescriptor;
    public static final h6.m.a_2 ninthDescriptor;
    public static final h6.w_2.f_2 sixthAccessorTable;
    public static final h6.m.a_2 configDescriptor;
    public static final h6.m.a_2 tenthDescriptor;
    public static final h6.w_2.f_2 seventhAccessorTable;
    public static final h6.m.a_2 eleventhDescriptor;
    public static final h6.w_2.f_2 eighthAccessorTable;
    public static final h6.w_2.f_2 ninthAccessorTable;
    public static final h6.w_2.f_2 tenthAccessorTable;

    /**
     * Numbers 0 to 6 are the real values; UNRECOGNIZED carries -1 so it can never collide with one
     * of them.
     */
    public enum BlendMode implements h6.y_2.a_2 {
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
        public final int f() {
            // Callers must check for UNRECOGNIZED before calling f(), because it throws rather
            // than returning -1; for example COPY.f() returns 4.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }
    }

    /**
     * Same scheme as BlendMode, with real numbers 0 to 2 and -1 reserved for UNRECOGNIZED.
     */
    public enum SpreadMode implements h6.y_2.a_2 {
        NONE(0),
        RANDOM(1),
        TRAJECTORY(2),
        UNRECOGNIZED(-1);

        public final int value;

        static {
            values();
        }

        SpreadMode(int value) {
            this.value = value;
        }

        @Override
        public final int f() {
            // Throws for the placeholder; TRAJECTORY.f(), for example, returns 2.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }
    }

    public static final class Config extends h6.w_2 implements k0_2 {
        /**
         * Created during static initialization before PARSER, and returned by q() as the one
         * shared default.
         */
        public static final Config DEFAULT_INSTANCE = new Config();
        public static final ConfigParser PARSER = new ConfigParser();
        public int packedSizeMemo = -1;
        public int sizeMemo = -1;
        /**
         * These are declared as h6.y_2.b_2, but hashCode casts each one to h6.u_2, so any value
         * assigned here must be of that type or hashing throws ClassCastException.
         */
        public h6.y_2.b_2 repeatedField4;
        public h6.y_2.b_2 repeatedField5;
        public h6.y_2.b_2 repeatedField6;
        public h6.y_2.b_2 repeatedField7;
        public h6.y_2.b_2 repeatedField8;
        public h6.y_2.b_2 repeatedField9;
        public h6.y_2.b_2 repeatedField10;
        public h6.y_2.b_2 repeatedField11;
        public h6.y_2.b_2 repeatedField12;
        public h6.y_2.b_2 repeatedField13;
        public h6.y_2.b_2 repeatedField14;
        public h6.y_2.b_2 repeatedField15;
        public h6.y_2.b_2 repeatedField16;
        public h6.y_2.b_2 repeatedField17;
        public h6.y_2.b_2 repeatedField18;
        /**
         * hashCode casts this to h6.x, so a value of another type makes hashing fail.
         */
        public h6.y_2.c packedIntsField21;
        /**
         * May be null, in which case hashCode leaves field 22 out entirely.
         */
        public SubMessage messageField22;
        public int intField19;
        public float floatField3;
        public float floatField2;

        // Memoized protobuf hash: each field mixes in its number, repeated fields only when non-empty.
        @Override
        public final int hashCode() {
            // Zero means not yet computed, so a hash that happens to come out as 0 is recomputed
            // on every call rather than served from the cache.
            int memoized = a;
            if (memoized != 0) {
                return memoized;
            }
            int hash = androidx.appcompat.widget.u_2.a(CanvasProto.configDescriptor, 779, 37, 1, 53);
            // The first getter's hash is added to the seed, then the sum is tagged with field
            // number 2 by multiplying by 37, adding 2 and multiplying by 53.
            hash = ((getTextField1().hashCode() + hash) * 37 + 2) * 53;
            hash = b0.c.a(floatField2, hash, 37, 3, 53);
            // floatToIntBits compares bit patterns, so 0.0f and -0.0f hash differently, while
            // every NaN maps to the same bits.
            hash = Float.floatToIntBits(floatField3) + hash;
            // The checks run in field-number order 4 to 18; reordering them would change every
            // stored hash value even for identical messages.
            if (((h6.u_2) repeatedField4).c > 0) {
                hash = androidx.recyclerview.widget.d_2.a(hash, 37, 4, 53) + ((h6.u_2) repeatedField4).hashCode();
            }
            if (((h6.u_2) repeatedField5).c > 0) {
                hash = androidx.recyclerview.widget.d_2.a(hash, 37, 5, 53) + ((h6.u_2) repeatedField5).hashCode();
            }
            if (((h6.u_2) repeatedField6).c > 0) {
                hash = androidx.recyclerview.widget.d_2.a(hash, 37, 6, 53) + ((h6.u_2) repeatedField6).hashCode();
            }
            if (((h6.u_2) repeatedField7).c > 0) {
                hash = androidx.recyclerview.widget.d_2.a(hash, 37, 7, 53) + ((h6.u_2) repeatedField7).hashCode();
            }
            if (((h6.u_2) repeatedField8).c > 0) {
                hash = androidx.recyclerview.widget.d_2.a(hash, 37, 8, 53) + ((h6.u_2) repeatedField8).hashCode();
            }
            if (((h6.u_2) repeatedField9).c > 0) {
                hash = androidx.recyclerview.widget.d_2.a(hash, 37, 9, 53) + ((h6.u_2) repeatedField9).hashCode();
            }
            if (((h6.u_2) repeatedField10).c > 0) {
                hash = androidx.recyclerview.widget.d_2.a(hash, 37, 10, 53) + ((h6.u_2) repeatedField10).hashCode();
            }
            if (((h6.u_2) repeatedField11).c > 0) {
                hash = androidx.recyclerview.widget.d_2.a(hash, 37, 11, 53) + ((h6.u_2) repeatedField11).hashCode();
            }
            if (((h6.u_2) repeatedField12).c > 0) {
                hash = androidx.recyclerview.widget.d_2.a(hash, 37, 12, 53) + ((h6.u_2) repeatedField12).hashCode();
            }
            if (((h6.u_2) repeatedField13).c > 0) {
                hash = androidx.recyclerview.widget.d_2.a(hash, 37, 13, 53) + ((h6.u_2) repeatedField13).hashCode();
            }
            if (((h6.u_2) repeatedField14).c > 0) {
                hash = androidx.recyclerview.widget.d_2.a(hash, 37, 14, 53) + ((h6.u_2) repeatedField14).hashCode();
            }
            if (((h6.u_2) repeatedField15).c > 0) {
                hash = androidx.recyclerview.widget.d_2.a(hash, 37, 15, 53) + ((h6.u_2) repeatedField15).hashCode();
            }
            if (((h6.u_2) repeatedField16).c > 0) {
                hash = androidx.recyclerview.widget.d_2.a(hash, 37, 16, 53) + ((h6.u_2) repeatedField16).hashCode();
            }
            if (((h6.u_2) repeatedField17).c > 0) {
                hash = androidx.recyclerview.widget.d_2.a(hash, 37, 17, 53) + ((h6.u_2) repeatedField17).hashCode();
            }
            if (((h6.u_2) repeatedField18).c > 0) {
                hash = androidx.recyclerview.widget.d_2.a(hash, 37, 18, 53) + ((h6.u_2) repeatedField18).hashCode();
            }
            // Tags field 19 before intField19 is mixed in, then tags field 20, so the second
            // getter's hash on the next line lands under number 20.
            hash = b0.e_2.a(androidx.recyclerview.widget.d_2.a(hash, 37, 19, 53), intField19, 37, 20, 53);
            hash = getTextField20().hashCode() + hash;
            if (((h6.x) packedIntsField21).c > 0) {
                hash = androidx.recyclerview.widget.d_2.a(hash, 37, 21, 53) + ((h6.x) packedIntsField21).hashCode();
            }
            // Checks the raw field but hashes through getMessageField22(), so an absent submessage
            // adds neither the field-22 tag nor a value.
            if (messageField22 != null) {
                hash = androidx.recyclerview.widget.d_2.a(hash, 37, 22, 53);
                hash = getMessageField22().hashCode() + hash;
            }
            // After multiplying by 29, the hash of the same object that r() returns is added, and
            // the sum is cached in a before it is returned.
            hash = hash * 29;
            return a = c_3.hashCode() + hash;
        }

        @Override
        public final h6.h0_2 q() {
            // Always returns the same shared instance, never a fresh copy.
            return DEFAULT_INSTANCE;
        }

        @Override
        public final z0_2 r() {
            return c_3;
        }

        @Override
        public final n0_2<Config> s() {
            // Returns the single static ConfigParser shared by all callers.
            return PARSER;
        }
    }
}
