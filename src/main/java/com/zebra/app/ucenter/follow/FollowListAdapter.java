/*
 * Binds each user in the follow or fan list to a row of the follow item layout: nickname,
 * introduction text and avatar. It uses the cached view accessor on the recycled convertView.
 */
package com.zebra.app.ucenter.follow;

import android.view.View;

import com.zebra.app.R;
import com.zebra.app.baselist.SimpleAdapter;
import com.zebra.app.live.model.FollowListModel;

public class FollowListAdapter extends SimpleAdapter<FollowListModel.FollowBean.ItemBean> {
    @Override
    protected int getItemLayoutResId() {
        return R.layout.follow_item_layout;
    }

    @Override
    protected ViewHolder getNewViewHolderFromConvertView(final View convertView) {
        return new ViewHolder(convertView) {
            @Override
            protected View getView(final FollowListModel.FollowBean.ItemBean o) {


                // The third argument to loadImage is the avatar's fallback image resource, as in
                // the favourites adapter.
                getCacheViewAccessorFromConvertView(convertView)

                        .setText(R.id.user_name, o.getNickName())
                        .setText(R.id.introducts, o.getIntroduction())
                        .loadImage(R.id.user_avatar, o.getHeadImage(), R.drawable.default_img_viewholer);

                return convertView;
            }
        };
    }
}
