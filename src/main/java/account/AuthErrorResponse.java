/*
 * Holds an error reply that Gson fills from JSON using the key named in each @SerializedName,
 * where errors maps a key to its list of messages. Only status and title have getters; errors,
 * traceId and type are read only through equals, hashCode and toString. Equality and hashing cover
 * all five fields and tolerate nulls, so two replies match only when every field matches.
 */
package account;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class AuthErrorResponse {
    /**
     * Stays null when the JSON has no errors key; equals, hashCode and toString all handle that.
     */
    @SerializedName("errors")
    private Map<String, List<String>> errors;

    @SerializedName("status")
    private int status;

    @SerializedName("title")
    private String title;

    @SerializedName("traceId")
    private String traceId;

    @SerializedName("type")
    private String type;

    public final int getStatus() {
        return status;
    }

    public final String getTitle() {
        return title;
    }

    /**
     * Compares fields in declaration order with Intrinsics.areEqual, which treats two nulls as
     * equal and otherwise calls equals, so the errors map is compared entry by entry.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof AuthErrorResponse)) {
            return false;
        }
        AuthErrorResponse other = (AuthErrorResponse) o;
        if (!Intrinsics.areEqual(this.errors, other.errors)) {
            return false;
        } else if (this.status != other.status) {
            return false;
        } else if (!Intrinsics.areEqual(this.title, other.title)) {
            return false;
        } else if (!Intrinsics.areEqual(this.traceId, other.traceId)) {
            return false;
        } else if (!Intrinsics.areEqual(this.type, other.type)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the five field hashes with multiplier 31, counting nulls as 0; for example, status 400
     * with every other field null gives 400 * 31^4 = 369408400.
     */
    public final int hashCode() {
        Map<String, List<String>> map = this.errors;
        int hashCode = (map == null ? 0 : map.hashCode()) * 31;
        int result = Integer.hashCode(this.status);
        int result2 = (result + hashCode) * 31;
        String str = this.title;
        int hashCode2 = (result2 + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.traceId;
        int hashCode3 = (hashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.type;
        return hashCode3 + (str3 != null ? str3.hashCode() : 0);
    }

    /**
     * Prints every field in declaration order, with null fields shown as the word null.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("AuthErrorResponse(errors=");
        sb.append(this.errors);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", title=");
        sb.append((Object) this.title);
        sb.append(", traceId=");
        sb.append((Object) this.traceId);
        sb.append(", type=");
        sb.append((Object) this.type);
        sb.append(')');
        return sb.toString();
    }
}
