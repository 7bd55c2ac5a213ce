package session

/** Which SDKs collect data, as a session event (SessionInfo.dataCollectionStatus) reports it. */
internal data class BitmapLruCache(
    val performanceMonitoringEnabled: DataCollectionState,
    val crashlyticsEnabled: DataCollectionState,
    val samplingFraction: Double,
)

/** One SDK's data collection: not installed, on or off. */
internal enum class DataCollectionState {
    COLLECTION_SDK_NOT_INSTALLED,
    COLLECTION_ENABLED,
    COLLECTION_DISABLED,
}
