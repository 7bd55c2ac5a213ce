/*
 * Picks one of several unrelated actions by the integer kind and casts target to the type that
 * kind expects, so a target of the wrong type throws ClassCastException. Several branches only
 * invoke a callback held by the target. Kinds 25, 2 and 26 return a value they build. Because the
 * class implements () -> Any?, an instance can be passed wherever a no-argument lambda is
 * expected.
 */
package cartdialog

import app.catalog.subcategory.Action
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.lifecycleScope
import ui.binding.MultiLayoutBinding
import checkout.totals.TotalsPresentationModel
import inputfield.InputModel
import app.items.view.Callbacks
import kotlinx.coroutines.launch
import app.dispatch3.ReferralBringFriendParticipantsItem
import app.dispatch3.TitleListItem
import app.dispatch3.TwoLineListItem
import app.main.CurrentStateEmitLambda
import app.reminder.data.SelneRexDao_Impl
import ru.zenvenix.ui.main.MainActivity
import ru.zenvenix.ui.main.medical_reminder.database.SelneRexDatabase_Impl
import app.store.StoreDomainModel
import java.io.File

// Runs one of several small actions on target, chosen by kind.
class ActionRunner(private val target: Any, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        // Kind 25 needs the adapter's config to be a Context, and the drawable is resolved against
        // that context's theme.
        when (kind) {
            25 -> {
                val adapter = target as app.filter.FilterAdapter
                val context = adapter.config as android.content.Context
                val resources = context.getResources()
                return resources.getDrawable(
                    ru.zenvenix.R.drawable.date_bg_current_stroke, context.getTheme()
                )
            }
            // Clears the field by setting an empty string, which requires the divider view to be
            // an AppCompatEditText.
            0 -> {
                val binding = target as MultiLayoutBinding
                (binding.divider as AppCompatEditText).setText("")
            }
            // Kind 2 accepts the file only when its extension is exactly preferences_pb:
            // settings.preferences_pb yields its absolute file, while settings.pb throws
            // IllegalStateException.
            2 -> {
                val action = target as Action
                val file = action.invoke() as File
                if (file.extension.equals("preferences_pb")) return file.getAbsoluteFile() else throw IllegalStateException(
                    "File extension for file: $file does not match required extension for Preferences file: preferences_pb"
                )
            }
            // Kind 4 only casts, so it just checks the target's type and then returns Unit.
            4 -> target as StoreDomainModel
            5 -> {
                val input = target as InputModel
                input.onClick.invoke()
            }
            7 -> {
                val item = target as TitleListItem
                item.onClick.invoke()
            }
            8 -> {
                val item = target as ReferralBringFriendParticipantsItem
                item.callback.invoke()
            }
            // onClick is nullable here, and checkNotNull throws IllegalStateException when it is
            // null.
            9 -> {
                val item = target as TwoLineListItem
                checkNotNull(item.onClick).invoke()
            }
            11 -> {
                val model = target as TotalsPresentationModel
                model.onBonusInfoClick.invoke()
            }
            12 -> {
                val callbacks = target as Callbacks
                callbacks.onImportantClick.invoke()
            }
            // Each call builds a new DAO over the given database.
            26 -> {
                val database = target as SelneRexDatabase_Impl
                return SelneRexDao_Impl(database)
            }
            else -> {
                // Any kind not listed, such as 1, 3 or 6, lands here and needs a MainActivity. The
                // coroutine runs in the activity's lifecycle scope, so it is cancelled when the
                // activity is destroyed.
                val activity = target as MainActivity
                activity.lifecycleScope.launch(block = CurrentStateEmitLambda(activity))
            }
        }
        // Branches without their own return end here, so the caller gets Unit.
        return Unit
    }
}
