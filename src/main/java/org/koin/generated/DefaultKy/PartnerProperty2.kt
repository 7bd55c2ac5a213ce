package org.koin.generated.DefaultKy

import sid.sdk.global.models.SIDErrorTypes
import sid.sdk.global.models.SIDPreferences

data class PartnerProperty2(
    val partnerProfileUrl: String? = null,
    val partnerName: String? = null,
    val preferences: SIDPreferences = defaultSidPreferences(),
    /** Changed by UiRamStorage.reloadElkRoot so that an equal root is emitted again. */
    val randomId: Int = 0,
) {
    /**
     * Computed at construction, so a copy with other preferences gets its own value.
     */
    val hasElkError = preferences.elkErrorType != SIDErrorTypes.NONE

    // Null arguments keep the current values; preferences are merged into the current ones
    fun merge(
        partnerProfileUrl: String? = this.partnerProfileUrl,
        partnerName: String? = this.partnerName,
        preferences: SIDPreferences = this.preferences
    ): PartnerProperty2 {
        // When nothing differs, this same instance is returned instead of a new one.
        if (partnerProfileUrl == this.partnerProfileUrl && partnerName == this.partnerName &&
            preferences.equals(this.preferences)
        ) {
            return this
        }
        return PartnerProperty2(
            partnerProfileUrl ?: this.partnerProfileUrl,
            partnerName ?: this.partnerName,
            this.preferences.merge(preferences)
        )
    }
}

fun defaultSidPreferences(): SIDPreferences = DefaultErrorPreferences.preferences
