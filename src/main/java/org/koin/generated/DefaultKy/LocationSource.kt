package org.koin.generated.DefaultKy

/** The location source that LastKnownLocationProvider implements and DeviceInfoCollector holds. */
interface LocationSource
