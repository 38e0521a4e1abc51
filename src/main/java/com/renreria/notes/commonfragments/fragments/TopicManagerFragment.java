/*
 * Shows a dialog that lists topics in a RecyclerView, with a text field and a create button, and
 * refreshes the notes list when it closes. onCreateView inflates the layout. onViewCreated wires
 * the adapter, buttons and text watcher, using the selected note IDs from the arguments.
 * onActivityCreated then sizes the dialog, sets up either the toolbar or the tablet title, gets
 * activity-scoped view models and attaches LiveData observers. View lookups go through a cache
 * that onDestroyView clears, so views from a destroyed layout are never returned.
 */
package com.renreria.notes.commonfragments.fragments;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewKt;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.FragmentKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import com.renreria.notes.R;
import com.renreria.notes.core.model.Topic;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import lasso.LassoClickListener;
import app.ui.TaggedClickListener;
import navigation.NavViewModel;
import navigation.NavViewModelFactory;
import prefs.PreferencesStore;
import settings.TopicsAdapter;
import app.sync.SyncViewModel;
import app.ui2.ObserverAdapter;
import app.ui2.TopicInsertHandler;
import app.ui2.TopicNameWatcher;
import app.ui2.TopicRemoveHandler;
import app.ui2.TopicSelectionListener;
import app.ui2.TopicsListUpdater;
import notes.viewmodel.NoteViewModel2;
import notes.viewmodel.TopicViewModel;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

/**
 * A DialogFragment that allows the user to manage topics.
 */
public final class TopicManagerFragment extends DialogFragment {
    public static final int COMPANION_STUB = 0;

    /**
     * The IDs of the notes that are currently selected.
     */
    public final Lazy selectedNoteIdsProvider = LazyKt.lazy(new Function0<long[]>() {
        @Override
        public final long[] invoke() {
            // requireArguments throws when the fragment has no arguments; a missing key yields a
            // null array. Being lazy, it is first read in onViewCreated.
            long[] longArray = requireArguments().getLongArray("selectedNoteIds");
            return longArray;
        }
    });
    /**
     * The ID of the parent topic.
     */
    public final Lazy parentTopicIdProvider = LazyKt.lazy(new Function0() {
        @Override
        public final Object invoke() {
            // Falls back to -1 when the key is absent. The raw Function0 returns a boxed Long,
            // which is why onDismiss casts the value to Number.
            return requireArguments().getLong("parentTopicId", -1L);
        }
    });
    /**
     * The TopicsAdapter instance to use for displaying the topics.
     */
    public TopicsAdapter topicsAdapter;
    /**
     * The TopicViewModel instance to use for accessing the topics.
     */
    public TopicViewModel topicViewModel;
    /**
     * The NoteViewModel2 instance to use for accessing the notes.
     */
    public NoteViewModel2 notesViewModel;
    /**
     * The SyncViewModel instance to use for accessing the sync data.
     */
    public SyncViewModel syncViewModel;
    /**
     * The cache of views.
     */
    public LinkedHashMap viewCache = new LinkedHashMap();

    public TopicManagerFragment() {
    }

    /**
     * Returns the cached view for the ID, or else looks it up in the fragment's root view. Only
     * non-null results are cached, so an ID that is not found, or a lookup before the view exists,
     * returns null and is retried on the next call.
     */
    public final View findViewCached(int viewId) {
        // The raw map is keyed by the autoboxed Integer of the view ID.
        View view = (View) viewCache.get(viewId);
        if (view == null) {
            View container = getView();
            if (container == null || (view = container.findViewById(viewId)) == null) {
                view = null;
            } else {
                viewCache.put(viewId, view);
            }
        }
        return view;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Portrait passes percentages 70 and 70; any other orientation passes 40 and 90.
        int screenOrientation = requireActivity().getResources().getConfiguration().orientation;
        if (screenOrientation == Configuration.ORIENTATION_PORTRAIT) {
            app.ink.LazyKt.setDialogSizePercent(this, 70, 70);
        } else {
            app.ink.LazyKt.setDialogSizePercent(this, 40, 90);
        }

        boolean isTablet = getResources().getBoolean(R.bool.isTablet);
        // On phones the toolbar becomes the support action bar, with a close icon and title. On
        // tablets the toolbar is hidden and a separate title view is shown.
        if (!isTablet) {
            // The host activity must be an AppCompatActivity, or this cast throws.
            AppCompatActivity act = (AppCompatActivity) this.requireActivity();
            ((Toolbar) this.findViewCached(R.id.topicManagerToolbar)).setNavigationIcon(R.drawable.ic_btn_close);
            ((Toolbar) this.findViewCached(R.id.topicManagerToolbar)).setTitle(act.getString(R.string.topic_manager_title));
            // The action bar must be set before getSupportActionBar can return it. Enabling the
            // home button routes taps on the close icon to onOptionsItemSelected as the home item.
            act.setSupportActionBar((Toolbar) this.findViewCached(R.id.topicManagerToolbar));
            ActionBar toolbarController = act.getSupportActionBar();
            if (toolbarController != null) {
                toolbarController.setHomeButtonEnabled(true);
            }
        } else {
            Toolbar toolbar = (Toolbar) this.findViewCached(R.id.topicManagerToolbar);
            ViewKt.setVisible(toolbar, false);
            TextView title = (TextView) this.findViewCached(R.id.topicManagerTitle);
            ViewKt.setVisible(title, true);
        }

        NavViewModel navViewModel = (NavViewModel) (new ViewModelProvider(this.requireActivity().getViewModelStore(), new NavViewModelFactory(this.requireActivity(), new PreferencesStore(this.requireContext()), savedInstanceState))).get(NavViewModel.class);
        // These view models are scoped to the activity, so other fragments of the same activity
        // share the same instances.
        topicViewModel = (new ViewModelProvider(this.requireActivity())).get(TopicViewModel.class);
        notesViewModel = (new ViewModelProvider(this.requireActivity())).get(NoteViewModel2.class);
        syncViewModel = (new ViewModelProvider(this.requireActivity())).get(SyncViewModel.class);
        // This runs after onViewCreated, so the adapter and views already exist when the observers
        // below are attached. Using the view lifecycle owner stops the observers when the view is
        // destroyed.
        this.topicViewModel.loadTopics();

        ((LiveData) this.topicViewModel.getTopics()).observe(this.getViewLifecycleOwner(), new ObserverAdapter(3, new TopicsListUpdater(this)));
        ((LiveData) this.topicViewModel.getSelectedTopic()).observe(this.getViewLifecycleOwner(), new ObserverAdapter(3, new TopicInsertHandler(this)));
        ((LiveData) this.topicViewModel.getTopicUpdate()).observe(this.getViewLifecycleOwner(), new ObserverAdapter(4, new TopicRemoveHandler(this)));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without this call, onOptionsItemSelected would not be invoked for this fragment.
        this.setHasOptionsMenu(true);
        return inflater.inflate(R.layout.fragment_topic_manager, container, false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache drops references to views of the destroyed layout, so a recreated
        // view is looked up afresh.
        this.viewCache.clear();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // 16908332 is android.R.id.home, the toolbar's navigation icon. The method returns true
        // for every item, so all menu selections are consumed.
        if (item.getItemId() == 16908332) {
            FragmentKt.findNavController(this).navigateUp();
        }

        return true;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        LinearLayoutManager liManager = new LinearLayoutManager(this.getContext());
        TopicsAdapter adapter = new TopicsAdapter(R.layout.topic_manager_topic_list_item);
        this.topicsAdapter = adapter;
        long[] selectedNoteIds = (long[]) this.selectedNoteIdsProvider.getValue();
        // The adapter gets a set of the selected note IDs, or null when the argument was absent.
        adapter.selectedNoteIds = selectedNoteIds != null ? ArraysKt.toSet(selectedNoteIds) : null;

        this.topicsAdapter.listener = new TopicSelectionListener(this);
        RecyclerView topicsList = (RecyclerView) this.findViewCached(R.id.topicsManagerRV);
        topicsList.setAdapter(this.topicsAdapter);
        ((RecyclerView) this.findViewCached(R.id.topicsManagerRV)).setLayoutManager(liManager);
        ((AppCompatButton) this.findViewCached(R.id.submitTopicsButton)).setOnClickListener(new TaggedClickListener(6, this));
        TextView createButton = (TextView) this.findViewCached(R.id.createButton);
        CharSequence topicName = ((AppCompatEditText) this.findViewCached(R.id.createTopicEditText)).getText();
        // Sets the initial enabled state from the current text: an empty or null field leaves the
        // button disabled.
        createButton.setEnabled(!(topicName == null || topicName.length() == 0));
        TextView textInput = (AppCompatEditText) this.findViewCached(R.id.createTopicEditText);
        textInput.addTextChangedListener(new TopicNameWatcher(this));
        ((TextView) this.findViewCached(R.id.createButton)).setOnClickListener(new LassoClickListener(7, this));
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Looks up the topic whose ID matches the parentTopicId argument (-1 when absent). Only
        // when that topic exists and has note IDs is the notes list updated with them.
        Topic topic = this.topicViewModel.getTopic(((Number) this.parentTopicIdProvider.getValue()).longValue());
        List embeddedNoteIds = null;
        Set<Long> noteIds;
        if (topic != null && (noteIds = topic.getNoteIds()) != null) {
            embeddedNoteIds = CollectionsKt.toList(noteIds);
        }

        if (embeddedNoteIds != null) {
            this.notesViewModel.updateNotesList(embeddedNoteIds);
        }

    }

}
