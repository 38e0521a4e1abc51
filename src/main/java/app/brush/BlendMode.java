package app.brush;

/**
 * Specifies how the new color of a pixel is combined with the existing
 * color of the pixel.
 */
public enum BlendMode {
    SOURCE_OVER(0),
    DESTINATION_OVER(1),
    DESTINATION_OUT(2),
    LIGHTER(3),
    COPY(4),
    MIN(5),
    MAX(6);

    /**
     * Numeric code for each mode, 0 to 6 in declaration order.
     */
    public final int value;

    BlendMode(int value) {
        this.value = value;
    }
}
