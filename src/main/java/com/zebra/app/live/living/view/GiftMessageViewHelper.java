/*
 * Fills a gift message layout from one gift detail and toggles its visibility. The constructor
 * looks up the avatar, name, content, count and image views in the given root once. renderView
 * then writes the sender, the gift title, the count and two images into them and makes the root
 * visible. hideGiftLayout and showGiftLayout only switch the root between GONE and VISIBLE.
 */
package com.zebra.app.live.living.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zebra.app.R;
import com.zebra.app.live.gift.GiftModel;
import com.zebra.app.login.LoginModel;
import com.zebra.app.manager.UCenterManager;
import com.zebra.app.thirdparty.utils.GlideUtils;
import com.zebra.app.thirdparty.utils.ViewHelper;
import com.zebra.app.utils.ToastUtils;
import com.zebra.app.view.CircleImageView;

public class GiftMessageViewHelper {

    private View rootView;

    private CircleImageView userAvatar;

    private TextView userName;

    private TextView giftContent;

    private TextView giftNum;

    private ImageView giftImg;

    public GiftMessageViewHelper(Context context, View root) {
        rootView = root;
        userAvatar = rootView.findViewById(R.id.user_avatar);
        userName = rootView.findViewById(R.id.user_name);
        giftContent = rootView.findViewById(R.id.giftContent);
        giftNum = rootView.findViewById(R.id.gift_num);
        giftImg = rootView.findViewById(R.id.gift_img);
    }

    /**
     * Returns without touching any view when no user data is loaded, and shows an error toast when
     * the detail is null. On either early return the layout keeps its current visibility.
     */
    public void renderView(GiftModel.DetailBean entity) {
        LoginModel model = UCenterManager.getInstance().getUserData();
        if (model == null) {
            return;
        }
        if (entity == null) {
            ToastUtils.showToast(rootView.getContext(), "内部异常，请重试");
            return;
        }
        String avatarUrl = entity.getSendUserAvatar();
        String name = entity.getSenderName();
        GlideUtils.load(rootView.getContext(), userAvatar, avatarUrl, R.drawable.default_transparent_viewholer);
        ViewHelper.setText(userName, name);
        ViewHelper.setText(giftContent, "送了一个" + entity.getTitle());
        // The count text is the zebra bean value after "X ", so a value of 5 shows as X 5.
        ViewHelper.setText(giftNum, "X " + entity.getZebraBean());
        GlideUtils.load(rootView.getContext(), giftImg, entity.getImageUrl(), R.drawable.default_transparent_viewholer);
        ViewHelper.setVisibility(rootView, View.VISIBLE);
    }

    public void hideGiftLayout() {
        if (rootView != null) {
            ViewHelper.setVisibility(rootView, View.GONE);
        }
    }

    public void showGiftLayout() {
        if (rootView != null) {
            ViewHelper.setVisibility(rootView, View.VISIBLE);
        }
    }
}
