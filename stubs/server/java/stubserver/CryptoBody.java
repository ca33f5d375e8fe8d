// Stands in for the app's backend: reads the encrypted {"0": "..."} bodies that the app's
// CryptoRequest sends (utils.CryptLib's scheme: Base64 of a random 16-byte IV followed by
// AES-256-CBC/PKCS5Padding of the UTF-8 plain text, key = SHA-256 of the key text).
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class CryptoBody {

    /** The key the app's CryptoRequest passes to CryptLib. */
    static final String KEY = "CRYPT_KEY_PLACEHOLDER";

    private CryptoBody() {
    }

    /**
     * Returns the decrypted plain text of a {"0": "..."} body, or null when it is missing or
     * can't be read.
     */
    static String decrypt(JsonObject body) {
        if (!body.has("0") || body.get("0").getAsString().isEmpty()) {
            return null;
        }
        try {
            byte[] bytes = Base64.getMimeDecoder().decode(body.get("0").getAsString());
            byte[] key = MessageDigest.getInstance("SHA-256").digest(KEY.getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(bytes, 0, 16));
            return new String(cipher.doFinal(bytes, 16, bytes.length - 16), StandardCharsets.UTF_8);
        } catch (Exception e) {
            Log.info("could not decrypt a CryptoRequest body: " + e);
            return null;
        }
    }

    /** The decrypted body read as a JSON object (the app builds it by hand), or null. */
    static JsonObject decryptJson(JsonObject body) {
        String plain = decrypt(body);
        if (plain == null) {
            return null;
        }
        try {
            return JsonParser.parseString(plain).getAsJsonObject();
        } catch (RuntimeException e) {
            Log.info("encrypted body is not JSON: " + plain);
            return null;
        }
    }
}
