/*
 * A checked exception that carries only a message; the kind argument is accepted but not kept.
 */
package app.settings.model;

public final class SettingsParseException extends Exception {
    public SettingsParseException(String msg, int kind) {
        super(msg);
    }
}
