/*
 * Wraps the inherited string and long accessors with fixed keys for the area-code JSON, tab,
 * region, country and ChinaCity values, and keeps verification codes per mobile number.
 * setVerificationCode stores the code under mobile + "CODE" and the current time under mobile +
 * "TIME". getVerificationCode reads both and returns the code only within 60 seconds of that save.
 */
package dream.style.club.zm.data;

import android.app.Application;

import dream.style.club.zm.com.My;

public class Common extends SpGo.Sp {
    private String mac;

    Common(Application ac) {
        super(ac);
    }

    public String getAreaCode() {
        return getString("AreaCode");
    }

    /**
     * The area-code list JSON, stored under "AreaCode".
     */
    public void setAreaCode(String areaCodeJson) {
        setString("AreaCode", areaCodeJson);
        log("存放地区码成功");
    }

    public CharSequence getTab() {
        return getString("Tab");
    }

    public void setTab(String tab) {
        setString("Tab", tab);
    }

    public CharSequence getRegion() {
        return getString("Region");
    }

    public void setRegion(String region) {
        setString("Region", region);

    }

    public CharSequence getCountry() {
        return getString("Country");
    }

    public void setCountry(String country) {
        setString("Country", country);
    }


    public void setChinaCity(String city) {
        setString("ChinaCity", city);
    }

    public String getChinaCity() {
        return getString("ChinaCity");
    }

    /**
     * 按手机号存放验证码，并记录时间
     */
    void setVerificationCode(String mobile, String code) {
        setString(mobile + "CODE", code);
        saveCurrentTimeMillis(mobile + "TIME");

    }

    /**
     * 获取验证码，并取得距离获取验证码的时间差
     * 如果超过60秒则返回空字符串
     *
     * @return 如果验证码未超时，则返回该手机号的验证码
     * 否则：返回“”
     */
    public String getVerificationCode(String mobile) {
        // Starts as "", so a null mobile and an expired code both return an empty string.
        String verificationCode = "";
        boolean intervalLong = false;
        if (mobile != null) {
            long currentTimeMillis = System.currentTimeMillis();
            long lastTimeMillis = getLastTimeMillis(mobile + "TIME");
            // Example: saved at 1000000 ms and read at 1061000 ms gives 61000 > 60000, so "" is
            // returned; a read exactly 60000 ms later still returns the code because the test is
            // strict.
            if (currentTimeMillis - lastTimeMillis > 60 * 1000) {
                intervalLong = true;
            }
            if (!intervalLong) {
                //验证码在60秒内有效
                boolean mobileTime = My.DEBUG;
                verificationCode = getString(mobile + "CODE");
            }
        }
        return verificationCode;
    }

    private void saveCurrentTimeMillis(String key) {
        setLong(key, System.currentTimeMillis());

    }

    private void clearCurrentTimeMillis(String key) {
        setLong(key, 0L);


    }

    long getLastTimeMillis(String key) {
        return getLong(key);
    }
}
