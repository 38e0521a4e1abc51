package account;

import ink.render.f_2;

import qf.i_2;
import z5.b_2;

/**
 * Token set; oldToken has no getter but still counts in equals, hashCode and toString.
 */
public final class AuthTokenResponse {
    @b_2("mainToken")
    private String mainToken;

    @b_2("oldToken")
    private String oldToken;

    @b_2("refreshToken")
    private String refreshToken;

    @b_2("beijingId")
    private String beijingId;

    @b_2("beijingToken")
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

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof AuthTokenResponse)) {
            return false;
        }
        AuthTokenResponse other = (AuthTokenResponse) o;
        if (!i_2.c(this.mainToken, other.mainToken)) {
            return false;
        } else if (!i_2.c(this.oldToken, other.oldToken)) {
            return false;
        } else if (!i_2.c(this.refreshToken, other.refreshToken)) {
            return false;
        } else if (!i_2.c(this.beijingId, other.beijingId)) {
            return false;
        } else if (!i_2.c(this.beijingToken, other.beijingToken)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Throws NullPointerException if mainToken is null; beijingId and beijingToken hash as 0
        // when null.
        int result = this.mainToken.hashCode() * 31;
        int result2 = f_2.a(this.oldToken, result, 31);
        int result3 = f_2.a(this.refreshToken, result2, 31);
        String str = this.beijingId;
        int result4 = (result3 + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.beijingToken;
        return result4 + (str2 != null ? str2.hashCode() : 0);
    }

    public final String toString() {
        // Labels differ from field names: mainToken prints as nimbusAccessToken and oldToken as
        // diffSyncAccessToken. Every token value appears in full in the output.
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
