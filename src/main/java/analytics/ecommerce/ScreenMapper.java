/*
 * Converts a KeyValueEvent into an ECommerceScreen; the instance fields only keep the reporter and
 * shared ScreenState given to the constructor.
 */
package analytics.ecommerce;

import analytics.KeyValueEvent;

import java.util.Collections;

import io.appmetrica.analytics.ecommerce.ECommerceScreen;

/**
 * Maps SDK screen models to analytics SDK models.
 */
public final class ScreenMapper {
    public final ScreenState state;
    public final ProfileLocalSource reporter;

    public ScreenMapper(ProfileLocalSource reporter, ScreenState state) {
        this.state = state;
        this.reporter = reporter;
    }

    /**
     * The event name becomes the screen name and its value the search query; the payload is always
     * an empty map.
     */
    public static ECommerceScreen toEcommerceScreen(KeyValueEvent event) {
        return new ECommerceScreen()
                .setName(event.name)
                .setSearchQuery(event.value)
                .setPayload(Collections.emptyMap());
    }
}
