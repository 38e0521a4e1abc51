/*
 * Creates one shared instance of each drawing tool when the class is first loaded. The highlighter
 * is given a semi-transparent green built with Color.argb, and the eraser is given the pattern
 * fill instance. Because the fields are static and the tools are mutable, a change to any preset's
 * colour or fill is seen everywhere it is used.
 */
package app.tool;

import android.graphics.Color;
import shape.FillStyle;

public final class PenPresets {
    public static final BallpenTool ballpen;
    public static final HighlighterTool highlighter;
    public static final FountainPenTool fountainPen;
    public static final EraserTool eraser;
    public static final LassoTool lasso;
    public static final FinelinerTool fineliner;
    public static final ColorChangerTool colorChanger;

    static {
        new Companion();
        // An alpha of 50 out of 255 makes the highlighter colour mostly transparent.
        int highlighterColor = Color.argb(50, 10, 200, 10);
        ballpen = new BallpenTool();
        highlighter = new HighlighterTool(highlighterColor);
        fountainPen = new FountainPenTool();
        eraser = new EraserTool(FillStyle.PatternFill.INSTANCE);
        lasso = new LassoTool();
        fineliner = new FinelinerTool();
        colorChanger = new ColorChangerTool();
    }

    public static final class Companion {
    }
}
