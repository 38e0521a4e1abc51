package app.cloud;

import java.util.Map;

/**
 * Follows the upload of a note to the cloud. Every spelling of this listener in the tree (sync.,
 * transfer., cloud., download., app.sync., app.sync.listeners.) is this interface.
 */
public interface DownloadProgressListener {
    void onSuccess();

    /**
     * The server holds a newer version; the map goes from cloud id to the server's modification
     * date.
     */
    void onConflicts(Map<String, String> conflicts);

    void onFailure();
}
