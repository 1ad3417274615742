// Stand-in for AllenVersionChecker (not served here). This is a host stand-in: the request URL is not fetched
// and no APK is downloaded. executeMission asks the RequestVersionListener for the UIData (with an empty result),
// shows the version dialog (the custom one, or a plain AlertDialog) and wires its buttons by the library's view ids
// versionchecklib_version_dialog_commit / _cancel. Commit reports a failed download: the failed dialog is shown
// (ids versionchecklib_failed_dialog_retry / _cancel) when setShowDownloadFailDialog is on. The downloading
// dialog, notification and APK path settings have no effect.
package com.allenliu.versionchecklib.v2.builder;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.allenliu.versionchecklib.callback.OnCancelListener;
import com.allenliu.versionchecklib.v2.callback.CommitClickListener;
import com.allenliu.versionchecklib.v2.callback.CustomDownloadFailedListener;
import com.allenliu.versionchecklib.v2.callback.CustomDownloadingDialogListener;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;

public class DownloadBuilder {

    private static Dialog currentDialog;
    private final RequestVersionListener requestVersionListener;
    private ForceUpdateListener forceUpdateListener;
    private CommitClickListener readyDownloadCommitClickListener;
    private OnCancelListener onCancelListener;
    private CustomVersionDialogListener customVersionDialogListener;
    private CustomDownloadFailedListener customDownloadFailedListener;
    private boolean showDownloadFailDialog = true;
    private UIData uiData;

    DownloadBuilder(RequestVersionListener requestVersionListener) {
        this.requestVersionListener = requestVersionListener;
    }

    public DownloadBuilder setForceUpdateListener(ForceUpdateListener listener) {
        forceUpdateListener = listener;
        return this;
    }

    public DownloadBuilder setReadyDownloadCommitClickListener(CommitClickListener listener) {
        readyDownloadCommitClickListener = listener;
        return this;
    }

    public DownloadBuilder setOnCancelListener(OnCancelListener listener) {
        onCancelListener = listener;
        return this;
    }

    public DownloadBuilder setCustomVersionDialogListener(CustomVersionDialogListener listener) {
        customVersionDialogListener = listener;
        return this;
    }

    public DownloadBuilder setCustomDownloadingDialogListener(CustomDownloadingDialogListener listener) {
        return this;
    }

    public DownloadBuilder setCustomDownloadFailedListener(CustomDownloadFailedListener listener) {
        customDownloadFailedListener = listener;
        return this;
    }

    public DownloadBuilder setNotificationBuilder(NotificationBuilder builder) {
        return this;
    }

    public DownloadBuilder setForceRedownload(boolean forceRedownload) {
        return this;
    }

    public DownloadBuilder setShowDownloadingDialog(boolean show) {
        return this;
    }

    public DownloadBuilder setShowNotification(boolean show) {
        return this;
    }

    public DownloadBuilder setShowDownloadFailDialog(boolean show) {
        showDownloadFailDialog = show;
        return this;
    }

    public DownloadBuilder setDownloadAPKPath(String path) {
        return this;
    }

    public void executeMission(Context context) {
        // onRequestVersionFailure is never called because no request is sent; a null listener or a
        // null UIData shows no dialog at all.
        uiData = requestVersionListener == null ? null : requestVersionListener.onRequestVersionSuccess(this, "");
        if (uiData == null) {
            return;
        }
        Dialog dialog = customVersionDialogListener != null
                ? customVersionDialogListener.getCustomVersionDialog(context, uiData)
                : new AlertDialog.Builder(context).setTitle(uiData.getTitle()).setMessage(uiData.getContent())
                .setPositiveButton(android.R.string.ok, (d, w) -> commit(context))
                .setNegativeButton(android.R.string.cancel, (d, w) -> cancel()).create();
        show(context, dialog, "versionchecklib_version_dialog_commit", () -> commit(context), "versionchecklib_version_dialog_cancel");
    }

    private void show(Context context, Dialog dialog, String okId, Runnable ok, String cancelId) {
        dismissCurrent();
        currentDialog = dialog;
        dialog.setOnCancelListener(d -> cancel());
        dialog.show();
        View okView = find(context, dialog, okId);
        if (okView != null) {
            okView.setOnClickListener(v -> {
                dialog.dismiss();
                ok.run();
            });
        }
        View cancelView = find(context, dialog, cancelId);
        if (cancelView != null) {
            cancelView.setOnClickListener(v -> {
                dialog.dismiss();
                cancel();
            });
        }
    }

    private static View find(Context context, Dialog dialog, String idName) {
        int id = context.getResources().getIdentifier(idName, "id", context.getPackageName());
        return id == 0 ? null : dialog.findViewById(id);
    }

    private void commit(Context context) {
        if (readyDownloadCommitClickListener != null) {
            readyDownloadCommitClickListener.onCommitClick();
        }
        // No download can run here: it fails at once.
        if (!showDownloadFailDialog) {
            cancel();
            return;
        }
        Dialog failed = customDownloadFailedListener != null
                ? customDownloadFailedListener.getCustomDownloadFailed(context, uiData)
                : new AlertDialog.Builder(context).setMessage("Download failed")
                .setPositiveButton(android.R.string.ok, (d, w) -> commit(context))
                .setNegativeButton(android.R.string.cancel, (d, w) -> cancel()).create();
        show(context, failed, "versionchecklib_failed_dialog_retry", () -> commit(context), "versionchecklib_failed_dialog_cancel");
    }

    private void cancel() {
        if (forceUpdateListener != null) {
            forceUpdateListener.onShouldForceUpdate();
        }
        if (onCancelListener != null) {
            onCancelListener.onCancel();
        }
    }

    public static void dismissCurrent() {
        if (currentDialog != null && currentDialog.isShowing()) {
            currentDialog.dismiss();
        }
        currentDialog = null;
    }
}
