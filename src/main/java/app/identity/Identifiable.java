/*
 * Contract for objects that can report the EntityId identifying them.
 */
package app.identity;

public interface Identifiable {
    EntityId getId();
}
