/*
 * Hashes a string's UTF-8 bytes with MD5 and returns the 16-byte digest as 32 lowercase hex
 * characters, or an empty string if the digest or the encoding fails.
 */
package com.example.yyg.klottery.utils;

import java.security.MessageDigest;

/*MD5 加密，结果为 32 位小写十六进制*/
public class MD5Util {

    public static String getMD5Str(String str) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] bytes = md.digest(str.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < bytes.length; i++) {
                int v = bytes[i] & 0xff;
                // Bytes below 16 get a leading zero, so 0x0a gives "0a" and the result always has
                // two characters per byte.
                if (v < 16) {
                    sb.append("0");
                }
                sb.append(Integer.toHexString(v));
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
