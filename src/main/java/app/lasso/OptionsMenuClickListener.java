package app.lasso;

import android.view.View;
import android.widget.PopupWindow;

import com.renreria.canvas.base.lasso.ui.SelectionOverlay;
import com.renreria.nimbus.authentication.LoginActivity;

import kotlin.Pair;

/**
 * Click listener shared by two views; kind picks the branch and the type of target. Kind 0 opens
 * the options menu of a selection overlay below the menu button, kind 1 closes the login screen.
 */
public final class OptionsMenuClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public OptionsMenuClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                SelectionOverlay overlay = (SelectionOverlay) this.target;
                PopupWindow optionsMenu = overlay.getOptionsMenu();
                if (optionsMenu != null) {
                    Pair<Float, Float> offset = overlay.getAdjustPositionForOptionsMenu();
                    optionsMenu.showAsDropDown(view, (int) offset.getFirst().floatValue(), (int) offset.getSecond().floatValue());
                }
                return;
            }
            default:
                // The close button leaves the flow the same way as a confirmed exit.
                ((LoginActivity) this.target).onPositive();
                return;
        }
    }
}
