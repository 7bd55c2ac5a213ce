package app.markup

import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SpanBuilderTest {

    @Test
    fun spansOfAppendedTextMoveWithItAndAreClampedToASlice() {
        val bold = StyleSpan(1)
        val marked = SpannableString("hello").apply { setSpan(bold, 1, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        val builder = SpanBuilder()
        builder.append("0123456789")
        builder.append(marked)

        val whole = builder.subSequence(0, builder.length) as Spanned
        assertEquals("0123456789hello", whole.toString())
        assertEquals(11, whole.getSpanStart(bold))
        assertEquals(14, whole.getSpanEnd(bold))

        val slice = builder.subSequence(12, 15) as Spanned
        assertEquals("llo", slice.toString())
        assertEquals(0, slice.getSpanStart(bold))
        assertEquals(2, slice.getSpanEnd(bold))
    }
}
