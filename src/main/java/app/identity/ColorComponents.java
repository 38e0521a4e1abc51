package app.identity;

/**
 * The per-stroke constants a spline's missing channels fall back to: size, colour (each 0–255),
 * rotation, scale and offset.
 */
public interface ColorComponents {
    float getSize();

    float getRed();

    float getGreen();

    float getBlue();

    float getAlpha();

    float getRotation();

    float getScaleX();

    float getScaleY();

    float getScaleZ();

    float getOffsetX();

    float getOffsetY();

    float getOffsetZ();
}
