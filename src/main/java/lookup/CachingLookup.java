/*
 * Resolves ids through the inherited chain and, for each hit, remembers the id under its hashCode;
 * ids with equal hash codes overwrite one another, so the latest hit wins.
 */
package lookup;

import java.util.HashMap;

import outline.OutlineProducer;

public final class CachingLookup extends ChainedLookup {
    public final HashMap<Integer, String> stringsByHash = new HashMap<>();

    public CachingLookup(Lookup... lookups) {
        super(lookups);
    }

    @Override
    public final OutlineProducer lookup(String id) {
        OutlineProducer shape = super.lookup(id);

        if (shape != null) {
            int hash = id.hashCode();
            stringsByHash.put(hash, id);
        }

        return shape;
    }
}
