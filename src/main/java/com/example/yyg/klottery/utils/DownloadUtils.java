/*
 * Building an instance hands one download to the system DownloadManager and returns at once. The
 * file is saved in the public Downloads folder under the given name, with a notification shown
 * while it runs and after it completes.
 */
package com.example.yyg.klottery.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

/*交给系统下载管理器下载文件*/
public class DownloadUtils {

    public DownloadUtils(Context context, String url, String name) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(name);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // name serves as both the title and the file name, so it should include the file's
        // extension.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, name);
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        downloadManager.enqueue(request);
    }
}
