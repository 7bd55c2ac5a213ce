package crypto;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.HashMap;
import java.util.Map;

/**
 * The push SDK's request signing: one EC key pair per subscriber address, kept in the app's
 * private preferences. The public key goes to the server with the subscription; later requests
 * carry a SHA256withECDSA signature of the endpoint name and the request's data, Base64.
 */
public final class SignatureProvider {
    private static final Map<String, SignatureProvider> instances = new HashMap<>();

    private final String address;
    private KeyPair keyPair;

    private SignatureProvider(String address) {
        this.address = address;
    }

    public static synchronized SignatureProvider getInstance(Context context, String address) {
        SignatureProvider provider = instances.get(address);
        if (provider == null) {
            provider = new SignatureProvider(address);
            instances.put(address, provider);
        }
        return provider;
    }

    /** The address's public key, X.509 encoded, Base64 without line breaks. */
    public String getPublicKey(Context context) {
        return Base64.encodeToString(keys(context).getPublic().getEncoded(), Base64.NO_WRAP);
    }

    public String sign(Context context, String action, String data) {
        try {
            Signature signature = Signature.getInstance("SHA256withECDSA");
            signature.initSign(keys(context).getPrivate());
            signature.update((action + data).getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private synchronized KeyPair keys(Context context) {
        if (keyPair != null) return keyPair;
        SharedPreferences prefs = context.getApplicationContext()
                .getSharedPreferences("wings_push_keys", Context.MODE_PRIVATE);
        try {
            String pub = prefs.getString(address + ".public", null);
            String priv = prefs.getString(address + ".private", null);
            KeyFactory factory = KeyFactory.getInstance("EC");
            if (pub != null && priv != null) {
                PrivateKey privateKey = factory.generatePrivate(
                        new PKCS8EncodedKeySpec(Base64.decode(priv, Base64.NO_WRAP)));
                keyPair = new KeyPair(factory.generatePublic(
                        new java.security.spec.X509EncodedKeySpec(Base64.decode(pub, Base64.NO_WRAP))), privateKey);
            } else {
                KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
                generator.initialize(256);
                keyPair = generator.generateKeyPair();
                prefs.edit()
                        .putString(address + ".public", Base64.encodeToString(keyPair.getPublic().getEncoded(), Base64.NO_WRAP))
                        .putString(address + ".private", Base64.encodeToString(keyPair.getPrivate().getEncoded(), Base64.NO_WRAP))
                        .apply();
            }
            return keyPair;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
