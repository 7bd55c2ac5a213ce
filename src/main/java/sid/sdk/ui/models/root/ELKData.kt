package sid.sdk.ui.models.root

/**
 * One element of an ELK screen: the root, its sections and their widgets. [type] names the
 * element kind, [load]/[loadLite] the addresses its content is loaded from, and [widgets] its
 * children; [replaceWidgets] copies the element with other children.
 */
interface ELKData {
    val type: String
    val load: String?
    val loadLite: String?
    val widgetName: String?
    val isLiteELK: Boolean
    val widgets: List<ELKData?>?

    /** Whether the element has the content it needs to be shown. */
    val isFill: Boolean

    fun replaceWidgets(widgets: List<ELKData>?): ELKData
}
