package app.analytics;

import a7.e_2;

import android.app.Application;

import com.microsoft.appcenter.analytics.Analytics;

import app.store.b_2;

import j6.k_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class AnalyticsHelper {

    public static AnalyticsHelper instance;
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
            Analytics instance = Analytics.getInstance();
            // Properties are copied into a list before any lock is taken, so the locks are not
            // held while the map is iterated.
            ArrayList typedProperties = new ArrayList(properties.size());
            for (Map.Entry<String, String> entry : properties.entrySet()) {
                e_2 property = new e_2();
                property.a = entry.getKey();
                property.b = entry.getValue();
                typedProperties.add(property);
            }
            // Lock order is the Analytics instance first, then the b_2.d() context. Code that
            // takes both locks must keep this order.
            synchronized (instance) {
                b_2 userIdContext = b_2.d();
                String userId;
                synchronized (userIdContext) {
                    userId = (String) userIdContext.b;
                }
                // The user id is read once above and passed as a String, so this event keeps that
                // id even if the context changes later.
                instance.s(new k6.b_2(instance, userId, eventName, typedProperties, priority));
            }
        } else {
            Analytics instance = Analytics.getInstance();
            synchronized (instance) {
                b_2 userIdContext = b_2.d();
                String userId;
                synchronized (userIdContext) {
                    userId = (String) userIdContext.b;
                }
                instance.s(new k6.b_2(instance, userId, eventName, null, 1));
            }
        }
    }

    /**
     * Enables or disables App Center.
     *
     * @param enabled A flag to enable or disable App Center.
     */
    public static void setEnabled(boolean enabled) {
        k_2 appCenter = k_2.c();
        synchronized (appCenter) {
            d7.b_2 future = new d7.b_2<>();
            boolean configured;
            // All three blocks lock the same monitor. Java monitors are reentrant, so the nesting
            // does not deadlock.
            synchronized (appCenter) {
                boolean hasApplication;
                synchronized (appCenter) {
                    Application application = appCenter.a;
                    configured = true;
                    hasApplication = application != null;
                }
                // Without an Application nothing is posted; the future is completed with null
                // below.
                if (!hasApplication) {
                    c7.a_2.e("AppCenter",
                            "App Center hasn't been configured. You need to call AppCenter.start with appSecret or AppCenter.configure first.");
                    configured = false;
                }
            }
            if (configured) {
                appCenter.n.post(new j6.e_2(appCenter, enabled, future));
            } else {
                future.a(null);
            }
        }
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
                    helper = new AnalyticsHelper();
                    AnalyticsHelper.instance = helper;
                }
            }
            return helper;
        }
    }
}
