/*
 * Binds each favourite entry to a row of the moment item layout through the cached view accessor
 * on the recycled convertView. It fills in the nickname, profile, time text, avatar, cover image
 * and title.
 */
package com.zebra.app.ucenter.favourt;

import android.text.TextUtils;
import android.view.View;

import com.zebra.app.R;
import com.zebra.app.baselist.SimpleAdapter;
import com.zebra.app.ucenter.favourt.model.FavoriteModel;

public class FavorteAdapter extends SimpleAdapter<FavoriteModel.DetailBean.ListBean> {
    @Override
    protected int getItemLayoutResId() {
        return R.layout.moment_item_layout;
    }

    @Override
    protected ViewHolder getNewViewHolderFromConvertView(final View convertView) {
        return new ViewHolder(convertView) {
            @Override
            protected View getView(final FavoriteModel.DetailBean.ListBean o) {


                // Both images pass the launcher icon as their fallback resource. The play icon
                // shows only when the entry has a non-empty video URL, and the title is rendered
                // from HTML.
                getCacheViewAccessorFromConvertView(convertView)

                        .setText(R.id.user_name, o.getNickName())
                        .setText(R.id.user_profit, o.getProfile())
                        .setText(R.id.time_line, o.getResidenceTime())
                        .loadImage(R.id.user_avatar, o.getHeadImg(), R.mipmap.ic_launcher)
                        .loadImage(R.id.pre_view, o.getCoverImg(), R.mipmap.ic_launcher)
                        .setVisibility(R.id.play_icon, TextUtils.isEmpty(o.getVideoUrl()) ? View.GONE : View.VISIBLE)
                        .setTextFromHtml(R.id.introduct_text, o.getTitle());

                return convertView;
            }
        };
    }
}
