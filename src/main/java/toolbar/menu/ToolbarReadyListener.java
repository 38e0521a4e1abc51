package toolbar.menu;

import android.view.View;

import com.renreria.uicomponents.toolbar.ToolbarView;

import qf.i_2;

public final class ToolbarReadyListener implements View.OnLayoutChangeListener {

    public final ToolbarView toolbar;

    public final pf.a_2 onLayoutDone;

    public ToolbarReadyListener(ToolbarView toolbar, pf.a_2 onLayoutDone) {
        this.toolbar = toolbar;
        this.onLayoutDone = onLayoutDone;
    }

    @Override
    public void onLayoutChange( View v,  int left,  int top,  int right,  int bottom,  int oldLeft,  int oldTop,  int oldRight,  int oldBottom) {
        i_2.i(v, "view");
        // The listener is removed before the callback so it fires once. layoutReady is set before
        // onLayoutDone runs, so the callback already sees the toolbar as ready.
        v.removeOnLayoutChangeListener(this);
        ToolbarView toolbarView = this.toolbar;
        pf.a_2 callback = this.onLayoutDone;
        toolbarView.layoutReady = true;
        callback.a();
    }
}
