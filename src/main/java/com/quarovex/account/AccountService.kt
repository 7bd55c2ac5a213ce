/*
 * Android bound service that creates an AccountAuthenticator in onCreate and returns its iBinder
 * to every client that binds.
 */
package com.quarovex.account

import android.app.Service
import android.content.Intent
import android.os.IBinder
import nk.AccountAuthenticator

class AccountService : Service() {

    private var authenticator: AccountAuthenticator? = null

    override fun onCreate() {
        authenticator = AccountAuthenticator(this)
    }

    override fun onBind(intent: Intent): IBinder? {
        return authenticator?.iBinder
    }
}
