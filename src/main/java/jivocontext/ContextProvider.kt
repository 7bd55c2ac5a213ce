package jivocontext

import android.content.Context

/**
 * Hands the chat SDK the application context it was set up with.
 */
class ContextProvider(context: Context) {

    val context: Context = context.applicationContext ?: context

    fun provideContext(): Context = this.context
}
