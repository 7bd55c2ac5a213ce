/*
 * Per-request settings built from a non-null name and tag. Each instance starts at 10 attempts, a
 * 10000 ms timeout and its own new RequestBackoff; maxAttempts and timeoutMs stay mutable.
 */
package org.koin.generated.DefaultKy;

public final class RequestConfig {
    public final String name;
    public final String tag;
    public int maxAttempts;
    public final RequestBackoff backoff;
    public long timeoutMs;

    public RequestConfig(String name, String tag) {
        name.getClass();
        tag.getClass();
        this.name = name;
        this.tag = tag;
        this.maxAttempts = 10;
        this.backoff = new RequestBackoff();
        this.timeoutMs = 10000L;
    }

    public final RequestBackoff getBackoff() {
        return this.backoff;
    }

    public final String getName() {
        return this.name;
    }
}
