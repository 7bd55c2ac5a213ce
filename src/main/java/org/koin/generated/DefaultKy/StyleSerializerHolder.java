package org.koin.generated.DefaultKy;

public final class StyleSerializerHolder {
    /**
     * Always returns the shared HotKeyEventSerializer singleton on each call.
     */
    public final bn.a_2 serializer() {
        return HotKeyEventSerializer.INSTANCE;
    }
}
