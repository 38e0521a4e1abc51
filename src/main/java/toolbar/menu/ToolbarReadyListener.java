package toolbar.menu;

import android.view.View;

import com.renreria.uicomponents.toolbar.ToolbarView;

import kotlin.jvm.internal.Intrinsics;

public final class ToolbarReadyListener implements View.OnLayoutChangeListener {

    public final ToolbarView toolbar;

    public final kotlin.jvm.functions.Function0 onLayoutDone;

    public ToolbarReadyListener(ToolbarView toolbar, kotlin.jvm.functions.Function0 onLayoutDone) {
        this.toolbar = toolbar;
        this.onLayoutDone = onLayoutDone;
    }

    @Override
    public void onLayoutChange( View v,  int left,  int top,  int right,  int bottom,  int oldLeft,  int oldTop,  int oldRight,  int oldBottom) {
        Intrinsics.checkParameterIsNotNull(v, "view");
        // The listener is removed before the callback so it fires once. layoutDone is set before
        // onLayoutDone runs, so the callback already sees the toolbar as ready.
        v.removeOnLayoutChangeListener(this);
        ToolbarView toolbarView = this.toolbar;
        kotlin.jvm.functions.Function0 callback = this.onLayoutDone;
        toolbarView.setLayoutDone(true);
        callback.invoke();
    }
}
