/*
 * Pairs each drawing tool with a VectorTool preset from PenPresets and an R.id identifier. Each of
 * the six nested subclasses fixes one preset and one id and exposes a shared INSTANCE, so callers
 * can tell tools apart by type or instance and read their preset and id from the base fields.
 */
package app.evdanix;

import com.renreria.notes.R;

import app.tool.PenPresets;

import shape.VectorTool;

public abstract class ToolType {
    public final int iconRes;
    public final VectorTool tool;

    /**
     * The argument i is stored as iconRes; every subclass passes an R.id value here.
     */
    public ToolType(VectorTool vectorTool, int i) {
        this.tool = vectorTool;
        this.iconRes = i;
    }

    public static final class BallpenTool extends ToolType {
        public static final BallpenTool INSTANCE = new BallpenTool();

        public BallpenTool() {
            super(PenPresets.ballpen, R.id.tool_ballpen);
        }
    }

    public static final class FountainPenTool extends ToolType {
        public static final FountainPenTool INSTANCE = new FountainPenTool();

        public FountainPenTool() {
            super(PenPresets.fountainPen, R.id.tool_fountain_pan);
        }
    }

    public static final class HighlighterTool extends ToolType {
        public static final HighlighterTool INSTANCE = new HighlighterTool();

        public HighlighterTool() {
            super(PenPresets.highlighter, R.id.tool_highlighter);
        }
    }

    public static final class LassoTool extends ToolType {
        public static final LassoTool INSTANCE = new LassoTool();

        public LassoTool() {
            super(PenPresets.lasso, R.id.tool_lasso);
        }
    }

    public static final class EraserTool extends ToolType {
        public static final EraserTool INSTANCE = new EraserTool();

        public EraserTool() {
            super(PenPresets.eraser, R.id.tool_eraser);
        }
    }

    public static final class ColorChangerTool extends ToolType {
        public static final ColorChangerTool INSTANCE = new ColorChangerTool();

        public ColorChangerTool() {
            super(PenPresets.colorChanger, R.id.tool_color_changer);
        }
    }
}
