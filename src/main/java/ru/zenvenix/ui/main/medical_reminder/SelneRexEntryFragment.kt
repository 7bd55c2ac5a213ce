/*
 * A routing fragment for the SelneRex flow that first clears the shared state with
 * onCancelled(null, null). It then hands its navigation arguments to SelneRexEntryNavigator to
 * open the start screen. Its inflated layout carries no behaviour.
 */
package ru.zenvenix.ui.main.medical_reminder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.launch
import app.selnerex.EntryArgs
import selnerex.SelneRexSharedViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.zenvenix.R
import ru.zenvenix.databinding.FragmentSelneRexEntryBinding

class SelneRexEntryFragment :
    Fragment(R.layout.fragment_medical_reminder_entry), KoinComponent {

    private val screenArgs: EntryArgs by navArgs()

    private val sharedViewModel: SelneRexSharedViewModel by inject()

    private val navigator by lazy { SelneRexEntryNavigator(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The reset runs before navigation inside one coroutine. Because onCreate runs again when
        // the fragment is recreated, both steps repeat then.
        lifecycleScope.launch {
            sharedViewModel.onCancelled(null, null)
            navigator.openStartScreen(screenArgs)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentSelneRexEntryBinding.inflate(inflater, container, false).root
    }

}
