package splash.viewmodel;

import android.os.Handler;
import android.os.Looper;

/**
 * The splash timer: once the splash time has passed it reports true through the view model.
 */
public final class SplashLoadTask implements Runnable {
    public static final long SPLASH_TIME_MILLIS = 1000L;

    public final SplashViewModel viewModel;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public SplashLoadTask(SplashViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void start() {
        handler.postDelayed(this, SPLASH_TIME_MILLIS);
    }

    @Override
    public void run() {
        viewModel.state.setValue(true);
    }
}
