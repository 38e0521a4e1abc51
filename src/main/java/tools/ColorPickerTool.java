package tools;

/**
 * The tabs of the colour tools: the palette and the two HSV pickers.
 */
public enum ColorPickerTool {
    COLOR_PALETTE,
    HSV_WHEEL,
    HSV_SLIDERS;

    /**
     * True for the wheel and the sliders, the tabs that mix a colour.
     */
    public final boolean isColorPicker() {
        return this != COLOR_PALETTE;
    }
}
