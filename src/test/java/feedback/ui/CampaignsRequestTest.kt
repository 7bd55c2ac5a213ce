package feedback.ui

import backend.BackendServer
import com.android.volley.Response
import com.android.volley.NetworkResponse
import feedback.shared.sdk.api.network.entities.CampaignType
import feedback.shared.sdk.api.network.entities.FieldType
import feedback.shared.sdk.api.network.entities.GetCampaignsResponse
import feedback.shared.sdk.api.network.entities.PageType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The SDK's campaigns call (ObjectRequest, a GET read by Gson) against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class CampaignsRequestTest {

    @After
    fun stop() = BackendServer.stop()

    @Test
    fun campaignsOfTheAppIdAreFetchedAndRead() {
        val port = BackendServer.start(0)
        var answer: Any? = null
        val request = ObjectRequest(
            0, "http://127.0.0.1:$port/v1/mobile/campaigns/ixrenia-app?uid=u1&language=en-US",
            GetCampaignsResponse::class.java,
            Response.Listener<Any> { answer = it }, Response.ErrorListener { answer = it },
        )
        // What Volley's network thread hands the request (its HTTP stacks need Apache HTTP classes, not in Robolectric's android.jar).
        val body = java.net.URL(request.url).readBytes()
        val parsed = request.parseNetworkResponse(NetworkResponse(body))
        assertEquals(null, parsed.error?.cause)
        request.deliverResponse(parsed.result)
        val campaigns = (answer as GetCampaignsResponse).campaigns
        assertEquals(listOf(101), campaigns.map { it.id })
        assertEquals(CampaignType.BOTTOM_SHEET, campaigns[0].type)
        assertEquals(listOf(PageType.REGULAR, PageType.LAST), campaigns[0].pages.map { it.type })
        assertEquals(FieldType.RATING, campaigns[0].pages[0].fields[0].type)
        // An empty answer (read as null, which the listeners refuse) goes to the error listener.
        assertTrue(request.parseNetworkResponse(NetworkResponse(ByteArray(0))).error is com.android.volley.ParseError)
    }

    @Test
    fun aCampaignStartedBySeveralEventsIsReadWithEachOfThem() {
        val request = ObjectRequest(0, "http://127.0.0.1/v1/mobile/campaigns/local", GetCampaignsResponse::class.java,
            Response.Listener<Any> {}, Response.ErrorListener {})
        val body = """{"campaigns": [{"id": 103, "type": "bottom_sheet", "pages": [], "targeting": {"trigger":
            {"value": ["CartView", "ProductView"], "counts": 1, "enabled": true, "isMultiVisited": true}}}]}"""
        val parsed = request.parseNetworkResponse(NetworkResponse(body.toByteArray()))
        assertEquals(null, parsed.error?.cause)
        val trigger = (parsed.result as GetCampaignsResponse).campaigns.single().targeting!!.trigger!!
        assertEquals(listOf("CartView", "ProductView"), trigger.value.stringArray.toList())
    }
}
