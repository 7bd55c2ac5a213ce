package org.koin.generated.DefaultKy

import app.coroutine.ErrorState
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

/**
 * Arity 1 matches the ErrorState parameter, which invoke never reads.
 */
class SetTrueAction(
  val state: MutableState<Boolean>,
) : Lambda<Unit>(1), (ErrorState) -> Unit {
  public override fun invoke(it: ErrorState) {
    // Repeat calls leave state true.
    state.value = true
    return
  }
}
