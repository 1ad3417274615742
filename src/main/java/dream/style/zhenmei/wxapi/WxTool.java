/*
 * Wraps the WeChat SDK for login and sharing behind one process-wide instance. init creates that
 * instance once, registers the app with the SDK and calls WxLive.init; every static method reaches
 * the instance or its IWXAPI through wx, so init must run before any of them. Login stores the
 * caller's callback and sends an auth request, and WXEntryActivity later passes the returned code
 * to resp(), which forwards it to that callback. Sharing methods build a WXMediaMessage with an
 * optional thumbnail and send it through shareToWX, and handleIntent lets both entry activities
 * decode incoming results.
 */
package dream.style.zhenmei.wxapi;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMusicObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import dream.style.club.zm.com.Lin;
import dream.style.zhenmei.R;
import dream.style.zhenmei.main.live.WxLive;
import dream.style.zhenmei.util.play.ViewUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;

public final class WxTool {

    private static final boolean showToast = true;
    private static String notInstalledMessage;
    private static boolean isInit;
    private static WxTool wx;
    private static final boolean DEBUG = false;
    private static final String TAG = WxTool.class.getSimpleName();
    /**
     * WX
     */
    private static final String WX_APPID = "YOUR_WX_APP_ID";
    private static final String WX_AppSecret = "";
    private IWXAPI api;
    /**
     * Scene values used by shareToWX: toFriend when its flag is true, toFriendCircle otherwise.
     */
    private int toFriend = 0;
    private int toFriendCircle = 1;
    /**
     * The caller's callback from the most recent wxLoginRequest; a later request replaces it.
     */
    private WxBack back;
    /**
     * Forwarding callback built in the constructor: it logs what arrives and passes it to back
     * when one is set, so the entry activity never needs the caller's callback directly.
     */
    private WxBack resp;

    static WxBack resp() {
        return wx.resp;
    }

    private void log(String message) {
        if (DEBUG) {
            Log.e(TAG, message);
        }
    }

    private WxTool(Context context) {
        if (api == null) {
            api = WXAPIFactory.createWXAPI(context, WX_APPID, false);
            // Kept in a static field so toastNoInstallWeChatMessage can show it without a Context.
            notInstalledMessage = context.getString(R.string.please_install_wechat_client_first);
            api.registerApp(WX_APPID);
            resp = r -> {

                if (r != null) {
                    log("接收数据：" + r.toString());
                    if (back != null) {
                        back.data(r);
                    }
                } else {
                    log("接收数据：NULL");
                }
            };
        }
    }

    public static void init(Context context) {
        // Repeated calls return here, so the SDK registration and WxLive.init happen only once.
        if (isInit) {
            return;
        }
        if (wx == null) {
            wx = new WxTool(context);
        }
        WxLive.init(context);
        isInit = true;
    }

    private static IWXAPI api() {
        return wx.api;
    }

    static boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        if (intent == null) {
            return false;
        }
        // Returns whether the SDK recognised the intent and dispatched it to handler; a null
        // intent counts as not handled.
        return api().handleIntent(intent, handler);
    }

    public static void wxLoginRequest(WxBack back) {
        // When WeChat is missing, the callback is not stored and only the not-installed toast
        // appears.
        if (api().isWXAppInstalled()) {
            wx.back = back;
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "we_chat_login";
            api().sendReq(req);
        } else {
           toastNoInstallWeChatMessage();
        }
    }

    public static void toastNoInstallWeChatMessage(){
        // The message is still unset before init, and in that case nothing is shown.
        if (TextUtils.isEmpty(notInstalledMessage)){
            return;
        }
        Lin.handle.toast(notInstalledMessage);
    }

    public static boolean isWXAppInstalled() {
        return api().isWXAppInstalled();
    }

    public static void shareTextBitmap(String title, String desc, String url, Bitmap bitmap, boolean toWxFriend) {

        // Any exception, including a null bitmap failing to scale or wx not yet being set, is
        // swallowed, and nothing is shared.
        try {
            WXWebpageObject mWXWebpageObject = new WXWebpageObject();
            mWXWebpageObject.webpageUrl = url;
            WXMediaMessage msg = new WXMediaMessage(mWXWebpageObject);
            msg.title = title;
            msg.description = desc;
            // createScaledBitmap returns the source itself when it is already 100 by 100, so the
            // source is recycled only when a new thumbnail was made.
            Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 100, 100, true);
            if (thumb != bitmap) {
                bitmap.recycle();
            }
            msg.setThumbImage(thumb);
            wx.shareToWX("url", msg, toWxFriend);
        } catch (Exception e) {

        }
    }

    /**
     * Shares as above. A thumbnail that is not loaded yet (null) is first loaded from imageUrl off
     * the main thread.
     */
    public static void shareTextBitmap(final String title, final String desc, final String url, Bitmap bitmap, final String imageUrl, final boolean toWxFriend) {
        if (bitmap != null) {
            shareTextBitmap(title, desc, url, bitmap, toWxFriend);
            return;
        }
        // A missing bitmap is fetched on a new thread and the share then runs on that thread; if
        // the fetch yields null, the other overload's catch absorbs the failure.
        new Thread(new Runnable() {
            @Override
            public void run() {
                shareTextBitmap(title, desc, url, ViewUtil.returnBitMap(imageUrl), toWxFriend);
            }
        }).start();
    }


    public static void imageShare(String imagePath,boolean shareToTimeline){

        String fullPath = imagePath;

        File file = new File(fullPath);

        if (file.exists()) {

        }

        WXImageObject wxImageObject = new WXImageObject();

        wxImageObject.setImagePath(fullPath);

        WXMediaMessage wxMediaMessage = new WXMediaMessage();

        wxMediaMessage.mediaObject = wxImageObject;

        // When the file cannot be decoded, no request is sent.
        Bitmap bitmap = BitmapFactory.decodeFile(fullPath);

        if (bitmap != null) {

            wxMediaMessage.setThumbImage(Bitmap.createScaledBitmap(bitmap, 100, 100, true));
            bitmap.recycle();

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The timestamp becomes the transaction id, which the response carries back, as
            // WXEntryActivity logs.
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = wxMediaMessage;
            req.scene = shareToTimeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
            api().sendReq(req);
        }
    }

    public static void shareVideoToWx(String videoUrl, boolean isFriend) {

        // A null thumbPath makes decodeFile return null, so the video is shared without a
        // thumbnail.
        wx.shareVideo(null, null, videoUrl, null, isFriend);

    }

    public static void shareUrl(String title, String url, boolean toWxFriend) {
        // The URL is sent as the text body and the title as its description.
        wx.shareText(url, title, toWxFriend);
    }


    public interface WxBack<T> {
        void data(T t);
    }

    public void shareText(String text, String dec, boolean toFriend) {
        WXTextObject wxTextObject = new WXTextObject();
        wxTextObject.text = text;
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = wxTextObject;
        msg.description = dec;
        shareToWX("text", msg, toFriend);
    }

    public void shareImage(String title, String desc, String imagePath, boolean toFriend) {
        Bitmap bi = BitmapFactory.decodeFile(imagePath);
        if (bi == null) {
            return;
        }
        shareImage(title, desc, bi, toFriend);
    }

    private void shareImage(String title, String desc, Bitmap bitmap, boolean toFriend) {
        WXImageObject wxImageObject = new WXImageObject(bitmap);
        // 缩略图需在 getWXMediaMessage 回收原图之前生成
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
        // If scaling returned the source itself, a copy is taken, because getWXMediaMessage or
        // bmpToByteArray recycles the source and would otherwise recycle this thumbnail too.
        if (thumb == bitmap) {
            thumb = bitmap.copy(bitmap.getConfig(), false);
        }
        WXMediaMessage msg = getWXMediaMessage(title, desc, wxImageObject, bitmap);
        // Replaces the 100-pixel thumbData set by getWXMediaMessage with this 150-pixel one, then
        // recycles the thumbnail.
        msg.thumbData = bmpToByteArray(thumb, true);
        shareToWX("img", msg, toFriend);
    }

    public void shareMusic(String title, String desc, String musicUrl, String thumbPath, boolean toFriend) {
        WXMusicObject wxMusicObject = new WXMusicObject();
        wxMusicObject.musicUrl = musicUrl;
        WXMediaMessage msg = getWXMediaMessage(title, desc, wxMusicObject, BitmapFactory.decodeFile(thumbPath));
        shareToWX("music", msg, toFriend);
    }

    private void shareVideo(String title, String desc, String videoUrl, String thumbPath, boolean toFriend) {
        WXVideoObject wxVideoObject = new WXVideoObject();
        wxVideoObject.videoUrl = videoUrl;
        WXMediaMessage msg = getWXMediaMessage(title, desc, wxVideoObject, BitmapFactory.decodeFile(thumbPath));
        shareToWX("video", msg, toFriend);
    }

    /**
     * Fills in title, description and media object, and when a bitmap is given turns a 100 by 100
     * scaled version into PNG thumbData. The passed bitmap ends up recycled on both branches, so
     * callers must not use it afterwards.
     */
    private WXMediaMessage getWXMediaMessage(String title, String desc, WXMediaMessage.IMediaObject mediaObject, Bitmap bitmap) {
        WXMediaMessage mediaMessage = new WXMediaMessage();
        mediaMessage.mediaObject = mediaObject;
        mediaMessage.title = title;
        mediaMessage.description = desc;
        // 没有缩略图时不设置 thumbData
        if (bitmap != null) {
            Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 100, 100, true);
            if (thumb != bitmap) {
                bitmap.recycle();
            }
            mediaMessage.thumbData = bmpToByteArray(thumb, true);
        }
        return mediaMessage;
    }

    private byte[] bmpToByteArray(Bitmap bitmap, boolean recycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 does not change the bytes.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (recycle) {
            bitmap.recycle();
        }
        // The bytes are copied out before closing; closing a ByteArrayOutputStream has no effect,
        // so the catch is not expected to run.
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private String buildTransaction(final String type) {
        // For example, type "img" at time 12345 gives "img12345"; a null type gives just the time.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    private void shareToWX(String type, WXMediaMessage msg, boolean toFriend) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction(type);
        req.message = msg;
        if (toFriend) {
            req.scene = wx.toFriend;
        } else {
            req.scene = wx.toFriendCircle;
        }
        req.userOpenId = WX_APPID;
        api().sendReq(req);
    }

}
