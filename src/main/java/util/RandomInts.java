/*
 * One shared SecureRandom supplies random ints and new byte arrays. A negative size throws
 * NegativeArraySizeException, and zero gives an empty array.
 */
package util;

import java.security.SecureRandom;

public final class RandomInts {
    private static final SecureRandom RANDOM = new SecureRandom();

    public static int nextInt() {
        return RANDOM.nextInt();
    }

    public static byte[] nextBytes(int size) {
        byte[] bytes = new byte[size];
        RANDOM.nextBytes(bytes);
        return bytes;
    }
}
