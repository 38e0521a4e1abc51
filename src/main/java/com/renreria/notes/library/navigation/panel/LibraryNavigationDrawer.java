/*
 * Side navigation drawer that inflates its own layout, binds its required item views and a topic
 * list, and passes topic, account and sync-state updates from the TopicListView contract on to
 * those views. Construction must finish binding before any other method runs, because every update
 * goes through viewBinding or the shared TopicsAdapter. Topic operations are handed to the adapter
 * that the recycler displays. Account and sync calls rewrite the user and login rows, and
 * showAccount always follows up with a matching showSyncState. At most one view is marked
 * selected, tracked in selectedView.
 */
package com.renreria.notes.library.navigation.panel;

import app.auth.UserInfo;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import androidx.core.view.ViewKt;

import com.google.android.material.navigation.NavigationView;
import com.renreria.notes.R;
import com.renreria.notes.core.model.Topic;

import app.notes.list.CloudSyncState;

import app.ink.NavigationStyleables;

import databinding.LibraryNavigationDrawerBinding;

import settings.TopicCallback;

import settings.TopicsAdapter;

import app.library.navigation.TopicListView;

import java.text.DateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

public final class LibraryNavigationDrawer extends NavigationView implements TopicListView {
    /**
     * Holds the six required children found in the constructor; it is never null once construction
     * returns, because a missing child throws before it is assigned.
     */
    public final LibraryNavigationDrawerBinding viewBinding;
    /**
     * The single view currently in the selected state, or null when nothing is selected.
     */
    public View selectedView;
    /**
     * The recycler is given this instance once, in the constructor; the topic methods below always
     * reach it through getTopicsAdapter.
     */
    public TopicsAdapter topicsAdapter = new TopicsAdapter(R.layout.navigation_panel_topic_list_item_layout);

    public LibraryNavigationDrawer(Context context) {
        // Mask 6 has bit 2 set, so the three-argument constructor replaces attrs with null.
        this(context, null, 6);
    }

    public LibraryNavigationDrawer(Context context, AttributeSet attrs) {
        // Mask 4 leaves bit 2 clear, so the given attrs are kept and read for the initial
        // selection.
        this(context, attrs, 4);
    }

    // mask marks omitted arguments; bit 2 means attrs falls back to null
    public LibraryNavigationDrawer(final Context context, AttributeSet attrs, int mask) {
        // Bit 2 is tested twice because the superclass call must come first; the default style
        // attribute passed is always 0.
        super(context, (mask & 2) != 0 ? null : attrs, 0);
        if ((mask & 2) != 0) {
            attrs = null;
        }
        new LinkedHashMap();
        // Inflated with attachToRoot false and then added explicitly, so the layout root becomes a
        // child of this NavigationView.
        View view = LayoutInflater.from(context).inflate(R.layout.library_navigation_drawer_layout, this, false);
        addView(view);
        // missingId is advanced before each lookup, so when a lookup fails it names that first
        // absent child; the checks run in a fixed order and stop at the first miss.
        int missingId = R.id.cloudItemDiveder;
        // The divider is only checked for presence and is not kept in the binding.
        if (ViewBindings.findChildViewById(view, R.id.cloudItemDiveder) != null) {
            missingId = R.id.libraryItem;
            NavigationPanelItemView navigationPanelItemView = (NavigationPanelItemView) ViewBindings.findChildViewById(view, R.id.libraryItem);
            if (navigationPanelItemView != null) {
                missingId = R.id.loginItem;
                NavigationPanelItemView navigationPanelItemView2 = (NavigationPanelItemView) ViewBindings.findChildViewById(view, R.id.loginItem);
                if (navigationPanelItemView2 != null) {
                    missingId = R.id.settingsItem;
                    NavigationPanelItemView navigationPanelItemView3 = (NavigationPanelItemView) ViewBindings.findChildViewById(view, R.id.settingsItem);
                    if (navigationPanelItemView3 != null) {
                        missingId = R.id.settingsItemDiveder;
                        if (ViewBindings.findChildViewById(view, R.id.settingsItemDiveder) != null) {
                            missingId = R.id.topicsItem;
                            NavigationPanelItemView navigationPanelItemView4 = (NavigationPanelItemView) ViewBindings.findChildViewById(view, R.id.topicsItem);
                            if (navigationPanelItemView4 != null) {
                                missingId = R.id.topicsRecyclerView;
                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.topicsRecyclerView);
                                if (recyclerView != null) {
                                    missingId = R.id.userInfoItem;
                                    NavigationPanelItemView navigationPanelItemView5 = (NavigationPanelItemView) ViewBindings.findChildViewById(view, R.id.userInfoItem);
                                    if (navigationPanelItemView5 != null) {
                                        this.viewBinding = new LibraryNavigationDrawerBinding(navigationPanelItemView, navigationPanelItemView2, navigationPanelItemView3, navigationPanelItemView4, recyclerView, navigationPanelItemView5);
                                        // Index 0 is read as a resource id with default -1, which
                                        // is View.NO_ID and makes findViewById return null, so
                                        // without the attribute nothing starts selected.
                                        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attrs, NavigationStyleables.LIBRARY_NAVIGATION_DRAWER, 0, 0);
                                        try {
                                            setSelectedView(findViewById(obtainStyledAttributes.getResourceId(0, -1)));
                                        } finally {
                                            // Recycled in finally so the TypedArray is released
                                            // even if selecting the view throws.
                                            obtainStyledAttributes.recycle();
                                        }
                                        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                                        recyclerView.setAdapter(getTopicsAdapter());
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required child is missing; the message carries that child's resource
        // name, for example the libraryItem name when only that view is absent.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void setSelectedView(View view) {
        // The previous view is cleared before the new one is marked, so passing the same view
        // again leaves it selected and passing null clears the selection.
        View view2 = this.selectedView;
        if (view2 != null) {
            view2.setSelected(false);
        }
        this.selectedView = view;
        if (view != null) {
            view.setSelected(true);
        }
    }

    @Override
    public void setSelectedView(Integer num) {
        View view;
        // A null id clears the selection; otherwise the id is resolved inside this drawer, and an
        // id with no match also clears it.
        if (num == null) {
            view = null;
        } else {
            num.intValue();
            view = findViewById(num);
        }
        setSelectedView(view);
    }

    public TopicsAdapter getTopicsAdapter() {
        return this.topicsAdapter;
    }

    public void setTopicsAdapter(TopicsAdapter topicsAdapter) {
        this.topicsAdapter = topicsAdapter;
    }

    @Override
    public final void selectTopic(Long topicId) {
        TopicsAdapter topicsAdapter = getTopicsAdapter();
        // lastSelectedId is reset first, so a null topicId leaves no topic highlighted;
        // notifyDataSetChanged then rebinds every row so both the old and the new highlight
        // redraw.
        topicsAdapter.lastSelectedId = null;
        if (topicId != null) {
            topicsAdapter.lastSelectedId = topicId.longValue();
        }
        topicsAdapter.notifyDataSetChanged();
    }

    @Override
    public void setTopics(List<Topic> list) {
        getTopicsAdapter().submitTopics(list);
    }

    @Override
    public final void openTopic(Topic topic) {
        getTopicsAdapter().addTopic(topic);
    }

    @Override
    public final void renameTopic(Topic topic) {
        getTopicsAdapter().updateTopic(topic);
    }

    @Override
    public final void deleteTopic(Topic topic) {
        getTopicsAdapter().removeTopic(topic);
    }

    @Override
    public final void setSelectedIds(List<Long> list) {
        getTopicsAdapter().removeTopicsById(list);
    }

    @Override
    public void setOnTopicClickListener(TopicCallback topicCallback) {
        // Stored on the adapter itself, so a later setTopicsAdapter call drops it unless it is set
        // again.
        getTopicsAdapter().listener = topicCallback;
    }

    @Override
    public void setClickListeners(View.OnClickListener onClickListener) {
        // One listener serves all five items, so it has to tell them apart by the clicked view.
        LibraryNavigationDrawerBinding libraryNavigationDrawerBinding = this.viewBinding;
        libraryNavigationDrawerBinding.libraryItem.setOnClickListener(onClickListener);
        libraryNavigationDrawerBinding.settingsItem.setOnClickListener(onClickListener);
        libraryNavigationDrawerBinding.loginItem.setOnClickListener(onClickListener);
        libraryNavigationDrawerBinding.topicsItem.setOnClickListener(onClickListener);
        libraryNavigationDrawerBinding.userInfoItem.setOnClickListener(onClickListener);
    }

    @Override
    public final void showAccount(UserInfo userInfo) {
        // A non-null user fills the user row with the formatted full name and the email and marks
        // sync as up to date; null hides the row and shows the NO_USER state on the login row.
        if (userInfo != null) {
            NavigationPanelItemView navigationPanelItemView = this.viewBinding.userInfoItem;
            Resources resources = getResources();
            String string = resources.getString(R.string.username_first_name_last_name, userInfo.firstName, userInfo.lastName);
            String str = userInfo.email;
            navigationPanelItemView.viewBinding.messageView.setText(string);
            navigationPanelItemView.viewBinding.titleView.setText(str);
            NavigationPanelItemView navigationPanelItemView2 = this.viewBinding.userInfoItem;
            ViewKt.setVisible(navigationPanelItemView2, true);
            showSyncState(CloudSyncState.SYNC_UP_TO_DATE);
            return;
        }
        NavigationPanelItemView navigationPanelItemView3 = this.viewBinding.userInfoItem;
        ViewKt.setVisible(navigationPanelItemView3, false);
        showSyncState(CloudSyncState.NO_USER);
    }

    @Override
    public final void showSyncState(CloudSyncState cloudSyncState) {
        NavigationPanelItemView navigationPanelItemView = this.viewBinding.loginItem;
        // Label, tooltip and icon all come from resource ids carried by the CloudSyncState value;
        // the drawable is loaded with a null theme.
        navigationPanelItemView.getTitle().setText(cloudSyncState.getLabelResId());
        navigationPanelItemView.setTooltip(navigationPanelItemView.getResources().getString(cloudSyncState.getTooltipTextResId()));
        ((ImageView) navigationPanelItemView.getCachedView(R.id.iconImageView)).setImageDrawable(navigationPanelItemView.getResources().getDrawable(cloudSyncState.getIconResId(), null));
        // Only the up-to-date state gets a subtitle, the current time in the default-locale
        // date-time format; every other state blanks it.
        if (cloudSyncState == CloudSyncState.SYNC_UP_TO_DATE) {
            DateFormat dateTimeInstance = DateFormat.getDateTimeInstance();
            ((TextView) navigationPanelItemView.getCachedView(R.id.subTitleTextView)).setText(dateTimeInstance.format(new Date()));
        } else {
            ((TextView) navigationPanelItemView.getCachedView(R.id.subTitleTextView)).setText("");
        }
        TextView textView = (TextView) navigationPanelItemView.getCachedView(R.id.subTitleTextView);
        // Visibility follows the same test, so the blank subtitle of any other state is hidden.
        ViewKt.setVisible(textView, cloudSyncState == CloudSyncState.SYNC_UP_TO_DATE);
    }
}
