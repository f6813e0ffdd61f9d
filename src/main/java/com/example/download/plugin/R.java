package com.example.download.plugin;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static int wish_in = 2130772042;

    public static int wish_out = 2130772043;
  }

  public static final class attr {
    private attr() {}

    public static int cornerRadius = 2130968958;

    public static int maxProgress = 2130969452;

    public static int progressBgColor = 2130969601;

    public static int progressColor = 2130969602;
  }

  public static final class color {
    private color() {}

    public static int black = 2131099688;

    public static int cFD4040 = 2131099716;

    public static int c_day = 2131099717;

    public static int c_province = 2131099718;

    public static int c_vip = 2131099719;

    public static int colorAccent = 2131099726;

    public static int colorPrimary = 2131099727;

    public static int color_006c93 = 2131099729;

    public static int color_1f1f25 = 2131099730;

    public static int color_323232 = 2131099731;

    public static int color_333333 = 2131099732;

    public static int color_41475e = 2131099733;

    public static int color_5a55b3 = 2131099734;

    public static int color_6f7385 = 2131099735;

    public static int color_99006c93 = 2131099736;

    public static int color_995a55b3 = 2131099737;

    public static int color_99c85600 = 2131099738;

    public static int color_c85600 = 2131099739;

    public static int color_e5e6eb = 2131099740;

    public static int color_f2f3f5 = 2131099741;

    public static int color_f7f8fa = 2131099742;

    public static int color_f9faff = 2131099743;

    public static int color_ff551c = 2131099744;

    public static int color_ff6410 = 2131099745;

    public static int common_text_normal = 2131099746;

    public static int progress_bg_default = 2131100451;

    public static int progress_default = 2131100452;

    public static int progress_error = 2131100453;

    public static int progress_pause = 2131100454;

    public static int purple_200 = 2131100455;

    public static int purple_500 = 2131100456;

    public static int purple_700 = 2131100457;

    public static int teal_200 = 2131100470;

    public static int teal_700 = 2131100471;

    public static int white = 2131100483;
  }

  public static final class drawable {
    private drawable() {}

    public static int ba_privacy_cancel = 2131230841;

    public static int bg_bottom_school_detail = 2131230846;

    public static int bg_button_primary = 2131230847;

    public static int bg_cancel_btn = 2131230848;

    public static int bg_check_major = 2131230849;

    public static int bg_detail_gather = 2131230851;

    public static int bg_edit_text = 2131230852;

    public static int bg_ffffff_bottom_12 = 2131230853;

    public static int bg_grade = 2131230854;

    public static int bg_home_class_false = 2131230855;

    public static int bg_home_class_hot = 2131230856;

    public static int bg_home_class_true = 2131230857;

    public static int bg_home_gaoxiao1 = 2131230858;

    public static int bg_home_gaoxiao2 = 2131230859;

    public static int bg_home_luqu = 2131230860;

    public static int bg_home_online = 2131230861;

    public static int bg_home_watch = 2131230862;

    public static int bg_login_code = 2131230863;

    public static int bg_me_vip = 2131230864;

    public static int bg_next = 2131230865;

    public static int bg_next_ff551c = 2131230866;

    public static int bg_pop_select_false = 2131230867;

    public static int bg_pop_select_true = 2131230868;

    public static int bg_recommed = 2131230869;

    public static int bg_save_btn = 2131230870;

    public static int bg_school_follow = 2131230871;

    public static int bg_school_rank = 2131230872;

    public static int bg_score_line = 2131230873;

    public static int bg_score_line_reverse = 2131230874;

    public static int bg_seletc_gather = 2131230875;

    public static int bg_send_code = 2131230876;

    public static int cursor = 2131230886;

    public static int down_progress_bg = 2131230893;

    public static int gif_cloud = 2131230973;

    public static int home_rank_tv_bg = 2131230974;

    public static int home_start_vip = 2131230975;

    public static int ic_alipay = 2131230976;

    public static int ic_bolt = 2131230980;

    public static int ic_close = 2131230990;

    public static int ic_cloud_fail = 2131230992;

    public static int ic_cloud_info = 2131230993;

    public static int ic_default_head = 2131230994;

    public static int ic_down = 2131230996;

    public static int ic_down_animation = 2131230997;

    public static int ic_down_tv_bg = 2131230998;

    public static int ic_empty = 2131231000;

    public static int ic_gray_gif = 2131231004;

    public static int ic_home_false = 2131231006;

    public static int ic_home_game = 2131231007;

    public static int ic_home_mlq = 2131231008;

    public static int ic_home_search = 2131231009;

    public static int ic_home_top = 2131231010;

    public static int ic_home_true = 2131231011;

    public static int ic_home_video = 2131231012;

    public static int ic_home_wechat_game = 2131231013;

    public static int ic_hot_one = 2131231014;

    public static int ic_hot_search = 2131231015;

    public static int ic_hot_three = 2131231016;

    public static int ic_hot_two = 2131231017;

    public static int ic_item_more = 2131231019;

    public static int ic_left = 2131231021;

    public static int ic_left_dark = 2131231022;

    public static int ic_limit = 2131231023;

    public static int ic_link_animation = 2131231024;

    public static int ic_link_vip = 2131231025;

    public static int ic_loading_gif = 2131231026;

    public static int ic_mine_about = 2131231030;

    public static int ic_mine_false = 2131231031;

    public static int ic_mine_mz = 2131231032;

    public static int ic_mine_privacy = 2131231033;

    public static int ic_mine_right = 2131231034;

    public static int ic_mine_top = 2131231035;

    public static int ic_mine_true = 2131231036;

    public static int ic_mine_user = 2131231037;

    public static int ic_mine_vip = 2131231038;

    public static int ic_mine_wechat = 2131231039;

    public static int ic_pause = 2131231045;

    public static int ic_pop_alipay = 2131231047;

    public static int ic_pop_close = 2131231048;

    public static int ic_pop_collect = 2131231049;

    public static int ic_pop_del = 2131231050;

    public static int ic_pop_down = 2131231051;

    public static int ic_pop_jinbi = 2131231052;

    public static int ic_pop_money = 2131231053;

    public static int ic_pop_open = 2131231054;

    public static int ic_pop_share = 2131231055;

    public static int ic_pop_svip = 2131231056;

    public static int ic_right = 2131231058;

    public static int ic_search = 2131231059;

    public static int ic_select_false = 2131231061;

    public static int ic_select_true = 2131231062;

    public static int ic_svip = 2131231063;

    public static int ic_svip_pop = 2131231064;

    public static int ic_tuijian = 2131231065;

    public static int ic_up = 2131231066;

    public static int ic_vip_down_bg = 2131231068;

    public static int ic_vip_icon = 2131231069;

    public static int ic_vip_pop = 2131231070;

    public static int ic_vip_quan = 2131231071;

    public static int ic_vip_select_false = 2131231072;

    public static int ic_vip_select_true = 2131231073;

    public static int ic_vip_sm = 2131231074;

    public static int ic_vip_top = 2131231075;

    public static int ic_vip_xy = 2131231076;

    public static int ic_wechat = 2131231077;

    public static int ic_wenjian = 2131231078;

    public static int ic_white_bolt = 2131231079;

    public static int ic_xy = 2131231081;

    public static int ic_yun_false = 2131231082;

    public static int ic_yun_true = 2131231083;

    public static int icon_mine_svip = 2131231085;

    public static int icon_mine_vip = 2131231086;

    public static int img = 2131231087;

    public static int input_without_border = 2131231088;

    public static int item_sel_drama_type_color = 2131231090;

    public static int itemdrama_sel_num_bg = 2131231091;

    public static int jverification_demo_selector_btn_main = 2131231092;

    public static int launcher_bg = 2131231093;

    public static int load_anim = 2131231098;

    public static int loading = 2131231099;

    public static int pop_drama_static_bg = 2131231172;

    public static int progressbar = 2131231174;

    public static int progressbar_green = 2131231175;

    public static int radio_style = 2131231176;

    public static int radio_style_checked = 2131231177;

    public static int radio_style_unchecked = 2131231178;

    public static int send_vip_vg = 2131231180;

    public static int shape_00ce61_25 = 2131231181;

    public static int shape_00ce61_left_25 = 2131231182;

    public static int shape_0673ff_00bfff_48 = 2131231183;

    public static int shape_0d74ff_2bdcff = 2131231184;

    public static int shape_1bd069_12 = 2131231185;

    public static int shape_1bd069_16 = 2131231186;

    public static int shape_1bd069_44 = 2131231187;

    public static int shape_1bd069_8 = 2131231188;

    public static int shape_1bd069_99 = 2131231189;

    public static int shape_1bd069_border_12 = 2131231190;

    public static int shape_1bd069_border_44 = 2131231191;

    public static int shape_1bd069_border_56 = 2131231192;

    public static int shape_1bd069_border_8 = 2131231193;

    public static int shape_281413_12 = 2131231194;

    public static int shape_3a1400_583601_6 = 2131231195;

    public static int shape_4dff7701_56_border = 2131231196;

    public static int shape_4f1c00_704b10_56 = 2131231197;

    public static int shape_4f1c00_704b10_58 = 2131231198;

    public static int shape_66139fd1_44 = 2131231200;

    public static int shape_66ff6410_4 = 2131231201;

    public static int shape_66ffffff_4 = 2131231202;

    public static int shape_7e8_3ec_8 = 2131231203;

    public static int shape_8b8dff_4 = 2131231204;

    public static int shape_8dd4ed_right_3 = 2131231205;

    public static int shape_9b9bce_28 = 2131231206;

    public static int shape_bbd9ff_b3f7ff_12 = 2131231207;

    public static int shape_bcb8fe_44 = 2131231208;

    public static int shape_bcb8fe_right_3 = 2131231209;

    public static int shape_c8e2ff_right_12 = 2131231210;

    public static int shape_c9cdd4_44 = 2131231211;

    public static int shape_corner = 2131231212;

    public static int shape_corner2 = 2131231213;

    public static int shape_corner3 = 2131231214;

    public static int shape_cursor = 2131231215;

    public static int shape_daf7e7_d5f6e3_12 = 2131231216;

    public static int shape_dcecff_16 = 2131231217;

    public static int shape_ddf6ff_12 = 2131231218;

    public static int shape_detail_calculation = 2131231219;

    public static int shape_detail_online = 2131231220;

    public static int shape_e4f4e8_12 = 2131231221;

    public static int shape_e5e6eb_12_stroke_1 = 2131231222;

    public static int shape_e5e6eb_59_stroke_1 = 2131231223;

    public static int shape_e5f0ff_70 = 2131231224;

    public static int shape_e8f3ff_12 = 2131231225;

    public static int shape_e8f3ff_44 = 2131231226;

    public static int shape_e8f3ff_56 = 2131231227;

    public static int shape_e8f3ff_8 = 2131231228;

    public static int shape_eaf3ff_8 = 2131231229;

    public static int shape_eafcf8_8 = 2131231230;

    public static int shape_ededed_border_56 = 2131231231;

    public static int shape_eeedff_12 = 2131231232;

    public static int shape_f0f4f5_top_12 = 2131231233;

    public static int shape_f2f3f5_8 = 2131231234;

    public static int shape_f2f3f8_12 = 2131231235;

    public static int shape_f2f3f8_16 = 2131231236;

    public static int shape_f7f8fa_12 = 2131231237;

    public static int shape_f7f8fa_16 = 2131231238;

    public static int shape_f7f8fa_8 = 2131231239;

    public static int shape_f93e06_ff8c17_6 = 2131231240;

    public static int shape_fa733a_fc4435_6 = 2131231241;

    public static int shape_fafafa_7 = 2131231242;

    public static int shape_fbe9ca_fff = 2131231243;

    public static int shape_fd5d0e_fb8427_56 = 2131231244;

    public static int shape_fe3231_44 = 2131231245;

    public static int shape_feeeef_8 = 2131231246;

    public static int shape_feefc8_bottom_14 = 2131231247;

    public static int shape_fefaee_bottom_14 = 2131231248;

    public static int shape_fefaf0_border_8 = 2131231249;

    public static int shape_ff462a_4 = 2131231250;

    public static int shape_ff5d5d_border_12 = 2131231251;

    public static int shape_ff6410_12 = 2131231252;

    public static int shape_ff6410_4 = 2131231253;

    public static int shape_ff6410_56 = 2131231254;

    public static int shape_ff6410_border_56 = 2131231255;

    public static int shape_ff6410_ff4400_56 = 2131231256;

    public static int shape_ff7701_16_border_tras = 2131231257;

    public static int shape_ff7701_56 = 2131231258;

    public static int shape_ff7701_99 = 2131231259;

    public static int shape_ffba92_44 = 2131231260;

    public static int shape_ffba92_right_3 = 2131231261;

    public static int shape_ffe3d3_56 = 2131231262;

    public static int shape_ffeeeb_4 = 2131231263;

    public static int shape_ffeeee_border_6 = 2131231264;

    public static int shape_ffefdf_border_6 = 2131231265;

    public static int shape_fff0eb_8 = 2131231266;

    public static int shape_fff0f0_border_8 = 2131231267;

    public static int shape_fff3ea_12 = 2131231268;

    public static int shape_fff4dd_border_12 = 2131231269;

    public static int shape_fff4ee_4 = 2131231270;

    public static int shape_fff_10 = 2131231271;

    public static int shape_fff_12 = 2131231272;

    public static int shape_fff_12_top = 2131231273;

    public static int shape_fff_16 = 2131231274;

    public static int shape_fff_16_top = 2131231275;

    public static int shape_fff_20 = 2131231276;

    public static int shape_fff_56 = 2131231277;

    public static int shape_fff_8 = 2131231278;

    public static int shape_fff_bottom_12 = 2131231279;

    public static int shape_fffaf4_12 = 2131231280;

    public static int shape_major_detail_top = 2131231282;

    public static int shape_shine = 2131231283;

    public static int shape_vip_bottom_select = 2131231284;

    public static int shape_vip_select = 2131231285;

    public static int shape_vip_top = 2131231286;

    public static int textview_boder = 2131231292;

    public static int textview_boder2 = 2131231293;
  }

  public static final class font {
    private font() {}

    public static int din_bold = 2131296256;

    public static int interstate_bold = 2131296257;
  }

  public static final class id {
    private id() {}

    public static int appBarLayout = 2131361896;

    public static int app_bar_collaps = 2131361897;

    public static int banner = 2131361907;

    public static int bottom_bar = 2131361918;

    public static int btnCanel = 2131361920;

    public static int btnConfirm = 2131361921;

    public static int btnSubmit = 2131361922;

    public static int cl1 = 2131361947;

    public static int cl2 = 2131361948;

    public static int clCustom = 2131361949;

    public static int clInfo = 2131361950;

    public static int clYh = 2131361951;

    public static int cl_bg = 2131361952;

    public static int cl_empty_vip = 2131361953;

    public static int cl_his_null = 2131361954;

    public static int cl_id = 2131361955;

    public static int cl_info = 2131361956;

    public static int cl_null = 2131361957;

    public static int cl_pay = 2131361958;

    public static int cl_transfer = 2131361959;

    public static int cl_vip = 2131361960;

    public static int cl_zhuan = 2131361961;

    public static int container = 2131361971;

    public static int content = 2131361972;

    public static int edt_search = 2131362020;

    public static int etCode = 2131362029;

    public static int etPhone = 2131362030;

    public static int head_img = 2131362115;

    public static int idAboutIcon = 2131362126;

    public static int idCompanyName = 2131362127;

    public static int idDevice = 2131362128;

    public static int idIvPrivate = 2131362129;

    public static int idMineName = 2131362130;

    public static int idMineRl = 2131362131;

    public static int idProgressBar = 2131362132;

    public static int idRecordNumber = 2131362133;

    public static int idRlPrivate = 2131362134;

    public static int idTabRv = 2131362135;

    public static int idTabSrl = 2131362136;

    public static int idTabVp = 2131362137;

    public static int idVersionAppname = 2131362138;

    public static int id_ll_xy = 2131362140;

    public static int id_tv_text = 2131362141;

    public static int id_tv_title = 2131362142;

    public static int id_vip_tv_txt = 2131362143;

    public static int img_bg = 2131362148;

    public static int img_his_null = 2131362149;

    public static int img_null = 2131362150;

    public static int iv1 = 2131362165;

    public static int ivCard = 2131362166;

    public static int ivHead = 2131362167;

    public static int ivLogo = 2131362168;

    public static int ivShine = 2131362169;

    public static int ivState = 2131362170;

    public static int ivToggle = 2131362171;

    public static int ivVipBg = 2131362172;

    public static int ivVipState = 2131362173;

    public static int ivWechat = 2131362174;

    public static int ivYs = 2131362175;

    public static int iv_alipay = 2131362176;

    public static int iv_animation = 2131362177;

    public static int iv_bg = 2131362179;

    public static int iv_card = 2131362180;

    public static int iv_close = 2131362181;

    public static int iv_gif = 2131362184;

    public static int iv_head = 2131362185;

    public static int iv_home_icon = 2131362186;

    public static int iv_icon = 2131362187;

    public static int iv_index = 2131362189;

    public static int iv_money = 2131362190;

    public static int iv_more = 2131362191;

    public static int iv_quan = 2131362193;

    public static int iv_search = 2131362194;

    public static int iv_select = 2131362195;

    public static int iv_top = 2131362200;

    public static int iv_wechat = 2131362202;

    public static int line = 2131362214;

    public static int line_bottom = 2131362217;

    public static int line_down = 2131362218;

    public static int line_feel = 2131362219;

    public static int line_his = 2131362220;

    public static int line_jiaoyan = 2131362221;

    public static int line_recommend = 2131362222;

    public static int linear = 2131362223;

    public static int linear_bottom = 2131362224;

    public static int llCun = 2131362228;

    public static int llList = 2131362229;

    public static int llSend = 2131362230;

    public static int ll_alipay = 2131362231;

    public static int ll_pay = 2131362233;

    public static int ll_recommend = 2131362234;

    public static int ll_search = 2131362235;

    public static int ll_type = 2131362237;

    public static int ll_wechat = 2131362238;

    public static int llxieyi = 2131362239;

    public static int mViewPager = 2131362253;

    public static int mWebView = 2131362254;

    public static int one_login_tv = 2131362336;

    public static int pay_sel = 2131362349;

    public static int player_view = 2131362356;

    public static int progressBar = 2131362366;

    public static int progressbar = 2131362371;

    public static int recycler = 2131362378;

    public static int recyclerView = 2131362379;

    public static int refreshLayout = 2131362382;

    public static int refresh_layout = 2131362383;

    public static int rl_speed = 2131362392;

    public static int rvHot = 2131362398;

    public static int rvList = 2131362399;

    public static int rvSearch = 2131362401;

    public static int rv_his = 2131362402;

    public static int rv_info = 2131362403;

    public static int rv_recommend = 2131362404;

    public static int sendCode = 2131362444;

    public static int sliderVerify = 2131362452;

    public static int splash_container = 2131362464;

    public static int tabs = 2131362494;

    public static int title_bar = 2131362531;

    public static int tv1 = 2131362559;

    public static int tv2 = 2131362560;

    public static int tvAbout = 2131362561;

    public static int tvConfirm = 2131362562;

    public static int tvCustom = 2131362563;

    public static int tvId = 2131362565;

    public static int tvInfo = 2131362566;

    public static int tvLogOut = 2131362567;

    public static int tvLogin = 2131362568;

    public static int tvMb = 2131362569;

    public static int tvMz = 2131362570;

    public static int tvName = 2131362571;

    public static int tvNick = 2131362572;

    public static int tvPhone = 2131362573;

    public static int tvPriceYh = 2131362574;

    public static int tvPrivacy = 2131362575;

    public static int tvProgress = 2131362576;

    public static int tvSet = 2131362577;

    public static int tvSvip = 2131362578;

    public static int tvTime = 2131362579;

    public static int tvUsed = 2131362580;

    public static int tvUser = 2131362581;

    public static int tvVipState = 2131362582;

    public static int tvVipTime = 2131362583;

    public static int tvYhj = 2131362584;

    public static int tvZong = 2131362585;

    public static int tv_author = 2131362591;

    public static int tv_cancel = 2131362593;

    public static int tv_cloud = 2131362594;

    public static int tv_collect = 2131362595;

    public static int tv_confirm = 2131362596;

    public static int tv_content = 2131362597;

    public static int tv_content1 = 2131362598;

    public static int tv_content2 = 2131362599;

    public static int tv_day = 2131362600;

    public static int tv_del = 2131362601;

    public static int tv_desc = 2131362602;

    public static int tv_down = 2131362604;

    public static int tv_down_info = 2131362605;

    public static int tv_down_mlq = 2131362606;

    public static int tv_game = 2131362608;

    public static int tv_his = 2131362610;

    public static int tv_index = 2131362611;

    public static int tv_info = 2131362612;

    public static int tv_mlq = 2131362614;

    public static int tv_mlq_video = 2131362615;

    public static int tv_money = 2131362616;

    public static int tv_name = 2131362617;

    public static int tv_nick_name = 2131362618;

    public static int tv_old_price = 2131362619;

    public static int tv_open = 2131362620;

    public static int tv_path = 2131362622;

    public static int tv_pay = 2131362623;

    public static int tv_price = 2131362627;

    public static int tv_privacy = 2131362628;

    public static int tv_rmb = 2131362631;

    public static int tv_save = 2131362632;

    public static int tv_share = 2131362633;

    public static int tv_sheng = 2131362634;

    public static int tv_size = 2131362635;

    public static int tv_speed = 2131362636;

    public static int tv_time = 2131362639;

    public static int tv_title = 2131362640;

    public static int tv_update = 2131362641;

    public static int tv_url = 2131362642;

    public static int tv_used = 2131362643;

    public static int tv_user = 2131362644;

    public static int tv_video = 2131362645;

    public static int tv_vip_content = 2131362646;

    public static int tv_vip_state = 2131362647;

    public static int tv_wechat_game = 2131362648;

    public static int tv_yixuan = 2131362649;

    public static int tv_zhuan = 2131362650;

    public static int tvmillisecond = 2131362651;

    public static int tvminute = 2131362652;

    public static int tvsecond = 2131362653;

    public static int view1 = 2131362679;
  }

  public static final class layout {
    private layout() {}

    public static int activity_about = 2131558445;

    public static int activity_device = 2131558446;

    public static int activity_hot_game = 2131558449;

    public static int activity_link_detail = 2131558451;

    public static int activity_login = 2131558452;

    public static int activity_main = 2131558453;

    public static int activity_search = 2131558455;

    public static int activity_show_video = 2131558456;

    public static int activity_splash = 2131558457;

    public static int activity_splash_ad = 2131558458;

    public static int activity_vip = 2131558459;

    public static int activity_webview = 2131558460;

    public static int fragment_cloud = 2131558492;

    public static int fragment_game = 2131558494;

    public static int fragment_home = 2131558495;

    public static int fragment_mine = 2131558496;

    public static int item_banner = 2131558498;

    public static int item_download_task = 2131558499;

    public static int item_game = 2131558501;

    public static int item_game_grid = 2131558502;

    public static int item_game_hot = 2131558503;

    public static int item_game_sw = 2131558504;

    public static int item_rank = 2131558506;

    public static int item_search_html = 2131558507;

    public static int item_vip = 2131558508;

    public static int pop_buy_svip = 2131558585;

    public static int pop_down = 2131558586;

    public static int pop_message = 2131558587;

    public static int pop_open_pc = 2131558588;

    public static int pop_speed_vip = 2131558589;

    public static int pop_vip_down = 2131558590;

    public static int pop_welcome = 2131558591;

    public static int pop_wifi = 2131558592;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int icon = 2131755018;
  }

  public static final class string {
    private string() {}

    public static int str_confirm = 2131951907;

    public static int str_content = 2131951908;

    public static int str_he = 2131951909;

    public static int str_privacy_content = 2131951910;

    public static int str_privacy_first = 2131951911;

    public static int str_welcome = 2131951912;

    public static int tv_cancel = 2131951965;

    public static int tv_confirm = 2131951966;
  }

  public static final class style {
    private style() {}

    public static int SplashStyle = 2132017637;

    public static int TabTextCustom = 2132017639;

    public static int Theme_jinniu = 2132017868;
  }

  public static final class styleable {
    private styleable() {}

    public static int[] RoundedProgressBar = new int[] {
      2130968958, 2130969452, 2130969601, 2130969602
    };

    public static int RoundedProgressBar_cornerRadius = 0;

    public static int RoundedProgressBar_maxProgress = 1;

    public static int RoundedProgressBar_progressBgColor = 2;

    public static int RoundedProgressBar_progressColor = 3;
  }
}
