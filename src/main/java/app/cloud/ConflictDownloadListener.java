package app.cloud;

/**
 * Follows the download of a cloud document into a local note. Every spelling of this listener in
 * the tree (sync., transfer., cloud., download., app.sync.listeners.) is this interface.
 */
public interface ConflictDownloadListener {
    /**
     * The download has begun.
     */
    void onStarted();

    /**
     * The document is stored as a note; version is the cloud version the note now has.
     */
    void onDownloaded(int version, String cloudId);

    void onDownloadFailed(String message);
}
