/*
 * The hash is deterministic, so the client must build its text exactly as the server does. Any
 * difference in order or formatting gives a signature that is refused.
 */
package util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Signs API requests: the server recomputes the same digest from the fields it receives and
 * refuses a request whose signature does not match.
 */
public final class ApiRequestBuilder {

    /** Lower-case hex SHA-256 of the UTF-8 text, e.g. of "5.4android3" for category 3. */
    public static String signature(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            // %02x keeps the leading zero of small bytes, so the result is always 64 characters;
            // the byte 0x0a becomes "0a", not "a".
            for (byte b : digest) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256, so this wraps a case not expected in
            // practice.
            throw new IllegalStateException(e);
        }
    }
}
