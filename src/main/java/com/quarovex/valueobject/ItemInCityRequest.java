/*
 * Builds a list of ids that Gson serializes under the key "$in". Ids are added one at a time
 * through addToList or replaced wholesale through set$in.
 */
package com.quarovex.valueobject;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ItemInCityRequest {

    @SerializedName("$in")
    private List<Long> $in = new ArrayList<>();

    public void addToList(Long id) {
        $in.add(id);
    }

    public List<Long> get$in() {
        return $in;
    }

    public void set$in(List<Long> $in) {
        this.$in = $in;
    }

    /**
     * Serializes only the list, not the wrapping object. For example, ids 1 and 2 give [1,2]
     * rather than {"$in":[1,2]}.
     */
    @Override
    public String toString() {
        Gson gson = new Gson();
        return gson.toJson($in);
    }

}
