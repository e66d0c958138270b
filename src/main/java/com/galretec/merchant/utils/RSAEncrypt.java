/*
 * Decrypts Base64 RSA ciphertext with a Base64 PKCS#8 private key and returns UTF-8 text; any
 * decoding, key or padding error reaches the caller.
 */
package com.galretec.merchant.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA 解密
 */
public class RSAEncrypt {

    /**
     * 用 Base64 编码的 PKCS#8 私钥解密 Base64 编码的密文（RSA/ECB/PKCS1Padding），返回 UTF-8 明文
     */
    public static String decrypt4(String cipherText, String privateKeyStr) throws Exception {
        byte[] keyBytes = Base64.decode(privateKeyStr, Base64.DEFAULT);
        PrivateKey privateKey = KeyFactory.getInstance("RSA")
                .generatePrivate(new PKCS8EncodedKeySpec(keyBytes));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, privateKey);
        // One doFinal handles the whole ciphertext, so it must be a single block as long as the
        // key's modulus, e.g. 256 bytes for a 2048-bit key.
        byte[] plain = cipher.doFinal(Base64.decode(cipherText, Base64.DEFAULT));
        return new String(plain, StandardCharsets.UTF_8);
    }
}
