/*
 * Defines two message types, ImageData and StrokeBatch, each with its own builder, plus the
 * BlendMode and PointerType enums, whose constants carry fixed numbers. Each message holds an id
 * that switches between String and h6.h_2 form, and a list of ClipStyle entries; ImageData also
 * holds a pointer-type number. A builder gathers values through mergeFrom or parseAndMerge, and
 * E() moves them into a new message. Messages cache their size in b and their hash in a, so those
 * cached values match the fields only while the fields stay as they were.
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
     * Of these pairs, the imageData and strokeBatch ones feed the messages below: a descriptor
     * seeds hashCode and is returned by the builder's o(), and an accessor table is returned by
     * C() and L().
     */
    public static final h6.m.a_2 firstDescriptor;
    public static final h6.w_2.f_2 firstAccessorTable;
    public static final h6.m.a_2 secondDescriptor;
    public static final h6.w_2.f_2 secondAccessorTable;
    public static final h6.m.a_2 thirdDescriptor;
    public static final h6.w_2.f_2 thirdAccessorTable;
    public static final h6.m.a_2 fourthDescriptor;
    public static final h6.w_2.f_2 fourthAccessorTable;
    public static final h6.m.a_2 fifthDescriptor;
    public static final h6.w_2.f_2 fifthAccessorTable;
    public static final h6.m.a_2 sixthDescriptor;
    public static final h6.m.a_2 seventhDescriptor;
    public static final h6.m.a_2 strokeBatchDescriptor;
    public static final h6.w_2.f_2 strokeBatchAccessorTable;
    public static final h6.m.a_2 imageDataDescriptor;
    public static final h6.w_2.f_2 imageDataAccessorTable;
    public static final h6.m.a_2 tenthDescriptor;
    public static final h6.m.a_2 eleventhDescriptor;
    public static final h6.w_2.f_2 eighthAccessorTable;
    public static final h6.m.a_2 twelfthDescriptor;
    public static final h6.m.a_2 thirteenthDescriptor;
    public static final h6.m.a_2 fourteenthDescriptor;
    public static final h6.w_2.f_2 ninthAccessorTable;
    public static final h6.m.a_2 fifteenthDescriptor;
    public static final h6.w_2.f_2 tenthAccessorTable;
    public static final h6.m.a_2 sixteenthDescriptor;
    public static final h6.w_2.f_2 eleventhAccessorTable;
    public static final h6.m.a_2 seventeenthDescriptor;
    public static final h6.m.a_2 eighteenthDescriptor;
    public static final h6.w_2.f_2 twelfthAccessorTable;

    /**
     * Constants carry the numbers 0 to 6. UNRECOGNIZED carries -1, and f() throws for it instead
     * of returning that number.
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

        BlendMode(int number) {
            this.number = number;
        }

        /**
         * Returns the number given to the constant, so MAX gives 6 and COPY gives 4. Only
         * UNRECOGNIZED throws.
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
     * PEN is 0, the same number ImageData treats as its empty type: c() and g() skip tag 2 when
     * type equals PEN.f(), and mergeFrom copies a type only when it is nonzero.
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

    /**
     * Message with id under tag 1, type under tag 2 and touches under tag 3. g() writes them in
     * that order, and c() sizes them the same way.
     */
    public static final class ImageData extends h6.w_2 implements k0_2 {
        public static final ImageData DEFAULT_INSTANCE = new ImageData();
        public static final ImageDataParser PARSER = new ImageDataParser();
        /**
         * Starts at -1 for not yet checked. d() turns it into 1 on its first call.
         */
        public byte memoizedIsInitialized = -1;
        // Holds either a String or its byte form; each is converted to the other on demand.
        public volatile Object id;
        /**
         * Kept as a plain int, so it holds whatever number was set or merged, not only PointerType
         * values.
         */
        public int type;
        /**
         * The builder's E() hands over its own list object instead of copying it, so this list can
         * be shared or unmodifiable.
         */
        public List<ClipStyle> touches;

        /**
         * Used by the builder's E(), which sets id, type and touches right after this runs.
         */
        public ImageData(h6.w_2.b_2 builder) {
            super(builder);
        }

        /**
         * Builds the empty form: an empty id, type 0 (PEN) and the immutable empty list.
         */
        public ImageData() {
            this.id = "";
            this.type = 0;
            this.touches = Collections.emptyList();
        }

        /**
         * Passes the message and builder classes to the shared table's c() before returning it,
         * and repeats this on every call.
         */
        @Override
        public final h6.w_2.f_2 C() {
            h6.w_2.f_2 table = CanvasProto.imageDataAccessorTable;
            table.c(ImageData.class, StrokeInputBuilder.class);
            return table;
        }

        /**
         * Creates a builder linked to the given parent instead of a standalone one.
         */
        @Override
        public final h6.h0_2.a_2 I(w_2$a parent) {
            return new StrokeInputBuilder(parent);
        }

        /**
         * When id holds an h6.h_2, this stores the result of its s() back into id, so the next
         * call takes the String branch.
         */
        public final String getIdString() {
            Object obj = this.id;
            if (obj instanceof String) {
                return (String) obj;
            }
            String s = ((h6.h_2) obj).s();
            this.id = s;
            return s;
        }

        /**
         * The default gets a builder with no values. Any other instance has its fields copied in
         * through mergeFrom. mergeFrom would return early for the default anyway.
         */
        @Override
        public final StrokeInputBuilder e() {
            StrokeInputBuilder strokeInputBuilder;
            if (this == DEFAULT_INSTANCE) {
                strokeInputBuilder = new StrokeInputBuilder();
            } else {
                strokeInputBuilder = new StrokeInputBuilder();
                strokeInputBuilder.mergeFrom(this);
            }
            return strokeInputBuilder;
        }

        /**
         * Computes the size once and caches it in b, where -1 means not yet computed. An empty id,
         * a type equal to PEN's number and an empty list add nothing. The value of c_3.c() is
         * always added.
         */
        @Override
        public final int c() {
            int i = this.b;
            if (i != -1) {
                return i;
            }
            int i2 = 0;
            Object obj = this.id;
            if (!(obj instanceof String)) {
                h6.h_2 byteString = (h6.h_2) obj;
                if (!byteString.isEmpty()) {
                    i2 = 0 + h6.w_2.y(1, this.id);
                }
            } else {
                // Stores the h6.h_2.f result back into id, so g() and later calls find the byte
                // form ready and skip the conversion.
                h6.h_2 byteString = h6.h_2.f((String) obj);
                this.id = byteString;
                if (!byteString.isEmpty()) {
                    i2 = 0 + h6.w_2.y(1, this.id);
                }
            }
            // A MOUSE type (2) adds the size for tag 2 with value 2. A PEN type (0) adds nothing,
            // which matches g() skipping it.
            if (this.type != PointerType.PEN.f()) {
                i2 += h6.j_2.d(2, this.type);
            }
            // Each ClipStyle is sized on its own under tag 3, so a list of three entries adds
            // three separate terms.
            for (int i3 = 0; i3 < this.touches.size(); i3++) {
                i2 += h6.j_2.i(3, this.touches.get(i3));
            }
            int serializedSize = this.c_3.c() + i2;
            this.b = serializedSize;
            return serializedSize;
        }

        /**
         * There is no per-field check here. The first call records 1 and returns true, later calls
         * return the stored value, and a stored 0 would make it return false.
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
         * Both ids go through getIdString before the comparison, so a message holding bytes and
         * one holding a String compare by their String forms. Both receivers may have their id
         * field rewritten as a result. Objects of other types are passed to super.equals.
         */
        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ImageData)) {
                return super.equals(obj);
            }
            ImageData imageData = (ImageData) obj;
            return getIdString().equals(imageData.getIdString()) && this.type == imageData.type && this.touches.equals(imageData.touches) && this.c_3.equals(imageData.c_3);
        }

        /**
         * The write order and skip rules must match c(): an empty id and the PEN type are left
         * out, touches follow under tag 3, and c_3 is written last.
         */
        @Override
        public final void g(h6.j_2 output) throws IOException {
            Object obj = this.id;
            if (obj instanceof String) {
                h6.h_2 byteString = h6.h_2.f((String) obj);
                this.id = byteString;
                if (!byteString.isEmpty()) {
                    h6.w_2.M(output, 1, this.id);
                }
            } else if (!((h6.h_2) obj).isEmpty()) {
                h6.w_2.M(output, 1, this.id);
            }
            // The same PEN.f() test as in c(), so the bytes written agree with the cached size.
            if (this.type != PointerType.PEN.f()) {
                output.A(2, this.type);
            }
            for (int i = 0; i < this.touches.size(); i++) {
                output.C(3, this.touches.get(i));
            }
            this.c_3.g(output);
        }

        /**
         * Returns an empty builder taken from the default, not one holding this message's values.
         */
        @Override
        public final h6.h0_2.a_2 h() {
            return DEFAULT_INSTANCE.e();
        }

        /**
         * Caches the hash in a, where 0 means not yet computed. A hash that really comes out as 0
         * is therefore recomputed on every call.
         */
        @Override
        public final int hashCode() {
            int cached = this.a;
            if (cached != 0) {
                return cached;
            }
            int start = androidx.appcompat.widget.u_2.a(CanvasProto.imageDataDescriptor, 779, 37, 1, 53);
            // With seed S, id hash H and type 1, the result is ((H + S) * 37 + 2) * 53 + 1.
            int hash = ((getIdString().hashCode() + start) * 37 + 2) * 53 + this.type;
            // An empty list adds nothing, so the hash stays as it was after the type step. A
            // non-empty list is mixed in with tag 3.
            if (this.touches.size() > 0) {
                int prefix = androidx.recyclerview.widget.d_2.a(hash, 37, 3, 53);
                hash = this.touches.hashCode() + prefix;
            }
            // The final step multiplies by 29 and adds the hash of c_3.
            int scaled = hash * 29;
            return this.a = this.c_3.hashCode() + scaled;
        }

        @Override
        public final h6.h0_2 q() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Exposes c_3, the same object that g() writes last and that equals compares.
         */
        @Override
        public final z0_2 r() {
            return this.c_3;
        }

        @Override
        public final n0_2<ImageData> s() {
            return PARSER;
        }

        /**
         * Mutable builder for ImageData. touches stays shared with a merged message until a second
         * non-empty list forces a private copy.
         */
        public static final class StrokeInputBuilder extends h6.w_2.b_2 implements k0_2 {
            // Bit 4 is set while touches is a private mutable copy.
            public int bitField0;
            /**
             * Starts as an empty String. mergeFrom replaces it with the source message's id
             * object.
             */
            public Object id = "";
            public int type = 0;
            public List<ClipStyle> touches = Collections.emptyList();

            public StrokeInputBuilder() {
                ImageData imageData = ImageData.DEFAULT_INSTANCE;
            }

            /**
             * E() builds the message, and d() then decides whether it is returned. On failure, the
             * exception from h6.a_2.a_3.B receives the built message.
             */
            @Override
            public final h6.h0_2 build() {
                ImageData buildPartial = E();
                if (!buildPartial.d()) {
                    throw h6.a_2.a_3.B(buildPartial);
                }
                return buildPartial;
            }

            public StrokeInputBuilder(w_2$a parent) {
                super(parent);
                ImageData imageData = ImageData.DEFAULT_INSTANCE;
            }

            @Override
            public final void A(z0_2 unknownFields) {
                super.M(unknownFields);
            }

            /**
             * Calls the parent's D_2 and returns this builder itself, so callers keep the concrete
             * type. P_2, i and k follow the same pattern.
             */
            @Override
            public final h6.w_2.b_2 D_2(h6.m.f_2 field, Object value) {
                super.D_2(field, value);
                return this;
            }

            /**
             * An ImageData is merged field by field through mergeFrom. Any other message type is
             * handed to super.z_4.
             */
            @Override
            public final h6.h0_2.a_2 G(h6.h0_2 message) {
                if (message instanceof ImageData) {
                    mergeFrom((ImageData) message);
                } else {
                    super.z_4(message);
                }
                return this;
            }

            /**
             * Uses the same parse path as y_4, so both entry points keep partial data on failure.
             */
            @Override
            public final h6.i0_2.a_2 H(h6.i_2 input, h6.q_2 registry) throws IOException {
                parseAndMerge(input, registry);
                return this;
            }

            @Override
            public final h6.w_2.b_2 I_2() {
                return (StrokeInputBuilder) super.I_2();
            }

            @Override
            public final h6.w_2.f_2 L() {
                h6.w_2.f_2 table = CanvasProto.imageDataAccessorTable;
                table.c(ImageData.class, StrokeInputBuilder.class);
                return table;
            }

            @Override
            public final h6.w_2.b_2 M(z0_2 unknownFields) {
                return (StrokeInputBuilder) super.M(unknownFields);
            }

            @Override
            public final h6.w_2.b_2 P_2(h6.m.f_2 field, Object value) {
                super.P_2(field, value);
                return this;
            }

            /**
             * Unlike M, which hands the set to the parent, this assigns d directly and then calls
             * O(). h0 does the same.
             */
            @Override
            public final h6.w_2.b_2 Q_2(z0_2 unknownFields) {
                this.d = unknownFields;
                O();
                return this;
            }

            /**
             * Moves the current values into a new message. If the builder owns a mutable copy (bit
             * 4), the copy is wrapped unmodifiable and the bit cleared first, so a later merge
             * copies again instead of changing the list the message now holds.
             */
            @Override
            public final ImageData E() {
                ImageData imageData = new ImageData(this);
                imageData.id = this.id;
                imageData.type = this.type;
                if ((this.bitField0 & 4) != 0) {
                    this.touches = Collections.unmodifiableList(this.touches);
                    this.bitField0 &= ~4;
                }
                imageData.touches = this.touches;
                N();
                return imageData;
            }

            /**
             * A non-empty id or a nonzero type overwrites the builder's value, while touches are
             * appended. For example, merging [b, c] into a builder holding [a] gives [a, b, c].
             */
            public final void mergeFrom(ImageData imageData) {
                // The default instance carries nothing, not even c_3 content, so this returns
                // before any O() call.
                if (imageData == ImageData.DEFAULT_INSTANCE) {
                    return;
                }
                if (!imageData.getIdString().isEmpty()) {
                    // getIdString has just stored the String form into imageData.id, so the
                    // builder receives a String here even when the message held bytes.
                    this.id = imageData.id;
                    O();
                }
                int i = imageData.type;
                if (i != 0) {
                    this.type = i;
                    O();
                }
                if (!imageData.touches.isEmpty()) {
                    // An empty builder list simply adopts the other message's list without
                    // copying. Clearing bit 4 marks that list as not the builder's to change.
                    if (this.touches.isEmpty()) {
                        this.touches = imageData.touches;
                        this.bitField0 &= ~4;
                    } else {
                        // Copies into a new ArrayList before addAll, so the list owned by another
                        // message is never appended to.
                        if ((this.bitField0 & 4) == 0) {
                            this.touches = new ArrayList<>(this.touches);
                            this.bitField0 |= 4;
                        }
                        this.touches.addAll(imageData.touches);
                    }
                    O();
                }
                // Passes the source's c_3 to M and calls O(), even when every other field of the
                // source was empty.
                M(imageData.c_3);
                O();
            }

            /**
             * The inner catch takes e.a as the partial message and rethrows e.d(). The outer catch
             * merges that partial before rethrowing. A failure of any other type leaves partial
             * null, so nothing is merged.
             */
            public final void parseAndMerge(h6.i_2 input, h6.q_2 registry) throws IOException {
                ImageData partial = null;
                ImageData parsed;
                try {
                    try {
                        parsed = (ImageData) ImageData.PARSER.a(input, registry);
                    } catch (h6.z_2 e) {
                        partial = (ImageData) e.a;
                        throw e.d();
                    }
                } catch (Throwable th) {
                    // Keep whatever was read before the failure.
                    if (partial != null) {
                        mergeFrom(partial);
                    }
                    throw th;
                }
                // Reached only when parsing succeeded. The whole parsed message is then merged
                // like any other.
                mergeFrom(parsed);
            }

            /**
             * Returns the same result as I_2 and v_3, all through super.I_2.
             */
            @Override
            public final Object clone() throws CloneNotSupportedException {
                return (StrokeInputBuilder) super.I_2();
            }

            @Override
            public final h6.h0_2.a_2 h0(z0_2 unknownFields) {
                this.d = unknownFields;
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

            /**
             * Returns the same descriptor that ImageData.hashCode uses as its seed.
             */
            @Override
            public final h6.m.a_2 o() {
                return CanvasProto.imageDataDescriptor;
            }

            @Override
            public final h6.h0_2 q() {
                return ImageData.DEFAULT_INSTANCE;
            }

            @Override
            public final h6.a_2.a_3 v_3() {
                return (StrokeInputBuilder) super.I_2();
            }

            @Override
            public final h6.a_2.a_3 y_4(h6.i_2 input, h6.q_2 registry) throws IOException {
                parseAndMerge(input, registry);
                return this;
            }

            /**
             * Same dispatch as G(): ImageData goes to mergeFrom, and anything else goes to the
             * parent.
             */
            @Override
            public final h6.a_2.a_3 z_4(h6.h0_2 message) {
                if (message instanceof ImageData) {
                    mergeFrom((ImageData) message);
                } else {
                    super.z_4(message);
                }
                return this;
            }
        }
    }

    /**
     * Follows the same pattern as ImageData but has no type field. touches moves to tag 2, which
     * shifts the tags used in c(), g() and hashCode.
     */
    public static final class StrokeBatch extends h6.w_2 implements k0_2 {
        public static final StrokeBatch DEFAULT_INSTANCE = new StrokeBatch();
        public static final StrokeBatchParser PARSER = new StrokeBatchParser();
        public byte memoizedIsInitialized = -1;
        // Holds either a String or its byte form; each is converted to the other on demand.
        public volatile Object id;
        public List<ClipStyle> touches;

        public StrokeBatch(h6.w_2.b_2 builder) {
            super(builder);
        }

        public StrokeBatch() {
            this.id = "";
            this.touches = Collections.emptyList();
        }

        @Override
        public final h6.w_2.f_2 C() {
            h6.w_2.f_2 table = CanvasProto.strokeBatchAccessorTable;
            table.c(StrokeBatch.class, StrokeBatchBuilder.class);
            return table;
        }

        @Override
        public final h6.h0_2.a_2 I(w_2$a parent) {
            return new StrokeBatchBuilder(parent);
        }

        /**
         * Same conversion as ImageData.getIdString: a byte id is replaced by its String so later
         * calls skip the conversion.
         */
        public final String getIdString() {
            Object obj = this.id;
            if (obj instanceof String) {
                return (String) obj;
            }
            String s = ((h6.h_2) obj).s();
            this.id = s;
            return s;
        }

        /**
         * A non-default instance is copied into the new builder through mergeFrom, and the default
         * gives an empty builder.
         */
        @Override
        public final StrokeBatchBuilder e() {
            StrokeBatchBuilder strokeBatchBuilder;
            if (this == DEFAULT_INSTANCE) {
                strokeBatchBuilder = new StrokeBatchBuilder();
            } else {
                strokeBatchBuilder = new StrokeBatchBuilder();
                strokeBatchBuilder.mergeFrom(this);
            }
            return strokeBatchBuilder;
        }

        /**
         * Same sizing as ImageData.c() without the type term, with touches under tag 2. A batch
         * with an empty id and no touches sizes to just c_3.c().
         */
        @Override
        public final int c() {
            int i = this.b;
            if (i != -1) {
                return i;
            }
            int i2 = 0;
            Object obj = this.id;
            if (!(obj instanceof String)) {
                h6.h_2 byteString = (h6.h_2) obj;
                if (!byteString.isEmpty()) {
                    i2 = 0 + h6.w_2.y(1, this.id);
                }
            } else {
                // The String id is replaced by its byte form here, so g() can write those bytes
                // without converting again.
                h6.h_2 byteString = h6.h_2.f((String) obj);
                this.id = byteString;
                if (!byteString.isEmpty()) {
                    i2 = 0 + h6.w_2.y(1, this.id);
                }
            }
            for (int i3 = 0; i3 < this.touches.size(); i3++) {
                i2 += h6.j_2.i(2, this.touches.get(i3));
            }
            int serializedSize = this.c_3.c() + i2;
            this.b = serializedSize;
            return serializedSize;
        }

        /**
         * Same memo rule as ImageData.d(): the first call stores 1 and returns true.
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
         * Compares ids through getIdString, then touches and c_3. There is no type term.
         */
        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof StrokeBatch)) {
                return super.equals(obj);
            }
            StrokeBatch strokeBatch = (StrokeBatch) obj;
            return getIdString().equals(strokeBatch.getIdString()) && this.touches.equals(strokeBatch.touches) && this.c_3.equals(strokeBatch.c_3);
        }

        /**
         * Writes id under tag 1 unless empty, then each ClipStyle under tag 2, then c_3. This
         * mirrors what c() counted.
         */
        @Override
        public final void g(h6.j_2 output) throws IOException {
            Object obj = this.id;
            if (obj instanceof String) {
                h6.h_2 byteString = h6.h_2.f((String) obj);
                this.id = byteString;
                if (!byteString.isEmpty()) {
                    h6.w_2.M(output, 1, this.id);
                }
            } else if (!((h6.h_2) obj).isEmpty()) {
                h6.w_2.M(output, 1, this.id);
            }
            for (int i = 0; i < this.touches.size(); i++) {
                output.C(2, this.touches.get(i));
            }
            this.c_3.g(output);
        }

        @Override
        public final h6.h0_2.a_2 h() {
            return DEFAULT_INSTANCE.e();
        }

        @Override
        public final int hashCode() {
            int cached = this.a;
            if (cached != 0) {
                return cached;
            }
            // With no type term, the id hash is simply added to the seed. A non-empty list is
            // mixed in with tag 2 instead of 3, and the same multiply by 29 follows.
            int start = androidx.appcompat.widget.u_2.a(CanvasProto.strokeBatchDescriptor, 779, 37, 1, 53);
            int hash = getIdString().hashCode() + start;
            if (this.touches.size() > 0) {
                int prefix = androidx.recyclerview.widget.d_2.a(hash, 37, 2, 53);
                hash = this.touches.hashCode() + prefix;
            }
            int scaled = hash * 29;
            return this.a = this.c_3.hashCode() + scaled;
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
        public final n0_2<StrokeBatch> s() {
            return PARSER;
        }

        /**
         * Mirrors StrokeInputBuilder, with bit 2 playing the role bit 4 plays there and no type
         * field.
         */
        public static final class StrokeBatchBuilder extends h6.w_2.b_2 implements k0_2 {
            // Bit 2 is set while touches is a private mutable copy.
            public int bitField0;
            public Object id = "";
            public List<ClipStyle> touches = Collections.emptyList();

            public StrokeBatchBuilder() {
                StrokeBatch strokeBatch = StrokeBatch.DEFAULT_INSTANCE;
            }

            /**
             * Builds with E() and gates the result on d(), exactly as ImageData's builder does.
             */
            @Override
            public final h6.h0_2 build() {
                StrokeBatch buildPartial = E();
                if (!buildPartial.d()) {
                    throw h6.a_2.a_3.B(buildPartial);
                }
                return buildPartial;
            }

            public StrokeBatchBuilder(w_2$a parent) {
                super(parent);
                StrokeBatch strokeBatch = StrokeBatch.DEFAULT_INSTANCE;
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
            public final h6.h0_2.a_2 G(h6.h0_2 message) {
                if (message instanceof StrokeBatch) {
                    mergeFrom((StrokeBatch) message);
                } else {
                    super.z_4(message);
                }
                return this;
            }

            @Override
            public final h6.i0_2.a_2 H(h6.i_2 input, h6.q_2 registry) throws IOException {
                parseAndMerge(input, registry);
                return this;
            }

            @Override
            public final h6.w_2.b_2 I_2() {
                return (StrokeBatchBuilder) super.I_2();
            }

            @Override
            public final h6.w_2.f_2 L() {
                h6.w_2.f_2 table = CanvasProto.strokeBatchAccessorTable;
                table.c(StrokeBatch.class, StrokeBatchBuilder.class);
                return table;
            }

            @Override
            public final h6.w_2.b_2 M(z0_2 unknownFields) {
                return (StrokeBatchBuilder) super.M(unknownFields);
            }

            @Override
            public final h6.w_2.b_2 P_2(h6.m.f_2 field, Object value) {
                super.P_2(field, value);
                return this;
            }

            @Override
            public final h6.w_2.b_2 Q_2(z0_2 unknownFields) {
                this.d = unknownFields;
                O();
                return this;
            }

            /**
             * Wraps an owned copy unmodifiable and clears bit 2 before the message receives the
             * list. A later merge must then copy again.
             */
            @Override
            public final StrokeBatch E() {
                StrokeBatch strokeBatch = new StrokeBatch(this);
                strokeBatch.id = this.id;
                if ((this.bitField0 & 2) != 0) {
                    this.touches = Collections.unmodifiableList(this.touches);
                    this.bitField0 &= ~2;
                }
                strokeBatch.touches = this.touches;
                N();
                return strokeBatch;
            }

            /**
             * Merging a batch with [x] into an empty builder adopts that list without copying. A
             * second merge with [y] copies into a new ArrayList, sets bit 2 and appends, giving
             * [x, y].
             */
            public final void mergeFrom(StrokeBatch strokeBatch) {
                if (strokeBatch == StrokeBatch.DEFAULT_INSTANCE) {
                    return;
                }
                if (!strokeBatch.getIdString().isEmpty()) {
                    this.id = strokeBatch.id;
                    O();
                }
                // An empty source list leaves the builder's list and bit 2 untouched.
                if (!strokeBatch.touches.isEmpty()) {
                    if (this.touches.isEmpty()) {
                        this.touches = strokeBatch.touches;
                        this.bitField0 &= ~2;
                    } else {
                        if ((this.bitField0 & 2) == 0) {
                            this.touches = new ArrayList<>(this.touches);
                            this.bitField0 |= 2;
                        }
                        this.touches.addAll(strokeBatch.touches);
                    }
                    O();
                }
                M(strokeBatch.c_3);
                O();
            }

            /**
             * Same recovery as ImageData's builder: a partial batch taken from a h6.z_2 is merged
             * before the rethrow, and a successful parse is merged whole.
             */
            public final void parseAndMerge(h6.i_2 input, h6.q_2 registry) throws IOException {
                StrokeBatch partial = null;
                StrokeBatch parsed;
                try {
                    try {
                        parsed = (StrokeBatch) StrokeBatch.PARSER.a(input, registry);
                    } catch (h6.z_2 e) {
                        partial = (StrokeBatch) e.a;
                        throw e.d();
                    }
                } catch (Throwable th) {
                    // Keep whatever was read before the failure.
                    if (partial != null) {
                        mergeFrom(partial);
                    }
                    throw th;
                }
                mergeFrom(parsed);
            }

            @Override
            public final Object clone() throws CloneNotSupportedException {
                return (StrokeBatchBuilder) super.I_2();
            }

            @Override
            public final h6.h0_2.a_2 h0(z0_2 unknownFields) {
                this.d = unknownFields;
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
                return CanvasProto.strokeBatchDescriptor;
            }

            @Override
            public final h6.h0_2 q() {
                return StrokeBatch.DEFAULT_INSTANCE;
            }

            @Override
            public final h6.a_2.a_3 v_3() {
                return (StrokeBatchBuilder) super.I_2();
            }

            @Override
            public final h6.a_2.a_3 y_4(h6.i_2 input, h6.q_2 registry) throws IOException {
                parseAndMerge(input, registry);
                return this;
            }

            /**
             * A StrokeBatch goes through mergeFrom. Any other message type is passed to super.z_4.
             */
            @Override
            public final h6.a_2.a_3 z_4(h6.h0_2 message) {
                if (message instanceof StrokeBatch) {
                    mergeFrom((StrokeBatch) message);
                } else {
                    super.z_4(message);
                }
                return this;
            }
        }
    }
}
