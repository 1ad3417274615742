/*
 * Maps a failure from a network call to one ErrorCode value and a localized message. Both are
 * stored in static fields that callers read after handleException returns. The first matching
 * instanceof check decides the result, and any unmatched type counts as a server error.
 */
package dream.style.zhenmei.util.retrofit.exception;

import com.google.gson.JsonParseException;

import dream.style.zhenmei.R;
import dream.style.zhenmei.main.MyApp;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * 网络异常处理
 */
public class MyException {

    /**
     * Shared by all callers and overwritten by every handleException call; empty until the first
     * one.
     */
    public static String errorMsg = "";
    public static int errorCode ;

    public static int handleException(Throwable e){

        e.printStackTrace();
        if (e instanceof UnknownHostException) {
            errorMsg = string(R.string.unknown_host);
            errorCode = ErrorCode.UNKNOWN_HOST;
        } else if (e instanceof ConnectException) {
            errorMsg = string(R.string.connection_failed);
            errorCode = ErrorCode.CONNECTION_FAILED;
        } else if (e instanceof SocketTimeoutException) {
            errorMsg = string(R.string.connection_failed);
            errorCode = ErrorCode.CONNECTION_FAILED;
        } else if (e instanceof HttpException) {
            errorMsg = string(R.string.server_error);
            errorCode = ErrorCode.SERVER_ERROR;
        } else if (e instanceof JsonParseException) {
            errorMsg = string(R.string.parse_error);
            errorCode = ErrorCode.PARSE_ERROR;
        } else if (e instanceof IllegalArgumentException) {
            errorMsg = string(R.string.illegal_argument);
            errorCode = ErrorCode.ILLEGAL_ARGUMENT;
        } else {
            errorMsg = string(R.string.server_error);
            errorCode = ErrorCode.SERVER_ERROR;
        }
        return errorCode;
    }
    /**
     * Resolves a string resource through the application context, so no Activity is needed.
     */
    private static String string(int id){
        return MyApp.getContext().getString(id);
    }
}
