/*
 * BaseParameters subclass with a mutable byte array payload, null until assigned.
 */
package messaging.presets;

import params.BaseParameters;

public final class BytePayload extends BaseParameters {
    public byte[] payload;

    public BytePayload(Object source, boolean flag) {
        super(source, flag);
    }
}
