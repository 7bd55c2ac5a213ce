/*
 * Shared, named KeyParams constants, each wrapping its own new KeyParameter built from a size
 * number and a kind number (1 or 2). The constants come in pairs, and later groups repeat earlier
 * arguments: bits16Kind1A, B, C and D are all built from (16, 1). KeyParams does not override
 * equals, so these constants differ even when their arguments match. Code that compares KeyParams
 * therefore tells them apart by instance, not by arguments. EncodedPublicKey and EncodedPrivateKey
 * read getSize() from the wrapped parameter to find the expected encoding length.
 */
package crypto.keys;

import crypto.params.KeyParameter;

public final class KeyParams {
    public static final KeyParams bits16Kind1A = new KeyParams(new KeyParameter(16, 1));
    public static final KeyParams bits16Kind1B = new KeyParams(new KeyParameter(16, 1));

    public static final KeyParams bits24Kind1A = new KeyParams(new KeyParameter(24, 1));
    public static final KeyParams bits24Kind1B = new KeyParams(new KeyParameter(24, 1));

    public static final KeyParams bits32Kind1A = new KeyParams(new KeyParameter(32, 1));
    public static final KeyParams bits32Kind1B = new KeyParams(new KeyParameter(32, 1));

    public static final KeyParams bits16Kind2A = new KeyParams(new KeyParameter(16, 2));
    public static final KeyParams bits16Kind2B = new KeyParams(new KeyParameter(16, 2));

    public static final KeyParams bits24Kind2A = new KeyParams(new KeyParameter(24, 2));
    public static final KeyParams bits24Kind2B = new KeyParams(new KeyParameter(24, 2));

    public static final KeyParams bits32Kind2A = new KeyParams(new KeyParameter(32, 2));
    public static final KeyParams bits32Kind2B = new KeyParams(new KeyParameter(32, 2));

    public static final KeyParams bits16Kind1C = new KeyParams(new KeyParameter(16, 1));
    public static final KeyParams bits16Kind1D = new KeyParams(new KeyParameter(16, 1));

    public static final KeyParams bits24Kind1C = new KeyParams(new KeyParameter(24, 1));
    public static final KeyParams bits24Kind1D = new KeyParams(new KeyParameter(24, 1));

    public static final KeyParams bits32Kind1C = new KeyParams(new KeyParameter(32, 1));
    public static final KeyParams bits32Kind1D = new KeyParams(new KeyParameter(32, 1));

    public static final KeyParams bits16Kind2C = new KeyParams(new KeyParameter(16, 2));
    public static final KeyParams bits16Kind2D = new KeyParams(new KeyParameter(16, 2));

    public static final KeyParams bits24Kind2C = new KeyParams(new KeyParameter(24, 2));
    public static final KeyParams bits24Kind2D = new KeyParams(new KeyParameter(24, 2));

    public static final KeyParams bits32Kind2C = new KeyParams(new KeyParameter(32, 2));
    public static final KeyParams bits32Kind2D = new KeyParams(new KeyParameter(32, 2));

    /**
     * Source of the size that the key classes use to split their encodings.
     */
    public final KeyParameter parameters;

    public KeyParams(KeyParameter parameters) {
        this.parameters = parameters;
    }
}
