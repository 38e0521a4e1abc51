package geometry;

import android.util.Pair;

/**
 * A point met on a segment of an outline: the segment's two end points and the point.
 */
public final class ProfileCreationViewModel<P> {
    public final Pair<P, P> segment;
    public final P point;

    public ProfileCreationViewModel(Pair<P, P> segment, P point) {
        this.segment = segment;
        this.point = point;
    }
}
