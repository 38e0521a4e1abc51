/*
 * Reacts to a pager page being selected in edit mode, dismissing overlays first and then taking
 * one of three paths. With the highlighter tool active, it stores the index, pauses the fragment
 * and shows a progress view with empty text. With no pending work, it switches the view model's
 * page at once. Otherwise it shows the saving message and posts a PageSelectRunnable that switches
 * later on the UI thread. Outside the highlighter path it then clears any max-pages value and
 * moves the browse page view to the new page.
 */
package editmode2;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.edit.EditModeViewModel;
import app.ink.stroke.Tool;
import app.ink.stroke.ToolProvider;
import com.renreria.notes.R;
import com.renreria.notes.edit.EditModeFragment;
import com.renreria.notes.uicommon.input.KeyShortcut;
import com.renreria.notes.uicommon.views.BrowsePageView;
import com.renreria.notes.uicommon.views.RenreriaPageController;
import historystack.HistoryStack;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

/**
 * Listener for pager page changes. Only onPageSelected acts; the other two callbacks are empty.
 */
public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final EditModeFragment fragment;
    /**
     * Used here only for its resources, to load the saving message text.
     */
    public final RenreriaPageController pageController;

    public PageChangeListener(EditModeFragment editModeFragment, RenreriaPageController renreriaPageController) {
        this.fragment = editModeFragment;
        this.pageController = renreriaPageController;
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageScrolled(int position, float f, int i) {
    }

    @Override
    public final void onPageSelected(final int i) {
        boolean z;
        boolean z2;
        boolean z3;
        boolean z4;

        EditModeFragment editModeFragment = this.fragment;
        Map<EditModeViewModel.EditModeShortcut, KeyShortcut> map = EditModeFragment.shortcutMap;

        // Overlays are dismissed on every selection, whichever branch follows.
        editModeFragment.dismissOverlays();
        EditModeViewModel editModeViewModel = this.fragment.editModeViewModel;
        if (editModeViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editModeViewModel");
            throw null;
        } else if (Intrinsics.areEqual(editModeViewModel.toolLiveData.getValue(), Tool.HighlighterTool.INSTANCE)) {
            // In this branch the view model's page is not switched and the browse page view is not
            // updated; the index is stored in lastTouchTool and the fragment is marked paused.
            this.fragment.lastTouchTool = i;
            this.fragment.isPaused = true;
            this.fragment.updateProgressView("", true).post(new NoOpRunnable(1));
        } else {
            EditModeViewModel editModeViewModel2 = this.fragment.editModeViewModel;
            if (editModeViewModel2 != null) {
                // z is true only when not zooming, the view model reports unsaved changes, and no
                // max-pages value is set.
                if (editModeViewModel2.isZooming || !editModeViewModel2.hasUnsavedChanges()) {
                    z = false;
                } else {
                    EditModeViewModel editModeViewModel3 = this.fragment.editModeViewModel;
                    if (editModeViewModel3 != null) {
                        z = editModeViewModel3.maxPagesState.getValue() == null;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("editModeViewModel");
                        throw null;
                    }
                }
                EditModeViewModel editModeViewModel4 = this.fragment.editModeViewModel;
                if (editModeViewModel4 != null) {
                    // The pending-undo check behind z2 is skipped while zooming, leaving z2 false.
                    if (editModeViewModel4.isZooming) {
                        z2 = false;
                    } else {
                        HistoryStack historyStack = this.fragment.getCanvasView().history.getUndoStack();
                        HistoryStack.Entry mVar;
                        // a pending entry on top of the undo stack counts as unsaved work
                        if (historyStack.size > 0 && (mVar = historyStack.last) != null) {
                            ToolProvider toolProvider = (ToolProvider) mVar.command;
                            if (toolProvider != null) {
                                z3 = true;
                            } else {
                                z3 = false;
                            }
                        } else {
                            z3 = false;
                        }
                        z2 = z3;
                    }
                    // Example: not zooming, no unsaved changes, no pending undo entry and no
                    // unsaved items lead to the direct switch. Any one of them present sends the
                    // switch through the posted PageSelectRunnable instead.
                    if (!z && !z2 && this.fragment.getUnsavedItems().isEmpty()) {
                        EditModeViewModel editModeViewModel5 = this.fragment.editModeViewModel;
                        if (editModeViewModel5 != null) {
                            // The current isPageLoaded value is passed and then reset to false, so
                            // it applies to this one switch only.
                            EditModeViewModel.setCurrentPage$default(editModeViewModel5, i, false, null, this.fragment.isPageLoaded, 4);
                            this.fragment.isPageLoaded = false;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("editModeViewModel");
                            throw null;
                        }
                    } else {
                        String string2 = this.pageController.getResources().getString(R.string.loading_saves_text);
                        Intrinsics.checkNotNullExpressionValue(string2, "resources.getString(R.string.loading_saves_text)");
                        // The progress view is shown first and the runnable is posted to it, so
                        // the saving message is on screen before PageSelectRunnable runs.
                        View X2 = this.fragment.updateProgressView(string2, true);
                        X2.post(new PageSelectRunnable(this.fragment, i));
                    }
                    EditModeViewModel editModeViewModel6 = this.fragment.editModeViewModel;
                    if (editModeViewModel6 != null) {
                        // A set max-pages value is cleared after every non-highlighter selection,
                        // whichever switch path was taken.
                        if (editModeViewModel6.maxPagesState.getValue() != null) {
                            z4 = true;
                        } else {
                            z4 = false;
                        }
                        if (z4) {
                            EditModeViewModel editModeViewModel7 = this.fragment.editModeViewModel;
                            if (editModeViewModel7 != null) {
                                editModeViewModel7.maxPagesLiveData.setValue(null);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("editModeViewModel");
                                throw null;
                            }
                        }
                        ((BrowsePageView) this.fragment.findCachedViewById(R.id.browsePageView)).setCurrentPage(i);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("editModeViewModel");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("editModeViewModel");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("editModeViewModel");
            throw null;
        }
    }
}
