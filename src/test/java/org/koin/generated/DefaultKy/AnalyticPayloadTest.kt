package org.koin.generated.DefaultKy

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class AnalyticPayloadTest {
    @Test
    fun eventHeadersAreItsFieldsWithoutTheTypeKey() {
        val event = OffersEvent(eventType = "Show", widgetName = "offers")
        val headers = event.getHeaders()
        assertEquals("Show", headers["eventType"])
        assertEquals("offers", headers["widgetName"])
        assertEquals("SID", headers["authType"])
        assertFalse(headers.containsKey("type"))
        assertEquals("SID_ELK_Offer widget", event.getToken())
    }

    @Test
    fun eventBodyIsTheConcreteClassJson() {
        val body = ErrorEvent2("Show", "network", null, null, "partner", null).getClientId()
        assertTrue(body, body.contains("\"errorType\":\"network\""))
        assertTrue(body, body.contains("\"sdkVersion\":\"android_1.8.16\""))
        assertFalse(body, body.contains("\"type\""))
    }
}
