package measurement;

import android.net.Uri;

public final class FlagFactory
{
	public final Uri uri;

	public FlagFactory(Uri uri) {
		this.uri = uri;
	}

	public final LongFlag createLongFlag(long defaultValue, String flagName) {
		LongFlag longFlag;
		// reading the static field makes sure ConfigFlag is initialized first
		Object sharedState = ConfigFlag.sharedState;
		longFlag = new LongFlag(this, flagName, defaultValue);
		return longFlag;
	}

	public final BooleanFlag createBooleanFlag(String flagName, boolean flagValue) {
		BooleanFlag booleanFlag;
		// reading the static field makes sure ConfigFlag is initialized first
		Object sharedState = ConfigFlag.sharedState;
		booleanFlag = new BooleanFlag(this, flagName, flagValue);
		return booleanFlag;
	}

	public final StringFlag createStringFlag(String flagName, String stringName) {
		StringFlag stringFlag;
		// reading the static field makes sure ConfigFlag is initialized first
		Object sharedState = ConfigFlag.sharedState;
		stringFlag = new StringFlag(this, flagName, stringName);
		return stringFlag;
	}
}
