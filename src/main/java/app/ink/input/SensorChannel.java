/*
 * Describes one sensor channel: a type URI, a unit, resolution, value range and precision. The
 * constructor only stores and validates these fields. SensorChannelsContext's constructor writes
 * the channel's id into it from the owning context, input device and these fields, and equals and
 * hashCode include that id.
 */
package app.ink.input;

import androidx.navigation.m;

import app.identity.IdentifiedEntity;
import app.proto.CanvasProto.UnitType;

import kotlin.jvm.internal.Intrinsics;

import java.net.URI;

public final class SensorChannel extends IdentifiedEntity {
    public static final m builder = new m(0);
    public final UnitType metric;
    public final float maxValue;
    public final float minValue;
    public final int precision;
    public final double resolution;
    public final String typeUri;

    public SensorChannel(String typeUriArgValue, UnitType metricArgValue, double resolutionArgValue, float minValueArgValue, float maxValueArgValue, int precisionArgValue) {
        this.typeUri = typeUriArgValue;
        this.metric = metricArgValue;
        this.resolution = resolutionArgValue;
        this.minValue = minValueArgValue;
        this.maxValue = maxValueArgValue;
        this.precision = precisionArgValue;
        boolean isAbsolute = false;
        try {
            isAbsolute = URI.create(this.typeUri).isAbsolute();
        } catch (Exception e) {
            // a malformed URI counts as not absolute
        }
        if (!isAbsolute) {
            throw new IllegalArgumentException("The string " + typeUriArgValue + " is not a well formed URI.");
        }
    }

    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        // Non-null arguments of another class throw ClassCastException; the floats and the double
        // are compared with ==.
        SensorChannel sensorChannel = (SensorChannel) other;
        return Intrinsics.areEqual(getId(), sensorChannel.getId()) && Intrinsics.areEqual(this.typeUri, sensorChannel.typeUri) && this.metric == sensorChannel.metric && this.resolution == sensorChannel.resolution && this.minValue == sensorChannel.minValue && this.maxValue == sensorChannel.maxValue && this.precision == sensorChannel.precision;
    }

    public int hashCode() {
        // Each field is added in turn and the running sum multiplied by 17, with precision added
        // last and not multiplied, so field order changes the result.
        int result = getId().hashCode() * 17;
        result = (this.typeUri.hashCode() + result) * 17;
        result = (this.metric.hashCode() + result) * 17;
        result = (Double.hashCode(this.resolution) + result) * 17;
        result = (Float.hashCode(this.minValue) + result) * 17;
        result = (Float.hashCode(this.maxValue) + result) * 17;
        return Integer.hashCode(this.precision) + result;
    }

    public String toString() {
        StringBuilder text = new StringBuilder("SensorChannel(typeURI=");
        text.append(this.typeUri);
        text.append(", metric=");
        text.append(this.metric);
        text.append(", resolution=");
        text.append(this.resolution);
        text.append(", minValue=");
        text.append(this.minValue);
        text.append(", maxValue=");
        text.append(this.maxValue);
        text.append(", precision=");
        text.append(this.precision);
        text.append(')');
        return text.toString();
    }
}
