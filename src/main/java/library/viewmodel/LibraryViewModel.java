package library.viewmodel;

import androidx.lifecycle.b0_2;
import androidx.lifecycle.g0_2;
import androidx.lifecycle.u_2;

import app.document.MutableEvent;
import app.document.NoteSyncRepository;
import app.document.SortOrder;

import app.export.ExportData;

import conflicts.ConflictsCoordinator;

import prefs.PreferencesStore;
import prefs.RalbeTro;

/**
 * ViewModel for the library screen. Each mutable holder has a second field that refers to the same
 * instance, so a write through either field is seen through both.
 */
public final class LibraryViewModel extends g0_2 {

    public final PreferencesStore appPreferences;
    public final SortTypePersistence sortTypePersistence;

    public final MutableEvent<RalbeTro> sortTypeEvent;

    public final u_2<SortOrder> mutableSortTypeState;
    public final u_2<Boolean> mutableSortingDialogVisible;
    public final MutableEvent sortTypeEvents;
    public final u_2 sortTypeState;
    public final u_2<Boolean> mutableSortType;
    public final u_2<Boolean> mutableSelectionMode;
    public final u_2<Boolean> mutableDialogVisible;
    public final u_2<Boolean> mutableSortingVisible;
    public final u_2 dialogVisible;
    public final u_2 selectionMode;
    public final u_2 sortType;
    public final u_2 sortingVisible;
    public final u_2 sortingDialogVisible;
    public NoteSyncRepository noteSyncQueue;
    public ExportData contentSyncer;
    public ConflictsCoordinator selectionController;
    public boolean sortingDialogShown;

    public enum LibrarySelectionAction  {
        DELETE_SELECTED,
        SELECT_ALL,
        CLEAR_SELECTION;

        private LibrarySelectionAction() {
        }

    }

    public LibraryViewModel(PreferencesStore appPreferences, SortTypePersistence sortTypePersistence, b0_2 savedStateHandle) {

        this.appPreferences = appPreferences;
        this.sortTypePersistence = sortTypePersistence;

        this.mutableDialogVisible = new u_2();
        this.dialogVisible = (u_2)this.mutableDialogVisible;

        this.mutableSortingVisible = new u_2();
        this.sortingVisible = (u_2)this.mutableSortingVisible;

        this.mutableSelectionMode = new u_2();
        this.selectionMode = (u_2)this.mutableSelectionMode;

        this.mutableSortType = new u_2();
        this.sortType = (u_2)this.mutableSortType;

        // Only this flag is read through the saved-state handle, under the key
        // "sortingDialogVisible" with a default of false. The other holders start with no value.
        this.mutableSortingDialogVisible = savedStateHandle.a(Boolean.FALSE, "sortingDialogVisible");
        this.sortingDialogVisible = (u_2)this.mutableSortingDialogVisible;

        // The sort order is read from persistence once, at construction. Later writes to the
        // stored value do not update this holder.
        this.mutableSortTypeState = new u_2(sortTypePersistence.getSortType());
        this.sortTypeState = (u_2)this.mutableSortTypeState;

        this.sortTypeEvent = new MutableEvent();
        // sortTypeEvents and sortTypeEvent are the same object.
        this.sortTypeEvents = this.sortTypeEvent;
    }

}
