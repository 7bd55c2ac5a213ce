/*
 * Bound-service connection for a SIDButton using Messenger IPC. On connect it marks itself
 * connected, wraps the binder in a Messenger and sends one message whose replyTo is a Messenger
 * over a ReplyHandler. On disconnect it clears both the flag and the service messenger.
 */
package org.koin.generated.DefaultKy;

import android.content.ComponentName;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;

import java.lang.ref.WeakReference;

import sid.sdk.auth.view.SIDButton;

public final class SidButtonServiceConnection extends ServiceConnectionBase {
    public final Messenger replyMessenger;
    public Messenger serviceMessenger;

    public SidButtonServiceConnection(SIDButton button) {
        button.getClass();
        // The button is reachable only through a WeakReference, so this connection does not keep
        // it from being collected.
        this.replyMessenger = new Messenger(new ReplyHandler(new WeakViewRef(new WeakReference<>(button))));
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        this.connected = true;
        this.serviceMessenger = new Messenger(iBinder);
        // The message carries no payload; only its replyTo is set.
        Message message = Message.obtain();
        message.replyTo = this.replyMessenger;
        // A failing send, such as a RemoteException, is swallowed and leaves connected true.
        try {
            Messenger messenger = this.serviceMessenger;
            if (messenger != null) {
                messenger.send(message);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        this.connected = false;
        this.serviceMessenger = null;
    }
}
