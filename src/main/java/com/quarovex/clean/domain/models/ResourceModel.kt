/*
 * Sealed result wrapper: Success holds data, Loading holds only a flag, and Error holds a message
 * plus optional data.
 */
package com.quarovex.clean.domain.models

sealed class ResourceModel<T>(val data: T? = null, val message: String? = null) {

    class Success<T>(data: T): ResourceModel<T>(data)
    class Loading<T>(val isLoading: Boolean = true): ResourceModel<T>()
    class Error<T>(message: String, data: T? = null): com.quarovex.clean.domain.models.ResourceModel<T>(data, message)
}
