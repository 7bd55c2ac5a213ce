package ru.zenvenix.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import ru.zenvenix.R

/** Binding of activity_jivo_chat (JivoChatActivity binds only its root). */
class ActivityJivoChatBinding private constructor(
    private val rootView: FrameLayout,
) : ViewBinding {

    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityJivoChatBinding =
            bind(inflater.inflate(R.layout.activity_jivo_chat, null, false))

        @JvmStatic
        fun bind(root: View): ActivityJivoChatBinding = ActivityJivoChatBinding(root as FrameLayout)
    }
}
