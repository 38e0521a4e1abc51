/*
 * Defines a closed set of editing tools (eraser, highlighter, lasso, pen and shape), each a
 * stateless singleton subclass of an abstract base. A tool is identified by its type or by
 * identity with its INSTANCE.
 */
package app.ink.stroke;

public abstract class Tool {

    public static final class EraserTool extends Tool {
        public static final EraserTool INSTANCE = new EraserTool();
    }

    public static final class HighlighterTool extends Tool {
        public static final HighlighterTool INSTANCE = new HighlighterTool();
    }

    public static final class LassoTool extends Tool {
        public static final LassoTool INSTANCE = new LassoTool();
    }

    public static final class PenTool extends Tool {
        public static final PenTool INSTANCE = new PenTool();
    }

    public static final class ShapeTool extends Tool {
        public static final ShapeTool INSTANCE = new ShapeTool();
    }
}
