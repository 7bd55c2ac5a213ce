/*
 * Signs a subscriber update under the "subscriber/update" label. The signed text is the current
 * address, then the new address if one is given, then every attribute key and value run together.
 */
package ru.elletra.push.sdk.api.requestParams;

import android.content.Context;

import androidx.annotation.Keep;

import java.util.Map;
import java.util.TreeMap;

import crypto.SignatureProvider;

@Keep
public class UpdateSubscriberParams {

    private final String address;
    /**
     * Stays null when the constructor gets no attribute map.
     */
    private TreeMap<String, String> attributes;
    private String updateAddress;
    private final String signature;

    /*
    * Параметры запроса
    *
    * currentAddress - текущий адрес абонента, для которого обновляются данные
    * updateAddress  - новый адрес, если требуется изменить
    * attributes     - произвольный набор параметров, которые передаёт клиент
    */
    public UpdateSubscriberParams(Context context, String currentAddress, String updateAddress, TreeMap<String, String> attributes) {
        this.address = currentAddress;

        StringBuilder sb = new StringBuilder();

        // A TreeMap iterates in ascending key order, so the concatenation does not depend on
        // insertion order: {b=2, a=1} gives "a1b2". A null map adds an empty string.
        if (attributes != null) {
            for (Map.Entry<String, String> entry : attributes.entrySet()) {
                sb.append(entry.getKey());
                sb.append(entry.getValue());
            }
            this.attributes = attributes;
        }

        // Only null leaves out the new address. An empty string takes the else branch and is
        // stored, but adds nothing to the signed text.
        if (updateAddress == null) {
            signature = SignatureProvider.getInstance(context, currentAddress)
                    .sign(context, "subscriber/update", String.format("%s%s", currentAddress, sb));
        } else {
            this.updateAddress = updateAddress;
            signature = SignatureProvider.getInstance(context, currentAddress)
                    .sign(context, "subscriber/update", String.format("%s%s%s", currentAddress, updateAddress, sb));
        }
    }

    public String getAddress() {
        return address;
    }

    /**
     * Returns the caller's own map; changing it after construction makes it differ from what was
     * signed.
     */
    public TreeMap<String, String> getAttributes() {
        return attributes;
    }

    public String getSignature() {
        return signature;
    }

    public String getUpdateAddress() {
        return updateAddress;
    }
}
