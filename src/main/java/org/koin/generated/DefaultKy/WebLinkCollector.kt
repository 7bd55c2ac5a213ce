/*
 * Forwards each update from the delegate's web link storage to action, then reports the end of
 * collection to analytics.
 */
package org.koin.generated.DefaultKy

import analytics.AnalyticsTracker

internal suspend fun ForwardingListener.collectWebLinks(action: (String) -> Unit) {
    (delegate as WebLinkStorage).updates.collect(AppTokenEventCollector(action))
    AnalyticsTracker.onCollectionEnded()
}
