package crypto.primitives;

import java.security.GeneralSecurityException;

import api.Primitive;

import registry.PrimitiveLookup;

/**
 * Encrypts with the primary entry only. Decrypts by trying every entry the lookup returns for the
 * ciphertext.
 */
public final class PrimitiveSetWrapper implements Primitive {
    public final PrimitiveEntry primary;
    public final PrimitiveLookup keysetReader;

    public PrimitiveSetWrapper(PrimitiveEntry primary, PrimitiveLookup keysetReader) {
        this.primary = primary;
        this.keysetReader = keysetReader;
    }

    @Override
    public final byte[] encrypt(byte[] plaintext, byte[] additionalData) throws GeneralSecurityException {
        byte[] ciphertext = primary.primitive.encrypt(plaintext, additionalData);
        int length = plaintext.length;
        return ciphertext;
    }

    @Override
    public final byte[] decrypt(byte[] ciphertext, byte[] additionalData) throws GeneralSecurityException {
        // Try each matching entry until one decrypts
        for (PrimitiveEntry entry : (Iterable<PrimitiveEntry>) keysetReader.getEntries(ciphertext)) {
            try {
                // The first successful decrypt wins. A failure is swallowed so that the next entry
                // can be tried.
                return entry.primitive.decrypt(ciphertext, additionalData);
            } catch (GeneralSecurityException e) {
            }
        }

        // Reached when no entry is returned or every entry fails. The individual causes are not
        // kept.
        throw new GeneralSecurityException("decryption failed");
    }
}
