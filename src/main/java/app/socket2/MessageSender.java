/*
 * Holds the attached socket services and a FIFO of messages that were sent while no service was
 * attached. This class never adds to services itself, and both public, unsynchronized collections
 * are changed from outside it.
 */
package app.socket2;

import com.fensanix.sdk.model.pojo.socket.SocketMessage;
import com.fensanix.sdk.socket.JivoWebSocketService;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import logging.AppLog;
import logs.LogSink;

public final class MessageSender implements Qualifiers {
    public final ArrayList services = new ArrayList();
    public final LinkedList pendingMessages = new LinkedList();

    // Queues the message while no service is attached, otherwise sends it through every service.
    public final void send(SocketMessage message) {
        // A null message throws NullPointerException here, before it is queued or sent.
        message.getClass();
        ArrayList arrayList = this.services;
        if (arrayList.isEmpty()) {
            this.pendingMessages.add(message);
            return;
        }
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            JivoWebSocketService jivoWebSocketService = (JivoWebSocketService) it.next();
            jivoWebSocketService.getClass();
            LogSink sink = AppLog.sink;
            AppLog.d("Send message through transmitter - " + message);
            // Every attached service gets the same message object and one log line, so two
            // services mean two hand-offs.
            jivoWebSocketService.d().f(message);
        }
    }
}
