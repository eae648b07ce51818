/*
 * Stand-in for the app's own server (the /yk/api/v1 API of http/ApiService), which is not part of this
 * project: a small in-memory server on the JDK's HttpServer, bound to 127.0.0.1, for runs and tests.
 * Every answer is the envelope {"code":200 (ok) or 4xx,"message":"...","data":...} that BaseResponse and
 * GsonResponseBodyConverter read; "data" is the JSON of the payload, AES/ECB/PKCS5Padding under the
 * app's key (AesUtils) and Base64, or null on an error. The login sign is AES/CBC with the same key as
 * key and IV (AESCBCUtil). It uses no android.* and nothing of the app, so it also runs on its own:
 *   javac -d /tmp/appserver stubs/com/fenvelia/tuwen/server/AppServer.java
 *   java -cp /tmp/appserver com.fenvelia.tuwen.server.AppServer [port]
 * Tests: new AppServer(), start(0) (0 = a free port), baseUrl() for -Dtuwen.baseurl, stop().
 */
package com.fenvelia.tuwen.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.StringJoiner;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

public class AppServer {
    /** The app's AES key (CommonUtil.AECKEY). */
    static final String KEY = "YOUR_AES_KEY_16B";
    static final String API = "/yk/api/v1/";
    static final long COINS_PER_YUAN = 10000;
    /** task/pay turns each POINTS_PER_EXCHANGE activity points into COINS_PER_EXCHANGE coins. */
    static final long POINTS_PER_EXCHANGE = 10, COINS_PER_EXCHANGE = 1000;
    private static final Object NOT_FOUND = new Object();

    /**
     * A daily coin task: the code submitTaskKey names it by, times per day, coins per time, and the
     * energy ball (pointTask) that each finished time adds one activity point to, or null.
     */
    record Task(String name, String code, int taskNum, long coins, String remark, String ball) {}

    static final List<Task> TASKS = List.of(
            new Task("天天红包", "101", 5, 300, "看完视频领红包", "领红包"),
            new Task("看头条", "102", 10, 100, "阅读资讯领金币", "看头条"),
            new Task("看视频", "102", 10, 100, "观看视频领金币", "看视频"),
            new Task("手机提速", "103", 3, 100, "清理加速领金币", null),
            new Task("美化照片", "104", 3, 200, "美化照片领金币", "美化照片"));

    static final class User {
        final long id, inviterId, createTime = System.currentTimeMillis();
        final String deviceId, token = UUID.randomUUID().toString();
        String nickname, avatar = "", wxOpenid = "";
        long coinNum, activePoint, activeTime;
        LocalDate day = LocalDate.now();
        final Map<String, Integer> finished = new HashMap<>(); // task name -> times today
        final Map<String, Integer> collected = new HashMap<>(); // ball code -> points taken today
        final Set<String> keys = new HashSet<>();
        final List<Map<String, Object>> records = new ArrayList<>(); // withdrawals, newest first

        User(long id, String deviceId, long inviterId) {
            this.id = id;
            this.deviceId = deviceId;
            this.inviterId = inviterId;
            nickname = "用户" + id;
        }
    }

    /** App config (appConfig), open to tests: update info, prize time, invite texts, ad ids. */
    public final Map<String, Object> config = map(
            "needUpdateVersion", 1, "lastestVersion", 1, "forceUpdate", 0, "updateDesc", "1.0.0",
            "appDes", "修复已知问题", "prizeTime", 30000, "inviteTitle", "邀请好友一起赚金币",
            "inviteDesc", "完成每日任务领金币，金币可提现",
            "allAdInfoList", List.of(map("id", 1, "name", "开屏", "adType", 1, "csjMergeCode", "srv-kp"),
                    map("id", 2, "name", "激励视频", "adType", 2, "csjMergeCode", "srv-jl"),
                    map("id", 4, "name", "插屏", "adType", 4, "csjMergeCode", "srv-cp"),
                    map("id", 5, "name", "信息流", "adType", 5, "csjMergeCode", "srv-xxl")));
    final List<Map<String, Object>> homeMenu = List.of(menu("1", "首页", "1"), menu("2", "提速", "2"),
            menu("3", "我的", "3"), menu("4", "段子", "4"), menu("5", "资讯", "5"), menu("6", "视频", "6"),
            menu("7", "美化", "7"));
    final List<Map<String, Object>> imageMenu = List.of(menu("1", "抠图换背景", "1"), menu("2", "表情包定制", "2"),
            menu("3", "热门素材", "3"));
    /** menuCode is the news channel id of these tabs. */
    final List<Map<String, Object>> newsMenu = List.of(menu("1", "推荐", "1022"), menu("2", "娱乐", "1001"),
            menu("3", "本地", "1080"));
    final List<Map<String, Object>> videoMenu = List.of(menu("1", "推荐", "1022"), menu("2", "视频", "1057"));
    final List<Map<String, Object>> tabs = List.of(map("id", 1, "amount", 0.3), map("id", 2, "amount", 1.0),
            map("id", 3, "amount", 5.0), map("id", 4, "amount", 20.0));
    final Map<String, User> byToken = new LinkedHashMap<>();
    long nextId = 10001;
    private HttpServer http;

    public static void main(String[] args) throws IOException {
        AppServer server = new AppServer();
        server.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("AppServer on " + server.baseUrl());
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
        String type = "application/json;charset=utf-8";
        byte[] body;
        int status = 200;
        if (path.startsWith("/img/")) {
            type = "image/png";
            body = png(path);
        } else if (path.startsWith("/download/")) {
            type = "application/vnd.android.package-archive";
            body = apk();
        } else {
            Map<String, String> form = form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String answer;
            synchronized (this) {
                answer = answer(path, form, ex.getRequestHeaders().getFirst("token"));
            }
            if (answer == null) {
                status = 404;
                answer = envelope(404, "no such api: " + path, null);
            }
            body = answer.getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** The envelope for a request, or null for an unknown path. */
    String answer(String path, Map<String, String> f, String token) {
        try {
            Object data = call(path.startsWith(API) ? path.substring(API.length()) : path, f, token);
            return data == NOT_FOUND ? null : envelope(200, "success", data);
        } catch (Fail e) {
            return envelope(e.code, e.getMessage(), null);
        } catch (RuntimeException e) {
            return envelope(400, "参数错误: " + e, null);
        }
    }

    private Object call(String api, Map<String, String> f, String token) {
        switch (api) {
            case "config/appConfig": return appConfig();
            case "login/deviceIdLogin": return login(f.get("sign"), Long.parseLong(f.getOrDefault("inviterId", "0")));
            case "login/delUser": return delUser(user(token));
            case "user/bindWechat": return bindWechat(user(token), f.get("openId"), f.get("nickName"), f.get("avatar"));
            case "user/userInfo": return userInfo(user(token));
            case "home/bottomMenu": return homeMenu;
            case "news/menu": return newsMenu;
            case "video/menu": return videoMenu;
            case "image/menu": return imageMenu;
            case "image/list": return imageList(f.get("menuId"));
            case "task/coinTask": return coinTask(user(token));
            case "task/getTaskKey": return taskKey(user(token));
            case "task/submitTaskKey": return submitTaskKey(user(token), f.get("key"), f.get("code"));
            case "task/pointTask": return pointTask(user(token));
            case "task/submitPoint": return submitPoint(user(token), f.get("code"));
            case "task/pay": return exchange(user(token));
            case "withdraw/tab": return tabs;
            case "withdraw/notice": return notice();
            case "withdraw/submit": return withdraw(user(token), Integer.parseInt(f.get("withdrawTabId")));
            case "withdraw/record": return record(user(token), Integer.parseInt(f.get("pageNum")), Integer.parseInt(f.get("pageSize")));
            default: return NOT_FOUND;
        }
    }

    private Map<String, Object> appConfig() {
        Map<String, Object> c = new LinkedHashMap<>(config);
        c.putIfAbsent("appDownUrl", baseUrl() + "download/app.apk");
        c.putIfAbsent("inviteUrl", baseUrl() + "invite");
        c.putIfAbsent("inviteIcon", baseUrl() + "img/invite.png");
        return c;
    }

    /** sign = AES/CBC(time in ms, 13 digits, + device id): one user per device id. */
    private Map<String, Object> login(String sign, long inviterId) {
        String plain;
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            byte[] key = KEY.getBytes(StandardCharsets.UTF_8);
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(key));
            plain = new String(cipher.doFinal(Base64.getMimeDecoder().decode(sign)), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException e) {
            throw new Fail(400, "签名错误");
        }
        String deviceId = plain.substring(13);
        User u = byToken.values().stream().filter(x -> x.deviceId.equals(deviceId)).findFirst().orElse(null);
        if (u == null) {
            boolean inviter = byToken.values().stream().anyMatch(x -> x.id == inviterId);
            u = new User(nextId++, deviceId, inviter ? inviterId : 0);
            byToken.put(u.token, u);
        }
        return map("token", u.token, "userId", u.id);
    }

    private User user(String token) {
        User u = byToken.get(token);
        if (u == null) throw new Fail(401, "登录已失效，请重新登录");
        if (!u.day.equals(LocalDate.now())) {
            u.day = LocalDate.now();
            u.finished.clear();
            u.collected.clear();
        }
        return u;
    }

    private Map<String, Object> delUser(User u) {
        u.wxOpenid = "";
        u.avatar = "";
        u.nickname = "用户" + u.id;
        return map("token", u.token, "userId", u.id);
    }

    private Map<String, Object> bindWechat(User u, String openId, String nickName, String avatar) {
        for (User x : byToken.values()) {
            if (x != u && Objects.equals(x.wxOpenid, openId)) throw new Fail(400, "该微信已绑定其他账号");
        }
        u.wxOpenid = openId;
        u.nickname = nickName;
        u.avatar = avatar;
        return map();
    }

    private Map<String, Object> userInfo(User u) {
        return map("id", u.id, "nickname", u.nickname, "avatar", u.avatar, "wxOpenid", u.wxOpenid,
                "coinNum", u.coinNum, "activePoint", u.activePoint, "withdrawAmount", yuan(u.coinNum),
                "withdrawInfo", "<p>" + COINS_PER_YUAN + "金币可提现1元，提现前请先绑定微信。</p>");
    }

    private List<Map<String, Object>> imageList(String menuId) {
        if (imageMenu.stream().noneMatch(m -> m.get("id").equals(menuId))) throw new Fail(400, "菜单不存在");
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 1; i <= 6; i++) {
            String name = baseUrl() + "img/m" + menuId + "-" + i;
            list.add(map("id", Integer.parseInt(menuId) * 100 + i, "imagePath", name + ".png",
                    "basePath", name + "-base.png", "upperPath", name + "-upper.png"));
        }
        return list;
    }

    private List<Map<String, Object>> coinTask(User u) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < TASKS.size(); i++) {
            Task t = TASKS.get(i);
            int done = u.finished.getOrDefault(t.name, 0);
            list.add(map("name", t.name, "icon", baseUrl() + "img/task-" + (i + 1) + ".png", "remark", t.remark,
                    "taskNum", t.taskNum, "finishNum", done, "statusCode", done < t.taskNum ? 1 : 2));
        }
        return list;
    }

    private Map<String, Object> taskKey(User u) {
        String key = UUID.randomUUID().toString();
        u.keys.add(key);
        return map("key", key);
    }

    /** Credits the first task of this code not yet done today; the key is good once. */
    private Map<String, Object> submitTaskKey(User u, String key, String code) {
        List<Task> tasks = TASKS.stream().filter(t -> t.code.equals(code)).toList();
        if (tasks.isEmpty()) throw new Fail(400, "任务不存在");
        Task t = tasks.stream().filter(x -> u.finished.getOrDefault(x.name, 0) < x.taskNum).findFirst().orElse(null);
        if (t == null) throw new Fail(400, "今日任务已完成");
        if (!u.keys.remove(key)) throw new Fail(400, "任务已失效");
        u.finished.merge(t.name, 1, Integer::sum);
        u.coinNum += t.coins;
        if (u.activeTime == 0) u.activeTime = System.currentTimeMillis();
        return map("coinNum", t.coins);
    }

    /** Ball "-1" is the guide; ball i+1 holds the points of TASKS[i] not yet collected (statusCode 2). */
    private List<Map<String, Object>> pointTask(User u) {
        List<Map<String, Object>> list = new ArrayList<>();
        list.add(map("code", "-1", "name", "攻略", "num", 0, "statusCode", 1));
        for (int i = 0; i < TASKS.size(); i++) {
            if (TASKS.get(i).ball == null) continue;
            int num = pending(u, i);
            list.add(map("code", String.valueOf(i + 1), "name", TASKS.get(i).ball, "num", num, "statusCode", num > 0 ? 2 : 1));
        }
        return list;
    }

    private int pending(User u, int i) {
        return u.finished.getOrDefault(TASKS.get(i).name, 0) - u.collected.getOrDefault(String.valueOf(i + 1), 0);
    }

    private Map<String, Object> submitPoint(User u, String code) {
        int i = Integer.parseInt(code) - 1;
        if (i < 0 || i >= TASKS.size() || TASKS.get(i).ball == null) throw new Fail(400, "能量不存在");
        int num = pending(u, i);
        if (num <= 0) throw new Fail(400, "暂无可收取的能量");
        u.collected.merge(code, num, Integer::sum);
        u.activePoint += num;
        return map("num", num);
    }

    private Map<String, Object> exchange(User u) {
        long n = u.activePoint / POINTS_PER_EXCHANGE;
        if (n == 0) throw new Fail(400, "活跃度达到" + POINTS_PER_EXCHANGE + "才可兑换哦");
        u.activePoint -= n * POINTS_PER_EXCHANGE;
        u.coinNum += n * COINS_PER_EXCHANGE;
        return map("coinNum", n * COINS_PER_EXCHANGE);
    }

    private List<String> notice() {
        List<String> list = new ArrayList<>();
        byToken.values().stream()
                .flatMap(u -> u.records.stream().map(r -> map("who", u.nickname, "amount", r.get("amount"), "time", r.get("createTime"))))
                .sorted(Comparator.comparing(m -> -(long) m.get("time")))
                .limit(10)
                .forEach(m -> list.add(m.get("who") + "成功提现" + m.get("amount") + "元"));
        return list;
    }

    private Map<String, Object> withdraw(User u, int tabId) {
        Map<String, Object> tab = tabs.stream().filter(t -> t.get("id").equals(tabId)).findFirst()
                .orElseThrow(() -> new Fail(400, "提现档位不存在"));
        double amount = (double) tab.get("amount");
        if (u.wxOpenid == null || u.wxOpenid.isEmpty()) throw new Fail(400, "请先绑定微信");
        if (amount > yuan(u.coinNum)) throw new Fail(400, "可提现余额不足");
        u.coinNum -= Math.round(amount * COINS_PER_YUAN);
        u.records.add(0, map("amount", amount, "remark", "微信提现", "statusName", "审核中",
                "createTime", System.currentTimeMillis(), "account", u.nickname));
        return map();
    }

    /** A page (from 1) of the withdrawals, each with the user's invited friends and the active ones. */
    private List<Map<String, Object>> record(User u, int pageNum, int pageSize) {
        List<Map<String, Object>> invited = new ArrayList<>(), active = new ArrayList<>();
        for (User x : byToken.values()) {
            if (x.inviterId != u.id) continue;
            invited.add(map("nickname", x.nickname, "avatar", x.avatar, "activeTime", x.createTime));
            if (x.activeTime > 0) active.add(map("nickname", x.nickname, "avatar", x.avatar, "activeTime", x.activeTime));
        }
        List<Map<String, Object>> page = new ArrayList<>();
        int from = (pageNum - 1) * pageSize;
        for (Map<String, Object> r : u.records.subList(Math.min(from, u.records.size()), Math.min(from + pageSize, u.records.size()))) {
            Map<String, Object> m = new LinkedHashMap<>(r);
            m.putAll(map("inviteNum", invited.size(), "activeNum", active.size(), "inviteList", invited, "activeList", active));
            page.add(m);
        }
        return page;
    }

    static double yuan(long coins) {
        return Math.floor(coins * 100.0 / COINS_PER_YUAN) / 100.0;
    }

    static Map<String, Object> menu(String id, String name, String code) {
        return map("id", id, "menuName", name, "menuCode", code);
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Map<String, String> form(String body) {
        Map<String, String> f = new HashMap<>();
        for (String pair : body.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) f.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        return f;
    }

    static String envelope(int code, String message, Object data) {
        return json(map("code", code, "message", message, "data", data == null ? null : encrypt(json(data))));
    }

    /** What AesUtils.decrypt reads: AES/ECB/PKCS5Padding under KEY, Base64. */
    static String encrypt(String text) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    static String json(Object o) {
        if (o == null || o instanceof Number || o instanceof Boolean) return String.valueOf(o);
        if (o instanceof Map<?, ?> m) {
            StringJoiner j = new StringJoiner(",", "{", "}");
            m.forEach((k, v) -> j.add(json(String.valueOf(k)) + ":" + json(v)));
            return j.toString();
        }
        if (o instanceof Collection<?> c) {
            StringJoiner j = new StringJoiner(",", "[", "]");
            for (Object v : c) j.add(json(v));
            return j.toString();
        }
        StringBuilder b = new StringBuilder("\"");
        for (char ch : o.toString().toCharArray()) {
            if (ch == '"' || ch == '\\') b.append('\\').append(ch);
            else if (ch < 0x20) b.append(String.format("\\u%04x", (int) ch));
            else b.append(ch);
        }
        return b.append('"').toString();
    }

    /** A plain one-colour 64x64 placeholder picture, its colour taken from the path. */
    static byte[] png(String path) throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((Objects.hashCode(path) & 0xff) / 255f, 0.5f, 0.9f));
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** What download/ serves: a package (a zip) with one entry naming the config's latest version. */
    synchronized byte[] apk() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            ZipEntry entry = new ZipEntry("version.txt");
            entry.setTime(0); // the same package for every download
            zip.putNextEntry(entry);
            zip.write(String.valueOf(config.get("lastestVersion")).getBytes(StandardCharsets.UTF_8));
        }
        return out.toByteArray();
    }

    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }
}
