/*
 * Holds export state for a screen: one-shot events for results and note selection, and LiveData
 * flags for storage warning, failure, completion, option visibility and dismissal. It also holds a
 * lazily built Exporter whose StatusCallback posts outcomes back into these fields.
 */
package app.export;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.renreria.notes.core.model.Note;

import app.document.MutableEvent;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;

public final class ExportViewModel extends AndroidViewModel {
    public boolean exporting;

    public final MutableEvent<Pair<List<ExportItem>, ExportType>> exportResult = new MutableEvent<>();
    /**
     * Each View field refers to the same object as the typed field above it, under a raw type; a
     * value posted through one is seen through the other.
     */
    public final MutableEvent exportResultView = exportResult;

    public final MutableEvent<Note> noteSelected = new MutableEvent<>();
    public final MutableEvent noteSelectedView = noteSelected;

    public final MutableLiveData<Boolean> storageWarning = new MutableLiveData<>();
    public final MutableLiveData storageWarningView = storageWarning;

    public final MutableLiveData<Boolean> exportFailure = new MutableLiveData<>();
    public final MutableLiveData exportFailureView = exportFailure;

    public final MutableLiveData<Boolean> exportDone = new MutableLiveData<>();
    public final MutableLiveData exportDoneView = exportDone;

    /**
     * Set by read mode: false when a pending export is reset after a failed or conflicting sync,
     * true when the sync before an export succeeded.
     */
    public final MutableLiveData<Boolean> exportOptionsVisible = new MutableLiveData<>();
    public final MutableLiveData<Boolean> dismissRequest = new MutableLiveData<>();

    /**
     * Field initializers run before the constructor body, so statusCallback already exists when
     * ExporterFactory reads it.
     */
    public final StatusCallback statusCallback = new StatusCallback(this);
    public final Lazy exporter;

    public ExportViewModel(Application app) {
        super(app);
        // Nothing is built here: the Exporter and its services are created only on the first
        // exporter.getValue().
        exporter = LazyKt.lazy(new ExporterFactory(app, this));
    }
}
