/*
 * Completes a note that has just been created with no pages. If the topic-side view model holds an
 * id that resolves to a topic, it adds the note to that topic. It then gives the note a first page
 * and the default template. It refreshes the page controller and browse strip, clears the progress
 * view and marks the note as selected in navigation. Notes that already have pages, or a null
 * note, are left alone.
 */
package editmode2;

import kotlin.collections.CollectionsKt;
import app.edit.EditModeViewModel;
import com.renreria.notes.R;
import com.renreria.notes.core.model.Note;
import com.renreria.notes.core.model.Topic;
import com.renreria.notes.edit.EditModeFragment;
import com.renreria.notes.uicommon.views.BrowsePageView;
import com.renreria.notes.uicommon.views.RenreriaPageController;
import navigation.NavViewModel;
import notes.viewmodel.TopicViewModel;
import pages.TemplateModel;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NewNoteSetup extends Lambda implements Function1 {

    public final EditModeFragment fragment;

    public NewNoteSetup(EditModeFragment editModeFragment) {
        super(1);
        this.fragment = editModeFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        Note note = (Note) obj;
        // An empty page list is what sends the note through setup. Once a page is added here, a
        // later call with the same note does nothing.
        if (note != null && note.getPages().isEmpty()) {
            TopicViewModel topicViewModel = this.fragment.topicsViewModel;
            if (topicViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("topicsViewModel");
                throw null;
            }
            long id = note.getId();
            Topic topic = null;
            // The topic is looked up by the id held in topicViewModel.getNoteId(). If that value
            // is null or no topic matches, topic membership is skipped and page setup still runs.
            Long l = (Long) topicViewModel.getNoteId().getValue();
            if (l != null) {
                topic = topicViewModel.getTopic(l);
            }
            if (topic != null) {
                // A mutable copy of the note ids gets the new id, so adding an id already present
                // leaves the set unchanged. The topic is then stamped with the current time in
                // milliseconds and saved.
                Set noteIds = CollectionsKt.toMutableSet(topic.getNoteIds());
                noteIds.add(Long.valueOf(id));
                topic.setNoteIds(noteIds);
                topic.setLastModificationDate(System.currentTimeMillis());
                topicViewModel.updateTopic(topic);
            }
            EditModeViewModel editModeViewModel = this.fragment.editModeViewModel;
            if (editModeViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editModeViewModel");
                throw null;
            }
            // addPage(0, null) runs before setNote, and its result is passed in as the page. The
            // read flag comes from the fragment's navigation arguments.
            editModeViewModel.setNote(note, editModeViewModel.addPage(0, null), this.fragment.getNavController().readEnabled(this.fragment.requireArguments()));
            EditModeViewModel editModeViewModel2 = this.fragment.editModeViewModel;
            if (editModeViewModel2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editModeViewModel");
                throw null;
            }
            // The template comes from the stored index, with 0 as the default. It is applied with
            // false as the second argument.
            editModeViewModel2.setTemplate(TemplateModel.TemplateTypeFactory.typeForIndex(this.fragment.getPreferences().prefs.getInt("keyDefaultTemplate", 0)), false);
            EditModeViewModel editModeViewModel3 = this.fragment.editModeViewModel;
            if (editModeViewModel3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editModeViewModel");
                throw null;
            }
            // The note is read back from the view model so the views show the state after setNote
            // and the new page.
            Note note2 = editModeViewModel3.getNote();
            if (note2 != null) {
                RenreriaPageController renreriaPageController = (RenreriaPageController) this.fragment.findViewCached(R.id.editPageController);
                if (renreriaPageController != null) {
                    renreriaPageController.setPageUris(note2.getAllInkModelUris());
                }
                BrowsePageView browsePageView = (BrowsePageView) this.fragment.findViewCached(R.id.browsePageView);
                // browsePageView must exist here, otherwise the null check throws.
                Intrinsics.checkNotNullExpressionValue(browsePageView, "browsePageView");
                // The second argument is false here, while PageChangeHandler passes true for the
                // same call.
                browsePageView.setImageUris(note2.getAllImageThumbnailUris(), false);
            }
            this.fragment.updateProgressView("", false);
            NavViewModel navViewModel = this.fragment.stateViewModel;
            if (navViewModel != null) {
                // The new note becomes the selected item in navigation. If stateViewModel is
                // unset, the exception names navigationViewModel.
                navViewModel.selectedItemIdLive.setValue(note.getId());
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("navigationViewModel");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
