/*
 * Flag whose value is kept only when it is a String. Any other result, including null, becomes
 * null.
 */
package measurement;

public final class StringFlag extends ConfigFlag
{
	public StringFlag(FlagFactory flagFactory, String name, String def)
	{
		super(flagFactory, name, def);
	}

	@Override
	public final Object castValue(Object flagResult)
	{
		if (flagResult instanceof String)
			return (String) flagResult;

		return null;
	}
}
