/*
 * Turns strings into Base64 cipher text and back, using one key per instance. InvCipher reverses
 * Cipher only for an AES instance built from the same key string. A fresh random IV on each call
 * means the same plaintext encrypts differently every time. Checked crypto errors are rethrown as
 * IllegalStateException, which is how a wrong key or altered text usually shows up when
 * decrypting.
 */
package com.brinefen.sdk.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC with a 256-bit key taken from the SHA-256 of the given string. Cipher text is the random
 * IV followed by the encrypted bytes, in Base64.
 */
public class AES {
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final int IV_LENGTH = 16;
    private final SecretKeySpec key;

    public AES(String key) {
        try {
            // SHA-256 always gives 32 bytes, whatever the length of the key string, so the key is
            // always AES-256.
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
            this.key = new SecretKeySpec(digest, "AES");
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public String Cipher(String plain) {
        try {
            byte[] iv = new byte[IV_LENGTH];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));
            byte[] body = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            // copyOf fills bytes 0 to 15 with the IV and zero-fills the rest, then the body is
            // copied in from byte 16. For example, a 5-byte plaintext pads to a 16-byte body, so
            // out is 32 bytes and the result is 44 Base64 characters.
            byte[] out = Arrays.copyOf(iv, IV_LENGTH + body.length);
            System.arraycopy(body, 0, out, IV_LENGTH, body.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public String InvCipher(String cipherText) {
        try {
            byte[] in = Base64.decode(cipherText, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // The first 16 decoded bytes are the IV and the remainder is the body. If fewer than
            // 16 bytes decode, IvParameterSpec throws IllegalArgumentException, which this catch
            // does not cover.
            cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(in, 0, IV_LENGTH));
            byte[] plain = cipher.doFinal(in, IV_LENGTH, in.length - IV_LENGTH);
            return new String(plain, StandardCharsets.UTF_8);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
