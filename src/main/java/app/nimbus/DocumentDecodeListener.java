/*
 * Reacts to the result of decoding a downloaded cloud document and reports it to a set of
 * ConflictDownloadListener instances. On failure, every listener gets the same error text. On
 * success, it looks up the local note by the document id. If there is no such note or the note is
 * not synced, it stamps the cloud created and modified times onto the decoded properties, stores
 * the document as a note through the converter and reports the document's version. Otherwise it
 * leaves the note alone and reports the note's cloud version.
 */
package app.nimbus;

import android.content.Context;

import app.cloud.ConflictDownloadListener;
import app.document.RenreriaDocumentConverter;
import app.documents.Document;
import com.renreria.document.RenreriaDocument;
import com.renreria.document.callbacks.DocumentDecoderListener;
import com.renreria.document.models.CoreProperties;
import com.renreria.notes.core.model.Note;
import com.renreria.notes.services.CloudSyncManager;

import java.util.Iterator;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class DocumentDecodeListener implements DocumentDecoderListener {
    public final Document document;
    public final CloudSyncManager syncManager;
    /**
     * May be null. Each notify loop skips it then, so a null set just means nobody is told.
     */
    public final Set<ConflictDownloadListener> listeners;
    public final Context context;

    public DocumentDecodeListener(Document document, CloudSyncManager syncManager, Set<? extends ConflictDownloadListener> set, Context context) {
        this.document = document;
        this.syncManager = syncManager;
        this.listeners = (Set<ConflictDownloadListener>) set;
        this.context = context;
    }

    @Override
    public final void onDecodeFailure(Exception exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        Iterable iterable = this.listeners;
        if (iterable != null) {
            Iterator iterator = iterable.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }

                ConflictDownloadListener conflictDownloadListener = (ConflictDownloadListener) iterator.next();
                conflictDownloadListener.onDownloadFailed("Failed to download document. Could not decode file.");

            }
        }
    }

    @Override
    public final void onDecodeSuccess(RenreriaDocument renreriaDocument) {
        Intrinsics.checkNotNullParameter(renreriaDocument, "renreriaDocument");
        String documentId = this.document.getDocumentId();
        Note findNoteById = this.syncManager.notesRepository.findNoteById(documentId);
        // A note that isNoteSynced accepts is left untouched, and listeners get its cloud version
        // instead of the downloaded one.
        if (findNoteById == null || !CloudSyncManager.isNoteSynced(findNoteById, true)) {
            CoreProperties coreProperties = renreriaDocument.getCoreProperties();
            if (coreProperties != null) {
                // Copies the timestamps from the cloud document's metadata, so the stored note
                // carries those times rather than the ones in the decoded file. This is skipped
                // when the decoded document has no core properties.
                coreProperties.setCreated(this.document.getCreated());
                coreProperties.setModified(this.document.getModified());
            }

            String documentId2 = this.document.getDocumentId();
            // The sync block states are saved along with the note (syncBlocks true).
            RenreriaDocumentConverter.INSTANCE.createNoteFromDocument(renreriaDocument, this.syncManager.notesRepository, documentId2, this.document.getVersionNumber(), this.context, this.syncManager.getNoteSyncRepository(), true);

            Iterable iterable = this.listeners;
            if (iterable != null) {
                Iterator iterator = iterable.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    }

                    ConflictDownloadListener conflictDownloadListener = (ConflictDownloadListener) iterator.next();
                    // Listeners get the cloud document's version, which is the one the note was
                    // just stored with.
                    conflictDownloadListener.onDownloaded(this.document.getVersionNumber(), documentId);
                }
            }
        } else {
            Iterable iterable = this.listeners;
            if (iterable != null) {
                Iterator iterator = iterable.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    }

                    ConflictDownloadListener conflictDownloadListener = (ConflictDownloadListener) iterator.next();
                    // The note was not replaced, so the version reported is the one the local note
                    // already records, which can differ from the downloaded document's version.
                    conflictDownloadListener.onDownloaded(findNoteById.getCloudVersion(), documentId);
                }
            }
        }

    }
}
