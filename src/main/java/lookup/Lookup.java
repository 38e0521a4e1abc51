/*
 * Resolves an id to an outline producer; the chain reads null as a miss.
 */
package lookup;

import outline.OutlineProducer;

public interface Lookup {
    public abstract OutlineProducer lookup(String id);
}
