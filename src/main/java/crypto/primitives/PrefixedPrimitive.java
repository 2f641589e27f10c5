package crypto.primitives;

import proto.OutputPrefixType;

import bytes.Prefixer;

import java.security.GeneralSecurityException;
import java.util.Arrays;

import api.Primitive;

import registry.Utils;

/**
 * Wraps a primitive. For every prefix type except RAW, ciphertexts carry prefixBytes in front.
 */
public final class PrefixedPrimitive implements Primitive {
    /**
     * Must be exactly 5 bytes long, because decrypt strips a fixed 5 bytes after matching. For
     * example, a 25-byte ciphertext passes 20 bytes on.
     */
    public final byte[] prefixBytes;
    public final OutputPrefixType prefixType;
    public final Primitive primitive;

    public PrefixedPrimitive(Primitive primitive, OutputPrefixType prefixType, byte[] prefixBytes) {
        this.primitive = primitive;
        this.prefixType = prefixType;
        this.prefixBytes = prefixBytes;
    }

    @Override
    public final byte[] encrypt(byte[] plaintext, byte[] additionalData) throws GeneralSecurityException {
        if (prefixType == OutputPrefixType.RAW) {
            return primitive.encrypt(plaintext, additionalData);
        } else {
            // Output is prefixBytes followed by the inner ciphertext.
            return Prefixer.prepend(prefixBytes, primitive.encrypt(plaintext, additionalData));
        }
    }

    @Override
    public final byte[] decrypt(byte[] ciphertext, byte[] additionalData) throws GeneralSecurityException {
        if (prefixType == OutputPrefixType.RAW) {
            return primitive.decrypt(ciphertext, additionalData);
        } else if (!Utils.isPrefix(prefixBytes, ciphertext)) {
            throw new GeneralSecurityException("wrong prefix");
        } else {
            // Drop the 5-byte output prefix before decrypting
            byte[] unprefixedCiphertext = Arrays.copyOfRange(ciphertext, 5, ciphertext.length);
            return primitive.decrypt(unprefixedCiphertext, additionalData);
        }
    }
}
