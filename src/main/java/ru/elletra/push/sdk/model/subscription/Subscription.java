/*
 * Holds one device's push subscription: fixed identity fields set at construction, plus a token
 * for each of three push providers and two flags that can change later through setters. The short
 * constructor leaves all three tokens null and both flags false. The full constructor takes the
 * tokens and isNew, and always starts resubscribe as false. toString prints every field except
 * isNew.
 */
package ru.elletra.push.sdk.model.subscription;

import androidx.annotation.Keep;

@Keep
public class Subscription {
    private final String clientId;
    private final String deviceId;
    private final String address;
    private final String osVersion;
    private final String vendorInfo;

    /**
     * Provider tokens are the only mutable strings; any of them may stay null if it is never set.
     */
    private String googleToken;
    private String huaweiToken;
    private String xiaomiToken;

    /**
     * Read through resubscribe() rather than a get/is accessor; it is false after either
     * constructor until setResubscribe is called.
     */
    private boolean resubscribe;
    private boolean isNew;

    /**
     * Tokens are not taken here, so they start null and must be filled through the setters;
     * resubscribe and isNew take Java's default false.
     */
    public Subscription(
            String clientId,
            String deviceId,
            String address,
            String osVersion,
            String vendorInfo
    ) {
        this.clientId = clientId;
        this.deviceId = deviceId;
        this.address = address;
        this.osVersion = osVersion;
        this.vendorInfo = vendorInfo;
    }

    public Subscription(
            String clientId,
            String deviceId,
            String address,
            String osVersion,
            String vendorInfo,
            String googleToken,
            String huaweiToken,
            String xiaomiToken,
            boolean isNew
    ) {
        this.clientId = clientId;
        this.deviceId = deviceId;
        this.address = address;
        this.osVersion = osVersion;
        this.vendorInfo = vendorInfo;
        this.googleToken = googleToken;
        this.huaweiToken = huaweiToken;
        this.xiaomiToken = xiaomiToken;
        // Set explicitly, so a freshly built full subscription never asks for resubscription,
        // whatever the token values.
        this.resubscribe = false;
        this.isNew = isNew;
    }

    public String getAddress() {
        return address;
    }

    public String getClientId() {
        return clientId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getGoogleToken() {
        return googleToken;
    }

    public String getHuaweiToken() {
        return huaweiToken;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getVendorInfo() {
        return vendorInfo;
    }

    public String getXiaomiToken() {
        return xiaomiToken;
    }

    public boolean isNew() {
        return isNew;
    }

    /**
     * Named without a get/is prefix, so bean-style tooling will not see it as the accessor for the
     * resubscribe field.
     */
    public boolean resubscribe() {
        return resubscribe;
    }

    public void setGoogleToken(String googleToken) {
        this.googleToken = googleToken;
    }

    public void setHuaweiToken(String huaweiToken) {
        this.huaweiToken = huaweiToken;
    }

    public void setNew(boolean isNew) {
        this.isNew = isNew;
    }

    public void setResubscribe(boolean resubscribe) {
        this.resubscribe = resubscribe;
    }

    public void setXiaomiToken(String xiaomiToken) {
        this.xiaomiToken = xiaomiToken;
    }

    /**
     * Output includes all three tokens and resubscribe but not isNew, so two instances differing
     * only in isNew print identically.
     */
    @Override
    public String toString() {
        return "Subscription{"
                + "clientId='" + clientId + '\''
                + ", deviceId='" + deviceId + '\''
                + ", address='" + address + '\''
                + ", osVersion='" + osVersion + '\''
                + ", vendorInfo='" + vendorInfo + '\''
                + ", googleToken='" + googleToken + '\''
                + ", huaweiToken='" + huaweiToken + '\''
                + ", xiaomiToken='" + xiaomiToken + '\''
                + ", resubscribe=" + resubscribe
                + '}';
    }
}
