/*
 * Gson TypeToken subclass that captures the generic type List<Any> for deserialization.
 */
package com.quarovex.api.mockData

import com.google.gson.reflect.TypeToken

class MockResponseListType : TypeToken<List<Any>>() {
}
