/*
 * Converts second or millisecond counts into display strings, either with Chinese unit labels or
 * as zero-padded fields. It also formats the current date and epoch-second timestamps with
 * SimpleDateFormat and computes midnight timestamps at a fixed UTC+8 offset; all methods are
 * static and share no state.
 */
package dream.style.zhenmei.util.play;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    /**
     * 将秒数转换为xx天xx时xx分xx秒
     * @param time 秒数
     */
    public static String toDhmsStyle(long time) {
        // Example: 90061 gives day 1, hour 1, minute 1, second 1, so the result is "1天1時1分1秒".
        // Leading zero units are dropped, so 61 gives "1分1秒".
        long day = time / (24 * 3600), hour = time % (24 * 3600) / 3600, minute = time % 3600 / 60, second = time % 60;
        return day > 0 ? day + "天" + hour + "時" + minute + "分" + second + "秒"
                : hour > 0 ? hour + "時" + minute + "分" + second + "秒"
                : minute > 0 ? minute + "分" + second + "秒"
                : second + "秒";
    }
    /**
     * 将秒数转换为时、分、秒三段，每段补零到两位
     */
    //只能转化int及以下的数据类型
    public static String[] formatLongToTimeStr(Long l) {
        int hour = 0;
        int minute = 0;
        int second = 0;
        // Hours are not capped at 24: 90000 seconds ends as hour 25 and minute 0.
        second = l.intValue();
        if (second >= 60) {
            minute = second / 60;         //取整
            second = second % 60;         //取余
        }
        if (minute >= 60) {
            hour = minute / 60;
            minute = minute % 60;
        }
        String[] strings = new String[3];
        strings[0] = String.valueOf(hour);
        strings[1] = String.valueOf(minute);
        strings[2] = String.valueOf(second);
        // Example: 3725 gives minute 62 and second 5, then hour 1 and minute 2, so the result is
        // "01","02","05".
        if (strings[0].length() == 1)
            strings[0] = appendZero(strings[0], 2);
        if (strings[1].length() == 1)
            strings[1] = appendZero(strings[1], 2);
        if (strings[2].length() == 1)
            strings[2] = appendZero(strings[2], 2);

        return strings;
    }

    /**
     * @param source 需要补零的源数据
     * @param length 需要length格式的数据
     */
    private static String appendZero(String source, int length) {
        // When source is already at least length long, no zeros are added.
        int i = length - source.length();
        StringBuilder builder = new StringBuilder();
        for (int j = 0; j < i; j++) {
            builder.append("0");
        }
        return builder.toString() + source;
    }


    // 获取当前系统时间
    public static String getLocalDate() {
        Date date = new Date();
        SimpleDateFormat simpl = new SimpleDateFormat("yyyy年MM月");
        return simpl.format(date);
    }
    // 获取当前系统时间
    public static String getLocalYear() {
        Date date = new Date();
        SimpleDateFormat simpl = new SimpleDateFormat("yyyy");
        return simpl.format(date);
    }
    /**
     * duration is in milliseconds. Example: 125000 gives "2" then "02" minutes and 5000 ms gives
     * "5" then "05", so the result is "02:05". Minutes above 99 keep all their digits.
     */
    public static String videoTime(long duration) {
        String minutes = duration / (1000 * 60) + "";
        int second = (int) (duration % (1000 * 60));
        String seconds = second / 1000 + "";
        if (minutes.length() < 2) {
            minutes = "0" + minutes;
        }
        if (seconds.length() < 2) {
            seconds = "0" + seconds;
        }
        return minutes + ":" + seconds;
    }


    /**
     * 获取当天零点（东八区）的毫秒时间戳
     */
    public static long today(){
        long timestamp = System.currentTimeMillis();
        // Example: 20:00 UTC is 04:00 in UTC+8. Adding 8 hours leaves a remainder of 4 hours in
        // the day, and subtracting it gives 16:00 UTC, which is midnight in UTC+8.
        return timestamp - (timestamp + 8*3600*1000)%(60*60*24*1000);
    }
    /**
     * 获取明天零点（东八区）的毫秒时间戳
     */
    public static long tomorrow(){
        return today() + 24*60*60*1000L;
    }
    public static String getDateToString(long times,String rule) {
        // times is in epoch seconds; the 1000L multiplier keeps the product in long.
        Date d = new Date(times * 1000L);
        SimpleDateFormat sf = new SimpleDateFormat(rule, Locale.getDefault());
        return sf.format(d);
    }
}
