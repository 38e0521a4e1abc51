package auth2;

/**
 * Source of the bearer token for the cloud services. refreshAccessToken gives null when no new
 * token could be obtained.
 */
public interface TokenProvider {
    String getAccessToken();

    String refreshAccessToken();
}
