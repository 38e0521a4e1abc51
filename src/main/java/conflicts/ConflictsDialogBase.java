/*
 * Holds the view and view-model work shared by the phone and tablet multi-conflict UIs. createView
 * inflates the layout and keeps the list and both buttons. bind then fetches the activity-scoped
 * ConflictsViewModel and builds the adapter from the current conflicts with per-item keep
 * handlers. It also subscribes to the conflicts list and queue state. createView must run first,
 * because bind only attaches the adapter and click listeners to views it already holds.
 */
package conflicts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.nimbus.CallbackObserver;
import clicks.IndexedClickListener;
import app.document.ValueHolder;
import app.settings.listeners.LiveDataObserverCallback;
import app.ui.TaggedClickListener;

import com.renreria.notes.R;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class ConflictsDialogBase {
    /**
     * Null until bind, and null again after the owning fragment's onDestroyView; observers check
     * it before use.
     */
    public ConflictsAdapter adapter;
    public Button keepAllLocalButton;
    public Button keepAllServerButton;
    public RecyclerView conflictsList;
    /**
     * The owning fragment; ConflictsStateObserver asks it for the dialog to dismiss.
     */
    public final ConflictDialogFactory dialogProvider;
    /**
     * Set in bind; onDismissed throws if it is called before that.
     */
    public ConflictsViewModel viewModel;

    public ConflictsDialogBase(ConflictDialogFactory factory) {
        Intrinsics.checkNotNullParameter(factory, "dialogProvider");
        this.dialogProvider = factory;
    }

    public final View createView(LayoutInflater inflater, ViewGroup vg) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment attaches the returned view itself.
        View view = inflater.inflate(R.layout.dialog_conflicts_multiple, vg, false);
        this.conflictsList = (RecyclerView) view.findViewById(R.id.conflicts_dialog_recycler_view);
        this.keepAllLocalButton = (Button) view.findViewById(R.id.conflicts_dialog_keep_all_local_btn);
        this.keepAllServerButton = (Button) view.findViewById(R.id.conflicts_dialog_keep_all_server_btn);
        return view;
    }

    /**
     * Clearing dialogShown lets the next updateConflicts post a new conflicts event if unresolved
     * items remain.
     */
    public final void onDismissed() {
        ConflictsViewModel conflictsViewModel = this.viewModel;
        if (conflictsViewModel != null) {
            conflictsViewModel.dialogShown = false;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }

    public final void bind(FragmentActivity activity, LifecycleOwner lifecycleOwner) {
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        // Scoped to the activity, so the instance survives this fragment and is shared with
        // anything else that requests it from the same activity.
        ViewModel viewModel = new ViewModelProvider(activity).get(ConflictsViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(viewMo\u2026ionViewModel::class.java)");
        ConflictsViewModel conflictsViewModel = (ConflictsViewModel) viewModel;
        this.viewModel = conflictsViewModel;
        // Seeds the adapter with the list already published, or with an empty list before any
        // update.
        List<ConflictItem> items = (List) this.viewModel.conflicts.getValue();
        if (items == null) {
            items = (List) EmptyList.INSTANCE;
        }
        ConflictsViewModel conflictsViewModel2 = this.viewModel;
        if (conflictsViewModel2 != null) {
            KeepLocalHandler keepLocalAction = new KeepLocalHandler(conflictsViewModel2); // ConflictsViewModel::onKeepLocalClicked
            ConflictsViewModel conflictsViewModel3 = this.viewModel;
            if (conflictsViewModel3 != null) {
                KeepServerHandler keepServerAction = new KeepServerHandler(conflictsViewModel3); // ConflictsViewModel::onKeepServerClicked
                // The adapter is built before the observers are added, so the first delivered list
                // finds it non-null.
                this.adapter = new ConflictsAdapter(items, keepLocalAction, keepServerAction);
                ConflictsViewModel conflictsViewModel4 = this.viewModel;
                if (conflictsViewModel4 != null) {
                    LiveData<List<ConflictItem>> conflicts = conflictsViewModel4.conflicts;
                    ConflictsListObserver listObserverChange = new ConflictsListObserver(this);
                    // Each new conflicts list is resubmitted to the adapter.
                    conflicts.observe(lifecycleOwner, new CallbackObserver(7, listObserverChange));
                    ConflictsViewModel conflictsViewModel5 = this.viewModel;
                    if (conflictsViewModel5 != null) {
                        LiveData<ValueHolder<ConflictsViewModel.QueueState>> queueState = conflictsViewModel5.queueState;
                        ConflictsStateObserver stateObserverEvent = new ConflictsStateObserver(this);
                        // Queue-state events disable the keep-all buttons or close the dialog.
                        queueState.observe(lifecycleOwner, new LiveDataObserverCallback(4, stateObserverEvent));
                        RecyclerView recyclerView = this.conflictsList;
                        if (recyclerView != null) {
                            recyclerView.setAdapter(this.adapter);
                            // With no item animator, status changes redraw rows without change
                            // animations.
                            recyclerView.setItemAnimator(null);
                        }
                        View view = this.keepAllLocalButton;
                        if (view != null) {
                            // The keep-all buttons get click listeners built around this base.
                            view.setOnClickListener(new IndexedClickListener(17, this));
                        }
                        View view2 = this.keepAllServerButton;
                        if (view2 != null) {
                            view2.setOnClickListener(new TaggedClickListener(19, this));
                            return;
                        }
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
}
