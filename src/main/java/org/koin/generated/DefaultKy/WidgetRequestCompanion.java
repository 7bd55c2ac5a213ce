package org.koin.generated.DefaultKy;

public final class WidgetRequestCompanion {
    /**
     * Returns the WidgetRequestSerializer singleton, which both encodes and decodes.
     */
    public final bn.a_2 serializer() {
        return WidgetRequestSerializer.INSTANCE;
    }
}
