/*
 * Exposes the feature rollout switch as a BooleanFlag created once at class load with a default of
 * true. reset does nothing.
 */
package measurement;

public final class RolloutFeatureFlag implements RolloutFlags
{
	public static final BooleanFlag rolloutEnabled;

	static
	{
		FlagFactory factory = new FlagFactory(FlagSource.getUri());
		BooleanFlag flag = factory.createBooleanFlag("measurement.client.firebase_feature_rollout.v1.enable", true);
		rolloutEnabled = flag;
	}

	@Override
	public final void reset() {}

	@Override
	public final boolean isEnabled()
	{
		// Unboxing throws NullPointerException if getValue returns null.
		return (Boolean) rolloutEnabled.getValue();
	}
}
