package com.zebra.app.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.google.common.io.ByteStreams;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Takes a photo or picks an image or a video through other apps; onResult gives the local file
 * path of the result (in the cache dir). A video path is marked by the prefix "VIDEO_".
 */
public class ChooseImage {

    private static final int REQUEST_CAMERA = 0x3101;
    private static final int REQUEST_ALBUMS = 0x3102;
    private static final int REQUEST_VIDEO_ALBUMS = 0x3103;

    private final Activity activity;

    public ChooseImage(Activity activity) {
        this.activity = activity;
    }

    /**
     * The photo is written to a fixed cache file, so it is found even if the activity was
     * recreated meanwhile.
     */
    public void openCamera() {
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", getCameraFile());
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    public void openAlbums() {
        activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_ALBUMS);
    }

    public void openVideoAlbums() {
        activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("video/*"), REQUEST_VIDEO_ALBUMS);
    }

    /**
     * The file path for a result of one of the open* calls, or null (other request, cancelled,
     * nothing picked).
     */
    public String onResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return null;
        }
        if (requestCode == REQUEST_CAMERA) {
            File file = getCameraFile();
            return file.length() > 0 ? file.getAbsolutePath() : null;
        }
        if (requestCode == REQUEST_ALBUMS) {
            return copyToCache(data, "album_" + System.currentTimeMillis() + ".jpg");
        }
        if (requestCode == REQUEST_VIDEO_ALBUMS) {
            String path = copyToCache(data, "video_" + System.currentTimeMillis() + ".mp4");
            return path == null ? null : "VIDEO_" + path;
        }
        return null;
    }

    private File getCameraFile() {
        return new File(activity.getCacheDir(), "camera_photo.jpg");
    }

    private String copyToCache(Intent data, String name) {
        if (data == null || data.getData() == null) {
            return null;
        }
        File file = new File(activity.getCacheDir(), name);
        try {
            InputStream in = activity.getContentResolver().openInputStream(data.getData());
            OutputStream out = new FileOutputStream(file);
            ByteStreams.copy(in, out);
            in.close();
            out.close();
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
