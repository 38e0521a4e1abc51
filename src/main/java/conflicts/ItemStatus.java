/*
 * Progress of one conflict entry; updateConflicts maps COMPLETE, FAILED and IGNORED to DONE.
 */
package conflicts;

public enum ItemStatus {
    PENDING, STARTED, COMPLETE, FAILED, IGNORED
}
