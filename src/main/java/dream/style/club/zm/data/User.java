/*
 * Keeps the account state in the "User" preferences file through the Sp getters and setters, one
 * key per value. Login state depends on two keys together, IsLogin and AccessToken. Two of the
 * cached JSON strings also record when they were saved, so callers can judge their age.
 */
package dream.style.club.zm.data;

import android.app.Application;
import android.text.TextUtils;

/**
 * The logged-in user: tokens, profile fields and the cached home, school and personal-center JSON.
 * Each value lives under a fixed key; renaming a key loses what was saved before.
 */
public class User extends SpGo.Sp {

    /**
     * Package-private: instances come from SpGo.user(), which keeps a single one.
     */
    User(Application ac) {
        super(ac);
    }

    /**
     * Logout: everything goes except the chosen language, which belongs to the device.
     */
    public void clearAllData() {
        // Read before clear() because clear() removes this key as well; it is written back right
        // after.
        int language = getLocalLanguage();
        clear();
        setLocalLanguage(language);
        log("清除用户数据");
    }

    public void saveToken(String reason, String accessToken, String refreshToken) {
        setString("AccessToken", accessToken);
        setString("RefreshToken", refreshToken);
        // IsLogin follows the token: saving an empty or null access token logs the user out, and a
        // non-empty one logs the user in.
        setBoolean("IsLogin", !TextUtils.isEmpty(accessToken));
        log(reason + ": 保存token");
    }

    public String getAccessToken() {
        return getString("AccessToken");
    }

    public String getRefreshToken() {
        return getString("RefreshToken");
    }

    public boolean getIsLogin() {
        // Both must hold, the flag and a non-empty token, so a token erased on its own also reads
        // as logged out.
        return getBoolean("IsLogin") && !TextUtils.isEmpty(getAccessToken());
    }

    /**
     * Members are logged-in users above level 2, the level from which earnings are shown.
     */
    public boolean getIsMember() {
        // Example: logged in at level 3 gives true; level 2, or level 3 after logout, gives false.
        return getIsLogin() && getUserLevel() > 2;
    }

    public String getHomeData() {
        return getString("HomeData");
    }

    public void setHomeData(String json) {
        setString("HomeData", json);
        // The timestamp is saved together with the JSON, so getHomeDataDtTime can measure its age.
        setLong("HomeDataTime", System.currentTimeMillis());
    }

    /**
     * Milliseconds since the home data was last saved.
     */
    public long getHomeDataDtTime() {
        // Example: saved at 1,000 ms and read at 61,000 ms gives 60,000. If it was never saved,
        // the stored time is 0, so the result is the whole current time in ms.
        return System.currentTimeMillis() - getLong("HomeDataTime");
    }

    public String getPersonalCenterInfo() {
        return getString("PersonalCenterInfo");
    }

    public void setPersonalCenterInfo(String json) {
        setString("PersonalCenterInfo", json);
        setLong("PcDataTime", System.currentTimeMillis());
    }

    public long getPcDataDtTime() {
        // Same scheme as the home data; the stored time is 0 when never saved.
        return System.currentTimeMillis() - getLong("PcDataTime");
    }

    public String getSchoolData() {
        return getString("SchoolData");
    }

    public void setSchoolData(String json) {
        // No timestamp is kept for school data, so its age cannot be measured.
        setString("SchoolData", json);
    }

    public int getLocalLanguage() {
        // Reads 0 when never set.
        return getInt("LocalLanguage");
    }

    public void setLocalLanguage(int language) {
        setInt("LocalLanguage", language);
    }

    public String getUserId() {
        return getString("UserId");
    }

    public void setUserId(String id) {
        setString("UserId", id);
    }

    public int getUserLevel() {
        return getInt("UserLevel");
    }

    public void setUserLevel(int level) {
        setInt("UserLevel", level);
    }

    public String getUserPhone() {
        return getString("UserPhone");
    }

    public void setUserPhone(String phone) {
        setString("UserPhone", phone);
    }

    public String getUserPhoneAreaCode() {
        return getString("UserPhoneAreaCode");
    }

    public void setUserPhoneAreaCode(String areaCode) {
        setString("UserPhoneAreaCode", areaCode);
    }

    public void setUserName(String name) {
        setString("UserName", name);
    }

    public void setUserPortrait(String url) {
        setString("UserPortrait", url);
    }

    public void setInvitationCode(String code) {
        setString("InvitationCode", code);
    }

    public void setIsEnterprise(int isEnterprise) {
        setInt("IsEnterprise", isEnterprise);
    }

    public void setIsNeedCodeToBind(int hasRegister) {
        setInt("IsNeedCodeToBind", hasRegister);
    }

    public void setRealNameVerify(boolean verified) {
        setBoolean("RealNameVerify", verified);
    }

    public boolean isUserHasSetPsw() {
        return getBoolean("HasSetPsw");
    }

    /**
     * The server flag is 1 when a login password exists.
     */
    public void setUserHasSetPsw(int hasPwd) {
        setBoolean("HasSetPsw", hasPwd == 1);
    }

    public boolean isUserHasSetPayPsw() {
        return getBoolean("HasSetPayPsw");
    }

    public void setUserHasSetPayPsw(int hasPayPwd) {
        // Same rule as setUserHasSetPsw: only 1 gives true.
        setBoolean("HasSetPayPsw", hasPayPwd == 1);
    }
}
