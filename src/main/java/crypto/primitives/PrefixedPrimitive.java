/*
 * Wraps a deterministic AEAD so its ciphertexts carry a key prefix. For any prefix type except
 * RAW, encryption puts prefixBytes in front of the inner output, and decryption checks that
 * prefix, strips it and hands the rest to the inner primitive. RAW passes both calls straight
 * through.
 */
package crypto.primitives;

import com.google.crypto.tink.proto.OutputPrefixType;

import com.google.crypto.tink.subtle.Bytes;

import java.security.GeneralSecurityException;
import java.util.Arrays;

import com.google.crypto.tink.CryptoFormat;
import com.google.crypto.tink.DeterministicAead;

import com.google.crypto.tink.internal.Util;

public final class PrefixedPrimitive implements DeterministicAead {
    public final byte[] prefixBytes;
    public final OutputPrefixType prefixType;
    public final DeterministicAead primitive;

    public PrefixedPrimitive(DeterministicAead primitive, OutputPrefixType prefixType, byte[] prefixBytes) {
        this.primitive = primitive;
        this.prefixType = prefixType;
        this.prefixBytes = prefixBytes;
    }

    @Override
    public final byte[] encryptDeterministically(byte[] plaintext, byte[] additionalData) throws GeneralSecurityException {
        // RAW is the only type tested, so TINK, CRUNCHY and LEGACY all take the prefixed path. For
        // example, a 5-byte prefix and a 32-byte inner ciphertext give 37 bytes.
        if (prefixType == OutputPrefixType.RAW) {
            return primitive.encryptDeterministically(plaintext, additionalData);
        } else {
            return Bytes.concat(prefixBytes, primitive.encryptDeterministically(plaintext, additionalData));
        }
    }

    @Override
    public final byte[] decryptDeterministically(byte[] ciphertext, byte[] additionalData) throws GeneralSecurityException {
        if (prefixType == OutputPrefixType.RAW) {
            return primitive.decryptDeterministically(ciphertext, additionalData);
        } else if (!Util.isPrefix(prefixBytes, ciphertext)) {
            throw new GeneralSecurityException("wrong prefix");
        } else {
            // Drop the 5-byte output prefix before decrypting
            byte[] unprefixedCiphertext = Arrays.copyOfRange(ciphertext, CryptoFormat.NON_RAW_PREFIX_SIZE, ciphertext.length);
            return primitive.decryptDeterministically(unprefixedCiphertext, additionalData);
        }
    }
}
