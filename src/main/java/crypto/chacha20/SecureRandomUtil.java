package crypto.chacha20;

import java.security.SecureRandom;

/**
 * Utility class for generated cryptographically secure randomness.
 */
public final class SecureRandomUtil {

    /**
     * One SecureRandom per thread, seeded on first use.
     */
    public static final ThreadLocal<SecureRandom> secureRandom = new ThreadLocal<SecureRandom>() {

        @Override
        public SecureRandom initialValue() {

            final SecureRandom sr = new SecureRandom();
            // Drawing one value makes each thread's generator seed itself on first get(), not on
            // its first real request.
            sr.nextLong();
            return sr;
        }
    };

    /**
     * Generates a random byte string of a given length.
     *
     * @param length
     *     desired length of byte array to generate
     *
     * @return random byte string of given length
     */
    public static byte[] randomBytes(final int length) {

        // A length of zero gives an empty array, and a negative length throws
        // NegativeArraySizeException.
        final byte[] randomBytes = new byte[length];
        secureRandom.get().nextBytes(randomBytes);
        return randomBytes;
    }
}
