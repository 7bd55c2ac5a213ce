@file:JvmName("Footnotes")

package footnotes

import app.dispatch3.BulletListItem
import ui.binding.ItemFootnoteBinding

/** A footnote row (item_footnote): the footnote mark, then the text. */
fun ItemFootnoteBinding.bindMaskedItem(text: String) {
    tvIndex.text = "*"
    textView.text = text
}

/** The bonus programme's footnote row (BonusItemHolder view type 7). */
fun bindMaskedItem(binding: ItemFootnoteBinding, item: BulletListItem) = binding.bindMaskedItem(item.text)
