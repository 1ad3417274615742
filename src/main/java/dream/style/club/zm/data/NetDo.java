package dream.style.club.zm.data;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * The one RSA helper: passwords the server must decrypt (pay password, EC account password) are
 * encrypted with the shop server's public key before they are sent.
 */
public final class NetDo {
    /**
     * X.509 (SubjectPublicKeyInfo) RSA public key, Base64. The server holds the private key.
     */
    private static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDxEBU0R3hSPC+OAPKVLrzfCVXwqjgkqg7jfvcuUOcG+mdOSI8DmP28oD5EHVajNb1XNVrtS+YfZtAJ9rrYzINPrw+NhLPMOT2SGffSjtLRpkmWtZkXdDGpOIWA3XwIQT+SAWy629z/s77bU4mEPi1zw/9zBrjqe62hQwXacH46aQIDAQAB";

    private NetDo() {
    }

    /**
     * RSA/ECB/PKCS1Padding over the UTF-8 bytes, returned as Base64 without line breaks. A null
     * input gives null.
     */
    public static String toRSA(String plain) {
        if (plain == null) return null;
        try {
            byte[] der = Base64.decode(PUBLIC_KEY, Base64.DEFAULT);
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(der));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return NetGo.encode(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException("RSA encryption failed", e);
        }
    }
}
