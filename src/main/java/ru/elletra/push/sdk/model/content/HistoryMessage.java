package ru.elletra.push.sdk.model.content;

import androidx.annotation.Keep;

/**
 * One message of the push history that the server returns in HistoryResponse's "messages" list.
 * Gson fills it; nothing reads its fields yet.
 */
@Keep
public class HistoryMessage {
}
