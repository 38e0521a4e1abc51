package app.colorpicker

/**
 * The buttons of the colour tools that can be enabled or disabled on their own.
 */
enum class ButtonType {
    BACK,
    RESET,
    CONFIRM,
    CHANGE_PICKER
}
