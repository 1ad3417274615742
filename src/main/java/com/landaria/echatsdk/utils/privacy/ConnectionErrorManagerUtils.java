package com.landaria.echatsdk.utils.privacy;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.landaria.echatsdk.core.EChatCore;
import com.landaria.echatsdk.utils.SdkConstants;

import java.net.URI;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Picks the chat server and watches each handshake.
 * The server is the origin (scheme, host, port and path, no query) of the chat metadata when that
 * is an http(s) URL, else the last server that answered (KV_API_SERVER_HOST), else
 * SERVER_BASE_URL. The last server that answered is also the backup tried when a handshake does
 * not finish in time.
 */
public class ConnectionErrorManagerUtils {

    public interface ConnectionErrorCallback {
        void onNoNetwork();

        void onHandshakeTimeout();

        void onHandshakeEndTimeout();

        void onBackupServiceEnabled();
    }

    private static final ConnectionErrorManagerUtils INSTANCE = new ConnectionErrorManagerUtils();

    private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "EChat watch");
        thread.setDaemon(true);
        return thread;
    });
    private ScheduledFuture<?> handshakeCheck;
    private ScheduledFuture<?> endCheck;
    private volatile String serverUrl;
    private volatile boolean backupEnabled;

    public static ConnectionErrorManagerUtils getInstance() {
        return INSTANCE;
    }

    public void setMetaData(String metaData) {
        backupEnabled = false;
        serverUrl = null;
        if (metaData != null && (metaData.startsWith("http://") || metaData.startsWith("https://"))) {
            try {
                URI uri = new URI(metaData);
                String path = uri.getRawPath() == null ? "" : uri.getRawPath().replaceAll("/+$", "");
                serverUrl = uri.getScheme() + "://" + uri.getRawAuthority() + path;
            } catch (Exception e) {
                serverUrl = null;
            }
        }
    }

    public String getServerUrl() {
        if (serverUrl != null && !backupEnabled) {
            return serverUrl;
        }
        String lastServer = lastServer();
        return TextUtils.isEmpty(lastServer) ? SdkConstants.SERVER_BASE_URL : lastServer;
    }

    /**
     * After handshakeTimeout ms without a handshake the callback hears onNoNetwork or
     * onHandshakeTimeout; after endTimeout ms it hears onBackupServiceEnabled once the backup is
     * switched on, else onHandshakeEndTimeout, and the status turns disconnected. A new watch
     * replaces the old one.
     */
    public synchronized void startWatch(long handshakeTimeout, long endTimeout, final ConnectionErrorCallback callback) {
        stopWatch();
        handshakeCheck = scheduler.schedule(() -> {
            if (!handshaken()) {
                if (isNetworkAvailable()) {
                    callback.onHandshakeTimeout();
                } else {
                    callback.onNoNetwork();
                }
            }
        }, handshakeTimeout, TimeUnit.MILLISECONDS);
        endCheck = scheduler.schedule(() -> {
            if (!handshaken()) {
                if (enableBackup()) {
                    callback.onBackupServiceEnabled();
                } else {
                    callback.onHandshakeEndTimeout();
                }
                // The attempt was aborted; the owner of the client starts a new one.
                EChatCore.getInstance().setConnectStatus(EChatCore.STATUS_DISCONNECTED, true);
            }
        }, endTimeout, TimeUnit.MILLISECONDS);
    }

    /**
     * Ends the watch after a successful handshake and remembers the server that answered.
     */
    public synchronized void onHandshaken() {
        stopWatch();
        SharedPreferences preferences = preferences();
        if (preferences != null) {
            preferences.edit().putString(SdkConstants.KV_API_SERVER_HOST, getServerUrl()).apply();
        }
    }

    private void stopWatch() {
        if (handshakeCheck != null) {
            handshakeCheck.cancel(false);
        }
        if (endCheck != null) {
            endCheck.cancel(false);
        }
    }

    private boolean handshaken() {
        return EChatCore.getInstance().getConnectStatus() == EChatCore.STATUS_CONNECTED;
    }

    private boolean enableBackup() {
        String lastServer = lastServer();
        if (backupEnabled || serverUrl == null || TextUtils.isEmpty(lastServer) || lastServer.equals(serverUrl)) {
            return false;
        }
        backupEnabled = true;
        return true;
    }

    private String lastServer() {
        SharedPreferences preferences = preferences();
        return preferences == null ? null : preferences.getString(SdkConstants.KV_API_SERVER_HOST, null);
    }

    private SharedPreferences preferences() {
        Context context = EChatCore.getInstance().getContext();
        return context == null ? null : context.getSharedPreferences(SdkConstants.SP_NAME, Context.MODE_PRIVATE);
    }

    @SuppressWarnings("deprecation")
    private boolean isNetworkAvailable() {
        Context context = EChatCore.getInstance().getContext();
        ConnectivityManager manager = context == null ? null : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return true;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
