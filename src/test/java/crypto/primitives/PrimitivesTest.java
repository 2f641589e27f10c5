/*
 * Checks the crypto.primitives types against Tink itself. The wrapper built by Keysets must
 * encrypt exactly as Tink's own DeterministicAead and must decrypt by prefix. PrimitiveRegistry's
 * serializers and parsers must match Tink's global registry, PrefixedPrimitive must add and check
 * prefixes, and the variant mapping must follow Tink's rules. Registering DeterministicAeadConfig
 * once before the tests lets KeysetHandle generate AES-SIV keys and build Tink's primitives.
 */
package crypto.primitives;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.crypto.tink.DeterministicAead;
import com.google.crypto.tink.InsecureSecretKeyAccess;
import com.google.crypto.tink.KeysetHandle;
import com.google.crypto.tink.RegistryConfiguration;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.daead.AesSivKey;
import com.google.crypto.tink.daead.AesSivParameters;
import com.google.crypto.tink.daead.AesSivParameters.Variant;
import com.google.crypto.tink.daead.DeterministicAeadConfig;
import com.google.crypto.tink.internal.MutableSerializationRegistry;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.internal.ProtoParametersSerialization;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.subtle.AesSiv;

import java.security.GeneralSecurityException;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

public class PrimitivesTest {
    private static final byte[] AD = {9};
    private static final byte[] MESSAGE = {1, 2, 3};

    @BeforeClass
    public static void register() throws GeneralSecurityException {
        DeterministicAeadConfig.register();
    }

    @Test
    public void wrapperEncryptsWithThePrimaryLikeTinkAndDecryptsByPrefix() throws GeneralSecurityException {
        // The TINK key is primary, so Tink's primitive writes its prefix; the NO_PREFIX key is
        // there only to be found for decryption.
        KeysetHandle handle = KeysetHandle.newBuilder()
                .addEntry(KeysetHandle.generateEntryFromParameters(params(Variant.TINK)).withRandomId().makePrimary())
                .addEntry(KeysetHandle.generateEntryFromParameters(params(Variant.NO_PREFIX)).withRandomId())
                .build();
        // A copy with the raw key made primary yields a ciphertext with no prefix, which the
        // wrapper of the original handle must still decrypt through the entry filed under the
        // empty prefix.
        KeysetHandle.Builder rotated = KeysetHandle.newBuilder(handle);
        rotated.getAt(1).makePrimary();
        DeterministicAead tink = handle.getPrimitive(RegistryConfiguration.get(), DeterministicAead.class);
        byte[] rawCiphertext = rotated.build().getPrimitive(RegistryConfiguration.get(), DeterministicAead.class)
                .encryptDeterministically(MESSAGE, AD);
        PrimitiveSetWrapper wrapper = Keysets.wrap(handle);

        byte[] ciphertext = wrapper.encryptDeterministically(MESSAGE, AD);
        // Deterministic encryption is what makes a byte-for-byte comparison with Tink's output
        // possible.
        assertArrayEquals(tink.encryptDeterministically(MESSAGE, AD), ciphertext);
        assertArrayEquals(MESSAGE, wrapper.decryptDeterministically(ciphertext, AD));
        assertArrayEquals(MESSAGE, wrapper.decryptDeterministically(rawCiphertext, AD));
        // Index 7 lies past the five-byte TINK prefix, so the prefix still matches a key while the
        // AES-SIV body no longer verifies.
        ciphertext[7] ^= 1;
        assertEquals("decryption failed",
                assertThrows(GeneralSecurityException.class, () -> wrapper.decryptDeterministically(ciphertext, AD))
                        .getMessage());
    }

    @Test
    public void registrySerializesKeysAndParametersLikeTinkAndParsesThemBack() throws GeneralSecurityException {
        AesSivKey key = (AesSivKey) KeysetHandle.newBuilder()
                .addEntry(KeysetHandle.generateEntryFromParameters(params(Variant.CRUNCHY)).withRandomId().makePrimary())
                .build().getAt(0).getKey();
        SecretKeyAccess access = InsecureSecretKeyAccess.get();
        // Only the serialized value is compared byte for byte; the prefix type and the id
        // requirement are checked on their own.
        ProtoKeySerialization ours = PrimitiveRegistry.keySerializer.serializeKey(key, access);
        ProtoKeySerialization tinks = MutableSerializationRegistry.globalInstance()
                .serializeKey(key, ProtoKeySerialization.class, access);
        assertEquals(tinks.getValue(), ours.getValue());
        assertEquals(OutputPrefixType.CRUNCHY, ours.getOutputPrefixType());
        assertEquals(key.getIdRequirementOrNull(), ours.getIdRequirementOrNull());
        assertTrue(PrimitiveRegistry.keyParser.parseKey(ours, access).equalsKey(key));
        // Without a SecretKeyAccess token, the serializer must refuse to give out the key bytes.
        assertThrows(GeneralSecurityException.class, () -> PrimitiveRegistry.keySerializer.serializeKey(key, null));

        // Parameters are compared through their key template, and parsing them back must give
        // equal parameters.
        ProtoParametersSerialization parameters =
                PrimitiveRegistry.parametersSerializer.serializeParameters(params(Variant.TINK));
        assertEquals(MutableSerializationRegistry.globalInstance()
                .serializeParameters(params(Variant.TINK), ProtoParametersSerialization.class).getKeyTemplate(),
                parameters.getKeyTemplate());
        assertEquals(params(Variant.TINK), PrimitiveRegistry.parametersParser.parseParameters(parameters));
    }

    @Test
    public void prefixedPrimitivePrependsAndChecksThePrefixExceptForRaw() throws GeneralSecurityException {
        // 64 bytes matches the key size that params sets for every key in these tests.
        AesSiv raw = new AesSiv(new byte[64]);
        byte[] prefix = {1, 0, 0, 0, 7};
        PrefixedPrimitive tink = new PrefixedPrimitive(raw, OutputPrefixType.TINK, prefix);
        byte[] ciphertext = tink.encryptDeterministically(MESSAGE, AD);
        // With TINK, the output is the prefix followed by the raw AES-SIV ciphertext, and the two
        // slices are checked separately.
        assertArrayEquals(prefix, Arrays.copyOf(ciphertext, 5));
        assertArrayEquals(raw.encryptDeterministically(MESSAGE, AD),
                Arrays.copyOfRange(ciphertext, 5, ciphertext.length));
        assertArrayEquals(MESSAGE, tink.decryptDeterministically(ciphertext, AD));

        // The LEGACY primitive's prefix differs from the ciphertext's first five bytes, so
        // decryption must fail with "wrong prefix".
        PrefixedPrimitive legacy = new PrefixedPrimitive(raw, OutputPrefixType.LEGACY, new byte[] {0, 0, 0, 0, 7});
        assertEquals("wrong prefix",
                assertThrows(GeneralSecurityException.class, () -> legacy.decryptDeterministically(ciphertext, AD))
                        .getMessage());

        // RAW ignores the prefix it is given, so its output equals the bare AesSiv output.
        PrefixedPrimitive unprefixed = new PrefixedPrimitive(raw, OutputPrefixType.RAW, prefix);
        assertArrayEquals(raw.encryptDeterministically(MESSAGE, AD), unprefixed.encryptDeterministically(MESSAGE, AD));
    }

    @Test
    public void registryMapsLegacyToCrunchyOneWayAndRefusesUnknownPrefixTypes() throws GeneralSecurityException {
        // LEGACY maps to the CRUNCHY variant, but CRUNCHY maps back to CRUNCHY, so a LEGACY prefix
        // type does not survive a round trip.
        assertEquals(Variant.CRUNCHY, PrimitiveRegistry.toVariant(OutputPrefixType.LEGACY));
        assertEquals(OutputPrefixType.CRUNCHY, PrimitiveRegistry.toPrefixType(Variant.CRUNCHY));
        assertEquals(OutputPrefixType.RAW, PrimitiveRegistry.toPrefixType(Variant.NO_PREFIX));
        // UNKNOWN_PREFIX has no variant and is refused with its enum number in the message.
        assertEquals("Unable to parse OutputPrefixType: 0",
                assertThrows(GeneralSecurityException.class,
                        () -> PrimitiveRegistry.toVariant(OutputPrefixType.UNKNOWN_PREFIX)).getMessage());
    }

    /**
     * All keys here are 64 bytes long and differ only in the prefix variant.
     */
    private static AesSivParameters params(Variant variant) throws GeneralSecurityException {
        return AesSivParameters.builder().setKeySizeBytes(64).setVariant(variant).build();
    }
}
