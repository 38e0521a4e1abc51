/*
 * Holds a directory's id, parent id, name and last-modified Date as a value object that Gson maps
 * through the SerializedName keys. Only id and lastModified have getters, but equals and hashCode
 * use all four fields, so two entries match only when every field matches.
 */
package app.documents;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

/**
 * Class to hold the directory data.
 */
public final class DirectoryInfo {

    @SerializedName("id")
    private final String id;
    @SerializedName("parentId")
    private final String parentId;
    @SerializedName("name")
    private final String name;
    @SerializedName("lastModified")
    private final Date lastModified;

    public DirectoryInfo(final String id, final String parentId, final String name, final Date lastModified) {
        this.id = id;
        this.parentId = parentId;
        this.name = name;
        this.lastModified = lastModified;
    }

    /**
     * @return the id
     */
    public String getId() {
        return this.id;
    }

    /**
     * @return the last modified
     */
    public Date getLastModified() {
        return this.lastModified;
    }

    /**
     * Compares the four fields null-safely in declaration order and stops at the first difference.
     */
    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DirectoryInfo)) {
            return false;
        }
        final DirectoryInfo otherDirectory = (DirectoryInfo) other;
        if (!Intrinsics.areEqual(this.id, otherDirectory.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.parentId, otherDirectory.parentId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, otherDirectory.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastModified, otherDirectory.lastModified)) {
            return false;
        }
        return true;
    }

    /**
     * Folds id, parentId, name and lastModified in that order with a factor of 31; a null parentId
     * or name adds 0 at its step.
     */
    @Override
    public int hashCode() {
        int parentIdHash = this.parentId != null ? this.parentId.hashCode() : 0;
        int result =  this.id.hashCode();
        result = 31 * result + parentIdHash;
        result = 31 * result + (this.name != null ? this.name.hashCode() : 0);
        result = 31 * result + this.lastModified.hashCode();
        return result;
    }

    public String toString() {
        return "DirectoryInfo(id=" + this.id + ", parentId=" + this.parentId + ", name=" + this.name + ", lastModified=" + this.lastModified + ')';
    }
}
