/*
 * BaseParameters for a Presets, always passing false as the flag, holding ByteArrays.copy of the
 * given bytes.
 */
package messaging.presets;

import arrays.ByteArrays;

import params.BaseParameters;

public final class EncodedPayload extends BaseParameters {
    public final byte[] payload;

    public EncodedPayload(Presets presets, byte[] bytes) {
        super(presets, false);
        this.payload = ByteArrays.copy(bytes);
    }
}
