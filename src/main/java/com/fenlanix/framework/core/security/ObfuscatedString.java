package com.fenlanix.framework.core.security;

import java.io.UnsupportedEncodingException;
import java.util.Random;

/**
 * String obfuscation class which allows decryption of a string via a long array via xor
 */
public final class ObfuscatedString {
    /**
     * Char set
     */
    public static final String charset = new String(new char[] {'U','T','F','8'});

    /**
     * decodes the string
     * @param longs random seed followed by the xor-encoded blocks
     * @return decoded str
     */
    public static String decodeString(long[] longs) {
        // Element 0 is the seed, so n longs yield (n-1)*8 bytes. An empty array throws on
        // longs[0], and a lone seed gives an empty string.
        int obfStrLen = longs.length;
        byte[] byteArray = new byte[(obfStrLen-1)*8];
        long localSeed = longs[0];
        Random rand = new Random(localSeed);
        for(int i=1;i<obfStrLen;i++) {
            // Blocks must be read in order, since each one consumes the next value of the seeded
            // sequence.
            long valueSeg = (rand.nextLong() ^ longs[i]);
            int bail = Math.min(byteArray.length, (i-1)*8+8);
            // Bytes are stored low-order first: block i fills indexes (i-1)*8 to (i-1)*8+7,
            // shifting right by 8 per byte.
            for(int j=(i-1)*8; j<bail; j++, valueSeg>>=8) byteArray[j] = (byte)(valueSeg);
        }

        String result;
        try {
            result = new String(byteArray, charset);
        } catch (UnsupportedEncodingException e) {
            // what would be the odds of this?
            throw new AssertionError(e);
        }

        // cheat and throw out anything after the first zero
        int firstZero = result.indexOf(0);
        if(-1 != firstZero) result = result.substring(0, firstZero);
        return result;
    }
}
