package scroll;

import android.os.Handler;
import android.os.Looper;

import gestures.ScrollListener;

/**
 * Reports a scroll past the canvas edge to its listener once the scrolling has rested for a short
 * delay; scrolling again within the delay restarts it.
 */
public final class EdgeScrollHandler {
    private static final long DELAY_MILLIS = 300L;

    public final ScrollListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ScrollListener.Direction pendingDirection;
    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            ScrollListener.Direction direction = pendingDirection;
            pendingDirection = null;
            if (direction != null) {
                listener.onScrollPastEdge(direction);
            }
        }
    };

    public EdgeScrollHandler(ScrollListener listener) {
        this.listener = listener;
    }

    public final void scheduleDelayed(ScrollListener.Direction direction) {
        handler.removeCallbacks(report);
        pendingDirection = direction;
        handler.postDelayed(report, DELAY_MILLIS);
    }
}
