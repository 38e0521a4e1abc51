package app.ink.types;

/** The predefined brush tip shapes a shape URI can name. */
public enum ShapeType {
    ELLIPSE,
    CIRCLE,
    STAR
}
