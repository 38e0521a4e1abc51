/*
 * Rebuilds the toolbar's item layout once, on the first layout change after registration. It
 * clears the holders and sets the extra width when home-as-up is on. If overflow is already
 * enabled, it lays the items out again at once. Otherwise it inflates the items and caches the
 * start, middle and end holder layouts. It turns overflow on if any item has a non-zero width,
 * then lays out again. If the toolbar has not been laid out or has a layout pending, the caching
 * waits for the next layout pass in a second one-shot listener.
 */
package toolbar.menu;

import android.view.View;
import android.widget.LinearLayout;

import com.renreria.notes.R;
import com.renreria.uicomponents.toolbar.ToolbarView;

import java.util.Iterator;

import editmode2.EditModeEnterAction;
import editmode2.EditToolbarSetup;

import kotlin.jvm.internal.Intrinsics;

public final class ToolbarLayoutChangeListener implements View.OnLayoutChangeListener {

    public final ToolbarView toolbar;
    public final kotlin.jvm.functions.Function0 onStartLayout;
    public final kotlin.jvm.functions.Function0 onEndLayout;

    @Override
    public void onLayoutChange( View v,  int left,  int top,  int right,  int bottom,  int oldLeft,  int oldTop,  int oldRight,  int oldBottom) {

        Intrinsics.checkParameterIsNotNull(v, "view");

        // Removing itself first keeps this a one-shot listener, so the layout changes that the
        // relayout causes do not run it again.
        v.removeOnLayoutChangeListener(this);
        this.toolbar.clearHolders();

        // When home-as-up is off, extraWidth keeps whatever value it already had.
        if (this.toolbar.getHomeAsUpEnabled()) {
            ToolbarView toolbarView = this.toolbar;
            toolbarView.extraWidth = (int)toolbarView.getResources().getDimension(R.dimen.toolbar_home_as_up_extra_size);
        }

        ToolbarView target = this.toolbar;
        if (target.overflowEnabled) {
            ToolbarView.relayoutItems(target, this.onStartLayout, this.onEndLayout);
        } else {
            target.inflateItems(target.items);
            target = this.toolbar;
            // Deferring here makes the caching and width check run after a layout pass that
            // includes the newly inflated items.
            if (!target.isLaidOut() || target.isLayoutRequested()) {
                target.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange( View view, int left, int top, int right, int bottom,  int oldLeft,  int oldTop,  int oldRight, int oldBottom) {

                        Intrinsics.checkParameterIsNotNull(view, "view");
                        view.removeOnLayoutChangeListener(this);
                        ToolbarView toolbarView = toolbar;
                        toolbarView.cacheItemLayouts((LinearLayout)toolbarView.getCachedView(R.id.startHolder));
                        toolbarView = toolbar;
                        toolbarView.cacheItemLayouts((LinearLayout)toolbarView.getCachedView(R.id.middleHolder));
                        toolbarView = toolbar;
                        toolbarView.cacheItemLayouts((LinearLayout)toolbarView.getCachedView(R.id.endHolder));
                        Iterator<ToolbarView.ToolbarEntry> iterator = toolbar.items.iterator();
                        ToolbarView.ToolbarEntry found;

                        // The loop stops at the first entry with a non-zero width. An empty list,
                        // or all widths zero, leaves found null and overflow unchanged. For
                        // example, widths 0, 0, 48 stop on the third entry and enable overflow.
                        do {
                            if (!iterator.hasNext()) {
                                found = null;
                                break;
                            }

                            found = iterator.next();
                        } while (found.width == 0);

                        if (found != null) {
                            toolbar.overflowEnabled = true;
                        }

                        ToolbarView.relayoutItems(toolbar, onStartLayout, onEndLayout);
                    }
                });
            } else {
                // The toolbar is already laid out with no layout pending, so the same caching and
                // overflow check run immediately.
                target = this.toolbar;
                target.cacheItemLayouts((LinearLayout)target.getCachedView(R.id.startHolder));
                target = this.toolbar;
                target.cacheItemLayouts((LinearLayout)target.getCachedView(R.id.middleHolder));
                target = this.toolbar;
                target.cacheItemLayouts((LinearLayout)target.getCachedView(R.id.endHolder));
                Iterator<ToolbarView.ToolbarEntry> iterator = this.toolbar.items.iterator();

                ToolbarView.ToolbarEntry found;
                do {
                    if (!iterator.hasNext()) {
                        found = null;
                        break;
                    }

                    found = iterator.next();
                } while (found.width == 0);

                if (found != null) {
                    this.toolbar.overflowEnabled = true;
                }

                ToolbarView.relayoutItems(this.toolbar, this.onStartLayout, this.onEndLayout);
            }
        }
    }

    /**
     * The two callbacks are stored as plain Function0 values and passed unchanged to relayoutItems
     * on every path.
     */
    public ToolbarLayoutChangeListener(ToolbarView toolbar, EditToolbarSetup onStartLayout, EditModeEnterAction onEndLayout) {
        this.toolbar = toolbar;
        this.onStartLayout = onStartLayout;
        this.onEndLayout = onEndLayout;
    }
}
