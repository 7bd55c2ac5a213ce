/*
 * Gson model of the server's answer to a log upload: a status string and an optional
 * LoggingControl block read from the "sdk-logging-control" key. That block carries the requested
 * log level, a send-logs value, and the vendor and SDK version lists that the control targets.
 */
package ru.elletra.push.sdk.api.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class SendLogsResponse {

    @SerializedName("status") @Expose
    private final String status;
    /**
     * Null when the response has no "sdk-logging-control" object.
     */
    @SerializedName("sdk-logging-control") @Expose
    private final LoggingControl loggingControl;

    public SendLogsResponse(String status, LoggingControl loggingControl) {
        this.status = status;
        this.loggingControl = loggingControl;
    }

    public LoggingControl getLoggingControl() {
        return loggingControl;
    }

    public String getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "SendLogsResponse{" +
                "status='" + status + '\'' +
                ", loggingControl=" + loggingControl +
                '}';
    }

    /**
     * Annotated separately because shrinking rules apply to each class, and a nested class is not
     * covered by its outer class's annotation.
     */
    @Keep
    public static class LoggingControl {

        @SerializedName("log-level") @Expose
        private final String logLevel;
        /**
         * A primitive int, so a missing "send-logs" key leaves it at 0 rather than null.
         */
        @SerializedName("send-logs") @Expose
        private final int sendLogs;
        /**
         * Both lists come straight from JSON arrays and are null when their key is absent.
         */
        @SerializedName("vendor") @Expose
        private final List<String> vendorList;
        @SerializedName("android-sdk-version") @Expose
        private final List<String> sdkVersionList;

        public LoggingControl(String logLevel, int sendLogs, List<String> vendorList, List<String> sdkVersionList) {
            this.logLevel = logLevel;
            this.sendLogs = sendLogs;
            this.vendorList = vendorList;
            this.sdkVersionList = sdkVersionList;
        }

        public String getLogLevel() {
            return logLevel;
        }

        public List<String> getSdkVersionList() {
            return sdkVersionList;
        }

        public int getSendLogs() {
            return sendLogs;
        }

        public List<String> getVendorList() {
            return vendorList;
        }

        @Override
        public String toString() {
            return "LoggingControl{" +
                    "logLevel=" + logLevel +
                    ", sendLogs=" + sendLogs +
                    ", vendorList=" + vendorList +
                    ", sdkVersionList=" + sdkVersionList +
                    '}';
        }
    }
}
