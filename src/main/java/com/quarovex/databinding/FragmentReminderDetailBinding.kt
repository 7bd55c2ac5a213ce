package com.quarovex.databinding

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.quarovex.gorzdrav.R

/** View binding of layout fragment_reminder_detail (written by hand; the build generates no bindings). */
class FragmentReminderDetailBinding private constructor(
    private val rootView: FrameLayout,
    @JvmField val tvName: EditText,
    @JvmField val rvItems: RecyclerView,
    @JvmField val tvDosageLabel: TextView,
    @JvmField val tvDosage: EditText,
    @JvmField val tvFoodTypeLabel: TextView,
    @JvmField val tvFoodType: TextView,
    @JvmField val tvDateStartLabel: TextView,
    @JvmField val tvDateStart: TextView,
    @JvmField val tvDurationLabel: TextView,
    @JvmField val tvDuration: TextView,
    @JvmField val tvFrequencyLabel: TextView,
    @JvmField val tvFrequency: TextView,
    @JvmField val containerTimes: LinearLayout,
    @JvmField val addButton: Button,
    @JvmField val progress: View,
) : ViewBinding {

    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: View) = FragmentReminderDetailBinding(
            rootView as FrameLayout,
            rootView.requireViewById(R.id.tvName),
            rootView.requireViewById(R.id.rvItems),
            rootView.requireViewById(R.id.tvDosageLabel),
            rootView.requireViewById(R.id.tvDosage),
            rootView.requireViewById(R.id.tvFoodTypeLabel),
            rootView.requireViewById(R.id.tvFoodType),
            rootView.requireViewById(R.id.tvDateStartLabel),
            rootView.requireViewById(R.id.tvDateStart),
            rootView.requireViewById(R.id.tvDurationLabel),
            rootView.requireViewById(R.id.tvDuration),
            rootView.requireViewById(R.id.tvFrequencyLabel),
            rootView.requireViewById(R.id.tvFrequency),
            rootView.requireViewById(R.id.containerTimes),
            rootView.requireViewById(R.id.addButton),
            rootView.requireViewById(R.id.progress),
        )
    }
}
