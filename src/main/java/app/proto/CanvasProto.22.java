/*
 * Defines protocol buffer message descriptors, three enums and one message class, Brush2, with its
 * builder ShapeBuilder. Brush2 holds three float lists, an int list, a name and a weight. Its c()
 * method computes and caches the serialized size, and g() relies on that call to fill the per-list
 * byte counts it writes as length prefixes. ShapeBuilder gathers values through mergeFrom or
 * parseAndMerge, sharing list references with source messages until a write forces a private copy.
 * It hands its lists to the Brush2 made by E(), which build() then checks through d().
 */
package app.proto;

import ink.k0_2;
import ink.n0_2;
import ink.z0_2;
import util.FloatListWriter;

import java.io.IOException;

public final class CanvasProto {

    // Message descriptors and their field accessor tables, in declaration order.
    public static final h6.m.a_2 firstDescriptor;
    public static final h6.w_2.f_2 firstAccessorTable;
    public static final h6.m.a_2 secondDescriptor;
    public static final h6.w_2.f_2 secondAccessorTable;
    /**
     * Brush2's descriptor: its hash seeds Brush2.hashCode, and ShapeBuilder.o returns it.
     * brushAccessorTable below is the table that C and L hand out after binding it to Brush2 and
     * ShapeBuilder.
     */
    public static final h6.m.a_2 brushDescriptor;
    public static final h6.w_2.f_2 brushAccessorTable;
    public static final h6.m.a_2 fourthDescriptor;
    public static final h6.w_2.f_2 fourthAccessorTable;
    public static final h6.m.a_2 fifthDescriptor;
    public static final h6.m.a_2 sixthDescriptor;
    public static final h6.w_2.f_2 fifthAccessorTable;
    public static final h6.m.a_2 seventhDescriptor;
    public static final h6.m.a_2 eighthDescriptor;
    public static final h6.w_2.f_2 sixthAccessorTable;
    public static final h6.m.a_2 ninthDescriptor;
    public static final h6.w_2.f_2 seventhAccessorTable;
    public static final h6.m.a_2 tenthDescriptor;
    public static final h6.m.a_2 eleventhDescriptor;
    public static final h6.w_2.f_2 eighthAccessorTable;
    public static final h6.m.a_2 twelfthDescriptor;
    public static final h6.w_2.f_2 ninthAccessorTable;
    public static final h6.m.a_2 thirteenthDescriptor;
    public static final h6.w_2.f_2 tenthAccessorTable;
    public static final h6.m.a_2 fourteenthDescriptor;
    public static final h6.w_2.f_2 eleventhAccessorTable;
    public static final h6.m.a_2 fifteenthDescriptor;
    public static final h6.w_2.f_2 twelfthAccessorTable;
    public static final h6.m.a_2 sixteenthDescriptor;
    public static final h6.w_2.f_2 thirteenthAccessorTable;
    public static final h6.m.a_2 seventeenthDescriptor;
    public static final h6.w_2.f_2 fourteenthAccessorTable;
    public static final h6.m.a_2 eighteenthDescriptor;
    public static final h6.w_2.f_2 fifteenthAccessorTable;

    /**
     * Each constant carries its number; UNRECOGNIZED holds -1, and f refuses to report that value.
     */
    public enum BlendMode implements h6.y_2.a_2 {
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
        UNRECOGNIZED(-1);

        public final int number;

        static {
            values();
        }

        BlendMode(int value) {
            number = value;
        }

        @Override
        public final int f() {
            // Returns the stored number for every constant except UNRECOGNIZED, which throws
            // instead of handing back -1.
            if (this != UNRECOGNIZED) {
                return number;
            }
            throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
    }

    /**
     * Follows the BlendMode pattern, with numbers 0 to 2 plus UNRECOGNIZED at -1, which f rejects.
     */
    public enum JitterMode implements h6.y_2.a_2 {
        /**
         * <code>NONE = 0;</code>
         */
        NONE(0),
        /**
         * <code>RANDOM = 1;</code>
         */
        RANDOM(1),
        /**
         * <code>TRAJECTORY = 2;</code>
         */
        TRAJECTORY(2),
        UNRECOGNIZED(-1);

        public final int number;

        static {
            values();
        }

        JitterMode(int value) {
            number = value;
        }

        @Override
        public final int f() {
            if (this != UNRECOGNIZED) {
                return number;
            }
            throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
    }

    /**
     * Follows the BlendMode pattern, with numbers 0 to 3 plus UNRECOGNIZED at -1, which f rejects.
     */
    public enum PointerType implements h6.y_2.a_2 {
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
        UNRECOGNIZED(-1);

        public final int number;

        static {
            values();
        }

        PointerType(int value) {
            number = value;
        }

        @Override
        public final int f() {
            if (this != UNRECOGNIZED) {
                return number;
            }
            throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
    }

    /**
     * An immutable-by-use message: sizes and hashes are computed once and cached in the inherited
     * fields b and a, so fields must not change after they are read.
     */
    public static final class Brush2 extends
            h6.w_2 implements k0_2 {

        public static final Brush2
                DEFAULT_INSTANCE;
        /**
         * parseAndMerge relies on this parser raising h6.z_2 with the partly read message
         * attached.
         */
        public static final FloatPointsParser
                PARSER;

        static {
            DEFAULT_INSTANCE = new Brush2();
            PARSER = new FloatPointsParser();
        }

        /**
         * Field 6. A zero weight counts as unset, so c() and g() neither size nor write it.
         */
        public float weight;
        /**
         * Byte counts of each packed list, -1 until c() fills them. g() writes these values as the
         * length prefixes.
         */
        public int xDataSize = -1;
        public int yDataSize = -1;
        public int zDataSize = -1;
        public int indicesDataSize = -1;
        /**
         * -1 means not yet checked, 1 means initialized and 0 means not. d() caches its answer
         * here.
         */
        public byte initialized = -1;
        public h6.y_2.b_2 xValues;
        public h6.y_2.b_2 yValues;
        public h6.y_2.b_2 zValues;
        public h6.y_2.c indices;
        /**
         * Holds either a String or its byte form h6.h_2. getName turns bytes into a String, while
         * c() and g() turn a String into bytes, and each caches the converted form back in this
         * field.
         */
        public volatile Object name;

        public Brush2(h6.w_2.b_2 builder) {
            super(builder);
        }

        /**
         * Starts every list and the name empty, matching an instance with no field set.
         */
        public Brush2() {
            h6.u_2 emptyFloats = h6.u_2.d;
            this.xValues = emptyFloats;
            this.yValues = emptyFloats;
            this.zValues = emptyFloats;
            this.indices = h6.x.d;
            this.name = "";
        }

        /**
         * Binds the shared accessor table to Brush2 and its builder before returning it.
         * ShapeBuilder.L returns the same table.
         */
        @Override
        public final h6.w_2.f_2 C() {
            h6.w_2.f_2 table = CanvasProto.brushAccessorTable;
            table.c(Brush2.class, ShapeBuilder.class);
            return table;
        }

        /**
         * Creates a ShapeBuilder attached to the given parent instead of a standalone one.
         */
        @Override
        public final h6.h0_2.a_2 I(h6.w_2.a builderParent) {
            return new ShapeBuilder(builderParent);
        }

        public final int getXValuesCount() {
            return ((h6.u_2) this.xValues).c;
        }

        public final int getZValuesCount() {
            return ((h6.u_2) this.zValues).c;
        }

        /**
         * A name read as bytes stays in that form until first asked for here. After that, later
         * calls return the cached String without converting again.
         */
        public final String getName() {
            Object value = this.name;
            if (value instanceof String) {
                return (String) value;
            }
            String text = ((h6.h_2) value).s();
            this.name = text;
            return text;
        }

        /**
         * The default instance yields an empty builder without a merge. Any other instance is
         * copied in through mergeFrom, which shares its lists until the builder writes to them.
         */
        @Override
        public final ShapeBuilder e() {
            ShapeBuilder builder;
            if (this == DEFAULT_INSTANCE) {
                builder = new ShapeBuilder();
            } else {
                builder = new ShapeBuilder();
                builder.mergeFrom(this);
            }
            return builder;
        }

        /**
         * Serialized size, computed once and cached in b, where -1 means not yet computed.
         */
        @Override
        public final int c() {
            int b = this.b;
            if (b != -1)
                return b;
            // Packed float fields take four bytes per element.
            int xBytes = ((h6.u_2) this.xValues).c * 4;
            b = xBytes + 0;
            if (!this.xValues.isEmpty()) {
                b = (b
                        + 1);
                b = (b
                        + h6.j_2.g(xBytes));
            }
            // Saved so that g() writes exactly the length prefix that was sized here.
            this.xDataSize = xBytes;
            int yBytes = ((h6.u_2) this.yValues).c * 4;
            b = (b
                    + yBytes);
            if (!this.yValues.isEmpty()) {
                b = (b
                        + 1);
                b = (b
                        + h6.j_2.g(yBytes));
            }
            this.yDataSize = yBytes;
            int zBytes = ((h6.u_2) this.zValues).c * 4;
            b = (b
                    + zBytes);
            if (!this.zValues.isEmpty()) {
                b = (b
                        + 1);
                b = (b
                        + h6.j_2.g(zBytes));
            }
            this.zDataSize = zBytes;
            // Index values take varying space, so their byte count sums h6.j_2.n over each element
            // instead of multiplying the count.
            int indicesBytes = 0;
            for (int i = 0; i < ((h6.x) this.indices).c; i++) {
                indicesBytes += h6.j_2.n(((h6.x) this.indices).f(i));
            }
            b = (b
                    + indicesBytes);
            if (!this.indices.isEmpty()) {
                b = (b
                        + 1);
                b = (b
                        + h6.j_2.g(indicesBytes));
            }
            this.indicesDataSize = indicesBytes;
            // The name converted to bytes is stored back in the field, so g() reuses it rather
            // than encoding again.
            Object value = this.name;
            h6.h_2 nameBytes;
            if (value instanceof String) {
                nameBytes = h6.h_2.f((String) value);
                this.name = nameBytes;
            } else {
                nameBytes = (h6.h_2) value;
            }
            if (!nameBytes.isEmpty()) {
                b = (b
                        + h6.w_2.y(5, this.name));
            }
            // A zero weight is skipped, as on write. -0.0f compares equal to 0.0f here, so it is
            // skipped too.
            if (this.weight != 0.0f) {
                b = (b
                        + h6.j_2.e(6));
            }
            // Unknown fields kept from parsing add their own size last.
            b = this.c_3.c() + b;
            this.b = b;
            return b;
        }

        /**
         * Returns the cached flag. The first call from the -1 state records 1 and returns true,
         * since no field is checked here.
         */
        @Override
        public final boolean d() {
            byte b = this.initialized;
            if (b == (byte) 1)
                return true;
            if (b == (byte) 0)
                return false;
            this.initialized = (byte) 1;
            return true;
        }

        /**
         * Non-Brush2 objects fall to super.equals. Names go through getName, so a String and its
         * byte form compare equal. Weight is compared by bit pattern, so two NaNs with equal bits
         * match while 0.0f and -0.0f do not.
         */
        @Override
        public final boolean equals(Object object) {
            boolean b = false;
            if (object == this) {
                return true;
            }
            if (!(object instanceof Brush2)) {
                return super.equals(object);
            }
            Brush2 other = (Brush2) object;

            if (this.xValues.equals(other.xValues) && this.yValues.equals(other.yValues) && this.zValues.equals(other.zValues) && this.indices.equals(other.indices)) {
                if (getName().equals(other.getName())) {
                    if (Float.floatToIntBits(this.weight) == Float.floatToIntBits(other.weight)) {
                        b = this.c_3.equals(other.c_3);
                    }
                }
            }

            return b;
        }

        /**
         * Writes fields 1 to 6 in number order, then the unknown fields.
         */
        @Override
        public final void g(h6.j_2 codedOutputStream) throws IOException {
            // Must run first because it fills xDataSize and the other counts that the prefixes
            // below use; without it they would still hold -1. After the first call it only reads
            // the cached b.
            c();
            // Packed fields: tag, byte length, then the elements.
            if (((h6.u_2) this.xValues).c > 0) {
                codedOutputStream.L(10);
                codedOutputStream.L(this.xDataSize);
            }
            // The loop advances only by the index writeElement returns, so that method must return
            // an index past i or the loop never ends.
            int i = 0;
            while (i < ((h6.u_2) this.xValues).c) {
                i = FloatListWriter.writeElement((h6.u_2) this.xValues, i, codedOutputStream, i, 1);
            }
            if (((h6.u_2) this.yValues).c > 0) {
                codedOutputStream.L(18);
                codedOutputStream.L(this.yDataSize);
            }
            int i2 = 0;
            while (i2 < ((h6.u_2) this.yValues).c) {
                i2 = FloatListWriter.writeElement((h6.u_2) this.yValues, i2, codedOutputStream, i2, 1);
            }
            if (((h6.u_2) this.zValues).c > 0) {
                codedOutputStream.L(26);
                codedOutputStream.L(this.zDataSize);
            }
            int i3 = 0;
            while (i3 < ((h6.u_2) this.zValues).c) {
                i3 = FloatListWriter.writeElement((h6.u_2) this.zValues, i3, codedOutputStream, i3, 1);
            }
            if (((h6.x) this.indices).c > 0) {
                codedOutputStream.L(34);
                codedOutputStream.L(this.indicesDataSize);
            }
            // Each index is passed to L in list order. The total must equal indicesDataSize as
            // summed in c().
            for (int i4 = 0; i4 < ((h6.x) this.indices).c; i4++) {
                codedOutputStream.L(((h6.x) this.indices).f(i4));
            }
            Object value = this.name;
            h6.h_2 nameBytes;
            if (value instanceof String) {
                nameBytes = h6.h_2.f((String) value);
                this.name = nameBytes;
            } else {
                nameBytes = (h6.h_2) value;
            }
            // The name and weight follow the same skip rules as c(), so the bytes written match
            // the computed size.
            if (!nameBytes.isEmpty()) {
                h6.w_2.M(codedOutputStream, 5, this.name);
            }
            float f2 = this.weight;
            if (f2 != 0.0f) {
                codedOutputStream.y(f2, 6);
            }
            this.c_3.g(codedOutputStream);
        }

        /**
         * A fresh empty builder, obtained through the default instance's e.
         */
        @Override
        public final h6.h0_2.a_2 h() {
            return DEFAULT_INSTANCE.e();
        }

        /**
         * Cached in a, where 0 means not computed, so a hash that works out to 0 is recomputed on
         * each call.
         */
        @Override
        public final int hashCode() {
            int a2 = this.a;
            if (a2 != 0)
                return a2;
            a2 = CanvasProto.brushDescriptor.hashCode() + 779;
            // Each list is mixed in with its field number only when non-empty, so an empty list
            // hashes the same as one never set, consistent with equals.
            if (getXValuesCount() > 0) {
                a2 = androidx.recyclerview.widget.d_2.a(a2, 37, 1, 53) + ((h6.u_2) this.xValues).hashCode();
            }
            if (((h6.u_2) this.yValues).c > 0) {
                a2 = androidx.recyclerview.widget.d_2.a(a2, 37, 2, 53) + ((h6.u_2) this.yValues).hashCode();
            }
            if (getZValuesCount() > 0) {
                a2 = androidx.recyclerview.widget.d_2.a(a2, 37, 3, 53) + ((h6.u_2) this.zValues).hashCode();
            }
            if (((h6.x) this.indices).c > 0) {
                a2 = androidx.recyclerview.widget.d_2.a(a2, 37, 4, 53) + ((h6.x) this.indices).hashCode();
            }
            // Name and weight are always mixed in, under field numbers 5 and 6, even when empty or
            // zero.
            a2 = androidx.recyclerview.widget.d_2.a(a2, 37, 5, 53);
            a2 = (getName().hashCode()
                    + a2) * 37 + 6;
            a2 = (Float.floatToIntBits(this.weight) + a2 * 53)
                    * 29;
            a2 = this.c_3.hashCode() + a2;
            this.a = a2;
            return a2;
        }

        @Override
        public final h6.h0_2 q() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Unknown fields kept from parsing. c() also counts them, and g() writes them last.
         */
        @Override
        public final z0_2 r() {
            return this.c_3;
        }

        @Override
        public final n0_2<Brush2> s() {
            return PARSER;
        }

        /**
         * The mutable side of Brush2: values are gathered here, and E() hands the lists to a new
         * message.
         */
        public static final class ShapeBuilder extends
                h6.w_2.b_2 implements k0_2 {

            /**
             * Bits 1, 2, 4 and 8 mark that xValues, yValues, zValues and indices are this
             * builder's own copies. A clear bit means the list may be shared with a message and
             * must be copied before adding.
             */
            public int bitField0;
            public h6.y_2.c indices;
            public h6.y_2.b_2 xValues;
            public h6.y_2.b_2 yValues;
            public h6.y_2.b_2 zValues;
            public Object name;
            public float weight;

            public ShapeBuilder() {
                Brush2 defaultInstance = Brush2.DEFAULT_INSTANCE;
                h6.u_2 emptyFloats = h6.u_2.d;
                this.xValues = emptyFloats;
                this.yValues = emptyFloats;
                this.zValues = emptyFloats;
                this.indices = h6.x.d;
                this.name = "";
            }

            /**
             * Builds through E, then throws through h6.a_2.a_3.B when d reports the result as not
             * initialized.
             */
            @Override
            public final h6.h0_2 build() {
                Brush2 result = E();
                if (!result.d()) {
                    throw h6.a_2.a_3.B(result);
                }
                return result;
            }

            public ShapeBuilder(h6.w_2.a builderParent) {
                super(builderParent);
                Brush2 defaultInstance = Brush2.DEFAULT_INSTANCE;
                h6.u_2 emptyFloats = h6.u_2.d;
                this.xValues = emptyFloats;
                this.yValues = emptyFloats;
                this.zValues = emptyFloats;
                this.indices = h6.x.d;
                this.name = "";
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

            /**
             * A Brush2 is merged field by field; any other message takes the generic super.z_4
             * path.
             */
            @Override
            public final h6.h0_2.a_2 G(h6.h0_2 message) {
                if (message instanceof Brush2) {
                    mergeFrom((Brush2) message);
                } else {
                    super.z_4(message);
                }
                return this;
            }

            @Override
            public final h6.i0_2.a_2 H(h6.i_2 input, h6.q_2 extensionRegistry) throws IOException {
                parseAndMerge(input, extensionRegistry);
                return this;
            }

            @Override
            public final h6.w_2.b_2 I_2() {
                return (ShapeBuilder) super.I_2();
            }

            @Override
            public final h6.w_2.f_2 L() {
                h6.w_2.f_2 table = CanvasProto.brushAccessorTable;
                table.c(Brush2.class, ShapeBuilder.class);
                return table;
            }

            @Override
            public final h6.w_2.b_2 M(z0_2 unknownFields) {
                return (ShapeBuilder) super.M(unknownFields);
            }

            @Override
            public final h6.w_2.b_2 P_2(h6.m.f_2 field, Object value) {
                super.P_2(field, value);
                return this;
            }

            /**
             * Replaces the unknown fields outright rather than merging them, then calls O.
             */
            @Override
            public final h6.w_2.b_2 Q_2(z0_2 unknownFields) {
                d = unknownFields;
                O();
                return this;
            }

            /**
             * Builds without the d check; build() adds that check on top.
             */
            @Override
            public final Brush2 E() {
                Brush2 result = new Brush2(this);
                // Lists copied on write are frozen before they are shared with the message.
                int bits = this.bitField0;
                // Clearing bit 1 after setting the list's flag a to false means a later mergeFrom
                // copies again through h6.w_2.D. This keeps it from adding to a list the built
                // message now holds.
                if ((bits & 1) != 0) {
                    ((h6.d_2) this.xValues).a = false;
                    this.bitField0 = bits & ~1;
                }
                result.xValues = this.xValues;
                bits = this.bitField0;
                if ((bits & 2) != 0) {
                    ((h6.d_2) this.yValues).a = false;
                    this.bitField0 = bits & ~2;
                }
                result.yValues = this.yValues;
                bits = this.bitField0;
                if ((bits & 4) != 0) {
                    ((h6.d_2) this.zValues).a = false;
                    this.bitField0 = bits & ~4;
                }
                result.zValues = this.zValues;
                bits = this.bitField0;
                if ((bits & 8) != 0) {
                    ((h6.d_2) this.indices).a = false;
                    this.bitField0 = bits & ~8;
                }
                result.indices = this.indices;
                // Name and weight are copied as they stand; the name keeps whichever String or
                // byte form the builder holds.
                result.name = this.name;
                result.weight = this.weight;
                N();
                return result;
            }

            /**
             * Lists are concatenated, not replaced: merging x values [1, 2] into a builder holding
             * [3] gives [3, 1, 2]. A non-empty name and a nonzero weight overwrite the builder's
             * values, but an empty name or zero weight leaves them, so a merge cannot clear them.
             */
            public final void mergeFrom(Brush2 brush2) {
                // Merging the default instance changes nothing and skips O.
                if (brush2 != Brush2.DEFAULT_INSTANCE) {
                    h6.y_2.b_2 d2;
                    if (!brush2.xValues.isEmpty()) {
                        // An empty target takes the other list by reference and clears bit 1, so a
                        // later merge copies it before adding instead of changing the source
                        // message's list.
                        if (this.xValues.isEmpty()) {
                            this.xValues = brush2.xValues;
                            this.bitField0 = this.bitField0 & -2;
                        } else {
                            // Copies once, then sets bit 1 so repeated merges keep adding to the
                            // same private list.
                            if ((this.bitField0 & 1) == 0) {
                                this.xValues = h6.w_2.D(this.xValues);
                                this.bitField0 = this.bitField0 | 1;
                            }
                            d2 = this.xValues;
                            d2.addAll(brush2.xValues);
                        }
                        O();
                    }
                    if (!brush2.yValues.isEmpty()) {
                        if (this.yValues.isEmpty()) {
                            this.yValues = brush2.yValues;
                            this.bitField0 = this.bitField0 & -3;
                        } else {
                            if ((this.bitField0 & 2) == 0) {
                                this.yValues = h6.w_2.D(this.yValues);
                                this.bitField0 = this.bitField0 | 2;
                            }
                            d2 = this.yValues;
                            d2.addAll(brush2.yValues);
                        }
                        O();
                    }
                    if (!brush2.zValues.isEmpty()) {
                        if (this.zValues.isEmpty()) {
                            this.zValues = brush2.zValues;
                            this.bitField0 = this.bitField0 & -5;
                        } else {
                            if ((this.bitField0 & 4) == 0) {
                                this.zValues = h6.w_2.D(this.zValues);
                                this.bitField0 = this.bitField0 | 4;
                            }
                            d2 = this.zValues;
                            d2.addAll(brush2.zValues);
                        }
                        O();
                    }
                    if (!brush2.indices.isEmpty()) {
                        if (this.indices.isEmpty()) {
                            this.indices = brush2.indices;
                            this.bitField0 = this.bitField0 & -9;
                        } else {
                            if ((this.bitField0 & 8) == 0) {
                                // indices is copied with h6.w_2.F, while the float lists use D.
                                this.indices = h6.w_2.F(this.indices);
                                this.bitField0 = this.bitField0 | 8;
                            }
                            this.indices.addAll(brush2.indices);
                        }
                        O();
                    }
                    // getName is used for the test so a name held as bytes is checked correctly.
                    // The raw field is what gets copied, in either form.
                    if (!brush2.getName().isEmpty()) {
                        this.name = brush2.name;
                        O();
                    }
                    float otherWeight = brush2.weight;
                    if (otherWeight != 0.0f) {
                        this.weight = otherWeight;
                        O();
                    }
                    // The other message's unknown fields are passed to super.M after the known
                    // fields.
                    super.M(brush2.c_3);
                    O();
                }
            }

            /**
             * On success the whole parsed message is merged. When PARSER throws h6.z_2, the
             * message read so far is taken from its field a and merged before the exception from
             * d() is rethrown, so a failed parse still leaves the earlier fields in the builder.
             */
            public final void parseAndMerge(h6.i_2 input, h6.q_2 extensionRegistry) throws IOException {
                Brush2 partial = null;
                Brush2 parsed;
                try {
                    try {
                        parsed = (Brush2) Brush2.PARSER.a(input, extensionRegistry);
                    } catch (h6.z_2 exception) {
                        // Keep whatever was read before the failure.
                        partial = (Brush2) exception.a;
                        throw exception.d();
                    }
                } catch (Throwable throwable) {
                    // Any other failure leaves partial null, so it is rethrown without merging.
                    if (partial != null) {
                        mergeFrom(partial);
                    }
                    throw throwable;
                }
                mergeFrom(parsed);
            }

            @Override
            public final Object clone() throws CloneNotSupportedException {
                return (ShapeBuilder) super.I_2();
            }

            /**
             * Like Q_2, this replaces the unknown fields rather than merging them.
             */
            @Override
            public final h6.h0_2.a_2 h0(z0_2 unknownFields) {
                d = unknownFields;
                O();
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
            public final h6.m.a_2 o() {
                return CanvasProto.brushDescriptor;
            }

            @Override
            public final h6.h0_2 q() {
                return Brush2.DEFAULT_INSTANCE;
            }

            @Override
            public final h6.a_2.a_3 v_3() {
                return (ShapeBuilder) super.I_2();
            }

            @Override
            public final h6.a_2.a_3 y_4(h6.i_2 input, h6.q_2 extensionRegistry) throws IOException {
                parseAndMerge(input, extensionRegistry);
                return this;
            }

            /**
             * Behaves like G: a Brush2 merges field by field, and anything else takes the generic
             * path.
             */
            @Override
            public final h6.a_2.a_3 z_4(h6.h0_2 message) {
                if (message instanceof Brush2) {
                    mergeFrom((Brush2) message);
                } else {
                    super.z_4(message);
                }
                return this;
            }
        }
    }
}
