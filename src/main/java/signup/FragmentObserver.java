/*
 * Routes LiveData updates for several screens through one Observer, choosing the behaviour by
 * caseId and casting target to the type that case expects. Case 0 replaces a CountryAdapter's
 * countries and dispatches a computed diff. Case 1 finishes the host activity with a result code
 * once a true value arrives, and case 2 continues a sign-up fragment on a true value. Any other
 * caseId refreshes one item of an onboarding pager. A target of the wrong type for its caseId
 * fails with ClassCastException on the first update.
 */
package signup;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.renreria.nimbus.authentication.ui.signup.ProfileCreationFragment;
import com.renreria.nimbus.authentication.ui.signup.SignUpFragment;
import com.renreria.notes.R;
import com.renreria.notes.onboarding.fte.views.OnBoardingPagesFragment;

import countrypicker.CountryAdapter;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class FragmentObserver implements Observer {
    /**
     * Selects the branch in onChanged and must match the runtime type of target.
     */
    public final int caseId;
    public final Object target;

    public FragmentObserver(int caseId, Object target) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.caseId) {
            case 0: {
                // Replaces the adapter's countries and dispatches the computed difference
                CountryAdapter adapter = (CountryAdapter) this.target;
                List list = (List) value;
                // The diff is computed before clear, while adapter.countries still holds the old
                // entries. The new list is also copied into countries before the diff is dispatched,
                // so the adapter holds the new data when the updates arrive.
                DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(
                        new CountryAdapter.CountryDiffCallback(CollectionsKt.toList(adapter.countries), CollectionsKt.toList(list)), true);
                adapter.countries.clear();
                adapter.countries.addAll(list);
                diffResult.dispatchUpdatesTo(new AdapterListUpdateCallback(adapter));
                break;
            }
            case 1: {
                Fragment fragment = (ProfileCreationFragment) this.target;
                // The if below unboxes this value, so a posted null throws NullPointerException;
                // the source has to post only true or false.
                Boolean isRegistered = (Boolean) value;
                if (isRegistered) {
                    // getActivity returns null once the fragment is detached, and in that case the
                    // update is dropped.
                    Activity activity = fragment.getActivity();
                    if (activity != null) {
                        activity.setResult(65356);
                        activity.finish();
                    }
                }
                break;
            }
            case 2: {
                SignUpFragment fragment = (SignUpFragment) this.target;
                // As in case 1, a null value would throw NullPointerException on unboxing.
                Boolean shouldNavigate = (Boolean) value;
                if (shouldNavigate) {
                    fragment.onContinueClicked();
                }
                break;
            }
            default: {
                OnBoardingPagesFragment fragment = (OnBoardingPagesFragment) this.target;
                // requireView throws IllegalStateException when the fragment has no view; the
                // observed value itself is ignored in this case.
                RecyclerView.Adapter pagerAdapter = ((ViewPager2) fragment.requireView().findViewById(R.id.onBoardingPager)).getAdapter();
                if (pagerAdapter != null) {
                    pagerAdapter.notifyItemChanged(2);
                }
            }
        }
    }
}
