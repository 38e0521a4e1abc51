package cloud.ellazo;

import api.NimbusBaseClient;

import http.TextSourcePair;

public final class CloudClient extends NimbusBaseClient {
    public final CloudSyncManager syncManager;

    /**
     * The sync service is created only after super() has run, so it is bound to this client and
     * the storage base URL.
     */
    public CloudClient(TextSourcePair textSourcePair) {
        super("https://storage.example/");
        this.syncManager = (CloudSyncManager) request(null, CloudSyncManager.class, textSourcePair);
    }
}
