package app.document;

/**
 * Wrapper for a value together with a flag telling whether it was consumed
 *
 * @param <T> type of the wrapped value
 */
public final class ValueHolder<T>
{
	/**
	 * {@code true} when this item is already consumed
	 */
	public boolean consumed;

	/**
	 * The actual value container
	 */
	public final T value;

	/**
	 * The value is fixed at construction; only the consumed flag changes afterwards.
	 */
	public ValueHolder(T value) { this.value = value; }
}
