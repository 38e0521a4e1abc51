/*
 * Delivers a typed result and, separately, each export state change.
 */
package app.notes.sync;

public interface ResultListener<T> {
    void onResult(T result);

    void onExportState(ExportState state);
}
