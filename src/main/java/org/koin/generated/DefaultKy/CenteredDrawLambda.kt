/*
 * Draw lambda that reads colorState on every call and passes the a_4 value it holds to l1.d_2.w.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.State

class CenteredDrawLambda(
    @JvmField val colorState: State<*>,
) : (l1.d_2) -> Unit {
  override fun invoke(drawScope: l1.d_2) {
    l1.d_2.w(drawScope, (colorState.value as j1.u_2).a_4, 0L, 0.0f, 126)
  }
}
