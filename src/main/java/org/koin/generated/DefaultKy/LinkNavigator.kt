/*
 * Opens a partner link behind an app-token dialog and lets only one dialog be open at a time
 * through the isShowing flag. After validating the link in default mode, it shows the dialog. It
 * then resolves the link either through the link handler's token flow or through partner SSO, each
 * launched in its own coroutine scope.
 */
package org.koin.generated.DefaultKy

import android.webkit.URLUtil
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.launch
import sid.sdk.global.models.LinkInformation

internal object LinkNavigator {

    private val appTokenViewModel by lazy { DependencyResolverB.viewModel }

    private val dialogHelper by lazy { ContainerResolver2.dialogHelper }

    private val analyticsLazy: WebLinkStorage by lazy { DependencyResolverC.webLinkStorage }

    private var isShowing = false

    fun openLink(
        activity: FragmentActivity,
        linkInformation: LinkInformation,
        loginMode: LoginMode,
    ) {
        if (isShowing) return

        // Only default mode validates the link; a blank or invalid web link there triggers a
        // config-only sync and shows no dialog.
        if (loginMode == LoginMode.DEFAULT && (linkInformation.webLink.isBlank() || !URLUtil.isValidUrl(linkInformation.webLink))) {
            analyticsLazy.requestSync(WebViewCache2.SYNC_CONFIG_ONLY)
            return
        }

        val fragmentManager = activity.supportFragmentManager
        val appTokenDialog = AppTokenDialog()
        // The flag is set before showing and cleared only by the dialog's onDismiss, so calls made
        // while the dialog is open return early.
        isShowing = true
        appTokenDialog.onDismiss = {
            isShowing = false
        }
        appTokenDialog.show(fragmentManager, "AppTokenTAG")

        val appTokenCallback = AppTokenResultHandler(appTokenViewModel, loginMode)

        val resolved = appTokenViewModel.tryStart()
        // Login-failure mode takes the token flow even when tryStart returns false.
        if (resolved || loginMode == LoginMode.LOGIN_FAILURE) {
            val linkHandler = appTokenViewModel.linkHandler
            linkHandler.coroutines.scope().launch {
                linkHandler.resolveLink(
                    isUsedTokenFlow = true, linkInformation = linkInformation, callback = appTokenCallback
                )
            }
        } else {
            MIO.debug(
                cause = "APP_TOKEN",
                message = "goToPartnerSSO",
            )
            val partnerSso = appTokenViewModel.partnerSso
            val ssoStarter = PartnerSsoStarter(appTokenViewModel, linkInformation, appTokenCallback)
            partnerSso.coroutines.scope().launch {
                partnerSso.init(ssoStarter)
            }
        }
    }
}
