package dream.style.zhenmei;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import dream.style.club.zm.data.SpGo;
import dream.style.zhenmei.login.PswLoginActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.chat.EChatStubServer;
import stub.shop.ShopServer;

/** Job tests run the app against the stand-in shop and chat servers, started fresh for each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /** Member 1001 of the seed: password and pay password 123456. */
    protected static final String MOBILE = "13800000001";
    protected static final String PASSWORD = "123456";
    protected ShopServer shop;

    @Before
    public void startServers() throws Exception {
        // SpGo keeps the first test's preferences in a static: each test starts logged out
        SpGo.user().clearAllData();
        SpGo.common().clear();
        shop = ShopServer.start(0);
        shop.setShipDelaySeconds(0);
        shop.setChatUrl(EChatStubServer.start());
        System.setProperty("zhenmei.server", shop.baseUrl());
    }

    @After
    public void stopServers() throws Exception {
        // requests a test left running end here, not as errors in the next test's setup
        settle();
        // the screens of a test are never destroyed; like the end of the app's process, none stays subscribed
        java.lang.reflect.Field subscribers = EventBus.class.getDeclaredField("typesBySubscriber");
        subscribers.setAccessible(true);
        for (Object subscriber : new java.util.ArrayList<>(((java.util.Map<?, ?>) subscribers.get(EventBus.getDefault())).keySet())) {
            EventBus.getDefault().unregister(subscriber);
        }
        System.clearProperty("zhenmei.server");
        shop.stop();
        EChatStubServer.stop();
    }

    /** Runs the main looper until the condition holds (requests answer on OkHttp threads). */
    protected static void waitUntil(BooleanSupplier condition) {
        for (int i = 0; i < 1500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Until no request has been running for ten rounds of the main looper. */
    protected static void settle() {
        int[] quiet = {0};
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            quiet[0] = com.lzy.okgo.OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0 ? quiet[0] + 1 : 0;
            return quiet[0] >= 10;
        });
    }

    /** Logs in as the user does: the password login screen, phone and password, the login button. */
    protected static void login(String mobile, String password) {
        PswLoginActivity activity = Robolectric.buildActivity(PswLoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_phone)).setText(mobile);
        ((EditText) activity.findViewById(R.id.et_psw)).setText(password);
        activity.findViewById(R.id.btn_main).performClick();
        waitUntil(() -> SpGo.user().getIsLogin());
    }
}
