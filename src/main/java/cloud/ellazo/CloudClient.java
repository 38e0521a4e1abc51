/*
 * Builds a storage client on the base client and keeps the ApiService created by request, passing
 * the given TextSourcePair through.
 */
package cloud.ellazo;

import api.ApiService;
import api.NimbusBaseClient;

import http.TextSourcePair;

public final class CloudClient extends NimbusBaseClient {
    public final ApiService syncManager;

    public CloudClient(TextSourcePair textSourcePair) {
        super("https://storage.example/");
        this.syncManager = (ApiService) request(null, ApiService.class, textSourcePair);
    }
}
