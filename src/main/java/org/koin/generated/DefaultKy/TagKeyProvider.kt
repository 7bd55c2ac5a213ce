package org.koin.generated.DefaultKy

/** Key of a page item in the document's lazy list: the tag and the page index, "book" and 3 give "book-3". */
class TagKeyProvider(private val tag: String) : (Int) -> Any {
    override fun invoke(index: Int): Any = "$tag-$index"
}
