/*
 * Keeps a reference to a single TextView for callers to read and update.
 */
package ui.binding;

import android.widget.ScrollView;
import android.widget.TextView;

public final class TextBinding {
    public final TextView text;

    public TextBinding(ScrollView itemsParent, TextView text1) {
        text = text1;
    }
}
