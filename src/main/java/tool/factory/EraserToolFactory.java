package tool.factory;

import jsonlog.BaseLogType;
import tool.Tool;
import app.error.report.EraserTool;

/** Eraser tool factory, creates an eraser tool. */
public final class EraserToolFactory extends BaseLogType
{

	public static final EraserToolFactory INSTANCE = new EraserToolFactory();


	@Override
	public final Tool create()
	{
		// Returns a fresh tool on every call, never a shared one.
		return new EraserTool();
	}
}
