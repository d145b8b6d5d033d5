/*
 * Fills each row of the live list. The adapter supplies the row layout, and each row's holder
 * writes into the cached view accessor for its root view: nickname, profile wrapped as "# ... #",
 * occupation, and preview and avatar images with fallback drawables. The tag reads LIVE for a live
 * item and 回放 otherwise.
 */
package com.zebra.app.live;

import android.view.View;

import com.zebra.app.R;
import com.zebra.app.baselist.SimpleAdapter;
import com.zebra.app.live.living.LiveItemModel;

public class LiveListAdapter extends SimpleAdapter<LiveItemModel.DataEntity.ItemData> {

    @Override
    protected int getItemLayoutResId() {
        return R.layout.live_list_item;
    }

    @Override
    protected ViewHolder getNewViewHolderFromConvertView(View convertView) {
        return new ViewHolder(convertView) {
            @Override
            protected View getView(LiveItemModel.DataEntity.ItemData item) {
                // All setters are chained on one accessor for the row's root view. The holder
                // returns its own convertView, so the caller gets back the same row object the
                // holder was built with.
                LiveListAdapter.this.getCacheViewAccessorFromConvertView(rootView)
                        .setText(R.id.user_name, item.getNickName())
                        .setText(R.id.user_introduct, "# " + item.getProfile() + " #")
                        .setText(R.id.user_profit, item.getOccupation())
                        .loadImage(R.id.preview, item.getBoardUrl(), R.drawable.default_img_viewholer)
                        .loadImage(R.id.user_avatar,  item.getHeadImage(), R.mipmap.ic_launcher)
                        .setText(R.id.live_tag, item.isLive() ? "LIVE" : "回放");

                return convertView;
            }
        };
    }
}
