/*
 * Reports a click to the adapter's PageActionListener as the removal of the position given at
 * construction, and ignores the click when no listener is set. PageListAdapter creates one per
 * click, with the row's adapter position at that moment.
 */
package pages;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class PageClickListener implements View.OnClickListener {

    public final PageListAdapter adapter;

    public final int position;

    public PageClickListener(PageListAdapter pageListAdapter, int i) {
        this.adapter = pageListAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        PageListAdapter pageListAdapter = this.adapter;
        int i = this.position;
        Intrinsics.checkNotNullParameter(pageListAdapter, "this$0");
        PageListAdapter.PageActionListener pageActionListener = pageListAdapter.listener;
        if (pageActionListener == null) {
            return;
        }
        pageActionListener.onPageRemoved(i);
    }
}
