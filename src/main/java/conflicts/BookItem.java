package conflicts;

/**
 * A document in conflict, the choice made for it (null while none is made) and how far its
 * resolution got.
 */
public final class BookItem {
    public final String cloudId;
    public final ConflictChoice strategy;
    public final ItemStatus status;
    public final String cloudDate;

    public BookItem(String cloudId, ConflictChoice strategy, ItemStatus status, String cloudDate) {
        this.cloudId = cloudId;
        this.strategy = strategy;
        this.status = status;
        this.cloudDate = cloudDate;
    }
}
