/*
 * Quantity control that shows either an add layout or a minus, count and plus row, along with a
 * separate button that has its own click handler and a title text. The count lives in
 * currentValue, whose setter calls refresh to redraw the number, enable minus and plus against 0
 * and maxValue, and pick which layout is visible. Taps on the add layout, plus and minus change
 * the count and report it to the DebouncedLauncher taken from the bound CounterState. bind sets
 * the limits, count, launcher and title, then lays the state's enabled flag over what refresh set.
 */
package ru.zenvenix.ui.utils.design_components.button

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.counter.CounterState
import app.state4.DebouncedLauncher
import app.state4.UiUtils
import errors.ThrowHelper
import feedback.ui.ComponentAdapter
import ru.zenvenix.R
import ui.binding.CardItemBinding

/**
 * Компонент в два состояния:
 * 1) Кнопка добавления товара в корзину (когда количество равно нулю).
 * 2) Счетчик с кнопками уменьшения и увеличения количества (кнопка добавления скрыта).
 */
class CounterButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0) {

    /**
     * Taken from the bound state; until bind sets it, the add, plus and minus taps only change the
     * displayed count.
     */
    private var launcher: DebouncedLauncher? = null
    // Run by the counter button's tap (SwitchingThunk kind 11 reads it as onClick).
    var onClick: (() -> Any?)? = null

    /**
     * missingId tracks the id looked up last, so the failure names the first missing child;
     * R.id.textView is only checked for presence and is not kept in the binding.
     */
    private val binding: CardItemBinding = run {
        LayoutInflater.from(context).inflate(R.layout.view_counter_button, this)
        var missingId = R.id.cl_add_to_cart
        val rootLayout = ComponentAdapter.findChildViewById<ConstraintLayout>(this, missingId)
        if (rootLayout != null) {
            missingId = R.id.cl_add_to_cart_with_counter
            val bonusView = ComponentAdapter.findChildViewById<LinearLayout>(this, missingId)
            if (bonusView != null) {
                missingId = R.id.ic_minus
                val imageView = ComponentAdapter.findChildViewById<AppCompatImageView>(this, missingId)
                if (imageView != null) {
                    missingId = R.id.ic_plus
                    val priceView = ComponentAdapter.findChildViewById<AppCompatImageView>(this, missingId)
                    if (priceView != null) {
                        missingId = R.id.textView
                        if (ComponentAdapter.findChildViewById<TextView>(this, missingId) != null) {
                            missingId = R.id.tv_cart_with_counter
                            val iconButton = ComponentAdapter.findChildViewById<ButtonView>(this, missingId)
                            if (iconButton != null) {
                                missingId = R.id.tv_counter
                                val titleText = ComponentAdapter.findChildViewById<AppCompatTextView>(this, missingId)
                                if (titleText != null) {
                                    missingId = R.id.tv_price
                                    val dateText = ComponentAdapter.findChildViewById<TextView>(this, missingId)
                                    if (dateText != null) {
                                        return@run CardItemBinding(
                                            this,
                                            rootLayout,
                                            bonusView,
                                            imageView,
                                            priceView,
                                            iconButton,
                                            titleText,
                                            dateText
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        ThrowHelper.fail("Missing required view with ID: " + resources.getResourceName(missingId))
        throw NullPointerException()
    }

    /**
     * Until bind replaces it, plus is disabled from a count of 10.
     */
    private var maxValue: Int = 10
    /**
     * The initial value bypasses the setter; every later assignment redraws through refresh, even
     * when the value is unchanged.
     */
    private var currentValue: Int = 1
        set(value) {
            field = value
            refresh()
        }

    init {
        binding.apply {
            // default state
            rootLayout.isVisible = true
            bonusView.isInvisible = true

            rootLayout.setOnClickListener { reset() }
            priceView.setOnClickListener { increment() }
            imageView.setOnClickListener { decrement() }

            // The button tap runs onClick through the delayed click helper with 300 ms and leaves
            // the count alone.
            UiUtils.setClickListenerWithDelay(iconButton, 300L) { onClick?.invoke() }
        }
        refresh()
    }

    private fun reset() {
        // Sets 1 before reporting, so the launcher receives 1 whatever the count was.
        currentValue = 1
        launcher?.increment(currentValue)
    }

    private fun increment() {

        // The launcher gets the count before the step: going from 2, increment(2) runs and the
        // view shows 3.
        launcher?.increment(currentValue)
        currentValue++
    }

    private fun decrement() {

        // Lowers the launcher's pending count, then relaunches with the pre-decrement value: going
        // from 3, relaunch(3) runs and the view shows 2.
        launcher?.let {
            it.pendingCount -= 1
            it.relaunch(currentValue)
        }
        currentValue--
    }

    private fun refresh() {
        binding.apply {
            // Minus works only above 0 and plus only below maxValue: with maxValue 10, a count of
            // 10 disables plus and a count of 0 disables minus.
            imageView.isEnabled = currentValue > 0
            priceView.isEnabled = currentValue < maxValue
            (titleText as AppCompatTextView).text = currentValue.toString()

            // isInvisible hides without removing, so the hidden layout still takes part in layout
            // and keeps its space.
            if (currentValue == 0) {
                rootLayout.isVisible = true
                bonusView.isInvisible = true
            } else {
                rootLayout.isInvisible = true
                bonusView.isVisible = true
            }
        }
    }

    fun bind(counterState: CounterState, title: String?, handler: (() -> Any?)?) {
        this.onClick = handler
        // maxValue is set before currentValue because the setter's refresh reads it.
        maxValue = counterState.maxValue
        currentValue = counterState.currentValue

        launcher = counterState.accumulateClickListener
        (binding.dateText as TextView).text = title

        refresh()

        // Runs after refresh, so viewEnabled replaces the limit-based enabling until the count
        // next changes. Plus still stays disabled at maxValue.
        binding.apply {
            priceView.isEnabled = counterState.viewEnabled && currentValue < maxValue
            imageView.isEnabled = counterState.viewEnabled
            rootLayout.isEnabled = counterState.viewEnabled
            iconButton.isEnabled = counterState.viewEnabled
        }
    }
}
