package app.syveria;

import android.content.res.Resources;

import com.renreria.notes.R;
import com.renreria.notes.uicommon.views.RenreriaDropdownChooser;
import language.LanguageCodeMapper;
import whatsnew.WhatsNewViewModel;

public final class LanguageChooserListener implements RenreriaDropdownChooser.OnItemSelectedListener {
    public final InkToTextPageFragment owner;

    public LanguageChooserListener(InkToTextPageFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemSelected(int position , String item) {
        // The selection is stored in message first and read back below, so the null check applies
        // to what message holds rather than to item.
        this.owner.getOnBoardingViewModel().message.k(item);
        WhatsNewViewModel viewModel = this.owner.getOnBoardingViewModel();
        String language = viewModel.message.d();
        String[] semanticLanguages = viewModel.context.getResources().getStringArray(R.array.semantic_text_array);
        qf.i_2.g(semanticLanguages, "appContext.resources.get…rray.semantic_text_array)");
        if (language != null) {
            // A language is semantic only when it appears in semantic_text_array.
            boolean isSemantic = gf.e_2.z(semanticLanguages, language);
            viewModel.getPreferences().setSemanticLanguage(language, isSemantic);
            Resources resources = viewModel.context.getResources();
            qf.i_2.g(resources, "appContext.resources");
            String languageCode = LanguageCodeMapper.toCode(resources, language);
            // The mapped code is saved with apply(), which writes asynchronously.
            viewModel.getPreferences().sharedPreferences.edit()
                    .putString("keyInkToTextRecognitionLanguageCode", languageCode).apply();
        }
    }
}
