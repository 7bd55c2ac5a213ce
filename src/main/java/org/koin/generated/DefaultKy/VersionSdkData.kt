/*
 * A serializable holder for the Android check; when the field is missing, it decodes to a default
 * AndroidCheck.
 */
package org.koin.generated.DefaultKy

import kotlinx.serialization.Serializable

@Serializable
data class VersionSdkData(
    val androidCheck: AndroidCheck = AndroidCheck()
)
