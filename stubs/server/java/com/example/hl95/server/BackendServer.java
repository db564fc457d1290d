/*
 * Stands in for the app's backend, the server behind net_2.BaseUrl, which can't be had.
 * A small working replacement for tests and the start (not part of the app): one endpoint at the
 * path of net_2.BaseUrl that dispatches on the form field "qtype", plus /img/* for the pictures.
 * State is kept in memory and seeded from data.json next to this folder; "@img/NAME" in the data
 * becomes baseUrl()+"/img/NAME". SMS codes are written to System.out (the SMS gateway's part).
 */
package com.example.hl95.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Runs a local HTTP server on the loopback address, at a free port, and answers the app's requests
 * from data held in memory. start loads the seed and rewrites its image names, then starts the
 * server. For each request, endpoint collects the query, form or multipart fields into a Req,
 * records the qtype and calls dispatch while holding this object's lock, so handlers, image
 * lookups of uploads and lastSmsCode never touch State at the same time. A handler either builds
 * its reply with ok, where the fields it passes can replace the default result 0 and desc, or
 * throws Fail, which endpoint turns into result 1 with the Fail message. Any other
 * RuntimeException becomes result 1 with a generic message, and every reply goes out as HTTP 200
 * JSON. Handlers that call authed accept the sent hash only when it equals the MD5 of the stored
 * hash followed by the sent _time; state(), data() and lastSmsCode give callers outside the server
 * a view of what is stored.
 */
@SuppressWarnings("unchecked")
public class BackendServer {

    /** The path of net_2.BaseUrl. */
    public static final String PATH = "/inf/mobile.inf";
    public static final int PAGE_SIZE = 10;
    private static final long SMS_VALID_MS = 10 * 60 * 1000L;
    /** String fields the detail screens read without a null check; absent ones are sent as "". */
    private static final String[] DETAIL_KEYS = {"_category_type", "_home_type", "_area", "_title", "_title_image_url",
            "_detail_description", "_dpdetail", "_address", "_phone", "phone", "_open_time", "_notes", "_latitude", "_longitude",
            "_includes", "_service_descript", "_taocan", "applyJD", "ticket_original_price", "_step_1", "_step_2", "_step_3",
            "_ticket_original_price", "_ticket_single_card_off", "_ticket_multi_card_off", "_ticket_multi_person_off", "_ticket_multi_persons",
            "_wj_ticket_original_price", "_wj_ticket_single_card_off", "_wj_ticket_multi_card_off", "_wj_ticket_multi_person_off", "_wj_ticket_multi_persons",
            "_dj_ticket_original_price", "_dj_ticket_single_card_off", "_dj_ticket_multi_card_off", "_dj_ticket_multi_person_off", "_dj_ticket_multi_persons"};
    /** Order fields the order list and detail screens read without a null check. */
    private static final String[] ORDER_KEYS = {"_account", "_card_small_image_url", "_card_title", "_card_type", "_card_name", "_card_status",
            "_sale_id", "_active_code", "_card_no_type", "_card_no", "_user_pay", "_order_name", "_card_no_price", "_issj_price", "_issj",
            "_isRealCard", "_card_price", "_express_no", "_address", "_expresstime", "_phone", "_totalPrice", "_porm_type", "_express_name",
            "_pay_type", "_title", "_small_image_url", "_saletime"};

    /** A stored account; userpwd is the hash the client sent at registration (MD5 of the password). */
    public static class Account {
        public String account, userpwd = "", nickName = "", sex = "", headImageUrl = "", area = "", uuid = "", phoneOS = "", phoneVer = "";
    }

    public static class Sms {
        public String code, type;
        public long time;
    }

    /** Everything the server stores. Orders, cards and collections are the maps sent in replies (plus a few internal keys). */
    public static class State {
        public final Map<String, Account> accounts = new LinkedHashMap<>();
        public final Map<String, Sms> sms = new HashMap<>();
        /** Orders: "_ddtype" C (card), S (tour guide) or K (air rescue); "paid" (false until a payment is recorded); K also "opened". */
        public final List<Map<String, Object>> orders = new ArrayList<>();
        /** Activated cards of all accounts. */
        public final List<Map<String, Object>> cards = new ArrayList<>();
        /** Collections: "id", "account", "uid" (the scenic spot). */
        public final List<Map<String, Object>> collections = new ArrayList<>();
        public final List<Map<String, Object>> feedback = new ArrayList<>();
        /** Likes of daily articles as account + "|" + id. */
        public final Set<String> likes = new HashSet<>();
        /** Reads of daily articles by id. */
        public final Map<String, Integer> views = new HashMap<>();
        /** Uploaded files by name, served under /img/uploads/NAME. */
        public final Map<String, byte[]> uploads = new LinkedHashMap<>();
        /** The qtypes asked, in order. */
        public final List<String> asked = Collections.synchronizedList(new ArrayList<>());
    }

    static class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;

        Fail(String desc) { super(desc); }
    }

    static class Req {
        final Map<String, String> p = new HashMap<>();
        final Map<String, String> fileNames = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        String get(String k) { String v = p.get(k); return v == null ? "" : v; }
    }

    private final File dir;
    private final State state = new State();
    private final Random random = new Random();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private HttpServer http;
    private ExecutorService executor;
    private Map<String, Object> data;
    private int seq = 0;

    private BackendServer(File dir) { this.dir = dir; }

    public static BackendServer start() throws IOException { return start(new File("stubs/server")); }

    /** Starts on the loopback address at a free port, seeded from dir/data.json, serving dir/img. */
    public static BackendServer start(File dir) throws IOException {
        BackendServer s = new BackendServer(dir);
        s.http = HttpServer.create(new InetSocketAddress(java.net.InetAddress.getLoopbackAddress(), 0), 0);
        s.executor = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "backend-stand-in"); t.setDaemon(true); return t; });
        s.http.setExecutor(s.executor);
        try (Reader in = Files.newBufferedReader(new File(dir, "data.json").toPath(), StandardCharsets.UTF_8)) {
            Gson g = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
            s.data = g.fromJson(in, new TypeToken<Map<String, Object>>() {}.getType());
        }
        s.data = (Map<String, Object>) s.images(s.data);
        s.http.createContext(PATH, s::endpoint);
        s.http.createContext("/img/", s::image);
        s.http.start();
        System.out.println("[backend] listening at " + s.url());
        return s;
    }

    /** The full endpoint URL, for net_2.BaseUrl. */
    public String url() { return baseUrl() + PATH; }

    /** http://LOOPBACK:PORT, the root of the image URLs. */
    public String baseUrl() { return "http://" + http.getAddress().getAddress().getHostAddress() + ":" + http.getAddress().getPort(); }

    public void stop() { http.stop(0); executor.shutdownNow(); }

    public State state() { return state; }

    /** The seed data as loaded (image names already turned into URLs). */
    public Map<String, Object> data() { return data; }

    /** The last SMS code sent to phone and not yet used, or null. */
    public synchronized String lastSmsCode(String phone) { Sms s = state.sms.get(phone); return s == null ? null : s.code; }

    /** Lower-case hex MD5 of the UTF-8 bytes, as the client computes it. */
    public static String md5(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) { throw new IllegalStateException(e); }
    }

    public static void main(String[] args) throws Exception {
        start(new File(args.length > 0 ? args[0] : "stubs/server"));
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- HTTP

    private void endpoint(HttpExchange ex) throws IOException {
        Object reply;
        String q = "";
        try {
            Req r = parse(ex);
            q = r.get("qtype");
            state.asked.add(q);
            try {
                synchronized (this) { reply = dispatch(q, r); }
            } catch (Fail f) {
                reply = err(f.getMessage());
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = err("服务器内部错误");
        }
        Object result = ((Map<?, ?>) reply).get("result");
        System.out.println("[backend] qtype " + q + " -> " + result + (Integer.valueOf(0).equals(result) ? "" : " " + ((Map<?, ?>) reply).get("desc")));
        send(ex, 200, "application/json;charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private void image(HttpExchange ex) throws IOException {
        String name = URLDecoder.decode(ex.getRequestURI().getPath().substring("/img/".length()), "UTF-8");
        byte[] b;
        synchronized (this) { b = state.uploads.get(name); }
        File f = new File(new File(dir, "img"), name);
        if (b == null && !name.contains("..") && f.isFile()) b = Files.readAllBytes(f.toPath());
        if (b == null) { send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8)); return; }
        send(ex, 200, name.endsWith(".png") ? "image/png" : "image/jpeg", b);
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream o = ex.getResponseBody()) { o.write(body); }
    }

    /** Query parameters, then a url-encoded or multipart/form-data body. */
    private static Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        form(ex.getRequestURI().getRawQuery(), r.p);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.toLowerCase().startsWith("multipart/")) multipart(body, type, r);
        else if (body.length > 0) form(new String(body, StandardCharsets.UTF_8), r.p);
        return r;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) o.write(buf, 0, n);
        return o.toByteArray();
    }

    private static void form(String s, Map<String, String> into) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            if (i < 0) into.put(URLDecoder.decode(pair, "UTF-8"), "");
            else into.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
    }

    private static void multipart(byte[] body, String type, Req r) {
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
        if (!m.find()) return;
        byte[] delim = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        Pattern name = Pattern.compile("(?:^|[;\\s])name=\"([^\"]*)\""), file = Pattern.compile("filename=\"([^\"]*)\"");
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 >= body.length || (body[start] == '-' && body[start + 1] == '-')) break;
            start += 2;
            int next = indexOf(body, delim, start), head = indexOf(body, blank, start);
            if (next < 0 || head < 0 || head > next) break;
            String headers = new String(body, start, head - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, head + 4, Math.max(head + 4, next - 2));
            Matcher n = name.matcher(headers), f = file.matcher(headers);
            if (n.find()) {
                if (f.find()) { r.files.put(n.group(1), content); r.fileNames.put(n.group(1), f.group(1)); }
                else r.p.put(n.group(1), new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- dispatch

    private Map<String, Object> dispatch(String q, Req r) {
        switch (q) {
            case "10003": // recommended rows: keyword, area, page
                return ok("items", mapList(page(spots(r.get("_area"), r.get("_keyword"), null, null), r.get("_currentPage")), s -> recommended(s, r.get("latitude"), r.get("longitude"))));
            case "10004": { // scenic spot / hotel list: home type, category, area, keyword, page
                List<Map<String, Object>> l = spots(r.get("_area"), r.get("_keyword"), r.get("_category_type"), r.get("_home_type"));
                return ok("items", mapList(page(l, r.get("_currentPage")), s -> withDistance(full(s), s, r.get("latitude"), r.get("longitude"))));
            }
            case "10005": return spotDetails(r.get("_uid"), r.get("_account"));
            case "10006": return ok("_item", mapList(maps("vipCards"), c -> without(c, "options")));
            case "10007": return sendSms(r.get("_mphone"), r.get("_smsType"));
            case "10008": return register(r);
            case "10009": { // password login: _userpwd = MD5(stored hash + _time)
                Account a = account(r.get("_account"));
                if (!r.get("_userpwd").equalsIgnoreCase(md5(a.userpwd + r.get("_time")))) throw new Fail("密码错误");
                if (!r.get("_area").isEmpty()) a.area = r.get("_area");
                return ok("desc", "登录成功", "item", loginItem(a));
            }
            case "10010": return ok("items", mapList(list("hotCities"), c -> map("_city", c)));
            case "10011": return ok("items", mapList(list("hotKeywords"), k -> map("_keyWord", k)));
            case "10012": // search: keyword, area, page
                return ok("items", mapList(page(spots(r.get("_area"), r.get("_keyWord"), null, null), r.get("_currentPage")), s -> withDistance(full(s), s, "", "")));
            case "10015": { // reset password with the SMS code
                Account a = account(r.get("_account"));
                useCode(a.account, r.get("_code"));
                if (r.get("_newpwd").isEmpty()) throw new Fail("密码不能为空");
                a.userpwd = r.get("_newpwd");
                return ok("desc", "密码修改成功");
            }
            case "10016": { // change password: _oldpwd = MD5(stored hash + _time)
                Account a = account(r.get("_account"));
                if (!r.get("_oldpwd").equalsIgnoreCase(md5(a.userpwd + r.get("_time")))) throw new Fail("原密码错误");
                if (r.get("_newpwd").isEmpty()) throw new Fail("密码不能为空");
                a.userpwd = r.get("_newpwd");
                return ok("desc", "修改成功");
            }
            case "10018": return vipNumbers();
            case "10020": return cardOrder(r);
            case "10022": { // my orders (cards and tour guides), newest first
                Account a = authed(r.get("_account"), r.get("_userpwd"), r.get("_time"));
                List<Map<String, Object>> mine = new ArrayList<>();
                for (Map<String, Object> o : state.orders)
                    if (a.account.equals(o.get("_account")) && ("C".equals(o.get("_ddtype")) || "S".equals(o.get("_ddtype")))) mine.add(0, orderView(o));
                return ok("totalCount", mine.size(), "everyPageSize", PAGE_SIZE, "currentPage", pageNo(r.get("_currentPage")), "items", page(mine, r.get("_currentPage")));
            }
            case "10023": { // order details
                for (Map<String, Object> o : state.orders)
                    if (r.get("_sale_id").equals(o.get("_sale_id")) && (r.get("_ddtype").isEmpty() || r.get("_ddtype").equals(o.get("_ddtype"))))
                        return ok("item", orderView(o));
                throw new Fail("订单不存在");
            }
            case "10025": return activate(r);
            case "10026": { // feedback
                if (r.get("_suggest_info").trim().isEmpty()) throw new Fail("意见不能为空");
                state.feedback.add(map("account", r.get("_account"), "text", r.get("_suggest_info"), "phoneOS", r.get("_phoneOS"),
                        "phoneVer", r.get("_phoneVer"), "area", r.get("_area"), "time", now("yyyy-MM-dd HH:mm:ss")));
                return ok("desc", "提交成功");
            }
            case "10027": { // my cards
                Account a = authed(r.get("_account"), r.get("_userpwd"), r.get("_time"));
                List<Map<String, Object>> mine = new ArrayList<>();
                for (Map<String, Object> c : state.cards) if (a.account.equals(c.get("_account"))) mine.add(cardView(c));
                return ok("_currentPage", pageNo(r.get("_currentPage")), "items", page(mine, r.get("_currentPage")));
            }
            case "10029": return ok("_cus_phone", str(data.get("servicePhone")));
            case "10030": { // version check
                Map<String, Object> m = ok("_phone_type", r.get("_phone_type"));
                m.putAll(obj("version"));
                return m;
            }
            case "10033": return renewOrder(r);
            case "10038": return airOrder(r);
            case "10040": { Map<String, Object> m = ok(); m.putAll(obj("airRescue")); return m; }
            case "10041": { // my air rescue orders
                Account a = authed(r.get("_account"), r.get("_userpwd"), r.get("_time"));
                List<Map<String, Object>> mine = new ArrayList<>();
                for (Map<String, Object> o : state.orders) if (a.account.equals(o.get("_account")) && "K".equals(o.get("_ddtype"))) mine.add(0, airView(o));
                return ok("items", mine);
            }
            case "10042": return cardSpots(r.get("_card_type"), r.get("_searchKey_words"), r.get("_page"));
            case "10044": { // card type of a card number
                Map<String, Object> c = activationCard(r.get("_cardno"));
                return ok("_card_type", str(option(str(c.get("card_type"))).get("card_name")), "_usersfz_no", "");
            }
            case "10049": return upgradeOrder(r);
            case "10050": { // photo of a card
                Account a = authed(r.get("account"), r.get("_userpwd"), r.get("_time"));
                Map<String, Object> c = myCard(a, r.get("card_no"));
                if (!r.files.containsKey("upload")) throw new Fail("请选择照片");
                c.put("_user_image_url", store(r, "upload"));
                return ok("desc", "上传成功");
            }
            case "10054": { // joint cards of a type
                List<Object> l = new ArrayList<>();
                for (Map<String, Object> c : maps("jointCards")) if (r.get("card_type").equals(c.get("_card_type"))) l.add(c);
                return ok("_item", l);
            }
            case "10057": { Map<String, Object> m = ok(); m.putAll(obj("lmCard")); return m; }
            case "10059": return openAir(r);
            case "10060": return ok("infurl", url());
            case "10063": { // daily articles
                List<Map<String, Object>> l = new ArrayList<>();
                for (Map<String, Object> d : maps("dailies")) {
                    String id = str(d.get("id"));
                    l.add(map("id", d.get("id"), "title", d.get("title"), "title_image_url", d.get("title_image_url"), "views_num", views(d),
                            "love_num", loves(d), "isLove", state.likes.contains(r.get("account") + "|" + id)));
                }
                return ok("items", page(l, r.get("_currentPage")));
            }
            case "10064": { // daily article, counts a read
                Map<String, Object> d = find(maps("dailies"), "id", r.get("uid"), "文章不存在");
                state.views.merge(r.get("uid"), 1, Integer::sum);
                return ok("items", map("title", d.get("title"), "subtitle", d.get("subtitle"), "title_image_url", d.get("title_image_url"),
                        "content", d.get("content"), "views_num", views(d), "love_num", loves(d), "isLove", state.likes.contains(r.get("account") + "|" + r.get("uid"))));
            }
            case "10065": { // like ("0") or unlike ("1") a daily article
                Account a = account(r.get("account"));
                find(maps("dailies"), "id", r.get("uid"), "文章不存在");
                String key = a.account + "|" + r.get("uid");
                if ("1".equals(r.get("type"))) { if (!state.likes.remove(key)) throw new Fail("您还没有点赞"); return ok("desc", "取消点赞"); }
                if (!state.likes.add(key)) throw new Fail("您已经点过赞了");
                return ok("desc", "点赞成功");
            }
            case "10066": { // profile: nickname, sex, area, head picture
                Account a = account(r.get("_account"));
                if (!r.get("_nick_name").isEmpty()) a.nickName = r.get("_nick_name");
                if (!r.get("_sex").isEmpty()) a.sex = r.get("_sex");
                if (!r.get("_area").isEmpty()) a.area = r.get("_area");
                if (r.files.containsKey("upload")) a.headImageUrl = store(r, "upload");
                return ok("desc", "修改成功", "item", map("_head_image_url", a.headImageUrl, "_nick_name", a.nickName, "_sex", a.sex));
            }
            case "10067": { // quick login with an SMS code; creates the account if missing
                String phone = r.get("_account");
                checkPhone(phone);
                useCode(phone, r.get("_regCode"));
                Account a = state.accounts.get(phone);
                if (a == null) a = newAccount(phone, "", r);
                if (!r.get("_area").isEmpty()) a.area = r.get("_area");
                return ok("desc", "登录成功", "item", loginItem(a));
            }
            case "10068": { // card options of a card group
                Map<String, Object> g = find(maps("vipCards"), "_uid", r.get("uid"), "暂无此卡信息");
                List<Object> opts = (List<Object>) g.get("options");
                if (opts.isEmpty()) throw new Fail("该卡暂未开放");
                return ok("card_type", ((Map<?, ?>) opts.get(0)).get("card_type"), "items", mapList(opts, o -> without((Map<String, Object>) o, "services", "is_kzjj", "taocan_type")));
            }
            case "10069": return ok("items", find(options(), "uid", r.get("uid"), "暂无此卡服务信息").get("services"));
            case "10070": { // filters: home types and areas with their counts
                List<Map<String, Object>> l = spots("", "", r.get("category_type"), null);
                Map<String, Integer> n = new LinkedHashMap<>();
                for (Map<String, Object> s : l) n.merge(str(s.get("_area")), 1, Integer::sum);
                List<Object> areas = new ArrayList<>();
                areas.add(map("city", "全部地区", "nums", String.valueOf(l.size())));
                for (Map.Entry<String, Integer> e : n.entrySet()) areas.add(map("city", e.getKey(), "nums", String.valueOf(e.getValue())));
                return ok("items0", list("homeTypes"), "items1", areas);
            }
            case "10071": return ok("items", page(maps("projects"), r.get("_currentPage")));
            case "10073": return ok("items", mapList(page(maps("vipActivities"), r.get("_currentPage")), a -> without(a, "detail", "startDate", "endDate")));
            case "10074": { // VIP activity details
                Map<String, Object> a = find(maps("vipActivities"), "id", r.get("uid"), "活动不存在");
                return ok("item", map("title", a.get("title"), "title_image_url", a.get("title_image_url"), "area", a.get("area"), "status", a.get("status"),
                        "content", a.get("detail"), "startDate", a.get("startDate"), "endDate", a.get("endDate")));
            }
            case "10075": { // my collections
                Account a = account(r.get("_account"));
                List<Object> l = new ArrayList<>();
                for (Map<String, Object> c : state.collections) {
                    Map<String, Object> s = a.account.equals(c.get("account")) ? spot(str(c.get("uid"))) : null;
                    if (s != null) l.add(0, map("id", c.get("id"), "uid", str(s.get("_uid")), "category_type", s.get("_category_type"), "category_title", s.get("_title"),
                            "category_image_url", s.get("_title_image_url"), "ticket_original_price", first(s, "_ticket_original_price", "_wj_ticket_original_price", "ticket_original_price"),
                            "ticket_single_card_off", first(s, "_ticket_single_card_off", "_wj_ticket_single_card_off")));
                }
                return ok("items", l);
            }
            case "10076": { // delete collections by their ids (comma separated)
                Account a = account(r.get("account"));
                Set<String> ids = new HashSet<>(Arrays.asList(r.get("uid").split(",")));
                int before = state.collections.size();
                state.collections.removeIf(c -> a.account.equals(c.get("account")) && ids.contains(str(c.get("id"))));
                if (state.collections.size() == before) throw new Fail("删除失败");
                return ok("desc", "删除成功");
            }
            case "10077": { // collect / uncollect a scenic spot
                Account a = account(r.get("account"));
                if (spot(r.get("uid")) == null) throw new Fail("该景点不存在");
                for (Iterator<Map<String, Object>> i = state.collections.iterator(); i.hasNext(); ) {
                    Map<String, Object> c = i.next();
                    if (a.account.equals(c.get("account")) && r.get("uid").equals(c.get("uid"))) { i.remove(); return ok("desc", "取消收藏成功"); }
                }
                state.collections.add(map("id", ++seq, "account", a.account, "uid", r.get("uid")));
                return ok("desc", "收藏成功");
            }
            case "10078": { // FAQ: "first" gives the first few, "more" all
                List<Object> faq = list("faq");
                int first = ((Number) data.get("faqFirst")).intValue();
                return ok("items", "first".equals(r.get("type")) ? faq.subList(0, Math.min(first, faq.size())) : faq);
            }
            case "10080": { // tour guide products: area, keyword, page
                List<Map<String, Object>> l = new ArrayList<>();
                for (Map<String, Object> t : maps("tours"))
                    if (inArea(t, r.get("_area")) && (r.get("_keyword").isEmpty() || str(t.get("_title")).contains(r.get("_keyword")))) l.add(t);
                return ok("imgUrls", list("tourImages"), "items", page(l, r.get("_currentPage")));
            }
            case "10081": return tourOrder(r);
            case "10099": return home(r);
            default: throw new Fail("不支持的请求类型");
        }
    }

    // ---------------------------------------------------------------- accounts and codes

    private Account account(String acc) {
        Account a = state.accounts.get(acc);
        if (a == null) throw new Fail(acc == null || acc.isEmpty() ? "请先登录" : "该账号未注册");
        return a;
    }

    /** The account, checked against pwd = MD5(stored hash + time). */
    private Account authed(String acc, String pwd, String time) {
        Account a = account(acc);
        if (!pwd.equalsIgnoreCase(md5(a.userpwd + time))) throw new Fail("账号验证失败,请重新登录");
        return a;
    }

    private static void checkPhone(String phone) {
        if (!phone.matches("1\\d{10}")) throw new Fail("手机号码格式不正确");
    }

    private Map<String, Object> sendSms(String phone, String type) {
        checkPhone(phone);
        if ("reg".equals(type) && state.accounts.containsKey(phone)) throw new Fail("该账号已注册");
        if ("pwd".equals(type) && !state.accounts.containsKey(phone)) throw new Fail("该账号未注册");
        Sms s = new Sms();
        s.code = String.format("%06d", random.nextInt(1000000));
        s.type = type;
        s.time = System.currentTimeMillis();
        state.sms.put(phone, s);
        System.out.println("[backend] SMS to " + phone + ": 验证码 " + s.code + " (" + type + ")");
        return ok("desc", "验证码发送成功");
    }

    private void useCode(String phone, String code) {
        Sms s = state.sms.get(phone);
        if (s == null || !s.code.equals(code) || System.currentTimeMillis() - s.time > SMS_VALID_MS) throw new Fail("验证码错误");
        state.sms.remove(phone);
    }

    private Map<String, Object> register(Req r) {
        String phone = r.get("_account");
        checkPhone(phone);
        if (state.accounts.containsKey(phone)) throw new Fail("该账号已注册");
        useCode(phone, r.get("_regCode"));
        if (r.get("_userpwd").isEmpty()) throw new Fail("密码不能为空");
        newAccount(phone, r.get("_userpwd"), r);
        return ok("desc", "注册成功");
    }

    private Account newAccount(String phone, String hash, Req r) {
        Account a = new Account();
        a.account = phone;
        a.userpwd = hash;
        a.nickName = "用户" + phone.substring(phone.length() - 4);
        a.area = r.get("_area");
        a.uuid = r.get("_uuid");
        a.phoneOS = r.get("_phoneOS");
        a.phoneVer = r.get("_phoneVer");
        state.accounts.put(phone, a);
        return a;
    }

    private static Map<String, Object> loginItem(Account a) {
        return map("_account", a.account, "_userpwd", a.userpwd, "_head_image_url", a.headImageUrl, "_nick_name", a.nickName, "_sex", a.sex);
    }

    // ---------------------------------------------------------------- content

    /** Spots and hotels filtered by area, keyword (title, description, address), category and home type; null or "" means any. */
    private List<Map<String, Object>> spots(String area, String keyword, String category, String homeType) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> s : maps("spots")) {
            if (!inArea(s, area)) continue;
            if (category != null && !category.isEmpty() && !category.equals(s.get("_category_type"))) continue;
            if (homeType != null && !homeType.isEmpty() && !homeType.equals(s.get("_home_type"))) continue;
            if (keyword != null && !keyword.isEmpty() && !(str(s.get("_title")) + str(s.get("_detail_description")) + str(s.get("_address"))).contains(keyword)) continue;
            l.add(s);
        }
        return l;
    }

    private static boolean inArea(Map<String, Object> s, String area) {
        String a = area == null ? "" : area.replace("全部地区", "").trim();
        if (a.endsWith("市")) a = a.substring(0, a.length() - 1);
        return a.isEmpty() || str(s.get("_area")).equals(a);
    }

    private Map<String, Object> spot(String uid) {
        for (Map<String, Object> s : maps("spots")) if (str(s.get("_uid")).equals(uid)) return s;
        return null;
    }

    /** A spot with every detail string present and at least its title image in the picture list. */
    private static Map<String, Object> full(Map<String, Object> s) {
        Map<String, Object> m = new LinkedHashMap<>(s);
        for (String k : DETAIL_KEYS) if (m.get(k) == null) m.put(k, "");
        if (!m.containsKey("_price_type")) m.put("_price_type", 0);
        if (!m.containsKey("_detail_image_url_list")) m.put("_detail_image_url_list", Collections.singletonList(s.get("_title_image_url")));
        return m;
    }

    private static Map<String, Object> withDistance(Map<String, Object> m, Map<String, Object> s, String lat, String lon) {
        m.put("_distance", distance(s, lat, lon));
        return m;
    }

    /** Distance from the given point, e.g. "12.3km", or "" when either point is unknown. */
    private static String distance(Map<String, Object> s, String lat, String lon) {
        try {
            double la1 = Math.toRadians(Double.parseDouble(lat)), lo1 = Math.toRadians(Double.parseDouble(lon));
            double la2 = Math.toRadians(Double.parseDouble(str(s.get("_latitude")))), lo2 = Math.toRadians(Double.parseDouble(str(s.get("_longitude"))));
            double h = Math.pow(Math.sin((la2 - la1) / 2), 2) + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin((lo2 - lo1) / 2), 2);
            return String.format("%.1fkm", 2 * 6371 * Math.asin(Math.sqrt(h)));
        } catch (RuntimeException e) {
            return "";
        }
    }

    private Map<String, Object> recommended(Map<String, Object> s, String lat, String lon) {
        return map("_category_type", s.get("_category_type"), "_category_id", s.get("_uid"), "_image_url", s.get("_title_image_url"),
                "_content", str(s.get("_detail_description")), "_category_type_zh", str(obj("categoryNames").get(s.get("_category_type"))),
                "_name", s.get("_title"), "_distance", distance(s, lat, lon));
    }

    private Map<String, Object> home(Req r) {
        Map<String, Object> h = obj("home");
        List<Map<String, Object>> l = spots(r.get("_area"), "", null, null);
        return ok("items1", h.get("banners"), "items2", h.get("cards"),
                "items3", mapList(page(l, r.get("_currentPage")), s -> recommended(s, r.get("latitude"), r.get("longitude"))),
                "items4", map("title", h.get("serviceTitle"), "data", h.get("services")));
    }

    /** Spot or hotel details with the caller's collection state and booking right (yystatus 0 may book, 1/2 may not, 3 not logged in). */
    private Map<String, Object> spotDetails(String uid, String acc) {
        Map<String, Object> s = spot(uid);
        if (s == null) throw new Fail("该景点不存在");
        Map<String, Object> m = full(s);
        Account a = acc == null ? null : state.accounts.get(acc);
        boolean collected = false;
        for (Map<String, Object> c : state.collections) collected |= a != null && a.account.equals(c.get("account")) && uid.equals(c.get("uid"));
        String yystatus = a == null ? "3" : "2", orderName = "", cardNo = "";
        List<Object> usable = (List<Object>) obj("taocanCards").get(s.get("_taocan"));
        for (Map<String, Object> c : state.cards) {
            if (a == null || !a.account.equals(c.get("_account"))) continue;
            yystatus = "0".equals(yystatus) ? yystatus : "1";
            if (usable != null && usable.contains(c.get("_card_type")) && !expired(c)) { yystatus = "0"; orderName = str(c.get("_orderName")); cardNo = str(c.get("_card_no")); }
        }
        m.putAll(map("isCollection", collected, "yystatus", yystatus, "_order_name", orderName, "_card_no", cardNo, "_account", a == null ? "" : a.account));
        return ok("item", m);
    }

    /** Scenic spots usable with a card type, by keyword and page. */
    private Map<String, Object> cardSpots(String cardType, String keyword, String pageNo) {
        Map<String, Object> opt = option(cardType);
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> s : spots("", keyword, null, null)) {
            List<Object> usable = (List<Object>) obj("taocanCards").get(s.get("_taocan"));
            if (usable == null || !usable.contains(cardType)) continue;
            l.add(map("uid", str(s.get("_uid")), "category_type", s.get("_category_type"), "title", s.get("_title"), "title_image_url", s.get("_title_image_url"),
                    "detail_description", s.get("_detail_description"), "ticket_original_price", first(s, "_ticket_original_price", "_wj_ticket_original_price"),
                    "ticket_single_card_off", first(s, "_ticket_single_card_off", "_wj_ticket_single_card_off"), "price_level", s.get("_price_level"),
                    "taocan", s.get("_taocan"), "area", s.get("_area"), "address", s.get("_address")));
        }
        return ok("taocan", opt.get("card_title"), "is_kzjj", Boolean.TRUE.equals(opt.get("is_kzjj")), "items", page(l, pageNo));
    }

    private Object views(Map<String, Object> d) { return ((Number) d.get("views_num")).longValue() + state.views.getOrDefault(str(d.get("id")), 0); }

    private Object loves(Map<String, Object> d) {
        long n = ((Number) d.get("love_num")).longValue();
        for (String k : state.likes) if (k.endsWith("|" + str(d.get("id")))) n++;
        return n;
    }

    // ---------------------------------------------------------------- cards

    private List<Map<String, Object>> options() {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> g : maps("vipCards")) for (Object o : (List<Object>) g.get("options")) l.add((Map<String, Object>) o);
        return l;
    }

    private Map<String, Object> option(String cardType) { return find(options(), "card_type", cardType, "卡类型不存在"); }

    private static int price(Map<String, Object> opt) { return Integer.parseInt(str(opt.get("card_price"))); }

    /** An activation card that is not activated yet. */
    private Map<String, Object> activationCard(String cardno) {
        Map<String, Object> c = find(maps("activationCards"), "cardno", cardno, "该卡号不存在");
        for (Map<String, Object> k : state.cards) if (cardno.equals(k.get("_card_no"))) throw new Fail("该卡已激活");
        return c;
    }

    private Map<String, Object> activate(Req r) {
        Account a = authed(r.get("_account"), r.get("_userpwd"), r.get("_time"));
        Map<String, Object> ac = activationCard(r.get("_cardno"));
        if (!str(ac.get("code")).equals(r.get("_activeCode"))) throw new Fail("激活码错误");
        if (r.get("_name").trim().isEmpty()) throw new Fail("姓名不能为空");
        if (r.get("_identity_id").trim().isEmpty()) throw new Fail("证件号码不能为空");
        if (!r.files.containsKey("upload")) throw new Fail("请上传照片");
        Map<String, Object> opt = option(str(ac.get("card_type")));
        Calendar end = Calendar.getInstance();
        end.add(Calendar.YEAR, 1);
        state.cards.add(map("_uid", ++seq, "_account", a.account, "_card_no", r.get("_cardno"), "_card_type", opt.get("card_type"),
                "_card_title", opt.get("card_title"), "_card_name", opt.get("card_name"), "_card_service", opt.get("card_service"),
                "_card_small_image_url", opt.get("card_image_url"), "_user_pay", str(opt.get("card_price")), "_taocan_type", opt.get("taocan_type"),
                "order_name", r.get("_name"), "_orderName", r.get("_name"), "_identity_type", r.get("_identity_type"), "_identity_id", r.get("_identity_id"),
                "_start_period", now("yyyy.MM.dd"), "_end_period", new SimpleDateFormat("yyyy.MM.dd").format(end.getTime()),
                "_user_image_url", store(r, "upload"), "_card_qr_image_url", baseUrl() + "/img/qr.png", "card_no_type", "normal", "real_card", 1));
        return ok("desc", "激活成功");
    }

    private static boolean expired(Map<String, Object> c) { return str(c.get("_end_period")).replace(".", "").compareTo(now("yyyyMMdd")) < 0; }

    /** A card as the card list reads it: renewal due within 30 days (isXf), upgrade prices and isSj. */
    private Map<String, Object> cardView(Map<String, Object> c) {
        Map<String, Object> m = new LinkedHashMap<>(c);
        Calendar soon = Calendar.getInstance();
        soon.add(Calendar.DAY_OF_MONTH, 30);
        m.put("isXf", str(c.get("_end_period")).replace(".", "").compareTo(new SimpleDateFormat("yyyyMMdd").format(soon.getTime())) <= 0);
        int mine = price(option(str(c.get("_card_type"))));
        for (int i = 1; i <= 4; i++) m.put("userPay_V" + i, Math.max(0, price(option("vip_v" + i)) - mine));
        m.put("isSj", ((Number) c.get("_taocan_type")).intValue() != 3);
        return m;
    }

    private Map<String, Object> myCard(Account a, String cardNo) {
        for (Map<String, Object> c : state.cards) if (a.account.equals(c.get("_account")) && cardNo.equals(c.get("_card_no"))) return c;
        throw new Fail("该卡号不存在");
    }

    /** Up to six VIP numbers nobody has ordered or holds, in random order. */
    private Map<String, Object> vipNumbers() {
        Set<Object> taken = new HashSet<>();
        for (Map<String, Object> o : state.orders) taken.add(o.get("_card_no"));
        for (Map<String, Object> c : state.cards) taken.add(c.get("_card_no"));
        List<Map<String, Object>> free = new ArrayList<>();
        for (Map<String, Object> n : maps("vipNumbers")) if (!taken.contains(n.get("_cardno"))) free.add(n);
        if (free.isEmpty()) throw new Fail("暂无可选靓号");
        Collections.shuffle(free, random);
        return ok("_item", free.subList(0, Math.min(6, free.size())));
    }

    // ---------------------------------------------------------------- orders

    private Map<String, Object> newOrder(Account a, String ddtype, String payType) {
        Map<String, Object> o = new LinkedHashMap<>();
        for (String k : ORDER_KEYS) o.put(k, "");
        o.putAll(map("_uid", ++seq, "_sale_id", now("yyyyMMddHHmmss") + String.format("%04d", seq), "_account", a.account, "_ddtype", ddtype,
                "_pay_type", payType, "_saletime", now("yyyy-MM-dd HH:mm:ss"), "_taocan_type", 0, "paid", false));
        state.orders.add(o);
        return o;
    }

    /** The reply to an order: the payment itself is the payment SDKs' part, so these fields stay empty. */
    private static Map<String, Object> orderReply(Map<String, Object> o) {
        return ok("desc", "订单提交成功", "_sale_id", o.get("_sale_id"), "_reg_flag", "0", "_prepay_id", "", "_alipay_account", "", "_alipay_private_key", "",
                "_alipay_partner", "", "notify_url", "", "_userPay", o.get("_user_pay"), "_cardno", o.get("_card_no"));
    }

    /** Card status 7 (unpaid) or 6 (paid). */
    private static Map<String, Object> orderView(Map<String, Object> o) {
        Map<String, Object> m = new LinkedHashMap<>(o);
        m.put("_card_status", Boolean.TRUE.equals(o.get("paid")) ? "6" : "7");
        return m;
    }

    private Map<String, Object> cardOrder(Req r) { // 10020: buy a card, optionally with a VIP number
        Account a = account(r.get("_account"));
        Map<String, Object> opt = option(r.get("_cardType"));
        String no = r.get("_cardno");
        int pay = price(opt);
        if (!no.isEmpty()) {
            Map<String, Object> n = find(maps("vipNumbers"), "_cardno", no, "该靓号不存在");
            for (Map<String, Object> o : state.orders) if (no.equals(o.get("_card_no"))) throw new Fail("该靓号已被选购");
            pay += Integer.parseInt(str(n.get("_cardno_price")));
        }
        if ("0".equals(r.get("_realCard"))) pay -= 5;
        Map<String, Object> o = newOrder(a, "C", r.get("_payType"));
        o.putAll(map("option", opt.get("card_type"), "_taocan_type", opt.get("taocan_type"), "_card_title", opt.get("card_title"), "_card_name", opt.get("card_name"),
                "_card_small_image_url", opt.get("card_image_url"), "_card_price", str(opt.get("card_price")), "_card_no", no,
                "_card_type", no.isEmpty() ? "normal" : "vip", "_card_no_type", no.isEmpty() ? "normal" : "vip", "_card_no_price", r.get("_card_no_price"),
                "_isRealCard", r.get("_realCard"), "_address", r.get("_address"), "_phone", a.account, "_order_name", r.get("_orderName"),
                "_email", r.get("_email"), "_usersfz", r.get("_usersfz"), "_memoDesc", r.get("_memoDesc"), "_agentCode", r.get("_agentCode"),
                "_area", r.get("_area"), "_user_pay", String.valueOf(pay)));
        return orderReply(o);
    }

    private Map<String, Object> renewOrder(Req r) { // 10033: renew one of my cards
        Account a = account(r.get("_account"));
        Map<String, Object> c = myCard(a, r.get("_cardno"));
        Map<String, Object> opt = option(str(c.get("_card_type")));
        Map<String, Object> o = newOrder(a, "C", r.get("_payType"));
        o.putAll(map("option", opt.get("card_type"), "renew", true, "_taocan_type", opt.get("taocan_type"), "_card_title", opt.get("card_title"),
                "_card_name", opt.get("card_name"), "_card_small_image_url", opt.get("card_image_url"), "_card_price", str(opt.get("card_price")),
                "_card_no", c.get("_card_no"), "_card_type", c.get("card_no_type"), "_card_no_type", c.get("card_no_type"), "_isRealCard", "1",
                "_phone", a.account, "_order_name", c.get("_orderName"), "_area", r.get("_area"), "_user_pay", str(opt.get("card_price"))));
        return orderReply(o);
    }

    private Map<String, Object> upgradeOrder(Req r) { // 10049: upgrade one of my cards to card_type, paying the difference
        Account a = authed(r.get("account"), r.get("user_pwd"), r.get("_time"));
        Map<String, Object> c = myCard(a, r.get("card_no"));
        Map<String, Object> to = option(r.get("card_type"));
        if (to.get("card_type").equals(c.get("_card_type"))) throw new Fail("当前已是该卡类型");
        int pay = Math.max(0, price(to) - price(option(str(c.get("_card_type")))));
        Map<String, Object> o = newOrder(a, "C", r.get("pay_type"));
        o.putAll(map("option", to.get("card_type"), "upgrade", true, "_taocan_type", to.get("taocan_type"), "_card_title", to.get("card_title"),
                "_card_name", to.get("card_name"), "_card_small_image_url", to.get("card_image_url"), "_card_price", str(to.get("card_price")),
                "_card_no", c.get("_card_no"), "_card_type", c.get("card_no_type"), "_card_no_type", c.get("card_no_type"), "_isRealCard", "1",
                "_address", r.get("address"), "_email", r.get("email"), "_phone", a.account, "_order_name", c.get("_orderName"),
                "_area", r.get("area"), "_user_pay", String.valueOf(pay)));
        return orderReply(o);
    }

    private Map<String, Object> airOrder(Req r) { // 10038: air rescue service
        Account a = authed(r.get("_account"), r.get("_user_pwd"), r.get("_time"));
        if (r.get("_userName").trim().isEmpty()) throw new Fail("姓名不能为空");
        Map<String, Object> o = newOrder(a, "K", r.get("_pay_type"));
        o.putAll(map("_card_title", "空中急救", "_card_name", "空中急救", "_order_name", r.get("_userName"), "_address", r.get("_useraddress"),
                "_phone", r.get("_userPhone"), "_email", r.get("_email"), "_usersfz", r.get("_usersfz"), "_user_pay", str(obj("airRescue").get("_total_fee")),
                "opened", false));
        return orderReply(o);
    }

    /** kzjj_status: "1" opened, "8888" paid and may be opened, "0" unpaid. */
    private static Map<String, Object> airView(Map<String, Object> o) {
        boolean paid = Boolean.TRUE.equals(o.get("paid")), opened = Boolean.TRUE.equals(o.get("opened"));
        return map("sale_id", o.get("_sale_id"), "username", o.get("_order_name"), "user_pay", o.get("_user_pay"), "useraddress", o.get("_address"),
                "userphone", o.get("_phone"), "email", o.get("_email"), "usersfz", o.get("_usersfz"),
                "kzjj_status", opened ? "1" : paid ? "8888" : "0", "kzjj_desc", opened ? "已开通" : paid ? "待开通" : "待支付");
    }

    private Map<String, Object> openAir(Req r) { // 10059: open a paid air rescue order for a person
        Map<String, Object> o = null;
        for (Map<String, Object> x : state.orders) if ("K".equals(x.get("_ddtype")) && r.get("_saleId").equals(x.get("_sale_id"))) o = x;
        if (o == null) throw new Fail("订单不存在");
        authed(str(o.get("_account")), r.get("_userpwd"), r.get("_time"));
        if (!Boolean.TRUE.equals(o.get("paid"))) return ok("status", "0", "smsg", "订单未支付,无法开通");
        if (Boolean.TRUE.equals(o.get("opened"))) return ok("status", "2", "smsg", "该服务已开通");
        o.putAll(map("opened", true, "_order_name", r.get("_kname"), "_usersfz", r.get("_kidcard"), "_phone", r.get("_kphone"),
                "_email", r.get("_kemail"), "_address", r.get("_kaddress")));
        return ok("status", "1", "smsg", "开通成功");
    }

    private Map<String, Object> tourOrder(Req r) { // 10081: tour guide product
        Account a = authed(r.get("_account"), r.get("_user_pwd"), r.get("_time"));
        Map<String, Object> t = null;
        for (Map<String, Object> x : maps("tours")) if (r.get("_productId").equals(x.get("_productId"))) t = x;
        String price = t != null ? str(t.get("_totalPrice")) : r.get("_totalPrice");
        if (price.isEmpty()) throw new Fail("订单金额错误");
        String title = t != null ? str(t.get("_title")) : "智能导游服务";
        Map<String, Object> o = newOrder(a, "S", r.get("_pay_type"));
        o.putAll(map("_card_name", title, "_title", title, "_small_image_url", t != null ? t.get("_imageUrl") : "", "_phone", r.get("_phone"),
                "_totalPrice", price, "_user_pay", price, "_productId", r.get("_productId"), "_out_trade_no", r.get("_out_trade_no"),
                "_product_type", r.get("_product_type"), "_area", r.get("_area")));
        return orderReply(o);
    }

    // ---------------------------------------------------------------- helpers

    /** Keeps an uploaded file and answers its URL. */
    private String store(Req r, String field) {
        String n = r.fileNames.get(field), ext = n != null && n.lastIndexOf('.') >= 0 ? n.substring(n.lastIndexOf('.')) : ".jpg";
        String name = "uploads/" + (++seq) + ext.toLowerCase();
        state.uploads.put(name, r.files.get(field));
        return baseUrl() + "/img/" + name;
    }

    /** Replaces "@img/NAME" strings in the seed data with image URLs. */
    private Object images(Object o) {
        if (o instanceof String && ((String) o).startsWith("@img/")) return baseUrl() + "/img/" + ((String) o).substring(5);
        if (o instanceof List) { List<Object> l = new ArrayList<>(); for (Object x : (List<?>) o) l.add(images(x)); return l; }
        if (o instanceof Map) { Map<String, Object> m = new LinkedHashMap<>(); for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) m.put((String) e.getKey(), images(e.getValue())); return m; }
        return o;
    }

    private List<Object> list(String key) { return (List<Object>) data.get(key); }

    private List<Map<String, Object>> maps(String key) { return (List<Map<String, Object>>) data.get(key); }

    private Map<String, Object> obj(String key) { return (Map<String, Object>) data.get(key); }

    private static Map<String, Object> find(List<Map<String, Object>> l, String key, String value, String failDesc) {
        for (Map<String, Object> m : l) if (str(m.get(key)).equals(value)) return m;
        throw new Fail(failDesc);
    }

    private static int pageNo(String p) {
        try { return Math.max(1, Integer.parseInt(p.trim())); } catch (RuntimeException e) { return 1; }
    }

    /** Page p (from 1) of PAGE_SIZE rows. */
    private static <T> List<T> page(List<T> l, String p) {
        int from = (pageNo(p) - 1) * PAGE_SIZE;
        return from >= l.size() ? new ArrayList<>() : new ArrayList<>(l.subList(from, Math.min(l.size(), from + PAGE_SIZE)));
    }

    private static <T> List<Object> mapList(List<T> l, java.util.function.Function<T, Object> f) {
        List<Object> out = new ArrayList<>();
        for (T t : l) out.add(f.apply(t));
        return out;
    }

    private static Map<String, Object> without(Map<String, Object> m, String... keys) {
        Map<String, Object> c = new LinkedHashMap<>(m);
        for (String k : keys) c.remove(k);
        return c;
    }

    /** Numbers as whole numbers where they are whole, null as "". */
    static String str(Object o) {
        if (o == null) return "";
        if (o instanceof Double && (Double) o == Math.rint((Double) o)) return String.valueOf(((Double) o).longValue());
        return String.valueOf(o);
    }

    /** The first non-empty of the given fields, or "". */
    private static String first(Map<String, Object> m, String... keys) {
        for (String k : keys) if (!str(m.get(k)).isEmpty()) return str(m.get(k));
        return "";
    }

    private static String now(String pattern) { return new SimpleDateFormat(pattern).format(new Date()); }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Map<String, Object> ok(Object... kv) {
        Map<String, Object> m = map("result", 0, "desc", "成功");
        m.putAll(map(kv));
        return m;
    }

    static Map<String, Object> err(String desc) { return map("result", 1, "desc", desc); }
}
