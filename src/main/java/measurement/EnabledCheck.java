/*
 * Single-method check that reports whether some feature is enabled.
 */
package measurement;

public interface EnabledCheck
{
    boolean isEnabled();
}
