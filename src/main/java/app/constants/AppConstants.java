/*
 * Holds one app-wide Espresso counting idling resource named GLOBAL.
 */
package app.constants;

import androidx.test.espresso.idling.CountingIdlingResource;

public final class AppConstants {
    public static final CountingIdlingResource defaults = new CountingIdlingResource("GLOBAL");
}
