package extensions

import android.content.Context
import android.content.Intent

/** Whether the intent is one of this app's own: its component, or else its package, is the app's. */
fun Intent.isValid(context: Context): Boolean =
    (component?.packageName ?: `package`) == context.packageName
