package tool.factory;

import jsonlog.BaseLogType;
import tool.Tool;
import app.error.report.BrushTool;

/** Brush tool factory, creates a brush tool. */
public final class BrushToolFactory extends BaseLogType
{
	public static final BrushToolFactory INSTANCE = new BrushToolFactory();


	@Override
	public final Tool create()
	{
		// Returns a fresh tool on every call, never a shared one.
		return new BrushTool();
	}
}
