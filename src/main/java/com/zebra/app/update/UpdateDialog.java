package com.zebra.app.update;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import com.zebra.app.R;
import com.zebra.app.thirdparty.okhttp.callback.FileCallBack;
import com.zebra.app.utils.ToastUtils;

import java.io.File;

import okhttp3.Call;

/**
 * Fetches a new version of the app and hands it to the system installer.
 */
public class UpdateDialog {

    /**
     * Downloads the package at url into the cache folder, then opens the installer on it; a
     * failed download shows net_error.
     */
    public static void goToDownload(Context context, String url) {
        final Context appContext = context.getApplicationContext();
        String dir = new File(appContext.getCacheDir(), "update").getAbsolutePath();
        com.zebra.app.http.HttpUtils.downloadFile(appContext, url, new FileCallBack(dir, "zebra.apk") {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showToast(appContext, appContext.getString(R.string.net_error));
            }

            @Override
            public void onResponse(File file, int id) {
                Uri uri = FileProvider.getUriForFile(appContext, appContext.getPackageName() + ".fileprovider", file);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                appContext.startActivity(intent);
            }
        });
    }
}
