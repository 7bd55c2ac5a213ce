/*
 * JSON flag read from the key "need_update". It is false when the key is absent.
 */
package com.quarovex.valueobject;

import com.google.gson.annotations.SerializedName;

public class Update {

    @SerializedName("need_update")
    private boolean needUpdate;

    public boolean isNeedUpdate() {
        return needUpdate;
    }

}
