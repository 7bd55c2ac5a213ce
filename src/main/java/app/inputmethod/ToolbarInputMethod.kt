/*
 * Parcelable UIInputMethod holding a hint, printed under the short name Toolbar.
 */
package app.inputmethod

import kotlinx.parcelize.Parcelize
import ru.zenvenix.ui.main.addresses.search.model.UIInputMethod

@Parcelize
data class ToolbarInputMethod(val hint: String) : UIInputMethod() {

  override fun toString(): String = "Toolbar(hint=$hint)"
}
