package ru.elletra.push.sdk.model.push;

import androidx.annotation.Keep;

/**
 * One of the message types (1, 2, 3) that the local cache's messages refer to.
 */
@Keep
public class MessageType {
    private final int name;

    public MessageType(int name) {
        this.name = name;
    }

    public int getName() {
        return name;
    }
}
