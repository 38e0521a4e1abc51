package app.readmode2;

import com.renreria.notes.readmode.fragments.ReadModeFragment;
import ff.Unit;
import app.collect.CollectionsKt;
import pf.Function1;
import prefs.RalbeTro;
import qf.Intrinsics;
import qf.Lambda;
import app.galdatra.ReadModeViewModel;
import util.Extensions;

import java.util.ArrayList;

/**
 * Refreshes the options menu on every value. When the visibility value changes, it rebuilds the
 * queue of teaching tips that have not been shown yet.
 */
public final class OptionsMenuVisibilityObserver extends Lambda implements Function1 {
    public final ReadModeFragment $readModeFragment;

    public OptionsMenuVisibilityObserver(ReadModeFragment readModeFragment) {
        super(1);
        this.$readModeFragment = readModeFragment;
    }

    @Override // pf.Function1
    public final Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        this.$readModeFragment.k0().invalidateOptionsMenu();
        ReadModeViewModel readModeViewModel = this.$readModeFragment.readModeViewModel;
        if (readModeViewModel != null) {
            Intrinsics.checkNotNullExpressionValue(bool, "visible");
            boolean booleanValue = bool.booleanValue();
            // A repeat of the current value leaves the queue untouched.
            if (!Intrinsics.areEqual(readModeViewModel.pendingDelete, Boolean.valueOf(booleanValue))) {
                readModeViewModel.pendingDelete = Boolean.valueOf(booleanValue);
                readModeViewModel.pendingRequests.clear();
                // Visible queues SEMANTIC_INK then EDIT_NOTE, and hidden queues only EDIT_NOTE.
                // Tips already marked as shown are filtered out next.
                Iterable tips = booleanValue ? Extensions.listOf(new RalbeTro[]{RalbeTro.SEMANTIC_INK, RalbeTro.EDIT_NOTE}) : Extensions.listOfSingle(RalbeTro.EDIT_NOTE);
                ArrayList arrayList = readModeViewModel.pendingRequests;
                ArrayList arrayList2 = new ArrayList();
                for (Object tip : tips) {
                    if (!readModeViewModel.appPreferences.isTipShown((RalbeTro) tip)) {
                        arrayList2.add(tip);
                    }
                }
                arrayList.addAll(arrayList2);
                // Nothing is sent when no tip results.
                RalbeTro ralbeTro = (RalbeTro) CollectionsKt.O(readModeViewModel.pendingRequests);
                if (ralbeTro != null) {
                    readModeViewModel.mutableActions.i(ralbeTro);
                }
            }
            return Unit.INSTANCE;
        }
        // readModeViewModel must be set before any value arrives, or this throws.
        Intrinsics.throwUninitializedPropertyAccessException("readModeViewModel");
        throw null;
    }
}
