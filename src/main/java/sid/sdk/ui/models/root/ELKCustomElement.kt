/*
 * Describes one configurable UI element: nullable display attributes, colours, child lists and
 * four function values that decide how it is filled, filtered and drawn. isFill passes the element
 * itself through converter and then filterCondition, so whether it counts as filled is left to
 * those supplied functions. The two click fields live outside the constructor, so equality,
 * hashing and copy ignore them, and replaceWidgets carries them over by hand.
 */
package sid.sdk.ui.models.root

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.koin.generated.DefaultKy.ClickData
import sid.sdk.ui.models.ELKColorModel

/**
 * Only type and the four function values have no default; every other property may be left null,
 * and buttons and widgets start as empty lists.
 */
data class ELKCustomElement(
    val title: String? = null,
    val badge: String? = null,
    val initials: String? = null,
    val icon: String? = null,
    val iconSize: Int? = null,
    val value: String? = null,
    val description: String? = null,
    val titleIcon: String? = null,
    val picture: String? = null,
    val valueCurrency: String? = null,
    val currency: String? = null,
    val logos: List<String>? = null,
    val divider: String? = null,
    val isPaint: Boolean? = null,
    val space: Int? = null,
    val isShowClickable: Boolean? = null,
    val isSingleLine: Boolean? = null,
    val isIconTint: Boolean? = null,
    val subtype: String? = null,
    val height: Int? = null,
    val width: Int? = null,
    val templateId: String? = null,
    val adText: String? = null,
    val backTitle: String? = null,
    val backDescription: String? = null,
    val weight: Float? = null,
    val cardImageUrl: String? = null,
    val titleColor: ELKColorModel? = null,
    val descriptionColor: ELKColorModel? = null,
    val backgroundColor: ELKColorModel? = null,
    val adTextColor: ELKColorModel? = null,
    val adBackgroundColor: ELKColorModel? = null,
    val imageBackgroundColor: ELKColorModel? = null,
    val backTitleColor: ELKColorModel? = null,
    val dotsColor: ELKColorModel? = null,
    val backDescriptionColor: ELKColorModel? = null,
    override val load: String? = null,
    override val loadLite: String? = null,
    override val widgetName: String? = null,
    override val isLiteELK: Boolean = false,
    val any1: String? = null,
    val any2: String? = null,
    val any3: String? = null,
    val any4: String? = null,
    val any5: String? = null,
    val any6: String? = null,
    val any7: String? = null,
    val any8: String? = null,
    val any9: String? = null,
    val any10: String? = null,
    val buttons: List<ELKData>? = emptyList(),
    override val widgets: List<ELKData>? = emptyList(),
    override val type: String,
    val converter: (Any?) -> Any?,
    val filterCondition: (Any?) -> Boolean,
    val shimmer: @Composable BoxScope.(Modifier) -> Unit,
    val content: @Composable BoxScope.(Any?, Any?, Modifier, () -> Any?) -> Unit,
) : ELKData {

    // Declared in the body, so copy() starts it at null and two elements that differ only here
    // compare equal.
    internal var click: ClickData? = null
    internal var valueClick: ClickData? = null

    // Built from the data class hashCode, which covers the constructor properties, including the
    // function values, but not click or valueClick.
    val hashString: String get() = "${hashCode()}"

    // Recomputed on every read with nothing cached.
    override val isFill: Boolean
        get() = filterCondition(converter(this))

    // Copies this element with the given widgets, keeping its click handlers.
    override fun replaceWidgets(widgets: List<ELKData>?): ELKData {
        // copy() resets body properties to null, so the also block reassigns both handlers on the
        // new element.
        return copy(widgets = widgets).also {
            it.click = click
            it.valueClick = valueClick
        }
    }
}
