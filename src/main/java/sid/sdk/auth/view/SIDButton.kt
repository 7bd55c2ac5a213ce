/*
 * Provides a sign-in button view that draws a filled or outlined rounded background and sizes its
 * logo and label to a clamped height band. It also swaps between a text label and an animated
 * logo. On construction it reads settings from the model or XML attributes and binds a browser
 * Custom Tabs service. Unless the short text type is chosen, it binds a second service whose
 * connected flag keeps the logo animating in place of the label. A coroutine is then launched with
 * ButtonStateObserver. setLoaderState and refreshLoginAsText change what the label shows, and
 * setVisibility consults the hide request and the config service's hidden state. onDraw reports
 * one show event per attachment, and onDetachedFromWindow cancels the job, drops posted callbacks,
 * unbinds and clears observers.
 */
package sid.sdk.auth.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.drawable.Animatable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.TextUtils
import android.transition.TransitionManager
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat

import java.util.Observer

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.koin.generated.DefaultKy.AppDialogDependency
import org.koin.generated.DefaultKy.SidButtonServiceConnection
import org.koin.generated.DefaultKy.UnbindServiceAction
import org.koin.generated.DefaultKy.HideButtonAction
import org.koin.generated.DefaultKy.ButtonHideObserver
import org.koin.generated.DefaultKy.StandStorage
import org.koin.generated.DefaultKy.LogoAnimationCallback
import org.koin.generated.DefaultKy.DependencyResolver10
import org.koin.generated.DefaultKy.ConfigStore
import org.koin.generated.DefaultKy.ConfigService
import org.koin.generated.DefaultKy.ConfigServiceImpl
import org.koin.generated.DefaultKy.WebAuthHelper
import org.koin.generated.DefaultKy.ResolveLazyDependency
import org.koin.generated.DefaultKy.ScopeProvider
import org.koin.generated.DefaultKy.ConfigSource
import org.koin.generated.DefaultKy.DependencyResolver11
import org.koin.generated.DefaultKy.SpinnerPair
import org.koin.generated.DefaultKy.logDebug
import org.koin.generated.DefaultKy.AuthIntentLauncher
import org.koin.generated.DefaultKy.StringCodec
import org.koin.generated.DefaultKy.ButtonStateObserver
import org.koin.generated.DefaultKy.AuthEventHolder
import org.koin.generated.DefaultKy.DependencyResolver15
import org.koin.generated.DefaultKy.DependencyB2
import org.koin.generated.DefaultKy.ActivityState
import org.koin.generated.DefaultKy.ButtonShowEvent
import org.koin.generated.DefaultKy.ContainerLazyResolver

import sid.sdk.auth.R
import sid.sdk.auth.model.ButtonText
import sid.sdk.auth.model.ButtonType
import sid.sdk.auth.model.SIDButtonModel

import tasks.SidButtonRunnable

import text.TextConcat

/**
 * Wherever a setting is read, a non-null model value wins over the matching XML attribute, and the
 * attribute's default applies when neither is given.
 */
class SIDButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
    protected val model: SIDButtonModel? = null
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Width chosen in onMeasure; it is never smaller than the content width computed there.
     */
    private var measuredWidth: Int = 0

    private lateinit var sidLoginTextView: TextView

    /**
     * Kept for the view's lifetime because onMeasure and getButtonText read these attributes again
     * on every pass.
     */
    private lateinit var styleAttributes: TypedArray

    private var enabledFlag: Boolean = false

    /**
     * While true, refreshLoginAsText will not restore the label and onDraw keeps restarting the
     * logo animation.
     */
    private var loading = false

    /**
     * Set only by setNativeName, and only for names that are not blank and not the literal text
     * "null".
     */
    private var nativeName: String? = null

    /**
     * Current label, first taken from getButtonText and possibly replaced by refreshLoginAsText.
     */
    private var buttonText: String? = null

    /**
     * Connection created in initView and handed to UnbindServiceAction on detach; it is stored
     * even when no provider package was found.
     */
    private var customTabsClient: ConfigSource? = null

    /**
     * Dependencies are resolved on first use, and synchronized laziness makes concurrent first
     * calls resolve once. Each getter casts to the expected type, so a resolver yielding another
     * type fails with ClassCastException at the call site.
     */
    private val trackingClientLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ContainerLazyResolver)

    private fun getAA() = trackingClientLazy.value as ActivityState

    private var trackingSent: Boolean = false

    private val analyticsLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyResolver15)
    private fun getGA(): SpinnerPair = analyticsLazy.value as SpinnerPair

    private val remoteSettingsLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ResolveLazyDependency)
    private fun getGRS(): DependencyB2 = remoteSettingsLazy.value as DependencyB2

    private val coroutineScopeLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyResolver11)

    private val sessionRepositoryLazyLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyResolver10)
    private fun getCRS(): ConfigService = sessionRepositoryLazyLazy.value as ConfigService

    private fun getCS(): AppDialogDependency = coroutineScopeLazy.value as AppDialogDependency

    /**
     * Its connected flag comes from the bindService result. While it is true, the label stays
     * hidden, onDraw keeps animating, and no show event is sent.
     */
    private val serviceConnection = SidButtonServiceConnection(this)

    /**
     * Real screen size filled in initView, used by onMeasure to judge whether the margins leave
     * room for the content.
     */
    private var displayMetrics = DisplayMetrics()

    /**
     * Gap between logo and label while text is shown; set to zero while loading.
     */
    private val logoPadding = resources.getDimensionPixelSize(R.dimen.sid_logo_padding)

    /**
     * hasChanged acts as the hide-requested flag: it blocks VISIBLE in setVisibility and triggers
     * an immediate notify in setHideObserver.
     */
    private val stateObservable = HideButtonAction()

    private val hideObserver = ButtonHideObserver(this)

    /**
     * The same instance is posted by setLoaderState and onDraw, so one removeCallbacks on detach
     * drops every pending post of it.
     */
    private val loaderRunnable = SidButtonRunnable(this, 1)

    /**
     * Started once in init and cancelled on detach; a later re-attach does not start it again.
     */
    private val launchJob: Job

    /**
     * initView must run first because it inflates the layout and binds the services that the
     * launched block observes.
     */
    init {
        initView(context, attrs)
        launchJob = (getCS() as ScopeProvider).scope().launch(block = ButtonStateObserver(this, null))
    }

    /**
     * An observer added after hiding was already requested is notified at once, so a late
     * registration still sees the hide.
     */
    fun setHideObserver(observer: Observer) {
        stateObservable.addObserver(observer)
        logDebug(TAG, "Set observer with observable state ${stateObservable.hasChanged()}")
        if (stateObservable.hasChanged()) {
            logDebug(TAG, "Start hide from set observer")
            stateObservable.notifyObservers()
        }
    }

    /**
     * Turning loading off only clears the flag and re-enables the button; the label comes back
     * only when refreshLoginAsText runs. Slot 0 holds the logo set in onMeasure.
     */
    fun setLoaderState(isLoading: Boolean) {
        loading = isLoading
        isEnabled = !loading
        val drawable = sidLoginTextView.compoundDrawables[0]
        if (loading) {
            // Animates the removal of the text so the button morphs into the logo-only state.
            TransitionManager.beginDelayedTransition(this)
            AnimatedVectorDrawableCompat.registerAnimationCallback(drawable, LogoAnimationCallback(this))
            this.handler?.post(loaderRunnable)
            sidLoginTextView.text = null
            sidLoginTextView.compoundDrawablePadding = 0
        }
    }

    /**
     * A VISIBLE request is ignored once a hide was requested. When the config service reports
     * hidden, any value is turned into GONE. For example, setVisibility(VISIBLE) with no hide
     * request and isHidden true gives GONE.
     */
    override fun setVisibility(visibility: Int) {
        if (visibility == View.VISIBLE && stateObservable.hasChanged()) {
            return
        }
        if ((getCRS() as ConfigServiceImpl).isHidden.value as Boolean) {
            super.setVisibility(View.GONE)
            return
        }
        super.setVisibility(visibility)
    }

    /**
     * The state update is posted for every call, even when the name is rejected. Both "  " and "
     * null " are dropped after trimming, while an accepted name also marks auto sign-in in
     * storage.
     */
    internal fun setNativeName(name: String?) {
        postStateUpdate()
        if (!name.isNullOrBlank() && name.trim() != "null") {
            this.nativeName = name
            (getGRS() as StandStorage).autoSignIn = true
        }
    }

    /**
     * The new label compares the name's length with the current label string. With a 5-character
     * label, an 8-character name replaces it alone, while a 3-character name is appended to the
     * login-as prefix. The content description always uses the prefix plus the name.
     */
    internal fun refreshLoginAsText() {
        if (nativeName != null) {
            val prevText = buttonText.toString()
            buttonText =
                if (nativeName!!.length > prevText.length)
                    nativeName
                else
                    TextConcat.concat(
                        resources.getString(R.string.sid_login_as_text),
                        nativeName
                    )
            val contentText = resources.getString(R.string.sid_talkback_click_text)
            contentDescription = String.format(contentText,
                TextConcat.concat(resources.getString(R.string.sid_login_as_text), nativeName))
        }
        // Text is shown only when neither the loader nor the connected service state is active;
        // otherwise the logo stays alone.
        if (!loading && !serviceConnection.connected) {
            TransitionManager.beginDelayedTransition(this)
            sidLoginTextView.text = buttonText
            sidLoginTextView.compoundDrawablePadding = logoPadding
        }
    }

    /**
     * The model's text type wins over the attribute, and any unrecognised value falls back to
     * LOGIN. Each resource string is passed through StringCodec.decode before use.
     */
    private fun getButtonText(styleAttributes: TypedArray): String {
        return when (model?.text?.textType
            ?: styleAttributes.getInt(
                R.styleable.SIDButton_sidButtonText,
                ButtonText.LOGIN.textType
            )) {
            ButtonText.LOGIN_SHORT.textType -> StringCodec.decode(resources.getString(ButtonText.LOGIN_SHORT.resID))
            ButtonText.CONTINUE.textType -> StringCodec.decode(resources.getString(ButtonText.CONTINUE.resID))
            ButtonText.FILL.textType -> StringCodec.decode(resources.getString(ButtonText.FILL.resID))
            else -> StringCodec.decode(resources.getString(ButtonText.LOGIN.resID))
        }
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        // Any failure while finding or binding the browser service is swallowed so that view
        // construction still completes.
        try {
            // Bind the Custom Tabs service of the browser that can handle it
            val newContext: Context = context.applicationContext
            val connection = ConfigSource()
            val providerPackage =
                ConfigStore.getPackage(newContext, null)
            if (providerPackage != null) {
                connection.setApplicationContext(newContext.applicationContext)
                val intent = Intent("android.support.customtabs.action.CustomTabsService")
                // An empty package name leaves the intent implicit instead of targeting one
                // package.
                if (!TextUtils.isEmpty(providerPackage)) {
                    intent.setPackage(providerPackage)
                }

                newContext.bindService(intent, connection, Context.BIND_AUTO_CREATE or Context.BIND_WAIVE_PRIORITY)
            }
            customTabsClient = connection

        } catch (t: Throwable) {
            t.message
        }

        // Inflation must come before findViewById below, which looks up the text view in this
        // layout.
        LayoutInflater.from(context).inflate(R.layout.sid_button_layout, this)
        styleAttributes = context.obtainStyledAttributes(
            attrs, R.styleable.SIDButton, 0, 0
        )

        // Package and action come from StringCodec-encoded constants decoded at runtime.
        val connectIntent = Intent().apply {
            setPackage(StringCodec.decode("636e557563324a6c636d4a68626d747462324a706247553d"))
            action = StringCodec.decode("636e557563324a6c636d4a68626d7375625739696157786c4c6e4e695a584a705a43354e51564e4c583035425455553d")
        }
        val modelType = model?.text?.textType ?: styleAttributes.getInt(
            R.styleable.SIDButton_sidButtonText,
            ButtonText.LOGIN.textType
        )
        // The short text type skips this bind, so it never enters the connected state and its
        // label appears directly in onMeasure.
        if (modelType != ButtonText.LOGIN_SHORT.textType) {
            try {
                // A SecurityException leaves the flag as it was and construction continues.
                serviceConnection.connected = this.context.applicationContext.bindService(
                    connectIntent,
                    serviceConnection,
                    Context.BIND_AUTO_CREATE
                )
            } catch (error: SecurityException) {}
        }
        sidLoginTextView = findViewById(R.id.sid_login_text_view)
        val shape = GradientDrawable()
        shape.shape = GradientDrawable.RECTANGLE
        // A model radius in dp is converted to pixels and truncated; for example, 8dp at density
        // 2.75 gives 22px. The attribute value is already in pixels and defaults to 0.
        val radius = if (model?.cornerRadius != null) {
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, model.cornerRadius.toFloat(),
                resources.displayMetrics
            ).toInt()
        } else {
            styleAttributes.getDimension(R.styleable.SIDButton_sidButtonCornerRadius, 0f)
        }.toFloat()

        shape.cornerRadius = radius
        val modelButtonType = model?.type?.buttonType ?: styleAttributes.getInt(R.styleable.SIDButton_sidButtonType, ButtonType.DEFAULT_TYPE.buttonType)
        // The white type gets a transparent fill with a 3px stroke, whose color comes from the
        // model, then the attribute, then grey. Other types get a solid primary fill.
        if (modelButtonType == ButtonType.WHITE_TYPE.buttonType) {
            shape.setColor(ContextCompat.getColor(context, android.R.color.transparent))
            val color: Int = model?.strokeColor ?:
                styleAttributes.getColor(
                    R.styleable.SIDButton_sidButtonStrokeColor,
                    ContextCompat.getColor(context, R.color.color_sid_button_grey)
                )
            shape.setStroke(3, color)
        } else {
            shape.setColor(ContextCompat.getColor(context, R.color.color_sid_button_primary))
        }
        background = shape
        // On API 30 and later, the context's display gives the real size. Earlier versions read it
        // only when the context is an Activity; otherwise the width stays zero and the next check
        // falls back.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) this.context.display?.getRealMetrics(
            displayMetrics
        ) else if (this.context is Activity) (this.context as Activity).windowManager.defaultDisplay.getRealMetrics(
            displayMetrics
        )
        if (displayMetrics.widthPixels == 0) {
            displayMetrics = resources.displayMetrics
        }

        val modelButtonType2 = model?.type?.buttonType ?: styleAttributes.getInt(R.styleable.SIDButton_sidButtonType, ButtonType.DEFAULT_TYPE.buttonType)
        // The white type keeps the default text appearance, while filled types get white text.
        if (modelButtonType2 == ButtonType.WHITE_TYPE.buttonType) {
            sidLoginTextView.setTextAppearance(android.R.style.TextAppearance)
        } else {
            sidLoginTextView.setTextColor(
                    ContextCompat.getColor(
                        context, R.color.color_sid_button_white
                    )
            )
        }
        sidLoginTextView.alpha = 1.0f
        sidLoginTextView.isAllCaps = false
        buttonText = getButtonText(styleAttributes)
        val contentText = resources.getString(R.string.sid_talkback_click_text)
        contentDescription = String.format(contentText, buttonText)
        // The initial loader state is read from the model or attribute; a button starting in
        // loading state is also disabled.
        loading = model?.buttonLoader ?: styleAttributes.getBoolean(R.styleable.SIDButton_sidButtonLoader, false)
        isEnabled = !loading
    }

    /**
     * Posting defers SidButtonRunnable in mode 0 to the view's message queue instead of running it
     * inside the caller.
     */
    private fun postStateUpdate() {
        this.post(SidButtonRunnable(this, 0))
    }

    /**
     * Resetting trackingSent lets the next draw after a re-attach report another show event.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        postStateUpdate()
        loading = false
        launchJob.cancel()
        trackingSent = false
        this.handler?.removeCallbacks(loaderRunnable)
        customTabsClient?.let { newClient -> UnbindServiceAction(newClient, this) }
        stateObservable.deleteObservers()
    }

    /**
     * Runs on every draw. While loading, connected, or showing no text, it registers the animation
     * callback again and reposts the loader runnable each time.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (loading || serviceConnection.connected || sidLoginTextView.text.isEmpty()) {
            val drawable = sidLoginTextView.compoundDrawables[0]
            AnimatedVectorDrawableCompat.registerAnimationCallback(drawable, LogoAnimationCallback(this))
            this.handler?.post(loaderRunnable)
        }
        // Sent once per attachment and only while the service is not connected. The event carries
        // a fixed version string, a decoded mode flag chosen by AuthIntentLauncher availability,
        // and "1" or "0" for auto sign-in.
        if (!trackingSent && !serviceConnection.connected) {
            trackingSent = true
            val ca = getAA()
            ca.reporter.send(
                ButtonShowEvent(
                    "android_1.8.16",
                    (ca.storage as StandStorage).clientId(),
                    WebAuthHelper.walletId(),
                    (ca.eventHolder as AuthEventHolder).requestId,
                    StringCodec.decode(
                        if (AuthIntentLauncher.isAvailable()) "63324a7662413d3d" else "626d39755a513d3d"
                    ),
                    (ca.storage as StandStorage).clientName,
                    (ca.storage as StandStorage).autoSignIn.let { auto -> if (auto) "1" else "0" },
                    "BUTTON"
                )
            )
        }
    }

    /**
     * Height comes from the model in dp, from minHeight for WRAP_CONTENT, or from the spec. It is
     * clamped so that, for example, with bounds 40 and 60 an exact spec of 100 yields 60.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMeasureSpecSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMeasureSpecSize = MeasureSpec.getSize(heightMeasureSpec)

        // Bounds for the button height
        val minHeight = resources.getDimensionPixelSize(R.dimen.sid_min_height)
        val maxHeight = resources.getDimensionPixelSize(R.dimen.sid_max_height)

        // Heights from which a larger logo is used
        val mediumBorderHeight = resources.getDimensionPixelSize(R.dimen.sid_medium_border_height)
        val largeBorderHeight = resources.getDimensionPixelSize(R.dimen.sid_large_border_height)

        // can be set in model

        val modelHeight = if (model?.height != null) {
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, model.height.toFloat(),
                resources.displayMetrics
            ).toInt()
        } else heightMeasureSpecSize

        val candidateHeight = when {
            model?.height != null -> modelHeight
            layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT -> minHeight
            else -> heightMeasureSpecSize
        }

        val safeHeight = Math.min(Math.max(candidateHeight, minHeight), maxHeight)

        val drawableResId: Int
        val textSize: Float

        val context = this.context
        // The clamped height picks the logo size and text size: below the medium border uses the
        // 16dp logo, below the large border the 22dp logo, otherwise the 26dp logo with 16sp text.
        when {
            safeHeight < mediumBorderHeight -> {
                drawableResId = R.drawable.ic_sid_anim_sb_logo_16dp
                textSize = 14f
            }
            safeHeight >= mediumBorderHeight && safeHeight < largeBorderHeight -> {
                drawableResId = R.drawable.ic_sid_anim_sb_logo_22dp
                textSize = 14f
            }
            else -> {
                drawableResId = R.drawable.ic_sid_anim_sb_logo_26dp
                textSize = 16f
            }
        }

        val drawable = android.support.v4.media.session.a_2.v(context, drawableResId)
        // mutate gives this button its own drawable state, so tinting does not recolor the same
        // resource used elsewhere.
        val modelButtonType = model?.type?.buttonType ?: styleAttributes.getInt(R.styleable.SIDButton_sidButtonType, ButtonType.DEFAULT_TYPE.buttonType)
        if (modelButtonType == ButtonType.WHITE_TYPE.buttonType) {
            drawable!!.mutate().setTint(ContextCompat.getColor(this.context, R.color.color_sid_button_primary))
        } else {
            drawable!!.mutate().setTint(ContextCompat.getColor(this.context, R.color.color_sid_button_white))
        }

        sidLoginTextView.textSize = textSize

        val textWidth = sidLoginTextView.paint?.
            measureText(getButtonText(styleAttributes))?.toInt() ?: 0
        // The content width reserves three logo widths plus padding beside the text; for example,
        // 120px text, a 48px logo and 16px padding give 280.
        val safeWidth = textWidth + drawable.intrinsicWidth * 3 + logoPadding

        // shrink to the content width when the margins leave no room for it
        val params = layoutParams
        // For example, on a 1080px screen with a 280px content width, combined margins over 800px
        // shrink the width to 280.
        if (params.width == ViewGroup.LayoutParams.MATCH_PARENT
            || params.width == 0
        ) {
            val margins = Math.max((layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0,
                                    (layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0) +
                            Math.max((layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0,
                                (layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0)
            if (margins > displayMetrics.widthPixels - safeWidth) {
                params.width = safeWidth
                layoutParams = params
            }
        }

        // can be set in model

        val modelWidth = if (model?.width != null) {
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, model.width.toFloat(),
                resources.displayMetrics
            ).toInt()
        } else {
            widthMeasureSpecSize
        }

        val candidateWidth = when {
            model?.width != null -> modelWidth
            layoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT -> safeWidth
            else -> widthMeasureSpecSize
        }

        // The model width, the WRAP_CONTENT content width or the spec width is raised to at least
        // the content width.
        measuredWidth = Math.max(candidateWidth, safeWidth)

        // subtract margins of drawables
        sidLoginTextView.maxWidth = Math.max(width, measuredWidth) - drawable.intrinsicWidth * 2

        // The logo is attached only on the first measure, so a later height change updates the
        // text size but keeps the original logo size.
        if (sidLoginTextView.compoundDrawables[0] == null) {
            sidLoginTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)

            // the short text is shown right away next to the running logo
            val modelType = model?.text?.textType ?: styleAttributes.getInt(R.styleable.SIDButton_sidButtonText, ButtonText.LOGIN.textType)
            if (modelType == ButtonText.LOGIN_SHORT.textType) {
                val compoundDrawablesRelative = sidLoginTextView.compoundDrawables[0]
                (compoundDrawablesRelative as? Animatable)?.start()
                sidLoginTextView.text = buttonText
                sidLoginTextView.compoundDrawablePadding = logoPadding

            }
        }

        // Both dimensions are forced exactly, so the parent's spec mode does not change the
        // computed size.
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(safeHeight, MeasureSpec.EXACTLY)
        )
    }

    companion object {
        private const val TAG = "SIDButton"

        /**
         * Does nothing when the logo is missing or not Animatable.
         */
        @JvmStatic
        fun startLogoAnimation(button: SIDButton) {
            (button.sidLoginTextView.compoundDrawables[0] as? Animatable)?.start()
        }

        @JvmStatic
        fun unbindAuthService(button: SIDButton) {
            val connection = button.serviceConnection
            if (connection.connected) {
                connection.connected = false
                button.context.applicationContext.unbindService(button.serviceConnection)
            }
        }

        @JvmStatic
        fun analyticsOf(button: SIDButton): SpinnerPair {
            return button.getGA()
        }

        @JvmStatic
        fun configServiceOf(button: SIDButton): ConfigService {
            return button.getCRS()
        }
    }
}
