/*
 * Reacts to each tool value the editor emits. The shape tool ends a paused state and hides the
 * loading view, and the highlighter tool shows that view. When the shape tool arrives while the
 * fragment is paused with a stored index, the view model is moved back to that page and the topic
 * with the current note's id is deleted. Only then are the paused flag and index reset. Any other
 * tool falls through, and only Unit is returned.
 */
package editmode2;

import com.renreria.notes.core.model.Note;
import com.renreria.notes.edit.EditModeFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import notes.viewmodel.TopicViewModel;
import app.ink.stroke.Tool;
import app.edit.EditModeViewModel;

public final class EditEventAction extends Lambda implements Function1 {
    public final EditModeFragment fragment;

    public EditEventAction(EditModeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object object) {
        Tool tool = (Tool) object;
        if (Intrinsics.areEqual(tool, Tool.ShapeTool.INSTANCE)) {
            EditModeFragment host = this.fragment;
            int lastIndex = host.lastTouchTool;
            // lastTouchTool is passed on as the page index, and -1 means none was stored. Nothing
            // is restored unless both isPaused is set and a real index exists.
            if (host.isPaused && lastIndex != -1) {
                EditModeViewModel editModeViewModel = host.editModeViewModel;
                if (editModeViewModel != null) {
                    TopicViewModel topicsViewModel;
                    Note note = editModeViewModel.getNote();
                    // With no loaded note, the page switch and topic delete are skipped, but the
                    // paused state is still cleared below.
                    if (note != null) {
                        host = this.fragment;
                        EditModeViewModel pageViewModel = host.editModeViewModel;
                        if (pageViewModel != null) {
                            EditModeViewModel.setCurrentPage(pageViewModel, lastIndex, true, null, false, 12);
                            topicsViewModel = host.topicsViewModel;
                            if (topicsViewModel != null) {
                                topicsViewModel.deleteTopic(note.getId());
                            } else {
                                // A null reference ends the callback with the
                                // uninitialized-property exception instead of continuing with a
                                // half-restored state.
                                Intrinsics.throwUninitializedPropertyAccessException("topicsViewModel");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("editModeViewModel");
                            throw null;
                        }
                    }

                    // The reset means a later shape-tool event cannot restore the same page again,
                    // because the condition above needs isPaused to be true.
                    host = this.fragment;
                    host.isPaused = false;
                    host.lastTouchTool = -1;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("editModeViewModel");
                    throw null;
                }
            }
            // The pages are rendered: the loading view the highlighter state showed goes, unless
            // the editor is being closed behind it.
            if (!this.fragment.editModeViewModel.closeInProgress) {
                EditModeFragment.showLoadingView(this.fragment, false);
            }
        } else if (Intrinsics.areEqual(tool, Tool.HighlighterTool.INSTANCE)) {
            // showLoadingView is called with true, and a NoOpRunnable is posted to the value it
            // returns.
            EditModeFragment.showLoadingView(this.fragment, true).post(new NoOpRunnable(0));
        }

        return Unit.INSTANCE;
    }
}
