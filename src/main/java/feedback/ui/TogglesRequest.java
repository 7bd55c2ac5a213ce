/*
 * Parses a toggles response body into a GetTogglesResponse that carries its togglesStatus flag.
 */
package feedback.ui;

import feedback.shared.sdk.api.network.entities.GetTogglesResponse;

import kotlinx.coroutines.CancellableContinuationImpl;

import org.json.JSONException;
import org.json.JSONObject;

public final class TogglesRequest extends JsonRequest {
   @Override
   public final Object parseResponse(String responseString) throws JSONException {
      JSONObject json = new JSONObject(responseString);
      // optBoolean gives false when the key is missing or is not a boolean, while a body that is
      // not a JSON object throws JSONException.
      return new GetTogglesResponse(json.optBoolean("togglesStatus"));
   }

   public TogglesRequest(String url, CancellableContinuationImpl continuation) {
      super(url, continuation);
   }
}
