package remind

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.quarovex.clean.domain.models.Client
import com.quarovex.gorzdrav.R
import com.quarovex.valueobject.Remind
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * An intake: the medicines due at a time (with their count when needCounter), addressed to the
 * client by name; "accept" and "skip" hand the medicines out of [acceptStatuses] / [skipStatuses].
 */
class RemindDialog : DialogFragment() {

    private var reminds: List<Remind> = emptyList()
    private var time: String = ""
    private var client: Client? = null
    private val accepted = MutableSharedFlow<List<Remind>>(extraBufferCapacity = 1)
    private val skipped = MutableSharedFlow<List<Remind>>(extraBufferCapacity = 1)

    fun acceptStatuses(): Flow<List<Remind>> = accepted

    fun skipStatuses(): Flow<List<Remind>> = skipped

    fun setRemind(reminds: List<Remind>, time: String) {
        this.reminds = reminds
        this.time = time
        (dialog as? AlertDialog)?.apply {
            setTitle(time)
            setMessage(message())
        }
    }

    fun setClient(client: Client?) {
        this.client = client
    }

    private fun message(): String {
        val names = reminds.joinToString("\n") { "${it.name}, ${it.dosage}" }
        val counter = if (requireArguments().getBoolean(ARG_NEED_COUNTER)) "${reminds.size}\n" else ""
        val greeting = client?.name?.let { "$it,\n" }.orEmpty()
        return "$greeting$counter$names"
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(time)
            .setMessage(message())
            .setPositiveButton(R.string.button_accept) { _, _ -> accepted.tryEmit(reminds) }
            .setNegativeButton(R.string.button_skip) { _, _ -> skipped.tryEmit(reminds) }
            .create()

    companion object {
        private const val ARG_NEED_COUNTER = "need_counter"

        fun newInstance(needCounter: Boolean) = RemindDialog().apply { arguments = bundleOf(ARG_NEED_COUNTER to needCounter) }

        fun tag(): String = RemindDialog::class.java.simpleName
    }
}
