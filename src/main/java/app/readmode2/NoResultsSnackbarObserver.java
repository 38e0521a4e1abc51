package app.readmode2;

import android.content.Context;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.renreria.notes.readmode.fragments.ReadModeFragment;
import ff.Unit;
import pf.Function1;
import qf.Intrinsics;
import qf.Lambda;
import app.galdatra.GaldaTraViewModel;
import app.ui.TaggedClickListener;
import z.ContextCompat;

import java.util.ArrayList;

/**
 * Shows a "no results" snackbar when the value is true, then clears loading. False does nothing,
 * and null fails the not-null check.
 */
public final class NoResultsSnackbarObserver extends Lambda implements Function1 {
    public final ReadModeFragment $readModeFragment;
    public final GaldaTraViewModel $galdaTraViewModel;

    public NoResultsSnackbarObserver(ReadModeFragment readModeFragment, GaldaTraViewModel galdaTraViewModel) {
        super(1);
        this.$readModeFragment = readModeFragment;
        this.$galdaTraViewModel = galdaTraViewModel;
    }

    @Override // pf.Function1
    public final Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        Intrinsics.checkNotNullExpressionValue(bool, "visible");
        if (bool.booleanValue()) {
            ReadModeFragment readModeFragment = this.$readModeFragment;
            // While the fragment already holds a snackbar, no new one is created; a repeated true
            // only clears loading.
            if (readModeFragment.snackbar == null) {
                String text = readModeFragment.B(com.renreria.notes.R.string.no_results_sem_ink);
                Intrinsics.checkNotNullExpressionValue(text, "getString(R.string.no_results_sem_ink)");
                Snackbar snackbar = Snackbar.h(readModeFragment.getCachedView(com.renreria.notes.R.id.readModeContainer), text);
                Snackbar.a_2 snackbarCallback = readModeFragment.snackbarCallback;
                if (snackbarCallback != null) {
                    // The callback list may still be null, so it is created before the first add.
                    if (snackbar.l == null) {
                        snackbar.l = new ArrayList();
                    }
                    snackbar.l.add(snackbarCallback);
                }
                snackbar.i(com.renreria.notes.R.string.semantic_no_result_close, new TaggedClickListener(18, snackbar));
                Context context = readModeFragment.m0();
                Object lock = ContextCompat.sLock;
                int actionColor = ContextCompat.Api23Impl.getColor(context, com.renreria.notes.R.color.bambooLightBlue);
                // The action view is reached through the first child of the snackbar view so its
                // text can be tinted before showing.
                SnackbarContentLayout snackbarContentLayout = (SnackbarContentLayout) snackbar.c_3.getChildAt(0);
                snackbarContentLayout.getActionView().setTextColor(actionColor);
                snackbar.j();
                // Kept on the fragment so later true values do not stack another snackbar.
                readModeFragment.snackbar = snackbar;
            }
            this.$galdaTraViewModel.mutableLoading.k(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
