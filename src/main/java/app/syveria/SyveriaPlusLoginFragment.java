package app.syveria;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.n0_2;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.g0_2;
import androidx.lifecycle.i0_2;

import app.auth.AuthenticationViewModel;
import app.lasso.ActionClickListener;
import app.ralbetro.DialogButtonClick;
import com.renreria.notes.R;
import com.renreria.notes.uicommon.views.SyveriaLoginLayout;
import library.FragmentLiveDataObserver;

import java.util.LinkedHashMap;

/**
 * Onboarding page that offers login. A confirmed dialog result or a logged-in user moves
 * onboarding to page index 4.
 */
public final class SyveriaPlusLoginFragment extends OnBoardingPageFragment {
    public static final int DEFAULT_STATE = 0;
    public AuthenticationViewModel authenticationViewModel;
    public LinkedHashMap viewCache;
    public SyveriaPlusLoginFragment() {
        this.viewCache = new LinkedHashMap<>();
    }

    @Override
    public final View N(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        qf.i_2.h(inflater, "inflater");
      // Inflated with attachToRoot false, so the view is returned without being attached to
      // container.
      return inflater.inflate(R.layout.fragment_syveria_plus_page, container, false);
    }

  @Override
  public final void K(Bundle savedInstanceState) {
    super.K(savedInstanceState);
    ResultListener listener = new ResultListener();
    // Results sent under the key com.renreria.notes.dialog.renreriaId are handled by ResultListener.
    a6.b_2.t(this, "com.renreria.notes.dialog.renreriaId", listener);
  }

  @Override
  public final void P() {
    super.P();
    // Emptying the cache makes the next findViewCached call search the root view again instead of
    // returning a stored view.
    this.clearCache();
  }

  // Looks up the onboarding view once and caches it; the id argument is not used.
  public final View findViewCached(int viewId) {
    LinkedHashMap cache = this.viewCache;
    Integer key = R.id.syveriaPlusOnBoardingView;
    View view = (View) cache.get(key);
    // Only found views are cached. A null root or a missing view returns null, and the lookup is
    // tried again on the next call.
    if (view == null) {
      View root = this.b1;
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
    public final void b0(View view, Bundle savedInstanceState) {
        qf.i_2.h(view, "view");
        super.b0(view, savedInstanceState);
        // AuthenticationViewModel comes from a provider built on k0(). authenticationViewModel
        // stays null until this runs.
        i0_2 fac = new i0_2(this.k0());
        g0_2 viewModel = fac.a(AuthenticationViewModel.class);
        qf.i_2.g(viewModel, "ViewModelProvider(requir…ionViewModel::class.java)");
        authenticationViewModel = (AuthenticationViewModel) viewModel;
        LiveData loggedIn = authenticationViewModel.loggedIn;
        n0_2 owner = this.E();
        LoginStateObserver observer = new LoginStateObserver(this);
        // Login state is observed with E() as owner through LoginStateObserver.
        loggedIn.e(owner, new FragmentLiveDataObserver(15, observer));
    }

    @Override
    public final void clearCache() {
        this.viewCache.clear();
  }

  @Override
  public final void setupPrimaryButton() {
    // Both casts assume the layout holds an SyveriaLoginLayout. If the lookup returns null, these
    // calls throw NullPointerException.
    LoginAction loginAction = new LoginAction();
    LoginWithSyncAction loginWithSyncAction = new LoginWithSyncAction();

    ((SyveriaLoginLayout) this.findViewCached(R.id.syveriaPlusOnBoardingView)).setButtonActions(loginAction, loginWithSyncAction);
    ((SyveriaLoginLayout) this.findViewCached(R.id.syveriaPlusOnBoardingView)).getTextButton()
            .setOnClickListener(new ActionClickListener(13, this));
  }

    final class ResultListener extends qf.j_2 implements pf.p_2 {
        ResultListener() { super(2); }

        @Override
        public final Object invoke(Object requestKey, Object result) {
            String key = (String) requestKey;
            DialogButtonClick event = (DialogButtonClick) result;
            qf.i_2.h(key, "<anonymous parameter 0>");
            qf.i_2.h(event, "event");
            // Only a positive click advances to index 4; any other button is ignored.
            if (event == DialogButtonClick.POSITIVE_CLICK) {
                SyveriaPlusLoginFragment.this.getOnBoardingViewModel().currentIndex.k(4);
            }
            return ff.k_2.a;
        }
    }

    /**
     * The two login actions differ only in the flag passed to startLoginFromActivity: false here,
     * true in LoginWithSyncAction.
     */
    final class LoginAction extends qf.j_2 implements pf.a_2 {
        LoginAction() { super(0); }

        @Override
        public final Object a() {
            SyveriaPlusLoginFragment fragment = SyveriaPlusLoginFragment.this;
            AuthenticationViewModel mAuthModel = fragment.authenticationViewModel;
            // Running this before b0 has assigned the view model throws, since throw null raises
            // NullPointerException.
            if (mAuthModel == null) {
                qf.i_2.n("authenticationViewModel");
                throw null;
            }
            mAuthModel.startLoginFromActivity(fragment.k0(), false);
            return ff.k_2.a;
        }
    }

    final class LoginWithSyncAction extends qf.j_2 implements pf.a_2 {
        LoginWithSyncAction() { super(0); }

        @Override
        public final Object a() {
            SyveriaPlusLoginFragment fragment = SyveriaPlusLoginFragment.this;
            AuthenticationViewModel mAuthModel = fragment.authenticationViewModel;
            if (mAuthModel == null) {
                qf.i_2.n("authenticationViewModel");
                throw null;
            }
            mAuthModel.startLoginFromActivity(fragment.k0(), true);
            return ff.k_2.a;
        }
    }
}
