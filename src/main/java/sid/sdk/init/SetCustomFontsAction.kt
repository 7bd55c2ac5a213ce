/*
 * Replaces the font preferences in the in-memory ELK root with the given semi-bold and medium
 * resource IDs and saves the new root back to the same storage.
 */
package sid.sdk.init

import org.koin.generated.DefaultKy.NativeDialogLauncher
import org.koin.generated.DefaultKy.UiRamStorage
import sid.sdk.global.models.CustomFonts
import sid.sdk.global.models.SIDFonts

/** Внутренний обработчик [SID.ELK.setCustomFonts] */
internal class SetCustomFontsAction(
    private val fonts: CustomFonts
) : () -> Unit {

    override fun invoke() {
        val store = NativeDialogLauncher.provideDatabase()
        val config = store.configDao
        // The storage is cast to UiRamStorage twice; any other storage type makes invoke throw
        // ClassCastException before anything is saved.
        val mELkRoot = (config.storage as UiRamStorage).mELkRoot
        (config.storage as UiRamStorage).saveElkRoot(
            mELkRoot.copy(
                preferences = mELkRoot.preferences.copyNotNull(
                    fonts = SIDFonts(fonts.semiBoldResID, fonts.mediumResID)
                )
            )
        )
    }
}
