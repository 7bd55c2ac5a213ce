package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Stores the arguments and forwards them unchanged to NestedObjectRenderer when invoked during
 * composition.
 */
internal class NestedRendererLambda(
  public val dataSource: ELKRoot,
  public val context: Modifier,
  public val fromTime: Long,
  public val toTime: Long,
  public val stepSize: Long,
  public val limit: Long,
  public val handler: @Composable () -> Unit,
) {
  @Composable
  public operator fun invoke() {
    NestedObjectRenderer(dataSource = dataSource, context = context, fromTime = fromTime, toTime = toTime, stepSize = stepSize, limit = limit, handler = handler)
  }
}
