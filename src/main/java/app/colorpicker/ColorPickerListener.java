/*
 * Callback that receives a picked color as an HsvColor value.
 */
package app.colorpicker;

import com.renreria.uicomponents.colors.model.HsvColor;

public interface ColorPickerListener {
    void onColorChanged(HsvColor color);
}
