/*
 * Fills the toolbar's existing moreVertical submenu once, on the first layout change after
 * registration, without clearing or inflating the menu first. The entries are overflowList,
 * buttonList and the list held in sortTypeHolder, joined in that order. They are sorted through
 * ToolbarView.compareItems with the final argument 2 and handed to addOverflowItems. onLayoutDone
 * runs afterwards whether or not the item and submenu were found.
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

public final class ToolbarMoreMenuListener implements View.OnLayoutChangeListener {
    public final ToolbarView toolbar;
    public final ObjectRef sortTypeHolder;
    public final List buttonList;
    public final ArrayList overflowList;
    public final kotlin.jvm.functions.Function0 onLayoutDone;

    public ToolbarMoreMenuListener(ToolbarView toolbar, ObjectRef sortTypeHolder, List buttonList, ArrayList overflowList, kotlin.jvm.functions.Function0 onLayoutDone) {
        this.toolbar = toolbar;
        this.sortTypeHolder = sortTypeHolder;
        this.buttonList = buttonList;
        this.overflowList = overflowList;
        this.onLayoutDone = onLayoutDone;
    }

    @Override
    public void onLayoutChange( View v,  int left,  int top,  int right,  int bottom,  int oldLeft,  int oldTop,  int oldRight,  int oldBottom) {
        Intrinsics.checkParameterIsNotNull(v, "view");
        // Removing itself first keeps the submenu from being filled again on later layout changes.
        v.removeOnLayoutChangeListener(this);
        Menu menu = this.toolbar.getMenu();
        MenuItem moreItem;
        if (menu != null) {
            moreItem = menu.findItem(R.id.moreVertical);
        } else {
            moreItem = null;
        }

        // A menu without the moreVertical item, or an item with no submenu, skips the fill step
        // but still reaches onLayoutDone.
        if (moreItem != null) {
            SubMenu subMenu = moreItem.getSubMenu();
            if (subMenu != null) {
                // The sort list is read from the holder at this moment, not when the listener was
                // built.
                ArrayList sortButtons = (ArrayList) this.sortTypeHolder.element;
                List buttons = CollectionsKt.plus(this.buttonList, sortButtons);
                // The stable sort keeps tied entries in their joined order: overflow entries, then
                // buttons, then sort entries.
                List sortedButtons = CollectionsKt.sortedWith(CollectionsKt.plus(this.overflowList, buttons), new Comparator() {
                            @Override
                            public int compare( Object o1,  Object o2) {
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
