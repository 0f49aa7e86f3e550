/*
 * Produces lowercase hex MD5 strings. doubleMd5 hashes its input, then hashes that hex text again.
 * signPair first builds its input from the two ends of a user string and a password string.
 */
package com.valrabex.lib.hash;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Sign {
    protected static MessageDigest digest;
    private static Md5Sign        instance;
    static {
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        instance = null;
    }

    public static String signPair(String user, String pass) {
        // Both strings need at least two characters or substring throws. For example, user "alice"
        // and pass "secret" give "al"+"se"+"ce"+"et" = "alseceet" before hashing.
        return doubleMd5(user.substring(0, 2) + pass.substring(0, 2) + user.substring(user.length() - 2, user.length()) + pass.substring(pass.length() - 2, pass.length()));
    }

    public static String doubleMd5(final String secret) {
        return md5Hex(md5Hex(secret).toLowerCase()).toLowerCase();
    }

    private static String md5Hex(final String message) {
        // This local shadows the static field. It stays null, and null is returned, if the digest
        // step throws.
        String digest = null;
        String locMessage = message;
        final char hex[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8',
                '9', 'a', 'b', 'c', 'd', 'e', 'f' };
        try {
            final MessageDigest algorithm = MessageDigest.getInstance("MD5");
            // getBytes() uses the platform default charset, so non-ASCII input is hashed in that
            // encoding.
            algorithm.update(locMessage.getBytes());
            final byte[] messageDigest = algorithm.digest();

            final char[] str = new char[messageDigest.length * 2];
            int k = 0;
            for (int i = 0; i < messageDigest.length; i++) {
                final byte byte0 = messageDigest[i];
                // Each byte yields two hex chars, high nibble first. Masking with 0xf removes the
                // sign extension, so byte 0xAB gives 'a','b', and a 16-byte digest gives 32 chars.
                str[k++] = hex[byte0 >>> 4 & 0xf];
                str[k++] = hex[byte0 & 0xf];
            }
            digest = new String(str);
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return digest;
    }
}
