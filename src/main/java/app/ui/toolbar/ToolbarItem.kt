package app.ui.toolbar

/** The trailing item of a [ToolbarModel]: a [ButtonItem] or a [CrossItem]. */
abstract class ToolbarItem
