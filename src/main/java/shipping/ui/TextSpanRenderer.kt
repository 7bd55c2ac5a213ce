package shipping.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.text.AnnotatedString

abstract class TextSpanRenderer {
    companion object {
        // A pair of empty span lists.
        @JvmField
        val defaultSpanStyles = Pair(emptyList<Nothing>(), emptyList<Nothing>())

        // Lays out one node per span, each showing the span's slice of the text.
        @JvmStatic
        @Composable
        fun RenderTextSpans(text: AnnotatedString, spans: List<AnnotatedString.Range<@Composable (String) -> Unit>>) {
            for (span in spans) {
                val content = span.item
                val start = span.start
                val end = span.end
                // Remembered once per loop position, so every span reuses the same measure policy.
                val measurePolicy = remember { InlineSpanLayout.measurePolicy }
                // Start is inclusive and end exclusive, so both must lie within the text. For
                // example, 2..5 of "abcdef" shows "cde".
                Layout(
                    content = { content(text.subSequence(start, end).text) },
                    measurePolicy = measurePolicy,
                )
            }
        }
    }
}
