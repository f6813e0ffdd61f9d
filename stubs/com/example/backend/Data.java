/*
 * Stands in for the app's backend, which is not available here: the backend stand-in's own small
 * data set (categories, games and files, banners, VIP plans, configs) and the JSON shapes it
 * answers with. The shapes follow the beans in com.example.data field for field (their names are
 * the JSON keys); this file does not use the app's classes.
 */
package com.example.backend;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Locale;
import java.util.stream.IntStream;
import java.util.stream.Stream;

final class Data {
    private Data() {}

    /** One downloadable resource (a game or a pack) of the data set. */
    record Game(int id, String rid, String name, int cate, String file, String ext, int hot,
                String shareCode, boolean business, String version, String pkg) {}

    record Category(int id, String name) {}

    /** VIP plan; level is what buy_vip's vip_type names, days the length of the membership. */
    record Plan(int id, int level, String name, String price, String originalPrice, int days, String desc) {}

    // --- the JSON shapes (field names are the JSON keys) ---

    record History(String address, String create_time, int id, int type, String logo, String name,
                   String size, String vip_address, String share_url, String resource_id, String ext,
                   int is_folder, String share_user, String share_icon) {}

    record Banner(int id, String name, String package_name, String icon, String version, long size,
                  String md5, String nickname, int package_manifest_id, String endpoint, String bucket_name,
                  String object_name, String origin_access_url, String external_type,
                  String external_access_url, String modify_time, int min_sdk_version, int origin_type_id,
                  String created_at, String updated_at, int status, String version_new, String icon_url,
                  int temp, String version_py, String icon_url_py, String content_length, int is_use,
                  int is_max_version, int is_error_apk, int is_delete, int is_upload_es, String resource_id,
                  String resource_url, String resource_url_channel, String sp_address, String s_phone,
                  String h5_resource_url, String cate_id, String banner_img) {}

    record Cate(int cate_id, String cate_name, List<Banner> list) {}

    record Search(String name, String logo_img, int id, String description, String author,
                  String author_img, String create_time) {}

    record VipInfo(String agree_content, String bottom_copy, String c_name, String c_text, int cid,
                   String coupon_price, String desc, int dis_price, String discount, int id, int is_with,
                   int level, String name, String original_price, String pingyin, String price,
                   String product_num, String show_price, String time, int with_price) {}

    record OnlineConfig(int is_show_main, int default_pay_type, int show_pay_type) {}

    record AppConfig(int version, String download_url, int file_size, String md5, boolean force_update) {}

    record PluginVersion(int version, String download_url, long file_size, String md5, boolean force_update,
                         String changelog) {}

    record Verify(boolean verify) {}

    /** buy_vip's answer (BuyVipBean): pay_form is the Alipay orderInfo string, pay_url the WeChat fields. */
    record BuyVip(String order_no, PayUrl pay_url, int pay_type, String order_price, String vip_name,
                  String referer, String pay_form) {}

    record PayUrl(String appid, String partnerid, String prepayid, String timestamp, String noncestr,
                  @SerializedName("package") String packageValue, String sign) {}

    /** find_order's answer (FindOrderBean). */
    record FoundOrder(Object user, OrderInfo order) {}

    record OrderInfo(String order_id, String order_no, String order_price, String pay_time, int vip_level,
                     String vip_name, String vip_start, String vip_end, String pay_type) {}

    // --- the data set ---

    static final List<Category> CATEGORIES = List.of(
            new Category(1, "动作冒险"), new Category(2, "休闲益智"), new Category(3, "实用工具"));

    /**
     * Files served under /files/: the pack, the app's apk, and each apk game's own archive (file(g));
     * a game's file is BIG or SMALL, the length of its archive.
     */
    static final String BIG = "big.apk", SMALL = "small.apk", PACK = "pack.zip", APP = "app.apk";
    static final int BIG_SIZE = 2 * 1024 * 1024, SMALL_SIZE = 48 * 1024, PACK_SIZE = 64 * 1024, APP_SIZE = 32 * 1024;

    /** Games 9 to 24 fill the rank list past one page of 20 (hot below the first eight). */
    static final List<Game> GAMES = Stream.concat(Stream.of(
            new Game(1, "r1001", "星际跑酷", 1, BIG, "apk", 980, "Xk7Ra1", false, "1.2.0", "com.example.game.starrun"),
            new Game(2, "r1002", "星际战舰", 1, SMALL, "apk", 870, "Qm3Tz2", true, "2.0.1", "com.example.game.starship"),
            new Game(3, "r1003", "勇者大冒险", 1, BIG, "apk", 650, "Lp9Hc3", false, "1.0.5", "com.example.game.brave"),
            new Game(4, "r1004", "方块消除", 2, SMALL, "apk", 720, "Vd2Kw4", false, "3.1.0", "com.example.game.blocks"),
            new Game(5, "r1005", "水果连连看", 2, SMALL, "apk", 540, "Ne6Jb5", true, "1.4.2", "com.example.game.fruit"),
            new Game(6, "r1006", "像素农场", 2, BIG, "apk", 430, "Gs4Yu6", false, "0.9.8", "com.example.game.farm"),
            new Game(7, "r1007", "高清壁纸包", 3, PACK, "zip", 300, "Ft8Mo7", false, "1.0.0", ""),
            new Game(8, "r1008", "模组管理器", 3, SMALL, "apk", 210, "Rb5Ie8", false, "1.1.0", "com.example.tool.mods")),
            IntStream.rangeClosed(9, 24).mapToObj(i -> new Game(i, "r10" + (i < 10 ? "0" : "") + i,
                    "热门合集" + i, 2, SMALL, "apk", 200 - i, "Hm" + i, false, "1.0.0", "com.example.game.hot" + i))).toList();

    /** get_mod answers this game. */
    static final int MOD_GAME = 8;

    /** Banners of slide_show: these games, in this order. */
    static final List<Integer> BANNER_GAMES = List.of(1, 4, 7);

    static final List<Plan> PLANS = List.of(
            new Plan(1, 1, "VIP会员", "18", "30", 30, "30天高速下载"),
            new Plan(2, 4, "SVIP超级会员", "30", "60", 30, "30天不限速，大文件专享"),
            new Plan(3, 2, "VIP年卡", "98", "360", 365, "365天高速下载"));

    static final OnlineConfig ONLINE_CONFIG = new OnlineConfig(1, 1, 0);

    static final String SERVICE_STATEMENT = "会员服务说明：开通后在有效期内享受高速下载；"
            + "SVIP 另享不限速与大文件下载。虚拟商品一经开通不支持退款。";

    static Game game(int id) {
        return GAMES.stream().filter(g -> g.id() == id).findFirst().orElse(null);
    }

    static Game game(String rid) {
        return GAMES.stream().filter(g -> g.rid().equals(rid)).findFirst().orElse(null);
    }

    /** The name a game is served under: an apk game's own archive, <rid>.apk. */
    static String file(Game g) {
        return g.ext().equals("apk") ? g.rid() + ".apk" : g.file();
    }

    static int fileSize(String file) {
        return switch (file) {
            case BIG -> BIG_SIZE;
            case PACK -> PACK_SIZE;
            case APP -> APP_SIZE;
            default -> SMALL_SIZE;
        };
    }

    static String created(Game g) {
        return String.format(Locale.ROOT, "2024-06-%02d 10:00:00", g.id());
    }

    /** toHumanSize's form, e.g. "2.0MB", "48.0KB", "1.2GB". */
    static String human(long bytes) {
        if (bytes < 1024) return bytes + "B";
        if (bytes < 1024 * 1024) return String.format(Locale.ROOT, "%.1fKB", bytes / 1024.0);
        if (bytes < 1024 * 1024 * 1024) return String.format(Locale.ROOT, "%.1fMB", bytes / 1024.0 / 1024.0);
        return String.format(Locale.ROOT, "%.1fGB", bytes / 1024.0 / 1024.0 / 1024.0);
    }

    static History history(Game g, int id, int type, String createTime) {
        String url = BackendServer.fileUrl(file(g)), icon = BackendServer.fileUrl("icon.png");
        return new History(url, createTime, id, type, icon, g.name(), human(fileSize(g.file())), url,
                "https://share.example/s/" + g.shareCode(), g.rid(), g.ext(), 0, "分享达人", icon);
    }

    static History history(Game g) {
        return history(g, g.id(), g.ext().equals("apk") ? 1 : 2, created(g));
    }

    static Banner banner(Game g) {
        String url = BackendServer.fileUrl(file(g)), icon = BackendServer.fileUrl("icon.png");
        long size = fileSize(g.file());
        return new Banner(g.id(), g.name(), g.pkg(), icon, g.version(), size, FileStore.md5(file(g)), g.name(),
                g.id(), BackendServer.url(), "games", file(g), url, "", "", created(g), 21, g.cate(),
                created(g), created(g), 1, g.version(), icon, 0, g.version(), icon, String.valueOf(size), 1, 1, 0,
                0, 1, g.rid(), url, null, url, "", "", String.valueOf(g.cate()), icon);
    }

    static Search search(Game g) {
        String icon = BackendServer.fileUrl("icon.png");
        return new Search(g.name(), icon, 100 + g.id(), g.name() + "，" + human(fileSize(g.file())) + "，版本 "
                + g.version(), "资源站", icon, created(g));
    }

    static VipInfo vipInfo(Plan p) {
        return new VipInfo("开通即同意《会员服务协议》", "到期自动失效，不自动续费", p.days() + "天", p.desc(), p.id(),
                "0", p.desc(), 0, "", p.id(), 0, p.level(), p.name(), p.originalPrice(),
                p.level() == 4 ? "svip" : "vip", p.price(), "1", p.price(), String.valueOf(p.days()), 0);
    }
}
