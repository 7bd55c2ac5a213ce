package com.quarovex.ui.auth_confirm_code

import android.os.Bundle
import androidx.navigation.NavDirections
import com.quarovex.clean.domain.models.ActionRegisterStatus
import com.quarovex.gorzdrav.R

/** The code screen's ways on to registration, the profile form (written by hand; the build runs no Safe Args). */
object ConfirmCodeFragmentDirections {

    private class Action(private val id: Int, private val args: Bundle) : NavDirections {
        override val actionId: Int get() = id
        override val arguments: Bundle get() = args
    }

    fun toRegistration(authToken: String, action: ActionRegisterStatus, sourceScreen: String?): NavDirections =
        Action(R.id.toRegistration, Bundle().apply {
            putString("authToken", authToken)
            putSerializable("status", action)
            putString("sourceScreen", sourceScreen)
        })

    fun toRegistrationFromConfirm(phone: String, authToken: String, action: ActionRegisterStatus, sourceScreen: String?): NavDirections =
        Action(R.id.toRegistrationFromConfirm, Bundle().apply {
            putString("phone", phone)
            putString("authToken", authToken)
            putSerializable("status", action)
            putString("sourceScreen", sourceScreen)
        })
}
