/*
 * Creates one builder from the default instance of each of many InputProto message types, once
 * when the class is first loaded, and keeps each in a public static final field for reuse. Each
 * field holds a single builder shared by every caller, so a value set on it through one caller
 * stays visible to all later callers. The field names do not match the message types they hold;
 * for example, defaultFelt holds a Frame builder and defaultEraser holds a Trajectory builder.
 */
package app.ink.updaters;

import app.proto.InputProto;

public final class BrushPresets {
    /**
     * These fields are set by their inline initializers, which run in text order before the static
     * block below.
     */
    public static final InputProto.Frame.FrameBuilder defaultFelt = InputProto.Frame.DEFAULT_INSTANCE.toBuilder();
    public static final InputProto.ItemList2.ItemListBuilder defaultMarker = InputProto.ItemList2.DEFAULT_INSTANCE.toBuilder();
    public static final InputProto.Scene2.Builder defaultHighlighter = InputProto.Scene2.DEFAULT_INSTANCE.toBuilder();
    public static final InputProto.Element2.ElementBuilder defaultPencil = InputProto.Element2.DEFAULT_INSTANCE.toBuilder();
    public static final InputProto.Payload.PayloadBuilder defaultCalligraphy = InputProto.Payload.DEFAULT_INSTANCE.toBuilder();
    public static final InputProto.PointerEvent.Builder defaultAirbrush = InputProto.PointerEvent.DEFAULT_INSTANCE.toBuilder();
    public static final InputProto.Scene.Builder defaultWatercolor = InputProto.Scene.DEFAULT_INSTANCE.toBuilder();
    public static final InputProto.PointerEvent2.PointerEventBuilder defaultOil = InputProto.PointerEvent2.DEFAULT_INSTANCE.toBuilder();
    public static final InputProto.Bounds.Builder defaultChalk = InputProto.Bounds.DEFAULT_INSTANCE.toBuilder();
    public static final InputProto.Settings.Builder defaultCrayon = InputProto.Settings.DEFAULT_INSTANCE.toBuilder();
    public static final InputProto.Brush.Builder defaultSpray = InputProto.Brush.DEFAULT_INSTANCE.toBuilder();
    public static final InputProto.Composite.Builder defaultInk = InputProto.Composite.DEFAULT_INSTANCE.toBuilder();
    public static final InputProto.PointerState.Builder defaultBlend = InputProto.PointerState.DEFAULT_INSTANCE.toBuilder();
    public static final InputProto.Stroke2.StrokeBuilder defaultTexture = InputProto.Stroke2.DEFAULT_INSTANCE.toBuilder();
    public static final InputProto.Trajectory.Builder defaultEraser = InputProto.Trajectory.DEFAULT_INSTANCE.toBuilder();
    /**
     * The fields from here to defaultHover are declared without a value and assigned in the static
     * block; as final statics, each must be assigned there exactly once or the class does not
     * compile.
     */
    public static final InputProto.Config.Builder defaultPaint;
    public static final InputProto.Hover.PointerEventBuilder defaultSmudge;
    public static final InputProto.PointerSample.PointerSampleBuilder defaultGlow;
    public static final InputProto.Trail.TrailBuilder defaultDash;
    public static final InputProto.ItemList.Builder defaultStroke;
    public static final InputProto.ItemList.Item.ItemBuilder defaultDot;
    public static final InputProto.InputEvent.Builder defaultBristle;
    public static final InputProto.StrokeSet.StrokeSetBuilder defaultSplatter;
    public static final InputProto.Indices.IndicesBuilder defaultFountain;
    public static final InputProto.Stroke3.StrokeBuilder defaultRuler;
    public static final InputProto.Stroke.StrokeBuilder defaultLasso;
    public static final InputProto.Matrix4.Builder defaultMarkerAlt;
    public static final InputProto.NameLabel.Builder defaultHover;

    static {
        InputProto.PointerInfo.DEFAULT_INSTANCE.toBuilder();
        // The JVM runs this block once, during class initialization and under its own lock, so
        // every thread reads these fields already set.
        defaultPaint = InputProto.Config.DEFAULT_INSTANCE.toBuilder();
        defaultSmudge = InputProto.Hover.DEFAULT_INSTANCE.toBuilder();
        defaultGlow = InputProto.PointerSample.DEFAULT_INSTANCE.toBuilder();
        defaultDash = InputProto.Trail.DEFAULT_INSTANCE.toBuilder();
        defaultStroke = InputProto.ItemList.DEFAULT_INSTANCE.toBuilder();
        defaultDot = InputProto.ItemList.Item.DEFAULT_INSTANCE.toBuilder();
        defaultBristle = InputProto.InputEvent.DEFAULT_INSTANCE.toBuilder();
        defaultSplatter = InputProto.StrokeSet.DEFAULT_INSTANCE.toBuilder();
        defaultFountain = InputProto.Indices.DEFAULT_INSTANCE.toBuilder();
        defaultRuler = InputProto.Stroke3.DEFAULT_INSTANCE.toBuilder();
        defaultLasso = InputProto.Stroke.DEFAULT_INSTANCE.toBuilder();
        defaultMarkerAlt = InputProto.Matrix4.DEFAULT_INSTANCE.toBuilder();
        defaultHover = InputProto.NameLabel.DEFAULT_INSTANCE.toBuilder();
    }
}
