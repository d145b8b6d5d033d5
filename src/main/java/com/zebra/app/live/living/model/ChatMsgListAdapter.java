package com.zebra.app.live.living.model;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The room's chat rows, newest first (the room scrolls to the first row after each message): a
 * text as "name: text", any other event as "name event".
 */
public class ChatMsgListAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<ChatEntity> list;

    public ChatMsgListAdapter(Context context, ListView listView, ArrayList<ChatEntity> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public ChatEntity getItem(int position) {
        return list.get(list.size() - 1 - position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        row.setTextColor(0xFFFFFFFF);
        row.setPadding(8, 4, 8, 4);
        ChatEntity entity = getItem(position);
        row.setText(entity.getSenderName() + (entity.getType() == 0 ? ": " : " ") + entity.getContext());
        return row;
    }
}
