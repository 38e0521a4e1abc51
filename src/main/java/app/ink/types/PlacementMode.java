package app.ink.types;

/** How a raster brush places its particles along the path. */
public enum PlacementMode {
    NONE,
    RANDOM,
    TRAJECTORY
}
