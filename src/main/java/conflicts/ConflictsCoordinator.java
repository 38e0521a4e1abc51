/*
 * Drives sync-conflict resolution between the notes list, the conflict view model and the sync
 * layer. showPendingConflicts turns cloud ids and dates into PENDING entries. startResolve and
 * startUpload mark one entry STARTED and hand it to downloadDocument or uploadDocument, with a
 * callback that carries this coordinator. completeConflict marks an entry COMPLETE. Each of these
 * steps replaces the view model's whole items list and calls updateConflicts with the current
 * notes; that is how the view model learns of changes and raises events. onConflictEvent reacts to
 * those one-shot events by showing the matching dialog.
 */
package conflicts;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.renreria.notes.R;
import com.renreria.notes.core.model.Note;

import app.cloud.ConflictDownloadListener;
import app.cloud.DownloadProgressListener;
import app.document.ValueHolder;
import notes.viewmodel.NoteViewModel2;
import app.sync.SyncViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ConflictsCoordinator {

    public SyncViewModel syncViewModel;
    public NoteViewModel2 notesViewModel;
    public ConflictsViewModel conflictsViewModel;
    public FragmentActivity activity;
    public LifecycleOwner fragmentManager;
    public DownloadProgressListener progressListener;
    public ConflictDownloadListener downloadListener;

    /**
     * activity and lifecycleOwner are stored without the null checks the three view models get.
     * onConflictEvent needs activity to show any dialog.
     */
    public ConflictsCoordinator(FragmentActivity activity, ConflictsViewModel conflictViewModel, SyncViewModel syncViewModel, NoteViewModel2 notesViewModel, LifecycleOwner lifecycleOwner) {
        super();
        Intrinsics.checkNotNullParameter(conflictViewModel, "conflictViewModel");
        Intrinsics.checkNotNullParameter(syncViewModel, "syncViewModel");
        Intrinsics.checkNotNullParameter(notesViewModel, "notesViewModel");
        this.activity = activity;
        this.conflictsViewModel = conflictViewModel;
        this.syncViewModel = syncViewModel;
        this.notesViewModel = notesViewModel;
        this.fragmentManager = lifecycleOwner;
    }

    /**
     * Rebuilds the items list in its original order. Every entry whose cloud id equals cloudIdVar
     * (null equals null) becomes a COMPLETE entry with the chosen strategy and the given date;
     * other entries are reused unchanged. The new list and the caller's notes go to
     * updateConflicts, which reports ALL_DONE once every matched entry maps to DONE.
     */
    public static final void completeConflict(ConflictsCoordinator conflictsCoordinatorVar, ConflictChoice choiceVar, String cloudIdVar, String cloudDateVar, List list) {
        Iterable<BookItem> items = conflictsCoordinatorVar.conflictsViewModel.items;
        // Capacity comes from collectionSizeOrDefault: the collection's size, or 10 when items is
        // not a Collection.
        ArrayList updated = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
        Iterator<BookItem> iterator = items.iterator();

        while (iterator.hasNext()) {
            BookItem item = iterator.next();
            if (Intrinsics.areEqual(item.cloudId, cloudIdVar)) {
                item = new BookItem(cloudIdVar, choiceVar, ItemStatus.COMPLETE, cloudDateVar);
            }

            updated.add(item);
        }

        conflictsCoordinatorVar.conflictsViewModel.updateConflicts(updated, list);
    }

    /**
     * Does nothing when the notes LiveData holds no value yet: the entry is not marked and no
     * download starts. Otherwise the entry is marked STARTED with the given date and pushed to the
     * view model. Then the document is downloaded, with a callback holding the coordinator,
     * choice, date, id and this same notes snapshot.
     */
    public static final void startResolve(ConflictsCoordinator conflictsCoordinatorVar, String cloudIdVar, String cloudDateVar, ConflictChoice choiceVar) {
        List notes = (List) conflictsCoordinatorVar.notesViewModel.notesData.getValue();
        if (notes != null) {
            Iterable<BookItem> items = conflictsCoordinatorVar.conflictsViewModel.items;
            ArrayList updated = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
            Iterator<BookItem> iterator = items.iterator();

            while (iterator.hasNext()) {
                BookItem item = iterator.next();
                if (Intrinsics.areEqual(item.cloudId, cloudIdVar)) {
                    item = new BookItem(cloudIdVar, choiceVar, ItemStatus.STARTED, cloudDateVar);
                }

                updated.add(item);
            }

            conflictsCoordinatorVar.conflictsViewModel.updateConflicts(updated, notes);
            ConflictDownloadCallback callback = new ConflictDownloadCallback(conflictsCoordinatorVar, choiceVar, cloudDateVar, cloudIdVar, notes);
            // Because the entry is marked STARTED before the download begins, the UI shows it
            // IN_PROGRESS. updateConflicts also leaves resolving set while it runs.
            conflictsCoordinatorVar.syncViewModel.downloadDocument(cloudIdVar, callback);
        }
    }

    /**
     * Same guard and STARTED marking as startResolve, but the entry keeps its own cloudDate. Then
     * the note with noteId is fetched, its cloud version is raised by one (4 becomes 5) and the
     * note is uploaded.
     */
    public static final void startUpload(ConflictsCoordinator conflictsCoordinatorVar, long noteId, String cloudIdVar, ConflictChoice choiceVar) {
        List conflictsViewModelList = (List) conflictsCoordinatorVar.notesViewModel.notesData.getValue();
        if (conflictsViewModelList != null) {
            Iterable<BookItem> items = conflictsCoordinatorVar.conflictsViewModel.items;
            ArrayList updated = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
            Iterator<BookItem> iterator = items.iterator();

            while (iterator.hasNext()) {
                BookItem item = iterator.next();
                if (Intrinsics.areEqual(item.cloudId, cloudIdVar)) {
                    item = new BookItem(cloudIdVar, choiceVar, ItemStatus.STARTED, item.cloudDate);
                }

                updated.add(item);
            }

            conflictsCoordinatorVar.conflictsViewModel.updateConflicts(updated, conflictsViewModelList);
            Note noteZip = conflictsCoordinatorVar.notesViewModel.getNote(noteId);
            // The bump is made on the fetched note before uploadDocument, so the uploaded copy
            // carries the higher version.
            noteZip.setCloudVersion(noteZip.getCloudVersion() + 1);
            DownloadProgressCallback cb = new DownloadProgressCallback(conflictsCoordinatorVar, conflictsViewModelList, cloudIdVar, choiceVar);
            conflictsCoordinatorVar.syncViewModel.uploadDocument(noteZip, cb);
        }
    }

    /**
     * Pairs the two arrays by position into PENDING items that have no choice yet, as far as the
     * shorter one goes: an export passes its cloud ids with no dates, which leaves no conflict. An
     * empty cloudIds array, or a missing notes list, leaves the items untouched.
     */
    public final void showPendingConflicts(String[] cloudIds, String[] conflictedDocumentDates) {
        Intrinsics.checkNotNullParameter(conflictedDocumentDates, "conflictedDocumentDates");
        boolean noConflicts;
        if (cloudIds.length == 0) {
            noConflicts = true;
        }
        else {
            noConflicts = false;
        }

        if (!noConflicts) {
            ArrayList pending = new ArrayList();
            // Example: three ids and two dates give two PENDING items, and the third id is
            // dropped.
            int count = Math.min(cloudIds.length, conflictedDocumentDates.length);
            // dateIndex always equals i, so ids and dates pair by position.
            int dateIndex = 0;
            for (int i = 0; i < count; ++i) {
                String cloudId = cloudIds[i];
                String available = conflictedDocumentDates[dateIndex];
                ++dateIndex;
                // A null strategy marks the entry unresolved, which lets updateConflicts raise a
                // dialog event.
                pending.add(new BookItem(cloudId, null, ItemStatus.PENDING, available));
            }

            List notes = (List) notesViewModel.notesData.getValue();
            if (notes != null) {
                // The pending list replaces all previous items, including any that were already
                // STARTED or COMPLETE.
                conflictsViewModel.updateConflicts(pending, notes);
            }
        }
    }

    /**
     * Events are one-shot. The first call takes the value and marks the holder consumed; later
     * calls with the same holder get null and show nothing. A redelivered LiveData value therefore
     * opens no second dialog.
     */
    public final void onConflictEvent(ValueHolder<? extends ConflictsViewModel.ConflictsEvent> valueHolder) {
        Intrinsics.checkNotNullParameter(valueHolder, "event");
        Object value;
        if (valueHolder.consumed) {
            value = null;
        }
        else {
            valueHolder.consumed = true;
            value = valueHolder.value;
        }

        ConflictsViewModel.ConflictsEvent event = (ConflictsViewModel.ConflictsEvent) value;
        if (event instanceof ConflictsViewModel.ConflictsEvent.SingleConflict) {
            // Installed as the view model's single-conflict listener, built around this
            // coordinator, before the dialog appears.
            ConflictsViewModel.SingleConflictListener resolutionHandler = new ConflictResolutionHandler(this);
            conflictsViewModel.singleConflictListener = resolutionHandler;
            DialogFragment dialogFragment = new ConflictDialogFragment();
            // Not cancelable, so a back press or an outside touch does not close it.
            dialogFragment.setCancelable(false);
            dialogFragment.show(activity.getSupportFragmentManager(), "single_conflict_fragment");
        }
        else if (event instanceof ConflictsViewModel.ConflictsEvent.MultipleConflicts) {
            // Phones get a bottom sheet, tablets a centered dialog
            if (!activity.getResources().getBoolean(R.bool.isTablet)) {
                DialogFragment dialogFragment = new ConflictsBottomSheet();
                dialogFragment.setCancelable(false);
                dialogFragment.show(activity.getSupportFragmentManager(), "conflicts_fragment");
            }
            else {
                DialogFragment dialogFragment = new ConflictsDialog();
                dialogFragment.setCancelable(false);
                dialogFragment.show(activity.getSupportFragmentManager(), "conflicts_fragment");
            }
        }

    }
}
