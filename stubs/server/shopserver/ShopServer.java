// Stub backend of the shop app for tests and local runs: answers every mhsApi call (POST /<method>) from seed.json and in-memory state.
package shopserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * One in-memory shop backend. JSON replies carry the keys of the app's beans; "{base}" in stored
 * text (seeded picture URLs) becomes http://&lt;Host header&gt; when a reply is written.
 * Token = the user's uaid, from the token/uid field or the "token" request header.
 */
public class ShopServer {
    private static ShopServer running;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final JsonObject db;
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Map<String, String> codes = new ConcurrentHashMap<>();   // phone -> last SMS code
    private final Map<String, String> signupKeys = new HashMap<>();        // one-time key -> phone
    private final Set<String> failing = ConcurrentHashMap.newKeySet();     // methods whose next call fails
    private final SecureRandom random = new SecureRandom();
    private int seq = 10002;

    // Set when this copy of the class was loaded by another class loader (e.g. Robolectric's sandbox):
    // the server then runs in the system class loader's copy and calls are forwarded to it.
    private final Object peer;

    /** Starts the server once per JVM; later calls return the running one. */
    public static synchronized ShopServer start(int port) {
        if (running == null) {
            ClassLoader sys = ClassLoader.getSystemClassLoader();
            if (ShopServer.class.getClassLoader() != sys) {
                try {
                    running = new ShopServer(Class.forName(ShopServer.class.getName(), true, sys).getMethod("start", int.class).invoke(null, port));
                } catch (ReflectiveOperationException e) {
                    // not on the system class path: run in this copy
                }
            }
            if (running == null) {
                try {
                    running = new ShopServer(port);
                } catch (IOException e) {
                    throw new RuntimeException("shop server cannot start: " + e, e);
                }
            }
        }
        return running;
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        start(port);
        System.out.println("ShopServer listens on http://127.0.0.1:" + port + "/");
    }

    private ShopServer(Object peer) {
        this.peer = peer;
        http = null;
        db = null;
    }

    private ShopServer(int port) throws IOException {
        peer = null;
        String seed = new String(Files.readAllBytes(Paths.get(System.getProperty("shop.seed", "stubs/server/seed.json"))),
                StandardCharsets.UTF_8);
        db = new JsonParser().parse(seed).getAsJsonObject();
        Matcher m = Pattern.compile("\\{base\\}/files/([A-Za-z0-9_.-]+)").matcher(seed);
        while (m.find()) files.put(m.group(1), png(m.group(1), 48, 48));
        for (String k : new String[]{"accounts", "cash", "settle", "cancels"}) if (!db.has(k)) db.add(k, new JsonArray());
        expandOrders();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::exchange);
        http.start();
    }

    /** Test hook: the whole state as JSON text, replaced first by the given text unless it is null. */
    public synchronized String state(String replacement) {
        if (peer != null) return (String) forward("state", replacement);
        if (replacement != null) {
            for (String k : new HashSet<>(db.keySet())) db.remove(k);
            for (Map.Entry<String, JsonElement> e : new JsonParser().parse(replacement).getAsJsonObject().entrySet()) db.add(e.getKey(), e.getValue());
        }
        return GSON.toJson(db);
    }

    /** Test hook: the next call of the method answers HTTP 500, as a failing server does. */
    public String failNext(String method) {
        if (peer != null) return (String) forward("failNext", method);
        failing.add(method);
        return method;
    }

    /** The last SMS code sent to the phone (SMS stand-in), or null. */
    public String lastCode(String phone) {
        return peer != null ? (String) forward("lastCode", phone) : codes.get(phone);
    }

    private Object forward(String method, String arg) {
        try {
            return peer.getClass().getMethod(method, String.class).invoke(peer, arg);
        } catch (java.lang.reflect.InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    // ---------------------------------------------------------------- HTTP

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host == null ? "127.0.0.1:" + http.getAddress().getPort() : host);
            byte[] body = ex.getRequestBody().readAllBytes();
            if (path.startsWith("/files/")) {
                byte[] f = files.get(path.substring(7));
                if (f == null) send(ex, 404, "text/plain", "no such file".getBytes());
                else send(ex, 200, f.length > 3 && f[0] == (byte) 0x89 ? "image/png" : "image/jpeg", f);
                return;
            }
            if (failing.remove(path.substring(1))) {
                send(ex, 500, "text/plain", "failing on purpose".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            Map<String, String> p = new HashMap<>();
            byte[] upload = null;
            if (type != null && type.startsWith("multipart/")) upload = part(body, type, "images");
            else form(new String(body, StandardCharsets.UTF_8), p);
            form(ex.getRequestURI().getRawQuery(), p);
            String out;
            synchronized (this) {
                JsonObject r = call(path.substring(1), p, ex.getRequestHeaders().getFirst("token"), upload);
                out = r == null ? null : GSON.toJson(r);
            }
            if (out == null) {
                send(ex, 404, "application/json;charset=utf-8", "{\"code\":\"404\",\"msg\":\"未知接口\"}".getBytes(StandardCharsets.UTF_8));
                return;
            }
            send(ex, 200, "application/json;charset=utf-8", out.replace("{base}", base).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(b);
        }
    }

    private static void form(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) p.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8),
                    URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    /** The bytes of the multipart part with the given name, or null. */
    private static byte[] part(byte[] body, String contentType, String name) {
        String boundary = contentType.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, sep, 0);
        while (at >= 0) {
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(), at);
            int next = indexOf(body, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), at + sep.length);
            if (headEnd < 0 || next < 0) return null;
            String head = new String(body, at, headEnd - at, StandardCharsets.ISO_8859_1);
            if (head.contains("name=\"" + name + "\"")) {
                byte[] r = new byte[next - headEnd - 4];
                System.arraycopy(body, headEnd + 4, r, 0, r.length);
                return r;
            }
            at = next + 2;
        }
        return null;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- calls

    private JsonObject call(String m, Map<String, String> p, String header, byte[] upload) {
        String tok = !blank(p.get("token")) ? p.get("token") : !blank(p.get("uid")) ? p.get("uid") : header;
        JsonObject u = blank(tok) ? null : find("users", "uaid", tok);
        switch (m) {
            // login and account
            case "login": return login(p.get("phone"), p.get("pwd"));
            case "sendCaptcha": return sendCaptcha(p.get("phone"));
            case "codeLogin": return codeLogin(p.get("phone"), p.get("code"));
            case "register": return register(p.get("phone"), p.get("pwd"), p.get("key"));
            case "updatePassword": return updatePassword(p.get("phone"), p.get("code"), p.get("pwd"));
            // pictures
            case "pictureUpload":
            case "uploadgoodsimg": return upload(m, upload);
            // categories need no login
            case "getBigTypeList": return ok(obj("oneTypeList", page(arr("one"), x -> true, p)));
            case "getSmallTypeList": return smallTypes(p);
            case "getThreeTypeList": return threeTypes(p);
            case "getTypeAttribute": return attributes(p);
            case "getMarginList": return marginList(p.get("type"));
            case "settleInAdvancePayment": return prepay(p.get("soid"));
            // WeChat Pay's order query can report more trade states than these two, such as
            // CLOSED, REFUND or USERPAYING. Here no query reaches WeChat: a settle-in order reads
            // SUCCESS only when its stored paid flag is true, and NOTPAY otherwise, which includes
            // an unknown soid.
            case "selectsettleInAdvanceStatus": {
                JsonObject app = find("settle", "soid", p.get("soid"));
                boolean paid = app != null && app.has("paid") && app.get("paid").getAsBoolean();
                return ok(obj("trade_state", paid ? "SUCCESS" : "NOTPAY"));
            }
            case "getWithdrawalRecords": {
                JsonObject w = walletById(p.get("mwid"));
                if (w == null) return err("404", "钱包不存在");
                String type = p.get("type");
                return ok(list(arr("ledger"), x -> s(x, "mwid").equals(s(w, "mwid")) && (blank(type) || type.equals(s(x, "type"))), p));
            }
            case "confirmOneCity": return confirmOneCity(p.get("type"), p.get("hoid"));
            case "selfOrderDelivery": return selfDelivery(p);
            case "updateMerchantInfo": return updateMerchant(p);
            case "updateCommodityStatus": return goodsStatus(p.get("ciid"), p.get("status"));
            default:
        }
        if (!needsLogin(m)) return null;
        if (u == null) return err("401", "请先登录");
        switch (m) {
            case "getPersonalInfo": return personalInfo(u);
            case "applyForCancellation":
                arr("cancels").add(obj("uaid", s(u, "uaid"), "credate", now()));
                return ok(null, "申请成功，请等待审核");
            case "supplyHomepageLoading": return homeTop(u);
            case "supplyHomepageOrder": return homeOrders(u, p);
            case "updateDelivery": return updateDelivery(u, p.get("hoid"));
            case "smallTicketPrinting": return ticket(u, p.get("hoid"));
            case "getOrderDesc": {
                JsonObject o = order(u, p.get("hoid"));
                return o == null ? err("404", "订单不存在") : ok(o.deepCopy());
            }
            case "getCommodityList": return goodsList(u, p);
            case "saveCommodity": return saveGoods(u, p);
            case "updateCommodity": return updateGoods(u, p);
            case "getMerchantInfo": {
                JsonObject mc = u.getAsJsonObject("merchant");
                if (mc == null) mc = obj("miid", null, "mname", "", "mphone", "", "address", "", "latitude", "", "coverurl", "");
                JsonObject r = mc.deepCopy();
                r.addProperty("isSttled", "2".equals(s(u, "status")));
                return ok(r);
            }
            case "selectSettleIn": return settleState(u);
            case "settleInOrder": return settleIn(u, p);
            case "myMargin": {
                JsonObject r = u.getAsJsonObject("margin").deepCopy();
                r.addProperty("uaid", s(u, "uaid"));
                return ok(r);
            }
            case "getWithdrawalAccount": return ok(list(arr("accounts"), x -> s(x, "uaid").equals(s(u, "uaid")), p, this::accountRow));
            case "getBankList": return ok(obj("bankList", page(arr("banks"), x -> true, p)));
            case "saveWithdrawalAccount": return saveAccount(u, p);
            case "applyWithdrawal": return applyWithdrawal(u);
            case "confirmWithdrawal": return confirmWithdrawal(u, p.get("waid"), p.get("amount"));
            case "getCashRecords": {
                String status = p.get("status");
                return ok(list(arr("cash"), x -> s(x, "uaid").equals(s(u, "uaid")) && (blank(status) || status.equals(s(x, "status"))), p));
            }
            case "getRevenueDetails": return ok(list(revenue(u), x -> true, p));
            default: return null;
        }
    }

    private static boolean needsLogin(String m) {
        return Set.of("getPersonalInfo", "applyForCancellation", "supplyHomepageLoading", "supplyHomepageOrder", "updateDelivery",
                "smallTicketPrinting", "getOrderDesc", "getCommodityList", "saveCommodity", "updateCommodity", "getMerchantInfo",
                "selectSettleIn", "settleInOrder", "myMargin", "getWithdrawalAccount", "getBankList", "saveWithdrawalAccount",
                "applyWithdrawal", "confirmWithdrawal", "getCashRecords", "getRevenueDetails").contains(m);
    }

    // ---------------------------------------------------------------- login and account

    private JsonObject login(String phone, String pwd) {
        if (blank(phone) || blank(pwd)) return err("400", "请输入手机号和密码");
        JsonObject u = find("users", "phone", phone);
        if (u == null) return err("404", "该手机号未注册");
        if (!pwd.equals(s(u, "pwd"))) return err("400", "密码错误");
        return ok(obj("uaid", s(u, "uaid"), "register", "true", "key", null), "登录成功");
    }

    /** SMS stand-in: the code is printed on the console and kept for lastCode(). */
    private JsonObject sendCaptcha(String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) return err("400", "手机号格式错误");
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        System.out.println("[ShopServer] SMS to " + phone + ": 验证码 " + code);
        return ok(null, "发送成功");
    }

    private boolean codeOk(String phone, String code) {
        return !blank(code) && code.equals(codes.get(phone));
    }

    private JsonObject codeLogin(String phone, String code) {
        if (blank(phone)) return err("400", "请输入手机号");
        if (!codeOk(phone, code)) return err("400", "验证码错误");
        codes.remove(phone);
        JsonObject u = find("users", "phone", phone);
        if (u != null) return ok(obj("uaid", s(u, "uaid"), "register", "true", "key", null), "登录成功");
        String key = hex(16);
        signupKeys.put(key, phone);
        return ok(obj("uaid", null, "register", "false", "key", key), "请设置密码完成注册");
    }

    private JsonObject register(String phone, String pwd, String key) {
        if (blank(phone) || blank(key) || !phone.equals(signupKeys.get(key))) return err("400", "验证已失效，请重新获取验证码");
        if (find("users", "phone", phone) != null) return err("400", "该手机号已注册");
        if (pwd == null || pwd.length() < 6) return err("400", "密码不能少于6位");
        signupKeys.remove(key);
        String uaid = String.valueOf(next());
        JsonObject wallet = obj("mwid", "MW" + uaid, "totalamt", "0.00", "kyamt", "0.00", "djamt", "0.00", "txamt", "0.00",
                "balance", "0.00", "credate", now(), "upddate", now());
        JsonObject u = obj("uaid", uaid, "phone", phone, "pwd", pwd, "nickname", "用户" + phone.substring(7), "headurl", null,
                "status", "0", "type", "1", "tjcode", "A" + uaid, "credate", now(), "wallet", wallet,
                "margin", obj("amount", "0", "payStatus", "0", "settleStatus", "0"));
        arr("users").add(u);
        return ok(null, "注册成功");
    }

    private JsonObject updatePassword(String phone, String code, String pwd) {
        JsonObject u = blank(phone) ? null : find("users", "phone", phone);
        if (u == null) return err("404", "该手机号未注册");
        if (!codeOk(phone, code)) return err("400", "验证码错误");
        if (pwd == null || pwd.length() < 6) return err("400", "密码不能少于6位");
        codes.remove(phone);
        u.addProperty("pwd", pwd);
        return ok(null, "密码修改成功");
    }

    private JsonObject personalInfo(JsonObject u) {
        JsonObject w = u.getAsJsonObject("wallet").deepCopy();
        w.addProperty("uaid", s(u, "uaid"));
        w.addProperty("All", s(w, "totalamt"));
        double pending = 0;
        for (JsonElement e : revenue(u)) pending += e.getAsJsonObject().get("amount").getAsDouble();
        w.addProperty("settamt", money(pending));
        JsonObject app = obj("uaid", s(u, "uaid"), "phone", s(u, "phone"), "nickname", s(u, "nickname"), "headurl", s(u, "headurl"),
                "status", s(u, "status"), "type", s(u, "type"), "tjcode", s(u, "tjcode"), "credate", s(u, "credate"),
                "upddate", s(u, "credate"), "password", null, "codeurl", null, "lower", null, "senior", null);
        return ok(obj("status", s(u, "status"), "balance", s(w, "balance"), "flowerEnterpriseInfo", db.getAsJsonObject("enterprise"),
                "flowerMyWallet", w, "flowerUserApp", app));
    }

    // ---------------------------------------------------------------- home and orders

    private List<JsonObject> ordersOf(JsonObject u) {
        List<JsonObject> r = new ArrayList<>();
        JsonObject mc = u.getAsJsonObject("merchant");
        if (mc == null) return r;
        for (JsonElement e : arr("orders")) if (s(e.getAsJsonObject(), "miid").equals(s(mc, "miid"))) r.add(e.getAsJsonObject());
        r.sort(Comparator.comparing((JsonObject o) -> s(o, "credate")).reversed());
        return r;
    }

    private JsonObject order(JsonObject u, String hoid) {
        for (JsonObject o : ordersOf(u)) if (s(o, "hoid").equals(hoid)) return o;
        return null;
    }

    private JsonObject homeTop(JsonObject u) {
        if (!"2".equals(s(u, "status")) || u.getAsJsonObject("merchant") == null) return err("403", "尚未入驻");
        LocalDateTime now = LocalDateTime.now();
        String today = now.format(TIME).substring(0, 10);
        double hourAmt = 0, dayAmt = 0;
        int hourOrd = 0, dayOrd = 0;
        Set<String> hourPeople = new HashSet<>(), dayPeople = new HashSet<>();
        for (JsonObject o : ordersOf(u)) {
            if ("1".equals(s(o, "status")) || "6".equals(s(o, "status"))) continue;
            LocalDateTime t = LocalDateTime.parse(s(o, "credate"), TIME);
            if (s(o, "credate").startsWith(today)) {
                dayAmt += o.get("amount").getAsDouble();
                dayOrd++;
                dayPeople.add(s(o, "uaid"));
            }
            if (t.isAfter(now.minusHours(1))) {
                hourAmt += o.get("amount").getAsDouble();
                hourOrd++;
                hourPeople.add(s(o, "uaid"));
            }
        }
        JsonObject mc = u.getAsJsonObject("merchant");
        return ok(obj("mName", s(mc, "mname"), "mCoverurl", s(mc, "coverurl"), "hourAmount", money(hourAmt), "dayAmount", money(dayAmt),
                "hourOrder", String.valueOf(hourOrd), "dayOrder", String.valueOf(dayOrd), "hourPeople", String.valueOf(hourPeople.size()),
                "dayPeople", String.valueOf(dayPeople.size()), "time", now.format(DateTimeFormatter.ofPattern("HH:mm")),
                "noticeList", arr("notices")));
    }

    private JsonObject homeOrders(JsonObject u, Map<String, String> p) {
        List<JsonObject> all = ordersOf(u);
        Map<String, Integer> n = new HashMap<>();
        for (JsonObject o : all) n.merge(s(o, "status"), 1, Integer::sum);
        String status = p.get("status");
        JsonArray rows = new JsonArray();
        for (JsonObject o : all) if (blank(status) || status.equals(s(o, "status"))) rows.add(o);
        return ok(obj("warehousing", n.getOrDefault("2", 0), "confirm", n.getOrDefault("7", 0), "sendOut", n.getOrDefault("8", 0),
                "putAway", n.getOrDefault("4", 0), "complete", n.getOrDefault("5", 0), "orderList", page(rows, x -> true, p)));
    }

    private JsonObject updateDelivery(JsonObject u, String hoid) {
        JsonObject o = order(u, hoid);
        if (o == null) return err("404", "订单不存在");
        if (!"2".equals(s(o, "otype"))) return err("400", "该订单无需送达仓库");
        o.addProperty("isdelivery", "1");
        if ("2".equals(s(o, "status"))) o.addProperty("status", "3");
        return ok(null, "确认成功");
    }

    private JsonObject ticket(JsonObject u, String hoid) {
        JsonObject o = order(u, hoid);
        if (o == null) return err("404", "订单不存在");
        JsonArray rows = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("sonList")) {
            JsonObject line = e.getAsJsonObject(), g = find("goods", "ciid", s(line, "ciid"));
            JsonObject three = g == null ? null : find("three", "ttid", s(g, "ttid"));
            JsonArray attrs = new JsonArray();
            for (String a : g == null || blank(s(g, "attributeIds")) ? new String[0] : s(g, "attributeIds").split("@")) {
                String[] ids = a.split(",");
                attrs.add(obj("attribute", ids.length > 1 ? attributeName(ids[0], ids[1]) : a));
            }
            rows.add(obj("soid", s(line, "soid"), "quantity", s(line, "quantity"), "purl", s(line, "purl"), "credate", s(o, "credate"),
                    "cName", s(line, "cName"), "mName", s(u.getAsJsonObject("merchant"), "mname"), "pName", s(o, "nickname"),
                    "cType", three == null ? null : s(three, "name"), "container", s(o, "wName"), "containerDetails", s(o, "articleNum"),
                    "attrList", attrs));
        }
        return ok(obj("sonList", rows));
    }

    private String attributeName(String amid, String aid) {
        JsonObject g = find("attributes", "amid", amid);
        if (g == null) return aid;
        JsonArray v = g.getAsJsonArray("values");
        for (int i = 0; i < v.size(); i++) if ((amid + "-" + (i + 1)).equals(aid)) return s(g, "amName") + ":" + v.get(i).getAsString();
        return aid;
    }

    private JsonObject confirmOneCity(String type, String hoid) {
        JsonObject o = find("orders", "hoid", hoid);
        if (o == null) return err("404", "订单不存在");
        String from = "1".equals(type) ? "7" : "2".equals(type) ? "8" : null;
        if (from == null) return err("400", "确认类型错误");
        if (!from.equals(s(o, "status"))) return err("400", "订单状态已变更");
        o.addProperty("status", "1".equals(type) ? "8" : "4");
        return ok(obj("sonList", new JsonArray()), "确认成功");
    }

    private JsonObject selfDelivery(Map<String, String> p) {
        JsonObject o = find("orders", "hoid", p.get("hoid"));
        if (o == null) return err("404", "订单不存在");
        if (blank(p.get("logisticsName"))) return err("400", "请填写物流公司");
        if (blank(p.get("logistics"))) return err("400", "请填写物流单号");
        if (!"8".equals(s(o, "status")) && !"2".equals(s(o, "status"))) return err("400", "订单状态已变更");
        o.addProperty("logisticsName", p.get("logisticsName"));
        o.addProperty("logistics", p.get("logistics"));
        o.addProperty("postage", blank(p.get("postage")) ? "0" : p.get("postage"));
        o.addProperty("status", "4");
        return ok(null, "发货成功");
    }

    /** Pending settlement: one line per goods line of the merchant's orders not yet completed. */
    private JsonArray revenue(JsonObject u) {
        JsonArray r = new JsonArray();
        for (JsonObject o : ordersOf(u)) {
            if (!Set.of("2", "3", "4", "7", "8").contains(s(o, "status"))) continue;
            for (JsonElement e : o.getAsJsonArray("sonList")) {
                JsonObject l = e.getAsJsonObject();
                double amt = Double.parseDouble(s(l, "cNowprice")) * Integer.parseInt(s(l, "quantity"));
                r.add(obj("soid", s(l, "soid"), "hoid", s(o, "hoid"), "cname", s(l, "cName"), "amount", Math.round(amt * 100) / 100.0,
                        "nowprice", s(l, "cNowprice"), "quantity", s(l, "quantity"), "status", s(o, "status"), "credate", s(o, "credate")));
            }
        }
        return r;
    }

    /** Seed orders name buyer, warehouse and [ciid, quantity] lines; this fills in the order rows. */
    private void expandOrders() {
        LocalDateTime now = LocalDateTime.now();
        for (JsonElement e : arr("orders")) {
            JsonObject o = e.getAsJsonObject();
            JsonObject b = find("buyers", "uaid", s(o, "uaid")), w = find("warehouses", "wid", s(o, "wid"));
            for (String k : new String[]{"nickname", "headurl", "phone", "contacts", "address", "adddesc"}) o.add(k, b.get(k));
            o.add("uName", b.get("nickname"));
            o.add("uHeadurl", b.get("headurl"));
            for (String k : new String[]{"wName", "wAddress", "wAddrdesc", "wLatitude"}) o.add(k, w.get(k));
            o.addProperty("credate", now.minusMinutes(o.remove("ago").getAsLong()).format(TIME));
            JsonArray lines = new JsonArray();
            double amount = 0;
            int total = 0, i = 0;
            for (JsonElement it : o.remove("items").getAsJsonArray()) {
                JsonObject g = find("goods", "ciid", it.getAsJsonArray().get(0).getAsString());
                int q = it.getAsJsonArray().get(1).getAsInt();
                String soid = s(o, "hoid") + "-" + (++i);
                files.put("label-" + soid, png(soid, 120, 60));
                lines.add(obj("soid", soid, "ciid", s(g, "ciid"), "cName", s(g, "name"), "cNowprice", s(g, "nowprice"),
                        "cCoverurl", s(g, "coverurl"), "quantity", String.valueOf(q), "purl", "{base}/files/label-" + soid));
                amount += Double.parseDouble(s(g, "nowprice")) * q;
                total += q;
            }
            o.add("sonList", lines);
            o.addProperty("amount", Math.round(amount * 100) / 100.0);
            o.addProperty("total", total);
            for (String k : new String[]{"isdelivery", "applyBill"}) if (!o.has(k)) o.addProperty(k, "0");
            if (!o.has("logistics")) o.addProperty("logistics", "");
            o.addProperty("category", 1);
            o.addProperty("serviceTime", s(o, "time") + ":00");
        }
    }

    // ---------------------------------------------------------------- goods

    private JsonObject smallTypes(Map<String, String> p) {
        JsonObject one = find("one", "ctid", p.get("ctid"));
        if (one == null) return err("404", "分类不存在");
        return ok(list(arr("two"), x -> s(x, "ctid").equals(s(one, "ctid")), p, x -> {
            JsonObject r = x.deepCopy();
            r.addProperty("ctName", s(one, "name"));
            r.addProperty("status", "1");
            return r;
        }));
    }

    private JsonObject threeTypes(Map<String, String> p) {
        JsonObject two = find("two", "stid", p.get("stid"));
        if (two == null) return err("404", "分类不存在");
        JsonObject one = find("one", "ctid", s(two, "ctid"));
        return ok(list(arr("three"), x -> s(x, "stid").equals(s(two, "stid")), p, x -> {
            JsonObject r = x.deepCopy();
            r.addProperty("ctid", s(one, "ctid"));
            r.addProperty("ctName", s(one, "name"));
            r.addProperty("stName", s(two, "stName"));
            r.addProperty("status", "1");
            return r;
        }));
    }

    /** Attribute groups belong to a first-level category; values get aid "<amid>-<n>". */
    private JsonObject attributes(Map<String, String> p) {
        JsonObject three = find("three", "ttid", p.get("ttid"));
        if (three == null) return err("404", "分类不存在");
        String ctid = s(find("two", "stid", s(three, "stid")), "ctid");
        return ok(list(arr("attributes"), x -> s(x, "ctid").equals(ctid), p, x -> {
            JsonArray vals = new JsonArray();
            JsonArray v = x.getAsJsonArray("values");
            for (int i = 0; i < v.size(); i++)
                vals.add(obj("aid", s(x, "amid") + "-" + (i + 1), "amid", s(x, "amid"), "aNamew", v.get(i).getAsString(), "isSelect", "0"));
            return obj("amid", s(x, "amid"), "amName", s(x, "amName"), "attributeMinorList", vals);
        }));
    }

    private static JsonObject goodsRow(JsonObject g) {
        return obj("ciid", s(g, "ciid"), "miid", s(g, "miid"), "name", s(g, "name"), "desc", s(g, "desc"), "coverurl", s(g, "coverurl"),
                "nowprice", s(g, "nowprice"), "oldprice", s(g, "oldprice"), "sales", s(g, "sales"), "stock", s(g, "stock"));
    }

    private JsonObject goodsList(JsonObject u, Map<String, String> p) {
        String miid = s(u.getAsJsonObject("merchant"), "miid"), status = p.get("status"), name = p.get("name");
        boolean noStock = "0".equals(p.get("stock"));
        return ok(list(arr("goods"), g -> s(g, "miid").equals(miid) && !"5".equals(s(g, "status"))
                && (blank(status) || status.equals(s(g, "status"))) && (blank(name) || s(g, "name").contains(name))
                && (!noStock || Integer.parseInt(s(g, "stock")) == 0), p, ShopServer::goodsRow));
    }

    private static String checkGoods(String name, String nowprice, String oldprice, String stock) {
        if (name != null && name.trim().isEmpty()) return "请输入商品名称";
        if (nowprice != null && !nowprice.matches("\\d+(\\.\\d{1,2})?")) return "请输入正确的价格";
        if (!blank(oldprice) && !oldprice.matches("\\d+(\\.\\d{1,2})?")) return "请输入正确的原价";
        if (stock != null && !stock.matches("\\d+")) return "请输入正确的库存";
        return null;
    }

    private JsonObject saveGoods(JsonObject u, Map<String, String> p) {
        if (u.getAsJsonObject("merchant") == null) return err("403", "尚未入驻");
        if (blank(p.get("name")) || blank(p.get("nowprice")) || blank(p.get("stock"))) return err("400", "请填写商品名称、价格和库存");
        if (blank(p.get("coverurl"))) return err("400", "请上传商品封面");
        if (find("three", "ttid", p.get("trademark")) == null) return err("400", "请选择商品分类");
        String bad = checkGoods(p.get("name"), p.get("nowprice"), p.get("oldprice"), p.get("stock"));
        if (bad != null) return err("400", bad);
        prepend("goods", obj("ciid", "C" + next(), "miid", s(u.getAsJsonObject("merchant"), "miid"), "ctid", p.get("cTid"),
                "stid", p.get("sTid"), "ttid", p.get("trademark"), "name", p.get("name").trim(), "desc", p.get("detail"),
                "coverurl", p.get("coverurl"), "imgformat", p.get("imgformat"), "stock", p.get("stock"), "sales", "0",
                "nowprice", p.get("nowprice"), "oldprice", p.get("oldprice"), "attributeIds", p.get("attributeIds"), "status", "4"));
        return ok(null, "发布成功，等待审核");
    }

    private JsonObject updateGoods(JsonObject u, Map<String, String> p) {
        JsonObject g = find("goods", "ciid", p.get("ciid"));
        if (g == null || "5".equals(s(g, "status")) || u.getAsJsonObject("merchant") == null
                || !s(g, "miid").equals(s(u.getAsJsonObject("merchant"), "miid"))) return err("404", "商品不存在");
        String bad = checkGoods(p.get("name"), p.get("nowprice"), p.get("oldprice"), p.get("stock"));
        if (bad != null) return err("400", bad);
        if (p.containsKey("name")) g.addProperty("name", p.get("name").trim());
        if (p.containsKey("detail")) g.addProperty("desc", p.get("detail"));
        for (String k : new String[]{"stock", "nowprice", "oldprice"}) if (p.containsKey(k)) g.addProperty(k, p.get(k));
        return ok(null, "修改成功");
    }

    private JsonObject goodsStatus(String ciid, String status) {
        JsonObject g = find("goods", "ciid", ciid);
        if (g == null || "5".equals(s(g, "status"))) return err("404", "商品不存在");
        if (!Set.of("2", "4", "5").contains(String.valueOf(status))) return err("400", "状态错误");
        g.addProperty("status", status);
        JsonArray one = new JsonArray();
        one.add(goodsRow(g));
        return ok(obj("count", 1, "returnList", one), "操作成功");
    }

    private JsonObject upload(String m, byte[] bytes) {
        if (bytes == null || bytes.length == 0) return err("400", "请选择图片");
        String id = "P" + next();
        files.put(id, bytes);
        String purl = "{base}/files/" + id;
        if (m.equals("pictureUpload")) return ok(obj("purl", purl), "上传成功");
        // Licence recognition is a PLAIN STAND-IN: it reads no text from the picture and answers the seed's licence fields.
        JsonObject lic = db.getAsJsonObject("licence");
        return ok(obj("purl", purl, "name", s(lic, "name"), "credit", s(lic, "credit"), "address", s(lic, "address")), "识别成功");
    }

    // ---------------------------------------------------------------- merchant, settle-in, deposit

    private JsonObject updateMerchant(Map<String, String> p) {
        JsonObject mc = null;
        for (JsonElement e : arr("users")) {
            JsonObject x = e.getAsJsonObject().getAsJsonObject("merchant");
            if (x != null && s(x, "miid").equals(p.get("miid"))) mc = x;
        }
        if (mc == null) return err("404", "店铺不存在");
        if (blank(p.get("mname"))) return err("400", "请输入店铺名称");
        if (blank(p.get("mphone"))) return err("400", "请输入联系电话");
        if (blank(p.get("address"))) return err("400", "请输入店铺地址");
        for (String k : new String[]{"mname", "mphone", "address", "latitude", "coverurl"})
            if (!blank(p.get(k))) mc.addProperty(k, p.get(k));
        return ok(null, "修改成功");
    }

    private JsonObject unpaidApplication(JsonObject u) {
        JsonObject r = null;
        for (JsonElement e : arr("settle")) {
            JsonObject a = e.getAsJsonObject();
            if (s(a, "uaid").equals(s(u, "uaid")) && !a.get("paid").getAsBoolean()) r = a;
        }
        return r;
    }

    private JsonObject settleState(JsonObject u) {
        JsonObject a = unpaidApplication(u);
        boolean paid = false;
        for (JsonElement e : arr("settle"))
            paid |= s(e.getAsJsonObject(), "uaid").equals(s(u, "uaid")) && e.getAsJsonObject().get("paid").getAsBoolean();
        return ok(obj("isSettled", String.valueOf("2".equals(s(u, "status"))), "isOrder", String.valueOf(a != null),
                "isPay", String.valueOf(paid), "soid", a == null ? null : s(a, "soid"), "amount", a == null ? null : s(a, "amount")));
    }

    private JsonObject marginList(String type) {
        JsonArray r = new JsonArray();
        for (JsonElement e : arr("margins")) if (s(e.getAsJsonObject(), "type").equals(type)) r.add(e);
        if (r.size() == 0) return err("404", "入驻类型不存在");
        return ok(obj("returnList", r));
    }

    private JsonObject settleIn(JsonObject u, Map<String, String> p) {
        if ("2".equals(s(u, "status"))) return err("400", "您已入驻");
        JsonObject tier = null;
        for (JsonElement e : arr("margins")) if (s(e.getAsJsonObject(), "type").equals(p.get("type"))) tier = e.getAsJsonObject();
        if (tier == null) return err("400", "请选择入驻类型");
        String[][] need = {{"licenseurl", "请上传营业执照"}, {"name", "请填写企业名称"}, {"credit", "请填写统一社会信用代码"},
                {"fronturl", "请上传身份证正面"}, {"oppositeurl", "请上传身份证反面"}, {"fullname", "请填写法人姓名"}, {"idcard", "请填写身份证号"}};
        for (String[] n : need) if (blank(p.get(n[0]))) return err("400", n[1]);
        JsonObject a = obj("soid", "S" + next(), "uaid", s(u, "uaid"), "amount", s(tier, "amount"), "paid", false, "payway", "1",
                "status", "1", "credate", now());
        for (String k : new String[]{"type", "licenseurl", "fronturl", "oppositeurl", "name", "credit", "validity", "address", "fullname", "idcard"})
            a.addProperty(k, p.get(k));
        arr("settle").add(a);
        return ok(obj("soid", s(a, "soid"), "uaid", s(u, "uaid"), "amount", s(a, "amount"), "payway", "1", "status", "1",
                "credate", s(a, "credate"), "backtime", null, "payid", null, "stream", null, "upddate", null), "提交成功");
    }

    /** WeChat pay is billing: a PLAIN STAND-IN. Made-up prepay fields, signed with MD5 of the others (no real key). */
    private JsonObject prepay(String soid) {
        JsonObject a = find("settle", "soid", soid);
        if (a == null) return err("404", "入驻订单不存在");
        if (a.get("paid").getAsBoolean()) return err("400", "订单已支付");
        JsonObject pay = obj("appid", "wx00000000stub0000", "partnerid", "1900000000", "prepayid", "wx" + hex(14),
                "package", "Sign=WXPay", "noncestr", hex(16), "timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        // The six fields are joined in name order and hashed to upper-case MD5, as WeChat Pay's
        // APP sign rule asks. WeChat, however, appends "&key=" and the merchant's API key before
        // hashing, and that step is left out here.
        String plain = "appid=" + s(pay, "appid") + "&noncestr=" + s(pay, "noncestr") + "&package=Sign=WXPay&partnerid="
                + s(pay, "partnerid") + "&prepayid=" + s(pay, "prepayid") + "&timestamp=" + s(pay, "timestamp");
        pay.addProperty("sign", md5(plain));
        a.addProperty("prepayid", s(pay, "prepayid"));
        return ok(pay);
    }

    // ---------------------------------------------------------------- wallet and withdrawal

    private JsonObject walletById(String mwid) {
        for (JsonElement e : arr("users")) {
            JsonObject w = e.getAsJsonObject().getAsJsonObject("wallet");
            if (w != null && s(w, "mwid").equals(mwid)) return w;
        }
        return null;
    }

    private JsonObject accountRow(JsonObject a) {
        JsonObject bank = find("banks", "biid", s(a, "biid"));
        boolean isBank = "1".equals(s(a, "type"));
        return obj("waid", s(a, "waid"), "type", s(a, "type"), "name", s(a, "name"), "cardnum", s(a, "cardnum"), "biid", s(a, "biid"),
                "branc", s(a, "branc"), "isdefault", s(a, "isdefault"), "bankName", isBank && bank != null ? s(bank, "name") : null,
                "bankLogo", isBank && bank != null ? s(bank, "logo") : null);
    }

    private JsonObject saveAccount(JsonObject u, Map<String, String> p) {
        String type = p.get("type");
        if (!"1".equals(type) && !"2".equals(type)) return err("400", "请选择账户类型");
        if (blank(p.get("name"))) return err("400", "请输入姓名");
        if (blank(p.get("cardnum"))) return err("400", "1".equals(type) ? "请输入银行卡号" : "请输入支付宝账号");
        if ("1".equals(type) && find("banks", "biid", p.get("biid")) == null) return err("400", "请选择银行");
        if ("1".equals(type) && blank(p.get("branch"))) return err("400", "请输入开户支行");
        boolean first = true;
        for (JsonElement e : arr("accounts")) if (s(e.getAsJsonObject(), "uaid").equals(s(u, "uaid"))) first = false;
        boolean def = first || "1".equals(p.get("isdefault"));
        if (def) for (JsonElement e : arr("accounts"))
            if (s(e.getAsJsonObject(), "uaid").equals(s(u, "uaid"))) e.getAsJsonObject().addProperty("isdefault", "2");
        arr("accounts").add(obj("waid", "WA" + next(), "uaid", s(u, "uaid"), "type", type, "name", p.get("name"), "cardnum", p.get("cardnum"),
                "biid", "1".equals(type) ? p.get("biid") : null, "branc", "1".equals(type) ? p.get("branch") : null, "isdefault", def ? "1" : "2"));
        return ok(null, "添加成功");
    }

    private JsonObject applyWithdrawal(JsonObject u) {
        JsonObject acct = null;
        for (JsonElement e : arr("accounts"))
            if (s(e.getAsJsonObject(), "uaid").equals(s(u, "uaid")) && "1".equals(s(e.getAsJsonObject(), "isdefault"))) acct = accountRow(e.getAsJsonObject());
        JsonObject w = u.getAsJsonObject("wallet");
        return ok(obj("kyamt", s(w, "kyamt"), "kyamtv", s(w, "kyamt"), "rate", s(db, "rate"), "type", acct == null ? "1" : s(acct, "type"),
                "bankName", acct == null ? null : s(acct, "bankName"), "cardnum", acct == null ? null : s(acct, "cardnum"),
                "waid", acct == null ? null : s(acct, "waid"), "isdefault", acct == null ? null : "1"));
    }

    private JsonObject confirmWithdrawal(JsonObject u, String waid, String amount) {
        JsonObject acct = find("accounts", "waid", waid);
        if (acct == null || !s(acct, "uaid").equals(s(u, "uaid"))) return err("400", "请选择提现账户");
        double amt;
        try {
            amt = Double.parseDouble(amount);
        } catch (RuntimeException e) {
            return err("400", "请输入提现金额");
        }
        JsonObject w = u.getAsJsonObject("wallet");
        double ky = Double.parseDouble(s(w, "kyamt"));
        if (amt <= 0) return err("400", "提现金额必须大于0");
        if (amt > ky + 1e-9) return err("400", "提现金额超过可提现余额");
        double commission = Math.round(amt * Double.parseDouble(s(db, "rate")) * 100) / 100.0;
        String t = now();
        prepend("cash", obj("wdid", "WD" + next(), "uaid", s(u, "uaid"), "waid", waid, "type", s(acct, "type"), "name", s(acct, "name"),
                "cardnum", s(acct, "cardnum"), "amount", money(amt), "commission", money(commission), "realityamt", money(amt - commission),
                "status", "1", "credate", t, "upddate", t));
        prepend("ledger", obj("wdid", "LD" + next(), "mwid", s(w, "mwid"), "type", "6", "otype", "2", "amount", money(amt),
                "notes", "提现", "status", "1", "credate", t));
        w.addProperty("kyamt", money(ky - amt));
        w.addProperty("balance", money(ky - amt));
        w.addProperty("djamt", money(Double.parseDouble(s(w, "djamt")) + amt));
        w.addProperty("upddate", t);
        return ok(null, "提现申请已提交，请等待审核");
    }

    // ---------------------------------------------------------------- helpers

    private JsonArray arr(String k) {
        return db.getAsJsonArray(k);
    }

    private JsonObject find(String arr, String key, String val) {
        if (val == null) return null;
        for (JsonElement e : arr(arr)) if (val.equals(s(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        return null;
    }

    private static String s(JsonObject o, String k) {
        if (o == null) return null;
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static boolean blank(String v) {
        return v == null || v.trim().isEmpty();
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v
                    : v instanceof Number ? new JsonPrimitive((Number) v) : v instanceof Boolean ? new JsonPrimitive((Boolean) v)
                    : new JsonPrimitive(v.toString()));
        }
        return o;
    }

    private static int num(String v, int def) {
        try {
            return Math.max(1, Integer.parseInt(v.trim()));
        } catch (RuntimeException e) {
            return def;
        }
    }

    /** The page (1-based "page", "size" fields) of the matching items. */
    private static JsonArray page(JsonArray all, Predicate<JsonObject> keep, Map<String, String> p) {
        JsonArray hits = new JsonArray();
        for (JsonElement e : all) if (keep.test(e.getAsJsonObject())) hits.add(e);
        int size = num(p.get("size"), 10), from = (num(p.get("page"), 1) - 1) * size;
        JsonArray r = new JsonArray();
        for (int i = from; i < Math.min(hits.size(), from + size); i++) r.add(hits.get(i));
        return r;
    }

    private static JsonObject list(JsonArray all, Predicate<JsonObject> keep, Map<String, String> p) {
        return list(all, keep, p, x -> x);
    }

    private static JsonObject list(JsonArray all, Predicate<JsonObject> keep, Map<String, String> p,
                                   java.util.function.Function<JsonObject, JsonObject> row) {
        int count = 0;
        for (JsonElement e : all) if (keep.test(e.getAsJsonObject())) count++;
        JsonArray r = new JsonArray();
        for (JsonElement e : page(all, keep, p)) r.add(row.apply(e.getAsJsonObject()));
        return obj("count", count, "returnList", r);
    }

    /** New goods, records and ledger lines go first, as the lists show the newest first. */
    private void prepend(String k, JsonObject x) {
        JsonArray r = new JsonArray();
        r.add(x);
        r.addAll(arr(k));
        db.add(k, r);
    }

    private static JsonObject ok(JsonElement data) {
        return ok(data, "成功");
    }

    private static JsonObject ok(JsonElement data, String msg) {
        return obj("result", true, "code", "200", "msg", msg, "data", data, "body", null, "url", null);
    }

    private static JsonObject err(String code, String msg) {
        return obj("result", false, "code", code, "msg", msg, "data", null, "body", null, "url", null);
    }

    private int next() {
        return ++seq;
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static String money(double v) {
        return String.format(java.util.Locale.ROOT, "%.2f", v);
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    private static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02X", x));
            return sb.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** A small grey-scale PNG with a bar pattern drawn from the id (seed pictures and order labels). */
    static byte[] png(String id, int w, int h) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_BYTE_GRAY);
        int bits = id.hashCode() | 0x10001;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                boolean edge = y < 2 || y >= h - 2 || x < 2 || x >= w - 2;
                img.getRaster().setSample(x, y, 0, edge || ((bits >>> ((x / 3) % 31)) & 1) == 1 ? 0 : 255);
            }
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
