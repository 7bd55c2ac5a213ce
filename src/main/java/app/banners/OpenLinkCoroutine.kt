/*
 * Opens one link for the banners sheet through the sheet's lazily resolved LinkOpener, passing the
 * uri, the external flag and a LinkCallback. Any exception from the call is logged instead of
 * thrown.
 */
package app.banners

import android.net.Uri
import callbacks.LinkCallback
import logging.Logger
import routing.LinkOpener
import ru.zenvenix.ui.main.banners.BannersBottomSheet

class OpenLinkCoroutine(
    private val bottomSheet: BannersBottomSheet,
    private val uri: Uri,
    private val external: Boolean
) {

    fun invoke() {
        try {
            (bottomSheet.linkOpenerLazy.value as LinkOpener).openLink(
                this.uri,
                this.external,
                LinkCallback(14)
            )
        } catch (e: Exception) {
            Logger.error(e)
        }
    }

}
