/*
 * Signs a string with HMAC-SHA1, keyed by the configured API secret, and returns the digest as
 * lowercase hex.
 */
package com.fensabex.railways.sdk.util;

import com.fensabex.railways.sdk.config.IndianRailPnrApiSDKConfig;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HMACGenerator {

    public static String generateHmac(String inputString, IndianRailPnrApiSDKConfig config){
        return computeHmac(inputString, config);
    }

    private static String computeHmac(String inputString, IndianRailPnrApiSDKConfig config){
        String hmacString = null;
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            // The secret and the input are both turned into bytes with the platform default
            // charset.
            SecretKeySpec secret = new SecretKeySpec(config.getApiSecret().getBytes(), "HmacSHA1");
            mac.init(secret);
            byte[] digest = mac.doFinal(inputString.getBytes());
            StringBuilder hash = new StringBuilder();
            for (byte aDigest : digest) {
                // Also writes each byte as two hex digits to standard output, so each call prints
                // the whole digest there.
                System.out.format("%02x", aDigest);
                // Masking with 0xFF maps the signed byte to 0..255, e.g. byte -1 gives "ff" rather
                // than "ffffffff".
                String hex = Integer.toHexString(aDigest & 0xFF);
                // Byte 0x0a gives "a", padded here to "0a", so a 20-byte SHA-1 digest always
                // yields 40 characters.
                if (hex.length() == 1) {
                    // pad single-digit hex values to two characters
                    hash.append('0');
                }
                hash.append(hex);
            }

            hmacString = hash.toString();
        } catch (NoSuchAlgorithmException e) {
            // If either exception is caught, the trace is printed and null is returned.
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        }
        return hmacString;
    }
}
