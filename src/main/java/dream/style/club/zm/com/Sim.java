/*
 * Validates phone, code and password fields and hands the trimmed text to a listener callback,
 * toasting the field hint or a message on the first failed check. Also measures the display width
 * of strings, ignores repeated clicks, and runs a resend countdown on a background thread that
 * posts each tick back through a Handler to update a label.
 */
package dream.style.club.zm.com;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import dream.style.club.zm.base.BaseActivity;

@SuppressWarnings("ALL")
public class Sim {
	private static String textOf(TextView v){
		return v.getText().toString().trim();
	}
	private static String hintOf(TextView v){
		return v.getHint().toString();
	}
	private static void toast(String msg){
		Lin.handle.toast(msg);
	}

	private static long lastClickTime;
	/**
	 * Runs the listener only if more than 500 ms passed since the previous call; the timestamp is
	 * shared by every view and updated even for ignored clicks, so taps at 0, 300 and 700 ms fire
	 * only the first.
	 */
	public static void quickClick(View v, View.OnClickListener l){
		if(System.currentTimeMillis() - lastClickTime > 500)l.onClick(v);
		lastClickTime = System.currentTimeMillis();
	}

	/**
	 * Rejects empty text by toasting the hint, and text shorter than minLimit when minLimit is
	 * positive; otherwise passes the trimmed text on.
	 */
	public static void ifNoNull(BaseActivity activity, EditText et, int minLimit, SListener listener){
		String data = textOf(et);
		if(TextUtils.isEmpty(data)){
			toast(hintOf(et));
			return;
		}
		if(minLimit > 0 && data.length() < minLimit){
			toast("长度必须大于1" + minLimit);
			return;
		}
		listener.todoTask(data);
	}

	/**
	 * Passes the trimmed number on only if it is 11 digits starting with 1; empty input toasts the
	 * hint.
	 */
	public static void checkTel(TextView tv, SListener listener){
		String tel = textOf(tv);
		if("".equals(tel)){
			toast(hintOf(tv));
			return;
		}
		if(noSimplePhone11(tel)){
			toast("无效的手机号码");
			return;
		}
		listener.todoTask(tel);
	}

	/**
	 * Counts width per UTF-16 index: code points 0 to 255 add 1, others 2, so "ab中" gives 4. A
	 * surrogate pair adds 2 at its high half and 2 again at its low half, 4 in all.
	 */
	public static int getWordCount(String s)
	{
		int length = s.length();
		int worldCount = 0;

		for(int i = 0; i<length; i++){
			int cp = codePointAt(s, i);
			if (cp >= 0x00 && cp <= 0xff)
				worldCount += 1;
			else
				worldCount += 2;
		}
		return worldCount;
	}

	private static final int MIN_SUPPLEMENTARY_CODE_POINT = 0x010000;

	/**
	 * Joins a high surrogate with the following low surrogate; a lone or final high surrogate, or
	 * any other char, is returned as its own value.
	 */
	private static int codePointAt(CharSequence s, int index) {
		char c1 = s.charAt(index);
		if (isHighSurrogate(c1) && ++index < s.length()) {
			char c2 = s.charAt(index);
			if (isLowSurrogate(c2)) {
				return toCodePoint(c1, c2);
			}
		}
		return c1;
	}

	/**
	 * The constant term removes both surrogate bases and adds 0x10000, so D800 with DC00 gives
	 * 0x10000.
	 */
	private static int toCodePoint(char high, char low) {
		return ((high << 10) + low) + (MIN_SUPPLEMENTARY_CODE_POINT
				- (MIN_HIGH_SURROGATE << 10)
				- MIN_LOW_SURROGATE);
	}

	private static final char MAX_HIGH_SURROGATE = '\uDBFF';
	private static final char MAX_LOW_SURROGATE  = '\uDFFF';
	private static final char MIN_HIGH_SURROGATE = '\uD800';
	private static final char MIN_LOW_SURROGATE  = '\uDC00';

	// True for a UTF-16 high-surrogate code unit.
	private static boolean isHighSurrogate(char ch) {
		return ch >= MIN_HIGH_SURROGATE && ch < MIN_LOW_SURROGATE;
	}

	// True for a UTF-16 low-surrogate code unit.
	private static boolean isLowSurrogate(char ch) {
		return ch >= MIN_LOW_SURROGATE && ch < (MAX_LOW_SURROGATE + 1);
	}

	/**
	 * Counts each char from U+0391 to U+FFE5 as 2 and any other as 1, matching one char at a time
	 * with a regex, so "a中" gives 3.
	 */
	public static int length(String value) {
		int valueLength = 0;
		String chinese = "[\u0391-\uFFE5]";
		for (int i = 0; i < value.length(); i++) {
			String temp = value.substring(i, i + 1);
			if (temp.matches(chinese)) {
				valueLength += 2;
			} else {
				valueLength += 1;
			}
		}
		return valueLength;
	}

	/**
	 * Returns true for an invalid number: null, not starting with 1, length other than 11, or any
	 * non-digit.
	 */
	private static boolean noSimplePhone11(String phone){
		if(phone == null)return true;
		boolean result;
		if(phone.startsWith("1") && phone.length() == 11){
			if(isNumber(phone)){
				result = false;
			} else result = true;
		}else result = true;
		return result;
	}

	private static boolean isNumber(char a) {
		if (a >= '0' && a <= '9') {
			return true;
		}else{
			return false;
		}
	}

	/**
	 * An empty string counts as numeric since the loop never runs; here it is only reached with 11
	 * chars.
	 */
	private static boolean isNumber(String b) {
		boolean isnumber = true;
		int len = b.length();
		for (int i = 0; i < len; i++) {
			if (!isNumber(b.toCharArray()[i])) {
				isnumber = false;
				break;
			}
		}
		return isnumber;
	}

	private interface TimeTask{
		void process(int time);
	}

	/**
	 * get code times
	 * @param et tel input
	 * @param tv get code
	 * @param time countdown
	 * @param resendLabel get code again
	 */
	public static void getCode(EditText et, TextView tv, int time, String resendLabel){
		// Clears the given input and disables the label until the countdown reaches zero.
		et.setText("");
		tv.setEnabled(false);
		Sim.setTimetask(1000 * time, 1000, new Sim.TimeTask() {
			@Override
			public void process(int time) {
				// Ticks carry remaining milliseconds; at zero the label shows resendLabel alone
				// and is enabled again, below 10 it is zero-padded, so 60 seconds shows (59) down
				// to (01) and then the plain label.
				time = time /1000;
				if(time == 0){
					tv.setTextColor(Color.parseColor("#ffe60021"));
					tv.setText(resendLabel);
					tv.setEnabled(true);
				}else if(time < 10){
					tv.setTextColor(Color.parseColor("#999999"));
					tv.setText(resendLabel+"(0" + time + ")");
				}else {
					tv.setTextColor(Color.parseColor("#999999"));
					tv.setText(resendLabel+"(" + time + ")");
				}
			}
		});
	}

	/**
	 * Checks only that the number is non-empty and starts with 1, then that the code is non-empty,
	 * before passing both on.
	 */
	public static void setTelTask(BaseActivity activity, TextView et, TextView key, SSListener listener){
		String tel = textOf(et);
		if("".equals(tel)){
			toast(hintOf(et));
			return;
		}
		if(!tel.startsWith("1")){
			toast("非法的手机号码");
			return;
		}
		String code = textOf(key);
		if("".equals(code)){
			toast(hintOf(key));
			return;
		}
		listener.todoTask(tel, code);
	}

	/**
	 * The new password must be non-empty, at least lessLimit chars long and equal to the
	 * confirmation.
	 */
	public static void setPswTask(BaseActivity activity, EditText firstPsw, EditText againPsw, int lessLimit, SListener listener){
		String nPsw = textOf(firstPsw);
		if("".equals(nPsw)){
			toast(hintOf(firstPsw));
			return;
		}
		if(nPsw.length() < lessLimit){
			toast("密码至少为" + lessLimit + "位");
			return;
		}
		String comPsw = textOf(againPsw);
		if(!nPsw.equals(comPsw)){
			toast("两次输入的密码不一致");
			return;
		}
		listener.todoTask(nPsw);
	}

	/**
	 * Requires the old password, then applies the single-password checks; a confirmation mismatch
	 * is reported before a new password equal to the old one.
	 */
	public static void setPswTask(BaseActivity activity, EditText oPsw, EditText firstPsw, EditText againPsw, int lessLimit, SSListener listener){
		String nOldPsw = textOf(oPsw);
		if("".equals(nOldPsw)){
			toast(hintOf(oPsw));
			return;
		}
		String nPsw = textOf(firstPsw);
		if("".equals(nPsw)){
			toast(hintOf(firstPsw));
			return;
		}
		if(nPsw.length() < lessLimit){
			toast("密码至少为" + lessLimit + "位");
			return;
		}
		String comPsw = textOf(againPsw);
		if(!nPsw.equals(comPsw)){
			toast("两次输入的密码不一致");
			return;
		}

		if(nPsw.equals(nOldPsw)){
			toast("新旧密码不能相同");
			return;
		}
		listener.todoTask(nOldPsw, nPsw);
	}

	/**
	 * The Handler is built when the Runnable is constructed, on the calling thread, so that thread
	 * needs a Looper and process runs there, not on the worker. The worker sleeps stepMillis,
	 * subtracts it, clamps at zero and posts a tick until zero; with allTime zero or less no tick
	 * is sent.
	 */
	private static void setTimetask(int allTime, int stepMillis, TimeTask timeTask){
		Thread countdownThread =  new Thread(new Runnable() {
			Handler handler = new Handler(){
				@Override
				public void handleMessage(final Message msg) {
					if(msg.what==0){
						timeTask.process(time);
					}
				}
			};
			int time;

			@Override
			public void run() {
				time = allTime;
				if(time<0){
					time = 0;
				}
				while (time!=0) {
					try {
						Thread.sleep(stepMillis);
						time -= stepMillis;
						if(time<0){
							time=0;
						}
						handler.sendEmptyMessage(0);
					} catch (final InterruptedException e) {
					}
				}
			}
		});
		countdownThread.start();
	}

	/**
	 * Receives two validated strings: number and code, or old and new password.
	 */
	public interface SSListener{
		void todoTask(String tel, String subStr);
	}

	public static abstract class EtListener implements SListener{
		public void todoTask(String sub){onOK(sub);}
		public abstract void onOK(String data);
	}

	public interface SListener{
		void todoTask(String sub);
	}
}
