package ip

import android.content.Context
import extensions.showError

/** The error's message in a dialog (extensions.showError under the name some screens call it by). */
fun Throwable.showErrorAsDialog(context: Context, source: String) = showError(context, category = source)
