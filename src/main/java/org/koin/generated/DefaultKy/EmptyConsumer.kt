/*
 * A no-op callback that accepts a text layout result and ignores it.
 */
package org.koin.generated.DefaultKy

import kotlin.jvm.internal.Lambda

object EmptyConsumer : Lambda<Unit>(1), Function1<androidx.compose.ui.text.TextLayoutResult, Unit> by { _: androidx.compose.ui.text.TextLayoutResult ->
}
