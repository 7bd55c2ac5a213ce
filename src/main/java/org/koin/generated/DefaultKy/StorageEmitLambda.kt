/*
 * Publishes a link into the storage's ramStorage stream, then logs after emit returns.
 */
package org.koin.generated.DefaultKy

suspend fun emitWebLink(storage: RamStorage, webLink: LinkModel) {
    storage.ramStorage.emit(webLink)
    logDebug("ATRamStorage", "setWebLink emit")
}
