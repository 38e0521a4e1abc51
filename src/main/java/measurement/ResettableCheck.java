/*
 * Check that can be reset and asked whether it is enabled.
 */
package measurement;

public interface ResettableCheck
{
    void reset();

    boolean isEnabled();
}
