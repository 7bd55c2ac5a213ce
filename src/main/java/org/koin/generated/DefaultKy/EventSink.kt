package org.koin.generated.DefaultKy

// The SDK's log sink for analytics messages (AnalyticsLogger implements it). ELKDataMapper's `EventSink sink`
// is another type: it holds a DeviceInfoCollector, whose interface is InfoSink.
interface EventSink {
    fun log(str: String)
}
