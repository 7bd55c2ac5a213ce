package sid.sdk.elk.presentation.container

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.compose.foundation.layout.c_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView

import org.koin.generated.DefaultKy.llll1llllllllll
import org.koin.generated.DefaultKy.lllllllI11lllllllll

import sid.sdk.elk.presentation.container.models.ELKContainerParameters
import sid.sdk.global.models.SIDErrorTypes

/**
 * A custom view for displaying ELK content.
 *
 * This view encapsulates the display of ELK content within a Compose environment.
 * It provides properties to configure the container name, version, loader minimal height,
 * and visibility.
 *
 * @param context The Android context.
 * @param attrs The attribute set.
 * @param defStyleAttr The default style attribute.
 */
internal class ELKContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // --- Observable Properties ---

    /**
     * State holding the container name.
     */
    private val containerName: MutableState<String?> = mutableStateOf(null)

    /**
     * State holding the container version.
     */
    private val containerVersion: MutableState<Int?> = mutableStateOf(null)

    /**
     * State holding the minimal height for the ELK loader container.
     */
    private val loaderMinimalHeight: MutableState<Int?> = mutableStateOf(null)

    /**
     * State holding the visibility state of the ELKContainerView.
     */
    private val visible: MutableState<Boolean> = mutableStateOf(true)

    /**
     * State holding an error type.
     */
    private val errorType: MutableState<SIDErrorTypes> = mutableStateOf(SIDErrorTypes.NONE)

    /**
     * Composable function that renders the ELK container.
     * It uses the provided parameters to configure the [sid.sdk.elk.presentation.container.ELKContainer].
     * Also handles visibility.
     *
     * @param containerView The ELKContainerView instance.
     * @param containerName State for the container name.
     * @param containerVersion State for the container version.
     * @param loaderMinimalHeight State for the loader minimal height.
     * @param visible State for the visibility state.
     */
    @Composable
    private fun renderELKContainer(
        containerView: ELKContainerView,
        containerName: MutableState<String?>,
        containerVersion: MutableState<Int?>,
        loaderMinimalHeight: MutableState<Int?>,
        visible: MutableState<Boolean>
    ) {
        // Get the activity from the context, exit if there is none
        val activity = llll1llllllllll.do__2(containerView.context) ?: return

        // Create and remember the ELKContainerParameters, keyed by the state holders.
        val parameters = remember(
            containerName,
            containerVersion,
            loaderMinimalHeight,
            containerView.errorType
        ) {
            // The keys are the state holders themselves, which this view never replaces, so the
            // parameters are built once per ComposeView. A changed value reaches the screen only
            // because the setters call rebuildContent, which creates a fresh ComposeView.
            mutableStateOf(
                ELKContainerParameters(containerName.value, containerVersion.value, loaderMinimalHeight.value)
            )
        }
        // This check comes after remember, so hiding and showing again keeps the same remembered
        // parameters.
        if (!visible.value) return
        // Render the ELKContainer composable.
        ELKContainer(
            c_2.j(c_2.a, 3),
            lllllllI11lllllllll(activity),
            parameters.value
        )

    }

    /**
     * Initialization block.  This is executed when a new `ELKContainerView` instance is created.
     */
    init {
        // Obtain attributes from XML.
        context.obtainStyledAttributes(attrs, sid.sdk.auth.R.styleable.ELKContainerView).apply {
            // Get and set the container name, version, and loader height from XML attributes.
            // If the attribute is not present or has a default value (0), set null.
            containerName.value = getString(sid.sdk.auth.R.styleable.ELKContainerView_containerName)
            // 0 is both the default for a missing attribute and a possible explicit value, so
            // containerVersion="0" also ends up null.
            containerVersion.value =
                getInt(sid.sdk.auth.R.styleable.ELKContainerView_containerVersion, 0).let { if (it == 0) null else it }
            // As with the version, a height of 0 from XML is stored as null, not 0.
            loaderMinimalHeight.value =
                getInt(sid.sdk.auth.R.styleable.ELKContainerView_elkLoaderContainerMinimalHeight, 0).let { if (it == 0) null else it }
            // At construction only VISIBLE counts as visible. Later window changes also accept
            // INVISIBLE.
            visible.value = this@ELKContainerView.visibility == VISIBLE
            // Recycle the TypedArray to free resources.
            recycle()
        }

        // Rebuild the content to initialize the Compose UI.
        rebuildContent()
    }

    /**
     * Handles changes in window visibility.  This is part of the Android View lifecycle.
     *
     * @param visibility The new visibility (VISIBLE, INVISIBLE, GONE).
     */
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // INVISIBLE still counts as visible here, so only GONE stops rendering. This differs from
        // init, which accepts only VISIBLE.
        this.visible.value = visibility == VISIBLE || visibility == INVISIBLE
    }

    /**
     * Sets the container name.  If the new name is different from the current,
     * it updates the state and rebuilds the content.  This avoids unnecessary rebuilds.
     *
     * @param value The new container name.
     */
    fun setContainerName(value: String) {
        // An equal value returns early, because every real change throws away the whole
        // ComposeView and builds a new one.
        if (this.containerName.value == value) return
        this.containerName.value = value // Update the state
        rebuildContent()      // Rebuild the UI with the new name.
    }

    /**
     * Sets the container version.  Similar to `setContainerName`, it updates the state
     * and rebuilds the content only if the new version is different.
     *
     * @param value The new container version.
     */
    fun setContainerVersion(value: Int) {
        // Unlike the XML path, passing 0 here stores 0 instead of null.
        if (this.containerVersion.value == value) return
        this.containerVersion.value = value // Update the state
        rebuildContent()      // Rebuild the UI with the new version.
    }

    /**
     * Sets the minimal height for the loader container.  Follows the same pattern as
     * `setContainerName` and `setContainerVersion` to avoid unnecessary rebuilds.
     *
     * @param value The new minimal height.
     */
    fun setLoaderMinimalHeights(value: Int) {
        // Unlike the XML path, passing 0 here stores 0 instead of null.
        if (this.loaderMinimalHeight.value == value) return
        this.loaderMinimalHeight.value = value // Update the state.
        rebuildContent()              // Rebuild the UI.
    }

    /**
     * Rebuilds the content of the view.  It removes all existing views and adds
     * a new ComposeView.
     */
    private fun rebuildContent() {
        // Remove all existing views from the FrameLayout so that only one
        // ComposeView is shown.
        removeAllViews()
        // Create a new ComposeView.
        val composeView = ComposeView(context)
        // Set the Compose content for this ComposeView.
        composeView.setContent {
            // The view's own state holders are passed in, so each new ComposeView reads the values
            // current at the time of the rebuild.
            renderELKContainer(this, containerName, containerVersion, loaderMinimalHeight, visible)
        }
        // Add the newly created ComposeView to the FrameLayout.
        addView(composeView)
    }
}
