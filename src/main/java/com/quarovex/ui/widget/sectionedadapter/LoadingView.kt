package com.quarovex.ui.widget.sectionedadapter

import android.view.View
import android.widget.TextView
import com.quarovex.gorzdrav.R

/** A section of one row, a spinner and [text], shown while loading; a cancelable one hides on a tap. */
class LoadingView private constructor(private val text: String?, private val cancelable: Boolean) :
    Section<Unit>(R.layout.section_loading) {

    init {
        setVisible(false)
        setItems(listOf(Unit))
    }

    fun showLoading() = setVisible(true)

    fun hideLoading() = setVisible(false)

    override fun bind(view: View, item: Unit, position: Int) {
        view.requireViewById<TextView>(R.id.text).text = text
        view.setOnClickListener(if (cancelable) View.OnClickListener { hideLoading() } else null)
    }

    class Builder {
        private var text: String? = null
        private var cancelable = true

        fun setText(text: String) = apply { this.text = text }

        fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }

        fun build() = LoadingView(text, cancelable)
    }
}
