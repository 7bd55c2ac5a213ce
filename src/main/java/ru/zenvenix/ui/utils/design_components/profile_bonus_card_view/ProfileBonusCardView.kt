/*
 * Inflates a bonus card layout into a CardView and binds seven required child views, six of which
 * are kept in the binding. After binding, the card gets a default cardHelper and a click handler
 * that calls it. The handler reads cardHelper at click time, so assigning a new value changes what
 * a click does. Setting it to null makes clicks do nothing. Lookups stop at the first absent view
 * and report its resource name before construction is aborted.
 */
package ru.zenvenix.ui.utils.design_components.profile_bonus_card_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import ui.binding.ProductCardBinding
import app.paging.DefaultCallback
import errors.Failures
import ru.zenvenix.R
import ru.zenvenix.ui.utils.design_components.button.ButtonView
import ru.zenvenix.ui.utils.design_components.kopiballa.KopiballaLoaderLargeView
import uikit.setOnClickListenerWithDelay
import views.ViewFinder

internal class ProfileBonusCardView : CardView {

    /**
     * Called from the card's click handler, and replaced by the constructor's default when the
     * card is built.
     */
    var cardHelper: (() -> Unit)? = null
    val binding: ProductCardBinding

    companion object {
        /**
         * Passed as the style attribute to CardView.
         */
        const val defaultFlag = 0
    }

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs, defaultFlag) {
        // Attaches the layout's children to this card, so the lookups below search the card
        // itself.
        LayoutInflater.from(context).inflate(R.layout.view_profile_bonus_card, this)
        // Binds the child views; the first one that is missing is reported.
        binding = run {
            var missingId = R.id.card_login_button
            val button: ButtonView? = ViewFinder.findChildViewById(this, missingId)
            if (button != null) {
                missingId = R.id.cl_content
                // cl_content is only required to be present, it is not kept in the binding.
                val clContent: ConstraintLayout? = ViewFinder.findChildViewById(this, missingId)
                if (clContent != null) {
                    missingId = R.id.iv_arrow_button
                    val ivArrowButton: AppCompatImageView? = ViewFinder.findChildViewById(this, missingId)
                    if (ivArrowButton != null) {
                        missingId = R.id.iv_background
                        val ivBackground: ImageView? = ViewFinder.findChildViewById(this, missingId)
                        if (ivBackground != null) {
                            missingId = R.id.iv_bonus
                            val ivBonus: AppCompatImageView? = ViewFinder.findChildViewById(this, missingId)
                            if (ivBonus != null) {
                                missingId = R.id.kopiballa_loader
                                val kopiballaLoader: KopiballaLoaderLargeView? = ViewFinder.findChildViewById(this, missingId)
                                if (kopiballaLoader != null) {
                                    missingId = R.id.tv_balance
                                    val tvBalance: AppCompatTextView? = ViewFinder.findChildViewById(this, missingId)
                                    if (tvBalance != null) {
                                        return@run ProductCardBinding(this, button, ivArrowButton, ivBackground, ivBonus, kopiballaLoader, tvBalance, 4)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            Failures.fail("Missing required view with ID: " + resources.getResourceName(missingId))
            // Ends the run block without a value, so binding is never left unassigned.
            throw NullPointerException()
        }
        // Assigned after binding succeeds. DefaultCallback must be usable as a () -> Unit, since
        // cardHelper has that type.
        cardHelper = DefaultCallback(12)
        // The whole card is clickable, and each click invokes whichever cardHelper is current at
        // that moment.
        setOnClickListenerWithDelay(300L) { cardHelper?.invoke() }
    }
}
