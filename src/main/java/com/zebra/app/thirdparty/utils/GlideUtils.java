/*
 * Loads images with Glide into ImageViews or into a Bitmap callback, from a Uri or a URL string.
 * Each loader first skips the work if the Context is a destroyed Activity, then builds the request
 * inside a try block that logs any exception instead of letting it propagate. The view loaders
 * fade the image in over a placeholder. Two formatters build android.resource URIs from a package
 * and a resource id, which can be passed to the String loaders.
 */
package com.zebra.app.thirdparty.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

public class GlideUtils
{
    public static void loadThumbnail(Context context, ImageView imageView, Uri imgUri, int placeholderResId, int errResId)
    {
        // Glide will not start a load for a destroyed Activity, so a destroyed Activity context
        // skips the request entirely.
        if (!isDestroyed(context))
        {
            try
            {
                // centerCrop fills the view, and thumbnail(0.1f) first shows a copy at a tenth of
                // the full size while the full image loads. errResId replaces the placeholder if
                // the load fails.
                Glide.with(context)
                        .load(imgUri)
                        .centerCrop()
                        .thumbnail(0.1f)
                        .animate(android.R.anim.fade_in)
                        .placeholder(placeholderResId)
                        .error(errResId)
                        .into(imageView);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    public static void load(Context context, ImageView imageView, Uri imgUri, int placeholderResId)
    {
        if (!isDestroyed(context))
        {
            try
            {
                // Unlike the thumbnail variant, this sets no crop and no error drawable.
                Glide.with(context)
                        .load(imgUri)
                        .animate(android.R.anim.fade_in)
                        .placeholder(placeholderResId)
                        .into(imageView);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    public static void loadThumbnail(Context context, ImageView imageView, int w, int h, Uri imgUri, int placeholderResId)
    {
        if (!isDestroyed(context))
        {
            try
            {
                // override makes Glide decode to w by h pixels instead of the view's measured
                // size; for example, 200 and 200 give a 200x200 bitmap for a grid cell.
                Glide.with(context)
                        .load(imgUri)
                        .animate(android.R.anim.fade_in)
                        .override(w, h)
                        .placeholder(placeholderResId)
                        .into(imageView);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    public static void loadThumbnail(Context context, ImageView imageView, int w, int h, String imgUrl, int placeholderResId)
    {
        if (!isDestroyed(context))
        {
            try
            {
                // Same as the Uri variant above, but the source is a URL or path string.
                Glide.with(context)
                        .load(imgUrl)
                        .animate(android.R.anim.fade_in)
                        .override(w, h)
                        .placeholder(placeholderResId)
                        .into(imageView);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    public static void load(Context context, ImageView imageView, String imgUrl, int placeholderResId, RequestListener<? super String, GlideDrawable> listener)
    {
        if (!isDestroyed(context))
        {
            try
            {
                // The listener sees the load's success or failure before the image is set.
                Glide.with(context)
                        .load(imgUrl)
                        .animate(android.R.anim.fade_in)
                        .placeholder(placeholderResId)
                        .listener(listener)
                        .into(imageView);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    public static void load(Context context, ImageView imageView, String imgUrl, int placeholderResId)
    {
        load(context, imageView, imgUrl, placeholderResId, null);
    }

    public interface OnGlideCallBack
    {
        void onResourceReady(Bitmap bitmap);
    }

    /**
     * This is the same check as AppUtils.isDestroyed: it is true only for an Activity on API 17 or
     * later whose isDestroyed() is true.
     */
    public static boolean isDestroyed(Context obj)
    {

        boolean isDestroyed = false;

        if (obj instanceof Activity)
        {
            Activity act = (Activity) obj;
            if (Build.VERSION.SDK_INT >= 17 && act.isDestroyed())
            {
                isDestroyed = true;
            }

        }

        return isDestroyed;

    }

    public static void load(Fragment fragment, ImageView imageView, String imgUrl, int placeholderResId)
    {
        load(fragment, imageView, imgUrl, placeholderResId, null);
    }


    public static void load(Fragment fragment, ImageView imageView, String imgUrl, int placeholderResId, RequestListener<? super String, GlideDrawable> listener)
    {
        // The destroyed check uses the fragment's context, but Glide.with(fragment) ties the
        // request to the fragment's lifecycle, so it pauses and clears along with the fragment.
        if (!isDestroyed(fragment.getContext()))
        {
            try
            {
                Glide.with(fragment)
                        .load(imgUrl)
                        .animate(android.R.anim.fade_in)
                        .placeholder(placeholderResId)
                        .listener(listener)
                        .into(imageView);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    public static void load(Context context, String imgUrl, final OnGlideCallBack callBack)
    {
        if (!isDestroyed(context))
        {
            try
            {
                // The target receives the decoded bitmap without any view, and it skips the
                // callback when none was given.
                SimpleTarget target = new SimpleTarget<Bitmap>()
                {
                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation glideAnimation)
                    {
                        if (callBack != null)
                            callBack.onResourceReady(bitmap);
                    }
                };

                // asBitmap forces a Bitmap decode, and SimpleTarget's no-argument constructor asks
                // for the image's original size.
                Glide.with(context).load(imgUrl).asBitmap().into(target);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    public static String createdrawablePath(String packageName, int resId)
    {
        // "android.resource://%s/drawable/%d"
        return String.format("android.resource://%s/drawable/%d", packageName, resId);
    }

    public static String createmipmapPath(String packageName, int resId)
    {
        // "android.resource://%s/mipmap/%d"
        return String.format("android.resource://%s/mipmap/%d", packageName, resId);
    }
}
