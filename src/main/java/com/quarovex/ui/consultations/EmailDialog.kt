package com.quarovex.ui.consultations

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import com.quarovex.gorzdrav.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Asks the e-mail to subscribe with, filled in with the client's own ([userEmail]). A valid
 * address goes to [emailEvents]; the close button to [closeEvents].
 */
class EmailDialog(private val userEmail: String?) : DialogFragment() {

    private val emails = MutableSharedFlow<String>(extraBufferCapacity = 1)
    private val closes = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    fun emailEvents(): Flow<String> = emails

    fun closeEvents(): Flow<Unit> = closes

    val submits: Flow<String> get() = emails

    val dismissRequests: Flow<Unit> get() = closes

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_email, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val email = ViewCompat.requireViewById<EditText>(view, R.id.email)
        if (savedInstanceState == null) email.setText(userEmail.orEmpty())
        ViewCompat.requireViewById<View>(view, R.id.close).setOnClickListener { closes.tryEmit(Unit) }
        ViewCompat.requireViewById<View>(view, R.id.send).setOnClickListener {
            val text = email.text.toString().trim()
            if (Patterns.EMAIL_ADDRESS.matcher(text).matches()) emails.tryEmit(text)
            else email.error = getString(R.string.error_email_not_valid)
        }
    }

    companion object {
        const val tag = "EmailDialog"
        const val TAG = tag
    }
}

/** The consultations list's subscribe dialog: the same e-mail dialog as a consultation's. */
typealias SubscribeDialog = EmailDialog
