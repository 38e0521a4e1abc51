package app.ink.stroke;

import android.graphics.Color;

import app.identity.ColorComponents;

/**
 * Color components that take everything from a base except red, green and blue. Those come from a
 * packed color int as 0–255 values. All values are read once at construction, so later changes to
 * base are not seen.
 */
public final class ColorStyle implements ColorComponents {
    public float size;
    public float height;
    public float lineSpacing;
    public float opacity;
    public float strokeWidth;
    public float alpha;
    public float scale;
    public float spacing;
    public float red;
    public float green;
    public float blue;
    public float brightness;

    /**
     * color is unboxed for the Color calls, so a null color throws NullPointerException.
     */
    public ColorStyle(ColorComponents base, Integer color) {
        this.size = base.getSize();
        this.height = base.height();
        this.lineSpacing = base.lineSpacing();
        this.opacity = base.opacity();
        this.strokeWidth = base.strokeWidth();
        this.alpha = base.alpha();
        this.scale = base.scale();
        this.spacing = base.spacing();
        this.red = (float) Color.red(color);
        this.green = (float) Color.green(color);
        this.blue = (float) Color.blue(color);
        this.brightness = base.brightness();
    }

    @Override
    public final float getSize() {
        return this.size;
    }

    @Override
    public final float height() {
        return this.height;
    }

    @Override
    public final float lineSpacing() {
        return this.lineSpacing;
    }

    @Override
    public final float opacity() {
        return this.opacity;
    }

    @Override
    public final float strokeWidth() {
        return this.strokeWidth;
    }

    @Override
    public final float alpha() {
        return this.alpha;
    }

    @Override
    public final float scale() {
        return this.scale;
    }

    @Override
    public final float spacing() {
        return this.spacing;
    }

    @Override
    public final float red() {
        return this.red;
    }

    @Override
    public final float green() {
        return this.green;
    }

    @Override
    public final float blue() {
        return this.blue;
    }

    @Override
    public final float brightness() {
        return this.brightness;
    }
}
