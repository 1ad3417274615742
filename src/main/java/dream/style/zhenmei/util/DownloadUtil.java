/*
 * Downloads one URL with OkHttp into a named folder under external storage, keeping the URL's last
 * path segment as the file name, and then asks the media scanner to index the file. download()
 * builds the request on the caller's thread and enqueues it; the callback streams the body to disk
 * in 2 KB chunks, reporting whole-percent progress when the length is known. Each outcome is
 * posted to the listener through a main-thread Handler. One shared instance comes from get().
 */
package dream.style.zhenmei.util;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;

import dream.style.zhenmei.main.MyApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a file into a folder of external storage and tells the gallery about it. Listener
 * callbacks always run on the main thread.
 */
public class DownloadUtil {

    /**
     * Created lazily by get(); one instance serves every download.
     */
    private static DownloadUtil downloadUtil;
    /** The client MyApp sets up for the whole app, so downloads follow the server setting too. */
    private final OkHttpClient okHttpClient = OkGo.getInstance().getOkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized DownloadUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    /**
     * @param url     file to fetch
     * @param saveDir folder name under external storage; the file keeps the url's last segment
     */
    public void download(final String url, final String saveDir, final OnDownloadListener listener) {
        Request request;
        try {
            // A malformed URL makes the builder throw; it is reported as a failure instead of
            // reaching the caller.
            request = new Request.Builder().url(url).build();
        } catch (RuntimeException e) {
            mainHandler.post(listener::onDownloadFailed);
            return;
        }
        // The call runs on OkHttp's own threads, so the work below never blocks the caller.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(listener::onDownloadFailed);
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseBody body = response.body();
                // Non-2xx replies and empty bodies close the response and fail without creating a
                // file.
                if (!response.isSuccessful() || body == null) {
                    response.close();
                    mainHandler.post(listener::onDownloadFailed);
                    return;
                }
                File dir = new File(Environment.getExternalStorageDirectory(), saveDir);
                // If the folder cannot be made, opening the file below throws and the download
                // fails there.
                dir.mkdirs();
                // An existing file with the same name is overwritten.
                File file = new File(dir, getNameFromUrl(url));
                // contentLength() is -1 when the server sends no length, and then no progress is
                // reported.
                long total = body.contentLength();
                long sum = 0;
                int lastProgress = -1;
                byte[] buf = new byte[2048];
                try (InputStream is = body.byteStream(); OutputStream fos = new FileOutputStream(file)) {
                    int len;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        if (total > 0) {
                            // Computed in long, so large files do not overflow: 2048 of 4096 bytes
                            // gives 50. A post happens only when the whole percent changes, so at
                            // most 101 per download.
                            final int progress = (int) (sum * 100 / total);
                            if (progress != lastProgress) {
                                lastProgress = progress;
                                mainHandler.post(() -> listener.onDownloading(progress));
                            }
                        }
                    }
                    fos.flush();
                } catch (IOException e) {
                    // The partly written file is removed so a broken copy is not left behind.
                    file.delete();
                    mainHandler.post(listener::onDownloadFailed);
                    return;
                }
                // Sent only after both streams are closed, so the scanner sees the finished file.
                MyApp.getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                mainHandler.post(listener::onDownloadSuccess);
            }
        });
    }

    private static String getNameFromUrl(String url) {
        String path = Uri.parse(url).getLastPathSegment();
        // A URL with no path segment gets the current time in milliseconds as its name, with no
        // extension.
        return path == null || path.isEmpty() ? String.valueOf(System.currentTimeMillis()) : path;
    }

    public interface OnDownloadListener {
        void onDownloadSuccess();

        /**
         * @param progress percent done, 0 to 100; only reported when the size is known
         */
        void onDownloading(int progress);

        void onDownloadFailed();
    }
}
