/*
 * Static helpers that send server requests through a caller-supplied NetGo and keep results in
 * SpGo storage: SMS codes, avatar upload, personal-centre, home and business-school data, the
 * area-code list, version check, banners, token refresh and permission requests. Results come back
 * through Back.updateUi or Result callbacks. An avatar change runs commontChange (pick and
 * compress), then loadSingleImage (upload), then for type 1 changePersonalImage (save head_pic and
 * refresh personal data). The update*Data methods branch on net.isOnLine: online they fetch and
 * store JSON, and offline, or on noNetwork or error, they read the stored JSON back.
 */
package dream.style.zhenmei.util.play;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;

import dream.style.club.zm.com.Lin;
import dream.style.club.zm.com.My;
import dream.style.club.zm.com.Sim;
import dream.style.club.zm.data.AreaCodeBean;
import dream.style.club.zm.data.BannerBean;
import dream.style.club.zm.data.BusinessSchoolIndexBean;
import dream.style.club.zm.data.HomeBean;
import dream.style.club.zm.data.ImageFileBean;
import dream.style.club.zm.data.IntBean;
import dream.style.club.zm.data.NetGo;
import dream.style.club.zm.data.NullBean;
import dream.style.club.zm.data.PcInfoBean;
import dream.style.club.zm.data.RefreshTokenBean;
import dream.style.club.zm.data.SpGo;
import dream.style.club.zm.data.User;
import dream.style.club.zm.data.VersionBean;
import dream.style.club.zm.utils.GsonUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 网络数据请求超级工具类
 */
@SuppressWarnings({"FieldCanBeLocal", "WeakerAccess"})
public final class SuperNet {

    private static final String TAG = "SuperNet";

    // Sends the SMS code request, but returns without sending if SpGo already holds a verification
    // code for the number. On success the loading dialog is always closed in back.
    // On failure it is always closed in handle.
    public static void getCode(NetGo net, TextView phoneView, EditText etCode, TextView tvGetCode, String again, String type, String areaCode, Activity activity) {
        // The request is built inside the callback that Sim.checkTel calls with the phone string.
        Sim.checkTel(phoneView, phone -> {
            String verificationCode = SpGo.common().getVerificationCode(phone);
            if (!TextUtils.isEmpty(verificationCode)) {
                return;
            }
            NetGo.Param p = NetGo.Param.apply()
                    .add("mobile", phone)
                    .add("type", type)
                    .add("area_code", areaCode);
            // With no button, is_again is not sent at all; otherwise it is "1" when the button
            // text equals the retry label `again`, else "0".
            if (tvGetCode !=null){
                p.add("is_again", tvGetCode.getText().equals(again) ? "1" : "0");
            }
            // Shown before the request is sent so the user sees progress while it runs.
            LoadingDialog smsLoading = new LoadingDialog(activity);
            smsLoading.setLoadingText("请等待");
            smsLoading.show();
            NetGo.Listener l = new NetGo.Listener() {
                @Override
                public void back(Object data) {

                    smsLoading.close();
                    if (tvGetCode !=null) {
                        Sim.getCode(etCode, tvGetCode, 60, again);
                    }
                    if (data instanceof IntBean.DataBean) {
                        // The has_register flag is stored only for login-type requests; other
                        // types ignore it.
                        if ("login".equals(type)) {
                            int hasRegister = ((IntBean.DataBean) data).getHas_register();
                            SpGo.user().setIsNeedCodeToBind(hasRegister);
                        }
                            String verificationCode = SpGo.common().getVerificationCode(phone);
                            boolean b = TextUtils.isEmpty(verificationCode);

                    }
                }

                @Override
                public void error() {
                    super.error();
                }

                @Override
                protected void handle(String msg) {
                    super.handle(msg);
                    Lin.handle.toast(msg);
                    smsLoading.close();
                }
            };
            net.get("https://api.shop.example/api/v3_5/sms/send", IntBean.class, p, l);
        });
    }

    // Same SMS request without a loading dialog. Success goes to callBack and failure to
    // codeCallBack. Both must be non-null by the time their branch runs, because neither is
    // null-checked.
    public static void getCode(NetGo net, TextView phoneView, EditText etCode, TextView tvGetCode, String again, String type, String areaCode,boolean iExUser, View.OnClickListener callBack, GetCodeCallBack codeCallBack) {
        Sim.checkTel(phoneView, phone -> {
            String verificationCode = SpGo.common().getVerificationCode(phone);
            if (!TextUtils.isEmpty(verificationCode)) {
                return;
            }
            NetGo.Param p = NetGo.Param.apply()
                    .add("mobile", phone)
                    .add("type", type)
                    .add("area_code", areaCode);
            // Existing-user requests carry two extra fields, is_ex_user=1 and login=login.
            if (iExUser){
                p.add("is_ex_user","1");
                p.add("login","login");
            }
            if (tvGetCode !=null){
                p.add("is_again", tvGetCode.getText().equals(again) ? "1" : "0");
            }
            NetGo.Listener l = new NetGo.Listener() {
                @Override
                public void back(Object data) {
                    if (tvGetCode !=null) {
                        Sim.getCode(etCode, tvGetCode, 60, again);
                    }
                    if (data instanceof IntBean.DataBean) {
                        int hasRegister = ((IntBean.DataBean) data).getHas_register();
                        // The callback runs before has_register is stored, so anything it reads
                        // from SpGo still sees the previous flag. It receives phoneView only
                        // when has_register is 1, and null otherwise.
                        callBack.onClick(hasRegister == 1 ? phoneView : null);
                        SpGo.user().setIsNeedCodeToBind(hasRegister);
                        String verificationCode = SpGo.common().getVerificationCode(phone);
                        boolean b = TextUtils.isEmpty(verificationCode);
						
                    }
                }

                @Override
                protected void handle(String msg) {
                    super.handle(msg);
	                // Unlike the first overload, the message is not toasted here; it goes to the
	                // caller's failure callback.
	                codeCallBack.sendSMSFaile(msg);
                }
            };
            net.get("https://api.shop.example/api/v3_5/sms/send", IntBean.class, p, l);
        });
    }

	// Receives the failure message that the second getCode overload gets in handle.
	public interface GetCodeCallBack{
		void sendSMSFaile(String msg);
	}

    // Forwards Lin's PHOTO save flow to Result: the saved File on success, or the exception on
    // failure.
    public static void savePhoto(View view, Result result) {
        Lin.handle.open(new Lin.SaveListener(Lin.Who.PHOTO) {
            @Override
            protected void onError(Exception e) {
                result.onError(e);
            }

            @Override
            protected void onSuccess(File file) {
                result.onSuccess(file);
            }
        }, view);
    }

    // Type 1: the uploaded image URL is then written to the member profile before back is called.
    public static void changePersnalImage(NetGo net, int source, Back<String> back) {
        commontChange(1, net, source, back);
    }

    // Type 2: back receives the uploaded URL directly, with no profile update.
    public static void changeAnchorImage(NetGo net, int source, Back<String> back) {
        commontChange(2, net, source, back);
    }

    // The type value picks the branch taken in loadSingleImage.ending, so only 1 and 2 lead to a
    // back call.
    @SuppressWarnings("ConstantConditions")
    private static void commontChange(final int type, NetGo net, int source, Back<String> back) {
        // source 为 0 时拍照，否则从相册选择
        Lin.handle.open(new Lin.PhotoListener(source == 0 ? Lin.Who.CAMERA : Lin.Who.PHOTO) {
            @Override
            protected void photoPath(Bitmap photoBitmap, String photoPath) {
                File file = null;
                try {
                    // An empty path means only a bitmap was delivered, so it is compressed to a
                    // file instead of the path.
                    if (TextUtils.isEmpty(photoPath)) {
                        file = Lin.get.fileFromBitmapByCompression(photoBitmap);
                    } else {
                        file = Lin.get.fileFromPathByCompression(photoPath);
                    }
                } catch (IOException e) {
                    // An IOException leaves file null, which the check below turns into an empty
                    // result.
                    e.printStackTrace();
                }
                // With no file, back gets "" and no upload is attempted.
                if (file == null) {
                    Log.e(TAG, "图片文件不存在");
                    back.updateUi("");
                } else {
                    loadSingleImage(type, net, file, back);
                }
            }
        });
    }

    private static void loadSingleImage(int type, NetGo net, File file, Back<String> back, String... h) {
        List<File> photos = new ArrayList<>();
        photos.add(file);
        // A one-element array lets the anonymous listener's back store the URL that its ending
        // reads; it stays "" if no list arrives.
        final String[] url = {""};
        net.file("https://api.shop.example/api/v3_5/imgFile",
                ImageFileBean.class,
                NetGo.Param.apply().files("image[]", photos),
                new NetGo.Listener() {
                    @SuppressWarnings("unchecked")
                    @Override
                    public void back(Object data) {
                        if (data instanceof List<?>) {
                            // Only the first returned URL is used, since a single file is
                            // uploaded.
                            url[0] = ((List<ImageFileBean.DataBean>) data).get(0).getUrl();
                        }
                    }

                    @Override
                    public void ending() {
                        super.ending();
                        // For type 1 an empty URL reports "" instead of writing a blank head_pic;
                        // type 2 passes url[0] through even when it is "".
                        if (type == 1) {
                            if (TextUtils.isEmpty(url[0])) {
                                back.updateUi("");
                            } else {
                                changePersonalImage(net, url[0], back);
                            }
                        } else if (type == 2) {
                            back.updateUi(url[0]);
                        }
                    }
                });
    }

    /**
     * 只提供给更换个人头像时使用
     */
    public static void changePersonalImage(NetGo net, String url, Back<String> back) {
        // back.updateUi is reached only from this listener's back override, after the refresh
        // finishes, and it gets the uploaded URL, not the refreshed data.
        net.put("https://api.shop.example/api/v3_5/member",
                NullBean.class,
                NetGo.Param.apply().add("head_pic", url),
                new NetGo.Listener() {
                    @Override public void back(Object data) {
                        updatePersonalData(net, new Back<PcInfoBean.DataBean>() {
                            @Override protected void updateUi(PcInfoBean.DataBean data) {
                                back.updateUi(url);
                            }
                        });
                    }
                });
    }

    /**
     * 更新个人中心数据
     */
    @SuppressWarnings("WeakerAccess")
    public static void updatePersonalCenterInfo(NetGo net) {
        // A null Back is accepted here because both personal-data paths null-check back, so this
        // call only refreshes the stored copy.
        updatePersonalData(net, null);
    }

    /**
     * 从网络获取个人中心数据并更新本地数据
     *
     * @param net  请求用的
     * @param back 受更新用的！！！
     * @param <T>  受更新用的，请转换为 PcInfoBean.DataBean
     */
    private static <T> void getNetPclInfo(NetGo net, final Back<T> back) {
        // A successful response is written to SpGo before back runs; noNetwork and error fall back
        // to the stored copy.
        net.get("https://api.shop.example/api/v3_5/member/centerInfo",
                PcInfoBean.class,
                NetGo.Param.apply(),
                new NetGo.Listener() {
                    @SuppressWarnings("unchecked")
                    @Override public void back(Object data) {
                        if (data instanceof PcInfoBean.DataBean) {
                            PcInfoBean.DataBean pcInfo = (PcInfoBean.DataBean) data;
                            updateLocalPersonalInfo(pcInfo);
                            if (back != null) {
                                back.updateUi((T) pcInfo);
                            }
                        } else if (back != null) {
                            back.updateUi(null);
                        }
                    }

                    @Override protected void noNetwork() {
                        super.noNetwork();
                        getLocalPcInfo(back);
                    }

                    @Override public void error() {
                        super.error();
                        getLocalPcInfo(back);
                    }
                }
        );
    }

    /**
     * 获取本地个人信息
     *
     * @param back 受更新用
     * @param <T>  受更新用的
     */
    private static <T> void getLocalPcInfo(final Back<T> back) {
        User spUser = SpGo.user();
        String rawPcInfo = spUser.getPersonalCenterInfo();
        //noinspection unchecked
        T cast = (T) (TextUtils.isEmpty(rawPcInfo) ? null : GsonUtil.getInstance().fromJson(rawPcInfo, PcInfoBean.DataBean.class));
        if (back != null) {
            back.updateUi(cast);
        }
    }

    /**
     * 更新本地个人中心信息
     */
    public static void updateLocalPersonalInfo(PcInfoBean.DataBean pcInfo) {
        User spUser = SpGo.user();
        spUser.setIsEnterprise(pcInfo.getIs_enterprise());
        spUser.setInvitationCode(pcInfo.getNumber());
        // The id is stored as a string, e.g. 42 becomes "42".
        spUser.setUserId(pcInfo.getId() + "");
        spUser.setUserLevel(pcInfo.getLevel());
        spUser.setUserPortrait(pcInfo.getHead_pic());
        spUser.setUserName(pcInfo.getNickname());
        spUser.setUserPhone(pcInfo.getMobile());
        spUser.setUserPhoneAreaCode(pcInfo.getArea_code());
        spUser.setUserHasSetPsw(pcInfo.getHas_pwd());
        spUser.setUserHasSetPayPsw(pcInfo.getIs_set_pay_password());
        spUser.setPersonalCenterInfo(GsonUtil.getInstance().toJson(pcInfo));
        log("更新用户数据成功！");
    }

    // Reads the stored area-code JSON array and formats each entry as area, a space, "+" and the
    // code; for example area "A" with code "86" gives "A +86". Nothing stored gives an empty list.
    public static List<String> getAreaCodeList() {
        String areaCode = SpGo.common().getAreaCode();
        List<AreaCodeBean.DataBean> rawList = jsonToList(areaCode, AreaCodeBean.DataBean.class);
        return getListByString(rawList);
    }
    // Empty input gives an empty list. Otherwise the text must be a JSON array, since
    // getAsJsonArray throws on any other JSON kind, and each element is mapped to clazz.
    private static <T> List<T> jsonToList(String rawJson, Class<T> clazz) {
        if (TextUtils.isEmpty(rawJson)) {
            return new ArrayList<>();
        }
        List<T> list = new ArrayList<>();
        JsonElement jsonListElement = new JsonParser().parse(rawJson);
        JsonArray array = jsonListElement.getAsJsonArray();
        for (JsonElement e : array) {
            list.add(GsonUtil.getInstance().fromJson(e, clazz));
        }
        return list;
    }

    private static List<String> getListByString(List<AreaCodeBean.DataBean> rawList) {
        List<String> strings = new ArrayList<>();
        for (int i = 0; i < rawList.size(); i++) {
            String area_code =rawList.get(i).getArea_code();
            strings.add(rawList.get(i).getArea()+" +"+area_code);
        }
        return strings;
    }

    // Read once from My.DEBUG when the class initialises; it gates log.
    private static boolean DEBUG = My.DEBUG;

    private static void log(String msg) {
        if (DEBUG) {
            Log.e(TAG, msg);
        }
    }

    // Parses the stored personal-centre JSON without the empty-string check that getLocalPcInfo
    // performs.
    public static PcInfoBean.DataBean getPcInfoBean() {
        String pcInfoStr = SpGo.user().getPersonalCenterInfo();
        PcInfoBean.DataBean pcInfoBean =  GsonUtil.getInstance().fromJson(pcInfoStr,
                PcInfoBean.DataBean.class);
        return pcInfoBean;
    }

    // Single-method callback. Several methods take a raw Back, so the value type it receives is
    // not checked by the compiler.
    public static abstract class Back<T> {
        protected abstract void updateUi(final T data);
    }

    // Online state is sampled once per call, when the choice between network and stored data is
    // made.
    public static void updateSchoolData(NetGo net, Back back) {
        updateSchoolData(net, net.isOnLine(), back);
    }

    private static void updateSchoolData(NetGo net, boolean isOnLine, Back back) {
        if (isOnLine) {
            getNetSchoolData(net, back);
        } else {
            // The threshold only triggers a log line; the stored data is returned either way.
            if (SpGo.user().getHomeDataDtTime() > 2097151L) {
                log("需要更新数据啦，但是没有网络哦");
            }
            getLocalSchoolData(back);
        }
    }


    public static void updateHomeData(NetGo net, Back back) {
        updateHomeData(net, net.isOnLine(), back);
    }

    private static void updateHomeData(NetGo net, boolean isOnLine, Back back) {
        if (isOnLine) {
            getNetHomeData(net, back);
        } else {
            if (SpGo.user().getHomeDataDtTime() > 2097151L) {
                log("需要更新数据啦，但是没有网络哦");
            }
            getLocalHomeData(back);
        }
    }

    // Routes to the network or the stored personal data by current online state; back may be null.
    public static void updatePersonalData(NetGo net, Back back) {
        updatePersonalInfo(net, net.isOnLine(), back);
    }

    private static <T> void updatePersonalInfo(NetGo net, boolean isOnLine,final Back<T> back) {
        if (isOnLine) {
            getNetPclInfo(net, back);
        } else {
            if (SpGo.user().getPcDataDtTime() > 2097151L) {
                log("需要更新数据啦，但是没有网络哦");
            }
            getLocalPcInfo(back);
        }
    }

    private static void getLocalHomeData(Back back) {
        String homeRaw = SpGo.user().getHomeData();
        HomeBean.DataBean bean = TextUtils.isEmpty(homeRaw) ?
                null : GsonUtil.getInstance().fromJson(homeRaw, HomeBean.DataBean.class);
        if (back != null) {
            back.updateUi(bean);
        }
    }

    private static void getLocalSchoolData(Back back) {
        String schoolRaw = SpGo.user().getSchoolData();
        BusinessSchoolIndexBean.DataBean bean = TextUtils.isEmpty(schoolRaw) ?
                null : GsonUtil.getInstance().fromJson(schoolRaw, BusinessSchoolIndexBean.DataBean.class);
        if (back != null) {
            back.updateUi(bean);
        }
    }

    // Sends no parameters. Here back is called without a null check, so callers must pass one.
    private static void getNetSchoolData(NetGo net, final Back back) {
        net.get("https://api.shop.example/api/v3_5/business/centerInfo",
                BusinessSchoolIndexBean.class,
                null,
                new NetGo.Listener() {
                    @Override public void back(Object data) {
                        if (data instanceof BusinessSchoolIndexBean.DataBean) {
                            log("update school data");
                            // The real-name flag is true only when has_real_name_verify is exactly
                            // 1.
                            SpGo.user().setRealNameVerify(((BusinessSchoolIndexBean.DataBean) data).getHas_real_name_verify() == 1);
                            SpGo.user().setSchoolData(GsonUtil.getInstance().toJson(data));
                        } else {
                            // Data of any other shape is sent to back as null instead of the raw
                            // object.
                            data = null;
                        }
                        back.updateUi(data);
                    }

                    @Override protected void noNetwork() {
                        super.noNetwork();
                        getLocalSchoolData(back);
                    }

                    @Override public void error() {
                        super.error();
                        getLocalSchoolData(back);
                    }
                });
    }

    // Sends type=android. Only a HomeBean.DataBean is stored; anything else reaches back as null.
    private static void getNetHomeData(NetGo net, final Back back) {
        net.get("https://api.shop.example/api/v3_5/index",
                HomeBean.class,
                NetGo.Param.apply().add("type", "android"),
                new NetGo.Listener() {
                    @Override public void back(Object data) {
                        if (data instanceof HomeBean.DataBean) {
                            log("update home data");
                            SpGo.user().setHomeData(GsonUtil.getInstance().toJson(data));
                        } else {
                            data = null;
                        }
                        back.updateUi(data);
                    }

                    @Override protected void noNetwork() {
                        super.noNetwork();
                        getLocalHomeData(back);
                    }

                    @Override public void error() {
                        super.error();
                        getLocalHomeData(back);
                    }
                });
    }

    public static abstract class Result {
        protected abstract void onSuccess(final Object obj);
        protected abstract void onError(final Exception e);
    }

    // Default permission set used when questPermission receives none.
    static String[] base = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };
    public static void questPermission(Result result, String... permissions) {
        // A null or empty varargs array falls back to base.
        String[] permissionDatas = permissions == null || permissions.length == 0 ? base : permissions;
        Lin.handle.open(new Lin.PermissionListener() {
            @Override
            public void onSuccess() {
                result.onSuccess(null);
            }

            @Override
            public void handleDenied(List<String> denieds) {
                // The denied list is dropped; onError gets null, not an exception.
                result.onError(null);
            }
        }, permissionDatas);
    }

    // Does nothing when the debug flag is set. back gets the version only when the server level is
    // above the app version code: level 12 against 11 gives the bean, and 11 against 11 gives
    // null. Any other response shape makes no call.
    public static void checkVersion(NetGo net, Back back) {
        if (My.debug.NO_CHECK_VERSION) {
            return;
        }
        net.get("https://api.shop.example/api/v3_5/version",
                VersionBean.class,
                NetGo.Param.apply("type", "android"),
                new NetGo.Listener() {
                    @Override public void back(Object data) {
                        if (data instanceof VersionBean.DataBean) {
                            VersionBean.DataBean version = (VersionBean.DataBean) data;
                            if (version.getLevel() > My.config.appVersionCode) {
                                back.updateUi(version);
                            } else {
                                back.updateUi(null);
                            }
                        }
                    }
                });
    }

    // The caller's banner type is mapped through My.config before it is sent; back is called only
    // when a list comes back.
    public static void getBanner(NetGo net, int type, Back<List<BannerBean.DataBean>> back) {
        net.get("https://api.shop.example/api/v3_5/banner",
                BannerBean.class,
                NetGo.Param.apply("type", My.config.getMyTypeByAllBannerType(type)),
                new NetGo.Listener() {
                    @SuppressWarnings("unchecked")
                    @Override public void back(Object data) {
                        if (data instanceof List<?>) {
                            List<BannerBean.DataBean> list = (List<BannerBean.DataBean>) data;
                            back.updateUi(list);
                        }
                    }
                });
    }

    // When logged in, the refresh token is exchanged, and the new tokens plus the returned user
    // fields are stored. When not logged in, back gets "" at once.
    public static void updateToken(NetGo net, Back back) {
        if (SpGo.user().getIsLogin()) {
            net.put("https://api.shop.example/api/v3_5/refreshToken",
                    RefreshTokenBean.class,
                    NetGo.Param.apply().add("refresh_token", SpGo.user().getRefreshToken()),
                    new NetGo.Listener() {
                        @Override public void back(Object data) {
                            if (data instanceof RefreshTokenBean.DataBean) {
                                RefreshTokenBean.DataBean tokens = (RefreshTokenBean.DataBean) data;
                                log("更新token成功!!!!!!");
                                SpGo.user().saveToken("进入应用",
                                        tokens.getAccess_token(),
                                        tokens.getRefresh_token());
                                SpGo.user().setUserPhone(tokens.getMobile());
                                SpGo.user().setUserPhoneAreaCode(tokens.getArea_code());
                                SpGo.user().setUserId(tokens.getId() + "");
                                SpGo.user().setUserLevel(tokens.getLevel());
                                SpGo.user().setIsEnterprise(tokens.getIs_enterprise());
                            }
                        }

                        @Override protected void ending() {
                            super.ending();
                            // back is called in ending only if the user is still logged in, so
                            // back may never run.
                            if (SpGo.user().getIsLogin()) {
                                back.updateUi("");
                            }
                        }
                    });
        } else {
            back.updateUi("");
        }
    }

}
