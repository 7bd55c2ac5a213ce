/*
 * Creates an AgentTextHolder for the agent-text layout. Each holder gets a view model from
 * repositoryProvider and a renderer from clientProvider, and all holders share the lifecycle owner
 * and chat view model captured at construction.
 */
package app.ui.chat;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import adapter.HolderFactory;
import adapter.ItemHolder;
import app.markup.MarkupRenderer;
import app.di.SdkServiceProvider;
import chat.ChatViewModel;
import com.fensanix.sdk.R;
import providers.ActivityRef;

public final class AgentTextHolderFactory extends HolderFactory {
    public final LifecycleOwner owner;
    public final SdkServiceProvider repositoryProvider;
    public final ChatViewModel agent;
    public final ActivityRef clientProvider;

    public AgentTextHolderFactory(LifecycleOwner owner, SdkServiceProvider repositoryProvider, ChatViewModel agent, ActivityRef clientProvider) {
        // The layout id given to HolderFactory is the same one AgentTextHolder binds against.
        super(8, R.layout.dg_item_agent_text);
        // Only agent and clientProvider are checked for null up front; owner and
        // repositoryProvider are not.
        agent.getClass();
        clientProvider.getClass();
        this.owner = owner;
        this.repositoryProvider = repositoryProvider;
        this.agent = agent;
        this.clientProvider = clientProvider;
    }

    @Override
    public final ItemHolder createHolder(View view) {
        AgentTextViewModel viewModel = (AgentTextViewModel) this.repositoryProvider.get();
        Object renderer = this.clientProvider.get();
        // A null renderer throws NullPointerException here, before any holder is built.
        renderer.getClass();
        return new AgentTextHolder(view, this.owner, viewModel, this.agent, (MarkupRenderer) renderer);
    }
}
