/*
 * Wraps one SenderProvider, rejecting null at construction through getClass().
 */
package org.koin.generated.DefaultKy;

public final class PayloadHolder {
    public final SenderProvider payload;

    public PayloadHolder(SenderProvider payload) {
        payload.getClass();
        this.payload = payload;
    }
}
