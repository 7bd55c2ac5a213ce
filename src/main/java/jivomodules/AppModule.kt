package jivomodules

import android.content.Context
import jivocontext.ContextProvider
import storage.FileStorage

/**
 * The chat SDK's application-bound objects: its context and its saved settings.
 */
class AppModule(private val context: Context) {

    fun provideContextProvider() = ContextProvider(context)

    fun provideStorage() = FileStorage(context)
}
