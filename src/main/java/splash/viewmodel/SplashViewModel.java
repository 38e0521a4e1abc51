package splash.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Holds whether the splash screen has been shown long enough.
 */
public final class SplashViewModel extends ViewModel {
    public final MutableLiveData<Boolean> state = new MutableLiveData<>(false);
}
