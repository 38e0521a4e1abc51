package solver;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import layouts.ContentBinding;

/**
 * View binding of layout fragment_library: a drawer layout holding the library content and the
 * navigation view (drawer or rail).
 */
public final class LibraryBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final ContentBinding contentLibraryLayout;
    @NonNull
    public final View drawerLayout;
    @NonNull
    public final View libraryNavigationView;

    public LibraryBinding(@NonNull View rootView, @NonNull ContentBinding contentLibraryLayout, @NonNull View drawerLayout, @NonNull View libraryNavigationView) {
        this.rootView = rootView;
        this.contentLibraryLayout = contentLibraryLayout;
        this.drawerLayout = drawerLayout;
        this.libraryNavigationView = libraryNavigationView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
