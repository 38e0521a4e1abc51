/*
 * Text watcher that, after each edit, enables or disables the fragment's create button from the
 * edited text; the two callbacks before and during the change do nothing.
 */
package app.ui2;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.renreria.notes.R;
import com.renreria.notes.commonfragments.fragments.TopicManagerFragment;

import kotlin.text.StringsKt;

public final class TopicNameWatcher implements TextWatcher {
    public final TopicManagerFragment fragment;

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public TopicNameWatcher(TopicManagerFragment topicManagerFragment) {
        this.fragment = topicManagerFragment;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // The button is fetched by id on every change through the fragment, not held by the
        // watcher.
        TextView button = (TextView) this.fragment.findViewCached(R.id.createButton);
        // The create button is enabled only for a non-blank name
        boolean z = true;
        if (editable != null) {
            if (!StringsKt.isBlank(editable)) {
                z = false;
            }
        }
        // z ^ true is the negation of z.
        button.setEnabled(z ^ true);
    }
}
