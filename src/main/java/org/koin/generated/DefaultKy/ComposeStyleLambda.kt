package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.Modifier
import app.runtime.RecomposeFlags.updateChangedFlags

class ComposeStyleLambda(
    private val title: String,
    private val modifier: Modifier,
    private val width: Float,
    private val subtitle: String,
    private val height: Float,
    private val shape: ContentScale,
    private val elevation: Float,
    private val colors: ColorFilter?,
    private val background: Long,
    private val contentDescription: String,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    /**
     * Restarts [UserAvatar] with the captured arguments.
     */
    override fun invoke(composer: Composer, flags: Int) {
        // The flags argument is ignored. width and height are the size and corner radius in dp,
        // elevation the alpha, background the packed placeholder colour.
        (@Composable {
            UserAvatar(
                title, modifier, Dp(width), subtitle, Dp(height), shape, elevation, colors,
                Color(background.toULong()), contentDescription
            )
        } as (Composer, Int) -> Unit)(composer, 1)
    }
}
