package com.quarovex.ui.prescriptions

import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import com.quarovex.gorzdrav.R
import com.quarovex.ui.widget.sectionedadapter.Section
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The prescriptions screen's state row: a progress bar while loading, the reason there are no
 * prescriptions ([setMessage], else a general text) with the help button, or the load error with
 * the retry button; no row before the first load or while loading quietly.
 */
class PrescriptionState : Section<PrescriptionEvent>(R.layout.item_state) {

    private val retries = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    private val helps = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    private var message: String? = null

    fun retryClicks(): Flow<Unit> = retries

    fun helpClicks(): Flow<Unit> = helps

    fun setMessage(message: String?) {
        this.message = message
    }

    fun setState(event: PrescriptionEvent) =
        setItems(if (event == PrescriptionEvent.Initial || event == PrescriptionEvent.Idle) emptyList() else listOf(event))

    override fun bind(view: View, item: PrescriptionEvent, position: Int) {
        val context = view.context
        view.requireViewById<ProgressBar>(R.id.progress).isVisible = item == PrescriptionEvent.Loading
        view.requireViewById<TextView>(R.id.message).apply {
            isVisible = item != PrescriptionEvent.Loading
            text = if (item == PrescriptionEvent.Error) context.getString(R.string.progb_error_unknown)
            else message ?: context.getString(R.string.label_prescriptions_empty)
        }
        view.requireViewById<Button>(R.id.retry).apply {
            isVisible = item != PrescriptionEvent.Loading
            if (item == PrescriptionEvent.Error) {
                setText(R.string.button_retry)
                setOnClickListener { retries.tryEmit(Unit) }
            } else {
                setText(R.string.button_prescriptions_help)
                setOnClickListener { helps.tryEmit(Unit) }
            }
        }
    }
}
