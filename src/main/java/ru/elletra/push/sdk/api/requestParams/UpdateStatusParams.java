/*
 * Reports a status for one message and signs it during construction under the "notifications"
 * label. The signed text is the address, message id and status, plus the cloud type when there is
 * one. Every field is final, so the signature keeps matching the stored values.
 */
package ru.elletra.push.sdk.api.requestParams;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Keep;

import crypto.SignatureProvider;

@Keep
public class UpdateStatusParams {

    private final String address;
    private final String cloudType;
    private final String messageId;
    private final String signature;
    private final String status;

    public UpdateStatusParams(Context context, String address, String messageId, String status, String cloudType) {
        this.address = address;
        this.messageId = messageId;
        this.status = status;
        this.cloudType = cloudType;

        // A null or empty cloudType is left out of the signed string entirely. For example, "a",
        // "m1", "read" signs "am1read", and cloud type "x" makes it "am1readx". The receiver has
        // to rebuild the string the same way to verify it.
        signature = TextUtils.isEmpty(cloudType)
                ? SignatureProvider.getInstance(context, address).sign(context, "notifications",
                String.format("%s%s%s", address, messageId, status))
                : SignatureProvider.getInstance(context, address).sign(context, "notifications",
                String.format("%s%s%s%s", address, messageId, status, cloudType));
    }


    public String getAddress() {
        return address;
    }

    public String getCloudType() {
        return cloudType;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getSignature() {
        return signature;
    }

    public String getStatus() {
        return status;
    }

    @Override
    public String toString() {
        // The output includes the signature, so logging this object writes the signature into the
        // log.
        return "UpdateStatusParams{" +
                "address='" + address + '\'' +
                ", messageId='" + messageId + '\'' +
                ", status='" + status + '\'' +
                ", cloudType='" + cloudType + '\'' +
                ", signature='" + signature + '\'' +
                '}';
    }
}
