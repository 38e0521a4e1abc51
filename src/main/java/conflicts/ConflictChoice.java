/*
 * Choices for a sync conflict: keep the local copy, keep the server copy, or neither.
 */
package conflicts;

public enum ConflictChoice {
    KEEP_LOCAL, KEEP_SERVER, DO_NOTHING
}
