/*
 * Stand-in for the store's server (the /store-app/ endpoints the app calls, the pictures and pages
 * it loads), a small working replacement written for this project. It listens on 127.0.0.1:80 and,
 * with TLS, on 127.0.0.1:443; stubs/hosts sends the app's host names there. Its state lives in
 * memory, loaded from stubs/server/store-data.json. The SMS gateway and the payment services
 * (WeChat, Alipay, CMB one-net) are plain stand-ins: codes are printed, nothing is ever paid.
 */
package com.store.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StoreServer implements HttpHandler {

    private static final String BASE = "http://store.example/store-app/";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Random RANDOM = new Random();
    private static final Object LOCK = new Object();

    private static boolean started;
    private static Data data;
    /** The last id handed out; ids are never reused, in any table. */
    private static int lastId;
    /** Last SMS code per phone, registration tokens (phone and password), uploads, CMB pay marks. */
    private static final Map<String, String> codes = new HashMap<>();
    private static final Map<String, String> tokens = new HashMap<>();
    private static final Map<String, byte[]> uploads = new HashMap<>();
    private static final Map<String, String> payMarks = new HashMap<>();

    // ---- state, in the shape of the data file ----

    static class Row {
        int id;
    }

    static class Commodity extends Row {
        String name, categoryflag, details;
        int price, stock, salesvolume;
        List<Image> comimglist;
    }

    static class Image {
        String url;
    }

    /** A banner or the advert. */
    static class Picture extends Row {
        int status;
        String url;
    }

    static class Version {
        String versioncode, url, describes, serverMobile;
    }

    static class User extends Row {
        String phone, userpassword, paypassword, username, name, companyName, age, avataraddress, channelid, registerdata;
        /** The bound gas card. */
        String cardno, cardcompany, cardcity;
        int sex, score, onelogin, devicetype;
        double money;
    }

    static class Address extends Row {
        int uid, isdefault;
        String name, phone, region, street, details;
    }

    static class Cart extends Row {
        int uid, cid, total;
    }

    static class Order extends Row {
        int uid, addressId, status, total, totalprice, ispoint, isreturn;
        String number, createdate, cardNumber, company, city, IDcard;
        /** The delivery address as it was when the order was made. */
        Address address;
        List<Line> orderCommodities;
    }

    static class Line {
        int cid, total;
    }

    static class Data {
        List<Commodity> commodities = new ArrayList<>();
        List<Picture> banners = new ArrayList<>(), adverts = new ArrayList<>();
        Version version;
        List<User> users = new ArrayList<>();
        List<Address> addresses = new ArrayList<>();
        List<Cart> carts = new ArrayList<>();
        List<Order> orders = new ArrayList<>();
    }

    // ---- entry points ----

    /** Starts both ports once per JVM, with the state loaded from the data file. */
    public static synchronized void start() {
        if (started) {
            return;
        }
        try {
            reset();
            InetAddress local = InetAddress.getByAddress(new byte[]{127, 0, 0, 1});
            StoreServer handler = new StoreServer();
            HttpServer http = HttpServer.create(new InetSocketAddress(local, 80), 0);
            HttpsServer https = HttpsServer.create(new InetSocketAddress(local, 443), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
            for (HttpServer server : new HttpServer[]{http, https}) {
                server.createContext("/", handler);
                server.setExecutor(Executors.newCachedThreadPool(r -> {
                    Thread t = new Thread(r, "store-server");
                    t.setDaemon(true);
                    return t;
                }));
            }
            // Started from a daemon thread, so the servers' own threads are daemons too and do not
            // keep a test JVM alive.
            Thread starter = new Thread(() -> {
                http.start();
                https.start();
            });
            starter.setDaemon(true);
            starter.start();
            starter.join();
            started = true;
        } catch (Exception e) {
            throw new IllegalStateException("store server stand-in could not start", e);
        }
    }

    /** Reloads the state from the data file and forgets codes, tokens, uploads and pay marks. */
    public static void reset() {
        synchronized (LOCK) {
            try (Reader in = new InputStreamReader(new FileInputStream(dataFile()), StandardCharsets.UTF_8)) {
                data = GSON.fromJson(in, Data.class);
            } catch (IOException e) {
                throw new IllegalStateException("cannot read " + dataFile(), e);
            }
            lastId = 0;
            for (List<? extends Row> rows : Arrays.asList(data.commodities, data.banners, data.adverts, data.users,
                    data.addresses, data.carts, data.orders)) {
                for (Row row : rows) {
                    lastId = Math.max(lastId, row.id);
                }
            }
            codes.clear();
            tokens.clear();
            uploads.clear();
            payMarks.clear();
        }
    }

    /** The last SMS code sent to this phone, or null. */
    public static String smsCode(String phone) {
        synchronized (LOCK) {
            return codes.get(phone);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("Store server stand-in on http://127.0.0.1:80 and https://127.0.0.1:443, data " + dataFile());
        Thread.currentThread().join();
    }

    private static File dataFile() {
        return new File(System.getProperty("stub.data", "stubs/server/store-data.json"));
    }

    private static SSLContext sslContext() throws Exception {
        char[] password = "storepass".toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("stub.keystore", "target/stub-tls/server.p12"))) {
            keyStore.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        // The JDK's TLS sets itself up once, at its first engine, from the security providers then
        // in place; in a test JVM Robolectric puts Conscrypt first, whose EC parameters it cannot
        // read. So it is set up here without Conscrypt.
        Provider conscrypt = Security.getProvider("Conscrypt");
        if (conscrypt != null) {
            Security.removeProvider("Conscrypt");
        }
        try {
            context.createSSLEngine();
        } finally {
            if (conscrypt != null) {
                Security.insertProviderAt(conscrypt, 1);
            }
        }
        return context;
    }

    // ---- HTTP ----

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> p = new HashMap<>();
            Map<String, byte[]> files = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), p);
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(body, type, p, files);
            } else {
                parseForm(new String(body, StandardCharsets.ISO_8859_1), p);
            }
            if (!path.startsWith("/store-app/")) {
                send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String name = path.substring("/store-app/".length());
            if (name.startsWith("images/") || name.startsWith("upload/")) {
                byte[] picture = picture(name);
                if (picture == null) {
                    send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, "image/png", picture);
                }
                return;
            }
            String html;
            JsonObject reply;
            synchronized (LOCK) {
                html = page(name, p);
                reply = html == null ? api(name, p, files) : null;
            }
            if (html != null) {
                send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            } else if (reply != null) {
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseForm(String form, Map<String, String> p) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            p.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    /** Splits a multipart/form-data body: fields go to p, file parts (by field name) to files. */
    private static void parseMultipart(byte[] body, String type, Map<String, String> p, Map<String, byte[]> files) {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4, Math.max(headerEnd + 4, part.length() - 2));
            String field = attribute(headers, "name");
            if (field == null) {
                continue;
            }
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (attribute(headers, "filename") != null) {
                files.put(field, bytes);
            } else {
                p.put(field, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static String attribute(String headers, String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    /** A placeholder picture from stubs/server/images, or an uploaded one. */
    private static byte[] picture(String name) throws IOException {
        String file = name.substring(name.indexOf('/') + 1);
        if (!file.matches("[A-Za-z0-9_.-]+")) {
            return null;
        }
        if (name.startsWith("upload/")) {
            synchronized (LOCK) {
                return uploads.get(file);
            }
        }
        File f = new File(new File(dataFile().getAbsoluteFile().getParentFile(), "images"), file);
        return f.isFile() ? Files.readAllBytes(f.toPath()) : null;
    }

    /** The pages the WebViews load, in their plainest form; null for any other path. */
    private static String page(String name, Map<String, String> p) {
        switch (name) {
            case "html/using/uRules.html":
                return html("使用协议", "<p>使用本商城即表示您同意按本协议购买商品、管理收货地址和订单。</p>");
            case "html/activity/aRules.html":
                return html("活动规则", "<p>单笔消费满1200元可选择加油卡奖励，或选择积分奖励。</p>");
            case "commodity/details.shtml": {
                Commodity c = find(data.commodities, num(p.get("id")));
                return html("商品详情", "<div id=\"test\">" + (c == null ? "商品不存在"
                        : "<p>" + escape(c.name) + "</p><p>" + escape(c.details) + "</p>") + "</div>");
            }
            case "cmbpay/pay":
                // The CMB one-net pay page: the app reads the orderstate meta; 0 is not paid.
                return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"orderstate\" content=\"0\">"
                        + "<title>一网通支付</title></head><body><p>支付单号 " + escape(p.get("pay_no"))
                        + "：未支付</p></body></html>";
            default:
                return null;
        }
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3>" + body + "</body></html>";
    }

    private static String escape(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    // ---- endpoints ----

    private static JsonObject api(String name, Map<String, String> p, Map<String, byte[]> files) {
        switch (name) {
            // users
            case "user/findphone":
                return userByPhone(p.get("phone")) != null ? reply(1, "该手机号已注册") : reply(0, "该手机号可以注册");
            case "phoneVerify/mobileCode":
                return mobileCode(p.get("phone"));
            case "user/checkRegisterForm.shtml":
                return checkRegisterForm(p);
            case "user/registerUser.shtml":
                return registerUser(p);
            case "user/login": {
                User u = userByPhone(p.get("phone"));
                if (u == null) {
                    return reply(1, "用户不存在");
                }
                if (!u.userpassword.equals(p.get("userpassword"))) {
                    return reply(2, "密码错误");
                }
                u.channelid = p.get("channelid");
                return reply(0, "登录成功", user(u));
            }
            case "user/modifyUserPwd": {
                User u = userByPhone(p.get("phone"));
                if (u == null || empty(p.get("userpassword"))) {
                    return reply(1, "用户不存在");
                }
                if (!checkCode(p.get("phone"), p.get("captcha"))) {
                    return reply(2, "验证码错误");
                }
                u.userpassword = p.get("userpassword");
                return reply(0, "修改密码成功");
            }
            case "user/modifycompleteUser":
                return empty(p.get("username")) ? reply(1, "昵称为空")
                        : modifyUser(p, p.get("username"), p.get("sex"), p.get("age1"));
            case "user/modifyUserName":
                return empty(p.get("username")) ? reply(1, "昵称为空") : modifyUser(p, p.get("username"), null, null);
            case "user/modifyUserSex":
                return empty(p.get("sex")) ? reply(2, "性别为空") : modifyUser(p, null, p.get("sex"), null);
            case "user/modifyUserAge":
                return empty(p.get("age1")) ? reply(2, "年龄为空") : modifyUser(p, null, null, p.get("age1"));
            case "user/modifyUserAvatarAddress": {
                User u = find(data.users, num(p.get("id")));
                if (u == null) {
                    return reply(1, "用户不存在");
                }
                if (empty(p.get("avataraddress"))) {
                    return reply(2, "头像为空");
                }
                u.avataraddress = p.get("avataraddress");
                return reply(0, "修改成功");
            }
            case "user/findUser.shtml": {
                User u = find(data.users, num(p.get("id")));
                return u == null ? reply(0, "用户不存在") : reply(1, "查询成功", user(u));
            }
            case "user/findQuitUser":
                // Logging out: 0 while the account exists.
                return find(data.users, num(p.get("id"))) == null ? reply(1, "用户不存在") : reply(0, "退出成功");
            case "moreUpload":
                return upload(files);
            // shop
            case "secondPage/findSecondPage":
                return reply(0, "查询成功", GSON.toJsonTree(data.adverts));
            case "version/findVersion":
                return reply(0, "查询成功", GSON.toJsonTree(data.version));
            case "banner/findBanner":
                return reply(0, "查询成功", GSON.toJsonTree(data.banners));
            case "commodity/findCommodityByClassify": {
                String flag = p.get("categoryFlag");
                JsonArray list = new JsonArray();
                for (Commodity c : data.commodities) {
                    if (empty(flag) || flag.equals(c.categoryflag)) {
                        JsonObject o = commodity(c);
                        o.add("salesVolume", o.remove("salesvolume"));
                        list.add(o);
                    }
                }
                return reply(0, "查询成功", list);
            }
            case "commodity/findCommodityName": {
                String words = p.get("name") == null ? "" : p.get("name").trim();
                JsonArray list = new JsonArray();
                for (Commodity c : data.commodities) {
                    boolean all = true;
                    for (String word : words.split("\\s+")) {
                        all &= c.name.contains(word);
                    }
                    if (all) {
                        list.add(commodity(c));
                    }
                }
                return reply(0, "查询成功", list);
            }
            case "commodity/findCommodity": {
                Commodity c = find(data.commodities, num(p.get("id")));
                return c == null ? reply(1, "商品不存在") : reply(0, "查询成功", commodity(c));
            }
            // cart
            case "cart/addCart":
                return addCart(p);
            case "cart/findCartByUid": {
                JsonArray carts = new JsonArray();
                for (Cart line : data.carts) {
                    if (line.uid == num(p.get("uid"))) {
                        JsonObject o = GSON.toJsonTree(line).getAsJsonObject();
                        o.add("commodity", commodity(find(data.commodities, line.cid)));
                        carts.add(o);
                    }
                }
                JsonObject d = new JsonObject();
                d.add("carts", carts);
                return reply(0, "查询成功", d);
            }
            case "cart/modifyCart":
                return modifyCart(p);
            // addresses
            case "address/addAddress": {
                if (find(data.users, num(p.get("uid"))) == null) {
                    return reply(1, "用户不存在");
                }
                Address a = new Address();
                a.id = nextId();
                a.uid = num(p.get("uid"));
                fillAddress(a, p);
                data.addresses.add(a);
                return reply(0, "添加成功");
            }
            case "address/findAddressUid":
                return reply(0, "查询成功", GSON.toJsonTree(addresses(num(p.get("uid")))));
            case "address/modifyAddress": {
                Address a = find(data.addresses, num(p.get("id")));
                if (a == null) {
                    return reply(1, "地址不存在");
                }
                fillAddress(a, p);
                return reply(0, "修改成功");
            }
            case "address/removeAddress": {
                Address a = find(data.addresses, num(p.get("id")));
                if (a == null) {
                    return reply(1, "地址不存在");
                }
                data.addresses.remove(a);
                return reply(0, "删除成功");
            }
            case "address/setAddressDefult": {
                Address a = find(data.addresses, num(p.get("id")));
                if (a == null) {
                    return reply(1, "地址不存在");
                }
                makeDefault(a);
                return reply(0, "设置成功", GSON.toJsonTree(addresses(a.uid)));
            }
            case "address/findDefultAddress":
                for (Address a : addresses(num(p.get("uid")))) {
                    if (a.isdefault == 1) {
                        return reply(0, "查询成功", GSON.toJsonTree(a));
                    }
                }
                return reply(0, "没有默认地址");
            // orders
            case "scorder/addOrderIDcard":
                return addOrder(p);
            case "scorder/findOrders": {
                JsonArray list = new JsonArray();
                for (int i = data.orders.size() - 1; i >= 0; i--) {
                    if (data.orders.get(i).uid == num(p.get("uid"))) {
                        list.add(order(data.orders.get(i)));
                    }
                }
                return list.size() == 0 ? reply(2, "数据为空") : reply(0, "查询成功", list);
            }
            case "scorder/modifyOrder": {
                Order o = find(data.orders, num(p.get("id")));
                int status = num(p.get("status"));
                if (o == null || status < 1 || status > 4) {
                    return reply(1, "操作失败");
                }
                o.status = status;
                return reply(0, "修改成功");
            }
            case "scorder/removeOrder": {
                // Only finished (3) and after-sale (4) orders can be deleted.
                Order o = find(data.orders, num(p.get("id")));
                if (o == null || o.status < 3) {
                    return reply(1, "操作失败");
                }
                data.orders.remove(o);
                return reply(0, "删除成功");
            }
            // gas card: the card the reward of an order goes to
            case "refuellcard/addRefuellingCard":
            case "refuellcard/modifyRefuellingCard": {
                User u = find(data.users, num(p.get("uid")));
                if (u == null || empty(p.get("cardno"))) {
                    return reply(1, "绑定失败");
                }
                u.cardno = p.get("cardno");
                u.cardcompany = p.get("company");
                u.cardcity = p.get("city");
                return reply(0, "绑定成功");
            }
            // payments: stand-ins that take the pre-order and never report it paid
            case "weixin/topaytwo":
            case "ali/paytwo":
                return reply(0, "下单成功");
            case "cmbpay/createAppPayRequestmodified": {
                String userId = decrypt(p.get("userId"));
                if (find(data.users, num(userId)) == null) {
                    return reply(2, "用户不存在");
                }
                String payNo = String.format(Locale.ROOT, "%010d", RANDOM.nextInt(Integer.MAX_VALUE));
                payMarks.put(payNo, userId);
                return reply(1, "创建成功", GSON.toJsonTree(BASE + "cmbpay/pay?pay_no=" + payNo));
            }
            case "OrderMark/findIOrdermar": {
                if (!payMarks.containsKey(p.get("ordermark"))) {
                    return reply(1, "订单不存在");
                }
                JsonObject d = new JsonObject();
                d.addProperty("ordermark", p.get("ordermark"));
                d.addProperty("orderstate", 0);
                return reply(0, "未支付", d);
            }
            default:
                return null;
        }
    }

    private static JsonObject mobileCode(String phone) {
        JsonObject r = new JsonObject();
        if (empty(phone)) {
            r.addProperty("code", "1");
            r.addProperty("msg", "手机号为空");
            return r;
        }
        String code = String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1000000));
        codes.put(phone, code);
        // The SMS gateway stand-in: the code goes to standard output.
        System.out.println("[store server stand-in] SMS code for " + phone + ": " + code);
        r.addProperty("code", "0");
        r.addProperty("msg", "发送成功");
        return r;
    }

    private static boolean checkCode(String phone, String captcha) {
        boolean ok = phone != null && captcha != null && captcha.equals(codes.get(phone));
        if (ok) {
            codes.remove(phone);
        }
        return ok;
    }

    private static JsonObject checkRegisterForm(Map<String, String> p) {
        String phone = p.get("phone"), password = p.get("userpassword");
        if (empty(phone) || userByPhone(phone) != null) {
            return reply(0, "该手机号已注册");
        }
        if (empty(password) || !password.equals(p.get("repetitionPassword"))) {
            return reply(0, "两次的密码不一致");
        }
        if (!checkCode(phone, p.get("captcha"))) {
            return reply(0, "验证码错误");
        }
        String token = Long.toHexString(RANDOM.nextLong()) + Long.toHexString(System.nanoTime());
        tokens.put(token, phone + "\n" + password);
        JsonObject d = new JsonObject();
        d.addProperty("token", token);
        return reply(1, "验证成功", d);
    }

    private static JsonObject registerUser(Map<String, String> p) {
        String phone = p.get("phone"), password = p.get("userpassword"), token = p.get("token");
        if (token == null || !(phone + "\n" + password).equals(tokens.get(token))) {
            return reply(0, "注册信息已失效，请重新注册");
        }
        if (userByPhone(phone) != null) {
            return reply(0, "该手机号已注册");
        }
        tokens.remove(token);
        User u = new User();
        u.id = nextId();
        u.phone = phone;
        u.userpassword = password;
        u.name = p.get("name");
        u.companyName = p.get("companyName");
        u.devicetype = num(p.get("deviceType"));
        u.registerdata = now("yyyy-MM-dd HH:mm:ss");
        data.users.add(u);
        return reply(1, "注册成功", user(u));
    }

    /** Sets whichever of nickname, sex and birth date (yyyy-MM-dd) is given: 2 when the nickname is taken. */
    private static JsonObject modifyUser(Map<String, String> p, String username, String sex, String age) {
        User u = find(data.users, num(p.get("id")));
        if (u == null) {
            return reply(1, "用户不存在");
        }
        if (username != null) {
            for (User other : data.users) {
                if (other != u && username.equals(other.username)) {
                    return reply(2, "昵称已占用");
                }
            }
        }
        if (sex != null && !sex.equals("0") && !sex.equals("1")) {
            return reply(1, "性别不正确");
        }
        if (age != null && !isDate(age)) {
            return reply(1, "出生日期不正确");
        }
        if (username != null) {
            u.username = username;
        }
        if (sex != null) {
            u.sex = num(sex);
        }
        if (age != null) {
            u.age = age;
        }
        return reply(0, "修改成功");
    }

    private static boolean isDate(String s) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        format.setLenient(false);
        try {
            return s.matches("\\d{4}-\\d{2}-\\d{2}") && format.parse(s) != null;
        } catch (java.text.ParseException e) {
            return false;
        }
    }

    private static JsonObject upload(Map<String, byte[]> files) {
        if (files.isEmpty()) {
            return reply(1, "没有文件");
        }
        StringBuilder urls = new StringBuilder();
        for (int i = 0; files.containsKey("file" + i); i++) {
            String name = "u" + (uploads.size() + 1) + ".png";
            uploads.put(name, files.get("file" + i));
            urls.append(i == 0 ? "" : ",").append(BASE).append("upload/").append(name);
        }
        return reply(0, "上传成功", GSON.toJsonTree(urls.toString()));
    }

    private static JsonObject addCart(Map<String, String> p) {
        int uid = num(p.get("uid")), cid = num(p.get("cid")), total = num(p.get("total"));
        if (find(data.users, uid) == null || find(data.commodities, cid) == null || total < 1) {
            return reply(1, "加入购物车失败");
        }
        for (Cart line : data.carts) {
            if (line.uid == uid && line.cid == cid) {
                line.total += total;
                return reply(0, "加入购物车成功");
            }
        }
        Cart line = new Cart();
        line.id = nextId();
        line.uid = uid;
        line.cid = cid;
        line.total = total;
        data.carts.add(line);
        return reply(0, "加入购物车成功");
    }

    private static JsonObject modifyCart(Map<String, String> p) {
        int uid = num(p.get("uid"));
        List<Integer> editIds = ids(p.get("editIds")), editTotals = ids(p.get("editTotals"));
        if (editIds.size() != editTotals.size()) {
            return reply(1, "修改失败");
        }
        for (int i = 0; i < editIds.size(); i++) {
            Cart line = find(data.carts, editIds.get(i));
            if (line != null && line.uid == uid && editTotals.get(i) > 0) {
                line.total = editTotals.get(i);
            }
        }
        for (int id : ids(p.get("deleteIds"))) {
            Cart line = find(data.carts, id);
            if (line != null && line.uid == uid) {
                data.carts.remove(line);
            }
        }
        return reply(0, "修改成功");
    }

    /**
     * Pays the chosen cart lines from the balance, or from the points with ispoint=1, and turns
     * them into an order of status 1 (to be shipped) at the chosen address.
     */
    private static JsonObject addOrder(Map<String, String> p) {
        User u = find(data.users, num(p.get("uid")));
        if (u == null) {
            return reply(3, "用户不存在");
        }
        List<Cart> lines = new ArrayList<>();
        for (int id : ids(p.get("cart_id"))) {
            Cart line = find(data.carts, id);
            if (line == null || line.uid != u.id) {
                return reply(2, "购物车中没有此商品");
            }
            lines.add(line);
        }
        Address address = find(data.addresses, num(p.get("addressId")));
        if (lines.isEmpty() || address == null || address.uid != u.id) {
            return reply(1, "支付失败");
        }
        Order o = new Order();
        o.orderCommodities = new ArrayList<>();
        for (Cart line : lines) {
            Commodity c = find(data.commodities, line.cid);
            if (c.stock < line.total) {
                return reply(1, "库存不足");
            }
            Line l = new Line();
            l.cid = line.cid;
            l.total = line.total;
            o.orderCommodities.add(l);
            o.total += line.total;
            o.totalprice += c.price * line.total;
        }
        o.ispoint = num(p.get("ispoint"));
        if (o.ispoint == 1) {
            if (u.score < o.totalprice) {
                return reply(4, "积分不足");
            }
            u.score -= o.totalprice;
        } else {
            if (u.money < o.totalprice) {
                return reply(5, "余额不足");
            }
            u.money -= o.totalprice;
        }
        for (Cart line : lines) {
            Commodity c = find(data.commodities, line.cid);
            c.stock -= line.total;
            c.salesvolume += line.total;
            data.carts.remove(line);
        }
        o.id = nextId();
        o.uid = u.id;
        o.number = now("yyyyMMddHHmmss") + o.id;
        o.createdate = now("yyyy-MM-dd HH:mm:ss");
        o.status = 1;
        o.addressId = address.id;
        o.address = GSON.fromJson(GSON.toJson(address), Address.class);
        o.isreturn = num(p.get("isreturn"));
        o.cardNumber = p.get("cardNumber");
        o.company = p.get("company");
        o.city = p.get("city");
        o.IDcard = p.get("IDcard");
        data.orders.add(o);
        return reply(0, "支付成功");
    }

    private static void fillAddress(Address a, Map<String, String> p) {
        a.name = p.get("name");
        a.phone = p.get("phone");
        a.region = p.get("region");
        a.street = p.get("street");
        a.details = p.get("details");
        if ("1".equals(p.get("isdefault"))) {
            makeDefault(a);
        } else {
            a.isdefault = 0;
        }
    }

    /** One default per user. */
    private static void makeDefault(Address a) {
        for (Address other : addresses(a.uid)) {
            other.isdefault = 0;
        }
        a.isdefault = 1;
    }

    // ---- replies and look-ups ----

    private static JsonObject reply(int code, String msg) {
        return reply(code, msg, null);
    }

    private static JsonObject reply(int code, String msg, JsonElement d) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("msg", msg);
        if (d != null) {
            r.add("data", d);
        }
        return r;
    }

    /** The user as the app reads it: everything but the password. */
    private static JsonObject user(User u) {
        JsonObject o = GSON.toJsonTree(u).getAsJsonObject();
        o.remove("userpassword");
        return o;
    }

    private static JsonObject commodity(Commodity c) {
        return GSON.toJsonTree(c).getAsJsonObject();
    }

    /** The order as the app reads it: orderAddress is the address as JSON text, lines carry their commodity. */
    private static JsonObject order(Order o) {
        JsonObject r = GSON.toJsonTree(o).getAsJsonObject();
        r.remove("address");
        r.addProperty("orderAddress", GSON.toJson(o.address));
        JsonArray lines = new JsonArray();
        for (Line l : o.orderCommodities) {
            JsonObject line = GSON.toJsonTree(l).getAsJsonObject();
            Commodity c = find(data.commodities, l.cid);
            if (c != null) {
                line.add("commodity", commodity(c));
            }
            lines.add(line);
        }
        r.add("orderCommodities", lines);
        return r;
    }

    private static List<Address> addresses(int uid) {
        List<Address> list = new ArrayList<>();
        for (Address a : data.addresses) {
            if (a.uid == uid) {
                list.add(a);
            }
        }
        return list;
    }

    private static User userByPhone(String phone) {
        for (User u : data.users) {
            if (u.phone.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    private static <T extends Row> T find(List<T> list, int id) {
        for (T row : list) {
            if (row.id == id) {
                return row;
            }
        }
        return null;
    }

    private static int nextId() {
        return ++lastId;
    }

    private static int num(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    /** A comma-separated list of numbers; blanks are skipped. */
    private static List<Integer> ids(String s) {
        List<Integer> list = new ArrayList<>();
        if (s != null) {
            for (String part : s.split(",")) {
                if (!part.trim().isEmpty()) {
                    list.add(num(part));
                }
            }
        }
        return list;
    }

    /** A value of the payment calls, which the app sends encrypted (AlipayMathUtils); null if it is not one. */
    private static String decrypt(String s) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec("store-pay-key-16".getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec("store-pay-iv-016".getBytes(StandardCharsets.UTF_8)));
            return new String(cipher.doFinal(Base64.getDecoder().decode(s)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern, Locale.ROOT).format(new Date());
    }
}
