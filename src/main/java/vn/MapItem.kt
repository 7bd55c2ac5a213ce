package vn

import com.yandex.mapkit.geometry.Point

/**
 * Something that can stand on the map: its id, and its point or null when it has no coordinates.
 */
interface MapItem {
    val id: Long
    val point: Point?
}
