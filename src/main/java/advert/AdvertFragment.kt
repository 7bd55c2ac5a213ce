package advert

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.ConcatAdapter
import base.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.quarovex.databinding.FragmentNoticeListBinding
import com.quarovex.gorzdrav.R
import fp.ErrorState
import ru.elletra.push.sdk.storage.CacheWrapper

/** The offers tab of the notifications host: the push messages the app has received and keeps, newest first. */
class AdvertFragment : BaseFragment(R.layout.fragment_notice_list) {

    private val viewBinding by viewBinding(FragmentNoticeListBinding::bind)

    private val advertAdapter by lazy { AdvertAdapter() }

    private val emptyState by lazy { ErrorState.Builder().build() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.recyclerView.adapter = ConcatAdapter(emptyState, advertAdapter)
        CacheWrapper(requireContext()).allMessages.observe(viewLifecycleOwner) { messages ->
            advertAdapter.setItems(messages)
            if (messages.isNullOrEmpty()) emptyState.show(getString(R.string.label_notifications_empty), "Advert") else emptyState.hide()
        }
    }
}
