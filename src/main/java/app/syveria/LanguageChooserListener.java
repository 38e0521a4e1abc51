/*
 * Dropdown selection handler that stores the chosen ink-to-text language. The chosen item goes
 * into the view model's message LiveData and is read back from there. It is then saved to
 * preferences together with whether it appears in the semantic_text_array resource. The code that
 * LanguageCodeMapper maps it to is saved under its own key.
 */
package app.syveria;

import android.content.res.Resources;

import com.renreria.notes.R;
import com.renreria.notes.uicommon.views.RenreriaDropdownChooser;
import kotlin.collections.ArraysKt;

import language.LanguageCodeMapper;
import whatsnew.WhatsNewViewModel;

public final class LanguageChooserListener implements RenreriaDropdownChooser.OnItemSelectedListener {
    public final InkToTextPageFragment owner;

    public LanguageChooserListener(InkToTextPageFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemSelected(int position , String item) {
        this.owner.getOnBoardingViewModel().message.setValue(item);
        WhatsNewViewModel viewModel = this.owner.getOnBoardingViewModel();
        // setValue updates the value at once, so this reads back the item that was just set.
        String language = viewModel.message.getValue();
        String[] semanticLanguages = viewModel.context.getResources().getStringArray(R.array.semantic_text_array);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(semanticLanguages, "appContext.resources.get…rray.semantic_text_array)");
        // A null item still clears message, but no preference is written.
        if (language != null) {
            // This is an exact string match against the resource array, so a language not listed
            // there is saved as non-semantic.
            boolean isSemantic = ArraysKt.contains(semanticLanguages, language);
            viewModel.getPreferences().setInkToTextSettings(language, isSemantic);
            Resources resources = viewModel.context.getResources();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(resources, "appContext.resources");
            String languageCode = LanguageCodeMapper.toCode(resources, language);
            viewModel.getPreferences().prefs.edit()
                    .putString("keyInkToTextRecognitionLanguageCode", languageCode).apply();
        }
    }
}
