package feedback.ui

import com.android.volley.Response
import com.android.volley.VolleyError
import io.reactivex.SingleEmitter

/**
 * The campaigns request's listeners (deliveryaddress.ScreenCallbackHandler): kind 2 hands the
 * answer to [emitter], kind 3 the request's error.
 */
class CampaignsResponseListener(
    private val emitter: SingleEmitter<Any>,
    private val kind: Int,
) : Response.Listener<Any>, Response.ErrorListener {

    override fun onResponse(response: Any) {
        if (kind == 2) emitter.onSuccess(response)
    }

    override fun onErrorResponse(error: VolleyError) {
        if (kind == 3) emitter.tryOnError(error)
    }
}
