package app.ink.types;

/** The kind of device an ink input provider is. */
public enum InputType {
    PEN,
    TOUCH,
    MOUSE,
    CONTROLLER
}
