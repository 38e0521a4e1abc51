/*
 * Defines a closed set of brush kinds as stateless singleton subclasses of an abstract base, so
 * callers tell kinds apart by type or by comparing against each INSTANCE.
 */
package app.ink.stroke;

public abstract class BrushKind {

    public static final class Airbrush extends BrushKind {
        public static final Airbrush INSTANCE = new Airbrush();
    }

    public static final class Calligraphy extends BrushKind {
        public static final Calligraphy INSTANCE = new Calligraphy();
    }

    public static final class Marker extends BrushKind {
        public static final Marker INSTANCE = new Marker();
    }

    public static final class Pencil extends BrushKind {
        public static final Pencil INSTANCE = new Pencil();
    }
}
