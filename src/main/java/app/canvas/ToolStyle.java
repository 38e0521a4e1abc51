/*
 * Presents a spline as a drawable entity tied to a canvas view model. The stroke comes from the
 * constructor and the brush is fixed. The colour comes from whichever tool the view model holds
 * when it is read. Each getId call builds a new EntityId object, so no id is kept between calls.
 */
package app.canvas;

import android.graphics.Color;

import app.brush.VectorBrush;
import app.identity.ColorComponents;
import app.identity.Entity;
import app.identity.EntityId;
import app.ink.spline.Spline;
import app.tool.BallpenTool;
import app.tool.PenPresets;

public final class ToolStyle implements Entity {
    public final Spline stroke;
    public final CanvasViewModel viewModel;

    /**
     * Neither argument is copied or checked; the view model reference is read later by the colour
     * getters.
     */
    public ToolStyle(Spline stroke, CanvasViewModel editViewModel) {
        this.stroke = stroke;
        this.viewModel = editViewModel;
    }

    @Override
    public Spline getSpline() {
        return this.stroke;
    }

    @Override
    public EntityId getId() {
        return new EntityId();
    }

    @Override
    public VectorBrush getBrush() {
        BallpenTool ballpen = PenPresets.ballpen;
        // Always the eraser preset's brush, whatever tool is current.
        return PenPresets.eraser.path;
    }

    @Override
    public ColorComponents getColorComponents() {
        // Reads the current tool colour on every call
        return new ColorComponents() {
            public float getAlpha() {
                return Color.alpha(viewModel.getCurrentTool().getColor());
            }

            public float getRed() {
                return Color.red(viewModel.getCurrentTool().getColor());
            }

            public float getGreen() {
                return Color.green(viewModel.getCurrentTool().getColor());
            }

            public float getBlue() {
                return Color.blue(viewModel.getCurrentTool().getColor());
            }

            public float getSize() {
                return 1.0f;
            }

            public float getOffsetX() {
                return 0.0f;
            }

            public float getOffsetY() {
                return 0.0f;
            }

            public float getScaleX() {
                return 1.0f;
            }

            public float getScaleY() {
                return 1.0f;
            }

            public float getScaleZ() {
                return 1.0f;
            }

            public float getRotation() {
                return 0.0f;
            }

            public float getOffsetZ() {
                return 0.0f;
            }
        };
    }
}
