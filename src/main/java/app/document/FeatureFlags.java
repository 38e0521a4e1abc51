/*
 * Keeps a process-wide table of named on/off switches, filled with default values when the class
 * loads; any code can flip a switch with setEnabled and read it with isEnabled.
 */
package app.document;

import java.util.HashMap;

public final class FeatureFlags
{
	public static final HashMap<String, Boolean> flags = new HashMap<>();

	static
	{
		flags.put("lasso", true);
		flags.put("partialEraser", true);
		flags.put("demoTemplates", false);
		flags.put("analytics", true);
		flags.put("importExportWadocUim", false);
		flags.put("imageImport", true);
		flags.put("ChangeToolThicknessUi", false);
		flags.put("colorChangerTool", false);
		flags.put("colorChangerLasso", false);
		flags.put("qaPanel", false);
	}

	public static void setEnabled(String name, boolean enabled)
	{
		flags.put(name, enabled);
	}

	public static boolean isEnabled(String name)
	{
		Boolean v = flags.get(name);
		// Names that are not in the table read as off, so a missing switch behaves like one set to
		// false.
		if (v == null)
			return false;
		else
			return v;
	}

	public static boolean isChangeToolThicknessEnabled()
	{
		return FeatureFlags.isEnabled("ChangeToolThicknessUi");
	}
}
