/*
 * Holds a directory record read from JSON by Gson: the id, last-modified time, a new flag and a
 * count of updated entries, with value equality over all four.
 */
package app.response;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class CommonDirectoryResponse {

    @SerializedName("id")
    private String directoryId;

    @SerializedName("lastModified")
    private Date lastModified;

    @SerializedName("isNew")
    private boolean isNew;

    @SerializedName("updatedEntries")
    private int updatedEntries;


    public CommonDirectoryResponse() {
    }

    public String getDirectoryId() {
        return directoryId;
    }

    public Date getLastModified() {
        return lastModified;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CommonDirectoryResponse)) return false;

        CommonDirectoryResponse that = (CommonDirectoryResponse) o;

        if (!Intrinsics.areEqual(directoryId, that.directoryId)) return false;

        if (!Intrinsics.areEqual(lastModified, that.lastModified)) return false;

        if (isNew != that.isNew) return false;

        return updatedEntries == that.updatedEntries;
    }

    @Override
    public int hashCode() {
        int result = directoryId.hashCode();
        result = 31 * result + lastModified.hashCode();
        // The flag adds 1 when true and 0 when false, so two records that differ only in isNew get
        // hashes 31 apart.
        result = 31 * result + (isNew ? 1 : 0);
        result = 31 * result + updatedEntries;
        return result;
    }

    @Override
    public String toString() {
        return "CommonDirectoryResponse(id=" + directoryId +
                ", lastModified=" + lastModified +
                ", isNew=" + isNew +
                ", updatedEntries=" + updatedEntries +
                ')';
    }
}
