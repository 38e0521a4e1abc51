/*
 * Routes each CategoriesState to the read-mode UI. Loaded fills the semantic tabs with its
 * categories, and Empty clears them. Error is first tracked through AnalyticsHelper and then
 * handled by type: UNKNOWN sets mutableLoading to true, while any other type shows an internet
 * error dialog and resets mutableRecognitionState to Empty. States other than these three are
 * ignored.
 */
package app.readmode2;

import app.ink.LazyKt;

import app.analytics.AnalyticsHelper;
import com.renreria.notes.readmode.fragments.ReadModeFragment;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.galdatra.CategoriesState;
import app.galdatra.GaldaTraViewModel;

public final class SemanticResultObserver extends Lambda implements Function1 {
    public final ReadModeFragment $readModeFragment;
    public final GaldaTraViewModel $galdaTraViewModel;

    public SemanticResultObserver(ReadModeFragment readModeFragment, GaldaTraViewModel galdaTraViewModel) {
        super(1);
        this.$readModeFragment = readModeFragment;
        this.$galdaTraViewModel = galdaTraViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        CategoriesState categoriesState = (CategoriesState) obj;
        if (categoriesState instanceof CategoriesState.Loaded) {
            // updateSemanticTabs is a static helper that takes the fragment explicitly along with
            // the category list.
            ReadModeFragment.updateSemanticTabs(this.$readModeFragment, ((CategoriesState.Loaded) categoriesState).categories);
        } else if (categoriesState instanceof CategoriesState.Error) {
            AnalyticsHelper analyticsHelper = AnalyticsHelper.getInstance();
            StringBuilder b = new StringBuilder("GaldaTra Error - ");
            CategoriesState.Error error = (CategoriesState.Error) categoriesState;
            b.append(error.type);
            // The event name is "GaldaTra Error - " followed by the error type.
            AnalyticsHelper.trackEvent$default(analyticsHelper, b.toString(), null, 6);
            // UNKNOWN errors show no dialog; they only turn the GaldaTra loading flag on.
            if (error.type == CategoriesState.Error.ErrorType.UNKNOWN) {
                this.$galdaTraViewModel.mutableLoading.setValue(Boolean.TRUE);
            } else {
                ReadModeFragment readModeFragment2 = this.$readModeFragment;
                // Every non-UNKNOWN type gets the same internet error title and message, with OK
                // as the only button label given.
                LazyKt.showConfirmDialog(readModeFragment2, "com.renreria.notes.dialog.semantic", com.renreria.notes.R.string.error_internet_title, com.renreria.notes.R.string.error_internet_message, android.R.string.ok, null, null);
                // Replaces the Error with Empty once the dialog is shown, so the recognition state
                // no longer holds this error.
                this.$galdaTraViewModel.mutableRecognitionState.setValue(CategoriesState.Empty.instance);
            }
        } else if (categoriesState instanceof CategoriesState.Empty) {
            // Empty is handled like a Loaded state with no categories.
            ReadModeFragment.updateSemanticTabs(this.$readModeFragment, EmptyList.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
