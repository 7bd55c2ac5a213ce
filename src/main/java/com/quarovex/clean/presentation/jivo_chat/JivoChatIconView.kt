package com.quarovex.clean.presentation.jivo_chat

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.quarovex.gorzdrav.R

class JivoChatIconView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    private val nonReadMessageView: ImageView

    init {
        // The inner button takes the touches, so its clicks are forwarded to make this view's own
        // click listener fire.
        LayoutInflater.from(context).inflate(R.layout.jivo_chat_icon_view, this)
            .findViewById<ConstraintLayout>(R.id.btn_chat)!!.setOnClickListener {
                performClick()
            }

        nonReadMessageView = findViewById<ImageView>(R.id.nonReadMessage)!!
    }

    fun setHasUnreadMessage(hasUnread: Boolean) {
        nonReadMessageView.visibility = if (hasUnread) VISIBLE else GONE
    }
}
