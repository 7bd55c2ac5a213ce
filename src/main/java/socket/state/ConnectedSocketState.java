/*
 * Handles socket commands while the connection is up, as one state object of JivoWebSocketService.
 * Transitions follow one order: switch the owner to the target state class, publish a status on
 * stateHolder, cancel the pending reconnect and ping, then repeat the request on s.getState(),
 * which now answers as the new state. send passes text through while restarting the poll timer.
 * error, setConnected and start are rejected through unsupported.
 */
package socket.state;

import android.os.Handler;

import com.fensanix.sdk.model.pojo.socket.SocketMessage;
import com.fensanix.sdk.socket.JivoWebSocketService;

import disconnect.CoroutineHelper;

import ei.u_2;

import fi.f0_2;

import logging.AppLog;

import app.poll.PollScheduler;

import session.DisconnectObserver;

import socket.ActivityHelper;
import socket.DisconnectReasons;
import socket.SdkDisconnectReason;

import status.NavTab;
import status.Qualifiers;

/**
 * Socket state while the connection is open.
 */
public final class ConnectedSocketState extends ActivityHelper {

   public final JivoWebSocketService service;
   public final f0_2 serializer;
   public final Qualifiers stateHolder;
   public final DisconnectObserver pinger;

   public ConnectedSocketState(JivoWebSocketService owner,
                               JivoWebSocketService service, f0_2 serializer,
                               Qualifiers stateHolder, DisconnectObserver pinger) {
      super(owner);
      this.service = service;
      this.serializer = serializer;
      this.stateHolder = stateHolder;
      this.pinger = pinger;
   }

   @Override public final void error(String reason) {
      unsupported("error");
   }

   @Override public final void refresh() {
      JivoWebSocketService s = owner;
      s.changeState(RefreshingSocketState.class);
        stateHolder.setStatus(NavTab.SmilesListener.INSTANCE);
        JivoWebSocketService service = this.service;
        service.cancelPendingReconnect();
        service.cancelPing();
        // This call comes after changeState, so the refresh runs in the refreshing state rather
        // than re-entering this one.
        s.getState().refresh();
   }

   @Override public final void reconnect(boolean force) {
      JivoWebSocketService s = owner;
      s.changeState(ReconnectingSocketState.class);
      NavTab.Reconnecting status= new NavTab.Reconnecting(0L, 0L, 2, null);
        stateHolder.setStatus(status);
      JivoWebSocketService service = this.service;
      service.cancelPendingReconnect();
      service.cancelPing();
      s.getState().reconnect(force);
   }

   /**
    * Behaves as reconnect(true), so the reconnecting state is always asked to force.
    */
   @Override public final void restart() {
      JivoWebSocketService s = owner;
      s.changeState(ReconnectingSocketState.class);
      NavTab.Reconnecting status= new NavTab.Reconnecting(0L, 0L, 2, null);
        stateHolder.setStatus(status);
      JivoWebSocketService service = this.service;
      service.cancelPendingReconnect();
      service.cancelPing();
      s.getState().reconnect(true);
   }

   @Override public final void send(SocketMessage message) {
      JivoWebSocketService service=this.service;
      // The serializer's adapter for SocketMessage turns the message into a string, and that
      // string, not the object, is logged and sent.
      String messageS = this.serializer.a(SocketMessage.class).e(message);
      service.getMessageLog().append(messageS);
      u_2 socket = service.webSocket;
      // With no webSocket, the text is still logged and the poll timer is still restarted.
      if(socket!=null){
         socket.h(messageS);
      }
      PollScheduler scheduler = service.pollScheduler;
      if(scheduler!=null){
         // restart the poll timer after outgoing traffic
         Handler handler = scheduler.handler;
         Runnable task = scheduler.task;
         // Removing before posting keeps a single pending run of the task, pushed back a full
         // interval after each outgoing message.
         handler.removeCallbacks(task);
         handler.postDelayed(task, scheduler.interval);
      }
   }

   @Override public final void send(String text) {
      JivoWebSocketService service=this.service;
      service.getMessageLog().append(text);
      u_2 socket = service.webSocket;
      if(socket!=null){
         socket.h(text);
      }
      PollScheduler scheduler = service.pollScheduler;
      if(scheduler!=null){
         // restart the poll timer after outgoing traffic
         Handler handler = scheduler.handler;
         Runnable task = scheduler.task;
         handler.removeCallbacks(task);
         handler.postDelayed(task, scheduler.interval);
      }
   }

   @Override public final void setConnected() {
      unsupported("setConnected");
   }

   /**
    * reason must be non-null, because a value that is not a SdkDisconnectReason reaches
    * reason.equals.
    */
   @Override public final void setDisconnected(CoroutineHelper reason) {
      JivoWebSocketService s = owner;
      s.changeState(ReconnectingSocketState.class);
      NavTab.Reconnecting status= new NavTab.Reconnecting(0L, 0L, 2, null);
        stateHolder.setStatus(status);
        pinger.onDisconnected();
        JivoWebSocketService service=this.service;
        service.cancelPendingReconnect();
      service.cancelPing();
      // An SDK-initiated disconnect closes the socket with a fixed code and the text Disconnect by
      // sdk, then stops through the reconnecting state just entered. Any other reason is logged
      // and retried through reconnect(false) on that state.
      if(reason instanceof SdkDisconnectReason||reason.equals(DisconnectReasons.BY_SDK)){
         u_2 socket = service.webSocket;
         if(socket!=null){
            socket.c(0x0FA0, "Disconnect by sdk");
         }
         s.getState().stop();
      }else{
         AppLog.warn("Unhandled disconnected reason " + reason + " in connected state, try reconnect");
         s.getState().reconnect(false);
      }
   }

   @Override public final void start() {
      unsupported("start");
   }

   /**
    * Stopping goes straight to StoppedSocketState and finishes here: the socket is closed if
    * present and the service calls stopSelf, without handing the call to the new state.
    */
   @Override public final void stop() {
      owner.changeState(StoppedSocketState.class);
      stateHolder.setStatus(NavTab.ViewModelFactory2.INSTANCE);
      JivoWebSocketService service=this.service;
      service.cancelPendingReconnect();
      service.cancelPing();
      u_2 socket = service.webSocket;
      if(socket!=null){
         socket.c(0x0FA0, "Disconnect by sdk");
      }
      AppLog.debug("Service stopped from connected state");
      service.stopSelf();
   }

}
