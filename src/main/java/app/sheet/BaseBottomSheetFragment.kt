/*
 * Base for bottom-sheet dialogs that builds the dialog with a fixed style and a show listener,
 * then reports the screen to analytics once its view exists. Two synchronized lazies resolve the
 * trackers through Koin on first read, so lookup waits until onViewCreated and runs at most once
 * per lazy.
 */
package app.sheet

import analytics.ScreenTracking
import analytics.ecommerce.ScreenTracker
import analytics.galvenor.GalvenorTracker
import android.app.Dialog
import android.os.Bundle
import android.view.View
import app.net.ConfigSource
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.zenvenix.R

@Suppress("MemberVisibilityCanBePrivate")
abstract class BaseBottomSheetFragment : BottomSheetDialogFragment(), ConfigSource {

    private val firstDependencyLazy: Lazy<Any> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, FragmentDependencyLazy(this, 0))

    private val secondDependencyLazy: Lazy<Any> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, FragmentDependencyLazy(this, 1))

    /**
     * Final, so subclasses cannot replace the styled BottomSheetDialog; the show listener is set
     * before the dialog is returned and shown.
     */
    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), R.style.BottomSheetDialog)
            .apply { setOnShowListener(BottomSheetShowListener()) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The casts depend on index 0 yielding ScreenTracker and index 1 GalvenorTracker; swapping
        // them throws ClassCastException.
        ScreenTracking.trackScreen(
            this,
            firstDependencyLazy.value as ScreenTracker,
            secondDependencyLazy.value as GalvenorTracker,
        )
    }
}
