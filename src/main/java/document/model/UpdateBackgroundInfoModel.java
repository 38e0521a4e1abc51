/*
 * Pairs a page id string with a background block id string, under the Gson names pageId and
 * backgroundBlockId, with value-based equals, hashCode and toString. The no-argument constructor
 * passes two nulls to the two-argument one.
 */
package document.model;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateBackgroundInfoModel {
    @com.google.gson.annotations.SerializedName("pageId")
    private String pageId;

    @com.google.gson.annotations.SerializedName("backgroundBlockId")
    private String backgroundBlockId;

    public UpdateBackgroundInfoModel() {
        this(null, null);
    }

    public UpdateBackgroundInfoModel(String pageId, String backgroundBlockId) {
        this.pageId = pageId;
        this.backgroundBlockId = backgroundBlockId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateBackgroundInfoModel)) {
            return false;
        }
        UpdateBackgroundInfoModel updateBackgroundInfoModel = (UpdateBackgroundInfoModel) obj;
        // Both ids must match, and two nulls count as equal.
        if (!Intrinsics.areEqual(this.pageId, updateBackgroundInfoModel.pageId) || !Intrinsics.areEqual(this.backgroundBlockId, updateBackgroundInfoModel.backgroundBlockId)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        String pageId = this.pageId;
        int backgroundBlockIdHash = 0;
        // With pageId "a" (hash 97) and a null backgroundBlockId, the result is 97 times 31 plus
        // 0, which is 3007. Swapping them to null and "a" gives 0 plus 97, which is 97, so field
        // order matters.
        int hashCode = (pageId == null ? 0 : pageId.hashCode()) * 31;
        String backgroundBlockId = this.backgroundBlockId;
        if (backgroundBlockId != null) {
            backgroundBlockIdHash = backgroundBlockId.hashCode();
        }
        return hashCode + backgroundBlockIdHash;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("UpdateBackgroundInfoModel(pageId=");
        builder.append(this.pageId);
        builder.append(", backgroundBlockId=");
        builder.append(this.backgroundBlockId);
        builder.append(')');
        return builder.toString();
    }
}
