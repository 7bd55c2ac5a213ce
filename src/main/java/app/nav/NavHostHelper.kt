/*
 * Gathers static helpers that find a navigation controller for a fragment, check nulls and
 * navigation argument types, and draw a painter in a layout, plus an instance that reports slide
 * offsets. The lookup tries the fragment's parents, then the fragment's view, then a dialog's
 * decor view, and returns the first result it reaches. The offsets put a target one content height
 * above or below its current vertical translation.
 */
package app.nav

import android.app.Dialog
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.draw.a_2
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.clip.Clipping
import app.diagnostics.Logger
import app.functions.StringLambda
import app.graphics.ColorFilter
import app.image.ImageMeasurePolicy
import app.layout.Layout
import app.lookup.Location
import app.lookup.Tracker
import app.names.Identifier
import app.navigation3.NavBackStackEntry
import androidx.navigation.NavType
import app.navigation3.NavigationUtils
import ui.painting.Painter
import app.scaling.ContentScale
import app.scaling.ContentScales
import app.scope.ScopeOwner
import app.scopeimpl.ScopeOwnerImpl
import app.semantics.SemanticsModifiers
import app.ui.transform.Alignment
import app.ui.transform.Alignments
import app.ui.transform.Modifier
import feedback.ui.ComponentAdapter
import org.xmlpull.v1.XmlPullParserException

/**
 * Navigation and drawing helpers; an instance computes slide offsets,
 * where [direction] 0 slides up and any other value slides down.
 */
public class NavHostHelper(@JvmField public val direction: Int) : SlideCalculator {

    public companion object {
        @JvmStatic
        public fun findNavController(fragment: Fragment): NavBackStackEntry? {
            var findFragment: Fragment? = fragment
            // Each step checks the fragment itself and then the value read from its parent
            // fragment manager, then moves up to its parent fragment, ending when there is none.
            while (findFragment != null) {
                if (findFragment is NavHostFragment) {
                    return findFragment.r()
                }
                val primaryNavFragment =
                    findFragment.parentFragmentManager.A
                if (primaryNavFragment is NavHostFragment) {
                    return primaryNavFragment.r()
                }
                findFragment = findFragment.parentFragment
            }

            // Try looking for one associated with the view instead, if applicable
            val view = fragment.view
            // When the fragment has a view, that lookup's result is returned even if null, so the
            // dialog branch is reached only by fragments without a view.
            if (view != null) {
                return NavigationUtils.findNavController(view)
            }

            // Try looking for the dialog's view
            var dialogView: View? = null

            // Only a DialogFragment whose dialog has a window supplies a decor view.
            if (fragment is DialogFragment) {
                val dialog: Dialog? = fragment.dialog

                dialogView = dialog?.window?.decorView
            }

            if (dialogView != null) {
                return NavigationUtils.findNavController(dialogView)
            }

            // A failed lookup is logged and reported as null rather than thrown.
            Logger.error("Fragment $fragment does not have a NavController set")

            return null
        }

        @JvmStatic
        public fun checkNotNull(value: Any?, message: String) {
            if (value != null) {
                return
            }
            ComponentAdapter.throwNullPointer(message)
        }


        @JvmStatic
        public fun checkArgumentType(
            typedValue: TypedValue,
            actualType: NavType<*>?,
            requiredType: NavType<*>,
            argName: String,
            expectedShapePart: String,
        ): NavType<*> {
            // Types are compared by identity: a null actual type yields requiredType and a
            // different instance fails, with a message such as Type is id but found int: 5 for
            // argName id, expectedShapePart int and typed data 5.
            if (actualType != null && actualType !== requiredType) {
                throw XmlPullParserException(
                    buildString {
                        append("Type is ")
                        append(argName)
                        append(" but found ")
                        append(expectedShapePart)
                        append(": ")
                        append(typedValue.data)
                    }
                )
            }
            return actualType ?: requiredType
        }

        @JvmStatic
        public fun validateArgs(
            tracker: Tracker,
            location: Location,
            scopeOwner: ScopeOwner,
            name: Identifier,
        ) {
            // Both names are resolved but not used any further.
            val ownerName: String = (scopeOwner as ScopeOwnerImpl).path.raw.value
            val nameText: String = name.text()
        }

        /**
         * Draws [painter] in a layout node and exposes [contentDescription] to semantics when it is set.
         * [alignment] and [alpha] are not applied; the painter is always drawn at full opacity.
         */
        @Composable
        @JvmStatic
        public fun renderPainter(
            painter: Painter,
            contentDescription: String?,
            modifier: Modifier = Modifier,
            alignment: Alignment = Alignments.DEFAULT,
            contentScale: ContentScale = ContentScales.DEFAULT,
            alpha: Float = 1f,
            colorFilter: ColorFilter? = null
        ) {
            // Without a description the node gets no semantics; keying remember on the text
            // rebuilds the semantics lambda only when the description changes.
            val semantics = if (contentDescription != null) {
                SemanticsModifiers.semantics(
                    Modifier,
                    false,
                    remember(contentDescription) { StringLambda(contentDescription, 12) }
                )
            } else {
                Modifier
            }
            // Remembered with no keys, so it is created once per composition slot.
            val measurePolicy = remember { ImageMeasurePolicy.DEFAULT }

            // The caller's modifier comes first, then semantics, then clipping; the clipped chain
            // goes with painter, contentScale, 1f and colorFilter.
            Layout(
                modifier = a_2.b(Clipping.clip(modifier.then(semantics)), painter, contentScale, 1f, colorFilter),
                measurePolicy = measurePolicy
            )

        }

    }

    /**
     * Horizontal position stays at the target's current translationX.
     */
    override fun computeHorizontalOffset(content: ViewGroup, target: View): Float = target.translationX
    override fun computeVerticalOffset(content: ViewGroup, target: View): Float = when (direction) {
        // With content 800 pixels high and translationY 0, direction 0 gives -800 and any other
        // direction gives 800.
        0 -> target.translationY - content.height
        else -> target.translationY + content.height
    }
}
