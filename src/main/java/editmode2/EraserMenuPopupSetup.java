/*
 * Shows the eraser options popup, anchored on the toolbar eraser button. It wires the popup's
 * dismiss callback to the view model. It inflates the menu layout and attaches listeners for
 * clearing the page, setting the thickness and switching between whole and partial eraser. It
 * restores the last mode and thickness from preferences, then shows the popup and marks the eraser
 * button selected. EraserVisibilityHandler runs it through the fragment's pending-cancel slot when
 * the eraser menu should be visible.
 */
package editmode2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.obvilor.EraserOffClickListener;
import app.obvilor.EraserOnClickListener;
import app.obvilor.EraserPopupController;
import app.obvilor.PartialEraserPopup;
import app.obvilor.ThicknessDecrementListener;
import app.obvilor.ThicknessIncrementListener;
import app.obvilor.ThicknessSeekBarListener;
import app.document.FeatureFlags;
import app.edit.EditModeViewModel;
import com.renreria.notes.R;
import com.renreria.notes.edit.EditModeFragment;
import com.renreria.notes.uicommon.input.KeyShortcut;
import countrypicker.ClickHandler;
import prefs.PreferencesStore;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EraserMenuPopupSetup extends Lambda implements Function0 {

    public final EditModeFragment fragment;

    public EraserMenuPopupSetup(EditModeFragment editModeFragment) {
        super(0);
        this.fragment = editModeFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        EditModeFragment editModeFragment = this.fragment;
        Map<EditModeViewModel.EditModeShortcut, KeyShortcut> map = EditModeFragment.shortcutMap;
        EraserPopupController popupController = (PartialEraserPopup) editModeFragment.overlayLazy.getValue();
        EditModeViewModel editModeViewModel = this.fragment.editModeViewModel;
        if (editModeViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editModeViewModel");
            throw null;
        }
        // The dismiss handler is replaced on every show, so only the current view model gets the
        // dismissal.
        popupController.onDismissed = new EraserMenuDismissHandler(editModeViewModel);
        PartialEraserPopup eraserPopup = (PartialEraserPopup) this.fragment.overlayLazy.getValue();
        AppCompatImageButton appCompatImageButton = this.fragment.eraserButton;
        Context context = this.fragment.requireContext();
        SliderValueHandler sliderValueHandler = new SliderValueHandler(this.fragment);
        EraserModeChangeHandler eraserModeChangeHandler = new EraserModeChangeHandler(this.fragment);
        // Prefer the anchor button's context when it is available
        Context buttonContext;
        // If the eraser button is not bound, the fragment's requireContext() is kept, which throws
        // when the fragment is detached.
        if (appCompatImageButton != null) {
            buttonContext = appCompatImageButton.getContext();
        } else {
            buttonContext = null;
        }
        if (buttonContext != null) {
            context = buttonContext;
        }
        View inflate = LayoutInflater.from(context).inflate(R.layout.eraser_menu_popup_layout, null);
        PreferencesStore preferencesStore = new PreferencesStore(context);
        // Throws if inflation returned null, before any view lookups.
        Intrinsics.checkNotNullExpressionValue(inflate, "contentView");
        ((TextView) inflate.findViewById(R.id.btnPageClear)).setOnClickListener(new ClickHandler(2, sliderValueHandler, eraserPopup));
        ((SeekBar) inflate.findViewById(R.id.sampleThicknessSeekBar)).setOnSeekBarChangeListener(new ThicknessSeekBarListener(inflate, preferencesStore, eraserModeChangeHandler));
        ((ImageView) inflate.findViewById(R.id.fullEraserBtn)).setOnClickListener(new EraserOffClickListener(eraserPopup, inflate, preferencesStore, eraserModeChangeHandler));
        ((ImageView) inflate.findViewById(R.id.partialEraserBtn)).setOnClickListener(new EraserOnClickListener(eraserPopup, inflate, preferencesStore, eraserModeChangeHandler));
        ((ImageView) inflate.findViewById(R.id.thicknessAddBtn)).setOnClickListener(new ThicknessIncrementListener(inflate, 0));
        ((ImageView) inflate.findViewById(R.id.thicknessMinusBtn)).setOnClickListener(new ThicknessDecrementListener(inflate, 0));
        // With the partial eraser feature off, the mode chooser, its title and divider are hidden
        // (8 is View.GONE). Whole-eraser mode is then forced on the popup and reported to the
        // change handler as FALSE, null, FALSE. The preference is saved as false so the toolbar
        // icon in EditToolbarSetup shows the whole eraser.
        if (!FeatureFlags.isEnabled("partialEraser")) {
            ((TextView) inflate.findViewById(R.id.eraserMenuTitle)).setVisibility(8);
            ((ConstraintLayout) inflate.findViewById(R.id.eraserChooseLayout)).setVisibility(8);
            inflate.findViewById(R.id.eraserDivider).setVisibility(8);
            eraserPopup.updateEraserMode(inflate, false);
            Boolean bool = Boolean.FALSE;
            eraserModeChangeHandler.invoke(bool, null, bool);
            preferencesStore.prefs.edit().putBoolean("keyIsLastEraserPixel", false).apply();
        } else {
            // With the feature on, the popup reopens in the mode saved last, with whole eraser as
            // the default.
            eraserPopup.updateEraserMode(inflate, preferencesStore.prefs.getBoolean("keyIsLastEraserPixel", false));
        }
        ((SeekBar) inflate.findViewById(R.id.sampleThicknessSeekBar)).setProgress(preferencesStore.prefs.getInt("keyPixelEraserThickness", 1) - 1);
        // Before showing, the seek bar was set to the stored thickness minus one, so the default
        // thickness 1 gives progress 0. A null anchor button is passed through unchanged.
        eraserPopup.showAnchored(appCompatImageButton, inflate);
        AppCompatImageButton appCompatImageButton2 = this.fragment.eraserButton;
        // The eraser button stays selected while the menu is open. If the button is not bound,
        // this step is skipped.
        if (appCompatImageButton2 != null) {
            appCompatImageButton2.setSelected(true);
        }
        return Unit.INSTANCE;
    }
}
