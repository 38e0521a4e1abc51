/*
 * Lists page templates as images with labels and marks as selected the row whose TemplateType
 * ordinal equals selectedIndex. The list starts with four basic types, and the demoTemplates
 * feature flag, read once in the constructor, appends three more. Clicks on each image go to a
 * TopicClickListener holding the row position, this adapter and the holder. When showDefaultLabel
 * is true, the selected row also shows its default label.
 */
package pages;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewKt;
import androidx.recyclerview.widget.RecyclerView;

import com.renreria.notes.R;

import app.document.FeatureFlags;
import document.TemplateType;

import kotlin.Unit;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import settings.TopicClickListener;

public final class TemplateAdapter extends RecyclerView.Adapter {

    /**
     * Receives the chosen template as an Integer; this class only stores it.
     */
    public final Function1<Integer, Unit> onTemplateSelected;

    public final boolean showDefaultLabel;

    /**
     * Holds a TemplateType ordinal, not a row position. A value that matches no listed type's
     * ordinal, such as -1, leaves every row unselected.
     */
    public int selectedIndex;

    /**
     * Every entry keeps isDefault false, and the types and their order fix what each row position
     * shows.
     */
    public final ArrayList<TemplateModel> templates;

    public static final class TemplateViewHolder extends RecyclerView.ViewHolder {

        public final ImageView image;

        public final TextView typeLabel;

        public final TextView defaultLabel;

        /**
         * Looks up the three views once per holder so binding needn't search again. A layout
         * missing any id fails here with a NullPointerException rather than while binding.
         */
        public TemplateViewHolder(View view) {
            super(view);
            View viewFindViewById = view.findViewById(R.id.templateImage);
            Intrinsics.checkNotNullExpressionValue(viewFindViewById, "view.findViewById(R.id.templateImage)");
            this.image = (ImageView) viewFindViewById;
            View viewFindViewById2 = view.findViewById(R.id.templateType);
            Intrinsics.checkNotNullExpressionValue(viewFindViewById2, "view.findViewById(R.id.templateType)");
            this.typeLabel = (TextView) viewFindViewById2;
            View viewFindViewById3 = view.findViewById(R.id.templateDefault);
            Intrinsics.checkNotNullExpressionValue(viewFindViewById3, "view.findViewById(R.id.templateDefault)");
            this.defaultLabel = (TextView) viewFindViewById3;
        }
    }

    public TemplateAdapter(int i, boolean z, Function1<? super Integer, Unit> function1) {
        Intrinsics.checkNotNullParameter(function1, "onTemplateSelected");
        this.selectedIndex = i;
        this.showDefaultLabel = z;
        this.onTemplateSelected = (Function1<Integer, Unit>) function1;
        this.templates = new ArrayList<>();
        this.templates.add(new TemplateModel(TemplateType.BLANK));
        this.templates.add(new TemplateModel(TemplateType.LINED));
        this.templates.add(new TemplateModel(TemplateType.SQUARED));
        this.templates.add(new TemplateModel(TemplateType.DOTTED));
        // Read only here, so toggling the flag later does not change the rows of an adapter
        // already built.
        if (FeatureFlags.isEnabled("demoTemplates")) {
            this.templates.add(new TemplateModel(TemplateType.LINED_NEW));
            this.templates.add(new TemplateModel(TemplateType.SQUARED_NEW));
            this.templates.add(new TemplateModel(TemplateType.DOTTED_NEW));
        }
    }

    @Override
    public final int getItemCount() {
        return this.templates.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View viewInflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.template_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(viewInflate, "view");
        return new TemplateViewHolder(viewInflate);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        TemplateViewHolder templateViewHolder = (TemplateViewHolder) holder;
        TemplateType templateType = this.templates.get(i).type;
        // Each *_NEW type reuses the label and artwork of its basic counterpart, so with
        // demoTemplates two rows look the same and differ only in type and ordinal. The label text
        // also becomes the image's content description for accessibility. Any unlisted type falls
        // to default and leaves the recycled holder's text and image unchanged.
        switch (templateType) {
            case BLANK: {
                TextView typeLabel = templateViewHolder.typeLabel;
                typeLabel.setText(typeLabel.getContext().getString(R.string.blank));
                templateViewHolder.image.setImageResource(R.drawable.ic_img_template_empty_settings);
                templateViewHolder.image.setContentDescription(templateViewHolder.typeLabel.getText());
                break;
            }
            case LINED: {
                TextView typeLabel = templateViewHolder.typeLabel;
                typeLabel.setText(typeLabel.getContext().getString(R.string.lined));
                templateViewHolder.image.setImageResource(R.drawable.ic_img_template_lined_settings);
                templateViewHolder.image.setContentDescription(templateViewHolder.typeLabel.getText());
                break;
            }
            case SQUARED: {
                TextView typeLabel = templateViewHolder.typeLabel;
                typeLabel.setText(typeLabel.getContext().getString(R.string.squared));
                templateViewHolder.image.setImageResource(R.drawable.ic_img_template_squared_settings);
                templateViewHolder.image.setContentDescription(templateViewHolder.typeLabel.getText());
                break;
            }
            case DOTTED: {
                TextView typeLabel = templateViewHolder.typeLabel;
                typeLabel.setText(typeLabel.getContext().getString(R.string.dotted));
                templateViewHolder.image.setImageResource(R.drawable.ic_img_template_dotted_settings);
                templateViewHolder.image.setContentDescription(templateViewHolder.typeLabel.getText());
                break;
            }
            case LINED_NEW: {
                TextView typeLabel = templateViewHolder.typeLabel;
                typeLabel.setText(typeLabel.getContext().getString(R.string.lined));
                templateViewHolder.image.setImageResource(R.drawable.ic_img_template_lined_settings);
                templateViewHolder.image.setContentDescription(templateViewHolder.typeLabel.getText());
                break;
            }
            case SQUARED_NEW: {
                TextView typeLabel = templateViewHolder.typeLabel;
                typeLabel.setText(typeLabel.getContext().getString(R.string.squared));
                templateViewHolder.image.setImageResource(R.drawable.ic_img_template_squared_settings);
                templateViewHolder.image.setContentDescription(templateViewHolder.typeLabel.getText());
                break;
            }
            case DOTTED_NEW: {
                TextView typeLabel = templateViewHolder.typeLabel;
                typeLabel.setText(typeLabel.getContext().getString(R.string.dotted));
                templateViewHolder.image.setImageResource(R.drawable.ic_img_template_dotted_settings);
                templateViewHolder.image.setContentDescription(templateViewHolder.typeLabel.getText());
                break;
            }
            default:
                break;
        }
        // Selection is worked out again on each bind, so after selectedIndex changes, both the old
        // and the new row must be rebound, for instance with notifyItemChanged, before the
        // highlight moves.
        boolean selected = this.selectedIndex == this.templates.get(i).type.ordinal();
        // With showDefaultLabel, defaultLabel gets the selection state. Otherwise defaultLabel gets
        // false.
        if (this.showDefaultLabel) {
            ViewKt.setVisible(templateViewHolder.defaultLabel, selected);
        } else {
            ViewKt.setVisible(templateViewHolder.defaultLabel, false);
        }
        templateViewHolder.image.setSelected(selected);
        // A new listener is attached on every bind, replacing the one left from the holder's
        // previous row.
        templateViewHolder.image.setOnClickListener(new TopicClickListener(i, 1, this, templateViewHolder));
    }
}
