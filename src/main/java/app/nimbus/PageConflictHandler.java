/*
 * Handles the result of fetching a cloud document for a note being synced. After a successful
 * fetch, it walks each page state in the note's request sync model and finds the downloaded page
 * with the same id. When that page's children do not match the expected after-state, it rewrites
 * the page state in the note's stored sync model and records the document version as the note's
 * cloud version. If at least one page was rewritten and the document is exactly one version ahead
 * of the note, it passes the document id to a CloudIdCollector built on the shared cloudIds set.
 */
package app.nimbus;

import app.documents.Document;
import app.result.Result;
import app.sync2.NoteStore;
import com.renreria.notes.core.model.Note;
import com.renreria.notes.core.model.NoteSyncModel;
import com.renreria.notes.core.model.PageState;
import com.renreria.notes.core.model.PartialNoteCloudVersion;
import app.io.DataHelper;
import com.renreria.notes.services.CloudSyncManager;
import document.model.PageRootModel;
import document.model.PageSyncDownloadModel;
import document.model.SyncDownloadModel;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PageConflictHandler extends Lambda implements Function1 {
    public final CloudSyncManager syncManager;
    /**
     * Must be a Result.Success whenever the fetch succeeds, because it is cast without a check.
     * Any other Result type there throws ClassCastException.
     */
    public final Result<SyncDownloadModel> downloadResult;
    public final NoteSyncModel syncModel;
    /**
     * Handed to the CloudIdCollector made on each invoke, so it outlives a single call.
     */
    public final HashSet<String> cloudIds;

    public PageConflictHandler(CloudSyncManager syncManager, Result<SyncDownloadModel> result, NoteSyncModel noteSyncModel, HashSet<String> hashSet) {
        super(1);
        this.syncManager = syncManager;
        this.downloadResult = result;
        this.syncModel = noteSyncModel;
        this.cloudIds = hashSet;
    }

    @Override
    public final Object invoke(Object obj) {
        Iterable iterable;
        Object matchingPage;
        Result result = (Result) obj;
        // A failed fetch does nothing and still returns Unit.
        if (result instanceof Result.Success) {
            CloudSyncManager syncManager = this.syncManager;
            Document document = (Document) ((Result.Success) result).value;
            SyncDownloadModel syncDownloadModel = (SyncDownloadModel) ((Result.Success) this.downloadResult).value;
            NoteSyncModel noteSyncModel = this.syncModel;
            CloudIdCollector cloudIdCollector = new CloudIdCollector(this.cloudIds);
            // If no note has this id, nothing is updated and no id is collected.
            Note noteById = syncManager.notesRepository.getNoteById(noteSyncModel.getNoteId());
            if (noteById != null) {
                boolean updated = false;
                NoteSyncModel noteSyncModel2 = noteSyncModel.getRequestSyncModel();
                if (noteSyncModel2 != null) {
                    Map<String, PageState> pageStates = noteSyncModel2.getPageStates();
                    if (pageStates != null) {
                        Iterator<Map.Entry<String, PageState>> iterator = pageStates.entrySet().iterator();
                        while (true) {
                            if (!iterator.hasNext()) {
                                break;
                            }

                            Map.Entry<String, PageState> entry = iterator.next();
                            // Linear search for the downloaded page whose id equals the state's
                            // key. With n states and m pages this makes n times m comparisons, and
                            // a page missing from the download is skipped.
                            iterable = syncDownloadModel.getPages();
                            matchingPage = null;
                            if (iterable != null) {
                                for (Object candidate : iterable) {
                                    if (Intrinsics.areEqual(((PageSyncDownloadModel) candidate).getPageId(), entry.getKey())) {
                                        matchingPage = candidate;
                                        break;
                                    }
                                }
                            }
                            PageSyncDownloadModel page = (PageSyncDownloadModel) matchingPage;
                            if (page != null) {
                                PageRootModel pageRoot = page.getPageRoot();
                                if (pageRoot != null) {
                                    String id = pageRoot.getId();
                                    if (id != null) {
                                        PageRootModel pageRoot2 = page.getPageRoot();
                                        // isPageStateMatching is given the root's children, its id
                                        // and the expected after-state. Only when it reports no
                                        // match does the stored state get rewritten.
                                        if (!syncManager.isPageStateMatching(pageRoot2 != null ? pageRoot2.getChildren() : null, id, entry.getValue().getAfterState())) {
                                            // Takes the first stored sync model for the note. When
                                            // there is none, the mismatch is ignored and updated
                                            // stays false.
                                            NoteSyncModel noteSyncModel3 = CollectionsKt.firstOrNull(syncManager.getNoteSyncRepository().getSyncModels(noteSyncModel.getNoteId()));
                                            if (noteSyncModel3 != null) {
                                                // Removes the page's current state first, then
                                                // applies the request entry, and saves the model
                                                // before the cloud version is written.
                                                noteSyncModel3.getPageStates().remove(entry.getKey());
                                                CloudSyncManager.applyPageState(noteSyncModel3, entry);
                                                syncManager.getNoteSyncRepository().updateSyncModel(noteSyncModel3);
                                                // Writes the fetched document's version as the
                                                // note's cloud version. This happens once per
                                                // mismatched page, each time with the same value.
                                                PartialNoteCloudVersion version = new PartialNoteCloudVersion(noteById.getId(), document.getVersionNumber());
                                                DataHelper storeHolder = syncManager.notesRepository.noteStore;
                                                ((NoteStore) storeHolder.getTarget()).updateCloudVersion(version);
                                                updated = true;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // Example: with a note cloud version of 4 and a document version of 5, the
                // difference is 1, so the id is collected. A document version of 6 gives 2, and
                // the id is not collected.
                if (updated && document.getVersionNumber() - noteById.getCloudVersion() == 1) {
                    cloudIdCollector.invoke(document.getDocumentId());
                }
            }
        }

        return Unit.INSTANCE;
    }
}
