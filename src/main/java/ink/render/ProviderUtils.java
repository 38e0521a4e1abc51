/*
 * Two small helpers: one derives an int from a string's hash, the other registers an algorithm OID
 * with a Bouncy Castle provider.
 */
package ink.render;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;

public final class ProviderUtils {
    public static int scaledHash(String str, int offset, int multiplier) {
        // Overflow wraps silently; "a" with offset 1 and multiplier 31 gives (97+1)*31 = 3038.
        return (str.hashCode() + offset) * multiplier;
    }

    public static StringBuilder registerAlgorithm(ConfigurableProvider configurableProvider, String str, ASN1ObjectIdentifier aSN1ObjectIdentifier, String str2, String str3) {
        configurableProvider.addAlgorithm(str, aSN1ObjectIdentifier, str2);
        // The builder starts with str3 so the caller can append further text.
        return new StringBuilder().append(str3);
    }
}
