/*
 * Snapshots the color and transform properties of a StrokeSpline's style into plain floats when
 * constructed, and serves them through the ColorComponents getters. Each value is read from
 * sensorConfig.props. It falls back to a fixed default when the style, its props or that single
 * property is null, so a spline with no style still yields a full set of values.
 */
package app.ink.stroke;

import app.brush2.PathPointProperties;
import app.brush2.Style;

import app.identity.ColorComponents;

import app.sensor.StrokeSpline;

public final class StrokeStyleData implements ColorComponents {
    /**
     * Alpha and the three color channels are stored multiplied by 255, and the getters return
     * these scaled values rather than the style's originals; for example, a style alpha of 0.5 is
     * stored as 127.5.
     */
    public final float alphaChannel;
    public final float redChannel;
    public final float blueChannel;
    public final float greenChannel;
    public final float offsetX;
    public final float offsetY;
    public final float offsetZ;
    public final float rotation;
    public final float size;
    public final float scaleX;
    public final float scaleY;
    public final float scaleZ;

    public StrokeStyleData(StrokeSpline strokeSpline) {
        Style style;
        PathPointProperties props;
        Float value;

        style = strokeSpline.sensorConfig;
        float alpha;
        if (style != null && (props = style.props) != null && (value = props.alpha) != null) {
            alpha = value;
        } else {
            // A missing alpha counts as 1.0 and is stored as 255, while missing color channels
            // default to 0. An unstyled spline therefore gives alpha 255 and red, green and blue
            // 0.
            alpha = 1.0f;
        }
        // No clamping is applied: a style value of 1.2 becomes 306, and a negative value stays
        // negative.
        this.alphaChannel = alpha * 255.0f;

        style = strokeSpline.sensorConfig;
        float red;
        if (style != null && (props = style.props) != null && (value = props.red) != null) {
            red = value;
        } else {
            red = 0.0f;
        }
        this.redChannel = red * 255.0f;

        style = strokeSpline.sensorConfig;
        float blue;
        if (style != null && (props = style.props) != null && (value = props.blue) != null) {
            blue = value;
        } else {
            blue = 0.0f;
        }
        this.blueChannel = blue * 255.0f;

        style = strokeSpline.sensorConfig;
        float green;
        if (style != null && (props = style.props) != null && (value = props.green) != null) {
            green = value;
        } else {
            green = 0.0f;
        }
        this.greenChannel = green * 255.0f;

        // Offsets and rotation default to 0 when unset.
        style = strokeSpline.sensorConfig;
        if (style != null && (props = style.props) != null && (value = props.offsetX) != null) {
            this.offsetX = value;
        } else {
            this.offsetX = 0.0f;
        }

        style = strokeSpline.sensorConfig;
        if (style != null && (props = style.props) != null && (value = props.offsetY) != null) {
            this.offsetY = value;
        } else {
            this.offsetY = 0.0f;
        }

        style = strokeSpline.sensorConfig;
        if (style != null && (props = style.props) != null && (value = props.offsetZ) != null) {
            this.offsetZ = value;
        } else {
            this.offsetZ = 0.0f;
        }

        style = strokeSpline.sensorConfig;
        if (style != null && (props = style.props) != null && (value = props.rotation) != null) {
            this.rotation = value;
        } else {
            this.rotation = 0.0f;
        }

        // Size and the three scale factors default to 1, so unset geometry is left unscaled.
        style = strokeSpline.sensorConfig;
        if (style != null && (props = style.props) != null && (value = props.size) != null) {
            this.size = value;
        } else {
            this.size = 1.0f;
        }

        style = strokeSpline.sensorConfig;
        if (style != null && (props = style.props) != null && (value = props.scaleX) != null) {
            this.scaleX = value;
        } else {
            this.scaleX = 1.0f;
        }

        style = strokeSpline.sensorConfig;
        if (style != null && (props = style.props) != null && (value = props.scaleY) != null) {
            this.scaleY = value;
        } else {
            this.scaleY = 1.0f;
        }

        style = strokeSpline.sensorConfig;
        if (style != null && (props = style.props) != null && (value = props.scaleZ) != null) {
            this.scaleZ = value;
        } else {
            this.scaleZ = 1.0f;
        }
    }

    /**
     * The getters return only the values fixed in the constructor; later changes to the spline's
     * style are not reflected here.
     */
    @Override
    public final float getOffsetX() {
        return this.offsetX;
    }

    @Override
    public final float getOffsetY() {
        return this.offsetY;
    }

    @Override
    public final float getAlpha() {
        return this.alphaChannel;
    }

    @Override
    public final float getBlue() {
        return this.blueChannel;
    }

    @Override
    public final float getScaleX() {
        return this.scaleX;
    }

    @Override
    public final float getGreen() {
        return this.greenChannel;
    }

    @Override
    public final float getScaleZ() {
        return this.scaleZ;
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
    public final float getOffsetZ() {
        return this.offsetZ;
    }

    @Override
    public final float getRed() {
        return this.redChannel;
    }

    @Override
    public final float getScaleY() {
        return this.scaleY;
    }
}
