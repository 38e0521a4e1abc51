/*
 * A click handler for the ink-to-text screen, where kind selects one of two actions on the owning
 * fragment. Kind 0 logs an analytics event and then shares the view model's recognized text as
 * plain text through the fragment's share launcher. Any other kind starts recognition of the
 * selected note, shows the loading indicator and hides the failure indicator.
 */
package app.ui2;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import app.analytics.AnalyticsHelper;
import com.renreria.notes.commonfragments.fragments.InkToTextRecognitionFragment;
import com.renreria.notes.core.model.Note;
import navigation.InkToTextViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class InkToTextClickListener implements View.OnClickListener {
    /**
     * 0 means share; every other value, including negatives, means start recognition.
     */
    public final int kind;
    public final InkToTextRecognitionFragment fragment;

    public InkToTextClickListener(InkToTextRecognitionFragment inkToTextRecognitionFragment, int kind) {
        this.kind = kind;
        this.fragment = inkToTextRecognitionFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                InkToTextRecognitionFragment inkToTextRecognitionFragment = this.fragment;
                int stub = InkToTextRecognitionFragment.COMPANION_STUB;
                Intrinsics.checkNotNullParameter(inkToTextRecognitionFragment, "this$0");
                InkToTextViewModel inkToTextViewModel = inkToTextRecognitionFragment.inkToTextViewModel;
                // Guards the late-initialized property, so a click before the fragment assigns its
                // view model throws here instead of failing later.
                if (inkToTextViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("inkToTextViewModel");
                    throw null;
                }
                String recognizedText = inkToTextViewModel.recognizedText;
                AnalyticsHelper.trackEvent$default(AnalyticsHelper.getInstance(), "InkToText Export Started", null, 6);
                ActivityResultLauncher shareLauncher = inkToTextRecognitionFragment.shareLauncher;
                Intrinsics.checkNotNullParameter(recognizedText, "message");
                // Builds an ACTION_SEND intent of type text/plain, so the system offers apps that
                // accept shared text; the fragment's launcher receives the result.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.TEXT", recognizedText);
                shareLauncher.launch(intent);
                return;
            }
            default: {
                InkToTextRecognitionFragment inkToTextRecognitionFragment = this.fragment;
                int stub = InkToTextRecognitionFragment.COMPANION_STUB;
                Intrinsics.checkNotNullParameter(inkToTextRecognitionFragment, "this$0");
                InkToTextViewModel inkToTextViewModel = inkToTextRecognitionFragment.inkToTextViewModel;
                if (inkToTextViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("inkToTextViewModel");
                    throw null;
                }
                // Recognition needs a selected note; if the fragment has not set one yet, this
                // throws before any indicator changes.
                Note selectedNote = inkToTextRecognitionFragment.selectedNote;
                if (selectedNote == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedNote");
                    throw null;
                }
                inkToTextViewModel.recognize(selectedNote, null);
                // The indicators are switched after recognition starts. InkToTextErrorHandler
                // later hides loading and shows failure, and RecognizedTextObserver hides loading
                // when a value arrives.
                inkToTextRecognitionFragment.setLoadingVisible(true);
                inkToTextRecognitionFragment.setLoadingFailedVisible(false);
                return;
            }
        }
    }
}
