/*
 * Tests whether an int is an accepted value for an enum.
 */
package measurement;

public interface EnumValidator
{
	boolean isValid(int value);
}
