package app.sheet;

import app.dispatch.SwitchDispatcher2;

import android.content.IntentFilter;
import android.view.View;

import org.koin.androidx.scope.ScopeActivity;

import connectivity.ConnectivityReceiver;

public abstract class BaseFragment extends ScopeActivity {
    public abstract View getRootView();

    public final kotlin.Lazy connectivityReceiver = kotlin.LazyKt.lazy(new SwitchDispatcher2(this, 22));

    @Override
    public void onPause() {
        super.onPause();
        ConnectivityReceiver receiver = (ConnectivityReceiver) connectivityReceiver.getValue();
        // Unregisters the receiver that onResume registered, keeping the two calls paired.
        receiver.context.unregisterReceiver(receiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        ConnectivityReceiver receiver = (ConnectivityReceiver) connectivityReceiver.getValue();
        // Registered only while resumed, so connectivity changes arrive only in that state.
        receiver.context.registerReceiver(receiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }
}
