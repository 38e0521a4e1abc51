package com.renreria.notes;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.test.core.app.ApplicationProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;

/** What the onboarding and settings tests share: the app's preferences, fragments, screenshots. */
final class OnboardingScreens {
    private OnboardingScreens() {
    }

    static SharedPreferences prefs() {
        Context context = ApplicationProvider.getApplicationContext();
        return context.getSharedPreferences(context.getPackageName() + ".pref", Context.MODE_PRIVATE);
    }

    /**
     * Robolectric keeps AndroidViewModelFactory's instance, with the application of an earlier
     * test, across the tests of a class; dropping it makes view models write this test's prefs.
     */
    static void forgetEarlierApplication() throws ReflectiveOperationException {
        Field instance = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** The first fragment of the given class, searched through every nested fragment manager. */
    static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment) && fragment.isAdded()) {
                return type.cast(fragment);
            }
            T nested = find(fragment.getChildFragmentManager(), type);
            if (nested != null) {
                return nested;
            }
        }
        return null;
    }

    /** Saves the activity's window as target/screens-i11/name.png. */
    static void shoot(MainActivity activity, String name) throws IOException {
        shoot(activity.getWindow().getDecorView(), name);
    }

    /** Saves a window's view (an activity's or a dialog's) as target/screens-i11/name.png. */
    static void shoot(View root, String name) throws IOException {
        idle();
        File dir = new File("target/screens-i11");
        dir.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
