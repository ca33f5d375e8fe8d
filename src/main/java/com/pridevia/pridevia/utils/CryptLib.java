/*
 * Turns a text and a key text into one Base64 string that carries its own IV. The single Cipher
 * made in the constructor is re-initialised by each call, so one instance serves many calls, but
 * not calls running at the same time.
 */
package com.pridevia.pridevia.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts request bodies for the server: AES-256 in CBC mode with PKCS5 padding. The AES key is
 * the SHA-256 digest of the UTF-8 key text. Each call picks a random 16-byte IV and puts it in
 * front of the cipher text, so the output is Base64(IV + cipher text) without line breaks, and
 * the server takes the first 16 decoded bytes as the IV.
 */
public class CryptLib {

    private static final int IV_LENGTH = 16;

    private final Cipher mCipher;
    private final SecureRandom mRandom = new SecureRandom();

    public CryptLib() throws GeneralSecurityException {
        mCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
    }

    public String encryptPlainTextWithRandomIV(String plainText, String key) throws GeneralSecurityException {
        // SHA-256 always yields 32 bytes, so any key text, even a short one, gives an AES-256 key.
        byte[] keyBytes = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        byte[] iv = new byte[IV_LENGTH];
        mRandom.nextBytes(iv);

        mCipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, "AES"), new IvParameterSpec(iv));
        byte[] encrypted = mCipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));

        // Worked size: a 20-byte UTF-8 text pads to 32 cipher bytes, so the output is 48 bytes and
        // the Base64 string 64 characters; an empty text still gives one 16-byte padding block, so
        // 32 bytes and 44 characters.
        byte[] output = new byte[IV_LENGTH + encrypted.length];
        System.arraycopy(iv, 0, output, 0, IV_LENGTH);
        System.arraycopy(encrypted, 0, output, IV_LENGTH, encrypted.length);
        return Base64.encodeToString(output, Base64.NO_WRAP);
    }
}
