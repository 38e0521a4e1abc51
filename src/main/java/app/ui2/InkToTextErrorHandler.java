/*
 * The failure callback for ink-to-text recognition. It reports the received export state to crash
 * tracking as a wrapped exception, then hides the fragment's loading indicator, shows its failure
 * indicator and returns Unit.
 */
package app.ui2;

import com.microsoft.appcenter.crashes.Crashes;
import com.renreria.notes.commonfragments.fragments.InkToTextRecognitionFragment;
import app.notes.sync.ExportState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

    public final class InkToTextErrorHandler extends Lambda implements Function1 {
        public final InkToTextRecognitionFragment fragment;

        public InkToTextErrorHandler(InkToTextRecognitionFragment inkToTextRecognitionFragment) {
            super(1);
            this.fragment = inkToTextRecognitionFragment;
        }
    
        @Override
        public final Object invoke(Object o) {
            ExportState exportState = (ExportState) o;
            // The state is only converted to text; String.valueOf turns a null state into "null",
            // so building the report does not throw.
            Crashes.trackError(new Exception("InkToText error - ".concat(String.valueOf(exportState))));
            InkToTextRecognitionFragment fragment = this.fragment;
            int stub = InkToTextRecognitionFragment.COMPANION_STUB;
            fragment.setLoadingVisible(false);
            this.fragment.setLoadingFailedVisible(true);
            return Unit.INSTANCE;
        }
    }
