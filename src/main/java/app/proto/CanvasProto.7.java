/*
 * Defines an immutable message with twelve optional Brush4 sub-messages, a builder that assembles
 * and merges it, three numbered enums and the static descriptor and accessor-table holders they
 * use. Data enters a StrokeStyleBuilder by merging another StrokeStyle or by parsing through
 * PARSER, then E() copies the builder's references into a new StrokeStyle, and build() adds a d()
 * check on top of E(). A built message writes its present fields in number order through g(). It
 * caches its size in the inherited field b and its hash in a, so it must not be changed after
 * those are first read. Field numbers run 1 to 9 and then 11 to 13, and c(), g(), equals and
 * hashCode each walk that same sequence.
 */
package app.proto;

import ink.k0_2;
import ink.n0_2;
import h6.w_2$a;
import ink.z0_2;

import java.io.IOException;

/**
 * Final holder that only groups the nested message, builder and enum types with the static
 * descriptors and accessor tables they read.
 */
public final class CanvasProto {

    /**
     * Each Brush4 field is null when unset. The getters substitute Brush4.DEFAULT_INSTANCE so
     * callers never get null, while size, write, equality and hash decide presence from the raw
     * fields.
     */
    public static final class StrokeStyle extends h6.w_2 implements k0_2 {
        /**
         * A field holding Brush4.DEFAULT_INSTANCE still counts as present, because every presence
         * test here is a null check, so it is still sized, written and hashed.
         */
        public Brush4 primary, secondary, tertiary, quaternary, outline, fill, mask, tint, glow, overlay, highlight, background;
        /**
         * Tri-state cache for d(): -1 means not yet computed, 1 means true and 0 means false. Both
         * constructors start it at -1.
         */
        public byte memoizedIsInitialized;
        /**
         * Instance with every field null. e() checks for it by identity, and mergeFromStrokeStyle
         * returns immediately when handed it.
         */
        public static final StrokeStyle DEFAULT_INSTANCE = new StrokeStyle();
        /**
         * Shared parser, returned by s() and used by the builder's mergeFromStream to read a whole
         * message before merging it.
         */
        public static final ConfigParser PARSER = new ConfigParser();

        /**
         * Used by the builder's E(). The builder is passed to the super constructor, and the
         * initialization cache is reset afterwards so the first d() call computes it.
         */
        public StrokeStyle(h6.w_2.b_2 generatedBuilder) {
            super(generatedBuilder);
            memoizedIsInitialized = (byte) -1;
        }
        /**
         * Used to create DEFAULT_INSTANCE. Every Brush4 field keeps its null default.
         */
        public StrokeStyle() { memoizedIsInitialized = (byte) -1; }

        /**
         * Hands c the message and builder classes on the shared static table, then returns that
         * same table object. The builder's L() does the same.
         */
        @Override
        public final h6.w_2.f_2 C() {
            h6.w_2.f_2 accessorTable = strokeStyleFieldAccessorTable;
            accessorTable.c(StrokeStyle.class, StrokeStyleBuilder.class);
            return accessorTable;
        }

        /**
         * Creates a builder bound to the given parent, passing it through to the builder's
         * parent-taking constructor.
         */
        @Override
        public final h6.h0_2.a_2 I(w_2$a parent) {
            return new StrokeStyleBuilder(parent);
        }

        /**
         * These twelve getters all follow one pattern: read the field once into a local and return
         * Brush4.DEFAULT_INSTANCE if it is null. A getter therefore cannot tell an unset field
         * from one set to the default instance, so presence checks must use the field itself.
         */
        public final Brush4 getPrimary() { Brush4 subMessageBuilder = primary; return subMessageBuilder == null ? Brush4.DEFAULT_INSTANCE : subMessageBuilder; }
        public final Brush4 getSecondary() { Brush4 subMessageBuilder = secondary; return subMessageBuilder == null ? Brush4.DEFAULT_INSTANCE : subMessageBuilder; }
        public final Brush4 getTertiary() { Brush4 subMessageBuilder = tertiary; return subMessageBuilder == null ? Brush4.DEFAULT_INSTANCE : subMessageBuilder; }
        public final Brush4 getQuaternary() { Brush4 subMessageBuilder = quaternary; return subMessageBuilder == null ? Brush4.DEFAULT_INSTANCE : subMessageBuilder; }
        public final Brush4 getOutline() { Brush4 subMessageBuilder = outline; return subMessageBuilder == null ? Brush4.DEFAULT_INSTANCE : subMessageBuilder; }
        public final Brush4 getFill() { Brush4 subMessageBuilder = fill; return subMessageBuilder == null ? Brush4.DEFAULT_INSTANCE : subMessageBuilder; }
        public final Brush4 getMask() { Brush4 subMessageBuilder = mask; return subMessageBuilder == null ? Brush4.DEFAULT_INSTANCE : subMessageBuilder; }
        public final Brush4 getTint() { Brush4 subMessageBuilder = tint; return subMessageBuilder == null ? Brush4.DEFAULT_INSTANCE : subMessageBuilder; }
        public final Brush4 getGlow() { Brush4 subMessageBuilder = glow; return subMessageBuilder == null ? Brush4.DEFAULT_INSTANCE : subMessageBuilder; }
        public final Brush4 getOverlay() { Brush4 subMessageBuilder = overlay; return subMessageBuilder == null ? Brush4.DEFAULT_INSTANCE : subMessageBuilder; }
        public final Brush4 getHighlight() { Brush4 subMessageBuilder = highlight; return subMessageBuilder == null ? Brush4.DEFAULT_INSTANCE : subMessageBuilder; }
        public final Brush4 getBackground() { Brush4 subMessageBuilder = background; return subMessageBuilder == null ? Brush4.DEFAULT_INSTANCE : subMessageBuilder; }

        /**
         * Both branches create a new empty builder. A non-default message is then copied in
         * through mergeFromStrokeStyle. Because a fresh builder's fields are all null, every
         * present field is taken by reference rather than merged into an existing Brush4.
         */
        @Override
        public final StrokeStyleBuilder e() {
            StrokeStyleBuilder builder;
            if (this == DEFAULT_INSTANCE) {
                builder = new StrokeStyleBuilder();
            } else {
                builder = new StrokeStyleBuilder();
                builder.mergeFromStrokeStyle(this);
            }
            return builder;
        }

        /**
         * The result is cached in b, with -1 meaning not computed. After the first call the same
         * number comes back even if a public field is later reassigned.
         */
        @Override
        public final int c() {
            int i = b;
            if (i != -1) { return i; }
            // The total starts from primary's contribution, or 0 when primary is null. Each later
            // present field adds h6.j_2.i of its own number and value. For example, with only
            // primary and fill set, the total is i(1, primary) + i(6, fill) + c_3.c().
            int i2 = primary == null ? 0 : 0 + h6.j_2.i(1, getPrimary());
            if (secondary != null) { i2 += h6.j_2.i(2, getSecondary()); }
            if (tertiary != null) { i2 += h6.j_2.i(3, getTertiary()); }
            if (quaternary != null) { i2 += h6.j_2.i(4, getQuaternary()); }
            if (outline != null) { i2 += h6.j_2.i(5, getOutline()); }
            if (fill != null) { i2 += h6.j_2.i(6, getFill()); }
            if (mask != null) { i2 += h6.j_2.i(7, getMask()); }
            if (tint != null) { i2 += h6.j_2.i(8, getTint()); }
            if (glow != null) { i2 += h6.j_2.i(9, getGlow()); }
            // Number 10 is skipped: overlay is field 11, the same number g() writes it under.
            if (overlay != null) { i2 += h6.j_2.i(11, getOverlay()); }
            if (highlight != null) { i2 += h6.j_2.i(12, getHighlight()); }
            if (background != null) { i2 += h6.j_2.i(13, getBackground()); }
            // The contribution of c_3 is added after all twelve fields and before the total is
            // cached.
            int serializedSize = i2 + c_3.c();
            b = serializedSize;
            return serializedSize;
        }

        /**
         * No sub-message is inspected. A cache of -1 is turned into 1 and reported as true, so
         * false comes back only if the cache already holds 0, and no code in this class ever sets
         * 0.
         */
        @Override
        public final boolean d() {
            byte b = memoizedIsInitialized;
            if (b == 1) {
                return true;
            }
            if (b == 0) {
                return false;
            }
            memoizedIsInitialized = (byte) 1;
            return true;
        }

        /**
         * For non-StrokeStyle arguments the decision is left to super.equals. For each field in
         * number order, presence must match on both sides before values are compared through the
         * getters, and c_3 must also be equal. For example, primary null on one side and
         * Brush4.DEFAULT_INSTANCE on the other compares unequal, even though both getPrimary()
         * calls return the same object.
         */
        @Override
        public final boolean equals(Object obj) {
            if (obj == this) { return true; }
            if (!(obj instanceof StrokeStyle)) {
                return super.equals(obj);
            }
            StrokeStyle strokeStyle = (StrokeStyle) obj;
            boolean z = primary != null;
            if (z != (strokeStyle.primary != null)) { return false; }
            if (!(!z || getPrimary().equals(strokeStyle.getPrimary()))) { return false; }
            boolean z2 = secondary != null;
            if (z2 != (strokeStyle.secondary != null)) { return false; }
            if (!(!z2 || getSecondary().equals(strokeStyle.getSecondary()))) { return false; }
            boolean z3 = tertiary != null;
            if (z3 != (strokeStyle.tertiary != null)) { return false; }
            if (!(!z3 || getTertiary().equals(strokeStyle.getTertiary()))) { return false; }
            boolean z4 = quaternary != null;
            if (z4 != (strokeStyle.quaternary != null)) { return false; }
            if (!(!z4 || getQuaternary().equals(strokeStyle.getQuaternary()))) { return false; }
            boolean z5 = outline != null;
            if (z5 != (strokeStyle.outline != null)) { return false; }
            if (!(!z5 || getOutline().equals(strokeStyle.getOutline()))) { return false; }
            boolean z6 = fill != null;
            if (z6 != (strokeStyle.fill != null)) { return false; }
            if (!(!z6 || getFill().equals(strokeStyle.getFill()))) { return false; }
            boolean z7 = mask != null;
            if (z7 != (strokeStyle.mask != null)) { return false; }
            if (!(!z7 || getMask().equals(strokeStyle.getMask()))) { return false; }
            boolean z8 = tint != null;
            if (z8 != (strokeStyle.tint != null)) { return false; }
            if (!(!z8 || getTint().equals(strokeStyle.getTint()))) { return false; }
            boolean z9 = glow != null;
            if (z9 != (strokeStyle.glow != null)) { return false; }
            if (!(!z9 || getGlow().equals(strokeStyle.getGlow()))) { return false; }
            boolean z10 = overlay != null;
            if (z10 != (strokeStyle.overlay != null)) { return false; }
            if (!(!z10 || getOverlay().equals(strokeStyle.getOverlay()))) { return false; }
            boolean z11 = highlight != null;
            if (z11 != (strokeStyle.highlight != null)) { return false; }
            if (!(!z11 || getHighlight().equals(strokeStyle.getHighlight()))) { return false; }
            boolean z12 = background != null;
            if (z12 != (strokeStyle.background != null)) { return false; }
            return (!z12 || getBackground().equals(strokeStyle.getBackground())) && c_3.equals(strokeStyle.c_3);
        }

        /**
         * Writes each present field with codedOutputStream.C under the same numbers and in the
         * same order c() uses, then lets c_3 write itself last. A field added to one of these
         * methods must be added to the other to keep them in step.
         */
        @Override
        public final void g(h6.j_2 codedOutputStream) throws IOException {
            if (primary != null) { codedOutputStream.C(1, getPrimary()); }
            if (secondary != null) { codedOutputStream.C(2, getSecondary()); }
            if (tertiary != null) { codedOutputStream.C(3, getTertiary()); }
            if (quaternary != null) { codedOutputStream.C(4, getQuaternary()); }
            if (outline != null) { codedOutputStream.C(5, getOutline()); }
            if (fill != null) { codedOutputStream.C(6, getFill()); }
            if (mask != null) { codedOutputStream.C(7, getMask()); }
            if (tint != null) { codedOutputStream.C(8, getTint()); }
            if (glow != null) { codedOutputStream.C(9, getGlow()); }
            if (overlay != null) { codedOutputStream.C(11, getOverlay()); }
            if (highlight != null) { codedOutputStream.C(12, getHighlight()); }
            if (background != null) { codedOutputStream.C(13, getBackground()); }
            c_3.g(codedOutputStream);
        }

        /**
         * Returns a fresh empty builder. DEFAULT_INSTANCE.e() takes the branch that skips merging.
         */
        @Override
        public final h6.h0_2.a_2 h() { return DEFAULT_INSTANCE.e(); }

        /**
         * The result is cached in a, with 0 meaning not computed, so a hash that works out to
         * exactly 0 is recomputed on every call. The seed is the descriptor's hash plus 779. Each
         * present field passes the running value, 37, its field number and 53 to d_2.a, then adds
         * its getter's hash. Absent fields leave the value untouched.
         */
        @Override
        public final int hashCode() {
            int i = this.a;
            if (i != 0) {
                return i;
            }
            int a = strokeStyleDescriptor.hashCode() + 779;
            boolean z = primary != null;
            if (z) {
                a = androidx.recyclerview.widget.d_2.a(a, 37, 1, 53) + getPrimary().hashCode();
            }
            boolean z2 = secondary != null;
            if (z2) {
                a = androidx.recyclerview.widget.d_2.a(a, 37, 2, 53) + getSecondary().hashCode();
            }
            boolean z3 = tertiary != null;
            if (z3) {
                a = androidx.recyclerview.widget.d_2.a(a, 37, 3, 53) + getTertiary().hashCode();
            }
            boolean z4 = quaternary != null;
            if (z4) {
                a = androidx.recyclerview.widget.d_2.a(a, 37, 4, 53) + getQuaternary().hashCode();
            }
            boolean z5 = outline != null;
            if (z5) {
                a = androidx.recyclerview.widget.d_2.a(a, 37, 5, 53) + getOutline().hashCode();
            }
            boolean z6 = fill != null;
            if (z6) {
                a = androidx.recyclerview.widget.d_2.a(a, 37, 6, 53) + getFill().hashCode();
            }
            boolean z7 = mask != null;
            if (z7) {
                a = androidx.recyclerview.widget.d_2.a(a, 37, 7, 53) + getMask().hashCode();
            }
            boolean z8 = tint != null;
            if (z8) {
                a = androidx.recyclerview.widget.d_2.a(a, 37, 8, 53) + getTint().hashCode();
            }
            boolean z9 = glow != null;
            if (z9) {
                a = androidx.recyclerview.widget.d_2.a(a, 37, 9, 53) + getGlow().hashCode();
            }
            boolean z10 = overlay != null;
            if (z10) {
                a = androidx.recyclerview.widget.d_2.a(a, 37, 11, 53) + getOverlay().hashCode();
            }
            boolean z11 = highlight != null;
            if (z11) {
                a = androidx.recyclerview.widget.d_2.a(a, 37, 12, 53) + getHighlight().hashCode();
            }
            boolean z12 = background != null;
            if (z12) {
                a = androidx.recyclerview.widget.d_2.a(a, 37, 13, 53) + getBackground().hashCode();
            }
            // Finishes by multiplying by 29 and adding c_3's hash before storing the result in a.
            int hashCode = (a * 29) + this.c_3.hashCode();
            this.a = hashCode;
            return hashCode;
        }

        /**
         * Returns the shared all-null instance.
         */
        @Override
        public final h6.h0_2 q() { return DEFAULT_INSTANCE; }
        /**
         * Exposes c_3, the same object that c(), g(), equals and hashCode fold in last.
         */
        @Override
        public final z0_2 r() { return c_3; }
        /**
         * Returns the static PARSER, which mergeFromStream also uses.
         */
        @Override
        public final n0_2<StrokeStyle> s() { return PARSER; }

        /**
         * Mutable counterpart of StrokeStyle with the same twelve fields, null meaning unset. E()
         * copies references, so a built message and its builder share the same Brush4 objects
         * until a builder field is reassigned.
         */
        public static final class StrokeStyleBuilder extends h6.w_2.b_2 implements k0_2 {
            public Brush4 primary, secondary, tertiary, quaternary, outline, fill, mask, tint, glow, overlay, highlight, background;

            /**
             * All twelve fields start null, so building straight away yields a message with no
             * field set.
             */
            public StrokeStyleBuilder() { StrokeStyle strokeStyle = StrokeStyle.DEFAULT_INSTANCE; }
            /**
             * Same as the no-argument constructor, but hands the parent to the super constructor.
             */
            public StrokeStyleBuilder(w_2$a parent) {
                super(parent);
                StrokeStyle strokeStyle = StrokeStyle.DEFAULT_INSTANCE;
            }

            /**
             * Returns the same shared table as the message's C(), after calling c on it with the
             * two classes.
             */
            @Override
            public final h6.w_2.f_2 L() {
                h6.w_2.f_2 accessorTable = strokeStyleFieldAccessorTable;
                accessorTable.c(StrokeStyle.class, StrokeStyleBuilder.class);
                return accessorTable;
            }

            /**
             * Builds through E() and then checks d(). A new StrokeStyle has its cache at -1, so
             * with the d() shown the check passes and the exception from h6.a_2.a_3.B is not
             * reached.
             */
            @Override
            public final h6.h0_2 build() {
                StrokeStyle buildPartial = E();
                if (buildPartial.d()) {
                    return buildPartial;
                }
                throw h6.a_2.a_3.B(buildPartial);
            }
            /**
             * Builds without any d() check. Each field reference is copied as is, and N() is
             * called after the copy. The builder keeps its fields, so a second call returns
             * another message sharing the same Brush4 objects.
             */
            @Override
            public final StrokeStyle E() {
                StrokeStyle strokeStyle = new StrokeStyle(this);
                strokeStyle.primary = primary;
                strokeStyle.secondary = secondary;
                strokeStyle.tertiary = tertiary;
                strokeStyle.quaternary = quaternary;
                strokeStyle.outline = outline;
                strokeStyle.fill = fill;
                strokeStyle.mask = mask;
                strokeStyle.tint = tint;
                strokeStyle.glow = glow;
                strokeStyle.overlay = overlay;
                strokeStyle.highlight = highlight;
                strokeStyle.background = background;
                N();
                return strokeStyle;
            }

            // A sub-message set on both sides is merged into the existing one; otherwise the incoming one is taken.
            public final void mergeFromStrokeStyle(StrokeStyle strokeStyle) {
                // Nothing is merged from DEFAULT_INSTANCE, not even its c_3, and O() is not
                // called.
                if (strokeStyle == StrokeStyle.DEFAULT_INSTANCE) {
                    return;
                }
                // For example, if this builder holds A and the incoming message holds B, the field
                // becomes the new Brush4 that Brush4.newBuilder(A) produces after mergeFrom(B) and
                // E(), leaving A itself unchanged. If this builder's field is null, B's reference
                // is stored directly. An incoming null leaves the field alone.
                if (strokeStyle.primary != null) {
                    Brush4 value = strokeStyle.primary;
                    Brush4 subMessageBuilder = this.primary;
                    if (subMessageBuilder != null) {
                        Brush4.Brush4Builder builder = Brush4.newBuilder(subMessageBuilder);
                        builder.mergeFrom(value);
                        this.primary = builder.E();
                    } else {
                        this.primary = value;
                    }
                    // O() runs once for each incoming field that is present, and once more after
                    // c_3 is merged at the end.
                    O();
                }
                if (strokeStyle.secondary != null) {
                    Brush4 value = strokeStyle.secondary;
                    Brush4 subMessageBuilder = this.secondary;
                    if (subMessageBuilder != null) {
                        Brush4.Brush4Builder builder = Brush4.newBuilder(subMessageBuilder);
                        builder.mergeFrom(value);
                        this.secondary = builder.E();
                    } else {
                        this.secondary = value;
                    }
                    O();
                }
                if (strokeStyle.tertiary != null) {
                    Brush4 value = strokeStyle.tertiary;
                    Brush4 subMessageBuilder = this.tertiary;
                    if (subMessageBuilder != null) {
                        Brush4.Brush4Builder builder = Brush4.newBuilder(subMessageBuilder);
                        builder.mergeFrom(value);
                        this.tertiary = builder.E();
                    } else {
                        this.tertiary = value;
                    }
                    O();
                }
                if (strokeStyle.quaternary != null) {
                    Brush4 value = strokeStyle.quaternary;
                    Brush4 subMessageBuilder = this.quaternary;
                    if (subMessageBuilder != null) {
                        Brush4.Brush4Builder builder = Brush4.newBuilder(subMessageBuilder);
                        builder.mergeFrom(value);
                        this.quaternary = builder.E();
                    } else {
                        this.quaternary = value;
                    }
                    O();
                }
                if (strokeStyle.outline != null) {
                    Brush4 value = strokeStyle.outline;
                    Brush4 subMessageBuilder = this.outline;
                    if (subMessageBuilder != null) {
                        Brush4.Brush4Builder builder = Brush4.newBuilder(subMessageBuilder);
                        builder.mergeFrom(value);
                        this.outline = builder.E();
                    } else {
                        this.outline = value;
                    }
                    O();
                }
                if (strokeStyle.fill != null) {
                    Brush4 value = strokeStyle.fill;
                    Brush4 subMessageBuilder = this.fill;
                    if (subMessageBuilder != null) {
                        Brush4.Brush4Builder builder = Brush4.newBuilder(subMessageBuilder);
                        builder.mergeFrom(value);
                        this.fill = builder.E();
                    } else {
                        this.fill = value;
                    }
                    O();
                }
                if (strokeStyle.mask != null) {
                    Brush4 value = strokeStyle.mask;
                    Brush4 subMessageBuilder = this.mask;
                    if (subMessageBuilder != null) {
                        Brush4.Brush4Builder builder = Brush4.newBuilder(subMessageBuilder);
                        builder.mergeFrom(value);
                        this.mask = builder.E();
                    } else {
                        this.mask = value;
                    }
                    O();
                }
                if (strokeStyle.tint != null) {
                    Brush4 value = strokeStyle.tint;
                    Brush4 subMessageBuilder = this.tint;
                    if (subMessageBuilder != null) {
                        Brush4.Brush4Builder builder = Brush4.newBuilder(subMessageBuilder);
                        builder.mergeFrom(value);
                        this.tint = builder.E();
                    } else {
                        this.tint = value;
                    }
                    O();
                }
                if (strokeStyle.glow != null) {
                    Brush4 value = strokeStyle.glow;
                    Brush4 subMessageBuilder = this.glow;
                    if (subMessageBuilder != null) {
                        Brush4.Brush4Builder builder = Brush4.newBuilder(subMessageBuilder);
                        builder.mergeFrom(value);
                        this.glow = builder.E();
                    } else {
                        this.glow = value;
                    }
                    O();
                }
                if (strokeStyle.overlay != null) {
                    Brush4 value = strokeStyle.overlay;
                    Brush4 subMessageBuilder = this.overlay;
                    if (subMessageBuilder != null) {
                        Brush4.Brush4Builder builder = Brush4.newBuilder(subMessageBuilder);
                        builder.mergeFrom(value);
                        this.overlay = builder.E();
                    } else {
                        this.overlay = value;
                    }
                    O();
                }
                if (strokeStyle.highlight != null) {
                    Brush4 value = strokeStyle.highlight;
                    Brush4 subMessageBuilder = this.highlight;
                    if (subMessageBuilder != null) {
                        Brush4.Brush4Builder builder = Brush4.newBuilder(subMessageBuilder);
                        builder.mergeFrom(value);
                        this.highlight = builder.E();
                    } else {
                        this.highlight = value;
                    }
                    O();
                }
                if (strokeStyle.background != null) {
                    Brush4 value = strokeStyle.background;
                    Brush4 subMessageBuilder = this.background;
                    if (subMessageBuilder != null) {
                        Brush4.Brush4Builder builder = Brush4.newBuilder(subMessageBuilder);
                        builder.mergeFrom(value);
                        this.background = builder.E();
                    } else {
                        this.background = value;
                    }
                    O();
                }

                // The incoming message's c_3 is merged in through super.M after all twelve fields,
                // so it is handled even when no Brush4 field is present.
                super.M(strokeStyle.c_3);
                O();
            }

            /**
             * A StrokeStyle goes through the field-by-field merge. Any other message goes to
             * super.z_4, and the builder is returned for chaining.
             */
            @Override
            public final h6.h0_2.a_2 G(h6.h0_2 message) {
                if (message instanceof StrokeStyle) {
                    mergeFromStrokeStyle((StrokeStyle) message);
                } else {
                    super.z_4(message);
                }
                return this;
            }

            /**
             * Parses a complete message first and merges only afterwards, so a clean parse changes
             * the builder in one step. On h6.z_2, the StrokeStyle held in the exception's field a
             * is kept and e.d() is thrown. The outer catch then merges that partial message before
             * rethrowing, so fields read before the failure still reach the builder. Any other
             * Throwable leaves strokeStyle null and merges nothing.
             */
            public final void mergeFromStream(h6.i_2 codedInputStream, h6.q_2 extensionRegistryLite) throws IOException {
                StrokeStyle strokeStyle = null;
                StrokeStyle parsed;
                try {
                    try {
                        parsed = (StrokeStyle) StrokeStyle.PARSER.a(codedInputStream, extensionRegistryLite);
                    } catch (h6.z_2 e) {
                        strokeStyle = (StrokeStyle) e.a;
                        throw e.d();
                    }
                } catch (Throwable th) {
                    if (strokeStyle != null) {
                        mergeFromStrokeStyle(strokeStyle);
                    }
                    throw th;
                }
                mergeFromStrokeStyle(parsed);
            }

            /**
             * Same shared all-null instance as StrokeStyle.q().
             */
            @Override
            public final h6.h0_2 q() { return StrokeStyle.DEFAULT_INSTANCE; }
            /**
             * Returns the same descriptor that the message's hashCode seeds from.
             */
            @Override
            public final h6.m.a_2 o() { return strokeStyleDescriptor; }
            /**
             * Delegates to the super method and returns this builder so calls can be chained.
             */
            @Override
            public final h6.w_2.b_2 D_2(h6.m.f_2 fieldDescriptor, Object obj) {
                super.D_2(fieldDescriptor, obj);
                return this;
            }
            /**
             * Delegates to the super method and returns this builder, as D_2 does.
             */
            @Override
            public final h6.w_2.b_2 P_2(h6.m.f_2 fieldDescriptor, Object obj) {
                super.P_2(fieldDescriptor, obj);
                return this;
            }
            /**
             * Replaces d with the given set instead of merging into it, then calls O(). M and A
             * instead go through super.M.
             */
            @Override
            public final h6.h0_2.a_2 h0(z0_2 unknownFieldSet) {
                this.d = unknownFieldSet;
                O();
                return this;
            }
            /**
             * Same replacement as h0, under the other return type.
             */
            @Override
            public final h6.w_2.b_2 Q_2(z0_2 unknownFieldSet) {
                this.d = unknownFieldSet;
                O();
                return this;
            }
            /**
             * Narrows super.M's result to this builder type.
             */
            @Override
            public final h6.w_2.b_2 M(z0_2 unknownFieldSet) {
                return (StrokeStyleBuilder) super.M(unknownFieldSet);
            }

            /**
             * Casts super.I_2()'s result to this builder type. clone and v_3 below return the same
             * call.
             */
            @Override
            public final h6.w_2.b_2 I_2() {
                StrokeStyleBuilder strokeStyleBuilder = (StrokeStyleBuilder) super.I_2();
                return strokeStyleBuilder;
            }

            @Override
            public final Object clone() throws CloneNotSupportedException { return (StrokeStyleBuilder) super.I_2(); }

            /**
             * Routes to the super D_2 rather than this class's override, then returns this
             * builder.
             */
            @Override
            public final h6.h0_2.a_2 i(h6.m.f_2 fieldDescriptor, Object obj) {
                super.D_2(fieldDescriptor, obj);
                return this;
            }

            /**
             * Routes to the super P_2, then returns this builder.
             */
            @Override
            public final h6.h0_2.a_2 k(h6.m.f_2 fieldDescriptor, Object obj) {
                super.P_2(fieldDescriptor, obj);
                return this;
            }

            @Override
            public final h6.a_2.a_3 v_3() { return (StrokeStyleBuilder) super.I_2(); }

            /**
             * Merges from the stream and returns this builder. y_4 does the same under the other
             * return type.
             */
            @Override
            public final h6.i0_2.a_2 H(h6.i_2 codedInputStream, h6.q_2 extensionRegistryLite) throws IOException {
                mergeFromStream(codedInputStream, extensionRegistryLite);
                return this;
            }

            @Override
            public final h6.a_2.a_3 y_4(h6.i_2 codedInputStream, h6.q_2 extensionRegistryLite) throws IOException {
                mergeFromStream(codedInputStream, extensionRegistryLite);
                return this;
            }

            /**
             * Same dispatch as G: a StrokeStyle is merged field by field, anything else goes to
             * super.z_4.
             */
            @Override
            public final h6.a_2.a_3 z_4(h6.h0_2 message) {
                if (message instanceof StrokeStyle) {
                    mergeFromStrokeStyle((StrokeStyle) message);
                } else {
                    super.z_4(message);
                }
                return this;
            }

            /**
             * Passes the set to super.M and discards what it returns.
             */
            @Override
            public final void A(z0_2 unknownFieldSet) {
                super.M(unknownFieldSet);
            }
        }
    }

    /**
     * Each constant carries a fixed number from 0 to 6. UNRECOGNIZED carries -1 and has no number,
     * so f() rejects it.
     */
    public static enum BlendMode implements h6.y_2.a_2 {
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

        private BlendMode(int i) {
            this.value = i;
        }

        /**
         * Returns the stored number, so MAX gives 6 and SOURCE_OVER gives 0. UNRECOGNIZED throws
         * IllegalArgumentException instead of returning -1.
         */
        @Override
        public final int f() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
    }

    /**
     * Numbered 0 to 2, with UNRECOGNIZED at -1 behaving as in BlendMode.
     */
    public static enum JitterMode implements h6.y_2.a_2 {
        NONE(0),
        RANDOM(1),
        TRAJECTORY(2),
        UNRECOGNIZED(-1);

        public final int value;

        static {
            values();
        }

        private JitterMode(int i) {
            this.value = i;
        }

        /**
         * For example, TRAJECTORY gives 2. UNRECOGNIZED throws rather than returning its -1.
         */
        @Override
        public final int f() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
    }

    /**
     * Numbered 0 to 3, with UNRECOGNIZED at -1 behaving as in BlendMode.
     */
    public static enum PointerType implements h6.y_2.a_2 {
        PEN(0),
        TOUCH(1),
        MOUSE(2),
        CONTROLLER(3),
        UNRECOGNIZED(-1);

        public final int value;

        static {
            values();
        }

        private PointerType(int i) {
            this.value = i;
        }

        /**
         * For example, CONTROLLER gives 3. UNRECOGNIZED throws IllegalArgumentException.
         */
        @Override
        public final int f() {
            if (this != PointerType.UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
    }

    // Descriptors and field accessor tables of the messages in this file.
    public static final h6.m.a_2 descriptor1;
    public static final h6.w_2.f_2 fieldAccessorTable1;
    public static final h6.m.a_2 descriptor2;
    public static final h6.w_2.f_2 fieldAccessorTable2;
    public static final h6.m.a_2 descriptor3;
    public static final h6.w_2.f_2 fieldAccessorTable3;
    public static final h6.m.a_2 descriptor4;
    public static final h6.w_2.f_2 fieldAccessorTable4;
    public static final h6.m.a_2 descriptor5;
    public static final h6.w_2.f_2 fieldAccessorTable5;
    public static final h6.m.a_2 descriptor6;
    public static final h6.w_2.f_2 fieldAccessorTable6;
    public static final h6.w_2.f_2 fieldAccessorTable7;
    public static final h6.m.a_2 descriptor7;
    public static final h6.w_2.f_2 fieldAccessorTable8;
    public static final h6.m.a_2 descriptor8;
    public static final h6.w_2.f_2 fieldAccessorTable9;
    public static final h6.m.a_2 descriptor9;
    public static final h6.m.a_2 descriptor10;
    public static final h6.m.a_2 descriptor11;
    public static final h6.w_2.f_2 fieldAccessorTable10;
    public static final h6.m.a_2 descriptor12;
    public static final h6.m.a_2 descriptor13;
    public static final h6.m.a_2 descriptor14;
    public static final h6.w_2.f_2 fieldAccessorTable11;
    public static final h6.m.a_2 descriptor15;
    public static final h6.w_2.f_2 fieldAccessorTable12;
    public static final h6.m.a_2 descriptor16;
    public static final h6.w_2.f_2 fieldAccessorTable13;
    public static final h6.m.a_2 descriptor17;
    public static final h6.w_2.f_2 fieldAccessorTable14;
    public static final h6.m.a_2 descriptor18;
    public static final h6.w_2.f_2 fieldAccessorTable15;
    /**
     * StrokeStyle's hashCode and the builder's o() read this descriptor. The accessor table below
     * is what C() and L() return after calling c on it.
     */
    public static final h6.m.a_2 strokeStyleDescriptor;
    public static final h6.w_2.f_2 strokeStyleFieldAccessorTable;
    public static final h6.m.a_2 descriptor19;
    public static final h6.w_2.f_2 fieldAccessorTable16;
    public static final h6.m.a_2 descriptor20;
    public static final h6.w_2.f_2 fieldAccessorTable17;
    public static final h6.m.a_2 descriptor21;
}
