package org.koin.generated.DefaultKy

// The SDK's log sink for analytics messages: AnalyticsLogger implements it, ELKDataMapper holds one.
interface EventSink {
    fun log(str: String)
}
