// Stand-in for updatelibrary's InstallUtils (com.maning.updatelibrary, not served by any registry
// here): downloads an APK over HTTP into the app's own storage, reporting progress on the main
// thread, and starts the package installer for it through a FileProvider.
package com.maning.updatelibrary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class InstallUtils {

    public interface DownloadCallBack {
        void onStart();

        void onComplete(String path);

        void onLoading(long total, long current);

        void onFail(Exception e);
    }

    public interface InstallCallBack {
        void onSuccess();

        void onFail(Exception e);
    }

    private final Context mContext;
    private final String mApkUrl;
    private final String mApkName;
    private final DownloadCallBack mDownloadCallBack;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public InstallUtils(Context context, String apkUrl, String apkName, DownloadCallBack downloadCallBack) {
        this.mContext = context;
        this.mApkUrl = apkUrl;
        this.mApkName = apkName;
        this.mDownloadCallBack = downloadCallBack;
    }

    /**
     * Downloads on a background thread into getExternalFilesDir(null) (or getFilesDir() when there
     * is no external storage) as the APK name, with ".apk" added when missing. Progress is
     * reported only while the server gives the length.
     */
    public void downloadAPK() {
        File dir = mContext.getExternalFilesDir(null);
        if (dir == null) {
            dir = mContext.getFilesDir();
        }
        final File apkFile = new File(dir, mApkName.endsWith(".apk") ? mApkName : mApkName + ".apk");
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                mDownloadCallBack.onStart();
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(mApkUrl).openConnection();
                    connection.setConnectTimeout(15000);
                    connection.setReadTimeout(15000);
                    int code = connection.getResponseCode();
                    if (code != HttpURLConnection.HTTP_OK) {
                        throw new IOException("HTTP " + code);
                    }
                    final long total = connection.getContentLength();
                    apkFile.getParentFile().mkdirs();
                    InputStream in = connection.getInputStream();
                    OutputStream out = new FileOutputStream(apkFile);
                    try {
                        byte[] buffer = new byte[8192];
                        long current = 0;
                        long lastReport = -1;
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            current += read;
                            // At most one report per percent, so the main thread is not flooded.
                            long percent = total > 0 ? current * 100 / total : -1;
                            if (total > 0 && percent != lastReport) {
                                lastReport = percent;
                                final long done = current;
                                mMainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        mDownloadCallBack.onLoading(total, done);
                                    }
                                });
                            }
                        }
                    } finally {
                        out.close();
                        in.close();
                    }
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            mDownloadCallBack.onComplete(apkFile.getAbsolutePath());
                        }
                    });
                } catch (final Exception e) {
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            mDownloadCallBack.onFail(e);
                        }
                    });
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        }).start();
    }

    /**
     * Opens the package installer for the file, shared through the FileProvider with the given
     * authority. The callback hears onSuccess once the installer is started, onFail otherwise.
     */
    public static void installAPK(Activity activity, String path, String authority, InstallCallBack callBack) {
        try {
            Uri uri = FileProvider.getUriForFile(activity, authority, new File(path));
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
            callBack.onSuccess();
        } catch (Exception e) {
            callBack.onFail(e);
        }
    }
}
