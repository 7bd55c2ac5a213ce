/*
 * Event holding one CheckoutDomainModel; the constructor does no null check, so null is stored as
 * is.
 */
package analytics;

import app.domain.checkout.CheckoutDomainModel;

public final class TargetEvent extends BaseEvent {
    public final CheckoutDomainModel target;

    public TargetEvent(CheckoutDomainModel target) {
        this.target = target;
    }
}
