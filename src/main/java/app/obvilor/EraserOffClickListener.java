/*
 * Switches the eraser popup to the full eraser on click: it updates the popup's buttons and sample
 * animations, saves the choice, and notifies the eraser change handler.
 */
package app.obvilor;

import android.view.View;
import editmode2.EraserModeChangeHandler;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import prefs.PreferencesStore;

public final class EraserOffClickListener implements View.OnClickListener {
    public final PartialEraserPopup popup;
    public final View contentView;
    public final PreferencesStore appPreferences;
    public final Function3 onEraserChanged;

    public EraserOffClickListener(PartialEraserPopup partialEraserPopup, View view, PreferencesStore preferencesStore, EraserModeChangeHandler eraserModeChangeHandler) {
        this.popup = partialEraserPopup;
        this.contentView = view;
        this.appPreferences = preferencesStore;
        this.onEraserChanged = eraserModeChangeHandler;
    }

    @Override
    public final void onClick(View v) {
        final PartialEraserPopup popup = this.popup;
        final View contentView = this.contentView;
        final PreferencesStore appPreferences = this.appPreferences;
        final Function3 onEraserChanged = this.onEraserChanged;
        Intrinsics.checkNotNullParameter(popup, "this$0");
        Intrinsics.checkNotNullParameter(contentView, "$contentView");
        Intrinsics.checkNotNullParameter(appPreferences, "$appPreferences");
        Intrinsics.checkNotNullParameter(onEraserChanged, "$onEraserChanged");
        // Passing false selects the full eraser button and plays the fade-out animation on the
        // sample canvas children.
        popup.updateEraserMode(contentView, false);
        // The partial eraser button writes true under the same key, so the key holds whichever of
        // the two was chosen last.
        appPreferences.prefs.edit().putBoolean("keyIsLastEraserPixel", false).apply();
        final Boolean false1 = Boolean.FALSE;
        // The handler gets false as its first and third arguments and null where a thickness would
        // go.
        onEraserChanged.invoke(false1, null, false1);
    }
}
