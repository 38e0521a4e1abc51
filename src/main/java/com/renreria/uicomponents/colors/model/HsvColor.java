/*
 * Holds a mutable hue, saturation and value triple that can be turned into an Android color int
 * and sent through a Parcel as three floats. Equality and hashing both work on exact float values,
 * so they agree with each other.
 */
package com.renreria.uicomponents.colors.model;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Model of HsvColor (HSV = hue, saturation, value)
 * @property hue Hue
 * @property saturation Saturation
 * @property value Value
 */
public final class HsvColor implements Parcelable {
    public float hue;
    public float saturation;
    public float value;

    public static final Creator<HsvColor> CREATOR = new Creator<HsvColor>() {
        public HsvColor createFromParcel(Parcel parcel) {
            // Java evaluates arguments from left to right, so the three reads come back in the
            // order that writeToParcel writes them: hue, saturation, value.
            return new HsvColor(parcel.readFloat(), parcel.readFloat(), parcel.readFloat());
        }

        public HsvColor[] newArray(int i) {
            return new HsvColor[i];
        }
    };

    public HsvColor() {
        this(0.0f, 0.0f, 0.0f);
    }

    public HsvColor(float hue, float saturation, float value) {
        this.hue = hue;
        this.saturation = saturation;
        this.value = value;
    }

    public static HsvColor copy(HsvColor hsvColor) {
        // Gives a separate instance, so later edits to one object's fields do not change the
        // other.
        return new HsvColor(hsvColor.hue, hsvColor.saturation, hsvColor.value);
    }

    public int describeContents() {
        return 0;
    }

    public int toColorInt() {
        // Color.HSVToColor expects a hue from 0 to 360 and a saturation and value from 0 to 1, and
        // returns an opaque color; for example, 0, 1, 1 gives 0xFFFF0000.
        return Color.HSVToColor(new float[]{this.hue, this.saturation, this.value});
    }

    public String toString() {
        return String.valueOf(this.hue) + "," + this.saturation + "," + this.value;
    }

    public int hashCode() {
        // Computes (hue * 31 + saturation) * 31 + value over the raw float bits; because the
        // fields are mutable, changing one after the object is put in a hash set or map means it
        // can no longer be found there.
        return Float.floatToIntBits(this.value) + ((Float.floatToIntBits(this.saturation) + (Float.floatToIntBits(this.hue) * 31)) * 31);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HsvColor)) {
            return false;
        }
        HsvColor hsvColor = (HsvColor) obj;
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, which
        // matches the floatToIntBits values used in hashCode.
        return Float.compare(this.hue, hsvColor.hue) == 0 && Float.compare(this.saturation, hsvColor.saturation) == 0 && Float.compare(this.value, hsvColor.value) == 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeFloat(this.hue);
        parcel.writeFloat(this.saturation);
        parcel.writeFloat(this.value);
    }
}
