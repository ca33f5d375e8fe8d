/*
 * Wraps a plaintext string as an encrypted Gson body whose only key is "0".
 */
package com.pridevia.pridevia.api.services.request;

import android.util.Log;

import com.google.gson.annotations.SerializedName;
import com.pridevia.pridevia.utils.CryptLib;

public class CryptoRequest {
    private static final String TAG = "CryptoRequest";

    @SerializedName("0")
    private final String mData;

    /**
     * Encrypts with CryptLib using a random IV and strips newline characters; on any exception it
     * logs the error and keeps an empty string as the payload.
     */
    public CryptoRequest(String data) {
        String encryptedData = "";
        try {
            CryptLib _crypt = new CryptLib();
            encryptedData = _crypt.encryptPlainTextWithRandomIV(data, "CRYPT_KEY_PLACEHOLDER").replaceAll("\\n",
                    "");
        } catch (Exception e) {
            Log.e(TAG, "CryptoRequest: ", e);
        }
        mData = encryptedData;
    }

    @Override
    public String toString() {
        return "{\"0\": \"" + mData + "\"}";
    }
}
