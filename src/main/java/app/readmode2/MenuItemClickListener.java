/*
 * Handles the read-mode page menu by item id: delete page, toggle selection, or export. Delete
 * checks whether the request covers every page of the open note. If it does, it sets the view
 * model's loading flag instead of asking about pages; otherwise it opens the delete-pages dialog.
 * Export builds a detached copy of the open note holding only the selected pages, or the page on
 * screen, stores it as ExportData on the view model and sets mutableEditing to true. Any other id
 * does nothing.
 */
package app.readmode2;

import app.ink.LazyKt;

import app.export.ExportData;
import app.export.ExportScope;
import app.galdatra.ReadModeViewModel;
import com.renreria.notes.R;
import com.renreria.notes.core.model.Note;
import com.renreria.notes.core.model.NotePage;
import com.renreria.notes.core.model.NotePages;
import com.renreria.notes.readmode.fragments.ReadModeFragment;
import com.renreria.notes.uicommon.views.BrowsePageView;
import com.renreria.notes.uicommon.views.RenreriaPageController;
import pages.PageMenuAdapter;

import java.util.Iterator;
import java.util.LinkedList;

import kotlin.collections.CollectionsKt;

public final class MenuItemClickListener implements PageMenuAdapter.OnMenuItemClickListener {
    public final ReadModeFragment fragment;

    public MenuItemClickListener(ReadModeFragment readModeFragment) {
        this.fragment = readModeFragment;
    }

    @Override
    public final void onMenuItemClick(int i) {
        ReadModeFragment readModeFragment = fragment;
        // allPages is true when the note has exactly one page, or, in selection mode, when the
        // number of selected thumbnails equals the page count.
        if (i == R.id.btnDeletePage) {
            ReadModeViewModel readModeViewModel = readModeFragment.readModeViewModel;
            if (readModeViewModel != null) {
                Note value = (Note) readModeViewModel.note.getValue();
                LinkedList<NotePage> pages;
                boolean allPages = value != null && (pages = value.getPages()) != null && pages.size() == 1;
                // The selection count is checked only when the single-page test failed and
                // selection mode is on. Outside selection mode, a multi-page note never counts as
                // all pages.
                if (!allPages && ((BrowsePageView) readModeFragment.getCachedView(R.id.browsePageView)).selectionMode) {
                    ReadModeViewModel readModeViewModel1 = readModeFragment.readModeViewModel;
                    if (readModeViewModel1 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("readModeViewModel");
                        throw null;
                    }
                    Note value1 = (Note) readModeViewModel1.note.getValue();
                    LinkedList<NotePage> pages1;
                    // Example: a 5-page note with 5 thumbnails selected gives true, and with 2
                    // selected gives false.
                    allPages = value1 != null && (pages1 = value1.getPages()) != null
                            && ((BrowsePageView) readModeFragment.getCachedView(R.id.browsePageView)).getSelectionList().size() == pages1.size();
                }
                // Deleting every page goes through mutableLoading, the flag the DELETE_NOTE
                // shortcut also sets, and the pages dialog is skipped.
                if (allPages) {
                    ReadModeViewModel readModeViewModel2 = readModeFragment.readModeViewModel;
                    if (readModeViewModel2 != null) {
                        readModeViewModel2.mutableLoading.setValue(Boolean.TRUE);
                        return;
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("readModeViewModel");
                        throw null;
                    }
                }
                // z asks for the plural form of the dialog. It is true only in selection mode with
                // more than one page selected: 2 of 5 selected gives true, while one selection or
                // no selection mode gives false.
                boolean z = false;
                if (((BrowsePageView) readModeFragment.getCachedView(R.id.browsePageView)).selectionMode && ((BrowsePageView) readModeFragment.getCachedView(R.id.browsePageView)).getSelectionList().size() > 1) {
                    z = true;
                }
                ReadModeFragment.showDeletePagesDialog(readModeFragment, z);
                return;
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("readModeViewModel");
            throw null;
        } else if (i == R.id.btnSelectAll) {
            ((BrowsePageView) readModeFragment.getCachedView(R.id.browsePageView)).toggleSelectionMode();
        } else if (i == R.id.btnExport) {
            ReadModeViewModel readModeViewModel3 = readModeFragment.readModeViewModel;
            if (readModeViewModel3 != null) {
                Note value2 = (Note) readModeViewModel3.note.getValue();
                // With no open note, export does nothing.
                if (value2 == null) {
                    return;
                }
                // The copy starts with the current time for both timestamps and an empty page
                // list. At this point only the title, language code, width and height come from
                // the open note.
                Note note = new Note(0L, System.currentTimeMillis(), System.currentTimeMillis(), value2.getTitle(), false, false, null, 0, value2.getLanguageCode(), null, value2.getWidth(), value2.getHeight(), new LinkedList<>(), 1024);
                LinkedList<NotePage> linkedList2 = new LinkedList<>();
                // Selection mode with an empty selection falls through to the current-page export
                // below.
                if (((BrowsePageView) readModeFragment.getCachedView(R.id.browsePageView)).selectionMode) {
                    if (!((BrowsePageView) readModeFragment.getCachedView(R.id.browsePageView)).getSelectionList().isEmpty()) {
                        Iterator<String> it = ((BrowsePageView) readModeFragment.getCachedView(R.id.browsePageView)).getSelectionList().iterator();
                        while (it.hasNext()) {
                            // Selection entries are thumbnail URIs. Any that no longer map to a
                            // page are skipped, so the exported page count can be smaller than the
                            // selection.
                            NotePage pageFromThumbnailUri = value2.getPageFromThumbnailUri(it.next());
                            if (pageFromThumbnailUri != null) {
                                linkedList2.add(pageFromThumbnailUri);
                            }
                        }
                        note.setPages(linkedList2);
                        note.setTemplateUri(value2.getTemplateUri());
                        // Transitive data records the source note id together with the set of all
                        // its page ids, not only the exported ones.
                        note.setTransitiveData(new NotePages(value2.getId(), CollectionsKt.toSet(value2.getAllPageIds())));
                        note.setCloudId(value2.getCloudId());
                        // The copy takes the source id, cloud id and cloud version, so it carries
                        // the same identity as the open note.
                        note.setId(value2.getId());
                        note.setCloudVersion(value2.getCloudVersion());
                        note.setModified(value2.isModified());
                        // One page selects EXPORT_SELECTED_PAGE. Any other count, including zero
                        // when no selected URI resolved, selects EXPORT_SELECTED_PAGES.
                        ExportScope exportScope = note.getPages().size() == 1 ? ExportScope.EXPORT_SELECTED_PAGE : ExportScope.EXPORT_SELECTED_PAGES;
                        ReadModeViewModel readModeViewModel4 = readModeFragment.readModeViewModel;
                        if (readModeViewModel4 != null) {
                            // The payload is a one-note list stored in semanticTabState. Setting
                            // mutableEditing to true and clearing the export view model's
                            // exporting flag follow it.
                            readModeViewModel4.semanticTabState = new ExportData(LazyKt.listOfSingle(note), exportScope);
                            ReadModeViewModel readModeViewModel5 = readModeFragment.readModeViewModel;
                            if (readModeViewModel5 != null) {
                                readModeViewModel5.mutableEditing.setValue(Boolean.TRUE);
                                readModeFragment.getExportViewModel().exporting = false;
                                return;
                            }
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("readModeViewModel");
                            throw null;
                        }
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("readModeViewModel");
                        throw null;
                    }
                }
                // Without a usable selection, the page at the controller's current position is
                // exported. If getPage returns null, the copy is exported with no pages and gets
                // EXPORT_SELECTED_PAGES.
                NotePage page = value2.getPage(((RenreriaPageController) readModeFragment.getCachedView(R.id.readPageController)).getPosition());
                if (page != null) {
                    linkedList2.add(page);
                }
                note.setPages(linkedList2);
                note.setTemplateUri(value2.getTemplateUri());
                // These are the same field copies as in the selection branch, so both paths give
                // the exported note the same metadata.
                note.setTransitiveData(new NotePages(value2.getId(), CollectionsKt.toSet(value2.getAllPageIds())));
                note.setCloudId(value2.getCloudId());
                note.setId(value2.getId());
                note.setCloudVersion(value2.getCloudVersion());
                note.setModified(value2.isModified());
                ExportScope exportScope2 = note.getPages().size() == 1 ? ExportScope.EXPORT_SELECTED_PAGE : ExportScope.EXPORT_SELECTED_PAGES;
                ReadModeViewModel readModeViewModel6 = readModeFragment.readModeViewModel;
                if (readModeViewModel6 != null) {
                    readModeViewModel6.semanticTabState = new ExportData(LazyKt.listOfSingle(note), exportScope2);
                    ReadModeViewModel readModeViewModel7 = readModeFragment.readModeViewModel;
                    if (readModeViewModel7 != null) {
                        readModeViewModel7.mutableEditing.setValue(Boolean.TRUE);
                        readModeFragment.getExportViewModel().exporting = false;
                        return;
                    }
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("readModeViewModel");
                    throw null;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("readModeViewModel");
                throw null;
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("readModeViewModel");
            throw null;
        }
    }
}
