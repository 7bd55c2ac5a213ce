package region.selection

import app.sheet.ViewEffect

/** The one-shot effects of the region selection screen. */
abstract class RegionEffect : ViewEffect()

/** The list is shown: the screen attaches its search text watcher. */
internal object SearchReadyEffect : RegionEffect()

/** A region was chosen: the screen closes. */
internal object DismissEffect : RegionEffect()

/** The choice was cancelled: the screen closes. */
internal object CancelEffect : RegionEffect()
