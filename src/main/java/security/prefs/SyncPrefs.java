/*
 * Opens the app's private sync preferences file, named by the package name followed by
 * ".user.pref.sync", in MODE_PRIVATE so that other apps cannot read it.
 */
package security.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class SyncPrefs {

    public static final Lock lock = new Lock();

    public static SyncPrefs instance;

    public final SharedPreferences prefs;

    public SyncPrefs(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(
            Intrinsics.stringPlus(context.getPackageName(), ".user.pref.sync"), Context.MODE_PRIVATE
        );
        // Fails at once if the platform returns null, so prefs is never stored as null.
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere…ontext.MODE_PRIVATE\n    )");
        this.prefs = sharedPreferences;
    }

    public static final class Lock {
    }

}
