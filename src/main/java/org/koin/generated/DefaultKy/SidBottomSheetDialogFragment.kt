/*
 * Base bottom sheet fragment that fixes the dialog theme, opens the sheet fully expanded and runs
 * onDismissCallback when the fragment detaches.
 */
package org.koin.generated.DefaultKy

import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import sid.sdk.auth.R

open class SidBottomSheetDialogFragment : BottomSheetDialogFragment() {
    
    /**
     * Runs from onDetach, so it fires whenever the fragment detaches, whatever the cause.
     */
    public var onDismissCallback : (() -> Unit) = UnitSupplier2
    
    final override fun getTheme(): Int {
        return R.style.SIDBottomSheetDialogTheme
    }
    
    final override fun onDetach() {
        super.onDetach()
        onDismissCallback()
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // Сразу раскрываем шторку полностью и пропускаем свёрнутое состояние
        val bottomSheetDialog = dialog as? BottomSheetDialog
        // The sheet settings are skipped when the dialog is absent or is not a BottomSheetDialog.
        if (bottomSheetDialog != null) {
            bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheetDialog.behavior.skipCollapsed = true
        }
    }
}
