/*
 * Gathers app-wide helpers behind two singletons. handle keeps the live BaseActivity screens and
 * runs UI work from whichever one is current: toasts, launches, camera, album, permission requests
 * and saving a view as an image. get answers version, date and upload-file questions. Photo and
 * permission requests take two steps: open stores the listener and starts the request, then the
 * matching onActivityResult or onRequestPermissionsResult, which screens must forward, takes the
 * listener back, clears it and reports. decode samples large images down, and
 * fileFromBitmapByCompression shrinks them to an upload size.
 */
package dream.style.club.zm.com;

import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import dream.style.club.zm.base.BaseActivity;
import dream.style.club.zm.base.BaseDialog;
import dream.style.club.zm.data.NetGo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * App-wide helper hub. init(Application) must run before BaseApp.onCreate calls onCreate(); after
 * that handle follows the BaseActivity stack (the last resumed one is the current screen) and get
 * answers app and file questions.
 */
public final class Lin {
    /**
     * Request codes that tag this class's own camera, album and permission requests, so the result
     * handlers ignore results they did not start.
     */
    private static final int REQUEST_CAMERA = 0x4C01;
    private static final int REQUEST_PHOTO = 0x4C02;
    private static final int REQUEST_PERMISSION = 0x4C03;
    /** Longest side of a picked photo, in pixels. */
    private static final int MAX_SIDE = 1280;
    /** Upload files are recompressed until they fit this size. */
    private static final int MAX_BYTES = 300 * 1024;

    /**
     * toast and packageInfo check this for null; every other user of it assumes init has already
     * run.
     */
    private static Application app;
    public static final Handle handle = new Handle();
    public static final Get get = new Get();

    private Lin() {
    }

    public static void init(Application application) {
        app = application;
    }

    public static Application app() {
        return app;
    }

    /**
     * Runs onConfigurationChanged once with the configuration the app starts with.
     */
    public static void onCreate() {
        handle.onConfigurationChanged(app.getResources().getConfiguration());
    }

    public enum Who {PHOTO, CAMERA}

    /**
     * PHOTO saves into the pictures folder, CAMERA into the camera (DCIM) folder.
     */
    public static abstract class SaveListener {
        private final Who who;

        public SaveListener(Who who) {
            this.who = who;
        }

        protected abstract void onError(Exception e);

        protected abstract void onSuccess(File file);
    }

    /**
     * CAMERA takes a picture, PHOTO picks one from the album. photoPath gets the bitmap and, for a
     * local file, its path ("" otherwise).
     */
    public static abstract class PhotoListener {
        private final Who who;

        public PhotoListener(Who who) {
            this.who = who;
        }

        protected abstract void photoPath(Bitmap bitmap, String path);
    }

    public interface PermissionListener {
        void onSuccess();

        void handleDenied(List<String> denied);
    }

    public static final class Handle {
        /**
         * Weak references, so a screen destroyed without removeActivity is not kept alive. Cleared
         * entries are pruned in removeActivity and skipped by current().
         */
        private final List<WeakReference<BaseActivity>> stack = new ArrayList<>();
        /**
         * Main-thread handler that toast uses to move calls made on other threads.
         */
        private final Handler main = new Handler(Looper.getMainLooper());
        /**
         * uptimeMillis of a pending first back press, or 0 when none is pending.
         */
        private long lastBackTime;
        /**
         * The last toast shown, cancelled before the next one so messages replace each other
         * instead of queuing.
         */
        private Toast toast;
        /**
         * Held from open until the result arrives. Only one listener of each kind is tracked, so a
         * later open replaces an earlier one.
         */
        private PhotoListener photoListener;
        private PermissionListener permissionListener;

        private Handle() {
        }

        /**
         * Also gives the screen its NetGo.
         */
        public void addActivity(BaseActivity activity) {
            stack.add(new WeakReference<>(activity));
            // A screen that already has a NetGo keeps it.
            if (activity.net() == null) activity.addNet(new NetGo(activity));
        }

        public void updateActivity(BaseActivity activity) {
            // Remove-then-add moves the screen to the top so current() returns it, and drops any
            // duplicate entries on the way.
            removeActivity(activity);
            stack.add(new WeakReference<>(activity));
        }

        public void removeActivity(BaseActivity activity) {
            // Walks backward so removing an entry does not skip the next one; entries whose screen
            // has been collected are dropped too.
            for (int i = stack.size() - 1; i >= 0; i--) {
                BaseActivity a = stack.get(i).get();
                if (a == null || a == activity) stack.remove(i);
            }
        }

        private BaseActivity current() {
            // Newest first, skipping collected and finishing screens; null when no live screen is
            // left.
            for (int i = stack.size() - 1; i >= 0; i--) {
                BaseActivity a = stack.get(i).get();
                if (a != null && !a.isFinishing()) return a;
            }
            return null;
        }

        public void onConfigurationChanged(Configuration config) {
            DisplayMetrics dm = app.getResources().getDisplayMetrics();
            My.screen.attr(dm.widthPixels, dm.heightPixels, dm.density);
        }

        /**
         * Drops every screen reference and both pending listeners, so a late result reaches
         * nobody.
         */
        public void onTerminate() {
            stack.clear();
            photoListener = null;
            permissionListener = null;
        }

        /**
         * A dialog that had an input open leaves the keyboard up; close it with the dialog.
         */
        public void onDismiss(BaseDialog dialog) {
            View view = dialog.getView();
            if (view == null) return;
            InputMethodManager imm = (InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        public void toast(String msg) {
            // Empty text or no app means no toast; nothing is kept for later.
            if (TextUtils.isEmpty(msg) || app == null) return;
            // Toasts are made on the main thread; a call from another thread is reposted there and
            // runs later.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                main.post(() -> toast(msg));
                return;
            }
            if (toast != null) toast.cancel();
            toast = Toast.makeText(app, msg, Toast.LENGTH_SHORT);
            toast.show();
        }

        /**
         * Double back to exit: true for a press that is the first within intervalMs (the caller
         * then asks for a second one), false for the confirming press.
         */
        public boolean onBackPressed(int intervalMs) {
            // With intervalMs 2000, a press at 10000 stores 10000 and returns true. A press at
            // 11500 is within 2000, so it returns false and resets to 0. A press at 13000 instead
            // would count as a new first press and store 13000.
            long now = SystemClock.uptimeMillis();
            boolean first = lastBackTime == 0 || now - lastBackTime > intervalMs;
            lastBackTime = first ? now : 0;
            return first;
        }

        public void launchAc(Class<? extends Activity> target, boolean finishCurrent) {
            Activity current = current();
            // With no live screen the application context starts the activity, which needs
            // FLAG_ACTIVITY_NEW_TASK outside an activity.
            Context context = current != null ? current : app;
            Intent intent = new Intent(context, target);
            if (current == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            // The old screen is finished only after the new one has been started from it.
            if (finishCurrent && current != null) current.finish();
        }

        public void finishAc() {
            Activity current = current();
            if (current != null) current.finish();
        }

        /**
         * Slides the bottom sheet down, then hides the panel that holds it.
         */
        public void bottomOut(LinearLayout panel, LinearLayout bottom) {
            if (panel.getVisibility() != View.VISIBLE) return;
            // Moves the sheet down by its own height over 200 ms. At the end it hides the panel
            // and resets the translation, so the next showing starts in place. A panel that is not
            // visible is left alone.
            bottom.animate().translationY(bottom.getHeight()).setDuration(200).withEndAction(() -> {
                panel.setVisibility(View.GONE);
                bottom.setTranslationY(0);
            }).start();
        }

        /**
         * Saves what the view shows as a JPEG.
         */
        public void open(SaveListener listener, View view) {
            try {
                // Uses the view's laid-out size. An unmeasured view has width or height 0,
                // createBitmap throws, and the error goes to onError.
                Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                // White fill first, because JPEG has no alpha and transparent areas would
                // otherwise turn dark.
                canvas.drawColor(Color.WHITE);
                view.draw(canvas);
                // App-specific external folder, which needs no storage permission; when it is
                // null, the internal cache folder is used.
                File dir = app.getExternalFilesDir(listener.who == Who.CAMERA ? Environment.DIRECTORY_DCIM : Environment.DIRECTORY_PICTURES);
                File file = new File(dir != null ? dir : app.getCacheDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                }
                listener.onSuccess(file);
            } catch (Exception e) {
                listener.onError(e);
            }
        }

        /**
         * Starts the camera or the album from the current screen; the result arrives through
         * onActivityResult.
         */
        public void open(PhotoListener listener) {
            Activity current = current();
            if (current == null) return;
            Intent intent;
            int request;
            if (listener.who == Who.CAMERA) {
                // Without EXTRA_OUTPUT the camera returns only a small thumbnail in the result's
                // "data" extra, which onActivityResult reads.
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                request = REQUEST_CAMERA;
            } else {
                intent = new Intent(Intent.ACTION_PICK).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                request = REQUEST_PHOTO;
            }
            try {
                // The listener is stored only after the intent starts. When no camera or gallery
                // app is found, the exception message is toasted and any earlier listener stays.
                current.startActivityForResult(intent, request);
                photoListener = listener;
            } catch (ActivityNotFoundException e) {
                toast(e.getMessage());
            }
        }

        /**
         * Asks for the permissions not yet granted; with all granted, onSuccess runs at once.
         */
        public void open(PermissionListener listener, String... permissions) {
            List<String> denied = new ArrayList<>();
            // Checks against the application context. For example, asking for two permissions with
            // one already granted requests only the other.
            for (String p : permissions) {
                if (ContextCompat.checkSelfPermission(app, p) != PackageManager.PERMISSION_GRANTED) denied.add(p);
            }
            if (denied.isEmpty()) {
                listener.onSuccess();
                return;
            }
            Activity current = current();
            // With no screen to ask from, every missing permission is reported as denied.
            if (current == null) {
                listener.handleDenied(denied);
                return;
            }
            permissionListener = listener;
            ActivityCompat.requestPermissions(current, denied.toArray(new String[0]), REQUEST_PERMISSION);
        }

        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_PERMISSION || permissionListener == null) return;
            // Cleared before the call, so each result is delivered once and a new request made
            // inside the callback is not wiped.
            PermissionListener listener = permissionListener;
            permissionListener = null;
            List<String> denied = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                // A permission without a grant entry counts as denied. An empty array, as after an
                // interrupted request, goes to handleDenied with an empty list.
                if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) denied.add(permissions[i]);
            }
            if (permissions.length > 0 && denied.isEmpty()) listener.onSuccess();
            else listener.handleDenied(denied);
        }

        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if ((requestCode != REQUEST_CAMERA && requestCode != REQUEST_PHOTO) || photoListener == null) return;
            PhotoListener listener = photoListener;
            // Cleared before the result code is checked, so a cancelled pick also ends the
            // request, with no callback.
            photoListener = null;
            if (resultCode != Activity.RESULT_OK || data == null) return;
            if (requestCode == REQUEST_CAMERA) {
                Bundle extras = data.getExtras();
                // Camera result is the thumbnail bitmap; its path is empty because no file was
                // written.
                Object thumbnail = extras == null ? null : extras.get("data");
                if (thumbnail instanceof Bitmap) listener.photoPath((Bitmap) thumbnail, "");
                return;
            }
            Uri uri = data.getData();
            if (uri == null) return;
            try {
                Bitmap bitmap = decode(uri);
                // Only file: URIs give a path; content: URIs from the gallery give an empty one.
                if (bitmap != null) listener.photoPath(bitmap, "file".equals(uri.getScheme()) ? uri.getPath() : "");
            } catch (IOException e) {
                // A stream that cannot be opened or read is reported by toast, and photoPath is
                // not called.
                toast(e.getMessage());
            }
        }
    }

    public static final class Get {
        private Get() {
        }

        /**
         * Null when init has not run or the package is not found; callers turn that into 0 or an
         * empty string.
         */
        private PackageInfo packageInfo() {
            if (app == null) return null;
            try {
                return app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                return null;
            }
        }

        public int getAppVersionCode() {
            PackageInfo info = packageInfo();
            return info == null ? 0 : info.versionCode;
        }

        public String getAppVersionName() {
            PackageInfo info = packageInfo();
            // Empty string instead of null, so callers can show it as text directly.
            return info == null || info.versionName == null ? "" : info.versionName;
        }

        /**
         * Milliseconds since the epoch, or 0 when the date does not match the pattern.
         */
        public long date2Timestamp(String date, String pattern) {
            try {
                // A new formatter on each call, as SimpleDateFormat keeps parse state. A null date
                // or pattern throws NullPointerException and gives 0.
                Date d = new SimpleDateFormat(pattern, Locale.getDefault()).parse(date);
                return d == null ? 0 : d.getTime();
            } catch (ParseException | NullPointerException e) {
                return 0;
            }
        }

        /**
         * JPEG in the cache folder, quality lowered step by step until it fits MAX_BYTES.
         */
        public File fileFromBitmapByCompression(Bitmap bitmap) throws IOException {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // Starts at 90 and steps down by 10 while the output is over MAX_BYTES, stopping at
            // 10. For example, 500 KB at 90, 350 KB at 80 and 280 KB at 70 stops at 70. Output
            // still too large at 10 is written as it is.
            int quality = 90;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
            while (bytes.size() > MAX_BYTES && quality > 10) {
                quality -= 10;
                bytes.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
            }
            // Timestamped name, so each call writes a new file in the cache folder.
            File file = new File(app.getCacheDir(), "upload_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bytes.writeTo(out);
            }
            return file;
        }

        /**
         * The image file scaled down to MAX_SIDE, then compressed like fileFromBitmapByCompression.
         */
        public File fileFromPathByCompression(String path) throws IOException {
            Bitmap bitmap = decode(Uri.fromFile(new File(path)));
            // BitmapFactory returns null for data it cannot decode.
            if (bitmap == null) throw new IOException("Not an image: " + path);
            return fileFromBitmapByCompression(bitmap);
        }
    }

    private static Bitmap decode(Uri uri) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // First pass reads only the width and height, without allocating pixels.
        options.inJustDecodeBounds = true;
        try (InputStream in = app.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        // inSampleSize doubles until the longest side fits. A 4000×3000 photo gives 4000, 2000,
        // then 1000, so inSampleSize is 4 and the result is about 1000×750.
        int side = Math.max(options.outWidth, options.outHeight);
        options.inSampleSize = 1;
        while (side / options.inSampleSize > MAX_SIDE) options.inSampleSize *= 2;
        options.inJustDecodeBounds = false;
        // The first pass consumed its stream, so the image is opened again for the real decode.
        try (InputStream in = app.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }
}
