package app.documents;

/**
 * A cloud document as far as the storage calls need it: its id.
 */
public interface DocumentInfo {
    String getDocumentId();
}
