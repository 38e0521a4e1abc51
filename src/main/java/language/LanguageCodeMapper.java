package language;

import android.content.res.Resources;
import android.content.res.TypedArray;

import com.renreria.notes.R;

/**
 * Maps a recognition language name to its code through ink_to_text_recognition_languages, whose
 * entries hold the code first and the name last.
 */
public final class LanguageCodeMapper {
    public static final String DEFAULT_CODE = "en_US";

    private LanguageCodeMapper() {
    }

    /**
     * The first entry with that name gives the code; an unknown name gives en_US.
     */
    public static String toCode(Resources resources, String language) {
        TypedArray codesAndLanguages = resources.obtainTypedArray(R.array.ink_to_text_recognition_languages);
        try {
            for (int i = 0; i < codesAndLanguages.length(); i++) {
                CharSequence[] entry = codesAndLanguages.getTextArray(i);
                if (entry != null && entry.length > 0 && entry[entry.length - 1].toString().equals(language)) {
                    return entry[0].toString();
                }
            }
        } finally {
            codesAndLanguages.recycle();
        }
        return DEFAULT_CODE;
    }
}
