package analytics

import com.quarovex.valueobject.Group

/** Program B's catalogue events, sent through [Analytics]. */
class GalveNorEvents {

    fun groupOpened(group: Group) = Analytics.trackCategory(group.id, group.code)
}
