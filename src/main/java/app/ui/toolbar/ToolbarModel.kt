package app.ui.toolbar

import app.state4.TextValue2

/**
 * What a ToolbarView shows: a title and a subtitle (a null one hides its view), the back/close
 * action (none hides its icon) and the trailing item, a [ButtonItem] or a [CrossItem] (none hides both).
 */
class ToolbarModel(
    @JvmField val title: TextValue2? = null,
    @JvmField val subTitle: TextValue2? = null,
    @JvmField val closeAction: (() -> Any?)? = null,
    @JvmField val trailing: ToolbarItem? = null,
)
