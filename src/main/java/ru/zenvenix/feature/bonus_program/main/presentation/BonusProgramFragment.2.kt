// The rest of BonusProgramFragment (kept out): its onViewCreated, which hands the fragment to
// common.FragmentViewSetup.setUp; no file holds FragmentViewSetup or shows what it sets up.
package ru.zenvenix.feature.bonus_program.main.presentation

import android.os.Bundle
import android.view.View
import common.FragmentViewSetup

class BonusProgramFragment {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentViewSetup.setUp(this)
    }
}
