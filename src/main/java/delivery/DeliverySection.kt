package delivery

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import com.quarovex.gorzdrav.R
import com.quarovex.ui.widget.sectionedadapter.Section
import com.quarovex.valueobject.AddressSuggest
import com.quarovex.valueobject.DeliveryDate
import com.quarovex.valueobject.DeliveryTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The delivery form of the order check: the address (city, region with its suggestions, street,
 * house, entrance, flat), the delivery date and time slot, and a comment. Each edit comes out of
 * its flow; [refreshRequests] asks for the dates again after they failed to load.
 */
class DeliverySection : Section<Unit>(R.layout.section_order_delivery) {

    private fun <T> events() = MutableSharedFlow<T>(extraBufferCapacity = 1)

    val cityChanges = events<String>()
    val regionChanges = events<String>()
    val streetChanges = events<String>()
    val houseChanges = events<String>()
    val entranceChanges = events<String>()
    val flatChanges = events<String>()
    val citySelected = events<String>()
    val deliveryTimeSelected = events<DeliveryTime>()
    private val refresh = events<Unit>()
    val refreshRequests: Flow<Unit> get() = refresh

    private var address = DeliveryAddress()
    private var suggests: List<AddressSuggest> = emptyList()
    private var dates: List<DeliveryDate> = emptyList()
    private var datesLoading = false
    private var datesError = false
    private var showErrors = false
    private var date = 0
    private var time = -1

    var comment: String = ""
        private set

    init {
        setItems(listOf(Unit))
    }

    /** Fills the form from [address] (null: leaves it as it is). */
    fun setAddress(address: DeliveryAddress?) {
        this.address = address ?: return
        notifyDataSetChanged()
    }

    fun setAddressSuggests(suggests: List<AddressSuggest>) {
        this.suggests = suggests
        notifyDataSetChanged()
    }

    fun setDatesState(loading: Boolean, error: Boolean) {
        datesLoading = loading
        datesError = error
        notifyDataSetChanged()
    }

    fun setDates(dates: List<DeliveryDate>?) {
        this.dates = dates.orEmpty()
        date = 0
        time = -1
        notifyDataSetChanged()
    }

    /** True when the city, street, house and a time slot are given; otherwise marks what is missing. */
    fun validate(): Boolean {
        showErrors = true
        notifyDataSetChanged()
        return address.city.isNotBlank() && address.street.isNotBlank() && address.house.isNotBlank() && time >= 0
    }

    override fun bind(view: View, item: Unit, position: Int) {
        field(view, R.id.city, address.city, true) { address = address.copy(city = it); cityChanges.tryEmit(it) }
        field(view, R.id.region, address.region, false) { address = address.copy(region = it); regionChanges.tryEmit(it) }
        field(view, R.id.street, address.street, true) { address = address.copy(street = it); streetChanges.tryEmit(it) }
        field(view, R.id.house, address.house, true) { address = address.copy(house = it); houseChanges.tryEmit(it) }
        field(view, R.id.entrance, address.entrance, false) { address = address.copy(entrance = it); entranceChanges.tryEmit(it) }
        field(view, R.id.flat, address.flat, false) { address = address.copy(flat = it); flatChanges.tryEmit(it) }
        field(view, R.id.comment, comment, false) { comment = it }

        view.requireViewById<EditText>(R.id.city).setOnFocusChangeListener { _, focused ->
            if (!focused && address.city.isNotBlank()) citySelected.tryEmit(address.city)
        }
        view.requireViewById<AutoCompleteTextView>(R.id.region)
            .setAdapter(ArrayAdapter(view.context, android.R.layout.simple_dropdown_item_1line, suggests.map { it.value }))

        view.requireViewById<View>(R.id.progress).isVisible = datesLoading
        view.requireViewById<Button>(R.id.retry).apply {
            isVisible = datesError && !datesLoading
            setOnClickListener { refresh.tryEmit(Unit) }
        }
        val times = dates.getOrNull(date)?.deliveryTimes.orEmpty()
        spinner(view.requireViewById(R.id.dates), dates, date) { date = it; time = -1; notifyDataSetChanged() }
        spinner(view.requireViewById(R.id.times), times, time) { time = it; deliveryTimeSelected.tryEmit(times[it]) }
    }

    private fun field(view: View, id: Int, value: String, required: Boolean, set: (String) -> Unit) {
        val edit = view.requireViewById<EditText>(id)
        (edit.tag as? android.text.TextWatcher)?.let(edit::removeTextChangedListener)
        if (edit.text.toString() != value) edit.setText(value)
        edit.error = if (showErrors && required && value.isBlank()) view.context.getString(R.string.order_check_required) else null
        edit.tag = edit.doAfterTextChanged { set(it.toString()) }
    }

    /** Shows [items] in [spinner] with [selected] chosen; a choice of another row goes to [choose]. */
    private fun spinner(spinner: Spinner, items: List<Any>, selected: Int, choose: (Int) -> Unit) {
        spinner.onItemSelectedListener = null
        spinner.adapter = ArrayAdapter(spinner.context, android.R.layout.simple_spinner_dropdown_item, items.map { it.toString() })
        spinner.isVisible = items.isNotEmpty()
        if (selected in items.indices) spinner.setSelection(selected, false)
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, v: View?, index: Int, id: Long) {
                if (index != selected) choose(index)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) = Unit
        }
    }
}
