/*
 * Stand-in for AipBodyAnalysis of Baidu's AI java-sdk. The sdk (com.baidu.aip:java-sdk 4.12.0) is served
 * and stays on the class path for its other classes, but its endpoint URLs are compile-time constants
 * (BodyAnalysisConsts, AipClientConst.OAUTH_URL, both https) that no setting can point elsewhere; this
 * class shadows the served one. The called members only: the key pair buys an access token, then bodySeg
 * posts the picture (Base64 form field "image" and the options) and answers the reply JSON. The base URL
 * is the system property tuwen.baiduai (default Baidu's own host). A file that cannot be read or a failed
 * request answers the sdk's error JSON (AipError).
 */
package com.baidu.aip.bodyanalysis;

import com.baidu.aip.error.AipError;
import com.baidu.aip.util.Base64Util;
import com.baidu.aip.util.Util;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class AipBodyAnalysis {
    private final String apiKey;
    private final String secretKey;
    private int connectionTimeout;
    private int socketTimeout;
    private String accessToken;

    public AipBodyAnalysis(String appId, String apiKey, String secretKey) {
        this.apiKey = apiKey;
        this.secretKey = secretKey;
    }

    public void setConnectionTimeoutInMillis(int millis) {
        connectionTimeout = millis;
    }

    public void setSocketTimeoutInMillis(int millis) {
        socketTimeout = millis;
    }

    public JSONObject bodySeg(String path, HashMap<String, String> options) {
        byte[] image;
        try {
            image = Util.readFileByBytes(path);
        } catch (IOException e) {
            return AipError.IMAGE_READ_ERROR.toJsonResult();
        }
        String base = System.getProperty("tuwen.baiduai", "https://aip.baidubce.com/");
        try {
            if (accessToken == null) {
                JSONObject auth = new JSONObject(request(base + "oauth/2.0/token?grant_type=client_credentials&client_id="
                        + encode(apiKey) + "&client_secret=" + encode(secretKey), null));
                if (!auth.has("access_token")) return auth;
                accessToken = auth.getString("access_token");
            }
            StringBuilder form = new StringBuilder("image=").append(encode(Base64Util.encode(image)));
            if (options != null) {
                for (Map.Entry<String, String> e : options.entrySet()) {
                    form.append('&').append(encode(e.getKey())).append('=').append(encode(e.getValue()));
                }
            }
            return new JSONObject(request(base + "rest/2.0/image-classify/v1/body_seg?access_token=" + accessToken,
                    form.toString()));
        } catch (IOException | JSONException e) {
            return AipError.NET_TIMEOUT_ERROR.toJsonResult();
        }
    }

    /** GET when form is null, else a form POST; answers the reply text. */
    private String request(String url, String form) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        try {
            c.setConnectTimeout(connectionTimeout);
            c.setReadTimeout(socketTimeout);
            if (form != null) {
                c.setDoOutput(true);
                c.setRequestMethod("POST");
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(form.getBytes(StandardCharsets.UTF_8));
                }
            }
            return new String((c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()).readAllBytes(),
                    StandardCharsets.UTF_8);
        } finally {
            c.disconnect();
        }
    }

    private static String encode(String text) {
        return URLEncoder.encode(text, StandardCharsets.UTF_8);
    }
}
