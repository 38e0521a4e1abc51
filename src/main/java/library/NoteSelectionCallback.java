package library;

import items.LibraryItem;
import y0.f0_2;

public final class NoteSelectionCallback extends f0_2.c<Long> {

    @Override
    public final boolean b(int position) {
        // Every position except Integer.MAX_VALUE is accepted.
        return position != Integer.MAX_VALUE;
    }

    @Override
    public final boolean c(Long key) {
        // The placeholder item's id is never accepted.
        return (key.longValue() == LibraryItem.Placeholder.INSTANCE.getId().longValue()) == false;
    }

    @Override
    public final void a() {
    }
}
