/*
 * Groups nine views of the library navigation rail: six NavigationPanelItemView entries, the
 * topics RecyclerView, the new-note ExtendedFloatingActionButton and the MotionLayout named as the
 * layout root. Unlike a ViewBinding, it exposes that root as the public motionLayout field instead
 * of through getRoot. Every view arrives through the public constructor and is stored in a final
 * field.
 */
package databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.renreria.notes.library.navigation.panel.NavigationPanelItemView;

/**
 * View binding of layout library_navigation_rail_layout (its root is the motion layout).
 */
public final class LibraryNavigationRailBinding {
    @NonNull
    public final NavigationPanelItemView libraryButton;
    @NonNull
    public final NavigationPanelItemView loginItem;
    /**
     * The layout's root, held as an ordinary field because the class has no getRoot.
     */
    @NonNull
    public final MotionLayout motionLayout;
    @NonNull
    public final ExtendedFloatingActionButton newNoteButton;
    @NonNull
    public final NavigationPanelItemView settingsItem;
    @NonNull
    public final NavigationPanelItemView toggleSizeButton;
    @NonNull
    public final NavigationPanelItemView topicsButton;
    @NonNull
    public final RecyclerView topicsRecyclerView;
    @NonNull
    public final NavigationPanelItemView userInfoItem;

    /**
     * The arguments map one to one, in field order; six share the NavigationPanelItemView type, so
     * a swapped pair, for example settingsItem and toggleSizeButton, compiles but binds the wrong
     * view.
     */
    public LibraryNavigationRailBinding(@NonNull NavigationPanelItemView libraryButton, @NonNull NavigationPanelItemView loginItem,
                                        @NonNull MotionLayout motionLayout, @NonNull ExtendedFloatingActionButton newNoteButton,
                                        @NonNull NavigationPanelItemView settingsItem, @NonNull NavigationPanelItemView toggleSizeButton,
                                        @NonNull NavigationPanelItemView topicsButton, @NonNull RecyclerView topicsRecyclerView,
                                        @NonNull NavigationPanelItemView userInfoItem) {
        this.libraryButton = libraryButton;
        this.loginItem = loginItem;
        this.motionLayout = motionLayout;
        this.newNoteButton = newNoteButton;
        this.settingsItem = settingsItem;
        this.toggleSizeButton = toggleSizeButton;
        this.topicsButton = topicsButton;
        this.topicsRecyclerView = topicsRecyclerView;
        this.userInfoItem = userInfoItem;
    }
}
