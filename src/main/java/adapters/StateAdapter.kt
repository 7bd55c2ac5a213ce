package adapters

import analytics.AppLogger
import android.view.Gravity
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
 * The state row under a list: a progress bar while loading, the error's message with a retry
 * button after a failure, and the empty text when the list is shown with nothing in it; no row
 * while content is shown. Retry taps come out of [retryClicks].
 */
class StateAdapter private constructor(
    private val emptyText: String?,
    private val retryText: String?,
    private val retryEnabled: Boolean,
    private val centered: Boolean,
) : Section<StateAdapter.State>(R.layout.item_state) {

    enum class State { LOADING, ERROR, EMPTY }

    private val retries = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    private var empty = false
    private var error: String? = null

    fun retryClicks(): Flow<Unit> = retries

    /** Whether the list has nothing in it: the empty text shows once the content is shown. */
    fun setEmpty(empty: Boolean) {
        this.empty = empty
    }

    fun showLoading() = setItems(listOf(State.LOADING))

    /** Shows no row. */
    fun hide() = setItems(emptyList())

    fun showContent() = setItems(if (empty) listOf(State.EMPTY) else emptyList())

    /** Shows [message] with the retry button, and logs it under [category]. */
    fun showError(message: String, category: String) {
        AppLogger.log("showError", category, message)
        error = message
        setItems(listOf(State.ERROR))
    }

    override fun bind(view: View, item: State, position: Int) {
        view.requireViewById<ProgressBar>(R.id.progress).isVisible = item == State.LOADING
        view.requireViewById<TextView>(R.id.message).apply {
            text = if (item == State.ERROR) error else emptyText
            isVisible = item != State.LOADING
            gravity = if (centered) Gravity.CENTER else Gravity.START
        }
        view.requireViewById<Button>(R.id.retry).apply {
            text = retryText
            isVisible = item == State.ERROR && retryEnabled
            setOnClickListener { retries.tryEmit(Unit) }
        }
    }

    class Builder {
        private var emptyText: String? = null
        private var retryText: String? = null
        private var retryEnabled = false
        private var centered = true

        fun emptyText(text: String) = apply { emptyText = text }
        fun retryText(text: String) = apply { retryText = text }
        fun retryEnabled(enabled: Boolean) = apply { retryEnabled = enabled }
        fun setCentered(centered: Boolean) = apply { this.centered = centered }
        fun build() = StateAdapter(emptyText, retryText, retryEnabled, centered)
    }

    /** Builds the list's error state row (fp.ErrorState: a title and a retry button). */
    class ErrorStateBuilder : fp.ErrorState.Builder()
}
