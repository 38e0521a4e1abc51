package lasso;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import app.ink.spline.NoteUtils;

import com.renreria.nimbus.authentication.ui.login.LoginFormFragment;
import com.renreria.notes.R;
import com.renreria.notes.commonfragments.fragments.TopicManagerFragment;
import com.renreria.notes.core.model.Topic;

import kotlin.collections.SetsKt;

/**
 * Click listener shared by two views; kind picks the branch and the type of target. Kind 2 opens
 * the account page for a forgotten password, kind 7 creates a topic from the typed name.
 */
public final class LassoClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public LassoClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 2:
                NoteUtils.openUrlInCustomTab((LoginFormFragment) this.target, "https://account.vendor.example/");
                return;
            default: {
                TopicManagerFragment fragment = (TopicManagerFragment) this.target;
                AppCompatEditText nameInput = (AppCompatEditText) fragment.findViewCached(R.id.createTopicEditText);
                String title = String.valueOf(nameInput.getText());
                long now = System.currentTimeMillis();
                // The inserted topic comes back through selectedTopic and is added to the list.
                fragment.topicViewModel.insertTopic(new Topic(0L, title, now, now, null, SetsKt.emptySet(), false, null, false, false));
                nameInput.setText("");
                return;
            }
        }
    }
}
