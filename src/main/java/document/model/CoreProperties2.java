/*
 * Carries a document's id, title and modified value under the matching JSON keys, with only the
 * title exposed by a getter and value-style hashCode, equals and toString over all three fields.
 */
package document.model;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class CoreProperties2 {
    @SerializedName("documentId")
    private String documentId;
    @SerializedName("modified")
    private String modified;
    @SerializedName("title")
    private String title;

    /**
     * Arguments come as id, title, modified, which differs from the field declaration order.
     */
    public CoreProperties2(String documentId, String title, String modified) {
        this.documentId = documentId;
        this.title = title;
        this.modified = modified;
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * Multiplies by 31 after id and again after title. Example: id "a" (hash 97) with null title
     * and modified gives 97 * 31 * 31 = 93217.
     */
    public int hashCode() {
        int hashCode = this.documentId.hashCode() * 31;
        String title = this.title;
        int modifiedHash = 0;
        int hashCode2 = (hashCode + (title == null ? 0 : title.hashCode())) * 31;
        String modified = this.modified;
        if (modified != null) {
            modifiedHash = modified.hashCode();
        }
        return hashCode2 + modifiedHash;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CoreProperties2)) {
            return false;
        }
        CoreProperties2 properties = (CoreProperties2) other;
        // Compares id and title, then modified; a pair of nulls counts as equal.
        if (!Intrinsics.areEqual(this.documentId, properties.documentId) || !Intrinsics.areEqual(this.title, properties.title)) {
            return false;
        }
        return Intrinsics.areEqual(this.modified, properties.modified);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("CoreProperties(documentId=");
        sb.append(this.documentId);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", modified=");
        sb.append(this.modified);
        sb.append(')');
        return sb.toString();
    }
}
