/*
 * Holds a run of integer identifiers, one public static final int per named element, so other code
 * can refer to an element by a compile-time name instead of a raw number. The class has no methods
 * and no mutable state; nothing here reads or changes the constants. From each field to the next
 * the value rises by exactly one, from 2131300062 at the first field to 2131300440 at the last,
 * giving 379 distinct values. The names follow the same ascending order by character code. Every
 * field is a constant expression, so Java copies each value into any class that reads it when that
 * class is compiled.
 */
package com.allavio.android.app;

/**
 * Declared final, so no subclass can extend it. Every member is static, so callers read values as
 * R$id.name without creating an instance. The dollar sign here is just a legal character in a Java
 * identifier.
 */
public final class R$id {
    /**
     * The block starts at 2131300062, and each later field equals this value plus its distance
     * down the list. For example, user_subscribe_detail_plan_item_root is the ninth field, so its
     * value is 2131300062 + 8 = 2131300070. Because of this one-step progression, a value can be
     * matched to its name by counting rows.
     */
    public static final int user_subscribe_detail_goods_list_left_title = 2131300062;
    public static final int user_subscribe_detail_goods_list_price = 2131300063;
    public static final int user_subscribe_detail_goods_list_right_title = 2131300064;
    public static final int user_subscribe_detail_list_view = 2131300065;
    public static final int user_subscribe_detail_plan_item_action = 2131300066;
    public static final int user_subscribe_detail_plan_item_arrow = 2131300067;
    public static final int user_subscribe_detail_plan_item_check = 2131300068;
    public static final int user_subscribe_detail_plan_item_content = 2131300069;
    public static final int user_subscribe_detail_plan_item_root = 2131300070;
    /**
     * The template2_ names sort before the template_ names because '2' has character code 50 and
     * '_' has 95. Sorting is by raw character codes, not by how a person would read the words.
     */
    public static final int user_subscribe_detail_template2_plan1 = 2131300071;
    public static final int user_subscribe_detail_template2_plan2 = 2131300072;
    public static final int user_subscribe_detail_template2_plan3 = 2131300073;
    /**
     * After the shared text template_1, this name continues with '0' while template_1_header_view
     * continues with '_'. The lower code puts template_10_list first at 2131300074, and
     * template_1_header_view follows at 2131300075. Digits are compared one character at a time,
     * not as numbers, so 10 lands before 2 in the lists below.
     */
    public static final int user_subscribe_detail_template_10_list = 2131300074;
    public static final int user_subscribe_detail_template_1_header_view = 2131300075;
    public static final int user_subscribe_detail_template_2_goods_image = 2131300076;
    public static final int user_subscribe_detail_template_2_goods_list = 2131300077;
    public static final int user_subscribe_detail_template_2_goods_number = 2131300078;
    public static final int user_subscribe_detail_template_2_goods_photo = 2131300079;
    public static final int user_subscribe_detail_template_2_goods_price = 2131300080;
    public static final int user_subscribe_detail_template_2_goods_tag = 2131300081;
    public static final int user_subscribe_detail_template_2_goods_title = 2131300082;
    public static final int user_subscribe_detail_template_2_plan_view = 2131300083;
    public static final int user_subscribe_detail_template_3_line = 2131300084;
    public static final int user_subscribe_detail_template_3_once = 2131300085;
    public static final int user_subscribe_detail_template_3_plan = 2131300086;
    public static final int user_subscribe_detail_template_4_item_sub_title = 2131300087;
    public static final int user_subscribe_detail_template_4_item_title = 2131300088;
    public static final int user_subscribe_detail_template_4_item_value = 2131300089;
    public static final int user_subscribe_detail_template_4_list = 2131300090;
    public static final int user_subscribe_detail_template_5_bottom_line = 2131300091;
    public static final int user_subscribe_detail_template_5_close = 2131300092;
    public static final int user_subscribe_detail_template_5_close_title = 2131300093;
    public static final int user_subscribe_detail_template_5_item_title = 2131300094;
    public static final int user_subscribe_detail_template_5_item_value = 2131300095;
    public static final int user_subscribe_detail_template_5_list = 2131300096;
    public static final int user_subscribe_detail_template_5_service = 2131300097;
    /**
     * The address entries run from 2131300098 to 2131300103, six consecutive values.
     * template_address sorts ahead of template_address_group because a name that is a prefix of
     * another comes immediately before it.
     */
    public static final int user_subscribe_detail_template_address = 2131300098;
    public static final int user_subscribe_detail_template_address_group = 2131300099;
    public static final int user_subscribe_detail_template_address_icon = 2131300100;
    public static final int user_subscribe_detail_template_address_name = 2131300101;
    public static final int user_subscribe_detail_template_address_phone = 2131300102;
    public static final int user_subscribe_detail_template_address_user_barrier = 2131300103;
    public static final int user_subscribe_detail_template_plan_left_title = 2131300104;
    public static final int user_subscribe_detail_template_plan_line = 2131300105;
    public static final int user_subscribe_detail_template_plan_more_group = 2131300106;
    public static final int user_subscribe_detail_template_plan_right_icon = 2131300107;
    public static final int user_subscribe_detail_template_plan_right_title = 2131300108;
    /**
     * Each status name shares the template_status_ prefix. Their values 2131300109 through
     * 2131300112 follow the alphabetical order of the suffixes: barrier, content, icon, name.
     */
    public static final int user_subscribe_detail_template_status_barrier = 2131300109;
    public static final int user_subscribe_detail_template_status_content = 2131300110;
    public static final int user_subscribe_detail_template_status_icon = 2131300111;
    public static final int user_subscribe_detail_template_status_name = 2131300112;
    /**
     * top_tip at 2131300113 comes just before top_tip_group at 2131300114. A shorter name that the
     * longer one extends always sorts first, so the pair sits together.
     */
    public static final int user_subscribe_detail_top_tip = 2131300113;
    public static final int user_subscribe_detail_top_tip_group = 2131300114;
    public static final int user_subscribe_goods_list_item_count = 2131300115;
    public static final int user_subscribe_goods_list_item_photo = 2131300116;
    public static final int user_subscribe_goods_list_item_price = 2131300117;
    public static final int user_subscribe_goods_list_item_root = 2131300118;
    public static final int user_subscribe_goods_list_item_subject = 2131300119;
    /**
     * list_tip and list_tip_back are neighbours, 2131300120 and 2131300121, for the same prefix
     * reason. The plan_title and plan_view entries that follow continue the count without a gap.
     */
    public static final int user_subscribe_list_tip = 2131300120;
    public static final int user_subscribe_list_tip_back = 2131300121;
    public static final int user_subscribe_plan_title = 2131300122;
    public static final int user_subscribe_plan_view = 2131300123;
    /**
     * user_tag follows every user_subscribe_ field because, after the shared user_, the letter 't'
     * sorts after 's'. Its value 2131300124 closes the user_ group, which began at 2131300062 and
     * therefore holds 63 ids.
     */
    public static final int user_tag = 2131300124;
    public static final int v_shadow = 2131300125;
    public static final int v_transfer_divider = 2131300126;
    /**
     * value and valueText are separate constants, 2131300127 and 2131300128. Callers compiled
     * against these names keep the literal numbers. If a value here changed and a caller was not
     * recompiled, that caller would still use the old number, such as 2131300127.
     */
    public static final int value = 2131300127;
    public static final int valueText = 2131300128;
    public static final int varieties = 2131300129;
    public static final int vf_subscribe_entrance = 2131300130;
    /**
     * videoIcon and videoView come before video_current_time because uppercase letters have lower
     * character codes than '_' (73 and 86 against 95).
     */
    public static final int videoIcon = 2131300131;
    public static final int videoView = 2131300132;
    public static final int video_current_time = 2131300133;
    public static final int video_dec = 2131300134;
    public static final int video_dec_left = 2131300135;
    public static final int video_dec_right = 2131300136;
    /**
     * video_icon and videoIcon from above are distinct names with distinct values, 2131300137 and
     * 2131300131. Java identifiers are case-sensitive and underscore-sensitive, so both exist side
     * by side. Using one in place of the other selects a different id.
     */
    public static final int video_icon = 2131300137;
    public static final int video_item = 2131300138;
    public static final int video_play_btn = 2131300139;
    public static final int video_player_commodity_details_1000 = 2131300140;
    public static final int video_player_face = 2131300141;
    public static final int video_player_voice = 2131300142;
    public static final int video_protocol_agree_btn = 2131300143;
    public static final int video_protocol_deny_btn = 2131300144;
    public static final int video_protocol_tv = 2131300145;
    public static final int video_quality_wrapper_area = 2131300146;
    public static final int video_thum = 2131300147;
    public static final int video_thum_left = 2131300148;
    public static final int video_thum_right = 2131300149;
    public static final int video_time = 2131300150;
    public static final int video_time_left = 2131300151;
    public static final int video_time_right = 2131300152;
    public static final int video_warning = 2131300153;
    /**
     * videoplayer follows video_warning because 'p' (112) is greater than '_' (95). All lowercase
     * continuations sort after the underscore group.
     */
    public static final int videoplayer = 2131300154;
    /**
     * view1 through view5 take five consecutive values, 2131300155 to 2131300159. Digits sort
     * below uppercase letters, which sort below '_', so these come first among the view names.
     */
    public static final int view1 = 2131300155;
    public static final int view2 = 2131300156;
    public static final int view3 = 2131300157;
    public static final int view4 = 2131300158;
    public static final int view5 = 2131300159;
    /**
     * The camel-case view names, running from viewCartItemGoodsOther to viewPager, fill 2131300160
     * to 2131300165. They sit between the digit names and the view_ names because uppercase codes
     * lie between '9' and '_'.
     */
    public static final int viewCartItemGoodsOther = 2131300160;
    public static final int viewChooseAddress = 2131300161;
    public static final int viewFinderView = 2131300162;
    public static final int viewHeadLayout = 2131300163;
    public static final int viewLoad = 2131300164;
    /**
     * viewPager at 2131300165 and viewpager at 2131300230 are two different constants that are 65
     * apart. All the view_ entries sort between the uppercase 'P' and the lowercase 'p'.
     */
    public static final int viewPager = 2131300165;
    public static final int view_addcar = 2131300166;
    public static final int view_address_delete = 2131300167;
    public static final int view_address_update = 2131300168;
    public static final int view_address_update_default = 2131300169;
    public static final int view_bottom_line = 2131300170;
    public static final int view_car_have_bottom = 2131300171;
    public static final int view_cart_order_goods = 2131300172;
    public static final int view_cart_order_send = 2131300173;
    public static final int view_distine = 2131300174;
    public static final int view_edit_layout = 2131300175;
    public static final int view_goods_detial_footer = 2131300176;
    public static final int view_goods_detial_index = 2131300177;
    public static final int view_goods_detial_search = 2131300178;
    public static final int view_goods_head_placeholder = 2131300179;
    public static final int view_goods_hwzf = 2131300180;
    public static final int view_goods_list_active_label = 2131300181;
    public static final int view_goods_list_property_label = 2131300182;
    public static final int view_goods_moreyh = 2131300183;
    public static final int view_goods_que = 2131300184;
    public static final int view_head_dialog_format = 2131300185;
    public static final int view_header_line = 2131300186;
    public static final int view_keyword_layout = 2131300187;
    public static final int view_label_line = 2131300188;
    public static final int view_line = 2131300189;
    public static final int view_line_divider = 2131300190;
    public static final int view_line_single = 2131300191;
    public static final int view_loginview = 2131300192;
    public static final int view_my_add_evaluate = 2131300193;
    public static final int view_my_evaluate = 2131300194;
    public static final int view_my_evaluate_rating_bar = 2131300195;
    public static final int view_my_evaluate_rating_bar_title = 2131300196;
    public static final int view_my_evaluate_rating_bar_txt = 2131300197;
    public static final int view_mypet_delete = 2131300198;
    public static final int view_mypet_update = 2131300199;
    /**
     * view_offset_helper and view_order_detial_money are adjacent at 2131300200 and 2131300201.
     * They sort by their third character, 'f' before 'r', after the shared view_o.
     */
    public static final int view_offset_helper = 2131300200;
    public static final int view_order_detial_money = 2131300201;
    public static final int view_order_goods_line = 2131300202;
    public static final int view_other_loginway = 2131300203;
    public static final int view_overlay = 2131300204;
    public static final int view_pay_records = 2131300205;
    public static final int view_pet_cat = 2131300206;
    public static final int view_pet_cat_iamge = 2131300207;
    public static final int view_pet_cat_title = 2131300208;
    public static final int view_pet_dog = 2131300209;
    public static final int view_pet_dog_image = 2131300210;
    public static final int view_pet_dog_title = 2131300211;
    public static final int view_right = 2131300212;
    public static final int view_right_ico = 2131300213;
    public static final int view_send_setting = 2131300214;
    public static final int view_setdefault = 2131300215;
    public static final int view_subscribe_list = 2131300216;
    public static final int view_to_alipay = 2131300217;
    public static final int view_to_bank = 2131300218;
    public static final int view_top_line = 2131300219;
    public static final int view_tree_lifecycle_owner = 2131300220;
    public static final int view_web_bro = 2131300221;
    public static final int view_web_refresh = 2131300222;
    public static final int view_web_share = 2131300223;
    public static final int view_winning_line_first = 2131300224;
    /**
     * The four view_ysf_message_item_ names run from 2131300225 to 2131300228 and close the view_
     * group. Counting view_addcar at 2131300166 to here gives 63 view_ ids.
     */
    public static final int view_ysf_message_item_activity_line = 2131300225;
    public static final int view_ysf_message_item_reselect_line = 2131300226;
    public static final int view_ysf_message_item_send_line = 2131300227;
    public static final int view_ysf_message_item_text_reference = 2131300228;
    /**
     * viewflipper follows the entire view_ group for the same reason videoplayer follows video_:
     * lowercase 'f' outranks '_'.
     */
    public static final int viewflipper = 2131300229;
    public static final int viewpager = 2131300230;
    public static final int viewpager_index_big_goods = 2131300231;
    public static final int viewpager_inner = 2131300232;
    public static final int vipLayout = 2131300233;
    public static final int vipTitle = 2131300234;
    public static final int vip_icon = 2131300235;
    public static final int vip_img = 2131300236;
    public static final int visible = 2131300237;
    public static final int visible_removing_fragment_view_tag = 2131300238;
    public static final int visitTextView = 2131300239;
    public static final int volume_image_tip = 2131300240;
    public static final int volume_progressbar = 2131300241;
    public static final int vp_commodity_details_main = 2131300242;
    public static final int vp_pager = 2131300243;
    /**
     * The four wait_reply_ values are consecutive from 2131300244. Their suffixes sort
     * goods_linear, order, price, time.
     */
    public static final int wait_reply_goods_linear = 2131300244;
    public static final int wait_reply_order = 2131300245;
    public static final int wait_reply_price = 2131300246;
    public static final int wait_reply_time = 2131300247;
    /**
     * In the wallet_ names the mixed-case suffixes come first, such as bottomTxt at 2131300248.
     * The later wallet_v505_ names use lowercase, such as bottomtxt at 2131300267. These are
     * different identifiers with different values, so the spelling must match exactly.
     */
    public static final int wallet_bottomTxt = 2131300248;
    public static final int wallet_btnTxt = 2131300249;
    public static final int wallet_charge_value = 2131300250;
    public static final int wallet_codes_v505_item_goods_img = 2131300251;
    public static final int wallet_layout = 2131300252;
    public static final int wallet_leftLayout = 2131300253;
    public static final int wallet_leftTxt = 2131300254;
    public static final int wallet_line = 2131300255;
    public static final int wallet_pointImg = 2131300256;
    public static final int wallet_price = 2131300257;
    public static final int wallet_record_number = 2131300258;
    public static final int wallet_record_subtitle = 2131300259;
    public static final int wallet_record_tip = 2131300260;
    public static final int wallet_record_title = 2131300261;
    public static final int wallet_rigthTime = 2131300262;
    public static final int wallet_rigthTxt = 2131300263;
    /**
     * wallet_v505_ spans 2131300264 to 2131300276, which is 13 ids.
     * wallet_v505_bottom_recyclerview leads because '_' sorts below every lowercase letter that
     * follows bottom in the other v505 names.
     */
    public static final int wallet_v505_bottom_recyclerview = 2131300264;
    public static final int wallet_v505_bottom_title = 2131300265;
    public static final int wallet_v505_bottomlayout = 2131300266;
    public static final int wallet_v505_bottomtxt = 2131300267;
    public static final int wallet_v505_btntxt = 2131300268;
    public static final int wallet_v505_layout = 2131300269;
    public static final int wallet_v505_leftlayout = 2131300270;
    public static final int wallet_v505_lefttxt = 2131300271;
    public static final int wallet_v505_line = 2131300272;
    public static final int wallet_v505_pointimg = 2131300273;
    public static final int wallet_v505_price = 2131300274;
    public static final int wallet_v505_rigthtime = 2131300275;
    public static final int wallet_v505_rigthtxt = 2131300276;
    public static final int watch_picture_activity_layout = 2131300277;
    /**
     * webView at 2131300278, web_show at 2131300279 and webview at 2131300280 are ordered 'V'
     * (86), '_' (95), 'v' (118). That order keeps the two differently cased web names one value
     * apart from the underscore name.
     */
    public static final int webView = 2131300278;
    public static final int web_show = 2131300279;
    public static final int webview = 2131300280;
    public static final int weightTextView = 2131300281;
    public static final int weixin_layout = 2131300282;
    /**
     * The widget_ group starts at 2131300283 and runs through 2131300310, 28 ids. The entries
     * below carry their own descriptive comments but stay in the same one-step sequence.
     */
    public static final int widget_add_on_goods_list_item = 2131300283;
    public static final int widget_brand_goods_list_item = 2131300284;

    //425专用
    public static final int widget_dialog_425_title = 2131300285;

    /**
     * 全局弹窗-取消
     */
    public static final int widget_dialog_button_cancel = 2131300286;

    /**
     * 全局弹窗-确认
     */
    public static final int widget_dialog_button_sure = 2131300287;
    /**
     * This name sits at 2131300288, directly after widget_dialog_button_sure at 2131300287. It
     * extends that name, so it sorts immediately after it. The two are independent values, and
     * each element needs the one whose name matches.
     */
    public static final int widget_dialog_button_sure2 = 2131300288;

    /**
     * 全局弹窗-decsrip
     */
    public static final int widget_dialog_content = 2131300289;

    /**
     * 全局弹窗-列表-选择框
     */
    public static final int widget_dialog_list_item_check = 2131300290;

    /**
     * 全局弹窗-列表-内容
     */
    public static final int widget_dialog_list_item_content = 2131300291;

    /**
     * 全局弹窗-列表-提示框
     */
    public static final int widget_dialog_list_item_tip = 2131300292;

    /**
     * 全局弹窗-title
     */
    public static final int widget_dialog_title = 2131300293;

    /**
     * 添加按钮
     */
    public static final int widget_distribution_plan_iv_add = 2131300294;
    /**
     * 减少按钮
     */
    public static final int widget_distribution_plan_iv_subtract = 2131300295;
    /**
     * 计划的内容
     */
    public static final int widget_distribution_plan_tv_content = 2131300296;
    /**
     * widget_goods_list_item resumes the count at 2131300297, one above
     * widget_distribution_plan_tv_content. The commented entries above add no gap or jump in the
     * numbering.
     */
    public static final int widget_goods_list_item = 2131300297;
    public static final int widget_image = 2131300298;
    public static final int widget_my_evaluation = 2131300299;
    public static final int widget_no_evaluation = 2131300300;
    /**
     * The two widget_round_image_ entries differ only after the shared prefix, and big_goods sorts
     * before home_goods. Their values are 2131300301 and 2131300302.
     */
    public static final int widget_round_image_big_goods = 2131300301;
    public static final int widget_round_image_home_goods = 2131300302;
    //系统中的弹窗-标题
    public static final int widget_sort_view_dialog_text = 2131300303;
    //系统中的弹窗-list
    public static final int widget_sort_view_list_view = 2131300304;
    //系统中的弹窗-slide_bar
    public static final int widget_sort_view_slide_bar = 2131300305;
    /**
     * widget_subscribe_list_book_list takes 2131300306, one above the last of the three commented
     * widget_sort_view_ fields at 2131300305. The sort_view entries stay consecutive from
     * 2131300303.
     */
    public static final int widget_subscribe_list_book_list = 2131300306;
    public static final int widget_switch = 2131300307;
    public static final int widget_textview_dialog_content = 2131300308;
    /**
     * The two widget_zoom_ names close the widget_ group at 2131300309 and 2131300310.
     * big_to_small comes before small_to_big because 'b' sorts before 's'.
     */
    public static final int widget_zoom_big_to_small = 2131300309;
    public static final int widget_zoom_small_to_big = 2131300310;
    public static final int withText = 2131300311;
    public static final int withinBounds = 2131300312;
    /**
     * wrap at 2131300313, wrapContentHeightViewPager at 2131300314, wrap_content at 2131300315 and
     * the wrapper_ names from 2131300316 follow the character order 'C' < '_' < 'p'. A bare prefix
     * name comes first.
     */
    public static final int wrap = 2131300313;
    public static final int wrapContentHeightViewPager = 2131300314;
    public static final int wrap_content = 2131300315;
    public static final int wrapper_controls = 2131300316;
    public static final int wrapper_reset_rotate = 2131300317;
    public static final int wrapper_rotate_by_angle = 2131300318;
    public static final int wrapper_states = 2131300319;
    /**
     * wvPopwin at 2131300320 sorts after every wr name because 'v' outranks 'r'. wx and wxpyq
     * follow at 2131300321 and 2131300322.
     */
    public static final int wvPopwin = 2131300320;
    public static final int wx = 2131300321;
    public static final int wxpyq = 2131300322;
    public static final int xieyiText = 2131300323;
    /**
     * year and year_pv are adjacent at 2131300324 and 2131300325. After them come ysText and
     * yseButton, in that order because 'T' (84) is below 'e' (101).
     */
    public static final int year = 2131300324;
    public static final int year_pv = 2131300325;
    public static final int ysText = 2131300326;
    public static final int yseButton = 2131300327;
    /**
     * The ysf_ group starts here at 2131300328 and runs to the end of the class at 2131300440.
     * That makes 2131300440 − 2131300328 + 1 = 113 ids, the largest block in this class.
     */
    public static final int ysf_action_menu_container = 2131300328;
    public static final int ysf_action_menu_icon = 2131300329;
    public static final int ysf_action_menu_title = 2131300330;
    public static final int ysf_album_cover = 2131300331;
    public static final int ysf_album_media_count = 2131300332;
    public static final int ysf_album_name = 2131300333;
    public static final int ysf_amplitude_indicator = 2131300334;
    public static final int ysf_audio_amplitude_panel = 2131300335;
    public static final int ysf_audio_record_end_tip = 2131300336;
    public static final int ysf_audio_recording_animation_view = 2131300337;
    public static final int ysf_audio_recording_panel = 2131300338;
    public static final int ysf_bot_footer_layout = 2131300339;
    public static final int ysf_bot_footer_text = 2131300340;
    public static final int ysf_bot_list_close = 2131300341;
    public static final int ysf_bot_list_placeholder = 2131300342;
    public static final int ysf_bot_list_title = 2131300343;
    public static final int ysf_bottom_toolbar = 2131300344;
    /**
     * The ysf_btn_ names cover 2131300345 through 2131300357, 13 values. Their internal order
     * follows the suffix text: activity_action, addbook, evaluator, and so on.
     */
    public static final int ysf_btn_activity_action = 2131300345;
    public static final int ysf_btn_addbook = 2131300346;
    public static final int ysf_btn_evaluator_bubble_cancel = 2131300347;
    public static final int ysf_btn_evaluator_bubble_submit = 2131300348;
    public static final int ysf_btn_leave_msg_field_ok = 2131300349;
    public static final int ysf_btn_msg_event_base = 2131300350;
    public static final int ysf_btn_msl_fail_reload = 2131300351;
    public static final int ysf_btn_msl_no_network_reload = 2131300352;
    public static final int ysf_btn_robot_answer_ok = 2131300353;
    public static final int ysf_btn_submit = 2131300354;
    public static final int ysf_btn_work_sheet_append_fields = 2131300355;
    public static final int ysf_btn_work_sheet_field_ok = 2131300356;
    public static final int ysf_btn_work_sheet_urge = 2131300357;
    public static final int ysf_button_apply = 2131300358;
    public static final int ysf_button_back = 2131300359;
    public static final int ysf_button_preview = 2131300360;
    public static final int ysf_cancel_recording_text_view = 2131300361;
    /**
     * The ysf_card_ names span 2131300362 to 2131300413, which is 52 values. Within this span,
     * subgroups such as detail_, float_, flow_item_, message_ and title_ each stay contiguous
     * because they share a longer prefix.
     */
    public static final int ysf_card_detail_container = 2131300362;
    public static final int ysf_card_detail_divider = 2131300363;
    public static final int ysf_card_detail_group = 2131300364;
    public static final int ysf_card_detail_item = 2131300365;
    public static final int ysf_card_detail_placeholder = 2131300366;
    public static final int ysf_card_detail_space = 2131300367;
    public static final int ysf_card_float_button_tv = 2131300368;
    public static final int ysf_card_float_product_desc = 2131300369;
    public static final int ysf_card_float_product_iv = 2131300370;
    public static final int ysf_card_float_product_ll = 2131300371;
    public static final int ysf_card_float_product_price = 2131300372;
    public static final int ysf_card_float_product_title = 2131300373;
    public static final int ysf_card_float_send_button_tv = 2131300374;
    public static final int ysf_card_flow_item_iv = 2131300375;
    public static final int ysf_card_flow_item_parent = 2131300376;
    public static final int ysf_card_flow_item_sub_tv = 2131300377;
    public static final int ysf_card_flow_item_sub_view = 2131300378;
    public static final int ysf_card_flow_item_tv = 2131300379;
    public static final int ysf_card_image = 2131300380;
    public static final int ysf_card_image_iv = 2131300381;
    public static final int ysf_card_image_parent = 2131300382;
    public static final int ysf_card_link_parent = 2131300383;
    public static final int ysf_card_link_tv = 2131300384;
    public static final int ysf_card_message_button_flow_layout = 2131300385;
    public static final int ysf_card_message_button_item_tv = 2131300386;
    public static final int ysf_card_message_button_parent = 2131300387;
    /**
     * ysf_card_message_order_item at 2131300388 precedes its nine ..._order_item_ extensions,
     * which run to 2131300398. ysf_card_message_order_parent follows them at 2131300399 because
     * "item" sorts before "parent".
     */
    public static final int ysf_card_message_order_item = 2131300388;
    public static final int ysf_card_message_order_item_desc = 2131300389;
    public static final int ysf_card_message_order_item_id = 2131300390;
    public static final int ysf_card_message_order_item_iv = 2131300391;
    public static final int ysf_card_message_order_item_num = 2131300392;
    public static final int ysf_card_message_order_item_parent = 2131300393;
    public static final int ysf_card_message_order_item_price = 2131300394;
    public static final int ysf_card_message_order_item_sku = 2131300395;
    public static final int ysf_card_message_order_item_status = 2131300396;
    public static final int ysf_card_message_order_item_time = 2131300397;
    public static final int ysf_card_message_order_item_title = 2131300398;
    public static final int ysf_card_message_order_parent = 2131300399;
    public static final int ysf_card_message_parent = 2131300400;
    public static final int ysf_card_message_product_item_desc = 2131300401;
    public static final int ysf_card_message_product_item_iv = 2131300402;
    public static final int ysf_card_message_product_item_price = 2131300403;
    public static final int ysf_card_message_product_item_title = 2131300404;
    public static final int ysf_card_popup_progress = 2131300405;
    public static final int ysf_card_rich_tv = 2131300406;
    public static final int ysf_card_subtitle_iv = 2131300407;
    public static final int ysf_card_subtitle_parent = 2131300408;
    public static final int ysf_card_subtitle_sub_tv = 2131300409;
    public static final int ysf_card_subtitle_tv = 2131300410;
    public static final int ysf_card_title_iv = 2131300411;
    public static final int ysf_card_title_parent = 2131300412;
    public static final int ysf_card_title_tv = 2131300413;
    /**
     * The two category_dialog_clickable_item_text names pair a base name with its _line extension.
     * They take 2131300414 and 2131300415, just before ysf_cb_choose.
     */
    public static final int ysf_category_dialog_clickable_item_text = 2131300414;
    public static final int ysf_category_dialog_clickable_item_text_line = 2131300415;
    public static final int ysf_cb_choose = 2131300416;
    public static final int ysf_check_view = 2131300417;
    public static final int ysf_clickable_item_staff_children = 2131300418;
    public static final int ysf_clickable_item_text = 2131300419;
    public static final int ysf_clickable_list_category = 2131300420;
    public static final int ysf_clickable_list_change_text = 2131300421;
    public static final int ysf_clickable_list_container = 2131300422;
    public static final int ysf_clickable_list_content = 2131300423;
    public static final int ysf_clickable_list_footer = 2131300424;
    public static final int ysf_clickable_list_footer_divider = 2131300425;
    public static final int ysf_clickable_list_footer_text = 2131300426;
    /**
     * ysf_clickable_list_header at 2131300427 heads its four extensions: category, divider,
     * more_linear and text. These run to 2131300431, and ysf_clickable_list_normal closes the
     * clickable_list_ names at 2131300432.
     */
    public static final int ysf_clickable_list_header = 2131300427;
    public static final int ysf_clickable_list_header_category = 2131300428;
    public static final int ysf_clickable_list_header_divider = 2131300429;
    public static final int ysf_clickable_list_header_more_linear = 2131300430;
    public static final int ysf_clickable_list_header_text = 2131300431;
    public static final int ysf_clickable_list_normal = 2131300432;
    public static final int ysf_container = 2131300433;
    /**
     * The ysf_dialog_ names begin at 2131300434 with btn_left and btn_right. The category_ entries
     * come after them because 'b' sorts before 'c'.
     */
    public static final int ysf_dialog_btn_left = 2131300434;
    public static final int ysf_dialog_btn_right = 2131300435;
    public static final int ysf_dialog_category_close = 2131300436;
    public static final int ysf_dialog_category_item_container = 2131300437;
    public static final int ysf_dialog_category_item_divider = 2131300438;
    public static final int ysf_dialog_category_item_img = 2131300439;
    /**
     * This field holds the highest value in the class, 2131300440. The values here are plain
     * literals, so Java does not check them for clashes. Two fields given the same number could
     * not be told apart by any code comparing these ids, so each added field needs an unused
     * number.
     */
    public static final int ysf_dialog_category_item_ll = 2131300440;
}
