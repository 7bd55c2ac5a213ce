/*
 * Moves Android view focus into or out of a view embedded in a focus host as a focus change passes
 * it. kind 0 requests focus on the embedded view; any other kind, when focus is inside it, either
 * moves focus to the next target still inside and cancels the change, or hands focus to the host
 * view. Both paths pass along the change's direction and the previously focused rectangle.
 */
package app.focus2

import android.view.FocusFinder
import android.view.View
import android.view.ViewGroup
import app.diagnostics.Logger
import app.focus.FocusChangeScope
import app.focus.FocusInterop
import app.layout.NodeUtils
import kotlin.jvm.internal.Lambda

/** Focus enter (kind 0) and exit (any other kind) handling for the view embedded in [host]. */
public class FocusRequestAction(
    @JvmField public val host: FocusHost,
    @JvmField public val kind: Int,
) : Lambda<Any?>(1), Function1<FocusChangeScope, Any?> {

    /**
     * Returns Unit when handled, or null when the host view refuses focus on the exit path.
     */
    override fun invoke(focusRequest: FocusChangeScope): Any? {
        val view = FocusUtils.embeddedView(host)
        // hasFocus is also true when a descendant holds focus, so one read serves both paths.
        val hasFocus = view.hasFocus()
        when (kind) {
            0 -> {
                // Nothing to do when the embedded view already holds focus.
                if (!view.isFocused && !hasFocus) {
                    val owner = NodeUtils.requireOwner(host).focusOwner
                    val previouslyFocusedRect = FocusUtils.focusedRect(owner, NodeUtils.requireView(host), view)
                    val result = FocusInterop.requestFocus(
                        view,
                        FocusInterop.toViewDirection(focusRequest.direction),
                        previouslyFocusedRect
                    )

                    if (!result) {
                        focusRequest.cancelled = true
                    }
                }
            }

            else -> {
                if (hasFocus) {
                    val owner = NodeUtils.requireOwner(host).focusOwner
                    val hostView = NodeUtils.requireView(host)
                    val view2 = view
                    val isValidAncestor = view2 is ViewGroup

                    // A plain view has no children to move focus among, so focus goes straight to
                    // the host view.
                    if (!isValidAncestor) {
                        if (!hostView.requestFocus()) {
                            Logger.error("host view did not take focus")
                            return null
                        }
                    } else {
                        val previouslyFocusedRect = FocusUtils.focusedRect(owner, hostView, view2)
                        // Directions with no view equivalent fall back to searching downward.
                        val direction = FocusInterop.toViewDirection(focusRequest.direction) ?: View.FOCUS_DOWN
                        val foundNextFocus = FocusFinder.getInstance()
                            .let { focusFinder ->
                                val focusedView = host.focusedView
                                if (focusedView != null) {
                                    focusFinder.findNextFocus(hostView as ViewGroup, focusedView, direction)
                                } else {
                                    focusFinder.findNextFocusFromRect(hostView as ViewGroup, previouslyFocusedRect, direction)
                                }
                            }
                        // A target still inside the embedded view takes focus and the exit is
                        // cancelled; any other result sends focus to the host view instead.
                        val isValid = foundNextFocus != null && FocusUtils.containsDescendant(view2, foundNextFocus)

                        if (isValid) {
                            foundNextFocus!!.requestFocus(direction, previouslyFocusedRect)
                            focusRequest.cancelled = true
                        } else {
                            if (!hostView.requestFocus()) {
                                Logger.error("host view did not take focus")
                                return null
                            }
                        }
                    }
                }
            }
        }
        return Unit

    }
}
