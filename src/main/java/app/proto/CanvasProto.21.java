/*
 * Defines a container class for message-related constants: descriptor and accessor-table fields,
 * two number-carrying enums, and a message type Brush4 with a mutable builder. Brush4 carries one
 * float, size, that is serialized under field number 1 only when it is nonzero. Brush4 caches its
 * serialized size, hash code and initialization check so repeated calls reuse the first result.
 * Brush4 instances are produced by BrushBuilder, which gathers values from other instances or from
 * an input stream and copies them into a new Brush4 in E(). Both classes fetch their shared
 * accessor table from STROKE_DEFAULT_INSTANCE, registering the Brush4/BrushBuilder pair on it
 * first.
 */
package app.proto;

import ink.k0_2;
import ink.n0_2;
import h6.w_2$a;
import ink.z0_2;

import java.io.IOException;

public final class CanvasProto {

    public static final h6.m.a_2 pointerDescriptor;
    public static final h6.w_2.f_2 pointerAccessorTable;
    public static final h6.m.a_2 pointDescriptor;
    public static final h6.w_2.f_2 pointAccessorTable;
    public static final h6.m.a_2 strokeDescriptor;
    public static final h6.w_2.f_2 STROKE_MESSAGE_FIELD_ACCESSOR_TABLE;
    public static final h6.m.a_2 colorDescriptor;
    public static final h6.w_2.f_2 STROKE_DEFAULT_INSTANCE;
    public static final h6.m.a_2 colorDescriptor2;
    public static final h6.m.a_2 maskDescriptor;
    public static final h6.m.a_2 maskDescriptor2;
    public static final h6.m.a_2 brushDescriptor;
    public static final h6.w_2.f_2 brushAccessorTable;
    public static final h6.m.a_2 TILT_DESCRIPTOR;
    public static final h6.m.a_2 OPACITY_DESCRIPTOR;
    public static final h6.m.a_2 pathDescriptor;
    public static final h6.w_2.f_2 pathAccessorTable;
    public static final h6.m.a_2 SPACING_DESCRIPTOR;
    public static final h6.m.a_2 LIFETIME_DESCRIPTOR;
    public static final h6.m.a_2 blendDescriptor;
    public static final h6.w_2.f_2 blendAccessorTable;
    public static final h6.m.a_2 transformDescriptor;
    public static final h6.w_2.f_2 HARDNESS_FIELD_ACCESSOR_TABLE;
    public static final h6.m.a_2 blendDescriptor2;
    public static final h6.w_2.f_2 blendModeAccessorTable;
    public static final h6.m.a_2 BRUSH_DESCRIPTOR;
    public static final h6.m.a_2 BRUSH_DESCRIPTOR2;
    public static final h6.w_2.f_2 BRUSH_FIELD_ACCESSOR_TABLE2;

    /**
     * Each constant carries a fixed wire number from 0 to 6; UNRECOGNIZED holds -1 and stands for
     * a value outside this set.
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

        // Builds the values array when the enum class is initialized.
        static {
            values();
        }

        BlendMode(final int value) {
            this.number = value;
        }

        @Override
        public final int f() {
            if (this == BlendMode.UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.number;
        }
    }

    /**
     * Same scheme as BlendMode, with numbers 0 to 3 and UNRECOGNIZED at -1.
     */
    public enum PointerType implements h6.y_2.a_2 {
        PEN(0),
        TOUCH(1),
        MOUSE(2),
        CONTROLLER(3),
        UNRECOGNIZED(-1);

        public final int number;

        // Builds the values array when the enum class is initialized.
        static {
            values();
        }

        PointerType(final int value) {
            this.number = value;
        }

        @Override
        public final int f() {
            if (this == PointerType.UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.number;
        }
    }

    /**
     * Message with a single float field, size; memoizedIsInitialized caches the result of d(),
     * where -1 means not yet checked.
     */
    public static final class Brush4 extends h6.w_2 implements k0_2 {
        public static final Brush4 DEFAULT_INSTANCE;
        public static final MeasurementParser PARSER;
        public float size;
        public byte memoizedIsInitialized;

        static {
            // DEFAULT_INSTANCE is built with size 0 and serves as the empty prototype that e(),
            // h() and q() return or start from.
            DEFAULT_INSTANCE = new Brush4();
            PARSER = new MeasurementParser();
        }

        public Brush4(final h6.w_2.b_2 builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        public Brush4() {
            this.memoizedIsInitialized = -1;
        }

        /**
         * e() on the default instance yields an empty builder, and the merge then copies the given
         * brush's nonzero size and its c_3 into it.
         */
        public static BrushBuilder newBuilder(final Brush4 brush4) {
            final BrushBuilder builder = Brush4.DEFAULT_INSTANCE.e();
            builder.mergeFrom(brush4);
            return builder;
        }

        @Override
        public final h6.w_2.f_2 C() {
            h6.w_2.f_2 keyForField;
            (keyForField = CanvasProto.STROKE_DEFAULT_INSTANCE).c(Brush4.class, BrushBuilder.class);
            return keyForField;
        }

        @Override
        public final h6.h0_2.a_2 I(final w_2$a builderParent) {
            return new BrushBuilder(builderParent);
        }

        @Override
        public final BrushBuilder e() {
            BrushBuilder brushBuilder;
            if (this == Brush4.DEFAULT_INSTANCE) {
                brushBuilder = new BrushBuilder();
            } else {
                brushBuilder = new BrushBuilder();
                brushBuilder.mergeFrom(this);
            }
            return brushBuilder;
        }

        @Override
        public final int c() {
            final int b = this.b;
            if (b != -1) {
                return b;
            }
            int n = 0;
            if (this.size != 0.0f) {
                n = 0 + h6.j_2.e(1);
            }
            return this.b = n + this.c_3.c();
        }

        @Override
        public final boolean d() {
            final byte memoizedIsInitialized;
            if ((memoizedIsInitialized = this.memoizedIsInitialized) == 1) {
                return true;
            }
            if (memoizedIsInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public final boolean equals(final Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Brush4)) {
                return super.equals(o);
            }
            final Brush4 brush4 = (Brush4) o;
            return Float.floatToIntBits(this.size) == Float.floatToIntBits(brush4.size) && this.c_3.equals(brush4.c_3);
        }

        @Override
        public final void g(final h6.j_2 codedOutputStream) throws IOException {
            if (this.size != 0.0f) {
                codedOutputStream.y(this.size, 1);
            }
            this.c_3.g(codedOutputStream);
        }

        @Override
        public final h6.h0_2.a_2 h() {
            return Brush4.DEFAULT_INSTANCE.e();
        }

        @Override
        public final int hashCode() {
            final int a = this.a;
            if (a != 0) {
                return a;
            }
            return this.a = (Float.floatToIntBits(this.size) + androidx.appcompat.widget.u_2.a(CanvasProto.colorDescriptor, 779, 37, 1, 53)) * 29 + this.c_3.hashCode();
        }

        @Override
        public final h6.h0_2 q() {
            return Brush4.DEFAULT_INSTANCE;
        }

        @Override
        public final z0_2 r() {
            return this.c_3;
        }

        @Override
        public final n0_2<Brush4> s() {
            return Brush4.PARSER;
        }

        /**
         * Mutable counterpart of Brush4; its size is copied into each Brush4 made by E().
         */
        public static final class BrushBuilder extends h6.w_2.b_2 implements k0_2 {
            public float size;

            public BrushBuilder() {
                // Makes sure the message class is initialized.
                final Brush4 defaultInstance = Brush4.DEFAULT_INSTANCE;
            }

            public BrushBuilder(final w_2$a builderParent) {
                super(builderParent);
                // Makes sure the message class is initialized.
                final Brush4 defaultInstance = Brush4.DEFAULT_INSTANCE;
            }

            @Override
            public final h6.w_2.f_2 L() {
                h6.w_2.f_2 keyForField;
                (keyForField = CanvasProto.STROKE_DEFAULT_INSTANCE).c(Brush4.class, BrushBuilder.class);
                return keyForField;
            }

            @Override
            public final h6.h0_2.a_2 G(final h6.h0_2 message) {
                if (message instanceof Brush4) {
                    this.mergeFrom((Brush4) message);
                } else {
                    super.z_4(message);
                }
                return this;
            }

            /**
             * Merging the default instance is a no-op. A nonzero size overwrites the builder's
             * value and a zero size never clears it: a builder holding 2.5 keeps 2.5 after merging
             * a brush of size 0 and takes 1.0 after merging a brush of size 1.0.
             */
            public final void mergeFrom(final Brush4 brush4) {
                if (brush4 == Brush4.DEFAULT_INSTANCE) {
                    return;
                }
                if (brush4.size != 0.0f) {
                    this.size = brush4.size;
                    this.O();
                }
                super.M(brush4.c_3);
                this.O();
            }

            @Override
            public final h6.i0_2.a_2 H(final h6.i_2 codedInputStream, final h6.q_2 extensionRegistryLite) throws IOException {
                this.mergeFromStream(codedInputStream, extensionRegistryLite);
                return this;
            }

            /**
             * Parses a whole Brush4 with PARSER, then merges it. If parsing fails with h6.z_2, the
             * partially read message from exception.a is merged before the exception from d() is
             * rethrown, so fields read before the failure stay in the builder.
             */
            public final void mergeFromStream(final h6.i_2 codedInputStream, final h6.q_2 extensionRegistryLite) throws IOException {
                Brush4 unfinished = null;
                Brush4 parsed;
                try {
                    try {
                        parsed = (Brush4) Brush4.PARSER.a(codedInputStream, extensionRegistryLite);
                    } catch (h6.z_2 exception) {
                        unfinished = (Brush4) exception.a;
                        throw exception.d();
                    }
                } catch (Throwable throwable) {
                    if (unfinished != null) {
                        this.mergeFrom(unfinished);
                    }
                    throw throwable;
                }
                this.mergeFrom(parsed);
            }

            @Override
            public final h6.w_2.b_2 I_2() {
                return (BrushBuilder) super.I_2();
            }

            @Override
            public final h6.w_2.b_2 D_2(final h6.m.f_2 fieldDescriptor, final Object o) {
                super.D_2(fieldDescriptor, o);
                return this;
            }

            @Override
            public final h6.w_2.b_2 P_2(final h6.m.f_2 fieldDescriptor, final Object o) {
                super.P_2(fieldDescriptor, o);
                return this;
            }

            @Override
            public final h6.a_2.a_3 v_3() {
                return (BrushBuilder) super.I_2();
            }

            @Override
            public final h6.a_2.a_3 y_4(final h6.i_2 codedInputStream, final h6.q_2 extensionRegistryLite) throws IOException {
                this.mergeFromStream(codedInputStream, extensionRegistryLite);
                return this;
            }

            @Override
            public final h6.a_2.a_3 z_4(final h6.h0_2 message) {
                if (message instanceof Brush4) {
                    this.mergeFrom((Brush4) message);
                } else {
                    super.z_4(message);
                }
                return this;
            }

            @Override
            public final h6.w_2.b_2 Q_2(final z0_2 d) {
                super.d = d;
                this.O();
                return this;
            }

            @Override
            public final h6.h0_2.a_2 h0(final z0_2 d) {
                super.d = d;
                this.O();
                return this;
            }

            @Override
            public final h6.w_2.b_2 M(final z0_2 set) {
                return (BrushBuilder) super.M(set);
            }

            @Override
            public final void A(final z0_2 set) {
                super.M(set);
            }

            @Override
            public final h6.m.a_2 o() {
                return CanvasProto.colorDescriptor;
            }

            @Override
            public final h6.h0_2 q() {
                return Brush4.DEFAULT_INSTANCE;
            }

            @Override
            public final h6.h0_2.a_2 k(final h6.m.f_2 fieldDescriptor, final Object o) {
                super.P_2(fieldDescriptor, o);
                return this;
            }

            @Override
            public final h6.h0_2.a_2 i(final h6.m.f_2 fieldDescriptor, final Object o) {
                super.D_2(fieldDescriptor, o);
                return this;
            }

            @Override
            public final h6.h0_2 build() {
                final Brush4 buildPartial = this.E();
                if (buildPartial.d()) {
                    return buildPartial;
                }
                throw h6.a_2.a_3.B(buildPartial);
            }

            @Override
            public final Brush4 E() {
                final Brush4 brush4 = new Brush4(this);
                brush4.size = this.size;
                this.N();
                return brush4;
            }

            @Override
            public final Object clone() throws CloneNotSupportedException {
                return (BrushBuilder) super.I_2();
            }
        }
    }
}
