// Stand-in for AppMetrica's IReporter (AppMetrica is not served by Maven Central): only the members the app calls.
package io.appmetrica.analytics;

import io.appmetrica.analytics.ecommerce.ECommerceEvent;

import java.util.Map;

public interface IReporter {
    void reportEvent(String name, Map<String, Object> attributes);

    void reportECommerce(ECommerceEvent event);

    void pauseSession();

    void resumeSession();
}
