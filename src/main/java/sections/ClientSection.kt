package sections

import android.view.View
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import com.quarovex.gorzdrav.R
import com.quarovex.ui.widget.sectionedadapter.Section
import com.quarovex.valueobject.ClientOrder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/** The client's name, phone and e-mail for the order; edits come out of [clientChanges]. */
class ClientSection : Section<Unit>(R.layout.section_order_client) {

    private val changes = MutableSharedFlow<ClientOrder>(extraBufferCapacity = 1)
    private var showErrors = false

    val clientChanges: Flow<ClientOrder> get() = changes

    var name: String = ""
        private set
    var phone: String = ""
        private set
    var email: String = ""
        private set

    /** The client the form was filled from (null until set). */
    var client: ClientOrder? = null
        set(value) {
            field = value
            name = value?.fio.orEmpty()
            phone = value?.phone.orEmpty()
            email = value?.email.orEmpty()
            notifyDataSetChanged()
        }

    init {
        setItems(listOf(Unit))
    }

    /** True when name and phone are filled; otherwise marks the empty fields. */
    fun validate(): Boolean {
        showErrors = true
        notifyDataSetChanged()
        return name.isNotBlank() && phone.isNotBlank()
    }

    override fun bind(view: View, item: Unit, position: Int) {
        field(view, R.id.name, name) { name = it }
        field(view, R.id.phone, phone) { phone = it }
        field(view, R.id.email, email) { email = it }
    }

    private fun field(view: View, id: Int, value: String, set: (String) -> Unit) {
        val edit = view.requireViewById<EditText>(id)
        (edit.tag as? android.text.TextWatcher)?.let(edit::removeTextChangedListener)
        if (edit.text.toString() != value) edit.setText(value)
        edit.error = if (showErrors && id != R.id.email && value.isBlank()) view.context.getString(R.string.order_check_required) else null
        edit.tag = edit.doAfterTextChanged {
            set(it.toString())
            changes.tryEmit(ClientOrder(name, phone, email))
        }
    }
}
