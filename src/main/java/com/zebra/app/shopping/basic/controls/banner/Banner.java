/*
 * Image carousel built on a ViewPager that fills the whole frame. Callers first pass image uris to
 * setImages, then call start to attach an adapter that builds one ImageView per image. The adapter
 * reads the same images list, and clicks report the page position to the listener. Autoplay is one
 * Runnable that reposts itself until stopAutoPlay removes it or the view leaves the window.
 */
package com.zebra.app.shopping.basic.controls.banner;

import android.content.Context;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zebra.app.R;
import com.zebra.app.shopping.basic.controls.banner.listener.OnBannerListener;
import com.zebra.app.thirdparty.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片轮播：setImages 设置图片地址，start 显示（图片由 Glide 加载），startAutoPlay 每 3 秒翻一页
 */
public class Banner extends FrameLayout {
    /**
     * Delay between page turns, in milliseconds.
     */
    private static final long AUTO_PLAY_DELAY = 3000;

    private final ViewPager viewPager;
    /**
     * Shared with the adapter, so positions passed to the listener are indexes into this list.
     */
    private final List<Uri> images = new ArrayList<>();
    private OnBannerListener onBannerListener;

    /**
     * Advances one page and always reposts itself, even with zero or one image, so the loop keeps
     * running until removed.
     */
    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            if (images.size() > 1) {
                // Wraps around: with 3 images on page 2, (2 + 1) % 3 = 0 goes back to the first
                // page.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % images.size());
            }
            postDelayed(this, AUTO_PLAY_DELAY);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Copies the uris into the banner's own list, so later changes to the caller's list are not
     * seen. A null argument leaves the banner empty.
     */
    public void setImages(List<Uri> imageUris) {
        images.clear();
        if (imageUris != null) {
            images.addAll(imageUris);
        }
    }

    public void setOnBannerListener(OnBannerListener listener) {
        onBannerListener = listener;
    }

    /**
     * Each call installs a new adapter that reads the current images list, so call it after
     * setImages.
     */
    public void start() {
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                // Each page is a new ImageView; the final position is captured for the click
                // handler below.
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                GlideUtils.load(getContext(), imageView, images.get(position), R.mipmap.ic_image_placeholder);
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is read when the click happens, so one set after start
                        // still receives clicks.
                        if (onBannerListener != null) {
                            onBannerListener.OnBannerClick(position);
                        }
                    }
                });
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the page view added in instantiateItem, since the adapter returns that
                // view as the page's key object.
                container.removeView((View) object);
            }
        });
    }

    public void startAutoPlay() {
        // Clears any pending turn first, so calling this twice does not run two loops at double
        // speed.
        stopAutoPlay();
        postDelayed(nextPage, AUTO_PLAY_DELAY);
    }

    public void stopAutoPlay() {
        removeCallbacks(nextPage);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops the pending page turn so the Runnable does not keep reposting after the view
        // leaves the window.
        stopAutoPlay();
        super.onDetachedFromWindow();
    }
}
