/*
 * Names the three display stages something can be in: requested, presented or hidden.
 */
package app.galdatra;

public enum PresentationState {
    REQUESTED,
    PRESENTED,
    HIDDEN;
}
