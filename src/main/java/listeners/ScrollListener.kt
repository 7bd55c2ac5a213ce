package listeners

import android.view.View
import android.view.ViewTreeObserver
import com.google.android.material.bottomsheet.BottomSheetDialog
import ru.zenvenix.feature.bonus_program.history.GalveTraBottomSheet

/**
 * A scroll-changed listener of a screen's scroll view; kind 1 is the bonus history sheet's: the sheet
 * can be dragged only while its content is scrolled to the top, else a downward drag scrolls the list.
 */
class ScrollListener(private val sheet: GalveTraBottomSheet, private val kind: Int) : ViewTreeObserver.OnScrollChangedListener {
    override fun onScrollChanged() {
        val root = sheet.binding?.root ?: return
        (sheet.dialog as? BottomSheetDialog)?.behavior?.isDraggable = !root.canScrollVertically(-1)
    }
}
