/*
 * Translates an observed integer sync code into a CloudSyncState and shows it in the navigation
 * panel. The panel is read from the fragment on each value, so a panel attached later shows the
 * states that follow.
 */
package library.observers;

import com.renreria.notes.library.LibraryFragment;

import app.notes.list.CloudSyncState;
import app.library.navigation.TopicListView;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class SyncStateHandler extends Lambda implements Function1 {
	public final LibraryFragment fragment;

	public SyncStateHandler(LibraryFragment fragment) {
		super(1);
		this.fragment = fragment;
	}

	@Override
	public final Object invoke(Object obj) {
		Integer num = (Integer) obj;
		// Codes map as 0 to NO_USER, 1 to SYNC_UP_TO_DATE, 2 to SYNC_IN_PROGRESS, 3 to SYNC_FAILED
		// and 4 to NO_INTERNET. Null and any other code change nothing, and the null test at each
		// level keeps a null from being unboxed.
		if (num == null || num.intValue() != 0) {
			if (num == null || num.intValue() != 1) {
				if (num == null || num.intValue() != 2) {
					if (num == null || num.intValue() != 3) {
						if (num != null && num.intValue() == 4) {
							// When no panel is attached, the state is dropped, not kept for later.
							TopicListView topicListView = this.fragment.navigationView;
							if (topicListView != null) {
								topicListView.showSyncState(CloudSyncState.NO_INTERNET);
							}
						}
					} else {
						TopicListView topicListView2 = this.fragment.navigationView;
						if (topicListView2 != null) {
							topicListView2.showSyncState(CloudSyncState.SYNC_FAILED);
						}
					}
				} else {
					TopicListView topicListView3 = this.fragment.navigationView;
					if (topicListView3 != null) {
						topicListView3.showSyncState(CloudSyncState.SYNC_IN_PROGRESS);
					}
				}
			} else {
				TopicListView topicListView4 = this.fragment.navigationView;
				if (topicListView4 != null) {
					topicListView4.showSyncState(CloudSyncState.SYNC_UP_TO_DATE);
				}
			}
		} else {
			TopicListView topicListView5 = this.fragment.navigationView;
			if (topicListView5 != null) {
				topicListView5.showSyncState(CloudSyncState.NO_USER);
			}
		}
		return Unit.INSTANCE;
	}
}
