package org.koin.generated.DefaultKy

/**
 * Loading state for SSO: the partner colour and the screen to open.
 */
data class LoadingSsoState(
    val partnerColorInt: Int?,
    val openScreen: OpenScreen?,
) {
    companion object {
        /**
         * This is one shared instance with both fields null. Data class equality makes any (null,
         * null) state equal to it.
         */
        val EMPTY: LoadingSsoState = LoadingSsoState(null, null)
    }
}
