package com.lannevan.cf_doctorapp.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES of request parameters, the app's protocol with its server: AES/CBC/PKCS5Padding with the
 * 16-byte key KEY and IV IV below (UTF-8), the cipher text sent as Base64 without line breaks.
 * The server answers encrypted data fields the same way (decryp). Base64Decode reads the
 * Base64-encoded JSON the server puts in response headers.
 */
public class AESUtilus {
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final String KEY = "LnvDoctorApp2021";
    private static final String IV = "LnvDoctorIv16Byt";

    /**
     * volatile makes the double-checked locking below publish a fully built instance.
     */
    private static volatile AESUtilus instance;

    private AESUtilus() {
    }

    public static AESUtilus getInstance() {
        if (instance == null) {
            synchronized (AESUtilus.class) {
                if (instance == null) {
                    instance = new AESUtilus();
                }
            }
        }
        return instance;
    }

    /**
     * A new Cipher on every call, because Cipher objects hold state and must not be shared between
     * threads.
     */
    private Cipher cipher(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(IV.getBytes(StandardCharsets.UTF_8)));
        return cipher;
    }

    /**
     * Encrypts the UTF-8 bytes of text; returns the Base64 cipher text.
     */
    public String encryp(String text) throws Exception {
        // Padding rounds up to 16-byte blocks, e.g. 20 bytes of text become 32 bytes, which is 44
        // Base64 characters.
        byte[] encrypted = cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes(StandardCharsets.UTF_8));
        // NO_WRAP keeps the result on one line, so it can go into a request parameter as is.
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }

    /**
     * Reverse of encryp.
     */
    public String decryp(String base64) throws Exception {
        // DEFAULT decoding accepts line breaks. Text that does not decrypt throws to the caller.
        byte[] decrypted = cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(base64, Base64.DEFAULT));
        return new String(decrypted, StandardCharsets.UTF_8);
    }

    /**
     * Decodes a Base64 text into its UTF-8 string.
     */
    public static String Base64Decode(String base64) {
        // Invalid Base64 throws IllegalArgumentException.
        return new String(Base64.decode(base64, Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
