package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.runtime.RecomposeFlags.updateChangedFlags

internal class AvatarImageLambda(
    private val url: String,
    private val modifier: Modifier,
    private val width: Float,
    private val contentDescription: String?,
    private val height: Float,
    private val shape: z1.j,
    private val padding: Float,
    private val colorFilter: j1.v_2,
    private val backgroundColor: Long,
    private val placeholderColor: j1.u_2,
    private val errorColor: j1.u_2,
    private val placeholderText: String?,
    private val flagsA: Int,
    private val flagsB: Int,
    private val changedBits: Int,
) : Function2<Any, Any, Unit> {
    /**
     * The flags argument is ignored. Bit 1 is OR-ed into flagsA before it goes through updateChangedFlags.
     * flagsB goes through unchanged, and changedBits is passed as is.
     */
    override fun invoke(composer: Any, flags: Any) {
        avatarImage(
            url, modifier, width, contentDescription, height, shape, padding, colorFilter,
            backgroundColor, placeholderColor, errorColor, placeholderText, composer as Composer,
            updateChangedFlags(flagsA or 1), updateChangedFlags(flagsB), changedBits
        )
    }
}
