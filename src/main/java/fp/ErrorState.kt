package fp

import analytics.AppLogger
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.quarovex.gorzdrav.R
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * A list's state row (loading, empty or error), shown above the content while [show]n: a
 * progress bar when it has no title, else the title and, if set, a button.
 */
class ErrorState private constructor(
    private val fullScreen: Boolean,
    private val internal: Boolean,
    private var title: CharSequence?,
    private val buttonText: CharSequence?
) : RecyclerView.Adapter<ErrorState.ViewHolder>() {

    var visible: Boolean = false
        private set

    var onButtonClick: (() -> Unit)? = null

    /** Taps on the button while collected (the collector takes over [onButtonClick]). */
    val retryClicks: Flow<Unit> = callbackFlow {
        onButtonClick = { trySend(Unit) }
        awaitClose { onButtonClick = null }
    }

    fun retryClicks(): Flow<Unit> = retryClicks

    fun show() {
        if (!visible) {
            visible = true
            notifyItemInserted(0)
        }
    }

    /** Shows the progress bar. */
    fun showLoading() = showTitle(null)

    /** Shows [message]; [category] names the error for the log. */
    fun showError(message: CharSequence, category: String) {
        AppLogger.log("showError", category, message)
        showTitle(message)
    }

    /** Shows [message]; [category] names the error for the log. */
    fun show(message: CharSequence, category: String) = showError(message, category)

    private fun showTitle(title: CharSequence?) {
        this.title = title
        if (visible) notifyItemChanged(0) else show()
    }

    fun setVisible(visible: Boolean) = if (visible) show() else hide()

    fun hide() {
        if (visible) {
            visible = false
            notifyItemRemoved(0)
        }
    }

    override fun getItemCount(): Int = if (visible) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.progb_item_state, parent, false)
        if (fullScreen && !internal) view.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.progress.isVisible = title == null
        holder.title.isVisible = title != null
        holder.title.text = title
        holder.button.isVisible = title != null && buttonText != null
        holder.button.text = buttonText
        holder.button.setOnClickListener { onButtonClick?.invoke() }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val progress: ProgressBar = view.findViewById<ProgressBar>(R.id.progress)!!
        val title: TextView = view.findViewById<TextView>(R.id.title)!!
        val button: Button = view.findViewById<Button>(R.id.button)!!
    }

    open class Builder {
        private var fullScreen = false
        private var internal = false
        private var title: CharSequence? = null
        private var buttonText: CharSequence? = null
        private var showButton = true

        fun setFullScreen(fullScreen: Boolean) = apply { this.fullScreen = fullScreen }
        fun setInternal(internal: Boolean) = apply { this.internal = internal }
        fun setTitle(title: CharSequence?) = apply { this.title = title }
        fun setButtonText(text: CharSequence?) = apply { this.buttonText = text }
        fun setLabel(label: CharSequence?) = setTitle(label)
        fun setShowButton(show: Boolean) = apply { this.showButton = show }
        fun label(label: CharSequence?) = setLabel(label)
        fun buttonText(text: CharSequence?) = setButtonText(text)
        fun showButton(show: Boolean) = setShowButton(show)
        fun build() = ErrorState(fullScreen, internal, title, buttonText.takeIf { showButton })
    }
}
