/*
 * Android ViewModel that holds two optional manipulators and reports whether either has selected
 * strokes. This class never assigns the two fields, so a missing manipulator, or a null map from
 * one, counts as zero entries.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import java.util.concurrent.ConcurrentHashMap;

import manipulation.SelectionManipulator;
import paste.PasteManipulator;

public final class CacheStatusViewModel extends AndroidViewModel {
    public SelectionManipulator primaryCache;
    public PasteManipulator secondaryCache;

    public CacheStatusViewModel(Application application) {
        super(application);
    }

    public final boolean hasCachedEntries() {
        int size;
        int secondarySize = 0;
        ConcurrentHashMap primaryEntries;
        ConcurrentHashMap secondaryEntries;
        SelectionManipulator selectionManipulator = this.primaryCache;
        // Assignment inside the condition: the map is fetched only when the manipulator is
        // non-null.
        if (selectionManipulator == null || (primaryEntries = selectionManipulator.selectedStrokes()) == null) {
            size = 0;
        } else {
            size = primaryEntries.size();
        }
        PasteManipulator pasteManipulator = this.secondaryCache;
        if (pasteManipulator != null && (secondaryEntries = pasteManipulator.selectedStrokes()) != null) {
            secondarySize = secondaryEntries.size();
        }
        // True as soon as either map holds at least one entry.
        if (size + secondarySize > 0) {
            return true;
        }
        return false;
    }
}
