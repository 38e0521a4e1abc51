package lasso;

import android.view.View;

import app.readmode2.NoteReadFragment;

/**
 * A click on the read-mode note outside any highlight clears the selected semantic entity, which
 * closes its details sheet.
 */
public final class NoteClickListener implements View.OnClickListener {
    public final NoteReadFragment fragment;

    public NoteClickListener(NoteReadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.getPageViewModel().selectEntity(null);
    }
}
