/*
 * Shows the options popup for a lasso selection when its menu button is clicked, choosing the
 * layout by an integer kind fixed at construction. Kind 0 uses the paste-selection layout and any
 * other kind uses the selection-control layout. Both paths show the change-colour item only when
 * the layout allows a colour change and the `colorChangerLasso` flag is on. They then show the
 * layout's popup under the clicked view, offset by the layout's suggested position.
 */
package editmode2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.renreria.notes.R;
import com.renreria.notes.edit.EditModeFragment;

import app.document.FeatureFlags;
import editmode.EditFragment;

import kotlin.Pair;

public final class OptionsMenuClickListener implements View.OnClickListener {
    public final int kind;
    public final EditModeFragment fragment;
    public final View optionsMenuView;

    @Override
    public final void onClick(View view) {
        // The two cases differ only in which layout supplies the offset, the colour check and the
        // popup.
        switch (kind) {
            case 0:
                {
                    EditFragment fragment = this.fragment;
                    View optionsMenuView = this.optionsMenuView;
                    Pair<?, ?> adjustPositionForOptionsMenu = fragment.getPasteSelectionLayout().getAdjustPositionForOptionsMenu();
                    // The visibility is set before the popup is shown, so the popup appears with
                    // the item already in its final state; `GONE` also removes the item's space.
                    if (fragment.getPasteSelectionLayout().canChangeColor() && FeatureFlags.isEnabled("colorChangerLasso")) {
                        ((LinearLayout) optionsMenuView.findViewById(R.id.menu_change_color_item)).setVisibility(View.VISIBLE);
                    } else {
                        ((LinearLayout) optionsMenuView.findViewById(R.id.menu_change_color_item)).setVisibility(View.GONE);
                    }
                    PopupWindow optionsMenu = fragment.getPasteSelectionLayout().getOptionsMenu();
                    if (optionsMenu != null) {
                        // The pair's values are read as `Number` and truncated toward zero. For
                        // example, (12.7, -40.2) becomes offsets 12 and -40 from the anchor's
                        // lower-left corner.
                        optionsMenu.showAsDropDown(view, (int) ((Number) adjustPositionForOptionsMenu.getFirst()).floatValue(),
                                (int) ((Number) adjustPositionForOptionsMenu.getSecond()).floatValue());
                    }
                    return;
                }
            // Every kind other than 0 lands here, so any non-zero kind means the selection-control
            // layout.
            default:
                {
                    EditFragment fragment = this.fragment;
                    View optionsMenuView = this.optionsMenuView;
                    Pair<?, ?> adjustPositionForOptionsMenu = fragment.getSelectionControlLayout().getAdjustPositionForOptionsMenu();
                    if (fragment.getSelectionControlLayout().canChangeColor() && FeatureFlags.isEnabled("colorChangerLasso")) {
                        ((LinearLayout) optionsMenuView.findViewById(R.id.menu_change_color_item)).setVisibility(View.VISIBLE);
                    } else {
                        ((LinearLayout) optionsMenuView.findViewById(R.id.menu_change_color_item)).setVisibility(View.GONE);
                    }
                    PopupWindow optionsMenu = fragment.getSelectionControlLayout().getOptionsMenu();
                    if (optionsMenu != null) {
                        optionsMenu.showAsDropDown(view, (int) ((Number) adjustPositionForOptionsMenu.getFirst()).floatValue(),
                                (int) ((Number) adjustPositionForOptionsMenu.getSecond()).floatValue());
                    }
                    return;
                }
        }
    }

    public OptionsMenuClickListener(EditModeFragment editModeFragment, View view, int i) {
        this.kind = i;
        this.fragment = editModeFragment;
        this.optionsMenuView = view;
    }
}
