package span

/** Builds styled text piece by piece. */
object Spans {

    fun buildSpan(block: Span.() -> Unit): Span = Span().apply(block)

    /** Appends [text] to [target] and applies [style] to just that piece. */
    fun span(target: Span, text: CharSequence, style: Span.Style.() -> Unit = {}): Span {
        val start = target.length
        target.append(text)
        Span.Style(target, start, target.length).style()
        return target
    }
}
