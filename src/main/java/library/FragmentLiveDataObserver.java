package library;

import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;

import app.notes.sync.JobState;
import kotlin.jvm.functions.Function1;

/**
 * LiveData observer that passes each value on to a handler.
 * kind: the last kind maps a work state to a job state before passing it on,
 *    all others pass the value on as it is.
 */
public final class FragmentLiveDataObserver implements Observer {
    public final Function1 handler;
    public final int kind;

    public FragmentLiveDataObserver(int kind, Function1 handler) {
        this.kind = kind;
        this.handler = handler;
    }

    /**
     * Kinds 0 to 28 forward the value unchanged. Any higher or negative kind expects a WorkInfo.
     */
    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
                this.handler.invoke(value);
                return;
            default: {
                Function1 onStateChanged = this.handler;
                WorkInfo workInfo = (WorkInfo) value;
                // Relies on WorkInfo.State declaration order: enqueued, running, succeeded,
                // failed, blocked, cancelled. A waiting work (enqueued, blocked) is Paused; a
                // running or succeeded one is Running, its tree made or being made; failed and
                // cancelled both end as Finished. Unknown ordinals send nothing.
                switch (workInfo.getState().ordinal()) {
                    case 0:
                    case 4:
                        onStateChanged.invoke(JobState.Paused.INSTANCE);
                        break;
                    case 1:
                    case 2:
                        onStateChanged.invoke(JobState.Running.INSTANCE);
                        break;
                    case 3:
                    case 5:
                        onStateChanged.invoke(JobState.Finished.INSTANCE);
                        break;
                    default:
                        break;
                }
                return;
            }
        }
    }
}
