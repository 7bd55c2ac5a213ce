/*
 * Builds a Compose screen from string resources, a host name and a Uri passed in the arguments.
 * onCreateView fills in the texts and then reads the Uri. If the Uri is missing, the fragment
 * dismisses itself at once. Otherwise it posts a "Show" analytics event and sets the content.
 * State and view model are created on first use through the two lazy delegates below.
 */
package org.koin.generated.DefaultKy

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import kotlin.LazyThreadSafetyMode
import sid.sdk.auth.R

class OpenSbFragment : SbBaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val compose = ComposeView(requireContext())
        // Ties disposal of the composition to the lifecycle of the view tree that holds it.
        compose.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        val title = ResourceText.decode(this.getString(R.string.sid_open_sb_title))
        val desc = getLinkHtml(ResourceText.decode(this.getString(R.string.sid_open_sb_description)))
        // Falls back to a resource string when storage has no elkRoot.
        val host = (getVm().storage as UiRamStorage).host().elkRoot
            ?: compose.context.getString(R.string.sid_open_sb_service_partner)
        // The plain-text description is used as the format pattern, with the host as its only
        // argument, so a stray % in it makes format throw.
        val desc2 = String.format(desc, host)
        val btnNoAccount = this.getString(R.string.sid_ds_continue)
        val btnAccount = this.getString(R.string.sid_auth_by_continue)

        // API 33 added the typed getParcelable overload; older versions use the untyped call.
        val link: Uri? = if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getParcelable("uri", Uri::class.java)
        } else {
            arguments?.getParcelable<Uri>("uri")
        }
        // Without a Uri the fragment dismisses itself and still returns the empty ComposeView.
        if (link == null) {
            dismissAllowingStateLoss()
        } else {
            val state2 = getState()
            val stand = (state2.config as SdkConfig).stand()
            val clientId = SdkIdentity.clientId()
            val refreshToken = (state2.session as SessionData).refreshToken
            val partnerId = (state2.config as SdkConfig).partnerId
            state2.tracker.postEvent(
                AnalyticsEvent(
                    "Show",
                    partnerId,
                    refreshToken,
                    clientId,
                    stand,
                    title
                )
            )

            compose.setContent {
                OpenSbFragmentContent(title, desc2, btnNoAccount, btnAccount, this@OpenSbFragment, link)
            }
        }
        return compose
    }

    private fun getLinkHtml(userText: String): String {
        val userText2 = userText

        // Parses the text as HTML and keeps only its visible text, so tags are dropped and
        // entities become characters.
        return Html.fromHtml(
            userText2,
            Html.FROM_HTML_MODE_COMPACT
        ).toString()
    }

    /**
     * Built once, under a lock, on the first read through getState.
     */
    private val stateDelegate by lazy(LazyThreadSafetyMode.SYNCHRONIZED, EntityStateProvider)

    private fun getState(): MutableEntityState {
        val entityState = stateDelegate

        return entityState
    }

    /**
     * Built without locking, so reading it first from more than one thread is undefined.
     */
    private val vmDelegate by lazy(
        LazyThreadSafetyMode.NONE,
        InteractionServiceInitializer(this, FragmentOwnerProducer(this))
    )

    private fun getVm(): InteractionService {
        val interactionService = vmDelegate

        return interactionService
    }
}
