/*
 * Immutable referral event holding one int, with value-based hashing and a readable string form.
 */
package app.bonus2;

import engine.support.PipelineUtils;

/**
 * Carries the target segment index, 0 or 1 as sent by TelvoriaControlAction; equality depends
 * only on index.
 */
public final class ReferralTelvoriaControl extends ReferralEvent {
    public final int index;

    public ReferralTelvoriaControl(int i) {
        this.index = i;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReferralTelvoriaControl)) {
            return false;
        }
        return this.index == ((ReferralTelvoriaControl) obj).index;
    }

    public final int hashCode() {
        // Hashes as the index value itself, which matches equals.
        return Integer.hashCode(this.index);
    }

    public final String toString() {
        // Renders as ReferralTelvoriaControl(index=1) for index 1.
        return PipelineUtils.concatInt(this.index, "ReferralTelvoriaControl(index=", ")");
    }
}
