package com.renreria.notes.uicommon.views;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.o_2;

import app.browse.view.DragReorderCallback;

import com.renreria.notes.R;

import app.collect.n_2;

import i0.e_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;

import menu.MenuItemModel;

import pages.PageListAdapter;
import pages.PageMenuAdapter;

import qf.Intrinsics;

/**
 * A horizontal page strip with drag reordering, URI-based selection and a menu strip below it.
 */
public final class BrowsePageView extends LinearLayout {
    public final PageListAdapter pageAdapter;
    public final PageMenuAdapter menuAdapter;
    public final DragReorderCallback touchCallback;
    public LinkedHashMap viewCache;

    public boolean selectionMode;

    /**
     * The flag 6 has bit 2 set, so the three-argument constructor passes null attrs.
     */
    public BrowsePageView(Context context) {
        this(context, null, 6);
        Intrinsics.h(context, "context");
    }

    /**
     * The flag 4 has bit 2 clear, so attrs reach the superclass.
     */
    public BrowsePageView(Context context, AttributeSet attrs) {
        this(context, attrs, 4);
        Intrinsics.h(context, "context");
    }

    public BrowsePageView(Context context, AttributeSet attrs, int i) {
        super(context, (i & 2) != 0 ? null : attrs, 0);
        Intrinsics.h(context, "context");
        this.viewCache = new LinkedHashMap();
        this.pageAdapter = new PageListAdapter(context);
        this.menuAdapter = new PageMenuAdapter();
        this.touchCallback = new DragReorderCallback();

        // Must run before any findCachedView call. Otherwise the lookups return null and the casts
        // that follow fail.
        inflate(context, R.layout.browse_pages_layout, this);
        ((RecyclerView) this.findCachedView(R.id.pageRecyclerView)).setLayoutManager(new LinearLayoutManager(0));
        ((RecyclerView) this.findCachedView(R.id.pageRecyclerView)).setAdapter(pageAdapter);

        // The adapter receives drag callbacks, so it is wired up before the helper attaches.
        this.touchCallback.listener = this.pageAdapter;
        o_2 itemTouchHelper = new o_2(this.touchCallback);
        // Attach the drag helper to the page list, detaching it from any previous list first.
        RecyclerView recyclerView = (RecyclerView) this.findCachedView(R.id.pageRecyclerView);
        RecyclerView attached = itemTouchHelper.p;
        // Attaching to the same list again changes nothing.
        if (attached != recyclerView) {
            if (attached != null) {
                attached.b0(itemTouchHelper);
                RecyclerView oldView = itemTouchHelper.p;
                RecyclerView.q_2 touchListener = itemTouchHelper.x;
                oldView.q.remove(touchListener);
                if (oldView.t == touchListener) {
                    oldView.t = null;
                }
                ArrayList childListeners = itemTouchHelper.p.O;
                if (childListeners != null) {
                    childListeners.remove(itemTouchHelper);
                }
                int size = itemTouchHelper.n.size();
                while (--size >= 0) {
                    o_2.f_2 recoverAnimation = (o_2.f_2) itemTouchHelper.n.get(0);
                    itemTouchHelper.k.a(itemTouchHelper.p, recoverAnimation.e);
                }
                itemTouchHelper.n.clear();
                itemTouchHelper.u = null;
                VelocityTracker velocityTracker = itemTouchHelper.r;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    itemTouchHelper.r = null;
                }
                o_2.e_2 gestureListener = itemTouchHelper.w;
                if (gestureListener != null) {
                    gestureListener.a = false;
                    itemTouchHelper.w = null;
                }
                if (itemTouchHelper.v != null) {
                    itemTouchHelper.v = null;
                }
            }
            // The new list is stored before listeners are added, because the registration code
            // below reads it from the helper.
            itemTouchHelper.p = recyclerView;
            if (recyclerView != null) {
                Resources resources = recyclerView.getResources();
                resources.getDimension(R.dimen.item_touch_helper_swipe_escape_velocity);
                resources.getDimension(R.dimen.item_touch_helper_swipe_escape_max_velocity);
                itemTouchHelper.o = ViewConfiguration.get(itemTouchHelper.p.getContext()).getScaledTouchSlop();
                itemTouchHelper.p.g(itemTouchHelper);
                RecyclerView newView = itemTouchHelper.p;
                RecyclerView.q_2 touchListener = itemTouchHelper.x;
                newView.q.add(touchListener);
                RecyclerView helperView = itemTouchHelper.p;
                if (helperView.O == null) {
                    helperView.O = new ArrayList<>();
                }
                helperView.O.add(itemTouchHelper);
                itemTouchHelper.w = itemTouchHelper.new e_2();
                itemTouchHelper.v = new e_2(itemTouchHelper.p.getContext(), itemTouchHelper.w);
            }
        }
    }

    /**
     * Caches only views that were found. A missing id is searched for again on each call and
     * returns null, and callers here cast and use the result directly. Entries are never evicted.
     */
    public final View findCachedView(int id) {
        LinkedHashMap cv = this.viewCache;
        View view = (View) cv.get(id);
        if (view == null) {
            view = this.findViewById(id);
            if (view != null) {
                cv.put(id, view);
            } else {
                view = null;
            }
        }
        return view;
    }

    /**
     * Menu items are located by id because their positions are not fixed. A search that finds
     * nothing yields -1.
     */
    public final void toggleSelectionMode() {
        selectionMode = !(selectionMode);
        if (!selectionMode) {
            pageAdapter.removeSelected();
        }
        PageMenuAdapter menu = menuAdapter;
        menu.selectMode = selectionMode;
        Iterator<MenuItemModel> iterator = menu.items.iterator();
        int selectAllIndex = 0;
        while (true) {
            if (!iterator.hasNext()) {
                selectAllIndex = -1;
                break;
            }
            if (iterator.next().id == R.id.btnSelectAll) {
                break;
            }
            selectAllIndex++;
        }
        menu.i(selectAllIndex);
        Iterator<MenuItemModel> iterator1 = menu.items.iterator();
        int addPageIndex = 0;
        while (true) {
            if (!iterator1.hasNext()) {
                addPageIndex = -1;
                break;
            }
            if (iterator1.next().id == R.id.btnAddPage) {
                break;
            }
            addPageIndex++;
        }
        // An absent add-page item is tolerated. The select-all index is used even when it is -1.
        if (addPageIndex != -1) {
            menu.i(addPageIndex);
        }
    }

    /**
     * Selection is keyed by URI, so two positions holding the same URI toggle together.
     */
    public final void toggleSelection(final int position) {
        if (pageAdapter.selectedUris
                .contains(pageAdapter.imgUris.get(position))) {
            pageAdapter.selectedUris
                    .remove(pageAdapter.imgUris.get(position));
        } else {
            pageAdapter.selectedUris.add(pageAdapter.imgUris.get(position));
        }
        pageAdapter.i(position);
    }

    /**
     * Refills the adapter's own list, so later changes to the caller's list are not seen.
     */
    public final void setImageUris(LinkedList<String> imgUris, boolean dragReorderMode) {
        Intrinsics.h(imgUris, "imgUris");
        this.pageAdapter.imgUris.clear();
        this.pageAdapter.imgUris.addAll(imgUris);
        if (dragReorderMode) {
            this.pageAdapter.h();
        }
    }

    public final void setMenuItems(List<MenuItemModel> items, final PageMenuAdapter.OnMenuItemClickListener onClickListener) {
        Intrinsics.h(onClickListener, "onClickListener");
        this.menuAdapter.items = items;
        this.menuAdapter.onMenuItemClickListener = onClickListener;
        this.menuAdapter.context = getContext();
        RecyclerView menuView = (RecyclerView) this.findCachedView(R.id.menuRecyclerView);
        getContext();
        menuView.setLayoutManager(new LinearLayoutManager(0));
        ((RecyclerView) this.findCachedView(R.id.menuRecyclerView)).setAdapter(menuAdapter);
    }

    public final List<String> getSelectionList() {
        return n_2.e0(pageAdapter.selectedUris);
    }

    public final void setBtnCloseBrowsePageListener(final View.OnClickListener onClickListener) {
        Intrinsics.h(onClickListener, "listener");
        ((AppCompatImageButton) this.findCachedView(R.id.btnCloseBrowsePageView)).setOnClickListener(onClickListener);
    }

    public final void setCurrentPage(final int movedPos) {
        PageListAdapter adapter = pageAdapter;
        // Read before being overwritten, so that both the old and the new position are passed to
        // i().
        int previousPage = adapter.currentPage;
        adapter.currentPage = movedPos;
        adapter.i(previousPage);
        adapter.i(movedPos);
        touchCallback.draggedPosition = movedPos;
        ((RecyclerView) this.findCachedView(R.id.pageRecyclerView)).g0(movedPos);
        RecyclerView.s_2 recycledViewPool = ((RecyclerView) this.findCachedView(R.id.pageRecyclerView)).getRecycledViewPool();
        for (int i = 0; i < recycledViewPool.a.size(); i++) {
            recycledViewPool.a.valueAt(i).a.clear();
        }
        pageAdapter.h();
    }

    public final void setPageAdapterListener(final PageListAdapter.PageActionListener pageActionListener) {
        Intrinsics.h(pageActionListener, "listener");
        this.pageAdapter.pageActionListener = pageActionListener;
    }

    /**
     * Stores the flag and refreshes the add-page item only when it exists in the menu.
     */
    public final void setPageAddingEnabled(boolean enabled) {
        PageMenuAdapter menu = menuAdapter;
        menu.addEnabled = enabled;
        Iterator<MenuItemModel> iterator = menu.items.iterator();
        int addPageIndex = 0;
        while (true) {
            if (!iterator.hasNext()) {
                addPageIndex = -1;
                break;
            }
            if (iterator.next().id == R.id.btnAddPage) {
                break;
            }
            addPageIndex++;
        }
        if (addPageIndex != -1) {
            menu.i(addPageIndex);
        }
    }

    /**
     * Sets only the flag. Unlike toggleSelectionMode, it leaves the menu and the selection
     * untouched.
     */
    public final void setSelectionMode(boolean sel) {
        selectionMode = sel;
    }
}
