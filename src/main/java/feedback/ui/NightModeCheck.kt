/*
 * Tells whether a Resources object's configuration is in night mode by masking uiMode with the
 * night bits; any argument other than Resources makes the cast throw.
 */
package feedback.ui

import android.content.res.Configuration
import android.content.res.Resources

import kotlin.jvm.internal.Lambda

class NightModeCheck(i: Int) : Lambda<Boolean>(i), (Any?) -> Boolean {

    override fun invoke(p: Any?): Boolean {
        val r = p as Resources
        return (r.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    }

    companion object {
        @JvmField
        val INSTANCE = NightModeCheck(1)
    }
}
