/*
 * Asks the server for a newer version off the main thread, optionally behind a progress dialog,
 * then parses the reply into UpdateModel on the main thread. When a new version exists, type 1
 * shows a dialog whose confirm button downloads through UpdateDialog. Any other type posts a
 * notification that opens the download URL in a viewer. A reply that does not parse, reports
 * failure or offers no new version ends silently.
 */
package com.zebra.app.update;

import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.zebra.app.R;
import com.zebra.app.base.ConstantsUrl;
import com.zebra.app.thirdparty.utils.AppUtils;
import com.zebra.app.thirdparty.utils.GsonUtils;

/**
 * 检查更新：type 1 以对话框提示（确定即下载安装），type 2 以通知提示（点开即下载）。
 */
public class CheckUpdateTask extends AsyncTask<Void, Void, String> {
    /**
     * Notification channel id. On Android 8 and later, a notification posted to a channel that was
     * never created is not shown.
     */
    private static final String CHANNEL_ID = "update";

    private final Context mContext;
    private final int mType;
    private final boolean mShowProgressDialog;
    /**
     * Null when no progress dialog was asked for, which onPostExecute checks before dismissing.
     */
    private ProgressDialog mProgressDialog;

    public CheckUpdateTask(Context context, int type, boolean showProgressDialog) {
        mContext = context;
        mType = type;
        mShowProgressDialog = showProgressDialog;
    }

    @Override
    protected void onPreExecute() {
        if (mShowProgressDialog) {
            mProgressDialog = ProgressDialog.show(mContext, null, "正在检查更新");
        }
    }

    @Override
    protected String doInBackground(Void... args) {
        // Uri.encode escapes the version name so that characters such as spaces or & cannot break
        // the query string.
        return HttpUtils.get(ConstantsUrl.upgrate() + "?versionName=" + Uri.encode(AppUtils.getVersionName()));
    }

    @Override
    protected void onPostExecute(String result) {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        UpdateModel model = GsonUtils.fromJson(result, UpdateModel.class);
        // Each check guards the next read, so a null detail or hasNewVersion returning false ends
        // without any prompt.
        if (model == null || !model.success() || model.getDetail() == null || !model.getDetail().hasNewVersion()) {
            return;
        }
        final String url = model.getDetail().getDownloadUrl();
        String content = model.getDetail().getUpgradeContent();
        if (mType == 1) {
            new AlertDialog.Builder(mContext).setTitle("新版本提示").setMessage(content)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            UpdateDialog.goToDownload(mContext, url);
                        }
                    })
                    .setNegativeButton("取消", null)
                    .show();
        } else {
            NotificationManager manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
            // Creating a channel that already exists only updates it, so this call can run on
            // every check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "新版本提示", NotificationManager.IMPORTANCE_DEFAULT));
            }
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and swaps in the
            // newest URL. A mutability flag such as FLAG_IMMUTABLE is required when targeting
            // Android 12 and later.
            PendingIntent intent = PendingIntent.getActivity(mContext, 0, new Intent(Intent.ACTION_VIEW, Uri.parse(url)),
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            // mType doubles as the notification id, so a later check with the same type replaces
            // the earlier notification instead of adding a second one.
            manager.notify(mType, new NotificationCompat.Builder(mContext, CHANNEL_ID)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle("新版本提示")
                    .setContentText(content)
                    .setContentIntent(intent)
                    .setAutoCancel(true)
                    .build());
        }
    }
}
