/*
 * Observer for the library screen's login flag. When logged in, it shows the current user account
 * in the fragment's navigation view, and when logged out it clears the account display. Nothing
 * happens if the navigation view is null.
 */
package library.observers;

import app.auth.AuthenticationViewModel;
import app.library.navigation.TopicListView;
import com.renreria.notes.library.LibraryFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoginStateAction extends Lambda implements Function1 {
    public final LibraryFragment fragment;

    public LoginStateAction(LibraryFragment libraryFragment) {
        super(1);
        this.fragment = libraryFragment;
    }

    public final Object invoke(Object arg) {
        Boolean logged = (Boolean) arg;
        // A null value fails this check with an exception, so the observed value must never be
        // null.
        Intrinsics.checkNotNullExpressionValue(logged, "logged");
        if (logged) {
            LibraryFragment libraryFragment = this.fragment;
            TopicListView topicListView = libraryFragment.navigationView;
            if (topicListView != null) {
                AuthenticationViewModel authenticationViewModel = libraryFragment.authenticationViewModel;
                if (authenticationViewModel != null) {
                    topicListView.showAccount(authenticationViewModel.getUserAccount());
                } else {
                    // Reaching this branch means authenticationViewModel was not set yet, and
                    // Kotlin throws UninitializedPropertyAccessException. The view model must
                    // therefore be initialized before this observer first receives true.
                    Intrinsics.throwUninitializedPropertyAccessException("authenticationViewModel");
                    throw null;
                }
            }
        } else {
            TopicListView topicListView1 = this.fragment.navigationView;
            if (topicListView1 != null) {
                topicListView1.showAccount(null);
            }
        }
        return Unit.INSTANCE;
    }
}
