/*
 * One-shot layout listener. On the first layout change of the view it is attached to, it
 * unregisters itself and calls showRalbeTro on the library fragment for the topics button.
 */
package library.observers;

import android.view.View;

import com.renreria.notes.R;
import com.renreria.notes.library.LibraryFragment;
import kotlin.jvm.internal.Intrinsics;

public final class ToolbarLayoutListener implements View.OnLayoutChangeListener {
    public final LibraryFragment fragment;

    public ToolbarLayoutListener(LibraryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Removed before acting, so later layout passes do not repeat the call.
        view.removeOnLayoutChangeListener(this);
        LibraryFragment libraryFragment = fragment;
        int i = LibraryFragment.REQUEST_CODE;
        libraryFragment.showRalbeTro(R.id.topicsButton);
    }
}
