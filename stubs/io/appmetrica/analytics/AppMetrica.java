// Stand-in for the AppMetrica analytics SDK (not served by Maven Central): only the members the app calls.
// Nothing leaves the device: activation is kept, and each reporter (the main one under the activated key)
// keeps the events it was given in memory, in order.
package io.appmetrica.analytics;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import io.appmetrica.analytics.ecommerce.ECommerceEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class AppMetrica {
    private static final Map<String, Reporter> reporters = new HashMap<>();
    private static AppMetricaConfig config;
    private static String userProfileId;
    private static boolean activityAutoTracking;

    private AppMetrica() {
    }

    public static synchronized void activate(Context context, AppMetricaConfig appMetricaConfig) {
        config = appMetricaConfig;
        reporter(appMetricaConfig.apiKey, appMetricaConfig.logs);
    }

    public static synchronized void activateReporter(Context context, ReporterConfig reporterConfig) {
        reporter(reporterConfig.apiKey, reporterConfig.logs);
    }

    public static synchronized void enableActivityAutoTracking(Application application) {
        activityAutoTracking = true;
    }

    public static synchronized IReporter getReporter(Context context, String apiKey) {
        return reporter(apiKey, false);
    }

    /** Reports to the main reporter; before activate, as AppMetrica does, that is an error. */
    public static synchronized void reportEvent(String name, Map<String, Object> attributes) {
        if (config == null) {
            throw new IllegalStateException("AppMetrica is not activated");
        }
        reporter(config.apiKey, config.logs).reportEvent(name, attributes);
    }

    /** Reports to the main reporter; before activate that is an error. */
    public static synchronized void reportECommerce(ECommerceEvent event) {
        if (config == null) {
            throw new IllegalStateException("AppMetrica is not activated");
        }
        reporter(config.apiKey, config.logs).reportECommerce(event);
    }

    public static synchronized void setUserProfileID(String id) {
        userProfileId = id;
    }

    private static Reporter reporter(String apiKey, boolean logs) {
        Reporter reporter = reporters.get(apiKey);
        if (reporter == null) {
            reporter = new Reporter(apiKey);
            reporters.put(apiKey, reporter);
        }
        reporter.logs |= logs;
        return reporter;
    }

    /** One API key's events, kept in memory. */
    public static final class Reporter implements IReporter {
        public final String apiKey;
        boolean logs;
        private final List<Map.Entry<String, Map<String, Object>>> events = new ArrayList<>();
        private final List<ECommerceEvent> ecommerceEvents = new ArrayList<>();

        /** Whether the app paused this reporter's session (pauseSession) and has not resumed it. */
        boolean sessionPaused;

        Reporter(String apiKey) {
            this.apiKey = apiKey;
        }

        @Override
        public synchronized void pauseSession() {
            sessionPaused = true;
        }

        @Override
        public synchronized void resumeSession() {
            sessionPaused = false;
        }

        @Override
        public synchronized void reportEvent(String name, Map<String, Object> attributes) {
            Map<String, Object> copy = attributes == null ? Collections.emptyMap() : new LinkedHashMap<>(attributes);
            events.add(new java.util.AbstractMap.SimpleImmutableEntry<>(name, copy));
            if (logs) {
                Log.i("AppMetrica", apiKey + ": " + name + " " + copy);
            }
        }

        @Override
        public synchronized void reportECommerce(ECommerceEvent event) {
            ecommerceEvents.add(event);
            if (logs) {
                Log.i("AppMetrica", apiKey + ": ecommerce " + event);
            }
        }
    }
}
