/*
 * Keeps the map screen's views in step with LiveData values; `kind` picks which source an instance
 * handles. Kind 0 takes the store sheet state. It toggles the empty-state notification and updates
 * the clusterized placemark collection against the store list, keyed by store id in
 * `fragment.placemarkByStoreId`, so placemarks whose store did not change are kept. It then
 * replays any `pendingStoreId`. Kind 1 turns map commands into camera moves, and any other kind
 * shows the user-location button only while a location is known. The collection, placemark map,
 * image cache and `clustersApplied` flag all live on the fragment and are shared with it.
 */
package app.map

import android.location.Location
import android.view.View
import android.widget.FrameLayout
import com.yandex.mapkit.mapview.MapView
import com.yandex.runtime.image.ImageProvider
import ru.zenvenix.ui.utils.design_components.notification.NotificationView
import ui.binding.MapZoomControlsBinding

class MapStateObserver(
    private val kind: Int,
    private val fragment: StoreSelectionMapFragment,
) : (Any?) -> Unit {
    @Suppress("COMPLEX_METHOD")
    override fun invoke(state: Any?) {
        when (kind) {
            0 -> {
                // A value that is not a `MapSheetStateBase` throws here. A plain `MapSheetState`
                // only hides the empty-state notification and leaves the map objects as they are.
                when (val mapState = state as MapSheetStateBase) {
                    is MapSheetState ->
                        with(fragment.binding) {
                            (second as NotificationView).visibility = View.GONE
                        }
                    is StoreContent -> {
                        // This is an unchecked cast, so each element is only checked when it is
                        // used as a `StoreMapMarker` below.
                        val items = mapState.items as List<StoreMapMarker>
                        with(fragment.binding) {
                            (second as NotificationView).visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
                            val map = (mapWindow as MapView).mapWindow.map
                            // The collection is created on the first content after a view exists,
                            // because `onDestroyView` nulls it. Its listeners are attached only at
                            // creation.
                            if (fragment.clusterCollection == null) {
                                fragment.clusterCollection = map.mapObjects.addClusterizedPlacemarkCollection(fragment.clusterListener)
                                fragment.clusterCollection?.addTapListener(fragment.clusterTapListener)
                            }
                            fragment.clusterCollection?.apply {
                                // Drop placemarks of stores that are no longer listed
                                val desiredIds = items.map { it.id }.toSet()
                                // `filterKeys` returns a new map, so entries can be removed from
                                // `placemarkByStoreId` in the loop below. Example: placemarks for
                                // A, B and C with items B, C and D give toRemove = {A}. D is
                                // added, and B and C are touched only if they changed.
                                val toRemove =
                                    fragment.placemarkByStoreId
                                        .filterKeys { id -> id !in desiredIds }
                                // This flag records whether the set of placemarks changed. Only
                                // such changes, or the first run, trigger reclustering.
                                var needsCluster = toRemove.isNotEmpty()
                                toRemove.forEach { (id, placemark) ->
                                    remove(placemark)
                                    fragment.placemarkByStoreId.remove(id)
                                    (placemark.userData as? StoreMapMarker)?.bitmap?.let {
                                        fragment.imageCache.remove(it)
                                    }
                                }
                                // Update existing placemarks in place and add the missing ones
                                items.forEach { item ->
                                    val id = item.id
                                    val point = item.point
                                    val bitmap = item.bitmap
                                    var placemark = fragment.placemarkByStoreId[id]
                                    val marker = placemark?.userData as? StoreMapMarker
                                    val pointChanged = marker?.point != point
                                    // This is an identity check: a new `Bitmap` instance counts as
                                    // a change even when its pixels are equal.
                                    val imageChanged = marker?.bitmap !== bitmap
                                    // A placemark without a `StoreMapMarker` in userData is
                                    // treated as missing. A new placemark is added and takes its
                                    // place in `placemarkByStoreId`.
                                    if (placemark == null || marker == null) {
                                        placemark = addPlacemark()
                                        placemark.geometry = point
                                        placemark.userData = item
                                        // Placemarks whose items share one `Bitmap` instance share
                                        // one `ImageProvider` through `imageCache`. A null bitmap
                                        // is a valid key.
                                        placemark.setIcon(
                                            fragment.imageCache.getOrPut(bitmap) {
                                                ImageProvider.fromBitmap(bitmap)
                                            },
                                        )
                                        placemark.addTapListener(fragment.placemarkTapListener)
                                        fragment.placemarkByStoreId[item.id] = placemark
                                        needsCluster = true
                                    } else {
                                        // A placemark with the same point and the same bitmap
                                        // instance is left alone. Its userData keeps the older
                                        // item.
                                        if (!pointChanged && !imageChanged) return@forEach
                                        placemark.geometry = point
                                        placemark.userData = item
                                        if (imageChanged) {
                                            placemark.setIcon(
                                                fragment.imageCache.getOrPut(bitmap) {
                                                    ImageProvider.fromBitmap(bitmap)
                                                },
                                            )
                                            fragment.imageCache[bitmap] = ImageProvider.fromBitmap(bitmap)
                                        }
                                    }
                                }
                                // Placemarks are reclustered with radius 60 and minimum zoom 15 on
                                // the first content, or when any placemark was added or removed.
                                // Pure moves or icon swaps do not recluster.
                                if (!fragment.clustersApplied || needsCluster) {
                                    clusterPlacemarks(60.0, 15)
                                    fragment.clustersApplied = true
                                }
                            }
                        }
                        // A store requested before the list loaded is focused at zoom 17 now. If
                        // it is still absent, `navigateToStore` stores it again, but the next line
                        // clears it, so the request is dropped.
                        fragment.pendingStoreId?.let { storeId ->
                            fragment.navigateToStore(storeId, 17f)
                            fragment.pendingStoreId = null
                        }
                    }
                }
            }
            1 -> {
                // `StoreKey` goes through `navigateToStore`, which may defer the move. `Position`
                // moves straight to the point.
                when (val command = state as MapStateBase) {
                    is StoreKey -> fragment.navigateToStore(command.storeId, command.zoom)
                    is Position -> fragment.moveCamera(command.point, command.zoom)
                }
            }
            else -> {
                // A null location hides the user-location card. The zoom-controls binding is bound
                // afresh on each value.
                val location = state as Location?
                val visibility =
                    if (location != null) View.VISIBLE else View.GONE
                val layout = MapZoomControlsBinding.bind(fragment.binding.third as FrameLayout)
                layout.userLocationCard.visibility = visibility
            }
        }
    }
}
