/*
 * Encrypts and decrypts strings with AES in CBC mode, carried as Base64 text, and pads the
 * plaintext with zero bytes itself because the cipher is created without padding. encrypt and
 * desEncrypt must receive the same key and IV strings. Their bytes come from the platform's
 * default charset and must form a valid AES key length and a 16-byte IV, or initialisation throws
 * and the method returns null. desEncrypt removes the zero padding by trimming.
 */
package cn.lanvoza.zhongjunmall.utils;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class PassUtils {
    /***
     * 加密，失败时返回null
     *
     * @param str 明文
     * @param keys 密钥
     * @param ivs 初始化向量
     * @return Base64编码的密文
     */
    public static String encrypt(String str, String keys, String ivs) {
        String result = null;
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding"); // 创建密码器

            int blockSize = cipher.getBlockSize();// 获取加密块大小
            byte[] dataBytes = str.getBytes();
            int plaintextLength = dataBytes.length;
            // Rounds the length up to the next multiple of the block size: with 16-byte blocks, 20
            // bytes become 32, while 32 stays 32.
            if (plaintextLength % blockSize != 0) {
                plaintextLength = plaintextLength + (blockSize - (plaintextLength % blockSize));
            }

            // A new array starts zeroed, so the bytes past the copied data are the zero padding.
            byte[] plaintext = new byte[plaintextLength];
            System.arraycopy(dataBytes, 0, plaintext, 0, dataBytes.length);

            SecretKeySpec keyspec = new SecretKeySpec(keys.getBytes(), "AES");// 转换为AES专用密钥
            IvParameterSpec iv = new IvParameterSpec(ivs.getBytes());// 初始化向量
            // 初始化为加密模式的密码器
            cipher.init(Cipher.ENCRYPT_MODE, keyspec, iv);
            // 加密操作,返回加密后的字节数组，然后进行Base64编码
            result = Base64.encodeToString(cipher.doFinal(plaintext), Base64.DEFAULT);

        } catch (Exception e) {

            e.printStackTrace();
            result = null;
        }
        return result;
    }

    /**
     * 解密，失败时返回null
     *
     * @param str Base64编码的密文
     * @param keys 密钥
     * @param ivs 初始化向量
     * @return 去除首尾空白的明文
     */
    public static String desEncrypt(String str, String keys, String ivs) {

        String result = null;
        try {
            byte[] sourcetext = Base64.decode(new String(str.getBytes(), "UTF-8"), Base64.DEFAULT);

            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding"); // 创建密码器
            SecretKeySpec keyspec = new SecretKeySpec(keys.getBytes(), "AES");// 转换为AES专用密钥
            IvParameterSpec iv = new IvParameterSpec(ivs.getBytes());// 初始化向量
            // 初始化为解密模式的密码器
            cipher.init(Cipher.DECRYPT_MODE, keyspec, iv);
            byte[] bs = cipher.doFinal(sourcetext);
            // trim removes every leading and trailing character up to U+0020. That strips the zero
            // padding, but also any whitespace that was at either end of the original text.
            result = new String(bs).trim();
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }
}
