/*
 * Suspending predicate that is true only for floats above zero, so zero and NaN give false.
 */
package app.di5

class PositiveFloatCheck : suspend (Float) -> Boolean {

  override suspend fun invoke(value: Float): Boolean = value > 0
}
