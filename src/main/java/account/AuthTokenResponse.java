/*
 * Carries the token set that Gson reads from an authentication reply: main, old and refresh tokens
 * plus an id and token stored under the beijing keys. Getters cover every field but oldToken,
 * which is reached only through equals, hashCode and toString. Equality compares all five fields
 * and tolerates nulls.
 */
package account;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class AuthTokenResponse {
    @SerializedName("mainToken")
    private String mainToken;

    @SerializedName("oldToken")
    private String oldToken;

    @SerializedName("refreshToken")
    private String refreshToken;

    @SerializedName("beijingId")
    private String beijingId;

    @SerializedName("beijingToken")
    private String beijingToken;

    public final String getBeijingId() {
        return beijingId;
    }

    public final String getBeijingToken() {
        return beijingToken;
    }

    public final String getMainToken() {
        return mainToken;
    }

    public final String getRefreshToken() {
        return refreshToken;
    }

    /**
     * Uses Intrinsics.areEqual for every field, so two nulls count as equal and a null never
     * equals a set value.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof AuthTokenResponse)) {
            return false;
        }
        AuthTokenResponse other = (AuthTokenResponse) o;
        if (!Intrinsics.areEqual(this.mainToken, other.mainToken)) {
            return false;
        } else if (!Intrinsics.areEqual(this.oldToken, other.oldToken)) {
            return false;
        } else if (!Intrinsics.areEqual(this.refreshToken, other.refreshToken)) {
            return false;
        } else if (!Intrinsics.areEqual(this.beijingId, other.beijingId)) {
            return false;
        } else if (!Intrinsics.areEqual(this.beijingToken, other.beijingToken)) {
            return false;
        }
        return true;
    }

    /**
     * Null-checks only beijingId and beijingToken, so mainToken, oldToken and refreshToken must be
     * set before this is called or it throws NullPointerException.
     */
    public final int hashCode() {
        int result = this.mainToken.hashCode() * 31;
        int result2 = (result + this.oldToken.hashCode()) * 31;
        int result3 = (result2 + this.refreshToken.hashCode()) * 31;
        String str = this.beijingId;
        int result4 = (result3 + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.beijingToken;
        return result4 + (str2 != null ? str2.hashCode() : 0);
    }

    /**
     * The labels printed for mainToken and oldToken differ from the field names, so log output has
     * to be matched by the printed labels, not the field names.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("AuthTokenResponse(nimbusAccessToken=");
        sb.append(this.mainToken);
        sb.append(", diffSyncAccessToken=");
        sb.append(this.oldToken);
        sb.append(", refreshToken=");
        sb.append(this.refreshToken);
        sb.append(", beijingId=");
        sb.append((Object) this.beijingId);
        sb.append(", beijingToken=");
        sb.append((Object) this.beijingToken);
        sb.append(')');
        return sb.toString();
    }
}
