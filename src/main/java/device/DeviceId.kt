package device

import android.content.Context
import java.util.UUID

/**
 * The feedback SDK's id of this installation (the uid of its requests): made once, then kept in
 * the SDK's preferences.
 */
object DeviceId {

    @JvmStatic
    fun get(context: Context): String {
        val preferences = context.getSharedPreferences("uxfb_device", Context.MODE_PRIVATE)
        return preferences.getString("uid", null)
            ?: UUID.randomUUID().toString().also { preferences.edit().putString("uid", it).apply() }
    }
}
