/*
 * Binds the replies of one comment to rows of the nested reply list, showing avatar, nickname,
 * content and time. Rows are reused through a ViewHolder kept in the view tag, and each bind sets
 * a click listener for that row's position. A tap on a reply posts a message to the Handler shared
 * with CommentAdapter. The message carries the reply position and the position of the owning
 * comment, which was given to the constructor, so the receiver can find the reply in the outer
 * list. A null reply list shows as an empty list.
 */
package com.zebra.app.moment.momenttab.comment;

import android.content.Context;
import android.os.Handler;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.zebra.app.R;
import com.zebra.app.moment.momenttab.MomentListModel.CommentDataModel;
import com.zebra.app.thirdparty.utils.GlideUtils;
import com.zebra.app.thirdparty.utils.ViewHelper;
import com.zebra.app.view.CircleImageView;

import java.util.List;

public class ReplyAdapter extends BaseAdapter {
    private List<CommentDataModel.DetailBean.ListBean.ReplyListBean> list;
    private Context context;
    private LayoutInflater inflater;
    private SpannableString ss;
    private TextView replyContent;
    private int resourceId;
    private Handler mHandler;
    /**
     * Set once at construction; CommentAdapter builds a new instance on every bind, so this
     * matches the comment's current position.
     */
    private int mCommentPosition;
    /**
     * Message code for a tap on a reply; it differs from CommentAdapter's 12 so both can share one
     * Handler.
     */
    public static final int MESSAGE_CLICK_REPLAY_ITEM = 13;

    public ReplyAdapter(Context context, List<CommentDataModel.DetailBean.ListBean.ReplyListBean> list, int resourceId, Handler handler, int position) {
        this.list = list;
        this.context = context;
        this.resourceId = resourceId;
        this.inflater = LayoutInflater.from(context);
        mHandler = handler;
        mCommentPosition = position;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so getView and getItem are never asked for an index into
        // it.
        return list == null ? 0:list.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        CommentDataModel.DetailBean.ListBean.ReplyListBean bean = list.get(position);
        ViewHolder viewHolder;
        if (convertView == null){
            viewHolder = new ViewHolder(context);
            convertView = viewHolder.rootView;
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.setData(bean, position);
        return convertView;
    }

    /**
     * Same layout and recycling scheme as the comment holder, but with a clickable area instead of
     * a nested list.
     */
    class ViewHolder{
        private CircleImageView avatar;
        private TextView nameTv;
        private TextView contentTv;
        private TextView timeFormatTv;
        View rootView;
        private View clickView;

        public ViewHolder(Context context) {
            rootView = LayoutInflater.from(context).inflate(R.layout.reply_item, null);
            avatar = (CircleImageView) rootView.findViewById(R.id.user_avatar);
            nameTv = (TextView) rootView.findViewById(R.id.item_name);
            contentTv = (TextView) rootView.findViewById(R.id.comment_content);
            timeFormatTv = (TextView) rootView.findViewById(R.id.time_format);
            clickView = rootView.findViewById(R.id.replay_layout_for_click);
        }

        public void setData(CommentDataModel.DetailBean.ListBean.ReplyListBean entity, int position) {
            if (entity != null) {
                GlideUtils.load(rootView.getContext(), avatar, entity.getHeadImg(), R.mipmap.ic_launcher);
                ViewHelper.setText(nameTv, entity.getNickName());
                ViewHelper.setText(contentTv, entity.getContent());
                ViewHelper.setText(timeFormatTv, entity.getCreateTime());
                // A new listener per bind, so a reused row reports its current reply position.
                TextviewClickListener tcl = new TextviewClickListener(position);
                clickView.setOnClickListener(tcl);
            }
        }
    }
    /**
     * A clickable text span that shows a short toast, with one of two fixed messages picked by the
     * status flag.
     */
    private final class TextSpanClick extends ClickableSpan {
        private boolean status;

        public TextSpanClick(boolean status) {
            super();
            this.status = status;
        }

        /**
         * 重写 ClickableSpan 监听事件
         * @param view
         */
        @Override
        public void onClick(View view) {
            // True picks the first message and false the second.
            String msgStr = status ? "我是回复的人" : "我是评论的人";
            Toast.makeText(context, msgStr, Toast.LENGTH_SHORT).show();
        }

        /**
         * 更新 TextPaint 画笔属性
         * @param ds
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            // The super call applies the standard link colour and underline; turning underline off
            // afterward keeps only the colour.
            super.updateDrawState(ds);
            // 取消下划线
            ds.setUnderlineText(false);
        }
    }
    private final class TextviewClickListener implements View.OnClickListener {
        private int position;

        public TextviewClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // Only the reply click area is handled; other ids are ignored.
                case R.id.replay_layout_for_click: {
                    CommentDataModel.DetailBean.ListBean.ReplyListBean bean = list.get(position);
                    // what 13, arg1 the reply position, arg2 the comment position, obj the bean;
                    // for example, the third reply of the second comment gives arg1 2 and arg2 1.
                    mHandler.sendMessage(mHandler.obtainMessage(MESSAGE_CLICK_REPLAY_ITEM, position, mCommentPosition, bean));
                }
                break;
            }
        }
    }
}
