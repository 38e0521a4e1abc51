/*
 * Button outcomes a message dialog sends to its listeners after a click.
 */
package app.ralbetro;

public enum DialogButtonClick implements DialogResultListener {
    POSITIVE_CLICK,
    NEGATIVE_CLICK,
    NEUTRAL_CLICK
}
