/*
 * Shows the topics tip when the observed RalbeTro value is TOPICS, but only once its anchor can be
 * placed. On a navigation rail, the tip appears at once if the rail view is laid out; otherwise a
 * ToolbarLayoutListener is added to the view. In a drawer, it appears at once only if the drawer
 * is open at the start edge; otherwise a DrawerCallback is added to the drawer.
 */
package library.observers;

import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.renreria.notes.R;
import com.renreria.notes.library.LibraryFragment;
import com.renreria.notes.library.navigation.panel.LibraryNavigationRail;

import prefs.RalbeTro;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

/**
 * Reacts only to RalbeTro.TOPICS. The tip is anchored to topicsButton on a rail and to
 * topicsItem in a drawer.
 */
public final class RalbeTroHandler extends Lambda implements Function1 {
	public final LibraryFragment fragment;

	public RalbeTroHandler(LibraryFragment fragment) {
		super(1);
		this.fragment = fragment;
	}

	@Override
	public final Object invoke(Object obj) {
		RalbeTro ralbeTro = (RalbeTro) obj;
		LibraryFragment fragment = this.fragment;
		Intrinsics.checkNotNullExpressionValue(ralbeTro, "ralbeTro");
		int requestCode = LibraryFragment.REQUEST_CODE;
		fragment.getClass();
		if (ralbeTro == RalbeTro.TOPICS) {
			if (fragment.navigationView instanceof LibraryNavigationRail) {
				View view = (View) fragment.getBinding().libraryNavigationView;
				Intrinsics.checkNotNullExpressionValue(view, "fragmentBinding.libraryNavigationView");
				// Being laid out with no pending layout request means the rail's children have
				// positions, so topicsButton can be used as the anchor now.
				if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested()) {
					fragment.showRalbeTro(R.id.topicsButton);
				} else {
					view.addOnLayoutChangeListener(new ToolbarLayoutListener(fragment));
				}
			} else {
				// A null drawerLayout also takes this branch. No listener is then added, so no tip
				// is shown.
				if (fragment.drawerLayout == null || !fragment.drawerLayout.isDrawerOpen(GravityCompat.START)) {
					DrawerLayout drawerLayout = fragment.drawerLayout;
					if (drawerLayout != null) {
						drawerLayout.addDrawerListener(new DrawerCallback(fragment));
					}
				} else {
					// The drawer is already open, so topicsItem is visible and can anchor the tip
					// right away.
					fragment.showRalbeTro(R.id.topicsItem);
				}
			}
		}
		return Unit.INSTANCE;
	}
}
