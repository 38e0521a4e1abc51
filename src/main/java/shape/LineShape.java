package shape;

import kotlin.jvm.internal.Intrinsics;

public abstract class LineShape extends VectorTool {

	/**
	 * The default width is one unit.
	 */
	public float lineWidth = 1.0F;

	public FillStyle lineStyle;

	public LineShape(String controlTowerId) {
		super(controlTowerId);
		// Lines default to PatternFill, while FilledShape defaults to NoFill.
		lineStyle = FillStyle.PatternFill.INSTANCE;
	}

	/**
	 * This sets the FillStyle for the line
	 * @param style the FillStyle to be set
	 */
	@Override
	public void setFill(FillStyle style) {
		Intrinsics.checkNotNullParameter(style, "<set-?>");
		lineStyle = style;
	}

	/**
	 * There is no separate fill; the line style is the fill.
	 */
	@Override
	public FillStyle getFill() {
		return lineStyle;
	}

}
