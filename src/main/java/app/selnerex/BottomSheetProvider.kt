/*
 * Supplies a lazily resolved value for a time-table intake bottom sheet: kind 0 yields the
 * navigator bound to the sheet's NavController, and any other kind yields the sheet's arguments
 * Bundle.
 */
package app.selnerex

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf
import reminder.SelneRexNavigator
import ru.zenvenix.ui.main.medical_reminder.SelneRexTimeTableIntakeBottomSheet

internal class BottomSheetProvider(
  private val bottomSheet: SelneRexTimeTableIntakeBottomSheet,
  private val kind: Int,
) : () -> Any {
  override fun invoke(): Any {
    return when (kind) {
      // The section's router over the sheet's NavController, resolved through Koin as the time table's
      // (TimeTableFragmentProvider 0).
      0 -> bottomSheet.get<SelneRexNavigator> { parametersOf(bottomSheet.findNavController()) }
      else -> {
        val arguments: Bundle? = bottomSheet.arguments
        // Arguments are required, so a sheet opened without them fails here instead of returning
        // null.
        arguments ?: throw IllegalStateException("Fragment $bottomSheet has null arguments")
      }
    }
  }
}
