/*
 * Keeps the conflict entries and turns them into the list the UI shows, plus one-shot events and
 * queue states. updateConflicts stores the new items, pairs each with its note by cloud id and
 * publishes ConflictItems. It raises a single- or multiple-conflict event once per shown dialog,
 * reports queue progress while a dialog is shown, and clears resolving when nothing is STARTED.
 * dialogShown ties this to the UI: posting an event sets it, and the dialog's onDismissed clears
 * it.
 */
package conflicts;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.renreria.notes.core.model.Note;

import kotlin.NoWhenBranchMatchedException;
import app.document.ValueHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class ConflictsViewModel extends AndroidViewModel {
    /**
     * May be null; the keep handlers then skip resolve but still set resolving.
     */
    public ConflictActions actions;
    public SingleConflictListener singleConflictListener;
    /**
     * True from posting an event until the dialog's onDismissed. While true, no new event is
     * posted and queue states are reported instead.
     */
    public boolean dialogShown;
    /**
     * Set by the keep handlers; cleared by updateConflicts once no item is STARTED.
     */
    public boolean resolving;
    public List<BookItem> items = (List) EmptyList.INSTANCE;
    public final MutableLiveData<List<ConflictItem>> mutableConflicts = new MutableLiveData<>();
    /**
     * The same LiveData object as the mutable field, under a second name; the two pairs below
     * follow the same pattern.
     */
    public final MutableLiveData conflicts = this.mutableConflicts;
    public final MutableLiveData<ValueHolder<ConflictsEvent>> mutableEvents = new MutableLiveData<>();
    public final MutableLiveData<ValueHolder<ConflictsEvent>> events = this.mutableEvents;
    public final MutableLiveData<ValueHolder<QueueState>> mutableQueueState = new MutableLiveData<>();
    public final MutableLiveData<ValueHolder<QueueState>> queueState = this.mutableQueueState;

    public interface ConflictActions {
        void resolveAll(ArrayList items, ConflictChoice choice);

        void resolve(long noteId, String cloudId, String cloudDate, ConflictChoice choice);
    }

    public enum QueueState {
        NO_MORE_PENDING, ALL_DONE
    }

    public static abstract class ConflictsEvent {

        public static final class SingleConflict extends ConflictsEvent {
            public static final SingleConflict INSTANCE = new SingleConflict();
        }

        public static final class MultipleConflicts extends ConflictsEvent {
            public static final MultipleConflicts INSTANCE = new MultipleConflicts();
        }

        public ConflictsEvent() {
        }
    }

    public interface SingleConflictListener {
        void onResolve(long noteId, String cloudId, String cloudDate, ConflictChoice choice);
    }

    public ConflictsViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    /**
     * Needs the full notes list. An item with no note of the same cloud id, or whose matched note
     * has a null cloud id, produces no ConflictItem. Example: items for ids A and B with a note
     * only for A give one ConflictItem, so a SingleConflict event is posted although two items are
     * unresolved.
     */
    public final void updateConflicts(ArrayList items, List list) {
        this.items = items;
        ArrayList<ConflictItem> conflicts = new ArrayList<>();
        Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            BookItem item = (BookItem) iterator.next();
            Iterator iterator2 = list.iterator();
            ConflictItem staticFactory = null;
            // Only the first note with the same cloud id is considered
            while (iterator2.hasNext()) {
                Note note = (Note) iterator2.next();
                boolean matches = Intrinsics.areEqual(note.getCloudId(), item.cloudId);
                if (matches) {
                    String cloudId = note.getCloudId();
                    if (cloudId != null) {
                        long id = note.getId();
                        String title = note.getTitle();
                        long lastModificationDate = note.getLastModificationDate();
                        String cloudDate = item.cloudDate;
                        ConflictItem.Status status;
                        // COMPLETE, FAILED and IGNORED all show as DONE, so the UI cannot tell
                        // them apart.
                        switch (item.status) {
                            case PENDING:
                                status = ConflictItem.Status.PENDING;
                                break;
                            case STARTED:
                                status = ConflictItem.Status.IN_PROGRESS;
                                break;
                            case COMPLETE:
                            case FAILED:
                            case IGNORED:
                                status = ConflictItem.Status.DONE;
                                break;
                            default:
                                throw new NoWhenBranchMatchedException();
                        }
                        staticFactory = new ConflictItem(id, cloudId, title, lastModificationDate, cloudDate, status);
                    }
                    break;
                }
            }
            if (staticFactory != null) {
                conflicts.add(staticFactory);
            }
        }
        // postValue delivers on the main thread later; if it is posted again before then, only the
        // newest list arrives.
        this.mutableConflicts.postValue(conflicts);
        if (!this.dialogShown) {
            boolean hasUnresolvedv2;
            if (!items.isEmpty()) {
                Iterator it2 = items.iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        hasUnresolvedv2 = false;
                        break;
                    }
                    // A null strategy means no choice yet; one such item is enough to raise an
                    // event.
                    if (((BookItem) it2.next()).strategy == null) {
                        hasUnresolvedv2 = true;
                        break;
                    }
                }
            } else {
                hasUnresolvedv2 = false;
            }
            if (hasUnresolvedv2 && !conflicts.isEmpty()) {
                // The event kind is chosen from the matched ConflictItems, not from the raw items.
                ConflictsEvent event = conflicts.size() == 1 ? ConflictsEvent.SingleConflict.INSTANCE : ConflictsEvent.MultipleConflicts.INSTANCE;
                this.dialogShown = true;
                this.mutableEvents.postValue(new ValueHolder<>(event));
            }
        }
        if (this.dialogShown) {
            // allDone starts false for an empty list, so an empty list never reports ALL_DONE.
            boolean allDone = !conflicts.isEmpty();
            boolean noPending = conflicts.isEmpty();
            Iterator it3 = conflicts.iterator();
            while (it3.hasNext()) {
                ConflictItem item2 = (ConflictItem) it3.next();
                boolean allDone2 = allDone && item2.status == ConflictItem.Status.DONE;
                allDone = allDone2;
                // noPending ends true when the list is empty or any item is still PENDING.
                // Example: [DONE, IN_PROGRESS] gives allDone false and noPending false, so
                // NO_MORE_PENDING is posted. [DONE, DONE] gives allDone true.
                noPending = (noPending || item2.status == ConflictItem.Status.PENDING) ? true : false;
            }
            if (allDone) {
                // Both states are set with setValue in one main-thread task, so observers get
                // NO_MORE_PENDING and then ALL_DONE. Two postValue calls in a row could deliver
                // only the second.
                new Handler(Looper.getMainLooper()).post(() -> {
                    this.mutableQueueState.setValue(new ValueHolder<>(QueueState.NO_MORE_PENDING));
                    this.mutableQueueState.setValue(new ValueHolder<>(QueueState.ALL_DONE));
                });
            } else if (!noPending) {
                this.mutableQueueState.postValue(new ValueHolder<>(QueueState.NO_MORE_PENDING));
            }
        }
        // Cleared only when no item is STARTED, for example after completeConflict turns the last
        // STARTED entry into COMPLETE.
        boolean any = false;
        if (!items.isEmpty()) {
            Iterator it4 = items.iterator();
            while (true) {
                if (!it4.hasNext()) {
                    break;
                }
                if (((BookItem) it4.next()).status == ItemStatus.STARTED) {
                    any = true;
                    break;
                }
            }
        }
        if (!any) {
            this.resolving = false;
        }
    }
}
