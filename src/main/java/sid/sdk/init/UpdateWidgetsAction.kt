/*
 * Triggers syncRootScreen on the database returned by NativeDialogLauncher.provideDatabase each
 * time it is invoked.
 */
package sid.sdk.init

import org.koin.generated.DefaultKy.NativeDialogLauncher

/** Внутренний обработчик [SID.ELK.updateWidgets] */
internal object UpdateWidgetsAction : () -> Unit {

    override fun invoke() {
        NativeDialogLauncher.provideDatabase().syncRootScreen()
    }
}
