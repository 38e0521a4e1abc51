/*
 * Holds the single isAvailable flag that Gson reads from an email-availability reply, with
 * value-based equality, hashing and printing.
 */
package account;

import com.google.gson.annotations.SerializedName;

public final class EmailAvailabilityResponse {
    @SerializedName("isAvailable")
    private boolean isAvailable;

    public final boolean isAvailable() {
        return isAvailable;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof EmailAvailabilityResponse)) {
            return false;
        }
        EmailAvailabilityResponse other = (EmailAvailabilityResponse) o;
        if (this.isAvailable != other.isAvailable) {
            return false;
        }
        return true;
    }

    /**
     * Returns 1 when the flag is true and 0 when it is false; the second check leaves the value
     * unchanged.
     */
    public final int hashCode() {
        int result = this.isAvailable ? 1 : 0;
        int result2 = result;
        if (result != 0) {
            result2 = 1;
        }
        return result2;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("EmailAvailabilityResponse(isAvailable=");
        sb.append(this.isAvailable);
        sb.append(')');
        return sb.toString();
    }
}
