package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** The server side of the app's request encryption (utils/AESUtilus): AES/CBC/PKCS5, Base64 text. */
final class Aes {
    private static final byte[] KEY = "LnvDoctorApp2021".getBytes(StandardCharsets.UTF_8);
    private static final byte[] IV = "LnvDoctorIv16Byt".getBytes(StandardCharsets.UTF_8);

    private Aes() {
    }

    private static Cipher cipher(int mode) throws Exception {
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(mode, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
        return c;
    }

    static String decrypt(String base64) {
        try {
            return new String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getMimeDecoder().decode(base64)),
                    StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalArgumentException("not the app's cipher text", e);
        }
    }
}
