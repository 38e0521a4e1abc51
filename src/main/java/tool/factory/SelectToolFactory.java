package tool.factory;

import jsonlog.BaseLogType;
import tool.Tool;
import app.error.report.ManagedError;

/** Select tool factory, creates a selection tool. */
public final class SelectToolFactory extends BaseLogType
{
	public static final SelectToolFactory INSTANCE = new SelectToolFactory();


	@Override
	public final Tool create()
	{
		// A new tool instance is built on every call.
		return new ManagedError();
	}
}
