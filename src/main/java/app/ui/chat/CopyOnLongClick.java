/*
 * Long-press handler that copies a bubble's text to the system clipboard and shows a toast. Kind 0
 * reads the AgentMessageEntry held by an AgentTextHolder's view model; any other kind reads a
 * String from a ClientTextHolder's view model. Both branches consume the event by returning true,
 * even when nothing is copied.
 */
package app.ui.chat;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import app.viewmodel.BaseViewHolder;
import chat.entry.AgentMessageEntry;
import client.ClientTextHolder;
import com.fensanix.sdk.R;

public final class CopyOnLongClick implements View.OnLongClickListener {
    public final int kind;
    public final BaseViewHolder holder;

    public CopyOnLongClick(BaseViewHolder baseViewHolder, int i) {
        this.kind = i;
        this.holder = baseViewHolder;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.kind) {
            case 0: {
                AgentTextHolder agentTextHolder = (AgentTextHolder) this.holder;
                // For agent holders textLiveData holds the entry itself, because query 0 is an
                // identity mapping; a missing entry yields null text.
                AgentMessageEntry agentMessageEntry = (AgentMessageEntry) agentTextHolder.viewModel.textLiveData.getValue();
                String text = agentMessageEntry != null ? agentMessageEntry.getText() : null;
                Context context = agentTextHolder.getContext();
                // With no text, neither the clipboard nor a toast is touched, yet the press still
                // counts as handled.
                if (text == null) {
                    return true;
                }
                // getSystemService may return null, and then the copy is skipped without a
                // message.
                ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService("clipboard");
                if (clipboardManager == null) {
                    return true;
                }
                clipboardManager.setPrimaryClip(ClipData.newPlainText("text", text));
                // A duration of 0 is Toast.LENGTH_SHORT.
                Toast.makeText(agentTextHolder.getContext(), R.string.toast_copied_to_clipboard, 0).show();
                return true;
            }
            default: {
                ClientTextHolder clientTextHolder = (ClientTextHolder) this.holder;
                // With kind 1, the view model's textLiveData carries the String produced by query
                // 11, so the cast to String holds.
                AgentTextViewModel agentTextViewModel = (AgentTextViewModel) clientTextHolder.viewModel;
                String text = (String) agentTextViewModel.textLiveData.getValue();
                Context context = clientTextHolder.getContext();
                if (text == null) {
                    return true;
                }
                ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService("clipboard");
                if (clipboardManager == null) {
                    return true;
                }
                clipboardManager.setPrimaryClip(ClipData.newPlainText("text", text));
                Toast.makeText(clientTextHolder.getContext(), R.string.toast_copied_to_clipboard, 0).show();
                return true;
            }
        }
    }
}
