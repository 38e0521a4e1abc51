/*
 * Holds one directory record that Gson maps to and from JSON through the SerializedName keys;
 * nested directories and documents form a tree. The constructor fills only id, label, favourite,
 * lastModified, documents and isModified, and leaves parentId, properties and directories null, so
 * getDirectories returns null for objects built this way. Equality and hashing cover every field,
 * the nested lists included, so comparing two trees compares their contents element by element.
 */
package app.documents;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class Directory {
    @SerializedName("id")
    private final String id;
    @SerializedName("parentId")
    private final String parentId;
    @SerializedName("label")
    private final String label;
    /**
     * Boxed, so it can hold null, and equals and hashCode treat null as different from false.
     */
    @SerializedName("isFavourite")
    private final Boolean favourite;
    @SerializedName("lastModified")
    private final String lastModified;
    @SerializedName("properties")
    private final Map<String, String> properties;
    @SerializedName("directories")
    private final List<Directory> directories;
    @SerializedName("documents")
    private final List<Document> documents;
    /**
     * Has no SerializedName, so Gson uses the field name itself as the JSON key, and equals counts
     * it like any other field.
     */
    public final boolean isModified;

    public Directory(final String id, final String label, final Boolean favourite, final String lastModified, final List<Document> documents, final boolean isModified) {
        this.id = id;
        this.parentId = null;
        this.label = label;
        this.favourite = favourite;
        this.lastModified = lastModified;
        this.properties = null;
        this.directories = null;
        this.documents = documents;
        this.isModified = isModified;
    }

    /**
     * @return the directories
     */
    public List<Directory> getDirectories() {
        return this.directories;
    }

    /**
     * @return the documents
     */
    public List<Document> getDocuments() {
        return this.documents;
    }

    /**
     * @return the id
     */
    public String getId() {
        return this.id;
    }

    /**
     * @return the label
     */
    public String getLabel() {
        return this.label;
    }

    /**
     * @return the lastModified
     */
    public String getLastModified() {
        return this.lastModified;
    }

    /**
     * @return the favorite
     */
    public Boolean getFavourite() {
        return this.favourite;
    }

    /**
     * Compares the fields in declaration order with null-safe equality and returns false at the
     * first mismatch; the primitive isModified is compared last.
     */
    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Directory)) {
            return false;
        }
        final Directory otherDirectory = (Directory) other;
        if (!Intrinsics.areEqual(this.id, otherDirectory.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.parentId, otherDirectory.parentId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.label, otherDirectory.label)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.favourite, otherDirectory.favourite)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastModified, otherDirectory.lastModified)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.properties, otherDirectory.properties)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.directories, otherDirectory.directories)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.documents, otherDirectory.documents)) {
            return false;
        }
        return this.isModified == otherDirectory.isModified;
    }

    /**
     * Folds the fields in the same order as equals with a factor of 31, adding 0 for each null
     * field, so equal directories hash alike; for example, an id hash of h with every other field
     * null or false gives h times 31 to the eighth power, which wraps on int overflow.
     */
    @Override
    public int hashCode() {
        int parentIdHash = this.parentId != null ? this.parentId.hashCode() : 0;
        int result =  this.id.hashCode();
        result = 31 * result + parentIdHash;
        result = 31 * result + (this.label != null ? this.label.hashCode() : 0);
        result = 31 * result + (this.favourite != null ? this.favourite.hashCode() : 0);
        result = 31 * result + (this.lastModified != null ? this.lastModified.hashCode() : 0);
        result = 31 * result + (this.properties != null ? this.properties.hashCode() : 0);
        result = 31 * result + (this.directories != null ? this.directories.hashCode() : 0);
        result = 31 * result + (this.documents != null ? this.documents.hashCode() : 0);
        result = 31 * result + (this.isModified ? 1 : 0);
        return result;
    }

    /**
     * Prints every field, nested directories and documents through their own toString, and labels
     * favourite as isFavorite.
     */
    public String toString() {
        return "Directory(id=" + this.id + ", parentId=" + this.parentId + ", label=" + this.label + ", isFavorite=" + this.favourite + ", lastModified=" + this.lastModified + ", properties=" + this.properties + ", directories=" + this.directories + ", documents=" + this.documents + ", isModified=" + this.isModified + ')';
    }
}
