/*
 * Declares the descriptors and field accessor tables for the canvas messages, together with two
 * message classes, ShapeGroup and Drawing, and two number-backed enums. Each message has a builder
 * that owns mutable copies of its fields while it is being filled by merges or parsing. E() then
 * hands those fields to a new message, and build() rejects the result if d() reports it
 * uninitialized. Both builders guard their repeated fields with a bit in bitField0, so a list
 * taken from another message is copied before anything is appended to it. Messages cache their
 * serialized size in b and their hash in a.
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
     * Each descriptor is paired with a field accessor table. The pair for ShapeGroup and the pair
     * for Drawing are the ones used below, and C() and L() register the message and builder
     * classes on the table before returning it.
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
    public static final h6.m.a_2 descriptor7;
    public static final h6.m.a_2 descriptor8;
    public static final h6.w_2.f_2 fieldAccessorTable5;
    public static final h6.m.a_2 descriptor9;
    public static final h6.m.a_2 descriptor10;
    public static final h6.w_2.f_2 fieldAccessorTable6;
    public static final h6.m.a_2 descriptor11;
    public static final h6.m.a_2 descriptor12;
    public static final h6.m.a_2 descriptor13;
    public static final h6.w_2.f_2 fieldAccessorTable7;
    public static final h6.m.a_2 descriptor14;
    public static final h6.w_2.f_2 fieldAccessorTable8;
    public static final h6.m.a_2 descriptor15;
    public static final h6.w_2.f_2 fieldAccessorTable9;
    public static final h6.m.a_2 descriptor16;
    public static final h6.m.a_2 descriptor17;
    public static final h6.w_2.f_2 fieldAccessorTable10;
    public static final h6.m.a_2 drawingDescriptor;
    public static final h6.w_2.f_2 drawingFieldAccessorTable;
    public static final h6.m.a_2 shapeGroupDescriptor;
    public static final h6.w_2.f_2 shapeGroupFieldAccessorTable;

    /**
     * A message holding one repeated field of Brush3 values, written under number 1.
     */
    public static final class ShapeGroup extends h6.w_2 implements k0_2 {
        public static final ShapeGroup defaultInstance = new ShapeGroup();
        public static final BatchParser parser = new BatchParser();
        /**
         * -1 means not yet checked and 1 means initialized; d() reads this to skip repeat checks.
         */
        public byte memoizedIsInitialized = -1;
        /**
         * Starts as the shared empty list; after a build it holds the builder's list, wrapped
         * read-only when the builder had its own copy.
         */
        public List<Brush3> items;

        /**
         * Used by Builder.E(), which sets items right after this constructor returns.
         */
        public ShapeGroup(h6.w_2.b_2 builder) {
            super(builder);
        }

        public ShapeGroup() {
            this.items = Collections.emptyList();
        }

        @Override
        public final h6.w_2.f_2 C() {
            // The class registration happens on each call, before the table is returned.
            h6.w_2.f_2 table = CanvasProto.shapeGroupFieldAccessorTable;
            table.c(ShapeGroup.class, Builder.class);
            return table;
        }

        @Override
        public final h6.h0_2.a_2 I(w_2$a parent) {
            return new Builder(parent);
        }

        /**
         * The default instance gets a fresh empty builder, since merging it would add nothing; any
         * other instance is merged into a new builder so the copy can be edited without touching
         * this message.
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
         * Computes the serialized size once and stores it in b, where -1 means not yet computed.
         */
        @Override
        public final int c() {
            int size = b;
            if (size != -1) {
                return size;
            }
            int total = 0;
            // Each list entry adds its own size under number 1, so an empty list adds nothing.
            for (int index = 0; index < this.items.size(); index++) {
                total += h6.j_2.i(1, this.items.get(index));
            }
            // The size of c_3 is added last and the sum is stored in b for later calls.
            return b = c_3.c() + total;
        }

        /**
         * The first call stores 1, so later calls return true straight from the cached byte; only
         * a stored 0 makes this return false.
         */
        @Override
        public final boolean d() {
            byte initialized = this.memoizedIsInitialized;
            if (initialized == 1) {
                return true;
            }
            if (initialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Equal when the item lists match element by element in order and c_3 matches; any
         * non-ShapeGroup object is handed to the superclass comparison.
         */
        @Override
        public final boolean equals(Object object) {
            if (object == this) {
                return true;
            }
            if (!(object instanceof ShapeGroup)) {
                return super.equals(object);
            }
            ShapeGroup other = (ShapeGroup) object;
            if (!this.items.equals(other.items)) {
                return false;
            }
            return c_3.equals(other.c_3);
        }

        /**
         * Writes every item under number 1 in list order, then c_3, matching the order summed in
         * c().
         */
        @Override
        public final void g(h6.j_2 output) throws IOException {
            for (int index = 0; index < this.items.size(); index++) {
                output.C(1, this.items.get(index));
            }
            c_3.g(output);
        }

        /**
         * Returns a new empty builder, because e() on the default instance skips the merge.
         */
        @Override
        public final h6.h0_2.a_2 h() {
            return defaultInstance.e();
        }

        /**
         * A hash of 0 counts as not cached, so a message whose hash really is 0 recomputes it on
         * each call.
         */
        @Override
        public final int hashCode() {
            int cached = a;
            if (cached != 0) {
                return cached;
            }
            int hash = CanvasProto.shapeGroupDescriptor.hashCode() + 779;
            // The items contribute only when the list is non-empty, so a message with no items
            // hashes from the descriptor and c_3 alone.
            int withItems = (this.items.size() > 0 ? androidx.recyclerview.widget.d_2.a(hash, 37, 1, 53) + this.items.hashCode() : hash) * 29;
            return a = c_3.hashCode() + withItems;
        }

        @Override
        public final h6.h0_2 q() {
            return defaultInstance;
        }

        @Override
        public final z0_2 r() {
            return c_3;
        }

        @Override
        public final n0_2<ShapeGroup> s() {
            return parser;
        }

        /**
         * Collects items and c_3 through merges or parsing, then produces an immutable ShapeGroup
         * through E() or build().
         */
        public static final class Builder extends h6.w_2.b_2 implements k0_2 {
            /**
             * Bit 1 set means items is an ArrayList this builder created and may append to; clear
             * means the list may be shared with a message or be the empty list, so it must be
             * copied before any change.
             */
            public int bitField0;
            public List<Brush3> items = Collections.emptyList();

            public Builder() {
                // Reads the default instance so that ShapeGroup is initialized.
                ShapeGroup defaultInstance = ShapeGroup.defaultInstance;
            }

            /**
             * E() builds the message first, and the d() check runs on that message, so a failure
             * throws only after the builder has handed over its state.
             */
            @Override
            public final h6.h0_2 build() {
                ShapeGroup result = E();
                if (!result.d()) {
                    throw h6.a_2.a_3.B(result);
                }
                return result;
            }

            public Builder(w_2$a parent) {
                super(parent);
                // Reads the default instance so that ShapeGroup is initialized.
                ShapeGroup defaultInstance = ShapeGroup.defaultInstance;
            }

            /**
             * The builder returned by M is discarded; the call is made only for its effect on this
             * builder.
             */
            @Override
            public final void A(z0_2 unknownFields) {
                Builder builder = (Builder) super.M(unknownFields);
            }

            @Override
            public final h6.w_2.b_2 D_2(h6.m.f_2 field, Object value) {
                super.D_2(field, value);
                return this;
            }

            /**
             * Only a ShapeGroup takes the field-by-field merge below; any other message type goes
             * through the superclass merge.
             */
            @Override
            public final h6.h0_2.a_2 G(h6.h0_2 message) {
                if (message instanceof ShapeGroup) {
                    mergeFrom((ShapeGroup) message);
                } else {
                    super.z_4(message);
                }
                return this;
            }

            @Override
            public final h6.i0_2.a_2 H(h6.i_2 input, h6.q_2 registry) throws IOException {
                parseAndMergeFrom(input, registry);
                return this;
            }

            @Override
            public final h6.w_2.b_2 I_2() {
                return (Builder) super.I_2();
            }

            @Override
            public final h6.w_2.f_2 L() {
                h6.w_2.f_2 table = CanvasProto.shapeGroupFieldAccessorTable;
                table.c(ShapeGroup.class, Builder.class);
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

            /**
             * Replaces the stored value outright, unlike M(), which passes it to the superclass.
             */
            @Override
            public final h6.w_2.b_2 Q_2(z0_2 unknownFields) {
                d = unknownFields;
                O();
                return this;
            }

            /**
             * Gives the new message this builder's list. If the builder owned a mutable copy, it
             * is first wrapped read-only and bit 1 is cleared, so a later merge copies the list
             * again instead of changing the one the message now holds.
             */
            @Override
            public final ShapeGroup E() {
                ShapeGroup shapeGroup = new ShapeGroup(this);
                if ((this.bitField0 & 1) != 0) {
                    this.items = Collections.unmodifiableList(this.items);
                    this.bitField0 &= ~1;
                }
                shapeGroup.items = this.items;
                this.N();
                return shapeGroup;
            }

            /**
             * Appends the other message's items after the current ones and merges its c_3.
             * Example: an empty builder merging [a,b] just takes that list with bit 1 clear.
             * Merging [c] next copies it into a new ArrayList [a,b], sets bit 1, and appends to
             * get [a,b,c].
             */
            public final void mergeFrom(ShapeGroup shapeGroup) {
                if (shapeGroup == ShapeGroup.defaultInstance) {
                    return;
                }
                // An empty incoming list leaves items and bitField0 unchanged.
                if (!shapeGroup.items.isEmpty()) {
                    // When the builder has nothing yet, it shares the incoming list instead of
                    // copying it. Clearing bit 1 makes sure the next append copies that list
                    // first.
                    if (this.items.isEmpty()) {
                        this.items = shapeGroup.items;
                        this.bitField0 &= ~1;
                    } else {
                        // Copies at most once; while bit 1 stays set, later merges append to the
                        // same owned list.
                        if ((this.bitField0 & 1) == 0) {
                            this.items = new ArrayList<>(this.items);
                            this.bitField0 |= 1;
                        }
                        this.items.addAll(shapeGroup.items);
                    }
                    this.O();
                }
                // c_3 is merged even when the items list was empty, so a message carrying only c_3
                // still changes the builder.
                Builder builder = (Builder) super.M(shapeGroup.c_3);
                this.O();
            }

            /**
             * Parses a ShapeGroup from input with the registry and merges it into this builder. If
             * parsing fails with h6.z_2, the partial message carried in e.a is merged before the
             * exception from e.d() is thrown, so fields read before the failure stay in the
             * builder.
             */
            public final void parseAndMergeFrom(h6.i_2 input, h6.q_2 registry) throws IOException {
                ShapeGroup unfinishedMessage = null;
                ShapeGroup parsedMessage;
                try {
                    try {
                        parsedMessage = (ShapeGroup) ShapeGroup.parser.a(input, registry);
                    } catch (h6.z_2 e) {
                        // The partial message is saved before the throw so that the outer catch
                        // can merge it.
                        unfinishedMessage = (ShapeGroup) e.a;
                        throw e.d();
                    }
                } catch (Throwable throwable) {
                    // Any other failure leaves unfinishedMessage null, so nothing is merged and
                    // the throwable is passed on unchanged.
                    if (unfinishedMessage != null) {
                        this.mergeFrom(unfinishedMessage);
                    }
                    throw throwable;
                }
                // Runs only when parsing succeeded, merging the whole parsed message.
                this.mergeFrom(parsedMessage);
            }

            @Override
            public final Object clone() throws CloneNotSupportedException {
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
                return CanvasProto.shapeGroupDescriptor;
            }

            @Override
            public final h6.h0_2 q() {
                return ShapeGroup.defaultInstance;
            }

            @Override
            public final h6.a_2.a_3 v_3() {
                return (Builder) super.I_2();
            }

            @Override
            public final h6.a_2.a_3 y_4(h6.i_2 input, h6.q_2 registry) throws IOException {
                parseAndMergeFrom(input, registry);
                return this;
            }

            @Override
            public final h6.a_2.a_3 z_4(h6.h0_2 message) {
                if (message instanceof ShapeGroup) {
                    mergeFrom((ShapeGroup) message);
                } else {
                    super.z_4(message);
                }
                return this;
            }
        }

    }

    /**
     * A message holding an optional Header under number 1 and a repeated field of Snapshot values
     * under number 2.
     */
    public static final class Drawing extends h6.w_2 implements k0_2 {
        public static final Drawing defaultInstance = new Drawing();
        public static final EnvelopeParser parser = new EnvelopeParser();
        public Header header;
        public byte memoizedIsInitialized = -1;
        /**
         * Holds the same kind of list as ShapeGroup.items; the Drawing builder guards it with bit
         * 2 instead of bit 1.
         */
        public List<Snapshot> items;

        public Drawing(h6.w_2.b_2 builder) {
            super(builder);
        }

        public Drawing() {
            this.items = Collections.emptyList();
        }

        @Override
        public final h6.w_2.f_2 C() {
            h6.w_2.f_2 table = CanvasProto.drawingFieldAccessorTable;
            table.c(Drawing.class, Builder.class);
            return table;
        }

        @Override
        public final h6.h0_2.a_2 I(w_2$a parent) {
            return new Builder(parent);
        }

        /**
         * Never returns null, but callers cannot tell a missing header from a default one this
         * way, so presence checks read the header field directly.
         */
        public final Header getHeader() {
            Header header = this.header;
            return header == null ? Header.defaultInstance : header;
        }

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

        @Override
        public final int c() {
            int size = b;
            if (size != -1) {
                return size;
            }
            int total;
            // An absent header adds no bytes; a present one, even if it equals the default, is
            // counted under number 1.
            if (this.header != null) {
                total = h6.j_2.i(1, getHeader());
            } else {
                total = 0;
            }
            for (int index = 0; index < this.items.size(); index++) {
                total += h6.j_2.i(2, this.items.get(index));
            }
            return b = c_3.c() + total;
        }

        @Override
        public final boolean d() {
            byte initialized = this.memoizedIsInitialized;
            if (initialized == 1) {
                return true;
            }
            if (initialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public final boolean equals(Object object) {
            if (object == this) {
                return true;
            }
            if (!(object instanceof Drawing)) {
                return super.equals(object);
            }
            Drawing other = (Drawing) object;
            // Presence must match first, so a message with a default header never equals one with
            // no header, even though getHeader() returns the same value for both.
            boolean hasHeader = this.header != null;
            if (hasHeader != (other.header != null)) {
                return false;
            }
            // Header contents are compared only when both messages have one.
            if (hasHeader && !getHeader().equals(other.getHeader())) {
                return false;
            }
            if (!this.items.equals(other.items)) {
                return false;
            }
            return c_3.equals(other.c_3);
        }

        @Override
        public final void g(h6.j_2 output) throws IOException {
            // The header is written before the items and is skipped when absent, following the
            // order summed in c().
            if (this.header != null) {
                output.C(1, getHeader());
            }
            for (int index = 0; index < this.items.size(); index++) {
                output.C(2, this.items.get(index));
            }
            c_3.g(output);
        }

        @Override
        public final h6.h0_2.a_2 h() {
            return defaultInstance.e();
        }

        @Override
        public final int hashCode() {
            int cached = a;
            if (cached != 0) {
                return cached;
            }
            int hash = CanvasProto.drawingDescriptor.hashCode() + 779;
            // The header is folded in with number 1 only when present, and the items with number 2
            // only when non-empty, so absent fields leave the hash unchanged.
            if (this.header != null) {
                hash = androidx.recyclerview.widget.d_2.a(hash, 37, 1, 53) + getHeader().hashCode();
            }
            int withItems = (this.items.size() > 0 ? androidx.recyclerview.widget.d_2.a(hash, 37, 2, 53) + this.items.hashCode() : hash) * 29;
            return a = c_3.hashCode() + withItems;
        }

        @Override
        public final h6.h0_2 q() {
            return defaultInstance;
        }

        @Override
        public final z0_2 r() {
            return c_3;
        }

        @Override
        public final n0_2<Drawing> s() {
            return parser;
        }

        /**
         * Works like the ShapeGroup builder, with a header slot added and the list guarded by bit
         * 2.
         */
        public static final class Builder extends h6.w_2.b_2 implements k0_2 {
            /**
             * Only bit 2 is read or changed in this builder; it marks items as an ArrayList owned
             * by the builder.
             */
            public int bitField0;
            public Header header;
            public List<Snapshot> items = Collections.emptyList();

            public Builder() {
                // Reads the default instance so that Drawing is initialized.
                Drawing defaultInstance = Drawing.defaultInstance;
            }

            @Override
            public final h6.h0_2 build() {
                Drawing result = E();
                if (!result.d()) {
                    throw h6.a_2.a_3.B(result);
                }
                return result;
            }

            public Builder(w_2$a parent) {
                super(parent);
                // Reads the default instance so that Drawing is initialized.
                Drawing defaultInstance = Drawing.defaultInstance;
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
                if (message instanceof Drawing) {
                    mergeFrom((Drawing) message);
                } else {
                    super.z_4(message);
                }
                return this;
            }

            @Override
            public final h6.i0_2.a_2 H(h6.i_2 input, h6.q_2 registry) throws IOException {
                parseAndMergeFrom(input, registry);
                return this;
            }

            @Override
            public final h6.w_2.b_2 I_2() {
                return (Builder) super.I_2();
            }

            @Override
            public final h6.w_2.f_2 L() {
                h6.w_2.f_2 table = CanvasProto.drawingFieldAccessorTable;
                table.c(Drawing.class, Builder.class);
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
                d = unknownFields;
                O();
                return this;
            }

            @Override
            public final Drawing E() {
                Drawing drawing = new Drawing(this);
                int bits = this.bitField0;
                // The header reference is passed to the message as it is, with no copy made.
                drawing.header = this.header;
                // Same handover as in ShapeGroup: an owned list is wrapped read-only and the bit
                // is cleared so the builder copies again before its next append.
                if ((bits & 2) != 0) {
                    this.items = Collections.unmodifiableList(this.items);
                    this.bitField0 &= ~2;
                }
                drawing.items = this.items;
                this.N();
                return drawing;
            }

            /**
             * Merges the header, then the items, then c_3; merging the default instance does
             * nothing.
             */
            public final void mergeFrom(Drawing drawing) {
                if (drawing == Drawing.defaultInstance) {
                    return;
                }
                // An absent incoming header leaves the current one unchanged, and it is never
                // cleared here.
                if (drawing.header != null) {
                    Header otherHeader = drawing.getHeader();
                    Header currentHeader = this.header;
                    // When both sides have headers, a new Header builder merges the current header
                    // first and the incoming one second, then builds the combined result. With no
                    // current header, the incoming one is taken as it is.
                    if (currentHeader != null) {
                        Header.Builder headerBuilder = Header.defaultInstance.e();
                        headerBuilder.mergeFrom(currentHeader);
                        headerBuilder.mergeFrom(otherHeader);
                        this.header = headerBuilder.E();
                    } else {
                        this.header = otherHeader;
                    }
                    this.O();
                }
                // Same copy-before-append rule as ShapeGroup, using bit 2: take the list when
                // empty, copy once, then append.
                if (!drawing.items.isEmpty()) {
                    if (this.items.isEmpty()) {
                        this.items = drawing.items;
                        this.bitField0 &= ~2;
                    } else {
                        if ((this.bitField0 & 2) == 0) {
                            this.items = new ArrayList<>(this.items);
                            this.bitField0 |= 2;
                        }
                        this.items.addAll(drawing.items);
                    }
                    this.O();
                }
                // c_3 is merged whether or not any field above was set.
                Builder builder = (Builder) super.M(drawing.c_3);
                this.O();
            }

            /**
             * Same failure handling as ShapeGroup.parseAndMergeFrom: a partial Drawing carried by
             * h6.z_2 is merged before the rethrow.
             */
            public final void parseAndMergeFrom(h6.i_2 input, h6.q_2 registry) throws IOException {
                Drawing unfinishedMessage = null;
                Drawing parsedMessage;
                try {
                    try {
                        parsedMessage = (Drawing) Drawing.parser.a(input, registry);
                    } catch (h6.z_2 e) {
                        unfinishedMessage = (Drawing) e.a;
                        throw e.d();
                    }
                } catch (Throwable throwable) {
                    if (unfinishedMessage != null) {
                        this.mergeFrom(unfinishedMessage);
                    }
                    throw throwable;
                }
                this.mergeFrom(parsedMessage);
            }

            @Override
            public final Object clone() throws CloneNotSupportedException {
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
                return CanvasProto.drawingDescriptor;
            }

            @Override
            public final h6.h0_2 q() {
                return Drawing.defaultInstance;
            }

            @Override
            public final h6.a_2.a_3 v_3() {
                return (Builder) super.I_2();
            }

            @Override
            public final h6.a_2.a_3 y_4(h6.i_2 input, h6.q_2 registry) throws IOException {
                parseAndMergeFrom(input, registry);
                return this;
            }

            @Override
            public final h6.a_2.a_3 z_4(h6.h0_2 message) {
                if (message instanceof Drawing) {
                    mergeFrom((Drawing) message);
                } else {
                    super.z_4(message);
                }
                return this;
            }
        }

    }

    /**
     * Each constant carries a fixed number, with UNRECOGNIZED at -1 standing for values outside
     * the listed set.
     */
    public enum CompositeOperation implements h6.y_2.a_2
    {
        SOURCE_OVER(0),
        DESTINATION_OVER(1),
        DESTINATION_OUT(2),
        LIGHTER(3),
        COPY(4),
        MIN(5),
        MAX(6),
        /**
         * Has no valid number, so f() throws for it instead of returning -1.
         */
        UNRECOGNIZED(-1);

        public final int number;

        static {
            values();
        }

        CompositeOperation(int number) {
            this.number = number;
        }

        /**
         * Returns the constant's number, for example 4 for COPY, and throws
         * IllegalArgumentException only for UNRECOGNIZED.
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
     * Uses the same scheme as CompositeOperation: numbers 0 to 3 for the known pointer kinds, and
     * UNRECOGNIZED at -1, which f() refuses.
     */
    public enum PointerType implements h6.y_2.a_2
    {
        PEN(0),
        TOUCH(1),
        MOUSE(2),
        CONTROLLER(3),
        UNRECOGNIZED(-1);

        public final int number;

        static {
            values();
        }

        PointerType(int number) {
            this.number = number;
        }

        @Override
        public final int f() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.number;
        }
    }

}
