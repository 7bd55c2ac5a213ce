/*
 * Shows no content of its own; super.onCreate must run before finish, since Android throws when an
 * activity skips that super call.
 */
package sid.sdk.auth.view.activity

import android.os.Bundle

import androidx.activity.ComponentActivity

/**
 * Пустышка: закрывается сразу после создания.
 */
internal class ReturnToCustomTabsSIDActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finish()
    }
}
