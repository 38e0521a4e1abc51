/*
 * Adds each string it is invoked with to a HashSet the caller supplies and keeps, then returns
 * Unit; a repeated id leaves the set unchanged.
 */
package app.nimbus;

import java.util.HashSet;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/** Adds every reported cloud id to the given set. */
public final class CloudIdCollector extends Lambda implements Function1 {
    public final HashSet<String> cloudIds;

    public CloudIdCollector(HashSet<String> hashSet) {
        super(1);
        this.cloudIds = hashSet;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-String argument throws ClassCastException here; null passes the cast and is stored
        // as a null element.
        String str = (String) obj;
        this.cloudIds.add(str);
        return Unit.INSTANCE;
    }
}
