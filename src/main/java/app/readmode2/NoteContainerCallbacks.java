/*
 * Gesture callbacks for the note container. Each gesture step forwards its zoom and offset changes
 * to the fragment's applyZoom, and the end of a gesture clears the container's stored initial
 * coordinates.
 */
package app.readmode2;

import com.renreria.notes.R;
import com.renreria.notes.readmode.view.NoteContainerView;

import kotlin.Pair;
import ui.gesture.GestureCallback;

/*
 * Implements gesture callbacks for the NoteContainerView, such as zoom and gesture end actions.
 */
public final class NoteContainerCallbacks implements GestureCallback {
    public final NoteReadFragment owner;

    public NoteContainerCallbacks(NoteReadFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onEnd() {
        NoteContainerView noteContainer = (NoteContainerView) this.owner.findViewCached(R.id.noteContainer);
        // Both coordinates are reset together, so the finished gesture's starting point is not
        // kept for the next one.
        noteContainer.initialX = null;
        noteContainer.initialY = null;
    }

    @Override
    public final void onGesture(float changeInZoom, float changeInHorizontalOffset, Pair changeInVerticalOffset) {
        Float horizontalOffset = changeInHorizontalOffset;
        // applyZoom takes the vertical pair before the horizontal offset, the reverse of the order
        // in which they are received here.
        owner.applyZoom(changeInZoom, changeInVerticalOffset, horizontalOffset);
    }
}
