package sid.sdk.ui.models.root

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.generated.DefaultKy.Click
import org.koin.generated.DefaultKy.ELKSpacer

class ELKCustomElementTest {

    private fun element(title: String?) = ELKCustomElement(
        title = title,
        type = "rating",
        converter = { (it as ELKCustomElement).title },
        filterCondition = { it != null },
        shimmer = {},
        content = { _, _, _, _ -> },
    )

    @Test
    fun isFillRunsTheConverterAndThenTheFilter() {
        assertTrue(element("4.9").isFill)
        assertFalse(element(null).isFill)
    }

    @Test
    fun replaceWidgetsKeepsTheClickHandlers() {
        val click = Click(browserUrl = "https://example.org")
        val source = element("4.9").apply { this.click = click; valueClick = click }
        val widgets = listOf<ELKData>(ELKSpacer())

        val copy = source.replaceWidgets(widgets) as ELKCustomElement

        assertEquals(widgets, copy.widgets)
        assertSame(click, copy.click)
        assertSame(click, copy.valueClick)
    }
}
