/*
 * Gson model of a subscriber record returned by the server. It holds the address, the OS and
 * vendor descriptors, and a SubscriberAttributes object read from the "attributes" key.
 */
package ru.elletra.push.sdk.api.response;

import androidx.annotation.Keep;

import attributes.SubscriberAttributes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class SubscriberInfo {

    @SerializedName("address") @Expose
    private final String address;
    @SerializedName("osType") @Expose
    private final String osType;
    @SerializedName("osVersion") @Expose
    private final String osVersion;
    @SerializedName("vendorInfo") @Expose
    private final String vendorInfo;
    /**
     * The only field that is not final. Within this class only the constructor assigns it, and
     * Gson fills it during deserialization.
     */
    @SerializedName("attributes") @Expose
    private SubscriberAttributes attributes;

    public SubscriberInfo(String address, String osType, String osVersion, String vendorInfo, SubscriberAttributes attributes) {
        this.address = address;
        this.osType = osType;
        this.osVersion = osVersion;
        this.vendorInfo = vendorInfo;
        this.attributes = attributes;
    }

    public String getAddress() {
        return address;
    }

     public SubscriberAttributes getAttributes() {
        return attributes;
    }

    public String getOsType() {
        return osType;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getVendorInfo() {
        return vendorInfo;
    }

    @Override
    public String toString() {
        // Reads attributes through getAttributes, so the text is whatever
        // SubscriberAttributes.toString returns, or "null" when the field is unset.
        return "SubscriberInfo{" +
                "address='" + address + '\'' +
                ", osType='" + osType + '\'' +
                ", osVersion='" + osVersion + '\'' +
                ", vendorInfo='" + vendorInfo + '\'' +
                ", attributes=" + getAttributes() +
                '}';
    }
}
