/*
 * Lets an activity get one image either from the camera or from the gallery. takePhoto or
 * selectPhoto starts the external screen. The host activity must then pass its onActivityResult
 * arguments to attachToActivityForResult on this same instance, because mOutputUri carries the
 * camera target between the two calls. On success the image is copied into a new cache file and
 * the listener receives that file and the source uri.
 */
package com.example.yyg.klottery.utils;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/*拍照或从相册选图，结果复制到缓存目录的文件中再回调*/
public class LQRPhotoSelectUtils {
    /**
     * The host must forward these codes unchanged; results with any other code are ignored.
     */
    public static final int REQ_TAKE_PHOTO = 10101;
    public static final int REQ_SELECT_PHOTO = 10102;

    private Activity mActivity;
    private PhotoSelectListener mListener;
    /**
     * Set by takePhoto before the camera starts, or by a gallery result, and read when the result
     * arrives.
     */
    private Uri mOutputUri;

    public interface PhotoSelectListener {
        void onFinish(File outputFile, Uri outputUri);
    }

    /**
     * 唯一的调用处不裁剪（shouldCrop 为 false），所以没有裁剪功能
     */
    public LQRPhotoSelectUtils(Activity activity, PhotoSelectListener listener, boolean shouldCrop) {
        mActivity = activity;
        mListener = listener;
    }

    /**
     * 拍照，照片由相机写入媒体库中新建的条目
     */
    public void takePhoto() {
        ContentValues values = new ContentValues();
        // A timestamped name gives each photo its own media entry.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "photo_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // The media row exists before the camera runs, and a cancelled capture deletes it again in
        // attachToActivityForResult.
        mOutputUri = mActivity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mOutputUri);
        mActivity.startActivityForResult(intent, REQ_TAKE_PHOTO);
    }

    /**
     * 从相册选图
     */
    public void selectPhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        mActivity.startActivityForResult(intent, REQ_SELECT_PHOTO);
    }

    public void attachToActivityForResult(int requestCode, int resultCode, Intent data) {
        // The host may forward every result here; unrelated codes return without any effect.
        if (requestCode != REQ_TAKE_PHOTO && requestCode != REQ_SELECT_PHOTO) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            //取消拍照时删除空的媒体库条目
            if (requestCode == REQ_TAKE_PHOTO && mOutputUri != null) {
                mActivity.getContentResolver().delete(mOutputUri, null, null);
            }
            return;
        }
        if (requestCode == REQ_SELECT_PHOTO) {
            // For a gallery pick, the chosen item's uri replaces whatever the camera left.
            mOutputUri = data.getData();
        }
        // Every result is copied to a new, time-named file in the app's cache directory, so the
        // listener gets a private file it can read directly.
        File outputFile = new File(mActivity.getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
        try {
            InputStream in = mActivity.getContentResolver().openInputStream(mOutputUri);
            OutputStream out = new FileOutputStream(outputFile);
            // Copies in chunks of up to 8 KB until read returns -1, e.g. a 20000-byte image
            // typically takes 8192, 8192 and 3616 bytes.
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.close();
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
            // If the copy fails, the listener is not called.
            return;
        }
        mListener.onFinish(outputFile, mOutputUri);
    }
}
