/*
 * Dialog outcomes; DIALOG_DISMISSED is posted as a fragment result when a tip dialog closes.
 */
package app.ralbetro;

public enum DialogEvent implements DialogResultListener {
    DIALOG_DISMISSED,
    DIALOG_ALREADY_DISPLAYED
}
