/*
 * Handles socket commands before the connection is up. start asks the service to connect. refresh
 * switches the owner to RefreshingSocketState, publishes its status and calls
 * reconnector.refresh(). Every other command is rejected through unsupported.
 */
package socket.state;

import com.fensanix.sdk.model.pojo.socket.SocketMessage;
import com.fensanix.sdk.socket.JivoWebSocketService;

import app.injection.ConfigRefresher;

import disconnect.CoroutineHelper;

import socket.ActivityHelper;

import status.NavTab;
import status.Qualifiers;

/**
 * Socket state before the connection is open; only starting and refreshing are handled.
 */
public final class ConnectingSocketState extends ActivityHelper {

   public final JivoWebSocketService service;
   public final Qualifiers stateHolder;
   public final ConfigRefresher reconnector;

   /**
    * owner goes to the superclass and receives changeState, while wrapper is kept as service and
    * is the one told to connect; both are JivoWebSocketService.
    */
   public ConnectingSocketState(JivoWebSocketService owner, JivoWebSocketService wrapper, Qualifiers h, ConfigRefresher r) {
      super(owner);
      this.service = wrapper;
      this.stateHolder = h;
      this.reconnector = r;
   }

   @Override public final void error(String reason) {
      unsupported("error");
   }

   @Override public final void refresh() {
      owner.changeState(RefreshingSocketState.class);
        stateHolder.setStatus(NavTab.SmilesListener.INSTANCE);
      // Unlike in the connected state, refresh is not forwarded to the new state object;
      // reconnector handles it directly.
      reconnector.refresh();
   }

   @Override public final void reconnect(boolean force) {
      unsupported("reconnect");
   }

   @Override public final void restart() {
      unsupported("restart");
   }

   @Override public final void send(SocketMessage message) {
      unsupported("send(SocketMessage)");
   }

   @Override public final void send(String text) {
      unsupported("send(String)");
   }

   @Override public final void setConnected() {
      unsupported("setConnected");
   }

   @Override public final void setDisconnected(CoroutineHelper reason) {
      unsupported("setDisconnected");
   }

   @Override public final void start() {
      service.connect();
   }

   @Override public final void stop() {
      unsupported("stop");
   }

}
