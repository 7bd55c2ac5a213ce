/*
 * Stores the given color mode through the UiRamStorage behind the database's uiModeDao; the cast
 * throws ClassCastException if that storage is another type.
 */
package sid.sdk.init

import org.koin.generated.DefaultKy.NativeDialogLauncher
import org.koin.generated.DefaultKy.UiRamStorage
import sid.sdk.ui.models.root.UIColorMode

/** Внутренний обработчик [SID.ELK.setUIMode] */
internal class SetUiModeAction(
    private val mode: UIColorMode
) : () -> Unit {

    override fun invoke() {
        (NativeDialogLauncher.provideDatabase().uiModeDao.storage as UiRamStorage).setUiMode(mode)
    }
}
