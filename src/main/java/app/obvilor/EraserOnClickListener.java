/*
 * Switches the eraser popup to the partial eraser on click: it updates the popup's selection and
 * sample animations, saves the choice, and passes the current thickness to the change handler.
 */
package app.obvilor;

import android.view.View;
import android.widget.SeekBar;
import com.renreria.notes.R;
import editmode2.EraserModeChangeHandler;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import prefs.PreferencesStore;

public final class EraserOnClickListener implements View.OnClickListener {
    public final PartialEraserPopup popup;
    public final View contentView;
    public final PreferencesStore appPreferences;
    public final Function3 onEraserChanged;

    public EraserOnClickListener(PartialEraserPopup partialEraserPopup, View view, PreferencesStore preferencesStore, EraserModeChangeHandler eraserModeChangeHandler) {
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
        // Passing true selects the partial eraser button and plays the fade-in animation on the
        // sample canvas children.
        popup.updateEraserMode(contentView, true);
        // Written under the key that the full eraser button sets to false.
        appPreferences.prefs.edit().putBoolean("keyIsLastEraserPixel", true).apply();
        // The second argument is the thickness seek bar's raw progress, read from the content view
        // at click time, and the third argument is false.
        onEraserChanged.invoke(Boolean.TRUE, ((SeekBar) contentView.findViewById(R.id.sampleThicknessSeekBar)).getProgress(), Boolean.FALSE);
    }
}
