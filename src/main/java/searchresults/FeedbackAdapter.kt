package searchresults

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import com.quarovex.gorzdrav.R
import com.quarovex.ui.widget.sectionedadapter.Section
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The form shown when a search finds nothing: the query, a comment and the send button; a send comes
 * out of [feedbackSubmits] as (the feedback type's code, the comment). [setEmail] shows the signed-in
 * client's e-mail the answer goes to; [setLoading] shows the progress while it is sent.
 */
class FeedbackAdapter : Section<Unit>(R.layout.progb_search_feedback) {

    private val submits = MutableSharedFlow<Pair<Int, String>>(extraBufferCapacity = 1)
    private var query: String? = null
    private var email: String? = null
    private var loading = false

    val feedbackSubmits: Flow<Pair<Int, String>> get() = submits

    init {
        setItems(listOf(Unit))
        setVisible(false)
    }

    fun setQuery(query: String?) {
        this.query = query
        notifyDataSetChanged()
    }

    fun setEmail(email: String?) {
        this.email = email
        notifyDataSetChanged()
    }

    fun setLoading(loading: Boolean) {
        this.loading = loading
        notifyDataSetChanged()
    }

    override fun bind(view: View, item: Unit, position: Int) {
        view.requireViewById<TextView>(R.id.feedback_title).text =
            view.context.getString(R.string.label_feedback_not_found, query.orEmpty())
        view.requireViewById<TextView>(R.id.feedback_email).apply {
            text = email
            isVisible = !email.isNullOrEmpty()
        }
        val comment = view.requireViewById<EditText>(R.id.feedback_comment)
        view.requireViewById<ProgressBar>(R.id.feedback_progress).isVisible = loading
        view.requireViewById<Button>(R.id.feedback_send).apply {
            isEnabled = !loading
            setOnClickListener { submits.tryEmit(0 to comment.text.toString()) }
        }
    }
}
