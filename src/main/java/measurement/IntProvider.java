/*
 * Supplies one int value on demand through getValue.
 */
package measurement;

public interface IntProvider
{
	int getValue();
}
