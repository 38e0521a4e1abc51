/*
 * An application-scoped view model that makes one PreferencesStore from the application context
 * when it is constructed.
 */
package navigation;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;

import kotlin.jvm.internal.Intrinsics;

import prefs.PreferencesStore;

public final class NavAppViewModel extends AndroidViewModel {

    public final PreferencesStore appPreferences;

    public NavAppViewModel(Application app) {
        super(app);
        Intrinsics.checkNotNullParameter(app, "app");
        Context applicationContext = app.getApplicationContext();
        // Throws at construction if the application returns a null context.
        Intrinsics.checkNotNullExpressionValue(applicationContext, "app.applicationContext");
        this.appPreferences = new PreferencesStore(applicationContext);
    }

}
