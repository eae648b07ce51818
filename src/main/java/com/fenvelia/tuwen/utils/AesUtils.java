package com.fenvelia.tuwen.utils;

import android.util.Base64;

import com.fenvelia.tuwen.out.CommonUtil;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES of the server's "data" field: AES/ECB/PKCS5Padding with the key CommonUtil.AECKEY, sent as
 * Base64 text.
 */
public class AesUtils {
    private static final AesUtils INSTANCE = new AesUtils();

    public static AesUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Returns the plain text, or null when the text is not Base64 of a ciphertext under this key.
     */
    public String decrypt(String text) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE,
                    new SecretKeySpec(CommonUtil.Companion.getAECKEY().getBytes(StandardCharsets.UTF_8), "AES"));
            return new String(cipher.doFinal(Base64.decode(text, Base64.DEFAULT)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
