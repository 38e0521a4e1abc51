package app.ink.types;

/** Where the pointer was while sensor data was recorded: on the surface or hovering above it. */
public enum SensorContextRepo {
    PLANE,
    HOVERING,
    IN_VOLUME,
    VOLUME_HOVERING
}
