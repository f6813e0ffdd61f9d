/*
 * Builds random strings from 62 letters and digits, drawing each character independently from
 * SecureRandom, so a length of 8 gives 62^8 possible values.
 */
package com.example.provider;

import java.security.SecureRandom;

public class RandomStringUtils {
    private static final String CHARACTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom SECURE_RANDOM = new SecureRandom();

    public static String generateRandomString(int length) {
        // A length of zero or less throws instead of giving an empty string.
        if (length < 1) {
            throw new IllegalArgumentException("Length must be greater than 0");
        }

        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(CHARACTERS.charAt(SECURE_RANDOM.nextInt(CHARACTERS.length())));
        }

        return sb.toString();
    }
}
