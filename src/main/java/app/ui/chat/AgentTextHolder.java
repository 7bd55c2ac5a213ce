/*
 * Chat list holder for agent text. The constructor takes the data binding of the item view,
 * attaches the view model to it and stores the chat view model in the view model's copy slot. It
 * then installs the long-press copy handler and observes textLiveData, so each new entry reaches
 * the binding through an ActionHandler. bind only forwards agent entries to the view model, and
 * the observer drives the redraw.
 */
package app.ui.chat;

import android.view.View;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.b_2;
import androidx.databinding.g_2;
import androidx.lifecycle.LifecycleOwner;

import app.databinding.ChipsBaseBinding;
import app.databinding.MessageButtonsBinding;
import app.markup.MarkupRenderer;
import app.sheet.FunctionObserverAdapter;
import app.ui.handlers.ActionHandler;
import app.viewmodel.BaseViewHolder;
import chat.ChatViewModel;
import chat.entry.AgentMessageEntry;
import chat.entry.MessageEntry;
import com.fensanix.sdk.R;
import items.ListItem;

public final class AgentTextHolder extends BaseViewHolder {
    public final AgentTextViewModel viewModel;
    public final MarkupRenderer message;

    public AgentTextHolder(View view, LifecycleOwner lifecycleOwner, AgentTextViewModel agentTextViewModel, ChatViewModel chatViewModel, MarkupRenderer markupRenderer) {
        super(view, agentTextViewModel);
        DataBinderMapperImpl dataBinderMapperImpl = b_2.a;
        chatViewModel.getClass();
        this.viewModel = agentTextViewModel;
        this.message = markupRenderer;
        int i = ChipsBaseBinding.NO_ID;
        // The binding is obtained for the existing item view and downcast to
        // MessageButtonsBinding, so its viewModel field can be set directly.
        g_2 binding = (ChipsBaseBinding) g_2.b(R.layout.dg_item_agent_text, view, null);
        binding.getClass();
        MessageButtonsBinding messageButtonsBinding = (MessageButtonsBinding) binding;
        messageButtonsBinding.viewModel = agentTextViewModel;
        // The flag update is synchronized on the binding, so a change to dirtyFlags made at the
        // same moment on another thread is not lost.
        synchronized (messageButtonsBinding) {
            messageButtonsBinding.dirtyFlags |= 64;
        }
        messageButtonsBinding.g(3);
        messageButtonsBinding.j();
        binding.l(lifecycleOwner);
        // copyTextLiveData is typed Object, so the chat view model is stored here and replaces any
        // LiveData that the kind-1 constructor assigned.
        agentTextViewModel.copyTextLiveData = chatViewModel;
        view.setOnLongClickListener(new CopyOnLongClick(this, 0));
        // The observer is tied to lifecycleOwner, so LiveData stops delivering once that owner is
        // destroyed.
        agentTextViewModel.textLiveData.observe(lifecycleOwner, new FunctionObserverAdapter(8, new ActionHandler(9, this, binding)));
    }

    @Override
    public final void bind(ListItem item) {
        // The cast comes before the type test, so an entry that is not a MessageEntry throws
        // ClassCastException instead of being skipped.
        MessageEntry entry = (MessageEntry) item.getEntry();
        // Other message entries are ignored, and the holder keeps showing its previous content.
        if (!(entry instanceof AgentMessageEntry)) {
            return;
        }
        this.viewModel.update(entry);
    }
}
