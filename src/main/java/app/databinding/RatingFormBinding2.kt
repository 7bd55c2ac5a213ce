/*
 * Binds a rating form to a view model's RatingState and forwards close and submit clicks to the
 * view model's controller. The secondary constructor gathers the form's views with mapBindings.
 * init clears their tags and sets dirty bit 0x8. Each c() pass takes and clears the flags,
 * attaches the click listeners when 0x8 is present and redraws the form for the current
 * RatingStep. h() sets only bit 0x1, when the state LiveData changes, so later passes redraw
 * without touching the listeners.
 */
package app.databinding

import android.content.Context
import android.util.SparseIntArray
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import app.chat.ui.RatingViewHolder
import app.rating.RatingState
import app.rating.RatingStep
import app.util.Logger
import com.google.android.material.button.MaterialButton
import com.google.android.material.datepicker.e0_2
import com.google.android.material.textfield.TextInputEditText
import com.fensanix.sdk.R
import com.fensanix.sdk.model.pojo.rate.RateSettings
import com.fensanix.sdk.ui.views.JivoRatingBar
import listeners.ChatClickHandler

/**
 * The 13-slot array comes from mapBindings. Slot 0 is the root layout, and slots 1, 12, 5 and 2 go
 * to the parent as image button, text field, rating bar and button. Slots 0 to 2 have no entry in
 * viewIdToIndex.
 */
class RatingFormBinding2 private constructor(
    view: View,
    os: Array<Any?>,
) : RatingFormBinding(
    view,
    os[1] as AppCompatImageButton,
    os[12] as TextInputEditText,
    os[5] as JivoRatingBar,
    os[2] as MaterialButton,
), ChatClickHandler {

    /**
     * Every bit is set until init narrows the value to 8.
     */
    var dirtyFlags: Long = -1L
    val rootLayout: LinearLayoutCompat = os[0] as LinearLayoutCompat
    /**
     * The first argument, 2 here and 1 below, equals the id that handleClick treats as submit and
     * close respectively.
     */
    val submitClickListener: e0_2 = e0_2(2, 1, this)
    val closeClickListener: e0_2 = e0_2(1, 1, this)

    /**
     * mapBindings collects 13 views from the inflated layout, with viewIdToIndex placing slots 3
     * to 12.
     */
    constructor(view: View) : this(
        view,
        ViewDataBinding.mapBindings(
            view,
            13,
            viewIdToIndex
        )
    )

    companion object {
        val viewIdToIndex = SparseIntArray().apply {
            put(R.id.title, 3)
            put(R.id.description, 4)
            put(R.id.rating, 5)
            put(R.id.icon_first, 6)
            put(R.id.icon_second, 7)
            put(R.id.icon_third, 8)
            put(R.id.icon_fourth, 9)
            put(R.id.icon_fifth, 10)
            put(R.id.commentLayout, 11)
            put(R.id.comment, 12)
        }
    }

    init {
        // rootLayout.tag must start empty because c() stores its RatingViewHolder there and only
        // creates one when the tag is null.
        closeButton.tag = null
        rootLayout.tag = null
        submitButton.tag = null
        m(view)
        synchronized(this) {
            // 0x8 lies in both masks of c(), so the next pass attaches both listeners and also
            // reads and draws the state.
            dirtyFlags = 8L
        }
        j()
    }

    // Click id 1 closes the form, click id 2 submits it
    override fun handleClick(id: Int) {
        // Ids other than 1 and 2 are ignored. Without a view model or controller the safe calls do
        // nothing.
        if (id != 1) {
            if (id == 2) {
                mViewModel?.controller?.submit()
            }
        } else {
            mViewModel?.controller?.close()
        }
    }

    override fun c() {
        val dirty: Long
        synchronized(this) {
            dirty = dirtyFlags
            dirtyFlags = 0L
        }
        val model = mViewModel
        var data: RatingState? = null
        // 0xd covers the state bit 0x1, bit 0x4 and the initial 0x8.
        if ((dirty and 0xdL) != 0L) {
            val state = model?.state
            n(0, state)
            data = state?.e() as RatingState?
        }
        // Listeners are set only on a pass carrying 0x8. State changes alone set just 0x1 and do
        // not reattach them.
        if ((dirty and 0x8L) != 0L) {
            closeButton.setOnClickListener(closeClickListener)
            submitButton.setOnClickListener(submitClickListener)
        }
        if ((0xdL and dirty) != 0L) {
            // A null state, or no view model, leaves the form as previously drawn.
            data?.also {
                val context = rootLayout.context
                val holder = rootLayout.tag as RatingViewHolder?
                    ?: RatingViewHolder(rootLayout).also { rl -> rootLayout.tag = rl }
                val settings = it.settings()
                // Hidden changes nothing, so the form keeps what the previous step showed. A step
                // outside the four listed reaches Logger.unreachable().
                when (val step = it.step()) {
                    is RatingStep.Hidden -> {}
                    is RatingStep.Rating -> {
                        holder.titleView?.text = context.getString(R.string.rate_form_title)
                        holder.descriptionView?.text = settings?.description()
                        holder.ratingBar?.visibility = View.VISIBLE
                        holder.commentLayout?.visibility = View.GONE
                        holder.sendButton?.visibility = View.GONE
                        holder.sendButton?.isEnabled = false
                        // Rating hides and disables the send button and configures the bar with a
                        // null rate, whereas Comment passes step.rate().
                        holder.ratingBar?.configure(settings?.type()?.value(), settings?.icon()?.value(), null)
                    }
                    is RatingStep.Comment -> {
                        holder.titleView?.text = context.getString(R.string.rate_form_title)
                        holder.descriptionView?.text = settings?.description()
                        holder.commentLayout?.visibility = View.VISIBLE
                        holder.sendButton?.visibility = View.VISIBLE
                        holder.sendButton?.isEnabled = true
                        holder.ratingBar?.configure(settings?.type()?.value(), settings?.icon()?.value(), step.rate())
                        val comment = step.comment()
                        holder.commentLayout?.editText?.run {
                            // A null comment clears the field. Otherwise setText runs only when
                            // the text differs, so a field already holding the state's comment,
                            // such as one being typed, is left as is.
                            if (comment == null) text.clear() else if (comment != text.toString()) setText(comment)
                        }
                    }
                    is RatingStep.Finished -> {
                        holder.titleView?.text = context.getString(R.string.rate_form_finish_title)
                        val r = (step.rate())
                        // Example: a rate equal to NORMAL.value() shows goodFinishText. Any value
                        // outside GOOD, GOOD_NORMAL and NORMAL shows badFinishText.
                        holder.descriptionView?.text = if (r == RateSettings.Rating.GOOD.value() || r == RateSettings.Rating.GOOD_NORMAL.value() || r == RateSettings.Rating.NORMAL.value()) settings?.goodFinishText() else settings?.badFinishText()
                        holder.ratingBar?.visibility = View.GONE
                        holder.commentLayout?.visibility = View.GONE
                        holder.sendButton?.visibility = View.GONE
                        // The keyboard is hidden with flags 0 using the root layout's window
                        // token. If the service is unavailable the call is skipped.
                        val systemService = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                        systemService
                            ?.hideSoftInputFromWindow(rootLayout.windowToken, 0)
                    }
                    else -> Logger.unreachable()
                }
            }
        }
    }

    /**
     * True while any bit is pending, including the 8 from init until a pass consumes it.
     */
    override fun d(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    /**
     * localFieldId 0 is the state LiveData that c() registers with n() at index 0. Any other
     * localFieldId returns false.
     */
    override fun h(
        localFieldId: Int,
        fieldId: Int,
        value: Any?,
    ): Boolean = when (localFieldId) {
        0 -> {
            // The cast throws if value is not an LiveData. Only fieldId 0 marks state dirty, and only
            // then is true returned.
            value as LiveData<*>?
            if (fieldId == 0) {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
                true
            } else {
                false
            }
        }
        else -> false
    }

}
