package ru.elletra.push.sdk.model.status;

import androidx.annotation.Keep;

/**
 * One of the status codes (0, 1 delivered, 2 read) that the local cache's message statuses refer to.
 */
@Keep
public class SubscriptionStatus {
    private final int name;

    public SubscriptionStatus(int name) {
        this.name = name;
    }

    public int getName() {
        return name;
    }
}
