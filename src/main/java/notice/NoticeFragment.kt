package notice

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import base.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.quarovex.databinding.FragmentNoticeListBinding
import com.quarovex.gorzdrav.R
import fp.ErrorState
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import notificationshost.NotificationsHostViewModel
import resource.Resource
import utils.errorMessage

/**
 * The notices tab of the notifications host: the client's notifications of the kind given as
 * "ARG_TYPE"; one with a link opens it through the host.
 */
class NoticeFragment : BaseFragment(R.layout.fragment_notice_list) {

    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewBinding by viewBinding(FragmentNoticeListBinding::bind)

    private val viewModel: NotificationsHostViewModel by activityViewModels { viewModelFactory }

    private val noticeAdapter by lazy { NoticeAdapter() }

    private val stateAdapter by lazy { ErrorState.Builder().build() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.recyclerView.adapter = ConcatAdapter(stateAdapter, noticeAdapter)
        noticeAdapter.clicks()
            .onEach { notice -> notice.link?.let(viewModel::openLink) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.notices(requireArguments().getString("ARG_TYPE") ?: "notice")
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { resource ->
                when (resource.status) {
                    Resource.Status.LOADING -> stateAdapter.showLoading()
                    Resource.Status.SUCCESS -> {
                        val notices = resource.data.orEmpty()
                        noticeAdapter.setItems(notices)
                        if (notices.isEmpty()) stateAdapter.show(getString(R.string.label_notifications_empty), "Notifications") else stateAdapter.hide()
                    }
                    Resource.Status.ERROR ->
                        stateAdapter.showError(resource.error?.errorMessage(requireContext()).orEmpty(), "Notifications")
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
