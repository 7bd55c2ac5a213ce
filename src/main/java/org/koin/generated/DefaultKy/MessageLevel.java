/*
 * Four version message levels, each tied to a string resource for its message format; CURRENT
 * carries 0 instead of a resource id.
 */
package org.koin.generated.DefaultKy;

import sid.sdk.auth.R;

public enum MessageLevel {
    ERROR(R.string.sid_versions_error_message_format),
    WARNING(R.string.sid_versions_warning_message_format),
    INFO(R.string.sid_versions_info_message_format),
    CURRENT(0);
    
    /**
     * Zero only for CURRENT.
     */
    public final int messageResId;

    private MessageLevel(int messageResId) {
        this.messageResId = messageResId;
    }
}
