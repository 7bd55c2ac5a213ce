/*
 * Manages keys in the Android Keystore under aliases that KeyAliasEncoder derives from a key URI.
 * createKeyIfAbsent generates a key only when its alias is missing. createAndTestKey wraps the
 * alias in a Qualifiers object and proves it with an encrypt/decrypt round trip before returning
 * it. Both methods hold the shared LOCK, so checking, generating and testing keys do not
 * interleave between them.
 */
package app.keyset;

import com.google.crypto.tink.internal.j0_2;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.ShortBufferException;

import app.keyset.alias.KeyAliasEncoder;

import app.datastore.KeystoreCleaner;

public abstract class AndroidKeystoreKeys {
    public static final Object LOCK = new Object();

    public static boolean createKeyIfAbsent(String keyUri) throws GeneralSecurityException {
        boolean created;
        synchronized (LOCK) {
            String alias = KeyAliasEncoder.encode(keyUri);
            KeyStore keyStore = null;
            try {
                keyStore = KeyStore.getInstance("AndroidKeyStore");
                // The keystore must be loaded, here with no parameters, before containsAlias can
                // be queried.
                keyStore.load((KeyStore.LoadStoreParameter) null);
                // An existing alias leaves its key untouched, so repeated calls for one URI report
                // true at most once, on the call that generated the key.
                if (keyStore.containsAlias(alias)) {
                    created = false;
                } else {
                    KeystoreCleaner.generateKey(alias);
                    created = true;
                }
                return created;
            } catch (IOException e) {
                throw new GeneralSecurityException(e);
            }
        }
    }

    public static Qualifiers createAndTestKey(String keyUri) throws InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, ShortBufferException {
        Qualifiers qualifiers;
        try {
            synchronized (LOCK) {
                qualifiers = new Qualifiers(KeyAliasEncoder.encode(keyUri));
                // Ten bytes from j0_2.a serve as the test plaintext, paired with empty associated
                // data.
                byte[] plaintext = j0_2.a(10);
                byte[] aad = new byte[0];
                // If decrypting the fresh ciphertext does not give back the same bytes, the key is
                // unusable and a KeyStoreException is raised.
                if (!Arrays.equals(plaintext, qualifiers.decrypt(qualifiers.encrypt(plaintext, aad), aad))) {
                    throw new KeyStoreException("cannot use Android Keystore: encryption/decryption of non-empty message and empty aad returns an incorrect result");
                }
            }
            return qualifiers;
        } catch (Exception e) {
            // An IOException can still surface here without being declared by the calls above
            if (e instanceof IOException) {
                // GeneralSecurityException is not among the declared exceptions, so sneakyThrow
                // rethrows it unchecked; its return type lets this be written as a throw
                // statement.
                throw AndroidKeystoreKeys.<RuntimeException>sneakyThrow(new GeneralSecurityException(e));
            }
            throw e;
        }
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
