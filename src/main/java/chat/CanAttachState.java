/*
 * Immutable value of four flags describing whether an attachment can be made, compared and hashed
 * by value. copy derives a variant of an existing instance, choosing each flag from the source or
 * the argument by mask bit. equals, hashCode and toString each read every flag, so all three must
 * change together when a flag is added.
 */
package chat;

import engine.support.PipelineUtils;
import app.navigation3.LogMessages;

public final class CanAttachState {
    public final boolean hasConnection;
    public final boolean hasHistoryMessages;
    public final boolean hasPendingMessage;
    public final boolean isLoading;

    /**
     * Argument order isLoading, hasConnection, hasPendingMessage, hasHistoryMessages differs from
     * the field declarations but matches copy and its mask bits 1, 2, 4 and 8.
     */
    public CanAttachState(boolean isLoading, boolean hasConnection, boolean hasPendingMessage, boolean hasHistoryMessages) {
        this.isLoading = isLoading;
        this.hasConnection = hasConnection;
        this.hasPendingMessage = hasPendingMessage;
        this.hasHistoryMessages = hasHistoryMessages;
    }

    // Bits set in mask take the value from state instead of the argument
    public static CanAttachState copy(CanAttachState state, boolean isLoading, boolean hasConnection, boolean hasPendingMessage, boolean hasHistoryMessages, int mask) {
        // Example: mask 9 (1 | 8) keeps isLoading and hasHistoryMessages from state and uses the
        // passed hasConnection and hasPendingMessage; mask 15 yields a copy equal to state, and
        // with mask 0 state is never read, so it may be null.
        if ((mask & 1) != 0) {
            isLoading = state.isLoading;
        }
        if ((mask & 2) != 0) {
            hasConnection = state.hasConnection;
        }
        if ((mask & 4) != 0) {
            hasPendingMessage = state.hasPendingMessage;
        }
        if ((mask & 8) != 0) {
            hasHistoryMessages = state.hasHistoryMessages;
        }
        return new CanAttachState(isLoading, hasConnection, hasPendingMessage, hasHistoryMessages);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CanAttachState)) {
            return false;
        }
        CanAttachState state = (CanAttachState) other;
        if (this.isLoading != state.isLoading) {
            return false;
        }
        if (this.hasConnection != state.hasConnection) {
            return false;
        }
        if (this.hasPendingMessage != state.hasPendingMessage) {
            return false;
        }
        return this.hasHistoryMessages == state.hasHistoryMessages;
    }

    @Override
    public final int hashCode() {
        // Starts from Boolean.hashCode(isLoading) * 31 and folds in hasConnection, then
        // hasPendingMessage, through combineBooleanHash with 31; hasHistoryMessages is added last,
        // so instances equal under equals get equal hashes.
        int combineBooleanHash = PipelineUtils.combineBooleanHash(PipelineUtils.combineBooleanHash(Boolean.hashCode(this.isLoading) * 31, this.hasConnection, 31), this.hasPendingMessage, 31);
        return Boolean.hashCode(this.hasHistoryMessages) + combineBooleanHash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("CanAttachState(isLoading=").append(this.isLoading).append(", hasConnection=").append(this.hasConnection).append(", hasPendingMessage=").append(this.hasPendingMessage).append(", hasHistoryMessages=");
        return LogMessages.appendBoolChar(builder, this.hasHistoryMessages, ')');
    }
}
