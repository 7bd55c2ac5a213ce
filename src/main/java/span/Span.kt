package span

import android.graphics.Typeface
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan

/** Styled text built by [Spans.buildSpan]. */
class Span : SpannableStringBuilder() {

    /** The style of one piece of text added with [Spans.span]. */
    class Style internal constructor(private val target: Span, private val start: Int, private val end: Int) {
        /** Sets the piece's typeface; a null typeface (a font that failed to load) leaves it as is. */
        fun typeface(typeface: Typeface?) {
            if (typeface == null) return
            // Before API 28 a span cannot carry a Typeface: keep at least its weight and slant.
            val span = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) TypefaceSpan(typeface) else StyleSpan(typeface.style)
            target.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
