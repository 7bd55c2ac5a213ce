/*
 * Parcelable UIInputMethod holding a toolbar title, printed under the short name Inline.
 */
package app.inputmethod

import kotlinx.parcelize.Parcelize
import ru.zenvenix.ui.main.addresses.search.model.UIInputMethod

@Parcelize
data class InlineInputMethod(val toolbarTitle: String) : UIInputMethod() {

  override fun toString(): String = "Inline(toolbarTitle=$toolbarTitle)"
}
