package region.selection

import app.sheet.ViewAction

/** The actions of the region selection screen. */
abstract class RegionIntent : ViewAction()
