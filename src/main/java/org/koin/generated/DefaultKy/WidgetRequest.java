/*
 * Request body with a required url and a nullable urlLite. Gson names both fields through
 * annotations. write and the constructor that takes a seen mask are what WidgetRequestSerializer
 * calls when encoding and decoding.
 */
package org.koin.generated.DefaultKy;

public final class WidgetRequest {
    public static final WidgetRequestCompanion Companion = new WidgetRequestCompanion();
    @com.google.gson.annotations.SerializedName("url")
    private final String url;
    @com.google.gson.annotations.SerializedName("urlLite")
    private final String urlLite;

    public WidgetRequest(String url, String urlLite) {
        // A null url throws here; urlLite may be null.
        url.getClass();
        this.url = url;
        this.urlLite = urlLite;
    }

    /**
     * Writes both elements every time: url as a string at index 0, and urlLite at index 1 even
     * when it is null.
     */
    public static final void write(WidgetRequest self, kotlinx.serialization.encoding.CompositeEncoder output, kotlinx.serialization.internal.PluginGeneratedSerialDescriptor serialDesc) {
        String url = self.url;
        kotlinx.serialization.encoding.CompositeEncoder encoder = output;
        encoder.encodeStringElement(serialDesc, 0, url);
        encoder.encodeNullableSerializableElement(serialDesc, 1, kotlinx.serialization.internal.StringSerializer.INSTANCE, self.urlLite);
    }

    public WidgetRequest(int seen, String url, String urlLite) {
        // Both bits must be set. For example, seen=1 (urlLite never decoded) fails against mask 3
        // and raises the missing field exception.
        if (3 != (seen & 3)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 3, WidgetRequestSerializer.INSTANCE.getDescriptor());
        }
        this.url = url;
        this.urlLite = urlLite;
    }
}
