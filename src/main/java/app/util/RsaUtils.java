/*
 * Encrypts a UTF-8 string with an RSA public key given as Base64-encoded X.509 bytes, using PKCS#1
 * v1.5 padding. The ciphertext is returned as Base64 with no line breaks. A sample method encrypts
 * a fixed string with the embedded key and logs the result.
 */
package app.util;

import android.util.Base64;

import lib.common.core.util.LogUtils;

import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA 加密工具类
 */
public class RsaUtils {

    public static final String TRANSFORMATION_RSA = "RSA/None/PKCS1Padding";
    public static final String ALGORITHM_RSA = "RSA";

    private static final String testPublicKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCHHr+lA9/UsHael0Tdgzm+6JUX8m3S9FkHFIpM7enPlVGQXHSZTOkciVnjfir9wXX43xX8sGsUdNWMl5QpDwnmO39uU8aR9ojtcfDcJqPows82Dvw3QM8odIyVF/gVxFR/CFe6FzD13CfeYOv+rmol/n8umSY+nOfPePfE+yEi7wIDAQAB";

    public static String encryptWithPublicKey(final String plaintext, final String key) throws Exception {
        /** 解码得到公钥 **/
        byte[] encodedKey = Base64.decode(key.getBytes("ISO-8859-1"), Base64.NO_WRAP);
        RSAPublicKey publicKey = (RSAPublicKey) KeyFactory.getInstance(ALGORITHM_RSA)
                .generatePublic(new X509EncodedKeySpec(encodedKey));
        Cipher cipher = Cipher.getInstance(TRANSFORMATION_RSA);
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        // PKCS#1 v1.5 padding limits the input to the key length in bytes minus 11, so a longer
        // UTF-8 plaintext makes doFinal throw.
        return Base64.encodeToString(cipher.doFinal(plaintext.getBytes("UTF-8")), Base64.NO_WRAP);
    }

    /**
     * Any exception is printed and not rethrown, so callers get no failure signal.
     */
    public static void runSampleEncryption(){
        try {
            String key1;
            key1 = RsaUtils.encryptWithPublicKey("你好鸭，这是密码123456", testPublicKey);
            LogUtils.log("RSAUtils", "key1 = "+key1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
