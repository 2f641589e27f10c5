/*
 * Runs the crypto.primitives wrapper as a printed walk-through. Ciphertexts from two keysets that
 * share keys but differ in primary are decrypted by one wrapper, a changed byte is refused, and a
 * key survives PrimitiveRegistry serialization. Each step prints its result before asserting it,
 * so a failing run shows how far it got.
 */
package examples;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.crypto.tink.InsecureSecretKeyAccess;
import com.google.crypto.tink.KeysetHandle;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.daead.AesSivKey;
import com.google.crypto.tink.daead.AesSivParameters;
import com.google.crypto.tink.daead.AesSivParameters.Variant;
import com.google.crypto.tink.daead.DeterministicAeadConfig;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.subtle.Hex;

import crypto.primitives.Keysets;
import crypto.primitives.PrimitiveRegistry;
import crypto.primitives.PrimitiveSetWrapper;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import org.junit.Test;

/**
 * Example: `mvn -q test -Dtest=CryptoExample`. Encrypts two messages under the two keys of a Tink
 * keyset through PrimitiveSetWrapper, decrypts both, shows a tampered ciphertext refused and
 * round-trips an AES-SIV key through PrimitiveRegistry's serializer and parser.
 */
public class CryptoExample {
    @Test
    public void run() throws GeneralSecurityException {
        // Registration has to come before generateEntryFromParameters, which needs the AES-SIV key
        // support that register installs.
        DeterministicAeadConfig.register();
        // The same associated data must be passed to encrypt and decrypt; any other value makes
        // decryption fail.
        byte[] ad = "receipt".getBytes(StandardCharsets.UTF_8);
        KeysetHandle first = KeysetHandle.newBuilder()
                .addEntry(KeysetHandle.generateEntryFromParameters(params(Variant.TINK)).withRandomId().makePrimary())
                .addEntry(KeysetHandle.generateEntryFromParameters(params(Variant.CRUNCHY)).withRandomId())
                .build();
        // second holds the same two keys with the CRUNCHY one made primary, so it encrypts under
        // that key's prefix.
        KeysetHandle.Builder rotated = KeysetHandle.newBuilder(first);
        rotated.getAt(1).makePrimary();
        KeysetHandle second = rotated.build();

        byte[] c1 = Keysets.wrap(first).encryptDeterministically(utf8("sale 1: 12.50"), ad);
        byte[] c2 = Keysets.wrap(second).encryptDeterministically(utf8("sale 2: 7.00"), ad);
        // One wrapper of first decrypts both ciphertexts, because each carries the prefix of a key
        // that first also holds; c2 shows that a non-primary key is still used for decryption.
        PrimitiveSetWrapper wrapper = Keysets.wrap(first);
        System.out.println("key " + first.getAt(0).getId() + " (TINK):    " + Hex.encode(c1));
        String d1 = text(wrapper.decryptDeterministically(c1, ad));
        System.out.println("  decrypts to: " + d1);
        System.out.println("key " + first.getAt(1).getId() + " (CRUNCHY): " + Hex.encode(c2));
        String d2 = text(wrapper.decryptDeterministically(c2, ad));
        System.out.println("  decrypts to: " + d2);
        assertEquals("sale 1: 12.50", d1);
        assertEquals("sale 2: 7.00", d2);

        byte[] tampered = c1.clone();
        // Flipping the low bit of the last byte breaks the AES-SIV authentication while leaving
        // the TINK prefix intact.
        tampered[tampered.length - 1] ^= 1;
        try {
            wrapper.decryptDeterministically(tampered, ad);
            fail("tampered ciphertext accepted");
        } catch (GeneralSecurityException e) {
            System.out.println("tampered ciphertext refused: " + e.getMessage());
        }

        AesSivKey key = (AesSivKey) first.getAt(0).getKey();
        SecretKeyAccess access = InsecureSecretKeyAccess.get();
        // The key goes out with secret access and comes back through keyParser; equalsKey compares
        // key bytes, parameters and id requirement.
        ProtoKeySerialization serialized = PrimitiveRegistry.keySerializer.serializeKey(key, access);
        AesSivKey parsed = (AesSivKey) PrimitiveRegistry.keyParser.parseKey(serialized, access);
        System.out.println("serialized key: " + serialized.getTypeUrl() + ", " + serialized.getOutputPrefixType()
                + ", id " + serialized.getIdRequirementOrNull() + ", " + serialized.getValue().size() + " bytes");
        System.out.println("parsed key equals original: " + parsed.equalsKey(key));
        assertTrue(parsed.equalsKey(key));
    }

    /**
     * Both keys use 64-byte AES-SIV parameters and differ only in prefix variant.
     */
    private static AesSivParameters params(Variant variant) throws GeneralSecurityException {
        return AesSivParameters.builder().setKeySizeBytes(64).setVariant(variant).build();
    }

    private static byte[] utf8(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    private static String text(byte[] b) {
        return new String(b, StandardCharsets.UTF_8);
    }
}
