/*
 * Handles the message-history request as one Function1 whose kind picks the behaviour. Kind 0
 * registers kind 1 as the success callback on a StateObserver and SwitchFunction(24) as the error
 * callback. Any other kind takes the returned list, logs success and may set the chat's
 * has-more-history flag.
 */
package app.injection;

import kotlin.Unit;
import chat.Chat;
import app.collections2.ListUtils;
import com.fensanix.sdk.model.pojo.history.HistoryMessage;
import kotlin.jvm.functions.Function1;
import app.dispatch.SwitchFunction;
import jivo.AppLog;
import app.state2.StateObserver;

import java.util.List;

public final class HistoryResponseHandler implements Function1 {
    public final int kind;
    public final ChatSessionHolder chatSession;

    public HistoryResponseHandler(ChatSessionHolder chatSession, int kind) {
        this.kind = kind;
        this.chatSession = chatSession;
    }

    @Override
    public final Object invoke(Object whatif) {
        switch (kind){
            case 0:
                StateObserver stateObserver = (StateObserver) whatif;
                stateObserver.getClass();
                stateObserver.onSuccess(new HistoryResponseHandler(chatSession, 1));
                stateObserver.onError(new SwitchFunction(24));
                return Unit.INSTANCE;
            default:
                Chat chat = chatSession.chat;
                List messages = (List) whatif;
                // A non-List argument throws ClassCastException and a null list throws
                // NullPointerException, both before anything is logged.
                messages.getClass();
                AppLog.INSTANCE.logInfo("Successful request to get message history");
                // An empty list leaves the chat untouched. Otherwise more history is flagged only
                // when the state's history id is below the first message's id.
                HistoryMessage firstMessage = (HistoryMessage) ListUtils.firstOrNull(messages);
                if (firstMessage != null) {
                    // For example, a history id of 100 with a first message id of 150 sets the
                    // flag, while equal ids of 150 do not. Nothing here ever clears the flag.
                    if (chat.getState().getHistoryId() < firstMessage.getMsgId()) {
                        chat.setHasMoreHistory(true);
                    }
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
        }
    }
}
