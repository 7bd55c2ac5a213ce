/*
 * Shows a bottom sheet that puts the navigation arguments erid and name into its two text views
 * and has an icon that closes it. Any dismissal, by that icon or otherwise, sends the parent
 * fragment manager a result keyed AdvertisementBottomSheetResult with StatusModel set to closed,
 * so a listener there can react. The binding is set only between onCreateView and onDestroyView.
 */
package ru.zenvenix.ui.main.common

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.navArgs
import advertisement.args.AdvertisementBottomSheetArgs
import app.sheet.BaseBottomSheetFragment
import app.sheet.OrderSection
import app.sheet.Screen2
import ui.binding.MultiLayoutBinding
import app.state4.UiUtils

internal class AdvertisementBottomSheet : BaseBottomSheetFragment() {
	private var binding: MultiLayoutBinding? = null
	private val screen = Screen2.NOT_DEFINED
	private val section: OrderSection = OrderSection.NOT_DEFINED
	private val args: AdvertisementBottomSheetArgs by navArgs()

	override fun getConfig(): Screen2 {
		return this.screen
	}

	override fun getUserSession(): OrderSection {
		return this.section
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		val inflated = MultiLayoutBinding.inflate(inflater, container)
		this.binding = inflated
		return inflated.root as ConstraintLayout
	}

	override fun onDestroyView() {
		super.onDestroyView()
		this.binding = null
		// Allowing state loss lets the dismissal go through even after the fragment's state has
		// been saved, where a plain dismiss would throw.
		dismissAllowingStateLoss()
	}

	override fun onDismiss(dialogInterface: DialogInterface) {
		val result = Bundle()
		result.putString("StatusModel", "closed")
		// The result is sent before super.onDismiss, while the parent fragment manager is still
		// reachable from this fragment.
		parentFragmentManager.setFragmentResult("AdvertisementBottomSheetResult", result)
		super.onDismiss(dialogInterface)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Never null here, because onCreateView has just set the binding.
		val current = this.binding!!
		UiUtils.setClickListenerWithDelay(this.binding!!.icon as AppCompatImageView, 300L) { dismiss() }
		(current.title as AppCompatTextView).text = this.args.erid
		(current.divider as AppCompatTextView).text = this.args.name
	}
}
