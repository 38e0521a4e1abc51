/*
 * Compares, hashes and prints a highlight using all three of its fields. Two instances with the
 * same id, equal bounds and the same flag are therefore equal and share a hash code.
 */
package app.notes.model;

import android.graphics.RectF;
import kotlin.jvm.internal.Intrinsics;

/**
 * Represents a highlight with an id, bounding box, and selected state.
 */
public final class Highlight {


    public final String id;
    public final RectF bounds;

    public final boolean selected;


    public Highlight(String id, RectF bounds, boolean selected) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.bounds = bounds;
        this.selected = selected;
    }


    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Highlight)) {
            return false;
        }
        Highlight  highlight = (Highlight) obj;

        if (!Intrinsics.areEqual(this.id, highlight.id)) {
            return false;
        }
        // RectF equality compares the four edges, so two separate rectangles with the same
        // coordinates match.
        if (!Intrinsics.areEqual(this.bounds, highlight.bounds)) {
            return false;
        }
        if (this.selected != highlight.selected) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int result = (this.id.hashCode() * 31) + this.bounds.hashCode();
        int result2 = this.selected ? 1 : 0;
        // The flag adds 1 when selected and 0 otherwise. For example, an id hash of 7 and a bounds
        // hash of 3 give (7*31+3)*31+1 = 6821 when selected.
        return (result * 31) + (result2 != 0 ? 1 : 0);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Highlight(id=");
        sb.append(this.id);
        sb.append(", bounds=");
        sb.append(this.bounds);
        sb.append(", selected=");
        sb.append(this.selected);
        sb.append(')');
        return sb.toString();
    }
}
