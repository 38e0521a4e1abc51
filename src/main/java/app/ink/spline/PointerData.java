/*
 * Models one pointer sample: position, timestamp, phase and optional readings such as force and
 * pen angles. computeDelta gives the displacement and elapsed time between two samples.
 * computeNormalizedSpeed uses that delta to map speed into a caller's range. resolveAngle unwraps
 * azimuth against the previous sample's resolvedAngle, so samples must be resolved in order for
 * each one to build on the last. resolvedAngle is the only state a method writes back to a sample.
 */
package app.ink.spline;

import kotlin.Triple;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class PointerData {
    public Float altitudeAngle;
    public Float azimuthAngle;
    public Float force;
    public Phase phase;
    public Float radiusX;
    public Float radiusY;
    public long timestamp;
    public Float z;
    public float x;
    public float y;
    /**
     * Set only by resolveAngle; until then it is null and a later sample falls back to this
     * sample's raw azimuthAngle.
     */
    public Float resolvedAngle;

    // Bits of defaultsMask clear force (0x20), altitudeAngle (0x100) and azimuthAngle (0x200).
    public PointerData(float x, float y, Phase phase, long timestamp, Float force, Float altitudeAngle,
                       Float azimuthAngle, int defaultsMask) {
        // A set bit wins over the argument, so mask 0x20 with force 2.5 still stores null.
        Float forceValue = (defaultsMask & 32) != 0 ? null : force;
        Float altitudeValue = (defaultsMask & 256) != 0 ? null : altitudeAngle;
        Float azimuthValue = (defaultsMask & 512) != 0 ? null : azimuthAngle;

        this.x = x;
        this.y = y;
        this.phase = phase;
        this.timestamp = timestamp;
        // z and both radii are always null from this constructor.
        this.z = null;
        this.force = forceValue;
        this.radiusX = null;
        this.radiusY = null;
        this.altitudeAngle = altitudeValue;
        this.azimuthAngle = azimuthValue;
    }

    // Maps the pointer speed (clamped to minSpeed..maxSpeed) into rangeStart..rangeEnd.
    // Bits of defaultsMask select defaults: 0x10 no initialValue, 0x20 no finalValue,
    // 0x40 minSpeed = 100, 0x80 maxSpeed = 4000.
    public static Float computeNormalizedSpeed(PointerData current, PointerData
            previous, PointerData reference, float rangeStart, float rangeEnd, Float initialValue, Float finalValue, float
                                                       minSpeed, float maxSpeed, int defaultsMask) {
        Float initial = (defaultsMask & 16) != 0 ? null : initialValue;
        Float last = (defaultsMask & 32) != 0 ? null : finalValue;
        float lowSpeed = (defaultsMask & 64) != 0 ? 100.0f : minSpeed;
        float highSpeed = (defaultsMask & 128) != 0 ? 4000.0f : maxSpeed;
        // Throws NullPointerException at once if current is null, before any branch runs.
        current.getClass();
        Float result = null;
        float startValue;
        // With no previous sample there is no speed to measure, so the result is a finite positive
        // initial value or else rangeStart.
        if (previous == null) {
            boolean initialIsFinite;
            if (initial == null || Float.isInfinite(initial.floatValue()) || Float.isNaN(initial.floatValue())) {
                initialIsFinite = false;
            } else {
                initialIsFinite = true;
            }
            if (initialIsFinite) {
                Intrinsics.checkNotNull(initial);
                if (initial.floatValue() > 0.0f) {
                    float value = initial.floatValue();
                    if (value < rangeStart || value > rangeEnd) {
                        PrintAction iPrintAction = Logger2.sink;
                        StringBuilder sb = new StringBuilder("initialValue is outside of normalization - ");
                        sb.append(initial);
                        sb.append(" (");
                        sb.append(rangeStart);
                        sb.append(" - ");
                        sb.append(rangeEnd);
                        sb.append(')');
                        Logger2.warn(sb.toString());
                    }
                    startValue = initial.floatValue();
                } else {
                    // The zero factor reduces this to rangeStart, for example 0.2 for a range of
                    // 0.2 to 0.8.
                    startValue = (rangeEnd - rangeStart) * 0.0f + rangeStart;
                }
            } else {
                startValue = (rangeEnd - rangeStart) * 0.0f + rangeStart;
            }
            return Float.valueOf(startValue);
        }
        boolean lastIsFinite;
        if (last == null || Float.isInfinite(last.floatValue()) || Float.isNaN(last.floatValue())) {
            lastIsFinite = false;
        } else {
            lastIsFinite = true;
        }
        // A finite positive final value is returned as is only when there is no reference; a
        // reference always forces a measured speed.
        if (!lastIsFinite || last.floatValue() <= 0.0f || reference != null) {
            // When given, reference replaces current as the end point of the movement measured
            // from previous.
            Triple<Float, Float, Long> triple = reference == null ? current.computeDelta(previous) : reference.computeDelta(previous);
            float deltaX = ((Number) triple.getFirst()).floatValue();
            float deltaY = ((Number) triple.getSecond()).floatValue();
            long elapsed = ((Number) triple.getThird()).longValue();
            if (elapsed < 0L) {
                PrintAction iPrintAction2 = Logger2.sink;
            } else if (elapsed == 0L) {
                PrintAction iPrintAction3 = Logger2.sink;
            }
            float elapsedMillis = (float) elapsed;
            float speed;
            // A zero or negative elapsed time gives infinite speed, which leaves result null.
            if (elapsedMillis <= 0.0f) {
                speed = Float.POSITIVE_INFINITY;
            } else {
                // Distance over elapsed/1000, i.e. per thousand timestamp units. A delta of (3, 4)
                // over 10 units gives 5 / 0.01 = 500.
                speed = ((float) Math.sqrt((double) ((deltaY * deltaY) + (deltaX * deltaX)))) / (elapsedMillis / 1000.0f);
            }
            if (speed != Float.POSITIVE_INFINITY) {
                // Clamps the speed, then maps it linearly. With 100 to 4000 and range 0 to 1, a
                // speed of 500 gives 400 / 3900 ≈ 0.103, and 5000 clamps to 4000, giving 1.0.
                float normalized = (((Math.min(Math.max(speed, lowSpeed), highSpeed) - lowSpeed) / (highSpeed - lowSpeed)) * (rangeEnd - rangeStart)) + rangeStart;
                result = Float.valueOf(normalized);
            }
            return result;
        } else if (last.floatValue() < rangeStart || last.floatValue() > rangeEnd) {
            PrintAction iPrintAction4 = Logger2.sink;
            StringBuilder sb2 = new StringBuilder("finalValue is outside of normalization - ");
            sb2.append(last);
            sb2.append(" (");
            sb2.append(rangeStart);
            sb2.append(" - ");
            sb2.append(rangeEnd);
            sb2.append(')');
            Logger2.warn(sb2.toString());
            return last;
        } else {
            return last;
        }
    }

    // Unwraps the azimuth angle so that it stays within half a turn of the previous one.
    public final Float resolveAngle(PointerData previous) {
        float previousAngle;
        float angle;
        Float azimuth = this.azimuthAngle;
        // Without an azimuth there is nothing to resolve, and resolvedAngle is left as it was.
        if (azimuth == null) {
            return null;
        }
        if (previous != null) {
            Float previousAzimuth = previous.azimuthAngle;
            if (previousAzimuth == null) {
                return null;
            }
            // Chaining from the previous resolved angle, not its raw azimuth, lets the angle keep
            // growing past one turn across many samples.
            Float previousResolved = previous.resolvedAngle;
            if (previousResolved == null) {
                Intrinsics.checkNotNull(previousAzimuth);
                previousAngle = previousAzimuth.floatValue();
            } else {
                previousAngle = previousResolved.floatValue();
            }
            // Whole turns truncate toward zero. A previous angle of 13.0 gives 2 turns, and an
            // azimuth of 0.5 becomes 12.566 + 0.5 = 13.066.
            int turns = (int) (previousAngle / 6.2831855f);
            Float currentAzimuth = this.azimuthAngle;
            Intrinsics.checkNotNull(currentAzimuth);
            angle = (((float) turns) * 6.2831855f) + currentAzimuth.floatValue();
            float difference = angle - previousAngle;
            // A jump of half a turn or more is folded back. A previous angle of 6.0 and an azimuth
            // of 0.2 give a difference of -5.8, so the angle becomes 6.483.
            if (difference >= 3.1415927f) {
                angle -= 6.2831855f;
            } else if (difference < -3.1415927f) {
                angle += 6.2831855f;
            }
        } else {
            Intrinsics.checkNotNull(azimuth);
            angle = azimuth.floatValue();
        }
        // Stored so that the next sample's call can continue from this angle.
        this.resolvedAngle = Float.valueOf(angle);
        return Float.valueOf(angle);
    }

    /**
     * Returns this minus other for x, y and timestamp, so the time is positive when other is the
     * earlier sample.
     */
    public final Triple<Float, Float, Long> computeDelta(PointerData other) {
        return new Triple<>(
                Float.valueOf(this.x - other.x),
                Float.valueOf(this.y - other.y),
                Long.valueOf(this.timestamp - other.timestamp));
    }

    public final boolean equals(Object obj) {
        // Requires the exact same class. x and y use ==, so NaN never matches and 0.0 equals -0.0.
        // resolvedAngle is not compared.
        if (obj != null && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(obj.getClass()), Reflection.getOrCreateKotlinClass(PointerData.class))) {
            PointerData iPointerData = (PointerData) obj;
            if (this.x == iPointerData.x && this.y == iPointerData.y && Intrinsics.areEqual(this.z, iPointerData.z) && this.phase == iPointerData.phase && this.timestamp == iPointerData.timestamp && Intrinsics.areEqual(this.force, iPointerData.force) && Intrinsics.areEqual(this.radiusX, iPointerData.radiusX) && Intrinsics.areEqual(this.radiusY, iPointerData.radiusY) && Intrinsics.areEqual(this.altitudeAngle, iPointerData.altitudeAngle) && Intrinsics.areEqual(this.azimuthAngle, iPointerData.azimuthAngle)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // Mixes x, y, phase and timestamp with factor 17; phase must be non-null here.
        return Long.hashCode(this.timestamp) + ((this.phase.hashCode() + (Float.hashCode(this.y) + Float.hashCode(this.x) * 17) * 17) * 17);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("PointerData(x=");
        sb.append(this.x);
        sb.append(", y=");
        sb.append(this.y);
        sb.append(", phase=");
        sb.append(this.phase);
        sb.append(", timestamp=");
        sb.append(this.timestamp);
        sb.append(", z=");
        sb.append(this.z);
        sb.append(", force=");
        sb.append(this.force);
        sb.append(", radiusX=");
        sb.append(this.radiusX);
        sb.append(", radiusY=");
        sb.append(this.radiusY);
        sb.append(", altitudeAngle=");
        sb.append(this.altitudeAngle);
        sb.append(", azimuthAngle=");
        sb.append(this.azimuthAngle);
        sb.append(')');
        return sb.toString();
    }
}
