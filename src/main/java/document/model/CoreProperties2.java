package document.model;

import qf.i_2;

import z5.b_2;

/**
 * Identifies a document's title and modified value by documentId. There is no null check on
 * construction, but hashCode needs documentId to be non-null.
 */
public final class CoreProperties2 {
    @b_2("documentId")
    private String documentId;
    @b_2("modified")
    private String modified;
    @b_2("title")
    private String title;

    public CoreProperties2(String documentId, String title, String modified) {
        this.documentId = documentId;
        this.title = title;
        this.modified = modified;
    }

    public final String getTitle() {
        return this.title;
    }

    public int hashCode() {
        // A null documentId throws NullPointerException here, while title and modified may be
        // null.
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
        if (!i_2.c(this.documentId, properties.documentId) || !i_2.c(this.title, properties.title)) {
            return false;
        }
        return i_2.c(this.modified, properties.modified);
    }

    @Override
    public String toString() {
        StringBuilder sb = android.support.v4.media.a_2.b("CoreProperties(documentId=");
        sb.append(this.documentId);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", modified=");
        sb.append(this.modified);
        sb.append(')');
        return sb.toString();
    }
}
