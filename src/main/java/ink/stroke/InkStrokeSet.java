package ink.stroke;

import android.graphics.Path;

import app.brush.VectorBrush;
import app.brush2.PathPointProperties;
import app.brush2.Style;
import app.entity.Precisions;
import app.identity.ColorComponents;
import app.identity.Entity;
import app.identity.EntityId;
import app.identity.IdentifiedEntity;
import app.ink.spline.Spline;
import kotlin.jvm.internal.Intrinsics;

/**
 * A vector stroke as the canvas draws it: its spline, brush, constant components, blend mode and
 * the Path built from them. The id, ink state, linked entity and anchor index are carried over
 * from the StrokeSpline the set was made from (see StrokeController).
 */
public final class InkStrokeSet implements Entity {
    /** The blend mode used when the set has none of its own. */
    public static final String DEFAULT_BLEND_MODE = "will://rasterization/3.0/blend-mode/SourceOver";

    public Spline spline;
    public final VectorBrush brush;
    public ColorComponents colorComponents;
    public final String blendMode;
    public Path path;

    public EntityId entityId = new EntityId();
    public Precisions state;
    public IdentifiedEntity linkedEntity;
    public Integer anchorIndex;

    public InkStrokeSet(Spline spline, VectorBrush brush, ColorComponents colorComponents, String blendMode, Path path) {
        Intrinsics.checkNotNullParameter(spline, "spline");
        Intrinsics.checkNotNullParameter(brush, "brush");
        Intrinsics.checkNotNullParameter(colorComponents, "colorComponents");
        Intrinsics.checkNotNullParameter(path, "path");
        this.spline = spline;
        this.brush = brush;
        this.colorComponents = colorComponents;
        this.blendMode = blendMode;
        this.path = path;
    }

    /**
     * defaults is the default-argument mask of the callers: the path always starts empty, and
     * blendMode is taken as given (null when the mask leaves it out).
     */
    public InkStrokeSet(Spline spline, VectorBrush brush, ColorComponents colorComponents, String blendMode, int defaults) {
        this(spline, brush, colorComponents, (defaults & 8) != 0 ? null : blendMode, new Path());
    }

    /**
     * A new set with the given spline, brush and components that keeps this set's blend mode and
     * path. Like any new set it gets a fresh id and no state, linked entity or anchor index.
     */
    public final InkStrokeSet copy(Spline spline, VectorBrush brush, ColorComponents colorComponents) {
        return new InkStrokeSet(spline, brush, colorComponents, this.blendMode, this.path);
    }

    /**
     * The sensor style the set stands for: the brush URI, the blend mode and the components as
     * path point properties (colour back in 0..1, as StrokeStyleData reads them).
     */
    public final Style getStyle() {
        ColorComponents c = this.colorComponents;
        PathPointProperties props = new PathPointProperties(c.getSize(), c.getRed() / 255.0f, c.getGreen() / 255.0f,
                c.getBlue() / 255.0f, c.getAlpha() / 255.0f, c.getRotation(), c.getScaleX(), c.getScaleY(),
                c.getScaleZ(), c.getOffsetX(), c.getOffsetY(), c.getOffsetZ());
        String renderMode = this.blendMode != null ? this.blendMode : DEFAULT_BLEND_MODE;
        return new Style(this.brush.uri, 0, props, renderMode);
    }

    @Override
    public final EntityId getId() {
        return this.entityId;
    }

    @Override
    public final Spline getSpline() {
        return this.spline;
    }

    @Override
    public final VectorBrush getBrush() {
        return this.brush;
    }

    @Override
    public final ColorComponents getColorComponents() {
        return this.colorComponents;
    }
}
