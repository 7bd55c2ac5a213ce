/*
 * Picks an action from method and applies it to primary: an iterator over an array or iterable, a
 * counter button's click callback, a selectable button's listener given its selected state, the
 * auth activity's navigation controller, or primary itself. Other codes and both button cases
 * return Unit.
 */
package app.callbacks2

import androidx.navigation.Navigation
import ru.zenvenix.R
import ru.zenvenix.ui.auth.AuthActivity
import ru.zenvenix.ui.utils.design_components.button.CounterButtonView
import ru.zenvenix.ui.utils.design_components.button.SelectableButtonView

class SwitchingThunk(
    @JvmField val primary: Any?,
    @JvmField val method: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (method) {
            3 -> (primary as Array<Any?>).iterator()
            4 -> (primary as Iterable<*>).iterator()
            11 -> {
                (primary as CounterButtonView).onClick?.invoke()
                Unit
            }
            12 -> {
                val button = primary as SelectableButtonView
                button.listener?.invoke(button.selected)
                Unit
            }
            19 -> Navigation.findNavController(primary as AuthActivity, R.id.nav_host_fragment_activity_auth)
            23 -> primary
            else -> Unit
        }
    }
}
