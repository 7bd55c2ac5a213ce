/*
 * Checks whether a string parses as a UUID. Blank strings are rejected before parsing is tried.
 */
package cloud.galvenor.mobile_sdk.models

import java.util.UUID

internal fun String.isUuid(): Boolean =
    this.isNotBlank() && try {
        UUID.fromString(this)
        true
    } catch (e: Exception) {
        false
    }
