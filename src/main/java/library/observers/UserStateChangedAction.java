/*
 * Observer for the user's logged-in state on the library screen. On each change, if the navigation
 * view exists, it refreshes the shown account from the authentication view model. When the user is
 * logged out, it also sets the sync state display to NO_USER. Each step is skipped while the
 * navigation view is null.
 */
package library.observers;

import app.auth.AuthenticationViewModel;
import app.library.navigation.TopicListView;
import app.notes.list.CloudSyncState;
import com.renreria.notes.library.LibraryFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UserStateChangedAction extends Lambda implements Function1 {
    public final LibraryFragment fragment;

    public UserStateChangedAction(LibraryFragment libraryFragment) {
        super(1);
        this.fragment = libraryFragment;
    }

    public final Object invoke(Object arg) {
        Boolean loggedIn = (Boolean) arg;

        LibraryFragment libraryFragment = this.fragment;
        TopicListView topicListView = libraryFragment.navigationView;
        if (topicListView != null) {
            AuthenticationViewModel authenticationViewModel = libraryFragment.authenticationViewModel;
            if (authenticationViewModel == null) {
                // The view model must be set before the first event arrives while the view exists,
                // or this throws UninitializedPropertyAccessException.
                Intrinsics.throwUninitializedPropertyAccessException("authenticationViewModel");
                throw null;
            }
            topicListView.showAccount(authenticationViewModel.getUserAccount());
        }
        // The flag is not null-checked here, unlike in the login observer, so unboxing a null
        // value throws NullPointerException.
        if (!loggedIn) {
            TopicListView topicListView1 = this.fragment.navigationView;
            if (topicListView1 != null) {
                topicListView1.showSyncState(CloudSyncState.NO_USER);
            }
        }

        return Unit.INSTANCE;
    }
}
