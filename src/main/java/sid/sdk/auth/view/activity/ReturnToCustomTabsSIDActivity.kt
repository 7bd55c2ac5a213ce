package sid.sdk.auth.view.activity

import android.os.Bundle

import app.system.k_2

/**
 * Пустышка: закрывается сразу после создания.
 */
internal class ReturnToCustomTabsSIDActivity : k_2() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Finishing inside onCreate closes the activity before it shows anything.
        finish()
    }
}
