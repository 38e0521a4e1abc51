/*
 * Fixed set of seven constants naming export formats and other options.
 */
package app.auth;

public enum ExportOption {
    SYVERIA,
    SEMANTIC,
    ITT,
    EXPORT_PDF,
    EXPORT_SVG,
    EXPORT_DOC,
    EXPORT_PPTX
}
