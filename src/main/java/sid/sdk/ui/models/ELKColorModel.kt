package sid.sdk.ui.models


data class ELKColorModel(
    internal val hex: String,
    internal val transparent: Float,
) {
    /**
     * Only transparent (an alpha from 0 to 1) is checked; hex is never examined here.
     */
    internal fun isInRange(): Boolean {
        return transparent in 0f..1f
    }
}
