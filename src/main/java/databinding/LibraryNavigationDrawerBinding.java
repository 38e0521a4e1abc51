/*
 * Groups six views of the library navigation drawer: five NavigationPanelItemView entries and the
 * topics RecyclerView. It has no root, no getRoot and no bind method, and it does not implement
 * ViewBinding. The caller passes every view to the public constructor, and the final fields fix
 * them for the object's lifetime.
 */
package databinding;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renreria.notes.library.navigation.panel.NavigationPanelItemView;

/**
 * View binding of layout library_navigation_drawer_layout.
 */
public final class LibraryNavigationDrawerBinding {
    @NonNull
    public final NavigationPanelItemView libraryItem;
    @NonNull
    public final NavigationPanelItemView loginItem;
    @NonNull
    public final NavigationPanelItemView settingsItem;
    @NonNull
    public final NavigationPanelItemView topicsItem;
    @NonNull
    public final RecyclerView topicsRecyclerView;
    @NonNull
    public final NavigationPanelItemView userInfoItem;

    /**
     * Five parameters share one type, so swapping two of them still compiles but wires the wrong
     * item, for example settings in place of login.
     */
    public LibraryNavigationDrawerBinding(@NonNull NavigationPanelItemView libraryItem, @NonNull NavigationPanelItemView loginItem,
                                          @NonNull NavigationPanelItemView settingsItem, @NonNull NavigationPanelItemView topicsItem,
                                          @NonNull RecyclerView topicsRecyclerView, @NonNull NavigationPanelItemView userInfoItem) {
        this.libraryItem = libraryItem;
        this.loginItem = loginItem;
        this.settingsItem = settingsItem;
        this.topicsItem = topicsItem;
        this.topicsRecyclerView = topicsRecyclerView;
        this.userInfoItem = userInfoItem;
    }
}
