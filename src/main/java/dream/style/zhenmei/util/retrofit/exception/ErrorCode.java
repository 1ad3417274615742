/*
 * Integer codes used by the network layer: 4000x values for the status field of server replies
 * (RequestInterceptor checks 40001), 300–304 that MyException assigns to local failures, and
 * 200/400.
 */
package dream.style.zhenmei.util.retrofit.exception;

/**
 * 异常码
 */
public class ErrorCode {


    /**
     * 公共错误码
     */
    //请重新登录
    public static final int CODE_TO_LOGIN = 40001;
    //未绑定手机
    public static final int CODE_BIND_MOBILE = 40002;
    //token过期
    public static final int CODE_TOKEN_EXPIRED = 40003;
    /**
     * 自定义的异常码
     */
    //未知域名
    public static final int UNKNOWN_HOST = 300;
    //连接错误
    public static final int CONNECTION_FAILED = 301;
    //服务器错误
    public static final int SERVER_ERROR = 302;
    //json数据解析错误
    public static final int PARSE_ERROR = 303;
    //参数非法
    public static final int ILLEGAL_ARGUMENT = 304;

    public static final int CODE_ERROR = 400;
    public static final int CODE_OK = 200;
}
