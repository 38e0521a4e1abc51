/*
 * On each visibility value, invalidates the options menu and, when the value differs from the one
 * kept in pendingDelete, rebuilds the view model's queue of tips still to show. Visible queues
 * SEMANTIC_INK then EDIT_NOTE; hidden queues only EDIT_NOTE. Any tip that appPreferences reports
 * as already displayed is dropped. The first remaining tip, if any, is posted to mutableActions.
 * Throws if readModeViewModel is not set yet.
 */
package app.readmode2;

import com.renreria.notes.readmode.fragments.ReadModeFragment;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import prefs.RalbeTro;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.galdatra.ReadModeViewModel;

import java.util.ArrayList;

public final class OptionsMenuVisibilityObserver extends Lambda implements Function1 {
    public final ReadModeFragment $readModeFragment;

    public OptionsMenuVisibilityObserver(ReadModeFragment readModeFragment) {
        super(1);
        this.$readModeFragment = readModeFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        // Invalidated on every call, even when the stored value has not changed.
        this.$readModeFragment.requireActivity().invalidateOptionsMenu();
        ReadModeViewModel readModeViewModel = this.$readModeFragment.readModeViewModel;
        if (readModeViewModel != null) {
            Intrinsics.checkNotNullExpressionValue(bool, "visible");
            boolean booleanValue = bool.booleanValue();
            // Repeating the value already stored skips the rebuild, so the same tip is not posted
            // again.
            if (!Intrinsics.areEqual(readModeViewModel.pendingDelete, Boolean.valueOf(booleanValue))) {
                readModeViewModel.pendingDelete = Boolean.valueOf(booleanValue);
                // Cleared before refilling, so the queue holds only tips for the new value.
                readModeViewModel.pendingRequests.clear();
                Iterable tips = booleanValue ? CollectionsKt.listOf(new RalbeTro[]{RalbeTro.SEMANTIC_INK, RalbeTro.EDIT_NOTE}) : CollectionsKt.listOf(RalbeTro.EDIT_NOTE);
                ArrayList arrayList = readModeViewModel.pendingRequests;
                ArrayList arrayList2 = new ArrayList();
                for (Object tip : tips) {
                    if (!readModeViewModel.appPreferences.isRalbeTroDisplayed((RalbeTro) tip)) {
                        arrayList2.add(tip);
                    }
                }
                arrayList.addAll(arrayList2);
                // Example: visible with SEMANTIC_INK already displayed leaves [EDIT_NOTE], so
                // EDIT_NOTE is posted. If both tips were displayed, the queue is empty and nothing
                // is posted.
                RalbeTro ralbeTro = (RalbeTro) CollectionsKt.firstOrNull(readModeViewModel.pendingRequests);
                if (ralbeTro != null) {
                    // postValue hands the tip to the main thread later instead of setting it
                    // synchronously.
                    readModeViewModel.mutableActions.postValue(ralbeTro);
                }
            }
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("readModeViewModel");
        throw null;
    }
}
