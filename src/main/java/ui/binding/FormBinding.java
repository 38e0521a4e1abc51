/*
 * Holds direct references to the widgets of a form with name, parent and documents fields. Each
 * field has an input, its layout and an error text, and the name and parent fields also have a
 * label. The action button is kept alongside them.
 */
package ui.binding;

import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/** @noinspection unused*/
public final class FormBinding {
    public final Button button;
    public final TextInputEditText nameInput;
    public final TextInputLayout nameLayout;
    public final TextView nameError;
    public final TextView nameLabel;
    public final TextInputEditText parentInput;
    public final TextInputLayout parentLayout;
    public final TextView parentError;
    public final TextView parentLabel;
    public final TextView documentsError;
    public final TextInputEditText documentsInput;
    public final TextInputLayout documentsLayout;

    /**
     * The first four field views (input, layout, error, label) are stored as the name field's
     * views. In the documents group, the error view comes before the input and layout, unlike in
     * the other groups.
     */
    public FormBinding(ScrollView itemsParent, Button button,
                        TextInputEditText input, TextInputLayout layout,
                        TextView error, TextView label,
                        TextInputEditText parentInput, TextInputLayout parentLayout,
                        TextView parentError, TextView parentLabel,
                        TextView documentsError, TextInputEditText documentsInput,
                        TextInputLayout documentsLayout) {
        this.button = button;
        nameInput = input;
        nameLayout = layout;
        nameError = error;
        nameLabel = label;
        this.parentInput = parentInput;
        this.parentLayout = parentLayout;
        this.parentError = parentError;
        this.parentLabel = parentLabel;
        this.documentsError = documentsError;
        this.documentsInput = documentsInput;
        this.documentsLayout = documentsLayout;
    }
}
