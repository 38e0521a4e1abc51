package claims;

import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;

import java.nio.charset.StandardCharsets;

/**
 * The user fields carried in the payload of the access token (a JWT: header.payload.signature,
 * each part base64url encoded).
 */
public final class TokenClaims {

    @SerializedName("email")
    private String email;

    @SerializedName("given_name")
    private String firstName;

    @SerializedName("family_name")
    private String lastName;

    @SerializedName("country")
    private String country;

    public final String getEmail() {
        return email;
    }

    public final String getFirstName() {
        return firstName;
    }

    public final String getLastName() {
        return lastName;
    }

    public final String getCountry() {
        return country;
    }

    /**
     * Reads the claims from the payload part of the token, or returns null when the token is not a
     * readable JWT.
     */
    public static TokenClaims decode(String token) {
        if (token == null) {
            return null;
        }
        String[] parts = token.split("\\.");
        if (parts.length < 2) {
            return null;
        }
        try {
            byte[] payload = Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
            return new Gson().fromJson(new String(payload, StandardCharsets.UTF_8), TokenClaims.class);
        } catch (IllegalArgumentException | JsonParseException e) {
            return null;
        }
    }
}
