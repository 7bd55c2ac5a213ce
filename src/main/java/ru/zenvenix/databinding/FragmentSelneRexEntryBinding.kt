package ru.zenvenix.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import ru.zenvenix.R

/** Binding of fragment_medical_reminder_entry (the reminder section's entry, a bare frame). */
class FragmentSelneRexEntryBinding private constructor(private val rootView: FrameLayout) : ViewBinding {

    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentSelneRexEntryBinding =
            FragmentSelneRexEntryBinding((inflater.inflate(R.layout.fragment_medical_reminder_entry, parent, false) as FrameLayout)
                .also { if (attachToParent) parent?.addView(it) })
    }
}
