/*
 * Defines three enums that map named constants to fixed integers, static descriptor and
 * accessor-table fields, and a message class, Brush3, with a mutable Builder. A Builder starts
 * with empty shared lists and zero or empty scalars, then takes values through mergeFrom, either
 * from another Brush3 or from a Brush3 parsed from an h6.i_2 input. E() moves the accumulated
 * values into a new Brush3. build() does the same but first calls d() on the result and throws if
 * it fails. Repeated fields are shared by reference where possible, and bitField0 records which
 * lists the builder has copied and may therefore append to.
 */
package app.proto;

import ink.k0_2;
import h6.w_2$a;
import ink.z0_2;

import java.io.IOException;

/**
 * Holds only static fields and nested types; the Brush3 Builder reads two of the static fields,
 * BRUSH_FIELD_ACCESSOR_TABLE in L() and BRUSH_DESCRIPTOR in o().
 */
public final class CanvasProto {
    /**
     * Fields typed h6.m.a_2 are what o() returns as a descriptor, and fields typed h6.w_2.f_2 are
     * what L() returns as an accessor table; a field's name does not by itself tie it to the
     * message it serves.
     */
    public static final h6.m.a_2 pointDescriptor;
    public static final h6.m.a_2 pathDescriptor;
    public static final h6.w_2.f_2 pathAccessorTable;
    public static final h6.m.a_2 pointerDescriptor;
    public static final h6.w_2.f_2 pointerAccessorTable;
    public static final h6.m.a_2 colorDescriptor;
    public static final h6.m.a_2 colorDescriptor2;
    public static final h6.w_2.f_2 STROKE_ACCESSOR_TABLE;
    public static final h6.w_2.f_2 ROTATION_ACCESSOR_TABLE;
    public static final h6.w_2.f_2 SCALE_ACCESSOR_TABLE;
    public static final h6.m.a_2 blendDescriptor2;
    public static final h6.m.a_2 brushDescriptor;
    public static final h6.m.a_2 DELAY_DESCRIPTOR;
    public static final h6.w_2.f_2 GroupAccessorTable;
    public static final h6.m.a_2 LIFETIME_DESCRIPTOR;
    public static final h6.m.a_2 maskDescriptor;
    public static final h6.w_2.f_2 ANGLE_FIELD_ACCESSOR_TABLE;
    public static final h6.m.a_2 OPACITY_DESCRIPTOR;
    public static final h6.w_2.f_2 rootMessageAccessors;
    public static final h6.m.a_2 SPACING_DESCRIPTOR;
    public static final h6.w_2.f_2 sensorValuesMessageAccessors;
    public static final h6.m.a_2 blendDescriptor;
    public static final h6.w_2.f_2 blendAccessorTable;
    public static final h6.m.a_2 BRUSH_DESCRIPTOR;
    public static final h6.w_2.f_2 BRUSH_FIELD_ACCESSOR_TABLE;
    public static final h6.m.a_2 DRAG_DESCRIPTOR;
    public static final h6.m.a_2 BRUSH_DESCRIPTOR2;
    public static final h6.w_2.f_2 BRUSH_FIELD_ACCESSOR_TABLE2;
    public static final h6.m.a_2 maskDescriptor2;
    public static final h6.w_2.f_2 MODE_ACCESSOR_TABLE;
    public static final h6.m.a_2 strokeDescriptor;
    public static final h6.w_2.f_2 HARDNESS_FIELD_ACCESSOR_TABLE;
    public static final h6.w_2.f_2 FLOW_FIELD_ACCESSOR_TABLE;
    public static final h6.w_2.f_2 FLAGS_FIELD_ACCESSOR_TABLE;

    /**
     * Each constant carries the integer given in its declaration, so SOURCE_OVER is 0 and MAX is
     * 6; UNRECOGNIZED holds -1 and has no usable number.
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
            // Runs once during class initialization; the returned array is discarded.
            values();
        }

        BlendMode(int number) {
            this.number = number;
        }

        /**
         * Returns the declared integer, for example 3 for LIGHTER; for UNRECOGNIZED it throws
         * IllegalArgumentException instead of returning its stored -1, so callers must not pass
         * that constant where a number is needed.
         */
        @Override
        public final int f() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return number;
        }
    }

    /**
     * Constants map to 0 through 2, with UNRECOGNIZED at -1; f() follows the same rule as in
     * BlendMode, throwing for UNRECOGNIZED.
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

        JitterMode(int number) {
            this.number = number;
        }

        @Override
        public final int f() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return number;
        }
    }

    /**
     * Constants map to 0 through 3, with UNRECOGNIZED at -1; f() throws IllegalArgumentException
     * for UNRECOGNIZED and returns the declared number otherwise, for example 2 for MOUSE.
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
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return number;
        }
    }

    /**
     * Each instance is filled by Builder.E() through the Brush3(Builder) constructor followed by
     * direct field assignments, or through the Brush3(input, registry) constructor used by the
     * parsing mergeFrom.
     */
    public static final class Brush3 extends h6.w_2 implements
            k0_2 {

        /**
         * Builder.mergeFrom returns at once when handed this exact object, and Builder.q() returns
         * it as the default instance.
         */
        public static final Brush3 DEFAULT_INSTANCE = new Brush3();
        public static final EnvelopeParser PARSER = new EnvelopeParser();
        /**
         * These seven int fields and memoizedInitialized all start at -1 rather than Java's
         * default of 0.
         */
        public int boundsCachedSize = -1;
        public int pointsAccelerationSize = -1;
        public int pointsCachedSize = -1;
        public int memoizedSize = -1;
        public int streamCachedSize = -1;
        public int sizeCachedSize = -1;
        public int angleCachedSize = -1;
        public byte memoizedInitialized = -1;
        /**
         * Stored as Object; E() puts nameBuilder here without conversion, and mergeFrom tests
         * emptiness through getName() but copies this raw field.
         */
        public volatile Object name;
        public h6.y_2.b_2 bounds;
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
        public h6.y_2.b_2 extras;
        /**
         * Set by E() from colorNameBuilder; mergeFrom tests emptiness through getLabel() and then
         * copies this raw field.
         */
        public volatile Object colorName;
        /**
         * Uses a different list type from the other repeated fields, so the Builder copies it with
         * h6.w_2.F and appends through an h6.x cast.
         */
        public h6.y_2.c inputTypes;
        /**
         * May be null; mergeFrom only acts on it when it is non-null.
         */
        public PlanOptions extra;
        public int flags;
        /**
         * E() fills lifetime from sizeJitterBuilder, angle from sizeBuilder and flags from
         * colorModeBuilder, so the builder's field names do not match the message's.
         */
        public float lifetime;
        public float angle;

        /**
         * Holds pending values that E() copies into a new Brush3; the builder stays usable after
         * E(), because E() gives up ownership of its lists instead of clearing them.
         */
        public static final class Builder extends h6.w_2.b_2
                implements k0_2 {

            /**
             * Copied to Brush3.flags by E(); mergeFrom overwrites it only when the other message's
             * flags are nonzero.
             */
            public int colorModeBuilder;

            /**
             * Null until a merged message brings a non-null extra; later merges combine into a new
             * PlanOptions instead of changing the one held here.
             */
            public PlanOptions extraBuilder;

            // Set bits mark the lists that this builder has copied and may change in place.
            public int bitField0;

            /**
             * Becomes Brush3.angle in E(); mergeFrom replaces it only with a nonzero angle.
             */
            public float sizeBuilder;

            /**
             * Becomes Brush3.lifetime in E(); mergeFrom replaces it only with a nonzero lifetime.
             */
            public float sizeJitterBuilder;

            /**
             * Empty string by default, and a merged message with an empty name leaves it
             * unchanged.
             */
            public Object nameBuilder = "";

            /**
             * Bit 0x8 of bitField0 marks this list as copied; each following list takes the next
             * bit in declaration order, up to 0x20000 for extrasBuilder, while inputTypesBuilder
             * uses 0x100000.
             */
            public h6.y_2.b_2 boundsBuilder;

            public h6.y_2.b_2 pointsYBuilder;

            public h6.y_2.b_2 pointsZBuilder;

            public h6.y_2.b_2 pointsHeadingBuilder;

            public h6.y_2.b_2 pointsVelocityBuilder;

            public h6.y_2.b_2 opacity2Builder;

            public h6.y_2.b_2 anglesBuilder;

            public h6.y_2.b_2 pointsTimeBuilder;

            public h6.y_2.b_2 delayBuilder;

            public h6.y_2.b_2 accelerationsBuilder;

            public h6.y_2.b_2 jittersBuilder;

            public h6.y_2.b_2 gravityBuilder;

            public h6.y_2.b_2 dragBuilder;

            public h6.y_2.b_2 seedBuilder;

            public h6.y_2.b_2 extrasBuilder;

            /**
             * Both constructors set it to the empty string, and E() passes it to Brush3.colorName
             * unchanged.
             */
            public Object colorNameBuilder;

            /**
             * Starts as the shared h6.x.d and is guarded by bit 0x100000 of bitField0.
             */
            public h6.y_2.c inputTypesBuilder;

            /**
             * Every list starts as the same shared h6.u_2.d with no ownership bit set, so
             * mergeFrom never appends to it directly: a first non-empty merge replaces it, and a
             * later one copies it first.
             */
            public Builder() {
                Brush3 defaultInstance = Brush3.DEFAULT_INSTANCE;
                h6.u_2 empty = h6.u_2.d;
                boundsBuilder = empty;
                pointsYBuilder = empty;
                pointsZBuilder = empty;
                pointsHeadingBuilder = empty;
                pointsVelocityBuilder = empty;
                opacity2Builder = empty;
                anglesBuilder = empty;
                pointsTimeBuilder = empty;
                delayBuilder = empty;
                accelerationsBuilder = empty;
                jittersBuilder = empty;
                gravityBuilder = empty;
                dragBuilder = empty;
                seedBuilder = empty;
                extrasBuilder = empty;
                colorNameBuilder = "";
                inputTypesBuilder = h6.x.d;
            }

            /**
             * Unlike E(), which returns whatever has been assembled, build() calls d() on the
             * result and throws the exception built by h6.a_2.a_3.B when d() is false.
             */
            @Override
            public final h6.h0_2 build() {
                Brush3 result = E();
                if (!result.d()) {
                    throw h6.a_2.a_3.B(result);
                }
                return result;
            }

            /**
             * Sets the same defaults as the no-argument constructor after passing parent to the
             * superclass constructor.
             */
            public Builder(w_2$a parent) {
                super(parent);
                Brush3 defaultInstance = Brush3.DEFAULT_INSTANCE;
                h6.u_2 empty = h6.u_2.d;
                boundsBuilder = empty;
                pointsYBuilder = empty;
                pointsZBuilder = empty;
                pointsHeadingBuilder = empty;
                pointsVelocityBuilder = empty;
                opacity2Builder = empty;
                anglesBuilder = empty;
                pointsTimeBuilder = empty;
                delayBuilder = empty;
                accelerationsBuilder = empty;
                jittersBuilder = empty;
                gravityBuilder = empty;
                dragBuilder = empty;
                seedBuilder = empty;
                extrasBuilder = empty;
                colorNameBuilder = "";
                inputTypesBuilder = h6.x.d;
            }

            /**
             * Hands the unknown fields to super.M and drops the builder that M returns.
             */
            @Override
            public final void A(z0_2 unknownFields) {
                super.M(unknownFields);
            }

            /**
             * Delegates to the superclass and returns this builder so calls can be chained.
             */
            @Override
            public final h6.w_2.b_2 D_2(h6.m.f_2 field, Object value) {
                super.D_2(field, value);
                return this;
            }

            /**
             * A Brush3 goes through the field-by-field mergeFrom; any other message goes through
             * the superclass z_4.
             */
            @Override
            public final h6.h0_2.a_2 G(h6.h0_2 other) {
                if (other instanceof Brush3) {
                    mergeFrom((Brush3) other);
                } else {
                    super.z_4(other);
                }
                return this;
            }

            /**
             * Parses a Brush3 from input and merges it in; when parsing fails partway, the fields
             * read so far are merged before the exception propagates.
             */
            @Override
            public final h6.i0_2.a_2 H(h6.i_2 input, h6.q_2 extensionRegistry) throws IOException {
                mergeFrom(input, extensionRegistry);
                return this;
            }

            /**
             * Returns the superclass copy narrowed to Builder; clone() and v_3() return the same
             * kind of copy.
             */
            @Override
            public final h6.w_2.b_2 I_2() {
                return (Builder) super.I_2();
            }

            /**
             * Calls c(Brush3.class, Builder.class) on the shared static table on every call, then
             * returns that table.
             */
            @Override
            public final h6.w_2.f_2 L() {
                h6.w_2.f_2 table = CanvasProto.BRUSH_FIELD_ACCESSOR_TABLE;
                table.c(Brush3.class, Builder.class);
                return table;
            }

            /**
             * Unlike Q_2 and h0, this routes the unknown fields through the superclass M rather
             * than assigning d directly.
             */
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
             * Replaces the inherited field d outright instead of merging into it, then calls O().
             */
            @Override
            public final h6.w_2.b_2 Q_2(z0_2 unknownFields) {
                d = unknownFields;
                O();
                return this;
            }

            /**
             * Does not call d(), so it can return a message that build() would reject.
             */
            @Override
            public final Brush3 E() {
                Brush3 result = new Brush3(this);
                result.name = nameBuilder;
                result.angle = sizeBuilder;
                result.lifetime = sizeJitterBuilder;
                // Lists handed to the message are frozen and no longer owned by this builder.
                if (((bitField0 & 0x00000008) != 0)) {
                    ((h6.d_2) boundsBuilder).a = false;
                    bitField0 = (bitField0 & ~0x00000008);
                }
                // For example, after two merges that both carried bounds, bit 0x8 is set and
                // boundsBuilder is the builder's own copy; this block clears that bit, so a third
                // merge with bounds copies the list again through h6.w_2.D and the bounds list
                // already in result stays unchanged.
                result.bounds = boundsBuilder;
                if (((bitField0 & 0x00000010) != 0)) {
                    ((h6.d_2) pointsYBuilder).a = false;
                    bitField0 = (bitField0 & ~0x00000010);
                }
                result.pointsY = pointsYBuilder;
                if (((bitField0 & 0x00000020) != 0)) {
                    ((h6.d_2) pointsZBuilder).a = false;
                    bitField0 = (bitField0 & ~0x00000020);
                }
                result.pointsZ = pointsZBuilder;
                if (((bitField0 & 0x00000040) != 0)) {
                    ((h6.d_2) pointsHeadingBuilder).a = false;
                    bitField0 = (bitField0 & ~0x00000040);
                }
                result.pointsHeading = pointsHeadingBuilder;
                if (((bitField0 & 0x00000080) != 0)) {
                    ((h6.d_2) pointsVelocityBuilder).a = false;
                    bitField0 = (bitField0 & ~0x00000080);
                }
                result.pointsVelocity = pointsVelocityBuilder;
                if (((bitField0 & 0x00000100) != 0)) {
                    ((h6.d_2) opacity2Builder).a = false;
                    bitField0 = (bitField0 & ~0x00000100);
                }
                result.opacity2 = opacity2Builder;
                if (((bitField0 & 0x00000200) != 0)) {
                    ((h6.d_2) anglesBuilder).a = false;
                    bitField0 = (bitField0 & ~0x00000200);
                }
                result.angles = anglesBuilder;
                if (((bitField0 & 0x00000400) != 0)) {
                    ((h6.d_2) pointsTimeBuilder).a = false;
                    bitField0 = (bitField0 & ~0x00000400);
                }
                result.pointsTime = pointsTimeBuilder;
                if (((bitField0 & 0x00000800) != 0)) {
                    ((h6.d_2) delayBuilder).a = false;
                    bitField0 = (bitField0 & ~0x00000800);
                }
                result.delay = delayBuilder;
                if (((bitField0 & 0x00001000) != 0)) {
                    ((h6.d_2) accelerationsBuilder).a = false;
                    bitField0 = (bitField0 & ~0x00001000);
                }
                result.accelerations = accelerationsBuilder;
                if (((bitField0 & 0x00002000) != 0)) {
                    ((h6.d_2) jittersBuilder).a = false;
                    bitField0 = (bitField0 & ~0x00002000);
                }
                result.jitters = jittersBuilder;
                if (((bitField0 & 0x00004000) != 0)) {
                    ((h6.d_2) gravityBuilder).a = false;
                    bitField0 = (bitField0 & ~0x00004000);
                }
                result.gravity = gravityBuilder;
                if (((bitField0 & 0x00008000) != 0)) {
                    ((h6.d_2) dragBuilder).a = false;
                    bitField0 = (bitField0 & ~0x00008000);
                }
                result.drag = dragBuilder;
                if (((bitField0 & 0x00010000) != 0)) {
                    ((h6.d_2) seedBuilder).a = false;
                    bitField0 = (bitField0 & ~0x00010000);
                }
                result.seed = seedBuilder;
                if (((bitField0 & 0x00020000) != 0)) {
                    ((h6.d_2) extrasBuilder).a = false;
                    bitField0 = (bitField0 & ~0x00020000);
                }
                result.extras = extrasBuilder;
                // Scalar and string fields are copied by value or reference with no ownership
                // bookkeeping.
                result.flags = colorModeBuilder;
                result.colorName = colorNameBuilder;
                if (((bitField0 & 0x00100000) != 0)) {
                    ((h6.d_2) inputTypesBuilder).a = false;
                    bitField0 = (bitField0 & ~0x00100000);
                }
                // inputTypes follows the same freeze-and-release step as the other lists, using
                // bit 0x100000.
                result.inputTypes = inputTypesBuilder;
                // The PlanOptions object is shared by reference between the builder and the
                // result.
                result.extra = extraBuilder;
                N();
                return result;
            }

            /**
             * Scalars are copied only when they differ from their default, so a merge cannot reset
             * a field to 0 or the empty string; lists are appended, and the nested extra is
             * merged. O() runs after each changed field and once more at the end.
             */
            public final void mergeFrom(Brush3 other) {
                // This is an identity check, so a different message whose fields are all default
                // still goes through every step below.
                if (other == Brush3.DEFAULT_INSTANCE) {
                    return;
                }
                // Emptiness is tested through getName(), but the raw name object is what gets
                // copied.
                if (!other.getName().isEmpty()) {
                    nameBuilder = other.name;
                    O();
                }
                // Compared as a float, -0.0f equals 0 and is skipped, while NaN is not equal to 0
                // and is copied.
                if (other.angle != 0) {
                    sizeBuilder = other.angle;
                    O();
                }
                // Uses the same float rule as angle: -0.0f is ignored and NaN replaces the current
                // value.
                if (other.lifetime != 0F) {
                    sizeJitterBuilder = other.lifetime;
                    O();
                }
                // Example: with an empty boundsBuilder and other.bounds of [a, b], the builder
                // takes other's list by reference and clears bit 0x8; a second merge with [c]
                // finds the list non-empty and the bit clear, so it copies through h6.w_2.D, sets
                // the bit and appends, giving [a, b, c] while the first message's list stays [a,
                // b].
                if (!other.bounds.isEmpty()) {
                    if (boundsBuilder.isEmpty()) {
                        boundsBuilder = other.bounds;
                        bitField0 = (bitField0 & ~0x00000008);
                    } else {
                        if ((bitField0 & 0x00000008) == 0) {
                            boundsBuilder = h6.w_2.D(boundsBuilder);
                            bitField0 |= 0x00000008;
                        }
                        ((h6.u_2) boundsBuilder).addAll(other.bounds);
                    }
                    O();
                }
                // pointsY through extras repeat the bounds steps, each with its own bit of
                // bitField0.
                if (!other.pointsY.isEmpty()) {
                    if (pointsYBuilder.isEmpty()) {
                        pointsYBuilder = other.pointsY;
                        bitField0 = (bitField0 & ~0x00000010);
                    } else {
                        if ((bitField0 & 0x00000010) == 0) {
                            pointsYBuilder = h6.w_2.D(pointsYBuilder);
                            bitField0 |= 0x00000010;
                        }
                        ((h6.u_2) pointsYBuilder).addAll(other.pointsY);
                    }
                    O();
                }
                if (!other.pointsZ.isEmpty()) {
                    if (pointsZBuilder.isEmpty()) {
                        pointsZBuilder = other.pointsZ;
                        bitField0 = (bitField0 & ~0x00000020);
                    } else {
                        if ((bitField0 & 0x00000020) == 0) {
                            pointsZBuilder = h6.w_2.D(pointsZBuilder);
                            bitField0 |= 0x00000020;
                        }
                        ((h6.u_2) pointsZBuilder).addAll(other.pointsZ);
                    }
                    O();
                }
                if (!other.pointsHeading.isEmpty()) {
                    if (pointsHeadingBuilder.isEmpty()) {
                        pointsHeadingBuilder = other.pointsHeading;
                        bitField0 = (bitField0 & ~0x00000040);
                    } else {
                        if ((bitField0 & 0x00000040) == 0) {
                            pointsHeadingBuilder = h6.w_2.D(pointsHeadingBuilder);
                            bitField0 |= 0x00000040;
                        }
                        ((h6.u_2) pointsHeadingBuilder).addAll(other.pointsHeading);
                    }
                    O();
                }
                if (!other.pointsVelocity.isEmpty()) {
                    if (pointsVelocityBuilder.isEmpty()) {
                        pointsVelocityBuilder = other.pointsVelocity;
                        bitField0 = (bitField0 & ~0x00000080);
                    } else {
                        if ((bitField0 & 0x00000080) == 0) {
                            pointsVelocityBuilder = h6.w_2.D(pointsVelocityBuilder);
                            bitField0 |= 0x00000080;
                        }
                        ((h6.u_2) pointsVelocityBuilder).addAll(other.pointsVelocity);
                    }
                    O();
                }
                if (!other.opacity2.isEmpty()) {
                    if (opacity2Builder.isEmpty()) {
                        opacity2Builder = other.opacity2;
                        bitField0 = (bitField0 & ~0x00000100);
                    } else {
                        if ((bitField0 & 0x00000100) == 0) {
                            opacity2Builder = h6.w_2.D(opacity2Builder);
                            bitField0 |= 0x00000100;
                        }
                        ((h6.u_2) opacity2Builder).addAll(other.opacity2);
                    }
                    O();
                }
                if (!other.angles.isEmpty()) {
                    if (anglesBuilder.isEmpty()) {
                        anglesBuilder = other.angles;
                        bitField0 = (bitField0 & ~0x00000200);
                    } else {
                        if ((bitField0 & 0x00000200) == 0) {
                            anglesBuilder = h6.w_2.D(anglesBuilder);
                            bitField0 |= 0x00000200;
                        }
                        ((h6.u_2) anglesBuilder).addAll(other.angles);
                    }
                    O();
                }
                if (!other.pointsTime.isEmpty()) {
                    if (pointsTimeBuilder.isEmpty()) {
                        pointsTimeBuilder = other.pointsTime;
                        bitField0 = (bitField0 & ~0x00000400);
                    } else {
                        if ((bitField0 & 0x00000400) == 0) {
                            pointsTimeBuilder = h6.w_2.D(pointsTimeBuilder);
                            bitField0 |= 0x00000400;
                        }
                        ((h6.u_2) pointsTimeBuilder).addAll(other.pointsTime);
                    }
                    O();
                }
                if (!other.delay.isEmpty()) {
                    if (delayBuilder.isEmpty()) {
                        delayBuilder = other.delay;
                        bitField0 = (bitField0 & ~0x00000800);
                    } else {
                        if ((bitField0 & 0x00000800) == 0) {
                            delayBuilder = h6.w_2.D(delayBuilder);
                            bitField0 |= 0x00000800;
                        }
                        ((h6.u_2) delayBuilder).addAll(other.delay);
                    }
                    O();
                }
                if (!other.accelerations.isEmpty()) {
                    if (accelerationsBuilder.isEmpty()) {
                        accelerationsBuilder = other.accelerations;
                        bitField0 = (bitField0 & ~0x00001000);
                    } else {
                        if ((bitField0 & 0x00001000) == 0) {
                            accelerationsBuilder = h6.w_2.D(accelerationsBuilder);
                            bitField0 |= 0x00001000;
                        }
                        ((h6.u_2) accelerationsBuilder).addAll(other.accelerations);
                    }
                    O();
                }
                if (!other.jitters.isEmpty()) {
                    if (jittersBuilder.isEmpty()) {
                        jittersBuilder = other.jitters;
                        bitField0 = (bitField0 & ~0x00002000);
                    } else {
                        if ((bitField0 & 0x00002000) == 0) {
                            jittersBuilder = h6.w_2.D(jittersBuilder);
                            bitField0 |= 0x00002000;
                        }
                        ((h6.u_2) jittersBuilder).addAll(other.jitters);
                    }
                    O();
                }
                if (!other.gravity.isEmpty()) {
                    if (gravityBuilder.isEmpty()) {
                        gravityBuilder = other.gravity;
                        bitField0 = (bitField0 & ~0x00004000);
                    } else {
                        if ((bitField0 & 0x00004000) == 0) {
                            gravityBuilder = h6.w_2.D(gravityBuilder);
                            bitField0 |= 0x00004000;
                        }
                        ((h6.u_2) gravityBuilder).addAll(other.gravity);
                    }
                    O();
                }
                if (!other.drag.isEmpty()) {
                    if (dragBuilder.isEmpty()) {
                        dragBuilder = other.drag;
                        bitField0 = (bitField0 & ~0x00008000);
                    } else {
                        if ((bitField0 & 0x00008000) == 0) {
                            dragBuilder = h6.w_2.D(dragBuilder);
                            bitField0 |= 0x00008000;
                        }
                        ((h6.u_2) dragBuilder).addAll(other.drag);
                    }
                    O();
                }
                if (!other.seed.isEmpty()) {
                    if (seedBuilder.isEmpty()) {
                        seedBuilder = other.seed;
                        bitField0 = (bitField0 & ~0x00010000);
                    } else {
                        if ((bitField0 & 0x00010000) == 0) {
                            seedBuilder = h6.w_2.D(seedBuilder);
                            bitField0 |= 0x00010000;
                        }
                        ((h6.u_2) seedBuilder).addAll(other.seed);
                    }
                    O();
                }
                if (!other.extras.isEmpty()) {
                    if (extrasBuilder.isEmpty()) {
                        extrasBuilder = other.extras;
                        bitField0 = (bitField0 & ~0x00020000);
                    } else {
                        if ((bitField0 & 0x00020000) == 0) {
                            extrasBuilder = h6.w_2.D(extrasBuilder);
                            bitField0 |= 0x00020000;
                        }
                        ((h6.u_2) extrasBuilder).addAll(other.extras);
                    }
                    O();
                }
                // A merged message with flags 0 leaves the builder's value unchanged.
                if (other.flags != 0) {
                    colorModeBuilder = other.flags;
                    O();
                }
                // Emptiness is tested through getLabel(), and the raw colorName object is copied.
                if (!other.getLabel().isEmpty()) {
                    colorNameBuilder = other.colorName;
                    O();
                }
                // Uses the same replace, copy-then-append pattern as the other lists, but copies
                // through h6.w_2.F and appends through an h6.x cast.
                if (!other.inputTypes.isEmpty()) {
                    if (inputTypesBuilder.isEmpty()) {
                        inputTypesBuilder = other.inputTypes;
                        bitField0 = (bitField0 & ~0x00100000);
                    } else {
                        if ((bitField0 & 0x00100000) == 0) {
                            inputTypesBuilder = h6.w_2.F(inputTypesBuilder);
                            bitField0 |= 0x00100000;
                        }
                        ((h6.x) inputTypesBuilder).addAll(other.inputTypes);
                    }
                    O();
                }
                // The null test reads the raw field, while the value taken comes from
                // getSubStyle().
                if (other.extra != null) {
                    PlanOptions value = other.getSubStyle();
                    PlanOptions current = extraBuilder;
                    if (current != null) {
                        // Merges the current value first and the incoming one second into a fresh
                        // builder, so the incoming message is layered on top and neither existing
                        // PlanOptions object is changed.
                        PlanOptions.Builder builder = PlanOptions.DEFAULT_INSTANCE.e();
                        builder.mergeFrom(current);
                        builder.mergeFrom(value);
                        extraBuilder = builder.E();
                    } else {
                        // With nothing held yet, the incoming PlanOptions is kept by reference.
                        extraBuilder = value;
                    }
                    O();
                }
                // Passes other.c_3 to super.M, then calls O() even when no field above changed.
                super.M(other.c_3);
                O();
            }

            /**
             * When parsing throws h6.z_2, the partly parsed message carried in that exception is
             * merged in the finally block before e.d() reaches the caller; with any other
             * IOException, parsedMessage stays null and nothing is merged.
             */
            public final void mergeFrom(
                    h6.i_2 input,
                    h6.q_2 extensionRegistry)
                    throws IOException {
                Brush3 parsedMessage = null;
                try {
                    parsedMessage = new Brush3(input, extensionRegistry);
                } catch (h6.z_2 e) {
                    parsedMessage = (Brush3) e.a;
                    throw e.d();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
            }

            /**
             * Returns the superclass I_2() copy, the same object kind that I_2() and v_3() give.
             */
            @Override
            public final Object clone() throws CloneNotSupportedException {
                return (Builder) super.I_2();
            }

            /**
             * Replaces d and calls O(), just as Q_2 does.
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

            /**
             * Returns BRUSH_DESCRIPTOR, the same static field the class-level table refers to for
             * Brush3.
             */
            @Override
            public final h6.m.a_2 o() {
                return CanvasProto.BRUSH_DESCRIPTOR;
            }

            /**
             * Returns the shared default instance that mergeFrom skips.
             */
            @Override
            public final h6.h0_2 q() {
                return Brush3.DEFAULT_INSTANCE;
            }

            /**
             * Copies through the superclass I_2().
             */
            @Override
            public final h6.a_2.a_3 v_3() {
                return (Builder) super.I_2();
            }

            /**
             * Behaves like H, including merging the partial result when parsing fails.
             */
            @Override
            public final h6.a_2.a_3 y_4(h6.i_2 input, h6.q_2 extensionRegistry) throws IOException {
                mergeFrom(input, extensionRegistry);
                return this;
            }

            /**
             * Behaves like G: a Brush3 takes the field-by-field merge and other messages go to the
             * superclass z_4.
             */
            @Override
            public final h6.a_2.a_3 z_4(h6.h0_2 other) {
                if (other instanceof Brush3) {
                    mergeFrom((Brush3) other);
                } else {
                    super.z_4(other);
                }
                return this;
            }
        }
    }
}
