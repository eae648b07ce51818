/*
 * Stand-in for Baidu's AI server (aip.baidubce.com), which cannot be had here: a small server on the JDK's
 * HttpServer, bound to 127.0.0.1, answering the three calls the app makes, computed from the request:
 *   oauth/2.0/token (client_credentials)      -> {"access_token": made from the key pair, "expires_in"}
 *   rest/2.0/image-classify/v1/body_seg (form) -> {"foreground": the uploaded photo as PNG Base64, its
 *                                                 border (an eighth of each side) made transparent}
 *   rest/2.0/face/v1/editattr (JSON, TO_KID)   -> {"error_code":0,"result":{"image": the uploaded photo
 *                                                 brightened (30% towards white), as PNG Base64}}
 * An unknown token, a picture that cannot be read or an unknown action answers {"error_code","error_msg"}.
 * The app reaches it through the system property tuwen.baiduai (its base URL). It uses no android.* and
 * nothing of the app: java -cp <classes> com.fenvelia.tuwen.server.BaiduAiServer [port]
 */
package com.fenvelia.tuwen.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Answers each call from the request alone, with no account behind it, and keeps issued tokens in
 * this instance's memory, so a restart voids them; handle runs each call under one lock on the
 * server.
 */
public class BaiduAiServer {
    private final Set<String> tokens = new HashSet<>();
    private HttpServer http;

    public static void main(String[] args) throws IOException {
        BaiduAiServer server = new BaiduAiServer();
        server.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("BaiduAiServer on " + server.baseUrl());
    }

    /** Starts on 127.0.0.1:port (0 = a free port) and returns the port. */
    public int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> query = form(ex.getRequestURI().getRawQuery());
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String answer;
        int status = 200;
        synchronized (this) {
            switch (path) {
                case "/oauth/2.0/token": answer = token(query); break;
                case "/rest/2.0/image-classify/v1/body_seg": answer = bodySeg(query.get("access_token"), form(body)); break;
                case "/rest/2.0/face/v1/editattr": answer = editAttr(query.get("access_token"), body); break;
                default: status = 404; answer = error(404, "no such api: " + path);
            }
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String token(Map<String, String> q) {
        String id = q.get("client_id"), secret = q.get("client_secret");
        // Any non-null key pair gets a token here, whereas the real service refuses a pair that is
        // not registered to an app.
        if (!"client_credentials".equals(q.get("grant_type")) || id == null || secret == null) {
            return "{\"error\":\"invalid_client\",\"error_description\":\"unknown client id\"}";
        }
        String token = "24." + sha256(id + ":" + secret).substring(0, 32) + "." + (tokens.size() + 1);
        tokens.add(token);
        // The token never expires here: expires_in (2592000 s, thirty days) is sent but never
        // checked, while the real service rejects an expired token.
        return "{\"access_token\":\"" + token + "\",\"expires_in\":2592000}";
    }

    private String bodySeg(String token, Map<String, String> f) {
        if (!tokens.contains(token)) return error(110, "Access token invalid or no longer valid");
        BufferedImage photo = read(f.get("image"));
        if (photo == null) return error(216201, "image format error");
        int w = photo.getWidth(), h = photo.getHeight();
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // The real service finds the person in the picture; here the cut-out ignores
                // content, e.g. a 100x80 photo clears x<12, x>=88, y<10 and y>=70.
                boolean border = x < w / 8 || x >= w - w / 8 || y < h / 8 || y >= h - h / 8;
                out.setRGB(x, y, border ? 0 : 0xFF000000 | photo.getRGB(x, y));
            }
        }
        return "{\"log_id\":" + System.nanoTime() + ",\"foreground\":\"" + png(out) + "\"}";
    }

    private String editAttr(String token, String json) {
        if (!tokens.contains(token)) return error(110, "Access token invalid or no longer valid");
        if (!"BASE64".equals(field(json, "image_type"))) return error(222200, "image_type must be BASE64");
        if (!"TO_KID".equals(field(json, "action_type"))) return error(222201, "action_type not supported");
        BufferedImage photo = read(field(json, "image"));
        if (photo == null) return error(222203, "image check fail");
        BufferedImage out = new BufferedImage(photo.getWidth(), photo.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < photo.getHeight(); y++) {
            for (int x = 0; x < photo.getWidth(); x++) {
                int rgb = photo.getRGB(x, y), c = 0;
                for (int shift = 0; shift <= 16; shift += 8) {
                    int v = (rgb >> shift) & 0xFF;
                    // The real TO_KID action reshapes the face to look younger; here every pixel
                    // is only lightened, e.g. a channel of 100 becomes 100 + 155*3/10 = 146.
                    c |= (v + (255 - v) * 3 / 10) << shift; // 30% of the way to white
                }
                out.setRGB(x, y, c);
            }
        }
        return "{\"error_code\":0,\"error_msg\":\"SUCCESS\",\"log_id\":" + System.nanoTime()
                + ",\"result\":{\"image\":\"" + png(out) + "\"}}";
    }

    private static String error(int code, String message) {
        return "{\"error_code\":" + code + ",\"error_msg\":\"" + message + "\"}";
    }

    /** The picture in Base64 text, or null when it is missing or not a picture. */
    private static BufferedImage read(String base64) {
        if (base64 == null) return null;
        try {
            return ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(base64)));
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
    }

    private static String png(BufferedImage image) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }

    /** A string field of a flat JSON object (the app sends only strings), unescaped. */
    private static String field(String json, String name) {
        Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"").matcher(json);
        if (!m.find()) return null;
        Matcher esc = Pattern.compile("\\\\(u[0-9a-fA-F]{4}|.)").matcher(m.group(1));
        StringBuilder b = new StringBuilder();
        while (esc.find()) {
            String e = esc.group(1);
            String c = e.length() == 5 ? String.valueOf((char) Integer.parseInt(e.substring(1), 16))
                    : e.equals("n") ? "\n" : e.equals("r") ? "\r" : e.equals("t") ? "\t" : e;
            esc.appendReplacement(b, Matcher.quoteReplacement(c));
        }
        esc.appendTail(b);
        return b.toString();
    }

    private static Map<String, String> form(String text) {
        Map<String, String> map = new HashMap<>();
        if (text == null || text.isEmpty()) return map;
        for (String pair : text.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                map.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    private static String sha256(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
