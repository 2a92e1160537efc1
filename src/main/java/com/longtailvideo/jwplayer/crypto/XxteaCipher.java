/*
 * Implements the XXTEA block cipher for UTF-8 strings. encrypt turns text into raw cipher bytes.
 * decryptBase64 decodes Base64 input, runs the private decrypt, and returns text with trailing NUL
 * padding removed. Both directions pack bytes into little-endian 32-bit words with toIntArray, and
 * use padKey to zero-fill or cut the key to 16 bytes so it becomes four words. toByteArray unpacks
 * the result, so output length is a multiple of four bytes, which is where the trailing zeros in
 * decoded text come from.
 */
package com.longtailvideo.jwplayer.crypto;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

public final class XxteaCipher {
    public static byte[] encrypt(String data, String key) {
        try {
            byte[] bytes = data.getBytes("UTF-8");
            byte[] keyBytes = key.getBytes("UTF-8");
            // Empty input is returned as is, so no words are built and no rounds run.
            if (bytes.length == 0) {
                return bytes;
            }

            int[] bt2l_converted = toIntArray(bytes);
            int[] bt2l_key = toIntArray(padKey(keyBytes));

            if (bt2l_converted.length != 0) {
                // XXTEA mixes each word with its neighbours, so a single word is widened to two
                // with a zero second word; two UTF-8 bytes therefore encrypt to eight.
                if (bt2l_converted.length <= 1) {
                    int[] padded = new int[2];
                    padded[0] = bt2l_converted[0];
                    bt2l_converted = padded;
                }
                int length = bt2l_converted.length;
                // Follows the 6 + 52/n round rule: two words give 32 rounds, and 53 or more words
                // give the minimum of 6.
                int rounds = (52 / length) + 6;
                int sum = 0;
                int z = bt2l_converted[length - 1];
                while (true) {
                    int remaining = rounds - 1;
                    if (rounds > 0) {
                        // adds the XXTEA delta 0x9E3779B9
                        sum -= 1640531527;
                        // e takes bits 2 and 3 of the running sum; XORed with the low two bits of
                        // p, it selects one of the four key words.
                        int e = (sum >>> 2) & 3;
                        for (int p = 0; p < length; p++) {
                            // y is the next word, wrapping to the first at the end, and z carries
                            // the word just updated, starting from the last word, so each new
                            // value depends on both neighbours.
                            int y = bt2l_converted[(p + 1) % length];
                            z = ((((z >>> 5) ^ (y << 2)) + ((y >>> 3) ^ (z << 4))) ^ ((y ^ sum) + (z ^ bt2l_key[(p & 3) ^ e]))) + bt2l_converted[p];
                            bt2l_converted[p] = z;
                        }
                        rounds = remaining;
                    } else {
                        return toByteArray(bt2l_converted);
                    }
                }
            }
            return toByteArray(bt2l_converted);
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    private static byte[] decrypt(byte[] data, String key) {
        try {
            byte[] bytes = key.getBytes("UTF-8");
            if (data.length == 0) {
                return data;
            }

            int[] bt2l_converted = toIntArray(data);
            int[] bt2l_key = toIntArray(padKey(bytes));

            if (bt2l_converted.length != 0) {
                int length = bt2l_converted.length;
                int rounds = 52 / length;
                // Starts sum at the total reached after the last encryption round and steps it
                // back by the delta each pass until it wraps to zero, e.g. 32 passes for two
                // words.
                int sum = (rounds + 6) * -1640531527;
                int y = bt2l_converted[0];
                while (sum != 0) {
                    int e = (sum >>> 2) & 3;
                    int last = length - 1;
                    int p = last;
                    while (p >= 0) {
                        // z is the previous word, wrapping to the last for p = 0, and y holds the
                        // word restored just before, so walking p downward undoes the encryption
                        // steps in reverse order.
                        int z = bt2l_converted[p > 0 ? p - 1 : last];
                        y = bt2l_converted[p] - (((z >>> 5) ^ (y << 2)) + ((y >>> 3) ^ (z << 4)) ^ (sum ^ y) + (z ^ bt2l_key[(p & 3) ^ e]));
                        bt2l_converted[p] = y;
                        p--;
                    }
                    sum += 1640531527;
                }
            }
            return toByteArray(bt2l_converted);
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    public static String decryptBase64(String data, String key) {
        try {
            // Flag 2 is Base64.NO_WRAP. Malformed Base64 makes decode throw
            // IllegalArgumentException, which yields an empty string rather than null.
            byte[] decrypted = decrypt(Base64.decode(data, 2), key);
            if (decrypted == null) {
                return null;
            }
            // Strips trailing NUL characters left by padding to whole words, e.g. 5 text bytes
            // decrypt to 8 bytes ending in three zeros.
            return new String(decrypted, "UTF-8").replaceAll("\0+$", "");
        } catch (UnsupportedEncodingException e) {
            return null;
        } catch (IllegalArgumentException e) {
            return "";
        }
    }

    /**
     * Keys shorter than 16 bytes are zero-filled and longer ones keep only their first 16 bytes,
     * so the key yields exactly four words.
     */
    private static byte[] padKey(byte[] key) {
        if (key.length == 16) {
            return key;
        }
        byte[] padded = new byte[16];
        if (key.length < 16) {
            System.arraycopy(key, 0, padded, 0, key.length);
        } else {
            System.arraycopy(key, 0, padded, 0, 16);
        }
        return padded;
    }

    private static int[] toIntArray(byte[] data) {
        // Rounds the length up to whole words and places byte i at bits 8*(i&3) of word i/4, so
        // {1,2,3,4,5} becomes 0x04030201 and 0x05.
        int[] result = new int[((data.length & 3) == 0 ? data.length >>> 2 : (data.length >>> 2) + 1)];
        for (int i = 0; i < data.length; i++) {
            result[i >>> 2] = result[i >>> 2] | ((data[i] & 255) << ((i & 3) << 3));
        }
        return result;
    }

    private static byte[] toByteArray(int[] data) {
        byte[] result = new byte[(data.length << 2)];
        for (int i = 0; i < result.length; i++) {
            // Inverse of toIntArray: emits four bytes per word, low byte first.
            result[i] = (byte) (data[i >>> 2] >>> ((i & 3) << 3));
        }
        return result;
    }
}
