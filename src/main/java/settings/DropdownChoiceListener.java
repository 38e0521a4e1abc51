/*
 * Routes a dropdown pick by the item id of the SpinnerButton it belongs to: the two stylus buttons
 * turn the picked index into a tool type name, and the recognition language chooser stores the
 * shown text as it is.
 */
package settings;

import com.renreria.notes.R;
import com.renreria.notes.uicommon.views.RenreriaDropdownChooser;
import listitem.SpinnerButton;
import prefs.ToolType;

/**
 * Passes the choice of a settings dropdown list on to the matching view model value.
 */
public final class DropdownChoiceListener implements RenreriaDropdownChooser.OnItemSelectedListener {

    public final SpinnerButton settings;
    public final SettingsAdapter viewModel;

    public DropdownChoiceListener(SpinnerButton viewHolder, SettingsAdapter viewModel) {
        this.settings = viewHolder;
        this.viewModel = viewModel;
    }

    @Override
    public final void onItemSelected(int position, String text) {
        // Any other item id leaves every view model value unchanged.
        int itemId = settings.itemId;
        if (itemId == R.id.stylus_input_primary_btn) {
            // The position goes through ToolTypes.fromIndex, so the dropdown entries must be in
            // the order that mapping expects.
            viewModel.textValue.setValue(ToolType.ToolTypes.typeName(ToolType.ToolTypes.fromIndex(position)));
        } else if (itemId == R.id.stylus_input_secondary_btn) {
            viewModel.descriptionValue.setValue(ToolType.ToolTypes.typeName(ToolType.ToolTypes.fromIndex(position)));
        } else if (itemId == R.id.general_recognition_language) {
            viewModel.titleValue.setValue(text);
        }
    }
}
