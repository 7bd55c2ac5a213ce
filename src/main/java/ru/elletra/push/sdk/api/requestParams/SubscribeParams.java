/*
 * Carries the body of a subscribe request: the address, OS and vendor descriptors and push tokens,
 * plus the public key that SignatureProvider returns for this context and address. The key lets
 * the server check later requests signed for the same address.
 */
package ru.elletra.push.sdk.api.requestParams;

import android.content.Context;

import androidx.annotation.Keep;

import crypto.SignatureProvider;

/**
 * Keeps the class and its fields from being stripped or renamed by code shrinking, so reflective
 * serialization still sees the field names.
 */
@Keep
public class SubscribeParams {

    private final String address;
    private final String osType;
    private final String osVersion;
    private final String vendorInfo;
    private final String pubKey;
    private final String[] tokens;

    public SubscribeParams(Context context, String address, String osType, String osVersion, String vendorInfo, String[] tokens) {
        this.address = address;
        this.osType = osType;
        this.osVersion = osVersion;
        this.vendorInfo = vendorInfo;
        // The key is looked up once, during construction, from the provider instance obtained for
        // this context and address.
        this.pubKey = SignatureProvider.getInstance(context, address).getPublicKey(context);
        this.tokens = tokens;
    }

    public String getAddress() {
        return address;
    }

    public String getOsType() {
        return osType;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getPubKey() {
        return pubKey;
    }

    /**
     * Returns the same array the constructor received, so any change to it shows up in this
     * object.
     */
    public String[] getTokens() {
        return tokens;
    }

    public String getVendorInfo() {
        return vendorInfo;
    }
}
