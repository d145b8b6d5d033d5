package com.zebra.app.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Takes a photo or picks an image (through ChooseImage) and gives it back as a Bitmap of at most
 * MAX_SIZE px a side; with setWidthRatical(true) the centre square is cut out.
 */
public class CropImage {

    private static final int MAX_SIZE = 1280;

    private final ChooseImage chooseImage;
    private boolean widthRatical;

    public CropImage(Activity activity) {
        chooseImage = new ChooseImage(activity);
    }

    /**
     * true: crop to width = height (avatars).
     */
    public void setWidthRatical(boolean widthRatical) {
        this.widthRatical = widthRatical;
    }

    public void openCamera() {
        chooseImage.openCamera();
    }

    public void openAlbums() {
        chooseImage.openAlbums();
    }

    /**
     * The picture for a result of openCamera/openAlbums, or null (other request, cancelled,
     * unreadable).
     */
    public Bitmap onResult(int requestCode, int resultCode, Intent data) {
        String path = chooseImage.onResult(requestCode, resultCode, data);
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIZE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null || !widthRatical) {
            return bitmap;
        }
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        return Bitmap.createBitmap(bitmap, (bitmap.getWidth() - size) / 2, (bitmap.getHeight() - size) / 2, size, size);
    }
}
