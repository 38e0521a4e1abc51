/*
 * Holds the library screen's sort order, dialog and selection flags and one event stream. It also
 * holds the sync queue, export data and conflicts coordinator, which are assigned after
 * construction. The constructor creates six LiveData holders and one event. Every other LiveData
 * or event field is pointed at one of these, so a write through any of its names reaches observers
 * of all of its names. One holder is backed by saved state and one is seeded from the sort
 * persistence. The rest start with no value.
 */
package library.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.document.MutableEvent;
import app.document.NoteSyncRepository;
import app.document.SortOrder;

import app.export.ExportData;

import conflicts.ConflictsCoordinator;

import prefs.PreferencesStore;
import prefs.RalbeTro;

public final class LibraryViewModel extends ViewModel {

    public final PreferencesStore appPreferences;
    public final SortTypePersistence sortTypePersistence;

    public final MutableEvent<RalbeTro> sortTypeEvent;

    public final MutableLiveData<SortOrder> mutableSortTypeState;
    public final MutableLiveData<Boolean> mutableSortingDialogVisible;
    public final MutableEvent sortTypeEvents;
    public final MutableLiveData<SortOrder> sortTypeState;
    public final MutableLiveData<Boolean> mutableSortType;
    public final MutableLiveData<Boolean> mutableSelectionMode;
    public final MutableLiveData<Boolean> mutableDialogVisible;
    public final MutableLiveData<Boolean> mutableSortingVisible;
    public final MutableLiveData<Boolean> dialogVisible;
    public final MutableLiveData<Boolean> selectionMode;
    public final MutableLiveData<Boolean> sortType;
    public final MutableLiveData<Boolean> sortingVisible;
    public final MutableLiveData<Boolean> sortingDialogVisible;
    /**
     * Names the library screens use for the holders above; each refers to the same instance.
     */
    public final MutableLiveData<SortOrder> sortOrderState;
    public final MutableLiveData<Boolean> deleteDialogPresented;
    public final MutableLiveData<Boolean> deleteDialog;
    public final MutableLiveData<Boolean> renameDialogPresented;
    public final MutableLiveData<Boolean> renameDialogVisible;
    public final MutableLiveData<Boolean> renameDialog;
    public final MutableLiveData<Boolean> exportDialog;
    public final MutableEvent<RalbeTro> showRalbeTro;
    public final MutableEvent<RalbeTro> ralbeTro;
    /**
     * This stays null until assigned from outside. AddNoteSyncModelToQueueCoroutine reads it when
     * it runs and skips the upsert while it is null.
     */
    public NoteSyncRepository noteSyncQueue;
    public ExportData exportData;
    public ConflictsCoordinator selectionController;
    public boolean sortingDialogShown;
    /**
     * Set when the notes are to be loaded again once the running conflict download ends.
     */
    public boolean reloadRequested;

    public enum LibrarySelectionAction  {
        DELETE_SELECTED,
        SELECT_ALL,
        CLEAR_SELECTION;

        private LibrarySelectionAction() {
        }

    }

    public LibraryViewModel(PreferencesStore appPreferences, SortTypePersistence sortTypePersistence, SavedStateHandle savedStateHandle) {

        this.appPreferences = appPreferences;
        this.sortTypePersistence = sortTypePersistence;

        // Holders created without an initial value have no value until first set, so their
        // observers get no callback before then.
        this.mutableDialogVisible = new MutableLiveData();
        this.dialogVisible = (MutableLiveData)this.mutableDialogVisible;

        this.mutableSortingVisible = new MutableLiveData();
        this.sortingVisible = (MutableLiveData)this.mutableSortingVisible;

        this.mutableSelectionMode = new MutableLiveData();
        this.selectionMode = (MutableLiveData)this.mutableSelectionMode;

        this.mutableSortType = new MutableLiveData();
        this.sortType = (MutableLiveData)this.mutableSortType;

        // This holder is backed by the saved state handle under the key sortingDialogVisible, so
        // its value comes back when the view model is rebuilt from saved state. It starts false
        // when nothing is stored.
        this.mutableSortingDialogVisible = savedStateHandle.getLiveData("sortingDialogVisible", Boolean.FALSE);
        this.sortingDialogVisible = (MutableLiveData)this.mutableSortingDialogVisible;

        // The stored sort order is read only once, here. A later change in storage reaches this
        // holder only if the holder is set again.
        this.mutableSortTypeState = new MutableLiveData(sortTypePersistence.getSortType());
        this.sortTypeState = (MutableLiveData)this.mutableSortTypeState;

        // One event object is shared by sortTypeEvent, sortTypeEvents, showRalbeTro and ralbeTro.
        this.sortTypeEvent = new MutableEvent();
        this.sortTypeEvents = this.sortTypeEvent;

        // Each name below points at a holder created above. For example, setting renameDialog to
        // true is also seen through renameDialogVisible, renameDialogPresented, sortingVisible and
        // mutableSortingVisible. Likewise, exportDialog and sortType share one holder.
        this.sortOrderState = this.mutableSortTypeState;
        this.deleteDialogPresented = this.mutableDialogVisible;
        this.deleteDialog = this.mutableDialogVisible;
        this.renameDialogPresented = this.mutableSortingVisible;
        this.renameDialogVisible = this.mutableSortingVisible;
        this.renameDialog = this.mutableSortingVisible;
        this.exportDialog = this.mutableSortType;
        this.showRalbeTro = this.sortTypeEvent;
        this.ralbeTro = this.sortTypeEvent;
    }

}
