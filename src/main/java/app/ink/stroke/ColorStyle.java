/*
 * Holds a snapshot of another ColorComponents with red, green and blue taken from a packed color
 * integer instead, stored as plain fields for the getters.
 */
package app.ink.stroke;

import android.graphics.Color;

import app.identity.ColorComponents;

public final class ColorStyle implements ColorComponents {
    public float size;
    public float rotation;
    public float scaleX;
    public float scaleY;
    public float scaleZ;
    public float alpha;
    public float offsetX;
    public float offsetY;
    public float red;
    public float green;
    public float blue;
    public float offsetZ;

    /**
     * Every value is read once here, so later changes to base are not seen. Channels come out in
     * 0..255: 0xFF336699 gives red 51, green 102 and blue 153. A null color throws on unboxing.
     */
    public ColorStyle(ColorComponents base, Integer color) {
        this.size = base.getSize();
        this.rotation = base.getRotation();
        this.scaleX = base.getScaleX();
        this.scaleY = base.getScaleY();
        this.scaleZ = base.getScaleZ();
        this.alpha = base.getAlpha();
        this.offsetX = base.getOffsetX();
        this.offsetY = base.getOffsetY();
        this.red = (float) Color.red(color);
        this.green = (float) Color.green(color);
        this.blue = (float) Color.blue(color);
        this.offsetZ = base.getOffsetZ();
    }

    @Override
    public final float getSize() {
        return this.size;
    }

    @Override
    public final float getRotation() {
        return this.rotation;
    }

    @Override
    public final float getScaleX() {
        return this.scaleX;
    }

    @Override
    public final float getScaleY() {
        return this.scaleY;
    }

    @Override
    public final float getScaleZ() {
        return this.scaleZ;
    }

    @Override
    public final float getAlpha() {
        return this.alpha;
    }

    @Override
    public final float getOffsetX() {
        return this.offsetX;
    }

    @Override
    public final float getOffsetY() {
        return this.offsetY;
    }

    @Override
    public final float getRed() {
        return this.red;
    }

    @Override
    public final float getGreen() {
        return this.green;
    }

    @Override
    public final float getBlue() {
        return this.blue;
    }

    @Override
    public final float getOffsetZ() {
        return this.offsetZ;
    }
}
