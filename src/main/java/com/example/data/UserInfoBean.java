/*
 * Holds one user record as a flat set of private fields, each read and written only through its
 * own accessor pair, with no validation or derived values. Every field starts at the Java default,
 * which is null for the String and Object fields and 0 for the int fields, until a setter assigns
 * it. Implementing Serializable lets whole instances go through Java object serialization.
 */
package com.example.data;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape; adding, removing or
 * retyping a field makes instances serialized before the change fail to read back.
 */
public final class UserInfoBean implements Serializable {

    /**
     * Time-like values such as this one, login_time, vip_start and created_at are kept as raw
     * strings; nothing here parses or compares them.
     */
    private String vip_end;
    private int vip_times_used;
    private int source_channel;
    private int sex;
    private String androidid;
    private int sign_count;
    private String login_time;
    private String product_num;
    private int vip_count;
    private int sign_today;
    private String user_no;
    private int login_type;
    private String name;
    private String qq_openid;
    private int is_deal;
    private int is_login;
    private int user_type;
    /**
     * Storage amounts are strings too, so any arithmetic on them needs parsing by the caller.
     */
    private String storage_used;
    private String channel;
    private String token;
    private String wx_openid;
    private int vip_level;
    private int is_bind_phone;
    /**
     * Declared as Object, so it can hold any value; serializing an instance throws
     * NotSerializableException if the value stored here is not itself Serializable.
     */
    private Object code;
    private String nickname;
    private String imei;
    private String version_no;
    private String mac;
    /**
     * The birthday is split across three separate String fields, and nothing checks that together
     * they form a valid date.
     */
    private String birthday_day;
    private String device_no;
    private String birthday_year;
    private String avatar;
    private String vip_start;
    private String h5_pay_url;
    private String phone;
    private int vip_times;
    private String created_at;
    private String birthday_month;
    /**
     * Same Object typing as code: whatever is stored here must be Serializable for the whole
     * instance to serialize.
     */
    private Object install_at;
    private String storage_all;
    private int id;
    private String oaid;
    private String wx_unionid;

    /**
     * Getters return stored values and references as they are; a String getter called before its
     * setter returns null.
     */
    public String getVip_end() {
        return vip_end;
    }

    public void setVip_end(String vip_end) {
        this.vip_end = vip_end;
    }

    public int getVip_times_used() {
        return vip_times_used;
    }

    public void setVip_times_used(int vip_times_used) {
        this.vip_times_used = vip_times_used;
    }

    public int getSource_channel() {
        return source_channel;
    }

    public void setSource_channel(int source_channel) {
        this.source_channel = source_channel;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getAndroidid() {
        return androidid;
    }

    public void setAndroidid(String androidid) {
        this.androidid = androidid;
    }

    public int getSign_count() {
        return sign_count;
    }

    public void setSign_count(int sign_count) {
        this.sign_count = sign_count;
    }

    public String getLogin_time() {
        return login_time;
    }

    public void setLogin_time(String login_time) {
        this.login_time = login_time;
    }

    public String getProduct_num() {
        return product_num;
    }

    public void setProduct_num(String product_num) {
        this.product_num = product_num;
    }

    public int getVip_count() {
        return vip_count;
    }

    public void setVip_count(int vip_count) {
        this.vip_count = vip_count;
    }

    public int getSign_today() {
        return sign_today;
    }

    public void setSign_today(int sign_today) {
        this.sign_today = sign_today;
    }

    public String getUser_no() {
        return user_no;
    }

    public void setUser_no(String user_no) {
        this.user_no = user_no;
    }

    public int getLogin_type() {
        return login_type;
    }

    public void setLogin_type(int login_type) {
        this.login_type = login_type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getQq_openid() {
        return qq_openid;
    }

    public void setQq_openid(String qq_openid) {
        this.qq_openid = qq_openid;
    }

    /**
     * This pair drops the get/set naming and puts is_ only on the getter, which returns an int.
     * Tools that find properties by the JavaBeans pattern therefore will not pair is_deal() with
     * set_deal().
     */
    public int is_deal() {
        return is_deal;
    }

    public void set_deal(int is_deal) {
        this.is_deal = is_deal;
    }

    /**
     * Same naming as is_deal(): the raw int is returned, not a boolean.
     */
    public int is_login() {
        return is_login;
    }

    public void set_login(int is_login) {
        this.is_login = is_login;
    }

    public int getUser_type() {
        return user_type;
    }

    public void setUser_type(int user_type) {
        this.user_type = user_type;
    }

    public String getStorage_used() {
        return storage_used;
    }

    public void setStorage_used(String storage_used) {
        this.storage_used = storage_used;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getWx_openid() {
        return wx_openid;
    }

    public void setWx_openid(String wx_openid) {
        this.wx_openid = wx_openid;
    }

    public int getVip_level() {
        return vip_level;
    }

    public void setVip_level(int vip_level) {
        this.vip_level = vip_level;
    }

    /**
     * Same naming as is_deal(), so bean-style property lookup will not find this field either.
     */
    public int is_bind_phone() {
        return is_bind_phone;
    }

    public void set_bind_phone(int is_bind_phone) {
        this.is_bind_phone = is_bind_phone;
    }

    /**
     * Returns whatever was stored, without a cast; callers must check the runtime type themselves.
     */
    public Object getCode() {
        return code;
    }

    public void setCode(Object code) {
        this.code = code;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getVersion_no() {
        return version_no;
    }

    public void setVersion_no(String version_no) {
        this.version_no = version_no;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getBirthday_day() {
        return birthday_day;
    }

    public void setBirthday_day(String birthday_day) {
        this.birthday_day = birthday_day;
    }

    public String getDevice_no() {
        return device_no;
    }

    public void setDevice_no(String device_no) {
        this.device_no = device_no;
    }

    public String getBirthday_year() {
        return birthday_year;
    }

    public void setBirthday_year(String birthday_year) {
        this.birthday_year = birthday_year;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getVip_start() {
        return vip_start;
    }

    public void setVip_start(String vip_start) {
        this.vip_start = vip_start;
    }

    public String getH5_pay_url() {
        return h5_pay_url;
    }

    public void setH5_pay_url(String h5_pay_url) {
        this.h5_pay_url = h5_pay_url;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getVip_times() {
        return vip_times;
    }

    public void setVip_times(int vip_times) {
        this.vip_times = vip_times;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getBirthday_month() {
        return birthday_month;
    }

    public void setBirthday_month(String birthday_month) {
        this.birthday_month = birthday_month;
    }

    /**
     * Like getCode, this hands back an untyped value, so the caller decides how to read it.
     */
    public Object getInstall_at() {
        return install_at;
    }

    public void setInstall_at(Object install_at) {
        this.install_at = install_at;
    }

    public String getStorage_all() {
        return storage_all;
    }

    public void setStorage_all(String storage_all) {
        this.storage_all = storage_all;
    }

    /**
     * Returns 0 until setId is called, since int fields default to 0.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOaid() {
        return oaid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public String getWx_unionid() {
        return wx_unionid;
    }

    /**
     * Stores the argument as given, null included; no setter in this class checks its input.
     */
    public void setWx_unionid(String wx_unionid) {
        this.wx_unionid = wx_unionid;
    }
}
