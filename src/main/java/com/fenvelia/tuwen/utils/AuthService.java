package com.fenvelia.tuwen.utils;

import android.util.Log;

import org.json.JSONObject;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Gets a Baidu AI access token with the app's API key and secret key (blocking).
 */
public class AuthService {
    private static final String TAG = "AuthService";
    private static final String API_KEY = "YOUR_API_KEY";
    private static final String SECRET_KEY = "YOUR_SECRET_KEY";
    private static final String AUTH_URL = System.getProperty("tuwen.baiduai", "https://aip.baidubce.com/") + "oauth/2.0/token";
    private static final OkHttpClient client = new OkHttpClient();

    /**
     * The access_token of the reply, or null when the request or the reply fails.
     */
    public static String getAuth() {
        String url = AUTH_URL + "?grant_type=client_credentials&client_id=" + API_KEY
                + "&client_secret=" + SECRET_KEY;
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            return new JSONObject(response.body().string()).getString("access_token");
        } catch (Exception e) {
            Log.e(TAG, "getAuth: " + e);
            return null;
        }
    }
}
