/*
 * Reacts to a visibility flag by showing an indefinite "no results" snackbar over the read-mode
 * container and then clearing the GaldaTra loading flag. The fragment's snackbar field acts as a
 * guard: while it holds a snackbar, repeated true values build no new one. Every true value still
 * sets mutableLoading to false. False values do nothing.
 */
package app.readmode2;

import android.content.Context;
import android.view.ViewGroup;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.renreria.notes.readmode.fragments.ReadModeFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.galdatra.GaldaTraViewModel;
import app.ui.TaggedClickListener;
import androidx.core.content.ContextCompat;


public final class NoResultsSnackbarObserver extends Lambda implements Function1 {
    public final ReadModeFragment $readModeFragment;
    public final GaldaTraViewModel $galdaTraViewModel;

    public NoResultsSnackbarObserver(ReadModeFragment readModeFragment, GaldaTraViewModel galdaTraViewModel) {
        super(1);
        this.$readModeFragment = readModeFragment;
        this.$galdaTraViewModel = galdaTraViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        // A null value fails here before it can be unboxed.
        Intrinsics.checkNotNullExpressionValue(bool, "visible");
        if (bool.booleanValue()) {
            ReadModeFragment readModeFragment = this.$readModeFragment;
            // A snackbar still stored on the fragment blocks building another one. Example: two
            // true values in a row create one snackbar but clear loading twice.
            if (readModeFragment.snackbar == null) {
                String text = readModeFragment.getString(com.renreria.notes.R.string.no_results_sem_ink);
                Intrinsics.checkNotNullExpressionValue(text, "getString(R.string.no_results_sem_ink)");
                // LENGTH_INDEFINITE keeps the snackbar up until it is dismissed, for example
                // through the close action set below.
                Snackbar snackbar = Snackbar.make(readModeFragment.getCachedView(com.renreria.notes.R.id.readModeContainer), text, Snackbar.LENGTH_INDEFINITE);
                // The fragment's shared callback is attached only when one exists. A null callback
                // just means none is added.
                Snackbar.Callback snackbarCallback = readModeFragment.snackbarCallback;
                if (snackbarCallback != null) {
                    snackbar.addCallback(snackbarCallback);
                }
                snackbar.setAction(com.renreria.notes.R.string.semantic_no_result_close, new TaggedClickListener(18, snackbar));
                Context context = readModeFragment.requireContext();
                int actionColor = ContextCompat.getColor(context, com.renreria.notes.R.color.bambooLightBlue);
                // The action text color is set by reaching into the snackbar's view. Its first
                // child is cast to SnackbarContentLayout, so this depends on that Material layout
                // structure.
                SnackbarContentLayout snackbarContentLayout = (SnackbarContentLayout) ((ViewGroup) snackbar.getView()).getChildAt(0);
                snackbarContentLayout.getActionView().setTextColor(actionColor);
                snackbar.show();
                // Stored only after show, so the guard above sees it on the next true value.
                readModeFragment.snackbar = snackbar;
            }
            // Runs for every true value, whether or not a snackbar was built on this call.
            this.$galdaTraViewModel.mutableLoading.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
