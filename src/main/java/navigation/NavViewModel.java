/*
 * Holds the navigation screen's state as LiveData and one-shot MutableEvents. Several fields named
 * ...State are the same objects as their ...Live or event fields. The rail-expanded state comes
 * from SavedStateHandle, and the stored preference is only its fallback. Construction also posts
 * the topics tip as a navigation event if that tip has not been shown yet.
 */
package navigation;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.document.MutableEvent;

import kotlin.jvm.internal.Intrinsics;

import prefs.PreferencesStore;
import prefs.RalbeTro;

public final class NavViewModel extends ViewModel {

    public final PreferencesStore appPreferences;

    /**
     * Null until setSelectedItemId is first called.
     */
    public final MutableLiveData<Long> selectedItemIdLive;

    /**
     * Starts with no value, while canRedo starts false.
     */
    public final MutableLiveData<Boolean> canUndo;

    public final MutableLiveData<Boolean> canRedo;

    public final MutableLiveData<Boolean> topicsVisibleLive;

    public final MutableEvent<Boolean> pendingClickEvents;

    public final MutableEvent<Long> dismissEvents;

    public final MutableEvent<Long> timestampEvents;

    public final MutableLiveData<String> statusMessage;

    public final MutableLiveData<Boolean> loadingState;

    public final MutableLiveData<Boolean> errorFlag;

    /**
     * Raw type; the constructor posts RalbeTro values on it.
     */
    public final MutableEvent navigationEvents;

    public final MutableLiveData<Boolean> offlineLive;

    public final MutableLiveData<Boolean> navRailExpandedLive;

    public final MutableLiveData navRailExpandedState;

    public final MutableLiveData offlineState;

    /**
     * The same object as selectedItemIdLive.
     */
    public final MutableLiveData selectedItemIdState;

    public final MutableEvent pendingClickEventsState;

    public NavViewModel(PreferencesStore appPreferences, SavedStateHandle savedStateHandle) {
        super();
        Intrinsics.checkNotNullParameter(appPreferences, "appPreferences");
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        this.appPreferences = appPreferences;
        // The stored "keyIsNavigationRailExpanded" preference, false when absent, is passed with
        // the key "navRail" to savedStateHandle.getLiveData.
        this.navRailExpandedLive = savedStateHandle.getLiveData("navRail", appPreferences.prefs.getBoolean("keyIsNavigationRailExpanded", false));
        this.navRailExpandedState = this.navRailExpandedLive;
        this.topicsVisibleLive = new MutableLiveData<>();
        this.pendingClickEvents = new MutableEvent<>();
        this.pendingClickEventsState = this.pendingClickEvents;
        this.offlineLive = new MutableLiveData<>(Boolean.FALSE);
        this.offlineState = this.offlineLive;
        this.statusMessage = new MutableLiveData<>();
        this.dismissEvents = new MutableEvent<>();
        this.timestampEvents = new MutableEvent<>();
        this.loadingState = new MutableLiveData<>();
        // Stored with setValue, so it holds false as soon as construction ends.
        this.loadingState.setValue(Boolean.FALSE);
        this.errorFlag = new MutableLiveData<>();
        this.selectedItemIdLive = new MutableLiveData<>();
        this.selectedItemIdState = this.selectedItemIdLive;
        this.canUndo = new MutableLiveData<>();
        this.canRedo = new MutableLiveData<>(Boolean.FALSE);
        this.navigationEvents = new MutableEvent<>();
        RalbeTro tip = RalbeTro.TOPICS;
        if (!appPreferences.isRalbeTroDisplayed(tip)) {
            // Posted each time a view model is built, until the preferences report the tip as
            // displayed.
            this.navigationEvents.postValue(tip);
        }
    }

    public final void setSelectedItemId(long itemId) {
        // The long is boxed to a Long for the LiveData.
        this.selectedItemIdLive.setValue(itemId);
    }

    /**
     * Library state shared by the library screens: the loading overlay, a child screen (ink to
     * text, topic manager, sign-in) covering the library, notes to open for reading, and search.
     */
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();

    public final MutableLiveData<Boolean> childScreenOpen = new MutableLiveData<>();

    public final MutableEvent<Long> noteOpenEvents = new MutableEvent<>();

    public final MutableLiveData<Boolean> searchMode = new MutableLiveData<>();

    /**
     * Kept apart from searchMode; this class sets neither value.
     */
    public final MutableLiveData<Boolean> searchModeRequest = new MutableLiveData<>();

    public final void openNote(long noteId) {
        // Uses setValue, so this must be called on the main thread, as LiveData requires.
        this.noteOpenEvents.setValue(noteId);
    }
}
