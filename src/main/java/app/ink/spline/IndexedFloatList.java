package app.ink.spline;

import kotlin.jvm.internal.Intrinsics;

/**
 * A float list that also carries an index.
 */
public final class IndexedFloatList extends FloatList {
    /**
     * The index is not compared by the inherited equals, so two lists that differ only in index
     * are equal.
     */
    public int index;

    public IndexedFloatList() {

    }

    public IndexedFloatList(int index, FloatList list) {
        // Copies the values of the given list, so later changes to it do not show here.
        super(list);
        this.index = index;
    }

    /**
     * Constructs an empty indexed float list.
     *
     * @param index the index of the list.
     */

    public IndexedFloatList(int index) {
        // Starts empty, with the default capacity of 16.
        this.index = index;
    }

    /**
     * Constructs a new indexed float list from the given [IndexedFloatList] list.
     *
     * @param source The source to copy to the new list.
     */
    public IndexedFloatList(IndexedFloatList source) {
        super(source);
        Intrinsics.checkNotNullParameter(source, "source");
        this.index = source.index;
    }


}
