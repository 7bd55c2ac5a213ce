/*
 * Suspending helpers: one emits a map position to the view model's events, one forwards animation
 * arguments, and one repeats a frame call until its scope stops.
 */
package app.events3

import app.map.Position
import com.yandex.mapkit.geometry.Point
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive

suspend fun StoreSelectionViewModel.emitMapPoint(
    point: Point,
    zoom: Float
) {
    events.emit(Position(center = point, zoom = zoom))
}

suspend fun animateHolder(
    holder: nc.b_2,
    target: Float,
    spec: w.i_2
) {
    // holder.c is cast unchecked, and a different runtime type throws ClassCastException.
    w.b_2.c(holder.c as w.b_2, target, spec)
}

suspend fun CoroutineScope.runFrameLoop(
    frameTarget: w.a1_2
) {
    // Масштаб длительности берётся из контекста скоупа один раз до начала цикла
    val durationScale = w.r0_2.f(coroutineContext)
    // The loop ends only once the scope's job is inactive, which is checked once per iteration.
    while (isActive) {
        q0.y0_2.a(currentCoroutineContext()).a(w.y0_2(frameTarget, durationScale))
    }
}
