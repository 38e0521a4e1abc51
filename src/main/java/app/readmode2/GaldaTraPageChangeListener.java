/*
 * Reacts to movement in the note pager. Scroll-state changes turn the vertical scrollbar of the
 * visible page's note container off while dragging and back on when idle. Each newly selected
 * position opens the matching entry of the notes list, then syncs the page controller, the browse
 * thumbnails, the navigation selection and galdaTraViewModel with the note now held by
 * readModeViewModel. The position is used directly as an index into notes, so the list must match
 * the pager's pages. A TaskRunnable is then posted to the pager, so its work runs later on the UI
 * thread rather than inside this callback.
 */
package app.readmode2;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.renreria.notes.R;
import com.renreria.notes.core.model.Note;
import com.renreria.notes.readmode.fragments.ReadModeFragment;
import com.renreria.notes.uicommon.views.BrowsePageView;
import com.renreria.notes.uicommon.views.RenreriaPageController;

import java.util.List;

import app.callbacks.TaskRunnable;
import app.ink.LazyKt;
import app.galdatra.ReadModeViewModel;
import app.galdatra.GaldaTraViewModel;
import kotlin.jvm.internal.Intrinsics;
import navigation.NavViewModel;

/*
 * Listener for page changes in the ViewPager
 */
public final class GaldaTraPageChangeListener extends ViewPager2.OnPageChangeCallback {
    /**
     * Notes shown by the pager, indexed by page position.
     */
    public final List<Note> notes;
    public final ReadModeFragment fragment;
    public boolean scrollEnabled = true;

    public GaldaTraPageChangeListener(ReadModeFragment fragment, List notes) {
        this.notes = notes;
        this.fragment = fragment;
    }

    /**
     * In ViewPager2, state 0 is idle and state 1 is dragging. The scrollbar is hidden while the
     * user drags between pages and restored once the pager is idle. Other states, such as
     * settling, leave it unchanged.
     */
    @Override
    public final void onPageScrollStateChanged(int state) {
        switch (state) {
            case 0: {
                ViewPager2 pager = (ViewPager2) fragment.getCachedView(R.id.galdaTraPager);
                Intrinsics.checkNotNullExpressionValue(pager, "galdaTraPager");
                // getCurrentPageView can return null and the page may lack a noteContainer, so
                // both lookups are null-checked.
                View pageView = LazyKt.getCurrentPageView(pager);
                View noteContainer = pageView != null ? pageView.findViewById(R.id.noteContainer) : null;
                if (noteContainer != null) {
                    noteContainer.setVerticalScrollBarEnabled(true);
                }

                return;
            }
            case 1: {
                ViewPager2 pager = (ViewPager2) fragment.getCachedView(R.id.galdaTraPager);
                Intrinsics.checkNotNullExpressionValue(pager, "galdaTraPager");
                View pageView = LazyKt.getCurrentPageView(pager);
                View noteContainer = pageView != null ? pageView.findViewById(R.id.noteContainer) : null;
                if (noteContainer != null) {
                    noteContainer.setVerticalScrollBarEnabled(false);
                }
            }
            default:
                return;
        }
    }

    @Override
    public final void onPageSelected(int position) {
        ReadModeViewModel readModeViewModel = fragment.readModeViewModel;
        if (readModeViewModel != null) {
            // The comparison is by id, so a different Note instance with the same id counts as
            // already loaded and is not reopened.
            final Note previousNote = (Note) readModeViewModel.note.getValue();
            // open selected note, but only if it is not the previously loaded note
            if (previousNote == null || notes.get(position).getId() != previousNote.getId()) {
                // Each fragment field is read fresh rather than reused from the earlier local, and
                // every null check throws the uninitialized-property exception for that field.
                readModeViewModel = fragment.readModeViewModel;
                if (readModeViewModel != null) {
                    readModeViewModel.openNote(notes.get(position));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("readModeViewModel");
                    throw null;
                }
            }
            // Update the page controls and view models for the current note
            readModeViewModel = fragment.readModeViewModel;
            if (readModeViewModel != null) {
                // If note is still null here, none of the page controls or selections are updated,
                // although the TaskRunnable is still posted.
                final Note currentNote = (Note) readModeViewModel.note.getValue();
                if (currentNote != null) {
                    ((RenreriaPageController) fragment.getCachedView(R.id.readPageController)).setPageUris(currentNote.getAllImageUris());
                    BrowsePageView view = (BrowsePageView) fragment.getCachedView(R.id.browsePageView);
                    Intrinsics.checkNotNullExpressionValue(view, "browsePageView");
                    view.setImageUris(currentNote.getAllImageThumbnailUris(), false);
                    // The same id drives the navigation selection, while the full Note goes to
                    // selectNote, so both view models follow the note the pager shows.
                    long noteId = currentNote.getId();
                    NavViewModel navigationViewModel = fragment.navigationViewModel;
                    if (navigationViewModel != null) {
                        navigationViewModel.setSelectedItemId(noteId);
                        GaldaTraViewModel galdaTraViewModel = fragment.galdaTraViewModel;
                        if (galdaTraViewModel != null) {
                            galdaTraViewModel.selectNote(currentNote);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("galdaTraViewModel");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("navigationViewModel");
                        throw null;
                    }
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("readModeViewModel");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("readModeViewModel");
            throw null;
        }

        ((ViewPager2) fragment.getCachedView(R.id.galdaTraPager)).post(new TaskRunnable(5, fragment, this));
    }
}
