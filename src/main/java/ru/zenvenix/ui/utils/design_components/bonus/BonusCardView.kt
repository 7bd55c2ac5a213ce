/*
 * Inflates the home bonus card layout into this CardView and builds a BonusCardBinding from its
 * eight required child views, failing during construction if any of them is missing. Card clicks
 * are registered once, with 300L as the delay argument to setClickListenerWithDelay. Each click
 * calls whatever onClick holds at that moment, so the callback can be swapped after construction
 * without registering a new listener.
 */
package ru.zenvenix.ui.utils.design_components.bonus

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import binding.BonusCardBinding
import failures.Failures
import ru.zenvenix.R
import ru.zenvenix.ui.utils.design_components.button.ButtonView
import ru.zenvenix.ui.utils.design_components.kopiballa.KopiballaLoaderView
import uikit.setClickListenerWithDelay
import views.ViewLookup

class BonusCardView(
    context: Context,
    attrs: AttributeSet?,
) : CardView(context, attrs, 0) {

    // находим все обязательные view разметки, иначе падаем с id отсутствующей
    // (HomeFragment binds the header card through it.)
    val binding: BonusCardBinding = run {
        // Passing this as the parent attaches the layout's views directly to the card, so the
        // lookups below search the card itself.
        LayoutInflater.from(context).inflate(R.layout.view_home_bonus_card, this)

        // viewId is reassigned before each lookup, so the failure message names the first id that
        // was not found, checked from barcode_container through tv_balance.
        var viewId = R.id.barcode_container
        val barcodeContainer: FrameLayout? = ViewLookup.findChildViewById(this, viewId)
        if (barcodeContainer != null) {
            viewId = R.id.cv_container
            val cvContainer: ConstraintLayout? = ViewLookup.findChildViewById(this, viewId)
            if (cvContainer != null) {
                viewId = R.id.iv_arrow_button
                val ivArrowButton: AppCompatImageView? = ViewLookup.findChildViewById(this, viewId)
                if (ivArrowButton != null) {
                    viewId = R.id.iv_barcode
                    val ivBarcode: AppCompatImageView? = ViewLookup.findChildViewById(this, viewId)
                    if (ivBarcode != null) {
                        viewId = R.id.iv_bonus
                        val ivBonus: AppCompatImageView? = ViewLookup.findChildViewById(this, viewId)
                        if (ivBonus != null) {
                            viewId = R.id.kopiballa_loader
                            val kopiballaLoader: KopiballaLoaderView? = ViewLookup.findChildViewById(this, viewId)
                            if (kopiballaLoader != null) {
                                viewId = R.id.login_button
                                val loginButton: ButtonView? = ViewLookup.findChildViewById(this, viewId)
                                if (loginButton != null) {
                                    viewId = R.id.tv_balance
                                    val tvBalance: AppCompatTextView? = ViewLookup.findChildViewById(this, viewId)
                                    if (tvBalance != null) {
                                        // The binding's root is the card itself, followed by the
                                        // found views in lookup order.
                                        return@run BonusCardBinding(
                                            this,
                                            barcodeContainer,
                                            cvContainer,
                                            ivArrowButton,
                                            ivBarcode,
                                            ivBonus,
                                            kopiballaLoader,
                                            loginButton,
                                            tvBalance,
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // run must yield a BonusCardBinding, so throwNullPointer returns Nothing; this line runs
        // only when some lookup returned null, and it never completes normally.
        Failures.throwNullPointer("Missing required view with ID: " + resources.getResourceName(viewId))
    }

    /**
     * Starts as a no-op, so clicks do nothing until a callback is assigned (HomeFragment sets the
     * header card's).
     */
    var onClick: () -> Unit = { }

    /**
     * Initializers run in declaration order, so binding and onClick already exist here; the lambda
     * reads onClick on every click, which picks up later reassignments.
     */
    init {
        setClickListenerWithDelay(300L) { onClick.invoke() }
    }
}
