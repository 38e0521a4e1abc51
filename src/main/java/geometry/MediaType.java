package geometry;

/**
 * An edge of a polygon outline from (startX, startY) to (endX, endY), in whole units, with its
 * extent (deltaX, deltaY) and its change of x per unit of y (xPerY).
 */
public final class MediaType {
    public long startX;
    public long startY;
    public long endX;
    public long endY;
    public long deltaX;
    public long deltaY;
    public double xPerY;

    public MediaType(long startX, long startY, long endX, long endY) {
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
        this.deltaX = endX - startX;
        this.deltaY = endY - startY;
        // A horizontal edge has no x per y; -3.4E38 marks it, as in CommonUtils.slope.
        this.xPerY = deltaY == 0 ? -3.4E38 : (double) deltaX / (double) deltaY;
    }
}
