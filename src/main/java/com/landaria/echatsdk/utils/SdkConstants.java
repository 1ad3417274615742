/*
 * Holds shared string keys, action names, paths, numeric limits and small sets of codes grouped in
 * nested interfaces; nothing here runs logic. Interface fields are implicitly public static final.
 * The primitive and String values are compile-time constants, so they are inlined into callers
 * when those are compiled, and a change here only takes effect in callers that are recompiled.
 */
package com.landaria.echatsdk.utils;

public class SdkConstants {

    /**
     * Action strings only match when identical, so each must stay unique; these three differ only
     * in their last segment.
     */
    public static final String ACTION_NEW_MSG_RECEIVED = "com.landaria.echatsdk.action.new_msg_received";

    public static final String ACTION_NEW_SERVICE_RECEIVED = "com.landaria.echatsdk.action.new_service_received";

    public static final String ACTION_SDK_NATIVE = "com.landaria.echatsdk.action.sdknative";

    /**
     * Keys are looked up by their exact string value, not by constant name, so changing a value
     * breaks reading of anything already stored or sent under the old string.
     */
    public static final String CONNECTION_STATUS = "connection_status";
    public static final String EXTRA_MESSAGE = "extra_message";
    public static final String EXTRA_NAME = "extra_name";

    public static final String EXTRA_MESSAGE_TYPE = "extra_message_type";

    public static final String EXTRA_SDK_MESSAGE = "extra_sdk_messge";

    public static final String EXTRA_SDK_NAME = "extra_sdk_name";

    public static final String EXTRA_SDK_NATIVE_NAME = "extra_sdk_native_name";
    public static final String EXTRA_SDK_NATIVE_MESSAGE = "extra_sdk_native_message";
    public static final String EXTRA_SDK_NATIVE_MESSAGE_SERIALIZABLE = "extra_sdk_native_message_serializable";
    public static final String EXTRA_SDK_PACKAGE_NAME = "extra_sdk_package_name";
    public static final String EXTRA_SDK_SERVICE_MODE = "extra_sdk_service_mode";
    public static final String EXTRA_SDK_SERVICE_DEBUG_LOW_ANDROID = "extra_sdk_service_debug_low_android";

    public static final String EXTRA_SDK_SERVICE_NOUI_NOCHAT_COUNT = "extra_sdk_service_noui_nochat_count";

    public static final String EXTRA_BROWSER_URL = "extra_brower_url";
    public static final String EXTRA_BROWSER_JS_PARAMS = "extra_brower_js_params";

    public static final String EXTRA_VIDEO_URL = "extra_video_url";

    public static final String EXTRA_NOTIFY_ID = "extra_notify_id";

    public static final String ACTIVITY_EXTRA_CHAT_PARAM = "activity_extra_chatparam";
    public static final String ACTIVITY_EXTRA_EXTRA_PARAM = "activity_extra_extraparam";

    public static final String ACTIVITY_EXTRA_CHANGE_ROUTE = "activity_extra_changeroute";
    public static final String JS_BRIDGE_NAME = "EchatJsBridge";
    public static final String JS_CALL_ECHAT = "callEchatJs";
    public static final String JS_CALL_ECHAT_CONNECT = "callEchatJsConnect";
    public static final String SDK_VERSION = "1.1.1.3x";
    public static final String JS_DOWNLOAD_FILE = "downloadFile";
    public static final String JS_DOWNLOAD_PROGRESS = "downloadProgress";
    public static final String JS_CANCEL_DOWNLOAD_FILE = "cancelDownloadFile";
    /**
     * SP_OBJECT_NAME, SP_OBJECT_UNREAD_NAME and SP_NAME are three distinct strings, so anything
     * keyed by one of them is kept apart from the others.
     */
    public static final String SP_OBJECT_NAME = "EChatObjectSP";
    public static final String SP_OBJECT_UNREAD_NAME = "EChatObjectSPUnread";
    public static final String SP_VERSION_KEY = "EChatSPVersion";
    public static final int SP_SCHEMA_VERSION = 1;
    public static final String SP_NAME = "EChatSP";
    public static final String PREF_PREFIX = "EChat";
    public static final String SP_UPLOAD_SIZE = "sp_upload_size";
    public static final String SP_UPLOAD_FILE_TYPE = "sp_upload_file_tpye";
    public static final String SP_UPLOAD_SERVICE_PARAMS = "sp_upload_service_params";
    public static final String SP_ROBOT_NICKNAME = "sp_robot_nickname";
    public static final String SP_H5_UPDATE_INTERVAL = "sp_h5_updateinterval";
    public static final String SP_H5_LAST_UPDATE_TIME = "sp_h5_last_update_time";
    public static final String KV_LOCAL_COUNT = "local_count";
    public static final String KV_SERVER_COUNT = "server_count";
    public static final String KV_ENCRYPT_VID = "kv_encryptvid";
    public static final String KV_VISITOR_ID = "kv_visitorid";
    public static final String KV_COMPANY_ID = "kv_companyid";
    public static final String KV_CHAT_START_TIME = "kv_chat_start_time";
    public static final String KV_CHAT_PARAM_CONFIG = "kv_chatparamconfig";
    public static final String KV_API_SERVER_HOST = "kv_api_server_host";

    /**
     * Ends in an underscore, so appending an id such as "42" gives
     * "kv_metadata_pushinfo_vip_info_42"; KV_VIP_CURRENT_USER does not start with this prefix, so
     * a prefix match on it never picks that key up.
     */
    public static final String KV_VIP_INFO_PREFIX = "kv_metadata_pushinfo_vip_info_";
    public static final String KV_VIP_CURRENT_USER = "kv_metadata_pushinfo_vip_current_user";
    public static final String KV_H5_RES_URL = "c_h5_res_url";
    public static final String EXTRA_H5_CONSOLE = "extra_h5_console";
    public static final int MAX_RETRY_COUNT = 60;
    /**
     * 1024 * 1024 * 5 = 5,242,880, computed in int and then widened to long.
     */
    public static final long MAX_UPLOAD_FILE_SIZE = 1024 * 1024 * 5;
    /**
     * 500 ms, half a second.
     */
    public static final long DEBOUNCE_INTERVAL_MS = 500;
    public static final int MSG_TYPE_CODE = 1700;
    /**
     * 8 * 60 * 60 = 28,800 seconds, i.e. 8 hours (28,800,000 ms).
     */
    public static final long SESSION_TIMEOUT_SECONDS = 8 * 60 * 60;
    public static final String SERVICE_START_TIME_KEY = "service_start_time";

    public static final String FUNCTION_NAME_KEY = "functionName";
    public static final String VALUE_KEY = "value";

    public static final String MSG_FROM_SERVER = "msgFromServer";
    public static final String SET_TITLE = "setTitle";
    public static final String CHANGE_CLOSE_BTN_STATUS = "changeCloseBtnStatus";

    public static final String MSG_TYPE_VOICE = "voice";
    public static final String TYPE_KEY = "type";
    public static final String DURATION_KEY = "duration";
    public static final String DB_KEY = "db";

    public static final String TIMEOUT_KEY = "timeout";
    public static final String INIT = "init";
    public static final String IS_NETWORK_CONNECTED = "isNetworkConnected";
    public static final String SUCCESS = "success";
    public static final String FAIL = "fail";

    public static final String PREPARE_UPLOAD = "prepareUpload";
    public static final String UPLOAD_PROGRESS = "uploadProgress";
    public static final String UPLOAD_START = "uploadStart";
    public static final String UPDATE_LOCAL_MESSAGE = "updateLocalMessage";
    public static final String RESEND_FILE = "resendFile";
    public static final String SDK_MIN_VERSION = "1.0.0.0";
    public static final String SP_TRANSPORT_MODE = "sp_transport_mode";
    /**
     * The doubled backslashes are Java escapes, so the regex sees \$ and \{. It matches a dollar
     * sign, an optional opening brace, a word name in group 1, then up to three digit groups in
     * groups 2 to 4 with optional commas, and a required closing brace. Tracing "${price,2}": \w+
     * takes "price", the comma is consumed, group 2 takes "2", groups 3 and 4 stay null and "}"
     * ends the match. "$price}" also matches because the opening brace is optional; "${price" does
     * not.
     */
    public static final String TEMPLATE_PLACEHOLDER_PATTERN = "\\$\\{?(\\w+),?(\\d+?)?,?(\\d+?)?,?(\\d+?)?\\}";
    /**
     * Each name embeds its own value, so changing a value without the name leaves a name that no
     * longer describes it; declaration order here is not numeric.
     */
    public static final int ERROR_CODE_17004 = 17004;
    public static final int ERROR_CODE_17005 = 17005;
    public static final int ERROR_CODE_17001 = 17001;
    public static final int ERROR_CODE_17006 = 17006;

    public static final int ERROR_CODE_17007 = 17007;
    public static final int ERROR_CODE_17002 = 17002;
    public static final int ERROR_CODE_17021 = 17021;
    public static final int ERROR_CODE_17022 = 17022;
    public static final int ERROR_CODE_17003 = 17003;
    public static final int ERROR_CODE_90001 = 90001;
    public static final int ERROR_CODE_90002 = 90002;
    /**
     * An Android package name, meaningful only as an exact string.
     */
    public static final String GALLERY_PACKAGE_NAME = "com.android.gallery3d";
    public static final String IS_SDK_WEBVIEW = "isSDKWebview";
    public static final String CLOSE_URL_VIEW = "closeUrlView";
    public static final String GET_VISITOR_ID = "getVisitorId";
    public static final String SET_VISITOR_ID = "setVisitorId";
    public static final String EXTRA_URL = "extra_url";
    public static final String EXTRA_TITLE = "extra_title";
    public static final String EXTRA_NOTIFY = "extra_notify";
    public static final String RESULT_MSG = "result_msg";
    public static final String EXTRA_MAP_POI = "extra_map_poi";
    public static final String EXTRA_LOAD_URL = "extra_load_url";
    public static final String EXTRA_WEBSOCKET_LOAD_URL = "extra_websocket_load_url";
    public static final String EXTRA_LOW_VERSION_HTML5_URL = "extra_low_version_html5_url";
    /**
     * Paths start with "/" and the base URLs below have no trailing slash, so plain concatenation
     * yields exactly one slash between them.
     */
    public static final String CHAT_PAGE_PATH = "/visitor/sdk/chat.html";
    public static final String SERVER_BASE_URL = "https://web.vendor.example";
    public static final String SERVER_HOST = "api.vendor.example";
    public static final String H5_BASE_URL = "https://h5.vendor.example";
    public static final String UNREAD_MSG_COUNT_PATH = "/getVisitorUnReadMsgCount/1.2";
    public static final String UPLOAD_LOG_PATH = "/upload/token/sdkLog";
    public static final String PUSH_VISITOR_EVENT_PATH = "/pushVisitorEvent/1.1";
    public static final String LOGIN_PATH = "/chatapi/sdkLogin";
    public static final String LOGOUT_PATH = "/chatapi/sdkLogout";
    /**
     * Two paths, at index 0 and 1; unlike the constants around it, this array is built when the
     * class initialises and is not inlined into callers.
     */
    public static final String[] JOB_PATHS = {"/chatapi/jobh/gqt", "/chatapi/jobh/gat"};
    /**
     * Powers of two, so each value occupies its own bit and combinations are unambiguous. For
     * example, TRANSPORT_JETTY_WEBSOCKET | TRANSPORT_JETTY_LONG_POLLING == 5, and
     * (5 & TRANSPORT_JETTY_LONG_POLLING) != 0.
     */
    public static final int TRANSPORT_JETTY_WEBSOCKET = 1;
    /**
     * 2 and 8 fill the bits left over by 1 and 4, so all four flags OR together to 15, and an
     * OkHttp-only mask is 2 | 8 == 10.
     */
    public static final int TRANSPORT_OKHTTP_WEBSOCKET = 2;

    public static final int TRANSPORT_JETTY_LONG_POLLING = 4;
    public static final int TRANSPORT_OKHTTP_LONG_POLLING = 8;
    /**
     * Android names a process declared as ":chat" or ":echatwebview" by appending that suffix,
     * colon included, to the package name.
     */
    public static final String PROCESS_SUFFIX_CHAT = ":chat";
    public static final String PROCESS_SUFFIX_WEBVIEW = ":echatwebview";
    /**
     * Every tag here is at most 21 characters, within the 23-character tag limit that
     * Log.isLoggable enforces before API 26.
     */
    public static final String LOG_TAG_SDK = "EChatSDK";
    public static final String LOG_TAG_COMETD = "EChat_Cometd";
    public static final String LOG_TAG_CORE = "EChat_Core";
    public static final String LOG_TAG_CHAT_SENDMSG = "EChat_ChatSendmsg";
    public static final String LOG_TAG_CHAT_GETMSG = "EChat_ChatGetmsg";
    public static final String LOG_TAG_CHAT_SERVICE = "EChat_ChatService";
    public static final String LOG_TAG_CHAT_HANDLER = "EChat_ChatHandler";
    public static final String LOG_TAG_MANAGER = "ECManager";
    public static final String LOG_TAG_UI = "EChat_UI";

    public static final String LOG_TAG_H5_RES = "EChat_H5res";
    public static final String LOG_TAG_HTTP = "EChat_HTTP";
    public static final String LOG_TAG_UPLOAD_SERVICE = "EChat_UploadService";
    public static final String LOG_TAG_DOWNLOAD_SERVICE = "EChat_DownloadService";
    public static final String LOG_TAG_DATA_SP = "EChat_DataSP";
    public static final String LOG_TAG_MSG_RECEIVE = "EChat_Msg_Receive";
    public static final String LOG_TAG_UTILS = "EChat_Utils";
    public static final String LOG_TAG_I18N_UTILS = "EChat_I18nUtils";
    public static final String LOG_TAG_I18N_RULES_UTILS = "EChat_I18nRulesUtils";
    public static final String LOG_TAG_JSON_UTILS = "EChat_JSONUtils";
    public static final String LOG_TAG_AUDIO = "EChat_Audio";
    public static final String LOG_TAG_WEBVIEW_ACTIVITY = "EChat_WebviewActivity";
    public static final String LOG_TAG_DOWNLOAD_SYS = "EChat_DownloadSYS";


    /**
     * Bytes 0, 1 and 2 are distinct, so a send state fits in a single byte and can be compared
     * with ==.
     */
    public interface MsgSendStateConstants {
        byte SENDING = 0;
        byte SENT = 1;
        byte FAILED = 2;
    }


    /**
     * Same numbers as MsgSendStateConstants, so a bare byte alone does not tell which of the two
     * sets it came from.
     */
    public interface MsgStateConstants {
        byte VALUE_0 = 0;
        byte VALUE_1 = 1;
        byte VALUE_2 = 2;
    }


    /**
     * Values start at 2; 0 and 1 are not role values here.
     */
    public interface MsgRoleConstants {
        byte VISITOR = 2;
        byte STAFF = 3;
        byte VALUE_4 = 4;
    }


    /**
     * UnreadMsgKeys, HistoryMsgKeys and DbMsgKeys share equal strings for TALK_ID, TALK_TYPE and
     * CHAT_DETAIL_LIST, so a map filled using one set's keys can be read with another's.
     */
    public interface UnreadMsgKeys {
        String MSG_FROM_UNREAD = "msgFromUnRead";
        /**
         * The four-letter text "null", not Java null; an equals check matches only that string,
         * and a real null reference never equals it.
         */
        String NULL_VALUE = "null";
        String TALK_ID = "talkId";
        String TALK_TYPE = "talkType";
        String CHAT_DETAIL_LIST = "chatDetailList";
    }

    public interface HistoryMsgKeys {
        String MSG_FROM_HISTORY = "msgFromHistory";
        String NULL_VALUE = "null";
        String ALL_TALK_ID_FROM_HISTORY = "allTalkIdFromHistory";
        String TALK_ID = "talkId";
        String TALK_TYPE = "talkType";
        String CHAT_DETAIL_LIST = "chatDetailList";
    }

    public interface DbMsgKeys {
        String MSG_FROM_DB = "msgFromDB";
        String TALK_ID = "talkId";
        String TALK_TYPE = "talkType";
        String CHAT_DETAIL_LIST = "chatDetailList";
        String IS_FORWARD = "isForward";
        String SEND_STATUS = "sendStatus";
    }

    public interface ChatTypeConstants {
        byte VALUE_1 = 1;
        byte VALUE_2 = 2;
        byte VALUE_3 = 3;
    }

    public interface ChatEventTypeConstants {
        byte VALUE_1 = 1;
        byte VALUE_2 = 2;
        byte VALUE_3 = 3;
        byte VALUE_4 = 4;
        byte VALUE_5 = 5;
        byte VALUE_6 = 6;
    }

    public interface ReadFlagConstants {
        String VALUE_1 = "1";
        String VALUE_2 = "2";
    }

    /**
     * Values skip 4, so a content type of 4 matches none of these constants.
     */
    public interface ContentTypeConstants {
        byte VALUE_0 = 0;
        byte VALUE_1 = 1;
        byte VALUE_2 = 2;
        byte VALUE_3 = 3;
        byte VALUE_5 = 5;
        byte VALUE_6 = 6;
        byte VALUE_7 = 7;
        byte VALUE_8 = 8;
    }

    public interface LevelConstants {
        int VALUE_1 = 1;
        int VALUE_2 = 2;
        int VALUE_3 = 3;
    }

    /**
     * Sixteen consecutive ints, 0 through 15, so every code here satisfies 0 <= code <= 15.
     */
    public interface ErrorCodeConstants {
        int VALUE_0 = 0;
        int VALUE_1 = 1;
        int VALUE_2 = 2;
        int VALUE_3 = 3;
        int VALUE_4 = 4;
        int VALUE_5 = 5;
        int VALUE_6 = 6;
        int VALUE_7 = 7;
        int VALUE_8 = 8;
        int VALUE_9 = 9;
        int VALUE_10 = 10;
        int VALUE_11 = 11;
        int VALUE_12 = 12;
        int VALUE_13 = 13;
        int VALUE_14 = 14;
        int VALUE_15 = 15;
    }

    /**
     * Values are distinct from the top-level ACTION_ strings, so matching on one never matches
     * another.
     */
    public interface LocalBroadcastActions {
        String LOCAL_MSG_NEW_MSG = "com.landaria.echatsdk.action.SDK_LOCAL_MSG_NEW_MSG";
        /**
         * This UNREAD_CHANGE is an action string; UnreadBroadcastExtras.UNREAD_CHANGE is a
         * different string with the same constant name.
         */
        String UNREAD_CHANGE = "com.landaria.echatsdk.action.SDK_UNREAD_CHANGE";

        String CLEAR_UNREAD_COUNT = "com.landaria.echatsdk.action.CLEAR_UNREAD_COUNT";
        String UPDATE_LAST_MESSAGE = "com.landaria.echatsdk.action.UPDATE_LAST_MESSAGE";
        String SUBSCRIPTION_MESSAGE = "com.landaria.echatsdk.action.SUBSCRIPTION_MESSAGE";
    }


    public interface UnreadBroadcastExtras {
        String NEW_MESSAGE = "extra_new_message";
        String UNREAD_CHANGE = "extra_unread_change";
        String UNREAD_TIME = "extra_unread_time";

        String UPDATE_MESSAGE = "extra_update_message";
        String SUBSCRIPTION_MESSAGE = "extra_subscription_message";

    }

    public interface WebEventNames {
        String CLOSE_CHAT = "close_chat";
        String SEND_VISEVT = "send_visevt";
        String UPDATE_VISITOR_METADATA_MYDATA = "update_visitor_metadata_mydata";
        String CLOSE_DIALOG_HANDLE_CHAT_SUCCESS = "close_dialog_handle_chat_success";
        String CLOSE_DIALOG_HANDLE_CHAT_VISITOR_OPERATION = "close_dialog_handle_chat_visitor_operation";
        String INIT_WEBSOCKET = "init_websocket";
        String UPDATE_TITLE = "update_title";
    }

    public interface VideoDownloadIntent {
        String ACTION_DOWNLOAD_VIDEO = "com.echat.chat.action.DOWNLOAD_VIDEO";

        /**
         * Same string as the top-level EXTRA_VIDEO_URL, so both constants read and write the same
         * extra in one Intent.
         */
        String EXTRA_VIDEO_URL = "extra_video_url";

        String EXTRA_VIDEO_FILE_NAME = "extra_video_file_name";
    }

    public interface DirectionConstants {
        int VALUE_1 = 1;
        int VALUE_2 = 2;
    }


    /**
     * 1 to 7 plus 100 and 200; the values 8 through 99 are not defined here.
     */
    public interface ResultCodeConstants {
        int VALUE_1 = 1;
        int VALUE_2 = 2;
        int VALUE_3 = 3;
        int VALUE_4 = 4;
        int VALUE_5 = 5;
        int VALUE_6 = 6;
        int VALUE_7 = 7;
        int VALUE_100 = 100;
        int VALUE_200 = 200;

    }


    public interface ModeConstants {
        int VALUE_1 = 1;
        int VALUE_2 = 2;

        int VALUE_3 = 3;
        int VALUE_4 = 4;
    }

    /**
     * Only 1 and 0 are defined, so any other int, such as 2, matches neither.
     */
    public interface SwitchConstants {
        int VALUE_1 = 1;
        int VALUE_0 = 0;
    }


}
