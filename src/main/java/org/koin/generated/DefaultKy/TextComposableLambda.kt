/*
 * Captures a button's text, styling, painter and three callbacks, so that invoking it during
 * composition renders ButtonContent with exactly those stored values.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class TextComposableLambda(
  public val text: String,
  public val style: Modifier,
  public val fontSize: Float,
  public val letterSpacing: Long,
  public val fontFamily: String,
  public val lineHeight: Float,
  public val fontWeight: z1.j,
  public val textIndent: Float,
  public val colorFilter: j1.v_2,
  public val painter: o1.b_2,
  public val onClick: () -> Unit,
  public val onLongClick: () -> Unit,
  public val onFocus: () -> Unit,
) {
  @Composable
  public operator fun invoke() {
    // Every argument is passed by name, so a change in ButtonContent's parameter order cannot send
    // these values to the wrong parameter.
    ButtonContent(text = text, style = style, fontSize = fontSize, letterSpacing = letterSpacing, fontFamily = fontFamily, lineHeight = lineHeight, fontWeight = fontWeight, textIndent = textIndent, colorFilter = colorFilter, painter = painter, onClick = onClick, onLongClick = onLongClick, onFocus = onFocus)
  }
}
