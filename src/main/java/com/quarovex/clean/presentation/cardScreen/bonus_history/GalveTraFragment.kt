/*
 * Shows a bonus history list. When the view is created, it puts a BonusAdapter inside a
 * ConcatAdapter on the bound RecyclerView. It then submits the items held by the BonusViewModel
 * taken from the navigation arguments.
 */
package com.quarovex.clean.presentation.cardScreen.bonus_history

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ConcatAdapter
import base.BaseFragment
import bonuslist.BonusAdapter
import by.kirich1409.viewbindingdelegate.viewBinding
import com.quarovex.gorzdrav.R
import com.quarovex.databinding.FragmentBonusesHistoryListBinding
import recycler.add
import viewmodel.BonusViewModel

class GalveTraFragment : BaseFragment(R.layout.fragment_bonuses_history_list) {

    val viewBinding by viewBinding(FragmentBonusesHistoryListBinding::bind)
    private val bonusViewModel by navArgs<BonusViewModel>()
    /**
     * Lazy, so the same adapter instance is reused if the fragment's view is recreated.
     */
    private val bonusAdapter by lazy { BonusAdapter() }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val list = viewBinding.recyclerView
        with(list) {
            val concatAdapter = ConcatAdapter()
            concatAdapter.add(bonusAdapter)
            adapter = concatAdapter
        }
        // toList() turns whatever items() returns into the List that submitList expects.
        bonusAdapter.submitList(bonusViewModel.items().toList())
    }
}
