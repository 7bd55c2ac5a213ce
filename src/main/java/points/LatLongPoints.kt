package points

import com.yandex.mapkit.geometry.Point
import ru.zenvenix.utils.location.LatLong

/** The map point of these coordinates. */
fun LatLong.toPoint(): Point = Point(latitude, longitude)
