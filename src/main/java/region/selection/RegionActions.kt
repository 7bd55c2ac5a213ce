package region.selection

/** Shows the loaded regions and asks the screen to attach its search watcher. */
internal object RegionsRequested : RegionIntent()

/** The search line gained focus (cancel shown, list emptied) or left search mode (every region). */
internal data class CancelVisibilityChanged(val isVisible: Boolean) : RegionIntent()

/** The search text was cleared. */
internal object ClearSearch : RegionIntent()
