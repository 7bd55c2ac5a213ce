/*
 * Unwraps ASN.1-encoded key material into key objects using two parallel decoders. The two differ
 * only in the result type they build.
 */
package engine.support;

import asn1.Asn1Object;
import asn1.Asn1Sequence;
import asn1.OctetString;

public final class DecoderSupport {

    public final int size;

    public DecoderSupport(int i) {
        this.size = i;
    }

    /**
     * A sequence yields its first two elements as octet-string bytes, and any later elements are
     * ignored. Any other object is read as a single octet string. Any exception during parsing or
     * conversion falls back to the undecoded bytes, so malformed input never throws here.
     */
    public static keydecode.DecodedKey decodeEntry(keydecode.Algorithm algorithm, asn1.Encoded encoded) {
        try {
            Asn1Object object = Asn1Object.parse(encoded.getBytes());
            if (object instanceof Asn1Sequence) {
                Asn1Sequence sequence = Asn1Sequence.from(object);
                return new keydecode.DecodedKey(algorithm,
                        OctetString.from(sequence.get(0)).bytes,
                        OctetString.from(sequence.get(1)).bytes);
            }
            return new keydecode.DecodedKey(algorithm, OctetString.from(object).bytes);
        } catch (Exception e) {
            return new keydecode.DecodedKey(algorithm, encoded.getBytes());
        }
    }

    /**
     * Uses the same branches and fallback as decodeEntry, but builds a ProviderKey from the spec.
     */
    public static keyprovider.ProviderKey decodeSignedEntry(keyprovider.ProviderSpec spec, asn1.Encoded encoded) {
        try {
            Asn1Object object = Asn1Object.parse(encoded.getBytes());
            if (object instanceof Asn1Sequence) {
                Asn1Sequence sequence = Asn1Sequence.from(object);
                return new keyprovider.ProviderKey(spec,
                        OctetString.from(sequence.get(0)).bytes,
                        OctetString.from(sequence.get(1)).bytes);
            }
            return new keyprovider.ProviderKey(spec, OctetString.from(object).bytes);
        } catch (Exception e) {
            return new keyprovider.ProviderKey(spec, encoded.getBytes());
        }
    }

}
