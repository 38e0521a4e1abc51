/*
 * Holds one row of the conflicts list as an immutable value with field-by-field equality, hashing
 * and text form, so two rows with the same data compare equal.
 */
package conflicts;

import kotlin.jvm.internal.Intrinsics;

/**
 * One row of the conflicts list: the local note and the date of its cloud copy.
 */
public final class ConflictItem {
    public enum Status {
        PENDING, IN_PROGRESS, DONE
    }

    public final long id;
    public final String cloudId;
    public final String title;
    public final long lastModified;
    public final String cloudDate;
    public final Status status;

    public ConflictItem(long id, String cloudId, String title, long lastModified, String cloudDate, Status status) {
        this.id = id;
        this.cloudId = cloudId;
        this.title = title;
        this.lastModified = lastModified;
        this.cloudDate = cloudDate;
        this.status = status;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConflictItem)) {
            return false;
        }
        ConflictItem item = (ConflictItem) other;
        // Intrinsics.areEqual compares the string fields null-safely, so two null titles count as
        // equal. The enum status is compared by identity.
        return id == item.id && Intrinsics.areEqual(cloudId, item.cloudId) && Intrinsics.areEqual(title, item.title)
                && lastModified == item.lastModified && Intrinsics.areEqual(cloudDate, item.cloudDate) && status == item.status;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with the factor 31, with null counting as 0. For
        // id 1, lastModified 0 and every other field null, the steps give 1, 31, 961, 29791,
        // 923521 and finally 28629151.
        int result = Long.hashCode(id);
        result = 31 * result + (cloudId != null ? cloudId.hashCode() : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + Long.hashCode(lastModified);
        result = 31 * result + (cloudDate != null ? cloudDate.hashCode() : 0);
        return 31 * result + (status != null ? status.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ConflictItem(id=" + id + ", cloudId=" + cloudId + ", title=" + title + ", lastModified=" + lastModified
                + ", cloudDate=" + cloudDate + ", status=" + status + ')';
    }
}
