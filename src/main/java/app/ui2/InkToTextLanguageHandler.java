/*
 * Callback run with a language code from the ink-to-text fragment. It first shows the language's
 * display name in the fragment's language selector, then either republishes the note's stored
 * recognized text or starts a new recognition for the chosen language and shows progress. It reads
 * the fragment's selectedNote and inkToTextViewModel, and throws the uninitialized-property
 * exception when either is null on the path it takes.
 */
package app.ui2;

import android.content.res.Resources;
import android.content.res.TypedArray;

import com.renreria.notes.R;
import com.renreria.notes.commonfragments.fragments.InkToTextRecognitionFragment;
import com.renreria.notes.core.model.Note;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import navigation.InkToTextViewModel;

public final class InkToTextLanguageHandler extends Lambda<Unit> implements Function1<String, Unit> {
    public final InkToTextRecognitionFragment fragment;

    public InkToTextLanguageHandler(InkToTextRecognitionFragment inkToTextRecognitionFragment) {
        super(1);
        this.fragment = inkToTextRecognitionFragment;
    }

    @Override
    public final Unit invoke(String langCode) {
        Resources resources = this.fragment.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "resources");
        Intrinsics.checkNotNullExpressionValue(langCode, "langCode");
        // Each item of this resource array is itself a text array whose first element is matched
        // against langCode and whose last element is shown.
        TypedArray allLanguages = resources.obtainTypedArray(R.array.ink_to_text_recognition_languages);
        Intrinsics.checkNotNullExpressionValue(allLanguages, "res.obtainTypedArray(R.a…xt_recognition_languages)");
        int i = 0;
        int length = allLanguages.length();
        // Each entry holds the language code and its display name; fall back to English
        String language = "English";
        // Linear scan that stops at the first match; e.g. with langCode "xx" and an item whose
        // first element is "xx", that item's last element becomes language, while no match leaves
        // the default.
        while (true) {
            if (i >= length) {
                break;
            }
            CharSequence[] textArray = allLanguages.getTextArray(i);
            Intrinsics.checkNotNullExpressionValue(textArray, "allLanguages.getTextArray(i)");
            if (Intrinsics.areEqual(ArraysKt.first(textArray).toString(), langCode)) {
                CharSequence[] textArray2 = allLanguages.getTextArray(i);
                Intrinsics.checkNotNullExpressionValue(textArray2, "allLanguages.getTextArray(i)");
                language = ArraysKt.last(textArray2).toString();
                break;
            }
            i++;
        }
        // The TypedArray must be recycled once the lookup is done, because Android pools these
        // objects.
        allLanguages.recycle();
        if (language != null) {
            this.fragment.getBinding().languageSelector.setSelectedItem(language);
        }
        Note note = this.fragment.selectedNote;
        if (note != null) {
            // Stored text is reused only when the requested code equals the note's own language
            // code and that text is not null; any other case falls through to a new recognition
            // below.
            if (Intrinsics.areEqual(langCode, note.getLanguageCode())) {
                Note note2 = this.fragment.selectedNote;
                if (note2 != null) {
                    if (note2.getRecognizedText() != null) {
                        InkToTextViewModel inkToTextViewModel = this.fragment.inkToTextViewModel;
                        if (inkToTextViewModel != null) {
                            Note note3 = this.fragment.selectedNote;
                            if (note3 != null) {
                                String recognizedText = note3.getRecognizedText();
                                // If the second read of recognizedText gives null, the handler
                                // returns without publishing and without recognizing.
                                if (recognizedText != null) {
                                    inkToTextViewModel.recognitionResult.setValue(recognizedText);
                                    return Unit.INSTANCE;
                                }
                                return Unit.INSTANCE;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("selectedNote");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("inkToTextViewModel");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedNote");
                    throw null;
                }
            }
            // New recognition path: the request is sent for the selected note with the chosen
            // code, then progress is shown while the result is pending.
            InkToTextViewModel inkToTextViewModel2 = this.fragment.inkToTextViewModel;
            if (inkToTextViewModel2 != null) {
                Note note4 = this.fragment.selectedNote;
                if (note4 != null) {
                    inkToTextViewModel2.recognize(note4, langCode);
                    this.fragment.showProgress(true);
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("selectedNote");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("inkToTextViewModel");
            throw null;
        }
        // Reached when selectedNote is null at the first check.
        Intrinsics.throwUninitializedPropertyAccessException("selectedNote");
        throw null;
    }
}
