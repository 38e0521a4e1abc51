/*
 * Turns the activity's action-bar back button on or off from an observed Boolean, and uses the
 * back arrow icon when it is turned on.
 */
package library.observers;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.renreria.notes.R;
import com.renreria.notes.library.LibraryFragment;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class ToolbarBackHandler extends Lambda implements Function1 {
	public final LibraryFragment fragment;

	public ToolbarBackHandler(LibraryFragment fragment) {
		super(1);
		this.fragment = fragment;
	}

	@Override
	public final Object invoke(Object obj) {
		Boolean isEnabled = (Boolean) obj;
		LibraryFragment fragment = this.fragment;
		Intrinsics.checkNotNullExpressionValue(isEnabled, "isEnabled");
		boolean isEnabled2 = isEnabled.booleanValue();
		int requestCode = LibraryFragment.REQUEST_CODE;
		// requireActivity throws if the fragment is detached. A host that is not an
		// AppCompatActivity makes the whole call do nothing.
		FragmentActivity activity = fragment.requireActivity();
		AppCompatActivity toolbarActivity = null;
		if (activity instanceof AppCompatActivity) {
			toolbarActivity = (AppCompatActivity) activity;
		}
		if (toolbarActivity != null) {
			// The support action bar is fetched and null-checked again before each setting, so a
			// missing bar skips every step instead of failing.
			ActionBar toolbarController = toolbarActivity.getSupportActionBar();
			if (toolbarController != null) {
				toolbarController.setDisplayHomeAsUpEnabled(isEnabled2);
			}
			ActionBar toolbarController2 = toolbarActivity.getSupportActionBar();
			if (toolbarController2 != null) {
				toolbarController2.setDisplayShowHomeEnabled(isEnabled2);
			}
			ActionBar toolbarController3 = toolbarActivity.getSupportActionBar();
			if (toolbarController3 != null) {
				toolbarController3.setHomeButtonEnabled(isEnabled2);
			}
			// Only enabling sets the back icon. Disabling leaves the previous indicator in place,
			// and it is hidden by the three flags above.
			if (isEnabled2) {
				ActionBar toolbarController4 = toolbarActivity.getSupportActionBar();
				if (toolbarController4 != null) {
					toolbarController4.setHomeAsUpIndicator(R.drawable.ic_btn_back);
				}
			}
		}
		return Unit.INSTANCE;
	}
}
