/*
 * Records a tag and extra parameters with a mutable timestamp.
 */
package com.quarovex.valueobject

class LastSuccess(
    var tag: String,
    var extraParams: String,
    var timestamp: Long
) {
    
    companion object {
        /**
         * Stamps the current time in whole seconds, so 1234567 ms becomes 1234.
         */
        fun instance(tag: String, extraParams: String): LastSuccess {
            return LastSuccess(
                tag, extraParams, System.currentTimeMillis() / 1000
            )
        }
    }
}
