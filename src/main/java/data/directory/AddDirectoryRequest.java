/*
 * Immutable request body that Gson turns into JSON for creating a directory, using the keys name,
 * parentId, isFavourite and documentIds. Only name is required. The other three may be null, and
 * Gson's default settings then leave them out of the JSON. equals, hashCode and toString all work
 * on the values of the four fields.
 */
package data.directory;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AddDirectoryRequest {

    @SerializedName("name")
    private final String name;

    @SerializedName("parentId")
    private final String parentId;

    @SerializedName("isFavourite")
    private final Boolean isFavourite;

    @SerializedName("documentIds")
    private final List<String> documentIds;

    public AddDirectoryRequest(
            String name,
            String parentId,
            Boolean isFavourite,
            List<String> documentIds
    ) {
        // A null name is rejected here, which is what lets hashCode call name.hashCode() without a
        // null check.
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.parentId = parentId;
        this.isFavourite = isFavourite;
        this.documentIds = documentIds;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AddDirectoryRequest)) {
            return false;
        }
        AddDirectoryRequest other = (AddDirectoryRequest) o;
        if (!Intrinsics.areEqual(name, other.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(parentId, other.parentId)) {
            return false;
        }
        if (!Intrinsics.areEqual(isFavourite, other.isFavourite)) {
            return false;
        }
        if (!Intrinsics.areEqual(documentIds, other.documentIds)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the order name, parentId, isFavourite, documentIds, multiplying by
        // 31 between each. A null field adds 0. Requests that are equal under equals therefore
        // always get the same hash.
        int result = name.hashCode() * 31;
        result = (result + (parentId == null ? 0 : parentId.hashCode())) * 31;
        result = (result + (isFavourite == null ? 0 : isFavourite.hashCode())) * 31;
        return result + (documentIds != null ? documentIds.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return new StringBuilder("AddDirectoryRequest(name=").append(name).append(", parentId=")
                .append(parentId).append(", isFavorite=").append(isFavourite).append(", documentIds=")
                .append(documentIds).append(')').toString();
    }
}
