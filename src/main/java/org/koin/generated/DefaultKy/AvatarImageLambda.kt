package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.Modifier
import app.runtime.RecomposeFlags.updateChangedFlags

internal class AvatarImageLambda(
    private val url: String,
    private val modifier: Modifier,
    private val width: Float,
    private val contentDescription: String?,
    private val height: Float,
    private val shape: ContentScale,
    private val padding: Float,
    private val colorFilter: ColorFilter?,
    private val backgroundColor: Long,
    private val placeholderColor: Color?,
    private val errorColor: Color?,
    private val placeholderText: String?,
    private val flagsA: Int,
    private val flagsB: Int,
    private val changedBits: Int,
) : Function2<Any, Any, Unit> {
    /**
     * The flags argument is ignored; avatarImage runs again with the captured arguments (width and
     * height are the size and corner radius in dp, padding the alpha, backgroundColor the packed tint).
     */
    override fun invoke(composer: Any, flags: Any) {
        (@Composable {
            avatarImage(
                url, modifier, Dp(width), contentDescription, Dp(height), shape, padding, colorFilter,
                Color(backgroundColor.toULong()), placeholderColor, errorColor, placeholderText
            )
        } as (Composer, Int) -> Unit)(composer as Composer, 1)
    }
}
