package crypto.params;

/** A key's size and kind, as crypto.keys.KeyParams lists them. */
public final class KeyParameter {
    private final int size;
    public final int kind;

    public KeyParameter(int size, int kind) {
        this.size = size;
        this.kind = kind;
    }

    public int getSize() {
        return size;
    }
}
