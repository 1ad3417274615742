/*
 * Holds shared String constants in one interface, so every field is implicitly public, static and
 * final, and callers use it as ParamConstant.name or inherit it by implementing the interface.
 * Most values spell the same text as their field name, but a few do not, among them imgs_arr,
 * image_arr, sex, live_evt_msg, wxLogin, libao1 and sysTeamConfig, so callers must use the field
 * itself rather than retype its name. Some fields share a value or differ only in letter case, so
 * comparing by value cannot tell those pairs apart.
 */
package dream.style.club.zm.constants;

public interface ParamConstant {
    String agent_gift_id = "agent_gift_id";
    String big_gift_package_bean = "big_gift_package_bean";
    String big_gift_package_code = "big_gift_package_code";
    String is_purchase = "is_purchase";
    String group_purchasing = "group_purchasing";
    String spree = "spree";
    String seckill = "seckill";
    String gift_name = "gift_name";
    String use_member_currency = "use_member_currency";
    String gift_id = "gift_id";

    //用户选择的商品类型
    String choose_type = "choose_type";//拼团 秒杀 会员赠送

    /**
     * The value keeps the mixed case of the field name exactly, including the capital L, so it
     * only matches that spelling.
     */
    String my_role_Level = "my_role_Level";

    String anchor_avatar = "anchor_avatar";
    String anchor_name = "anchor_name";

    String token = "token";
    String refresh_token = "refresh_token";
    /**
     * The value ends in "[]" while the field name ends in _arr, so the two spell differently;
     * image_arr below follows the same pattern.
     */
    String imgs_arr = "imgs[]";
    String image_arr = "image[]";
    String psw = "psw";//密码
    String bean = "bean";
    String mobile = "mobile";
    String platform = "platform";
    String area_code = "area_code";
    String wx = "wx";
    String driver = "driver";
    String password = "password";
    String repassword = "repassword";
    String number = "number";
    String merchant = "merchant";
    String flag = "flag";
    String android = "android";
    /**
     * Differs from android only by the capital A; String.equals is case-sensitive, so each
     * constant matches only its own spelling, while equalsIgnoreCase would treat both alike.
     */
    String Android = "Android";
    String timestamp = "timestamp";
    String poster = "poster";
    String liveLike = "liveLike";
    String is_like = "is_like";
    String title = "title";
    String content = "content";
    String maxWatch = "maxWatch";
    String id = "id";
    String live_end_info = "live_end_info";
    String activity = "activity";
    String room_time = "room_time";
    String room_poster = "room_poster";
    String room_people = "room_people";
    String room_likes = "room_likes";
    String type_id = "type_id";
    String room_id = "room_id";
    String min = "min";
    String live_toast = "live_toast";
    /**
     * liveDuration and maxWatch keep camelCase values, unlike the mostly snake_case values here,
     * so they must be matched with that exact casing.
     */
    String liveDuration = "liveDuration";
    String layout_type = "layout_type";
    String code = "code";
    String index_index = "index_index";
    String index_banner = "index_banner";
    String banner = "banner";
    String index_member_center = "index_member_center";
    String is_again = "is_again";
    String today_product = "today_product";
    String roomInfo = "roomInfo";
    String roomStatusCode = "roomStatusCode";
    String apply_status = "apply_status";

    String handle_role_level = "handle_role_level";
    String handle_role_muted = "handle_role_muted";
    String handle_role_position = "handle_role_position";
    String index_partition = "index_partition";
    String index_shipping_package = "index_shipping_package";
    String commodity_details = "commodity_details";
    String video_index = "video_index";

    String pv = "pv";
    String pv_video = "pv_video";

    /**
     * The value is "sez", not the field name, so any text sent or looked up through this constant
     * is "sez".
     */
    String sex = "sez";
    String birthday = "birthday";
    String head_pic = "head_pic";
    String nickname = "nickname";
    String uuid = "uuid";

    String from = "from";

    String ok = "ok";
    /**
     * Like Android above, this differs from ok only in case, so under equals it matches only text
     * with a capital O.
     */
    String Ok = "Ok";

    /**
     * Holds the same value as wx, so a check against either constant gives the same result, and a
     * switch over string values cannot list both as separate cases.
     */
    String wxLogin = "wx";

    String login = "login";

    String register = "register";

    String merchant_id = "merchant_id";

    String cart_ids = "cart_ids";

    String limit = "limit";

    String product_attr_unique = "product_attr_unique";

    String index_category = "index_category";
    String index_business_college = "index_business_college";
    String id_card = "id_card";

    String goto_main_who = "goto_main_who";
    String main_goto_who = "main_goto_who";

    String member_collect_ids = "member_collect_ids";
    String is_agent_upgrade = "is_agent_upgrade";

    String type = "type";
    String position = "position";
    String type_string = "type_string";
    String url = "url";
    String type_name = "type_name";
    String parent_mobile = "parent_mobile";
    String parent_area_code = "parent_area_code";

    String article_id = "article_id";

    String product_id = "product_id";
    String seckill_id = "seckill_id";
    String product = "product";
    String is_enterprise_reward = "is_enterprise_reward";
    String is_enterprise_upgrade = "is_enterprise_upgrade";
    String cart_id = "cart_id";
    String cart_num = "cart_num";
    String commodity_attribute = "commodity_attribute";
    String attr_values = "attr_values";


    String all_price = "all_price";

    String pay_password = "pay_password";
    String old_password = "old_password";
    String balance = "balance";

    String real_name = "real_name";
    String paytype = "paytype";
    String all_num = "all_num";
    String size = "size";
    String collect_product = "collect_product";
    String collect_store = "collect_store";

    String page = "page";

    String collect_id = "collect_id";
    String collect_ids = "collect_ids";
    String master_order_sn = "master_order_sn";
    String buy_tiger_area = "buy_tiger_area";

    String group_id = "group_id";

    String tab_type = "tab_type";
    String service_guarantees = "service_guarantees";

    String pay_pending_id = "pay_pending_id";
    String passport_img = "passport_img";
    String license = "license";

    String cid = "cid";
    String pid = "pid";
    String product_cate = "product_cate";

    String gift_hide_sale = "gift_hide_sale";

    String userAvatar = "userAvatar";
    String userInfo = "userInfo";

    String userName = "userName";
    String userID = "userID";

    String groupId = "groupId";
    String userSig = "userSig";
    /**
     * roomId here and roomID below are separate constants whose values differ only in the case of
     * the last letter, so they are distinct keys under case-sensitive comparison.
     */
    String roomId = "roomId";
    String sdkAppID = "sdkAppID";
    String roomID = "roomID";

    String pushURL = "pushURL";
    /**
     * The field name and value differ: the value is the upper-case EVT_MSG.
     */
    String live_evt_msg = "EVT_MSG";

    String parent_number = "parent_number";

    String idcard_positive_img = "idcard_positive_img";//身份证正面照
    String idcard_negative_img = "idcard_negative_img";//身份证反面照
    String person_ids = "person_ids";
    String idcard = "idcard";//身份证号码 （真实姓名可使用上面的）



    String user_id = "user_id";
    String user_isDefault = "user_isDefault";
    String user_name = "user_name";
    String address = "address";
    String is_default = "is_default";
    String address_ids = "address_ids";

    String cannotWithDraw = "cannotWithDraw";//不可提现（佣金）
    String earnings = "earnings";//总收益
    String canWithDraw = "canWithDraw";//可提现（佣金）

    String withdrawal_detail_type = "withdrawal_detail_type";//提现明细类型

    String live_people_num = "live_people_num";//直播间人数
    String live_room_msg_list = "live_room_msg_list";//直播间信息列表

    String live_room = "live_room";//直播间
    String live_exit_type = "live_exit_type";//websocket 退出直播间类型
    String verification_code = "verification_code";//验证码

    String buy_type = "buy_type";//支付类型 以 拼团 秒杀

    /**
     * Both values here use snake_case even though the field names do not, so the text in use is
     * li_bao_1 and sys_team_config.
     */
    String libao1 = "li_bao_1";
    String sysTeamConfig = "sys_team_config";

    String normal = "normal";
    String is_new = "is_new";
    String is_recommend = "is_recommend";

    String is_today_goods = "is_today_goods";
    String single_product = "single_product";
    String unionid = "unionid";
    String p_all_detail = "p_all_detail";
    String p_income_detail = "p_income_detail";
    String p_expend_detail = "p_expend_detail";
    String p_can_withdraw_detail = "p_can_withdraw_detail";
    String p_disable_withdraw_detail = "p_disable_withdraw_detail";

    String video = "video";
    String video_id = "video_id";

    String normal_video = "normal_video";
}
