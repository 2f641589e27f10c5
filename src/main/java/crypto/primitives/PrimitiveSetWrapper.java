/*
 * Presents a set of deterministic AEAD entries as one primitive. Encryption always uses the
 * primary entry. Decryption tries each entry whose prefix matches the ciphertext and returns the
 * first success.
 */
package crypto.primitives;

import java.security.GeneralSecurityException;

import com.google.crypto.tink.DeterministicAead;

import com.google.crypto.tink.internal.PrefixMap;

public final class PrimitiveSetWrapper implements DeterministicAead {
    public final PrimitiveEntry primary;
    public final PrefixMap<PrimitiveEntry> entriesByPrefix;

    public PrimitiveSetWrapper(PrimitiveEntry primary, PrefixMap<PrimitiveEntry> entriesByPrefix) {
        this.primary = primary;
        this.entriesByPrefix = entriesByPrefix;
    }

    @Override
    public final byte[] encryptDeterministically(byte[] plaintext, byte[] additionalData) throws GeneralSecurityException {
        return primary.primitive.encryptDeterministically(plaintext, additionalData);
    }

    @Override
    public final byte[] decryptDeterministically(byte[] ciphertext, byte[] additionalData) throws GeneralSecurityException {
        // Try each matching entry until one decrypts
        for (PrimitiveEntry entry : entriesByPrefix.getAllWithMatchingPrefix(ciphertext)) {
            try {
                // The whole ciphertext, prefix included, goes to each entry, so an entry's
                // primitive must deal with its own prefix, as PrefixedPrimitive does.
                return entry.primitive.decryptDeterministically(ciphertext, additionalData);
            } catch (GeneralSecurityException e) {
            }
        }

        // Reached when no entry matches the prefix or every matching entry threw; the individual
        // errors are discarded.
        throw new GeneralSecurityException("decryption failed");
    }
}
