/*
 * ProtoList specialized to Integer elements, with no extra methods.
 */
package measurement;

public interface IntList extends ProtoList<Integer>
{
}
