/*
 * Gson request body with one email under the JSON key "Email"; equality, hash and string form all
 * use that single value.
 */
package auth;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class EmailAvailabilityRequest {

    @SerializedName("Email")
    private final String email;

    public EmailAvailabilityRequest(String str) {
        this.email = str;
    }

    @Override // java.lang.Object
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EmailAvailabilityRequest)) {
            return false;
        }
        EmailAvailabilityRequest emailAvailabilityRequest = (EmailAvailabilityRequest) other;
        // areEqual also counts two null emails as equal.
        return Intrinsics.areEqual(this.email, emailAvailabilityRequest.email);
    }

    public int hashCode() {
        return this.email.hashCode();
    }

    public String toString() {
        return "EmailAvailabilityRequest(email=" + this.email + ')';
    }
}
