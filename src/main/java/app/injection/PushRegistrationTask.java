/*
 * Defers a push device request: invoke() passes the captured token, timestamp, device id and
 * Device to the source's api.sendDevice and returns whatever that call returns. Kind 0 casts
 * source to SubscribeParams and any other kind casts it to UnsubscribeParams. Both branches send
 * the same four values in the same order.
 */
package app.injection;

import com.fensanix.sdk.model.pojo.push.Device;
import kotlin.jvm.functions.Function0;

public final class PushRegistrationTask implements Function0 {
    public final int kind;
    public final Object source;
    public final String token;
    public final long timestamp;
    public final String deviceId;
    public final Device device;

    /**
     * All values are fixed here, so invoke() sends them as given even if it is called much later.
     * A source that does not match kind fails with ClassCastException only when invoke() runs.
     */
    public PushRegistrationTask(Object source, String token, long timestamp, String deviceId, Device device, int kind) {
        this.kind = kind;
        this.source = source;
        this.token = token;
        this.timestamp = timestamp;
        this.deviceId = deviceId;
        this.device = device;
    }

    @Override
    public final Object invoke() {
        switch (kind){
            case 0:
                final SubscribeParams subscribeParams = (SubscribeParams) source;
                final Device deviceToRegister = this.device;
                final String bearerToken = token;
                final long timestampForRequest = timestamp;
                final String sessionId = deviceId;
                return subscribeParams.api.sendDevice(bearerToken, timestampForRequest, sessionId, deviceToRegister);
            default:
                final UnsubscribeParams unsubscribeParams = (UnsubscribeParams) source;
                final Device deviceToUnregister = this.device;
                final String authToken = token;
                final long currentTime = timestamp;
                final String device = deviceId;
                return unsubscribeParams.api.sendDevice(authToken, currentTime, device, deviceToUnregister);
        }
    }
}
