package app.selnerex;

public final class ProductImageNetworkImageCompanion {
    /**
     * Always returns the shared INSTANCE, never a new serializer.
     */
    public bn.a_2 serializer() {
        return ProductImageNetworkImageSerializer.INSTANCE;
    }
}
