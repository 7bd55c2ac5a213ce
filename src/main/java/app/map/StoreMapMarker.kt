/*
 * Pairs a store id and map point with the bitmap drawn for it.
 */
package app.map

import android.graphics.Bitmap
import com.yandex.mapkit.geometry.Point

data class StoreMapMarker(val id: String, val point: Point, val bitmap: Bitmap)
