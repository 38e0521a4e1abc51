/*
 * Wraps the countries map that Gson reads from a reply, exposing it through one getter and
 * comparing instances by the map's contents.
 */
package account;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class CountriesResponse {
    @SerializedName("countries")
    private Map<String, String> countries;

    public final Map<String, String> getCountries() {
        return countries;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof CountriesResponse)) {
            return false;
        }
        CountriesResponse other = (CountriesResponse) o;
        // Null-tolerant, so two responses with no countries map are equal.
        if (!Intrinsics.areEqual(this.countries, other.countries)) {
            return false;
        }
        return true;
    }

    /**
     * Delegates to the map's hashCode with no null check, so countries must be set before this is
     * hashed.
     */
    public final int hashCode() {
        return this.countries.hashCode();
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("CountriesResponse(countries=");
        sb.append(this.countries);
        sb.append(')');
        return sb.toString();
    }
}
