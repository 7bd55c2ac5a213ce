package imaging

import android.content.res.Resources
import androidx.annotation.AnyRes

/**
 * Key made of a theme and a resource id.
 */
internal data class ThemeKey(
    private val theme: Resources.Theme,
    @AnyRes
    private val resourceId: Int
) {
    /**
     * Equality and hashing still use both fields; this only changes the printed text.
     */
    override fun toString(): String = "Key(theme=$theme, id=$resourceId)"
}
