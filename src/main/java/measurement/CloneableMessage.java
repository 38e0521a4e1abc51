/*
 * Marks a MessageLike type that also allows cloning through Cloneable.
 */
package measurement;

public interface CloneableMessage extends MessageLike, Cloneable
{
}
