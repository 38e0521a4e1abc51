/*
 * Shows or hides the library's loading view from an observed Boolean, and while it is shown also
 * makes the host window ignore touches.
 */
package library.observers;

import android.app.Activity;
import android.view.Window;

import com.renreria.notes.library.LibraryFragment;
import com.renreria.notes.uicommon.views.LoadingView;

import app.ink.LazyKt;
import layouts.ContentBinding;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class LoadingVisibilityHandler extends Lambda implements Function1 {
	public final LibraryFragment fragment;

	public LoadingVisibilityHandler(LibraryFragment fragment) {
		super(1);
		this.fragment = fragment;
	}

	@Override
	public final Object invoke(Object obj) {
		Boolean isVisible = (Boolean) obj;
		LibraryFragment fragment = this.fragment;
		Intrinsics.checkNotNullExpressionValue(isVisible, "isVisible");
		boolean isVisible2 = isVisible.booleanValue();
		int requestCode = LibraryFragment.REQUEST_CODE;
		fragment.getClass();
		// 16 is WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, and setting it with the same mask
		// blocks touches on the whole window. With no activity attached, only the view is shown.
		// The view gets 0, View.VISIBLE.
		if (isVisible2) {
			Activity activity = fragment.getActivity();
			if (activity != null) {
				Window window = activity.getWindow();
				if (window != null) {
					window.setFlags(16, 16);
				}
			}
			((LoadingView) ((ContentBinding) fragment.getBinding().contentLibraryLayout).loadingView).setVisibility(0);
		} else {
			// The hide path calls LazyKt.clearActivityWindowFlag instead of touching the window
			// here, and then sets the view to 8, View.GONE.
			LazyKt.clearActivityWindowFlag(fragment);
			((LoadingView) ((ContentBinding) fragment.getBinding().contentLibraryLayout).loadingView).setVisibility(8);
		}
		return Unit.INSTANCE;
	}
}
