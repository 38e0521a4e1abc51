/*
 * Resolves an id by asking each wrapped lookup in the order given and returning the first non-null
 * result; null comes back when every lookup misses or none were given.
 */
package lookup;

import java.util.ArrayList;
import java.util.Arrays;

import builtin.BuiltinLookup;
import outline.OutlineProducer;

public class ChainedLookup implements Lookup {
    /**
     * Shared chain holding only the builtin lookup.
     */
    public static final ChainedLookup DEFAULT_LOOKUP = new ChainedLookup(BuiltinLookup.INSTANCE);

    public final ArrayList lookups;

    public ChainedLookup(Lookup... lookups) {
        this.lookups = new ArrayList(lookups.length);
        this.lookups.addAll(Arrays.asList(lookups));
    }

    @Override
    public OutlineProducer lookup(String id) {
        for (Lookup lookup : (ArrayList<Lookup>) lookups) {
            OutlineProducer shape = lookup.lookup(id);

            if (shape != null) {
                return shape;
            }
        }

        return null;
    }
}
