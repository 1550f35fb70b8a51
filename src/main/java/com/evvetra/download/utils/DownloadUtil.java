/*
 * Fetches the update APK with its own OkHttp client, whose 30-second read timeout is longer than
 * that of OkHttpApi. The body is streamed to a fixed file under the app's external downloads
 * directory, and progress is reported after each chunk. Network failures and bad responses are
 * posted to the main thread, while the finished path is delivered on the download thread.
 * installApkFile hands that path to the system installer, using a FileProvider content URI or a
 * file URI depending on the API level.
 */
package com.evvetra.download.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;

import com.evvetra.download.ProgressListener;
import com.evvetra.download.callback.DownloadCallback;
import com.evvetra.gloable.PfwApplation;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads the update APK into the app's external files directory and opens it for
 * installation.
 */
public class DownloadUtil {

    private static final String APK_MIME_TYPE = "application/vnd.android.package-archive";
    /**
     * Every download writes to this one name, so a new download overwrites the previous APK.
     */
    private static final String APK_FILE_NAME = "app-release.apk";

    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();
    /**
     * Moves error callbacks from OkHttp's worker thread onto the UI thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private DownloadUtil() {
    }

    /**
     * True only when shared storage is mounted for reading and writing; a read-only mount gives
     * false.
     */
    public static boolean isExternalStorageWritable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * Downloads url in the background. Progress and success are reported on the download thread;
     * network and response errors on the main thread.
     */
    public static void downloadApk(String url, final DownloadCallback callback, final ProgressListener progressListener, Object tag) {
        // The target path is fixed before the request is sent, so the path in the success callback
        // is the file this call wrote.
        final File apkFile = new File(PfwApplation.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), APK_FILE_NAME);
        Request request = new Request.Builder().url(url).tag(tag).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                // Reached on connection errors, timeouts and cancelled calls; the callback gets no
                // detail, only the fact of a network error.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onNetWorkError();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseBody body = response.body();
                try {
                    // A non-2xx status or a missing body ends here with the status code in the
                    // message; the finally block still closes the response.
                    if (!response.isSuccessful() || body == null) {
                        postResponseError("下载失败: " + response.code());
                        return;
                    }
                    // OkHttp gives -1 when the server sends no length, and that value reaches the
                    // progress listener unchanged, so the listener must cope with an unknown
                    // total.
                    long contentLength = body.contentLength();
                    File dir = apkFile.getParentFile();
                    // mkdirs is tried only when the directory is missing, and a failure is
                    // reported here instead of surfacing later from FileOutputStream.
                    if (!dir.exists() && !dir.mkdirs()) {
                        postResponseError("无法创建目录: " + dir);
                        return;
                    }
                    InputStream in = body.byteStream();
                    // Opening the stream truncates an earlier APK of the same name.
                    OutputStream out = new FileOutputStream(apkFile);
                    long bytesRead = 0;
                    try {
                        byte[] buffer = new byte[8192];
                        int len;
                        // If each read fills the buffer, a 20,000-byte body gives progress at
                        // 8192, 16384 and 20000 bytes, with done false each time.
                        while ((len = in.read(buffer)) != -1) {
                            out.write(buffer, 0, len);
                            bytesRead += len;
                            progressListener.update(bytesRead, contentLength, false);
                        }
                        out.flush();
                    } finally {
                        // The stream is closed even when a read or write throws, and the
                        // IOException still reaches the outer catch.
                        out.close();
                    }
                    // The single update with done true comes after the loop, even for an empty
                    // body.
                    progressListener.update(bytesRead, contentLength, true);
                    // A zero-byte body counts as a failure, so the installer is never opened on an
                    // empty file.
                    if (bytesRead == 0) {
                        postResponseError("apk文件为空");
                        return;
                    }
                    // This runs on the OkHttp thread, not the main thread.
                    callback.onResponse(apkFile.getAbsolutePath());
                } catch (IOException e) {
                    e.printStackTrace();
                    // String.valueOf turns a null exception message into the text "null" rather
                    // than passing null on.
                    postResponseError(String.valueOf(e.getMessage()));
                } finally {
                    // Closing the response also releases the body stream and its connection.
                    response.close();
                }
            }

            private void postResponseError(final String msg) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResponseError(msg);
                    }
                });
            }
        });
    }

    /**
     * Opens the system installer for the APK at path.
     */
    public static void installApkFile(Context context, String path) {
        File file = new File(path);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets a non-activity context, such as the application context, start the
        // installer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        // From Android 7 a file URI handed to another app throws FileUriExposedException, so a
        // content URI is used with the authority packageName.fileprovider, which must match a
        // declared provider, and read permission is granted to the installer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, APK_MIME_TYPE);
        context.startActivity(intent);
    }
}
