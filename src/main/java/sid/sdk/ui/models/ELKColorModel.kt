package sid.sdk.ui.models

import org.koin.generated.DefaultKy.llllIllIllllll

internal data class ELKColorModel(
    internal val hex: String,
    internal val transparent: Float,
) {
    /**
     * Only transparent is passed to the range check; hex is never examined here.
     */
    internal fun isInRange(): Boolean {
        return llllIllIllllll.do__2.a(transparent)
    }
}
