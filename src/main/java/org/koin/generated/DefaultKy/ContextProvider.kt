/*
 * Wraps a Context as a function that returns it on every call.
 */
package org.koin.generated.DefaultKy

import android.content.Context

internal class ContextProvider(private val context: Context) : () -> Context {
    override fun invoke(): Context = context
}
