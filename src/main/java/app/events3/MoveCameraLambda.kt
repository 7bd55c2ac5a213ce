package app.events3

import app.map.Position
import com.yandex.mapkit.geometry.Point
import kotlinx.coroutines.CoroutineScope

/** Asks the map tab to move its camera to [point] at [zoom]. */
class MoveCameraLambda(
    private val viewModel: StoreSelectionViewModel,
    private val point: Point,
    private val zoom: Float,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.mapCommand.value = Position(point, zoom)
    }
}
