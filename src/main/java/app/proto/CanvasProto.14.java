/*
 * Defines three int-backed enums and an Emboss message type that holds two strings, a
 * pointer-state number, a long and a list of CanvasProto.Entry, together with a mutable Builder. A
 * Builder collects values through mergeFrom, either from another Emboss or by parsing input, and
 * E() or build() copies them into a new Emboss. Emboss writes its fields in g() and precomputes
 * the matching total in c(); both skip the same default values, so the two stay in step. Emboss
 * caches its size in b and its hash in a, and the string fields switch lazily between String and
 * byte form.
 */
package app.proto;

import ink.k0_2;
import ink.n0_2;
import ink.z0_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CanvasProto {
    /**
     * Descriptors are paired with accessor tables by number; embossDescriptor and
     * embossFieldAccessorTable are the pair Emboss uses in C(), Builder.L(), Builder.o() and
     * hashCode().
     */
    public static final h6.m.a_2 descriptor1;
    public static final h6.w_2.f_2 fieldAccessorTable1;
    public static final h6.m.a_2 descriptor2;
    public static final h6.w_2.f_2 fieldAccessorTable2;
    public static final h6.m.a_2 descriptor3;
    public static final h6.w_2.f_2 fieldAccessorTable3;
    public static final h6.m.a_2 descriptor4;
    public static final h6.w_2.f_2 fieldAccessorTable4;
    public static final h6.m.a_2 descriptor5;
    public static final h6.m.a_2 descriptor6;
    public static final h6.w_2.f_2 fieldAccessorTable6;
    public static final h6.m.a_2 descriptor7;
    public static final h6.m.a_2 descriptor8;
    public static final h6.w_2.f_2 fieldAccessorTable8;
    public static final h6.m.a_2 descriptor9;
    public static final h6.m.a_2 descriptor10;
    public static final h6.m.a_2 descriptor11;
    public static final h6.w_2.f_2 fieldAccessorTable11;
    public static final h6.m.a_2 descriptor12;
    public static final h6.m.a_2 descriptor13;
    public static final h6.m.a_2 embossDescriptor;
    public static final h6.w_2.f_2 embossFieldAccessorTable;
    public static final h6.m.a_2 descriptor15;
    public static final h6.w_2.f_2 fieldAccessorTable15;
    public static final h6.m.a_2 descriptor16;
    public static final h6.w_2.f_2 fieldAccessorTable16;
    public static final h6.m.a_2 descriptor17;
    public static final h6.m.a_2 descriptor18;
    public static final h6.w_2.f_2 fieldAccessorTable18;

    /**
     * Each constant carries its wire number in value, and UNRECOGNIZED (-1) stands for any number
     * that has no named constant.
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

        /**
         * Returns the stored number, but refuses UNRECOGNIZED because -1 is not a number that can
         * be written back.
         */
        @Override
        public final int f() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }
    }

    public enum ToolType implements h6.y_2.a_2 {
        PEN(0),
        TOUCH(1),
        MOUSE(2),
        CONTROLLER(3),
        UNRECOGNIZED(-1);

        public final int value;

        static {
            values();
        }

        ToolType(int value) {
            this.value = value;
        }

        @Override
        public final int f() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }
    }

    /**
     * PLANE (0) is the default: Emboss.c() and g() compare pointerState_ against PLANE.f() and
     * skip the field when they match.
     */
    public enum PointerState implements h6.y_2.a_2 {
        PLANE(0),
        HOVERING(1),
        IN_VOLUME(2),
        VOLUME_HOVERING(3),
        UNRECOGNIZED(-1);

        public final int value;

        static {
            values();
        }

        PointerState(int value) {
            this.value = value;
        }

        @Override
        public final int f() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }
    }

    /**
     * Fields are read through getters that convert the lazy string form, while c(), g() and
     * hashCode() each reuse a cached result where one exists.
     */
    public static final class Emboss extends h6.w_2 implements k0_2 {
        public static final Emboss DEFAULT_INSTANCE = new Emboss();
        public static final EmbossParser PARSER = new EmbossParser();
        /**
         * A value of 0 counts as unset and is neither counted in c() nor written by g().
         */
        public long value_;
        /**
         * -1 means not yet checked, 1 means the check passed, and 0 would mean it failed; d()
         * reads and sets it.
         */
        public byte memoizedIsInitialized = -1;
        // Holds either a String or its UTF-8 bytes (h6.h_2), converted lazily.
        public volatile Object POSITION_;
        /**
         * Stored in the same lazy String-or-bytes form as POSITION_.
         */
        public volatile Object SHADE_;
        public int pointerState_;
        /**
         * Defaults to an immutable empty list; builders may hand this instance their own list, so
         * the message never modifies it.
         */
        public List<CanvasProto.Entry> entries_;

        public Emboss(h6.w_2.b_2 builder) {
            super(builder);
        }

        /**
         * Starts every field at its default (empty strings, PLANE, 0, no entries), so this
         * instance serialises to nothing beyond c_3.
         */
        public Emboss() {
            POSITION_ = "";
            SHADE_ = "";
            pointerState_ = 0;
            entries_ = Collections.emptyList();
        }

        /**
         * Builder.L() applies the same class pair to this table.
         */
        @Override
        public final h6.w_2.f_2 C() {
            h6.w_2.f_2 table = CanvasProto.embossFieldAccessorTable;
            table.c(Emboss.class, Builder.class);
            return table;
        }

        @Override
        public final h6.h0_2.a_2 I(h6.w_2.a parent) {
            return new Builder(parent);
        }

        /**
         * When the field holds bytes, the decoded String replaces them, so later calls return at
         * once; c() and g() may switch it back to bytes later.
         */
        public final String getPOSITION() {
            Object ref = POSITION_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((h6.h_2) ref).s();
            POSITION_ = s;
            return s;
        }

        public final String getSHADE() {
            Object ref = SHADE_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((h6.h_2) ref).s();
            SHADE_ = s;
            return s;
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
        public final int c() {
            int memoized = b;
            if (memoized != -1) {
                return memoized;
            }
            // Strings are converted to bytes here and stored back, so the emptiness test and the
            // later g() call both use the byte form without converting again.
            Object position = POSITION_;
            h6.h_2 positionBytes;
            if (position instanceof String) {
                positionBytes = h6.h_2.f((String) position);
                POSITION_ = positionBytes;
            } else {
                positionBytes = (h6.h_2) position;
            }
            boolean empty = positionBytes.isEmpty();
            int index = 0;
            int size;
            if (!empty) {
                size = h6.w_2.y(1, POSITION_);
            } else {
                size = 0;
            }
            Object shade = SHADE_;
            h6.h_2 shadeBytes;
            if (shade instanceof String) {
                shadeBytes = h6.h_2.f((String) shade);
                SHADE_ = shadeBytes;
            } else {
                shadeBytes = (h6.h_2) shade;
            }
            if (!shadeBytes.isEmpty()) {
                size += h6.w_2.y(2, SHADE_);
            }
            // Each field is added only under the same condition g() uses to write it, so the
            // cached size matches what g() emits.
            if (pointerState_ != PointerState.PLANE.f()) {
                size += h6.j_2.d(3, pointerState_);
            }
            long value = value_;
            if (value != 0L) {
                int tagSize = h6.j_2.l(4);
                size += h6.j_2.o(value) + tagSize;
            }
            for (; index < entries_.size(); index++) {
                size += h6.j_2.i(5, entries_.get(index));
            }
            // Caching in b assumes the message never changes after it is built.
            return b = c_3.c() + size;
        }

        @Override
        public final boolean d() {
            byte initialized = memoizedIsInitialized;
            if (initialized == 1) {
                return true;
            }
            if (initialized == 0) {
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Emboss)) {
                return super.equals(obj);
            }
            Emboss other = (Emboss) obj;
            // Fields are compared in declaration order, and the first difference returns false.
            if (!getPOSITION().equals(other.getPOSITION())) {
                return false;
            }
            if (!getSHADE().equals(other.getSHADE())) {
                return false;
            }
            if (pointerState_ != other.pointerState_) {
                return false;
            }
            if (value_ != other.value_) {
                return false;
            }
            if (!entries_.equals(other.entries_)) {
                return false;
            }
            if (!c_3.equals(other.c_3)) {
                return false;
            }
            return true;
        }

        @Override
        public final void g(h6.j_2 output) throws IOException {
            Object position = POSITION_;
            h6.h_2 positionBytes;
            if (position instanceof String) {
                positionBytes = h6.h_2.f((String) position);
                POSITION_ = positionBytes;
            } else {
                positionBytes = (h6.h_2) position;
            }
            if (!positionBytes.isEmpty()) {
                h6.w_2.M(output, 1, POSITION_);
            }
            Object shade = SHADE_;
            h6.h_2 shadeBytes;
            if (shade instanceof String) {
                shadeBytes = h6.h_2.f((String) shade);
                SHADE_ = shadeBytes;
            } else {
                shadeBytes = (h6.h_2) shade;
            }
            if (!shadeBytes.isEmpty()) {
                h6.w_2.M(output, 2, SHADE_);
            }
            // Comparing against PLANE.f() means a pointer state of 0 is never written.
            if (pointerState_ != PointerState.PLANE.f()) {
                output.A(3, pointerState_);
            }
            long value = value_;
            if (value != 0L) {
                output.M(4, value);
            }
            for (int index = 0; index < entries_.size(); index++) {
                output.C(5, entries_.get(index));
            }
            // c_3 is written last, after all five fields.
            c_3.g(output);
        }

        @Override
        public final h6.h0_2.a_2 h() {
            return DEFAULT_INSTANCE.e();
        }

        @Override
        public final int hashCode() {
            int memoized = a;
            if (memoized != 0) {
                return memoized;
            }
            int hash = androidx.appcompat.widget.u_2.a(CanvasProto.embossDescriptor, 779, 37, 1, 53);
            int positionHash = ((getPOSITION().hashCode() + hash) * 37 + 2) * 53;
            int shadeHash = b0.e_2.a(((getSHADE().hashCode() + positionHash) * 37 + 3) * 53, pointerState_, 37, 4, 53);
            int result = h6.y_2.b(value_) + shadeHash;
            // The entries are mixed in only when the list is non-empty, so an empty list leaves
            // the hash unchanged.
            if (entries_.size() > 0) {
                int entriesSeed = androidx.recyclerview.widget.d_2.a(result, 37, 5, 53);
                result = entries_.hashCode() + entriesSeed;
            }
            // The running hash is scaled by 29 and then c_3's hash is added, so two messages that
            // differ only in c_3 hash differently.
            int withUnknown = result * 29;
            return a = c_3.hashCode() + withUnknown;
        }

        @Override
        public final h6.h0_2 q() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public final z0_2 r() {
            return c_3;
        }

        @Override
        public final n0_2<Emboss> s() {
            return PARSER;
        }

        /**
         * Mutable counterpart of Emboss: the fields ending in _Builder mirror the message fields,
         * and E() copies them across.
         */
        public static final class Builder extends h6.w_2.b_2 implements k0_2 {
            // Bit 0x10 set: entries_Builder is a private mutable copy.
            public int bitField0;
            public long value_Builder;
            public Object POSITION_Builder = "";
            public Object SHADE_Builder = "";
            public int pointerState_Builder = 0;
            public List<CanvasProto.Entry> entries_Builder = Collections.emptyList();

            public Builder() {
                Emboss defaultInstance = Emboss.DEFAULT_INSTANCE;
            }

            @Override
            public final h6.h0_2 build() {
                Emboss result = E();
                if (!result.d()) {
                    throw h6.a_2.a_3.B(result);
                }
                return result;
            }

            public Builder(h6.w_2.a parent) {
                super(parent);
                Emboss defaultInstance = Emboss.DEFAULT_INSTANCE;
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
            public final h6.h0_2.a_2 G(h6.h0_2 other) {
                if (other instanceof Emboss) {
                    mergeFrom((Emboss) other);
                } else {
                    super.z_4(other);
                }
                return this;
            }

            @Override
            public final h6.i0_2.a_2 H(h6.i_2 input, h6.q_2 extensionRegistry) throws IOException {
                mergeFrom(input, extensionRegistry);
                return this;
            }

            @Override
            public final h6.w_2.b_2 I_2() {
                return (Builder) super.I_2();
            }

            @Override
            public final h6.w_2.f_2 L() {
                h6.w_2.f_2 table = CanvasProto.embossFieldAccessorTable;
                table.c(Emboss.class, Builder.class);
                return table;
            }

            @Override
            public final h6.w_2.b_2 M(z0_2 unknownFields) {
                return (Builder) super.M(unknownFields);
            }

            @Override
            public final h6.w_2.b_2 P_2(h6.m.f_2 field, Object value) {
                super.P_2(field, value);
                return this;
            }

            @Override
            public final h6.w_2.b_2 Q_2(z0_2 unknownFields) {
                // Unlike A() and M(), which pass the value to super.M, this stores it directly in
                // d and then calls O(); h0() does the same.
                d = unknownFields;
                O();
                return this;
            }

            @Override
            public final Emboss E() {
                Emboss result = new Emboss(this);
                result.POSITION_ = POSITION_Builder;
                result.SHADE_ = SHADE_Builder;
                result.pointerState_ = pointerState_Builder;
                result.value_ = value_Builder;
                // The list is wrapped as unmodifiable and the 0x10 bit is cleared, so the built
                // message and the builder share a read-only list, and the next merge that adds
                // entries copies it first.
                if ((bitField0 & 0x10) != 0) {
                    entries_Builder = Collections.unmodifiableList(entries_Builder);
                    bitField0 &= ~0x10;
                }
                result.entries_ = entries_Builder;
                N();
                return result;
            }

            public final void mergeFrom(Emboss other) {
                // Merging the default instance changes nothing, so it returns before touching any
                // field or calling O().
                if (other == Emboss.DEFAULT_INSTANCE) {
                    return;
                }
                // Only non-empty strings overwrite, so a merge can never reset a field to its
                // default. The stored form is copied rather than the decoded String.
                if (!other.getPOSITION().isEmpty()) {
                    POSITION_Builder = other.POSITION_;
                    O();
                }
                if (!other.getSHADE().isEmpty()) {
                    SHADE_Builder = other.SHADE_;
                    O();
                }
                int pointerState = other.pointerState_;
                // 0 is PLANE, the default, so a source holding PLANE leaves the builder's pointer
                // state as it was.
                if (pointerState != 0) {
                    pointerState_Builder = pointerState;
                    O();
                }
                long value = other.value_;
                if (value != 0L) {
                    value_Builder = value;
                    O();
                }
                // If the builder has no entries, it shares the source's list without copying and
                // clears 0x10. Otherwise it appends, for example [a] merged with [b, c] gives [a,
                // b, c].
                if (!other.entries_.isEmpty()) {
                    if (entries_Builder.isEmpty()) {
                        entries_Builder = other.entries_;
                        bitField0 &= ~0x10;
                    } else {
                        if ((bitField0 & 0x10) == 0) {
                            // Copy-on-write: a shared or unmodifiable list is copied once, and the
                            // 0x10 bit marks that later appends may go into it directly.
                            entries_Builder = new ArrayList<>(entries_Builder);
                            bitField0 |= 0x10;
                        }
                        entries_Builder.addAll(other.entries_);
                    }
                    O();
                }
                super.M(other.c_3);
                O();
            }

            public final void mergeFrom(h6.i_2 input, h6.q_2 extensionRegistry) throws IOException {
                // Holds whatever the parser had read before an h6.z_2 failure, so it can be merged
                // before the error propagates.
                Emboss partial = null;
                Emboss parsed;
                try {
                    try {
                        parsed = (Emboss) Emboss.PARSER.a(input, extensionRegistry);
                    } catch (h6.z_2 e) {
                        // The message read so far is taken from the exception's a field, and e.d()
                        // is thrown in its place.
                        partial = (Emboss) e.a;
                        throw e.d();
                    }
                } catch (Throwable t) {
                    // The partial result is merged before rethrowing, so the builder keeps the
                    // fields that were read before the failure.
                    if (partial != null) {
                        mergeFrom(partial);
                    }
                    throw t;
                }
                // A successful parse is merged like any other Emboss: only non-default values
                // overwrite, and entries are appended.
                mergeFrom(parsed);
            }

            @Override
            public final Object clone() throws CloneNotSupportedException {
                // Delegates to super.I_2(), as I_2() and v_3() also do.
                return (Builder) super.I_2();
            }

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
                return CanvasProto.embossDescriptor;
            }

            @Override
            public final h6.h0_2 q() {
                return Emboss.DEFAULT_INSTANCE;
            }

            @Override
            public final h6.a_2.a_3 v_3() {
                return (Builder) super.I_2();
            }

            @Override
            public final h6.a_2.a_3 y_4(h6.i_2 input, h6.q_2 extensionRegistry) throws IOException {
                mergeFrom(input, extensionRegistry);
                return this;
            }

            @Override
            public final h6.a_2.a_3 z_4(h6.h0_2 other) {
                // Another Emboss takes the typed field-by-field merge; any other message goes to
                // the superclass merge, as in G().
                if (other instanceof Emboss) {
                    mergeFrom((Emboss) other);
                } else {
                    super.z_4(other);
                }
                return this;
            }
        }
    }
}
