/*
 * Handles a topic chosen in the navigation panel, and also serves as a Function1 that forwards
 * observed topics to TopicDisplayHandler. onTopicSelected navigates to libraryNotesFragment with
 * the topic's id and title, unless that screen is current and already holds the same topic, and
 * then closes the drawer. It reads the topics, navigation and notes view models from
 * LibraryFragment. Each is a late-initialised field that throws if it is read before being set.
 */
package library.observers;

import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavDestination;

import com.renreria.notes.R;
import com.renreria.notes.core.model.Topic;
import com.renreria.notes.library.LibraryFragment;
import com.renreria.notes.library.navigation.panel.LibraryNavigationDrawer;

import app.library.navigation.TopicListView;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import navigation.NavViewModel;
import notes.viewmodel.NoteViewModel2;
import notes.viewmodel.TopicViewModel;
import settings.TopicCallback;

public final class TopicSelectionHandler implements TopicCallback, Function1<Object, Unit> {
	public final LibraryFragment fragment;

	public TopicSelectionHandler(LibraryFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * Observer form: a topic posted as selected is a newly stored one, which joins the navigation
	 * panel's list; it is not opened, so the screen that added it (the topics list or the topic
	 * manager) stays.
	 */
	@Override
	public final Unit invoke(Object topic) {
		// A fresh TopicDisplayHandler is built on every call, and its Unit result is returned.
		return (Unit) new TopicDisplayHandler(this.fragment).invoke(topic);
	}

	@Override
	public final void onTopicSelected(Topic topic) {
		LibraryFragment fragment = this.fragment;
		long topicId = topic.getId();
		String topicTitle = topic.getTitle();
		int requestCode = LibraryFragment.REQUEST_CODE;
		NavDestination currentEntry = fragment.getNavController().getCurrentDestination();
		boolean inInsightsView = false;
		// A repeated tap can be skipped only while the notes screen is current. From any other
		// destination the topic is always navigated to.
		if (currentEntry != null && currentEntry.getId() == R.id.libraryNotesFragment) {
			inInsightsView = true;
		}
		boolean alreadyShown = false;
		if (inInsightsView) {
			TopicViewModel topicsViewModel = fragment.topicsViewModel;
			if (topicsViewModel == null) {
				Intrinsics.throwUninitializedPropertyAccessException("topicsViewModel");
				throw null;
			}
			// Example: the notes screen shows topic 12. A tap on topic 12 skips navigation, while
			// a tap on 13 navigates with topicId 13.
			alreadyShown = topicsViewModel.lastTopicId == topicId;
		}
		if (!alreadyShown) {
			NavViewModel navigationViewModel = fragment.navigationViewModel;
			if (navigationViewModel == null) {
				Intrinsics.throwUninitializedPropertyAccessException("navigationViewModel");
				throw null;
			}
			// The selected item id and the pending images are cleared only on the path that
			// navigates, so a repeated tap keeps them.
			navigationViewModel.selectedItemIdLive.setValue(null);
			NoteViewModel2 notesViewModel = fragment.noteViewModel;
			if (notesViewModel == null) {
				Intrinsics.throwUninitializedPropertyAccessException("notesViewModel");
				throw null;
			}
			notesViewModel.pendingImages.clear();
			// The keys topicId and topicTitle must match the argument names that the notes
			// destination reads.
			Bundle bundle = BundleKt.bundleOf(new Pair("topicId", topicId), new Pair("topicTitle", topicTitle));
			fragment.getNavController().navigate(R.id.libraryNotesFragment, bundle, null);
		}
		TopicListView topicListView = fragment.navigationView;
		// The drawer closes even when navigation was skipped. A rail, or no panel at all, stays as
		// it is.
		if (topicListView instanceof LibraryNavigationDrawer) {
			DrawerLayout drawerLayout = fragment.drawerLayout;
			if (drawerLayout != null) {
				drawerLayout.closeDrawer(GravityCompat.START);
			}
		}
	}
}
