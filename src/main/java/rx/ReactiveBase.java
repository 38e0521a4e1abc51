/*
 * Empty generic abstract base type with no members or behaviour.
 */
package rx;

public abstract class ReactiveBase<T> {}
