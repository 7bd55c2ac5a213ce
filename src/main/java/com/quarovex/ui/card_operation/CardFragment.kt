/*
 * Shows a loyalty card as a two-sided view: the front shows the bonus balance and an expiry line,
 * and the back shows the card number with a rendered barcode. onViewCreated sets up a formatter on
 * the number text and a click handler for the bonus terms link, then collects the client flow from
 * CardViewModel while the view is at least STARTED. Each emission goes through bindClient, which
 * fills both sides and picks the visible side from isFrontSide. Tapping a side runs flipToBack or
 * flipToFront, which rotate and scale the two layouts in two chained animator phases.
 */
package com.quarovex.ui.card_operation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import analytics.Analytics
import analytics.Event
import b8.a_2
import base.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.quarovex.databinding.FragmentCardOperationBinding
import com.quarovex.databinding.ItemCardBackBinding
import com.quarovex.databinding.ItemCardFrontBinding
import com.quarovex.gorzdrav.R
import com.quarovex.ui.web.WebActivity
import com.quarovex.valueobject.Barcode
import com.quarovex.valueobject.Client
import glide.BarcodeOptions
import glide.GlideApp
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import utils.BonusFormatter
import utils.clicks
import viewmodel.CardViewModel

class CardFragment : BaseFragment() {

    override fun layoutRes(): Int = R.layout.fragment_card_operation

    private val viewBinding: FragmentCardOperationBinding by viewBinding(FragmentCardOperationBinding::bind)
    /**
     * The front and back bindings are both bound on the fragment's root view, so their views are
     * looked up inside the same inflated layout, not in separate inflations.
     */
    private val frontCardBinding: ItemCardFrontBinding by viewBinding { ItemCardFrontBinding.bind(viewBinding.root) }
    private val backCardBinding: ItemCardBackBinding by viewBinding { ItemCardBackBinding.bind(viewBinding.root) }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * The factory is injected before first use, and the delegate is lazy, so the view model is
     * only created when onViewCreated first reads client.
     */
    private val viewModel: CardViewModel by viewModels { viewModelFactory }

    private fun showBarcode(barcode: String) {
        val context = viewBinding.root.context
        val barcodeFormat = a_2.EAN_13
        val black = ContextCompat.getColor(context, R.color.black_text_color)
        val width = context.resources.getDimensionPixelSize(R.dimen.base_24)
        val height = context.resources.getDimensionPixelSize(R.dimen.base_0)

        // The number text is set before the image load, so it stays visible even if the barcode
        // request throws below; setting it also triggers the grouping watcher added in
        // onViewCreated.
        backCardBinding.bonusCartText.text = barcode

        // Errors thrown while building or starting the Glide request are only printed, so a bad
        // number leaves the image view unchanged instead of crashing the fragment.
        try {
            GlideApp.with(context)
                .load(Barcode(barcode,""))
                .O0()
                .set(BarcodeOptions.FORMAT, barcodeFormat)
                .set(BarcodeOptions.COLOR, black)
                .set(BarcodeOptions.WIDTH, width)
                .set(BarcodeOptions.HEIGHT, height)
                .into(backCardBinding.bonusCart)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A null client leaves every view as it is. Calling this again for each emission sets the
     * texts again and replaces the two click listeners, so listeners never pile up.
     */
    private fun bindClient(client: Client?) {
        if (client != null) {
            with(frontCardBinding) {
                val res = root.context.resources
                // The plural form is chosen from the balance truncated to an integer, while the
                // shown number comes from BonusFormatter; for example 12.5 picks the form for 12.
                // A null balance counts as 0.
                bonusesText.text =
                    res.getQuantityString(
                        R.plurals.item_bonuses_card,
                        (client.bonuses ?: 0.0).toInt(),
                        BonusFormatter.format(client.bonuses ?: 0.0)
                    )
                client.getExpireBonusesString(root.context).let {
                    if (it.isNullOrEmpty().not()) {
                        // INVISIBLE, rather than GONE, keeps the expiry line's space when there is
                        // no text, so the card layout does not shift.
                        bonusesExpire.visibility = View.VISIBLE
                        bonusesExpire.text = it
                    } else bonusesExpire.visibility = View.INVISIBLE
                }
            }
            if (client.cardNumber != null) {
                showBarcode(client.cardNumber)
            }
            // isFrontSide is changed at the start of a flip, so a client emission during an
            // animation shows the side the flip is heading to.
            frontCardBinding.cardLayoutFront.visibility =
                if (!isFrontSide) View.INVISIBLE else View.VISIBLE
            backCardBinding.cardLayoutRear.visibility =
                if (!isFrontSide) View.VISIBLE else View.INVISIBLE
            frontCardBinding.cardLayoutFront.setOnClickListener {
                flipToBack(it)
            }
            backCardBinding.cardLayoutRear.setOnClickListener {
                flipToFront(it)
            }
        }
    }

    /**
     * Records which side the user last chose; only the two flip methods change it, and bindClient
     * reads it.
     */
    private var isFrontSide = true
    /**
     * The first phase shrinks both layouts to 70% and turns the front from 0 to 90 degrees, where
     * it is edge-on. When that ends, the visibility swaps and the second phase scales both back to
     * full size while the rear turns from -90 to 0. The v parameter is not used.
     */
    private fun flipToBack(v: View) {
        isFrontSide = false

        val frontToBackAnimator = ObjectAnimator.ofFloat(
            frontCardBinding.cardLayoutFront,
            "rotationY",
            0f,
            90f
        )
        val backToFrontAnimator =
            ObjectAnimator.ofFloat(backCardBinding.cardLayoutRear, "rotationY", -90f, 0f)
        val firstScaleUpFront =
            ObjectAnimator.ofFloat(frontCardBinding.cardLayoutFront, "scaleX", .7f)
        val firstScaleUpBack =
            ObjectAnimator.ofFloat(frontCardBinding.cardLayoutFront, "scaleY", .7f)
        val secondScaleUpFront =
            ObjectAnimator.ofFloat(backCardBinding.cardLayoutRear, "scaleX", .7f)
        val secondScaleUpBack = ObjectAnimator.ofFloat(backCardBinding.cardLayoutRear, "scaleY", .7f)
        val firstScaleDownFront =
            ObjectAnimator.ofFloat(frontCardBinding.cardLayoutFront, "scaleX", 1f)
        val firstScaleDownBack =
            ObjectAnimator.ofFloat(frontCardBinding.cardLayoutFront, "scaleY", 1f)
        val secondScaleDownFront =
            ObjectAnimator.ofFloat(backCardBinding.cardLayoutRear, "scaleX", 1f)
        val secondScaleDownBack =
            ObjectAnimator.ofFloat(backCardBinding.cardLayoutRear, "scaleY", 1f)

        // The set's duration of 250 later overrides each child's duration, but the 70 ms start
        // delay is kept, so the turn starts after the shrink has begun.
        frontToBackAnimator.duration = 250
        frontToBackAnimator.startDelay = 70
        backToFrontAnimator.duration = 250

        frontToBackAnimator.interpolator = DecelerateInterpolator()
        backToFrontAnimator.interpolator = AccelerateDecelerateInterpolator()

        frontToBackAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // The flip is tracked at its midpoint, when the rotation ends, so a flip cut short
                // before then is not counted.
                Analytics.track(Event.CARD_FLIP)
                backCardBinding.cardLayoutRear.visibility = View.VISIBLE
                frontCardBinding.cardLayoutFront.visibility = View.INVISIBLE

                val secondAnimatorSet = AnimatorSet()
                // Delaying the rear's scale-down by 40 ms lets its rotation lead before it grows
                // back to full size.
                secondScaleDownFront.startDelay = 40
                secondScaleDownBack.startDelay = 40
                secondAnimatorSet.play(firstScaleDownFront)
                    .with(firstScaleDownBack)
                    .with(secondScaleDownFront)
                    .with(secondScaleDownBack)
                    .with(backToFrontAnimator)
                secondAnimatorSet.duration = 250
                secondAnimatorSet.start()
            }
        })
        backToFrontAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
            }
        })
        val animatorSet = AnimatorSet()
        animatorSet.play(firstScaleUpFront)
            .with(firstScaleUpBack)
            .with(secondScaleUpFront)
            .with(secondScaleUpBack)
            .with(frontToBackAnimator)
        animatorSet.duration = 250
        animatorSet.start()
    }

    /**
     * Mirrors flipToBack: the rear turns from 0 to -90 degrees during the shrink, then the front
     * is shown and turns from 90 to 0 while both grow back. The v parameter is not used.
     */
    private fun flipToFront(v: View) {
        isFrontSide = true

        val backToFrontAnimator =
            ObjectAnimator.ofFloat(frontCardBinding.cardLayoutFront, "rotationY", 90f, 0f)
        val frontToBackAnimator =
            ObjectAnimator.ofFloat(backCardBinding.cardLayoutRear, "rotationY", 0f, -90f)
        val firstScaleUpFront =
            ObjectAnimator.ofFloat(frontCardBinding.cardLayoutFront, "scaleX", .7f)
        val firstScaleUpBack =
            ObjectAnimator.ofFloat(frontCardBinding.cardLayoutFront, "scaleY", .7f)
        val secondScaleUpFront =
            ObjectAnimator.ofFloat(backCardBinding.cardLayoutRear, "scaleX", .7f)
        val secondScaleUpBack = ObjectAnimator.ofFloat(backCardBinding.cardLayoutRear, "scaleY", .7f)
        val firstScaleDownFront =
            ObjectAnimator.ofFloat(frontCardBinding.cardLayoutFront, "scaleX", 1f)
        val firstScaleDownBack =
            ObjectAnimator.ofFloat(frontCardBinding.cardLayoutFront, "scaleY", 1f)
        val secondScaleDownFront =
            ObjectAnimator.ofFloat(backCardBinding.cardLayoutRear, "scaleX", 1f)
        val secondScaleDownBack =
            ObjectAnimator.ofFloat(backCardBinding.cardLayoutRear, "scaleY", 1f)

        backToFrontAnimator.duration = 250
        frontToBackAnimator.startDelay = 70
        frontToBackAnimator.duration = 250

        frontToBackAnimator.interpolator = DecelerateInterpolator()
        backToFrontAnimator.interpolator = AccelerateDecelerateInterpolator()

        frontToBackAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                Analytics.track(Event.CARD_FLIP)
                frontCardBinding.cardLayoutFront.visibility = View.VISIBLE
                backCardBinding.cardLayoutRear.visibility = View.INVISIBLE

                val secondAnimatorSet = AnimatorSet()
                // Here the 40 ms delay goes to the front's scale-down, which is the side turning
                // into view in this direction.
                firstScaleDownFront.startDelay = 40
                firstScaleDownBack.startDelay = 40
                secondAnimatorSet.play(firstScaleDownFront)
                    .with(firstScaleDownBack)
                    .with(secondScaleDownFront)
                    .with(secondScaleDownBack)
                    .with(backToFrontAnimator)
                secondAnimatorSet.duration = 250
                secondAnimatorSet.start()
            }
        })
        frontToBackAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
            }
        })
        val animatorSet = AnimatorSet()
        animatorSet.play(firstScaleUpFront)
            .with(firstScaleUpBack)
            .with(secondScaleUpFront)
            .with(secondScaleUpBack)
            .with(frontToBackAnimator)
        animatorSet.duration = 250
        animatorSet.start()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(backCardBinding.bonusCartText) {
            // The flag guards against re-entry: clear() and append() below fire this same callback
            // again, and without the flag it would run without end.
            var isFormatting = false
            // Splits a 13-digit card number into groups of 3-3-3-3-1
            doAfterTextChanged {
                if (isFormatting) return@doAfterTextChanged

                isFormatting = true
                var text = it.toString()
                // Only a plain 13-character value is split. For example, 4601234567890 becomes 460
                // 123 456 789 0, which is 17 characters, so the nested callback leaves it as it
                // is.
                if (text.length == 13) {
                    text = String.format(
                        "%s %s %s %s %s",
                        text.substring(0, 3),
                        text.substring(3, 6),
                        text.substring(6, 9),
                        text.substring(9, 12),
                        text.substring(12, 13)
                    )
                }
                // The editable is emptied and filled again even when the text is unchanged. A null
                // editable skips both calls.
                it?.clear()
                it?.append(text)
                isFormatting = false
            }
        }

        with(viewBinding.bonusTerms) {
            // The click flow is collected in the view lifecycle scope, so the handler stops when
            // the view is destroyed and does not leak the old view.
            clicks().onEach {
                Analytics.track(Event.BONUS_TERMS_CLICK)
                WebActivity.start(requireContext(), 4)
            }.launchIn(viewLifecycleOwner.lifecycleScope)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // flowWithLifecycle stops collecting when the view drops below STARTED and restarts it
            // on return, so the card is rebound with the latest client after each restart.
            viewModel.client
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { bindClient(it) }
        }
    }

    companion object
}
