package app.state4

import android.content.Context

/**
 * A text for the view, given as a string resource, a formatted resource or a plain string, and
 * turned into characters against the view's context.
 */
abstract class TextValue2 {

    abstract fun resolve(context: Context): CharSequence

    companion object {
        @JvmField
        val EMPTY: TextValue2 = TextValue("")
    }
}
