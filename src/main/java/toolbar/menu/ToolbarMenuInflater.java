/*
 * Rebuilds the toolbar's menu once, on the first layout change after registration. It clears any
 * existing menu, inflates the toolbar menu resource, then fills the submenu of the moreVertical
 * item with the overflow entries. Those entries are overflowList, buttonList and the list held in
 * sortTypeHolder, joined in that order and sorted through ToolbarView.compareItems with the final
 * argument 2. If the toolbar is not laid out or has a layout pending, the fill step waits for the
 * next layout pass. onLayoutDone runs after the fill step on both paths.
 */
package toolbar.menu;

import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

import com.renreria.notes.R;
import com.renreria.uicomponents.toolbar.ToolbarView;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class ToolbarMenuInflater implements View.OnLayoutChangeListener {


    public final ToolbarView toolbar;
    /**
     * The sort entries are read from this holder when the fill step runs, not at construction, so
     * a list placed in it later is the one used.
     */
    public final ObjectRef sortTypeHolder;
    public final List buttonList;
    public final ArrayList overflowList;
    public final kotlin.jvm.functions.Function0 onLayoutDone;


    public ToolbarMenuInflater(ToolbarView toolbar, ObjectRef sortTypeHolder, List buttonList, ArrayList overflowList, kotlin.jvm.functions.Function0 onLayoutDone) {
        this.toolbar = toolbar;
        this.sortTypeHolder = sortTypeHolder;
        this.buttonList = buttonList;
        this.overflowList = overflowList;
        this.onLayoutDone = onLayoutDone;
    }

    @Override
    public void onLayoutChange( View v,  int left,  int top,  int right,  int bottom,  int oldLeft,  int oldTop,  int oldRight,  int oldBottom) {
        Intrinsics.checkParameterIsNotNull(v, "view");
        // Removing itself first makes the rebuild run once, instead of repeating on every later
        // layout change.
        v.removeOnLayoutChangeListener(this);
        Menu menu = this.toolbar.getMenu();
        if (menu != null) {
            // Clearing before inflating means the menu afterwards holds only the inflated resource
            // items plus what the fill step adds.
            menu.clear();
        }

        this.toolbar.inflateMenu(R.menu.toolbar_menu);
        ToolbarView target = this.toolbar;
        // Waits for the layout pass that follows the inflation before looking up the moreVertical
        // item.
        if (!target.isLaidOut() || target.isLayoutRequested()) {
            target.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange( View view,  int left,  int top,  int right,  int bottom,  int oldLeft,  int oldTop,  int oldRight,  int oldBottom) {
                    Intrinsics.checkParameterIsNotNull(view, "view");
                    view.removeOnLayoutChangeListener(this);
                    Menu toolbarMenu = toolbar.getMenu();
                    MenuItem moreItem;
                    if (toolbarMenu != null) {
                        moreItem = toolbarMenu.findItem(R.id.moreVertical);
                    } else {
                        moreItem = null;
                    }

                    if (moreItem != null) {
                        SubMenu subMenu = moreItem.getSubMenu();
                        if (subMenu != null) {
                            ArrayList sortButtons = (ArrayList) sortTypeHolder.element;
                            List buttons = CollectionsKt.plus(buttonList, sortButtons);
                            // sortedWith is stable, so entries that compare equal keep the joined
                            // order: overflow entries first, then buttons, then sort entries. For
                            // example, overflowList [A], buttonList [B] and sort list [C], all
                            // tied, give A, B, C.
                            List sortedButtons = CollectionsKt.sortedWith(CollectionsKt.plus(overflowList, buttons), new Comparator() {
                                @Override
                                public int compare(Object o1, Object o2) {
                                    ToolbarView.ToolbarEntry btn1 = (ToolbarView.ToolbarEntry) o1;
                                    ToolbarView.ToolbarEntry btn2 = (ToolbarView.ToolbarEntry) o2;
                                    ToolbarView toolbarView = toolbar;
                                    Intrinsics.checkExpressionValueIsNotNull(btn1, "btn1");
                                    Intrinsics.checkExpressionValueIsNotNull(btn2, "btn2");
                                    return ToolbarView.compareItems(toolbarView, btn1, btn2, 2);
                                }
                            });
                            ToolbarView.addOverflowItems(toolbar, subMenu, sortedButtons);
                        }

                    }
                    // This runs even when no moreVertical item or submenu was found, so callers
                    // are notified either way.
                    onLayoutDone.invoke();
                }
            });
        } else {
            // The toolbar is already laid out with no layout pending, so the fill step runs at
            // once, the same way as in the deferred listener.
            Menu toolbarMenu = this.toolbar.getMenu();
            MenuItem moreItem;
            if (toolbarMenu != null) {
                moreItem = toolbarMenu.findItem(R.id.moreVertical);
            } else {
                moreItem = null;
            }

            if (moreItem != null) {
                SubMenu subMenu = moreItem.getSubMenu();
                if (subMenu != null) {
                    ArrayList sortButtons = (ArrayList) this.sortTypeHolder.element;
                    List buttons = CollectionsKt.plus(this.buttonList, sortButtons);
                    List sortedButtons = CollectionsKt.sortedWith(CollectionsKt.plus(this.overflowList, buttons), new Comparator() {
                                @Override
                                public int compare(Object o1, Object o2) {
                                    ToolbarView.ToolbarEntry btn1 = (ToolbarView.ToolbarEntry) o1;
                                    ToolbarView.ToolbarEntry btn2 = (ToolbarView.ToolbarEntry) o2;
                                    ToolbarView toolbarView = toolbar;
                                    Intrinsics.checkExpressionValueIsNotNull(btn1, "btn1");
                                    Intrinsics.checkExpressionValueIsNotNull(btn2, "btn2");
                                    return ToolbarView.compareItems(toolbarView, btn1, btn2, 2);
                                }
                            });
                    ToolbarView.addOverflowItems(this.toolbar, subMenu, sortedButtons);
                }
            }
            this.onLayoutDone.invoke();
        }

    }
}
