/*
 * Shop main page banner that turns a list of banner items into image URIs, shows them with
 * auto-play, and maps each click position back to the same list. A click opens the item's client
 * URL through a view intent, or shows its title in a toast when it has none.
 */
package com.zebra.app.module.shop.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.zebra.app.shopping.basic.controls.banner.Banner;
import com.zebra.app.shopping.basic.controls.banner.listener.OnBannerListener;
import com.zebra.app.shopping.domain.model.BannerItemData;
import com.zebra.app.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ShopMainBanner extends Banner {
    private List<BannerItemData> mData;

    public ShopMainBanner(Context context) {
        super(context);
    }

    public ShopMainBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShopMainBanner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setData(List<BannerItemData> data) {
        mData = data;
        refresh();
    }

    private void refresh() {
        // Null or empty data returns early and leaves the current images, listener and playback
        // unchanged.
        if (mData == null || mData.size() <= 0) {
            return;
        }
        // Auto-play is paused while the image list and listener are replaced, and it is started
        // again only after setImages and start.
        stopAutoPlay();
        List<Uri> imgs = new ArrayList<>();
        for (BannerItemData it : mData) {
            // Image order matches mData order, which is what lets a click position index back into
            // the same list.
            imgs.add(Uri.parse(it.getImageUrl()));
        }

        // The listener reads the list these images come from, so a later setData that leaves the
        // banner as it is (null or empty) does not change what a click opens.
        final List<BannerItemData> data = mData;
        setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // A non-empty client URL is parsed and opened with ACTION_VIEW from this view's
                // context; an empty or null one falls back to the title toast.
                if (!TextUtils
                        .isEmpty(data.get(position).getClientUrl())) {
                    Uri content_url = Uri
                            .parse(data.get(position).getClientUrl());
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(content_url);
                    getContext().startActivity(intent);
                } else {
                    ToastUtils.showToast(
                            getContext(),
                            data.get(position)
                                    .getTitle());
                }
            }
        });
        setImages(imgs);
        start();
        startAutoPlay();
    }
}
