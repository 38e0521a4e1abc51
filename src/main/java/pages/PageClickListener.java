package pages;

import android.view.View;

import qf.i_2;

/**
 * Reports a tapped thumbnail's position to onPageRemoved. The position is fixed at bind time and
 * goes stale if rows shift without rebinding.
 */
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
        i_2.h(pageListAdapter, "this$0");
        PageListAdapter.PageActionListener pageActionListener = pageListAdapter.listener;
        if (pageActionListener == null) {
            return;
        }
        pageActionListener.onPageRemoved(i);
    }
}
