/*
 * Binds each message entry to one row of message_item_layout: the commenter's nickname, the
 * comment text, its time, the moment's title and the commenter's avatar. The base adapter asks for
 * the layout id and for a holder per recycled view, and that holder fills its view from one item.
 */
package com.zebra.app.ucenter.message;

import android.view.View;

import com.zebra.app.R;
import com.zebra.app.baselist.SimpleAdapter;

/**
 * 消息列表Adapter
 *
 */

public class MessageListAdapter extends SimpleAdapter<MessageListModel.DetailBean.ListBean> {

    @Override
    protected int getItemLayoutResId() {
        return R.layout.message_item_layout;
    }

    @Override
    protected ViewHolder getNewViewHolderFromConvertView(View convertView) {
        return new ViewHolder(convertView) {
            @Override
            protected View getView(MessageListModel.DetailBean.ListBean itemData) {
                // Every field is rewritten on each bind, so a recycled row keeps nothing from its
                // previous item; default_img_viewholer is passed as the avatar's fallback
                // drawable.
                getCacheViewAccessorFromConvertView(convertView)
                		.setText(R.id.user_name, itemData.getCommentUserNickname())
                		.setText(R.id.comment_content, itemData.getContent())
                		.setText(R.id.comment_time, itemData.getCreateTime())
                		.setText(R.id.title_text, itemData.getMomentTitle())
                		.loadImage(R.id.user_avatar, itemData.getCommentUserImg(), R.drawable.default_img_viewholer);
                return convertView;
            }
        };
    }
}
