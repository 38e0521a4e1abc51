/*
 * Drawer listener for the library screen that acts once. The first time the drawer opens, it calls
 * showRalbeTro on the fragment for the topics item and then unregisters itself. Close, slide and
 * state events are ignored.
 */
package library.observers;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.renreria.notes.R;
import com.renreria.notes.library.LibraryFragment;

import kotlin.jvm.internal.Intrinsics;

public final class DrawerCallback implements DrawerLayout.DrawerListener {
    public final LibraryFragment fragment;

    public DrawerCallback(LibraryFragment libraryFragment) {
        this.fragment = libraryFragment;
    }

    @Override
    public final void onDrawerStateChanged(int newState) {
    }

    @Override
    public final void onDrawerOpened(View view) {
        Intrinsics.checkNotNullParameter(view, "drawerView");
        LibraryFragment libraryFragment = this.fragment;
        int i = LibraryFragment.REQUEST_CODE;
        libraryFragment.showRalbeTro(R.id.topicsItem);
        DrawerLayout drawerLayout = this.fragment.drawerLayout;
        if (drawerLayout != null) {
            // Removing itself limits showRalbeTro to the first open. If the fragment's
            // drawerLayout is null, the listener stays registered and fires again on the next
            // open.
            drawerLayout.removeDrawerListener(this);
        }
    }

    @Override
    public final void onDrawerClosed(View view) {
        Intrinsics.checkNotNullParameter(view, "drawerView");
    }

    @Override
    public final void onDrawerSlide(View view, float f) {
        Intrinsics.checkNotNullParameter(view, "drawerView");
    }
}
