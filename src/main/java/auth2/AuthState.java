/*
 * Holds the auth screen's view state: the typed input text plus error, clear-button and loading
 * flags. The fields are public and mutable, while equals, hashCode and toString treat the state as
 * a value over input, isErrorMode and isClearVisible. isLoading takes no part in any of those
 * three methods.
 */
package auth2;

import app.sheet.ViewState;

import engine.support.PipelineUtils;

import util.CommonUtils;

public final class AuthState extends ViewState {
    public String input;
    public boolean isErrorMode;
    public boolean isClearVisible;
    /** Set while a sign-in request runs (PromoUrlSyncLambda). */
    public boolean isLoading;

    public AuthState(String input, boolean isErrorMode, boolean isClearVisible) {
        this.input = input;
        this.isErrorMode = isErrorMode;
        this.isClearVisible = isClearVisible;
    }

    /**
     * Two states are equal when their input strings match and both flags match; input must be
     * non-null here, or equals throws a NullPointerException.
     */
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof AuthState) {
                AuthState that = (AuthState) other;
                if (this.input.equals(that.input) && this.isErrorMode == that.isErrorMode && this.isClearVisible == that.isClearVisible) {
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
        int result = this.input.hashCode();
        // The input hash times 31 goes with isErrorMode and 31 into
        // PipelineUtils.combineBooleanHash, and Boolean.hashCode of isClearVisible (1231 if true,
        // 1237 if false) is added last.
        result = PipelineUtils.combineBooleanHash(result * 31, this.isErrorMode, 31);
        return result + Boolean.hashCode(this.isClearVisible);
    }

    /**
     * The text starts with "State(" and lists input, isErrorMode and isClearVisible;
     * CommonUtils.appendBooleanAndString receives the clear flag and the closing ")".
     */
    @Override
    public String toString() {
        String currentInput = this.input;
        boolean errorMode = this.isErrorMode;
        boolean clearVisible = this.isClearVisible;
        StringBuilder builder = new StringBuilder("State(input=").append(currentInput);
        return CommonUtils.appendBooleanAndString(builder.append(", isErrorMode=").append(errorMode).append(", isClearVisible="), clearVisible, ")");
    }
}
