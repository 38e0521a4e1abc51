/*
 * Holds the color tool's state: the current HSV color, a fixed 24-slot list of resource colors,
 * the user palette with its page and selection, the active tool, the last picker shown and a
 * tooltip flag. Missing keys fall back to black, to the resource colors or to fixed defaults.
 * Assigning currentColor reports the new color as an int, with the current paletteSelection, to
 * colorChangeListener. Assigning currentToolState copies the tool into currentPicker when it is a
 * color picker.
 */
package app.evdanix;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.renreria.notes.R;
import com.renreria.uicomponents.colors.model.HsvColor;

import java.util.ArrayList;
import java.util.List;

import tools.ColorPickerTool;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

/**
 * Loads all color tool state from the ObviLorPrefs SharedPreferences in the constructor.
 * currentColor and currentToolState are delegated properties whose observers report color changes
 * and track the picker.
 */
public final class ObviLorState {
    /**
     * Color.BLACK, converted to HSV when no current color is saved.
     */
    public final int defaultColor;
    /**
     * Always 24 entries, indexed like the tool_colors resource array; slots beyond that array's
     * length hold null.
     */
    public final ArrayList<HsvColor> toolColors;
    public final SharedPreferences prefs;
    public final ToolStateObserver toolStateDelegate;
    public final ColorChangeObserver currentColorDelegate;
    /**
     * Null until set from outside, so the color restored in the constructor is never reported.
     */
    public ObviLorState.ColorChangeListener colorChangeListener;
    /**
     * Starts as HSV_WHEEL, may be rewritten by the tool-state observer, and is finally set from
     * the saved lastPickerShown.
     */
    public ColorPickerTool currentPicker;
    /**
     * Either a mutable copy of toolColors or the parsed saved palette; entries may be null in both
     * cases.
     */
    public List<HsvColor> paletteColors;
    public int lastClickedItem;
    public int palettePage;
    public int paletteSelection;
    public boolean tooltipShown;

    // References to the delegated currentColor and currentToolState properties
    public static final KProperty<Object>[] PROPERTIES;

    static {
        // Index 0 is currentColor and index 1 currentToolState; the accessors below pick their
        // entry by these indexes.
        KProperty[] properties = new KProperty[2];
        properties[0] = new MutablePropertyReference1Impl(ObviLorState.class, "currentColor", "getCurrentColor()Lcom/renreria/uicomponents/colors/model/HsvColor;", 0);
        properties[1] = new MutablePropertyReference1Impl(ObviLorState.class, "currentToolState", "getCurrentToolState()Lcom/renreria/uicomponents/colors/model/ObviLorState;", 0);
        PROPERTIES = properties;
    }

    public ObviLorState(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Placeholder required by the delegate's constructor; it is replaced through
        // setCurrentColor before the constructor returns.
        HsvColor initialColor = new HsvColor(0f, 0f, 0f);
        this.currentColorDelegate = new ColorChangeObserver(initialColor, this);
        this.toolStateDelegate = new ToolStateObserver(this);
        this.currentPicker = ColorPickerTool.HSV_WHEEL;
        // Mode 0 is Context.MODE_PRIVATE.
        this.prefs = context.getSharedPreferences("ObviLorPrefs", 0);
        this.defaultColor = Color.BLACK;
        SharedPreferences prefs = this.prefs;
        Intrinsics.checkNotNullExpressionValue(prefs, "prefs");
        float hue = prefs.getFloat("curColorHue", -1.0f);
        float saturation = prefs.getFloat("curColorSat", -1.0f);
        float value = prefs.getFloat("curColorVal", -1.0f);
        HsvColor color;
        // -1 marks a component that was never saved
        if (hue != -1.0f && saturation != -1.0f && value != -1.0f) {
            color = new HsvColor(hue, saturation, value);
        } else {
            // Black converts to hue 0, saturation 0, value 0.
            float[] hsv = {0f, 0f, 0f};
            Color.colorToHSV(defaultColor, hsv);
            color = new HsvColor(hsv[0], hsv[1], hsv[2]);
        }
        // Runs through the delegate, so afterChange fires, but colorChangeListener is still null
        // at this point.
        setCurrentColor(color);
        // The slot count does not depend on the resource: a 20-entry array gives 20 colors
        // followed by 4 nulls, and a 30-entry array is cut to 24.
        int colorCount = 24;
        TypedArray colorArray = context.getResources().obtainTypedArray(R.array.tool_colors);
        Intrinsics.checkNotNullExpressionValue(colorArray, "context.resources.obtain…rray(R.array.tool_colors)");
        ArrayList<HsvColor> list = new ArrayList<>(colorCount);
        for (int i = 0; i < colorCount; i++) {
            HsvColor item;
            if (i < colorArray.length()) {
                // Black is the value getColor returns when entry i is not a color.
                int defaultColor = ContextCompat.getColor(context, R.color.black);
                int colorInt = colorArray.getColor(i, defaultColor);
                float[] hsv = {0f, 0f, 0f};
                Color.colorToHSV(colorInt, hsv);
                item = new HsvColor(hsv[0], hsv[1], hsv[2]);
            } else {
                item = null;
            }
            list.add(item);
        }
        // The TypedArray must be recycled once read and must not be used afterwards.
        colorArray.recycle();
        toolColors = list;
        SharedPreferences prefs4 = this.prefs;
        Intrinsics.checkNotNullExpressionValue(prefs4, "prefs");
        // The palette is stored as a count under "paletteColor/_size" plus one "hue,sat,val"
        // string per key "paletteColor/_0", "paletteColor/_1" and so on; an index with no saved
        // string becomes a null entry.
        int size = prefs4.getInt("paletteColor/_size", 0);
        ArrayList<String> paletteStrings = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            paletteStrings.add(prefs4.getString("paletteColor/_" + i, null));
        }

        List<HsvColor> finalPalette;
        // A saved size of 0 seeds the palette with a copy of toolColors, null slots included.
        if (paletteStrings.isEmpty()) {
            finalPalette = CollectionsKt.toMutableList(toolColors);
        } else {
            int size2 = paletteStrings.size();
            ArrayList<HsvColor> paletteList = new ArrayList<>(size2);
            for (String str : paletteStrings) {
                HsvColor item;
                if (str == null) {
                    item = null;
                } else {
                    // For example, "120.0,0.5,1.0" gives HsvColor(120, 0.5, 1). Any part count
                    // other than 3 throws IllegalStateException out of the constructor, and a
                    // non-numeric part throws NumberFormatException.
                    List<String> parts = StringsKt.split(str, new String[]{","}, false, 0);
                    if (parts.size() != 3) {
                        throw new IllegalStateException("String not formatted properly");
                    }
                    item = new HsvColor(Float.parseFloat(parts.get(0)), Float.parseFloat(parts.get(1)), Float.parseFloat(parts.get(2)));
                }
                paletteList.add(item);
            }
            finalPalette = paletteList;
        }
        paletteColors = finalPalette;

        palettePage = this.prefs.getInt("palettePage", 0);
        // Both default to 8 when nothing has been saved.
        paletteSelection = this.prefs.getInt("paletteSelection", 8);
        lastClickedItem = this.prefs.getInt("lastClickedItemInPalette", 8);
        String toolStateStr = this.prefs.getString("currentToolsState", "COLOR_PALETTE");
        Intrinsics.checkNotNull(toolStateStr);
        // valueOf throws IllegalArgumentException if the saved name matches no ColorPickerTool
        // constant.
        ColorPickerTool toolState = ColorPickerTool.valueOf(toolStateStr);
        Intrinsics.checkNotNullParameter(toolState, "<set-?>");
        // Set through the delegate, so ToolStateObserver may copy it into currentPicker.
        this.toolStateDelegate.setValue(this, PROPERTIES[1], toolState);

        String lastPickerStr = this.prefs.getString("lastPickerShown", "HSV_WHEEL");
        Intrinsics.checkNotNull(lastPickerStr);
        // Assigned after the tool state, so the saved last picker overrides whatever the observer
        // just wrote.
        currentPicker = ColorPickerTool.valueOf(lastPickerStr);

        tooltipShown = this.prefs.getBoolean("obviLorTooltipShown", false);
    }

    public final HsvColor getCurrentColor() {
        return currentColorDelegate.getValue(this, PROPERTIES[0]);
    }

    public final void setCurrentColor(HsvColor value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        currentColorDelegate.setValue(this, PROPERTIES[0], value);
    }

    public final ColorPickerTool getCurrentToolState() {
        return toolStateDelegate.getValue(this, PROPERTIES[1]);
    }

    public final void setCurrentToolState(ColorPickerTool value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        toolStateDelegate.setValue(this, PROPERTIES[1], value);
    }

    public interface ColorChangeListener {
        void onColorChanged(int color, int paletteSelection);
    }

    /**
     * ObservableProperty calls afterChange once the new value is stored. This one converts the new
     * color to an ARGB int and passes it with paletteSelection as read at that moment, even when
     * the color is equal to the old one.
     */
    public final class ColorChangeObserver extends ObservableProperty<HsvColor> {
        private final ObviLorState obviLorState;

        public ColorChangeObserver(HsvColor hsvColor, ObviLorState obviLorState) {
            super(hsvColor);
            this.obviLorState = obviLorState;
        }

        @Override // kotlin.properties.ObservableProperty
        protected final void afterChange(KProperty<?> property, HsvColor obj, HsvColor obj2) {
            Intrinsics.checkNotNullParameter(property, "property");
            HsvColor newValue = obj2;
            HsvColor oldValue = obj;
            ObviLorState.ColorChangeListener listener = obviLorState.colorChangeListener;
            if (listener != null) {
                listener.onColorChanged(newValue.toColorInt(), obviLorState.paletteSelection);
            }
        }
    }

    /**
     * Starts at COLOR_PALETTE. Choosing a tool for which isColorPicker() is false leaves
     * currentPicker unchanged, so it keeps naming the last picker used.
     */
    public final class ToolStateObserver extends ObservableProperty<ColorPickerTool> {
        private final ObviLorState obviLorState;

        public ToolStateObserver(ObviLorState obviLorState) {
            super(ColorPickerTool.COLOR_PALETTE);
            this.obviLorState = obviLorState;
        }

        @Override // kotlin.properties.ObservableProperty
        protected final void afterChange(KProperty<?> property, ColorPickerTool obj, ColorPickerTool obj2) {
            Intrinsics.checkNotNullParameter(property, "property");
            ColorPickerTool newValue = obj2;
            ColorPickerTool oldValue = obj;
            ObviLorState cts = this.obviLorState;
            // Remember the last picker shown
            if (newValue.isColorPicker()) {
                cts.currentPicker = newValue;
            }
        }
    }
}
