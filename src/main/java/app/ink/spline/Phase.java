/*
 * Stage of an input sequence that each PointerData sample records.
 */
package app.ink.spline;

public enum Phase {
    BEGIN,
    UPDATE,
    END;
}
