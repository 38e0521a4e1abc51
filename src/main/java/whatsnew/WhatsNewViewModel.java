/*
 * Holds screen state as LiveData, which is an index starting at 0, an unset message and two flags
 * starting false, and records a seen flag in preferences. The PreferencesStore is created from the
 * application context on the first getPreferences call, so building the view model reads no
 * preferences.
 */
package whatsnew;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import prefs.PreferencesStore;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WhatsNewViewModel extends AndroidViewModel {

    public final Lazy preferencesLazy;

    /**
     * The application context, so keeping it in the view model keeps no activity alive.
     */
    public final Context context;

    public final MutableLiveData<Integer> currentIndex;

    public final MutableLiveData<String> message;

    public final MutableLiveData<Boolean> isLoading;

    public final MutableLiveData<Boolean> hasItems;

    public static final class PreferencesFactory extends Lambda implements Function0 {

        public final Application application;

        public PreferencesFactory(Application application) {
            super(0);
            this.application = application;
        }

        @Override
        public final Object invoke() {
            Context applicationContext = this.application.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "application.applicationContext");
            return new PreferencesStore(applicationContext);
        }
    }

    public WhatsNewViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.preferencesLazy = LazyKt.lazy(new PreferencesFactory(application));
        this.context = application.getApplicationContext();
        this.currentIndex = new MutableLiveData<>(0);
        this.message = new MutableLiveData<>();
        Boolean bool = Boolean.FALSE;
        this.isLoading = new MutableLiveData<>(bool);
        this.hasItems = new MutableLiveData<>(bool);
    }

    public final PreferencesStore getPreferences() {
        return (PreferencesStore) this.preferencesLazy.getValue();
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background,
     * without reporting a failed write.
     */
    public final void markWhatsNewSeen() {
        getPreferences().prefs.edit().putBoolean("keyWhatsNewSeen1.12", true).apply();
    }
}
