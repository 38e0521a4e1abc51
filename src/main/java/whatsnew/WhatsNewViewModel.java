package whatsnew;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import ff.g_2;

import pf.a_2;

import prefs.PreferencesStore;

import qf.i_2;
import qf.j_2;

/**
 * Holds the paging, message, loading and item state of the what's-new screen, plus access to the
 * preferences store.
 */
public final class WhatsNewViewModel extends AndroidViewModel {

    public final g_2 preferencesLazy;

    public final Context context;

    public final MutableLiveData<Integer> currentIndex;

    public final MutableLiveData<String> message;

    public final MutableLiveData<Boolean> isLoading;

    public final MutableLiveData<Boolean> hasItems;

    public static final class PreferencesFactory extends j_2 implements a_2 {

        public final Application application;

        public PreferencesFactory(Application application) {
            super(0);
            this.application = application;
        }

        @Override
        public final Object a() {
            Context applicationContext = this.application.getApplicationContext();
            i_2.g(applicationContext, "application.applicationContext");
            return new PreferencesStore(applicationContext);
        }
    }

    public WhatsNewViewModel(Application application) {
        super(application);
        i_2.h(application, "application");
        // The store is not built here. getPreferences obtains it through preferencesLazy using
        // PreferencesFactory.
        this.preferencesLazy = a6.b_2.l(new PreferencesFactory(application));
        // The application context is kept rather than an activity's, so no screen is retained past
        // its lifetime.
        this.context = application.getApplicationContext();
        this.currentIndex = new MutableLiveData<>(0);
        this.message = new MutableLiveData<>();
        Boolean bool = Boolean.FALSE;
        // isLoading and hasItems start false and currentIndex starts at 0, so observers get
        // defined values before anything loads.
        this.isLoading = new MutableLiveData<>(bool);
        this.hasItems = new MutableLiveData<>(bool);
    }

    public final PreferencesStore getPreferences() {
        return (PreferencesStore) this.preferencesLazy.a();
    }

    public final void markWhatsNewSeen() {
        b0.c.e(getPreferences().prefs, "keyWhatsNewSeen1.12", true);
    }
}
