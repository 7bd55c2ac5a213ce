package app.selnerex;

public final class ProductImageCompanion {
    /**
     * Returns the serializer cached on ProductImage rather than building one per call.
     */
    public bn.a_2 serializer() {
        return (bn.a_2) ((qj.i_2) ProductImage.cachedSerializer).getValue();
    }
}
