/*
 * Export scope values, carried in ExportData and compared there by identity.
 */
package app.export;

public enum ExportScope {
    EXPORT_NOTE,
    EXPORT_SELECTED_PAGE,
    EXPORT_SELECTED_PAGES
}
