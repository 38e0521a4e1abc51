/*
 * Runs one of several unrelated actions chosen by type, casting target and payload to the types
 * that case expects. Case 1 feeds a list of ids through an ink processor between events 3 and 7.
 * Case 2 attaches a password watcher to a sign-up field. Case 3 asks the edit view model to reload
 * images for the current page. Case 4 highlights the lowercased search query in a result's title.
 * Any other type turns on the note scrollbar of the current read-mode page once.
 */
package app.callbacks;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.textfield.TextInputLayout;
import com.renreria.nimbus.authentication.ui.signup.SignUpFragment;
import com.renreria.notes.R;
import com.renreria.notes.edit.EditModeFragment;
import com.renreria.notes.readmode.fragments.ReadModeFragment;
import com.renreria.notes.uicommon.views.RenreriaPageController;

import java.util.List;
import java.util.Locale;

import editmode2.EditModeLoadedCallback;
import app.identity.EntityId;
import app.ink.selection.InkProcessor;
import app.library.SearchResultsAdapter;
import app.readmode2.GaldaTraPageChangeListener;
import signup.SignUpPasswordWatcher;
import app.edit.EditModeViewModel;
import app.ink.LazyKt;

public final class TaskRunnable implements Runnable {
    /**
     * Picks the case in run; target and payload carry no fixed type and are cast per case.
     */
    public final int type;
    public final Object target;
    public final Object payload;

    public TaskRunnable(int type, Object target, Object payload) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int type = this.type;
        Object payload = this.payload;
        Object target = this.target;
        switch (type) {
            case 0:
                throw null;
            case 1:
                InkProcessor inkProcessor = (InkProcessor) target;
                List<EntityId> list = (List) payload;
                // Skips all work, including both events, if the thread was interrupted before the
                // task started; isInterrupted leaves the interrupt flag set.
                if (Thread.currentThread().isInterrupted()) {
                    return;
                }
                try {
                    // Makes catching the checked InterruptedException compile
                    if (false) {
                        throw (InterruptedException) null;
                    }
                    inkProcessor.dispatchEvent(3);
                    // Ids are handled in list order between events 3 and 7; an empty list sends 3
                    // then 7 with nothing in between.
                    for (EntityId entityId : list) {
                        inkProcessor.handler.handle(entityId);
                    }
                    inkProcessor.dispatchEvent(7);
                } catch (InterruptedException e) {
                    // An interrupted batch still ends with event 7; any other exception leaves the
                    // loop without sending it.
                    inkProcessor.dispatchEvent(7);
                }
                return;
            case 2:
                TextInputLayout textInputLayout = (TextInputLayout) target;
                SignUpFragment signUpFragment = (SignUpFragment) payload;
                TextView editText = textInputLayout.getEditText();
                // If the layout holds no EditText, no watcher is attached.
                if (editText != null) {
                    // Each run adds another watcher, so running this twice on the same layout
                    // attaches two.
                    editText.addTextChangedListener(new SignUpPasswordWatcher(signUpFragment));
                    return;
                }
                return;
            case 3:
                EditModeFragment editModeFragment = (EditModeFragment) target;
                EditModeViewModel editModeViewModel = (EditModeViewModel) payload;
                EditModeViewModel currentViewModel = editModeFragment.editModeViewModel;
                // The position comes from the page controller view and the size from the fragment;
                // the note id falls back to 0 when no note is loaded. The images use the
                // fragment's current view model, while the callback receives the payload view
                // model, which may be a different instance.
                EditModeViewModel.updatePageImages$default(currentViewModel, ((RenreriaPageController) editModeFragment.findCachedViewById(R.id.editPageController)).getPosition(), editModeFragment.getPageWidth(), editModeFragment.getPageHeight(), (currentViewModel.getNote() != null ? currentViewModel.getNote().getId() : 0L), new EditModeLoadedCallback(editModeFragment, editModeViewModel), null, 32);
                return;
            case 4:
                SearchResultsAdapter.SearchViewHolder searchViewHolder = (SearchResultsAdapter.SearchViewHolder) target;
                SearchResultsAdapter searchResultsAdapter = (SearchResultsAdapter) payload;
                TextView textView = (TextView) searchViewHolder.rootView.findViewById(R.id.noteTitle);
                String str = searchResultsAdapter.query;
                Locale locale = Locale.ROOT;
                // Locale.ROOT keeps the lowercasing independent of the device locale, so the
                // Turkish dotted I, for example, does not change the result.
                String lowerCase = str.toLowerCase(locale);
                LazyKt.highlightText(textView, lowerCase, searchViewHolder.rootView.getContext().getColor(R.color.bambooLightBlue));
                return;
            default:
                ReadModeFragment readModeFragment = (ReadModeFragment) target;
                GaldaTraPageChangeListener galdaTraPageChangeListener = (GaldaTraPageChangeListener) payload;
                // requireView throws if the fragment has no view, so this case must run while the
                // view exists; a missing pager only ends the run quietly.
                ViewPager2 viewPager2 = (ViewPager2) readModeFragment.requireView().findViewById(R.id.galdaTraPager);
                if (viewPager2 != null) {
                    View pageView = LazyKt.getCurrentPageView(viewPager2);
                    if (pageView != null) {
                        pageView.getScaleX();
                        pageView.getScaleY();
                        // Acts as a one-shot flag: the first run while it is true enables the
                        // scrollbar on the current page's note container, and later runs do
                        // nothing until the flag is set again.
                        if (galdaTraPageChangeListener.scrollEnabled) {
                            View noteContainer = pageView.findViewById(R.id.noteContainer);
                            if (noteContainer != null) {
                                noteContainer.setVerticalScrollBarEnabled(true);
                            }
                            // The flag is cleared even when the page has no note container, so
                            // that page is not retried.
                            galdaTraPageChangeListener.scrollEnabled = false;
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
