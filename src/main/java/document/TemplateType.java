package document;

/**
 * The page templates. The order is the stored template index (see
 * TemplateModel.TemplateTypeFactory), and the template pickers match it by ordinal.
 */
public enum TemplateType {
    BLANK,
    LINED,
    SQUARED,
    DOTTED,
    NONE,
    LINED_NEW,
    SQUARED_NEW,
    DOTTED_NEW
}
