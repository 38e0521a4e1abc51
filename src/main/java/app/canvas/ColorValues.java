/*
 * Captures the current tool's colour once, at construction, as four float channels, and reports a
 * fixed neutral transform: size and scales 1, offsets and rotation 0. Later tool changes do not
 * alter an instance, unlike the colour that ToolStyle reads live.
 */
package app.canvas;

import android.graphics.Color;

import app.identity.ColorComponents;

public final class ColorValues implements ColorComponents {
    public float alpha;
    public float blue;
    public float green;
    public float red;

    public ColorValues(CanvasViewModel editViewModel) {
        // Each channel is the 0–255 value from android.graphics.Color; for example, colour
        // 0x80FF0000 gives red 255, green 0, blue 0 and alpha 128.
        this.red = Color.red(editViewModel.getCurrentTool().getColor());
        this.green = Color.green(editViewModel.getCurrentTool().getColor());
        this.blue = Color.blue(editViewModel.getCurrentTool().getColor());
        this.alpha = Color.alpha(editViewModel.getCurrentTool().getColor());
    }

    @Override
    public float getRed() {
        return this.red;
    }

    @Override
    public float getGreen() {
        return this.green;
    }

    @Override
    public float getBlue() {
        return this.blue;
    }

    @Override
    public float getAlpha() {
        return this.alpha;
    }

    @Override
    public float getSize() {
        return 1.0f;
    }

    @Override
    public float getOffsetX() {
        return 0.0f;
    }

    @Override
    public float getOffsetY() {
        return 0.0f;
    }

    @Override
    public float getScaleX() {
        return 1.0f;
    }

    @Override
    public float getScaleY() {
        return 1.0f;
    }

    @Override
    public float getScaleZ() {
        return 1.0f;
    }

    @Override
    public float getRotation() {
        return 0.0f;
    }

    @Override
    public float getOffsetZ() {
        return 0.0f;
    }
}
