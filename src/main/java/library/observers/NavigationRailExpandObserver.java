/*
 * Expands or collapses the navigation rail from an observed Boolean by running the rail's
 * expand/collapse MotionLayout transition. The first change that reaches a rail snaps into place;
 * later changes animate over the resource duration. Values are ignored while the fragment's
 * navigationView is not a LibraryNavigationRail.
 */
package library.observers;

import androidx.lifecycle.Observer;

import com.renreria.notes.R;
import com.renreria.notes.library.LibraryFragment;
import com.renreria.notes.library.navigation.panel.LibraryNavigationRail;

import app.library.navigation.TopicListView;
import databinding.LibraryNavigationRailBinding;
import kotlin.jvm.internal.Intrinsics;

public final class NavigationRailExpandObserver implements Observer {
	/**
	 * This stays false until a value has been handled for a rail, and it decides whether the next
	 * change animates. It is set even when the state did not change.
	 */
	public boolean initialized;
	public final LibraryFragment fragment;

	public NavigationRailExpandObserver(LibraryFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onChanged(Object obj) {
		LibraryNavigationRail libraryNavigationRail;
		Boolean bool = (Boolean) obj;
		LibraryFragment fragment = this.fragment;
		TopicListView topicListView = fragment.navigationView;
		// A drawer or a null navigationView makes the value ignored and leaves initialized
		// untouched, so the first real rail value still snaps.
		if (topicListView instanceof LibraryNavigationRail) {
			libraryNavigationRail = (LibraryNavigationRail) topicListView;
		} else {
			libraryNavigationRail = null;
		}
		if (libraryNavigationRail != null) {
			// Only Boolean.TRUE counts as expanded, so a null value collapses the rail.
			boolean isManualClick = Intrinsics.areEqual(bool, Boolean.TRUE);
			boolean animate = this.initialized;
			// When the state already matches, the transition is skipped, but the value still marks
			// the observer as initialized.
			if (libraryNavigationRail.expanded != isManualClick) {
				libraryNavigationRail.expanded = isManualClick;
				// The first change uses 1 ms, so it snaps. For example, restoring an expanded rail
				// does not play a visible animation on entry.
				int transitionDuration = 1;
				if (animate) {
					transitionDuration = libraryNavigationRail.getResources().getInteger(R.integer.navigation_rail_animation_duration);
				}
				LibraryNavigationRailBinding libraryNavigationRailBinding = libraryNavigationRail.viewBinding;
				libraryNavigationRailBinding.motionLayout.setTransition(R.id.transition_expand_collapse);
				libraryNavigationRailBinding.motionLayout.setTransitionDuration(transitionDuration);
				if (isManualClick) {
					libraryNavigationRailBinding.motionLayout.transitionToEnd();
				} else {
					libraryNavigationRailBinding.motionLayout.transitionToStart();
				}
				// On that first, non-animated change, setExpanded is also called with the new
				// state after the transition is started.
				if (!animate) {
					libraryNavigationRail.setExpanded(libraryNavigationRail.expanded);
				}
			}
			this.initialized = true;
		}
	}
}
