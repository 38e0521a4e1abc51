package shape;

/**
 * Resembles a drawable entity that can be filled with a kind of paint / fill style
 */
public interface FillHolder {

    void setFill(FillStyle style);

    /**
     * Returns the style last passed to setFill, or the implementation's default.
     */
    FillStyle getFill();


}
