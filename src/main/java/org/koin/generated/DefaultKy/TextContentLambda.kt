/*
 * A composable callback that re-invokes TextField with its captured text, modifier, tint,
 * visibility, slot lambdas and flags. The incoming changed argument is ignored.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import app.runtime.RecomposeFlags.updateChangedFlags

internal class TextContentLambda(
    private val source: AnnotatedString,
    private val modifier: Modifier,
    private val tint: Color,
    private val visible: Boolean,
    private val content: Function1<*, *>,
    private val placeholder: Function1<*, *>,
    private val flags: Int,
    private val extraFlags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        p1: Int
    ) {
        // The lowest bit of flags is set before it passes through updateChangedFlags. extraFlags
        // is forwarded unchanged.
        TextField(
            source = source,
            modifier = modifier,
            tint = tint,
            visible = visible,
            content = content,
            placeholder = placeholder,
            composer = composer,
            flags = updateChangedFlags(flags or 1),
            extraFlags = extraFlags
        )
    }
}
