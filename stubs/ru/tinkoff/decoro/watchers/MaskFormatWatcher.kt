// Stand-in for the decoro input-mask library's text watcher (ru.tinkoff.decoro, served by no registry here):
// keeps a field's text formatted by its mask as it is typed.
package ru.tinkoff.decoro.watchers

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import ru.tinkoff.decoro.MaskImpl

class MaskFormatWatcher(private val mask: MaskImpl) : TextWatcher {

    private var formatting = false

    fun installOn(view: TextView) {
        view.addTextChangedListener(this)
        view.text = mask.format(view.text)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable) {
        if (formatting) return
        val formatted = mask.format(s)
        if (formatted != s.toString()) {
            formatting = true
            s.replace(0, s.length, formatted)
            formatting = false
        }
    }
}
