/*
 * Stands in for the app's backend, which is not available here: the api/v1 endpoints of
 * com.example.provider.api.API and the state behind them (users and tokens, per-user history and
 * search counters, orders, statistics, traffic, the published plug-in), all in memory. Every answer
 * is the envelope {"code":200,"message":"success","data":...}; a failure has another code, a
 * message and data null. Callers hold LOCK.
 */
package com.example.backend;

import com.example.backend.Data.Game;
import com.example.backend.Data.History;
import com.example.backend.Data.Plan;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

final class Api {
    private Api() {}

    static final Object LOCK = new Object();
    /** search_limit lets this many searches pass, then asks for the slider check. */
    static final int FREE_SEARCHES = 3;
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.ROOT);

    /** A user record; its JSON fields are UserInfoBean's keys. */
    static final class User {
        int id;
        String user_no, name, nickname, phone, device_no, oaid = "", token, vip_start = "", vip_end = "";
        int vip_level, vip_count, is_login, is_bind_phone, login_type, user_type = 1;
        String avatar = "", channel = "", created_at, login_time, storage_used;
        transient int searches;
        transient final List<History> history = new ArrayList<>();
    }

    static final class Order {
        String no, orderId, created, payTime = "", vipStart = "", vipEnd = "";
        int userId, payType, level;
        Plan plan;
        boolean paid;
    }

    static final List<User> users = new ArrayList<>();
    static final Map<String, Order> orders = new LinkedHashMap<>();
    static final List<Map<String, String>> statistics = new ArrayList<>(), traffic = new ArrayList<>();
    static final Map<String, String> codes = new HashMap<>(), loginCodes = new HashMap<>();
    static int anonymousSearches, nextRecord, nextOrder;
    static String lastOrder;
    static Data.PluginVersion plugin;
    private static final Random random = new Random();

    static void reset() {
        users.clear();
        orders.clear();
        statistics.clear();
        traffic.clear();
        codes.clear();
        loginCodes.clear();
        anonymousSearches = 0;
        nextRecord = 1001;
        nextOrder = 1;
        lastOrder = null;
        publishPlugin(1, FileStore.generate("plugin-1.apk", 24 * 1024), false, "首个版本");
    }

    static void publishPlugin(int version, byte[] content, boolean force, String changelog) {
        String file = "plugin-" + version + ".apk";
        FileStore.put(file, content);
        plugin = new Data.PluginVersion(version, BackendServer.fileUrl(file), content.length, FileStore.md5(content),
                force, changelog);
    }

    record Envelope(int code, String message, Object data) {}

    static Envelope ok(Object data) {
        return new Envelope(200, "success", data);
    }

    static Envelope fail(int code, String message) {
        return new Envelope(code, message, null);
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static int num(Map<String, String> f, String key, int fallback) {
        try {
            return Integer.parseInt(text(f, key));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String text(Map<String, String> f, String key) {
        String v = f.get(key);
        return v == null ? "" : v.trim();
    }

    static <T> List<T> page(List<T> all, int page, int size) {
        long from = (long) (Math.max(page, 1) - 1) * (size < 1 ? 20 : size);
        if (from >= all.size()) return List.of();
        return new ArrayList<>(all.subList((int) from, (int) Math.min(all.size(), from + (size < 1 ? 20 : size))));
    }

    /** The user with storage_used worked out from the sizes of the resources in their history. */
    private static User withStorage(User u) {
        long bytes = 0;
        for (History h : u.history) {
            Game g = Data.game(h.resource_id());
            if (g != null) bytes += Data.fileSize(g.file());
        }
        u.storage_used = bytes == 0 ? "0MB" : Data.human(bytes);
        return u;
    }

    /** The user as `me` shows it: the user-info answer carries no token. */
    private static JsonObject publicView(User u) {
        JsonObject o = BackendServer.GSON.toJsonTree(withStorage(u)).getAsJsonObject();
        o.remove("token");
        return o;
    }

    private static User newUser(String deviceNo, String phone) {
        User u = new User();
        u.id = users.size() + 1;
        u.user_no = String.valueOf(100000 + u.id);
        u.device_no = deviceNo;
        u.phone = phone;
        u.name = phone;
        u.nickname = phone.isEmpty() ? "游客" + u.user_no : "用户" + phone.substring(Math.max(0, phone.length() - 4));
        u.token = UUID.randomUUID().toString().replace("-", "");
        u.created_at = now();
        users.add(u);
        return u;
    }

    /** Answers the endpoint named by the path after /api/v1/, or null if there is none. */
    static Envelope call(String endpoint, Map<String, String> f, String token) {
        User me = users.stream().filter(u -> u.token.equals(token)).findFirst().orElse(null);
        switch (endpoint) {
            case "temporary_login": {
                String device = text(f, "device_no");
                if (device.isEmpty()) return fail(400, "设备号不能为空");
                User u = users.stream().filter(x -> x.login_type == 1 && device.equals(x.device_no))
                        .findFirst().orElse(null);
                if (u == null) {
                    u = newUser(device, "");
                    u.login_type = 1;
                }
                if (!text(f, "oaid").isEmpty()) u.oaid = text(f, "oaid");
                u.login_time = now();
                return ok(withStorage(u));
            }
            case "login": {
                // A stand-in sign-in: any code is accepted; only the phone number is required.
                String phone = text(f, "name");
                if (phone.isEmpty()) return fail(400, "手机号不能为空");
                loginCodes.put(phone, text(f, "code"));
                User u = users.stream().filter(x -> phone.equals(x.phone)).findFirst().orElse(null);
                if (u == null) u = newUser(text(f, "device_no"), phone);
                u.device_no = text(f, "device_no");
                u.login_type = 2;
                u.is_login = 1;
                u.is_bind_phone = 1;
                u.login_time = now();
                return ok(withStorage(u));
            }
            case "send_code": {
                String phone = text(f, "phone_num");
                if (phone.isEmpty()) return fail(400, "手机号不能为空");
                codes.put(phone, String.format(Locale.ROOT, "%06d", random.nextInt(1000000)));
                return ok(Map.of());
            }
            case "slide_show":
                return ok(Data.BANNER_GAMES.stream().map(id -> Data.banner(Data.game(id))).toList());
            case "service_statement":
                return ok(Data.SERVICE_STATEMENT);
            case "get_html_resource": {
                String name = text(f, "name").toLowerCase(Locale.ROOT);
                if (name.isEmpty()) return fail(400, "请输入搜索内容");
                return ok(Data.GAMES.stream().filter(g -> g.name().toLowerCase(Locale.ROOT).contains(name))
                        .map(Data::search).toList());
            }
            case "get_html_resource_info": {
                Game g = Data.game(text(f, "rid"));
                if (g == null) g = Data.game(num(f, "source_id", 0) - 100);
                return g == null ? fail(404, "资源不存在") : ok(Data.history(g));
            }
            case "get_resource_info": {
                Game g = Data.game(text(f, "resource_id"));
                return g == null ? fail(404, "资源不存在") : ok(Data.history(g));
            }
            case "get_share_info": {
                String link = text(f, "link");
                if (link.isEmpty()) return fail(400, "请输入分享链接");
                Game g = Data.GAMES.stream().filter(x -> link.contains("/s/" + x.shareCode())).findFirst().orElse(null);
                return g == null ? fail(404, "分享链接无效") : ok(Data.history(g));
            }
            case "get_rank_list":
                return ok(page(Data.GAMES.stream().sorted(Comparator.comparingInt(Game::hot).reversed())
                        .map(Data::history).toList(), num(f, "page", 1), num(f, "limit", 20)));
            case "get_cate_list":
                return ok(Data.CATEGORIES.stream().map(c -> new Data.Cate(c.id(), c.name(), Data.GAMES.stream()
                        .filter(g -> g.cate() == c.id()).limit(4).map(Data::banner).toList())).toList());
            case "get_cate_info": {
                int cate = num(f, "cate_id", 0);
                if (Data.CATEGORIES.stream().noneMatch(c -> c.id() == cate)) return fail(404, "分类不存在");
                return ok(page(Data.GAMES.stream().filter(g -> g.cate() == cate).map(Data::banner).toList(),
                        num(f, "page", 1), num(f, "limit", 20)));
            }
            case "get_business_cate":
                return ok(Data.GAMES.stream().filter(Game::business).map(Data::history).toList());
            case "recommend": {
                Game base = Data.game(num(f, "id", 0));
                String name = text(f, "name");
                if (base == null) base = Data.GAMES.stream().filter(g -> g.name().equals(name)).findFirst().orElse(null);
                int cate = base == null ? 0 : base.cate(), id = base == null ? 0 : base.id();
                return ok(Data.GAMES.stream().filter(g -> g.id() != id)
                        .sorted(Comparator.comparingInt((Game g) -> g.cate() == cate ? 0 : 1)
                                .thenComparing(Comparator.comparingInt(Game::hot).reversed()))
                        .limit(Math.max(0, num(f, "count", 4))).map(Data::history).toList());
            }
            case "mod":
                return ok(Data.history(Data.game(Data.MOD_GAME)));
            case "online_config":
                return ok(Data.ONLINE_CONFIG);
            case "app_config":
                return ok(new Data.AppConfig(1, BackendServer.fileUrl(Data.APP), Data.APP_SIZE,
                        FileStore.md5(Data.APP), false));
            case "get_vip_list":
                return ok(Data.PLANS.stream().map(Data::vipInfo).toList());
            case "plugin/check":
                return ok(plugin);
            case "statistics": {
                Map<String, String> row = new LinkedHashMap<>(f);
                row.put("user_id", me == null ? "" : String.valueOf(me.id));
                statistics.add(row);
                return ok(Map.of());
            }
            case "traffic": {
                Map<String, String> row = new LinkedHashMap<>();
                row.put("user_id", me == null ? "" : String.valueOf(me.id));
                row.put("size", text(f, "size"));
                traffic.add(row);
                return ok(Map.of());
            }
            case "search_limit": {
                int used = me == null ? anonymousSearches : me.searches;
                boolean verify = false;
                if (num(f, "type", 0) == 1) used = 0; // the slider check was passed: a new allowance
                else if (used >= FREE_SEARCHES) verify = true;
                else used++;
                if (me == null) anonymousSearches = used;
                else me.searches = used;
                return ok(new Data.Verify(verify));
            }
            default:
                if (!USER_CALLS.contains(endpoint)) return null;
                return me == null ? fail(401, "请先登录") : userCall(endpoint, f, me);
        }
    }

    private static final List<String> USER_CALLS = List.of("me", "get_history_list", "history_clear",
            "del_history_record", "save_down_info", "downlink_deal", "transfer_save", "buy_vip", "find_order");

    /** The endpoints that need the user of the token header. */
    private static Envelope userCall(String endpoint, Map<String, String> f, User u) {
        switch (endpoint) {
            case "me":
                return ok(publicView(u));
            case "get_history_list":
                return ok(page(u.history, num(f, "page", 1), num(f, "page_size", 20)));
            case "transfer_save":
                return ok(new ArrayList<>(u.history));
            case "history_clear":
                u.history.clear();
                return ok(Map.of());
            case "del_history_record": {
                int id = num(f, "record_id", 0);
                return u.history.removeIf(h -> h.id() == id) ? ok(Map.of()) : fail(404, "记录不存在");
            }
            case "save_down_info": {
                Game g = Data.game(num(f, "record_id", 0));
                if (g == null) return fail(404, "资源不存在");
                History h = Data.history(g, nextRecord++, num(f, "type", Data.history(g).type()), now());
                u.history.add(0, h);
                return ok(h);
            }
            case "downlink_deal": {
                Game g = Data.game(text(f, "resource_id"));
                String address = text(f, "address"), date = text(f, "date").isEmpty() ? now() : text(f, "date");
                History h;
                if (g != null) {
                    h = Data.history(g, nextRecord++, num(f, "type", Data.history(g).type()), date);
                } else {
                    if (address.isEmpty()) return fail(400, "下载地址不能为空");
                    String file = address.replaceAll("[?#].*", "");
                    String ext = file.lastIndexOf('.') > file.lastIndexOf('/') ? file.substring(file.lastIndexOf('.') + 1) : "";
                    h = new History(address, date, nextRecord++, num(f, "type", 1), text(f, "logo"),
                            text(f, "name").isEmpty() ? file.substring(file.lastIndexOf('/') + 1) : text(f, "name"),
                            "", address, "", text(f, "resource_id"), ext, 0, "", "");
                }
                u.history.add(0, h);
                return ok(h);
            }
            case "buy_vip": {
                int level = num(f, "vip_type", 0);
                Plan plan = Data.PLANS.stream().filter(p -> p.level() == level).findFirst().orElse(null);
                if (plan == null) return fail(400, "套餐不存在");
                return ok(buyVip(u, plan, num(f, "pay_type", 1)));
            }
            case "find_order": {
                Order o = orders.get(text(f, "order_no"));
                if (o == null || o.userId != u.id) return fail(404, "订单不存在");
                if (!o.paid) return fail(404, "订单未支付");
                return ok(new Data.FoundOrder(publicView(u), new Data.OrderInfo(o.orderId, o.no, o.plan.price(),
                        o.payTime, o.level, o.plan.name(), o.vipStart, o.vipEnd, String.valueOf(o.payType))));
            }
            default:
                return null;
        }
    }

    /** A new unpaid order, with the pay information the Alipay and WeChat SDKs would be given. */
    private static Data.BuyVip buyVip(User u, Plan plan, int payType) {
        Order o = new Order();
        o.orderId = String.valueOf(nextOrder++);
        o.no = "VO" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + String.format(Locale.ROOT, "%04d", Integer.parseInt(o.orderId));
        o.userId = u.id;
        o.plan = plan;
        o.payType = payType;
        o.created = now();
        orders.put(o.no, o);
        lastOrder = o.no;
        String stamp = String.valueOf(System.currentTimeMillis() / 1000), nonce = FileStore.md5(o.no.getBytes(StandardCharsets.UTF_8)).substring(0, 16);
        Data.PayUrl wx = new Data.PayUrl("wx0000000000000000", "1900000000", "wx" + o.no, stamp, nonce, "Sign=WXPay",
                FileStore.md5((o.no + stamp + nonce).getBytes(StandardCharsets.UTF_8)).toUpperCase(Locale.ROOT));
        String biz = "{\"out_trade_no\":\"" + o.no + "\",\"total_amount\":\"" + plan.price() + "\",\"subject\":\""
                + plan.name() + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}";
        String orderInfo = "app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8&timestamp="
                + URLEncoder.encode(o.created, StandardCharsets.UTF_8) + "&biz_content=" + URLEncoder.encode(biz, StandardCharsets.UTF_8)
                + "&sign=" + FileStore.md5(biz.getBytes(StandardCharsets.UTF_8));
        return new Data.BuyVip(o.no, wx, payType, plan.price(), plan.name(), BackendServer.url(), payType == 2 ? "" : orderInfo);
    }

    /** Marks the order paid and gives its user the plan's VIP level (4 for SVIP, else 1) and days. */
    static void markPaid(String orderNo) {
        Order o = orders.get(orderNo);
        if (o == null) throw new IllegalArgumentException("no order " + orderNo);
        if (o.paid) return;
        User u = users.get(o.userId - 1);
        LocalDateTime now = LocalDateTime.now();
        boolean active = u.vip_level > 0 && !u.vip_end.isEmpty() && LocalDateTime.parse(u.vip_end, TIME).isAfter(now);
        if (!active) u.vip_start = now.format(TIME);
        u.vip_end = (active ? LocalDateTime.parse(u.vip_end, TIME) : now).plusDays(o.plan.days()).format(TIME);
        u.vip_level = Math.max(u.vip_level, o.plan.level() == 4 ? 4 : 1);
        u.vip_count++;
        o.paid = true;
        o.payTime = now.format(TIME);
        o.level = u.vip_level;
        o.vipStart = u.vip_start;
        o.vipEnd = u.vip_end;
    }
}
