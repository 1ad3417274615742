/*
 * Launches the app from the launcher intent, waits for the loading screen to start its next
 * screen, and starts MainActivity with that intent. It then prints the visible texts of the tab
 * bar, the home list and the goods list, and draws the whole window into a PNG file. Because it
 * extends AppTestBase, the servers are fresh and the user starts logged out.
 */
package dream.style.zhenmei;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dream.style.zhenmei.main.LoadActivity;
import dream.style.zhenmei.main.MainActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as its users do, against the stand-in servers: MyApp, LoadActivity from the launcher, then MainActivity.
 * Prints the main screen and saves it to target/main-screen.png. Run: mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {

    /**
     * Depth-first in child order, this collects the text of each shown, non-empty TextView into
     * out. It returns out, so a call can start from a new list.
     */
    static List<String> texts(View view, List<String> out) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    @Test
    public void start() throws Exception {
        System.out.println("shop server " + shop.baseUrl());
        LoadActivity load = Robolectric.buildActivity(LoadActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        // A one-slot array lets the lambda keep the intent. getNextStartedActivity consumes the
        // intent it returns, so it is asked again only while the slot is still empty.
        Intent[] main = new Intent[1];
        waitUntil(() -> {
            // Each check advances the main looper by 500ms of virtual time, so timed work on the
            // loading screen gets to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return main[0] != null || (main[0] = shadowOf(load).getNextStartedActivity()) != null;
        });
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main[0]).setup().get();
        // Waits until the goods list exists and has laid out at least one row.
        waitUntil(() -> activity.findViewById(R.id.view_pager_recyclerview) != null && ((RecyclerView) activity.findViewById(R.id.view_pager_recyclerview)).getChildCount() > 0);
        RecyclerView goods = activity.findViewById(R.id.view_pager_recyclerview);
        // Two more seconds of looper time before the screen is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        System.out.println("Main screen: " + activity.getClass().getName());
        System.out.println("Tabs: " + texts(activity.findViewById(R.id.rv), new ArrayList<>()));
        List<String> home = texts(activity.findViewById(R.id.base_recyclerview), new ArrayList<>());
        // Output is capped at the first 30 texts here and 12 below; using min keeps subList from
        // throwing on shorter lists.
        System.out.println("Home page: " + home.subList(0, Math.min(30, home.size())));
        List<String> recommended = texts(goods, new ArrayList<>());
        System.out.println("Recommended goods: " + recommended.subList(0, Math.min(12, recommended.size())));

        View decor = activity.getWindow().getDecorView();
        // The window is laid out at exactly 1080 by 1920 pixels, so the image does not depend on
        // the default display size; the NATIVE graphics mode makes the draw produce real pixels.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // The quality argument is ignored for PNG, which is lossless.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        // The path is relative, so the file lands under the working directory of the test run, and
        // target must already exist there.
        File file = new File("target/main-screen.png");
        Files.write(file.toPath(), png.toByteArray());
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }
}
