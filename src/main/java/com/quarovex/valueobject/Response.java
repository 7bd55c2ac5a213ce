/*
 * Generic JSON page wrapper holding a total under the key "total" and the entries under the key
 * "list". Both are returned as is and may be null if the key is missing.
 */
package com.quarovex.valueobject;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Response<T> {
    @SerializedName("total")
    Integer total;

    @SerializedName("list")
    List<T> items;

    public List<T> getItems() { return items; }

    public Integer getTotal() { return total; }

}
