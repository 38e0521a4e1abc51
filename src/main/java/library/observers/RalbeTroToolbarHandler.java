/*
 * Hides or restores the library screen's toolbar and navigation rail from the observed
 * isShowingITT flag. True hides the toolbar and, on a rail layout, the rail. False shows the
 * toolbar again, installs it as the activity's support action bar, refreshes fragment.actionBar,
 * and then either shows the rail or calls setupDrawer.
 */
package library.observers;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewKt;

import com.renreria.notes.library.LibraryFragment;
import com.renreria.notes.library.navigation.panel.LibraryNavigationRail;

import solver.LibraryBinding;
import layouts.ContentBinding;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class RalbeTroToolbarHandler extends Lambda implements Function1 {
	public final LibraryFragment fragment;

	public RalbeTroToolbarHandler(LibraryFragment fragment) {
		super(1);
		this.fragment = fragment;
	}

	@Override
	public final Object invoke(Object obj) {
		Boolean isShowingITT = (Boolean) obj;
		LibraryFragment fragment = this.fragment;
		int requestCode = LibraryFragment.REQUEST_CODE;
		LibraryBinding binding = fragment.getBinding();
		Intrinsics.checkNotNullExpressionValue(isShowingITT, "isShowingITT");
		// In this branch only visibility changes. The action bar and the drawer are left as they
		// are.
		if (isShowingITT.booleanValue()) {
			Toolbar toolbar = (Toolbar) ((ContentBinding) binding.contentLibraryLayout).libraryToolbar;
			Intrinsics.checkNotNullExpressionValue(toolbar, "binding.contentLibraryLayout.libraryToolbar");
			ViewKt.setVisible(toolbar, false);
			if (fragment.navigationView instanceof LibraryNavigationRail) {
				View view = (View) binding.libraryNavigationView;
				Intrinsics.checkNotNullExpressionValue(view, "binding.libraryNavigationView");
				ViewKt.setVisible(view, false);
			}
		} else {
			Toolbar toolbar2 = (Toolbar) ((ContentBinding) binding.contentLibraryLayout).libraryToolbar;
			Intrinsics.checkNotNullExpressionValue(toolbar2, "binding.contentLibraryLayout.libraryToolbar");
			ViewKt.setVisible(toolbar2, true);
			// requireActivity throws when the fragment is detached, and the cast requires an
			// AppCompatActivity host.
			AppCompatActivity toolbarActivity = (AppCompatActivity) fragment.requireActivity();
			toolbarActivity.setSupportActionBar((Toolbar) ((ContentBinding) fragment.getBinding().contentLibraryLayout).libraryToolbar);
			// actionBar is re-read after setSupportActionBar because other handlers, such as
			// SearchQueryHandler and DrawerLockHandler, act through this field.
			fragment.actionBar = toolbarActivity.getSupportActionBar();
			if (fragment.navigationView instanceof LibraryNavigationRail) {
				View view2 = (View) binding.libraryNavigationView;
				Intrinsics.checkNotNullExpressionValue(view2, "binding.libraryNavigationView");
				ViewKt.setVisible(view2, true);
			} else {
				// A drawer layout has no rail to show. setupDrawer runs after actionBar has been
				// refreshed.
				fragment.setupDrawer();
			}
		}
		return Unit.INSTANCE;
	}
}
