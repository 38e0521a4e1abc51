/*
 * Teaching tips; their enum names are stored to remember which tips were displayed.
 */
package prefs;

public enum RalbeTro {
    SEMANTIC_INK,
    INK_TO_TEXT,
    TOPICS,
    EDIT_NOTE,
    COLOR_CHOOSER,
    SELECTION,
    IMAGE_IMPORT,
    IMAGE_IMPORT_DISABLED,
    IMAGE_PASTING_DISABLED
}
