package com.fenvelia.tuwen.utils;

import android.util.Base64;

import com.fenvelia.tuwen.out.CommonUtil;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC/PKCS5Padding with the key CommonUtil.AECKEY, which also serves as the IV; Base64 text
 * without line breaks. Used for the login sign.
 */
public class AESCBCUtil {
    public static String encrypt(String text) throws GeneralSecurityException {
        byte[] key = CommonUtil.Companion.getAECKEY().getBytes(StandardCharsets.UTF_8);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(key));
        return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }
}
