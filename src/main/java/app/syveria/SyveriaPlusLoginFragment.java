/*
 * Onboarding page that offers login and advances the onboarding index when login succeeds.
 * onCreate registers a fragment-result listener for a dialog button event. onViewCreated gets the
 * activity-scoped AuthenticationViewModel and observes its logged-in state. setupPrimaryButton
 * wires the login layout's two button actions and its text button. Both a login and a positive
 * dialog click set currentIndex to 4. The login layout view is cached in viewCache, and
 * onDestroyView clears that cache so a recreated view is looked up again.
 */
package app.syveria;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.auth.AuthenticationViewModel;
import app.lasso.ActionClickListener;
import app.ralbetro.DialogButtonClick;
import com.renreria.notes.R;
import com.renreria.notes.uicommon.views.SyveriaLoginLayout;
import library.FragmentLiveDataObserver;

import java.util.LinkedHashMap;

public final class SyveriaPlusLoginFragment extends OnBoardingPageFragment {
    public static final int DEFAULT_STATE = 0;
    public AuthenticationViewModel authenticationViewModel;
    /**
     * Maps view ids to views already looked up; findViewCached only ever stores the onboarding
     * view's id here.
     */
    public LinkedHashMap viewCache;
    public SyveriaPlusLoginFragment() {
        this.viewCache = new LinkedHashMap<>();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");
      // attachToRoot is false because the fragment framework adds the returned view to container
      // itself.
      return inflater.inflate(R.layout.fragment_syveria_plus_page, container, false);
    }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ResultListener listener = new ResultListener();
    // Results sent under the key com.renreria.notes.dialog.renreriaId are handled by ResultListener.
    FragmentKt.setFragmentResultListener(this, "com.renreria.notes.dialog.renreriaId", listener);
  }

  @Override
  public final void onDestroyView() {
    super.onDestroyView();
    // Clearing drops references to the destroyed views, so the next findViewCached searches the
    // new view tree.
    this.clearCache();
  }

  // Looks up the onboarding view once and caches it; the id argument is not used.
  public final View findViewCached(int viewId) {
    LinkedHashMap cache = this.viewCache;
    Integer key = R.id.syveriaPlusOnBoardingView;
    View view = (View) cache.get(key);
    // On a cache miss, a null getView() (before the view exists or after it is destroyed) or an
    // absent id returns null. Nothing is cached in those cases, so the next call looks again.
    if (view == null) {
      View root = this.getView();
      if (root != null) {
        View found = root.findViewById(R.id.syveriaPlusOnBoardingView);
        if (found != null) {
          view = found;
          cache.put(key, found);
        } else {
          view = null;
        }
      } else {
        view = null;
      }
    }

    return view;
  }
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // AuthenticationViewModel comes from a provider built on requireActivity(). authenticationViewModel
        // stays null until this runs.
        ViewModelProvider fac = new ViewModelProvider(this.requireActivity());
        // Activity scope returns the same AuthenticationViewModel instance that the activity and
        // its other fragments get.
        ViewModel viewModel = fac.get(AuthenticationViewModel.class);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(requir…ionViewModel::class.java)");
        authenticationViewModel = (AuthenticationViewModel) viewModel;
        LiveData loggedIn = authenticationViewModel.getLoggedIn();
        // Observing with the view lifecycle owner removes the observer when the view is destroyed,
        // so a recreated view does not add a second one.
        LifecycleOwner owner = this.getViewLifecycleOwner();
        LoginStateObserver observer = new LoginStateObserver(this);
        // Login state is observed with the view lifecycle owner through LoginStateObserver.
        loggedIn.observe(owner, new FragmentLiveDataObserver(15, observer));
    }

    public final void clearCache() {
        this.viewCache.clear();
  }

  @Override
  public final void setupPrimaryButton() {
    // Both casts assume the layout holds an SyveriaLoginLayout. If the lookup returns null, these
    // calls throw NullPointerException.
    LoginAction loginAction = new LoginAction();
    // Both actions read authenticationViewModel only when invoked, not when created here, so
    // clicks must come after onViewCreated.
    LoginWithSyncAction loginWithSyncAction = new LoginWithSyncAction();

    ((SyveriaLoginLayout) this.findViewCached(R.id.syveriaPlusOnBoardingView)).setButtonActions(loginAction, loginWithSyncAction);
    ((SyveriaLoginLayout) this.findViewCached(R.id.syveriaPlusOnBoardingView)).getTextButton()
            .setOnClickListener(new ActionClickListener(13, this));
  }

    /**
     * Handles the dialog result bundle. It reads the DialogButtonClick stored under the
     * dialogEvent key, and only POSITIVE_CLICK sets currentIndex to 4.
     */
    final class ResultListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
        ResultListener() { super(2); }

        @Override
        public final Object invoke(Object requestKey, Object result) {
            String key = (String) requestKey;
            // getSerializable returns null when the key is absent, and the null check below then
            // throws.
            DialogButtonClick event = (DialogButtonClick) ((Bundle) result).getSerializable("com.renreria.notes.dialog.dialogEvent");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "<anonymous parameter 0>");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(event, "event");
            if (event == DialogButtonClick.POSITIVE_CLICK) {
                SyveriaPlusLoginFragment.this.getOnBoardingViewModel().currentIndex.setValue(4);
            }
            return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Starts login from the hosting activity, passing false as the second argument to
     * startLoginFromActivity.
     */
    final class LoginAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        LoginAction() { super(0); }

        @Override
        public final Object invoke() {
            SyveriaPlusLoginFragment fragment = SyveriaPlusLoginFragment.this;
            AuthenticationViewModel mAuthModel = fragment.authenticationViewModel;
            // Running this before onViewCreated has assigned the view model throws, since throw null raises
            // NullPointerException.
            if (mAuthModel == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("authenticationViewModel");
                throw null;
            }
            mAuthModel.startLoginFromActivity(fragment.requireActivity(), false);
            return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Same as LoginAction except that it passes true to startLoginFromActivity. It likewise throws
     * if authenticationViewModel is not yet assigned.
     */
    final class LoginWithSyncAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        LoginWithSyncAction() { super(0); }

        @Override
        public final Object invoke() {
            SyveriaPlusLoginFragment fragment = SyveriaPlusLoginFragment.this;
            AuthenticationViewModel mAuthModel = fragment.authenticationViewModel;
            if (mAuthModel == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("authenticationViewModel");
                throw null;
            }
            mAuthModel.startLoginFromActivity(fragment.requireActivity(), true);
            return kotlin.Unit.INSTANCE;
        }
    }
}
