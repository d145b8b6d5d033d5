/*
 * Binds a list of comment beans to list rows, each showing avatar, nickname, content and creation
 * time above a nested non-scrolling list of that comment's replies, which a ReplyAdapter fills.
 * Rows are inflated only when no recycled view is given, and are reused through a ViewHolder kept
 * in the view tag. Every bind attaches a new click listener and a new reply adapter for the
 * current position. Taps on a comment body go to the shared Handler as a message with the position
 * and bean. The same Handler is passed to each ReplyAdapter, so reply taps reach it too.
 */
package com.zebra.app.moment.momenttab.comment;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zebra.app.R;
import com.zebra.app.moment.momenttab.MomentListModel.CommentDataModel;
import com.zebra.app.thirdparty.utils.GlideUtils;
import com.zebra.app.thirdparty.utils.ViewHelper;
import com.zebra.app.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends BaseAdapter{
    /**
     * Held by reference, so changes made by the caller or by addReply show up on the next bind;
     * getCount has no null check, so this must not be null.
     */
    private List<CommentDataModel.DetailBean.ListBean> list;
    private Context context;
    private Handler handler;
    private LayoutInflater inflater;
    private int resourceId;

    /**
     * Message code for a tap on a comment; it differs from ReplyAdapter's 13, so one Handler can
     * tell comment taps from reply taps.
     */
    public static final int MESSAGE_CLICK_COMMENT_ITEM = 12;

    public CommentAdapter(Context context, List<CommentDataModel.DetailBean.ListBean> list, int resourceId, Handler handler) {
        this.list = list;
        this.context = context;
        this.handler = handler;
        this.resourceId = resourceId;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CommentDataModel.DetailBean.ListBean bean = list.get(position);
        ViewHolder holder;
        // A null convertView means no row is free to reuse, so a new row is built and its holder
        // stored in the tag for later binds.
        if (convertView == null) {
            holder = new ViewHolder(context);
            convertView = holder.rootView;
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Rebinding a reused row also replaces its listener and reply adapter, so clicks report
        // this position, not the row's earlier one.
        holder.setData(bean, position);
        return convertView;
    }

    /**
     * Only changes the data; the row shows the new reply after it is next bound, for example after
     * notifyDataSetChanged.
     */
    public void addReply(CommentDataModel.DetailBean.ListBean.ReplyListBean bean, int position) {
        List<CommentDataModel.DetailBean.ListBean.ReplyListBean> rList = list.get(position).getReplyList();
        // A comment with no replies gets a new list, which setReplyList then stores on the bean;
        // adding at index size appends to the end.
        if (rList == null) {
            rList = new ArrayList<>();
        }
        rList.add(rList.size(), bean);
        list.get(position).setReplyList(rList);
    }

    class ViewHolder {
        private CircleImageView avatar;
        private TextView nameTv;
        private TextView contentTv;
        private TextView timeFormatTv;
        public NoScrollListView replyList;
        View rootView;
        private View baseCommenView;

        public ViewHolder(Context context) {
            rootView = LayoutInflater.from(context).inflate(R.layout.comment_item, null);
            avatar = (CircleImageView) rootView.findViewById(R.id.user_avatar);
            nameTv = (TextView) rootView.findViewById(R.id.item_name);
            contentTv = (TextView) rootView.findViewById(R.id.comment_content);
            timeFormatTv = (TextView) rootView.findViewById(R.id.time_format);
            replyList = (NoScrollListView) rootView.findViewById(R.id.replyList);
            baseCommenView = rootView.findViewById(R.id.comment_base_layout);
        }

        public void setData(CommentDataModel.DetailBean.ListBean entity, int position) {
            if (entity != null) {
                GlideUtils.load(rootView.getContext(), avatar, entity.getHeadImg(), R.mipmap.ic_launcher);
                ViewHelper.setText(nameTv, entity.getNickName());
                ViewHelper.setText(contentTv, entity.getContent());
                ViewHelper.setText(timeFormatTv, entity.getCreateTime());
                // A new listener per bind fixes the position for this row's clicks.
                TextviewClickListener tcl = new TextviewClickListener(position);
                baseCommenView.setOnClickListener(tcl);
                // The comment's position goes into the reply adapter, so reply messages can say
                // which comment they belong to.
                ReplyAdapter adapter = new ReplyAdapter(context, entity.getReplyList(), R.layout.reply_item, handler, position);
                replyList.setAdapter(adapter);
            }
        }
    }
    private final class TextviewClickListener implements View.OnClickListener {
        private int position;

        public TextviewClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Only the comment body id is handled; clicks from any other view do nothing.
            switch (v.getId()) {
                case R.id.comment_base_layout: {
                    CommentDataModel.DetailBean.ListBean clickBean = list.get(position);
                    // The message carries what 12, arg1 the comment position, arg2 0 and obj the
                    // clicked bean.
                    handler.sendMessage(handler.obtainMessage(MESSAGE_CLICK_COMMENT_ITEM, position, 0, clickBean));
                }
                break;
            }
        }
    }
}
