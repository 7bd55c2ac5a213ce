package ru.elletra.push.sdk.api.response;

import androidx.annotation.Keep;

/**
 * The outcome handed to an ApiCallback: whether the call succeeded and its message.
 */
@Keep
public class ApiResponse {
    private final boolean success;
    private final String message;

    public ApiResponse(boolean success, String message) {
        this.success = success;
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
