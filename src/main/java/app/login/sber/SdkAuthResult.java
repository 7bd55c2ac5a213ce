/*
 * Value pair of state and code strings with field-wise equality and hash code and a SdkData(...)
 * string form. Both fields must be non-null, because equals and hashCode dereference them.
 */
package app.login.sber;

import app.navigation3.LogMessages;

public final class SdkAuthResult {
    public final String code;
    public final String state;

    /**
     * The constructor takes state first and code second, the reverse of the field declaration
     * order.
     */
    public SdkAuthResult(String state, String code) {
        this.state = state;
        this.code = code;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SdkAuthResult) {
                SdkAuthResult sdkAuthResult = (SdkAuthResult) obj;
                return this.state.equals(sdkAuthResult.state) && this.code.equals(sdkAuthResult.code);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.code.hashCode() + (this.state.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return LogMessages.concat5("SdkData(state=", this.state, ", code=", this.code, ")");
    }
}
