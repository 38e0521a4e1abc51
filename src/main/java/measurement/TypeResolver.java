/*
 * Looks up a FlagHandler for a class and reports whether the class is supported.
 */
package measurement;

public interface TypeResolver
{
	FlagHandler getHandler(Class<?> binderClass);

	boolean isSupported(Class<?> binderClass);
}
