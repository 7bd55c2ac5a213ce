package app.selnerex

import android.os.Bundle
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.scope.ScopeActivity
import ru.zenvenix.ui.main.medical_reminder.SelneRexTimeTableIntakeBottomSheet

internal class BottomSheetProvider(
  private val bottomSheet: SelneRexTimeTableIntakeBottomSheet,
  private val kind: Int,
) : () -> Any {
  override fun invoke(): Any {
    return when (kind) {
      0 -> {
        // A host activity that is not a ScopeActivity, or a detached sheet, throws instead of
        // returning null.
        val scopeActivity = bottomSheet.activity as? ScopeActivity
        if (scopeActivity != null) {
          scopeActivity.getKoinScope().get<ScopeOwner>()
        } else {
          throw IllegalStateException("can't get ScopeActivity for class " + ScopeActivity::class)
        }
      }
      else -> {
        // Other kinds return the sheet's arguments and throw if none were set.
        val arguments: Bundle? = bottomSheet.arguments
        arguments ?: throw IllegalStateException("Fragment $bottomSheet has null arguments")
      }
    }
  }
}
