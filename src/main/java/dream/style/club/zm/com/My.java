/*
 * Holds static helpers grouped into nested classes: debug logging and list printing, mapping a
 * group id to an activity name, login redirect and language settings, integer ids for refresh
 * operations and home-page ad blocks, cached screen metrics, and a debug switch. The debug switch
 * is computed once from the stored user (SpGo) when the debug class first loads, and both logging
 * paths read it, so a later login does not change it. Language goes through LanguageHelper, which
 * persists the chosen id in user storage and maps it to a locale tag or a Locale. Screen values
 * stay zero until attr is called from this package.
 */
package dream.style.club.zm.com;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Log;

import dream.style.club.zm.constants.ConfigConstant;
import dream.style.club.zm.data.NetGo;
import dream.style.club.zm.data.SpGo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public final class My {

    /**
     * Always throws, so the holder is never instantiated and every member is used statically.
     */
    @SuppressWarnings("unused")
    private My(){throw new NullPointerException("no new");}

    /**
     * Copied from debug.DEBUG when My initialises, so it reflects the user stored at that moment
     * and does not change afterward.
     */
    public static final boolean DEBUG = debug.DEBUG;
    private static final String TAG = "My";

//==================================================================================================
//====================================App base config===============================================
//==================================================================================================

    private static void log(String msg){
        // Logs only when debug mode resolved true; the nested test class declares its own log,
        // which its methods call instead of this one.
        if(debug.OPEN_DEBUG_MODE)Log.e(TAG, msg);
    }

    public static final class test{

        /**
         * Always returns exactly 20 entries, the prefix followed by 0 to 19; a null prefix is
         * treated as empty, giving "0" to "19".
         */
        public static ArrayList<String> getListString(String prefix){
            if(prefix == null)prefix="";
            ArrayList<String> list = new ArrayList<>(20);
            for(int i = 0;i < 20;i++){
                list.add(prefix + i);
            }
            return list;
        }

        /**
         * Returns count entries numbered from 0; the 20 is only the starting capacity, so a count
         * of 50 still yields 50 items, and a count of zero or less yields an empty list.
         */
        public static List<String> getHowManyString(int count,String prefix){
            if(prefix == null)prefix="";
            ArrayList<String> list = new ArrayList<>(20);
            for(int i = 0;i < count;i++){
                list.add(prefix + i);
            }
            return list;
        }

        /**
         * Logs each element with its index between separator lines, writing "null" for null
         * elements; a null list logs nothing.
         */
        public static <T> void printList(List<T> datas){
            if(datas == null)return;
            log("==================================================================");
            for(int i = 0;i < datas.size();i++){
                T data = datas.get(i);
                if(data != null){
                    log(i+": "+data.toString());
                }else log(i+": null");
            }
            log("==================================================================");
        }

        /**
         * Maps open codes 1 to 8 to a label and logs it with whether an order number is present;
         * any other code logs an empty label.
         */
        public static void printMemberOpenState(int open, String orderSn){
            String s_hadSn = TextUtils.isEmpty(orderSn)?",没有订单号.":", 存在订单号："+orderSn;
            String otherIdentityDesc = "";
            switch (open){
                case 1: otherIdentityDesc = "开通代理"; break;
                case 2: otherIdentityDesc = "挑选商品"; break;
                case 3: otherIdentityDesc = "上传营业执照"; break;
                case 4: otherIdentityDesc = "审核营业执照"; break;
                case 5: otherIdentityDesc = "营业执照审核中"; break;
                case 6: otherIdentityDesc = "重新上传营业执照"; break;
                case 7: otherIdentityDesc = "升级代理"; break;
                case 8: otherIdentityDesc = "再次选购"; break;
            }
            log(String.format("代理商(%d)->(%s) %s", open, otherIdentityDesc, s_hadSn));
        }

        public static void printfObjects(Object...objects){
            log("==================================================================");
            for(int i = 0;i < objects.length;i++){
                Object data = objects[i];
                if(data != null){
                    Class<?> cls = data.getClass();
                    if(cls.equals(Integer.class) || cls.equals(Byte.class) || cls.equals(Long.class) ||
                            cls.equals(Double.class) || cls.equals(Float.class) || cls.equals(Character.class) ||
                            cls.equals(Short.class) || cls.equals(Boolean.class)){
                        log(i+": "+data);
                    }else log(i+": "+data.toString());
                }else log(i+": null");
            }
            log("==================================================================");
        }

        /**
         * Start time shared by timeStart and timeEnding; zero means no measurement is running.
         */
        private static long lastTime;
        public static void timeStart(){
            lastTime = System.currentTimeMillis();
        }

        /**
         * Logs elapsed time only if timeStart ran since the last call, then resets the start to
         * zero, so a second call without a new start logs nothing. Example: start at 1000 ms and
         * end at 1250 ms logs 250.
         */
        public static void timeEnding(String tag){
            if(lastTime != 0){
                long newTime = System.currentTimeMillis() - lastTime;
                lastTime = 0l;
                log(tag+" 耗时(ms):"+newTime);
            }
        }

        /**
         * Shadows My.log inside this class, so every helper here logs through this method, framing
         * each message with separator lines when My.DEBUG is true.
         */
        public static void log(String msg){
            if(My.DEBUG){
                String linkName = "======================================================================================================";
                Log.e(TAG, linkName);
                Log.e(TAG, msg);
                Log.e(TAG, linkName);
            }
        }
    }

    public static class h5{
        private static final String group_interface1 = "1001";
        private static final String personal_center = "100";

        /**
         * Maps "1001" to the order-list activity class name and any other group to an empty
         * string; a null group throws, as a switch on a null String does.
         */
        public static String getMyAc(String group){
            switch (group){
                case group_interface1: return "dream.style.zhenmei.main.order.MyOrderActivity";
            }
            return "";
        }
        public static final String live_share_url = "http://m.live.example/#/pages/live/live-swiper?id=";
    }

    public static final class config{

        /**
         * Both version checks always return false.
         */
        public static boolean isV1(){
            return false;
        }

        public static boolean isV2(){
            return false;
        }

        /**
         * Acts only for a logged-in user: clears all stored user data first, then starts the login
         * screen, loaded by class name, in a new task. A missing class is logged instead of
         * thrown.
         */
        public static void gotoLogin(Activity activity){
            if (activity == null)return;
            try {
                if(SpGo.user().getIsLogin()){
                    SpGo.user().clearAllData();
                    Intent intent = new Intent(activity, Class.forName("dream.style.zhenmei.login.HelloActivity"));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                }
            } catch (ClassNotFoundException e) {
                log(e.toString());
            }
        }

        private static String getLanguage(){
            String language = LanguageHelper.getLanguage();
            log("打印当前语言：" + language);
            return language;
        }

        /**
         * Persists and applies the language id through LanguageHelper; the language field below
         * keeps the value read when config first loaded, so it does not follow this call.
         */
        public static void setLanguage(Activity act, int lang){
            LanguageHelper.setLanguage(act.getResources(), lang);
        }

        //客户端获取语言环境 格式 language-area
        public static final String language = getLanguage();//For example zh-cn en-us
        /**
         * Version code and name are read once when config first loads.
         */
        public static final int appVersionCode = Lin.get.getAppVersionCode();
        public static final String appVersionName = Lin.get.getAppVersionName();

        public static String base64String(byte[] bytes){
            return NetGo.encode(bytes);
        }

        /**
         * Returns the bannerType entry at that index, or an empty string when the index is
         * negative or past the end; if the array has five entries, index 5 returns "".
         */
        public static String getMyTypeByAllBannerType(int bannerType){
            if(bannerType < 0 || bannerType > ConfigConstant.bannerType.length - 1)return "";
            return ConfigConstant.bannerType[bannerType];
        }
    }

//==================================================================================================
//====================================Temporary_operate=============================================
//==================================================================================================

    public static class operate{
        /**
         * Counter behind type(); each call returns the next integer, so personal_center gets 1 and
         * the public ids below get 2 to 7 in declaration order, never colliding with the result
         * codes 0, -1 and -2.
         */
        private static int now = 0;
        private static int type(){return ++now;}

        /**
         * Refresh flags keyed by operation id; setToRefresh overwrites any earlier flag for the
         * same id.
         */
        private static final HashMap<Integer, Boolean> rs = new HashMap<>();
        private static void setToRefresh(int res_id, boolean needRefresh){
            rs.put(res_id, needRefresh);
        }

        public static final int success = 0;
        public static final int failure = -1;
        public static final int cancel = -2;

        private static final int personal_center = operate.type();
        /**
         * Marks the personal centre id (1) as needing a refresh.
         */
        public static void updatePersonalCenter(){
            operate.setToRefresh(operate.personal_center, true);
        }

        public static final int operate_data = operate.type();
        public static final int refresh_data = operate.type();
        public static final int result_data = operate.type();
        public static final int launch_main = operate.type();
        public static final int hide_big_gift_package_operate = operate.type();
        public static final int rebuy_big_gift_package_operate = operate.type();

        public static boolean is_user_need_to_home_first = false;
    }

//==================================================================================================
//====================================Commonly_used=================================================
//==================================================================================================

    public static final class screen{
        public static int BASE_WIDTH = 375;

        private static int w,h;
        private static float ds;

        /**
         * Package-private setter for the measured width, height and density; until it runs, w(),
         * h() and ds() return 0.
         */
        static void attr(int width, int height, float density){
            screen.w = width;
            screen.h = height;
            screen.ds = density;
        }

        public static float ds(){return ds;}
        public static int w(){return w;}
        public static int h(){return h;}
    }

    public static final class ad{
        private static final int base = (int)System.currentTimeMillis();
        /**
         * Each call returns the next value of this class's own counter, giving every constant
         * below a distinct id in declaration order.
         */
        private static int type(){return ++now;}

        public static final int ad_none = type();
        public static final int index_banner = type();
        public static final int banner = type();
        public static final int top_type = type();
        public static final int left_title = type();
        public static final int nv_video_zone = type();
        public static final int pv_video_zone = type();
        public static final int activity_zone = type();
        public static final int today_goods = type();
        public static final int pre_sale_zone = type();
        public static final int today_kill_time = type();
        public static final int today_kill_goods = type();
        public static final int today_fight = type();
        public static final int single_layout = type();
        public static final int vertical_layout = type();
        public static final int account_view = type();
        public static final int my_team_view = type();
        public static final int daily_info = type();
        public static final int gift_package_zone = type();
        public static final int single_product_zone = type();
        public static final int single_grid = type();
        public static final int float_button = type();
        public static final int goods_list = type();
        public static final int top_image = type();
        public static final int bottom_image = type();
        public static final int top_layout = type();
        public static final int live_zone = type();
        public static final int vision_zone = type();
        public static final int recommended_for_you = type();

        public static final int top_type_banner = type();
        public static final int index_banner_banner = type();
        public static final int product_cate_banner = type();
        public static final int nv_video_zone_banner = type();
        public static final int pv_video_zone_banner = type();
        public static final int live_zone_banner = type();
        public static final int today_kill_goods_banner = type();
        public static final int activity_zone_banner = type();
        public static final int vision_zone_banner = type();
        public static final int today_goods_banner = type();

        public static int store_homesetting = type();
        public static int store_home_products = type();
        private static int now = base;
    }

    public static final class debug{
        public static final String login_phone = "13200000000";
        public static final String login_psw = "000000";
        public static final String area_code = "86";

        private static final char unique_char = 'c';
        private static final boolean DEBUG = DEBUG();
        private static final boolean OPEN_DEBUG_MODE = DEBUG;
        public static final boolean TEMPORARILY_OPEN = true;
        public static final boolean TEMPORARY_NET_OPEN = DEBUG;
        public static final boolean NO_CHECK_VERSION = DEBUG;

        /**
         * True only when the stored user id is non-empty, the stored phone equals login_phone, and
         * the low byte of the id parsed as an int equals the code of unique_char. Evaluated once
         * when this class loads; a non-empty id that is not a decimal int makes Integer.valueOf
         * throw.
         */
        private static boolean DEBUG() {
            return !"".equals(SpGo.user().getUserId()) && login_phone.equals(SpGo.user().getUserPhone())
                    && (int)unique_char == Integer.valueOf(SpGo.user().getUserId()).byteValue();
        }

        private static final String[] icode = {"DMR1SIBE", "4LFZLEUW", "A5X4J1JE", "T8H6PO8I", "P5CE67Q6", "OAWJZDQD", "5CE67Q6", "2OIW09HB", "TIFLFWM5", "GIN40IEP"};
        public static final String invitation_code = icode[0];
    }
//==================================================================================================
//===================================Inner class====================================================
//==================================================================================================

    private static final class LanguageHelper{//语言转换器

        /**
         * Language ids kept in user storage; any other id takes the zh_cn branch in both methods
         * below.
         */
        private static final int zh_cn = 0;//默认
        private static final int zh_hk = 1;
        private static final int en_us = 2;

        /**
         * Last id seen by getLanguage; the returned tag always comes from the freshly read stored
         * id.
         */
        private static int langId;

        /**
         * Reads the stored id on each call and maps it to a tag: 1 gives zh-hk, 2 gives en-us, and
         * 0 or any unknown id gives zh-cn.
         */
        private static String getLanguage() {
            int run_id = SpGo.user().getLocalLanguage();
            if (langId != run_id){
                langId = run_id;
            }

            //获取缓存id
            String lang_language;
            switch (run_id){
                case zh_hk: lang_language = "zh-hk"; break;
                case en_us: lang_language = "en-us"; break;
                default: lang_language = "zh-cn";
            }
            return lang_language;
        }

        /**
         * Stores the id before mapping it, so an unknown id is persisted as given while the
         * resources use simplified Chinese; the change applies only to the Resources passed in.
         */
        private static void setLanguage(Resources resources, int lang_id){
            //更新缓存语言
            SpGo.user().setLocalLanguage(lang_id);

            Locale locale;
            switch (lang_id){
                case zh_hk: locale = Locale.TRADITIONAL_CHINESE; break;
                case en_us: locale = Locale.ENGLISH; break;
                default: locale = Locale.SIMPLIFIED_CHINESE; break;
            }
            // Mutates the current configuration and writes it back with the existing display
            // metrics, so only the locale is altered.
            Configuration config = resources.getConfiguration(); // 获取手机默认的配置
            config.locale = locale;
            resources.updateConfiguration(config, resources.getDisplayMetrics());
        }
    }
}
