/*
 * An iterable flow that groups a source flow's items into lists, with the constructor fixing size
 * and step at 20, keepPartial at true and dropEmpty at false. iterator() reads these settings and
 * passes them, with a new source iterator, to a ConflictItem coroutine whose output a
 * SuspendIterator exposes.
 */
package app.collect;

import java.util.Iterator;
import java.util.List;

import math.RangeMath;

import flow.Flow;
import flow.SourceFlow;
import flow.SuspendIterator;

import runtime.Intrinsics;

public final class WindowedIterable implements Flow<List<Object>> {
    public final Flow source;
    public final int size;
    public final int step;
    public final boolean keepPartial;
    public final boolean dropEmpty;

    public WindowedIterable(SourceFlow source) {
        this.source = source;
        this.size = 20;
        this.step = 20;
        this.keepPartial = true;
        this.dropEmpty = false;
    }

    @Override
    public final Iterator<List<Object>> iterator() {
        Iterator iterator = this.source.iterator();
        int size = this.size;
        int step = this.step;
        boolean keepPartial = this.keepPartial;
        boolean dropEmpty = this.dropEmpty;
        Intrinsics.checkParameterIsNotNull(iterator, "iterator");
        Iterator result;
        // An empty source returns the shared EmptyIterator and no coroutine is built.
        if (!iterator.hasNext()) {
            result = EmptyIterator.INSTANCE;
        } else {
            ConflictItem coroutine = new ConflictItem(size, step, iterator, dropEmpty, keepPartial, null);
            SuspendIterator suspendIterator = new SuspendIterator();
            // The same SuspendIterator is given as both trailing arguments and then keeps the
            // created continuation.
            suspendIterator.continuation = RangeMath.createCoroutine(coroutine, suspendIterator, suspendIterator);
            result = suspendIterator;
        }
        return result;
    }
}
