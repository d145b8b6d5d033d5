/*
 * Contract for a pluggable image loader: createImageView builds the view once, then displayImage
 * fills that same view from a path of any type.
 */
package com.zebra.app.shopping.basic.controls.banner.loader;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

/** 图片加载类
 */
public interface ImageLoaderInterface<T extends View> extends Serializable{

   void displayImage(Context context, Object path, T imageView);

   T createImageView(Context context);
}
