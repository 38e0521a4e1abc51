/*
 * Gson request body with an email and password under the JSON keys "Email" and "Password", equal
 * when both fields match. The constructors without strings both create empty strings, and the
 * two-string constructor rejects null. copy$default builds a new request and keeps each original
 * field whose mask bit is set.
 */
package auth;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class LoginRequest {

    @SerializedName("Email")
    private final String email;

    @SerializedName("Password")
    private final String password;

    // Constructor with all properties left at their defaults
    public LoginRequest(int defaultsMask) {
        this("", "");
    }

    public LoginRequest() {
        this("", "");
    }

    public LoginRequest(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "email");
        Intrinsics.checkNotNullParameter(str2, "password");
        this.email = str;
        this.password = str2;
    }

    public static LoginRequest copy$default(LoginRequest loginRequest, String str, String str2, int i) {
        // Bit 1 keeps the original email and bit 2 the original password. Mask 3 copies both, and
        // mask 1 takes str2 as the new password.
        if ((i & 1) != 0) {
            str = loginRequest.email;
        }
        if ((i & 2) != 0) {
            str2 = loginRequest.password;
        }
        loginRequest.getClass();
        Intrinsics.checkNotNullParameter(str, "email");
        Intrinsics.checkNotNullParameter(str2, "password");
        return new LoginRequest(str, str2);
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getPassword() {
        return this.password;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoginRequest)) {
            return false;
        }
        LoginRequest loginRequest = (LoginRequest) other;
        return Intrinsics.areEqual(this.email, loginRequest.email) && Intrinsics.areEqual(this.password, loginRequest.password);
    }

    public int hashCode() {
        return this.password.hashCode() + (this.email.hashCode() * 31);
    }

    public String toString() {
        return "LoginRequest(email=" + this.email + ", password=" + this.password + ')';
    }
}
