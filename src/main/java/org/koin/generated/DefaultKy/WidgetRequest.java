package org.koin.generated.DefaultKy;

public final class WidgetRequest {
    public static final WidgetRequestCompanion Companion = new WidgetRequestCompanion();
    @com.google.gson.annotations.SerializedName("url")
    private final String url;
    @com.google.gson.annotations.SerializedName("urlLite")
    private final String urlLite;

    /**
     * url must not be null; urlLite may be null.
     */
    public WidgetRequest(String url, String urlLite) {
        url.getClass();
        this.url = url;
        this.urlLite = urlLite;
    }

    public static final void write(WidgetRequest self, en.b_2 output, fn.t0_2 serialDesc) {
        String url = self.url;
        hn.s_2 encoder = (hn.s_2) output;
        encoder.z(serialDesc, 0, url);
        // urlLite is written through the string serializer with whatever value it holds, including
        // null.
        encoder.n(serialDesc, 1, fn.e1_2.a, self.urlLite);
    }

    public WidgetRequest(int seen, String url, String urlLite) {
        // Both bits must be set. For example, seen 2 means url was missing and goes to the error
        // call.
        if (3 != (seen & 3)) {
            fn.r0_2.f(seen, 3, WidgetRequestSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.url = url;
        this.urlLite = urlLite;
    }
}
