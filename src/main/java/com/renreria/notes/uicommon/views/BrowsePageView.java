/*
 * Combines a horizontal, drag-reorderable list of page images with a horizontal menu list, plus a
 * selection mode over the pages. The page list is set up in the constructor, while the menu list
 * gets its adapter only in setMenuItems. Selection state lives in the page adapter's selectedUris,
 * and the menu entries for select-all and add-page are refreshed through the menu adapter when the
 * mode or page adding changes. Child views are looked up through findCachedView, which stores each
 * hit in viewCache.
 */
package com.renreria.notes.uicommon.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;

import app.browse.view.DragReorderCallback;

import com.renreria.notes.R;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;

import menu.MenuItem;

import pages.PageListAdapter;
import pages.PageMenuAdapter;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class BrowsePageView extends LinearLayout {
    public final PageListAdapter pageAdapter;
    public final PageMenuAdapter menuAdapter;
    public final DragReorderCallback touchCallback;
    /**
     * Maps a view id to the child view found for it; filled lazily by findCachedView.
     */
    public LinkedHashMap viewCache;

    /**
     * True while pages are being selected; kept in step with menuAdapter.isSelectMode by
     * toggleSelectionMode but not by setSelectionMode.
     */
    public boolean selectionMode;

    public BrowsePageView(Context context) {
        this(context, null, 6);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public BrowsePageView(Context context, AttributeSet attrs) {
        this(context, attrs, 4);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public BrowsePageView(Context context, AttributeSet attrs, int i) {
        // Bit 2 of i decides whether attrs is dropped: with 4 from the two-argument constructor it
        // is kept, with 6 from the one-argument constructor it becomes null; the default style is
        // always 0.
        super(context, (i & 2) != 0 ? null : attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        this.viewCache = new LinkedHashMap();
        this.pageAdapter = new PageListAdapter(context);
        this.menuAdapter = new PageMenuAdapter();
        this.touchCallback = new DragReorderCallback();

        // The layout must supply pageRecyclerView and menuRecyclerView, since lookups of them are
        // cast and used without null checks; orientation 0 makes the page list horizontal.
        inflate(context, R.layout.browse_pages_layout, this);
        ((RecyclerView) this.findCachedView(R.id.pageRecyclerView)).setLayoutManager(new LinearLayoutManager(context, 0, false));
        ((RecyclerView) this.findCachedView(R.id.pageRecyclerView)).setAdapter(pageAdapter);

        // The page adapter becomes the drag callback's listener before the helper wrapping that
        // callback is built and attached.
        this.touchCallback.listener = this.pageAdapter;
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(this.touchCallback);
        // Attach the drag helper to the page list, detaching it from any previous list first.
        // Attaching to the same list again changes nothing.
        RecyclerView recyclerView = (RecyclerView) this.findCachedView(R.id.pageRecyclerView);
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    /**
     * Returns the cached view for id, or finds and caches it; a miss is not cached, so a later
     * call searches again, and null is returned when the id is absent.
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
     * Flips the mode; leaving it clears the page selection, and the select-all and add-page
     * entries are redrawn so they reflect the new isSelectMode.
     */
    public final void toggleSelectionMode() {
        selectionMode = !(selectionMode);
        if (!selectionMode) {
            pageAdapter.clearSelection();
        }
        PageMenuAdapter menu = menuAdapter;
        menu.isSelectMode = selectionMode;
        Iterator<MenuItem> iterator = menu.items.iterator();
        // Linear search for the position of the select-all item; it ends as -1 when no item has
        // that id.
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
        menu.notifyItemChanged(selectAllIndex);
        Iterator<MenuItem> iterator1 = menu.items.iterator();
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
        if (addPageIndex != -1) {
            menu.notifyItemChanged(addPageIndex);
        }
    }

    /**
     * Toggles membership of the page URI at position in the selection, then redraws only that row;
     * for example, a URI already selected is removed.
     */
    public final void toggleSelection(final int position) {
        if (pageAdapter.selectedUris
                .contains(pageAdapter.imgUris.get(position))) {
            pageAdapter.selectedUris
                    .remove(pageAdapter.imgUris.get(position));
        } else {
            pageAdapter.selectedUris.add(pageAdapter.imgUris.get(position));
        }
        pageAdapter.notifyItemChanged(position);
    }

    public final void setImageUris(LinkedList<String> imgUris, boolean dragReorderMode) {
        Intrinsics.checkNotNullParameter(imgUris, "imgUris");
        // Replaces the adapter's contents rather than its list object, so later changes to the
        // imgUris argument do not reach the adapter.
        this.pageAdapter.imgUris.clear();
        this.pageAdapter.imgUris.addAll(imgUris);
        this.pageAdapter.notifyDataSetChanged();
    }

    public final void setMenuItems(List<MenuItem> items, final PageMenuAdapter.OnMenuItemClickListener onClickListener) {
        Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
        // The list itself is stored, not a copy, so later edits by the caller affect the menu.
        this.menuAdapter.items = items;
        this.menuAdapter.listener = onClickListener;
        this.menuAdapter.context = getContext();
        RecyclerView menuView = (RecyclerView) this.findCachedView(R.id.menuRecyclerView);
        menuView.setLayoutManager(new LinearLayoutManager(getContext(), 0, false));
        ((RecyclerView) this.findCachedView(R.id.menuRecyclerView)).setAdapter(menuAdapter);
    }

    public final List<String> getSelectionList() {
        // Returns a copy, so later selection changes do not alter the returned list.
        return CollectionsKt.toList(pageAdapter.selectedUris);
    }

    public final void setBtnCloseBrowsePageListener(final View.OnClickListener onClickListener) {
        Intrinsics.checkNotNullParameter(onClickListener, "listener");
        ((AppCompatImageButton) this.findCachedView(R.id.btnCloseBrowsePageView)).setOnClickListener(onClickListener);
    }

    public final void setCurrentPage(final int movedPos) {
        PageListAdapter adapter = pageAdapter;
        // Read before being overwritten, so that both the old and the new position are passed to
        // notifyItemChanged().
        int previousPage = adapter.selectedPosition;
        adapter.selectedPosition = movedPos;
        adapter.notifyItemChanged(previousPage);
        adapter.notifyItemChanged(movedPos);
        touchCallback.draggedPosition = movedPos;
        ((RecyclerView) this.findCachedView(R.id.pageRecyclerView)).scrollToPosition(movedPos);
        RecyclerView.RecycledViewPool recycledViewPool = ((RecyclerView) this.findCachedView(R.id.pageRecyclerView)).getRecycledViewPool();
        // Drops the holders waiting in the recycled pool before the full refresh, so rows bound by
        // that refresh cannot come from holders parked there earlier.
        recycledViewPool.clear();
        pageAdapter.notifyDataSetChanged();
    }

    public final void setPageAdapterListener(final PageListAdapter.PageActionListener pageActionListener) {
        Intrinsics.checkNotNullParameter(pageActionListener, "listener");
        this.pageAdapter.listener = pageActionListener;
    }

    public final void setPageAddingEnabled(boolean enabled) {
        PageMenuAdapter menu = menuAdapter;
        menu.addEnabled = enabled;
        // Same search as in toggleSelectionMode; the add-page item is redrawn only when it exists,
        // so the new addEnabled value shows.
        Iterator<MenuItem> iterator = menu.items.iterator();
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
            menu.notifyItemChanged(addPageIndex);
        }
    }

    public final void setSelectionMode(boolean sel) {
        // Only sets the flag: unlike toggleSelectionMode it neither clears the selection nor
        // updates the menu.
        selectionMode = sel;
    }
}
