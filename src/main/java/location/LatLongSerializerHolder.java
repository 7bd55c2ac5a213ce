package location;

public final class LatLongSerializerHolder {
    /**
     * Always returns the shared LatLongSerializer instance.
     */
    public final bn.a_2 serializer() {
        return LatLongSerializer.INSTANCE;
    }
}
