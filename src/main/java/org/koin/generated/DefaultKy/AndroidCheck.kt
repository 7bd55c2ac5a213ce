package org.koin.generated.DefaultKy

import kotlinx.serialization.Serializable

/**
 * The Android part of VersionSdkData; VersionSdkData builds it with no arguments and nothing reads
 * a field of it, so it holds none.
 */
@Serializable
class AndroidCheck
