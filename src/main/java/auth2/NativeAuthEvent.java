/*
 * Auth effect that carries a phone string, with value equality, hashing and text based only on
 * that phone.
 */
package auth2;

public final class NativeAuthEvent extends AuthScreenEvent {
    public final String phone;

    public NativeAuthEvent(String phone) {
        this.phone = phone;
    }

    /**
     * Equality and hashing need a non-null phone, since both call methods on it; two events with
     * the same phone are equal.
     */
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof NativeAuthEvent) {
                NativeAuthEvent that = (NativeAuthEvent) other;
                if (this.phone.equals(that.phone)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return this.phone.hashCode();
    }

    @Override
    public String toString() {
        return "NativeAuth(phone=" + this.phone + ")";
    }
}
