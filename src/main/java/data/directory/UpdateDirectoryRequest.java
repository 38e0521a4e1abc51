/*
 * Immutable Gson request body for changing a directory's name, favourite flag and document list.
 * Unlike the add request, it has no parent id. name is required, while isFavourite and documentIds
 * may be null. Equality, hashing and the text form compare all three fields.
 */
package data.directory;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateDirectoryRequest {

    @SerializedName("name")
    private final String name;

    @SerializedName("isFavourite")
    private final Boolean isFavourite;

    @SerializedName("documentIds")
    private final List<String> documentIds;

    public UpdateDirectoryRequest(
            String name,
            Boolean isFavourite,
            List<String> documentIds
    ) {
        // A null name is rejected up front, because hashCode calls name.hashCode() directly.
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.isFavourite = isFavourite;
        this.documentIds = documentIds;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UpdateDirectoryRequest)) {
            return false;
        }
        UpdateDirectoryRequest other = (UpdateDirectoryRequest) o;
        if (!Intrinsics.areEqual(name, other.name)) {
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
        // Worked order: h = (name·31 + fav)·31 + docs, with 0 for any null field, so two equal
        // requests always hash alike.
        int result = name.hashCode() * 31;
        result = (result + (isFavourite == null ? 0 : isFavourite.hashCode())) * 31;
        return result + (documentIds != null ? documentIds.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return new StringBuilder("UpdateDirectoryRequest(name=").append(name).append(", isFavorite=")
                .append(isFavourite).append(", documentIds=").append(documentIds).append(')').toString();
    }
}
