/*
 * Mutable slots for a long, an int and an object, tied to one DecodeContext.
 */
package measurement;

public final class ValueHolder
{
	public final DecodeContext owner;
	public long longValue;
	public int intValue;
	public Object objectValue;

	public ValueHolder(DecodeContext owner) {
		// getClass rejects a null owner with NullPointerException.
		owner.getClass();
		this.owner = owner;
	}
}
