/*
 * Applies a Boolean to the library screen's drawer, action bar and drawer toggle, all read from
 * fields of the shared LibraryFragment. True unlocks the drawer and gives the home slot to the
 * toggle's indicator. False locks the drawer closed and turns the home button into a close button.
 * Each of actionBar, drawerLayout and drawerToggle may be null, and a null one is skipped without
 * affecting the others.
 */
package library.observers;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;

import com.renreria.notes.R;
import com.renreria.notes.library.LibraryFragment;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

/**
 * super(1) declares a one-argument Kotlin lambda, so an instance can be passed wherever a
 * Function1 is expected.
 */
public final class DrawerLockHandler extends Lambda implements Function1 {
	public final LibraryFragment fragment;

	public DrawerLockHandler(LibraryFragment fragment) {
		super(1);
		this.fragment = fragment;
	}

	@Override
	public final Object invoke(Object obj) {
		Boolean bool = (Boolean) obj;
		LibraryFragment fragment = this.fragment;
		// A null value throws here, before any view is touched, so the drawer is never left half
		// switched.
		Intrinsics.checkNotNullExpressionValue(bool, "isEnabled");
		boolean enabled = bool.booleanValue();
		// The home-as-up flags are switched off first, so the toggle's drawer indicator is the
		// only icon shown in the home slot.
		if (enabled) {
			ActionBar toolbarController = fragment.actionBar;
			if (toolbarController != null) {
				toolbarController.setDisplayHomeAsUpEnabled(false);
				toolbarController.setHomeButtonEnabled(false);
			}
			DrawerLayout drawerLayout = fragment.drawerLayout;
			if (drawerLayout != null) {
				// 0 is DrawerLayout.LOCK_MODE_UNLOCKED, which lets the user swipe the drawer open
				// again.
				drawerLayout.setDrawerLockMode(0);
			}
			ActionBarDrawerToggle drawerToggleHelper = fragment.drawerToggle;
			if (drawerToggleHelper != null) {
				drawerToggleHelper.setDrawerIndicatorEnabled(true);
			}
			ActionBarDrawerToggle drawerToggleHelper2 = fragment.drawerToggle;
			if (drawerToggleHelper2 != null) {
				// syncState runs after the indicator is re-enabled, so the icon matches whether
				// the drawer is currently open or closed.
				drawerToggleHelper2.syncState();
			}
		} else {
			DrawerLayout drawerLayout2 = fragment.drawerLayout;
			if (drawerLayout2 != null) {
				// 1 is LOCK_MODE_LOCKED_CLOSED: the drawer closes and cannot be swiped open.
				drawerLayout2.setDrawerLockMode(1);
			}
			ActionBarDrawerToggle drawerToggleHelper3 = fragment.drawerToggle;
			if (drawerToggleHelper3 != null) {
				drawerToggleHelper3.setDrawerIndicatorEnabled(false);
			}
			// The sync follows the disable, and the close icon is set only after both, which is
			// the order the comment below depends on.
			ActionBarDrawerToggle drawerToggleHelper4 = fragment.drawerToggle;
			if (drawerToggleHelper4 != null) {
				drawerToggleHelper4.syncState();
			}
			ActionBarDrawerToggle drawerToggleHelper5 = fragment.drawerToggle;
			if (drawerToggleHelper5 != null) {
				// Use the close icon as up indicator, falling back to the theme's one. Only while the
				// drawer indicator is disabled is the icon pushed to the action bar right away.
				drawerToggleHelper5.setHomeAsUpIndicator(R.drawable.ic_btn_close);
			}
			ActionBar toolbarController2 = fragment.actionBar;
			if (toolbarController2 != null) {
				// Home-as-up is enabled last, after the toggle has given up the slot, so the close
				// icon is what the button shows and clicks reach it.
				toolbarController2.setDisplayHomeAsUpEnabled(true);
				toolbarController2.setDisplayShowHomeEnabled(true);
				toolbarController2.setHomeButtonEnabled(true);
			}
		}
		return Unit.INSTANCE;
	}
}
