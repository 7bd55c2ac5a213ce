package com.quarovex.ui.auth_phone

import android.os.Bundle
import androidx.navigation.NavDirections
import com.quarovex.clean.domain.models.ActionRegisterStatus
import com.quarovex.gorzdrav.R
import com.quarovex.ui.auth_phone.external_register.ExternalAuthServices

/** The sign-in screen's ways on (written by hand; the build runs no Safe Args). */
object AuthFragmentDirections {

    private class Action(private val id: Int, private val args: Bundle) : NavDirections {
        override val actionId: Int get() = id
        override val arguments: Bundle get() = args
    }

    fun toConfirm(phone: String, maskedPhone: String, session: String, reSendTime: Int, externalAuthService: ExternalAuthServices): NavDirections =
        Action(R.id.toConfirm, Bundle().apply {
            putString("phone", phone)
            putString("maskedPhone", maskedPhone)
            putString("session", session)
            putInt("reSendTime", reSendTime)
            putSerializable("externalAuthService", externalAuthService)
        })

    fun toExternalRegister(sessionId: String, action: ActionRegisterStatus, externalAuthService: ExternalAuthServices): NavDirections =
        Action(R.id.toExternalRegister, Bundle().apply {
            putString("sessionId", sessionId)
            putSerializable("action", action)
            putSerializable("externalAuthService", externalAuthService)
        })
}
