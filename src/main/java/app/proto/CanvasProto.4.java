/*
 * Defines the descriptor and accessor-table constants, two numbered enums, and two message
 * classes, Sequence and Color2, each with a nested Builder. A message writes itself with g() and
 * measures itself with c(). Both walk the same repeated fields in field-number order and then the
 * value held in c_3, so the two must change together. Builders gather list contents through
 * mergeFrom, either from another message or from a stream through mergeFromStream. E() then hands
 * the lists to a new message after wrapping them unmodifiable, and a later merge copies a list
 * before changing it again.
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

public final class CanvasProto {
    /**
     * Sequence reads sequenceDescriptor and sequenceAccessorTable, in C(), L(), o() and
     * hashCode(). Color2 reads color2Descriptor and color2AccessorTable in the same places.
     * Changing one of these constants changes both the accessor lookup and the hash of every
     * message of that type.
     */
    public static final h6.m.a_2 pointDescriptor;
    public static final h6.w_2.f_2 pointAccessorTable;
    public static final h6.m.a_2 pathDescriptor;
    public static final h6.w_2.f_2 pathAccessorTable;
    public static final h6.m.a_2 pointerDescriptor;
    public static final h6.w_2.f_2 pointerAccessorTable;
    public static final h6.m.a_2 colorDescriptor;
    public static final h6.w_2.f_2 colorAccessorTable;
    public static final h6.m.a_2 colorDescriptor2;
    public static final h6.m.a_2 transformDescriptor;
    public static final h6.m.a_2 blendDescriptor2;
    public static final h6.m.a_2 blendDescriptor;
    public static final h6.w_2.f_2 blendAccessorTable;
    public static final h6.m.a_2 BRUSH_DESCRIPTOR;
    public static final h6.m.a_2 strokeDescriptor;
    public static final h6.w_2.f_2 strokeAccessorTable;
    public static final h6.m.a_2 maskDescriptor;
    public static final h6.m.a_2 tiltDescriptor;
    public static final h6.m.a_2 opacityDescriptor;
    public static final h6.w_2.f_2 opacityAccessorTable;
    public static final h6.m.a_2 spacingDescriptor;
    public static final h6.w_2.f_2 spacingAccessorTable;
    public static final h6.m.a_2 hardnessDescriptor;
    public static final h6.w_2.f_2 hardnessAccessorTable;
    public static final h6.m.a_2 angleDescriptor;
    public static final h6.m.a_2 smearDescriptor;
    public static final h6.w_2.f_2 smearAccessorTable;
    public static final h6.m.a_2 color2Descriptor;
    public static final h6.w_2.f_2 color2AccessorTable;
    public static final h6.m.a_2 sequenceDescriptor;
    public static final h6.w_2.f_2 sequenceAccessorTable;

    /**
     * The wire numbers run from 0 to 6 in declaration order. UNRECOGNIZED carries -1 only as a
     * placeholder and has no number of its own.
     */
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

        BlendMode(int value) {
            this.value = value;
        }

        public final int value;

        /**
         * Returns the wire number for any real constant. For UNRECOGNIZED it throws instead of
         * returning -1, so callers must check for that constant before asking for a number.
         */
        @Override
        public final int f() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }
    }

    /**
     * Numbered the same way as BlendMode: 0 to 3 for the real constants, and UNRECOGNIZED with -1
     * and no usable number.
     */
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

        PointerType(int value) {
            this.value = value;
        }

        public final int value;

        /**
         * Throws for UNRECOGNIZED, just like BlendMode.f(), so a -1 never reaches the output as a
         * pointer type.
         */
        @Override
        public final int f() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }
    }

    /**
     * A message with one repeated field, number 1, holding Brush7 entries in order. Instances are
     * built only through Builder.E(), or take the empty list from the no-argument constructor used
     * for DEFAULT_INSTANCE.
     */
    public static final class Sequence
            extends h6.w_2
            implements k0_2 {
        public static final Sequence DEFAULT_INSTANCE = new Sequence();
        public static final SequenceParser PARSER = new SequenceParser();
        /**
         * Holds -1 until d() first runs, then caches the answer: 1 means true and 0 means false.
         */
        public byte memoizedIsInitialized = -1;
        public List<Brush7> entries_;

        /**
         * Leaves entries_ unset. Builder.E() assigns the list right after calling this
         * constructor.
         */
        public Sequence(
                h6.w_2.b_2 builder) {
            super(builder);
        }

        public Sequence() {
            entries_ = Collections.emptyList();
        }

        /**
         * C() and the builder's L() make the same c call, pairing Sequence with Sequence.Builder,
         * so either side hands out a table set up for this pair.
         */
        @Override
        public final h6.w_2.f_2 C() {
            h6.w_2.f_2 accessorTable = CanvasProto.sequenceAccessorTable;
            accessorTable.c(Sequence.class, Builder.class);
            return accessorTable;
        }

        @Override
        public final h6.h0_2.a_2 I(w_2$a parent) {
            return new Builder(parent);
        }

        /**
         * The default instance gets a fresh, empty builder with no merge, since mergeFrom would
         * return at once for it anyway. Any other instance has its entries and c_3 merged in.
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
         * Adds the size of each entry written as field 1 to c_3.c(), then caches the total in b. A
         * b of -1 means not yet computed, so the loop runs at most once per instance.
         */
        @Override
        public final int c() {
            int size = b;
            if (size != -1) {
                return size;
            }
            size = 0;
            for (int i = 0; i < entries_.size(); i++) {
                size += h6.j_2.i(1, entries_.get(i));
            }
            return b = c_3.c() + size;
        }

        /**
         * No required fields are checked here, so the first call stores 1 and returns true. A 0
         * stored from outside this method would make it return false.
         */
        @Override
        public final boolean d() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Two Sequences are equal only when their entries match in the same order and their c_3
         * values are equal. Objects of other types go to the inherited equals.
         */
        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Sequence)) {
                return super.equals(obj);
            }
            Sequence other = (Sequence) obj;
            if (!entries_.equals(other.entries_)) {
                return false;
            }
            if (!c_3.equals(other.c_3)) {
                return false;
            }
            return true;
        }

        /**
         * Writes every entry as field 1 in list order, then c_3. This must stay in step with c(),
         * which measures the same fields in the same order.
         */
        @Override
        public final void g(h6.j_2 output) throws IOException {
            for (int i = 0; i < entries_.size(); i++) {
                output.C(1, entries_.get(i));
            }
            c_3.g(output);
        }

        @Override
        public final h6.h0_2.a_2 h() {
            return DEFAULT_INSTANCE.e();
        }

        /**
         * Uses 0 in a to mean "not cached", so a message whose hash works out to exactly 0
         * recomputes it on every call. An empty list adds nothing beyond the descriptor hash and
         * c_3.
         */
        @Override
        public final int hashCode() {
            int memoizedHash = a;
            if (memoizedHash != 0) {
                return memoizedHash;
            }
            int hash = CanvasProto.sequenceDescriptor.hashCode() + 779;
            // Mixes in the field number and the list's hash when the list is not empty.
            int mixed = (entries_.size() > 0 ? androidx.recyclerview.widget.d_2.a(hash, 37, 1, 53) + entries_.hashCode() : hash) * 29;
            return a = c_3.hashCode() + mixed;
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
        public final n0_2<Sequence> s() {
            return PARSER;
        }

        /**
         * While bit 1 of bitField0 is set, entries_ is a private ArrayList this builder may
         * change. While it is clear, the list may be shared with another message and must be
         * copied before any addAll.
         */
        public static final class Builder extends
                h6.w_2.b_2 implements
                k0_2 {
            public int bitField0;
            public List<Brush7> entries_ = Collections.emptyList();

            public Builder() {
                Sequence defaultInstance = Sequence.DEFAULT_INSTANCE;
            }

            /**
             * E() produces the message. The exception is thrown only when d() reports false for
             * it.
             */
            @Override
            public final h6.h0_2 build() {
                Sequence result = E();
                if (!result.d()) {
                    throw h6.a_2.a_3.B(result);
                }
                return result;
            }

            public Builder(w_2$a parent) {
                super(parent);
                Sequence defaultInstance = Sequence.DEFAULT_INSTANCE;
            }

            @Override
            public final void A(z0_2 unknownFields) {
                Builder builder = (Builder) super.M(unknownFields);
            }

            @Override
            public final h6.w_2.b_2 D_2(h6.m.f_2 field, Object value) {
                super.D_2(field, value);
                return this;
            }

            @Override
            public final h6.h0_2.a_2 G(h6.h0_2 message) {
                if (message instanceof Sequence) {
                    mergeFrom((Sequence) message);
                } else {
                    super.z_4(message);
                }
                return this;
            }

            @Override
            public final h6.i0_2.a_2 H(
                    h6.i_2 input,
                    h6.q_2 extensionRegistry)
                    throws IOException {
                mergeFromStream(input, extensionRegistry);
                return this;
            }

            @Override
            public final h6.w_2.b_2 I_2() {
                return (Builder) super.I_2();
            }

            @Override
            public final h6.w_2.f_2 L() {
                h6.w_2.f_2 accessorTable = CanvasProto.sequenceAccessorTable;
                accessorTable.c(Sequence.class, Builder.class);
                return accessorTable;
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

            /**
             * Replaces the builder's stored value with the given one outright, rather than going
             * through super.M as A and M do. O() then runs, as it does after every change in
             * mergeFrom.
             */
            @Override
            public final h6.w_2.b_2 Q_2(z0_2 unknownFields) {
                d = unknownFields;
                O();
                return this;
            }

            /**
             * If the builder owns a mutable list, it is wrapped unmodifiable and bit 1 is cleared
             * before the message takes it. A later merge therefore copies the list instead of
             * changing the built message's entries.
             */
            @Override
            public final Sequence E() {
                Sequence result = new Sequence(this);
                if ((bitField0 & 1) != 0) {
                    entries_ = Collections.unmodifiableList(entries_);
                    bitField0 &= ~1;
                }
                result.entries_ = entries_;
                N();
                return result;
            }

            /**
             * Merging the default instance is a no-op. Otherwise, if this builder's list is empty
             * it just adopts the other message's list and marks it shared. If not, it makes a
             * one-time ArrayList copy and appends. Example: starting with 2 entries and merging 3
             * gives 5, in order, with the copy made only on the first such merge.
             */
            public final void mergeFrom(Sequence other) {
                if (other == Sequence.DEFAULT_INSTANCE) {
                    return;
                }
                if (!other.entries_.isEmpty()) {
                    if (entries_.isEmpty()) {
                        entries_ = other.entries_;
                        bitField0 &= ~1;
                    } else {
                        if ((bitField0 & 1) == 0) {
                            entries_ = new ArrayList<>(entries_);
                            bitField0 |= 1;
                        }
                        entries_.addAll(other.entries_);
                    }
                    O();
                }
                // Runs even when the other message's list was empty, so c_3 from the other message
                // is merged in every case except the default instance.
                Builder builder = (Builder) super.M(other.c_3);
                O();
            }

            /**
             * If parsing fails with h6.z_2, the message parsed up to that point is taken from e.a
             * and merged before the exception from e.d() is rethrown. So the builder keeps
             * whatever fields were read before the failure.
             */
            public final void mergeFromStream(h6.i_2 input, h6.q_2 extensionRegistry)
                    throws IOException {
                Sequence parsedMessage = null;
                Sequence message;
                try {
                    try {
                        message = (Sequence) Sequence.PARSER.a(input, extensionRegistry);
                    } catch (h6.z_2 e) {
                        parsedMessage = (Sequence) e.a;
                        throw e.d();
                    }
                } catch (Throwable t) {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                    throw t;
                }
                mergeFrom(message);
            }

            @Override
            public final Object clone() throws CloneNotSupportedException
            {
                return (Builder) super.I_2();
            }

            /**
             * Like Q_2, this stores the given value directly in d instead of merging it, then
             * calls O().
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
                return CanvasProto.sequenceDescriptor;
            }

            @Override
            public final h6.h0_2 q() {
                return Sequence.DEFAULT_INSTANCE;
            }

            @Override
            public final h6.a_2.a_3 v_3() {
                return (Builder) super.I_2();
            }

            @Override
            public final h6.a_2.a_3 y_4(h6.i_2 input, h6.q_2 extensionRegistry)
                    throws IOException {
                mergeFromStream(input, extensionRegistry);
                return this;
            }

            @Override
            public final h6.a_2.a_3 z_4(h6.h0_2 message) {
                if (message instanceof Sequence) {
                    mergeFrom((Sequence) message);
                } else {
                    super.z_4(message);
                }
                return this;
            }
        }
    }

    /**
     * A message with two repeated fields: Blur items as pages_ (field 1) and Brush6 items as
     * layers_ (field 2). It follows the same build, merge and caching rules as Sequence.
     */
    public static final class Color2
            extends h6.w_2
            implements k0_2 {
        public static final Color2 DEFAULT_INSTANCE = new Color2();
        public static final Color2Parser PARSER = new Color2Parser();
        public byte memoizedIsInitialized = -1;
        public List<Blur> pages_;
        public List<Brush6> layers_;

        /**
         * Leaves both lists unset. Builder.E() assigns pages_ and layers_ right after
         * construction.
         */
        public Color2(
                h6.w_2.b_2 builder) {
            super(builder);
        }

        public Color2() {
            pages_ = Collections.emptyList();
            layers_ = Collections.emptyList();
        }

        @Override
        public final h6.w_2.f_2 C() {
            h6.w_2.f_2 accessorTable = CanvasProto.color2AccessorTable;
            accessorTable.c(Color2.class, Builder.class);
            return accessorTable;
        }

        @Override
        public final h6.h0_2.a_2 I(w_2$a parent) {
            return new Builder(parent);
        }

        /**
         * As in Sequence, the default instance yields an empty builder, and any other instance is
         * merged into a new one.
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
         * Counts pages_ as field 1, then layers_ as field 2, then c_3, and caches the sum in b
         * with -1 as "not computed". g() must write the same fields in the same order.
         */
        @Override
        public final int c() {
            int size = b;
            if (size != -1) {
                return size;
            }
            size = 0;
            for (int i = 0; i < pages_.size(); i++) {
                size += h6.j_2.i(1, pages_.get(i));
            }
            for (int i = 0; i < layers_.size(); i++) {
                size += h6.j_2.i(2, layers_.get(i));
            }
            return b = c_3.c() + size;
        }

        /**
         * Nothing is checked, so the first call caches 1 and returns true.
         */
        @Override
        public final boolean d() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Requires both lists to match element by element in order, as well as c_3. Any other
         * object type goes to the inherited equals.
         */
        @Override
        public final boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Color2)) {
                return super.equals(obj);
            }
            Color2 other = (Color2) obj;

            if (!pages_.equals(other.pages_)) return false;
            if (!layers_.equals(other.layers_)) return false;
            if (!c_3.equals(other.c_3)) return false;
            return true;
        }

        /**
         * Writes all pages before any layer, whatever order they were added in across merges, and
         * then c_3.
         */
        @Override
        public final void g(h6.j_2 output) throws IOException {
            for (int i = 0; i < pages_.size(); i++) {
                output.C(1, pages_.get(i));
            }
            for (int i = 0; i < layers_.size(); i++) {
                output.C(2, layers_.get(i));
            }
            c_3.g(output);
        }

        @Override
        public final h6.h0_2.a_2 h() {
            return DEFAULT_INSTANCE.e();
        }

        /**
         * Each empty list leaves the hash untouched, so an empty pages_ and an empty layers_ hash
         * the same as the descriptor plus c_3. A result of 0 is recomputed on every call, because
         * 0 in a means "not cached".
         */
        @Override
        public final int hashCode() {
            int memoizedHash = a;
            if (memoizedHash != 0) {
                return memoizedHash;
            }
            int hash = CanvasProto.color2Descriptor.hashCode() + 779;
            // Mixes in each non-empty list with its field number.
            if (pages_.size() > 0) {
                hash = androidx.recyclerview.widget.d_2.a(hash, 37, 1, 53) + pages_.hashCode();
            }
            int mixed = (layers_.size() > 0 ? androidx.recyclerview.widget.d_2.a(hash, 37, 2, 53) + layers_.hashCode() : hash) * 29;
            return a = c_3.hashCode() + mixed;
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
        public final n0_2<Color2> s()
        {
            return PARSER;
        }

        /**
         * Bit 1 of bitField0 marks pages_ as a private mutable copy, and bit 2 does the same for
         * layers_. Each bit is cleared whenever its list becomes shared.
         */
        public static final class Builder
                extends h6.w_2.b_2
                implements k0_2 {
            public int bitField0;
            public List<Blur> pages_ = Collections.emptyList();
            public List<Brush6> layers_ = Collections.emptyList();

            public Builder() {
                Color2 defaultInstance = Color2.DEFAULT_INSTANCE;
            }

            @Override
            public final h6.h0_2 build() {
                Color2 result = E();
                if (!result.d()) {
                    throw h6.a_2.a_3.B(result);
                }
                return result;
            }

            public Builder(
                    w_2$a parent) {
                super(parent);
                Color2 defaultInstance = Color2.DEFAULT_INSTANCE;
            }

            @Override
            public final void A(z0_2 unknownFields) {
                Builder builder = (Builder) super.M(unknownFields);
            }

            @Override
            public final h6.w_2.b_2 D_2(h6.m.f_2 field, Object value) {
                super.D_2(field, value);
                return this;
            }

            @Override
            public final h6.h0_2.a_2 G(h6.h0_2 message) {
                if (message instanceof Color2) {
                    mergeFrom((Color2) message);
                } else {
                    super.z_4(message);
                }
                return this;
            }

            @Override
            public final h6.i0_2.a_2 H(
                    h6.i_2 input,
                    h6.q_2 extensionRegistry)
                    throws IOException {
                mergeFromStream(input, extensionRegistry);
                return this;
            }

            @Override
            public final h6.w_2.b_2 I_2() {
                return (Builder) super.I_2();
            }

            @Override
            public final h6.w_2.f_2 L() {
                h6.w_2.f_2 accessorTable = CanvasProto.color2AccessorTable;
                accessorTable.c(Color2.class, Builder.class);
                return accessorTable;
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
                d = unknownFields;
                O();
                return this;
            }

            /**
             * Each list is wrapped unmodifiable only if its bit shows the builder owns it, and
             * that bit is then cleared. Later merges into this builder must copy again rather than
             * change the built message.
             */
            @Override
            public final Color2 E() {
                Color2 result = new Color2(this);
                if ((bitField0 & 1) != 0) {
                    pages_ = Collections.unmodifiableList(pages_);
                    bitField0 &= ~1;
                }
                result.pages_ = pages_;
                if ((bitField0 & 2) != 0) {
                    layers_ = Collections.unmodifiableList(layers_);
                    bitField0 &= ~2;
                }
                result.layers_ = layers_;
                N();
                return result;
            }

            /**
             * Handles each list on its own. An empty list on this builder adopts the other's list,
             * and a non-empty one is copied once and then appended to. Example: with pages_ empty
             * and layers_ holding 1 item, merging a message with 2 pages and 2 layers shares the
             * pages list, copies layers_, and ends with 2 pages and 3 layers.
             */
            public final void mergeFrom(Color2 other) {
                if (other == Color2.DEFAULT_INSTANCE) {
                    return;
                }
                if (!other.pages_.isEmpty()) {
                    if (pages_.isEmpty()) {
                        pages_ = other.pages_;
                        bitField0 &= ~1;
                    } else {
                        if ((bitField0 & 1) == 0) {
                            pages_ = new ArrayList<>(pages_);
                            bitField0 |= 1;
                        }
                        pages_.addAll(other.pages_);
                    }
                    O();
                }
                if (!other.layers_.isEmpty()) {
                    if (layers_.isEmpty()) {
                        layers_ = other.layers_;
                        bitField0 &= ~2;
                    } else {
                        if ((bitField0 & 2) == 0) {
                            layers_ = new ArrayList<>(layers_);
                            bitField0 |= 2;
                        }
                        layers_.addAll(other.layers_);
                    }
                    O();
                }
                Builder builder = (Builder) super.M(other.c_3);
                O();
            }

            /**
             * On a parse failure the partly read Color2 from e.a is merged before the exception is
             * rethrown, so the pages and layers already read stay in the builder.
             */
            public final void mergeFromStream(h6.i_2 input, h6.q_2 extensionRegistry)
                    throws IOException {
                Color2 parsedMessage = null;
                Color2 message;
                try {
                    try {
                        message = (Color2) Color2.PARSER.a(input, extensionRegistry);
                    } catch (h6.z_2 e) {
                        parsedMessage = (Color2) e.a;
                        throw e.d();
                    }
                } catch (Throwable t) {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                    throw t;
                }
                mergeFrom(message);
            }

            @Override
            public final Object clone()
                    throws CloneNotSupportedException {
                return (Builder) super.I_2();
            }

            /**
             * Replaces the stored value in d rather than merging it, then calls O(), like Q_2.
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
                return CanvasProto.color2Descriptor;
            }

            @Override
            public final h6.h0_2 q() {
                return Color2.DEFAULT_INSTANCE;
            }

            @Override
            public final h6.a_2.a_3 v_3() {
                return (Builder) super.I_2();
            }

            @Override
            public final h6.a_2.a_3 y_4(h6.i_2 input, h6.q_2 extensionRegistry)
                    throws IOException {
                mergeFromStream(input, extensionRegistry);
                return this;
            }

            @Override
            public final h6.a_2.a_3 z_4(h6.h0_2 message) {
                if (message instanceof Color2) {
                    mergeFrom((Color2) message);
                } else {
                    super.z_4(message);
                }
                return this;
            }
        }
    }
}
