/*
 * Publishes clipboard state to observers through two event streams. refreshSyncState reads the
 * shared ClipboardState and either posts the current selection or posts a snapshot of the copied
 * strokes and fragments. Each stream is exposed under two field names that refer to the same
 * MutableEvent, so a post made through one name is seen through the other.
 */
package notes.viewmodel;

import android.app.Application;
import androidx.lifecycle.AndroidViewModel;
import app.document.MutableEvent;
import app.identity.EntityId;
import clipboard.ClipboardState;
import ink.node.StrokeNode;
import ink.stroke.InkStrokeSet;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import clipboard.ClipboardSelection;

public final class ClipboardViewModel extends AndroidViewModel {
    /**
     * Created once in the constructor and read on every refresh; its source, selection and content
     * decide which event fires, if any.
     */
    public final ClipboardState searchState;
    public final MutableEvent<Pair<ConcurrentHashMap<EntityId, InkStrokeSet>, ArrayList<StrokeNode>>> syncSnapshots;
    /**
     * The same object as syncSnapshots, exposed without its type parameter.
     */
    public final MutableEvent syncSnapshotsLive;
    public final MutableEvent<ClipboardSelection> syncResults;
    public final MutableEvent<ClipboardSelection> syncResultsLive;

    public ClipboardViewModel(Application app) {
        super(app);
        Intrinsics.checkNotNullParameter(app, "app");
        MutableEvent<Pair<ConcurrentHashMap<EntityId, InkStrokeSet>, ArrayList<StrokeNode>>> mutableEvent = new MutableEvent<>();
        this.syncSnapshots = mutableEvent;
        this.syncSnapshotsLive = mutableEvent;
        MutableEvent<ClipboardSelection> mutableEvent2 = new MutableEvent<>();
        this.syncResults = mutableEvent2;
        this.syncResultsLive = mutableEvent2;
        this.searchState = new ClipboardState();
    }

    /**
     * When a selection is present and z is true, nothing is posted at all. Without a source or a
     * selection, a snapshot is posted only if the stroke map is non-empty; for example, content
     * with 0 strokes and 3 fragments posts nothing.
     */
    public final void refreshSyncState(boolean z) {
        ClipboardState clipboardState = this.searchState;
        ClipboardState.Source source = clipboardState.source;
        // With a source and a selection, publish the selection; otherwise publish a copy of the content.
        if ((source != null && source.data != null) && clipboardState.getSelection() != null) {
            if (!z) {
                ClipboardSelection selection = this.searchState.getSelection();
                this.syncResults.post(selection);
            }
        } else {
            ClipboardState.ClipboardContent content = clipboardState.content;
            ConcurrentHashMap<EntityId, InkStrokeSet> concurrentHashMap;
            if (content != null && content.strokes != null) {
                // Shallow-copies the strokes so the posted map keeps its entries when
                // content.strokes later changes. ConcurrentHashMap rejects null keys and values,
                // so a null entry in the source map throws here.
                concurrentHashMap = new ConcurrentHashMap<>(content.strokes);
            } else {
                concurrentHashMap = new ConcurrentHashMap<>();
            }
            ClipboardState.ClipboardContent content2 = clipboardState.content;
            ArrayList<StrokeNode> arrayList;
            if (content2 != null && content2.fragments != null) {
                // Also a shallow copy, so the posted list keeps its elements when the fragments
                // change later.
                arrayList = new ArrayList<>(content2.fragments);
            } else {
                arrayList = new ArrayList<>();
            }
            Pair<ConcurrentHashMap<EntityId, InkStrokeSet>, ArrayList<StrokeNode>> pair = new Pair<>(concurrentHashMap, arrayList);
            // Only the stroke count gates the post; fragments on their own never trigger one.
            if (concurrentHashMap.size() > 0) {
                this.syncSnapshots.post(pair);
            }
        }
    }
}
