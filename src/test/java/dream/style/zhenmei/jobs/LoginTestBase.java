package dream.style.zhenmei.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import dream.style.club.zm.data.SpGo;
import dream.style.zhenmei.AppTestBase;
import dream.style.zhenmei.R;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Shared steps of the login job tests. */
abstract class LoginTestBase extends AppTestBase {
    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The dialog fragment of that class the screen shows, or null. */
    static <T extends Fragment> T shown(FragmentActivity screen, Class<T> dialog) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (dialog.isInstance(f)) {
                return dialog.cast(f);
            }
        }
        return null;
    }

    /** Drops the screens and requests started so far (permission requests, the request to WeChat). */
    static void drainStarted() {
        while (nextStarted() != null) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Opens the screen the last click started, checking that it is the expected one. */
    static <T extends Activity> T follow(Class<T> screen) {
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = nextStarted();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Clicks, then idles so that ButterKnife's debounce lets the next click through. */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** LoginHelper lets one screen change through a second: wait that long before a click that goes through it. */
    static void clickAfterDebounce(Activity activity, int id) throws InterruptedException {
        Thread.sleep(1100);
        click(activity, id);
    }

    /** Asks for an SMS code on the screen and types the one the server issued. */
    void getCode(Activity activity, String mobile) {
        click(activity, R.id.tv_get_code);
        waitUntil(() -> shop.lastSmsCode(mobile) != null && !activity.findViewById(R.id.tv_get_code).isEnabled());
        type(activity, R.id.et_code, shop.lastSmsCode(mobile));
    }

    static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** A request straight to the shop server: its envelope. */
    JsonObject api(String method, String path, String token, String form) throws IOException {
        boolean query = method.equals("GET");
        HttpURLConnection c = (HttpURLConnection) new URL(shop.baseUrl() + "/api/v3_5" + path
                + (query && form != null ? "?" + form : "")).openConnection();
        c.setRequestMethod(method);
        if (token != null) {
            c.setRequestProperty("Authorization", "Bearer " + token);
        }
        if (!query && form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
            return JsonParser.parseString(s.useDelimiter("\\A").next()).getAsJsonObject();
        }
    }

    /** The member the app's stored token belongs to, asked of the server. */
    int loggedInMember() throws IOException {
        return loggedInMember(SpGo.user().getAccessToken());
    }

    /** The status a request without a token gets. */
    int status(String method, String path, String form) {
        try {
            return api(method, path, null, form).get("status").getAsInt();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    int loggedInMember(String token) throws IOException {
        JsonObject info = api("GET", "/member/centerInfo", token, null);
        assertEquals(200, info.get("status").getAsInt());
        return info.getAsJsonObject("data").get("id").getAsInt();
    }
}
