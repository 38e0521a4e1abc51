/*
 * Collapsible navigation rail built on MotionLayout. It inflates its own layout, binds its
 * required children, and serves the same TopicListView contract as the drawer: topic changes go to
 * a shared TopicsAdapter, and account and sync updates rewrite the user and login rows. Expanding
 * or collapsing shows or hides the item text and the topic list. The new-note button's tooltip is
 * recomputed whenever the expanded argument or the selected view changes. After binding, the
 * constructor attaches a transition listener to the inflated MotionLayout and sets up focus either
 * at once or through a layout listener.
 */
package com.renreria.notes.library.navigation.panel;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.renreria.notes.R;
import com.renreria.notes.core.model.Topic;

import androidx.viewbinding.ViewBindings;

import androidx.core.view.ViewKt;

import app.ink.LazyKt;

import app.ink.NavigationStyleables;

import app.auth.UserInfo;

import app.notes.list.CloudSyncState;

import databinding.LibraryNavigationRailBinding;

import settings.TopicCallback;
import settings.TopicsAdapter;

import app.library.navigation.TopicListView;
import app.library.navigation.RailFocusListener;
import app.library.navigation.RailLayoutListener;
import app.library.navigation.RailMotionListener;

import java.text.DateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

public final class LibraryNavigationRail extends MotionLayout implements TopicListView {
    /**
     * Built once in the constructor; a missing required child throws before it is assigned, so it
     * is never null afterwards.
     */
    public final LibraryNavigationRailBinding viewBinding;
    /**
     * The single selected view, or null; its id also decides which new-note tooltip is used.
     */
    public View selectedView;
    /**
     * Read when the constructor computes the new-note tooltip; it starts false, so that first
     * tooltip is the collapsed one.
     */
    public boolean expanded;
    /**
     * Attached to the topics recycler once, in the constructor.
     */
    public TopicsAdapter topicsAdapter = new TopicsAdapter(R.layout.navigation_panel_topic_list_item_layout);

    public LibraryNavigationRail(final Context context, AttributeSet attrs) {
        super(context, attrs);
        new LinkedHashMap();
        // Inflated unattached and added by hand; the root itself is later cast to MotionLayout, so
        // the layout root has to be one.
        View view = LayoutInflater.from(context).inflate(R.layout.library_navigation_rail_layout, this, false);
        addView(view);
        // missingId always holds the id being checked, so on the first failed lookup it names that
        // absent child and the later lookups are skipped.
        int missingId = R.id.CL;
        // CL and the two separators are only checked for presence and are not kept in the binding.
        if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.CL)) != null) {
            missingId = R.id.libraryButton;
            NavigationPanelItemView navigationPanelItemView = (NavigationPanelItemView) ViewBindings.findChildViewById(view, R.id.libraryButton);
            if (navigationPanelItemView != null) {
                missingId = R.id.loginItem;
                NavigationPanelItemView navigationPanelItemView2 = (NavigationPanelItemView) ViewBindings.findChildViewById(view, R.id.loginItem);
                if (navigationPanelItemView2 != null) {
                    final MotionLayout motionLayout = (MotionLayout) view;
                    missingId = R.id.newNoteButton;
                    ExtendedFloatingActionButton extendedFloatingActionButton = (ExtendedFloatingActionButton) ViewBindings.findChildViewById(view, R.id.newNoteButton);
                    if (extendedFloatingActionButton != null) {
                        missingId = R.id.settingsItem;
                        NavigationPanelItemView navigationPanelItemView3 = (NavigationPanelItemView) ViewBindings.findChildViewById(view, R.id.settingsItem);
                        if (navigationPanelItemView3 != null) {
                            missingId = R.id.settingsSeparator;
                            if (ViewBindings.findChildViewById(view, R.id.settingsSeparator) != null) {
                                missingId = R.id.toggleSizeButton;
                                NavigationPanelItemView navigationPanelItemView4 = (NavigationPanelItemView) ViewBindings.findChildViewById(view, R.id.toggleSizeButton);
                                if (navigationPanelItemView4 != null) {
                                    missingId = R.id.topicsButton;
                                    NavigationPanelItemView navigationPanelItemView5 = (NavigationPanelItemView) ViewBindings.findChildViewById(view, R.id.topicsButton);
                                    if (navigationPanelItemView5 != null) {
                                        missingId = R.id.topicsRecyclerView;
                                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.topicsRecyclerView);
                                        if (recyclerView != null) {
                                            missingId = R.id.userInfoItem;
                                            NavigationPanelItemView navigationPanelItemView6 = (NavigationPanelItemView) ViewBindings.findChildViewById(view, R.id.userInfoItem);
                                            if (navigationPanelItemView6 != null) {
                                                missingId = R.id.userSeparator;
                                                if (ViewBindings.findChildViewById(view, R.id.userSeparator) != null) {
                                                    this.viewBinding = new LibraryNavigationRailBinding(navigationPanelItemView, navigationPanelItemView2, motionLayout, extendedFloatingActionButton, navigationPanelItemView3, navigationPanelItemView4, navigationPanelItemView5, recyclerView, navigationPanelItemView6);
                                                    // Index 0 is read as an id with default -1
                                                    // (View.NO_ID), which matches no view, so nothing is
                                                    // selected when the attribute is absent.
                                                    TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attrs, NavigationStyleables.LIBRARY_NAVIGATION_RAIL, 0, 0);
                                                    try {
                                                        setSelectedView(findViewById(obtainStyledAttributes.getResourceId(0, -1)));
                                                    } finally {
                                                        // Recycled in finally so the TypedArray is released
                                                        // even if selection throws.
                                                        obtainStyledAttributes.recycle();
                                                    }
                                                    // expanded still holds its default false here, so
                                                    // the button gets the collapsed-state tooltip.
                                                    updateNewNoteTooltip(this.expanded);
                                                    // Listens to transitions of the inflated
                                                    // MotionLayout root, which is a child of this rail
                                                    // rather than the rail itself.
                                                    motionLayout.addTransitionListener(new RailMotionListener(this));
                                                    recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
                                                    recyclerView.setAdapter(getTopicsAdapter());
                                                    // take focus once laid out
                                                    if (!isLaidOut() || isLayoutRequested()) {
                                                        // Before the first completed layout, or while one is
                                                        // pending, the work is handed to RailLayoutListener
                                                        // and the immediate focus steps below are skipped.
                                                        addOnLayoutChangeListener(new RailLayoutListener(this));
                                                        return;
                                                    }
                                                    // The rail becomes focusable before requestFocus,
                                                    // and the focus listener is attached first so it is
                                                    // already in place when focus arrives.
                                                    setFocusable(true);
                                                    setOnFocusChangeListener(new RailFocusListener(this));
                                                    requestFocus();
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required child is missing; the message carries that child's resource
        // name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void setSelectedView(View view) {
        // Clears the previous view before marking the new one, so null clears the selection. It
        // then refreshes the new-note tooltip, whose text depends on whether topicsButton is
        // selected.
        View view2 = this.selectedView;
        if (view2 != null) {
            view2.setSelected(false);
        }
        this.selectedView = view;
        if (view != null) {
            view.setSelected(true);
        }
        updateNewNoteTooltip(this.expanded);
    }

    @Override
    public void setSelectedView(Integer num) {
        View view;
        // A null id clears the selection; an id with no match inside the rail does the same.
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

    public final void setExpanded(boolean expanded) {
        // Shows the topic list and each item's text only when expanded; false hides the list and
        // reduces every item through setContentVisible. The tooltip is then recomputed from the
        // argument, not from the stored field.
        LibraryNavigationRailBinding libraryNavigationRailBinding = this.viewBinding;
        RecyclerView recyclerView = libraryNavigationRailBinding.topicsRecyclerView;
        ViewKt.setVisible(recyclerView, expanded);
        libraryNavigationRailBinding.userInfoItem.setContentVisible(expanded);
        libraryNavigationRailBinding.loginItem.setContentVisible(expanded);
        libraryNavigationRailBinding.libraryButton.setContentVisible(expanded);
        libraryNavigationRailBinding.topicsButton.setContentVisible(expanded);
        libraryNavigationRailBinding.toggleSizeButton.setContentVisible(expanded);
        libraryNavigationRailBinding.settingsItem.setContentVisible(expanded);
        updateNewNoteTooltip(expanded);
    }

    // the new-note button only needs a tooltip while the rail is collapsed
    public final void updateNewNoteTooltip(boolean expanded) {
        // Three outcomes: expanded gives null; collapsed with topicsButton selected passes no
        // shortcut resource; collapsed otherwise passes R.string.shortcut_new as the second
        // resource. For example, collapsed with libraryButton selected takes the last branch.
        View view = this.selectedView;
        boolean topicsSelected = false;
        if (view != null && view.getId() == R.id.topicsButton) {
            topicsSelected = true;
        }
        String str = null;
        if (!expanded) {
            if (topicsSelected) {
                Resources resources = getResources();
                str = LazyKt.getTooltipText(resources, R.string.new_note, null);
            } else {
                Resources resources2 = getResources();
                str = LazyKt.getTooltipText(resources2, R.string.new_note, R.string.shortcut_new);
            }
        }
        // A null value removes any tooltip the button already had.
        this.viewBinding.newNoteButton.setTooltipText(str);
    }

    @Override
    public final void selectTopic(Long topicId) {
        TopicsAdapter topicsAdapter = getTopicsAdapter();
        // lastSelectedId is reset first, so a null topicId leaves no topic highlighted;
        // notifyDataSetChanged rebinds every row so both the old and the new highlight redraw.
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
        // Stored on the adapter itself, so swapping adapters drops it unless it is set again.
        getTopicsAdapter().listener = topicCallback;
    }

    @Override
    public void setClickListeners(View.OnClickListener onClickListener) {
        // One listener handles every item and the new-note button, so it has to tell them apart by
        // the clicked view.
        LibraryNavigationRailBinding libraryNavigationRailBinding = this.viewBinding;
        libraryNavigationRailBinding.toggleSizeButton.setOnClickListener(onClickListener);
        libraryNavigationRailBinding.newNoteButton.setOnClickListener(onClickListener);
        libraryNavigationRailBinding.libraryButton.setOnClickListener(onClickListener);
        libraryNavigationRailBinding.topicsButton.setOnClickListener(onClickListener);
        libraryNavigationRailBinding.userInfoItem.setOnClickListener(onClickListener);
        libraryNavigationRailBinding.loginItem.setOnClickListener(onClickListener);
        libraryNavigationRailBinding.settingsItem.setOnClickListener(onClickListener);
        libraryNavigationRailBinding.userInfoItem.setOnClickListener(onClickListener);
    }

    @Override
    public final void showAccount(UserInfo userInfo) {
        // A non-null user fills the user row with the formatted name and the email and marks sync
        // as up to date; null hides the row and shows NO_USER on the login row.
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
        boolean upToDate = false;
        // Label, tooltip and icon all come from resource ids on the CloudSyncState value.
        navigationPanelItemView.getTitle().setText(cloudSyncState.getLabelResId());
        navigationPanelItemView.setTooltip(navigationPanelItemView.getResources().getString(cloudSyncState.getTooltipTextResId()));
        ((ImageView) navigationPanelItemView.getCachedView(R.id.iconImageView)).setImageDrawable(navigationPanelItemView.getResources().getDrawable(cloudSyncState.getIconResId(), null));
        // Only the up-to-date state shows the current time in the default-locale date-time format;
        // other states blank the subtitle.
        if (cloudSyncState == CloudSyncState.SYNC_UP_TO_DATE) {
            DateFormat dateTimeInstance = DateFormat.getDateTimeInstance();
            ((TextView) navigationPanelItemView.getCachedView(R.id.subTitleTextView)).setText(dateTimeInstance.format(new Date()));
        } else {
            ((TextView) navigationPanelItemView.getCachedView(R.id.subTitleTextView)).setText("");
        }
        TextView textView = (TextView) navigationPanelItemView.getCachedView(R.id.subTitleTextView);
        // upToDate mirrors the branch above, so the subtitle is visible only while it holds a
        // timestamp.
        if (cloudSyncState == CloudSyncState.SYNC_UP_TO_DATE) {
            upToDate = true;
        }
        ViewKt.setVisible(textView, upToDate);
    }
}
