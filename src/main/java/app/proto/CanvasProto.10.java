/*
 * Defines Brush3, a message read from protocol buffer wire data, and three numbered enums. They
 * are nested in CanvasProto beside static descriptor and field accessor table constants. Brush3's
 * parsing constructor loops over tags, stores scalar and string fields, appends values to one list
 * per repeated field and merges a nested Stroke. It then calls v() on every list it created,
 * whether parsing ends normally or by exception. Brush3.C() returns the shared
 * brush3FieldAccessorTable, and the string getters replace a stored non-String value with the
 * String from its s() on first read.
 */
package app.proto;

import ink.k0_2;
import ink.z0_2;

import java.io.IOException;

/**
 * Holder class that cannot be subclassed; it groups the static descriptor and accessor table
 * constants with the nested Brush3 message and the BlendMode, JitterMode and PointerType enums.
 */
public final class CanvasProto {
    public static final h6.w_2.f_2 messageType0FieldAccessorTable;
    public static final h6.m.a_2 messageType1Descriptor;
    public static final h6.w_2.f_2 messageType1FieldAccessorTable;
    public static final h6.m.a_2 messageType2Descriptor;
    public static final h6.w_2.f_2 messageType2FieldAccessorTable;
    public static final h6.m.a_2 messageType3Descriptor;
    public static final h6.w_2.f_2 messageType3FieldAccessorTable;
    public static final h6.w_2.f_2 messageType4FieldAccessorTable;
    public static final h6.w_2.f_2 messageType5FieldAccessorTable;
    public static final h6.w_2.f_2 messageType6FieldAccessorTable;
    public static final h6.m.a_2 messageType7Descriptor;
    public static final h6.w_2.f_2 messageType7FieldAccessorTable;
    public static final h6.m.a_2 messageType8Descriptor;
    public static final h6.m.a_2 messageType11Descriptor;
    public static final h6.m.a_2 messageType12Descriptor;
    public static final h6.m.a_2 messageType14Descriptor;
    public static final h6.m.a_2 messageType15Descriptor;
    public static final h6.w_2.f_2 messageType16FieldAccessorTable;
    public static final h6.m.a_2 brush3Descriptor;
    /**
     * One object shared by all Brush3 instances: Brush3.C() calls c on it with Brush3.class and
     * Builder.class on every call, then returns this same table.
     */
    public static final h6.w_2.f_2 brush3FieldAccessorTable;
    public static final h6.m.a_2 messageType18Descriptor;
    public static final h6.w_2.f_2 messageType18FieldAccessorTable;
    public static final h6.w_2.f_2 messageType19FieldAccessorTable;
    public static final h6.m.a_2 messageType20Descriptor;
    public static final h6.w_2.f_2 messageType20FieldAccessorTable;
    public static final h6.m.a_2 messageType21Descriptor;
    public static final h6.m.a_2 messageType22Descriptor;
    public static final h6.w_2.f_2 messageType24FieldAccessorTable;
    public static final h6.w_2.f_2 messageType25FieldAccessorTable;

    /**
     * Message with two string-valued fields, two float defaults, an int of flags, fifteen lists
     * filled from input.h(), one list filled from input.p() and one nested Stroke; the parsing
     * constructor below is what fills them from input.
     */
    public static final class Brush3 extends h6.w_2 implements k0_2 {
        // Memoized sizes, -1 until computed
        public int boundsMemoizedSize = -1;
        public int pointsZMemoizedSize = -1;
        public int anglesMemoizedSize = -1;
        public int pointsTimeMemoizedSize = -1;
        public int delayMemoizedSize = -1;
        public int dragMemoizedSize = -1;
        public int seedMemoizedSize = -1;
        /**
         * Holds either a String or an h6.h_2. getName() swaps the latter for the String from its
         * s() on first call, and volatile makes that swapped reference visible to other threads.
         */
        public volatile Object name;
        /**
         * Each list from here to seed starts null in a new instance and is created only when the
         * parsing constructor meets its field. They use bits 8 through 131072 of
         * mutable_bitField0_, doubling per field in declaration order: bounds is 8, pointsX 16,
         * seed 131072.
         */
        public h6.y_2.b_2 bounds;
        public h6.y_2.b_2 pointsX;
        public h6.y_2.b_2 pointsY;
        public h6.y_2.b_2 pointsZ;
        public h6.y_2.b_2 pointsHeading;
        public h6.y_2.b_2 pointsVelocity;
        public h6.y_2.b_2 opacity2;
        public h6.y_2.b_2 angles;
        public h6.y_2.b_2 pointsTime;
        public h6.y_2.b_2 delay;
        public h6.y_2.b_2 accelerations;
        public h6.y_2.b_2 jitters;
        public h6.y_2.b_2 gravity;
        public h6.y_2.b_2 drag;
        public h6.y_2.b_2 seed;
        /**
         * Same String-or-h6.h_2 scheme as name, converted and cached by getLabel().
         */
        public volatile Object colorName;
        /**
         * Filled from input.p() under tags 168 and 170, tracked by bit 1048576 rather than the
         * next free bit after seed.
         */
        public h6.y_2.c inputTypes;
        /**
         * Set from tag 178; stays null if that tag never appears, and getSubStyle() covers that
         * case.
         */
        public Stroke extra;
        /**
         * Set from tag 152; if the tag repeats, the last value wins.
         */
        public int flags;
        /**
         * Set from tag 29 and, like defaultSize from tag 21, overwritten by any later occurrence.
         */
        public float defaultOpacity;
        public float defaultSize;

        /**
         * Leaves every field at its Java default (null, 0, 0f) apart from the -1 memo sizes; the
         * parsing constructor starts from this state through this().
         */
        private Brush3() {
        }

        // Parses a message from the wire format.
        public Brush3(h6.i_2 input, h6.q_2 extensionRegistry) throws h6.z_2 {
            this();
            // A null registry fails with NullPointerException before any input is consumed.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            // Records which repeated lists this parse has created. A field seen more than once
            // keeps appending to one list, and both finishing passes touch only lists that exist.
            int mutable_bitField0_ = 0;
            // Accumulator handed to L for every tag no case handles; it is built into c_3 at the
            // end, on success and on failure alike.
            z0_2.a_2 unknownFields = z0_2.j();
            boolean done = false;
            // Runs until tag 0 or until L returns false; every case ends in continue, which jumps
            // back to this test.
            while (!done) {
                try {
                    try {
                        // Tags are field number times 8 plus wire type. For example, 21 = 2*8 + 5
                        // is field 2 as a 32-bit value, and 34 = 4*8 + 2 is field 4 as a
                        // length-delimited run.
                        int tag = input.o();
                        switch (tag) {
                            // Tag 0 ends the message.
                            case 0:
                                done = true;
                                continue;
                            // Field 1 (10 = 1*8 + 2) stores whatever input.n() returns, to be
                            // converted later by getName(); a repeat overwrites.
                            case 10:
                                this.name = input.n();
                                continue;
                            // Field 2 (21 = 2*8 + 5) and field 3 (29 = 3*8 + 5) are single float
                            // values.
                            case 21:
                                this.defaultSize = input.h();
                                continue;
                            case 29:
                                this.defaultOpacity = input.h();
                                continue;
                            // Packed form of field 4. The value from input.e(input.l()) is held in
                            // limit and given back to input.d after the run. The list is created
                            // only if bit 8 is clear and input.b() is positive at entry; otherwise
                            // bounds keeps its current value.
                            case 34: {
                                int limit = input.e(input.l());
                                if ((mutable_bitField0_ & 8) == 0 && input.b() > 0) {
                                    this.bounds = h6.w_2.J();
                                    mutable_bitField0_ |= 8;
                                }
                                // Appends one input.h() value per pass while input.b() stays
                                // positive.
                                while (input.b() > 0) {
                                    ((h6.u_2) this.bounds).d(input.h());
                                }
                                // Must run before the next tag is read, because it gets back the
                                // value saved from e.
                                input.d(limit);
                                continue;
                            }
                            // Unpacked form of field 4 (37 = 4*8 + 5): one value per tag, appended
                            // to the same list the packed form uses. Mixed encodings therefore
                            // merge in arrival order, so 34 carrying two values then 37 carrying
                            // one yields three entries.
                            case 37:
                                if ((mutable_bitField0_ & 8) == 0) {
                                    this.bounds = h6.w_2.J();
                                    mutable_bitField0_ |= 8;
                                }
                                ((h6.u_2) this.bounds).d(input.h());
                                continue;
                            // Fields 5 through 18 repeat the field 4 pattern, each with a packed
                            // tag (wire type 2), a single-value tag (wire type 5) and its own bit;
                            // here 42 = 5*8 + 2 and 45 = 5*8 + 5 for pointsX under bit 16.
                            case 42: {
                                int limit = input.e(input.l());
                                if ((mutable_bitField0_ & 16) == 0 && input.b() > 0) {
                                    this.pointsX = h6.w_2.J();
                                    mutable_bitField0_ |= 16;
                                }
                                while (input.b() > 0) {
                                    ((h6.u_2) this.pointsX).d(input.h());
                                }
                                input.d(limit);
                                continue;
                            }
                            case 45:
                                if ((mutable_bitField0_ & 16) == 0) {
                                    this.pointsX = h6.w_2.J();
                                    mutable_bitField0_ |= 16;
                                }
                                ((h6.u_2) this.pointsX).d(input.h());
                                continue;
                            // Field 6, pointsY: 50 = 6*8 + 2 and 53 = 6*8 + 5, bit 32.
                            case 50: {
                                int limit = input.e(input.l());
                                if ((mutable_bitField0_ & 32) == 0 && input.b() > 0) {
                                    this.pointsY = h6.w_2.J();
                                    mutable_bitField0_ |= 32;
                                }
                                while (input.b() > 0) {
                                    ((h6.u_2) this.pointsY).d(input.h());
                                }
                                input.d(limit);
                                continue;
                            }
                            case 53:
                                if ((mutable_bitField0_ & 32) == 0) {
                                    this.pointsY = h6.w_2.J();
                                    mutable_bitField0_ |= 32;
                                }
                                ((h6.u_2) this.pointsY).d(input.h());
                                continue;
                            case 58: {
                                int limit = input.e(input.l());
                                if ((mutable_bitField0_ & 64) == 0 && input.b() > 0) {
                                    this.pointsZ = h6.w_2.J();
                                    mutable_bitField0_ |= 64;
                                }
                                while (input.b() > 0) {
                                    ((h6.u_2) this.pointsZ).d(input.h());
                                }
                                input.d(limit);
                                continue;
                            }
                            case 61:
                                if ((mutable_bitField0_ & 64) == 0) {
                                    this.pointsZ = h6.w_2.J();
                                    mutable_bitField0_ |= 64;
                                }
                                ((h6.u_2) this.pointsZ).d(input.h());
                                continue;
                            // Field 8, pointsHeading: 66 = 8*8 + 2 and 69 = 8*8 + 5, bit 128.
                            case 66: {
                                int limit = input.e(input.l());
                                if ((mutable_bitField0_ & 128) == 0 && input.b() > 0) {
                                    this.pointsHeading = h6.w_2.J();
                                    mutable_bitField0_ |= 128;
                                }
                                while (input.b() > 0) {
                                    ((h6.u_2) this.pointsHeading).d(input.h());
                                }
                                input.d(limit);
                                continue;
                            }
                            case 69:
                                if ((mutable_bitField0_ & 128) == 0) {
                                    this.pointsHeading = h6.w_2.J();
                                    mutable_bitField0_ |= 128;
                                }
                                ((h6.u_2) this.pointsHeading).d(input.h());
                                continue;
                            case 74: {
                                int limit = input.e(input.l());
                                if ((mutable_bitField0_ & 256) == 0 && input.b() > 0) {
                                    this.pointsVelocity = h6.w_2.J();
                                    mutable_bitField0_ |= 256;
                                }
                                while (input.b() > 0) {
                                    ((h6.u_2) this.pointsVelocity).d(input.h());
                                }
                                input.d(limit);
                                continue;
                            }
                            case 77:
                                if ((mutable_bitField0_ & 256) == 0) {
                                    this.pointsVelocity = h6.w_2.J();
                                    mutable_bitField0_ |= 256;
                                }
                                ((h6.u_2) this.pointsVelocity).d(input.h());
                                continue;
                            // Field 10, opacity2: 82 = 10*8 + 2 and 85 = 10*8 + 5, bit 512.
                            case 82: {
                                int limit = input.e(input.l());
                                if ((mutable_bitField0_ & 512) == 0 && input.b() > 0) {
                                    this.opacity2 = h6.w_2.J();
                                    mutable_bitField0_ |= 512;
                                }
                                while (input.b() > 0) {
                                    ((h6.u_2) this.opacity2).d(input.h());
                                }
                                input.d(limit);
                                continue;
                            }
                            case 85:
                                if ((mutable_bitField0_ & 512) == 0) {
                                    this.opacity2 = h6.w_2.J();
                                    mutable_bitField0_ |= 512;
                                }
                                ((h6.u_2) this.opacity2).d(input.h());
                                continue;
                            case 90: {
                                int limit = input.e(input.l());
                                if ((mutable_bitField0_ & 1024) == 0 && input.b() > 0) {
                                    this.angles = h6.w_2.J();
                                    mutable_bitField0_ |= 1024;
                                }
                                while (input.b() > 0) {
                                    ((h6.u_2) this.angles).d(input.h());
                                }
                                input.d(limit);
                                continue;
                            }
                            case 93:
                                if ((mutable_bitField0_ & 1024) == 0) {
                                    this.angles = h6.w_2.J();
                                    mutable_bitField0_ |= 1024;
                                }
                                ((h6.u_2) this.angles).d(input.h());
                                continue;
                            // Field 12, pointsTime: 98 = 12*8 + 2 and 101 = 12*8 + 5, bit 2048.
                            case 98: {
                                int limit = input.e(input.l());
                                if ((mutable_bitField0_ & 2048) == 0 && input.b() > 0) {
                                    this.pointsTime = h6.w_2.J();
                                    mutable_bitField0_ |= 2048;
                                }
                                while (input.b() > 0) {
                                    ((h6.u_2) this.pointsTime).d(input.h());
                                }
                                input.d(limit);
                                continue;
                            }
                            case 101:
                                if ((mutable_bitField0_ & 2048) == 0) {
                                    this.pointsTime = h6.w_2.J();
                                    mutable_bitField0_ |= 2048;
                                }
                                ((h6.u_2) this.pointsTime).d(input.h());
                                continue;
                            case 106: {
                                int limit = input.e(input.l());
                                if ((mutable_bitField0_ & 4096) == 0 && input.b() > 0) {
                                    this.delay = h6.w_2.J();
                                    mutable_bitField0_ |= 4096;
                                }
                                while (input.b() > 0) {
                                    ((h6.u_2) this.delay).d(input.h());
                                }
                                input.d(limit);
                                continue;
                            }
                            case 109:
                                if ((mutable_bitField0_ & 4096) == 0) {
                                    this.delay = h6.w_2.J();
                                    mutable_bitField0_ |= 4096;
                                }
                                ((h6.u_2) this.delay).d(input.h());
                                continue;
                            // Field 14, accelerations: 114 = 14*8 + 2 and 117 = 14*8 + 5, bit
                            // 8192.
                            case 114: {
                                int limit = input.e(input.l());
                                if ((mutable_bitField0_ & 8192) == 0 && input.b() > 0) {
                                    this.accelerations = h6.w_2.J();
                                    mutable_bitField0_ |= 8192;
                                }
                                while (input.b() > 0) {
                                    ((h6.u_2) this.accelerations).d(input.h());
                                }
                                input.d(limit);
                                continue;
                            }
                            case 117:
                                if ((mutable_bitField0_ & 8192) == 0) {
                                    this.accelerations = h6.w_2.J();
                                    mutable_bitField0_ |= 8192;
                                }
                                ((h6.u_2) this.accelerations).d(input.h());
                                continue;
                            case 122: {
                                int limit = input.e(input.l());
                                if ((mutable_bitField0_ & 16384) == 0 && input.b() > 0) {
                                    this.jitters = h6.w_2.J();
                                    mutable_bitField0_ |= 16384;
                                }
                                while (input.b() > 0) {
                                    ((h6.u_2) this.jitters).d(input.h());
                                }
                                input.d(limit);
                                continue;
                            }
                            case 125:
                                if ((mutable_bitField0_ & 16384) == 0) {
                                    this.jitters = h6.w_2.J();
                                    mutable_bitField0_ |= 16384;
                                }
                                ((h6.u_2) this.jitters).d(input.h());
                                continue;
                            // Field 16, gravity: 130 = 16*8 + 2 and 133 = 16*8 + 5, bit 32768.
                            case 130: {
                                int limit = input.e(input.l());
                                if ((mutable_bitField0_ & 32768) == 0 && input.b() > 0) {
                                    this.gravity = h6.w_2.J();
                                    mutable_bitField0_ |= 32768;
                                }
                                while (input.b() > 0) {
                                    ((h6.u_2) this.gravity).d(input.h());
                                }
                                input.d(limit);
                                continue;
                            }
                            case 133:
                                if ((mutable_bitField0_ & 32768) == 0) {
                                    this.gravity = h6.w_2.J();
                                    mutable_bitField0_ |= 32768;
                                }
                                ((h6.u_2) this.gravity).d(input.h());
                                continue;
                            case 138: {
                                int limit = input.e(input.l());
                                if ((mutable_bitField0_ & 65536) == 0 && input.b() > 0) {
                                    this.drag = h6.w_2.J();
                                    mutable_bitField0_ |= 65536;
                                }
                                while (input.b() > 0) {
                                    ((h6.u_2) this.drag).d(input.h());
                                }
                                input.d(limit);
                                continue;
                            }
                            case 141:
                                if ((mutable_bitField0_ & 65536) == 0) {
                                    this.drag = h6.w_2.J();
                                    mutable_bitField0_ |= 65536;
                                }
                                ((h6.u_2) this.drag).d(input.h());
                                continue;
                            // Field 18, seed: 146 = 18*8 + 2 and 149 = 18*8 + 5, bit 131072, the
                            // highest bit among the lists filled from input.h().
                            case 146: {
                                int limit = input.e(input.l());
                                if ((mutable_bitField0_ & 131072) == 0 && input.b() > 0) {
                                    this.seed = h6.w_2.J();
                                    mutable_bitField0_ |= 131072;
                                }
                                while (input.b() > 0) {
                                    ((h6.u_2) this.seed).d(input.h());
                                }
                                input.d(limit);
                                continue;
                            }
                            case 149:
                                if ((mutable_bitField0_ & 131072) == 0) {
                                    this.seed = h6.w_2.J();
                                    mutable_bitField0_ |= 131072;
                                }
                                ((h6.u_2) this.seed).d(input.h());
                                continue;
                            // Field 19 (152 = 19*8 + 0) takes one input.p() value; a repeat
                            // overwrites.
                            case 152:
                                this.flags = input.p();
                                continue;
                            // Field 20 (162 = 20*8 + 2) stores input.n()'s result for getLabel()
                            // to convert.
                            case 162:
                                this.colorName = input.n();
                                continue;
                            // Field 21 accepts both encodings. 168 (wire type 0) adds one value
                            // per tag and 170 (wire type 2) adds a run. Both share bit 1048576 and
                            // the list from K() rather than J().
                            case 168:
                                if ((mutable_bitField0_ & 1048576) == 0) {
                                    this.inputTypes = h6.w_2.K();
                                    mutable_bitField0_ |= 1048576;
                                }
                                ((h6.x) this.inputTypes).d(input.p());
                                continue;
                            // Same saved-limit handling as the packed float fields, but values
                            // come from input.p() into the h6.x list.
                            case 170: {
                                int limit2 = input.e(input.l());
                                if ((mutable_bitField0_ & 1048576) == 0 && input.b() > 0) {
                                    this.inputTypes = h6.w_2.K();
                                    mutable_bitField0_ |= 1048576;
                                }
                                while (input.b() > 0) {
                                    ((h6.x) this.inputTypes).d(input.p());
                                }
                                input.d(limit2);
                                continue;
                            }
                            // Field 22 (178 = 22*8 + 2). If extra already holds a Stroke, a
                            // builder is taken from it first. The newly parsed Stroke is merged
                            // into that builder and the builder's E() result replaces extra, so a
                            // repeated field 22 combines with the earlier value instead of
                            // discarding it.
                            case 178: {
                                Stroke.Builder subBuilder = null;
                                if (this.extra != null) {
                                    subBuilder = this.extra.e();
                                }
                                this.extra = (Stroke) input.j(Stroke.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(this.extra);
                                    this.extra = subBuilder.E();
                                }
                                continue;
                            }
                            // Any other tag goes to L with unknownFields; a false return stops the
                            // loop without raising an error.
                            default:
                                if (!L(input, unknownFields, extensionRegistry, tag)) {
                                    done = true;
                                }
                                continue;
                        }
                    } catch (h6.z_2 e) {
                        // The parse exception receives this partly filled message through b(this)
                        // before it propagates.
                        e.b(this);
                        throw e;
                    } catch (IOException e2) {
                        // Any other IOException is wrapped in h6.z_2, so the constructor declares
                        // only that type, and the wrapper also receives this message.
                        h6.z_2 e3 = new h6.z_2(e2);
                        e3.b(this);
                        throw e3;
                    }
                } catch (Throwable t) {
                    // On any throwable, the lists created so far get the same v() calls as on
                    // success and c_3 is set before the throwable is rethrown. The instance passed
                    // to b(this) above is this same object, so it gets these calls too.
                    if ((mutable_bitField0_ & 8) != 0) {
                        ((h6.d_2) this.bounds).v();
                    }
                    if ((mutable_bitField0_ & 16) != 0) {
                        ((h6.d_2) this.pointsX).v();
                    }
                    if ((mutable_bitField0_ & 32) != 0) {
                        ((h6.d_2) this.pointsY).v();
                    }
                    if ((mutable_bitField0_ & 64) != 0) {
                        ((h6.d_2) this.pointsZ).v();
                    }
                    if ((mutable_bitField0_ & 128) != 0) {
                        ((h6.d_2) this.pointsHeading).v();
                    }
                    if ((mutable_bitField0_ & 256) != 0) {
                        ((h6.d_2) this.pointsVelocity).v();
                    }
                    if ((mutable_bitField0_ & 512) != 0) {
                        ((h6.d_2) this.opacity2).v();
                    }
                    if ((mutable_bitField0_ & 1024) != 0) {
                        ((h6.d_2) this.angles).v();
                    }
                    if ((mutable_bitField0_ & 2048) != 0) {
                        ((h6.d_2) this.pointsTime).v();
                    }
                    if ((mutable_bitField0_ & 4096) != 0) {
                        ((h6.d_2) this.delay).v();
                    }
                    if ((mutable_bitField0_ & 8192) != 0) {
                        ((h6.d_2) this.accelerations).v();
                    }
                    if ((mutable_bitField0_ & 16384) != 0) {
                        ((h6.d_2) this.jitters).v();
                    }
                    if ((mutable_bitField0_ & 32768) != 0) {
                        ((h6.d_2) this.gravity).v();
                    }
                    if ((mutable_bitField0_ & 65536) != 0) {
                        ((h6.d_2) this.drag).v();
                    }
                    if ((mutable_bitField0_ & 131072) != 0) {
                        ((h6.d_2) this.seed).v();
                    }
                    if ((mutable_bitField0_ & 1048576) != 0) {
                        ((h6.d_2) this.inputTypes).v();
                    }
                    // c_3 is not declared in Brush3, so it is the field inherited from h6.w_2.
                    this.c_3 = unknownFields.build();
                    throw t;
                }
            }
            // Normal exit: each created list gets v(), while lists whose field never appeared stay
            // null rather than empty.
            if ((mutable_bitField0_ & 8) != 0) {
                ((h6.d_2) this.bounds).v();
            }
            if ((mutable_bitField0_ & 16) != 0) {
                ((h6.d_2) this.pointsX).v();
            }
            if ((mutable_bitField0_ & 32) != 0) {
                ((h6.d_2) this.pointsY).v();
            }
            if ((mutable_bitField0_ & 64) != 0) {
                ((h6.d_2) this.pointsZ).v();
            }
            if ((mutable_bitField0_ & 128) != 0) {
                ((h6.d_2) this.pointsHeading).v();
            }
            if ((mutable_bitField0_ & 256) != 0) {
                ((h6.d_2) this.pointsVelocity).v();
            }
            if ((mutable_bitField0_ & 512) != 0) {
                ((h6.d_2) this.opacity2).v();
            }
            if ((mutable_bitField0_ & 1024) != 0) {
                ((h6.d_2) this.angles).v();
            }
            if ((mutable_bitField0_ & 2048) != 0) {
                ((h6.d_2) this.pointsTime).v();
            }
            if ((mutable_bitField0_ & 4096) != 0) {
                ((h6.d_2) this.delay).v();
            }
            if ((mutable_bitField0_ & 8192) != 0) {
                ((h6.d_2) this.accelerations).v();
            }
            if ((mutable_bitField0_ & 16384) != 0) {
                ((h6.d_2) this.jitters).v();
            }
            if ((mutable_bitField0_ & 32768) != 0) {
                ((h6.d_2) this.gravity).v();
            }
            if ((mutable_bitField0_ & 65536) != 0) {
                ((h6.d_2) this.drag).v();
            }
            if ((mutable_bitField0_ & 131072) != 0) {
                ((h6.d_2) this.seed).v();
            }
            if ((mutable_bitField0_ & 1048576) != 0) {
                ((h6.d_2) this.inputTypes).v();
            }
            // Set last, after every list has had its v() call.
            this.c_3 = unknownFields.build();
        }

        /**
         * Returns the one shared table rather than a copy, calling c with this class pair before
         * every return.
         */
        @Override
        public final h6.w_2.f_2 C() {
            h6.w_2.f_2 table = CanvasProto.brush3FieldAccessorTable;
            table.c(Brush3.class, Builder.class);
            return table;
        }

        /**
         * Creates a new Builder bound to the given parent on every call; nothing is cached.
         */
        @Override
        public final h6.h0_2.a_2 I(h6.w_2.a parent) {
            return new Builder(parent);
        }

        /**
         * If name holds an h6.h_2, the first call stores the String from s() back into name and
         * returns it, and the second call returns that String at once. A null name reaches the
         * cast and fails with NullPointerException at s().
         */
        public final String getName() {
            Object ref = this.name;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((h6.h_2) ref).s();
            this.name = s;
            return s;
        }

        /**
         * Reads colorName, not a separate label field, with the same convert-once caching as
         * getName().
         */
        public final String getLabel() {
            Object ref = this.colorName;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((h6.h_2) ref).s();
            this.colorName = s;
            return s;
        }

        /**
         * Never hands back a null extra: when no Stroke was parsed, Stroke.DEFAULT_INSTANCE is
         * returned instead.
         */
        public final Stroke getSubStyle() {
            return this.extra == null ? Stroke.DEFAULT_INSTANCE : this.extra;
        }

    }

    /**
     * Seven numbered blend constants, 0 through 6, plus UNRECOGNIZED carrying -1.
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
        public final int number;

        static {
            values();
        }

        /**
         * SOURCE_OVER gives 0 and MAX gives 6, but UNRECOGNIZED throws IllegalArgumentException
         * instead of returning its -1, so callers must rule it out before asking for a number.
         */
        @Override
        public final int f() {
            if (this != UNRECOGNIZED) {
                return this.number;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        private BlendMode(int value) {
            this.number = value;
        }

    }

    /**
     * Three numbered constants, 0 through 2, plus UNRECOGNIZED carrying -1.
     */
    public enum JitterMode implements h6.y_2.a_2 {
        NONE(0),
        RANDOM(1),
        TRAJECTORY(2),
        UNRECOGNIZED(-1);
        public final int number;

        static {
            values();
        }

        /**
         * NONE gives 0 and TRAJECTORY gives 2; UNRECOGNIZED throws IllegalArgumentException, as in
         * BlendMode.
         */
        @Override
        public final int f() {
            if (this != UNRECOGNIZED) {
                return this.number;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        private JitterMode(int value) {
            this.number = value;
        }

    }

    /**
     * Four numbered constants, 0 through 3, plus UNRECOGNIZED carrying -1.
     */
    public enum PointerType implements h6.y_2.a_2 {
        PEN(0),
        TOUCH(1),
        MOUSE(2),
        CONTROLLER(3),
        UNRECOGNIZED(-1);
        public final int number;

        static {
            values();
        }

        /**
         * PEN gives 0 and CONTROLLER gives 3; UNRECOGNIZED throws IllegalArgumentException rather
         * than returning -1.
         */
        @Override
        public final int f() {
            if (this != UNRECOGNIZED) {
                return this.number;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        private PointerType(int value) {
            this.number = value;
        }

    }
}
