/*
 * Shared validator that accepts exactly the values 1 and 2.
 */
package measurement;

public final class TypeEnumValidator implements EnumValidator
{
	public static final TypeEnumValidator INSTANCE = new TypeEnumValidator();

	@Override
	public final boolean isValid(int enumValue)
	{
		boolean isValid;
		int enumHolder;

		// Any other input, such as 0, 3 or -1, maps to 0 and is rejected.
		switch (enumValue)
		{
			default:
			{
				enumHolder = 0;
				break;
			}
			case 1:
			{
				enumHolder = 1;
				break;
			}
			case 2:
			{
				enumHolder = 2;
				break;
			}
		}

		if (enumHolder != 0)
			isValid = true;
		else
			isValid = false;

		return isValid;
	}
}
