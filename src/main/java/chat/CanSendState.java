/*
 * Immutable value of four flags describing whether a message can be sent, compared and hashed by
 * value. copy builds a variant of an existing instance, taking each flag from the source or from
 * the argument according to a mask bit, and equals, hashCode and toString all read every flag.
 */
package chat;

import engine.support.PipelineUtils;
import app.navigation3.LogMessages;

public final class CanSendState {
    public final boolean hasAttachedFile;
    public final boolean hasConnection;
    public final boolean hasMessage;
    public final boolean hasPendingMessage;

    /**
     * Parameters come in the order hasMessage, hasConnection, hasPendingMessage, hasAttachedFile,
     * unlike the field declarations; copy and its mask bits 1, 2, 4, 8 follow this same order.
     */
    public CanSendState(boolean hasMessage, boolean hasConnection, boolean hasPendingMessage, boolean hasAttachedFile) {
        this.hasMessage = hasMessage;
        this.hasConnection = hasConnection;
        this.hasPendingMessage = hasPendingMessage;
        this.hasAttachedFile = hasAttachedFile;
    }

    // Bits set in mask take the value from state instead of the argument
    public static CanSendState copy(CanSendState state, boolean hasMessage, boolean hasConnection, boolean hasPendingMessage, boolean hasAttachedFile, int mask) {
        // Example: mask 6 keeps hasConnection and hasPendingMessage from state while hasMessage
        // and hasAttachedFile come from the arguments; mask 0 never touches state, so a null state
        // only fails when some bit is set.
        if ((mask & 1) != 0) {
            hasMessage = state.hasMessage;
        }
        if ((mask & 2) != 0) {
            hasConnection = state.hasConnection;
        }
        if ((mask & 4) != 0) {
            hasPendingMessage = state.hasPendingMessage;
        }
        if ((mask & 8) != 0) {
            hasAttachedFile = state.hasAttachedFile;
        }
        return new CanSendState(hasMessage, hasConnection, hasPendingMessage, hasAttachedFile);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CanSendState)) {
            return false;
        }
        CanSendState state = (CanSendState) other;
        if (this.hasMessage != state.hasMessage) {
            return false;
        }
        if (this.hasConnection != state.hasConnection) {
            return false;
        }
        if (this.hasPendingMessage != state.hasPendingMessage) {
            return false;
        }
        return this.hasAttachedFile == state.hasAttachedFile;
    }

    @Override
    public final int hashCode() {
        // hasMessage seeds the hash as Boolean.hashCode (1231 for true, 1237 for false) times 31,
        // hasConnection and hasPendingMessage are folded in via combineBooleanHash, and the hash
        // of hasAttachedFile is added at the end.
        int combineBooleanHash = PipelineUtils.combineBooleanHash(PipelineUtils.combineBooleanHash(Boolean.hashCode(this.hasMessage) * 31, this.hasConnection, 31), this.hasPendingMessage, 31);
        return Boolean.hashCode(this.hasAttachedFile) + combineBooleanHash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("CanSendState(hasMessage=").append(this.hasMessage).append(", hasConnection=").append(this.hasConnection).append(", hasPendingMessage=").append(this.hasPendingMessage).append(", hasAttachedFile=");
        return LogMessages.appendBoolChar(builder, this.hasAttachedFile, ')');
    }
}
