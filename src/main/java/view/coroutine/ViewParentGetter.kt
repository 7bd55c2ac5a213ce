/*
 * A function object that returns a ViewParent's own parent.
 */
package view.coroutine

import android.view.ViewParent

object ViewParentGetter : (ViewParent) -> ViewParent? {
    override fun invoke(viewParent: ViewParent): ViewParent? = viewParent.parent
}
