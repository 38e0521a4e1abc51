/*
 * Adapter for the settings list. getItemViewType picks one of nine view types (0 to 8) per item,
 * and onCreateViewHolder inflates the layout for that type. onBindViewHolder fills the row from
 * the item and, for dropdowns and toggles, from values in a PreferencesStore that is created on
 * first use. Clicks, dropdown choices and switch changes are handled by listener objects attached
 * during bind (SettingsClickListener, SettingsCheckedListener and others) that write to this
 * adapter's LiveData. The hidden-id test is repeated in getItemViewType and onBindViewHolder and
 * must stay the same in both, so hidden rows get the empty layout and no binding.
 */
package settings;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.view.ViewKt;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.TaggedClickListener;
import com.renreria.notes.R;
import com.renreria.notes.uicommon.views.RenreriaDropdownChooser;
import java.util.ArrayList;
import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import listitem.Blank;
import listitem.ListItem;
import listitem.SpinnerButton;
import listitem.TextButton;
import listitem.TextItem;
import listitem.TextWithValue;
import listitem.ToggleButton;
import prefs.PreferencesStore;
import prefs.ToolType;
import util.DeviceInfo;

/**
 * RecyclerView adapter for the settings list. Each ListItem class maps to one view type and
 * layout. Button and toggle actions are published through the MutableLiveData fields for an
 * observer to act on.
 */
public final class SettingsAdapter extends RecyclerView.Adapter {
    /**
     * Used for the stylus action labels, the stylus option array, and by SettingsClickListener to
     * start the account-page activity.
     */
    public final Context context;
    /**
     * Stored as passed in, and read on every count, type and bind call, so any change to it must
     * be followed by the matching notify call.
     */
    public final List<ListItem> items;
    /**
     * The PreferencesStore is built on first access through access$getSettingsStore, using a
     * PreferencesStoreFactory given this adapter, and reused after that.
     */
    public final Lazy settingsStore$delegate = LazyKt.lazy(new PreferencesStoreFactory(this));
    /**
     * Written by SettingsCheckedListener when the finger-input switch changes; binding never
     * writes here.
     */
    public final MutableLiveData<Boolean> fingerInputEnabled = new MutableLiveData<>();
    /**
     * Written by SettingsCheckedListener when the cloud-sync switch changes.
     */
    public final MutableLiveData<Boolean> cloudSyncEnabled = new MutableLiveData<>();
    /**
     * Receives the item id of a clicked TextButton that is neither the manage-account nor the
     * logout button.
     */
    public final MutableLiveData<Integer> itemSelected = new MutableLiveData<>();
    public final MutableLiveData<String> textValue = new MutableLiveData<>();
    public final MutableLiveData<String> descriptionValue = new MutableLiveData<>();
    public final MutableLiveData<String> titleValue = new MutableLiveData<>();
    /**
     * Set to TRUE when the logout button is clicked.
     */
    public final MutableLiveData<Boolean> logoutRequested = new MutableLiveData<>();
    /**
     * Read once at construction; the ids in hiddenIds show as normal rows only when this is true.
     */
    public final boolean isCompact = DeviceInfo.isCompact();
    /**
     * Rows whose item id is in this list get the empty layout and no binding unless the device is
     * compact.
     */
    public final List<Integer> hiddenIds = CollectionsKt.listOf(new Integer[]{R.id.input_title, R.id.input_battery_level, R.id.pen_shortcuts_text, R.id.stylus_input_primary_btn, R.id.stylus_input_secondary_btn});

    /**
     * Inner rather than static so that getActionLabel can reach the adapter's context. rowView is
     * the whole inflated row and is searched with findViewById on every bind.
     */
    public final class SettingsViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        public final View rowView;

        public SettingsViewHolder(View view) {
            super(view);
            this.rowView = view;
        }

        /**
         * Turns a stored stylus-button action into the text used as the dropdown's selected item.
         * A null or unlisted ToolType gives null, which leaves the selection unset during bind.
         */
        public final String getActionLabel(ToolType toolType) {
            if (Intrinsics.areEqual(toolType, ToolType.GaldaTraTip.INSTANCE)) {
                return SettingsAdapter.this.context.getString(R.string.undo);
            }
            if (Intrinsics.areEqual(toolType, ToolType.InkToTextTip.INSTANCE)) {
                return SettingsAdapter.this.context.getString(R.string.redo);
            }
            if (Intrinsics.areEqual(toolType, ToolType.TopicsTip.INSTANCE)) {
                return SettingsAdapter.this.context.getString(R.string.ball_pen);
            }
            if (Intrinsics.areEqual(toolType, ToolType.ColorChooserTip.INSTANCE)) {
                return SettingsAdapter.this.context.getString(R.string.highlighter);
            }
            if (Intrinsics.areEqual(toolType, ToolType.EditNoteTip.INSTANCE)) {
                return SettingsAdapter.this.context.getString(R.string.fountain_pen);
            }
            if (Intrinsics.areEqual(toolType, ToolType.ImageImportTip.INSTANCE)) {
                return SettingsAdapter.this.context.getString(R.string.eraser);
            }
            if (Intrinsics.areEqual(toolType, ToolType.ImageImportDisabledTip.INSTANCE)) {
                return SettingsAdapter.this.context.getString(R.string.fullscreen_mode);
            }
            if (Intrinsics.areEqual(toolType, ToolType.SelectionTip.INSTANCE)) {
                return SettingsAdapter.this.context.getString(R.string.colors);
            }
            if (Intrinsics.areEqual(toolType, ToolType.ImagePastingDisabledTip.INSTANCE)) {
                return SettingsAdapter.this.context.getString(R.string.new_note);
            }
            return null;
        }
    }

    /**
     * Nothing is computed here; the PreferencesStore is built later, on first access.
     */
    public SettingsAdapter(Context context, ArrayList arrayList) {
        this.context = context;
        this.items = arrayList;
    }

    /**
     * Each call goes through the Lazy, so the store is created once and then reused.
     */
    public static final PreferencesStore access$getSettingsStore(SettingsAdapter adapter) {
        return (PreferencesStore) adapter.settingsStore$delegate.getValue();
    }

    @Override
    public final int getItemCount() {
        // Hidden items are counted too: they take a position but show the empty layout.
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // The hidden test comes first, so a hidden item of any class gets type 8. Otherwise the
        // class decides: Blank 0, TextWithValue 1, TextButton 2, ToggleButton 3, SpinnerButton 4,
        // and TextItem 5 to 7 by style. For example, a SpinnerButton with id
        // stylus_input_primary_btn gets 8 on a non-compact device and 4 on a compact one.
        ListItem itemAt = this.items.get(position);
        boolean hidden = false;
        // The non-short-circuit & evaluates both sides, but the result equals that of &&.
        if (this.hiddenIds.contains(itemAt.getId()) & (!this.isCompact)) {
            hidden = true;
        }
        // hidden entries use the empty row
        if (hidden) {
            return 8;
        }
        if (itemAt instanceof Blank) {
            return 0;
        }
        if (itemAt instanceof SpinnerButton) {
            return 4;
        }
        boolean isTextItem = itemAt instanceof TextItem;
        if (isTextItem) {
            switch (((TextItem) itemAt).style) {
                case TEXT:
                    return 5;
                case TITLE:
                    return 6;
                case SUBTITLE:
                    return 7;
                default:
                    // Any style other than these three throws instead of picking a layout.
                    throw new NoWhenBranchMatchedException();
            }
        } else if (itemAt instanceof TextButton) {
            return 2;
        } else {
            if (itemAt instanceof TextWithValue) {
                return 1;
            }
            if (itemAt instanceof ToggleButton) {
                return 3;
            }
        }
        // A ListItem subclass that matches no check above falls back to the empty layout instead
        // of throwing.
        return 8;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever creates SettingsViewHolder.
        SettingsViewHolder holder = (SettingsViewHolder) viewHolder;
        ListItem item = this.items.get(position);
        // Same hidden test as getItemViewType, so hidden rows get no tag and no listeners.
        if (!(this.hiddenIds.contains(item.getId()) & (!this.isCompact))) {
            // Every visible row gets its item id as tag, including Blank items and items that
            // match no branch below.
            holder.rowView.setTag(Integer.valueOf(item.getId()));
            // Blank items have no branch below, so for them only the tag is set.
            if (!Intrinsics.areEqual(item, Blank.EMPTY)) {
                if (item instanceof SpinnerButton) {
                    SpinnerButton spinnerButton = (SpinnerButton) item;
                    // Rows are recycled, so state is set on each bind rather than left to the
                    // inflated defaults.
                    holder.rowView.setEnabled(true);
                    holder.rowView.setOnClickListener(new TaggedClickListener(3, holder));
                    ((TextView) holder.rowView.findViewById(R.id.settingsEntryDropdownText)).setText(spinnerButton.label);
                    String emptyText = spinnerButton.emptyText;
                    if (emptyText != null) {
                        ((RenreriaDropdownChooser) holder.rowView.findViewById(R.id.buttonEntryDropdown)).setText(emptyText);
                    }
                    String hint = spinnerButton.hint;
                    // The hint is shown only when present and hidden otherwise, so a recycled row
                    // does not keep an earlier hint.
                    if (hint != null) {
                        ((TextView) holder.rowView.findViewById(R.id.dropdownHint)).setText(hint);
                        ((TextView) holder.rowView.findViewById(R.id.dropdownHint)).setVisibility(0);
                    } else {
                        ((TextView) holder.rowView.findViewById(R.id.dropdownHint)).setVisibility(8);
                    }
                    ((RenreriaDropdownChooser) holder.rowView.findViewById(R.id.buttonEntryDropdown)).setHasConfirmation(spinnerButton.confirmSelection);
                    int itemId = spinnerButton.itemId;
                    // The selected value comes from preferences, chosen by item id. The two stylus
                    // buttons read their stored action name, turn it into a ToolType with fromName
                    // and then into display text with getActionLabel. The recognition-language row
                    // uses its stored string as is, and any other id gets null.
                    String selected = itemId == R.id.stylus_input_primary_btn ? holder.getActionLabel(ToolType.ToolTypes.fromName(access$getSettingsStore(this).prefs.getString("keyStylusPrimaryButtonAction", null))) : itemId == R.id.stylus_input_secondary_btn ? holder.getActionLabel(ToolType.ToolTypes.fromName(access$getSettingsStore(this).prefs.getString("keyStylusSecondaryButtonAction", null))) : itemId == R.id.general_recognition_language ? access$getSettingsStore(this).prefs.getString("keyInkToTextRecognitionLanguage", null) : null;
                    int optionsItemId = spinnerButton.itemId;
                    String[] options = null;
                    // Both stylus buttons share one option array. The language row builds its
                    // options from a typed resource array, and any other row leaves options null
                    // so the dropdown's items are not touched.
                    boolean isStylusButton = optionsItemId == R.id.stylus_input_primary_btn || optionsItemId == R.id.stylus_input_secondary_btn;
                    if (isStylusButton) {
                        options = this.context.getResources().getStringArray(R.array.stylus_input_btn_options);
                    } else if (optionsItemId == R.id.general_recognition_language) {
                        Resources resources = holder.rowView.getResources();
                        // Each entry of the language array is itself a text array whose
                        // last text (the display name) turns into one option. For example, an array
                        // of 5 entries yields 5 options.
                        TypedArray codesAndLanguages = resources.obtainTypedArray(R.array.ink_to_text_recognition_languages);
                        // recycle in finally releases the TypedArray even if reading throws, for
                        // example when ArraysKt.last meets an empty inner array.
                        try {
                            int length = codesAndLanguages.length();
                            options = new String[length];
                            for (int index = 0; index < length; index++) {
                                CharSequence[] textArray = codesAndLanguages.getTextArray(index);
                                options[index] = ArraysKt.last(textArray).toString();
                            }
                        } finally {
                            codesAndLanguages.recycle();
                        }
                    }
                    if (options != null) {
                        ((RenreriaDropdownChooser) holder.rowView.findViewById(R.id.buttonEntryDropdown)).setItems(options);
                    }
                    // A null selection leaves the dropdown's current selection unchanged.
                    if (selected != null) {
                        ((RenreriaDropdownChooser) holder.rowView.findViewById(R.id.buttonEntryDropdown)).setSelectedItem(selected);
                    }
                    ((RenreriaDropdownChooser) holder.rowView.findViewById(R.id.buttonEntryDropdown)).setOnItemSelectedListener(new DropdownChoiceListener(spinnerButton, this));
                } else if (item instanceof TextItem) {
                    TextItem textItem = (TextItem) item;
                    // All three styles write the same text view; the style only chose the layout
                    // in getItemViewType.
                    switch (textItem.style) {
                        case TEXT:
                            ((TextView) holder.rowView.findViewById(R.id.text)).setText(textItem.text);
                            break;
                        case TITLE:
                            ((TextView) holder.rowView.findViewById(R.id.text)).setText(textItem.text);
                            break;
                        case SUBTITLE:
                            ((TextView) holder.rowView.findViewById(R.id.text)).setText(textItem.text);
                            break;
                        default:
                            break;
                    }
                } else if (item instanceof TextButton) {
                    TextButton textButton = (TextButton) item;
                    // A null text hides the label and removes the click listener, so the row sends
                    // no clicks. The description below is handled either way.
                    if (textButton.text != null) {
                        holder.rowView.setEnabled(true);
                        holder.rowView.setFocusable(true);
                        ((TextView) holder.rowView.findViewById(R.id.settingsEntryButtonText)).setText(textButton.text);
                        ViewKt.setVisible((TextView) holder.rowView.findViewById(R.id.settingsEntryButtonText), true);
                        Integer textColor = textButton.textColor;
                        // Without a textColor, the label's color is not changed here.
                        if (textColor != null) {
                            ((TextView) holder.rowView.findViewById(R.id.settingsEntryButtonText)).setTextColor(textColor.intValue());
                        }
                        // Kind 0 of SettingsClickListener acts by the button's item id: it opens
                        // the account page, requests logout, or posts the id.
                        holder.rowView.setOnClickListener(new SettingsClickListener(0, textButton, this));
                    } else {
                        TextView textView = (TextView) holder.rowView.findViewById(R.id.settingsEntryButtonText);
                        ViewKt.setVisible(textView, false);
                        holder.rowView.setOnClickListener(null);
                    }
                    String description = textButton.description;
                    // The description view is shown when a description exists and hidden
                    // otherwise.
                    if (description != null) {
                        ((TextView) holder.rowView.findViewById(R.id.settingsTextButtonDescription)).setText(description);
                        TextView descriptionView = (TextView) holder.rowView.findViewById(R.id.settingsTextButtonDescription);
                        ViewKt.setVisible(descriptionView, true);
                    } else {
                        ViewKt.setVisible((TextView) holder.rowView.findViewById(R.id.settingsTextButtonDescription), false);
                    }
                } else if (item instanceof TextWithValue) {
                    TextWithValue textWithValue = (TextWithValue) item;
                    ((TextView) holder.rowView.findViewById(R.id.textTitle)).setText(textWithValue.text);
                    ((TextView) holder.rowView.findViewById(R.id.textValue)).setText(textWithValue.value);
                    // Without a valueTextColor, the value's color is not changed here.
                    Integer valueTextColor = textWithValue.valueTextColor;
                    if (valueTextColor != null) {
                        ((TextView) holder.rowView.findViewById(R.id.textValue)).setTextColor(valueTextColor.intValue());
                    }
                } else if (item instanceof ToggleButton) {
                    // The previous listener is removed and the switch state is set before this
                    // item's listener is attached, so binding does not report a change through it.
                    ToggleButton toggleButton = (ToggleButton) item;
                    ((SwitchCompat) holder.rowView.findViewById(R.id.settingsEntrySwitch)).setText(toggleButton.text);
                    // Only the finger-input and cloud-sync toggles read stored state, with
                    // defaults true and false; any other toggle binds unchecked.
                    int toggleId = toggleButton.itemId;
                    boolean checked = false;
                    if (toggleId == R.id.input_finger) {
                        checked = access$getSettingsStore(this).prefs.getBoolean("keyEnableFingerInput", true);
                    } else if (toggleId == R.id.syveria_plus_enable_sync) {
                        checked = access$getSettingsStore(this).prefs.getBoolean("keyCloudSyncEnabled", false);
                    }
                    ((SwitchCompat) holder.rowView.findViewById(R.id.settingsEntrySwitch)).setOnCheckedChangeListener(null);
                    ((SwitchCompat) holder.rowView.findViewById(R.id.settingsEntrySwitch)).setChecked(checked);
                    ((SwitchCompat) holder.rowView.findViewById(R.id.settingsEntrySwitch)).setOnCheckedChangeListener(new SettingsCheckedListener(toggleButton, this));
                }
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The empty layout is the starting value, kept for type 8; types outside 0 to 8 throw.
        int layout = R.layout.settings_empty_view;
        switch (viewType) {
            case 0:
                layout = R.layout.settings_line_break;
                break;
            case 1:
                layout = R.layout.settings_text_with_value_entry;
                break;
            case 2:
                layout = R.layout.settings_text_button_entry;
                break;
            case 3:
                layout = R.layout.settings_toggle_entry;
                break;
            case 4:
                layout = R.layout.settings_dropdown_entry;
                break;
            case 5:
                layout = R.layout.settings_text_entry;
                break;
            case 6:
                layout = R.layout.settings_title_entry;
                break;
            case 7:
                layout = R.layout.settings_subtitle_entry;
                break;
            case 8:
                break;
            default:
                throw new IllegalArgumentException("Wrong view type " + viewType);
        }
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // lets the layout root's params apply.
        View inflate = inflater.inflate(layout, parent, false);
        return new SettingsViewHolder(inflate);
    }
}
