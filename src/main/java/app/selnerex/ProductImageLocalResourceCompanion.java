package app.selnerex;

public final class ProductImageLocalResourceCompanion {
    /**
     * Always returns the shared INSTANCE. No serializer is created per call.
     */
    public bn.a_2 serializer() {
        return ProductImageLocalResourceSerializer.INSTANCE;
    }
}
