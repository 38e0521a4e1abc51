/*
 * Lists the ways content can be fitted, each with a lowercase text value that getValue returns and
 * setValue replaces.
 */
package app.document;

public enum FitMode {
    FILL("fill"),
    CENTER_CROP("centercrop"),
    CENTER_FIT("centerfit"),
    CENTER("center");

    private String _value;

    FitMode(String value) {
        this._value = value;
    }

    public final String getValue() {
        return this._value;
    }

    public final void setValue(String value) {
        this._value = value;
    }
}
