package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The SDK's card (no file of the tree holds it): a rounded card in [backgroundColor] whose content
 * is a column. The shape follows its lowered callers (ThemedSurface, CardSection, LearnMoreContent:
 * modifier, colour, corner radius, elevation, four parameters they always leave at their defaults,
 * then the column content) and the Kotlin callers that name radius/elevation; the four unnamed
 * parameters are left out, since no caller sets them.
 */
@Composable
fun CardContainer(
    modifier: Modifier = Modifier,
    backgroundColor: Color = MaterialTheme.colorScheme.surface,
    radius: Dp = 0.dp,
    elevation: Dp = 0.dp,
    content: @Composable ColumnScope.() -> Unit,
) {
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(radius),
        colors = CardDefaults.cardColors(containerColor = backgroundColor),
        elevation = CardDefaults.cardElevation(defaultElevation = elevation),
        content = content,
    )
}
