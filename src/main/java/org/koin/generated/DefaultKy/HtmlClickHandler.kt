/*
 * Click handler for annotated text: for a clicked offset it gathers URL-tagged k2.e_2 ranges from
 * stateHolder.a that pass k2.h_2.b and sends one URL to onUrl.
 */
package org.koin.generated.DefaultKy

class HtmlClickHandler(
    private val stateHolder: k2.g_2,
    private val onUrl: (String) -> Unit,
) : Function1<Int, Unit> {
    override operator fun invoke(offset: Int) {
        val annotations = stateHolder.a
        // A null annotation list gives an empty list, so the click is ignored.
        val links: List<k2.e_2<String>> = if (annotations != null) {
            val urlRanges = ArrayList<k2.e_2<String>>(annotations.size)
            for (i in 0 until annotations.size) {
                val range = annotations[i] as k2.e_2<*>
                val item = range.a
                val start = range.b
                val end = range.c
                val tag = range.d
                // keep only URL annotations that cover the clicked offset
                if (item is k2.f0_2 && URL_TAG == tag && k2.h_2.b(offset, offset, start, end)) {
                    val url: String = item.a
                    urlRanges.add(k2.e_2(url, start, end, tag))
                }
            }
            urlRanges
        } else {
            emptyList()
        }
        // Only the first match in annotation order is used; with no match onUrl is never called.
        links.firstOrNull()?.let {
            onUrl(it.a)
        }
    }

    companion object {
        const val URL_TAG = "URL_TAG"
    }
}
