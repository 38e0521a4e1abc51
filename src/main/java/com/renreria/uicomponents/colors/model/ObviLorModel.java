/*
 * Holds the color picker's parcelable state: the current color, the palette and default palette
 * lists, three palette integers and two picker tool choices. writeToParcel and CREATOR must handle
 * the fields in exactly the same order, because the Parcel stores values by position and not by
 * name; the tool enums are sent as ordinals, with -1 for null. A round trip does not keep a null
 * tool, because reading replaces it with a fixed default. equals, hashCode and toString cover all
 * eight fields and treat two nulls as equal.
 */
package com.renreria.uicomponents.colors.model;

import android.os.Parcel;
import android.os.Parcelable;

import tools.ColorPickerTool;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Model of Color Tools
 * @property currentColor Current color
 * @property paletteColors Palette colors
 * @property paletteDefaultColors Palette default colors
 * @property palettePage Current palette page
 * @property paletteSelectionIndex Current palette selection index
 * @property lastClickedItemInPalette Current palette item
 * @property currentToolState Current tool state
 * @property lastSelectedPicker Current picker tool tab
 */
public final class ObviLorModel implements Parcelable {
    public HsvColor currentColor;
    public List<HsvColor> paletteColors;
    /**
     * Only the reference is final; the constructor sets it once.
     */
    public final List<HsvColor> paletteDefaultColors;
    public int palettePage;
    public int paletteSelectionIndex;
    public int lastClickedItemInPalette;
    public ColorPickerTool currentToolState;
    public ColorPickerTool lastSelectedPicker;

    public static final Parcelable.Creator<ObviLorModel> CREATOR = new Parcelable.Creator<ObviLorModel>() {
        @Override // android.os.Parcelable.Creator
        public ObviLorModel createFromParcel(Parcel parcel) {
            // writeParcelable records a null color, so this read can return null; the class loader
            // lets the Parcel find HsvColor.
            Parcelable readParcelable = parcel.readParcelable(HsvColor.class.getClassLoader());
            HsvColor hsvColor = (HsvColor) readParcelable;
            // The first list is the palette and the second is the default palette; a null list
            // written by writeTypedList comes back as null, and otherwise each element is rebuilt
            // through HsvColor.CREATOR.
            ArrayList<HsvColor> createTypedArrayList = parcel.createTypedArrayList(HsvColor.CREATOR);
            ArrayList<HsvColor> createTypedArrayList2 = parcel.createTypedArrayList(HsvColor.CREATOR);
            int readInt = parcel.readInt();
            int readInt2 = parcel.readInt();
            int readInt3 = parcel.readInt();
            int readInt4 = parcel.readInt();
            // a negative ordinal stands for a missing value
            ColorPickerTool colorPickerTool = readInt4 >= 0 ? ColorPickerTool.values()[readInt4] : null;
            if (colorPickerTool == null) {
                // So a null currentToolState, written as -1, reads back as COLOR_PALETTE.
                colorPickerTool = ColorPickerTool.COLOR_PALETTE;
            }
            int readInt5 = parcel.readInt();
            ColorPickerTool colorPickerTool2 = readInt5 >= 0 ? ColorPickerTool.values()[readInt5] : null;
            if (colorPickerTool2 == null) {
                // In the same way, a null lastSelectedPicker reads back as HSV_WHEEL.
                colorPickerTool2 = ColorPickerTool.HSV_WHEEL;
            }
            return new ObviLorModel(hsvColor, createTypedArrayList, createTypedArrayList2, readInt, readInt2, readInt3, colorPickerTool, colorPickerTool2);
        }

        @Override // android.os.Parcelable.Creator
        public ObviLorModel[] newArray(int i) {
            return new ObviLorModel[i];
        }
    };

    /**
     * Stores the arguments as given, without copying the lists, so the caller and the model share
     * them; the default-palette parameter is an ArrayList even though the field is a List.
     */
    public ObviLorModel(HsvColor currentColor, List<HsvColor> paletteColors, ArrayList<HsvColor> paletteDefaultColors, int palettePage, int paletteSelectionIndex, int lastClickedItemInPalette, ColorPickerTool currentToolState, ColorPickerTool lastSelectedPicker) {
        this.currentColor = currentColor;
        this.paletteColors = paletteColors;
        this.paletteDefaultColors = paletteDefaultColors;
        this.palettePage = palettePage;
        this.paletteSelectionIndex = paletteSelectionIndex;
        this.lastClickedItemInPalette = lastClickedItemInPalette;
        this.currentToolState = currentToolState;
        this.lastSelectedPicker = lastSelectedPicker;
    }

    public int describeContents() {
        return 0;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("ObviLorModel(currentColor=");
        builder.append(this.currentColor);
        builder.append(", paletteColors=");
        builder.append(this.paletteColors);
        builder.append(", paletteDefaultColors=");
        builder.append(this.paletteDefaultColors);
        builder.append(", palettePage=");
        builder.append(this.palettePage);
        builder.append(", paletteSelectionIndex=");
        builder.append(this.paletteSelectionIndex);
        builder.append(", lastClickedItemInPalette=");
        builder.append(this.lastClickedItemInPalette);
        builder.append(", currentToolState=");
        builder.append(this.currentToolState);
        builder.append(", lastSelectedPicker=");
        builder.append(this.lastSelectedPicker);
        builder.append(")");
        return builder.toString();
    }

    public int hashCode() {
        HsvColor hsvColor = this.currentColor;
        int i = 0;
        // Folds the fields in declaration order with a factor of 31 and uses 0 for each null
        // field, so it stays consistent with equals.
        int hashCode = (hsvColor != null ? hsvColor.hashCode() : 0) * 31;
        List<HsvColor> list = this.paletteColors;
        int hashCode2 = (hashCode + (list != null ? list.hashCode() : 0)) * 31;
        List<HsvColor> list2 = this.paletteDefaultColors;
        int hashCode3 = (((((((hashCode2 + (list2 != null ? list2.hashCode() : 0)) * 31) + this.palettePage) * 31) + this.paletteSelectionIndex) * 31) + this.lastClickedItemInPalette) * 31;
        ColorPickerTool colorPickerTool = this.currentToolState;
        int hashCode4 = (hashCode3 + (colorPickerTool != null ? colorPickerTool.hashCode() : 0)) * 31;
        ColorPickerTool colorPickerTool2 = this.lastSelectedPicker;
        if (colorPickerTool2 != null) {
            i = colorPickerTool2.hashCode();
        }
        return hashCode4 + i;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ObviLorModel)) {
            return false;
        }
        ObviLorModel obviLorModel = (ObviLorModel) obj;
        // Intrinsics.areEqual is an equals check that accepts null, so two null fields match and
        // the lists compare element by element through HsvColor.equals.
        return Intrinsics.areEqual(this.currentColor, obviLorModel.currentColor) && Intrinsics.areEqual(this.paletteColors, obviLorModel.paletteColors) && Intrinsics.areEqual(this.paletteDefaultColors, obviLorModel.paletteDefaultColors) && this.palettePage == obviLorModel.palettePage && this.paletteSelectionIndex == obviLorModel.paletteSelectionIndex && this.lastClickedItemInPalette == obviLorModel.lastClickedItemInPalette && Intrinsics.areEqual(this.currentToolState, obviLorModel.currentToolState) && Intrinsics.areEqual(this.lastSelectedPicker, obviLorModel.lastSelectedPicker);
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.currentColor, i);
        parcel.writeTypedList(this.paletteColors);
        parcel.writeTypedList(this.paletteDefaultColors);
        parcel.writeInt(this.palettePage);
        parcel.writeInt(this.paletteSelectionIndex);
        parcel.writeInt(this.lastClickedItemInPalette);
        ColorPickerTool colorPickerTool = this.currentToolState;
        // -1 marks a null tool; CREATOR reads it back as a default and not as null.
        parcel.writeInt(colorPickerTool != null ? colorPickerTool.ordinal() : -1);
        ColorPickerTool colorPickerTool2 = this.lastSelectedPicker;
        parcel.writeInt(colorPickerTool2 != null ? colorPickerTool2.ordinal() : -1);
    }
}
