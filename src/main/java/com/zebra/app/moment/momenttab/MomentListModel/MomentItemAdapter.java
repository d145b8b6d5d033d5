/*
 * Renders each ListBean of the moment list into a moment_item_layout row. The ViewHolder fills the
 * cached child views of the recycled convertView on every bind and returns that same view.
 */
package com.zebra.app.moment.momenttab.MomentListModel;

import android.text.TextUtils;
import android.view.View;

import com.zebra.app.R;
import com.zebra.app.baselist.SimpleAdapter;

public class MomentItemAdapter extends SimpleAdapter<MomentListDataModel.DetailBean.ListBean> {

    @Override
    protected int getItemLayoutResId() {
        return R.layout.moment_item_layout;
    }

    @Override
    protected SimpleAdapter<MomentListDataModel.DetailBean.ListBean>.ViewHolder getNewViewHolderFromConvertView(View convertView) {
        return new ViewHolder(convertView) {
            @Override
            protected View getView(MomentListDataModel.DetailBean.ListBean model) {
                // Each field is reset on every bind, so a recycled row never keeps the previous
                // item's values. Empty or null video urls hide the play icon, and the title is
                // rendered as HTML.
                getCacheViewAccessorFromConvertView(convertView)
                        .setText(R.id.user_name,model.getNickName())
                        .setText(R.id.user_profit,model.getProfile())
                        .setText(R.id.time_line,model.getResidenceTime())
                        .loadImage(R.id.user_avatar,model.getHeadImg(),R.mipmap.ic_launcher)
                        .loadImage(R.id.pre_view,model.getCoverImg(),R.drawable.default_img_viewholer)
                        .setVisibility(R.id.play_icon,TextUtils.isEmpty(model.getVideoUrl()) ? View.GONE : View.VISIBLE)
                        .setTextFromHtml(R.id.introduct_text,model.getTitle())
                ;
                return convertView;
            }
        };
    }
}
