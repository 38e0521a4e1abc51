/*
 * Exposes the upload file truncate switch as a BooleanFlag. It is created once at class load with
 * a default of false and read by isEnabled.
 */
package measurement;

public final class UploadTruncateFlag implements TruncateFixFlags
{
	public static final BooleanFlag enabled;

	static
	{
		FlagFactory flagFactory = new FlagFactory(FlagSource.getUri());

		BooleanFlag flag = flagFactory.createBooleanFlag("measurement.upload.file_truncate_fix", false);

		enabled = flag;
	}

	@Override
	public final boolean isEnabled()
	{
		// Unboxing throws NullPointerException if getValue returns null.
		return (Boolean) enabled.getValue();
	}
}
