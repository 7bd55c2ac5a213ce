package app.markdown.node

import j6.EventBatch
import java.lang.reflect.Proxy
import nc.BarcodeScannerState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class MarkdownTreeTest {

    /** Walks "# Hi *there*" built as nodes, printing each node through its visit overload. */
    @Test
    fun acceptRoutesEachNodeToItsOverloadInTreeOrder() {
        val doc = Document()
        val heading = Heading().apply { level = 1 }
        val emphasis = Emphasis()
        doc.appendChild(heading)
        heading.appendChild(Text().apply { content = "Hi " })
        heading.appendChild(emphasis)
        emphasis.appendChild(Text().apply { content = "there" })
        doc.appendChild(Paragraph())

        val out = StringBuilder()
        lateinit var visitor: BarcodeScannerState
        visitor = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BarcodeScannerState::class.java)) { _, method, args ->
            val node = args!![0] as EventBatch
            out.append(method.parameterTypes[0].simpleName).append(if (node is Text) "(${node.content})" else "").append(' ')
            var child = node.firstChild
            while (child != null) {
                child.accept(visitor)
                child = child.next
            }
            null
        } as BarcodeScannerState
        doc.accept(visitor)

        assertEquals("Document Heading Text(Hi ) Emphasis Text(there) Paragraph ", out.toString())
    }

    @Test
    fun blockRefusesAnInlineParentAndUnlinkKeepsSiblingsJoined() {
        val text = Text()
        try {
            text.appendChild(Paragraph())
            throw AssertionError("a block went under an inline node")
        } catch (expected: IllegalArgumentException) {
        }

        val doc = Document()
        val a = Paragraph()
        val b = ThematicBreak()
        val c = Paragraph()
        listOf(a, b, c).forEach { doc.appendChild(it) }
        b.unlink()
        assertSame(c, a.next)
        assertSame(a, c.previous)
        assertNull(b.parent)
        c.unlink()
        assertSame(a, doc.lastChild)
    }
}
