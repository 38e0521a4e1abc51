package app.analytics;

import com.microsoft.appcenter.AppCenter;
import com.microsoft.appcenter.analytics.Analytics;

import java.util.HashMap;
import java.util.Map;

public final class AnalyticsHelper {

    public static volatile AnalyticsHelper instance;
    public static final Companion Companion = new Companion();

    /**
     * Track a custom event with name and optional string properties.
     * Bit 2 of the mask drops the properties; bit 4 selects priority 1 instead of 0.
     *
     * @param analyticsHelper the helper the call is made on.
     * @param eventName       Name of the event.
     * @param properties      Optional properties.
     * @param mask            Flags for the default arguments.
     */
    public static void trackEvent$default(AnalyticsHelper analyticsHelper, String eventName, HashMap<String, String> properties, int mask) {
        // Bit 2 discards any map passed in, so the event is sent without properties.
        if ((mask & 2) != 0) {
            properties = null;
        }
        // Only the branch with properties reads this value; the branch without properties always
        // passes 1.
        int priority = (mask & 4) != 0 ? 1 : 0;
        if (properties != null) {
            Analytics.trackEvent(eventName, properties, priority);
        } else {
            Analytics.trackEvent(eventName, (Map<String, String>) null, 1);
        }
    }

    /**
     * Tracks an event without properties.
     *
     * @param eventName Name of the event.
     */
    public final void trackEvent(String eventName) {
        trackEvent$default(this, eventName, null, 6);
    }

    /**
     * Tracks an event with its properties.
     */
    public final void trackEvent(String eventName, HashMap<String, String> properties) {
        trackEvent$default(this, eventName, properties, 0);
    }

    /**
     * Enables or disables App Center.
     *
     * @param enabled A flag to enable or disable App Center.
     */
    public static void setEnabled(boolean enabled) {
        // Without a configured App Center nothing is changed and an error is logged.
        AppCenter.setEnabled(enabled);
    }

    public static AnalyticsHelper getInstance() {
        return Companion.getInstance();
    }

    public static final class Companion {

        /**
         * The first call creates the helper and stores it in the static field; later calls return
         * the stored helper.
         */
        public final AnalyticsHelper getInstance() {
            AnalyticsHelper helper = AnalyticsHelper.instance;
            if (helper == null) {
                synchronized (this) {
                    helper = AnalyticsHelper.instance;
                    if (helper == null) {
                        helper = new AnalyticsHelper();
                        AnalyticsHelper.instance = helper;
                    }
                }
            }
            return helper;
        }
    }
}
