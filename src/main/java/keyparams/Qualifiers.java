package keyparams;

/** What security.keys2.KeySource looks a public key up by. */
public interface Qualifiers {
}
