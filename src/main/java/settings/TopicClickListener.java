/*
 * One click listener serves two kinds of row, chosen by kind. Kind 0 is a topic row: a topic with
 * a nonzero id goes to the adapter's listener, while one with id 0 has the selected notes toggled
 * on it in place. Any other kind is a template row: it either saves the template type as the
 * default and logs an analytics event, or reports the position to the adapter's callback, then
 * marks that type selected and redraws the list.
 */
package settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.renreria.notes.core.model.Topic;

import app.analytics.AnalyticsHelper;
import pages.TemplateAdapter;
import pages.TemplateModel;

import java.util.HashMap;

public final class TopicClickListener implements View.OnClickListener {
    public final int kind;
    public final Object data;
    public final Object owner;
    public final int position;

    /**
     * Arguments are position, kind, data, owner in that order; TopicsAdapter passes its row as
     * (position, 0, topic, this).
     */
    public TopicClickListener(int i, int i2, Object obj, Object obj2) {
        this.kind = i2;
        this.data = obj;
        this.owner = obj2;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                Topic topic = (Topic) this.data;
                TopicsAdapter adapter = (TopicsAdapter) this.owner;
                int position = this.position;
                // A topic without an id toggles the selected notes directly
                if (topic.getId() != 0L) {
                    TopicCallback listener = adapter.listener;
                    if (listener != null) {
                        listener.onTopicSelected(topic);
                    }
                } else {
                    adapter.toggleNotesOnTopic(topic, position, false);
                }
                return;
            }
            default: {
                TemplateAdapter adapter = (TemplateAdapter) this.data;
                TemplateAdapter.TemplateViewHolder holder = (TemplateAdapter.TemplateViewHolder) this.owner;
                int position = this.position;
                if (adapter.showDefaultLabel) {
                    Context context = holder.image.getContext();
                    SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName()
                            + ".pref", Context.MODE_PRIVATE);
                    // The default is stored as the enum ordinal, so it depends on the declaration
                    // order of the template type enum.
                    int ordinal = ((TemplateModel) adapter.templates.get(position)).type.ordinal();
                    sharedPreferences.edit().putInt("keyDefaultTemplate", ordinal).apply();
                    HashMap<String, String> map = new HashMap<>();
                    map.put("Type", ((TemplateModel) adapter.templates.get(position)).type.name());
                    AnalyticsHelper.trackEvent$default(AnalyticsHelper.Companion.getInstance(), "Default Template Changed", map, 4);
                } else {
                    adapter.onTemplateSelected.invoke(position);
                }
                // selectedIndex takes the type ordinal rather than the row position.
                adapter.selectedIndex = ((TemplateModel) adapter.templates.get(position)).type.ordinal();
                // A full redraw also unmarks the row that was selected before.
                adapter.notifyDataSetChanged();
                return;
            }
        }
    }
}
