package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Stores the arguments and forwards them to ElkRootContent (the four Longs are its packed colours)
 * when invoked during composition.
 */
internal class NestedRendererLambda(
  public val dataSource: ELKRoot,
  public val context: Modifier,
  public val fromTime: Long,
  public val toTime: Long,
  public val stepSize: Long,
  public val limit: Long,
  public val handler: (Any?, Any?) -> Unit,
) {
  @Composable
  public operator fun invoke() {
    ElkRootContent(dataSource, context, Color(fromTime.toULong()), Color(toTime.toULong()), Color(stepSize.toULong()), Color(limit.toULong()), handler)
  }
}
