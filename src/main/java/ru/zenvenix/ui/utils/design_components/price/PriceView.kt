/*
 * Inflates the price layout into a ConstraintLayout and binds three required child views: the old
 * price line, the price and the old price. setPrice writes the current price and either shows the
 * old price or hides it when the model has none. The only constructor takes a context and
 * attributes and uses no default style.
 */
package ru.zenvenix.ui.utils.design_components.price

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import bindings.ShippingSelection
import errors.Failures
import app.label.presentation.PricePresentationModel
import ru.zenvenix.R
import views.ViewFinder

internal class PriceView : ConstraintLayout {
    val binding: ShippingSelection

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet, 0, 0) {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.view_price, this)
        // Binds the child views; the first one that is missing is reported.
        binding = run {
            var missingId = R.id.line_price_old
            val linePriceOld: View? = ViewFinder.findChildViewById(this, missingId)
            if (linePriceOld != null) {
                missingId = R.id.price
                val price: AppCompatTextView? = ViewFinder.findChildViewById(this, missingId)
                if (price != null) {
                    missingId = R.id.price_old
                    val priceOld: AppCompatTextView? = ViewFinder.findChildViewById(this, missingId)
                    if (priceOld != null) {
                        // The old price line is bound here, but setPrice does not change it.
                        return@run ShippingSelection(this, linePriceOld, price, priceOld)
                    }
                }
            }
            Failures.fail("Missing required view with ID: " + resources.getResourceName(missingId))
            throw NullPointerException()
        }
    }

    fun setPrice(price: PricePresentationModel) {
        // The value is resolved against this view's context on each call.
        binding.price.setText(price.value.resolve(context))

        // let is called without a safe call, so the block also runs when oldValue is null. In that
        // case priceOld is set to GONE and its text to null, which clears the text left by an
        // earlier call.
        price.oldValue?.resolve(context).let {
            val isVisible = price.oldValue != null
            binding.priceOld.visibility = if (isVisible) VISIBLE else GONE
            binding.priceOld.text = it
        }
    }
}
