/*
 * Collects view and navigation helpers for Android screens: debounced clicks, text and image
 * binding, margins, keyboard control, intents for dialing, browsing and sharing, and animated
 * color, notification and height changes. Every click set through setClickListener,
 * setClickListenerWithDelay or setupNonEditable reads and clears the one enabled flag, so a tap on
 * any of them blocks all of them until the posted reset runs. navigateTo, openDialer and
 * openWebsite catch exceptions and log them through AppLogger instead of throwing. The end of each
 * animation is handed to listener or animation objects built here from the view, its container or
 * a DefaultCallback.
 */
package app.state4

import android.Manifest
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.InputType
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.Px
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import logging.AppLogger
import app.notification.NotificationPresentationModel
import app.paging.DefaultCallback
import com.bumptech.glide.Glide
import kotlinx.coroutines.delay
import java.util.regex.Pattern
import ru.zenvenix.ui.utils.design_components.notification.NotificationView

object UiUtils {

    /**
     * One flag for the whole process. Every debounced listener shares it, so a tap on one view
     * also blocks taps on other views.
     */
    var enabled = true

    /**
     * Navigates like NavController.navigate, but an exception such as an unknown destination is
     * logged with its stack trace and swallowed, so the caller stays on the current screen.
     */
    @JvmStatic
    fun NavController.navigateTo(
        @IdRes destId: Int,
        args: Bundle? = null,
        navOptions: NavOptions? = null
    ) {
        try {
            navigate(destId, args, navOptions)
        } catch (ex: Exception) {
            AppLogger.log("Incorrect route, ex: ${ex.stackTraceToString()}")
        }
    }

    /**
     * Debounces with the default 300 ms window.
     */
    @JvmStatic
    fun setClickListener(
        view: View,
        listener: () -> Unit
    ) {
        setClickListenerWithDelay(delay = 300, view = view, listener = listener)
    }

    @JvmStatic
    fun setClickListenerWithDelay(
        view: View,
        delay: Long,
        listener: () -> Unit
    ) {
        view.setOnClickListener {
            if (enabled) {
                // Cleared before the listener runs, so a second tap during the listener or within
                // delay ms is dropped. The reset is posted to the main looper afterwards: a listener that closes
                // its screen detaches the view, whose own queue would never run it.
                enabled = false
                listener.invoke()
                Handler(Looper.getMainLooper()).postDelayed({ enabled = true }, delay)
            }
        }
    }

    /**
     * Хелпер для crate state list
     */
    @JvmStatic
    fun colorStateListOf(@ColorInt color: Int): ColorStateList =
        ColorStateList.valueOf(color)

    /** Shows the text that the provider resolves against the view's context; no provider clears it. */
    @JvmStatic
    fun setTextFromProvider(view: TextView, text: TextValue2?) {
        // A null provider sets the text to null, which TextView shows as empty.
        view.text = text?.resolve(view.context)
    }

    /** Shows the provider's text, or hides the view when there is none. */
    @JvmStatic
    fun setOptionalText(view: TextView, text: TextValue2?) {
        setTextFromProvider(view, text)
        // Visibility follows the provider, not the resolved text, so a provider that resolves to
        // empty text still leaves the view visible.
        view.visibility = if (text != null) View.VISIBLE else View.GONE
    }

    /**
     * Width and height come from the last layout, so before the view is laid out the rect is empty
     * at its position.
     */
    @JvmStatic
    fun getBoundsInRoot(view: View): Rect {
        val screenLocation = IntArray(2)
        // Get the top-left corner of this view relative to the window.
        view.getLocationInWindow(screenLocation)
        // Get the top-left corner of the root View relative to the window.
        val rootViewScreenLocation = IntArray(2)
        view.rootView.getLocationInWindow(rootViewScreenLocation)
        // Calculate left and top position of the view relative to the root View.
        val left = screenLocation[0] - rootViewScreenLocation[0]
        val top = screenLocation[1] - rootViewScreenLocation[1]
        // Return the bounds of the view relative to the root View.
        return Rect(left, top, left + view.width, top + view.height)
    }

    @JvmStatic
    fun dpToPx(dp: Int): Int {
        // Uses the system display density rather than a context's, and truncates: 5 dp at density
        // 2.75 is 13.75, returned as 13.
        val density = Resources.getSystem().displayMetrics.density
        return (dp * density).toInt()
    }

    @JvmStatic
    fun dpToPxFloat(dp: Float): Int {
        // Takes fractional dp, but the pixel result is still truncated to Int: 1.3 dp at density
        // 2.0 is 2.6, returned as 2.
        val density = Resources.getSystem().displayMetrics.density
        return (dp * density).toInt()
    }

    /**
     * Loads the drawable and mutates it so tint and bounds don't reach other drawables of the same
     * resource. It then tints it and sizes it square only when those arguments are given; without
     * size the bounds stay as loaded.
     */
    @JvmStatic
    fun Context.getTintedDrawable(
        @DrawableRes drawableRes: Int,
        @ColorInt color: Int? = null,
        @Px size: Int? = null,
    ): Drawable? =
        ContextCompat.getDrawable(this, drawableRes)?.mutate()?.apply {
            color?.let {
                setTint(color)
            }
            size?.let {
                setBounds(0, 0, it, it)
            }
        }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in. Any failure to start it, such
     * as no app handling the intent, is logged and dropped.
     */
    fun Context.openDialer(phoneNumber: String) {
        try {
            val dialIntent = Intent(Intent.ACTION_DIAL)
            dialIntent.data = Uri.parse("tel:$phoneNumber")
            startActivity(dialIntent)
        } catch (ex: Exception) {
            AppLogger.log("openCallAppForNumber error: ${ex.message}")
        }
    }

    /**
     * The URL is parsed as given, with no scheme added; a failure to start a viewer is logged and
     * dropped.
     */
    fun Context.openWebsite(websiteUrl: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(websiteUrl)
            startActivity(intent)
        } catch (ex: Exception) {
            AppLogger.log("openWebSiteInBrowser error: ${ex.message}")
        }
    }

    /**
     * Unlike openDialer and openWebsite, nothing here is caught, so a failure to start the chooser
     * reaches the caller.
     */
    fun Context.shareText(
        content: String,
        title: String?,
    ) {
        val sharingIntent = Intent().setAction(Intent.ACTION_SEND)
        // Calling package and activity extras for the share target
        sharingIntent.putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", packageName)
        sharingIntent.putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", packageName)
        sharingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
        // Walks the ContextWrapper chain down to an Activity, if there is one, so the share can
        // name the calling activity. The loop stops at the first context that isn't a wrapper.
        var current: Context = this
        var activity: Activity? = null
        while (current is ContextWrapper) {
            if (current is Activity) {
                activity = current
                break
            }
            current = current.baseContext
        }
        if (activity != null) {
            val componentName = activity.componentName
            sharingIntent.putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", componentName)
            sharingIntent.putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", componentName)
        }
        sharingIntent.putExtra(Intent.EXTRA_TEXT, content as CharSequence)
        sharingIntent.type = "text/plain"
        // Plain text share: no stream, clip data or read grant
        sharingIntent.action = Intent.ACTION_SEND
        sharingIntent.removeExtra(Intent.EXTRA_STREAM)
        sharingIntent.clipData = null
        // Clears only the read-grant bit and keeps every other flag set above.
        sharingIntent.flags = sharingIntent.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION.inv()

        // Without an Activity the chooser starts from a plain context, which needs
        // FLAG_ACTIVITY_NEW_TASK.
        startActivity(
            Intent.createChooser(
                sharingIntent,
                title,
            ).apply { if (activity == null) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
        )
    }

    /**
     * Drops every "+7" and then every non-digit, so "+7 (912) 345-67-89" becomes "9123456789".
     * Input of one character or less only loses a plus, so "+" becomes empty.
     */
    fun normalizePhone(inputPhone: String): String {
        return if (inputPhone.length > 1) {
            val phone = inputPhone.replace("+7", "")
            val pattern = Pattern.compile("\\D")
            pattern.matcher(phone).replaceAll("")
        } else {
            inputPhone.replace("+", "")
        }
    }

    fun Fragment.requestLocationPermission(
        callback: (statuses: Map<String, Boolean>) -> Unit
    ) {
        val locationPermissions = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        // The callback gets an entry for both permissions. One missing from the result, as when
        // the request is cancelled, counts as false.
        val launcher = registerForActivityResult(RequestMultiplePermissions()) { statuses ->
            callback.invoke(locationPermissions.associateWith {
                statuses[it] ?: false
            })
        }
        launcher.launch(locationPermissions)
    }

    /**
     * Хелпер для установки возможных скомпояванных изображений
     */
    @JvmStatic
    fun AppCompatImageView.bindImage(image: ImageValue) {
        // A Res with tintRes goes through getTintedDrawable with the color resolved from it;
        // without one the resource is set directly. A Url loads asynchronously through Glide into
        // this view.
        when (image) {
            is Res -> {
                image.tintRes?.let {
                    setImageDrawable(context.getTintedDrawable(drawableRes = image.resValue, color = ContextCompat.getColor(context, it)))
                } ?: setImageResource(image.resValue)
            }
            is Url -> Glide.with(context).load(image.url).into(this)
            is DrawableImage -> setImageDrawable(image.drawable)
        }
    }

    /**
     * Drawable of the image, or null for an image loaded by URL
     */
    fun ImageValue.getDrawable(context: Context): Drawable? =
        when (this) {
            is Res -> AppCompatResources.getDrawable(context, resValue)
            is DrawableImage -> drawable
            is Url -> null
        }

    /**
     * Turns the field into a tap target: TYPE_NULL keeps the soft keyboard away, the field takes
     * no focus, and taps go through the shared debounced listener.
     */
    fun EditText.setupNonEditable(listener: () -> Unit) {
        inputType = InputType.TYPE_NULL
        isFocusable = false
        isFocusableInTouchMode = false
        setClickListener(this) { listener.invoke() }
    }

    @JvmStatic
    fun View.hideKeyboard() {
        // Focus is cleared before the keyboard is hidden. The hide uses this view's window token
        // and is skipped when the input method manager isn't active.
        clearFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (imm.isActive) {
            imm.hideSoftInputFromWindow(windowToken, 0)
        }
    }

    /**
     * Focus is requested at once, and the keyboard is asked for only after initialFocusDelay ms.
     * Cancelling the coroutine during the delay leaves the focus but shows no keyboard, and
     * SHOW_IMPLICIT is a request the system may decline.
     */
    suspend fun View.requestFocusAndShowKeyboard(initialFocusDelay: Long) {
        requestFocus()
        delay(initialFocusDelay)
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Unlike the TextValue2 helper, a null provider leaves the current text as it is.
     */
    @JvmStatic
    fun TextView.setTextFromProvider(textValue: TextValue?) {
        textValue?.let {
            text = it.resolve(context)
        }
    }

    /**
     * Same body as the TextView overload; an AppCompatTextView receiver resolves to this more
     * specific one.
     */
    @JvmStatic
    fun AppCompatTextView.setTextFromProvider(textValue: TextValue?) {
        textValue?.let {
            text = it.resolve(context)
        }
    }

    /**
     * Keeps the start and end margins, and by default the top and bottom ones too, so callers pass
     * only the sides to change. Without MarginLayoutParams nothing happens.
     */
    fun View.setMarginsWithDefaults(
        topMargin: Int = (this.layoutParams as? MarginLayoutParams)?.topMargin ?: 0,
        bottomMargin: Int = (this.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0
    ) {
        return this.setMargins(
            start = (this.layoutParams as? MarginLayoutParams)?.marginStart ?: 0,
            top = topMargin,
            end = (this.layoutParams as? MarginLayoutParams)?.marginEnd ?: 0,
            bottom = bottomMargin
        )
    }

    /**
     * requestLayout makes the new margins take effect. Views whose layout params aren't
     * MarginLayoutParams, or are null, are left untouched.
     */
    @JvmStatic
    fun View.setMargins(start: Int, top: Int, end: Int, bottom: Int) {
        (layoutParams as? MarginLayoutParams)?.apply {
            marginStart = start
            topMargin = top
            marginEnd = end
            bottomMargin = bottom
            requestLayout()
        }
    }

    @JvmStatic
    fun AppCompatTextView.setCompoundDrawables(
        start: Drawable? = null,
        end: Drawable? = null,
        @ColorRes tintRes: Int? = null
    ) {
        // The top and bottom slots are cleared. The tint is applied as an SRC_IN color filter,
        // which paints each drawable's shape in that one color.
        setCompoundDrawablesRelative(start, null, end, null)
        tintRes?.let {
            compoundDrawablesRelative.forEach { drawable ->
                drawable?.colorFilter = PorterDuffColorFilter(
                    ContextCompat.getColor(context, it),
                    PorterDuff.Mode.SRC_IN
                )
            }
        }
    }

    fun animateBackgroundColor(view: View, @ColorRes backgroundColor: Int) {
        val debounce = DefaultCallback(25)
        // The start color is a CardView's default card color, a plain color background's color, or
        // transparent for any other background.
        val fromColor = when {
            view is CardView -> view.cardBackgroundColor.defaultColor
            view.background is ColorDrawable -> {
                val colorDrawable = (view.background as ColorDrawable)
                colorDrawable.color
            }
            else -> Color.TRANSPARENT
        }
        val argbEvaluator = ArgbEvaluator()
        val toColor = ContextCompat.getColor(view.context, backgroundColor)
        // ArgbEvaluator blends each channel from fromColor to toColor over 300 ms, and each frame
        // sets the card or view background.
        with(ValueAnimator.ofObject(argbEvaluator, fromColor, toColor)) {
            addUpdateListener { animation ->
                when (view) {
                    is CardView -> {
                        view.setCardBackgroundColor(animation.animatedValue as Int)
                    }
                    else -> view.setBackgroundColor(animation.animatedValue as Int)
                }
            }
            addListener(AnimationEndListener(debounce))
            duration = 300
            start()
        }
    }

    fun showNotification(
        viewGroup: ViewGroup,
        notification: NotificationPresentationModel
    ) {
        val view = NotificationView(viewGroup.context).apply {
            setup(notification)
        }
        // Layout params are set before setMargins, which does nothing unless the view has
        // MarginLayoutParams; this gives 16 dp on start, top and end.
        view.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        view.setMargins(dpToPx(16), dpToPx(16), dpToPx(16), 0)

        // Slides in from 500 px above its place over 300 ms; the offset is in pixels, not dp.
        val animIn = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, -500f, 0f).setDuration(300L)
        // Animates from 0 to 0, which holds the view still for 3 s between slide-in and slide-out,
        // so the whole run lasts 3.6 s.
        val delay = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0f, 0f).setDuration(3000L)
        val animOut = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0f, -500f).apply {
            duration = 300L
            // Attached to the last step only, so it receives the container and view once the
            // slide-out ends.
            addListener(RemoveViewOnEndListener(viewGroup, view))
        }

        val transitionAnim = AnimatorSet()
        transitionAnim.playSequentially(animIn, delay, animOut)
        viewGroup.addView(view)
        transitionAnim.start()
    }

    /**
     * Measures the view at the parent's exact width with unlimited height to find its full content
     * height. It then shrinks the view to 1 px, makes it visible and runs ExpandHeightAnimation
     * toward that height. The parent must be a View, or the cast throws.
     */
    fun expandHeight(view: View, duration: Int) =
        with(view) {
            val debounce = DefaultCallback(25)
            val matchParentMeasureSpec = MeasureSpec.makeMeasureSpec((parent as View).width, MeasureSpec.EXACTLY)
            val wrapContentMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            measure(matchParentMeasureSpec, wrapContentMeasureSpec)
            val targetHeight = measuredHeight
            layoutParams.height = 1
            visibility = View.VISIBLE
            val animation = ExpandHeightAnimation(view, targetHeight, debounce)
            // The duration is given in ms per dp of target height: duration 2 with 300 px at
            // density 3.0 is 600 / 3 = 200 ms.
            animation.duration = (duration * targetHeight / context.resources.displayMetrics.density).toLong()
            startAnimation(animation)
        }
}
