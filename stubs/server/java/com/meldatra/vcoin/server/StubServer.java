/*
 * Stands in for the app's backend server, which is not available: a small HTTP server on 127.0.0.1
 * (JDK com.sun.net.httpserver + Gson) that keeps its state in memory, seeded from seed.json beside it.
 * Every answer is the envelope {"code":200,"message":...,"data":...}; a failure carries another code.
 */
package com.meldatra.vcoin.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.*;

import javax.imageio.ImageIO;

public class StubServer {
    interface Route { Object run(Req r) throws Exception; }

    /** A business failure, answered as {"code":code,"message":message}. */
    static final class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    /** A body sent as it is, outside the envelope. */
    static final class Raw {
        final String type, text;
        Raw(String type, String text) { this.type = type; this.text = text; }
    }

    static final Gson GSON = new Gson();
    static final Random RND = new Random();
    static final String LOGIN_SALT = "PASSWORD_SALT_PLACEHOLDER", PAY_SALT = "hello, moto";

    final Map<String, Route> routes = new HashMap<>();
    final Map<String, Object> seed, config;
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, User> sessions = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();
    final Map<Long, Map<String, Object>> products = new LinkedHashMap<>(), cats = new LinkedHashMap<>(), skus = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final long started = now();
    private long seq = 10000;
    private HttpServer http;

    public StubServer() throws IOException { this(System.getProperty("vcoin.seed", "stubs/server/seed.json")); }

    public StubServer(String seedFile) throws IOException {
        seed = map(plain(GSON.fromJson(new String(Files.readAllBytes(Paths.get(seedFile)), StandardCharsets.UTF_8), JsonElement.class)));
        config = map(seed.get("config"));
        for (Object c : list(seed.get("categories"))) indexCat(map(c), 0, 0);
        for (Object o : list(seed.get("products"))) {
            Map<String, Object> p = map(o);
            products.put(lng(p.get("id")), p);
            for (Object s : list(p.get("skus"))) { map(s).put("productId", p.get("id")); skus.put(lng(map(s).get("id")), map(s)); }
        }
        for (Object s : list(seed.get("flashSessions"))) for (Object fp : list(map(s).get("products"))) map(fp).put("left", map(fp).get("count"));
        for (Object o : list(seed.get("users"))) {
            Map<String, Object> su = map(o);
            User u = newUser(str(su.get("mobile")), loginHash(str(su.get("password"))), null);
            u.nick = str(su.get("nickName"));
            if (su.containsKey("referralCode")) u.code = str(su.get("referralCode"));
            u.tokens = dec(su.getOrDefault("tokens", "0"));
        }
        ShopRoutes.install(this);
        UserRoutes.install(this);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("vcoin.port", 8080);
        System.out.println("后端替身已启动：http://127.0.0.1:" + new StubServer().start(port) + "/");
    }

    /** Starts on 127.0.0.1; port 0 takes a free port. Returns the port. */
    public synchronized int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(java.util.concurrent.Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stub-server"); t.setDaemon(true); return t; }));
        http.start();
        return http.getAddress().getPort();
    }

    public synchronized void stop() { if (http != null) http.stop(0); http = null; }

    // ---- for tests only ----

    /** Ships a paid shop order (status 1 becomes 4, with a tracking number) and tells the user in a system notice. */
    public synchronized boolean shipOrder(String orderId) { return ShopRoutes.ship(this, orderId); }

    /** Approves an after-sale request as the merchant would (status 1 becomes 2, awaiting the return shipment) and tells the user in a system notice. */
    public synchronized boolean approveAfterSale(String afterSalesId) { return ShopRoutes.approve(this, afterSalesId); }

    /** The last SMS code sent to a phone for an smsType (e.g. "Register"), or null. */
    public synchronized String authCode(String phone, String smsType) { return codes.get(phone + "|" + smsType); }

    /** Runs a GET route as the given user (null = logged out) and returns the JSON answer, to check what the server holds. */
    public synchronized String get(String mobile, String pathAndQuery) {
        Req r = new Req(clean(pathAndQuery.split("\\?")[0]));
        if (pathAndQuery.contains("?")) r.form(pathAndQuery.substring(pathAndQuery.indexOf('?') + 1));
        r.user = mobile == null ? null : users.get(mobile);
        String host = "127.0.0.1" + (http == null ? "" : ":" + http.getAddress().getPort());
        try { return envelope(200, "操作成功", dispatch(r), host); }
        catch (Fail f) { return envelope(f.code, f.getMessage(), null, host); }
        catch (Exception e) { throw new IllegalStateException(e); }
    }

    // ---- HTTP ----

    static final class Req {
        final String path;
        final Map<String, String> p = new HashMap<>();
        final List<byte[]> files = new ArrayList<>();
        JsonElement body;
        User user;
        HttpExchange ex;

        Req(String path) { this.path = path; }

        String s(String k) { String v = p.get(k); return v == null ? "" : v.trim(); }
        long l(String k, long d) { String v = s(k); return v.isEmpty() ? d : lng(v); }
        int i(String k, int d) { return (int) l(k, d); }
        BigDecimal d(String k) { return dec(s(k)); }
        boolean has(String k) { return !s(k).isEmpty(); }
        User me() { if (user == null) throw new Fail(401, "请先登录"); return user; }

        void form(String q) {
            if (q == null) return;
            for (String kv : q.split("&")) {
                if (kv.isEmpty()) continue;
                int e = kv.indexOf('=');
                try { p.put(URLDecoder.decode(e < 0 ? kv : kv.substring(0, e), "UTF-8"), e < 0 ? "" : URLDecoder.decode(kv.substring(e + 1), "UTF-8")); }
                catch (Exception ignored) { }
            }
        }
    }

    static String clean(String path) {
        String s = path.replaceAll("(%20|\\s)+$", "").trim();
        while (s.startsWith("/")) s = s.substring(1);
        return s;
    }

    void on(String path, Route r) { routes.put(path, r); }

    Object dispatch(Req r) throws Exception {
        Route rt = routes.get(r.path);
        int slash = r.path.lastIndexOf('/');
        if (rt == null && slash > 0 && (rt = routes.get(r.path.substring(0, slash) + "/*")) != null) r.p.put("id", r.path.substring(slash + 1));
        if (rt == null) throw new Fail(404, "接口不存在：" + r.path);
        return rt.run(r);
    }

    private void handle(HttpExchange ex) throws IOException {
        String host = ex.getRequestHeaders().getFirst("Host") == null ? "127.0.0.1" : ex.getRequestHeaders().getFirst("Host");
        byte[] out;
        String type = "application/json;charset=UTF-8";
        try {
            java.net.URI uri = ex.getRequestURI();
            Req r = new Req(clean((uri.getScheme() == null && uri.getRawAuthority() != null ? uri.getRawAuthority() : "") + uri.getPath()));
            if (r.path.startsWith("img/")) {
                out = image(r.path.substring(4));
                type = "image/png";
            } else {
                r.ex = ex;
                r.form(ex.getRequestURI().getRawQuery());
                readBody(r, ex);
                String text;
                synchronized (this) {
                    r.user = session(ex.getRequestHeaders());
                    Object data;
                    try { data = dispatch(r); }
                    catch (Fail f) { data = f; }
                    catch (RuntimeException e) { e.printStackTrace(); data = new Fail(500, "服务器错误：" + e.getMessage()); }
                    if (data instanceof Raw) { type = ((Raw) data).type; text = ((Raw) data).text; }
                    else if (data instanceof Fail) text = envelope(((Fail) data).code, ((Fail) data).getMessage(), null, host);
                    else text = envelope(200, "操作成功", data, host);
                }
                out = text.getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            e.printStackTrace();
            out = envelope(500, "服务器错误：" + e.getMessage(), null, host).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    static String envelope(int code, String msg, Object data, String host) {
        return ("{\"code\":" + code + ",\"message\":" + GSON.toJson(msg) + ",\"data\":" + GSON.toJson(data) + "}").replace("@HOST/", "http://" + host + "/");
    }

    private static void readBody(Req r, HttpExchange ex) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        try (InputStream in = ex.getRequestBody()) { for (int n; (n = in.read(buf)) > 0; ) bo.write(buf, 0, n); }
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String raw = new String(bo.toByteArray(), StandardCharsets.ISO_8859_1);
        if (ct.startsWith("multipart/")) {
            String boundary = "--" + ct.replaceAll(".*boundary=\"?([^\";]+).*", "$1");
            for (String part : raw.split(java.util.regex.Pattern.quote(boundary))) {
                int h = part.indexOf("\r\n\r\n");
                if (h < 0) continue;
                String head = part.substring(0, h), content = part.substring(h + 4).replaceAll("\r\n$", "");
                if (head.contains("filename=")) r.files.add(content.getBytes(StandardCharsets.ISO_8859_1));
                else r.p.put(head.replaceAll("(?s).*name=\"([^\"]*)\".*", "$1"), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
            return;
        }
        String text = new String(bo.toByteArray(), StandardCharsets.UTF_8).trim();
        if (ct.contains("x-www-form-urlencoded")) r.form(text);
        else if (text.startsWith("{") || text.startsWith("[")) {
            r.body = GSON.fromJson(text, JsonElement.class);
            if (r.body.isJsonObject())
                for (Map.Entry<String, JsonElement> e : r.body.getAsJsonObject().entrySet())
                    if (e.getValue().isJsonPrimitive()) r.p.putIfAbsent(e.getKey(), e.getValue().getAsString());
        }
    }

    private User session(Headers h) {
        List<String> tokens = new ArrayList<>();
        for (String c : h.getOrDefault("Cookie", Collections.<String>emptyList()))
            for (String kv : c.split(";")) if (kv.contains("=")) tokens.add(kv.substring(kv.indexOf('=') + 1).trim());
        for (String k : new String[]{"Authorization", "token", "mhToken"})
            if (h.getFirst(k) != null) tokens.add(h.getFirst(k).replaceFirst("^Bearer ", "").trim());
        for (String t : tokens) if (sessions.containsKey(t)) return sessions.get(t);
        return null;
    }

    /** Uploaded files, else a plain solid placeholder whose colour follows the name. */
    synchronized byte[] image(String name) throws IOException {
        if (!files.containsKey(name)) {
            BufferedImage img = new BufferedImage(320, 320, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.45f, 0.9f);
            for (int y = 0; y < 320; y++) for (int x = 0; x < 320; x++) img.setRGB(x, y, rgb);
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            ImageIO.write(img, "png", bo);
            files.put(name, bo.toByteArray());
        }
        return files.get(name);
    }

    // ---- users ----

    static final class User {
        final long id;
        String mobile, pwd, payPwd = "", nick = "", icon = "", code, expire = "", device = "";
        User inviter;
        int level, sysNotice = 1, serviceNotice = 1;
        long points, growth;
        BigDecimal tokens = BigDecimal.ZERO;
        final long created = now();
        final Set<String> read = new HashSet<>();
        final Set<Long> favs = new LinkedHashSet<>();
        private final Map<String, List<Map<String, Object>>> lists = new HashMap<>();

        User(long id) { this.id = id; }
        List<Map<String, Object>> L(String name) { return lists.computeIfAbsent(name, k -> new ArrayList<>()); }
        boolean vip() { return !expire.isEmpty() && lng(expire) > now(); }
    }

    User newUser(String mobile, String pwdHash, User inviter) {
        User u = new User(next());
        u.mobile = mobile;
        u.pwd = pwdHash;
        u.inviter = inviter;
        u.code = String.valueOf(100000 + u.id);
        users.put(mobile, u);
        return u;
    }

    long next() { return ++seq; }

    User byMobile(String mobile) {
        User u = users.get(mobile);
        if (u == null) throw new Fail(500, "用户不存在");
        return u;
    }

    void checkCode(String phone, String type, String code) {
        if (code.isEmpty() || !code.equals(codes.get(phone + "|" + type))) throw new Fail(500, "验证码错误");
        codes.remove(phone + "|" + type);
    }

    static String loginHash(String pw) { return pw.matches("[0-9a-fA-F]{32}") ? pw.toLowerCase() : md5(pw + LOGIN_SALT); }

    static String payHash(String pw) { return pw.matches("[0-9a-fA-F]{32}") ? pw.toLowerCase() : md5(pw + PAY_SALT); }

    static void checkPay(User u, String pw) {
        if (u.payPwd.isEmpty()) throw new Fail(500, "请先设置支付密码");
        if (!u.payPwd.equals(payHash(pw))) throw new Fail(500, "支付密码错误");
    }

    /** Writes a points change to the ledger; out = true for spending; sourceType and status as the app's StringUtils reads them. */
    void ledger(User u, long amount, boolean out, String name, int sourceType, int status, String orderSn) {
        u.points += out ? -amount : amount;
        u.L("ledger").add(0, m("productName", name, "changeCount", String.valueOf(amount), "changeType", out ? 1 : 0, "sourceType", sourceType,
                "payType", 0, "createTime", now(), "orderSn", orderSn, "status", status, "subOrders", Collections.singletonList(m("orderSn", orderSn))));
    }

    // ---- catalogue ----

    private void indexCat(Map<String, Object> c, long parent, int level) {
        c.put("parentId", parent);
        c.put("level", level);
        cats.put(lng(c.get("id")), c);
        for (Object ch : list(c.get("children"))) indexCat(map(ch), lng(c.get("id")), level + 1);
    }

    /** The category and its ancestors, nearest first. */
    List<Long> catPath(long id) {
        List<Long> out = new ArrayList<>();
        for (Map<String, Object> c = cats.get(id); c != null; c = cats.get(lng(c.get("parentId")))) out.add(lng(c.get("id")));
        return out;
    }

    Map<String, Object> rootCat(Map<String, Object> p) {
        List<Long> path = catPath(lng(p.get("cat")));
        return cats.get(path.get(path.size() - 1));
    }

    boolean inCat(Map<String, Object> p, long cat) { return cat <= 0 || catPath(lng(p.get("cat"))).contains(cat); }

    static boolean points(Map<String, Object> p) { return lng(p.get("payType")) == 1; }

    boolean vipProduct(Map<String, Object> p) { return p.containsKey("vipPrice") && list(seed.get("vipProducts")).contains(p.get("id")); }

    Map<String, Object> product(long id) {
        Map<String, Object> p = products.get(id);
        if (p == null) throw new Fail(500, "商品不存在");
        return p;
    }

    Map<String, Object> sku(long id) {
        Map<String, Object> s = skus.get(id);
        if (s == null) throw new Fail(500, "商品规格不存在");
        return s;
    }

    static BigDecimal skuPrice(Map<String, Object> p, Map<String, Object> s) { return dec(s.containsKey("price") ? s.get("price") : p.get("price")); }

    static String spec(Map<String, Object> s) { return String.join(" ", map(s.get("spec")).values().toArray(new String[0])); }

    long stock(Map<String, Object> p) {
        long n = 0;
        for (Object s : list(p.get("skus"))) n += lng(map(s).get("stock"));
        return n;
    }

    /** For tests: the time of day ("HH:mm:ss") the flash-sale sessions go by; null follows the clock. */
    public volatile String timeOfDay;

    String timeNow() { return timeOfDay != null ? timeOfDay : new SimpleDateFormat("HH:mm:ss").format(new Date()); }

    String sessionStatus(Map<String, Object> s) {
        String t = timeNow();
        if (t.compareTo(str(s.get("start"))) < 0) return "NOTITY_ME";
        if (t.compareTo(str(s.get("end"))) >= 0) return "EHD";
        for (Object fp : list(s.get("products"))) if (lng(map(fp).get("left")) > 0) return "AT_ONCE";
        return "SOLD_OUT";
    }

    /** The flash-sale entry of a product in the running session, or null. */
    Map<String, Object> flash(Map<String, Object> p) {
        for (Object so : list(seed.get("flashSessions"))) {
            Map<String, Object> s = map(so);
            if ("AT_ONCE".equals(sessionStatus(s)))
                for (Object fp : list(s.get("products"))) if (lng(map(fp).get("id")) == lng(p.get("id")) && lng(map(fp).get("left")) > 0) return flashView(s, map(fp));
        }
        return null;
    }

    Map<String, Object> flashView(Map<String, Object> s, Map<String, Object> fp) {
        return m("flashPromotionPrice", str(fp.get("price")), "flashPromotionBlanceCount", lng(fp.get("left")), "flashPromotionCount", lng(fp.get("count")),
                "flashPromotionLimit", lng(fp.get("limit")), "productFlashPromotionTypeStatus", lng(fp.get("left")) > 0 ? sessionStatus(s) : "SOLD_OUT",
                "sessionTime", s.get("start") + "," + s.get("end"), "smsFlashPromotionProductRelationId", lng(s.get("id")) * 1000 + lng(fp.get("id")), "entry", fp);
    }

    /** Unit price now: the flash price in a running session, else the SKU price. */
    BigDecimal unitPrice(Map<String, Object> p, Map<String, Object> s) {
        Map<String, Object> f = flash(p);
        return f != null ? dec(f.get("flashPromotionPrice")) : skuPrice(p, s);
    }

    BigDecimal vipDiscount(Map<String, Object> p) {
        return vipProduct(p) ? dec(p.get("vipPrice")).divide(dec(p.get("price")), 6, RoundingMode.HALF_UP) : BigDecimal.ONE;
    }

    static String pic(Object id, String suffix) { return "@HOST/img/p" + id + suffix + ".png"; }

    static final String[] EMPTY_KEYS = {"brandName", "colorHex", "enterpriseName", "erpCode", "erpId", "failReason", "pmsProductList", "supplierCode",
            "supplierName", "viceTitle2", "promotionStartTime", "promotionEndTime", "detailHtml", "note", "keywords", "unit", "label", "productSn"};

    /** A product as every list item bean reads it (HotProductListBean, ProductBean, Product125Bean, SpikesBean, VIPHomeItemBean). */
    Map<String, Object> item(Map<String, Object> p) {
        Object id = p.get("id");
        String name = str(p.get("name")), sub = str(p.get("sub"));
        BigDecimal price = dec(p.get("price")), orig = p.containsKey("orig") ? dec(p.get("orig")) : price;
        Map<String, Object> root = rootCat(p), fl = flash(p), label = couponLabel(p);
        boolean vip = vipProduct(p);
        Map<String, Object> o = m("id", id, "name", name, "title", name, "detailTitle", name, "subTitle", sub, "viceTitle", sub, "description", sub,
                "detailDesc", sub, "pic", pic(id, ""), "icon", pic(id, ""), "albumPics", pic(id, "") + "," + pic(id, "b"), "price", price,
                "vipPrice", vip ? dec(p.get("vipPrice")) : price, "originalPrice", orig, "promotionPrice", fl != null ? fl.get("flashPromotionPrice") : price.toPlainString(),
                "hhtPrice", points(p) ? price.toPlainString() : "0", "payType", lng(p.get("payType")), "vipproduct", vip, "isVipproduct", vip,
                "vipDiscount", vipDiscount(p).toPlainString(), "openAnchor", orig.compareTo(price) > 0 ? "1" : "0", "sale", lng(p.get("sale")), "initialSale", lng(p.get("sale")),
                "stock", stock(p), "publishStatus", 1, "giftPoint", "0", "selfBuyReturnAmount", rebate(p), "productType", lng(p.get("type")),
                "productCategoryId", root.get("id"), "productCategoryName", root.get("name"), "categoryId", p.get("cat"),
                "productMarketType", fl != null ? "FLASH_PROMOTION" : "", "displayCoupon", label != null, "createTime", 0L, "modifyTime", 0L,
                "autoPublishStatus", 1, "enterpriseId", 1, "promotionPerLimit", 0, "promotionType", fl != null ? 1 : 0, "rebateRatio", 0.05, "recommandStatus", 1);
        if (fl != null) { fl.remove("entry"); o.put("flashPromotion", fl); }
        if (label != null) o.put("couponLabelDto", label);
        for (String k : EMPTY_KEYS) o.putIfAbsent(k, "");
        return o;
    }

    static String rebate(Map<String, Object> p) {
        return points(p) ? "0" : dec(p.get("price")).multiply(new BigDecimal("0.05")).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** What sharing the product earns a member of the level (0 normal, 1 silver, 2 gold) per item sold: the rebate times level + 1. */
    static BigDecimal shareIncome(Map<String, Object> p, int level) { return dec(rebate(p)).multiply(BigDecimal.valueOf(level + 1)); }

    List<Map<String, Object>> items(Collection<Map<String, Object>> ps) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : ps) out.add(item(p));
        return out;
    }

    /** Coupon templates that apply to a product. */
    List<Map<String, Object>> couponsFor(Map<String, Object> p) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (points(p)) return out;
        for (Object o : list(seed.get("coupons"))) {
            Map<String, Object> c = map(o);
            long t = lng(c.get("useType"));
            if (t == 0 || t == 1 && inCat(p, lng(c.get("category"))) || t == 2 && lng(c.get("product")) == lng(p.get("id"))) out.add(c);
        }
        return out;
    }

    Map<String, Object> couponLabel(Map<String, Object> p) {
        List<Map<String, Object>> cs = couponsFor(p);
        return cs.isEmpty() ? null : m("amount", str(cs.get(0).get("amount")), "minPoint", str(cs.get(0).get("minPoint")));
    }

    // ---- small helpers ----

    static long now() { return new Date().getTime(); }

    static String fmt(long ms) { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms)); }

    static String mask(String phone) { return phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone; }

    static String sn(String prefix, long id) { return prefix + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + id; }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> o = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Object o) { return o == null ? new LinkedHashMap<>() : (Map<String, Object>) o; }

    @SuppressWarnings("unchecked")
    static List<Object> list(Object o) { return o == null ? new ArrayList<>() : (List<Object>) o; }

    static String str(Object o) { return o == null ? "" : o instanceof BigDecimal ? ((BigDecimal) o).toPlainString() : o.toString(); }

    static long lng(Object o) {
        if (o instanceof Number) return ((Number) o).longValue();
        try { return new BigDecimal(str(o).trim()).longValue(); } catch (Exception e) { return 0; }
    }

    static BigDecimal dec(Object o) {
        if (o instanceof BigDecimal) return (BigDecimal) o;
        try { return new BigDecimal(str(o).trim()); } catch (Exception e) { return BigDecimal.ZERO; }
    }

    static BigDecimal money(BigDecimal b) { return b.setScale(2, RoundingMode.HALF_UP); }

    static Map<String, Object> find(List<Map<String, Object>> l, String key, Object val) {
        for (Map<String, Object> o : l) if (str(o.get(key)).equals(str(val))) return o;
        return null;
    }

    static Map<String, Object> must(Map<String, Object> o, String what) {
        if (o == null) throw new Fail(500, what + "不存在");
        return o;
    }

    /** A page {pageNum,pageSize,total,totalPage,list} of a list, by the pageNum/pageSize params. */
    static Map<String, Object> page(List<?> all, Req r) {
        int size = Math.max(1, r.i("pageSize", 10)), num = Math.max(1, r.i("pageNum", 1)), n = all.size();
        List<?> sub = all.subList(Math.min((num - 1) * size, n), Math.min(num * size, n));
        return m("pageNum", num, "pageSize", size, "total", n, "totalPage", (n + size - 1) / size, "list", new ArrayList<>(sub));
    }

    static Object plain(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonArray()) { List<Object> l = new ArrayList<>(); for (JsonElement x : e.getAsJsonArray()) l.add(plain(x)); return l; }
        if (e.isJsonObject()) { Map<String, Object> o = new LinkedHashMap<>(); for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) o.put(x.getKey(), plain(x.getValue())); return o; }
        if (e.getAsJsonPrimitive().isBoolean()) return e.getAsBoolean();
        if (e.getAsJsonPrimitive().isString()) return e.getAsString();
        BigDecimal b = e.getAsBigDecimal();
        return b.scale() <= 0 ? (Object) b.longValue() : b;
    }

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) { throw new IllegalStateException(e); }
    }
}
